/*
 * Bridges script calls to a tree control. Each forwarding method runs the same steps in order:
 * checkToken, a null check on the inherited mScriptObject, a reflective call to its no-argument
 * getObject method, a cast of the result to SapTree, the actual tree call with the arguments
 * unchanged, and checkToken again. Results of type Object pass through the inherited wrap before
 * reaching the script, while String, int and boolean results are returned as the tree gives them;
 * the one collection argument is unwrapped before it is passed in. Any exception inside the
 * reflective part becomes a RuntimeException whose message names the method, its quoted arguments
 * and the original exception text.
 */
package com.sap.components.controls.tree;

import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;

/**
 * Script-facing wrapper with no fields of its own; every call reaches the tree through state kept
 * by GuiBeanWrapper, so adding an operation means another method built on the same check, fetch,
 * forward, check sequence used throughout this class.
 */
public class SapTreeWrapper
	extends
		GuiBeanWrapper
{
	/**
	 * Does no validation of its own; both arguments go straight to the GuiBeanWrapper constructor.
	 */
	public SapTreeWrapper(Object scriptObject, Object session)
	{
		super(scriptObject, session);
	}

	/**
	 * Static, so it can be read without an instance; it returns the fixed subtype name "Tree" and
	 * touches no session or script state.
	 */
	public static String getBeanSubtype()
	{
		return "Tree";
	}

	/**
	 * Returns the tree's selected node as a plain String, not wrapped; a null from the tree is
	 * returned as null rather than treated as an error.
	 */
	public String getSelectedNode()
	{
		// Called outside the try, so an exception from this first check reaches the caller
		// unchanged instead of being turned into a can't-call-method error.
		checkToken();
		// Guards the reflective lookup below, where getClass on a null mScriptObject would
		// otherwise throw NullPointerException; this.getClass() names the runtime class, so a
		// subclass instance reports its own class name in the message.
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		// Initialised only to satisfy definite assignment: the catch always throws, so null is
		// returned only when the tree itself returns null.
		String retval = null;
		try
		{
			// getMethod finds only public methods, inherited ones included, so getObject must be
			// public on the script object's runtime class; if it is absent, NoSuchMethodException
			// is raised and caught below. The lookup is repeated on every call, with nothing
			// cached between calls.
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			// invoke with no arguments calls getObject; a result that is not a SapTree makes the
			// cast throw ClassCastException, and a null result makes the tree call throw
			// NullPointerException, both caught below.
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getSelectedNode();
			// This second check sits inside the try, so if it throws, its exception is caught and
			// rewrapped with the can't-call-method message even though the tree call itself
			// already succeeded.
			checkToken();
		}
		catch (Exception e)
		{
			// Only e.toString() is copied into the message and the exception is not attached as a
			// cause. An exception thrown inside getObject arrives as InvocationTargetException,
			// whose toString carries only that class name, while an exception from the direct
			// SapTree call shows its own text.
			throw new RuntimeException("can't call method: getSelectedNode();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Forwards the given string to the tree's setSelectedNode and returns nothing; a null or empty
	 * argument is passed on as is.
	 */
	public void setSelectedNode(String _selectedNode)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			// Same reflective fetch of the bean as in the getters; the setter call that follows
			// runs only after the cast to SapTree succeeds.
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).setSelectedNode(_selectedNode);
			checkToken();
		}
		catch (Exception e)
		{
			// The argument is embedded in quotes, so a call with N1 fails with a message starting
			// can't call method: setSelectedNode("N1"); and a null argument shows as "null".
			throw new RuntimeException("can't call method: setSelectedNode(\"" + _selectedNode + "\");\n"
					+ e.toString());
		}
	}

	/**
	 * Reads the tree's top node and returns it unwrapped, after the same validation sequence as
	 * getSelectedNode.
	 */
	public String getTopNode()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getTopNode();
			// As in the other getters, retval is already assigned when this check runs, but a
			// failure here still discards it and throws.
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getTopNode();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Counterpart of getTopNode; the string goes to the tree unchanged, with no check for null or
	 * empty input in this wrapper.
	 */
	public void setTopNode(String _topNode)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).setTopNode(_topNode);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: setTopNode(\"" + _topNode + "\");\n" + e.toString());
		}
	}

	/**
	 * Returns the int the tree reports; the starting 0 in retval is never returned on failure,
	 * since the catch always throws.
	 */
	public int getHierarchyHeaderWidth()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getHierarchyHeaderWidth();
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getHierarchyHeaderWidth();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * No range check is done here, so zero or negative widths reach the tree exactly as given.
	 */
	public void setHierarchyHeaderWidth(int _hierarchyHeaderWidth)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).setHierarchyHeaderWidth(_hierarchyHeaderWidth);
			checkToken();
		}
		catch (Exception e)
		{
			// The int is quoted like a string in the message, so a width of 120 appears as
			// setHierarchyHeaderWidth("120").
			throw new RuntimeException("can't call method: setHierarchyHeaderWidth(\"" + _hierarchyHeaderWidth
					+ "\");\n" + e.toString());
		}
	}

	/**
	 * Unlike the plain getters, the column order is returned through wrap; setColumnOrder below
	 * accepts either that wrapped form or a raw collection.
	 */
	public Object getColumnOrder()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		Object retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			// wrap runs inside the try on whatever getColumnOrder returns, so a failure in wrap is
			// also reported as can't call method: getColumnOrder().
			retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnOrder());
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getColumnOrder();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Accepts a wrapped object or a raw value; either way it must end up as a GuiCollectionI or
	 * null for the tree call to proceed.
	 */
	public void setColumnOrder(Object _columnOrder)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		// A GuiScriptWrapper value is replaced by what unwrap returns for it, the same object
		// serving as receiver and argument; other values, null included, pass unchanged. This runs
		// before the try, so an exception from unwrap is not rewrapped.
		if (_columnOrder instanceof GuiScriptWrapper)
		{
			_columnOrder = ((GuiScriptWrapper) _columnOrder).unwrap((GuiScriptWrapper) _columnOrder);
		}
		try
		{
			// The cast to GuiCollectionI happens in the following call inside the try, so a value
			// of any other type raises ClassCastException and is reported through the catch; null
			// passes the cast and reaches the tree.
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).setColumnOrder((GuiCollectionI) _columnOrder);
			checkToken();
		}
		catch (Exception e)
		{
			// By this point _columnOrder holds the unwrapped value, so the message shows that
			// value's toString rather than the wrapper's.
			throw new RuntimeException("can't call method: setColumnOrder(\"" + _columnOrder + "\");\n" + e.toString());
		}
	}

	/**
	 * Forwards a node key to the tree's expandNode; the wrapper neither checks that the key exists
	 * nor reports whether anything changed.
	 */
	public void expandNode(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).expandNode(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: expandNode(\"" + nodeKey + "\");\n" + e.toString());
		}
	}

	/**
	 * Counterpart of expandNode with the same forwarding path; the key is passed through
	 * untouched.
	 */
	public void collapseNode(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).collapseNode(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: collapseNode(\"" + nodeKey + "\");\n" + e.toString());
		}
	}

	/**
	 * Passes one node key to the tree's selectNode; any failure, such as a script object without
	 * getObject, surfaces as can't call method: selectNode("key").
	 */
	public void selectNode(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).selectNode(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: selectNode(\"" + nodeKey + "\");\n" + e.toString());
		}
	}

	/**
	 * Takes a node key and an item name, forwarded in that order; the error message quotes both,
	 * for example selectItem("N1", "COL1").
	 */
	public void selectItem(String nodeKey, String itemName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).selectItem(nodeKey, itemName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: selectItem(\"" + nodeKey + "\", \"" + itemName + "\");\n"
					+ e.toString());
		}
	}

	/**
	 * Forwards a single key to unselectNode, whereas unselectAll below takes no key at all.
	 */
	public void unselectNode(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).unselectNode(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: unselectNode(\"" + nodeKey + "\");\n" + e.toString());
		}
	}

	/**
	 * With no arguments, the error message is the fixed text can't call method: unselectAll();
	 * followed by the cause text.
	 */
	public void unselectAll()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).unselectAll();
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: unselectAll();\n" + e.toString());
		}
	}

	/**
	 * Identifies the target by node key and item name, passed in that order to the tree's
	 * pressButton.
	 */
	public void pressButton(String nodeKey, String itemName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).pressButton(nodeKey, itemName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: pressButton(\"" + nodeKey + "\", \"" + itemName + "\");\n"
					+ e.toString());
		}
	}

	/**
	 * The key string goes to the tree unchanged; no mapping or validation of key names happens in
	 * this wrapper.
	 */
	public void pressKey(String key)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).pressKey(key);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: pressKey(\"" + key + "\");\n" + e.toString());
		}
	}

	/**
	 * Forwards a header name; unlike most actions here it takes no node key.
	 */
	public void pressHeader(String headerName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).pressHeader(headerName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: pressHeader(\"" + headerName + "\");\n" + e.toString());
		}
	}

	/**
	 * Only a key is forwarded here; doubleClickItem below adds an item name as a second argument.
	 */
	public void doubleClickNode(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).doubleClickNode(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: doubleClickNode(\"" + nodeKey + "\");\n" + e.toString());
		}
	}

	/**
	 * Both strings go to the tree in the order node key, item name, and both are quoted in the
	 * failure message.
	 */
	public void doubleClickItem(String nodeKey, String itemName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).doubleClickItem(nodeKey, itemName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: doubleClickItem(\"" + nodeKey + "\", \"" + itemName
					+ "\");\n" + e.toString());
		}
	}

	/**
	 * Forwards the node key and item name to clickLink; like the other actions it returns nothing
	 * and signals failure only by exception.
	 */
	public void clickLink(String nodeKey, String itemName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).clickLink(nodeKey, itemName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: clickLink(\"" + nodeKey + "\", \"" + itemName + "\");\n"
					+ e.toString());
		}
	}

	/**
	 * Takes no target argument at all, while the other context-menu methods pass a node key, an
	 * item or a header name.
	 */
	public void defaultContextMenu()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).defaultContextMenu();
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: defaultContextMenu();\n" + e.toString());
		}
	}

	/**
	 * Forwards one node key to nodeContextMenu, as given, with no existence check in this wrapper.
	 */
	public void nodeContextMenu(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).nodeContextMenu(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: nodeContextMenu(\"" + nodeKey + "\");\n" + e.toString());
		}
	}

	/**
	 * Same as nodeContextMenu but also passes an item name as the second argument.
	 */
	public void itemContextMenu(String nodeKey, String itemName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).itemContextMenu(nodeKey, itemName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: itemContextMenu(\"" + nodeKey + "\", \"" + itemName
					+ "\");\n" + e.toString());
		}
	}

	/**
	 * The header name is the only argument forwarded to headerContextMenu.
	 */
	public void headerContextMenu(String headerName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).headerContextMenu(headerName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: headerContextMenu(\"" + headerName + "\");\n"
					+ e.toString());
		}
	}

	/**
	 * Passes the boolean straight through; the error message renders it as quoted text, so true
	 * appears as "true" after the two quoted strings.
	 */
	public void changeCheckbox(String nodeKey, String itemName, boolean checked)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).changeCheckbox(nodeKey, itemName, checked);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: changeCheckbox(\"" + nodeKey + "\", \"" + itemName
					+ "\", \"" + checked + "\");\n" + e.toString());
		}
	}

	/**
	 * Forwards a column name to selectColumn; the wrapper keeps no record of selected columns.
	 */
	public void selectColumn(String columnName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).selectColumn(columnName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: selectColumn(\"" + columnName + "\");\n" + e.toString());
		}
	}

	/**
	 * Forwards a column name and an int width without a range check; a failure message reads, for
	 * example, setColumnWidth("COL1", "80").
	 */
	public void setColumnWidth(String columnName, int width)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).setColumnWidth(columnName, width);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: setColumnWidth(\"" + columnName + "\", \"" + width + "\");\n"
					+ e.toString());
		}
	}

	/**
	 * Forwards the column name to unselectColumn, with the same validation and error pattern as
	 * selectColumn.
	 */
	public void unselectColumn(String columnName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).unselectColumn(columnName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: unselectColumn(\"" + columnName + "\");\n" + e.toString());
		}
	}

	/**
	 * Relays the node key and item name to ensureVisibleHorizontalItem and returns nothing; all
	 * behaviour beyond forwarding belongs to the tree.
	 */
	public void ensureVisibleHorizontalItem(String nodeKey, String itemName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).ensureVisibleHorizontalItem(nodeKey, itemName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: ensureVisibleHorizontalItem(\"" + nodeKey + "\", \""
					+ itemName + "\");\n" + e.toString());
		}
	}

	/**
	 * Returns the tree type as a raw int; no mapping to names is done here, so callers compare
	 * against the values the tree defines.
	 */
	public int getTreeType()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getTreeType();
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getTreeType();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Returns the count the tree's getNodeChildrenCountByKey reports; the ByPath form and
	 * getNodeChildrenCount further down forward to separate tree methods.
	 */
	public int getNodeChildrenCountByKey(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeChildrenCountByKey(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodeChildrenCountByKey(\"" + nodeKey + "\");\n"
					+ e.toString());
		}
		return retval;
	}

	/**
	 * The parameter is named nodeKey but goes to getNodeChildrenCountByPath as is; the wrapper
	 * does no conversion between keys and paths.
	 */
	public int getNodeChildrenCountByPath(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeChildrenCountByPath(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodeChildrenCountByPath(\"" + nodeKey + "\");\n"
					+ e.toString());
		}
		return retval;
	}

	/**
	 * Returns the tree's text for a key as a plain String, not passed through wrap.
	 */
	public String getNodeTextByKey(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeTextByKey(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodeTextByKey(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Path-based twin of getNodeTextByKey; its nodeKey argument is forwarded to getNodeTextByPath
	 * unchanged.
	 */
	public String getNodeTextByPath(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeTextByPath(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodeTextByPath(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Forwards its single argument to getNodeKeyByPath and returns the resulting String;
	 * findNodeKeyByPath near the end forwards to a different tree method.
	 */
	public String getNodeKeyByPath(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeKeyByPath(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodeKeyByPath(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Here the parameter is called nodePath yet goes to getNodePathByKey; a failure quotes it, for
	 * example getNodePathByKey("N1").
	 */
	public String getNodePathByKey(String nodePath)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodePathByKey(nodePath);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodePathByKey(\"" + nodePath + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * The tree's result for one column name is passed through wrap before return, as in
	 * getColumnOrder; a failure inside wrap is reported under this method's name.
	 */
	public Object getColumnCol(String columnName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		Object retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnCol(columnName));
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getColumnCol(\"" + columnName + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * No arguments; the tree's getColumnNames result is returned through wrap.
	 */
	public Object getColumnNames()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		Object retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnNames());
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getColumnNames();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Same shape as getColumnNames but forwards to getColumnHeaders; both results are wrapped.
	 */
	public Object getColumnHeaders()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		Object retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnHeaders());
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getColumnHeaders();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Returns the state as an int, while changeCheckbox sends a boolean and setCheckBoxState an
	 * int; the wrapper does not translate between these forms.
	 */
	public int getCheckBoxState(String nodeKey, String itemName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getCheckBoxState(nodeKey, itemName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getCheckBoxState(\"" + nodeKey + "\", \"" + itemName
					+ "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Takes a node key and a column name, in that order, and returns the tree's text unwrapped.
	 */
	public String getItemText(String nodeKey, String columnName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getItemText(nodeKey, columnName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getItemText(\"" + nodeKey + "\", \"" + columnName + "\");\n"
					+ e.toString());
		}
		return retval;
	}

	/**
	 * Returns the raw int the tree gives for the node key and column name pair; no translation
	 * happens here.
	 */
	public int getItemType(String nodeKey, String columnName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getItemType(nodeKey, columnName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getItemType(\"" + nodeKey + "\", \"" + columnName + "\");\n"
					+ e.toString());
		}
		return retval;
	}

	/**
	 * Reads the selection mode as an int directly from the tree, with no arguments.
	 */
	public int getSelectionMode()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getSelectionMode();
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getSelectionMode();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Returns the tree's answer for a node key as a String; a null from the tree is returned as
	 * null, not turned into an error.
	 */
	public String getParent(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getParent(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getParent(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Takes no arguments and passes the tree's getNodesCol result through wrap before returning
	 * it.
	 */
	public Object getNodesCol()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		Object retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getNodesCol());
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodesCol();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Like getNodesCol, but forwards a node key to getSubNodesCol; the result is likewise wrapped.
	 */
	public Object getSubNodesCol(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		Object retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getSubNodesCol(nodeKey));
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getSubNodesCol(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * A third children-count getter, forwarding to the tree's getNodeChildrenCount, separate from
	 * the ByKey and ByPath forms above.
	 */
	public int getNodeChildrenCount(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeChildrenCount(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodeChildrenCount(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Takes no arguments and returns the String from the tree's selectedItemColumn unwrapped.
	 */
	public String selectedItemColumn()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).selectedItemColumn();
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: selectedItemColumn();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Companion of selectedItemColumn; each is its own call, so reading both means two separate
	 * getObject lookups and two token-check pairs.
	 */
	public String selectedItemNode()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).selectedItemNode();
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: selectedItemNode();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Takes an int state, unlike changeCheckbox which takes a boolean; the int is forwarded
	 * without range checks and appears quoted in the error message, for example "1".
	 */
	public void setCheckBoxState(String nodeKey, String itemName, int state)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			((SapTree) getBeanMethod.invoke(mScriptObject)).setCheckBoxState(nodeKey, itemName, state);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: setCheckBoxState(\"" + nodeKey + "\", \"" + itemName
					+ "\", \"" + state + "\");\n" + e.toString());
		}
	}

	/**
	 * Column titles come back through wrap, as with getColumnNames and getColumnHeaders.
	 */
	public Object getColumnTitles()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		Object retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnTitles());
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getColumnTitles();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Despite the Is prefix this returns an int, not a boolean, exactly as the tree reports it.
	 */
	public int getIsHighLighted(String nodeKey, String itemName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getIsHighLighted(nodeKey, itemName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getIsHighLighted(\"" + nodeKey + "\", \"" + itemName
					+ "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * The tree's result is passed through wrap, whereas getSelectedNode returns a plain String.
	 */
	public Object getSelectedNodes()
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		Object retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getSelectedNodes());
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getSelectedNodes();\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Returns the key the tree gives for the argument; whatever the tree returns at the end of its
	 * nodes, null included, is passed through unchanged.
	 */
	public String getNextNodeKey(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNextNodeKey(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNextNodeKey(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Mirror of getNextNodeKey, forwarding the key to getPreviousNodeKey instead.
	 */
	public String getPreviousNodeKey(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getPreviousNodeKey(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getPreviousNodeKey(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Boolean result straight from the tree; the false initial value is never returned on failure
	 * since the catch always throws.
	 */
	public boolean isFolder(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		boolean retval = false;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).isFolder(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: isFolder(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Forwards the key to isFolderExpanded; the answer is read from the tree on every call, not
	 * cached.
	 */
	public boolean isFolderExpanded(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		boolean retval = false;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).isFolderExpanded(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: isFolderExpanded(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Same forwarding as isFolder, but to the tree's isFolderExpandable.
	 */
	public boolean isFolderExpandable(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		boolean retval = false;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).isFolderExpandable(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: isFolderExpandable(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Tooltip text for a node key, returned unwrapped; getItemToolTip below adds an item name.
	 */
	public String getNodeToolTip(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeToolTip(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodeToolTip(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Forwards node key and item name to getItemToolTip and returns the String as the tree gives
	 * it.
	 */
	public String getItemToolTip(String nodeKey, String itemName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getItemToolTip(nodeKey, itemName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getItemToolTip(\"" + nodeKey + "\", \"" + itemName
					+ "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Returns the int level the tree reports for the given key, with no adjustment.
	 */
	public int getHierarchyLevel(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getHierarchyLevel(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getHierarchyLevel(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Forwards the key to getListTreeNodeItemCount and returns the int count unchanged.
	 */
	public int getListTreeNodeItemCount(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getListTreeNodeItemCount(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getListTreeNodeItemCount(\"" + nodeKey + "\");\n"
					+ e.toString());
		}
		return retval;
	}

	/**
	 * Returns the int index the tree reports for a node key; the initial 0 never stands in for a
	 * failure.
	 */
	public int getNodeIndex(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeIndex(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodeIndex(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Returns the title the tree gives for a column name; getColumnIndexFromName below takes the
	 * same kind of name but returns an int.
	 */
	public String getColumnTitleFromName(String name)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnTitleFromName(name);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getColumnTitleFromName(\"" + name + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Forwards the column name and returns the tree's int unchanged; a failure quotes the name,
	 * for example getColumnIndexFromName("COL1").
	 */
	public int getColumnIndexFromName(String name)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnIndexFromName(name);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getColumnIndexFromName(\"" + name + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Returns the image string for a node key and item name pair exactly as the tree gives it.
	 */
	public String getAbapImage(String nodeKey, String itemName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getAbapImage(nodeKey, itemName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getAbapImage(\"" + nodeKey + "\", \"" + itemName + "\");\n"
					+ e.toString());
		}
		return retval;
	}

	/**
	 * Node-level form of getAbapImage: only the key is forwarded, to getNodeAbapImage.
	 */
	public String getNodeAbapImage(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeAbapImage(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodeAbapImage(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Colour as a raw int from the tree; the wrapper does not decode it.
	 */
	public int getNodeTextColor(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeTextColor(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodeTextColor(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Its parameter is named path and goes to findNodeKeyByPath, a separate tree method from the
	 * one getNodeKeyByPath calls.
	 */
	public String findNodeKeyByPath(String path)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).findNodeKeyByPath(path);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: findNodeKeyByPath(\"" + path + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Forwards node key and item name and returns the tree's int colour for that item.
	 */
	public int getItemTextColor(String nodeKey, String itemName)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getItemTextColor(nodeKey, itemName);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getItemTextColor(\"" + nodeKey + "\", \"" + itemName
					+ "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Returns a single String, not a wrapped collection, because the tree's result is assigned
	 * directly without wrap.
	 */
	public String getNodeItemHeaders(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeItemHeaders(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodeItemHeaders(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * The second parameter is named itemKey rather than itemName but occupies the same position;
	 * the int result can be passed to getStyleDescription.
	 */
	public int getItemStyle(String nodeKey, String itemKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getItemStyle(nodeKey, itemKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getItemStyle(\"" + nodeKey + "\", \"" + itemKey + "\");\n"
					+ e.toString());
		}
		return retval;
	}

	/**
	 * Returns the tree's int style for a node key, also usable as input to getStyleDescription.
	 */
	public int getNodeStyle(String nodeKey)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		int retval = 0;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeStyle(nodeKey);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getNodeStyle(\"" + nodeKey + "\");\n" + e.toString());
		}
		return retval;
	}

	/**
	 * Takes an int style, such as one from getItemStyle or getNodeStyle, and returns the tree's
	 * description String; a failure quotes the number, for example getStyleDescription("3").
	 */
	public String getStyleDescription(int style)
	{
		checkToken();
		if (mScriptObject == null)
		{
			throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
		}

		String retval = null;
		try
		{
			Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
			// As elsewhere, the bean is fetched again here rather than kept, so each call uses
			// whatever getObject returns at that moment.
			retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getStyleDescription(style);
			checkToken();
		}
		catch (Exception e)
		{
			throw new RuntimeException("can't call method: getStyleDescription(\"" + style + "\");\n" + e.toString());
		}
		return retval;
	}

}
