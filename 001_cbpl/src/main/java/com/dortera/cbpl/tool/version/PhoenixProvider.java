/*
 * Reads the git.properties resource through the class loader of the concrete subclass and returns
 * its commit id, reloading and logging the whole file on each getCommitId call.
 */
package com.dortera.cbpl.tool.version;

import java.io.InputStream;
import java.util.Properties;

import lombok.SneakyThrows;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PhoenixProvider<T> {
    private static final Logger logger = LoggerFactory.getLogger(PhoenixProvider.class);
    private static final String GIT_PROPERTIES = "git.properties";

    // Class whose class loader is used to find the git properties resource
    @SuppressWarnings("unchecked")
    private Class<T> clazz = (Class<T>) getClass();

    /**
     * Returns null when the loaded file has no git.commit.id key.
     */
    public String getCommitId() {
        final Properties properties = loadProperties();
        return properties.getProperty("git.commit.id");
    }

    @SneakyThrows
    public Properties loadProperties() {
        try (InputStream inputStream = clazz.getClassLoader().getResourceAsStream(GIT_PROPERTIES)) {
            final Properties properties = new Properties();

            properties.load(inputStream);
            logger.info("properties: {}", properties);

            return properties;
        }
    }

}
