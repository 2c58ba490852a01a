/*
 * Holds a shared message constant for features not implemented yet.
 */
package com.dortera.cbpl.common.constant;

@SuppressWarnings("SpellCheckingInspection")
public abstract class Prompt {

    public static final String NOT_SUPPORTED = "暂未实现，敬请期待";
}
