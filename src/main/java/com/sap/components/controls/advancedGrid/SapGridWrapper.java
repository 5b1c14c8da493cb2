/*
 * Lets scripts drive a grid control by forwarding each call through a held script object to a
 * SapGrid instance. Every instance method other than the constructor follows one sequence: trace
 * "started", run checkToken, reject a null mScriptObject, then inside Subject.doAsPrivileged look
 * up getObject by reflection, cast its result to SapGrid and call the matching grid method.
 * Failures inside the privileged block come back as a RuntimeException value instead of being
 * thrown, so checkToken runs a second time before the wrapper rethrows. Value-returning methods
 * trace the value they end with and unbox it; the Object-typed getters pass results through wrap
 * and the Object-typed setters unwrap their argument first.
 */
package com.sap.components.controls.advancedGrid;

import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Declares no fields of its own: every method reads the inherited mScriptObject and getSubject and
 * uses the inherited checkToken, traceExecution and wrap. Because getObject is resolved by
 * reflection on each call, the wrapper accepts any script object class with a public no-argument
 * getObject whose result is a SapGrid; any other class fails call by call with
 * NoSuchMethodException or ClassCastException, reported through the returned-error path described
 * under getCurrentCellRow.
 */
public class SapGridWrapper extends GuiBeanWrapper 
{
	/**
	 * Hands both arguments to GuiBeanWrapper unchanged and adds no state, so every later call
	 * depends only on what that constructor set up.
	 */
	public SapGridWrapper(java.lang.Object scriptObject, java.lang.Object engineInterface) {
    	super(scriptObject, engineInterface);
	}
	
	/**
	 * Static, so it can be read without a wrapper instance; it returns the fixed literal GridView
	 * and never consults mScriptObject or the grid.
	 */
	public static String getBeanSubtype()
	{
		return "GridView";
	}
	
	/**
	 * Reads the grid's current row through getCurrentCellRowS. The int is autoboxed when run
	 * returns it: a row of 4 becomes Integer 4, is traced as "ended with 4", and is unboxed to 4
	 * before return. Every later method repeats this skeleton, so the step comments here also
	 * explain the matching lines in them.
	 */
	public int getCurrentCellRow()
	{
		// Tracing comes before any validation, so even a call that fails the null check below
		// leaves a "started" entry.
		traceExecution("getCurrentCellRow", null, "started");

		// checkToken brackets the privileged call: it runs here before the script object is
		// touched and again after run returns, on success and on failure alike.
		checkToken();

		// A null mScriptObject is rejected before any reflection, so run never dereferences null;
		// this path throws straight away, with the wrapper's class name in the message, and writes
		// no "throws RuntimeException" trace.
		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		// The action runs as the Subject from getSubject with a null AccessControlContext, which
		// under the JAAS Subject API gives the action a fresh context instead of combining it with
		// the caller's stack. The raw PrivilegedAction type makes run return Object, which is why
		// a result and an error can share one return value.
		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					// getMethod finds only public methods, inherited ones included, on the script
					// object's runtime class; if no public getObject with zero parameters exists,
					// NoSuchMethodException is caught below. The lookup is repeated on every call
					// and not cached.
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					// Only getObject is invoked reflectively; the grid method is a direct call, so
					// an exception thrown inside getObject arrives wrapped in
					// InvocationTargetException, while one thrown by getCurrentCellRowS arrives as
					// itself. A result that is not a SapGrid fails the cast with
					// ClassCastException, which the catch also takes.
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCurrentCellRowS();
					return retval;
				} 
				catch (Exception e) {
					// Every Exception, checked or unchecked, becomes a new RuntimeException that
					// is returned, not thrown. Its message names the script-level method and
					// appends e.toString(), so the cause's type and message are kept in the text;
					// the cause object itself is not attached.
					return new RuntimeException("can't call method: getCurrentCellRow();\n" + e.toString());
				}
			}
		}, null);
		
		// Because failures arrive as values, this second checkToken runs on both outcomes before
		// anything is thrown to the script.
		checkToken();

		// The instanceof test separates an error from a result; here run can otherwise return only
		// an Integer.
		if (_retval instanceof RuntimeException) {
			traceExecution("getCurrentCellRow", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCurrentCellRow", null, "ended with " + _retval);
		// The Integer cast never meets null: an int result is always boxed, and the error case was
		// thrown above.
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Sets the grid's current row through setCurrentCellRowS. Like every void method in the class
	 * it traces only "started" and, on failure, "throws RuntimeException"; a successful call
	 * writes no "ended" entry.
	 */
	public void setCurrentCellRow(int _currentCellRow)
	{
		traceExecution("setCurrentCellRow", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).setCurrentCellRowS(_currentCellRow);
					// null signals success; the caller looks only for a RuntimeException, so a
					// plain null falls through to the normal return.
					return null;
				} 
				catch (Exception e) {
					// Arguments are quoted in the message even when numeric: a failing call with
					// row 3 reports can't call method: setCurrentCellRow("3"); followed by a
					// newline and the cause text.
					return new RuntimeException("can't call method: setCurrentCellRow(\"" + _currentCellRow + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setCurrentCellRow", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Returns the current column identifier from the grid's getCurrentCellColumn. A String result
	 * needs no boxing, and a null identifier passes the String cast below and is traced as "ended
	 * with null".
	 */
	public String getCurrentCellColumn()
	{
		traceExecution("getCurrentCellColumn", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCurrentCellColumn();
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCurrentCellColumn();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCurrentCellColumn", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCurrentCellColumn", null, "ended with " + _retval);
		// The String cast is the only conversion; run returns either a String, possibly null, or a
		// RuntimeException already thrown above.
		return (String) _retval;
		
	}
	/**
	 * Forwards the column identifier to setCurrentCellColumn unchanged. A null identifier is
	 * passed through as well, and if the grid call fails it appears as "null" inside the quotes of
	 * the error text.
	 */
	public void setCurrentCellColumn(String _currentCellColumn)
	{
		traceExecution("setCurrentCellColumn", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).setCurrentCellColumn(_currentCellColumn);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: setCurrentCellColumn(\"" + _currentCellColumn + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setCurrentCellColumn", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Returns the selected columns from getSelectedColumnsS after passing them through the
	 * inherited wrap. The result goes back as Object with no cast, so callers receive exactly what
	 * wrap produced.
	 */
	public Object getSelectedColumns()
	{
		traceExecution("getSelectedColumns", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					// wrap runs inside the try and inside the privileged block, so a failure in
					// wrap is caught and reported the same way as a failure in the grid call.
					Object retval = wrap(((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getSelectedColumnsS());
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getSelectedColumns();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getSelectedColumns", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		// String concatenation here calls toString on the wrapped result, so the trace shows that
		// object's text form rather than a primitive value.
		traceExecution("getSelectedColumns", null, "ended with " + _retval);
		return _retval;
		
	}
	/**
	 * Replaces the grid's column selection. The argument may be a GuiScriptWrapper or the raw
	 * collection: a wrapper is unwrapped first, and the value is then cast to GuiCollectionI
	 * before setSelectedColumnsS receives it.
	 */
	public void setSelectedColumns(Object _selectedColumns)
	{
		traceExecution("setSelectedColumns", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				// Starts from the raw argument so that any value that is not a GuiScriptWrapper,
				// null included, reaches the cast unchanged.
				java.lang.Object selectedColumns = _selectedColumns; 
				// Unwrapping sits before the try block, so anything unwrap throws is not turned
				// into a returned error; it leaves through doAsPrivileged directly and bypasses
				// the second checkToken and the failure trace.
				if (_selectedColumns instanceof GuiScriptWrapper) {
					selectedColumns = ((GuiScriptWrapper) _selectedColumns).unwrap((GuiScriptWrapper) _selectedColumns);
				}
				try {
					// A value that is not a GuiCollectionI fails the cast inside the try and is
					// reported as a returned error; null passes the cast and is handed to the grid
					// as is.
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).setSelectedColumnsS((GuiCollectionI)selectedColumns);
					return null;
				} 
				catch (Exception e) {
					// The message shows the original argument's text form, not the unwrapped value
					// that was actually passed on.
					return new RuntimeException("can't call method: setSelectedColumns(\"" + _selectedColumns + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setSelectedColumns", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Returns the row selection as the String from getSelectedRowsS, whereas column and cell
	 * selections travel as wrapped Objects.
	 */
	public String getSelectedRows()
	{
		traceExecution("getSelectedRows", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getSelectedRowsS();
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getSelectedRows();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getSelectedRows", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getSelectedRows", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Hands the row selection string straight to setSelectedRowsS with no unwrap and no cast, in
	 * contrast to setSelectedColumns and setSelectedCells.
	 */
	public void setSelectedRows(String _selectedRows)
	{
		traceExecution("setSelectedRows", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).setSelectedRowsS(_selectedRows);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: setSelectedRows(\"" + _selectedRows + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setSelectedRows", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Reads the first visible row from getFirstVisibleRowS; as with every int getter, the value is
	 * boxed inside run and unboxed with intValue on return.
	 */
	public int getFirstVisibleRow()
	{
		traceExecution("getFirstVisibleRow", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getFirstVisibleRowS();
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getFirstVisibleRow();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getFirstVisibleRow", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getFirstVisibleRow", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Sets the first visible row through setFirstVisibleRowS. No range check happens in this
	 * wrapper; any int, negative values included, reaches the grid, and a failure there is
	 * reported as, for example, setFirstVisibleRow("-1").
	 */
	public void setFirstVisibleRow(int _firstVisibleRow)
	{
		traceExecution("setFirstVisibleRow", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).setFirstVisibleRowS(_firstVisibleRow);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: setFirstVisibleRow(\"" + _firstVisibleRow + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setFirstVisibleRow", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Returns the identifier of the first visible column from getFirstVisibleColumn; a null result
	 * is returned and traced unchanged.
	 */
	public String getFirstVisibleColumn()
	{
		traceExecution("getFirstVisibleColumn", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getFirstVisibleColumn();
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getFirstVisibleColumn();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getFirstVisibleColumn", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getFirstVisibleColumn", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Forwards the identifier to setFirstVisibleColumn without checking it against the grid's
	 * columns.
	 */
	public void setFirstVisibleColumn(String _firstVisibleColumn)
	{
		traceExecution("setFirstVisibleColumn", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).setFirstVisibleColumn(_firstVisibleColumn);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: setFirstVisibleColumn(\"" + _firstVisibleColumn + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setFirstVisibleColumn", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Returns the selected cells from getSelectedCellsS through wrap, following the same path as
	 * getSelectedColumns, including wrap's failures being reported as can't call method:
	 * getSelectedCells();.
	 */
	public Object getSelectedCells()
	{
		traceExecution("getSelectedCells", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					Object retval = wrap(((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getSelectedCellsS());
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getSelectedCells();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getSelectedCells", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getSelectedCells", null, "ended with " + _retval);
		return _retval;
		
	}
	/**
	 * Same input handling as setSelectedColumns: a GuiScriptWrapper argument is unwrapped, and the
	 * value is then cast to GuiCollectionI for setSelectedCellsS.
	 */
	public void setSelectedCells(Object _selectedCells)
	{
		traceExecution("setSelectedCells", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				// A local copy that unwrap may replace; the captured parameter stays untouched for
				// the error message below.
				java.lang.Object selectedCells = _selectedCells; 
				if (_selectedCells instanceof GuiScriptWrapper) {
					selectedCells = ((GuiScriptWrapper) _selectedCells).unwrap((GuiScriptWrapper) _selectedCells);
				}
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).setSelectedCellsS((GuiCollectionI)selectedCells);
					return null;
				} 
				catch (Exception e) {
					// A failure here reports the argument as passed in, so a wrapper shows its own
					// text form in the quotes.
					return new RuntimeException("can't call method: setSelectedCells(\"" + _selectedCells + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setSelectedCells", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Returns the column order from getColumnOrder through wrap, in the same way as the selection
	 * getters; a failure in either step yields can't call method: getColumnOrder(); and the cause.
	 */
	public Object getColumnOrder()
	{
		traceExecution("getColumnOrder", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					Object retval = wrap(((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getColumnOrder());
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getColumnOrder();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getColumnOrder", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getColumnOrder", null, "ended with " + _retval);
		return _retval;
		
	}
	/**
	 * Sets the column order from a collection, unwrapping a GuiScriptWrapper first and casting to
	 * GuiCollectionI, as the selection setters do.
	 */
	public void setColumnOrder(Object _columnOrder)
	{
		traceExecution("setColumnOrder", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				java.lang.Object columnOrder = _columnOrder; 
				if (_columnOrder instanceof GuiScriptWrapper) {
					columnOrder = ((GuiScriptWrapper) _columnOrder).unwrap((GuiScriptWrapper) _columnOrder);
				}
				// The cast and the grid call share one try block, so a wrong argument type and a
				// grid-side failure produce the same form of error message.
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).setColumnOrder((GuiCollectionI)columnOrder);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: setColumnOrder(\"" + _columnOrder + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setColumnOrder", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Returns the toolbar button count from getToolbarButtonCount. The index-based toolbar getters
	 * further down take an int index that this wrapper passes on without any bounds check against
	 * this count.
	 */
	public int getToolbarButtonCount()
	{
		traceExecution("getToolbarButtonCount", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getToolbarButtonCount();
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getToolbarButtonCount();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getToolbarButtonCount", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getToolbarButtonCount", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Returns the grid's row count from getRowCount. A count of 0 is an ordinary result: it is
	 * traced as "ended with 0" and returned as 0, not treated as an error.
	 */
	public int getRowCount()
	{
		traceExecution("getRowCount", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getRowCount();
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getRowCount();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getRowCount", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getRowCount", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Returns the visible row count from getVisibleRowCount, boxed and unboxed like the other int
	 * getters.
	 */
	public int getVisibleRowCount()
	{
		traceExecution("getVisibleRowCount", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getVisibleRowCount();
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getVisibleRowCount();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getVisibleRowCount", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getVisibleRowCount", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Returns the column count from getColumnCount; there is no matching setter in this class.
	 */
	public int getColumnCount()
	{
		traceExecution("getColumnCount", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getColumnCount();
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getColumnCount();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getColumnCount", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getColumnCount", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Returns the frozen column count from getFrozenColumnCount; read-only here, since no setter
	 * for it exists in the class.
	 */
	public int getFrozenColumnCount()
	{
		traceExecution("getFrozenColumnCount", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getFrozenColumnCount();
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getFrozenColumnCount();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getFrozenColumnCount", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getFrozenColumnCount", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Returns the grid title from getTitle as a String, traced with its text after "ended with".
	 */
	public String getTitle()
	{
		traceExecution("getTitle", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getTitle();
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getTitle();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getTitle", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getTitle", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the selection mode text from getSelectionModeS; this class offers no way to change
	 * it.
	 */
	public String getSelectionMode()
	{
		traceExecution("getSelectionMode", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getSelectionModeS();
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getSelectionMode();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getSelectionMode", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getSelectionMode", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Removes one column from the selection by calling deselectColumn with the given identifier;
	 * its counterpart selectColumn is the last method in the class.
	 */
	public void deselectColumn(String columnId)
	{
		traceExecution("deselectColumn", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).deselectColumn(columnId);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: deselectColumn(\"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("deselectColumn", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Sets row and column together in a single grid call, setCurrentCell, instead of through the
	 * two separate current-cell setters above. A failure with row 2 and column ABC reports can't
	 * call method: setCurrentCell("2", "ABC"); and the cause.
	 */
	public void setCurrentCell(int row, String columnId)
	{
		traceExecution("setCurrentCell", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).setCurrentCell(row, columnId);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: setCurrentCell(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setCurrentCell", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Returns the titles of one column from getColumnTitles through wrap. It is the only wrapped
	 * getter that takes an argument; the identifier appears in the error text, while the traces
	 * show only "started" and the result.
	 */
	public Object getColumnTitles(String columnId)
	{
		traceExecution("getColumnTitles", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					Object retval = wrap(((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getColumnTitles(columnId));
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getColumnTitles(\"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getColumnTitles", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getColumnTitles", null, "ended with " + _retval);
		return _retval;
		
	}
	/**
	 * Returns the displayed title of one column from getDisplayedColumnTitle as a plain String,
	 * without wrap.
	 */
	public String getDisplayedColumnTitle(String columnId)
	{
		traceExecution("getDisplayedColumnTitle", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getDisplayedColumnTitle(columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getDisplayedColumnTitle(\"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getDisplayedColumnTitle", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getDisplayedColumnTitle", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the tooltip of one column from getColumnTooltip; the identifier appears quoted in
	 * any error message.
	 */
	public String getColumnTooltip(String columnId)
	{
		traceExecution("getColumnTooltip", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getColumnTooltip(columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getColumnTooltip(\"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getColumnTooltip", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getColumnTooltip", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Forwards row and columnId to the grid's click; neither is checked here, so any out-of-range
	 * value is left to the grid and reported with both values quoted.
	 */
	public void click(int row, String columnId)
	{
		traceExecution("click", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).click(row, columnId);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: click(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("click", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Takes no coordinates and calls clickCurrentCell, the no-argument counterpart of click; its
	 * error text is the fixed can't call method: clickCurrentCell(); plus the cause.
	 */
	public void clickCurrentCell()
	{
		traceExecution("clickCurrentCell", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).clickCurrentCell();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: clickCurrentCell();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("clickCurrentCell", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Forwards row and columnId to doubleClick; the argument order in the error message matches
	 * the signature, row first.
	 */
	public void doubleClick(int row, String columnId)
	{
		traceExecution("doubleClick", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).doubleClick(row, columnId);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: doubleClick(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("doubleClick", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * No-argument counterpart of doubleClick that calls doubleClickCurrentCell on the grid.
	 */
	public void doubleClickCurrentCell()
	{
		traceExecution("doubleClickCurrentCell", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).doubleClickCurrentCell();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: doubleClickCurrentCell();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("doubleClickCurrentCell", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Forwards row and columnId to pressButton; as with the other cell actions, success writes no
	 * trace beyond "started".
	 */
	public void pressButton(int row, String columnId)
	{
		traceExecution("pressButton", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).pressButton(row, columnId);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: pressButton(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("pressButton", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * No-argument counterpart of pressButton, calling pressButtonCurrentCell.
	 */
	public void pressButtonCurrentCell()
	{
		traceExecution("pressButtonCurrentCell", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).pressButtonCurrentCell();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: pressButtonCurrentCell();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("pressButtonCurrentCell", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Passes a single column identifier to pressColumnHeader; no row is involved.
	 */
	public void pressColumnHeader(String columnId)
	{
		traceExecution("pressColumnHeader", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).pressColumnHeader(columnId);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: pressColumnHeader(\"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("pressColumnHeader", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Forwards row and columnId to pressTotalRow; a failure with row 0 and column X reports
	 * pressTotalRow("0", "X").
	 */
	public void pressTotalRow(int row, String columnId)
	{
		traceExecution("pressTotalRow", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).pressTotalRow(row, columnId);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: pressTotalRow(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("pressTotalRow", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * No-argument counterpart of pressTotalRow, calling pressTotalRowCurrentCell.
	 */
	public void pressTotalRowCurrentCell()
	{
		traceExecution("pressTotalRowCurrentCell", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).pressTotalRowCurrentCell();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: pressTotalRowCurrentCell();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("pressTotalRowCurrentCell", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Takes no arguments and calls contextMenu on the grid, so its error message is the fixed text
	 * can't call method: contextMenu(); and the cause.
	 */
	public void contextMenu()
	{
		traceExecution("contextMenu", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).contextMenu();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: contextMenu();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("contextMenu", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Passes the button id string to pressToolbarButton; the id is not looked up against
	 * getToolbarButtonId here.
	 */
	public void pressToolbarButton(String id)
	{
		traceExecution("pressToolbarButton", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).pressToolbarButton(id);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: pressToolbarButton(\"" + id + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("pressToolbarButton", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Passes the id to pressToolbarContextButton, in the same way as pressToolbarButton.
	 */
	public void pressToolbarContextButton(String id)
	{
		traceExecution("pressToolbarContextButton", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).pressToolbarContextButton(id);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: pressToolbarContextButton(\"" + id + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("pressToolbarContextButton", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Passes the id to selectToolbarMenuItem; the wrapper adds nothing beyond the shared call
	 * sequence.
	 */
	public void selectToolbarMenuItem(String id)
	{
		traceExecution("selectToolbarMenuItem", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).selectToolbarMenuItem(id);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: selectToolbarMenuItem(\"" + id + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("selectToolbarMenuItem", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Takes no arguments and calls pressEnter on the grid.
	 */
	public void pressEnter()
	{
		traceExecution("pressEnter", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).pressEnter();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: pressEnter();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("pressEnter", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Takes no arguments and calls pressF1 on the grid.
	 */
	public void pressF1()
	{
		traceExecution("pressF1", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).pressF1();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: pressF1();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("pressF1", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Takes no arguments and calls pressF4 on the grid; compare hasCellF4Help further down, which
	 * reads a per-cell flag.
	 */
	public void pressF4()
	{
		traceExecution("pressF4", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).pressF4();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: pressF4();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("pressF4", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Calls currentCellMoved on the grid with no arguments; nothing in this class calls it
	 * automatically after the current-cell setters.
	 */
	public void currentCellMoved()
	{
		traceExecution("currentCellMoved", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).currentCellMoved();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: currentCellMoved();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("currentCellMoved", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Calls selectionChanged on the grid with no arguments; the selection setters above do not
	 * call it themselves.
	 */
	public void selectionChanged()
	{
		traceExecution("selectionChanged", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).selectionChanged();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: selectionChanged();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("selectionChanged", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Calls triggerModified on the grid with no arguments; modifyCell and modifyCheckBox do not
	 * call it themselves.
	 */
	public void triggerModified()
	{
		traceExecution("triggerModified", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).triggerModified();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: triggerModified();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("triggerModified", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Passes row, column and new text to modifyCellS. All three appear quoted in a failure: row 1,
	 * column C and value x report can't call method: modifyCell("1", "C", "x"); and the cause.
	 */
	public void modifyCell(int row, String columnId, String value)
	{
		traceExecution("modifyCell", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).modifyCellS(row, columnId, value);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: modifyCell(\"" + row + "\", \"" + columnId + "\", \"" + value + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("modifyCell", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Passes row, column and a boolean to modifyCheckBox; the boolean shows as "true" or "false"
	 * in the error text.
	 */
	public void modifyCheckBox(int row, String columnId, boolean checked)
	{
		traceExecution("modifyCheckBox", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).modifyCheckBox(row, columnId, checked);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: modifyCheckBox(\"" + row + "\", \"" + columnId + "\", \"" + checked + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("modifyCheckBox", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Passes the rowSet string to insertRows unchanged; its format is not parsed or checked in
	 * this wrapper.
	 */
	public void insertRows(String rowSet)
	{
		traceExecution("insertRows", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).insertRows(rowSet);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: insertRows(\"" + rowSet + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("insertRows", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Passes the rowSet string to deleteRows unchanged, in the same way as insertRows.
	 */
	public void deleteRows(String rowSet)
	{
		traceExecution("deleteRows", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).deleteRows(rowSet);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: deleteRows(\"" + rowSet + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("deleteRows", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Passes the three row numbers to moveRowsS in the order fromRow, toRow, destRow, which is
	 * also their order in the error message; no ordering between them is enforced here.
	 */
	public void moveRows(int fromRow, int toRow, int destRow)
	{
		traceExecution("moveRows", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).moveRowsS(fromRow, toRow, destRow);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: moveRows(\"" + fromRow + "\", \"" + toRow + "\", \"" + destRow + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("moveRows", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Passes the rowSet string to duplicateRows unchanged.
	 */
	public void duplicateRows(String rowSet)
	{
		traceExecution("duplicateRows", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).duplicateRows(rowSet);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: duplicateRows(\"" + rowSet + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("duplicateRows", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Passes columnId then width to setColumnWidth; the width is not range-checked, and the error
	 * text lists them in the same order.
	 */
	public void setColumnWidth(String columnId, int width)
	{
		traceExecution("setColumnWidth", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).setColumnWidth(columnId, width);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: setColumnWidth(\"" + columnId + "\", \"" + width + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("setColumnWidth", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Calls clearSelection on the grid with no arguments; the selection getters read the result
	 * afterwards.
	 */
	public void clearSelection()
	{
		traceExecution("clearSelection", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).clearSelection();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: clearSelection();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("clearSelection", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Returns the id of the toolbar button at index from getToolbarButtonId; the index appears
	 * quoted in any error message, for example getToolbarButtonId("7").
	 */
	public String getToolbarButtonId(int index)
	{
		traceExecution("getToolbarButtonId", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getToolbarButtonId(index);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getToolbarButtonId(\"" + index + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getToolbarButtonId", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getToolbarButtonId", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the icon text of the toolbar button at index from getToolbarButtonIcon.
	 */
	public String getToolbarButtonIcon(int index)
	{
		traceExecution("getToolbarButtonIcon", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getToolbarButtonIcon(index);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getToolbarButtonIcon(\"" + index + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getToolbarButtonIcon", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getToolbarButtonIcon", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the type text of the toolbar button at index from getToolbarButtonType.
	 */
	public String getToolbarButtonType(int index)
	{
		traceExecution("getToolbarButtonType", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getToolbarButtonType(index);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getToolbarButtonType(\"" + index + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getToolbarButtonType", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getToolbarButtonType", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns whether the toolbar button at index is enabled. The boolean is autoboxed inside run,
	 * so true is traced as "ended with true" and unboxed with booleanValue.
	 */
	public boolean getToolbarButtonEnabled(int index)
	{
		traceExecution("getToolbarButtonEnabled", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					boolean retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getToolbarButtonEnabled(index);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getToolbarButtonEnabled(\"" + index + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getToolbarButtonEnabled", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getToolbarButtonEnabled", null, "ended with " + _retval);
		// The Boolean cast never sees null, because a boolean result is always boxed and errors
		// were thrown above.
		return ((Boolean) _retval).booleanValue();
		
	}
	/**
	 * Returns the checked flag of the toolbar button at index, boxed and unboxed like
	 * getToolbarButtonEnabled.
	 */
	public boolean getToolbarButtonChecked(int index)
	{
		traceExecution("getToolbarButtonChecked", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					boolean retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getToolbarButtonChecked(index);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getToolbarButtonChecked(\"" + index + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getToolbarButtonChecked", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getToolbarButtonChecked", null, "ended with " + _retval);
		return ((Boolean) _retval).booleanValue();
		
	}
	/**
	 * Returns the text of the toolbar button at index from getToolbarButtonText.
	 */
	public String getToolbarButtonText(int index)
	{
		traceExecution("getToolbarButtonText", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getToolbarButtonText(index);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getToolbarButtonText(\"" + index + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getToolbarButtonText", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getToolbarButtonText", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the tooltip of the toolbar button at index from getToolbarButtonTooltip.
	 */
	public String getToolbarButtonTooltip(int index)
	{
		traceExecution("getToolbarButtonTooltip", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getToolbarButtonTooltip(index);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getToolbarButtonTooltip(\"" + index + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getToolbarButtonTooltip", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getToolbarButtonTooltip", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the focus button number from getToolbarFocusButton as an int; it takes no index.
	 */
	public int getToolbarFocusButton()
	{
		traceExecution("getToolbarFocusButton", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getToolbarFocusButton();
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getToolbarFocusButton();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getToolbarFocusButton", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getToolbarFocusButton", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Returns the checkbox state of one cell from getCellCheckBoxChecked; modifyCheckBox above is
	 * the matching write.
	 */
	public boolean getCellCheckBoxChecked(int row, String columnId)
	{
		traceExecution("getCellCheckBoxChecked", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					boolean retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellCheckBoxChecked(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellCheckBoxChecked(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellCheckBoxChecked", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellCheckBoxChecked", null, "ended with " + _retval);
		return ((Boolean) _retval).booleanValue();
		
	}
	/**
	 * Returns the colour number of one cell from getCellColorS; getColorInfo further down takes
	 * such a number and returns text for it.
	 */
	public int getCellColor(int row, String columnId)
	{
		traceExecution("getCellColor", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellColorS(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellColor(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellColor", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellColor", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Returns the height of one cell from getCellHeight as an int.
	 */
	public int getCellHeight(int row, String columnId)
	{
		traceExecution("getCellHeight", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellHeight(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellHeight(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellHeight", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellHeight", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Returns the left coordinate of one cell from getCellLeft; getCellTop, getCellWidth and
	 * getCellHeight complete the cell's geometry.
	 */
	public int getCellLeft(int row, String columnId)
	{
		traceExecution("getCellLeft", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellLeft(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellLeft(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellLeft", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellLeft", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Returns the maximum length of one cell from getCellMaxLengthS; modifyCell does not consult
	 * it before writing.
	 */
	public int getCellMaxLength(int row, String columnId)
	{
		traceExecution("getCellMaxLength", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellMaxLengthS(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellMaxLength(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellMaxLength", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellMaxLength", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Returns the state text of one cell from getCellStateS.
	 */
	public String getCellState(int row, String columnId)
	{
		traceExecution("getCellState", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellStateS(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellState(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellState", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellState", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the tooltip of one cell from getCellTooltipS, as opposed to getColumnTooltip, which
	 * takes only a column.
	 */
	public String getCellTooltip(int row, String columnId)
	{
		traceExecution("getCellTooltip", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellTooltipS(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellTooltip(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellTooltip", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellTooltip", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the top coordinate of one cell from getCellTop.
	 */
	public int getCellTop(int row, String columnId)
	{
		traceExecution("getCellTop", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellTop(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellTop(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellTop", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellTop", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Returns the type text of one cell from getCellTypeS.
	 */
	public String getCellType(int row, String columnId)
	{
		traceExecution("getCellType", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellTypeS(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellType(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellType", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellType", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the text value of one cell from getCellValue; a null value is returned as null and
	 * traced as "ended with null".
	 */
	public String getCellValue(int row, String columnId)
	{
		traceExecution("getCellValue", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellValue(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellValue(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellValue", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellValue", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the width of one cell from getCellWidth; setColumnWidth is the only width setter and
	 * works per column.
	 */
	public int getCellWidth(int row, String columnId)
	{
		traceExecution("getCellWidth", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellWidth(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellWidth(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellWidth", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellWidth", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Passes a colour number, such as one from getCellColor, to getColorInfo and returns its text;
	 * the number is not validated here.
	 */
	public String getColorInfo(int color)
	{
		traceExecution("getColorInfo", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getColorInfo(color);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getColorInfo(\"" + color + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getColorInfo", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getColorInfo", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the data type text of a column from getColumnDataType; this group of column getters
	 * names its parameter column rather than columnId.
	 */
	public String getColumnDataType(String column)
	{
		traceExecution("getColumnDataType", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getColumnDataType(column);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getColumnDataType(\"" + column + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getColumnDataType", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getColumnDataType", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the position of a column from getColumnPosition as an int.
	 */
	public int getColumnPosition(String column)
	{
		traceExecution("getColumnPosition", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getColumnPosition(column);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getColumnPosition(\"" + column + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getColumnPosition", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getColumnPosition", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Returns the sort type text of a column from getColumnSortType.
	 */
	public String getColumnSortType(String column)
	{
		traceExecution("getColumnSortType", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getColumnSortType(column);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getColumnSortType(\"" + column + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getColumnSortType", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getColumnSortType", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the total type text of a column from getColumnTotalType.
	 */
	public String getColumnTotalType(String column)
	{
		traceExecution("getColumnTotalType", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getColumnTotalType(column);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getColumnTotalType(\"" + column + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getColumnTotalType", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getColumnTotalType", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the total level of one row from getRowTotalLevelS; it takes a row only, no column.
	 */
	public int getRowTotalLevel(int row)
	{
		traceExecution("getRowTotalLevel", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					int retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getRowTotalLevelS(row);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getRowTotalLevel(\"" + row + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getRowTotalLevel", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getRowTotalLevel", null, "ended with " + _retval);
		return ((Integer) _retval).intValue();
		
	}
	/**
	 * Passes a symbol string to getSymbolInfo and returns the grid's text for it.
	 */
	public String getSymbolInfo(String symbol)
	{
		traceExecution("getSymbolInfo", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getSymbolInfo(symbol);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getSymbolInfo(\"" + symbol + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getSymbolInfo", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getSymbolInfo", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns the icon text of one cell from getCellIconS.
	 */
	public String getCellIcon(int row, String columnId)
	{
		traceExecution("getCellIcon", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					String retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellIconS(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellIcon(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellIcon", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellIcon", null, "ended with " + _retval);
		return (String) _retval;
		
	}
	/**
	 * Returns whether one cell is changeable from getCellChangeable; modifyCell does not check
	 * this flag itself.
	 */
	public boolean getCellChangeable(int row, String columnId)
	{
		traceExecution("getCellChangeable", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					boolean retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).getCellChangeable(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: getCellChangeable(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("getCellChangeable", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("getCellChangeable", null, "ended with " + _retval);
		return ((Boolean) _retval).booleanValue();
		
	}
	/**
	 * Returns the F4 help flag of one cell from hasCellF4HelpS, boxed and unboxed like the other
	 * boolean getters.
	 */
	public boolean hasCellF4Help(int row, String columnId)
	{
		traceExecution("hasCellF4Help", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					boolean retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).hasCellF4HelpS(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: hasCellF4Help(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("hasCellF4Help", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("hasCellF4Help", null, "ended with " + _retval);
		return ((Boolean) _retval).booleanValue();
		
	}
	/**
	 * Returns the hotspot flag of one cell from isCellHotspotS.
	 */
	public boolean isCellHotspot(int row, String columnId)
	{
		traceExecution("isCellHotspot", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					boolean retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).isCellHotspotS(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: isCellHotspot(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("isCellHotspot", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("isCellHotspot", null, "ended with " + _retval);
		return ((Boolean) _retval).booleanValue();
		
	}
	/**
	 * Returns the symbol flag of one cell from isCellSymbolS.
	 */
	public boolean isCellSymbol(int row, String columnId)
	{
		traceExecution("isCellSymbol", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					boolean retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).isCellSymbolS(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: isCellSymbol(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("isCellSymbol", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("isCellSymbol", null, "ended with " + _retval);
		return ((Boolean) _retval).booleanValue();
		
	}
	/**
	 * Returns the total expander flag of one cell from isCellTotalExpanderS.
	 */
	public boolean isCellTotalExpander(int row, String columnId)
	{
		traceExecution("isCellTotalExpander", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					boolean retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).isCellTotalExpanderS(row, columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: isCellTotalExpander(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("isCellTotalExpander", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("isCellTotalExpander", null, "ended with " + _retval);
		return ((Boolean) _retval).booleanValue();
		
	}
	/**
	 * Returns whether a column is filtered from isColumnFiltered.
	 */
	public boolean isColumnFiltered(String columnId)
	{
		traceExecution("isColumnFiltered", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					boolean retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).isColumnFiltered(columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: isColumnFiltered(\"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("isColumnFiltered", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("isColumnFiltered", null, "ended with " + _retval);
		return ((Boolean) _retval).booleanValue();
		
	}
	/**
	 * Returns whether a column is a key column from isColumnKey.
	 */
	public boolean isColumnKey(String columnId)
	{
		traceExecution("isColumnKey", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					boolean retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).isColumnKey(columnId);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: isColumnKey(\"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("isColumnKey", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("isColumnKey", null, "ended with " + _retval);
		return ((Boolean) _retval).booleanValue();
		
	}
	/**
	 * Returns the expanded flag of a total row from isTotalRowExpandedS; pressTotalRow above acts
	 * on such rows.
	 */
	public boolean isTotalRowExpanded(int row)
	{
		traceExecution("isTotalRowExpanded", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					boolean retval = ((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).isTotalRowExpandedS(row);
					return retval;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: isTotalRowExpanded(\"" + row + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("isTotalRowExpanded", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		traceExecution("isTotalRowExpanded", null, "ended with " + _retval);
		return ((Boolean) _retval).booleanValue();
		
	}
	/**
	 * Calls selectAll on the grid with no arguments; clearSelection is its counterpart.
	 */
	public void selectAll()
	{
		traceExecution("selectAll", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).selectAll();
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: selectAll();\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("selectAll", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
	/**
	 * Adds a column to the selection through selectColumn, the counterpart of deselectColumn; a
	 * failure reports the identifier as selectColumn("...") with the text passed in.
	 */
	public void selectColumn(String columnId)
	{
		traceExecution("selectColumn", null, "started");

		checkToken();

		if (mScriptObject == null) {
			throw new RuntimeException("script object " + this.getClass().getName()
				+ " is no longer valid.");
		}

		Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
		{
			public Object run()
			{
				try {
					Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
					((SapGrid) getBeanMethod.invoke(mScriptObject, new Object[0])).selectColumn(columnId);
					return null;
				} 
				catch (Exception e) {
					return new RuntimeException("can't call method: selectColumn(\"" + columnId + "\");\n" + e.toString());
				}
			}
		}, null);
		
		checkToken();

		if (_retval instanceof RuntimeException) {
			traceExecution("selectColumn", null, "throws RuntimeException");
			throw (RuntimeException)_retval;
		} 
		return;
	}
}
