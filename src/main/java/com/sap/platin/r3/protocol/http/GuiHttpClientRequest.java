/*
 * Runs a single HTTP POST as a one-way state machine. While INIT, setRequestHeader may add
 * headers; writeBlob connects, sends the body and moves to HAVE_WRITTEN; readBlob reads the status
 * and body and moves to HAVE_READ; getReplyHeader then reads reply headers. Failures in the
 * constructor, header or write steps store the exception and switch to STATE_ERROR, after which
 * those calls do nothing or return null. readBlob rethrows the stored exception, so such errors
 * surface only when the reply is read. Each instance serves one request.
 */
package com.sap.platin.r3.protocol.http;

import com.sap.platin.base.util.GuiCompression;
import com.sap.platin.trace.T;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

////////////////////////////////////////////////////////////////////
//                     class GuiHttpClientRequest                 //
////////////////////////////////////////////////////////////////////

/**
 * A class implementing a POST request to an http server. Handles only
 * content length semantics without chunking.
 */
public class GuiHttpClientRequest
{
    /**
     * The constructor never throws. URL, protocol or connection errors put the object into STATE_ERROR, and
     * readBlob later rethrows the stored exception.
     */
    public GuiHttpClientRequest(String urlString) 
    {
	try {
            /* URL */
	    URL url = new URL(urlString);
	    // Building the connection does not open a socket; the connection is opened by connect in
	    // writeBlob.
	    mHttpURLConnection = new sun.net.www.protocol.http.HttpURLConnection(url, url.getHost(), url.getPort());

            /* METHOD */
	    mHttpURLConnection.setRequestMethod("POST");
	
            /* FLAGS */
	    mHttpURLConnection.setDoOutput(true);
	    mHttpURLConnection.setDoInput(true);
	    mHttpURLConnection.setAllowUserInteraction(true);
	    // setFollowRedirects is static, so it changes the default for every HttpURLConnection in
	    // the JVM, not just this one.
	    HttpURLConnection.setFollowRedirects(true);
	    // Caching is off, so every POST reaches the server.
	    mHttpURLConnection.setUseCaches(false);
            
            if (T.race("HTTP1")) T.race("HTTP1", "GuiHttpClientRequest<init>: " + urlString);
            if (T.race("HTTP1")) T.race("HTTP1", "GuiHttpClientRequest<init>: using proxy: " + mHttpURLConnection.usingProxy());
	    
	} catch (MalformedURLException e) {
            handleException("GuiHttpClientRequest.<init>: illegal URL " + urlString, e);
	} catch (ProtocolException e) {
            handleException("GuiHttpClientRequest.<init>: Protocol error requesting URL " + urlString, e);
	} catch (IOException e) {
            handleException("GuiHttpClientRequest.<init>: cannot connect to URL " + urlString, e);
	}
    }

    public void setRequestHeader(String name, String value) 
    {
        // Once in error, header calls are ignored and the first stored exception is kept for
        // readBlob.
        if (mState == STATE_ERROR) return;
        try {
            // Headers are accepted only before writeBlob. A later call puts the request into error
            // state.
            if (mState != STATE_INIT) throw new Exception("GuiHttpClientRequest: " + "illegal state " + mState + " for setRequestHeader");
            mHttpURLConnection.setRequestProperty(name, value);
        } catch (Exception e) {
            T.raceError("GuiHttpClientRequest.setRequestHeader: " + e);
            mLastException = e;
            mState = STATE_ERROR;
        }
    }
    
    public String getReplyHeader(String name) 
    {
        // In error state this returns null, the same value as a missing header, so callers cannot
        // tell the two apart.
        if (mState == STATE_ERROR) return null;
        try {
            // Reply headers are available only after a successful readBlob.
            if (mState != STATE_HAVE_READ) throw new Exception("GuiHttpClientRequest: illegal state " + mState
                    + " for getReplyHeader");
            String value = mHttpURLConnection.getHeaderField(name);
            if (T.race("HTTP1")) T.race("HTTP1", "GuiHttpClientRequest.getReplyHeader: '" + name + "' is '" + value);
            return value;
        } catch (Exception e) {
            T.raceError("GuiHttpClientRequest.getReplyHeader: " + e);
            mLastException = e;
            mState = STATE_ERROR;
            return null;
        }
    }

    public void writeBlob(byte[] blob) throws Exception
    {
        // A null body is sent as zero bytes.
        if (blob == null) blob = EMPTY_BLOB;
        
        // The body is decompressed only to log sizes and contents. If decompression fails, the
        // body is still sent unchanged.
        try {
            if (T.race("HTTP")) T.race("HTTP", "GuiHttpClientRequest.writeBlob: write compressed " 
                + blob.length + " bytes");
            if (T.race("HTTP")) T.race("HTTP", "GuiHttpClientRequest.writeBlob: write uncompressed " 
                + GuiCompression.uncompress(blob).length + " bytes");
            if (T.race("HTTP2")) T.race("HTTP2", "GuiHttpClientRequest.writeBlob: \nSTART BODY\n" 
                + new String(GuiCompression.uncompress(blob)) + "\nEND BODY");
        } catch (IOException ioEx ) {
            // tracing only; a body that can't be uncompressed is sent anyway
        }
        OutputStream outStream = null;
        
	// The error check comes after tracing, so a request already in error still logs its body but
	// sends nothing.
	if (mState == STATE_ERROR) {
            if (T.race("HTTP")) T.race("HTTP", "GuiHttpClientRequest.writeBlob: STATE_ERROR");
            return;
        }

	try {
	    if (mState != STATE_INIT) throw new Exception("GuiHttpClientRequest: " + "illegal state " + mState + " for writeBlob");

	    // The length header equals the body length, for example 0 for an empty create or close,
	    // because the body is sent whole, without chunking.
	    mHttpURLConnection.setRequestProperty("content-length", Integer.toString(blob.length));
	    mHttpURLConnection.setRequestProperty("content-type", "application/octet-stream");

	    // This will actually open the connection.
	    mHttpURLConnection.connect();
            if (T.race("HTTP1")) T.race("HTTP1", "GuiHttpClientRequest.writeBlob: connected: " + mHttpURLConnection);
	    // The output stream is requested only after connect and the content headers, so they go
	    // out with the request.
	    outStream = mHttpURLConnection.getOutputStream();
	    outStream.write(blob);
	    outStream.flush();
        } catch (Exception e) {
            T.raceError("GuiHttpClientRequest.readBlob: " + e);
            mLastException = e;
            mState = STATE_ERROR;
        } finally {
            try {
                // The stream is closed in every case. A close failure also puts the request into
                // error state.
                if (outStream != null) outStream.close();
            } catch (IOException ex) {
                T.raceError("GuiHttpClientRequest.readBlob: can't close stream. ", ex);
                mLastException = ex;
                mState = STATE_ERROR;
            }
        }
        // The request only advances when neither the write nor the close failed.
        if (mState != STATE_ERROR) mState = STATE_HAVE_WRITTEN;
    }


    public byte[] readBlob() throws Exception 
    {
        if (T.race("HTTP1")) T.race("HTTP1", "GuiHttpClientRequest.readBlob");

        // This rethrows the exception stored by an earlier step, so the caller sees that step's
        // failure here.
        if (mState == STATE_ERROR) {
            T.race("HTTP1", "GuiHttpClientRequest.readBlob: STATE_ERROR");
            throw mLastException;
        }
        if (mState != STATE_HAVE_WRITTEN) 
            throw new Exception("GuiHttpClientRequest: illegal state "
                                +   mState + " for readBlob");

        // Asking for the response code makes the connection read the status line and headers.
        final int responseCode = mHttpURLConnection.getResponseCode();
        final String responseMessage = mHttpURLConnection.getResponseMessage();
        final int contentLength = mHttpURLConnection.getContentLength();
        final String contentType   = mHttpURLConnection.getContentType();

        if (T.race("HTTP1")) T.race("HTTP1", "GuiHttpClientRequest.readBlob: responseCode   : " + responseCode);
        if (T.race("HTTP1")) T.race("HTTP1", "GuiHttpClientRequest.readBlob: responseMessage: " + responseMessage);
        if (T.race("HTTP1")) T.race("HTTP1", "GuiHttpClientRequest.readBlob: contentLength  : " + contentLength);
        if (T.race("HTTP1")) T.race("HTTP1", "GuiHttpClientRequest.readBlob: contentType    : " + contentType);
        // Any status other than 200 ends the request: the connection is dropped and the exception
        // text is "code: message", for example "500: Internal Server Error".
        if (responseCode != 200) {
            if (T.race("HTTP")) T.race("HTTP", "GuiHttpClientRequest.readBlob: aborted: " + responseCode + ": " + responseMessage);
            mState = STATE_ERROR;
            mHttpURLConnection.disconnect();
            throw new Exception(responseCode + ": " + responseMessage);
        }

        InputStream inStream = null;
        
        byte[] buf = null;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        
        try {
            inStream = mHttpURLConnection.getInputStream();  
            byte[] chunk = new byte[8192];
            int storedBytes = 0;  
            // With a known length, exactly that many bytes are read in pieces of at most 8192;
            // 20000 bytes are read as 8192, 8192 and 3616. A length of -1 reads until end of
            // stream. End of stream before the stated length raises "premature EOF in body".
            while (contentLength < 0 || storedBytes < contentLength) {  
                int toRead = (contentLength < 0) ? chunk.length
                                                 : Math.min(chunk.length, contentLength - storedBytes);
                int readBytes = inStream.read(chunk, 0, toRead);
                if (readBytes < 0) {
                    if (contentLength < 0) break;
                    throw new IOException("premature EOF in body");
                }
                if (T.race("HTTP1")) T.race("HTTP1", "GuiHttpClientRequest.readBlob: got " 
                                            + readBytes + " bytes");
                body.write(chunk, 0, readBytes);
                storedBytes  += readBytes;  
            } 
            buf = body.toByteArray();

            try {
                if (T.race("HTTP")) T.race("HTTP", "GuiHttpClientRequest.readBlob: read compressed " + buf.length + " bytes");
                if (T.race("HTTP")) T.race("HTTP", "GuiHttpClientRequest.readBlob: read uncompressed " 
                                           + GuiCompression.uncompress(buf).length + " bytes");
                if (T.race("HTTP2")) T.race("HTTP2", "GuiHttpClientRequest.readBlob: \nSTART BODY\n" 
                                           + new String(GuiCompression.uncompress(buf)) + "\nEND BODY");
            } catch (IOException ioEx) {
                // tracing only
            }
        } catch (IOException ex) {
            // An I/O error while reading the body is only traced. The bytes already gathered are
            // returned, the state still becomes HAVE_READ, and no exception reaches the caller.
            T.raceError("GuiHttpClientRequest.readBlob: exception occured. ", ex);
            if (buf == null) buf = body.toByteArray();
        } finally {
            // An exception from closing here is not caught and propagates out of readBlob.
            if (inStream != null) inStream.close();
        }

        // The connection is released once the whole body has been read.
        mHttpURLConnection.disconnect();

        mState = STATE_HAVE_READ;
        
        return buf;
    }

    ////////////////////////////////////////////////////////////////////
    //                     GuiHttpClientRequest private               //
    ////////////////////////////////////////////////////////////////////

    private void handleException(String text, Exception e) {
        // Shared by the constructor's catch blocks: records the exception for readBlob and makes
        // every later step a no-op.
        T.raceError(text, e);
        mLastException = e;
	mState = STATE_ERROR;
    }
    
    ////////////////////////////////////////////////////////////////////
    //                     GuiHttpClientRequest fields                //
    ////////////////////////////////////////////////////////////////////

    /*
     * The underlying HTTP connection.
     */
    private HttpURLConnection mHttpURLConnection;

    /*
     * The current state of this object. Initially 'STATE_INIT', after calling
     * writeBlob 'STATE_HAVE_WRITTEN', after calling readBlob 'STATE_HAVE_READ'.
     * 'STATE_ERROR' in case of an arbitrary error condition
     */
    private int mState = STATE_INIT;

    /**
     * States move only forward, from INIT to HAVE_WRITTEN to HAVE_READ. ERROR can be entered from
     * any state, and no method leaves it.
     */
    private static final int STATE_INIT = 0;

    private static final int STATE_HAVE_WRITTEN = 1;

    private static final int STATE_HAVE_READ = 2;

    private static final int STATE_ERROR = 3;

    /**
     * Set together with STATE_ERROR by the constructor, setRequestHeader, getReplyHeader and
     * writeBlob, and rethrown by readBlob.
     */
    private Exception mLastException;

    /**
     * One shared zero-length array stands in for a null body.
     */
    private static final byte[] EMPTY_BLOB = new byte[0];
}
