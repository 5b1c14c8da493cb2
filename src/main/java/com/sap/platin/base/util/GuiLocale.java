package com.sap.platin.base.util;

import java.util.Locale;

/**
 * Class GuiLocale is a language offered for the logon: the Java locale with the code page
 * and Java encoding used with it.
 */
public class GuiLocale
{
    private final Locale mLocale;
    private final int mCodepage;
    private final String mEncoding;

    public GuiLocale(Locale locale, int codepage, String encoding)
    {
        mLocale = locale;
        mCodepage = codepage;
        mEncoding = encoding;
    }

    public Locale getLocale()
    {
        return mLocale;
    }

    public int getCodepage()
    {
        return mCodepage;
    }

    public String getEncoding()
    {
        return mEncoding;
    }

    public String toString()
    {
        return mLocale.getDisplayName();
    }
}
