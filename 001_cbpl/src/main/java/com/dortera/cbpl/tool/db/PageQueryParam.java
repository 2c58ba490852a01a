package com.dortera.cbpl.tool.db;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Paging of a list query: current page counted from 1, page size and column orders.
 */
@Data
public class PageQueryParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private int current = 1;
    private int size = 10;
    private List<OrderItem> orders = new ArrayList<>();

    /**
     * The current page counted from 0.
     */
    public int getPageNumber() {
        return Math.max(current - 1, 0);
    }
}
