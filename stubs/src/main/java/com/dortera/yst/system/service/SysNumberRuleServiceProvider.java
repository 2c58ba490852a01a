package com.dortera.yst.system.service;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.dubbo.config.annotation.DubboService;

/**
 * Stand-in for the yst system service's Dubbo provider of {@link SysNumberRuleService}, exported in
 * this JVM (registry N/A). A number is the rule code, the runtime values, the current date and a
 * six-digit sequence that increases per rule code while this program runs, e.g.
 * {@code ASYNC_TASK20240501000001}.
 */
@DubboService(version = "${provider.service.version}")
public class SysNumberRuleServiceProvider implements SysNumberRuleService {

    private final Map<String, AtomicLong> sequences = new ConcurrentHashMap<>();

    @Override
    public String generateCode(String ruleCode, List<String> runtimeValues) {
        long next = sequences.computeIfAbsent(ruleCode, code -> new AtomicLong()).incrementAndGet();
        String values = runtimeValues == null ? "" : String.join("", runtimeValues);
        return ruleCode + values + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", next);
    }
}
