/*
 * Shared string constants for the multilingual module: the default locale, two entity field names
 * used in queries, and two names tagged for import and export.
 */
package com.dortera.cbpl.multilingual.common.constant;

/**
 * Multilingual Constant
 */
public abstract class MultilingualConstant {

    public static final String DEFAULT_LOCALE = "zh_CN";

    public static final String DB_FIELD_ID = "id";

    public static final String DB_FIELD_LANGUAGE = "languageTranslation";

    public static final String RF_IMPORT = "MULTILINGUAL_IMPORT";

    public static final String RF_EXPORT = "MULTILINGUAL_EXPORT";

}
