/*
 * JPA entity for the shoupay_device table: one row per cashier device, with its identifiers, its
 * activation code, and the terminal serial and key issued by the gateway. @DynamicUpdate writes
 * only changed columns, so the save in updateTerminal touches only the terminal fields and the
 * time.
 */
package com.dortera.cbpl.unionpay.shoupay.data.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Comment;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 收钱吧-收银终端设备
 */
@Getter
@Setter
@Entity
@Table(name = "shoupay_device")
@org.hibernate.annotations.Table(appliesTo = "shoupay_device", comment = "收钱吧-收银终端设备")
@DynamicUpdate
public class ShouPayDeviceDO extends BaseEntity {

    /**
     * This is the lookup key of findByDeviceId, used by ShouPayCache and updateTerminal; both
     * throw when no row has it.
     */
    @Comment("收银终端序列号")
    @Column
    private String deviceId;

    @Comment("收银终端名称")
    @Column
    private String deviceName;

    @Comment("收银终端编号")
    @Column
    private String clientSn;

    @Comment("激活码")
    @Column
    private String activateCode;

    @Comment("终端号")
    @Column
    private String terminalSn;

    @Comment("终端密钥")
    @Column
    private String terminalKey;

    /**
     * ShouPayDeviceRepoProc.updateTerminal sets this to the current time each time it stores a
     * terminal serial and key.
     */
    @Comment("终端密钥的上次更新时间")
    @Column
    private LocalDateTime lastUpdateTime;
}
