package com.sap.platin.base.util;

import com.sap.platin.trace.T;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Class LanguageSlimReader reads a language text file: an XML document whose elements
 * with a "key" attribute hold the text of that key, for example
 * <pre>
 * &lt;texts&gt;
 *   &lt;text key="Delete"&gt;Delete&lt;/text&gt;
 * &lt;/texts&gt;
 * </pre>
 */
public class LanguageSlimReader
{
    private final HashMap<String, String> mKeyValues = new HashMap<String, String>();

    public LanguageSlimReader(InputStream inputStream, Locale locale)
    {
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser = factory.newSAXParser();
            parser.parse(inputStream, new DefaultHandler()
            {
                private String mKey;
                private StringBuilder mText = new StringBuilder();

                public void startElement(String uri, String localName, String qName, Attributes attributes)
                {
                    mKey = attributes.getValue("key");
                    mText.setLength(0);
                }

                public void characters(char[] ch, int start, int length)
                {
                    if (mKey != null)
                        mText.append(ch, start, length);
                }

                public void endElement(String uri, String localName, String qName)
                {
                    if (mKey != null)
                        mKeyValues.put(mKey, mText.toString());
                    mKey = null;
                }
            });
        }
        catch (Exception e)
        {
            T.raceError("LanguageSlimReader: error reading the texts for " + locale + ": " + e, e);
        }
    }

    /**
     * Returns the texts by their keys.
     */
    public HashMap<String, String> getKeyHashMap()
    {
        return mKeyValues;
    }

    /**
     * Returns the language of the locale as used in the names of the text files (the upper
     * case ISO code), or "" for the root locale.
     */
    public static String localeToSAPlang(Locale locale)
    {
        if (locale == null)
            return "";
        return locale.getLanguage().toUpperCase(Locale.ENGLISH);
    }
}
