/*
 * Reads and writes per-language translations kept in a languageTranslation column on whatever
 * entity table a form maps to. Reads hand MultilingualQueryFactory two callbacks, one building the
 * projection and one the predicate. Single-record reads match by id. List reads keep rows with
 * deleteFlag 0 and then let the form's MultilingualPredicateSpi add conditions. Writes regroup the
 * submitted translations by language and run one update per language against the record's id,
 * summing the affected rows.
 */
package com.dortera.cbpl.multilingual.repo;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ArrayUtil;

import com.dortera.cbpl.formgenerator.vo.resp.HistoryFieldVO;
import com.dortera.cbpl.multilingual.common.repo.MultilingualQueryFactory;
import com.dortera.cbpl.multilingual.common.util.MultilingualUtil;
import com.dortera.cbpl.multilingual.domain.MultilingualFieldVO;
import com.dortera.cbpl.multilingual.domain.MultilingualVO;
import com.dortera.cbpl.multilingual.spi.MultilingualPredicateSpi;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.unicom.util.UnicomClient;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.jpa.impl.JPAQueryFactory;
import com.querydsl.jpa.impl.JPAUpdateClause;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

/**
 * <pre>
 *  多语言翻译事务
 *  1、多语言检索
 *  2、多语言修改
 * </pre>
 */
@Slf4j
@Component
@RequiredArgsConstructor
public class MultilingualRepoProc {

    /**
     * Supplies the update clause used by update; both reads go through multilingualQueryFactory
     * instead.
     */
    private final JPAQueryFactory jpaQueryFactory;

    private final MultilingualQueryFactory multilingualQueryFactory;

    /**
     * Adds form-specific conditions in fetch, invoked through UnicomClient with the form code.
     */
    private final MultilingualPredicateSpi predicateSpi;

    /**
     * 查询多语言的数据
     *
     * @param tableClass  目标表实体类对象
     * @param bizKey      数据ID
     * @param multiFields 查询字段
     * @return Map
     */
    public Map<String, Object> fetchOne(Class<?> tableClass, Long bizKey, List<HistoryFieldVO> multiFields) {
        try {
            // The projection is languageTranslation first, then the requested field columns in
            // list order, so an empty field list still selects the translation column.
            return multilingualQueryFactory.fetchOne(tableClass, entity -> {
                StringPath[] paths = new StringPath[]{};

                // 添加多语言字段
                paths = ArrayUtil.append(paths, entity.getString("languageTranslation"));

                // 添加查询字段
                for (HistoryFieldVO field : multiFields) {
                    paths = ArrayUtil.append(paths, entity.getString(field.getFieldCode()));
                }
                return paths;
            }, entity -> {
                NumberPath<Long> id = entity.getNumber("id", Long.class);
                return id.eq(bizKey);
            });
        } catch (Throwable e) {
            // Any failure is reduced to its root cause and rethrown as an unexpected
            // PhoenixException carrying only that cause's message.
            Throwable error = ExceptionUtils.getCausedBy(e);
            throw PhoenixException.unexpected(error.getMessage());
        }
    }

    /**
     * 查询多语言的数据
     *
     * @param formCode    表单编码
     * @param tableClass  目标表实体类对象
     * @param multiFields 查询字段
     * @return List
     */
    public List<Map<String, Object>> fetch(String formCode, Class<?> tableClass, List<HistoryFieldVO> multiFields) {
        return multilingualQueryFactory.fetch(tableClass, entity -> {

            // 添加主键ID
            Path<?>[] paths = new Path<?>[]{};
            // Unlike fetchOne, the id is selected here so each row can be tied back to its record,
            // as exportData does when it fills bizKey.
            paths = ArrayUtil.append(paths, entity.getNumber("id", Long.class));

            // 添加多语言字段
            paths = ArrayUtil.append(paths, entity.getString("languageTranslation"));

            // 添加查询字段
            for (HistoryFieldVO field : multiFields) {
                paths = ArrayUtil.append(paths, entity.getString(field.getFieldCode()));
            }
            return paths;
        }, entity -> {
            List<Predicate> predicates = new ArrayList<>();

            // 添加默认条件
            NumberPath<Integer> deleteFlag = entity.getNumber("deleteFlag", Integer.class);
            // Soft-deleted rows are excluded before any form-specific conditions are appended to
            // the same list.
            predicates.add(deleteFlag.eq(0));

            // 添加自定义条件
            try {
                // A form without an implementation of its own ("[UNICOM] ..." from the proxy) keeps
                // the default conditions; an implementation that fails aborts the query.
                UnicomClient.run(() -> predicateSpi.queryBuilder(entity, predicates), formCode);
            } catch (Exception e) {
                log.warn("[Multilingual] custom predicates failed: {}", e.getMessage());
                if (!CharSequenceUtil.startWith(e.getMessage(), "[UNICOM]")) {
                    throw PhoenixException.unexpected(e.getMessage());
                }
            }
            // All collected conditions are joined with AND; with only the default, this is just
            // deleteFlag = 0.
            return ExpressionUtils.allOf(predicates);
        });
    }

    /**
     * 更新多语言的数据
     *
     * @param tableClass      目标表实体类对象
     * @param multilingualVO 更新内容
     * @return sql影响行数
     */
    public long update(Class<?> tableClass, MultilingualVO multilingualVO) {
        PathBuilder<?> entity = MultilingualUtil.pathBuilder(tableClass);
        JPAUpdateClause update = jpaQueryFactory.update(entity);

        // 主键
        NumberPath<Long> id = entity.getNumber("id", Long.class);
        // The where condition is set once and stays on the clause for every per-language execution
        // below.
        update.where(id.eq(multilingualVO.getBizKey()));
        AtomicLong updateCount = new AtomicLong();

        // 按语言逐个执行更新
        Map<String, List<String>> params = updateParamBuilder(multilingualVO);
        // Each language runs its own execute on the shared clause and the counts are summed, so
        // one record updated in two languages reports 2. An empty field list runs nothing and
        // returns 0.
        params.forEach((l, v) -> {
            StringPath languageTranslation = entity.getString("languageTranslation");
            MultilingualUtil.updateClause(update, languageTranslation, l, v);
            long cnt = update.execute();
            updateCount.set(updateCount.get() + cnt);
        });
        return updateCount.get();
    }

    /**
     * Groups translations by language into a flat list of alternating underscore-case column name
     * and text. For example, itemName {en: Apple, fr: Pomme} and spec {en: Big} give en ->
     * [item_name, Apple, spec, Big] and fr -> [item_name, Pomme]. Because this is a HashMap, the
     * order in which languages are updated is unspecified.
     */
    private Map<String, List<String>> updateParamBuilder(MultilingualVO multilingualVO) {
        Map<String, List<String>> fieldParams = new HashMap<>();
        for (MultilingualFieldVO field : multilingualVO.getFields()) {
            for (Map.Entry<String, String> entry : field.getTranslate().entrySet()) {
                // 每语言的翻译内容
                List<String> fieldValues = fieldParams.get(entry.getKey());
                if (fieldValues == null) {
                    fieldValues = new ArrayList<>();
                }
                fieldValues.add(CharSequenceUtil.toUnderlineCase(field.getFieldCode()));
                fieldValues.add(entry.getValue());
                fieldParams.put(entry.getKey(), fieldValues);
            }
        }
        return fieldParams;
    }
}
