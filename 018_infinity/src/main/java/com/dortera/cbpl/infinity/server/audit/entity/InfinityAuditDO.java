/*
 * JPA entity for the `infinity_audit` table that stores, per organization code, platform code and
 * interface code, the last update time as a string. It inherits id, audit and delete-flag columns
 * from BaseEntity.
 */
package com.dortera.cbpl.infinity.server.audit.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import java.io.Serializable;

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
 * DynamicInsert and DynamicUpdate make Hibernate write only non-null columns on insert and only
 * changed columns on update. Lombok's chained setters return this, and equality includes
 * BaseEntity's fields.
 */
@Entity
@Table(name = "infinity_audit")
@org.hibernate.annotations.Table(appliesTo = "infinity_audit", comment = "接口同步审计表")
@DynamicInsert
@DynamicUpdate
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class InfinityAuditDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1710473429036979672L;

    /**
     * 组织编码
     */
    @Column
    @Comment(value = "组织编码")
    private String buCode;

    /**
     * 平台编码
     */
    @Column
    @Comment(value = "平台编码：ERP、饿了么、旺店通等")
    private String platformCode;

    /**
     * 接口编码
     */
    @Column
    @Comment(value = "接口编码")
    private String routerCode;

    /**
     * 最后更新时间
     */
    @Column
    @Comment(value = "最后更新时间")
    private String lastUpdateTime;


}
