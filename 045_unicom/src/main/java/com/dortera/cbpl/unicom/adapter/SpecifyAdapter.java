/*
 * Chooses the provider whose UnicomTag equals the tag held by UnicomSession for the current
 * thread, checking the providers in list order. When none matches, it throws a RuntimeException
 * that names the tag.
 */
package com.dortera.cbpl.unicom.adapter;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.unicom.adapter.domain.UnicomSession;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 指定适配器：选择 @UnicomTag 与当前线程标签相同的实现
 * 标签通过 {@link com.dortera.cbpl.unicom.util.UnicomClient} 设置
 */
@Component
public class SpecifyAdapter implements UnicomAdapter {

    private static final Logger logger = LoggerFactory.getLogger(SpecifyAdapter.class);

    @Override
    public Object filter(List<Object> providers) {
        // Every candidate's class is logged at debug level before matching.
        for (Object row : providers) {
            logger.debug("[UNICOM] load impl className({})", row.getClass().getSimpleName());
        }
        // The first match wins, so of two providers with the same tag the earlier one is returned;
        // an empty list or a blank thread tag always ends in the exception.
        return providers.stream()
                .filter(SpecifyAdapter::matchCustomize)
                .findFirst()
                .orElseThrow(() -> new RuntimeException("[UNICOM] 标签(" + UnicomSession.getCurrentUnicomTag() + ")：未找到对应的实现类"));
    }

    /**
     * 实现类的 @UnicomTag 与当前线程标签相同；未设置标签或实现类无标签时不匹配
     */
    public static boolean matchCustomize(Object provider) {
        // The thread tag is read again for each provider checked.
        String unicomTag = UnicomSession.getCurrentUnicomTag();
        if (StrUtil.isBlank(unicomTag)) {
            return false;
        }
        UnicomTag annotation = provider.getClass().getAnnotation(UnicomTag.class);
        // The comparison is exact and case-sensitive: the tag A does not match a provider tagged
        // a.
        return annotation != null && unicomTag.equals(annotation.value());
    }
}
