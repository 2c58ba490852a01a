package com.dortera.cbpl.sns.template.entity;

import com.dortera.yst.common.base.BaseModel;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.hibernate.annotations.Comment;
import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * @Description 消息模板
 *
 */
@EqualsAndHashCode(callSuper=true)
@Data
@NoArgsConstructor
@Accessors(chain = true)
@Entity
@DynamicInsert
@DynamicUpdate
@Table(name = "sns_msg_template")
@org.hibernate.annotations.Table(appliesTo = "sns_msg_template", comment = "消息模板")
public class MsgTemplateDO extends BaseModel implements Serializable {

    /**
     * 模板编码
     */
    @Comment("模板编码")
    @Column
    private String tmplCode;

    /**
     * 模板名称
     */
    @Comment("模板名称")
    @Column
    private String tmplName;

    /**
     * 模板类型(邮件、站内信、微信、短信)
     */
    @Comment("模板类型(邮件、站内信、微信、短信)")
    @Column
    private String tmplType;

    /**
     * 业务类型
     */
    @Comment("业务类型")
    @Column
    private String bizType;

    /**
     * 消息标题模板(SpEL)
     */
    @Comment("消息标题模板(SpEL)")
    @Column
    private String subject;

    /**
     * 消息内容模板(SpEL)
     */
    @Comment("消息内容模板(SpEL)")
    @Column
    private String content;

    /**
     * 描述
     */
    @Comment("描述")
    @Column
    private String tmplDesc;

}
