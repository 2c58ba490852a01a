/*
 * JPA entity for the shoupay_vendor table: the developer serial and key, app id, environment, API
 * domain and SDK version that a request is sent with; ShouPayCache copies these into the device
 * view.
 */
package com.dortera.cbpl.unionpay.shoupay.data.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Comment;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 收钱吧-开发者（环境参数）
 */
@Getter
@Setter
@Entity
@Table(name = "shoupay_vendor")
@org.hibernate.annotations.Table(appliesTo = "shoupay_vendor", comment = "收钱吧-环境参数")
@DynamicUpdate
public class ShouPayVendorDO extends BaseEntity {

    @Comment("开发者序号")
    @Column
    private String vendorSn;

    @Comment("开发者密钥")
    @Column
    private String vendorKey;

    @Comment("应用编号")
    @Column
    private String appId;

    @Comment("指定环境")
    @Column
    private String environment;

    @Comment("接口域名")
    @Column
    private String apiDomain;

    @Comment("SDK版本")
    @Column
    private String sdkVersion;

    /**
     * ShouPayCache selects rows with value 1 that are not deleted, takes the lowest id when
     * several match, and throws when none does.
     */
    @Comment("是否默认")
    @Column
    private Integer defaultFlag;
}
