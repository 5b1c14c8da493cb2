package com.sap.guiservices.protocols.guisaphtmlp;

import com.sap.guiservices.DPURLConnection;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * this class is the urlconnection implementation for protocol guisaphtml.<br>
 * The functionality of the parent class DPURLConnection is only adjusted for
 * obtaining html data or images from a GuiServiceI instance
 * 
 * @see java.net.URLConnection
 * @see com.sap.guiservices.DPURLConnection
 */
public class guisaphtmlpURLConnection extends DPURLConnection
{

    public guisaphtmlpURLConnection(URL pURL)
    {
        super(pURL);
    }

    /**
     * returns a stream to read all data, adjusted for protocol for html stuff
     * 
     * @return the input stream with the data (that has before been obtained)
     * @exception IOException
     *                if the stream can not be built
     *  
     */
    public synchronized InputStream getInputStream() throws IOException
    {
        T.race("HTML", "guisaphtmlpURLConnection.getInputStream()");

        // ensures that we already got data from guiservice
        // -> data is already available in mInputStream
        if (!connected)
            {
                T.race("HTML", "guisaphtml_p_URLConnection.getInputStream(): open connection by connect()");
                connect();
            }

        return super.getInputStream();
    }

    /**
     * return the mime type of the obtained data.
     * 
     * @return a String with the Type, the default type if none can be found
     *  
     */

    public String getContentType()
    {
        // Order of fallbacks: the type set by connect(), then a type set by a late connect(), then
        // a guess from the content, then MIMETypeDefault.
        if (T.race("HTML")) {
            T.race("HTML", "guisaphtmlpURLConnection.getContentType(): current MIME-TYPE="+m_mimeType);
        }
        // this is set by connect, if available and if headerfields were
        // evaluated.. if not we try other ways
        if (m_mimeType != null) {
            return m_mimeType;
        }

        // hmm, mime type from connect is null, IOW: Datprovider
        // did not give us a mime type.. or we failed connecting
        // first: Ensure that we are connected.. if not already connected
        try {
            if (!connected) {
                // A failing connect() is swallowed here. In that case connected stays false, so
                // getInputStream() below tries to connect again, and that second failure is logged
                // at the catch.
                connect();
            }
            if (T.race("HTML")) {
                T.race("HTML", "guisaphtmlURLConnection.connect(): current MIME-TYPE="+m_mimeType);
            }
        } catch (IOException ioe) {
            // our data provider can't help us, so lets do it ourself!
        }
        if (m_mimeType != null) {
            return m_mimeType;
        }
        
        //
        // ok, last resort : guess from data!
        //
        
        // since our caller dont cares if we have an inputstrem or not
        // (and it may be expensive to get it..) we have to handle this
        InputStream dataInput = null;
        try {
            dataInput = getInputStream();
            // guessContentTypeFromStream() returns null when the stream does not support
            // mark/reset or when the leading bytes are not recognised. In either case the code
            // falls through to MIMETypeDefault.
            m_mimeType = URLConnection.
                           guessContentTypeFromStream(dataInput);
        } catch (IOException ioe) {
            T.raceError("guisaphtmlpURLConnection.getContentType(): error getting url content: "+ioe, ioe);
        } finally {
            if (dataInput != null) {
                try {
                    // The stream is closed after guessing, so the sniffed bytes are not kept by
                    // this method.
                    dataInput.close();
                } catch (IOException ioe) {
                    T.raceError("guisaphtmlpURLConnection.getContentType(): error closing input stream: "+ioe, ioe);
                }
            }
        }
        if (T.race("HTML")) {
            T.race("HTML", "guisaphtmlpURLConnection.getContentType(): trying to guess from data: MIME-TYPE="+m_mimeType);
        }
        if (m_mimeType != null) {
            return m_mimeType;
        }
        if (T.race("HTML")) {
            T.race("HTML", "guisaphtmlpURLConnection.getContentType(): returning fall back: MIME-TYPE="+MIMETypeDefault);
        }
        return MIMETypeDefault;
    }

    /**
     * just connects (set the flag) and let parent do all use this method to
     * enfoce that everything is done by dp
     * 
     * @exception IOException
     *                if the parent fails to connect
     *  
     */
    public synchronized void connect() throws IOException
    {
        T.race("HTML", "guisaphtmlpURLConnection.connect()");

        // If super.connect() throws, the flag below is not set and the exception reaches the
        // caller.
        super.connect();

        T.race("HTML", "guisaphtml_p_URLConnection.connect() connected state is : " + connected);

        // allways connected, because we ask dp immediately on connect
        // -> so set flag
        connected = true;
    }

    /**
     * compute the external form adjusted for protocol for html stuff
     * 
     * @param pURL
     *            url describing the data
     * @return pURL as String, the original full path
     *  
     */
    protected String toExternalForm(URL pURL)
    {
        // URL.toString() goes through the stream handler, not this method, so this does not call
        // itself.
        return pURL.toString();
    }

}
