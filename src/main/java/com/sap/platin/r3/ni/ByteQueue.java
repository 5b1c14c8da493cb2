package com.sap.platin.r3.ni;

import com.sap.platin.trace.T;

/**
 * This class implements a synchronized byte queue, used on the JAVA Nativ Interface.
 *
 */
class ByteQueue {

  /**
   * Perforce revision info
   */
  public final static String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/ni/ByteQueue.java#1 $";

  /**
   * The socket, that uses this ByteQueue
   */
  private JavaSocket m_socket  = null;

  /**
   * Buffer for IO - Byte Array
   */
  private byte m_byteArray[] = null;

  /**
   * Size of the Buffer
   */
  private int m_bufSize = 0;

  /**
   * Index of the position to begin to read in the Buffer
   */
  private int m_readPos = 0;

  /**
   * Index of the position to begin to write to the Buffer
   */
  private int m_writePos = 0;

  /**
   * Constructor creates the ByteArray
   */
  public ByteQueue(JavaSocket socket, int bufSize) {
  if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
      "new ByteQueue: size of buffer = " + bufSize);
//    Create Reference to the JavaSocket object
    m_socket = socket;

//    Save size
    m_bufSize = bufSize;

//    Create Array with wanted size
    m_byteArray = new byte[bufSize];
  }

  /**
   * Reads up to size bytes from buffer. Blocks if no bytes available to read.
   * Unblocks if bytes are written onto the queue. If timeout is -1, wait
   * blocks until notifyAll is called. Otherwise wait waits only 
   * until timeout elapses.
   *
   * @param size size in bytes to read
   * @param timeout timeout in ms (-1 == no timeout)
   * @return byteArray[size]
   */
  public synchronized byte[] read(int size, int timeout) {
    // Reads and writes all hold this object's monitor. Each one that moves bytes calls notifyAll,
    // so threads waiting on the other side wake and recheck.
    int bytesToRead = 0;
    byte retVal[] = null;
    if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
        "ByteQueue : read");
    // Waits at most once. A timeout, a notifyAll from another reader or writer, exceptionOccured
    // or an interrupt all end the wait, so the count is checked again below.
    if (getBytesToRead() == 0) {
//    If no bytes available to read block until bytes are written
      try {
        if(timeout == -1) {
          if(T.race("NI"))T.race("NI", "   blocking...");
          wait();
          if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
              "ByteQueue read blocking finished");
        } else {
          if(T.race("NI"))T.race("NI", "    with timeout: " + timeout);
          wait(timeout);
          if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
              "ByteQueue read with timeout finished");
        }
      } catch (InterruptedException ex) {
  			T.raceError("(" + m_socket + ") : " + "ByteQueue read exception!");
      }
    }
    bytesToRead = getBytesToRead();
    // Null means nothing arrived before the wait ended.
    if (bytesToRead == 0) {
//    No bytes were read
      return null;
    }

    //    Only read available bytes
    if (bytesToRead > size) {
      bytesToRead = size;
    }
    
    //    Read the bytes
    retVal = copyArrayRead(bytesToRead);
    
    // Notify all
    notifyAll();
    
    return retVal;
  }

  /**
   * Reads all bytes from buffer. Blocks if no bytes available to read.
   * Unblocks if bytes are written onto the queue.
   *
   * @return byteArray[bytesToRead]
   */
  public synchronized byte[] readAll() {
    int bytesToRead = 0;
    byte retVal[] = null;
    if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
        "ByteQueue readAll");
    if (getBytesToRead() == 0) {
//    If no bytes available to read block until bytes are written
      try {
        if(T.race("NI"))T.race("NI", "   blocking...");
        wait();
        if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
            "ByteQueue readAll blocking finished");
      } catch (InterruptedException ex) {
  			T.raceError("ByteQueue: readAll exception!");
      }
    }
    bytesToRead = getBytesToRead();

    // After a wakeup without data this returns an empty array, not null.
    retVal = copyArrayRead(bytesToRead);
    
    // Notify all
    notifyAll();
    
    return retVal;
  }

  /**
   * Writes up to outLength bytes to buffer. Blocks if no space available to write.
   * Unblocks if space is freed from queue.
   *
   * @param outBytes bytes to write
   * @param outLength size to write
   * @param timeout timeout in ms (-1 == no timeout)
   * @return int number of written bytes
   */
  public synchronized int write(byte outBytes[], int outLength, int timeout) {
    if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
        "ByteQueue write");
    // Uses the same single wait as read and returns 0 when no space was freed. Only part of
    // outBytes may be stored, so callers must handle short writes.
    if (getBytesToWrite() == 0) {
//    If no bytes allowed to write block until space is freed
      try {
        if(timeout == -1) {
          if(T.race("NI"))T.race("NI", "   blocking...");
          wait();
          if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
              "ByteQueue write blocking finished");
        } else {
          if(T.race("NI"))T.race("NI", "   with timeout: " + timeout);
          wait(timeout);
          if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
              "ByteQueue write with timeout finished");
        }
      } catch (InterruptedException ex) {
  			T.raceError("ByteQueue: write exception!");
      }
    }
    int bytesToWrite = getBytesToWrite();
    if(bytesToWrite == 0) {
//    no bytes were written
      return 0;
    }

//    Copy the bytes
    bytesToWrite = copyArrayWrite(outBytes, outLength, bytesToWrite);

    // Notify all
    notifyAll();
    
    return bytesToWrite;
  }

  /**
   * Writes all bytes to buffer. Blocks if not enough space available to write.
   * Unblocks if space is freed from queue.
   *
   * @param outBytes bytes to write
   * @param outLength size to write
   * @return int number of written bytes
   */
  public synchronized int writeAll(byte outBytes[], int outLength) {
    int bytesToWrite = 0;
    if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
        "ByteQueue writeAll");
    // A chunk larger than the capacity could never fit, and the wait loop below would then block
    // forever. It is rejected up front.
    if (outLength > m_bufSize-1) {
			throw new ArrayIndexOutOfBoundsException("incoming Buffer is too large");
    }

    // Waits until the whole chunk fits, so the copy below stores all outLength bytes in one step.
    // An interrupt only logs and waits again.
    while ((getBytesToWrite() < outLength)) {
//    If not enough space to write block until space is freed
      try {
        if(T.race("NI"))T.race("NI", "   blocking...");
        wait();
        if(T.race("NI"))T.race("NI", "(" + m_socket + ") : " + 
            "ByteQueue writeAll blocking finished");
      } catch (InterruptedException ex) {
  			T.raceError("ByteQueue: writeAll exception!");
      }
    }

//    Copy the bytes
    bytesToWrite = copyArrayWrite(outBytes, outLength, getBytesToWrite());
    
    // Notify all
    notifyAll();

    return bytesToWrite;
  }

  /**
   * Notifies read or write method, that an exception occured
   */
  public synchronized void exceptionOccured() {
    // Wakes every thread blocked on this queue, so each rechecks the counts and returns instead of
    // waiting on a stream that has ended.
    notifyAll();
  }

  /**
   * Calculate number of bytes to read from buffer
   */
  public int getBytesToRead() {
    // Ring buffer that always leaves one slot free, so equal read and write positions mean empty
    // and at most m_bufSize - 1 bytes fit. Example: size 10, readPos 7, writePos 3 gives (3 + 10 -
    // 7) % 10 = 6 bytes to read.
    return ((m_writePos + m_bufSize - m_readPos) % m_bufSize);
  }

  /**
   * Calculate number of bytes to write to buffer
   */
  private int getBytesToWrite() {
    // The -1 reserves the free slot. Same example: (7 + 10 - 3 - 1) % 10 = 3 free bytes, and bytes
    // to read plus bytes to write is always m_bufSize - 1.
    return ((m_readPos + m_bufSize - m_writePos - 1) % m_bufSize);
  }

  /**
   * Copy content of Array to retVal Array
   */
  private byte[] copyArrayRead(int bytesToRead) {
    byte retVal[] = new byte[bytesToRead];

//  Check if copy in two steps is necessary
    if (bytesToRead > m_bufSize - m_readPos) {
      System.arraycopy(m_byteArray, m_readPos, retVal, 0, m_bufSize - m_readPos);
      System.arraycopy(m_byteArray, 0, retVal, m_bufSize - m_readPos, (m_readPos + bytesToRead) % m_bufSize);
    } else {
      System.arraycopy(m_byteArray, m_readPos, retVal, 0, bytesToRead);
    }

//  New Position for Reading
    m_readPos = (m_readPos + bytesToRead) % m_bufSize;
    return retVal;
  }

  /**
   * Write content of Array to m_byteArray Array
   */
  private int copyArrayWrite(byte outBytes[], int outLength, int bytesToWrite) {
    // Only the first outLength bytes of outBytes are ever copied, always starting at offset 0.
    if(bytesToWrite > outLength) {
//    limit writing because of size of outBytes
      bytesToWrite = outLength;
    }
//  Check if copy in two steps is necessary
    if (bytesToWrite > m_bufSize - m_writePos) {
      System.arraycopy(outBytes, 0, m_byteArray, m_writePos, m_bufSize - m_writePos);
      System.arraycopy(outBytes, m_bufSize-m_writePos, m_byteArray, 0, (m_writePos + bytesToWrite) % m_bufSize);
    } else {
      System.arraycopy(outBytes, 0, m_byteArray, m_writePos, bytesToWrite);
    }

//  New Position for Writing
    m_writePos = (m_writePos + bytesToWrite) % m_bufSize;
    return bytesToWrite;
  }

}
