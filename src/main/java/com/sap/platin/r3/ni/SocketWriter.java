package com.sap.platin.r3.ni;

import com.sap.platin.trace.T;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * This class represents the Java Socket Writer, which writes to a Socket.
 * 
 */
class SocketWriter extends Thread {
 
  /**
   * Perforce revision info
   */
  public final static String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/ni/SocketWriter.java#1 $";
 
  /**
   * The socket, that uses this SocketWriter
   */
  private JavaSocket m_socket = null;

  /**
   * Stream for writing to the socket
   */
  private DataOutputStream m_outStream = null;

  /**
   * Queue holding the bytes to write to the socket
   */
  private ByteQueue m_outQueue = null;

  //  Exception occured => set true
  private boolean m_exception = false;

 /**
   * Constructor of SocketWriter
   * created DataOutputStream out of given Socket
   */
  public SocketWriter(JavaSocket socket, Socket s, ByteQueue outQueue) {
    if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
        "new SocketWriter ");
		try {
      // save JavaSocket reference
      m_socket = socket;
			m_outStream = new DataOutputStream(s.getOutputStream());
      m_outQueue = outQueue;
		} catch (IOException e) {
			m_exception = true;
			T.raceError("(" + m_socket + ") : " + 
          "SocketWriter DataOutputStream not created");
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
    // There is no exit condition, even after a write error; the thread ends when
    // JavaSocket.closeSocket stops it.
    while(true) {
      readByteQueue();
    }
  }

  /**
   * Write to outStream bytes from m_outQueue
   */
  private void readByteQueue() {
    byte anArray[] = null;
    if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
        "SocketWriter readByteQueue");
    try {
      // readAll blocks until bytes are queued and takes everything queued, so several
      // JavaSocket.write calls may go out in one socket write.
      anArray = m_outQueue.readAll();
      m_outStream.write(anArray, 0, anArray.length);
    } catch (IOException e) {
      // Sets the flag that makes JavaSocket.write fail. The bytes taken by readAll are already
      // gone from the queue and are not sent again.
      m_exception = true;
      T.raceError("(" + m_socket + ") : " + 
          "SocketWriter readByteQueue: read failed");
      e.printStackTrace();

//  exception occured => unblock threads waiting on the out ByteQueue
      m_outQueue.exceptionOccured();
    }
  }
  
}
