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
 * @Description 模板链接
 *
 */
@EqualsAndHashCode(callSuper=true)
@Data
@NoArgsConstructor
@Accessors(chain = true)
@Entity
@DynamicInsert
@DynamicUpdate
@Table(name = "sns_msg_template_link")
@org.hibernate.annotations.Table(appliesTo = "sns_msg_template_link", comment = "模板链接")
public class MsgTemplateLinkDO extends BaseModel implements Serializable {

    /**
     * 编码
     */
    @Comment("编码")
    @Column
    private String linkCode;

    /**
     * 值
     */
    @Comment("值")
    @Column
    private String linkVal;

    /**
     * 小程序链接
     */
    @Comment("小程序链接")
    @Column
    private String linkVal2;

}
