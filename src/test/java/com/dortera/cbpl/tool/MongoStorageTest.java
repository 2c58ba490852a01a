/*
 * Exercises MongoStorer and MongoQuery through MongoTemplate. Store supplies the prefix "TEST_"
 * and its enum name as code, and the tests expect ORDER documents in TEST_ORDER and NOTICE
 * documents in TEST_NOTICE. That shows the storer picks each document's collection from its type.
 * NoteDoc exposes its type and createTime through MongoDoc. BatchQuery filters one batch in
 * TEST_ORDER, and its count, find and paging results are checked for newest-first order and page
 * bounds. Nothing is cleared between tests, so each test works on a fresh random batch.
 */
package com.dortera.cbpl.tool;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.db.PagingVO;
import com.dortera.cbpl.tool.mongo.domain.MongoDoc;
import com.dortera.cbpl.tool.mongo.domain.StoreDef;
import com.dortera.cbpl.tool.mongo.repository.MongoQuery;
import com.dortera.cbpl.tool.mongo.repository.MongoStorer;

import java.time.LocalDateTime;
import java.time.temporal.TemporalAccessor;
import java.util.List;

import lombok.Data;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Mongo storage (001 tool.mongo) against the Mongo server of the stub-servers process.
 */
class MongoStorageTest extends ToolTestBase {

    @Autowired
    private MongoTemplate mongoTemplate;

    /**
     * getStoreName is not overridden here. The tests expect it to join prefix and code, so ORDER
     * gives TEST_ORDER.
     */
    enum Store implements StoreDef {
        ORDER, NOTICE;

        @Override
        public String getPrefix() {
            return "TEST_";
        }

        @Override
        public String getCode() {
            return name();
        }
    }

    @Data
    static class NoteDoc implements MongoDoc {
        private String id;
        private Store type;
        private LocalDateTime createTime;
        private String batch;
        private Object extInfo;

        /**
         * The caller chooses T. With no type set this returns null, which save rejects with
         * PhoenixException.
         */
        @Override
        @SuppressWarnings("unchecked")
        public <T extends StoreDef> T getType() {
            return (T) type;
        }

        /**
         * The newest-first order asserted below follows the createTime values returned here.
         */
        @Override
        public TemporalAccessor getTime() {
            return createTime;
        }
    }

    static class BatchQuery extends MongoQuery {
        private final String batch;

        /**
         * current is one-based. With five documents, (1, 2) returns minutes 5 and 4, and (3, 2)
         * returns minute 1.
         */
        BatchQuery(String batch, int current, int size) {
            this.batch = batch;
            setCurrent(current);
            setSize(size);
        }

        @Override
        public String getStoreName() {
            return Store.ORDER.getStoreName();
        }

        /**
         * Only the filter is supplied here. Results still come back newest first and paged, so
         * sorting and paging come from MongoQuery.
         */
        @Override
        protected Query buildQuery() {
            return Query.query(Criteria.where("batch").is(batch));
        }
    }

    /**
     * All documents fall in the same day and hour, so the minute alone decides their order.
     */
    private static NoteDoc doc(Store type, String batch, int minute) {
        NoteDoc doc = new NoteDoc();
        doc.setId(IdUtil.fastSimpleUUID());
        doc.setType(type);
        doc.setBatch(batch);
        doc.setCreateTime(LocalDateTime.of(2024, 5, 1, 10, minute));
        return doc;
    }

    /**
     * Turns the minutes into strings so each assertion can list the expected order compactly.
     */
    private List<String> minutes(List<NoteDoc> docs) {
        return docs.stream().map(d -> String.valueOf(d.getCreateTime().getMinute())).toList();
    }

    @Test
    void theStorerWritesEachDocumentIntoTheCollectionOfItsType() {
        MongoStorer storer = new MongoStorer(mongoTemplate);
        NoteDoc order = doc(Store.ORDER, IdUtil.fastSimpleUUID(), 1);
        NoteDoc notice = doc(Store.NOTICE, order.getBatch(), 2);

        storer.save(order);
        storer.save(notice);

        assertThat(mongoTemplate.findById(order.getId(), NoteDoc.class, "TEST_ORDER")).isEqualTo(order);
        assertThat(mongoTemplate.findById(notice.getId(), NoteDoc.class, "TEST_NOTICE")).isEqualTo(notice);
        assertThat(mongoTemplate.findById(notice.getId(), NoteDoc.class, "TEST_ORDER")).isNull();
        // Saving the same id again fails with DuplicateKeyException, so the storer inserts rather
        // than replaces.
        assertThatThrownBy(() -> storer.save(order)).isInstanceOf(DuplicateKeyException.class);
        // A document with no type is rejected, and so is a blank collection name passed as the
        // second argument.
        assertThatThrownBy(() -> storer.save(doc(null, "b", 3))).isInstanceOf(PhoenixException.class);
        assertThatThrownBy(() -> storer.save(order, " ")).isInstanceOf(PhoenixException.class);
    }

    @Test
    void aQueryPagesNewestFirstAndCounts() {
        MongoStorer storer = new MongoStorer(mongoTemplate);
        String batch = IdUtil.fastSimpleUUID();
        // The documents are saved out of order, so the newest-first result must come from the
        // query and not from insertion order.
        for (int minute : new int[]{3, 1, 5, 2, 4}) {
            storer.save(doc(Store.ORDER, batch, minute));
        }
        // A document in another batch at minute 9 must not be counted, so the count is 5, not 6.
        storer.save(doc(Store.ORDER, IdUtil.fastSimpleUUID(), 9));

        assertThat(new BatchQuery(batch, 1, 10).count(mongoTemplate)).isEqualTo(5);
        assertThat(minutes(new BatchQuery(batch, 1, 10).find(mongoTemplate, NoteDoc.class)))
                .containsExactly("5", "4", "3", "2", "1");
        PagingVO<NoteDoc> first = new BatchQuery(batch, 1, 2).paging(mongoTemplate, NoteDoc.class);
        assertThat(first.getTotal()).isEqualTo(5);
        assertThat(minutes(first.getRecords())).containsExactly("5", "4");
        // Page 3 of size 2 skips four records and leaves only minute 1.
        assertThat(minutes(new BatchQuery(batch, 3, 2).paging(mongoTemplate, NoteDoc.class).getRecords()))
                .containsExactly("1");
    }

    @Test
    void pagingBounds() {
        MongoStorer storer = new MongoStorer(mongoTemplate);
        String batch = IdUtil.fastSimpleUUID();
        for (int minute = 1; minute <= 3; minute++) {
            storer.save(doc(Store.ORDER, batch, minute));
        }

        // Page 4 of size 2 starts past the third record, so the total is still 3 but no records
        // come back.
        PagingVO<NoteDoc> past = new BatchQuery(batch, 4, 2).paging(mongoTemplate, NoteDoc.class);
        assertThat(past.getTotal()).isEqualTo(3);
        assertThat(past.getRecords()).isEmpty();
        // current 0 is accepted and still yields a full page of 2.
        assertThat(new BatchQuery(batch, 0, 2).paging(mongoTemplate, NoteDoc.class).getRecords()).hasSize(2);
        // Size 0 returns all 3 matching records rather than none.
        assertThat(new BatchQuery(batch, 1, 0).paging(mongoTemplate, NoteDoc.class).getRecords()).hasSize(3);
        // An unknown batch gives total 0 and an empty record list, not an error.
        PagingVO<NoteDoc> none = new BatchQuery(IdUtil.fastSimpleUUID(), 1, 2).paging(mongoTemplate, NoteDoc.class);
        assertThat(none.getTotal()).isZero();
        assertThat(none.getRecords()).isEmpty();
    }
}
