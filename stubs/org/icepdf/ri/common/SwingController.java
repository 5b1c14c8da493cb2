// Stand-in for the ICEpdf 6 viewer controller (the viewer is not served by Maven Central in a
// release that fits the calls). It opens documents with the served ICEpdf core and hands them to
// the document view controller; a document that can't be opened gives an error dialog. The core
// draws the standard fonts that a document does not embed with this machine's fonts of their kind.
package org.icepdf.ri.common;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.prefs.AbstractPreferences;

import javax.swing.JOptionPane;

import org.icepdf.core.pobjects.Document;
import org.icepdf.core.pobjects.fonts.FontManager;
import org.icepdf.core.views.DocumentViewController;
import org.icepdf.ri.common.views.DocumentViewControllerImpl;
import org.icepdf.ri.util.PropertiesManager;
import org.icepdf.ri.util.Resources;

public class SwingController {

    private final ResourceBundle messageBundle = ResourceBundle.getBundle("org.icepdf.ri.resources.MessageBundle");
    private PropertiesManager propertiesManager;
    private DocumentViewControllerImpl documentViewController = new DocumentViewControllerImpl();
    private Document document;

    public void setPropertiesManager(PropertiesManager propertiesManager) {
        this.propertiesManager = propertiesManager;
    }

    public DocumentViewController getDocumentViewController() {
        return documentViewController;
    }

    public ResourceBundle getMessageBundle() {
        return messageBundle;
    }

    public Document getDocument() {
        return document;
    }

    public void openDocument(String pathname) {
        if (pathname == null || !new File(pathname).isFile()) {
            showOpenError(pathname);
            return;
        }
        Document doc = new Document();
        try {
            doc.setFile(pathname);
        } catch (Exception e) {
            showOpenError(pathname);
            return;
        }
        setDocument(doc);
    }

    public void openDocument(URL location) {
        Document doc = new Document();
        try {
            doc.setUrl(location);
        } catch (Exception e) {
            showOpenError(String.valueOf(location));
            return;
        }
        setDocument(doc);
    }

    public void openDocument(InputStream inputStream, String description, String pathOrURL) {
        Document doc = new Document();
        try {
            doc.setInputStream(inputStream, pathOrURL);
        } catch (Exception e) {
            showOpenError(description);
            return;
        }
        setDocument(doc);
    }

    private void setDocument(Document doc) {
        standardFonts();
        closeDocument();
        document = doc;
        documentViewController.setDocument(doc);
    }

    private void showOpenError(String name) {
        Resources.showMessageDialog(documentViewController.getViewContainer(), JOptionPane.ERROR_MESSAGE, messageBundle,
                                    "viewer.dialog.openFile.error.title", "viewer.dialog.openFile.error.msg", name);
    }

    /**
     * The standard fonts (plain, bold, italic, bold italic) and the families of this machine's
     * fonts of their kind, in the order they are taken: the core's own table of substitutes names
     * font files that this machine may not have, and takes any font of the style instead.
     */
    private static final String[][][] STANDARD_FONTS = {
        { { "Helvetica", "Helvetica-Bold", "Helvetica-Oblique", "Helvetica-BoldOblique" },
          { "nimbussans", "liberationsans", "dejavusans", "freesans" } },
        { { "Times-Roman", "Times-Bold", "Times-Italic", "Times-BoldItalic" },
          { "nimbusroman", "liberationserif", "dejavuserif", "freeserif" } },
        { { "Courier", "Courier-Bold", "Courier-Oblique", "Courier-BoldOblique" },
          { "nimbusmonops", "liberationmono", "dejavusansmono", "freemono" } },
        { { "Symbol" }, { "standardsymbolsps" } },
        { { "ZapfDingbats" }, { "d050000l" } } };

    private static boolean standardFontsSet;

    /** Reads this machine's fonts into the core's font manager and adds the standard fonts to them. */
    private static synchronized void standardFonts() {
        if (standardFontsSet) {
            return;
        }
        standardFontsSet = true;
        FontManager manager = FontManager.getInstance().initialize();
        Properties fonts = manager.getFontProperties(); // name = family|decorations|path
        for (String[][] standard : STANDARD_FONTS) {
            for (int style = 0; style < standard[0].length; style++) {
                String font = font(fonts, standard[1], style);
                if (font != null) {
                    String[] entry = fonts.getProperty(font).split("\\|");
                    fonts.setProperty(standard[0][style].toLowerCase(),
                                      standard[0][0].toLowerCase() + "|" + entry[1] + "|" + entry[2]);
                }
            }
        }
        manager.setFontProperties(new AbstractPreferences(null, "") {
            protected void putSpi(String key, String value) { fonts.setProperty(key, value); }
            protected String getSpi(String key) { return fonts.getProperty(key); }
            protected void removeSpi(String key) { fonts.remove(key); }
            protected void removeNodeSpi() { }
            protected String[] keysSpi() { return fonts.stringPropertyNames().toArray(new String[0]); }
            protected String[] childrenNamesSpi() { return new String[0]; }
            protected AbstractPreferences childSpi(String name) { return null; }
            protected void syncSpi() { }
            protected void flushSpi() { }
        });
    }

    /**
     * The name of the font of the first family that has one of the style (0 plain, 1 bold, 2
     * italic, 3 bold italic), the shortest name where there are several.
     */
    private static String font(Properties fonts, String[] families, int style) {
        for (String family : families) {
            String found = null;
            for (String name : fonts.stringPropertyNames()) {
                int fontStyle = (name.contains("bold") ? 1 : 0) + (name.contains("italic") || name.contains("oblique") ? 2 : 0);
                if (fonts.getProperty(name).startsWith(family + "|") && fontStyle == style
                    && (found == null || name.length() < found.length())) {
                    found = name;
                }
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void closeDocument() {
        if (document != null) {
            documentViewController.setDocument(null);
            document.dispose();
            document = null;
        }
    }

    public void dispose() {
        closeDocument();
        documentViewController = null;
    }
}
