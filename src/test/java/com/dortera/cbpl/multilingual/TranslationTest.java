/*
 * Exercises field translations for a form registered over the test table of TranslatedItemDO, by
 * three routes: the REST endpoints that write and read one record's translations, the service's
 * batch import and export for one language, and the Querydsl helpers that use the current locale's
 * translation in selects and filters. Each test starts from what registerFormAndRows builds: the
 * form and its two fields itemName and itemDesc registered afresh, the /multilingual/clear
 * endpoint called, and two rows, apple and pear, with no translations. A locale set by a test
 * stays bound to the thread, so resetLanguage clears it after each test.
 */
package com.dortera.cbpl.multilingual;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.multilingual.common.util.MultilingualUtil;
import com.dortera.cbpl.multilingual.domain.MultilingualBatchVO;
import com.dortera.cbpl.multilingual.domain.MultilingualFlatVO;
import com.dortera.cbpl.multilingual.service.MultilingualService;
import com.dortera.cbpl.tool.ToolTestBase;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Translations of a registered form's table (the test fixture {@link TranslatedItemDO}): REST
 * read/write, export/import and the Querydsl helpers under the current language.
 */
class TranslationTest extends ToolTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private MultilingualService multilingualService;
    @Autowired
    private JPAQueryFactory jpaQueryFactory;

    /**
     * Code of the form registered before each test; the tests pass it to the service and endpoints
     * to name the table.
     */
    private String formCode;
    /**
     * Ids of the two rows inserted before each test by item().
     */
    private long apple;
    private long pear;

    @BeforeEach
    void registerFormAndRows() {
        // Deleting any earlier registration of this class leaves one form for the table class, and
        // clearing the table leaves only the two rows inserted below.
        jdbc.update("delete from sys_enhance_form where table_class = ?", TranslatedItemDO.class.getName());
        jdbc.update("delete from test_translated_item");
        // The read test expects the fields back in this same order, itemName then itemDesc.
        formCode = MultilingualTest.form(jdbc, TranslatedItemDO.class.getName(), 1, 1);
        MultilingualTest.field(jdbc, formCode, 1, "itemName");
        MultilingualTest.field(jdbc, formCode, 1, "itemDesc");
        rest.delete("/multilingual/clear");
        apple = item("苹果", "红色");
        pear = item("梨", "黄色");
    }

    @AfterEach
    void resetLanguage() {
        // setLocale binds the locale to the test thread, so without this reset Locale.JAPAN from
        // the query test would still apply in the next test.
        LocaleContextHolder.resetLocaleContext();
    }

    @Test
    @SuppressWarnings("unchecked")
    void translationsAreWrittenAndReadOverRest() {
        // One record, one field, two languages: the body names the form, the record id as bizKey
        // and, for each field, a map from language to text.
        Map<String, Object> body = Map.of("formCode", formCode, "bizKey", apple,
                "fields", List.of(Map.of("fieldCode", "itemName", "translate", Map.of("en_US", "Apple", "ja_JP", "リンゴ"))));
        String updated = rest.exchange("/multilingual/updateTranslate", HttpMethod.PUT, new HttpEntity<>(body), String.class).getBody();
        assertThat(updated).contains("\"data\":true");
        // The stored JSON keys the field by its column name item_name, not by the property name
        // itemName.
        assertThat(jdbc.queryForObject("select language_translation from test_translated_item where id = ?", String.class, apple))
                .contains("\"item_name\": \"Apple\"");

        Map<String, Object> read = rest.getForObject("/multilingual/queryTranslate?formCode=" + formCode + "&bizKey=" + apple, Map.class);
        List<Map<String, Object>> fields = (List<Map<String, Object>>) ((Map<String, Object>) read.get("data")).get("fields");
        // Both registered fields come back even though only itemName was written; fieldValue is
        // the column's own value.
        assertThat(fields).extracting(f -> f.get("fieldCode")).containsExactly("itemName", "itemDesc");
        assertThat(fields.get(0)).containsEntry("fieldValue", "苹果").containsEntry("translate", Map.of("en_US", "Apple", "ja_JP", "リンゴ"));
        // a field with no translation in a language reads back as null for that language
        assertThat((Map<String, Object>) fields.get(1).get("translate")).containsEntry("en_US", null);
        assertThat(fields.get(1)).containsEntry("fieldValue", "红色");
    }

    @Test
    void exportGivesOneRowPerRecordAndFieldAndImportReportsBadRows() {
        MultilingualBatchVO in = new MultilingualBatchVO();
        in.setFormCode(formCode);
        in.setLanguage("en_US");
        in.setData(List.of(flat(String.valueOf(pear), "itemName", "Pear"), flat(String.valueOf(pear), "itemDesc", "Yellow"),
                flat("not-a-key", "itemName", "X")));
        // The third row's bizKey is not a number, so import reports it as one message in the
        // returned list; the two pear rows are still written, as the export below shows.
        assertThat(multilingualService.importData(in)).containsExactly("bizKey(not-a-key) translate error: For input string: \"not-a-key\"");

        MultilingualBatchVO out = new MultilingualBatchVO();
        out.setFormCode(formCode);
        out.setLanguage("en_US");
        List<MultilingualFlatVO> rows = multilingualService.exportData(out);
        // Export gives records times fields: 2 rows × 2 registered fields = 4, counting apple's
        // rows that have no en_US translation.
        assertThat(rows).hasSize(4);
        assertThat(rows).filteredOn(r -> r.getBizKey().equals(String.valueOf(pear)))
                .extracting(MultilingualFlatVO::getFieldCode, MultilingualFlatVO::getFieldValue, MultilingualFlatVO::getTranslate)
                .containsExactlyInAnyOrder(org.assertj.core.groups.Tuple.tuple("itemName", "梨", "Pear"),
                        org.assertj.core.groups.Tuple.tuple("itemDesc", "黄色", "Yellow"));
        // Nothing was imported for apple, so its exported translate values are null.
        assertThat(rows).filteredOn(r -> r.getBizKey().equals(String.valueOf(apple))).extracting(MultilingualFlatVO::getTranslate)
                .containsOnlyNulls();
    }

    @Test
    void queriesSelectAndFilterByTheCurrentLanguage() {
        // Only apple gets an en_US translation of item_name; pear keeps none.
        jdbc.update("update test_translated_item set language_translation = ? where id = ?",
                "{\"en_US\":{\"item_name\":\"Apple\"}}", apple);
        // The helpers take the language from LocaleContextHolder; Locale.US is expected to select
        // the en_US key written above.
        LocaleContextHolder.setLocale(Locale.US);
        // translatedItemDO is the alias the generated query uses for the entity.
        PathBuilder<TranslatedItemDO> item = new PathBuilder<>(TranslatedItemDO.class, "translatedItemDO");

        JPAQuery<TranslatedItemDO> query = jpaQueryFactory.select(Projections.bean(TranslatedItemDO.class, item.getNumber("id", Long.class), item.getString("itemName")))
                .from(item).orderBy(item.getNumber("id", Long.class).asc());
        // selectTransfer changes the query object it is given, so it runs after the projection and
        // ordering are built and before fetch.
        MultilingualUtil.selectTransfer(query);
        // the translation where one exists, else the column itself
        assertThat(query.fetch()).extracting(TranslatedItemDO::getItemName).containsExactly("Apple", "梨");

        // predicate returns a list and only its first element is applied; under en_US "Apple"
        // finds apple through its translation, while its column holds another value.
        assertThat(jpaQueryFactory.selectFrom(item).where(MultilingualUtil.predicate(item.getString("itemName"), "Apple").get(0)).fetch())
                .extracting(TranslatedItemDO::getId).containsExactly(apple);
        // predicateLike matches a fragment of the translation: "ppl" within "Apple".
        assertThat(jpaQueryFactory.selectFrom(item).where(MultilingualUtil.predicateLike(item.getString("itemName"), "ppl").get(0)).fetch())
                .extracting(TranslatedItemDO::getId).containsExactly(apple);

        // Under ja_JP apple has no translation, so the same equality finds no row: the filter does
        // not use the en_US text.
        LocaleContextHolder.setLocale(Locale.JAPAN);
        assertThat(jpaQueryFactory.selectFrom(item).where(MultilingualUtil.predicate(item.getString("itemName"), "Apple").get(0)).fetch()).isEmpty();
    }

    private long item(String name, String desc) {
        // Snowflake ids differ on every call, so rows from earlier runs never share an id with
        // these.
        long id = IdUtil.getSnowflakeNextId();
        jdbc.update("insert into test_translated_item (id, item_name, item_desc, delete_flag) values (?, ?, ?, 0)", id, name, desc);
        return id;
    }

    /**
     * A flat import row carries only the record key, the field and the text; fieldValue is left
     * unset.
     */
    private static MultilingualFlatVO flat(String bizKey, String fieldCode, String translate) {
        MultilingualFlatVO row = new MultilingualFlatVO();
        row.setBizKey(bizKey);
        row.setFieldCode(fieldCode);
        row.setTranslate(translate);
        return row;
    }
}
