/*
 * MapStruct mapping between the template entity, the save request and the response view. The
 * static INSTANCE lets callers convert without injection. The merge method copies request fields
 * onto an entity that is already loaded.
 */
package com.dortera.cbpl.data.etl.transform.template.convert;

import com.dortera.cbpl.data.etl.transform.template.entity.TransformTemplateDO;
import com.dortera.cbpl.data.etl.transform.template.vo.param.TemplateSaveParamVO;
import com.dortera.cbpl.data.etl.transform.template.vo.resp.TransformTemplateVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

/**
 * 转换模板 消息转换器
 */
@Mapper(config = BaseMapperConfig.class)
public interface TransformTemplateConvert {

    /**
     * Mappers.getMapper loads the class named after this interface with an Impl suffix, which is
     * TransformTemplateConvertImpl.
     */
    TransformTemplateConvert INSTANCE = Mappers.getMapper(TransformTemplateConvert.class);



    TransformTemplateVO doToVO(TransformTemplateDO entity);

    TransformTemplateDO saveParamToDO(TemplateSaveParamVO saveParam);

    /**
     * Copies onto the passed entity instead of creating a new one, so fields the request lacks
     * keep their stored values.
     */
    void saveParamMergeToDO(TemplateSaveParamVO saveParam, @MappingTarget TransformTemplateDO templateDO);

}
