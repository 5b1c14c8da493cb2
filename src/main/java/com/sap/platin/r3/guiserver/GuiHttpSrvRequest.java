package com.sap.platin.r3.guiserver;

import com.sap.platin.base.util.GuiCompression;
import com.sap.platin.trace.T;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.PushbackInputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Class for representation of an incoming HTTP request of a client.
 * The HTTP request is written by the client onto a newly opened socket, one request per
 * connection (HTTP 1.0).
 */
public class GuiHttpSrvRequest {
  private static SimpleDateFormat mRequestDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
  private String mRequestUri;
  private String mRequestMethod;
  private int mRequestContentLength;
  Hashtable mRequestHeaderFields, mReplyHeaderFields;
  
  Socket mSocket;
  private PushbackInputStream mInputStream;
  private Date mRequestDate;
  private int mState = STATE_INIT;
  
  /* states in processing an incoming request */
  private final static int STATE_INIT = 0;
  private final static int STATE_HAVE_READ_HEADER = 1;
  private final static int STATE_HAVE_READ_BODY = 2;
  private final static int STATE_HAVE_WRITTEN_HEADER = 3;
  private final static int STATE_HAVE_WRITTEN_BODY = 4;
  
  final private static byte[] EMPTY_BLOB = new byte[0];
  
  /**
   * Constructor.
   * 
   * @param socket socket to read HTTP request from and eventually to write reply to.
   */
  public GuiHttpSrvRequest(Socket socket) {
    if(T.race("HTTP1")) { T.race("HTTP1", "GuiHttpSrvRequest<init>: incoming call for socket " + socket); }
    mRequestHeaderFields = new Hashtable();
    mReplyHeaderFields   = new Hashtable();
    mSocket = socket;
    mRequestDate=new Date();
  }
  
  /** Returns the HTTP method of the request.
   */
  public String getRequestMethod() throws Exception {
    if(T.race("HTTP1")) { T.race("HTTP1", "GuiHttpSrvRequest.getRequestMethod"); }
    if(mState == STATE_INIT) { readHeader(); }
    if(mState < STATE_HAVE_READ_HEADER)
      { throw new Exception("GuiHttpSrvRequest: illegal state " + mState + " for getRequestMethod"); }
    return mRequestMethod;
  }
  
  /** Returns the Request-URI of the request (e.g. "&#47;usr&#47;local&#47;xyz.html").
   */
  public String getRequestUri() throws Exception {
    if(T.race("HTTP1")) { T.race("HTTP1", "GuiHttpSrvRequest.getRequestUri"); }
    if(mState == STATE_INIT) { readHeader(); }
    if(mState < STATE_HAVE_READ_HEADER)
      { throw new Exception("GuiHttpSrvRequest: illegal state " + mState + " for getRequestUri"); }
    return mRequestUri;
  }
  
  /** Returns the request body in the form of a byte blob.
   */
  public byte[] readBlob() throws Exception {
    if(T.race("HTTP1")) { T.race("HTTP1", "GuiHttpSrvRequest.readBlob"); }
    if(mState == STATE_INIT) { readHeader(); }
    if(mState != STATE_HAVE_READ_HEADER)
      { throw new Exception("GuiHttpSrvRequest: illegal state " + mState + " for readBlob"); }
    return readBody();
  }
  
  /** Writes the specified byte blob into the reply body which is sent to the client.
   */
  public void writeBlob(byte[] blob) throws Exception {
    if(T.race("HTTP1")) { T.race("HTTP1", "GuiHttpSrvRequest.writeBlob"); }
    if(mState != STATE_HAVE_READ_BODY)
      { throw new Exception("GuiHttpSrvRequest: illegal state " + mState + " for writeBlob"); }
    if(blob == null) { blob = EMPTY_BLOB; }
    writeHeader(blob.length,"application/octet-stream");
    writeBody(blob);
  }
  
  /** Writes the specified string into the reply body which is sent to the client.
   */
  public void writeText(String text) throws Exception {
    if(T.race("HTTP1")) { T.race("HTTP1", "GuiHttpSrvRequest.writeText"); }
    if(mState != STATE_HAVE_READ_BODY)
      { throw new Exception("GuiHttpSrvRequest: illegal state " + mState + " for writeText"); }
    if(text == null) { text = ""; }
    writeHeader(text.length(),"text/plain");
    writeBody(text.getBytes("ASCII"));
  }
  
  /** Writes HTML code describing the specified error situation in the reply body which
   * is sent to the client.
   */
  public void writeError(int errCode, String errMsg) {
    if(T.race("HTTP")) { T.race("HTTP", "GuiHttpSrvRequest.writeError(" + errCode + ", " + errMsg + ")"); }
    try {
      if(mState<STATE_HAVE_WRITTEN_HEADER){  //only if no writing started
        PrintWriter outWriter = new PrintWriter (mSocket.getOutputStream());
        outWriter.write("HTTP/1.0 " + errCode + " " + errMsg + "\r\n");
        String body = "<HTML><BODY><H3>HTTP Error " + errCode + ": " + errMsg + "</H3></BODY></HTML>\r\n";
        
        outWriter.print("Content-Type: text/html\r\n");
        outWriter.print("Content-Length: " + body.length() + "\r\n");
        outWriter.write("\r\n");
        outWriter.write(body);
        outWriter.flush();
      }else{
        if(T.race("HTTP")) { T.race("HTTP", "GuiHttpSrvRequest.writeError: cannot write in state " + mState); }
      }  
      mSocket.close(); // close connection
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  /** Returns a named HTTP request header field (e.g. "User-Agent")
   */
  public String getRequestHeader (String headerFieldName) {
    // This sever gets all the headers in lower case
    headerFieldName=headerFieldName.toLowerCase(); 
    return (String)mRequestHeaderFields.get(headerFieldName);
  }
  
  /** Sets a named HTTP reply header field (e.g. "Cache-Control" or "Content-Type")
   */
  public void setReplyHeader (String headerFieldName, String value) {
    mReplyHeaderFields.put(headerFieldName, value);
  }
  
  /**
   * Reads the header of the incoming request from the socket.
   */
  private void readHeader () throws Exception {
    int headerLength = 0;
    if(T.race("HTTP1")) { T.race("HTTP1", "GuiHttpSrvRequest.readHeader"); }
    byte[] buf = new byte[1024];
    mInputStream = new PushbackInputStream(mSocket.getInputStream(),1024);
    int storedBytes=0;
    while (storedBytes<buf.length && headerLength==0) {
      int readBytes = mInputStream.read(buf,storedBytes,buf.length-storedBytes);
      if (T.race("HTTP1")) {
        T.race("HTTP1", "GuiHttpSrvRequest.readHeader: got " + readBytes + " bytes");
      }
      if (readBytes<0) {
        throw new Exception("GuiHttpSrvRequest: premature EOF in header");
      }
      storedBytes += readBytes;
      // look for obligatory \r\n\r\n
      for (int i=0; i<storedBytes-3; i++) {
        if (buf[i]=='\r' && buf[i+1]=='\n' && buf[i+2]=='\r' && buf[i+3]=='\n') {
          headerLength = i+4;
          if (T.race("HTTP1")) {
            T.race("HTTP1", "GuiHttpSrvRequest.readHeader: headerLength is " + headerLength + " bytes");
          }
          if (storedBytes>headerLength) {
            // push back excessively read bytes
            mInputStream.unread(buf,headerLength,storedBytes-headerLength);
            if (T.race("HTTP1")) {
              T.race("HTTP1", "GuiHttpSrvRequest.readHeader: pushed back " + (storedBytes-headerLength) + " bytes");
            }
          }
          break;
        }
      }
    }
    mState = STATE_HAVE_READ_HEADER;
    if (headerLength==0) {
      throw new Exception("GuiHttpSrvRequest: invalid header");
    }
    // now buf[0..headerLength-1] contains the entire header
    parseHeader(buf,headerLength); 
  }
  
  /**
   * Parses the header of the incoming request.
   */
  private void parseHeader (byte[] buf, int headerLength) throws Exception {
    if (T.race("HTTP1")) {
      T.race("HTTP1", "GuiHttpSrvRequest.parseHeader");
    }
    String header = new String(buf, 0, headerLength);
    if (T.race("HTTP1")) {
      T.race("HTTP1", "GuiHttpSrvRequest.parseHeader: \nSTART HEADER\n" + header + "END HEADER");
    }
    String requestLine = null;
    StringTokenizer strtok = new StringTokenizer(header,"\n");
    while(strtok.hasMoreTokens()) {
      String line = strtok.nextToken();
      if(requestLine == null) {
        requestLine = line.trim();  // 1st line is request line
        if (T.race("HTTP1")) { T.race("HTTP1", "GuiHttpSrvRequest.parseHeader: request line: " + requestLine); }
        continue;
      }
      int l = line.indexOf(':');
      if(l == -1) { continue; } // invalid header field
      String key = line.substring(0,l).trim();
      String value = line.substring(l+1).trim();
      if (T.race("HTTP1")) {
        T.race("HTTP1", "GuiHttpSrvRequest.parseHeader: Header Field '" + key + "' is '" + value + "'");
      }
      // Makes all keys lower case to avoid error situations
      // because of case insensitive HTTP protocol
      key=key.toLowerCase(); 
      mRequestHeaderFields.put(key, value);
    }
    strtok = new StringTokenizer(requestLine," ");
    if(!strtok.hasMoreTokens()) {
      throw new Exception("unsupported request: " + requestLine);
    }
    mRequestMethod = strtok.nextToken();
    if(!strtok.hasMoreTokens()) {
      throw new Exception("unsupported request: " + requestLine);
    }
    mRequestUri = strtok.nextToken();
    
    mRequestContentLength = 0;
    String contentLengthString = (String)mRequestHeaderFields.get("content-length");
    if(contentLengthString != null) {
      mRequestContentLength = Integer.parseInt(contentLengthString);
      if(mRequestContentLength < 0) {
        throw new Exception("unsupported request: invalid content length " + contentLengthString);
      }
    }
    if(T.race("HTTP1")) {
      T.race("HTTP1", "GuiHttpSrvRequest.parseHeader: content length is " + mRequestContentLength);
    }
  }
  
  /**
   * Reads the body from the socket.
   */
  private byte[] readBody()  throws Exception {
    if(T.race("HTTP1")) { T.race("HTTP1", "GuiHttpSrvRequest.readBody"); }
    byte[] chunk=new byte[8192];
    ByteArrayOutputStream bodyStream = new ByteArrayOutputStream(Math.min(mRequestContentLength, chunk.length));
    int storedBytes=0;
    while (storedBytes<mRequestContentLength) {
      int readBytes = mInputStream.read(chunk, 0, Math.min(chunk.length, mRequestContentLength-storedBytes));
      if (T.race("HTTP1")) { T.race("HTTP1","GuiHttpSrvRequest.readBody: got " + readBytes + " bytes"); }
      if (readBytes<0){
        throw new Exception("premature EOF in body");   
      }
      bodyStream.write(chunk, 0, readBytes);
      storedBytes += readBytes;
    }
    byte[] buf=bodyStream.toByteArray();
    //Tracing if possible
    try{
      if(T.race("HTTP")) { T.race("HTTP", "GuiHttpSrvRequest.readBody: read compressed "+buf.length+" bytes");}
      if(T.race("HTTP")) {
        T.race("HTTP", "GuiHttpSrvRequest.readBody: read uncompressed "+GuiCompression.uncompress(buf).length+" bytes");}
      if(T.race("HTTP2")) {
        T.race("HTTP2", "GuiHttpSrvRequest.readBody: \nSTART BODY\n"+new String(GuiCompression.uncompress(buf))+"\nEND BODY");}
    }catch(IOException e) { //The bytes are not compressed
    } 
    mState = STATE_HAVE_READ_BODY;
    return buf;
  }
  
  /**
   * Writes the header of the reply to the socket.
   */
  private void writeHeader (int replyContentLength, String replyContentType) throws Exception {
    if (T.race("HTTP1")) { T.race("HTTP1", "GuiHttpSrvRequest.writeHeader"); }
    PrintWriter outWriter = new PrintWriter (mSocket.getOutputStream());
    outWriter.print("HTTP/1.0 200 OK\r\n");
    outWriter.print("Date: " + mRequestDateFormat.format(new Date()) + "\r\n");
    outWriter.print("Content-Type: " + replyContentType + "\r\n");
    outWriter.print("Content-Length: " + replyContentLength + "\r\n");
    Enumeration en = mReplyHeaderFields.keys();
    while (en.hasMoreElements()) {
      String headerFieldName = (String)en.nextElement();
      String value = (String)mReplyHeaderFields.get(headerFieldName);
      if (T.race("HTTP1")) {
        T.race("HTTP1", "GuiHttpSrvRequest.writeHeader: Header Field '" + headerFieldName + "' is '" + value + "'");
      }
      outWriter.print(headerFieldName + ": " + value + "\r\n");
    }
    outWriter.print("\r\n"); // end of header
    outWriter.flush();
    mState = STATE_HAVE_WRITTEN_HEADER;
  }

  /**
   * Writes the body of the reply to the socket.
   */
  private void writeBody (byte[] buf) throws Exception {
    OutputStream outStream = mSocket.getOutputStream();
    outStream.write(buf);
    outStream.flush();
    //Tracing if possible
    try{
      if(T.race("HTTP")) { 
        T.race("HTTP", "GuiHttpSrvRequest.writeBody: write uncompressed "+GuiCompression.uncompress(buf).length+" bytes");}
      if(T.race("HTTP")) { T.race("HTTP", "GuiHttpSrvRequest.writeBody: write compressed "+buf.length+" bytes");}
      if(T.race("HTTP2")) { 
        T.race("HTTP2", "GuiHttpSrvRequest.writeBody: \nSTART BODY\n"+new String(GuiCompression.uncompress(buf))+"END BODY");}
    }catch(IOException e) { //The bytes are not compressed
    } 
    mState = STATE_HAVE_WRITTEN_BODY;
    mSocket.close(); // close connection
    if (T.race("HTTP1")) { T.race("HTTP1", "GuiHttpSrvRequest.writeBody: socket closed"); }
  }
  
  /**
   * Returns a time-stamped user-readable representation of this object for monitoring.
   */
  @Override
  public String toString() {
    String timeStamp = (new SimpleDateFormat("dd.MM. HH:mm:ss.SSS",Locale.GERMANY)).format(mRequestDate);
    String host = getRequestHeader("Host");
    return("GuiHttpSrvRequest[" + timeStamp + ": " + host + ", " + mSocket + "]");
  }
  
}
