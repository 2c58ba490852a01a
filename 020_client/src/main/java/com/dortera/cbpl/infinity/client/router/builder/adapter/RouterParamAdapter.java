package com.dortera.cbpl.infinity.client.router.builder.adapter;

import com.elitescloud.boot.exception.BusinessException;
import com.dortera.cbpl.unicom.adapter.SpecifyAdapter;
import com.dortera.cbpl.unicom.adapter.UnicomAdapter;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class RouterParamAdapter implements UnicomAdapter {

    private final static Logger log = LoggerFactory.getLogger(RouterParamAdapter.class);

    private static final String ERR_TENANT_CONTEXT_CONFIG = "找不到实施方案，请联系管理员";

    @Override
    public Object filter(List<Object> providers) {
        for (Object row : providers) {
            log.debug("[PHOENIX-UNICOM] load impl className({})", row.getClass().getSimpleName());
        }
        // findAny returns any provider whose tag matches, so if several share a tag, which one is
        // used is not fixed. No match throws BusinessException.
        Object customerProvider = providers
                .stream()
                .filter(RouterParamAdapter::matchCustomize)
                .findAny()
                .orElseThrow(() -> new BusinessException(ERR_TENANT_CONTEXT_CONFIG));
        log.debug("[PHOENIX-UNICOM] context provider: {}", customerProvider.getClass().getSimpleName());
        return customerProvider;
    }

    /**
     * Matches a provider whose @UnicomTag value equals the tag bound to the current thread (set
     * with UnicomClient). A blank or unset tag matches nothing, so filter then always throws
     * instead of falling back to some default provider.
     */
    public static boolean matchCustomize(Object provider) {
        return SpecifyAdapter.matchCustomize(provider);
    }

}
