/*
 * Only when spring.data.mongodb.auto-index-creation is exactly "false" does this turn off Spring
 * Boot's Mongo client and Mongo data auto-configuration; if the property is absent the class stays
 * inactive.
 */
package com.dortera.cbpl.tool.mongo.config;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.data.mongo.MongoDataAutoConfiguration;
import org.springframework.boot.autoconfigure.mongo.MongoAutoConfiguration;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableAutoConfiguration(exclude = {MongoAutoConfiguration.class, MongoDataAutoConfiguration.class})
@ConditionalOnProperty(prefix = "spring.data.mongodb", name = "auto-index-creation", havingValue = "false")
public class MongoIgnoreConfiguration {
}
