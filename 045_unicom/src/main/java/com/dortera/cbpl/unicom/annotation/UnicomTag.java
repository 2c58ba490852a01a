/*
 * Runtime-retained type annotation carrying one string; subclasses inherit it from an annotated
 * superclass.
 */
package com.dortera.cbpl.unicom.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface UnicomTag {

    // Has no default, so each use must supply a value.
    String value();

}
