// Stand-in for the framework's SysCode annotation (not served by any registry): marks a field that
// holds a code of a system code table (system, module).
package com.elitescloud.cloudt.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SysCode {

    String sys();

    String mod();
}
