/*
 * Turns a settings URL into a modal settings dialog and a small HTML page that reports the
 * outcome. The connection opens the dialog on the encoding tab only when the URL host is
 * "encoding", and builds the page from whether the dialog returned true. getInputStream connects
 * lazily and streams the page bytes. getContent returns the page text from a static field that all
 * connections share, so it reflects the most recent connect of any instance.
 */
package com.sap.components.controls.htmlViewer.protocols.preferences;

import com.sap.components.controls.htmlViewer.settings.Settings;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownServiceException;

public class preferencesURLConnection extends URLConnection {

    private static final String HEADER    = "<html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=iso-8859-1\"></head><body text=\"#fff09e\" bgcolor=\"#003d84\"><font size=\"+2\">";
    private static final String ACCEPT    = "The settings have been <font color=\"#00ff00\">updated successfully.</font>";
    private static final String IGNORE    = "The settings were <font color=\"#ff0000\">left unchanged.</font>";
    private static final String GO_BACK   = "<br>Use <font color=\"ffffff\">Back</font> from context menu to return to previous page.";
    private static final String FOOTER    = "</font></body></html>";

    private static final String ENCODING  = "encoding";

    /**
     * Stays null until a connect completes; getInputStream returns it after connecting.
     */
    private InputStream m_inputStream;

    /**
     * Reset to "" at the start of every connect, so if the dialog throws, getContent returns "".
     */
    private static String m_lastResultPage = "";

    public preferencesURLConnection(URL url) {
        super(url);
        connected = false;
    }

    public InputStream getInputStream() throws IOException {
        if (!connected)
            connect();
        return m_inputStream;
    }

    public Object getContent() throws IOException, UnknownServiceException {
        return m_lastResultPage;
    }

    public void connect() throws IOException {

        m_lastResultPage = "";

        try {
            boolean succeeded = false;

            // The host is compared ignoring case. Any other host opens no dialog, and the page
            // reports the settings as unchanged.
            if (url.getHost().equalsIgnoreCase(ENCODING))
                succeeded = Settings.showModalSettings(Settings.Tab.ENCODING);

            if (succeeded) {
                m_lastResultPage = HEADER + ACCEPT + GO_BACK + FOOTER;
            } else {
                m_lastResultPage = HEADER + IGNORE + GO_BACK + FOOTER;
            }

            // Every page fragment is plain ASCII, so the platform charset used by getBytes gives
            // the same bytes as the charset the header declares.
            m_inputStream = new ByteArrayInputStream(m_lastResultPage.getBytes());
            connected = true;

        }
        catch (Exception x) {
            // Any failure, including one from the dialog, is rethrown as an IOException, and the
            // connection stays unconnected so a later call tries again.
            connected = false;
            throw new IOException("Error when trying to start the property editor : " + x);
        }
    }
}
