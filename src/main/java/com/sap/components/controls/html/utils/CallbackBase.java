package com.sap.components.controls.html.utils;

/**
 * A callback that receives one value; call() hands the value on to doIt() on the thread that the
 * subclass picks.
 */
public abstract class CallbackBase<T> {

    public abstract void call(T value);

    protected abstract void doIt(T value);
}
