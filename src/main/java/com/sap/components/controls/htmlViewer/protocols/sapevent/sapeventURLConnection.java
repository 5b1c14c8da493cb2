package com.sap.components.controls.htmlViewer.protocols.sapevent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Connection that carries no data. The event text is taken from the URL itself through
 * getContent().
 */
class sapeventURLConnection extends URLConnection {

    sapeventURLConnection(URL url) {
        super(url);
    }

    //we don't read from this URLConnection
    public synchronized InputStream getInputStream() throws IOException {
         if (!connected) connect();
         return null;
    }

    //we do output to this URLConnection
    public synchronized OutputStream getOutputStream() throws IOException {
        if (!connected) connect();
        return new DummyOutputStream();
    }

    //establish a connection
    public synchronized void connect() throws IOException {
        connected = true;
    }

    public String getContentType() {
        return("application/external");
    }

    //output stream that does nothing
    class DummyOutputStream extends OutputStream {
        public void write(int b) throws IOException {
        }
    }

    /**
     * Get the content of the URL: everything after the protocol,
     * without the leading ":".
     */
    public Object getContent() {
        // Strips the protocol name. For example, "sapevent:abc?x=1" gives ":abc?x=1", and the
        // colon check below turns that into "abc?x=1".
        String ret = getURL().toString().substring(getURL().getProtocol().length());
        if (ret.charAt(0) == ':')
            return ret.substring(1);
        return ret;
    }
}
