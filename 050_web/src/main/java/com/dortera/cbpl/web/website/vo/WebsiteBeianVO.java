/*
 * Site filing section of the configuration: an ICP filing number and a public-security filing
 * number, each paired with its link.
 */
package com.dortera.cbpl.web.website.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@ApiModel(value = "站点备案信息")
@Data
public class WebsiteBeianVO {
    @ApiModelProperty("备案号")
    private String icp;

    @ApiModelProperty("ICP备案链接")
    private String icpUrl;

    @ApiModelProperty("网安备案")
    private String security;

    @ApiModelProperty("网安备案链接")
    private String securityUrl;

}
