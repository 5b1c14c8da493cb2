/*
 * Gives scripts a view of a frame window by forwarding each call to the wrapped object, cast to
 * com.sap.platin.r3.control.GuiFrameWindow. Every public method follows the same sequence: trace
 * "started", call checkToken, throw a RuntimeException if mScriptObject is null, delegate, call
 * checkToken again, then trace "ended" with the arguments and any result. The closing trace comes
 * last, so a call that throws leaves only its "started" trace behind.
 */
package com.sap.platin.r3.api.scripting;

public class GuiFrameWindowWrapper extends GuiVContainerWrapper {

	public GuiFrameWindowWrapper(Object o, Object parent) {
		super(o, parent);
		// This runs after super(o, parent) returns, so 20 is the value the field holds once
		// construction ends, whatever the superclass constructor stored there.
		mTypeNum = 20L;
	}

	public Object getSystemFocus() {
		traceExecution("getSystemFocus", null, "started");
		checkToken();

		// A null mScriptObject makes the call fail before any delegation; the message uses the
		// runtime class name, so a subclass reports its own name rather than this one.
		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}
		// Unlike the primitive and String results of the other methods, the focus value is passed
		// through wrap before it is returned and traced.
		Object retval = wrap((((com.sap.platin.r3.control.GuiFrameWindow) mScriptObject).getSystemFocus()));

		checkToken();
		traceExecution("getSystemFocus", null, "ended with " + retval);
		return retval;
	}

	public boolean isVKeyAllowed(int vKey) {
		traceExecution("isVKeyAllowed", null, "started");
		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}
		boolean retval = (((com.sap.platin.r3.control.GuiFrameWindow) mScriptObject).isVKeyAllowed(vKey));

		checkToken();
		traceExecution("isVKeyAllowed", "vKey: " + vKey, "ended with " + retval);
		return retval;
	}

	public void sendVKey(int vKey) {
		traceExecution("sendVKey", null, "started");
		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}
		((com.sap.platin.r3.control.GuiFrameWindow) mScriptObject).sendVKey(vKey);

		checkToken();
		traceExecution("sendVKey", "vKey: " + vKey, "ended ");
	}

	public void close() {
		traceExecution("close", null, "started");
		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}
		((com.sap.platin.r3.control.GuiFrameWindow) mScriptObject).close();

		checkToken();
		traceExecution("close", null, "ended ");
	}

	/**
	 * Because rect is varargs, a caller may leave it out, and the delegate then receives an empty
	 * array rather than null.
	 */
	public String HardCopy(String fileName, int... rect) {
		traceExecution("HardCopy", null, "started");
		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}
		String retval = (((com.sap.platin.r3.control.GuiFrameWindow) mScriptObject).HardCopy(fileName, rect));

		checkToken();
		traceExecution("HardCopy", "fileName: " + fileName + "," + "rect: " + rect, "ended with " + retval);
		return retval;
	}
	
	
	
	public int CompBitmap(String fileName1, String fileName2) {
		
		traceExecution("CompBitmap", null, "started");
		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}
		int retval = (((com.sap.platin.r3.control.GuiFrameWindow) mScriptObject).CompBitmap(fileName1, fileName2));

		checkToken();
		traceExecution("CompBitmap", "fileName1: " + fileName1 + "," + "fileName2: " + fileName2, "ended with " + retval);
		return retval;
	}
	
	
	/**
	 * Both long options are forwarded unchanged, and the long answer comes straight from the
	 * delegate before it is written into the closing trace.
	 */
	public long showMessageBox(String title, String text, long msgType,	long msgOption) {
		traceExecution("showMessageBox", null, "started");
		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}
		long retval = (((com.sap.platin.r3.control.GuiFrameWindow) mScriptObject).showMessageBox(title,  text,  msgType,	 msgOption ));

		checkToken();
		traceExecution("showMessageBox", "title: " + title + "," + 
				"text: " + text + "," + 
				"msgType: " + msgType + "," + 
				"msgOption: " + msgOption, "ended with " + retval);
		return retval;
	}
	
	
	

	/**
	 * The flag is forwarded without being stored in this wrapper.
	 */
	public void setElementVisualizationMode(boolean mode) {
		traceExecution("setElementVisualizationMode", null, "started");
		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}
		((com.sap.platin.r3.control.GuiFrameWindow) mScriptObject).setElementVisualizationMode(mode);

		checkToken();
		traceExecution("setElementVisualizationMode", "mode: " + mode, "ended ");
	}

}
