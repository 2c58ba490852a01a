/*
 * Carries one store's master data: identity, type and status codes, region, franchisee, logistics,
 * rate and date fields, each a plain property with a getter and setter. It also extends
 * AbstractOrderQueryParam, so whatever state that base holds travels with it and takes part in
 * equals and hashCode through the super calls. equals compares the identity first, then the type,
 * then the base state, then every declared field with null-safe checks. hashCode folds in the same
 * fields in the same order, and toString prints them all. Adding or removing a field means
 * changing all three in step, or equal objects could hash differently.
 */
package com.dortera.cbpl.mdm.rpc.param.resp;

import com.elitescloud.cloudt.common.annotation.Comment;
import com.elitescloud.cloudt.common.annotation.SysCode;
import com.elitescloud.cloudt.common.base.param.AbstractOrderQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * The class implements Serializable, so Java serialization only works if every field value is
 * itself serializable. That holds for String, Long, LocalDate and LocalDateTime, but for
 * franchiseeCodeList it depends on which List implementation the caller stores.
 */
@ApiModel("门店主档数据")
public class StoreRpcDTO2 extends AbstractOrderQueryParam implements Serializable {

    /**
     * The Long wrapper allows an absent id, and equals treats null as a value: two stores that
     * both have a null id pass this field's check.
     */
    @ApiModelProperty("门店id")
    private Long storeId;

    @ApiModelProperty("门店code")
    private String storeCode;

    @ApiModelProperty("门店名称")
    private String storeName;

    @ApiModelProperty("门店类型")
    private String storeType;

    @ApiModelProperty("门店状态")
    private String storeStatus;

    @ApiModelProperty("省编码")
    private String provinceCode;

    @ApiModelProperty("城市code")
    private String cityCode;

    @ApiModelProperty("建店日期")
    private LocalDate foundDate;

    @ApiModelProperty("加盟商名称")
    private String franchiseeName;

    @ApiModelProperty("加盟商编码")
    private String franchiseeCode;

    /**
     * Held beside the single franchiseeCode and never reconciled with it, so the two can disagree.
     * The list reference is stored as given, which makes this object's equality and hash follow
     * later changes to that list.
     */
    @ApiModelProperty("加盟商编码")
    private List<String> franchiseeCodeList;

    @ApiModelProperty("子加盟商编码")
    private String subFranchiseeCode;

    @ApiModelProperty("子加盟商名称")
    private String subFranchiseeName;

    /**
     * Declared here, but equals and hashCode handle it second, straight after storeId, while
     * toString prints it after subFranchiseeName. A mismatch on addrNo is therefore detected
     * before any string field is checked.
     */
    @ApiModelProperty("地址簿编码")
    private Long addrNo;

    /**
     * Kept as a raw String with no parsing, so equality is exact text matching: "Y" and "y" count
     * as different values.
     */
    @ApiModelProperty("是否白名单")
    private String isWhite;

    @ApiModelProperty("物流厂商")
    @SysCode(sys ="yst-inv", mod = "WMS_TYPE")
    private String wmsType;

    @ApiModelProperty("物流厂商中文")
    private String wmsTypeName;

    @ApiModelProperty("渠道类型")
    private String channelType;

    @ApiModelProperty("仓库编号")
    private String whCode;

    /**
     * Rates are strings, not numbers, so equals compares text: "0.1" and "0.10" make two otherwise
     * identical stores unequal.
     */
    @ApiModelProperty("特许权收取比例")
    private String royaltyRate;

    @ApiModelProperty("推广费收取比例")
    private String promotionRate;

    /**
     * region, province and city sit alongside provinceCode and cityCode with no code linking them.
     * Each pair is set, compared and hashed on its own.
     */
    @ApiModelProperty("城市")
    private String region;

    /**
     * Independent of subFranchiseeCode and subFranchiseeName; no method here keeps them
     * consistent.
     */
    @ApiModelProperty("子加盟商")
    private String franchiseez;

    @ApiModelProperty("省")
    private String province;

    @ApiModelProperty("市")
    private String city;

    @ApiModelProperty("所属组织")
    private String affiliatedOrg;

    @ApiModelProperty("支付方式")
    private String paymentType;

    /**
     * Unlike foundDate this carries a time of day, so equality needs the same date and the same
     * time down to the nanosecond.
     */
    @ApiModelProperty("实际营运点交日期")
    private LocalDateTime actualPointDeliveryDate;
    /**
     * 门店类型：1 大店；2 小店
     */
    @ApiModelProperty("门店类型：1 大店：2 小店")
    private String storeModel;


    @Comment("所属公司主体")
    private String affiliatedCompany;

    /**
     * Each getter returns the stored value or reference exactly as held, with no defaulting, so
     * any of them can return null.
     */
    public Long getStoreId() {
        return this.storeId;
    }

    public String getStoreCode() {
        return this.storeCode;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public String getStoreType() {
        return this.storeType;
    }

    public String getStoreStatus() {
        return this.storeStatus;
    }

    public String getProvinceCode() {
        return this.provinceCode;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public LocalDate getFoundDate() {
        return this.foundDate;
    }

    public String getFranchiseeName() {
        return this.franchiseeName;
    }

    public String getFranchiseeCode() {
        return this.franchiseeCode;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * object's equals and hashCode results.
     */
    public List<String> getFranchiseeCodeList() {
        return this.franchiseeCodeList;
    }

    public String getSubFranchiseeCode() {
        return this.subFranchiseeCode;
    }

    public String getSubFranchiseeName() {
        return this.subFranchiseeName;
    }

    public Long getAddrNo() {
        return this.addrNo;
    }

    public String getIsWhite() {
        return this.isWhite;
    }

    public String getWmsType() {
        return this.wmsType;
    }

    public String getWmsTypeName() {
        return this.wmsTypeName;
    }

    public String getChannelType() {
        return this.channelType;
    }

    public String getWhCode() {
        return this.whCode;
    }

    public String getRoyaltyRate() {
        return this.royaltyRate;
    }

    public String getPromotionRate() {
        return this.promotionRate;
    }

    public String getRegion() {
        return this.region;
    }

    public String getFranchiseez() {
        return this.franchiseez;
    }

    public String getProvince() {
        return this.province;
    }

    public String getCity() {
        return this.city;
    }

    public String getAffiliatedOrg() {
        return this.affiliatedOrg;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public LocalDateTime getActualPointDeliveryDate() {
        return this.actualPointDeliveryDate;
    }

    public String getStoreModel() {
        return this.storeModel;
    }

    public String getAffiliatedCompany() {
        return this.affiliatedCompany;
    }

    /**
     * Each setter assigns its argument directly, with no validation, trimming or copying, so null
     * is accepted and clears the field.
     */
    public void setStoreId(final Long storeId) {
        this.storeId = storeId;
    }

    public void setStoreCode(final String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreName(final String storeName) {
        this.storeName = storeName;
    }

    public void setStoreType(final String storeType) {
        this.storeType = storeType;
    }

    public void setStoreStatus(final String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public void setProvinceCode(final String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(final String cityCode) {
        this.cityCode = cityCode;
    }

    public void setFoundDate(final LocalDate foundDate) {
        this.foundDate = foundDate;
    }

    public void setFranchiseeName(final String franchiseeName) {
        this.franchiseeName = franchiseeName;
    }

    public void setFranchiseeCode(final String franchiseeCode) {
        this.franchiseeCode = franchiseeCode;
    }

    /**
     * Keeps the caller's list reference, so the caller and this object share one list from this
     * point on.
     */
    public void setFranchiseeCodeList(final List<String> franchiseeCodeList) {
        this.franchiseeCodeList = franchiseeCodeList;
    }

    public void setSubFranchiseeCode(final String subFranchiseeCode) {
        this.subFranchiseeCode = subFranchiseeCode;
    }

    public void setSubFranchiseeName(final String subFranchiseeName) {
        this.subFranchiseeName = subFranchiseeName;
    }

    public void setAddrNo(final Long addrNo) {
        this.addrNo = addrNo;
    }

    public void setIsWhite(final String isWhite) {
        this.isWhite = isWhite;
    }

    public void setWmsType(final String wmsType) {
        this.wmsType = wmsType;
    }

    public void setWmsTypeName(final String wmsTypeName) {
        this.wmsTypeName = wmsTypeName;
    }

    public void setChannelType(final String channelType) {
        this.channelType = channelType;
    }

    public void setWhCode(final String whCode) {
        this.whCode = whCode;
    }

    public void setRoyaltyRate(final String royaltyRate) {
        this.royaltyRate = royaltyRate;
    }

    public void setPromotionRate(final String promotionRate) {
        this.promotionRate = promotionRate;
    }

    public void setRegion(final String region) {
        this.region = region;
    }

    public void setFranchiseez(final String franchiseez) {
        this.franchiseez = franchiseez;
    }

    public void setProvince(final String province) {
        this.province = province;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public void setAffiliatedOrg(final String affiliatedOrg) {
        this.affiliatedOrg = affiliatedOrg;
    }

    public void setPaymentType(final String paymentType) {
        this.paymentType = paymentType;
    }

    public void setActualPointDeliveryDate(final LocalDateTime actualPointDeliveryDate) {
        this.actualPointDeliveryDate = actualPointDeliveryDate;
    }

    public void setStoreModel(final String storeModel) {
        this.storeModel = storeModel;
    }

    public void setAffiliatedCompany(final String affiliatedCompany) {
        this.affiliatedCompany = affiliatedCompany;
    }

    /**
     * The steps run cheapest first and stop at the first difference. Identity, type and canEqual
     * are checked before the base state and then the fields.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference: equal at once, without comparing any fields.
        if (o == this) {
            return true;
        }
        // Rejects null and any object that is not this class or a subclass. Subclass instances
        // pass and go on to canEqual.
        if (!(o instanceof StoreRpcDTO2)) {
            return false;
        }
        final StoreRpcDTO2 other = (StoreRpcDTO2) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // require its own type, a base instance b and a subclass instance s give false both ways:
        // b.equals(s) fails here and s.equals(b) fails at the type check, which keeps equality
        // symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // The inherited state must match too, so two stores with identical fields here can still
        // be unequal if their base-class query state differs.
        if (!super.equals(o)) {
            return false;
        }
        final Object this$storeId = this.getStoreId();
        final Object other$storeId = other.getStoreId();
        // Every labeled block below works the same way. A break leaves the block when both values
        // are null or when equals reports a match. Otherwise control falls through to return
        // false, so a null on one side only counts as a difference.
        storeIdCheck:
        {
            if (this$storeId == null) {
                if (other$storeId == null) {
                    break storeIdCheck;
                }
            } else if (this$storeId.equals(other$storeId)) {
                break storeIdCheck;
            }
            return false;
        }
        // Long.equals compares numeric value, so two separately boxed 5L values match; a Long 5
        // would not match an Integer 5, though both fields here are Long.
        final Object this$addrNo = this.getAddrNo();
        final Object other$addrNo = other.getAddrNo();
        addrNoCheck:
        {
            if (this$addrNo == null) {
                if (other$addrNo == null) {
                    break addrNoCheck;
                }
            } else if (this$addrNo.equals(other$addrNo)) {
                break addrNoCheck;
            }
            return false;
        }
        storeCodeCheck:
        {
            final Object this$storeCode = this.getStoreCode();
            final Object other$storeCode = other.getStoreCode();
            if (this$storeCode == null) {
                if (other$storeCode == null) {
                    break storeCodeCheck;
                }
            } else if (this$storeCode.equals(other$storeCode)) {
                break storeCodeCheck;
            }
            return false;
        }
        storeNameCheck:
        {
            final Object this$storeName = this.getStoreName();
            final Object other$storeName = other.getStoreName();
            if (this$storeName == null) {
                if (other$storeName == null) {
                    break storeNameCheck;
                }
            } else if (this$storeName.equals(other$storeName)) {
                break storeNameCheck;
            }
            return false;
        }
        storeTypeCheck:
        {
            final Object this$storeType = this.getStoreType();
            final Object other$storeType = other.getStoreType();
            if (this$storeType == null) {
                if (other$storeType == null) {
                    break storeTypeCheck;
                }
            } else if (this$storeType.equals(other$storeType)) {
                break storeTypeCheck;
            }
            return false;
        }
        storeStatusCheck:
        {
            final Object this$storeStatus = this.getStoreStatus();
            final Object other$storeStatus = other.getStoreStatus();
            if (this$storeStatus == null) {
                if (other$storeStatus == null) {
                    break storeStatusCheck;
                }
            } else if (this$storeStatus.equals(other$storeStatus)) {
                break storeStatusCheck;
            }
            return false;
        }
        provinceCodeCheck:
        {
            final Object this$provinceCode = this.getProvinceCode();
            final Object other$provinceCode = other.getProvinceCode();
            if (this$provinceCode == null) {
                if (other$provinceCode == null) {
                    break provinceCodeCheck;
                }
            } else if (this$provinceCode.equals(other$provinceCode)) {
                break provinceCodeCheck;
            }
            return false;
        }
        cityCodeCheck:
        {
            final Object this$cityCode = this.getCityCode();
            final Object other$cityCode = other.getCityCode();
            if (this$cityCode == null) {
                if (other$cityCode == null) {
                    break cityCodeCheck;
                }
            } else if (this$cityCode.equals(other$cityCode)) {
                break cityCodeCheck;
            }
            return false;
        }
        foundDateCheck:
        {
            final Object this$foundDate = this.getFoundDate();
            final Object other$foundDate = other.getFoundDate();
            if (this$foundDate == null) {
                if (other$foundDate == null) {
                    break foundDateCheck;
                }
            } else if (this$foundDate.equals(other$foundDate)) {
                break foundDateCheck;
            }
            return false;
        }
        franchiseeNameCheck:
        {
            final Object this$franchiseeName = this.getFranchiseeName();
            final Object other$franchiseeName = other.getFranchiseeName();
            if (this$franchiseeName == null) {
                if (other$franchiseeName == null) {
                    break franchiseeNameCheck;
                }
            } else if (this$franchiseeName.equals(other$franchiseeName)) {
                break franchiseeNameCheck;
            }
            return false;
        }
        franchiseeCodeCheck:
        {
            final Object this$franchiseeCode = this.getFranchiseeCode();
            final Object other$franchiseeCode = other.getFranchiseeCode();
            if (this$franchiseeCode == null) {
                if (other$franchiseeCode == null) {
                    break franchiseeCodeCheck;
                }
            } else if (this$franchiseeCode.equals(other$franchiseeCode)) {
                break franchiseeCodeCheck;
            }
            return false;
        }
        // List.equals compares element by element in order, so [A, B] and [B, A] are unequal, and
        // a null list differs from an empty one.
        franchiseeCodeListCheck:
        {
            final Object this$franchiseeCodeList = this.getFranchiseeCodeList();
            final Object other$franchiseeCodeList = other.getFranchiseeCodeList();
            if (this$franchiseeCodeList == null) {
                if (other$franchiseeCodeList == null) {
                    break franchiseeCodeListCheck;
                }
            } else if (this$franchiseeCodeList.equals(other$franchiseeCodeList)) {
                break franchiseeCodeListCheck;
            }
            return false;
        }
        subFranchiseeCodeCheck:
        {
            final Object this$subFranchiseeCode = this.getSubFranchiseeCode();
            final Object other$subFranchiseeCode = other.getSubFranchiseeCode();
            if (this$subFranchiseeCode == null) {
                if (other$subFranchiseeCode == null) {
                    break subFranchiseeCodeCheck;
                }
            } else if (this$subFranchiseeCode.equals(other$subFranchiseeCode)) {
                break subFranchiseeCodeCheck;
            }
            return false;
        }
        subFranchiseeNameCheck:
        {
            final Object this$subFranchiseeName = this.getSubFranchiseeName();
            final Object other$subFranchiseeName = other.getSubFranchiseeName();
            if (this$subFranchiseeName == null) {
                if (other$subFranchiseeName == null) {
                    break subFranchiseeNameCheck;
                }
            } else if (this$subFranchiseeName.equals(other$subFranchiseeName)) {
                break subFranchiseeNameCheck;
            }
            return false;
        }
        isWhiteCheck:
        {
            final Object this$isWhite = this.getIsWhite();
            final Object other$isWhite = other.getIsWhite();
            if (this$isWhite == null) {
                if (other$isWhite == null) {
                    break isWhiteCheck;
                }
            } else if (this$isWhite.equals(other$isWhite)) {
                break isWhiteCheck;
            }
            return false;
        }
        // The code and its display name are checked separately, so the same wmsType with a
        // different wmsTypeName still makes the objects unequal.
        wmsTypeCheck:
        {
            final Object this$wmsType = this.getWmsType();
            final Object other$wmsType = other.getWmsType();
            if (this$wmsType == null) {
                if (other$wmsType == null) {
                    break wmsTypeCheck;
                }
            } else if (this$wmsType.equals(other$wmsType)) {
                break wmsTypeCheck;
            }
            return false;
        }
        wmsTypeNameCheck:
        {
            final Object this$wmsTypeName = this.getWmsTypeName();
            final Object other$wmsTypeName = other.getWmsTypeName();
            if (this$wmsTypeName == null) {
                if (other$wmsTypeName == null) {
                    break wmsTypeNameCheck;
                }
            } else if (this$wmsTypeName.equals(other$wmsTypeName)) {
                break wmsTypeNameCheck;
            }
            return false;
        }
        channelTypeCheck:
        {
            final Object this$channelType = this.getChannelType();
            final Object other$channelType = other.getChannelType();
            if (this$channelType == null) {
                if (other$channelType == null) {
                    break channelTypeCheck;
                }
            } else if (this$channelType.equals(other$channelType)) {
                break channelTypeCheck;
            }
            return false;
        }
        whCodeCheck:
        {
            final Object this$whCode = this.getWhCode();
            final Object other$whCode = other.getWhCode();
            if (this$whCode == null) {
                if (other$whCode == null) {
                    break whCodeCheck;
                }
            } else if (this$whCode.equals(other$whCode)) {
                break whCodeCheck;
            }
            return false;
        }
        royaltyRateCheck:
        {
            final Object this$royaltyRate = this.getRoyaltyRate();
            final Object other$royaltyRate = other.getRoyaltyRate();
            if (this$royaltyRate == null) {
                if (other$royaltyRate == null) {
                    break royaltyRateCheck;
                }
            } else if (this$royaltyRate.equals(other$royaltyRate)) {
                break royaltyRateCheck;
            }
            return false;
        }
        promotionRateCheck:
        {
            final Object this$promotionRate = this.getPromotionRate();
            final Object other$promotionRate = other.getPromotionRate();
            if (this$promotionRate == null) {
                if (other$promotionRate == null) {
                    break promotionRateCheck;
                }
            } else if (this$promotionRate.equals(other$promotionRate)) {
                break promotionRateCheck;
            }
            return false;
        }
        regionCheck:
        {
            final Object this$region = this.getRegion();
            final Object other$region = other.getRegion();
            if (this$region == null) {
                if (other$region == null) {
                    break regionCheck;
                }
            } else if (this$region.equals(other$region)) {
                break regionCheck;
            }
            return false;
        }
        franchiseezCheck:
        {
            final Object this$franchiseez = this.getFranchiseez();
            final Object other$franchiseez = other.getFranchiseez();
            if (this$franchiseez == null) {
                if (other$franchiseez == null) {
                    break franchiseezCheck;
                }
            } else if (this$franchiseez.equals(other$franchiseez)) {
                break franchiseezCheck;
            }
            return false;
        }
        provinceCheck:
        {
            final Object this$province = this.getProvince();
            final Object other$province = other.getProvince();
            if (this$province == null) {
                if (other$province == null) {
                    break provinceCheck;
                }
            } else if (this$province.equals(other$province)) {
                break provinceCheck;
            }
            return false;
        }
        cityCheck:
        {
            final Object this$city = this.getCity();
            final Object other$city = other.getCity();
            if (this$city == null) {
                if (other$city == null) {
                    break cityCheck;
                }
            } else if (this$city.equals(other$city)) {
                break cityCheck;
            }
            return false;
        }
        affiliatedOrgCheck:
        {
            final Object this$affiliatedOrg = this.getAffiliatedOrg();
            final Object other$affiliatedOrg = other.getAffiliatedOrg();
            if (this$affiliatedOrg == null) {
                if (other$affiliatedOrg == null) {
                    break affiliatedOrgCheck;
                }
            } else if (this$affiliatedOrg.equals(other$affiliatedOrg)) {
                break affiliatedOrgCheck;
            }
            return false;
        }
        paymentTypeCheck:
        {
            final Object this$paymentType = this.getPaymentType();
            final Object other$paymentType = other.getPaymentType();
            if (this$paymentType == null) {
                if (other$paymentType == null) {
                    break paymentTypeCheck;
                }
            } else if (this$paymentType.equals(other$paymentType)) {
                break paymentTypeCheck;
            }
            return false;
        }
        // LocalDateTime.equals needs date and time to agree exactly; 10:00:00 and 10:00:00.001
        // differ.
        actualPointDeliveryDateCheck:
        {
            final Object this$actualPointDeliveryDate = this.getActualPointDeliveryDate();
            final Object other$actualPointDeliveryDate = other.getActualPointDeliveryDate();
            if (this$actualPointDeliveryDate == null) {
                if (other$actualPointDeliveryDate == null) {
                    break actualPointDeliveryDateCheck;
                }
            } else if (this$actualPointDeliveryDate.equals(other$actualPointDeliveryDate)) {
                break actualPointDeliveryDateCheck;
            }
            return false;
        }
        storeModelCheck:
        {
            final Object this$storeModel = this.getStoreModel();
            final Object other$storeModel = other.getStoreModel();
            if (this$storeModel == null) {
                if (other$storeModel == null) {
                    break storeModelCheck;
                }
            } else if (this$storeModel.equals(other$storeModel)) {
                break storeModelCheck;
            }
            return false;
        }
        // Without a labeled block, this last check returns true or false directly, so a new field
        // added after it means turning this check into a block and placing the new check at the
        // end.
        final Object this$affiliatedCompany = this.getAffiliatedCompany();
        final Object other$affiliatedCompany = other.getAffiliatedCompany();
        if (this$affiliatedCompany == null) {
            if (other$affiliatedCompany == null) {
                return true;
            }
        } else if (this$affiliatedCompany.equals(other$affiliatedCompany)) {
            return true;
        }
        return false;
    }

    /**
     * Protected so that subclasses can override it. A subclass that adds fields overrides it to
     * accept only its own type, so base and subclass instances never compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof StoreRpcDTO2;
    }

    /**
     * Starts from the base-class hash, then for each field in equals order multiplies the running
     * result by 59 and adds the field's hash, or 43 when the field is null. Example: with a base
     * hash of 1, storeId 7L (hash 7) gives 1*59+7 = 66, and a null addrNo then gives 66*59+43 =
     * 3937. The int arithmetic wraps silently on overflow, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $storeId = this.getStoreId();
        // A null field still adds 43 rather than nothing, so a null storeId and a storeId whose
        // hash is 0 give different results at this step.
        result = result * 59 + (($storeId == null) ? 43 : $storeId.hashCode());
        final Object $addrNo = this.getAddrNo();
        result = result * 59 + (($addrNo == null) ? 43 : $addrNo.hashCode());
        final Object $storeCode = this.getStoreCode();
        result = result * 59 + (($storeCode == null) ? 43 : $storeCode.hashCode());
        final Object $storeName = this.getStoreName();
        result = result * 59 + (($storeName == null) ? 43 : $storeName.hashCode());
        final Object $storeType = this.getStoreType();
        result = result * 59 + (($storeType == null) ? 43 : $storeType.hashCode());
        final Object $storeStatus = this.getStoreStatus();
        result = result * 59 + (($storeStatus == null) ? 43 : $storeStatus.hashCode());
        final Object $provinceCode = this.getProvinceCode();
        result = result * 59 + (($provinceCode == null) ? 43 : $provinceCode.hashCode());
        final Object $cityCode = this.getCityCode();
        result = result * 59 + (($cityCode == null) ? 43 : $cityCode.hashCode());
        final Object $foundDate = this.getFoundDate();
        result = result * 59 + (($foundDate == null) ? 43 : $foundDate.hashCode());
        final Object $franchiseeName = this.getFranchiseeName();
        result = result * 59 + (($franchiseeName == null) ? 43 : $franchiseeName.hashCode());
        final Object $franchiseeCode = this.getFranchiseeCode();
        result = result * 59 + (($franchiseeCode == null) ? 43 : $franchiseeCode.hashCode());
        final Object $franchiseeCodeList = this.getFranchiseeCodeList();
        // The list's hash depends on its current elements, so changing the list after the store is
        // put in a HashSet or used as a HashMap key leaves it filed under a stale hash.
        result = result * 59 + (($franchiseeCodeList == null) ? 43 : $franchiseeCodeList.hashCode());
        final Object $subFranchiseeCode = this.getSubFranchiseeCode();
        result = result * 59 + (($subFranchiseeCode == null) ? 43 : $subFranchiseeCode.hashCode());
        final Object $subFranchiseeName = this.getSubFranchiseeName();
        result = result * 59 + (($subFranchiseeName == null) ? 43 : $subFranchiseeName.hashCode());
        final Object $isWhite = this.getIsWhite();
        result = result * 59 + (($isWhite == null) ? 43 : $isWhite.hashCode());
        final Object $wmsType = this.getWmsType();
        result = result * 59 + (($wmsType == null) ? 43 : $wmsType.hashCode());
        final Object $wmsTypeName = this.getWmsTypeName();
        result = result * 59 + (($wmsTypeName == null) ? 43 : $wmsTypeName.hashCode());
        final Object $channelType = this.getChannelType();
        result = result * 59 + (($channelType == null) ? 43 : $channelType.hashCode());
        final Object $whCode = this.getWhCode();
        result = result * 59 + (($whCode == null) ? 43 : $whCode.hashCode());
        final Object $royaltyRate = this.getRoyaltyRate();
        result = result * 59 + (($royaltyRate == null) ? 43 : $royaltyRate.hashCode());
        final Object $promotionRate = this.getPromotionRate();
        result = result * 59 + (($promotionRate == null) ? 43 : $promotionRate.hashCode());
        final Object $region = this.getRegion();
        result = result * 59 + (($region == null) ? 43 : $region.hashCode());
        final Object $franchiseez = this.getFranchiseez();
        result = result * 59 + (($franchiseez == null) ? 43 : $franchiseez.hashCode());
        final Object $province = this.getProvince();
        result = result * 59 + (($province == null) ? 43 : $province.hashCode());
        final Object $city = this.getCity();
        result = result * 59 + (($city == null) ? 43 : $city.hashCode());
        final Object $affiliatedOrg = this.getAffiliatedOrg();
        result = result * 59 + (($affiliatedOrg == null) ? 43 : $affiliatedOrg.hashCode());
        final Object $paymentType = this.getPaymentType();
        result = result * 59 + (($paymentType == null) ? 43 : $paymentType.hashCode());
        final Object $actualPointDeliveryDate = this.getActualPointDeliveryDate();
        // Uses the same fields as equals, so objects that equals calls equal always get the same
        // hash, as the contract needs.
        result = result * 59 + (($actualPointDeliveryDate == null) ? 43 : $actualPointDeliveryDate.hashCode());
        final Object $storeModel = this.getStoreModel();
        result = result * 59 + (($storeModel == null) ? 43 : $storeModel.hashCode());
        final Object $affiliatedCompany = this.getAffiliatedCompany();
        result = result * 59 + (($affiliatedCompany == null) ? 43 : $affiliatedCompany.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints this class's fields only and never calls super.toString, so base-class query
        // state never appears. Concatenation prints null fields as "null", and the list appears
        // through its own toString.
        return "StoreRpcDTO2(storeId=" + this.getStoreId() + ", storeCode=" + this.getStoreCode() + ", storeName=" + this.getStoreName() + ", storeType=" + this.getStoreType() + ", storeStatus=" + this.getStoreStatus() + ", provinceCode=" + this.getProvinceCode() + ", cityCode=" + this.getCityCode() + ", foundDate=" + this.getFoundDate() + ", franchiseeName=" + this.getFranchiseeName() + ", franchiseeCode=" + this.getFranchiseeCode() + ", franchiseeCodeList=" + this.getFranchiseeCodeList() + ", subFranchiseeCode=" + this.getSubFranchiseeCode() + ", subFranchiseeName=" + this.getSubFranchiseeName() + ", addrNo=" + this.getAddrNo() + ", isWhite=" + this.getIsWhite() + ", wmsType=" + this.getWmsType() + ", wmsTypeName=" + this.getWmsTypeName() + ", channelType=" + this.getChannelType() + ", whCode=" + this.getWhCode() + ", royaltyRate=" + this.getRoyaltyRate() + ", promotionRate=" + this.getPromotionRate() + ", region=" + this.getRegion() + ", franchiseez=" + this.getFranchiseez() + ", province=" + this.getProvince() + ", city=" + this.getCity() + ", affiliatedOrg=" + this.getAffiliatedOrg() + ", paymentType=" + this.getPaymentType() + ", actualPointDeliveryDate=" + this.getActualPointDeliveryDate() + ", storeModel=" + this.getStoreModel() + ", affiliatedCompany=" + this.getAffiliatedCompany() + ")";
    }
}
