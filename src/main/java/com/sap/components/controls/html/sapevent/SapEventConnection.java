/*
 * A URLConnection for event URLs that moves no data; instead, on connect it hands the URL as an
 * action to browser controls registered in Handler.postDataHandlers. connect first asks each
 * handler for POST info that matches the full URL and stores any form data found on that handler.
 * It then picks which browsers get the event, by instance number or by busy state, and delivers
 * the post data and the action to them on the Swing event thread. Only when no browser was picked
 * does it retry the handlers as GET handlers with the query stripped. The streams are empty, and
 * getContent yields the URL text after its protocol.
 */
package com.sap.components.controls.html.sapevent;

import com.sap.components.controls.html.GetDataHandlerInfo;
import com.sap.components.controls.html.PostDataHandlerInfo;
import com.sap.components.controls.html.SapBrowserPostDataHandler;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.swing.SwingUtilities;

class SapEventConnection extends URLConnection {
    SapEventConnection(final URL url) {
        super(url);
    }

    @Override
    public synchronized InputStream getInputStream() throws IOException {
        // Opening a stream connects first, and that is what dispatches the event; the returned
        // stream is always empty.
        if (!connected) {
            connect();
        }
        return new DummyInputStream();
    }

    private OutputStream mm = null;

    @Override
    public synchronized OutputStream getOutputStream() throws IOException {
        if (!connected) {
            connect();
        }
        // A fresh sink replaces the previous one on every call, and bytes written to it are
        // discarded.
        mm = new DummyOutputStream();
        return mm;
    }

    @Override
    public String getContentType() {
        final String result = "application/external";
        return result;
    }

    @Override
    public void setDoOutput(final boolean dooutput) {
        super.setDoOutput(dooutput);
    }

    @Override
    public boolean getDoOutput() {
        return super.getDoOutput();
    }

    @Override
    public Object getContent() {
        // the URL without its protocol and the following ':'
        final String ret = getURL().toString().substring(getURL().getProtocol().length());
        if (ret.charAt(0) == ':') {
            return ret.substring(1);
        }
        return ret;

    }

    @Override
    public synchronized void connect() throws IOException {
        // The connection is marked connected before any dispatch, so the stream getters trigger
        // the handler run only once.
        connected = true;
        // if sapevent connection then send postdata
        if (Handler.postDataHandlers != null) {
            final String inAction = getURL().toString();
            boolean actionProcessed = false;
            for (final Map.Entry<String, SapBrowserPostDataHandler> item : Handler.postDataHandlers.entrySet()) {
                final SapBrowserPostDataHandler handler = item.getValue();
                String currentAction = inAction;
                if (handler != null) {
                    // The handler is asked with the full URL, query included. When it matches, its
                    // form data and frame name are stored on the handler even if no browser is
                    // attached.
                    final PostDataHandlerInfo pdhi = handler.getPostDataHandlerInfo(currentAction);
                    String thePostData = "";
                    String theFrameName = "";
                    if (pdhi != null) {
                        thePostData = pdhi.getFormData();
                        theFrameName = pdhi.getFrameName();
                        handler.setPOSTData(thePostData, theFrameName);
                    } // if pdhi
                    if (handler.getBrowser() != null) {
                        boolean processEvent = false;
                        // When the parameter is present, only the handler whose map key equals the
                        // rest of the URL takes the event. For example,
                        // "x?a=1&sap-gui-instance-number=2" goes to key "2" with action "x?a=1".
                        // Without the parameter, every handler whose browser is busy takes it. A
                        // match at position 0 does not count.
                        final int index = currentAction.indexOf("sap-gui-instance-number=");
                        if (index > 0) {
                            T.race("HTML", "Preparing data for '" + item.getKey() + "'\t\t oldAction:" + currentAction);
                            final String instanceNumber = currentAction.substring(index + "sap-gui-instance-number=".length());
                            processEvent = item.getKey().equals(instanceNumber);
                            // strip the instance number parameter and its separator from the action
                            currentAction = currentAction.substring(0, index - 1);
                            T.race("HTML", (processEvent ? "Sending" : "Ignoring") + " data for '" + item.getKey()
                                    + "'\t\t newAction:" + currentAction);
                        } else {
                            processEvent = handler.getBrowser().isBusy();
                            T.race("HTML", "sending data for '" + item.getKey() + "'\t\tprocess:" + processEvent);
                        }
                        if (processEvent) {
                            actionProcessed = true;
                            // Final copies let the Runnable send this iteration's values.
                            // thePostData is "" when no POST info matched, and it is null when the
                            // form produced no pairs.
                            final String finalPostData = thePostData;
                            final String finalFrameName = theFrameName;
                            final String finalAction = currentAction;
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    try {
                                        // The 100 ms pause runs on the event dispatch thread
                                        // before the browser gets the data and then the event. An
                                        // interrupt only cuts the wait short.
                                        Thread.sleep(100);
                                    } catch (final InterruptedException e) { // NO-OP
                                    }
                                    handler.getBrowser().fillPostDataForSapEvent(null, finalPostData);
                                    handler.getBrowser().fireSapeventEvent(finalAction, finalFrameName);
                                }
                            });
                        }
                    }
                }
            } // end for loop over post handlers
            // The GET probe runs only when no browser took the event above. Here every handler
            // with matching GET info fires, not just one.
            if (!actionProcessed) {
                // Let's try to probe the GET-handlers, using the action without its query
                String currentAction = inAction;
                // q > 0 cuts at the first '?', so "act?x=1" is probed as "act". A URL that begins
                // with '?' is probed whole.
                final int q = currentAction.indexOf('?');
                if (q > 0) {
                    currentAction = currentAction.substring(0, q);
                }
                for (final Map.Entry<String, SapBrowserPostDataHandler> item : Handler.postDataHandlers.entrySet()) {
                    final SapBrowserPostDataHandler handler = item.getValue();
                    if (handler != null) {
                        final GetDataHandlerInfo pdhi = handler.getGetDataHandlerInfo(currentAction);
                        if (pdhi != null) {
                            if (handler.getBrowser() != null) {
                                final String theFrameName = pdhi.getFrameName();//
                                final String thePostData = "";
                                // Set empty post data
                                handler.setPOSTData(thePostData, theFrameName);
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        try {
                                            Thread.sleep(100);
                                        } catch (final InterruptedException e) { // NO-OP
                                        }
                                        handler.getBrowser().fillPostDataForSapEvent(null, thePostData);
                                        // The event carries the full original URL, query included,
                                        // not the stripped form used for the lookup.
                                        handler.getBrowser().fireSapeventEvent(inAction, theFrameName);
                                    }
                                });
                            }
                        } // if pdhi
                    }
                } // end for loop over post handlers
            } // end of GET processing 
        }
    } // connect

    /**
     * Accepts and discards all output. The array writes reach the no-op single-byte write through
     * OutputStream's default per-byte loop.
     */
    class DummyOutputStream extends OutputStream {
        @Override
        public void write(final byte[] b) throws IOException {
            write(b, 0, b.length);
        }

        @Override
        public void write(final byte[] b, final int off, final int len) throws IOException {

            super.write(b, off, len);
        }

        @Override
        public void write(final int b) throws IOException {
            // Intentionally no-op
        }

    }

    /**
     * An empty stream: available reports 0, and read returns -1 at once.
     */
    class DummyInputStream extends InputStream {

        @Override
        public int available() throws IOException {
            return 0;
        }

        @Override
        public int read() throws IOException {
            // always at end of stream
            return -1;
        }

    }
}
