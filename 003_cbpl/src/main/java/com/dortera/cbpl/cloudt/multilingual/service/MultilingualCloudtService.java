/*
 * Gives the multilingual module the active language by returning the locale code held by the
 * injected YstLanguageProvider.
 */
package com.dortera.cbpl.cloudt.multilingual.service;

import com.elitescloud.boot.core.yst.impl.YstLanguageProvider;
import com.dortera.cbpl.multilingual.spi.MultilingualSpi;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * 多语言服务
 *
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class MultilingualCloudtService implements MultilingualSpi {

    /**
     * Injected through the constructor that Lombok generates for final fields.
     */
    private final YstLanguageProvider languageProvider;

	@Override
	public String obtainLanguage() {
        return languageProvider.getLocaleCode();
	}
}
