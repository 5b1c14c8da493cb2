package com.sap.components.controls.html.utils;

import javafx.application.Platform;

/**
 * A callback whose doIt() runs on the JavaFX application thread; call() does not wait for it.
 */
public abstract class CallbackFX<T> extends CallbackBase<T> {

    @Override
    public void call(final T value) {
        if (Platform.isFxApplicationThread()) {
            doIt(value);
        } else {
            Platform.runLater(new Runnable() {
                @Override
                public void run() {
                    doIt(value);
                }
            });
        }
    }
}
