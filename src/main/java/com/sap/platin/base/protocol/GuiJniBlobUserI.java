package com.sap.platin.base.protocol;

/**
 * Implemented by protocol parsers that can use JNI blobs.
 */
public interface GuiJniBlobUserI
{
    /**
     * GuiCompositeParser sets this to true only when just one parser of its pair implements this
     * interface.
     */
    String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiJniBlobUserI.java#1 $";
    /**
     * Set to true if the java blob extension is required.
     * When set to false the JNI Blob is used.
     */
    void useJavaBlobs(boolean state);
}
