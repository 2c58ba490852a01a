/*
 * Carries one person's record: a code, a name, a mail address, a store code and an activity state.
 * It is a mutable, serializable bean whose fields are described for Swagger. Callers fill it
 * through the setters. equals, hashCode and toString read every field through its getter, so the
 * five fields make up the whole identity and printed form of an instance.
 */
package com.dortera.cbpl.franchisee.domain;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Instances are mutable and hashCode changes whenever any field changes. An instance stored as a
 * HashMap key or HashSet element must not be changed through a setter afterwards, or the
 * collection can no longer find it.
 */
public class DmEmailDTO implements Serializable {

    @ApiModelProperty("员工编码")
    private String employeeCode;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("邮箱")
    private String workEmail;

    @ApiModelProperty("门店编码")
    private String storeCode;

    @ApiModelProperty("员工状态")
    private String workActivity;

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getName() {
        return name;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getWorkActivity() {
        return workActivity;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setWorkActivity(String workActivity) {
        this.workActivity = workActivity;
    }

    /**
     * Two instances are equal only when all five fields match, with null equal only to null. The
     * order of the checks only decides which mismatch returns false first.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DmEmailDTO)) return false;
        DmEmailDTO other = (DmEmailDTO) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain DmEmailDTO, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$employeeCode = this.getEmployeeCode();
        Object other$employeeCode = other.getEmployeeCode();
        if (this$employeeCode == null ? other$employeeCode != null : !this$employeeCode.equals(other$employeeCode)) return false;
        Object this$name = this.getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$workEmail = this.getWorkEmail();
        Object other$workEmail = other.getWorkEmail();
        if (this$workEmail == null ? other$workEmail != null : !this$workEmail.equals(other$workEmail)) return false;
        Object this$storeCode = this.getStoreCode();
        Object other$storeCode = other.getStoreCode();
        if (this$storeCode == null ? other$storeCode != null : !this$storeCode.equals(other$storeCode)) return false;
        Object this$workActivity = this.getWorkActivity();
        Object other$workActivity = other.getWorkActivity();
        if (this$workActivity == null ? other$workActivity != null : !this$workActivity.equals(other$workActivity))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DmEmailDTO;
    }

    /**
     * Folds the fields in the same order as equals, so equal instances always hash alike. The
     * result starts at 1; for each field it is multiplied by 59, then the field's hash is added,
     * or 43 if the field is null. With all five fields null the running value is 102, 6061,
     * 357642, 21100921 and finally 1244954382.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $employeeCode = this.getEmployeeCode();
        result = result * PRIME + ($employeeCode == null ? 43 : $employeeCode.hashCode());
        Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $workEmail = this.getWorkEmail();
        result = result * PRIME + ($workEmail == null ? 43 : $workEmail.hashCode());
        Object $storeCode = this.getStoreCode();
        result = result * PRIME + ($storeCode == null ? 43 : $storeCode.hashCode());
        Object $workActivity = this.getWorkActivity();
        result = result * PRIME + ($workActivity == null ? 43 : $workActivity.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DmEmailDTO(employeeCode=" + this.getEmployeeCode() + ", name=" + this.getName() + ", workEmail=" + this.getWorkEmail() + ", storeCode=" + this.getStoreCode() + ", workActivity=" + this.getWorkActivity() + ")";
    }
}
