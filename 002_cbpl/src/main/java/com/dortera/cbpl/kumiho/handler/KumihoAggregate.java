/*
 * Contract that turns a call's parameters and result into a list.
 */
package com.dortera.cbpl.kumiho.handler;

import java.util.List;

public interface KumihoAggregate<T> {

    List<T> aggregate(Object[] params, Object result);
    
}
