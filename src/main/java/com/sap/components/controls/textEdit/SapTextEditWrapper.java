/*
 * Exposes a text-edit control to scripting code by forwarding each public call to the SapTextEdit
 * bean behind the wrapped script object. Every method follows one sequence: trace the start, call
 * checkToken, reject a null mScriptObject, run the bean call inside Subject.doAsPrivileged under
 * getSubject(), call checkToken again, then rethrow any failure and trace the result. The bean is
 * looked up reflectively through the script object's public getObject method on every call and is
 * never kept in a field. Failures inside the privileged action are returned as values, not thrown,
 * and are turned back into exceptions after the second checkToken.
 */
package com.sap.components.controls.textEdit;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Holds no state of its own; every method reads the inherited mScriptObject and uses the inherited
 * traceExecution, checkToken and getSubject helpers.
 */
public class SapTextEditWrapper
    extends GuiBeanWrapper
{
	/**
	 * Both arguments go to GuiBeanWrapper unchanged; this class never touches infoObject again.
	 */
	public SapTextEditWrapper(Object scriptObject, Object infoObject)
	{
		super(scriptObject, infoObject);
	}

	/**
	 * Static, so the subtype label "TextEdit" can be read without an instance of the wrapper.
	 */
	public static String getBeanSubtype()
	{
		return "TextEdit";
	}

	/**
	 * Returns the bean's getScriptText result; a null text from the bean passes through as null,
	 * because null fails the instanceof test and the cast to String accepts it.
	 */
	public String getText()
	{
		traceExecution("getText", null, "started");

		checkToken();

		// Checked before the privileged action so that a stale wrapper fails with this message;
		// otherwise mScriptObject.getClass() would throw a NullPointerException inside the action,
		// which would come back wrapped as "can't call method".
		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		// The action's type is Object so that one return slot can carry either the bean's value or
		// a RuntimeException describing a failure; passing null as the context makes the action
		// run in a fresh context instead of the caller's.
		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() ->
		{
			try {
				// getMethod finds only public methods, inherited ones included; if the script
				// object has no public no-argument getObject, the NoSuchMethodException is caught
				// below.
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				// A ClassCastException, when getObject returns something other than a SapTextEdit,
				// and a NullPointerException, when it returns null, are both caught by the same
				// handler.
				String retval = ((SapTextEdit)getBeanMethod.invoke(mScriptObject)).getScriptText();
				return retval;
			}
			catch (Exception e) {
				// The exception is returned rather than thrown, and only e.toString() is kept in
				// the message, so the original stack trace and cause are not attached.
				return new RuntimeException("can't call method: getText();\n" + e.toString());
			}

		}, null);

		// Repeated after the bean call and before the result is examined, so checkToken runs on
		// both sides of the call even when the call failed.
		checkToken();

		// This test is enough to separate failure from success because getScriptText yields a
		// String, which can never be a RuntimeException.
		if (_retval instanceof RuntimeException) {
			traceExecution("getText", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}

		// The returned value goes into the trace in full, so long texts produce long trace lines.
		traceExecution("getText", null, "ended with " + (_retval));
		return (String)_retval;
	}

	/**
	 * Replaces the bean's script text with _text as given; no check for null or length is made
	 * here.
	 */
	public void setText(String _text)
	{
		traceExecution("setText", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				((SapTextEdit)getBeanMethod.invoke(mScriptObject)).setScriptText(_text);
				// On success the action returns null, so _retval is null and the instanceof test
				// below fails; setters therefore write no "ended" trace.
				return null;
			}
			catch (Exception e) {
				// The new text is quoted in the error message in full, so a failure with a large
				// text gives a large message.
				return new RuntimeException("can't call method: setText(\"" + _text + "\");\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setText", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}
	}

	/**
	 * Returns the bean's first visible line as reported by getFirstVisibleLine, with no range
	 * check here.
	 */
	public int getFirstVisibleLine()
	{
		traceExecution("getFirstVisibleLine", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				// The int is autoboxed to Integer when it is returned through the Object-typed
				// action.
				int retval = ((SapTextEdit)getBeanMethod.invoke(mScriptObject)).getFirstVisibleLine();
				return retval;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: getFirstVisibleLine();\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getFirstVisibleLine", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}

		traceExecution("getFirstVisibleLine", null, "ended with " + (_retval));
		// The unboxing cannot meet null, because a successful action always returns a boxed int.
		return (Integer)_retval;
	}

	/**
	 * Passes the line number to the bean unchanged; negative or too-large values are left to the
	 * bean.
	 */
	public void setFirstVisibleLine(int _firstVisibleLine)
	{
		traceExecution("setFirstVisibleLine", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				((SapTextEdit)getBeanMethod.invoke(mScriptObject)).setFirstVisibleLine(_firstVisibleLine);
				return null;
			}
			catch (Exception e) {
				// The int appears in quotes in the message, so a value of 5 reads
				// setFirstVisibleLine("5").
				return new RuntimeException("can't call method: setFirstVisibleLine(\"" + _firstVisibleLine + "\");\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setFirstVisibleLine", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}
	}

	/**
	 * Reports how many unprotected parts the bean holds; callers can use this count to bound the
	 * part numbers they pass to getUnprotectedTextPart and setUnprotectedTextPart.
	 */
	public int getNumberOfUnprotectedParts()
	{
		traceExecution("getNumberOfUnprotectedParts", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				int retval = ((SapTextEdit)getBeanMethod.invoke(mScriptObject)).getNumberOfUnprotectedParts();
				return retval;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: getNumberOfUnprotectedParts();\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getNumberOfUnprotectedParts", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}

		traceExecution("getNumberOfUnprotectedParts", null, "ended with " + (_retval));
		return (Integer)_retval;
	}

	/**
	 * Start of the bean's current selection, read fresh from the bean on every call.
	 */
	public int getSelectionIndexStart()
	{
		traceExecution("getSelectionIndexStart", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				int retval = ((SapTextEdit)getBeanMethod.invoke(mScriptObject)).getSelectionIndexStart();
				return retval;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: getSelectionIndexStart();\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getSelectionIndexStart", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}

		traceExecution("getSelectionIndexStart", null, "ended with " + (_retval));
		return (Integer)_retval;
	}

	/**
	 * End of the bean's current selection, read fresh from the bean on every call, which is
	 * separate from the read in getSelectionIndexStart.
	 */
	public int getSelectionIndexEnd()
	{
		traceExecution("getSelectionIndexEnd", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		// Start and end come from two separate privileged calls, so a selection change between
		// them can give a pair that never existed together.
		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				int retval = ((SapTextEdit)getBeanMethod.invoke(mScriptObject)).getSelectionIndexEnd();
				return retval;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: getSelectionIndexEnd();\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getSelectionIndexEnd", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}

		traceExecution("getSelectionIndexEnd", null, "ended with " + (_retval));
		return (Integer)_retval;
	}

	/**
	 * Boolean result from the bean's isChangeable, autoboxed inside the action and unboxed at the
	 * return.
	 */
	public boolean isChangeable()
	{
		traceExecution("isChangeable", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				boolean retval = ((SapTextEdit)getBeanMethod.invoke(mScriptObject)).isChangeable();
				return retval;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: isChangeable();\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("isChangeable", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}

		traceExecution("isChangeable", null, "ended with " + (_retval));
		return (Boolean)_retval;
	}

	/**
	 * Reads the bean's modified flag; modifiedStatusChanged passes a status to the bean, but this
	 * wrapper does not connect the two.
	 */
	public boolean isModified()
	{
		traceExecution("isModified", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				boolean retval = ((SapTextEdit)getBeanMethod.invoke(mScriptObject)).isModified();
				return retval;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: isModified();\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("isModified", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}

		traceExecution("isModified", null, "ended with " + (_retval));
		return (Boolean)_retval;
	}

	/**
	 * An action with no result: success leaves _retval null, and a failure is rethrown after the
	 * second checkToken.
	 */
	public void doubleClick()
	{
		traceExecution("doubleClick", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				((SapTextEdit)getBeanMethod.invoke(mScriptObject)).doubleClick();
				return null;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: doubleClick();\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("doubleClick", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}
	}

	/**
	 * Hands the file name to the bean's singleFileDropped unchanged; this wrapper opens no file
	 * itself.
	 */
	public void singleFileDropped(String fileName)
	{
		traceExecution("singleFileDropped", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				((SapTextEdit)getBeanMethod.invoke(mScriptObject)).singleFileDropped(fileName);
				return null;
			}
			catch (Exception e) {
				// The file name is quoted in the message, so a failed drop of a.txt reads
				// singleFileDropped("a.txt").
				return new RuntimeException("can't call method: singleFileDropped(\"" + fileName + "\");\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("singleFileDropped", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}
	}

	/**
	 * Forwards the F1 key action to the bean; like every other method, it is traced and
	 * token-checked before and after the call.
	 */
	public void pressF1()
	{
		traceExecution("pressF1", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				((SapTextEdit)getBeanMethod.invoke(mScriptObject)).pressF1();
				return null;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: pressF1();\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("pressF1", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}
	}

	/**
	 * Forwards the F4 key action to the bean with no argument.
	 */
	public void pressF4()
	{
		traceExecution("pressF4", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				((SapTextEdit)getBeanMethod.invoke(mScriptObject)).pressF4();
				return null;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: pressF4();\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("pressF4", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}
	}

	/**
	 * Asks the bean to show its context menu; selectContextMenu is a separate call that passes an
	 * item id.
	 */
	public void contextMenu()
	{
		traceExecution("contextMenu", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				((SapTextEdit)getBeanMethod.invoke(mScriptObject)).contextMenu();
				return null;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: contextMenu();\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("contextMenu", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}
	}

	/**
	 * The id is forwarded as given; an id the bean does not know is handled by the bean, and any
	 * exception it throws is returned as a RuntimeException.
	 */
	public void selectContextMenu(String id)
	{
		traceExecution("selectContextMenu", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				((SapTextEdit)getBeanMethod.invoke(mScriptObject)).selectContextMenu(id);
				return null;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: selectContextMenu(\"" + id + "\");\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("selectContextMenu", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}
	}

	/**
	 * Pushes a modified status into the bean; the boolean is quoted in an error message, as in
	 * modifiedStatusChanged("true").
	 */
	public void modifiedStatusChanged(boolean status)
	{
		traceExecution("modifiedStatusChanged", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				((SapTextEdit)getBeanMethod.invoke(mScriptObject)).modifiedStatusChanged(status);
				return null;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: modifiedStatusChanged(\"" + status + "\");\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("modifiedStatusChanged", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}
	}

	/**
	 * Forwards both indexes in the given order with no check that startIndex does not exceed
	 * endIndex.
	 */
	public void setSelectionIndexes(int startIndex, int endIndex)
	{
		traceExecution("setSelectionIndexes", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				((SapTextEdit)getBeanMethod.invoke(mScriptObject)).setSelectionIndexes(startIndex, endIndex);
				return null;
			}
			catch (Exception e) {
				// Both indexes are quoted, so a failure for (3, 7) reads setSelectionIndexes("3",
				// "7").
				return new RuntimeException("can't call method: setSelectionIndexes(\"" + startIndex + "\", \"" + endIndex + "\");\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setSelectionIndexes", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}
	}

	/**
	 * Writes text into one unprotected part and returns the bean's boolean result; a false result
	 * is passed back as is, while only exceptions become RuntimeExceptions.
	 */
	public boolean setUnprotectedTextPart(int part, String text)
	{
		traceExecution("setUnprotectedTextPart", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				// The boolean is boxed so it can travel through the Object result; Boolean is
				// never a RuntimeException, so it cannot be mistaken for a failure.
				boolean retval = ((SapTextEdit)getBeanMethod.invoke(mScriptObject)).setUnprotectedTextPart(part, text);
				return retval;
			}
			catch (Exception e) {
				// Both the part number and the full text are quoted in the message, as in
				// setUnprotectedTextPart("2", "abc").
				return new RuntimeException("can't call method: setUnprotectedTextPart(\"" + part + "\", \"" + text + "\");\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setUnprotectedTextPart", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}

		traceExecution("setUnprotectedTextPart", null, "ended with " + (_retval));
		return (Boolean)_retval;
	}

	/**
	 * Reads the text of one unprotected part; part numbers are passed to the bean unchanged, so
	 * out-of-range handling belongs to the bean.
	 */
	public String getUnprotectedTextPart(int part)
	{
		traceExecution("getUnprotectedTextPart", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				String retval = ((SapTextEdit)getBeanMethod.invoke(mScriptObject)).getUnprotectedTextPart(part);
				return retval;
			}
			catch (Exception e) {
				return new RuntimeException("can't call method: getUnprotectedTextPart(\"" + part + "\");\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getUnprotectedTextPart", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}

		traceExecution("getUnprotectedTextPart", null, "ended with " + (_retval));
		// A null part text from the bean passes through as null, as in getText.
		return (String)_retval;
	}

	/**
	 * Forwards the mode int to the bean unchanged, with no check of its range here.
	 */
	public void ctxMenuRecordModeChanged(int mode)
	{
		traceExecution("ctxMenuRecordModeChanged", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
		}

		java.lang.Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
			try {
				Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
				((SapTextEdit)getBeanMethod.invoke(mScriptObject)).ctxMenuRecordModeChanged(mode);
				return null;
			}
			catch (Exception e) {
				// The mode is quoted like the other numeric arguments, so mode 1 reads
				// ctxMenuRecordModeChanged("1").
				return new RuntimeException("can't call method: ctxMenuRecordModeChanged(\"" + mode + "\");\n" + e.toString());
			}

		}, null);

		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("ctxMenuRecordModeChanged", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		}
	}

}
