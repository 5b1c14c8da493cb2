package com.sap.components.controls.htmlViewer.protocols.sapevent;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {

    //constructs a URLConnection object for a URL
    protected URLConnection openConnection(URL url) throws IOException {
        return (new sapeventURLConnection(url));
    }


    //takes a URL and parses the file section of it
    //called by the URL constructor.
    protected void parseURL(URL url, String spec, int start, int limit) {
         // Everything after the scheme becomes the file part. The host is emptied and the port set
         // to -1, so no authority is parsed.
         String file = spec.substring(start,limit);
         setURL(url, url.getProtocol(), "",  -1 , file,  url.getRef() );
    }
}
