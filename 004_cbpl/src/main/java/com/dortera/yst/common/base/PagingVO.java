package com.dortera.yst.common.base;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of records with the total count of all matching records: the tool's page, with a builder.
 */
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class PagingVO<T> extends com.dortera.cbpl.tool.db.PagingVO<T> {
    private static final long serialVersionUID = 1L;

    public PagingVO(long total, List<T> records) {
        super(total, records);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Not generic itself, so that build() takes the element type of the target.
     */
    public static class Builder {
        private long total;
        private List<?> records = new ArrayList<>();

        public Builder total(Long total) {
            this.total = total == null ? 0 : total;
            return this;
        }

        public Builder records(List<?> records) {
            this.records = records;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> PagingVO<T> build() {
            return new PagingVO<>(total, (List<T>) records);
        }
    }
}
