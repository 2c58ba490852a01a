/*
 * String keys, one for each dynamic-tp variant.
 */
package com.dortera.cbpl.rosefinch.constant;

/**
 * dynamic-tp 用到的常量
 */
public abstract class DynamicConstant {

    public static final String DYNAMIC_107 = "dynamic_107";

    public static final String DYNAMIC_117 = "dynamic_117";

}
