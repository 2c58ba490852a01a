/*
 * Lists the business industries a process context can branch on, each keyed by its constant name
 * with a display label. fromCode maps a stored code back to a constant and falls back to GENERAL
 * for any unknown code.
 */
package com.dortera.cbpl.phoenix.context;

/**
 * 拟合业务侧标准行业模式<br/>
 * - 业务版本分支控制 <br/>
 * <p>
 * 扩展点接口：{@link com.dortera.cbpl.phoenix.provider.ContextProvider}
 * </p>
 */
public enum Industry {

    /**
     * 标准实施(通用标准行业)
     *
     * @see com.dortera.cbpl.phoenix.provider.AbstractGeneralProvider
     */
    GENERAL("通用行业"),

    /**
     * 医药行业
     */
    MEDICINAL("医药行业"),

    /**
     * 制造行业
     */
    MANUFACTURE("制造行业"),

    /**
     * 餐饮行业
     */
    CATERING("餐饮行业");

    public String getCode() {
        return this.name();
    }

    private final String desc;

    Industry(String desc) {
        this.desc = desc;
    }

    /**
     * 通过编码获取枚举对象<br/>
     * - 如果枚举值存在，则返回对应行业<br/>
     * - 如果枚举值不存在则默认为通用行业
     */
    public static Industry fromCode(String mode) {
        // The match is case-sensitive on the constant name, and a null mode never throws. So
        // "medicinal" or null both yield GENERAL.
        for (Industry e : values()) {
            if (e.getCode()
                .equals(mode)) {
                return e;
            }
        }
        // 未设置或设置错误
        return GENERAL;
    }

    public String getDesc() {
        return desc;
    }
}
