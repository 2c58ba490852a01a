/*
 * Holds one message template as returned to callers: code, name, template and business type,
 * subject, content, description and last change time.
 */
package com.dortera.cbpl.sns.template.vo.resp;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 消息模板
 */
@Data
public class MsgTemplateRespVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String tmplCode;

    private String tmplName;

    private String tmplType;

    private String bizType;

    private String subject;

    private String content;

    private String tmplDesc;

    private LocalDateTime modifyTime;

}
