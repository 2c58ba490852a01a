// Stand-in for the framework's YstLanguageProvider (not served by any registry): the language of
// the current request (its Accept-Language, as Spring MVC resolved it), else the JVM's, as a locale
// code such as zh_CN.
package com.elitescloud.boot.core.yst.impl;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

@Component
public class YstLanguageProvider {

    public String getLocaleCode() {
        return LocaleContextHolder.getLocale().toString();
    }
}
