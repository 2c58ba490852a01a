// Stand-in for the framework's DocumentedFeignApi annotation (not served by any registry): the
// description of a Feign contract or of one of its methods.
package com.elitescloud.boot.swagger.feignapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DocumentedFeignApi {

    String description();
}
