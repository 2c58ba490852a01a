package com.dortera.cbpl.rosefinch;

import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;

/**
 * The program as configured (queue strategy disruptor), with the test tasks, and task RF_TEST_OK
 * given a thread pool of its own through the disruptor's per-task pool settings.
 */
@SpringBootTest(properties = {
        "cbpl.rosefinch.disruptor.task-thread-pool[0].task-code=" + RosefinchTestBase.OK_TASK,
        "cbpl.rosefinch.disruptor.task-thread-pool[0].thread-pool-name=rfOkTp",
        "cbpl.rosefinch.disruptor.task-thread-pool[0].thread-prefix=rf-ok-tp"})
@AutoConfigureMockMvc
@Import(RosefinchTestBase.Tasks.class)
abstract class DisruptorContext extends RosefinchTestBase {
}
