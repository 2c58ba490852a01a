/*
 * A serializable value and label pair, made with EnumValues.of(value, label) or the no-arg
 * constructor and setters.
 */
package com.dortera.cbpl.common.base;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 枚举选项：值与显示名称
 */
@Data
@NoArgsConstructor
@AllArgsConstructor(staticName = "of")
public class EnumValues implements Serializable {

    private static final long serialVersionUID = 1L;

    private String value;

    private String label;
}
