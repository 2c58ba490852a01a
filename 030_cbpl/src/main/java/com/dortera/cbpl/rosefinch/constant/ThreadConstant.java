/*
 * Holds the name string for the rosefinch thread pool.
 */
package com.dortera.cbpl.rosefinch.constant;

public abstract class ThreadConstant {

    public final static String TP_ROSEFINCH_POOL_NAME = "rosefinch-tp";
}
