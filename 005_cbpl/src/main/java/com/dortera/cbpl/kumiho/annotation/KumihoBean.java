/*
 * Marker annotation with no members; with no @Retention it keeps CLASS retention and is not
 * visible to reflection at runtime.
 */
package com.dortera.cbpl.kumiho.annotation;

public @interface KumihoBean {
}
