/*
 * Serializable field code and name pair, filled by a Querydsl bean projection.
 */
package com.dortera.cbpl.formgenerator.vo.resp;

import java.io.Serializable;

import lombok.Data;

/**
 * 表单版本的字段
 */
@Data
public class HistoryFieldVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fieldCode;

    private String fieldName;
}
