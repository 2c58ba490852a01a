/*
 * Checks the list of log deletion strategies served for choosing how long records are kept.
 */
package com.dortera.cbpl.logging;

import org.junit.jupiter.api.Test;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class LoggingControllerTest extends LoggingTestBase {

    @Test
    void strategyListsTheDeletionStrategiesWithTheirDaysAndLabels() throws Exception {
        // Eleven entries are expected, the first with value 0 and the last with value 90, each
        // paired with its display label.
        mvc.perform(get("/logging/common/strategy"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.length()").value(11))
                .andExpect(jsonPath("$.data[0].value").value("0"))
                .andExpect(jsonPath("$.data[0].label").value("不删除"))
                .andExpect(jsonPath("$.data[10].value").value("90"))
                .andExpect(jsonPath("$.data[10].label").value("保留近90天"));
    }
}
