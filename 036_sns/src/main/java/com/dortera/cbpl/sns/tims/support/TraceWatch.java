/*
 * Keeps one trace document and one trace id per thread. init must run first, then setBizKey and
 * add fill the document, and commit stamps the id and end time, sends the document through
 * TrackService and clears both thread-locals.
 */
package com.dortera.cbpl.sns.tims.support;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.sns.tims.service.TrackService;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class TraceWatch {

    /**
     * Child threads created after init share the same document object.
     */
    private static final InheritableThreadLocal<String> TRACE_ID = new InheritableThreadLocal<>();
    private static final InheritableThreadLocal<TimsTraceDoc> TRACE_DOC = new InheritableThreadLocal<>();

    public static void init(String traceId) {
        TRACE_DOC.set(new TimsTraceDoc());
        TRACE_ID.set(traceId);
    }

    public static void setBizKey(String bizKey) {
        get().setBizKey(bizKey);
    }

    public static void add(String message) {
        get().add(message);
    }

    /**
     * Returns null before init or after commit, so setBizKey and add then throw
     * NullPointerException.
     */
    public static TimsTraceDoc get() {
        return TRACE_DOC.get();
    }

    public static void commit(String trackEvent) {
        TrackService trackService = SpringUtil.getBean(TrackService.class);
        TimsTraceDoc traceDoc = get();
        traceDoc.setTraceId(TRACE_ID.get());
        traceDoc.setEndTime(TimsTraceDoc.now());
        trackService.info(trackEvent, traceDoc);
        TRACE_DOC.remove();
        TRACE_ID.remove();
    }
}
