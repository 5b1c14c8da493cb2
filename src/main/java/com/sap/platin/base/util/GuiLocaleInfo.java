package com.sap.platin.base.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Class GuiLocaleInfo lists the languages offered for the logon and converts between
 * locale strings ("en_US"), the two-letter language keys ("EN") and code pages.
 * Every language is offered with the Unicode code page 4110 (UTF-8).
 */
public class GuiLocaleInfo
{
    public static final int UNICODE_CODEPAGE = 4110;
    public static final String UNICODE_ENCODING = "UTF-8";

    private static GuiLocale[] sLocales;

    public static synchronized GuiLocale[] getLocales()
    {
        if (sLocales == null)
        {
            List<GuiLocale> list = new ArrayList<GuiLocale>();
            for (String lang : Locale.getISOLanguages())
                list.add(new GuiLocale(new Locale(lang), UNICODE_CODEPAGE, UNICODE_ENCODING));
            GuiLocale[] locales = list.toArray(new GuiLocale[list.size()]);
            Arrays.sort(locales, new Comparator<GuiLocale>()
            {
                public int compare(GuiLocale a, GuiLocale b)
                {
                    return a.toString().compareToIgnoreCase(b.toString());
                }
            });
            sLocales = locales;
        }
        return sLocales;
    }

    /**
     * Returns the entry for the language of a Java locale, or null.
     */
    public static GuiLocale getLocale(Locale locale)
    {
        if (locale == null)
            return null;
        for (GuiLocale gl : getLocales())
            if (gl.getLocale().getLanguage().equals(locale.getLanguage()))
                return gl;
        return null;
    }

    /**
     * Returns the entry of the default locale of the Java runtime (English if it is unknown).
     */
    public static GuiLocale getDefaultLocale()
    {
        GuiLocale gl = getLocale(Locale.getDefault());
        return gl != null ? gl : getLocale(Locale.ENGLISH);
    }

    /**
     * Returns the Java encoding of a code page, or null if it is not known.
     */
    public static String getJavaEncoding(int codepage)
    {
        if (codepage == UNICODE_CODEPAGE)
            return UNICODE_ENCODING;
        return null;
    }

    /**
     * Returns the two-letter language key ("EN") of a locale string ("en" or "en_US"),
     * or "" if the string names no known language.
     */
    public static String getLanguageByLocaleString(String localeString)
    {
        if (localeString == null)
            return "";
        String lang = localeString.split("[_-]")[0].toLowerCase(Locale.ENGLISH);
        if (!localeString.contains("_") && Arrays.asList(Locale.getISOLanguages()).contains(lang))
            return lang.toUpperCase(Locale.ENGLISH);
        return "";
    }

    /**
     * Returns the locale string ("en") of a two-letter language key ("EN").
     */
    public static String getLocaleStringByLanguage(String language)
    {
        return language == null ? "" : language.toLowerCase(Locale.ENGLISH);
    }

    /** The one-letter language keys; TWO_CHAR_KEYS holds their two-letter keys in this order. */
    private static final String ONE_CHAR_KEYS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdi";
    private static final String[] TWO_CHAR_KEYS = {
        "SR", "ZH", "TH", "KO", "RO", "SL", "HR", "MS", "UK", "ET",
        "AR", "HE", "CS", "DE", "EN", "FR", "EL", "HU", "IT", "JA", "DA", "PL", "ZF",
        "NL", "NO", "PT", "SK", "RU", "ES", "TR", "FI", "SV", "BG", "LT", "LV", "Z1",
        "AF", "IS", "CA", "SH", "ID" };

    /**
     * Returns the two-letter language key ("EN") of a one-letter language key ("E"), or "" if
     * the key is not a known one-letter key.
     */
    public static String getLanguageByOneCharKey(String key)
    {
        int index = (key == null || key.length() != 1) ? -1 : ONE_CHAR_KEYS.indexOf(key.charAt(0));
        return index < 0 ? "" : TWO_CHAR_KEYS[index];
    }
}
