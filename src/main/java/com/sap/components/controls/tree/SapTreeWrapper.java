/*
 * Exposes a tree control to scripts through a wrapper in which every public method forwards one
 * call to the tree bean reached from the inherited mScriptObject. Each call takes the same path:
 * it traces a start entry, runs checkToken and rejects a null mScriptObject. Then, inside
 * Subject.doAsPrivileged, it looks up getObject reflectively, casts the result to SapTree and
 * invokes the matching tree method. A failure inside the privileged block is returned as a
 * RuntimeException value, not thrown; the outer method traces and rethrows it only after a second
 * checkToken. Collection-like results pass through the inherited wrap, and primitive results
 * travel boxed and are unboxed by a cast on return.
 */
package com.sap.components.controls.tree;

import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Declares no fields of its own. All the state it reads comes from GuiBeanWrapper: mScriptObject,
 * the subject from getSubject and whatever checkToken inspects. Every method here therefore
 * depends on the superclass having been set up with a script object whose getObject yields the
 * tree.
 */
public class SapTreeWrapper extends GuiBeanWrapper {
 
// <editor-fold defaultstate="collapsed" desc="Constructors">

	public SapTreeWrapper(Object scriptObject, Object beanId) {
		// Both arguments go unchanged to GuiBeanWrapper and nothing else is set up here. Any check
		// on them happens in the superclass, or later in each method's null test on mScriptObject.
		super(scriptObject, beanId);
	}
    
// </editor-fold>
	
// <editor-fold defaultstate="collapsed" desc="Properties">
	
	public static String getBeanSubtype() {
		// Static and constant, so it can be read without an instance. The string Tree is the only
		// subtype value this class reports, whatever bean the instance wraps.
		return "Tree";
	}
    
    public String getSelectedNode() 
    {
    	// Every method opens with a started trace under its own name, with null as the second
    	// argument in every trace call of this class. One call therefore logs started, then either
    	// ended with its value or throws RuntimeException; void methods log nothing on success.
    	traceExecution("getSelectedNode", null, "started");
    	// checkToken runs before anything touches the script object. If it throws, only the
    	// started entry has been logged and the tree is never reached.
    	checkToken();
    	// Rejects a wrapper whose script object is gone. The message names the runtime class, so a
    	// subclass reports its own name. The check sits outside the privileged block, so this
    	// exception reaches the caller directly and skips the throws RuntimeException trace.
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	// doAsPrivileged with a null AccessControlContext runs the action in a fresh context that
    	// holds only the principals of getSubject(). Permission checks inside the tree call see
    	// that subject, not the caller's stack. The raw PrivilegedAction type makes run return
    	// Object, which is why every method receives its result untyped and casts it at the end.
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			// run must not throw checked exceptions, so every failure from reflection or the
    			// tree is caught below and handed back as the return value. The outer method tells
    			// success from failure only by the type of what comes back.
    			public Object run()
    			{
    				try
    				{
    					// getObject is looked up by name on the script object's runtime class on
    					// every call, with no caching. If that class has no public no-argument
    					// getObject, getMethod throws NoSuchMethodException, and the catch below
    					// turns it into the returned error.
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					// Whatever getObject returns is cast to SapTree. Another type gives a
    					// ClassCastException, and an exception thrown by the tree arrives wrapped
    					// in InvocationTargetException; both end in the catch. If the tree returns
    					// null, that null is passed back as the result.
    					String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getSelectedNode();
    					return retval; 
    				}
    				catch(Exception e) { 
						// The error is built, not thrown. Its message is the call text, here can't
						// call method: getSelectedNode(); then a line break and e.toString(). Only
						// that text is kept, because e is not attached as the cause.
						return new RuntimeException("can't call method: getSelectedNode();\n" + e.toString());
    				}
    			}
    		}, null);
		// checkToken runs a second time, after the tree call and before the result or the error is
		// handed on. If it throws here, that exception replaces both, and the error trace below is
		// skipped.
		checkToken();
		// Only the catch branch produces a RuntimeException, so this test separates failure from
		// any ordinary result, including null.
		if(_retval instanceof RuntimeException) {
			traceExecution("getSelectedNode", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		// The result is joined into the trace text by string concatenation, so a null selection
		// logs as ended with null without failing.
		traceExecution("getSelectedNode", null, "ended with " + _retval);
    	// The cast holds on success because run returned the tree's String unchanged; a null
    	// result casts to null.
    	return (String) _retval;
    }
    
    /**
     * Setter counterpart of getSelectedNode. The parameter is final so the anonymous
     * PrivilegedAction can read it. Like every void method here, it traces started and, on
     * failure, throws RuntimeException; success leaves no end entry.
     */
    public void setSelectedNode(final String _selectedNode) 
    {
    	traceExecution("setSelectedNode", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).setSelectedNode(_selectedNode);
    					// Returning null marks success. null never passes the instanceof test
    					// below, so the method returns normally.
    					return null; 
    				}
    				catch(Exception e) { 
						// The argument is quoted into the message as given. For a key N1 the text
						// reads can't call method: setSelectedNode("N1"); then a line break and
						// the cause's text. A null key shows as "null".
						return new RuntimeException("can't call method: setSelectedNode(\"" + _selectedNode + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("setSelectedNode", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
    }
    
    /**
     * Reads the tree's top node string by the same path as getSelectedNode. Nothing is cached, so
     * each call asks the tree again, and the value is returned exactly as the tree gave it.
     */
    public String getTopNode() 
    {
    	traceExecution("getTopNode", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getTopNode();
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getTopNode();\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getTopNode", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getTopNode", null, "ended with " + _retval);
    	return (String) _retval;
    }
    
    /**
     * Writes the top node through the privileged, reflective path. Nothing here checks _topNode,
     * so how an unknown, empty or null key is handled is left to the tree.
     */
    public void setTopNode(final String _topNode) 
    {
    	traceExecution("setTopNode", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).setTopNode(_topNode);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: setTopNode(\"" + _topNode + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("setTopNode", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
    }
    
    /**
     * Returns the tree's int width. It crosses run as a boxed Integer, because run can only return
     * an Object.
     */
    public int getHierarchyHeaderWidth() 
    {
    	traceExecution("getHierarchyHeaderWidth", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					// Returning the int from run autoboxes it to Integer; that boxed value is
    					// what doAsPrivileged hands back.
    					int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getHierarchyHeaderWidth();
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getHierarchyHeaderWidth();\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getHierarchyHeaderWidth", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getHierarchyHeaderWidth", null, "ended with " + _retval);
    	// Casting to Integer and auto-unboxing restores the int. This only runs once the error
    	// case has been thrown above, so _retval here is the boxed width and never null.
    	return (Integer) _retval;
    }
    
    /**
     * Passes the int straight to the tree. No range check is made here, so zero or a negative
     * width reaches the tree as is.
     */
    public void setHierarchyHeaderWidth(final int _hierarchyHeaderWidth) 
    {
    	traceExecution("setHierarchyHeaderWidth", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).setHierarchyHeaderWidth(_hierarchyHeaderWidth);
    					return null; 
    				}
    				catch(Exception e) { 
						// The int is quoted in the message like a string: a width of 120 reads
						// setHierarchyHeaderWidth("120"). The quotes come from this concatenation,
						// not from the value's type.
						return new RuntimeException("can't call method: setHierarchyHeaderWidth(\"" + _hierarchyHeaderWidth + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("setHierarchyHeaderWidth", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
    }
    
    /**
     * Returns the column order as an untyped Object. The tree's value is first passed through the
     * inherited wrap, so the script receives whatever wrap produces for it, not the tree's own
     * object.
     */
    public Object getColumnOrder() 
    {
    	traceExecution("getColumnOrder", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					// wrap runs inside both the privileged block and the try, so a failure in
    					// wrap is reported by the same returned-error path as a failure in the
    					// tree.
    					Object retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnOrder());
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getColumnOrder();\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getColumnOrder", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getColumnOrder", null, "ended with " + _retval);
    	// Returned without a cast, since the result type of wrap is not fixed here.
    	return _retval;
    }
    
    /**
     * Accepts an untyped value from the script and turns it into what the tree expects before
     * passing it on.
     */
    public void setColumnOrder(final Object _columnOrder) 
    {
    	traceExecution("setColumnOrder", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{				
			    	// A working copy, because the captured parameter is final and may have to be
			    	// replaced by its unwrapped form.
			    	Object columnOrder = _columnOrder;
			         // A GuiScriptWrapper is unwrapped back into the object it wraps, with the
			         // wrapper passed to its own unwrap method as the argument. Anything else,
			         // null included, goes through unchanged.
			         if(_columnOrder instanceof GuiScriptWrapper) columnOrder = ((GuiScriptWrapper) _columnOrder).unwrap((GuiScriptWrapper) _columnOrder);
    				try
    				{
    					// After the lookup, the value is cast to GuiCollectionI for
    					// setColumnOrder. A value of another type fails that cast, and the catch
    					// below reports it as a failed call. null passes the cast and reaches the
    					// tree.
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).setColumnOrder((GuiCollectionI) columnOrder);
    					return null; 
    				}
    				catch(Exception e) { 
						// The message shows the value as the script passed it, through its
						// toString, not the unwrapped form handed to the tree.
						return new RuntimeException("can't call method: setColumnOrder(\"" + _columnOrder + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("setColumnOrder", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
    }
    
// </editor-fold>
	
// <editor-fold defaultstate="collapsed" desc="Actions">
	
	public void expandNode(final String nodeKey) 
	{
    	// Forwards one node key to the tree's expandNode. No check is made here on the key. What
    	// an unknown or null key does is left to the tree, and any exception it raises comes back
    	// as the returned error.
    	traceExecution("expandNode", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).expandNode(nodeKey);
    					return null; 
    				}
    				catch(Exception e) { 
						// For a key such as 7, the text reads can't call method: expandNode("7");
						// then a line break and the cause's string.
						return new RuntimeException("can't call method: expandNode(\"" + nodeKey + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("expandNode", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void collapseNode(final String nodeKey) 
	{
    	// Counterpart of expandNode with the same single-key path. Calling it twice in a row makes
    	// two separate privileged calls, each with its own pair of checkToken calls.
    	traceExecution("collapseNode", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).collapseNode(nodeKey);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: collapseNode(\"" + nodeKey + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("collapseNode", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void selectNode(final String nodeKey) 
	{
    	// Passes the key to the tree's selectNode and returns nothing. The wrapper does not track
    	// selections, so getSelectedNode and getSelectedNodes must ask the tree again to see the
    	// effect.
    	traceExecution("selectNode", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).selectNode(nodeKey);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: selectNode(\"" + nodeKey + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("selectNode", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void selectItem(final String nodeKey, final String itemName) 
	{
    	// Takes a node key and an item name, both captured as final parameters and passed to the
    	// tree in that order. Swapping them is not detected here.
    	traceExecution("selectItem", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).selectItem(nodeKey, itemName);
    					return null; 
    				}
    				catch(Exception e) { 
						// Both arguments are quoted in order, so node 3 and item A give can't call
						// method: selectItem("3", "A"); then the cause's text.
						return new RuntimeException("can't call method: selectItem(\"" + nodeKey + "\", \"" + itemName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("selectItem", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void unselectNode(final String nodeKey) 
	{
    	// Single-key call to the tree's unselectNode. Each call looks getObject up again and makes
    	// its own privileged call.
    	traceExecution("unselectNode", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).unselectNode(nodeKey);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: unselectNode(\"" + nodeKey + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("unselectNode", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void unselectAll() 
	{
    	// Takes no arguments. The failure text is simply can't call method: unselectAll(); plus
    	// the cause's text.
    	traceExecution("unselectAll", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).unselectAll();
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: unselectAll();\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("unselectAll", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void pressButton(final String nodeKey, final String columnName) 
	{
    	// The second argument is a column name, not an item name as in selectItem, and it is
    	// passed to the tree as the second parameter of pressButton.
    	traceExecution("pressButton", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).pressButton(nodeKey, columnName);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: pressButton(\"" + nodeKey + "\", \"" + columnName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("pressButton", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void pressKey(final String keyCode) 
	{
    	// The key code string reaches the tree's pressKey without any parsing or check, so its
    	// format is entirely for the tree to decide.
    	traceExecution("pressKey", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).pressKey(keyCode);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: pressKey(\"" + keyCode + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("pressKey", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void pressHeader(final String itemName) 
	{
    	// Sends one item name to the tree's pressHeader. No node key is involved, unlike the item
    	// actions that take a node and an item.
    	traceExecution("pressHeader", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).pressHeader(itemName);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: pressHeader(\"" + itemName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("pressHeader", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void doubleClickNode(final String nodeKey) 
	{
    	// Single-key action through the same privileged path; how a double click is carried out is
    	// up to the tree.
    	traceExecution("doubleClickNode", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).doubleClickNode(nodeKey);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: doubleClickNode(\"" + nodeKey + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("doubleClickNode", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void doubleClickItem(final String nodeKey, final String itemName) 
	{
    	// Two-argument variant of doubleClickNode, passing node key then item name, with both
    	// quoted in the failure text.
    	traceExecution("doubleClickItem", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).doubleClickItem(nodeKey, itemName);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: doubleClickItem(\"" + nodeKey + "\", \"" + itemName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("doubleClickItem", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void clickLink(final String nodeKey, final String itemName) 
	{
    	// Passes node key and item name, in that order, to the tree's clickLink. A failure is
    	// reported with both values quoted.
    	traceExecution("clickLink", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).clickLink(nodeKey, itemName);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: clickLink(\"" + nodeKey + "\", \"" + itemName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("clickLink", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void defaultContextMenu() 
	{
    	// A context-menu action with no arguments. Like the other void calls, a successful run
    	// leaves only the started trace.
    	traceExecution("defaultContextMenu", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).defaultContextMenu();
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: defaultContextMenu();\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("defaultContextMenu", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void nodeContextMenu(final String nodeKey) 
	{
    	// Node-level context menu for one key. It differs from defaultContextMenu only by the
    	// captured key that is passed along.
    	traceExecution("nodeContextMenu", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).nodeContextMenu(nodeKey);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: nodeContextMenu(\"" + nodeKey + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("nodeContextMenu", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void itemContextMenu(final String nodeKey, final String itemName) 
	{
    	// Item-level context menu taking node key then item name, in the same order as the other
    	// item actions.
    	traceExecution("itemContextMenu", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).itemContextMenu(nodeKey, itemName);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: itemContextMenu(\"" + nodeKey + "\", \"" + itemName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("itemContextMenu", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void headerContextMenu(final String itemName) 
	{
    	// Header context menu keyed by an item name alone, matching the argument shape of
    	// pressHeader.
    	traceExecution("headerContextMenu", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).headerContextMenu(itemName);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: headerContextMenu(\"" + itemName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("headerContextMenu", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void changeCheckbox(final String nodeKey, final String itemName, final boolean checked) 
	{
    	// The boolean is captured as a final parameter and passed unchanged to the tree, together
    	// with node key and item name.
    	traceExecution("changeCheckbox", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).changeCheckbox(nodeKey, itemName, checked);
    					return null; 
    				}
    				catch(Exception e) { 
						// The boolean is quoted like the strings, so checking item B of node 2
						// gives changeCheckbox("2", "B", "true").
						return new RuntimeException("can't call method: changeCheckbox(\"" + nodeKey + "\", \"" + itemName + "\", \"" + checked + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("changeCheckbox", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void selectColumn(final String columnName) 
	{
    	// Column-level selection by name. The name is not looked up or checked here before it
    	// reaches the tree.
    	traceExecution("selectColumn", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).selectColumn(columnName);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: selectColumn(\"" + columnName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("selectColumn", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void setColumnWidth(final String columnName, final int width) 
	{
    	// Passes a column name and an int width. As with setHierarchyHeaderWidth, no range check
    	// on the width is made here.
    	traceExecution("setColumnWidth", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).setColumnWidth(columnName, width);
    					return null; 
    				}
    				catch(Exception e) { 
						// For column C and width 80, the text reads setColumnWidth("C", "80");
						// with the int quoted by the concatenation.
						return new RuntimeException("can't call method: setColumnWidth(\"" + columnName + "\", \"" + width + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("setColumnWidth", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void unselectColumn(final String columnName) 
	{
    	// Undoes selectColumn by the same single-name path. Selection state lives only in the
    	// tree.
    	traceExecution("unselectColumn", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).unselectColumn(columnName);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: unselectColumn(\"" + columnName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("unselectColumn", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
	public void ensureVisibleHorizontalItem(final String nodeKey, final String itemName) 
	{
    	// Passes node key and item name to the tree's ensureVisibleHorizontalItem. Nothing is
    	// returned, so a caller learns of a problem only from a thrown RuntimeException.
    	traceExecution("ensureVisibleHorizontalItem", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).ensureVisibleHorizontalItem(nodeKey, itemName);
    					return null; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: ensureVisibleHorizontalItem(\"" + nodeKey + "\", \"" + itemName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("ensureVisibleHorizontalItem", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
	}
    
// </editor-fold>
	
// <editor-fold defaultstate="collapsed" desc="Methods">
	
    public int getTreeType() 
    {
    	// Int-returning query with no arguments. The tree's int is boxed on the way out of run and
    	// unboxed by the final cast.
    	traceExecution("getTreeType", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getTreeType();
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getTreeType();\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getTreeType", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getTreeType", null, "ended with " + _retval);
    	return (Integer) _retval;
    }
    
    public int getNodeChildrenCountByKey(final String nodeKey) 
    {
    	// Child count for a node given by key. It returns the tree's int unchanged, with no
    	// fallback value on failure, so any failure surfaces as a thrown RuntimeException.
    	traceExecution("getNodeChildrenCountByKey", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeChildrenCountByKey(nodeKey);
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getNodeChildrenCountByKey(\"" + nodeKey + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getNodeChildrenCountByKey", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getNodeChildrenCountByKey", null, "ended with " + _retval);
    	return (Integer) _retval;
    }
    
    public int getNodeChildrenCountByPath(final String nodePath) 
    {
    	// Same count as getNodeChildrenCountByKey, but the node is named by a path string, which
    	// is passed to the tree unparsed.
    	traceExecution("getNodeChildrenCountByPath", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeChildrenCountByPath(nodePath);
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getNodeChildrenCountByPath(\"" + nodePath + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getNodeChildrenCountByPath", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getNodeChildrenCountByPath", null, "ended with " + _retval);
    	return (Integer) _retval;
    }
    
    public String getNodeTextByKey(final String nodeKey) 
    {
    	// Returns the tree's text for a node key. A null text from the tree is returned as null
    	// and traced as ended with null.
    	traceExecution("getNodeTextByKey", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeTextByKey(nodeKey);
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getNodeTextByKey(\"" + nodeKey + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getNodeTextByKey", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getNodeTextByKey", null, "ended with " + _retval);
    	return (String) _retval;
    }
    
    public String getNodeTextByPath(final String nodePath) 
    {
    	// Path-based variant of getNodeTextByKey. The path string goes to the tree untouched.
    	traceExecution("getNodeTextByPath", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeTextByPath(nodePath);
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getNodeTextByPath(\"" + nodePath + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getNodeTextByPath", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getNodeTextByPath", null, "ended with " + _retval);
    	return (String) _retval;
    }
    
    public String getNodeKeyByPath(final String nodePath) 
    {
    	// Maps a path to a key by asking the tree; no lookup table is kept here, so every call
    	// goes back to the tree.
    	traceExecution("getNodeKeyByPath", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeKeyByPath(nodePath);
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getNodeKeyByPath(\"" + nodePath + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getNodeKeyByPath", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getNodeKeyByPath", null, "ended with " + _retval);
    	return (String) _retval;
    }
    
    public String getNodePathByKey(final String nodeKey) 
    {
    	// Reverse mapping of getNodeKeyByPath, from a key to its path string, again computed only
    	// by the tree.
    	traceExecution("getNodePathByKey", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodePathByKey(nodeKey);
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getNodePathByKey(\"" + nodeKey + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getNodePathByKey", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getNodePathByKey", null, "ended with " + _retval);
    	return (String) _retval;
    }
    
    public Object getColumnCol(final String columnName) 
    {
    	// Takes a column name and passes the tree's result through wrap, so the script gets the
    	// wrapped form as an untyped Object.
    	traceExecution("getColumnCol", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					// Wrapping happens inside the try, so an exception from wrap is reported
    					// under the getColumnCol call text.
    					Object retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnCol(columnName));
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getColumnCol(\"" + columnName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getColumnCol", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getColumnCol", null, "ended with " + _retval);
    	return _retval;
    }
    
    public Object getColumnNames() 
    {
    	// No-argument query whose tree result is wrapped before return, like getColumnOrder.
    	traceExecution("getColumnNames", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					Object retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnNames());
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getColumnNames();\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getColumnNames", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getColumnNames", null, "ended with " + _retval);
    	return _retval;
    }
    
    public Object getColumnHeaders() 
    {
    	// Same shape as getColumnNames: the tree result is wrapped and returned as Object without
    	// a cast.
    	traceExecution("getColumnHeaders", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					Object retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnHeaders());
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getColumnHeaders();\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getColumnHeaders", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getColumnHeaders", null, "ended with " + _retval);
    	return _retval;
    }
    
    public int getCheckBoxState(final String nodeKey, final String itemName) 
    {
    	// Int state of the checkbox at node key and item name, returned boxed from run and unboxed
    	// by the cast at the end.
    	traceExecution("getCheckBoxState", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getCheckBoxState(nodeKey, itemName);
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getCheckBoxState(\"" + nodeKey + "\", \"" + itemName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getCheckBoxState", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getCheckBoxState", null, "ended with " + _retval);
    	return (Integer) _retval;
    }
    
    public String getItemText(final String nodeKey, final String columnName) 
    {
    	// Returns the item text at a node key and column name. The second argument is a column
    	// name, passed to the tree in second position.
    	traceExecution("getItemText", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getItemText(nodeKey, columnName);
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getItemText(\"" + nodeKey + "\", \"" + columnName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getItemText", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getItemText", null, "ended with " + _retval);
    	return (String) _retval;
    }
    
    public int getItemType(final String nodeKey, final String columnName) 
    {
    	// Int type code for the item at node and column. The code is returned as the tree gives
    	// it; nothing here interprets it.
    	traceExecution("getItemType", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getItemType(nodeKey, columnName);
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getItemType(\"" + nodeKey + "\", \"" + columnName + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getItemType", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getItemType", null, "ended with " + _retval);
    	return (Integer) _retval;
    }
    
    public int getSelectionMode() 
    {
    	// No-argument int query; its value is returned unchanged with no interpretation here.
    	traceExecution("getSelectionMode", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getSelectionMode();
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getSelectionMode();\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getSelectionMode", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getSelectionMode", null, "ended with " + _retval);
    	return (Integer) _retval;
    }
    
    public String getParent(final String nodeKey) 
    {
    	// Asks the tree for the parent of a key and returns its String result as is, null
    	// included.
    	traceExecution("getParent", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getParent(nodeKey);
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getParent(\"" + nodeKey + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getParent", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getParent", null, "ended with " + _retval);
    	return (String) _retval;
    }
    
    public Object getNodesCol() 
    {
    	// Node collection from the tree, wrapped before return. Each call builds its result afresh
    	// through wrap; nothing is kept between calls.
    	traceExecution("getNodesCol", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					Object retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getNodesCol());
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getNodesCol();\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getNodesCol", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getNodesCol", null, "ended with " + _retval);
    	return _retval;
    }
    
    public Object getSubNodesCol(final String nodeKey) 
    {
    	// Like getNodesCol but for one node key, whose wrapped result comes back as an untyped
    	// Object.
    	traceExecution("getSubNodesCol", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					Object retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getSubNodesCol(nodeKey));
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getSubNodesCol(\"" + nodeKey + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getSubNodesCol", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getSubNodesCol", null, "ended with " + _retval);
    	return _retval;
    }
    
    public int getNodeChildrenCount(final String nodePath) 
    {
    	// Despite its single-argument name, this takes a path string, like
    	// getNodeChildrenCountByPath, and passes it to the tree's getNodeChildrenCount.
    	traceExecution("getNodeChildrenCount", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeChildrenCount(nodePath);
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: getNodeChildrenCount(\"" + nodePath + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getNodeChildrenCount", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getNodeChildrenCount", null, "ended with " + _retval);
    	return (Integer) _retval;
    }
    
    public String selectedItemColumn() 
    {
    	// No-argument query returning the tree's String for the selected item's column; a null
    	// from the tree is returned as null.
    	traceExecution("selectedItemColumn", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).selectedItemColumn();
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: selectedItemColumn();\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("selectedItemColumn", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("selectedItemColumn", null, "ended with " + _retval);
    	return (String) _retval;
    }
    
    public String selectedItemNode() 
    {
    	// Companion of selectedItemColumn for the node part, with the same no-argument String
    	// path.
    	traceExecution("selectedItemNode", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).selectedItemNode();
    					return retval; 
    				}
    				catch(Exception e) { 
						return new RuntimeException("can't call method: selectedItemNode();\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("selectedItemNode", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("selectedItemNode", null, "ended with " + _retval);
    	return (String) _retval;
    }
    
    public void setCheckBoxState(final String nodeKey, final String itemName, final int state) 
    {
    	// Sets an int checkbox state for node and item. The int is not range-checked here, so any
    	// value reaches the tree.
    	traceExecution("setCheckBoxState", null, "started");
    	checkToken();
    	if(mScriptObject == null) throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
    	Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
    		{
    			public Object run()
    			{
    				try
    				{
    					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    					((SapTree) getBeanMethod.invoke(mScriptObject)).setCheckBoxState(nodeKey, itemName, state);
    					return null; 
    				}
    				catch(Exception e) { 
						// For node 4, item X and state 1, the text reads setCheckBoxState("4",
						// "X", "1"); then a line break and the cause's string.
						return new RuntimeException("can't call method: setCheckBoxState(\"" + nodeKey + "\", \"" + itemName + "\", \"" + state + "\");\n" + e.toString());
    				}
    			}
    		}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("setCheckBoxState", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
    }
    
// </editor-fold>
	
// <editor-fold defaultstate="collapsed" desc="Undocumented methods">
	
	public Object getColumnTitles()  
	{
		// Laid out more compactly than the methods above but with the same steps in the same
		// order. The tree's column titles are passed through wrap and returned as Object.
		traceExecution("getColumnTitles", null, "started");
		checkToken();
		if(mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        // The anonymous action is closed on the same line as doAsPrivileged's null context
        // argument; the control flow is the same as in the multi-line blocks above.
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
        	public Object run() {
        		try {
        	 		Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
        			Object retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnTitles());
        			return retval;
        		}
        		catch(Exception e) { 
    				return new RuntimeException("can't call method: getColumnTitles();\n" + e.toString());
    				}
				}}, null);
		checkToken();
		if(_retval instanceof RuntimeException) {
			traceExecution("getColumnTitles", null, "throws RuntimeException");
			throw (RuntimeException) _retval;
		}
		traceExecution("getColumnTitles", null, "ended with " + _retval);
		return _retval;
	}
	
    public int getIsHighLighted(final String nodeKey, final String itemName)  
    {
        // Returns an int, not a boolean, for whether the item at node and item is highlighted, as
        // the tree's getIsHighLighted gives it.
        traceExecution("getIsHighLighted", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getIsHighLighted(nodeKey, itemName);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getIsHighLighted(\"" + nodeKey + "\", \"" + itemName + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("getIsHighLighted", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getIsHighLighted", null, "ended with " + _retval);
        return (Integer) _retval;
    }
    
    public Object getSelectedNodes()  
    {
        // Wrapped collection of selected nodes. It gives the plural view next to getSelectedNode's
        // single String.
        traceExecution("getSelectedNodes", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    Object retval = wrap(((SapTree) getBeanMethod.invoke(mScriptObject)).getSelectedNodes());
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getSelectedNodes();\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("getSelectedNodes", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getSelectedNodes", null, "ended with " + _retval);
        return _retval;
    }
    
    public String getNextNodeKey(final String nodeKey)  
    {
        // Steps to the key after the given one by asking the tree. What comes back at the end of
        // the tree is whatever the tree returns, passed through unchanged.
        traceExecution("getNextNodeKey", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNextNodeKey(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getNextNodeKey(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getNextNodeKey", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getNextNodeKey", null, "ended with " + _retval);
        return (String) _retval;
    }
    
    public String getPreviousNodeKey(final String nodeKey)  
    {
        // Mirror of getNextNodeKey, stepping backward by asking the tree's getPreviousNodeKey.
        traceExecution("getPreviousNodeKey", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getPreviousNodeKey(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getPreviousNodeKey(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getPreviousNodeKey", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getPreviousNodeKey", null, "ended with " + _retval);
        return (String) _retval;
    }
    
    public boolean isFolder(final String nodeKey)  
    {
        // Boolean query. The tree's boolean is autoboxed to Boolean when run returns it.
        traceExecution("isFolder", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    boolean retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).isFolder(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: isFolder(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("isFolder", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("isFolder", null, "ended with " + _retval);
        // The cast to Boolean and auto-unboxing restore the primitive; the error case has already
        // been thrown, so _retval is never null here.
        return (Boolean) _retval;
    }
    
    public boolean isFolderExpanded(final String nodeKey)  
    {
        // Boolean query by node key, following the same boxing path as isFolder.
        traceExecution("isFolderExpanded", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    boolean retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).isFolderExpanded(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: isFolderExpanded(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("isFolderExpanded", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("isFolderExpanded", null, "ended with " + _retval);
        return (Boolean) _retval;
    }
    
    public boolean isFolderExpandable(final String nodeKey)  
    {
        // Third boolean query by key, with the same boxing and unboxing as isFolder.
        traceExecution("isFolderExpandable", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    boolean retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).isFolderExpandable(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: isFolderExpandable(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("isFolderExpandable", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("isFolderExpandable", null, "ended with " + _retval);
        return (Boolean) _retval;
    }
    
    public String getNodeToolTip(final String nodeKey)  
    {
        // Tooltip text for a node key, returned as the tree gives it, null included.
        traceExecution("getNodeToolTip", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeToolTip(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getNodeToolTip(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("getNodeToolTip", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getNodeToolTip", null, "ended with " + _retval);
        return (String) _retval;
    }
    
    public String getItemToolTip(final String nodeKey, final String itemName)  
    {
        // Tooltip text at node key and item name. The failure text quotes both values.
        traceExecution("getItemToolTip", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getItemToolTip(nodeKey, itemName);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getItemToolTip(\"" + nodeKey + "\", \"" + itemName + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getItemToolTip", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getItemToolTip", null, "ended with " + _retval);
        return (String) _retval;
    }
    
    public int getHierarchyLevel(final String nodeKey)  
    {
        // Int level for a node key. No base or offset is applied here, so the value is exactly the
        // tree's.
        traceExecution("getHierarchyLevel", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getHierarchyLevel(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getHierarchyLevel(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getHierarchyLevel", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getHierarchyLevel", null, "ended with " + _retval);
        return (Integer) _retval;
    }
    
    public int getListTreeNodeItemCount(final String nodeKey)  
    {
        // Int count for a node key from the tree's getListTreeNodeItemCount, returned boxed and
        // then unboxed.
        traceExecution("getListTreeNodeItemCount", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getListTreeNodeItemCount(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getListTreeNodeItemCount(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("getListTreeNodeItemCount", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getListTreeNodeItemCount", null, "ended with " + _retval);
        return (Integer) _retval;
    }
    
    public int getNodeIndex(final String nodeKey)  
    {
        // Int index for a node key, returned exactly as the tree gives it; no offset is applied.
        traceExecution("getNodeIndex", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeIndex(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getNodeIndex(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("getNodeIndex", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getNodeIndex", null, "ended with " + _retval);
        return (Integer) _retval;
    }
    
    public String getColumnTitleFromName(final String columnName)  
    {
        // Maps a column name to its title by asking the tree. Nothing is cached, so a title
        // changed in the tree is seen on the next call.
        traceExecution("getColumnTitleFromName", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnTitleFromName(columnName);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getColumnTitleFromName(\"" + columnName + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("getColumnTitleFromName", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getColumnTitleFromName", null, "ended with " + _retval);
        return (String) _retval;
    }
    
    public int getColumnIndexFromName(final String columnName)  
    {
        // Int index for a column name. As with getNodeIndex, the value is the tree's own, with no
        // adjustment.
        traceExecution("getColumnIndexFromName", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getColumnIndexFromName(columnName);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getColumnIndexFromName(\"" + columnName + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getColumnIndexFromName", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getColumnIndexFromName", null, "ended with " + _retval);
        return (Integer) _retval;
    }
    
    public String getAbapImage(final String nodeKey, final String itemName)  
    {
        // String image value for node and item, returned without interpretation.
        traceExecution("getAbapImage", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getAbapImage(nodeKey, itemName);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getAbapImage(\"" + nodeKey + "\", \"" + itemName + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getAbapImage", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getAbapImage", null, "ended with " + _retval);
        return (String) _retval;
    }
    
    public String getNodeAbapImage(final String nodeKey)  
    {
        // Node-level form of getAbapImage, taking only the key.
        traceExecution("getNodeAbapImage", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeAbapImage(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getNodeAbapImage(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getNodeAbapImage", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getNodeAbapImage", null, "ended with " + _retval);
        return (String) _retval;
    }
    
    public int getNodeTextColor(final String nodeKey)  
    {
        // Int color code for a node's text. The int is passed on as a number and not mapped to any
        // color type here.
        traceExecution("getNodeTextColor", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeTextColor(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getNodeTextColor(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("getNodeTextColor", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getNodeTextColor", null, "ended with " + _retval);
        return (Integer) _retval;
    }
    
    public String findNodeKeyByPath(final String nodePath)  
    {
        // Another path-to-key lookup, next to getNodeKeyByPath. This one forwards to the tree's
        // findNodeKeyByPath, so the two may behave differently on the tree side.
        traceExecution("findNodeKeyByPath", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).findNodeKeyByPath(nodePath);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: findNodeKeyByPath(\"" + nodePath + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("findNodeKeyByPath", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("findNodeKeyByPath", null, "ended with " + _retval);
        return (String) _retval;
    }
    
    public int getItemTextColor(final String nodeKey, final String itemName)  
    {
        // Item-level variant of getNodeTextColor, taking node key and item name.
        traceExecution("getItemTextColor", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getItemTextColor(nodeKey, itemName);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getItemTextColor(\"" + nodeKey + "\", \"" + itemName + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("getItemTextColor", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getItemTextColor", null, "ended with " + _retval);
        return (Integer) _retval;
    }
    
    public String getNodeItemHeaders(final String nodeKey)  
    {
        // Returns a single String from the tree for a node key; any splitting of that string is
        // left to the caller.
        traceExecution("getNodeItemHeaders", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeItemHeaders(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getNodeItemHeaders(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getNodeItemHeaders", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getNodeItemHeaders", null, "ended with " + _retval);
        return (String) _retval;
    }
    
    public int getItemStyle(final String nodeKey, final String itemKey)  
    {
        // The second argument is called itemKey here but is passed in the same position as
        // itemName in the other item calls.
        traceExecution("getItemStyle", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getItemStyle(nodeKey, itemKey);
                    return retval;
                }
                catch(Exception e) { 
                    // Built without spaces around the plus signs, but the message has the same
                    // shape as the others: getItemStyle("n", "i").
                    return new RuntimeException("can't call method: getItemStyle(\""+nodeKey+"\", \""+itemKey+"\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("getItemStyle", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getItemStyle", null, "ended with " + _retval);
        return (Integer) _retval;
    }
    
    public int getNodeStyle(final String nodeKey)  
    {
        // Int style code for a node. The code can be passed to getStyleDescription to get its
        // text.
        traceExecution("getNodeStyle", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    int retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getNodeStyle(nodeKey);
                    return retval;
                }
                catch(Exception e) { 
                    return new RuntimeException("can't call method: getNodeStyle(\"" + nodeKey + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getNodeStyle", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getNodeStyle", null, "ended with " + _retval);
        return (Integer) _retval;
    }
    
    public String getStyleDescription(final int styleNo)  
    {
        // Takes an int style number and returns the tree's text for it. No check on the number is
        // made here.
        traceExecution("getStyleDescription", null, "started");
        checkToken();
        if(mScriptObject == null) 
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");	
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction() {
            public Object run() {
                try {
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTree) getBeanMethod.invoke(mScriptObject)).getStyleDescription(styleNo);
                    return retval;
                }
                catch(Exception e) { 
                    // The int is quoted, so style 5 gives can't call method:
                    // getStyleDescription("5"); then a line break and the cause's text.
                    return new RuntimeException("can't call method: getStyleDescription(\"" + styleNo + "\");\n" + e.toString());
                }
            }}, null);
        checkToken();
        if(_retval instanceof RuntimeException) {
            traceExecution("getStyleDescription", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
        traceExecution("getStyleDescription", null, "ended with " + _retval);
        return (String) _retval;
    }
    
// </editor-fold>
}
