package com.sap.platin.r3.ni;

import com.sap.platin.trace.T;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * This class represents the Java Socket Reader, which reads from a (Nat-)Java-Socket.
 * 
 */
class SocketReader extends Thread {
 
  /**
   * Perforce revision info
   */
  public final static String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/ni/SocketReader.java#1 $";

  /**
   * The socket, that uses this SocketReader
   */
  private JavaSocket m_socket = null;

  /**
   * Stream for reading on a socket
   */
  private DataInputStream m_inStream = null;

  /**
   * Array to read from stream
   */
  private byte m_bArray[] = null;

  /**
   * Queue receiving the bytes read from the socket
   */
  private ByteQueue m_inQueue = null;

//  Exception occured => set true
  private boolean m_exception = false;

  /**
   * Constructor of SocketReader
   * created DataInputStream out of given Socket
   */
  public SocketReader(JavaSocket socket, Socket s, ByteQueue inQueue, int bufSize) {
  if(T.race("NI"))	T.race("NI", "(" + m_socket + ") : " + 
        "new SocketReader size of buffer = " + bufSize);
		try {
      // save JavaSocket reference
      m_socket = socket;
			// If the stream can't be opened, m_exception is set, so run ends at once and only
			// wakes the queue's waiters. m_bArray then stays null but is never used.
			m_inStream = new DataInputStream(s.getInputStream());
      m_inQueue = inQueue;
			m_bArray = new byte[bufSize];
		} catch (IOException e) {
			m_exception = true;
			T.raceError("SocketReader: DataInputStream not created");
      e.printStackTrace();
		}
	}

  /**
   * Returns exception status
   */
  public boolean hadException() {
    return m_exception;
  }

  /**
   * Run the thread
   */
  @Override
  public void run() {
    // Loops until end of stream or a read error, then wakes threads blocked on the in queue so
    // JavaSocket.read can report the failure.
    while(m_exception == false) {
      readSocket();
    }

    //  exception occured => unblock reader's ByteQueue
    m_inQueue.exceptionOccured();
  }

  /**
   * Read from inStream to BArray
   */
  private void readSocket() {
    int bytesRead=0, bytesWritten=0;
    if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
        "SocketReader readSocket");
    try {
      // Reads at most bufSize bytes per call. JavaSocket passes BUFSIZE, which matches the in
      // queue's capacity.
      bytesRead = m_inStream.read(m_bArray, 0, m_bArray.length);

      if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
          "SocketReader read: " + bytesRead);

      // writeAll blocks until the whole chunk fits, so socket reading pauses while the consumer is
      // behind. A return of -1 at end of stream also stops the loop.
      if(bytesRead > 0 && m_inQueue != null) {
///     Write bytes to ByteQueue
        m_inQueue.writeAll(m_bArray, bytesRead);
      } else {
//    no more bytes
        if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
                "SocketReader readSocket: retCode = -1. End of stream...close socket");
        m_exception = true;
      }
    } catch (IOException e) {
      m_exception = true;
      T.raceError("(" + m_socket + ") : " + 
          "SocketReader readSocket: read failed");
      e.printStackTrace();
    }
  }
}
