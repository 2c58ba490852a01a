/*
 * Contract for providers that decide, per process context, whether they apply.
 */
package com.dortera.cbpl.unicom.provider;

import com.dortera.cbpl.unicom.context.ProcContext;

public interface ContextProvider {

    boolean apply(ProcContext procContext);
}
