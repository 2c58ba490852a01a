package com.dortera.cbpl.tool.db;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of records with the total count of all matching records.
 */
@Data
@NoArgsConstructor
public class PagingVO<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private long total;
    private List<T> records = new ArrayList<>();

    public PagingVO(long total, List<T> records) {
        this.total = total;
        this.records = records;
    }
}
