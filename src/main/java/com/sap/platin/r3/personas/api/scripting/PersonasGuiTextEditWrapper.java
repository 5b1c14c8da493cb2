/*
 * Text edit wrapper that reads and writes the value of a SapTextEdit bean, which it reaches by
 * reflection from the wrapped object. Both accessors run checkToken and the null check outside the
 * try. Any failure after that point is turned into a RuntimeException that names the call.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.components.controls.textEdit.SapTextEdit;

import java.lang.reflect.Method;

public class PersonasGuiTextEditWrapper extends PersonasGuiContainerShellWrapper {
	public PersonasGuiTextEditWrapper(Object obj, Object session) {
		super(obj, session);
	}

	// reaches the underlying SapTextEdit bean through its getObject() accessor.
	public String getValue() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		try {
			// getMethod finds only a public no-argument getObject; if the wrapped class has none,
			// the NoSuchMethodException lands in the catch below.
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[] {});
			String retval = 
				((SapTextEdit)getBeanMethod.invoke(mScriptObject, new Object[] {})).getValue();
			checkToken();
			return retval;
		} catch (Exception e) {
			throw new RuntimeException("can't call method: getValue();\n" + e.toString());
		}
	}

	// reaches the underlying SapTextEdit bean through its getObject() accessor.
	public void setValue(String _text) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		try {
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[] {});
			((SapTextEdit)getBeanMethod.invoke(mScriptObject, new Object[] {})).setValue(_text);
			checkToken();
		} catch (Exception e) {
			// The message quotes the argument text. The catch also rewraps exceptions from the
			// bean call and from the trailing checkToken.
			throw new RuntimeException("can't call method: setValue(\"" + _text + "\");\n" + e.toString());
		}
	}
}
