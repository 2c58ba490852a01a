// Stand-in for the framework's SpringContextHolder (not served by any registry): tells whether the
// application context has finished starting (its refresh is done).
package com.elitescloud.boot;

import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

@Component
public class SpringContextHolder implements ApplicationListener<ContextRefreshedEvent> {

    private static volatile boolean initialized;

    public static boolean initialized() {
        return initialized;
    }

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        initialized = true;
    }
}
