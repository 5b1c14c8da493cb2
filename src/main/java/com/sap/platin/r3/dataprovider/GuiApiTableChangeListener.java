package com.sap.platin.r3.dataprovider;

import java.util.EventListener;

/**
 * Is told of each change of a GuiApiTableI.
 */
public interface GuiApiTableChangeListener extends EventListener {

    public void tableChange(GuiApiTableChangeEvent e);
}
