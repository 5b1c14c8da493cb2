package com.sap.guiservices;

/** A control bean that may be a heavyweight (native) component, which the shell treats apart. */
public interface GuiHeavyI {

    public boolean isHeavyWeight();
}
