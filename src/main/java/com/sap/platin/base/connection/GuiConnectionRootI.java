package com.sap.platin.base.connection;

import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.util.GuiRectangle;

/**************************************************************************************
 *
 * Interface that gives access to some top-level features of a (platin) GUI 
 * connection:
 * - access to connection context (connection id etc.)
 * - returns the connection document
 *
 *************************************************************************************/

public interface GuiConnectionRootI
{
    /**
     * Fields in an interface are implicitly public, static and final, so every implementing class
     * inherits this string. Implementations keep the initial window rectangle relative to the
     * top-left corner of the work area, and accept null in setInitialWindowRect to mean no value.
     * close only starts the shutdown on the returned thread, so the connection may still be open
     * when it returns; callers that need it gone must wait for that thread.
     */
    static final String __PerforceId = "$Id: //javagui/760_REL/src/java_base/com/sap/platin/base/connection/GuiConnectionRootI.java#2 $";

    /**
     * Return the Connection information document
     * @return   The Document node
     */
    BasicConnectionDocument getConnectionDocument();

    /**
     * Returns the connection context of this connection
     * @return   The GuiConnectionContext of the this object
     */
    GuiConnectionContext getConnectionContext();

    /**
     * Get the initial rectangle that should be computed from the connection. The
     * rectangle position and size are relative to the top-left corner of the work
     * area.
     *
     * @return   The Rect object that includes the main rectangle.
     */
    GuiRectangle getInitialWindowRect();

    /**
     * Set the initial rectangle for the main window of this connection
     * @param rect The rectangle or <code>null</code>, if there is no value
     */
    void setInitialWindowRect(GuiRectangle rect);

    /**
     * When this method returns <code>true</code>, this session is embedded into an 
     * embedding container; use the 
     * {@link getEmbeddingContainer()} method to get the container for this 
     * session.
     * @return <code>true</code>, when this container has an embedding container,
     *   <code>false</code> otherwise
     */
    boolean hasEmbeddingContainer();

    /**
     * The container that embeds this session or <code>null</code>, when no 
     * container is set for this session
     */
    Object getEmbeddingContainer();

    /**
     * Answer with a (plain) string that tells the standard content encoding for
     * this session
     * @return  The content encoding
     */
    String getContentEncoding();

    /**
     * Answer with a (plain) string that tells the host spec. for
     * this session.
     * @return  The host spec
     */
    String getHostSpec();

    /**
     * When this method returns <code>true</code>, the server has deactivated 
     * this connection
     * @return <code>true</code>, when disabled by the server,
     *   <code>false</code> otherwise
     */
    boolean isDisabledByServer();

    /**
     * Check if recording is disabled for this connection
     *
     * @return   True if recording is disabled
     */
    boolean isRecordingDisabled();

    /**
     * Close the connection. It returns the Thread that handles
     * the closing of the connection in the background.
     *
     * @return   A thread that closes the connection.
     */
    GuiConnection.ConnectionCloseThread close();
}
