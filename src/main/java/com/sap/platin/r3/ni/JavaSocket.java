package com.sap.platin.r3.ni;

import com.sap.platin.trace.T;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * This class is used for the Java Nativ Interface. It is a Socket, implemented
 * in Java, whose reading and writing is done by separate threads through byte queues.
 * If methods of the class should be synchronized,
 * then do this with synchronized methods OR synchronized blocks on object-level - not class-level!
 * 
 */
class JavaSocket {
 
  /**
   * Perforce revision info
   */
  public final static String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/ni/JavaSocket.java#1 $";

  /**
   * Buffer for a Socket-Stream
   */
  public static final int BUFSIZE = 50000;

  /**
   * Own socket instance
   */
  private Socket m_socket = null;

  /**
   * Byte queue for the in\-Direction of the Socket
   */
  private ByteQueue m_inQueue = null;

  /**
   * Byte queue for the out\-Direction of the Socket
   */
  private ByteQueue m_outQueue = null;

  /**
   * Class for reading a Javasocket
   */
  private SocketReader m_reader = null;

  /**
   * Class for writing to Javasocket
   */
  private SocketWriter m_writer = null;

  /**
   * Constructor
   */
  public JavaSocket() {
//    Create ByteQueues for in- and out-bytes
    m_inQueue = new ByteQueue(this, BUFSIZE + 1);
    // One more than BUFSIZE because ByteQueue leaves one slot free, so each queue holds exactly
    // BUFSIZE bytes. That is the largest chunk SocketReader passes to writeAll, so that call never
    // throws for size.
    m_outQueue = new ByteQueue(this, BUFSIZE + 1);
  }

  /**
   * Traces the finalization of this socket
   *
   */
  @Override
  public void finalize() {
  if(T.race("NI"))T.race("NI", "(" + this + ") : " + 
      "JavaSocket finalize");
  }
  
  /**
   * Connect to a socket specified by host and port. IOException forwarded
   */
  public void connect(String host, String port) throws IOException {
    try {
      // Integer.parseInt throws NumberFormatException, not IOException, for a bad port, so that
      // case passes through without this trace.
      createSocket(host, port);
    } catch (IOException e) {
      T.raceError("JavaSocket.connect (" + host + " : " + port + ") exception occured: " + e);
      throw e;
    }
  }

  /**
   * Close the socket. IOException forwarded
   */
  public void close() throws IOException {
  if(T.race("NI"))T.race("NI", "(" + this + ") : " + 
      "JavaSocket closeSocket");
    try {
      closeSocket();
    } catch (IOException e) {
      T.raceError("JavaSocket.close () exception occured: " + e);
      throw e;
    }
  }

  /**
   * Read up to size bytes. Blocks until timeout elapses
   */
  public Object read(int size, int timeout) throws IOException {
    Object retval = null;

//    check if reader thread had an exception
    if((m_inQueue.getBytesToRead() == 0) && (m_reader.hadException())) {
      throw new IOException("reader thread exception occured");
    }

    if(T.race("NI"))T.race("NI", "(" + this + ") : " + 
        "JavaSocket start reading bytes: " + size);
//  blocking read
    retval = m_inQueue.read(size, timeout);
//  dont throw null exception after timeout - because read was ok
    if((retval == null) && (m_reader.hadException())) {
      throw new IOException("reader thread exception occured");
    }
    if(T.race("NI"))T.race("NI", "(" + this + ") : " + 
        "JavaSocket finished reading bytes");

    return retval;
  }

  /**
   * Write the bytes in array. Blocks until timeout
   * elapses
   */
  public int write( byte[] array, int timeout) throws IOException {
    int retval = 0;

//  check if writer thread had an exception
    if(m_writer.hadException()) {
      throw new IOException("writer thread exception occured");
    }
    
    if(T.race("NI"))T.race("NI", "(" + this + ") : " + 
        "JavaSocket start writing bytes: " + array.length);

//  blocking write
    retval = writeSocket(array, timeout);
//  dont throw exception after timeout - because write was ok
    if((retval == 0) && (m_writer.hadException())) {
      throw new IOException("writer thread exception occured");
    }
    if(T.race("NI"))T.race("NI", "(" + this + ") : " + 
        "JavaSocket finished writing bytes");

    return retval;
  }

  /**
   * Select on javasocket returns, if anything can be read/written.
   * Non blocking
   */
  public boolean select(boolean checkForRead, boolean checkForWrite) {
    if(T.race("NI"))T.race("NI", "(" + this + ") : " + 
        "JavaSocket select...");
    // Read is checked first, so a call asking for both returns true as soon as either holds.
    if(checkForRead && (m_inQueue.getBytesToRead() > 0)) {
      if(T.race("NI")) T.race("NI", "   ...something to read");
      return true;
    } else
    if(checkForWrite && (m_outQueue.getBytesToRead() < BUFSIZE)) {
      if(T.race("NI")) T.race("NI", "   ...something to write");
      return true;
    } else {
      if(T.race("NI")) T.race("NI", "   ...nothing found");
      return false;
    }
  }

  /**
   * Listens on a specified port for a new socket
   */
  public void listen(int port) throws IOException {
  if(T.race("NI"))T.race("NI", "(" + this + ") : " + 
      "JavaSocket listen");
    createServerSocket(port);
  }

  /**
   * Create the socket, to connect another host.
   */
  private void createSocket(String host, String port) throws IOException {
  if(T.race("NI"))T.race("NI", "(" + this + ") : " + 
      "JavaSocket createAndConnectSocket: host: " + host + " port: " + port);
    m_socket = new Socket(host, Integer.parseInt(port));
    
//  start reading thread
    m_reader = new SocketReader(this, m_socket, m_inQueue, BUFSIZE);
    // Threads start only once the socket is connected. They share this object's queues, so connect
    // or listen must run before read, write or select.
    m_reader.start();
    
//  start writing thread
    m_writer = new SocketWriter(this, m_socket, m_outQueue);
    m_writer.start();

  if(T.race("NI"))T.race("NI", "(" + this + ") : " + 
      "JavaSocket createAndConnectSocket: connected to:" + m_socket);
  }

  /**
   * Closes the socket
   */
  private void closeSocket() throws IOException {
    // Does nothing if never connected. The threads are stopped before the socket is closed.
    if(m_socket != null) {
      if(m_reader != null) {
        m_reader.stop();
      }
      if(m_writer != null) {
        m_writer.stop();
      }
      m_socket.close();
    }
  }

  /**
   * Writes the bytes in array
   */
  private int writeSocket(byte[] array, int timeout) {
    // Returns how many bytes fit into the out queue, possibly fewer than array.length; the caller
    // has to write the rest again.
    int bytesWritten = 0;

//  write as much as possible
    bytesWritten = m_outQueue.write(array, array.length, timeout);

    return bytesWritten;
  }

  /**
   * Create the server socket, to handle incoming connections.
   */
  private void createServerSocket(int port) throws IOException {
  if(T.race("NI"))T.race("NI", "(" + this + ") : " + 
      "JavaSocket createAndConnectServerSocket: port: " + Integer.toString(port));
//  from now on server behaves like a client
    ServerSocket serverSocket = new ServerSocket(port);
    // Blocks until one client connects. Only that connection is used, and this object then behaves
    // like a connected client.
    try {
      m_socket = serverSocket.accept();
    } finally {
      serverSocket.close();
    }

//  start reading thread
    m_reader = new SocketReader(this, m_socket, m_inQueue, BUFSIZE);
    m_reader.start();

//  start writing thread
    m_writer = new SocketWriter(this, m_socket, m_outQueue);
    m_writer.start();

  if(T.race("NI"))T.race("NI", "(" + this + ") : " + 
      "JavaSocket createAndConnectServerSocket: connected to:" + m_socket);
  }

}
