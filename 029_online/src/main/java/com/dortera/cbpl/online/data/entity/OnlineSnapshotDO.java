/*
 * Maps one sys_online_snapshot row: online user and session counts taken at one moment and how
 * they were produced. Id and audit columns come from BaseEntity, and Lombok adds chained setters
 * and equality over both.
 */
package com.dortera.cbpl.online.data.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.hibernate.annotations.Comment;
import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * <p>
 * 在线人数统计-快照
 * </p>
 */
@DynamicInsert
@DynamicUpdate
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "sys_online_snapshot")
@org.hibernate.annotations.Table(appliesTo = "sys_online_snapshot", comment = "在线人数统计-快照")
@ApiModel(value = "在线人数统计-快照")
@Accessors(chain = true)
public class OnlineSnapshotDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 7162109142287865539L;

    @Column
    @Comment("当前在线用户数")
    private long userCount;

    @Column
    @Comment("当前在线会话数")
    private long sessionCount;

    @Column
    @Comment("数据生成方式：1定时统计，2手动统计；")
    private int type;

    /**
     * This is the only field here that can be null, and with dynamic insert a null value leaves
     * the column out of the INSERT entirely.
     */
    @Column
    @Comment("登记快照时间")
    private LocalDateTime snapshotTime;
}
