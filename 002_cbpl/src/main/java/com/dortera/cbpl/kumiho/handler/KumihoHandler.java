/*
 * Abstract base for handlers of KumihoDoc subtypes: it adds four package-private restore hooks,
 * single and batch, each taking a String, and leaves aggregate abstract.
 */
package com.dortera.cbpl.kumiho.handler;

import com.dortera.cbpl.kumiho.domain.KumihoDoc;

import java.util.List;

public abstract class KumihoHandler<T extends KumihoDoc> implements KumihoAggregate<T>{

    // 默认实现均返回 null，由子类按需覆盖
    T restoreEvent(String param) {
        return null;
    }

    T restoreOverrideEvent(String param) {
        return null;
    }

    List<T> restoreBatchEvent(String param) {
        return null;
    }

    List<T> restoreOverrideBatchEvent(String param) {
        return null;
    }

}
