/*
 * Looks up, per tenant and entity class, the list of form fields that carry translations. It
 * checks three tiers in turn: a local Caffeine cache, then a Redis hash, then the form service's
 * database query. languageFields is the entry point and fills the local cache from
 * languageFieldsRedis, which fills Redis from languageFieldsDatabase when the hash entry is
 * absent. clearCache empties the local cache and deletes the whole Redis hash.
 */
package com.dortera.cbpl.multilingual.cache;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.json.JSONUtil;

import com.dortera.cbpl.formgenerator.service.EnhanceFormFieldService;
import com.dortera.cbpl.formgenerator.vo.resp.FormHistoryVO;
import com.dortera.cbpl.formgenerator.vo.resp.HistoryFieldVO;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.core.util.StringUtils;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;
import com.dortera.cbpl.tool.redis.util.RedisUtil;
import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * Multilingual cache
 */
public class MultilingualCache {

    /**
     * Single Redis hash holding every tenant's entries; each hash field is the tenant-scoped class
     * name.
     */
    private static final String REDIS_LANGUAGE_KEY = "MULTILINGUAL_CACHE";

    /**
     * Entries expire two minutes after writing, so this node sees Redis or database changes within
     * that time even without clearCache; at most 2000 class keys are kept.
     */
    private static final Cache<String, List<HistoryFieldVO>> LANGUAGE_CACHE = Caffeine.newBuilder()
            .maximumSize(2000).expireAfterWrite(Duration.ofMinutes(2)).build();

    public static List<HistoryFieldVO> languageFields(Class<?> tableClass) {
        String languageKey = StringUtils.tenantKey(tableClass.getName());
        List<HistoryFieldVO> languageFields = LANGUAGE_CACHE.getIfPresent(languageKey);
        // An empty cached list counts as a miss. Empty results are also never written to Redis, so
        // a class with no translatable fields queries the database on every call.
        if (CollUtil.isNotEmpty(languageFields)) {
            return languageFields;
        }
        List<HistoryFieldVO> data = languageFieldsRedis(tableClass);
        LANGUAGE_CACHE.put(languageKey, data);
        return ObjectUtil.defaultIfNull(data, Collections.emptyList());
    }

    private static List<HistoryFieldVO> languageFieldsRedis(Class<?> tableClass) {
        String languageKey = StringUtils.tenantKey(tableClass.getName());
        RedisUtil redisUtil = SpringUtils.getBean(RedisUtil.class);
        Object result = redisUtil.hget(REDIS_LANGUAGE_KEY, languageKey);
        if (result == null) {
            List<HistoryFieldVO> data = languageFieldsDatabase(tableClass);
            if (CollUtil.isEmpty(data)) {
                return Collections.emptyList();
            }
            redisUtil.hset(REDIS_LANGUAGE_KEY, languageKey, data);
            return data;
        }
        // The stored value is turned back into JSON and mapped to HistoryFieldVO, so callers get
        // typed objects whatever form the Redis serializer returns.
        return BeanUtils.toList(JSONUtil.toJsonStr(result), HistoryFieldVO.class);
    }

    private static List<HistoryFieldVO> languageFieldsDatabase(Class<?> tableClass) {
        String className = tableClass.getName();
        EnhanceFormFieldService fieldService = SpringUtils.getBean(EnhanceFormFieldService.class);
        // The effective form version for the class name decides which field list is read.
        FormHistoryVO formVO = fieldService.queryEffectiveByTableClass(className);
        return fieldService.queryFieldsByFormCode(formVO.getFormCode(), formVO.getVersion());
    }


    /**
     * Not tenant-scoped: it drops the local entries and the Redis hash for all tenants at once.
     */
    public static void clearCache() {
        LANGUAGE_CACHE.invalidateAll();
        RedisUtil redisUtil = SpringUtils.getBean(RedisUtil.class);
        redisUtil.del(REDIS_LANGUAGE_KEY);
    }

}
