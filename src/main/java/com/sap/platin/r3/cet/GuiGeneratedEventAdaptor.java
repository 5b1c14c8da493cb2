package com.sap.platin.r3.cet;

import com.sap.guiservices.events.GuiEncEventAdaptorI;
import com.sap.guiservices.events.GuiEncEventListener;
import com.sap.guiservices.events.GuiEncEventSourceI;

/**
 * The precompiled event adaptor of a bean class: the class named like the bean class (or one of
 * its superclasses) with "EncEventAdaptor" appended, e.g. SapTextEditEncEventAdaptor for
 * SapTextEdit. The constructor throws when there is none, and the caller falls back to the
 * standard adaptor.
 */
public class GuiGeneratedEventAdaptor implements GuiEncEventAdaptorI {

    private GuiEncEventSourceI mAdaptor;

    public GuiGeneratedEventAdaptor(Class<?> sourceClass) throws Exception {
        for (Class<?> c = sourceClass; c != null && mAdaptor == null; c = c.getSuperclass()) {
            try {
                Class<?> adaptorClass = Class.forName(c.getName() + "EncEventAdaptor", true, sourceClass.getClassLoader());
                mAdaptor = (GuiEncEventSourceI)adaptorClass.getConstructor().newInstance();
            } catch (ClassNotFoundException ex) {
                // try the superclass
            }
        }
        if (mAdaptor == null) {
            throw new ClassNotFoundException("no generated event adaptor for " + sourceClass.getName());
        }
    }

    public void setEventSource(Object source) throws Exception {
        if (mAdaptor instanceof GuiEncEventAdaptorI) {
            ((GuiEncEventAdaptorI)mAdaptor).setEventSource(source);
        }
    }

    public void addGuiEncEventListener(GuiEncEventListener listener) {
        mAdaptor.addGuiEncEventListener(listener);
    }

    public void removeGuiEncEventListener(GuiEncEventListener listener) {
        mAdaptor.removeGuiEncEventListener(listener);
    }
}
