/*
 * Inserts Mongo documents into a collection named either by the document's StoreDef or by the
 * caller, failing with a PhoenixException when no name is available.
 */
package com.dortera.cbpl.tool.mongo.repository;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.mongo.domain.MongoDoc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.mongodb.core.MongoTemplate;

public class MongoStorer {

    private static final Logger logger = LoggerFactory.getLogger(MongoStorer.class);

    private static final String ERR_UNCHECKED = "MongoDB索引名称配置缺失";

    private final MongoTemplate mongoTemplate;

    public MongoStorer(final MongoTemplate mongoTemplate) {
        this.mongoTemplate = mongoTemplate;
    }

    public <T extends MongoDoc> void save(T doc) {
        // Hutool treats null as empty, so a null document or type is rejected here before
        // getStoreName is called.
        if (ObjectUtil.isEmpty(doc) || ObjectUtil.isEmpty(doc.getType())) {
            throw PhoenixException.unchecked(ERR_UNCHECKED);
        }

        save(doc, doc.getType().getStoreName());
    }

    public <T extends MongoDoc> void save(T doc, String storeName) {
        if (StrUtil.isBlank(storeName)) {
            throw PhoenixException.unchecked(ERR_UNCHECKED);
        }
        logger.debug("[MONGO] store use {}", storeName);

        // Insert, not save: a document whose id already exists makes MongoDB reject the write
        // instead of replacing it.
        mongoTemplate.insert(doc, storeName);
    }

}
