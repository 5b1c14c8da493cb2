/*
 * Tree wrapper that drives a SapTree bean for scripts: node selection, expansion, collapse and
 * double-click. Every method finds the bean on each call by looking up a public no-argument
 * getObject method on the wrapped object by reflection and invoking it, so nothing is cached
 * between calls. The checkToken and null checks run outside the try. Anything thrown after them,
 * including a failed cast to SapTree or the trailing checkToken, is rewrapped as a
 * RuntimeException whose message names the call and any argument.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.components.controls.tree.SapTree;

import java.lang.reflect.Method;

public class PersonasGuiTreeWrapper extends PersonasGuiContainerShellWrapper {
	public PersonasGuiTreeWrapper(Object obj, Object session) {
		super(obj, session);
	}

	// reaches the underlying SapTree bean through its getObject() accessor.
	public String getSelectedNode() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		try {
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[] {});
			String retval = 
				((SapTree)getBeanMethod.invoke(mScriptObject, new Object[] {})).getSelectedNode();
			checkToken();
			return retval;
		} catch (Exception e) {
			throw new RuntimeException("can't call method: getSelectedNode();\n" + e.toString());
		}
	}

	/**
	 * Same reflective route as getSelectedNode; the key goes straight to SapTree.setSelectedNode.
	 */
	public void setSelectedNode(String _selectedNode) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		try {
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[] {});
			((SapTree)getBeanMethod.invoke(mScriptObject, new Object[] {})).setSelectedNode(_selectedNode);
			checkToken();
		} catch (Exception e) {
			throw new RuntimeException("can't call method: setSelectedNode(\"" + _selectedNode + "\");\n" + e.toString());
		}
	}

	// reaches the underlying SapTree bean through its getObject() accessor.
	public void expandNode(String nodeKey) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		try {
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[] {});
			((SapTree)getBeanMethod.invoke(mScriptObject, new Object[] {})).expandNode(nodeKey);
			checkToken();
		} catch (Exception e) {
			// e.toString() carries the original exception's class and message into the new
			// message, after the quoted node key.
			throw new RuntimeException("can't call method: expandNode(\"" + nodeKey + "\");\n" + e.toString());
		}
	}

	// reaches the underlying SapTree bean through its getObject() accessor.
	public void collapseNode(String nodeKey) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		try {
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[] {});
			((SapTree)getBeanMethod.invoke(mScriptObject, new Object[] {})).collapseNode(nodeKey);
			checkToken();
		} catch (Exception e) {
			throw new RuntimeException("can't call method: collapseNode(\"" + nodeKey + "\");\n" + e.toString());
		}
	}

	// reaches the underlying SapTree bean through its getObject() accessor.
	public void doubleClickNode(String nodeKey) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		try {
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[] {});
			((SapTree)getBeanMethod.invoke(mScriptObject, new Object[] {})).doubleClickNode(nodeKey);
			checkToken();
		} catch (Exception e) {
			throw new RuntimeException("can't call method: doubleClickNode(\"" + nodeKey + "\");\n" + e.toString());
		}
	}
}
