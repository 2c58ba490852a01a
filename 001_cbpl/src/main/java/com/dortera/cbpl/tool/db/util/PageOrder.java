/*
 * Tests a Hutool Order's sort direction; a null order or a null direction makes both checks throw
 * NullPointerException.
 */
package com.dortera.cbpl.tool.db.util;

import cn.hutool.db.sql.Direction;
import cn.hutool.db.sql.Order;

public class PageOrder {

	public static boolean isAscending(Order order) {
		return order.getDirection().equals(Direction.ASC);
	}

	public static boolean isDescending(Order order) {
		return order.getDirection().equals(Direction.DESC);
	}
}
