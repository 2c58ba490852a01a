/*
 * Declares the conversion from a stored message template entity to its response view, and exposes
 * one shared converter instance.
 */
package com.dortera.cbpl.sns.template.convert;

import com.dortera.cbpl.tool.db.BaseMapperConfig;
import com.dortera.cbpl.sns.template.entity.MsgTemplateDO;
import com.dortera.cbpl.sns.template.vo.resp.MsgTemplateRespVO;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

/**
 * 消息模板转换
 *
 * @Description 消息模板
 *
 */
@Mapper(config = BaseMapperConfig.class)
public interface MsgTemplateConvert {
    /**
     * Mappers.getMapper loads the class whose name is this interface's name plus Impl.
     */
    MsgTemplateConvert INSTANCE = Mappers.getMapper(MsgTemplateConvert.class);

    MsgTemplateRespVO doToVO(MsgTemplateDO infoDO);
}
