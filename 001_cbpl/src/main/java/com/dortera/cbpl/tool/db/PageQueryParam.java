package com.dortera.cbpl.tool.db;

import com.dortera.yst.common.base.param.AbstractOrderQueryParam;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Paging of a list query: current page counted from 1, page size and column orders, as the yst
 * order query base holds and applies them, plus the page counted from 0.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PageQueryParam extends AbstractOrderQueryParam {
    private static final long serialVersionUID = 1L;

    /**
     * The current page counted from 0.
     */
    public int getPageNumber() {
        return Math.max(getCurrent() - 1, 0);
    }
}
