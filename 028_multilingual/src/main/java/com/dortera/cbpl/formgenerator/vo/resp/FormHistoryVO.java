/*
 * Form code and version pair, filled by a Querydsl bean projection.
 */
package com.dortera.cbpl.formgenerator.vo.resp;

import lombok.Data;

/**
 * 表单的生效版本
 */
@Data
public class FormHistoryVO {

    private String formCode;

    private Integer version;
}
