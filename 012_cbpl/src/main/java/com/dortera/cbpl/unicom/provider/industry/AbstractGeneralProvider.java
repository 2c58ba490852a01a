/*
 * Providers extending this class report themselves applicable exactly when the given context
 * matches Industry.GENERAL, and subclasses inherit that test.
 */
package com.dortera.cbpl.unicom.provider.industry;

import com.dortera.cbpl.unicom.context.Industry;
import com.dortera.cbpl.unicom.context.ProcContext;
import com.dortera.cbpl.unicom.provider.ContextProvider;

public abstract class AbstractGeneralProvider implements ContextProvider{

    @Override
    public boolean apply(ProcContext ctx) {
        return ctx.match(Industry.GENERAL);
    }
}
