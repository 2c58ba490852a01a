/*
 * Carries a filter made of a list of franchisee codes and a franchisee name, as a serializable,
 * mutable bean described for Swagger. equals, hashCode and toString cover both fields.
 */
package com.dortera.cbpl.franchisee.domain;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class FranchiseeRpcParam implements Serializable {

    @ApiModelProperty("加盟商编码列表")
    private List<String> franchiseeCodes;

    @ApiModelProperty("加盟商名称")
    private String franchiseeName;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this parameter
     * and its hash.
     */
    public List<String> getFranchiseeCodes() {
        return franchiseeCodes;
    }

    public String getFranchiseeName() {
        return franchiseeName;
    }

    public void setFranchiseeCodes(List<String> franchiseeCodes) {
        this.franchiseeCodes = franchiseeCodes;
    }

    public void setFranchiseeName(String franchiseeName) {
        this.franchiseeName = franchiseeName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FranchiseeRpcParam)) return false;
        FranchiseeRpcParam other = (FranchiseeRpcParam) o;
        // Checking canEqual on the other object keeps equals symmetric when a subclass overrides
        // it.
        if (!other.canEqual((Object) this)) return false;
        Object this$franchiseeCodes = this.getFranchiseeCodes();
        Object other$franchiseeCodes = other.getFranchiseeCodes();
        // List equality is order sensitive: codes [A, B] and [B, A] make two parameters unequal,
        // and null matches only null.
        if (this$franchiseeCodes == null ? other$franchiseeCodes != null : !this$franchiseeCodes.equals(other$franchiseeCodes))
            return false;
        Object this$franchiseeName = this.getFranchiseeName();
        Object other$franchiseeName = other.getFranchiseeName();
        if (this$franchiseeName == null ? other$franchiseeName != null : !this$franchiseeName.equals(other$franchiseeName))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof FranchiseeRpcParam;
    }

    /**
     * Starts at 1; for each field it multiplies by 59 and adds the field's hash, or 43 for null.
     * With both fields null this gives 102, then 6061.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $franchiseeCodes = this.getFranchiseeCodes();
        result = result * PRIME + ($franchiseeCodes == null ? 43 : $franchiseeCodes.hashCode());
        Object $franchiseeName = this.getFranchiseeName();
        result = result * PRIME + ($franchiseeName == null ? 43 : $franchiseeName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FranchiseeRpcParam(franchiseeCodes=" + this.getFranchiseeCodes() + ", franchiseeName=" + this.getFranchiseeName() + ")";
    }
}
