/*
 * Each constant holds the URI of a help page, built once when the enum is initialized. The
 * two-argument constructor joins a fixed domain and path, an optional document, a release query
 * and an optional anchor, while the no-argument constructor uses the domain alone. getURI only
 * returns the prebuilt value.
 */
package com.sap.platin.base.util;

import java.net.URI;

/**
 * Locations in the online help, each providing the URI of its help page
 */
public enum SapguiHelpLocator {

    /**
     * Help for the Product SAP GUI For JAVA
     */
    Product,

    /**
     * Help for manual the Product SAP GUI For JAVA
     */
    Manual(null, null),

    /**
     * A null anchor gives the page itself, ending with the release query.
     */
    Notes("/16080807c7984a6ebd4d275cfdf9e0f9.html", null),

    /**
     * Several constants share one document and differ only in the anchor, which selects a section
     * of that page.
     */
    ConfigurationProxy("/31acb33857ef49f988ae71784af9ea06.html", "#loio31acb33857ef49f988ae71784af9ea06__proxies"),

    ConfigurationTrustLevelEditor("/31acb33857ef49f988ae71784af9ea06.html", "#loio31acb33857ef49f988ae71784af9ea06__trust_level_editor"),                   

    ConfigurationProvidingConnections("/b5d5ccc16e5b4d488ab40933256e4830.html", null),

    DesignTheme("/240814a7ec774eeca7fbd4254f2a0927.html", "#loio240814a7ec774eeca7fbd4254f2a0927__theme"),

    DesignColor("/240814a7ec774eeca7fbd4254f2a0927.html", "#loio240814a7ec774eeca7fbd4254f2a0927__colors"),

    DesignColorsInSystem("/240814a7ec774eeca7fbd4254f2a0927.html", "#loio240814a7ec774eeca7fbd4254f2a0927__colors_in_system"),

    DesignSoundSettings("/240814a7ec774eeca7fbd4254f2a0927.html", "#loio240814a7ec774eeca7fbd4254f2a0927__sound_settings"),

    DesignFonts("/240814a7ec774eeca7fbd4254f2a0927.html", "#loio240814a7ec774eeca7fbd4254f2a0927__fonts"),

    DesktopApplication("/64c57053776243888a2122cd8d6892ef.html", "#loio64c57053776243888a2122cd8d6892ef__applications"),

    DesktopMimeTypes("/64c57053776243888a2122cd8d6892ef.html", "#loio64c57053776243888a2122cd8d6892ef__mime_types"),

    DesktopPrinting("/64c57053776243888a2122cd8d6892ef.html", "#loio64c57053776243888a2122cd8d6892ef__printing"),

    OtherInputHistory("/46a979cfcef54b5ba7ece258856fdca4.html", "#loio46a979cfcef54b5ba7ece258856fdca4__input_history"),

    OtherAccessibility("/46a979cfcef54b5ba7ece258856fdca4.html", "#loio46a979cfcef54b5ba7ece258856fdca4__accessibility"),

    OtherEmbedding("/46a979cfcef54b5ba7ece258856fdca4.html", "#loio46a979cfcef54b5ba7ece258856fdca4__embedding"),

    OtherCertificates("/46a979cfcef54b5ba7ece258856fdca4.html", "#loio46a979cfcef54b5ba7ece258856fdca4__certificates"),

    WebASABAPGeneral("/fc47e854e41a41eda017c7c112bdbeaf.html", "#loiofc47e854e41a41eda017c7c112bdbeaf__general"),

    WebASABAPHtmlViewer("/fc47e854e41a41eda017c7c112bdbeaf.html", "#loiofc47e854e41a41eda017c7c112bdbeaf__HTMLViewer"),

    WebASABAPSourceEditor("/fc47e854e41a41eda017c7c112bdbeaf.html", "#loiofc47e854e41a41eda017c7c112bdbeaf__sourceeditor"),

    WebASABAPScreenPersonas("/fc47e854e41a41eda017c7c112bdbeaf.html", "#loiofc47e854e41a41eda017c7c112bdbeaf__sap_screen_personas"),

    WebASABAPScripting("/fc47e854e41a41eda017c7c112bdbeaf.html", "#loiofc47e854e41a41eda017c7c112bdbeaf__scripting"),

    WebASABAPAdditionalInformation("/fc47e854e41a41eda017c7c112bdbeaf.html", "#loiofc47e854e41a41eda017c7c112bdbeaf__additional_information"),

    LogonSystemTab("/574863406f1443b5989f37b0444ead8f.html", "#loio574863406f1443b5989f37b0444ead8f__system"),

    LogonLanguageTab("/574863406f1443b5989f37b0444ead8f.html", "#loio574863406f1443b5989f37b0444ead8f__language"),

    LogonLogonTab("/574863406f1443b5989f37b0444ead8f.html", "#loio574863406f1443b5989f37b0444ead8f__logon"),

    LogonSecurityTab("/574863406f1443b5989f37b0444ead8f.html", "#loio574863406f1443b5989f37b0444ead8f__security"),

    LogonAdvancedSettingsTab("/574863406f1443b5989f37b0444ead8f.html", "#loio574863406f1443b5989f37b0444ead8f__advanced"),

    /**
     * Same document as the logon tabs, but without an anchor, so it opens at the top of the page.
     */
    LogonNewConnection("/574863406f1443b5989f37b0444ead8f.html", null),

    ConnectionData("/f2a7a69515114ac59531dc96758a094e.html", null),

    TraceInformation("/ae9f04c5b9644e28988013f66a69ee93.html", null),

    /**
     * Shares its document with Notes, so both open the same page.
     */
    SystemRequirements("/16080807c7984a6ebd4d275cfdf9e0f9.html", null),

    ;

    /**
     * These instance fields get their values before the constructor body runs, which lets the
     * constructors read them.
     */
    private final String mUrlPart1Domain = "https://help.sap.com/docs/sap_gui_for_java";
    private final String mUrlPart2Path   = ("/e665f2b67dbd4328ab6bd9e029b84581");
    private final String mUrlQueryRelease = "version=810.12";

    /**
     * Assigned once in each constructor and never changed afterwards.
     */
    private URI mURI = null;


    /**
     * The anchor is appended after the query, so it becomes the URI fragment; URI.create throws
     * IllegalArgumentException on bad syntax, which would fail enum initialization.
     */
    private SapguiHelpLocator(final String document, final String anchor) {
        StringBuilder sb = new StringBuilder();
        sb.append(mUrlPart1Domain).append(mUrlPart2Path);
        if (document != null) {
            sb.append(document);
        }
        sb.append("?").append(mUrlQueryRelease);
        if (anchor != null) {
            sb.append(anchor);
        }
        mURI = URI.create(sb.toString());
    }

    /**
     * Used only by Product, so its URI is the bare domain with no path, document, query or anchor.
     */
    private SapguiHelpLocator() {
        StringBuilder sb = new StringBuilder();
        sb.append(mUrlPart1Domain);
        mURI = URI.create(sb.toString());
    }

    /**
     * @return the URI of the corresponding place in the help
     */
    public URI getURI() {
        // Never null, because both constructors assign it.
        return mURI;
    }
}
