/*
 * Full site configuration, grouping the basic, logo and beian sections.
 */
package com.dortera.cbpl.web.website.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@ApiModel(value = "站点信息配置")
@Data
public class WebsiteVO {

    @ApiModelProperty("基础信息")
    private WebsiteBasicVO basicConfig;

    @ApiModelProperty("LOGO信息")
    private WebsiteLogoVO logoConfig;

    @ApiModelProperty("备案信息")
    private WebsiteBeianVO beianConfig;

    /**
     * None of these getters returns null. A missing section yields a fresh empty object that is
     * not stored, so changes to it are lost unless passed to the setter.
     */
    public WebsiteBasicVO getBasicConfig() {
        return basicConfig == null ? new WebsiteBasicVO() : basicConfig;
    }

    public WebsiteLogoVO getLogoConfig() {
        return logoConfig == null ? new WebsiteLogoVO() : logoConfig;
    }

    public WebsiteBeianVO getBeianConfig() {
        return beianConfig == null ? new WebsiteBeianVO() : beianConfig;
    }
}
