/*
 * JPA entity for table sys_platform_website. It keeps site settings in four nullable string
 * columns, one each for the basic, logo and beian sections and custom fields. BaseEntity adds the
 * id, audit, tenant and delete-flag columns. Lombok generates the accessors, chained setters that
 * return this, and equals/hashCode that include the BaseEntity fields.
 */
package com.dortera.cbpl.web.website.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * Hibernate leaves null columns out of INSERT and unchanged columns out of UPDATE, so saving one
 * section does not write the other columns.
 */
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "sys_platform_website")
@org.hibernate.annotations.Table(appliesTo = "sys_platform_website", comment = "站点信息配置")
@ApiModel("站点信息配置")
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class WebsiteDO extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 6983213273586190992L;

    @ApiModelProperty("基础信息(JSON字符串)")
    @Column(name = "basic_config", nullable = true)
    private String basicConfig;

    @ApiModelProperty("LOGO信息(JSON字符串)")
    @Column(name = "logo_config", nullable = true)
    private String logoConfig;

    @ApiModelProperty("备案信息(JSON字符串)")
    @Column(name = "beian_config", nullable = true)
    private String beianConfig;

    /**
     * Persisted and queryable, but WebsiteVO has no matching section.
     */
    @ApiModelProperty("自定义字段(JSON字符串)")
    @Column(name = "custom_fields", nullable = true)
    private String customFields;
}
