/*
 * Base for list query parameters. fillOrders and setPaging copy the page window and the column
 * orders onto a Querydsl JPAQuery, and callers run them on the query before fetching.
 */
package com.dortera.yst.common.base.param;

import com.dortera.cbpl.tool.db.OrderItem;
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
 * Paging (current page from 1, page size) and column orders of a list query.
 */
@Data
public abstract class AbstractOrderQueryParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private int current = 1;
    private int size = 10;
    private List<OrderItem> orders = new ArrayList<>();

    /**
     * Adds each order item as an order by on the entity's property of that name.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void fillOrders(JPAQuery<?> query, EntityPathBase<?> entityPath) {
        // The Lombok setter accepts null, so a null list means no orders rather than a
        // NullPointerException.
        if (orders == null) {
            return;
        }
        for (OrderItem item : orders) {
            // A missing or blank column name adds no order by; the other items still apply in list
            // order.
            if (item.getColumn() == null || item.getColumn().isBlank()) {
                continue;
            }
            query.orderBy(new OrderSpecifier(item.isAsc() ? Order.ASC : Order.DESC,
                    Expressions.comparablePath(Comparable.class, entityPath, item.getColumn())));
        }
    }

    public void setPaging(JPAQuery<?> query) {
        // Pages count from 1, and current 0 or less is treated as page 1. For example, current 3
        // and size 10 give offset 20 and limit 10. A size of 0 or less leaves the query unpaged.
        // The long cast keeps the offset product from overflowing int.
        int page = Math.max(current, 1);
        if (size > 0) {
            query.offset((long) (page - 1) * size).limit(size);
        }
    }
}
