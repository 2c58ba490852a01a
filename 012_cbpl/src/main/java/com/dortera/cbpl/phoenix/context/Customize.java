/*
 * Lists the customization variants a process context can carry, each keyed by its constant name
 * with a display label. fromCode turns a stored code back into a constant and falls back to
 * STANDARD for any unknown code.
 */
package com.dortera.cbpl.phoenix.context;

/**
 * 定制化实施过程上下文信息<br />
 * - 指定开发阶段的定制化配置开关信息
 * <p>
 * 扩展点接口：{@link com.dortera.cbpl.phoenix.provider.ContextProvider}
 * </p>
 */
public enum Customize {

    /**
     * 标准实施
     */
    STANDARD("通用标准实施"),
    /**
     * 定制化版本
     */
    JIUMAOJIU("示例客户甲"),

    /**
     * 定制化版本（医疗器械版）
     */
    WEIGAO("示例客户乙"),

    /**
     * 定制化版本（石油）
     */
    TONGMING("示例客户丙"),
    /**
     * 定制化版本
     */
    HEFU("示例客户丁"),

    /**
     * 定制化版本（医疗器械）
     */
    GUOYAO("示例客户戊"),
    ;

    public String getCode() {
        return this.name();
    }

    private final String desc;

    Customize(String desc) {
        this.desc = desc;
    }

    /**
     * 通过编码获取枚举对象<br/>
     * - 如果枚举值存在，则默认为开启定制化开关<br/>
     * - 如果枚举值不存在则关闭（默认为）定制化配置
     */
    public static Customize fromCode(String mode) {
        // The match is case-sensitive on the constant name, and a null mode matches nothing
        // because equals runs on the constant. So "standard" or null yields STANDARD.
        for (Customize e : values()) {
            if (e.getCode()
                .equals(mode)) {
                return e;
            }
        }
        // 未设置或设置错误
        return STANDARD;
    }

    public String getDesc() {
        return desc;
    }
}
