package com.dortera.cbpl.tool.db;

import lombok.Data;

import java.io.Serializable;

/**
 * One sort column of a list query.
 */
@Data
public class OrderItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String column;
    private boolean asc = true;
}
