/*
 * Holds the customization variant codes as public String constants and lists them through
 * values(), which collects them by reflection rather than from a hand-kept list.
 */
package com.dortera.cbpl.unicom.context;

import cn.hutool.core.util.ReflectUtil;

import io.swagger.annotations.ApiModel;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

@Data
@ApiModel("定制开发版本")
public class Customize {
    public static final String CUSTOMIZE_STANDARD = "STANDARD";
    public static final String CUSTOMIZE_JIUMAOJIU = "JIUMAOJIU";
    public static final String CUSTOMIZE_WEIGAO = "WEIGAO";
    public static final String CUSTOMIZE_TONGMING = "TONGMING";
    public static final String CUSTOMIZE_HEFU = "HEFU";
    public static final String CUSTOMIZE_GUOYAO = "GUOYAO";

    public static final String CUSTOMIZE_YYM = "YYM";

    public static final String CUSTOMIZE_ZG_NRP = "ZG_NRP";

    public static final String CUSTOMIZE_DCH = "DCH";

    public static final String CUSTOMIZE_LIMA = "LIMA";

    public static final String CUSTOMIZE_EG = "EG";

    public static final String CUSTOMIZE_JYJ = "JYJ";

    public static final String CUSTOMIZE_YADEA = "YADEA";

    public static final String CUSTOMIZE_XJD = "XJD";

    public static final String CUSTOMIZE_TIMS = "TIMS";

    public static final String CUSTOMIZE_TG = "TG";

    public static final String CUSTOMIZE_WFZ = "WFZ";

    public static final String CUSTOMIZE_HYGEIA = "HYGEIA";

    public static final String CUSTOMIZE_BAILIAN = "BAILIAN";

    public static final String CUSTOMIZE_TIANLALA = "TIANLALA";

    public static final String CUSTOMIZE_BIDE = "BIDE";
    public static final String CUSTOMIZE_SINOPLAST = "SINOPLAST";

    /**
     * All customize codes, read from this class's static fields.
     */
    public static List<String> values() {
        // Passing the Class makes getFieldsValue read static fields, so each field declared here,
        // currently all String constants, becomes one entry via String.valueOf; a newly added
        // constant joins the list automatically, but so would any other field, and the order
        // follows reflection rather than the source.
        Object[] fieldsValue = ReflectUtil.getFieldsValue(Customize.class);
        return Arrays.stream(fieldsValue).map(String::valueOf).collect(Collectors.toList());
    }

}
