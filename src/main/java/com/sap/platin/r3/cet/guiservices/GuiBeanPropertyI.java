package com.sap.platin.r3.cet.guiservices;

/**
 * Implemented by a control bean that answers itself whether its content is changeable. A bean
 * that has no answer throws NoSuchMethodException; its shell then decides.
 */
public interface GuiBeanPropertyI {

    public boolean isChangeable() throws NoSuchMethodException;
}
