package com.sap.components.controls.html.utils;

import javax.swing.SwingUtilities;

/**
 * A callback whose doIt() runs on the AWT event dispatch thread; call() does not wait for it.
 */
public abstract class CallbackAWT<T> extends CallbackBase<T> {

    @Override
    public void call(final T value) {
        if (SwingUtilities.isEventDispatchThread()) {
            doIt(value);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    doIt(value);
                }
            });
        }
    }
}
