/*
 * Maps a message template entity onto a new response view by copying each matching property one at
 * a time.
 */
package com.dortera.cbpl.sns.template.convert;

import com.dortera.cbpl.sns.template.entity.MsgTemplateDO;
import com.dortera.cbpl.sns.template.vo.resp.MsgTemplateRespVO;

/**
 * 消息模板转换
 *
 * @Description 消息模板
 *
 */
public class MsgTemplateConvertImpl implements MsgTemplateConvert {
    @Override
    public MsgTemplateRespVO doToVO(MsgTemplateDO infoDO) {
        // A null entity yields null rather than an empty view, so callers must check the result.
        if ( infoDO == null ) {
            return null;
        }

        MsgTemplateRespVO msgTemplateRespVO = new MsgTemplateRespVO();

        // Nine properties are copied. Base fields such as creator, tenant or delete flag are not
        // set on the view.
        msgTemplateRespVO.setId( infoDO.getId() );
        msgTemplateRespVO.setTmplCode( infoDO.getTmplCode() );
        msgTemplateRespVO.setTmplName( infoDO.getTmplName() );
        msgTemplateRespVO.setTmplType( infoDO.getTmplType() );
        msgTemplateRespVO.setBizType( infoDO.getBizType() );
        msgTemplateRespVO.setSubject( infoDO.getSubject() );
        msgTemplateRespVO.setContent( infoDO.getContent() );
        msgTemplateRespVO.setModifyTime( infoDO.getModifyTime() );
        msgTemplateRespVO.setTmplDesc( infoDO.getTmplDesc() );

        return msgTemplateRespVO;
    }
}
