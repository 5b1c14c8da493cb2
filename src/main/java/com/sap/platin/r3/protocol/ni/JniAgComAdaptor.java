package com.sap.platin.r3.protocol.ni;

import com.sap.platin.r3.util.GuiJniDataBlock;
import com.sap.platin.r3.util.GuiJniLoader;
import com.sap.platin.trace.T;

import java.io.IOException;

/**
 * JNI wrapper for the C++ class agComAdaptor. This class allows a safe way
 * to access the agComAdaptor from java.
 *
 */
public class JniAgComAdaptor {

    /**
     * Version info for the Perforce source configuration management system.
     */
    final static public String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/protocol/ni/JniAgComAdaptor.java#1 $";

    ////////////////////////////////////////////////////////////////////////////
    // PRIVATE INSTANCE VARIABLES
    ////////////////////////////////////////////////////////////////////////////

    /**
     * The JNI adaptor id - the handle between the Java and C++ worlds (each
     * instance of this class has one handle)
     */
    private long mAgComAdaptorId;


    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC INSTANCE METHODS (CONSTRUCTOR)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Standard constructor
     * @throws java.io.IOException When the platin library cannot be loaded
     */
    public JniAgComAdaptor() throws IOException {
        if (T.race("NET")) {
            T.race("NET", "new JniAgComAdaptor");
        }

        // Load the platin library
        if (GuiJniLoader.loadPlatinLibrary() == false) {
            // The platin library must be loaded before any native method runs, so construction
            // stops here and no native handle is created. The exception carries no message.
            throw new IOException();
        }

        // Create the adaptor
        mAgComAdaptorId = jniCreateAgComAdaptor();
    }

    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC INSTANCE METHODS (CORE JNI METHODS)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Connects to the host specified in the host spec.
     *
     * The connectInfo data block holds any connection info needed to set up the
     * connection.
     *
     * The method raises an IOException if the connection could not be established.
     *
     * @param hostSpec the host specification
     * @param connectInfo the connect info
     * @param hasRfcId specifies if an RFC id is present
     * @exception java.io.IOException connection failed
     */
    public void connect(String hostSpec,
                        GuiJniDataBlock connectInfo,
                        boolean hasRfcId)
        throws IOException {
        if (T.race("NET")) {
            T.race("NET", "JniAgComAdaptor.connect");
        }

        // connectInfo must not be null, since only its content id crosses into native code. A
        // return of 0 means connected; any other value is traced and turned into an IOException.
        int retval = jniConnect (mAgComAdaptorId, hostSpec, connectInfo.getContentId(), hasRfcId);
        if (retval != 0) {
            T.raceError("JniAgComAdaptor.connect failed");
            throw new IOException();
        }
    }

    /**
     * Passes the logon parameters (client, language and SSO2 ticket) to the
     * target host.
     *
     * @param client the client of the target system
     * @param language The user language
     * @param sso2Ticket The SSO2 token
     * @param isCookie specifies if the sso2Ticket is passed as cookie
     * @exception java.io.IOException connection failed
     */
    public void passSSO2Token(String client, String language, String sso2Ticket, boolean isCookie)
        throws IOException {
        if (T.race("NET")) {
            T.race("NET", "JniAgComAdaptor.passSSO2Token");
        }

        // Nothing is returned or checked, so this Java code never reports a failed hand-over
        // despite its throws clause.
        jniPassSSO2Token (mAgComAdaptorId, client, language, sso2Ticket, isCookie);
    }

    /**
     *
     * Sets transaction code for our connection.
     * @param transaction transaction code
     */
    public void setTransaction(String transaction) {
        if (T.race("NET")) {
            T.race("NET", "JniAgComAdaptor.setTransaction(" + transaction + ")");
        }

        jniSetTransaction(mAgComAdaptorId, transaction);
    }

    /**
     * Reads a protocol data block.
     *
     * @return GuiJniDataBlock the read data block, null if the read failed
     */
    public GuiJniDataBlock read() {
        GuiJniDataBlock retVal = null;

        if (T.race("NET")) {
            T.race("NET", "JniAgComAdaptor.read");
        }

        // Read will either return the content id or 0
        long id = jniRead(mAgComAdaptorId);
        // A content id of 0 means nothing was read. Callers get null then and must check for it.
        if (id == 0) {
          if (T.race("NET")) {
            T.race("NET", "JniAgComAdaptor.read failed");
          }
        } else {
          retVal = new GuiJniDataBlock(id);
        }
        return retVal;
    }

    /**
     * Returns the message header type of the data block content.
     * @param dataBlock the data block to analyze
     * @return the message header type
     */
    public int getType(GuiJniDataBlock dataBlock) {
        // Get id and then call the real method
        long id = dataBlock.getContentId();
        // Native code is given the adaptor handle and the block's content id, never the Java block
        // object.
        return jniGetType(mAgComAdaptorId, id);
    }

    /**
     * Returns the session modus of the data block.
     * @param dataBlock the data block to analyze
     * @return the modus id
     */
    public int getModusId(GuiJniDataBlock dataBlock) {
        // Get id and then call the real method
        long id = dataBlock.getContentId();
        return jniGetModusId(mAgComAdaptorId, id);
    }

    /**
     * Wraps a blob in a native data block.
     * @param srcBlob the source blob (java byte array)
     * @return a wrapped of the java byte array in a data block object (GuiJniDataBlock)
     */
    public GuiJniDataBlock wrapBlob(byte[] srcBlob) {
        // Unlike the connection calls, the blob conversions take no adaptor handle. jniWrapBlob
        // returns the content id of a new native block.
        return new GuiJniDataBlock (jniWrapBlob(srcBlob));
    }

    /**
     * Turns the native data block back to a java byte array.
     * @param dataBlock the source data block
     * @return the blob holding the contents of the data block
     */
    public byte[] unwrapBlob(GuiJniDataBlock dataBlock) {
        // Get id and then call the real method
        long id = dataBlock.getContentId();
        return jniUnwrapBlob(id);
    }

    /**
     * Sends a data block to the host
     * @param dataBlock the data to send
     * @exception java.io.IOException when the write fails
     */
    public void write(GuiJniDataBlock dataBlock)
        throws IOException {
        if (T.race("NET")) {
            T.race("NET", "JniAgComAdaptor.write");
        }

        // Get id and then call the real method
        long id = dataBlock.getContentId();
        // The return convention matches connect: 0 is success, and anything else is traced and
        // thrown as an IOException.
        int retval = jniWrite(mAgComAdaptorId, id);
        if (retval != 0) {
            T.raceError("JniAgComAdaptor.write failed");
            throw new IOException();
        }
    }

    /**
     * Closes a GUI connection.
     *
     */
    public void close() {
        // Only jniClose runs here. mAgComAdaptorId stays set, and the handle is handed to
        // jniFinalize later, when this object is finalized.
        jniClose(mAgComAdaptorId);
    }

    /**
     * Gets last recorded error.
     *
     * @return message description of last error
     */
    public String getLastError() {
        if (T.race("NET")) {
            T.race("NET", "JniAgComAdaptor.write");
        }
        return jniGetLastError (mAgComAdaptorId);
    }

    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC INSTANCE METHODS (RFC EXTENSION METHODS)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Gets last recorded message.
     *
     * @return message description of last message
     */
    public String getLastMessage() {
        if (T.race("RFC")) {
            T.race("RFC", "JniAgComAdaptor.getLastMessage()");
        }
        return jniGetLastMessage(mAgComAdaptorId);
    }

    /**
     * Cancel a potential running request for the given session.
     * @param inSessionId The session id to cancel
     */
    public void cancelRequest(long inSessionId) {
        if (T.race("RFC")) {
            T.race("RFC", "JniAgComAdaptor.cancelRequest(" + inSessionId + ")");
        }
        jniCancelRequest(mAgComAdaptorId, inSessionId);
    }

    /**
     * Notify of a new modus to be expected.
     *
     * @param inSessionId The next modus/session id to expect
     */
    public void newSession(long inSessionId) {
        if (T.race("RFC")) {
            T.race("RFC", "JniAgComAdaptor.newSession(" + inSessionId + ")");
        }
        jniNewSession(mAgComAdaptorId, inSessionId);
    }

    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC INSTANCE METHODS (JAVA-SPECIFIC METHODS)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Exit called when the object is deleted - here we call the JNI destructor
     * to clean up
     */
     protected void finalize() {
        if (T.race("NET")) {
            T.race("NET", "JniAgComAdaptor.finalize()");
        }
        // This is the only caller of jniFinalize. It runs on the garbage collector's schedule,
        // which may be long after close().
        jniFinalize(mAgComAdaptorId);
    }

    ////////////////////////////////////////////////////////////////////////////
    // PRIVATE INSTANCE METHODS (JNI METHODS)
    ////////////////////////////////////////////////////////////////////////////

    private native long jniCreateAgComAdaptor();

    /**
     * In every method here, agcId is always mAgComAdaptorId, while dataBlock and handle are
     * content ids from GuiJniDataBlock.
     */
    private native int jniConnect(long agcId, String hostSpec, long connectInfoId, boolean hasRfcId);

    private native void jniPassSSO2Token(long agcId, String client, String language, String sso2Ticket, boolean isCookie);

    private native void jniSetTransaction(long agcId, String transaction);

    private native long jniRead(long agcId);

    private native int jniGetType(long agcId, long dataBlock);

    private native int jniGetModusId(long agcId, long dataBlock);

    private native int jniWrite(long agcId, long dataBlock);

    private native void jniClose(long agcId);

    private native void jniCancelRequest(long agcId, long sessionId);

    private native void jniNewSession(long agcId, long sessionId);

    private native String jniGetLastError(long agcId);

    private native String jniGetLastMessage(long agcId);

    private native long jniWrapBlob(byte[] src);

    private native byte[] jniUnwrapBlob(long handle);

    private native void jniFinalize(long agcId);

}
