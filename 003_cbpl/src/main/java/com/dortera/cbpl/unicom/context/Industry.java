/*
 * Defines the industry codes GENERAL, MEDICINAL, MANUFACTURE and CATERING as String constants;
 * @Data adds no accessors, since every field is static.
 */
package com.dortera.cbpl.unicom.context;

import io.swagger.annotations.ApiModel;

import lombok.Data;

@Data
@ApiModel("通用标准实施")
public class Industry {

    public static final String INDUSTRY_GENERAL = "GENERAL";

    public static final String INDUSTRY_MEDICINAL = "MEDICINAL";

    public static final String INDUSTRY_MANUFACTURE = "MANUFACTURE";

    public static final String INDUSTRY_CATERING = "CATERING";

}
