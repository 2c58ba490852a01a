/*
 * JPA entity for the sys_infinity_folder table, holding one interface folder's platform code,
 * name, server URL prefix, auth method, encoded auth account and description, plus the fields
 * inherited from BaseEntity. Lombok generates setters that return this for chaining, and equality
 * includes the inherited fields. DynamicInsert and DynamicUpdate make Hibernate write only
 * non-null columns on insert and only changed columns on update.
 */
package com.dortera.cbpl.infinity.server.folder.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 接口分组
 */
@Entity
@Table(name = "sys_infinity_folder")
@org.hibernate.annotations.Table(appliesTo = "sys_infinity_folder", comment = "接口分组")
@ApiModel(value = "接口分组")
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@DynamicInsert
@DynamicUpdate
@Data
@Accessors(chain = true)
@ToString
public class InfinityFolderDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 3655370618893339717L;
    @ApiModelProperty(value = "平台编码")
    @Column(name = "platform_code", nullable = true, length = 64)
    private String platformCode;

    @ApiModelProperty(value = "目录名称")
    @Column(name = "folder_name", nullable = true, length = 64)
    private String folderName;

    @ApiModelProperty(value = "服务url前缀")
    @Column(name = "server_url", nullable = true, length = 255)
    private String serverUrl;

    @ApiModelProperty(value = "认证方式")
    @Column(name = "auth_method", nullable = true, length = 32)
    private String authMethod;

    /**
     * Holds the string produced by authAccountToStr, or an empty string for methods with no
     * account; the text column sets no length limit.
     */
    @ApiModelProperty(value = "认证账号")
    @Column(name = "auth_account", nullable = true, columnDefinition = "text")
    private String authAccount;

    /**
     * No length is given, so the JPA default of 255 characters applies.
     */
    @ApiModelProperty(value = "文档说明(支持markdown)")
    @Column(name = "description", nullable = true)
    private String description;

}
