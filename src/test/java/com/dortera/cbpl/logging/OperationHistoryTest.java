/*
 * Checks that HistoryBuilder.modify compares two objects field by field and writes one line per
 * changed field carrying a @FieldLabel. A field marked not to display is left out, mapped codes
 * are shown with their labels, and times are shown in a fixed format.
 */
package com.dortera.cbpl.logging;

import com.dortera.cbpl.history.annotation.FieldLabel;
import com.dortera.cbpl.history.util.HistoryBuilder;
import com.dortera.cbpl.history.util.OperationHistoryUtils;
import com.dortera.cbpl.history.vo.save.OperationHistoryVO;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class OperationHistoryTest extends LoggingTestBase {

    @AllArgsConstructor
    static class Item {
        /**
         * This field differs between the two items, "a" against "b", yet isDisplay false keeps it
         * out of the content.
         */
        @FieldLabel(value = "备注", isDisplay = false)
        private String remark;
        @FieldLabel("名称")
        private String name;
        /**
         * The mapping string turns the codes into labels, and the old and new values are shown as
         * label followed by the code in brackets.
         */
        @FieldLabel(value = "状态", mappingString = "1:启用，0:停用")
        private Integer status;
        @FieldLabel("生效时间")
        private LocalDateTime start;
    }

    @Test
    void modifyRecordsTheLabelledDifferencesOfTheTwoObjects() {
        Item before = new Item("a", "笔", 1, LocalDateTime.of(2024, 1, 1, 8, 0));
        Item after = new Item("b", "钢笔", 0, LocalDateTime.of(2024, 2, 1, 9, 30));

        OperationHistoryVO history = HistoryBuilder.modify("item", "I-1", before, after, "127.0.0.1");

        // "2" is the operation type the builder sets for a modify.
        assertThat(history.getOperationType()).isEqualTo("2");
        assertThat(history.getModule()).isEqualTo("item");
        // Lines are joined with </br> and their order is not checked, only that the three labelled
        // differences appear.
        assertThat(history.getContent().split("</br>")).containsExactlyInAnyOrder(
                "名称 :  笔  →  钢笔",
                "状态 :  启用 (1)  →  停用 (0)",
                "生效时间 :  2024-01-01 08:00:00  →  2024-02-01 09:30:00");
        // Comparing an object with itself yields "-" in place of a diff.
        assertThat(OperationHistoryUtils.genDiffFieldsJSONString(before, before)).isEqualTo("-");
    }
}
