package com.dortera.yst.common.base;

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
