package com.dortera.stubs;

import java.util.List;

import org.elasticsearch.common.settings.Setting;
import org.elasticsearch.plugins.Plugin;

/**
 * Declares the two index-lifecycle settings that the program sends when it creates an index. They
 * belong to the lifecycle module of the commercial distribution, which is not on Maven Central;
 * without this plugin the node rejects them as unknown.
 */
public class LifecycleSettingsPlugin extends Plugin {

    @Override
    public List<Setting<?>> getSettings() {
        return List.of(
                Setting.simpleString("index.lifecycle.name", Setting.Property.IndexScope, Setting.Property.Dynamic),
                Setting.simpleString("index.lifecycle.rollover_alias", Setting.Property.IndexScope, Setting.Property.Dynamic));
    }
}
