/*
 * Declares MapStruct mappings between the picture entity, its save-parameter object and its
 * response object. INSTANCE gets an implementation through Mappers, so callers need no dependency
 * injection. copySaveVOToDo updates an entity the caller already holds instead of building a new
 * one.
 */
package com.dortera.cbpl.web.picture.convert;

import com.dortera.cbpl.tool.db.BaseMapperConfig;
import com.dortera.cbpl.web.picture.entity.WebsitePictureDO;
import com.dortera.cbpl.web.picture.vo.param.PictureSaveParamVO;
import com.dortera.cbpl.web.picture.vo.resp.PictureRespVO;

import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.factory.Mappers;

/**
 * 图片信息（WebsitePicture） convert 转换类
 */
@Mapper(config = BaseMapperConfig.class)
public interface PictureConvert {
    PictureConvert INSTANCE = Mappers.getMapper(PictureConvert.class);

    PictureRespVO doToRespVO(WebsitePictureDO websitePictureDO);

    WebsitePictureDO saveVOToDO(PictureSaveParamVO vo);

    /**
     * IGNORE makes null fields of the parameter object leave the target's current values
     * untouched, which gives partial-update behaviour.
     */
    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    void copySaveVOToDo(PictureSaveParamVO vo, @MappingTarget WebsitePictureDO websitePictureDO);
}
