package com.dortera.cbpl.unionpay.shoupay.data.vo.resp;

import io.swagger.annotations.ApiModel;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 收钱吧-环境参数 详情: the same fields as the list row.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("收钱吧-环境参数 详情")
public class ShouPayVendorDetailVO extends ShouPayVendorRespVO {
}
