package com.sap.platin.wdp.protocol.http;

import com.sap.platin.base.protocol.BaseReaderI;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.util.Statics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class GuiHttpWdpClientRequest {

    private HttpURLConnection       mHttpURLConnection;

    /**
     * Request life cycle: INIT, then HAVE_WRITTEN after connecting, then HAVE_READ once the reply
     * is consumed. ERROR is sticky, and every public entry point either rethrows mLastException or
     * returns early once it is set.
     */
    private int                     mState = STATE_INIT;
  
    private InputStream             mInputStream = null;
    // Constants for the states of the client
    private static final int        STATE_INIT                 = 0;
    private static final int        STATE_HAVE_WRITTEN         = 1;
    private static final int        STATE_HAVE_READ            = 2;
    private static final int        STATE_ERROR                = 3;
    
    // Constants for the Cache-Control: xxxx, yyyyy
    private static final String     CACHE_MAX_AGE              = "max-age";
    private static final String     CACHE_NO_CACHE             = "no-cache";
    private static final String     CACHE_REVALIDATE           = "must-revalidate";
    
    private static final String     CACHE_CONTROL              = "Cache-Control";

    private Exception               mLastException;
    
    /**
     * Opens the connection to the given URL and sets the request headers.
     */
    public GuiHttpWdpClientRequest(String urlString, String httpCommand, String authorization, Hashtable <String, String> httpHeaderFields, String userAgent, String languages) {
        try {
            URL url = new URL(urlString);
            mHttpURLConnection = (HttpURLConnection) url.openConnection();
            
            // setRequestMethod throws ProtocolException for a method it does not accept; the catch
            // below turns that into STATE_ERROR.
            mHttpURLConnection.setRequestMethod(httpCommand);
            if (httpCommand.toUpperCase().equals("POST")) {
                // Only POST gets an output stream; writeBlob() asks for one only when a blob is
                // given.
                mHttpURLConnection.setDoOutput(true);
            }
            mHttpURLConnection.setDoInput(true);
            
            mHttpURLConnection.setAllowUserInteraction(true);
            mHttpURLConnection.setUseCaches(false);
            // A redirect reaches the caller as a response code instead of being followed silently;
            // see getRedirectURL().
            mHttpURLConnection.setInstanceFollowRedirects(false);

            // Header for Content-Type: "application/octet-stream"
            // If data will be send to the server we need to be sent in a special form
            setRequestHeader("User-Agent", userAgent);
            setRequestHeader("content-type", "application/octet-stream");
            setRequestHeader("accept", "*/*");
            setRequestHeader("accept-encoding", "gzip, deflate");
            if (languages != null && languages.length()>0) {
                setRequestHeader("accept-language", languages);
            }
            
            // Must stay after the accept-encoding line above, because setRequestProperty replaces
            // the earlier value. This trace flag turns compressed replies off.
            if (T.race("HTTPEO")) {
                setRequestHeader("accept-encoding", "");
            }
            if (authorization != null) {
                // The credentials are appended after "Basic " exactly as passed in; this class
                // does not encode them.
                setRequestHeader("Authorization", "Basic "+authorization);
            }
            
            // Caller-supplied headers are set last, so a field with the same name replaces the
            // defaults set above.
            if (httpHeaderFields != null) {
                Enumeration<String> headerEnum = httpHeaderFields.keys();
                while (headerEnum.hasMoreElements()) {
                    String httpHeader = (String) headerEnum.nextElement();
                    String value = httpHeaderFields.get(httpHeader);
                    setRequestHeader(httpHeader, value);
                }
            }
            
            if (T.race("HTTP")) {
                T.race("HTTP", "GuiHttpWdpClientRequest<init>: " + urlString);
                
                T.race("HTTP", "GuiHttpWdpClientRequest<init>: using proxy: " + mHttpURLConnection.usingProxy());
                T.race("HTTP", "GuiHttpWdpClientRequest<init>: http command: " + httpCommand);              
                // user info may contain a password, so it is masked
                T.race("HTTP", "GuiHttpWdpClientRequest<init>: user info: " + (url.getUserInfo() != null ? "****" : null));               
            }
            
        } catch (java.net.MalformedURLException exception) {
            handleException("GuiWdpHttpClientRequest.<init>: illegal URL  \"" + urlString + "\"", exception); 
        } catch (java.net.ProtocolException exception) {
            handleException("GuiWdpHttpClientRequest.<init>: Protocol error requesting URL \"" + urlString + "\"", exception);
        } catch (java.io.IOException exception) {
            handleException("GuiWdpHttpClientRequest.<init>: I/O error talking to: \"" + urlString + "\"", exception);            
            exception.printStackTrace();
        }
    }

    private void handleException(String text, Exception exception) {
        T.raceError(text, exception);
        mLastException = exception;
        // Set here as well as in errorOccured(), because for a malformed URL the connection is
        // null and errorOccured() changes nothing.
        mState         = STATE_ERROR;
        errorOccured();
    }

    /**
     * writes the body/content part of a HTTP request to the server
     */
    public int writeBlob(byte[] blob) throws Exception {

        // if blob is null, only the HTTP header is sent
        if (blob != null) {
            if (T.race("HTTP")) { 
                T.race("HTTP", "GuiHttpWdpClientRequest.writeBlob(): read " + blob.length + " bytes"); 
            }
        } else {
            if (T.race("HTTP")) { 
                T.race("HTTP", "GuiHttpWdpClientRequest.writeBlob(): 0 bytes"); 
            }        
        }

        if (mState == STATE_ERROR) {
            if (T.race("HTTP")) { T.race("HTTP", "GuiHttpWdpClientRequest.writeBlob(): STATE_ERROR"); }

            throw mLastException;
        }

        try {
            if (mState != STATE_INIT) {
                throw new Exception("GuiHttpWdpClientRequest: illegal state " + mState + " for writeBlob()");
            }
            // Must happen before connect(), while the state is still INIT, since
            // setRequestHeader() rejects any other state.
            if (blob != null) setRequestHeader("content-length", Integer.toString(blob.length));
            
            mHttpURLConnection.connect();

            if (T.race("HTTP")) {
                T.race("HTTP", "GuiHttpWdpClientRequest.writeBlob(): connected: " + mHttpURLConnection);
            }
            if (blob != null) {
                OutputStream outStream = mHttpURLConnection.getOutputStream();
                outStream.write(blob);
                outStream.flush();
            }
            mState = STATE_HAVE_WRITTEN;
    
        } catch (Exception e) {
            T.raceError("GuiHttpWdpClientRequest.writeBlob(): " + e);
            mLastException = e;
            errorOccured();
            throw e;
        }
                
        if (T.race("HTTP"))
            dumpHTTPHeaderFields();
                
        // Return response code
        return mHttpURLConnection.getResponseCode();
    }
 
    /**
     * Reads a binary field from a Server
     * @return byte[] containing the binary data
     */
    public byte[] readBlob() throws Exception {
        byte[] buf = null; // Buffer
        
        if (T.race("HTTP")) { T.race("HTTP", "GuiHttpWdpClientRequest.readBlob()");  }          

        if (mState == STATE_ERROR) {
            T.race("HTTP", "GuiHttpWdpClientRequest.readBlob(): STATE_ERROR");

            throw mLastException;
        }

        if (mState != STATE_HAVE_WRITTEN) {
            throw new Exception("GuiHttpWdpClientRequest: illegal state " + mState + " for readBlob()");
        }
              
        int responseCode = mHttpURLConnection.getResponseCode();
        String responseMessage = mHttpURLConnection.getResponseMessage();
        int contentLength = mHttpURLConnection.getContentLength();
        String contentType = mHttpURLConnection.getContentType();
        if (T.race("HTTP")) {
            T.race("HTTP", "GuiHttpWdpClientRequest.readBlob(): responseCode   : " + responseCode);
            T.race("HTTP", "GuiHttpWdpClientRequest.readBlob(): responseMessage: " + responseMessage);
            T.race("HTTP", "GuiHttpWdpClientRequest.readBlob(): contentLength  : " + contentLength);
            T.race("HTTP", "GuiHttpWdpClientRequest.readBlob(): contentType    : " + contentType);
        }

        // A non-200 reply drops the connection and leaves the request in ERROR, so headers can no
        // longer be read afterwards.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            if (T.race("HTTP")) {
                T.race("HTTP", "GuiHttpWdpClientRequest.readBlob(): aborted: " + responseCode +
                       ": " + responseMessage);
            }

            errorOccured();
            throw new Exception(responseCode + ": " + responseMessage);
        }

        InputStream inStream = getInputStream();
        
        // The length header gives the compressed size, so it cannot size the decompressed buffer.
        // For example, 1000 bytes on the wire may inflate to 5000, so the growing buffer is used
        // instead.
        if (inStream instanceof InflaterInputStream) {
            // Because we don't know the number of bytes in the stream
            // in the case of zipped files, we have to use the dynamic 
            // way of reading blocks of data and keeping it in buffer.
            contentLength = -1;
        }

        if (contentLength == -1) {
            // no content length available
            // Switch to dynamic reading mechanism.
            boolean ready = false;    // In this case receive is ready.
            int readBytes = 0;        // Temp value for readBytes.
            int bufSize   = 32000;    // Initial size for the buffer.
            int storedBytes = 0;      // Number of bytes stored in the buffer.

            if (T.race("HTTP")) { 
                T.race("HTTP", "   no content length available. Need dynamic socket reading " +
                               "mechanism.");
            }
            byte[] readbuf = new byte[bufSize];
            buf     = new byte[bufSize];
            
            // Run until read is ready.
            while (!ready) {
                readBytes = inStream.read(readbuf);
                // A read of 0 bytes is neither the end nor data, so the loop simply reads again.
                if (readBytes < 0)  {
                    ready = true;
                }
                if (readBytes > 0)  {
                    // More blocks received.
                    // First check the size of the buffer.
                    if ((storedBytes + readBytes) > bufSize) {
                        // Need to increase buffer size.
                        bufSize = bufSize + bufSize;
                        // Create a new buffer.
                        byte[] tempBuf = new byte[bufSize];
                        // Store data read so far.
                        System.arraycopy(buf,0,tempBuf,0,buf.length);
                        // Replace the buffer with the new buffer.
                        buf = tempBuf;
                    }
                    // Store the data that was read away in the buffer.
                    System.arraycopy(readbuf, 0, buf, storedBytes, readBytes);
                    storedBytes = storedBytes + readBytes;
                }
            }
            // The entire content has been stored in the buffer.
            // Need to copy the last data received to a buffer that
            // is equal the size of the received content.
            byte[] tempBuf = new byte[storedBytes];
            System.arraycopy(buf,0,tempBuf,0,storedBytes);
            buf = tempBuf;
        } else {
            // Read blob with information about content-length.
            if (T.race("HTTP")) {
                T.race("HTTP", "   content length available.");
            }
    
            int sumRead;
            int readBytes;
            
            buf = new byte[contentLength];
    
            // read() may return fewer bytes than asked, so the loop continues until contentLength
            // bytes are in buf. Bytes beyond that length are not read.
            for (sumRead = 0; sumRead < contentLength; sumRead += readBytes) {
                readBytes = inStream.read(buf, sumRead, contentLength - sumRead);
                
                if (readBytes < 0) {
                    throw new IOException("premature EOF in body");
                }
                if (T.race("HTTP")) { 
                    T.race("HTTP", "GuiHttpWdpClientRequest.readBlob(): got " + readBytes + " bytes");  
                    
                }

            }
        }
        
        
        if (T.race("HTTP")) { T.race("HTTP", "GuiHttpWdpClientRequest.readBlob(): read " + buf.length + " bytes"); }
        // The body is fully consumed, so the connection is released. HAVE_READ makes a second
        // readBlob() or getReader() fail with an illegal state.
        mHttpURLConnection.disconnect();
        mState = STATE_HAVE_READ;
        return buf;
    }

    /**
     * This method creates a reader for the response.
     */
    public Reader getReader() throws Exception {
        if (T.race("HTTP")) { T.race("HTTP", "GuiHttpWdpClientRequest.getReader()");  }          

        if (mState == STATE_ERROR) {
            T.race("HTTP", "GuiHttpWdpClientRequest.getReader(): STATE_ERROR");

            throw mLastException;
        }

        if (mState != STATE_HAVE_WRITTEN) {
            throw new Exception("GuiHttpWdpClientRequest: illegal state " + mState + " for getReader()");
        }
                                        
        int responseCode = mHttpURLConnection.getResponseCode();
        String responseMessage = mHttpURLConnection.getResponseMessage();
        int contentLength = mHttpURLConnection.getContentLength();
        String contentType = mHttpURLConnection.getContentType();
        if (T.race("HTTP")) {
            T.race("HTTP", "GuiHttpWdpClientRequest.getReader(): responseCode   : " + responseCode);
            T.race("HTTP", "GuiHttpWdpClientRequest.getReader(): responseMessage: " + responseMessage);
            T.race("HTTP", "GuiHttpWdpClientRequest.getReader(): contentLength  : " + contentLength);
            T.race("HTTP", "GuiHttpWdpClientRequest.getReader(): contentType    : " + contentType);
        }

        if (responseCode != HttpURLConnection.HTTP_OK) {
            if (T.race("HTTP")) {
                T.race("HTTP", "GuiHttpWdpClientRequest.getReader(): aborted: " + responseCode +
                       ": " + responseMessage);
            }

            errorOccured();
            throw new Exception(responseCode + ": " + responseMessage);
        }

        InputStream content = getInputStream();
                               
        // Return a reader for the received stream
        return new WdpReader(this, content, computeContentType(contentType), computeCharset(contentType));
        
    }

    /**
     * Returns the content type of the reply
     * @return String containing the content type
     */           
    public String getContentType() {
        String contentType = null;
        
        if (mHttpURLConnection != null) {
            contentType = mHttpURLConnection.getContentType();
        }
        return contentType;
    }                   
    
    /**
     * extracts the target location where the browser should
     * redirect to.
     */
    public String getRedirectURL() {
        // Redirects are not followed, so a 3xx reply is seen here. Call this after writeBlob() and
        // before readBlob() or getReader(). Those treat any non-200 code as an error and switch to
        // ERROR, where getReplyHeader() returns null.
        return getReplyHeader("Location");
    }
    
    /**
     * Called by reader if a read error has occured.
     * This method will close the socket properly, so the session itself
     * is not disturbed.
     */
    public void errorOccured() {
        // Does nothing when no connection was ever opened.
        if (mHttpURLConnection != null) {
            mState = STATE_ERROR;
            mHttpURLConnection.disconnect();
        }
    }
    
    /**
     * Writes the error stream of the reply to a file.
     * @return the path of the file and the content of the error stream
     */
    public String[] dumpError() {
        String retVal[] = new String [2];
        
        try {
            // The error stream carries the body of a non-200 reply; it is null when the server
            // sent none, and then both entries stay null.
            InputStream content = mHttpURLConnection.getErrorStream();
            if (content != null) {
                String contentType = mHttpURLConnection.getContentType();
                String contentEncoding = getReplyHeader("content-encoding");
                if ((contentEncoding != null) && (contentEncoding.toLowerCase().equals("gzip")))  {
                    content = new GZIPInputStream(mHttpURLConnection.getErrorStream());
                } else if ((contentEncoding != null) && (contentEncoding.toLowerCase().equals("deflate")))  {
                    content = new InflaterInputStream(mHttpURLConnection.getErrorStream());
                }
                // The dumpError flag keeps close() from touching the connection or the request
                // state.
                WdpReader tempReader = new WdpReader(this, content, true, computeContentType(contentType), computeCharset(contentType));
                retVal[0] = tempReader.getTracePath();
                retVal[1] = tempReader.dumpErrorStream();
            }
        } catch (Exception e) {
            T.raceError("GuiHttpWdpClientRequest.getReader() can't write error stream: " + e, e);
        }
        
        return retVal;
    }
    
    /**
     * Throws a previously occured exception again.
     */
    public void throwLastException() throws Exception {
        if (mState == STATE_ERROR) {
            T.race("HTTP", "GuiHttpWdpClientRequest.throwLastException(): " + mLastException);
            
            throw mLastException;
        }
    }
    
    /**
     * Sets a value for a specified request header.
     */           
    public void setRequestHeader(String name, String value) {
        // Headers set after a failure are silently dropped.
        if (mState == STATE_ERROR) return;
        
        try {
            if (mState != STATE_INIT) {
                throw new Exception("GuiHttpWdpClientRequest: illegal state " + mState + " for setRequestHeader");
            }
            mHttpURLConnection.setRequestProperty(name, value);        
    
            if (T.race("HTTP")) {
                // credentials are not written to the trace
                T.race("HTTP", "REQUEST HTTP header: key = " + name + " value = " + ("Authorization".equalsIgnoreCase(name) ? "****" : value));
            }
        } catch (Exception e) {
            T.raceError("GuiHttpWdpClientRequest.setRequestHeader: " + e);
            mLastException = e;
            errorOccured();
        }
    }

    
    /**
     * Returns a value for a specified HTTP reply header
     * @param name String containing the name of the search parameter
     */           
    public String getReplyHeader(String name) {
        String value = null;
        // In ERROR every header reads as null without tracing.
        if (mState == STATE_ERROR) return value;
       
        try {
            if ((mState != STATE_HAVE_WRITTEN) && (mState != STATE_HAVE_READ)) {
                throw new Exception("GuiHttpWdpClientRequest: illegal state " + mState + " for getReplyHeader");
            }
            value = mHttpURLConnection.getHeaderField(name);
    
            if (T.race("HTTP")) {
                T.race("HTTP", "REPLY HTTP header: key = " + name + " value = " + value);
            }
        } catch (Exception e) {
            T.raceError("GuiHttpWdpClientRequest.getReplyHeader: " + e);
            mLastException = e;
            errorOccured();
            return null;
        }
        
        return value;
    }

    /**
     * Returns the max-age value of the Cache-Control reply header, or 0 when the header is
     * missing, forbids caching, or cannot be parsed. For example, "private, max-age=60" gives 60.
     */
    public long getCacheAge() {
        long cacheControl = 0;
        String cacheControlStr = getReplyHeader(CACHE_CONTROL);
        
        // The checks are case-sensitive substring matches, and no-cache or must-revalidate
        // anywhere in the header wins over max-age.
        if (cacheControlStr == null) {
            cacheControl = 0;
        } else if (cacheControlStr.indexOf(CACHE_NO_CACHE) >= 0) {
            cacheControl = 0;
        } else if (cacheControlStr.indexOf(CACHE_REVALIDATE) >= 0) {
            cacheControl = 0;
        } else if (cacheControlStr.indexOf(CACHE_MAX_AGE) >= 0) {
            int idx = cacheControlStr.indexOf(CACHE_MAX_AGE);
            // Skips "max-age" plus one character for the "=". For example, "max-age=300, private"
            // leaves "300, private", which is then cut at the comma to "300". A space around the
            // "=" makes parsing fail, giving 0.
            int idxCtrlVal = idx + CACHE_MAX_AGE.length() + 1;
            String val = cacheControlStr.substring(idxCtrlVal);
            idx = val.indexOf(",");
            if (idx >= 0) {
                val = val.substring(0, idx);
            }
            try {
                cacheControl = Integer.parseInt(val);
            } catch (NumberFormatException ex) {
                cacheControl = 0;
            }
        }
        
        return cacheControl;
    }
    
    /**
     * Returns this httpConnection.
     */           
    public URLConnection getURLConnection() {
        return mHttpURLConnection;
    }
    
    /**
     * Has no effect.
     * @param timeout the time out for the network connection.
     */           
    public void setReadTimeout(int timeout) {
    }

    /**
     * Has no effect.
     * @param timeout the time out for the network connection.
     */           
    public void setConnectionTimeout(int timeout) {
        
    }
    
    /**
     * Closes the connection.
     */
    public void disconnect() {
        // Does not change the state, so later calls still see the previous one.
        mHttpURLConnection.disconnect();
    }            

    /**
     * Small function that dumps the HTTP header on the trace file.
     */                
    private void dumpHTTPHeaderFields() {        
        // Index 0 usually holds the status line with a null key, which is skipped. The loop ends
        // at the first index without a value. Each header goes through getReplyHeader() only so
        // that it is traced.
        String key = "";
        String value = "";
        
        // find each header-field and value
        for(int i = 0; value != null; i++) {
            key   = mHttpURLConnection.getHeaderFieldKey(i);
            value = mHttpURLConnection.getHeaderField(i);

            if (key != null) getReplyHeader(key);
        }
    }
    
    /**
     * Extracts the main part of the content-type
     */
    private String computeContentType(String contentType) {
        // Defaults to "TEXT/XML" when the reply has no content type. Only a type with parameters
        // is upper-cased: "text/html; charset=utf-8" gives "TEXT/HTML", while "text/html" is
        // returned unchanged.
        String type = "TEXT/XML";
        if (contentType != null) {
            int index = contentType.indexOf(";");
            if (index > -1) {
                type = contentType.substring(0,index).toUpperCase();
            } else {
                type = contentType;
            }
        }
        return type;
    }
    
    /**
     * Extracts the charset part of the content-type
     */
    private String computeCharset(String contentType) {
        // Takes everything after "charset=". For example, "text/xml; charset=UTF-8" gives "UTF-8";
        // without a charset, "UTF8" is used.
        String charset = "UTF8";
        if (contentType != null) {
            int index = contentType.indexOf("charset=");
            if (index > -1) {
                    charset = contentType.substring(index+8);
            }
        }
        return charset;
    }  

    /**
     * Reader for the reply content that can dump the data read
     * to a trace file, e.g. the error stream of the reply.
     */
    public class WdpReader extends InputStreamReader implements BaseReaderI {

        private GuiHttpWdpClientRequest                 mRequest = null;
        private OutputStreamWriter                      mTraceFile = null;
        private String                                  mTraceFilePath = null;
        
        // The contentType is referenced in the getContentType() method
        private String                                  mContentType = null;
        
        private boolean                                 mDumpError = false;
        
        public WdpReader (GuiHttpWdpClientRequest request, InputStream inputStream, String contentType, String charset) throws IOException {
            super(inputStream, charset);
            mRequest = request;
            mContentType = contentType;
            // The dump file name is fixed and relative to the working directory, so each new
            // reader overwrites the previous dump.
            if (T.race("HTTPDUMP")) {
                File file = new File("HTTPDump.txt");
                mTraceFilePath = file.getAbsolutePath();
                mTraceFile = new OutputStreamWriter(new FileOutputStream(file), "UTF8");
            }
        }                                                               
        
        public WdpReader (GuiHttpWdpClientRequest request, InputStream inputStream, boolean dumpError, String contentType, String charset) throws IOException {
            super(inputStream, charset);
            mRequest = request;
            mContentType = contentType;
            mDumpError = dumpError;
            
            // The file is always created, whatever the trace flags, and any earlier file of the
            // same name is overwritten. Its extension depends on the reply content type.
            String fileName = "HTTPError." + Statics.getFileTypeForContent(mContentType);
            File file = new File(fileName);
            mTraceFilePath = file.getAbsolutePath();
            mTraceFile = new OutputStreamWriter(new FileOutputStream(file), "UTF8");
        }

        /** 
         * Closes the resources currently opened.
         */
        @Override
        public void close() throws IOException {
            try {
                super.close();
                
                // Only a reader for the normal reply body owns the connection. An error-dump
                // reader leaves it and the state alone.
                if (!mDumpError) {
                    mRequest.mHttpURLConnection.disconnect();
                    mRequest.mState = STATE_HAVE_READ;
                }
                
                if (T.race("HTTPDUMP")) {
                    try {
                        if (mTraceFile != null) {
                            mTraceFile.close();
                        }
                    } catch (IOException e) {
                        T.raceError("GuiHttpWdpClientRequest.close() can't close trace file: " + e, e);
                    }                  
                }
            } catch(IOException e) {
                mRequest.errorOccured();
                throw new IOException(e.toString()); 
            }
        }

        /**
         * Reads a single character.
         * 
         * @return The character read, or -1 if the end of the stream has been reached.
         * @throws IOException
         */
        @Override
        public int read() throws IOException {
            try {
                int c = super.read();
                if (T.race("HTTPDUMP")) {
                    try {
                        if (mTraceFile != null) {
                            mTraceFile.write(c);
                        }
                    } catch (Exception e) {
                        T.raceError("GuiHttpWdpClientRequest.read() can't dump data: " + e);
                    }                  
                }
                return c;
            } catch(IOException e) {
                mRequest.errorOccured();
                throw new IOException(e.toString()); 
            }
        }

        /**
         * Reads characters into a portion of an array.
         * 
         * @param buf
         * @param offset
         * @param count
         * @return The number of characters read.
         * @throws IOException
         */
        @Override
        public int read(char[] buf, int offset, int count) throws IOException {
            try {
                int bytesRead = super.read(buf, offset, count);
                if (T.race("HTTPDUMP")) {
                    try {
                        if (mTraceFile != null) {
                            mTraceFile.write(buf, offset, bytesRead);
                        }
                    } catch (Exception e) {
                        T.raceError("GuiHttpWdpClientRequest.read() can't dump data: " + e);
                    }                  
                }
                return bytesRead;
            } catch(IOException e) {
                mRequest.errorOccured();
                throw new IOException(e.toString()); 
            }
        }

        /**
         * Stops the current read() operation.
         */        
        @Override
        public void errorOccured() throws IOException {
            if (T.race("HTTPDUMP")) {
                try {
                    if (mTraceFile != null) {
                        // Drains the rest of the reply through read(), which also copies each
                        // character into the trace file, before closing.
                        while (read() != -1) {
                            // nop
                        }
                    }
                    mTraceFile.close();
                } catch (Exception e) {
                    T.raceError("GuiHttpWdpClientRequest.errorOccured() can't dump data: " + e);
                }                  
            }
            close();
        }
        
        /**
         * Reads everything from the stream and dumps the
         * data in a file. Upon completion the stream is closed
         * There are no exceptions thrown for this operations. They
         * are logged via the trace file.
         */        
        public String dumpErrorStream() throws IOException {
            StringBuffer retVal = new StringBuffer();
            
            try {
                try {
                    if (mTraceFile != null) {
                        int c;
                        while ((c = read()) != -1) {
                            if (!T.race("HTTPDUMP")) {
                                mTraceFile.write(c);
                            }
                            retVal.append((char) c);
                        }                
                    }           
                } finally {
                    mTraceFile.close();
                }
            } catch (Exception e) {
                T.raceError("GuiHttpWdpClientRequest.dumpErrorStream() can't dump data: " + e);
            }
            
            close();
            
            return retVal.toString();
        }

        /**
         * Returns the content type of the reply
         */        
        @Override
        public String getContentType() {
            return mContentType;
        }
        
        /**
         * Writes the remaining content to the given file and returns it
         * as a String. An existing file with the same name is overwritten.
         */
        @Override
        public String dumpContent(String filename) throws IOException {
            File file = new File(filename);
            mTraceFilePath = file.getAbsolutePath();
            // Replaces any trace file opened in the constructor; the previous writer is closed
            // first.
            if (mTraceFile != null) {
                mTraceFile.close();
            }
            mTraceFile = new OutputStreamWriter(new FileOutputStream(file), "UTF8");
            
            return dumpErrorStream();
        }
        
        /**
         * Returns the path of the trace file, so it can be printed
         * by the caller in case of an error.
         */
        public String getTracePath() {
            return mTraceFilePath;
        }
        
        /**
         * Returns the URL of the request.
         */
        @Override
        public String getXMLFileName() {
            return mRequest.getURLConnection().getURL().toString();
        }
        
        /**
         * No file counter is used, always returns -1.
         */
        @Override
        public int getFileCounter() {
            return -1;
        }
        
        /**
         * No file list is used, always returns -1.
         */
        @Override
        public int getFileListLength() {
            return -1;
        } 
        
    }

    public InputStream getInputStream() throws Exception {
        if (T.race("HTTP")) { T.race("HTTP", "GuiHttpWdpClientRequest.getInputStream()");  }          

        if (mState == STATE_ERROR) {
            T.race("HTTP", "GuiHttpWdpClientRequest.getInputStream(): STATE_ERROR");

            throw mLastException;
        }

        // A request that was never written, such as a plain GET, is connected here, so writeBlob()
        // is optional before reading.
        if (mState == STATE_INIT) {
            mHttpURLConnection.connect();
            mState = STATE_HAVE_WRITTEN;
        }
        if (mState != STATE_HAVE_WRITTEN) {
            throw new Exception("GuiHttpWdpClientRequest: illegal state " + mState + " for getReader()");
        }
                                        
        int responseCode = mHttpURLConnection.getResponseCode();
        String responseMessage = mHttpURLConnection.getResponseMessage();
        if (T.race("HTTP")) {
            String contentType = mHttpURLConnection.getContentType();
            int contentLength = mHttpURLConnection.getContentLength();
            T.race("HTTP", "GuiHttpWdpClientRequest.getInputStream(): responseCode   : " + responseCode);
            T.race("HTTP", "GuiHttpWdpClientRequest.getInputStream(): responseMessage: " + responseMessage);
            T.race("HTTP", "GuiHttpWdpClientRequest.getInputStream(): contentLength  : " + contentLength);
            T.race("HTTP", "GuiHttpWdpClientRequest.getInputStream(): contentType    : " + contentType);
        }

        if (responseCode != HttpURLConnection.HTTP_OK) {
            if (T.race("HTTP")) {
                T.race("HTTP", "GuiHttpWdpClientRequest.getInputStream(): aborted: " + responseCode +
                       ": " + responseMessage);
            }

            errorOccured();
            throw new Exception(responseCode + ": " + responseMessage);
        }
        
        try {
            // The stream is opened once and cached, so readBlob() and getReader() both get the
            // same, possibly gzip-wrapped, stream.
            if (mInputStream == null) {
                mInputStream = mHttpURLConnection.getInputStream();
                // Allowed because the state is HAVE_WRITTEN at this point; in any other state
                // getReplyHeader() would fail.
                String contentEncoding = getReplyHeader("content-encoding");
                if ((contentEncoding != null) && (contentEncoding.toLowerCase().equals("gzip")))  {
                        mInputStream = new GZIPInputStream(mHttpURLConnection.getInputStream());
                } else if ((contentEncoding != null) && (contentEncoding.toLowerCase().equals("deflate")))  {
                        mInputStream = new InflaterInputStream(mHttpURLConnection.getInputStream());
                }
            }
            return mInputStream;
        } catch(IOException e) {
            errorOccured();
            throw new Exception(e.toString()); 
        }
    } 
    
    public void closeInputStream() throws IOException {
        try {
            InputStream stream = null;
            
            // Closes the connection's own input stream rather than the cached, possibly
            // gzip-wrapped one, then releases the connection.
            stream = mHttpURLConnection.getInputStream();
            stream.close(); 
            mHttpURLConnection.disconnect();
            mState = STATE_HAVE_READ;
        } catch(IOException e) {
            errorOccured();
            throw new IOException(e.toString()); 
        }
    }           
}
