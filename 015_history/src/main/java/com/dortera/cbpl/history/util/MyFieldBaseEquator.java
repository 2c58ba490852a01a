/*
 * Adds nothing to FieldBaseEquator; its constructor only calls the parent's.
 */
package com.dortera.cbpl.history.util;

import com.github.dadiyang.equator.FieldBaseEquator;

/**
 * 按字段比较两个对象，取出值不同的字段
 */
public class MyFieldBaseEquator extends FieldBaseEquator {

    public MyFieldBaseEquator() {
        super();
    }
}
