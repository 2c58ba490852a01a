/*
 * JPA entity for table sys_quick_entry, where each row holds one quickData string on top of the
 * shared BaseEntity columns. @DynamicUpdate makes Hibernate write only changed columns on update.
 * Equality and hashing combine BaseEntity's result with quickData, and setters return this so
 * calls can be chained.
 */
package com.dortera.cbpl.web.quick.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Comment;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 快捷入口表
 *
 */
@Entity
@Table(name = "sys_quick_entry")
@org.hibernate.annotations.Table(
        appliesTo = "sys_quick_entry",
        comment = "快捷入口"
)
@ApiModel(value = "快捷入口", description = "快捷入口")
@DynamicUpdate
public class SysQuickEntryDO extends BaseEntity implements Serializable {

    /**
     * 快捷入口数据
     */
    @ApiModelProperty(value = "快捷入口数据：前端传递，后端直接返回")
    @Comment("快捷入口数据：前端传递，后端直接返回")
    @Column(length = 1024)
    private String quickData;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SysQuickEntryDO)) return false;
        final SysQuickEntryDO other = (SysQuickEntryDO) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain SysQuickEntryDO,
        // so a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual((Object) this)) return false;
        // Whatever BaseEntity compares must match first; equal quickData alone does not make two
        // entities equal.
        if (!super.equals(o)) return false;

        final Object this$quickData = this.getQuickData();
        final Object other$quickData = other.getQuickData();
        if (this$quickData == null ? other$quickData != null : !this$quickData.equals(other$quickData))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SysQuickEntryDO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();

        final Object $quickData = this.getQuickData();
        // A null quickData adds 43, e.g. super.hashCode() of 1 gives 1*59+43 = 102.
        result = result * PRIME + ($quickData == null ? 43 : $quickData.hashCode());
        return result;
    }

    public String getQuickData() {
        return this.quickData;
    }

    /**
     * Returning this allows new SysQuickEntryDO().setQuickData(data) to be used as one expression.
     */
    public SysQuickEntryDO setQuickData(final String quickData) {
        this.quickData = quickData;
        return this;
    }

    /**
     * Prints only quickData; inherited fields, id included, are left out.
     */
    public String toString() {
        return "SysQuickEntryDO(quickData=" + this.getQuickData() + ")";
    }
}
