/*
 * filter first asks UnicomAdapterUtil.matchCustomize. Only when that finds nothing does orElseGet
 * search for the first provider whose UnicomTag equals the general tag, and then fall back to the
 * first provider.
 */
package com.dortera.cbpl.unicom.adapter;

import com.dortera.cbpl.unicom.annotation.UnicomTag;
import com.dortera.cbpl.unicom.domain.InvokeTag;
import com.dortera.cbpl.unicom.util.UnicomAdapterUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 默认适配器：按 @UnicomTag 选择实现
 * 定制化实现（CUSTOMIZED）优先，其次通用实现（GENERAL），都没有时取第一个实现
 */
@Component
public class DefaultUnicomAdapter implements UnicomAdapter {

    private static final Logger logger = LoggerFactory.getLogger(DefaultUnicomAdapter.class);

    @Override
    public Object filter(List<Object> providers) {
        Object provider = UnicomAdapterUtil.matchCustomize(providers)
                .orElseGet(() -> providers.stream()
                        .filter(row -> {
                            // Reads the annotation from the provider's runtime class; a provider
                            // with no UnicomTag never counts as general.
                            UnicomTag tag = row.getClass().getAnnotation(UnicomTag.class);
                            return tag != null && InvokeTag.TAG_GENERAL.equals(tag.value());
                        })
                        .findFirst()
                        .orElse(providers.get(0)));
        // The chosen provider's simple class name is logged at debug level.
        logger.debug("[UNICOM] default adapter provider: {}", provider.getClass().getSimpleName());
        return provider;
    }
}
