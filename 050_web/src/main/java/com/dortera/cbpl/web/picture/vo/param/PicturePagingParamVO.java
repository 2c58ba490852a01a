/*
 * Carries picture list paging query filters, adding name, position, status, region, branch,
 * expiry-range and time fields to the paging fields inherited from PageQueryParam.
 */
package com.dortera.cbpl.web.picture.vo.param;

import com.dortera.cbpl.tool.db.PageQueryParam;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * callSuper makes equals and hashCode also compare the inherited paging fields.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class PicturePagingParamVO extends PageQueryParam {

    private static final long serialVersionUID = -8835616980858234306L;

    @ApiModelProperty(value = "图片名称")
    private String picName;

    @ApiModelProperty(value = "位置")
    private String position;

    /**
     * Flags are strings holding 0 or 1, as the annotation describes, not booleans.
     */
    @ApiModelProperty(value = "状态，是否显示 UDC[COM:TRUE_OR_FALSE]0否 1是")
    private String picStatus;

    @ApiModelProperty(value = "区域")
    private String region;

    @ApiModelProperty(value = "分公司")
    private String branchCompany;

    @ApiModelProperty(value = "是否在展示时间 UDC[COM:TRUE_OR_FALSE]0否 1是")
    private String showTimeFlag;

    /**
     * Paired with annEndTimeTo to bound the expiry time.
     */
    @ApiModelProperty(value = "到期时间开始")
    private LocalDateTime annEndTimeFrom;

    @ApiModelProperty(value = "到期时间结束")
    private LocalDateTime annEndTimeTo;

    @ApiModelProperty(value = "游客状态")
    private String touristStatus;

    @ApiModelProperty(value = "当前时间")
    private LocalDateTime currentTime;
}
