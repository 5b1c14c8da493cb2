// Stand-in for the ICEpdf 6 viewer controller (the viewer is not served by Maven Central in a
// release that fits the calls). It opens documents with the served ICEpdf core and hands them to
// the document view controller; a document that can't be opened gives an error dialog.
package org.icepdf.ri.common;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.icepdf.core.pobjects.Document;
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
        closeDocument();
        document = doc;
        documentViewController.setDocument(doc);
    }

    private void showOpenError(String name) {
        Resources.showMessageDialog(documentViewController.getViewContainer(), JOptionPane.ERROR_MESSAGE, messageBundle,
                                    "viewer.dialog.openFile.error.title", "viewer.dialog.openFile.error.msg", name);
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
