/*
 * Builds connection-pool settings for a named pool; each call returns a new, empty Properties
 * object.
 */
package com.dortera.cbpl.infinity.db.source.loader;

import java.util.Properties;

/**
 * 默认配置构造器
 */
public class DefaultSettingLoader {

    public static Properties getProperties(String poolName) {
        Properties setting = new Properties();
        return setting;
    }
}
