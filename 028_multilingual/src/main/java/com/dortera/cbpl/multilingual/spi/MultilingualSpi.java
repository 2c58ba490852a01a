/*
 * Contract for supplying a language value as a string, with no input.
 */
package com.dortera.cbpl.multilingual.spi;

public interface MultilingualSpi {
    String obtainLanguage();
}
