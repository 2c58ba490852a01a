/*
 * Exercises the DB-sync toolkit on the data source named "sync": SyncReader and SyncWriter both
 * take the NamedParameterJdbcTemplate that DsUtil keeps for that name, write sync log payload rows
 * into a table, then count, page and query them back. The reader adds only the template and
 * MariaDB LIMIT/OFFSET paging; the writer builds one INSERT per row from the row map's keys. Each
 * test creates its own table, named with a UUID, before it runs and drops it afterwards, so no
 * test sees another's rows.
 */
package com.dortera.cbpl.infinity.client;

import com.dortera.cbpl.infinity.db.domain.SyncConstant;
import com.dortera.cbpl.infinity.db.log.domain.SyncCallPayload;
import com.dortera.cbpl.infinity.db.log.domain.SyncLogPayload;
import com.dortera.cbpl.infinity.db.provider.AbstractDbReader;
import com.dortera.cbpl.infinity.db.provider.InfinityDbWriter;
import com.dortera.cbpl.infinity.db.util.DsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.Data;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The DB-sync toolkit on the data source "sync" (the second MariaDB database) that the test's
 * DataSourceLoader names, with the reader and writer a module using the toolkit supplies.
 */
class DbSyncTest extends InfinityClientTestBase {

    /**
     * Must equal the name the base class's DataSourceLoader gives the second database.
     */
    static final String SYNC = "sync";

    /** The module's reader: the named data source and MariaDB paging. */
    static class SyncReader extends AbstractDbReader {

        @Override
        protected NamedParameterJdbcTemplate jdbcTemplate() {
            return DsUtil.getJdbcTemplate(SYNC);
        }

        @Override
        protected String toPagingSql(String sql, long limit, long offset) {
            // For example limit 2 and offset 2 give "... LIMIT 2 OFFSET 2", which on three rows
            // returns only the third.
            return sql + " LIMIT " + limit + " OFFSET " + offset;
        }
    }

    /** The module's writer: one insert of the column map per row. */
    static class SyncWriter implements InfinityDbWriter {

        @Override
        public long writeTable(String tableName, List<Map<String, Object>> rows, boolean rewrite) {
            NamedParameterJdbcTemplate jdbc = DsUtil.getJdbcTemplate(SYNC);
            if (rewrite) {
                // With rewrite the table is emptied first, so afterwards it holds only the rows
                // passed in.
                jdbc.getJdbcTemplate().update("DELETE FROM " + tableName);
            }
            long written = 0;
            for (Map<String, Object> row : rows) {
                // Every column becomes a named parameter bound from the same map, e.g. keys DOC_ID
                // and DOC_NO give "(DOC_ID, DOC_NO) VALUES (:DOC_ID, :DOC_NO)"; both lists come
                // from the same key set, so they share one order.
                String values = row.keySet().stream().map(column -> ":" + column).collect(Collectors.joining(", "));
                written += jdbc.update("INSERT INTO " + tableName + " (" + String.join(", ", row.keySet()) + ") VALUES (" + values + ")", row);
            }
            // The sum of the update counts, which the tests expect to equal the number of rows.
            return written;
        }
    }

    /**
     * Target bean for reader.query; the test expects it filled from the DOC_NO and INTF_MSG
     * columns.
     */
    @Data
    static class Doc {
        private String docNo;
        private String intfMsg;
    }

    private final SyncReader reader = new SyncReader();
    private final SyncWriter writer = new SyncWriter();
    private String table;

    @BeforeEach
    void logTable() {
        // Dashes are removed because they are not allowed in an unquoted MariaDB table name.
        table = "sync_log_" + UUID.randomUUID().toString().replace("-", "");
        DsUtil.getJdbcTemplate(SYNC).getJdbcTemplate().execute("CREATE TABLE " + table + " (INSTANCE_ID bigint, INTF_TYPE varchar(32), "
                + "RUN_TYPE varchar(16), INTF_MSG varchar(255), DOC_ID varchar(64), DOC_NO varchar(64))");
    }

    @AfterEach
    void dropLogTable() {
        DsUtil.getJdbcTemplate(SYNC).getJdbcTemplate().execute("DROP TABLE " + table);
    }

    private long writeDocs(int count) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // Row i gets DOC_ID "i" and DOC_NO "NO-i"; DOC_ID is varchar, so ORDER BY DOC_ID sorts
            // as text, which for 1 to 3 matches numeric order.
            rows.add(SyncLogPayload.of("ORDER", SyncConstant.AUTO, SyncConstant.END, String.valueOf(i), "NO-" + i).source());
        }
        return writer.writeTable(table, rows, false);
    }

    @Test
    void rowsOfTheNamedDatabaseAreWrittenCountedPagedAndQueried() {
        // Proves the named template reaches the second database, whose default name in the base
        // class ends in "_sync".
        assertThat(DsUtil.getJdbcTemplate(SYNC).getJdbcTemplate().queryForObject("SELECT DATABASE()", String.class)).endsWith("_sync");
        assertThat(writeDocs(3)).isEqualTo(3);

        assertThat(reader.countRows("SELECT COUNT(1) FROM " + table)).isEqualTo(1);
        // First page of size 2 of the three rows sorted by DOC_ID: NO-1 and NO-2.
        assertThat(reader.readTable("SELECT * FROM " + table + " ORDER BY DOC_ID", 2, 0))
                .extracting(row -> row.get("DOC_NO")).containsExactly("NO-1", "NO-2");
        // The :id parameter is bound from the map; only the third row matches, and its INTF_MSG is
        // the third argument given to SyncLogPayload.of.
        assertThat(reader.query("SELECT DOC_NO, INTF_MSG FROM " + table + " WHERE DOC_ID = :id", Map.of("id", "3"), Doc.class))
                .singleElement().satisfies(doc -> assertThat(doc.getIntfMsg()).isEqualTo(SyncConstant.END));
        assertThat(reader.queryToObject("SELECT DOC_NO FROM " + table + " WHERE RUN_TYPE = :run ORDER BY DOC_ID",
                Map.of("run", SyncConstant.AUTO), String.class)).containsExactly("NO-1", "NO-2", "NO-3");

        // Rewrite empties the three log rows, then one call payload row is inserted.
        assertThat(writer.writeTable(table, List.of(SyncCallPayload.of(7L, SyncConstant.INVOKE, SyncConstant.START).source()), true))
                .isEqualTo(1);
        // The call payload carries no document number, so DOC_NO reads back null, and INSTANCE_ID
        // reads back as the Long 7.
        assertThat(reader.queryForList("SELECT * FROM " + table)).singleElement()
                .satisfies(row -> assertThat(row).containsEntry("INSTANCE_ID", 7L).containsEntry("INTF_TYPE", SyncConstant.INVOKE)
                        .containsEntry("DOC_NO", null));
    }

    @Test
    void pagesEndAtTheLastRowAndAnEmptyTableCountsNothing() {
        assertThat(reader.countRows("SELECT COUNT(1) FROM " + table)).isZero();
        assertThat(reader.readTable("SELECT * FROM " + table, 2, 0)).isEmpty();

        writeDocs(3);
        // Offset 2 with limit 2 leaves only row "3"; offset 3 is past the last row and gives an
        // empty page; limit 5 over three rows returns all three.
        assertThat(reader.readTable("SELECT * FROM " + table + " ORDER BY DOC_ID", 2, 2)).extracting(row -> row.get("DOC_ID")).containsExactly("3");
        assertThat(reader.readTable("SELECT * FROM " + table + " ORDER BY DOC_ID", 2, 3)).isEmpty();
        assertThat(reader.readTable("SELECT * FROM " + table, 5, 0)).hasSize(3);
    }

    @Test
    void anUnknownDataSourceNameIsRefused() {
        // The refusal message must name the unknown data source.
        assertThatThrownBy(() -> DsUtil.getJdbcTemplate("nowhere")).isInstanceOf(IllegalArgumentException.class).hasMessageContaining("nowhere");
    }
}
