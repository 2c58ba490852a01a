/*
 * Checks MultilingualService and the field cache it reads from the form generator's tables,
 * sys_enhance_form and sys_enhance_form_field, which the tests fill through JDBC. A form is looked
 * up by the class it is registered for. Its fields at the form's version are loaded from the
 * database and kept in Redis under MULTILINGUAL_CACHE until the cache is cleared or a form is
 * published. Unknown or disabled form codes are refused.
 */
package com.dortera.cbpl.multilingual;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.formgenerator.spi.FormPublishSpi;
import com.dortera.cbpl.formgenerator.vo.resp.HistoryFieldVO;
import com.dortera.cbpl.multilingual.cache.MultilingualCache;
import com.dortera.cbpl.multilingual.service.MultilingualService;
import com.dortera.cbpl.tool.ToolTestBase;
import com.dortera.cbpl.tool.redis.util.RedisUtil;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Multilingual (028) with the form generator's lookups it calls. No entity of the program extends
 * LanguageBaseEntity, so no form here names a translated table: the translatable fields are read
 * by class name, which is all the field cache uses.
 */
class MultilingualTest extends ToolTestBase {

    /** The class a form is registered for in these tests. */
    static class Registered {
    }

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private MultilingualService multilingualService;
    @Autowired
    private FormPublishSpi formPublishSpi;
    @Autowired
    private RedisUtil redisUtil;

    @Test
    void anUnknownOrDisabledFormCodeIsRefused() {
        // A random suffix makes a form code that no row has.
        String unknown = "ML_NONE_" + IdUtil.fastSimpleUUID().substring(0, 8);
        // Over HTTP the refusal is a 500, while calling the service directly throws with a message
        // naming the form code.
        assertThat(rest.getForEntity("/multilingual/queryTranslate?formCode=" + unknown + "&bizKey=1", String.class).getStatusCode())
                .isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        assertThatThrownBy(() -> multilingualService.queryTranslate(unknown, 1L)).hasMessage("表单(" + unknown + ")不存在或未启用");

        // Status 0 makes the form disabled. The table class gets a suffix so this form never
        // matches Registered in the cache test.
        String disabled = form(jdbc, Registered.class.getName() + "Disabled", 1, 0);
        assertThatThrownBy(() -> multilingualService.queryTranslate(disabled, 1L)).hasMessage("表单(" + disabled + ")不存在或未启用");
    }

    @Test
    void theFormsFieldsAreCachedUntilClearedOrPublishedThenReloaded() {
        // Old forms for Registered are removed first, so only the form made below decides which
        // fields are read.
        jdbc.update("delete from sys_enhance_form where table_class = ?", Registered.class.getName());
        // The form is at version 2 and enabled, so only version 2 fields count, and the version 1
        // field "oldName" is left out.
        String code = form(jdbc, Registered.class.getName(), 2, 1);
        field(jdbc, code, 1, "oldName");
        field(jdbc, code, 2, "itemName");
        // Clearing first makes the next read load from the database, not from a cache left by an
        // earlier run.
        rest.delete("/multilingual/clear");

        // the effective version's fields, from the database, then kept in Redis
        assertThat(codes()).containsExactly("itemName");
        assertThat(redisUtil.hget("MULTILINGUAL_CACHE", Registered.class.getName())).isNotNull();

        // A field added while cached is not seen until the cache is cleared.
        field(jdbc, code, 2, "itemDesc");
        assertThat(codes()).containsExactly("itemName");
        // exchange is used so the body of the clear call can be checked.
        assertThat(rest.exchange("/multilingual/clear", HttpMethod.DELETE, null, String.class).getBody()).contains("\"code\":200");
        assertThat(redisUtil.hget("MULTILINGUAL_CACHE", Registered.class.getName())).isNull();
        assertThat(codes()).containsExactly("itemName", "itemDesc");

        // Added while the cache is loaded, so the count stays at 2 until publish empties the cache
        // and the next read reloads all three.
        field(jdbc, code, 2, "itemSpec");
        assertThat(codes()).hasSize(2);
        formPublishSpi.publish(1L, code);
        assertThat(codes()).containsExactly("itemName", "itemDesc", "itemSpec");
    }

    private List<String> codes() {
        // The field codes the cache returns for Registered, kept in the cache's order.
        return MultilingualCache.languageFields(Registered.class).stream().map(HistoryFieldVO::getFieldCode).toList();
    }

    /**
     * Inserts a form row with a random code, a snowflake id, the given class, version and status,
     * and delete flag 0, then returns the code.
     */
    static String form(JdbcTemplate jdbc, String tableClass, int version, int status) {
        String code = "ML_" + IdUtil.fastSimpleUUID().substring(0, 8);
        jdbc.update("insert into sys_enhance_form (id, form_code, table_class, version, status, delete_flag) values (?, ?, ?, ?, ?, 0)",
                IdUtil.getSnowflakeNextId(), code, tableClass, version, status);
        return code;
    }

    /**
     * Adds one field to a form at a version, with the field name set to the code followed by "
     * name".
     */
    static void field(JdbcTemplate jdbc, String formCode, int version, String fieldCode) {
        jdbc.update("insert into sys_enhance_form_field (id, form_code, version, field_code, field_name, delete_flag) values (?, ?, ?, ?, ?, 0)",
                IdUtil.getSnowflakeNextId(), formCode, version, fieldCode, fieldCode + " name");
    }
}
