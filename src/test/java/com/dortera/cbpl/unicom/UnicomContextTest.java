package com.dortera.cbpl.unicom;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;

/**
 * The context of the unicom tests: the program as configured, plus a Dubbo domain served by an
 * in-JVM provider and the test implementations of {@link UnicomFixtures}.
 */
@SpringBootTest(properties = {
        "cbpl.unicom.invoke-mode.dubbo=" + UnicomFixtures.DUBBO_DOMAIN,
        "dubbo.scan.base-packages=com.dortera.cbpl.unicom"})
@Import({UnicomFixtures.GeneralGreeter.class, UnicomFixtures.CustomizedGreeter.class,
        UnicomFixtures.MysqlPipeline.class, UnicomFixtures.EsPipeline.class, UnicomFixtures.EchoClient.class})
abstract class UnicomContextTest {
}
