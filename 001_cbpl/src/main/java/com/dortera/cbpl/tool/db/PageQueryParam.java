package com.dortera.cbpl.tool.db;

import com.querydsl.core.types.Order;
import com.querydsl.core.types.OrderSpecifier;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.jpa.impl.JPAQuery;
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

    /**
     * Limits the query to the current page (none when size is 0 or less).
     */
    public void setPaging(JPAQuery<?> query) {
        if (size > 0) {
            query.offset((long) getPageNumber() * size).limit(size);
        }
    }

    /**
     * Adds each order item as an order by on the entity's property of that name.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void fillOrders(JPAQuery<?> query, EntityPathBase<?> entityPath) {
        if (orders == null) {
            return;
        }
        for (OrderItem item : orders) {
            if (item.getColumn() == null || item.getColumn().isBlank()) {
                continue;
            }
            query.orderBy(new OrderSpecifier(item.isAsc() ? Order.ASC : Order.DESC,
                    Expressions.comparablePath(Comparable.class, entityPath, item.getColumn())));
        }
    }
}
