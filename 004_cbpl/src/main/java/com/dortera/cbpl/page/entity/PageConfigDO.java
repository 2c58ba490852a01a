/*
 * JPA entity mapped to table cbpl_page_config, adding page code, name, title, body and type
 * columns to those inherited from BaseModel. @DynamicInsert and @DynamicUpdate make Hibernate
 * write only non-null columns on insert and only changed columns on update. Equality includes the
 * superclass fields, and setters return this so they can be chained.
 */
package com.dortera.cbpl.page.entity;

import com.dortera.yst.common.base.BaseModel;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Comment;
import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * @Description: 页面配置记录表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@Entity
@DynamicInsert
@DynamicUpdate
@Table(name = "cbpl_page_config")
@org.hibernate.annotations.Table(appliesTo = "cbpl_page_config", comment = "页面配置")
@ApiModel(value = "cbpl_page_config", description = "页面配置")
public class PageConfigDO extends BaseModel implements Serializable {

    @Comment("页面编码")
    @Column
    private String pageCode;

    @Comment("页面名称")
    @Column
    private String pageName;

    @Comment("页面标题")
    @Column
    private String pageTitle;

    /**
     * TEXT is used because the JPA default string column length of 255 would be too short for a
     * page body.
     */
    @Comment("页面详情")
    @Column(columnDefinition = "TEXT")
    private String pageBody;

    @Comment("页面类型：0为PC端；1为移动端")
    @Column
    private Integer pageType;
}
