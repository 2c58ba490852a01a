/*
 * Response object for a user's quick entry: the record id plus quickData, which the schema text
 * describes as supplied by the frontend and returned unchanged. Equality and hash cover both
 * fields and treat null safely. Unlike the entity, its setters return void and cannot be chained.
 */
package com.dortera.cbpl.web.quick.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 快捷入口表(SysQuickEntry)表实体类
 *
 */
@ApiModel("快捷入口")
public class SysQuickEntryVO implements Serializable {

    /**
     * Fixed version for Java serialization; changing it makes previously serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = 725564808602270362L;

    /**
     * 记录唯一ID
     */
    @ApiModelProperty(value = "记录唯一ID")
    private Long id;

    /**
     * 快捷入口数据
     */
    @ApiModelProperty(value = "快捷入口数据：前端传递，后端直接返回")
    private String quickData;

    /**
     * Two objects are equal only when both id and quickData match, with two nulls counting as
     * equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SysQuickEntryVO)) return false;
        final SysQuickEntryVO other = (SysQuickEntryVO) o;
        // Asking the other object keeps the result symmetric if a subclass overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$quickData = this.getQuickData();
        final Object other$quickData = other.getQuickData();
        if (this$quickData == null ? other$quickData != null : !this$quickData.equals(other$quickData))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SysQuickEntryVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting at 1 means an all-null object still hashes to a fixed value: (1*59+43)*59+43 =
        // 6061.
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $quickData = this.getQuickData();
        result = result * PRIME + ($quickData == null ? 43 : $quickData.hashCode());
        return result;
    }

    public Long getId() {
        return this.id;
    }

    public String getQuickData() {
        return this.quickData;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setQuickData(final String quickData) {
        this.quickData = quickData;
    }

    /**
     * Prints the full quickData, so logging this object writes the whole payload.
     */
    public String toString() {
        return "SysQuickEntryVO(id=" + this.getId() + ", quickData=" + this.getQuickData() + ")";
    }
}
