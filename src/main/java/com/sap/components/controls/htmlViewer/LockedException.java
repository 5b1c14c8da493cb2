/*
 * Thrown when post data is set again before it is fetched or reset.
 */
package com.sap.components.controls.htmlViewer;

public class LockedException extends Exception {

public LockedException(String s) {
	super(s);
}

}
