/*
 * Instance wrapper that passes field lookup by name or index to BeanUtils.
 */
package com.dortera.cbpl.data.etl.util;

import com.dortera.cbpl.tool.core.bean.BeanUtils;

public class BeanFormat {

    public Object getFieldValue(Object bean, String fieldNameOrIndex) {
        return BeanUtils.getFieldValue(bean, fieldNameOrIndex);
    }
}
