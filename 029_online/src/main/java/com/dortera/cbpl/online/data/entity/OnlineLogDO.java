/*
 * JPA entity for sys_online_log, holding one row per login or logout of a visitor with user,
 * address and location details and the time it happened. OnlineLogRepoProc groups rows by
 * visitorId and uid and keeps the one with the latest now. Hibernate writes only non-null columns
 * on insert and only changed ones on update, and setters return this for chaining.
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
 * 在线人数统计-日志
 * </p>
 */
@DynamicInsert
@DynamicUpdate
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "sys_online_log")
@org.hibernate.annotations.Table(appliesTo = "sys_online_log", comment = "在线人数统计-日志")
@ApiModel(value = "在线人数统计-日志")
@Accessors(chain = true)
public class OnlineLogDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column
    @Comment("访客ID")
    private String visitorId;

    @Column
    @Comment("会话ID")
    private String sid;

    @Column
    @Comment("用户ID")
    private String uid;

    @Column
    @Comment("用户名")
    private String username;

    @Column
    @Comment("昵称")
    private String nickname;

    @Column
    @Comment("操作：1登录；0注销")
    private Integer type;

    @Column
    @Comment("IP")
    private String ip;

    @Column
    @Comment("国家")
    private String country;

    @Column
    @Comment("省份")
    private String province;

    @Column
    @Comment("城市")
    private String city;

    /**
     * Compared for equality with the per-visitor maximum, so two actions at the same instant both
     * count as the latest.
     */
    @Column
    @Comment("操作时间")
    private LocalDateTime now;
}
