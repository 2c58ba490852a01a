/*
 * View type that WebsiteConvert.toBasicVO fills from the record's basic section.
 */
package com.dortera.cbpl.web.website.vo;

import io.swagger.annotations.ApiModel;

import lombok.Data;

@ApiModel(value = "站点基础信息")
@Data
public class WebsiteBasicVO {
}
