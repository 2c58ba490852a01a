/*
 * Two data structure kinds; each code is the constant's own name.
 */
package com.dortera.cbpl.infinity.common.constant;

/**
 * 数据结构类型：Object 对象，Array 数组
 */
public enum DataType {

    Object,
    Array;

    public String getCode() {
        return this.name();
    }
}
