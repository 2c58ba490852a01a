/*
 * Clears the multilingual cache each time a form is published.
 */
package com.dortera.cbpl.multilingual.spi.service;

import com.dortera.cbpl.formgenerator.spi.FormPublishSpi;
import com.dortera.cbpl.multilingual.cache.MultilingualCache;

import org.springframework.stereotype.Service;

@Service
public class FormPublishSpiService implements FormPublishSpi {

	@Override
	public void publish(Long formId, String formCode) {
		// Neither the form id nor the code is used, so every publish clears the same cache.
		MultilingualCache.clearCache();
	}

}
