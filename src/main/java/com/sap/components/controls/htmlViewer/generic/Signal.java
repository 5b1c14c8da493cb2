/*
 * Lets one thread block in accept on an object's monitor until another thread calls send with the
 * same object, which wakes all waiters. A send with no waiter is not kept for later, and an
 * interrupt ends the wait silently.
 */
package com.sap.components.controls.htmlViewer.generic;

/**
 * Tool class to provide thread synchronisation
 */
public class Signal {
 //
 // accept
 //
    public static void accept( final Object pSignal) {
        try {
            synchronized ( pSignal) {
                pSignal.wait() ;
            }
        }
        catch ( InterruptedException e) {
        }
    }
//
// send 
//
   public static void send( final Object pSignal) {
            synchronized( pSignal) {
                pSignal.notifyAll() ;
            }
   }
}
