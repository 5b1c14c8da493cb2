/*
 * Forwards scripting calls to a SapGrid bean. Each script method follows the same sequence: it
 * calls checkToken, rejects a null mScriptObject, gets the bean by calling getObject on
 * mScriptObject through reflection, runs one SapGrid method, and calls checkToken again before
 * returning. mScriptObject and checkToken come from GuiBeanWrapper, and the methods here share no
 * other state. Collection results go through wrap before they reach the script. Collection
 * arguments are unwrapped first when they are GuiScriptWrapper instances, then cast to
 * GuiCollectionI. Any Exception raised inside a method's try block is rethrown as a
 * RuntimeException whose message names the script method, its arguments and the cause.
 */
package com.sap.components.controls.advancedGrid;

import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;

/**
 * Wraps an AdvancedGrid bean for the scripting interface.
 */
public class SapGridWrapper extends GuiBeanWrapper
{
  /***************************************************************
   * constructor
   ***************************************************************/
  public SapGridWrapper(Object scriptObject,
                        Object session)
  {
    // No state of its own is set here; every method below relies on the inherited mScriptObject
    // and checkToken, so the bean lookup only works if the superclass leaves mScriptObject
    // pointing at an object with a public getObject method.
    super(scriptObject, session);
  }
  
  /**
   * Static, so it can be read from the class without building a wrapper; the literal it returns is
   * a fixed subtype name, and changing it changes the value every caller of this method receives.
   */
  public static String getBeanSubtype()
  {
    return "GridView";
  }

  /***************************************************************
   * script methods
   ***************************************************************/
  public int getCurrentCellRow()
  {
    // checkToken runs first and outside the try block, so whatever it throws reaches the script as
    // is, not rewrapped with this method's message like the failures further down.
    checkToken();

    // The null check comes before any reflection, so the getClass call below never runs on null;
    // the message names the runtime class of this wrapper, which is SapGridWrapper or a subclass
    // of it.
    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    // Everything from the lookup to the second token check sits in one try block, so a reflection
    // failure, a bad cast, an exception from the bean method and an exception from the trailing
    // checkToken all end in the same catch.
    try
    {
      // getMethod finds only public methods, inherited ones included, on the runtime class of
      // mScriptObject; if there is no public no-argument getObject, the NoSuchMethodException is
      // caught below and rewrapped. The lookup is repeated on every call and nothing is cached.
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      // The getObject result is cast to SapGrid, so a bean of another type gives a
      // ClassCastException. An exception thrown inside getObject arrives wrapped in
      // InvocationTargetException, while one thrown by getCurrentCellRowS itself arrives directly,
      // because that call is made without reflection.
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCurrentCellRowS();
      // The token is checked again after the bean has answered; since this is inside the try
      // block, an Exception thrown here is rewrapped with this method's message and the value
      // already read is dropped.
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      // e.toString() gives the exception class and its message but no stack trace, and the
      // original exception is not attached as the cause, so the message text is all the script
      // learns about the failure.
      throw new RuntimeException("can't call method: getCurrentCellRow();\n" + e.toString());
    }
  }
  
  /**
   * Writes through setCurrentCellRowS with the same guard sequence as the getter; nothing is
   * returned, so the thrown RuntimeException is the only sign of a failure.
   */
  public void setCurrentCellRow(int _currentCellRow)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).setCurrentCellRowS(_currentCellRow);
      checkToken();
    }
    catch (Exception e)
    {
      // The int argument is quoted like a string, so a failed call with 5 produces the text
      // setCurrentCellRow("5") followed by a newline and the cause.
      throw new RuntimeException("can't call method: setCurrentCellRow(\"" + _currentCellRow + "\");\n" + e.toString());
    }
  }
  
  /**
   * Unlike the row accessors, the column is read and written through bean methods without the S
   * suffix, and it is a String rather than an int.
   */
  public String getCurrentCellColumn()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      // The bean's String is returned unchanged, so a null from getCurrentCellColumn reaches the
      // script as null.
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCurrentCellColumn();
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCurrentCellColumn();\n" + e.toString());
    }
  }
  
  /**
   * Forwards the String unchanged; a null argument is passed on to the bean, and if the call fails
   * the message shows it as "null" in quotes, because string concatenation renders null that way.
   */
  public void setCurrentCellColumn(String _currentCellColumn)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).setCurrentCellColumn(_currentCellColumn);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: setCurrentCellColumn(\"" + _currentCellColumn + "\");\n" + e.toString());
    }
  }
  
  /**
   * The collection returned by getSelectedColumnsS is not returned directly; the script receives
   * whatever the inherited wrap makes of it.
   */
  public Object getSelectedColumns()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      // wrap is called inside the try block, so an exception from wrap is also reported as a
      // getSelectedColumns failure.
      Object retval = wrap(((SapGrid)getBeanMethod.invoke(mScriptObject)).getSelectedColumnsS());
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getSelectedColumns();\n" + e.toString());
    }
  }
  
  /**
   * The argument is cast to GuiCollectionI inside the try block, so any other type gives a
   * ClassCastException that is caught and rewrapped. A null argument skips the unwrap branch and
   * reaches setSelectedColumnsS as null, since casting null succeeds.
   */
  public void setSelectedColumns(Object _selectedColumns)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    //A little helper to enable referencing an object of similar type
    //on the script side to be assigned to an attribute with this type.
    if (_selectedColumns instanceof GuiScriptWrapper)
    {
      // unwrap is called on the wrapper with the wrapper itself as its argument, outside the try
      // block, so an exception from unwrap escapes without this method's message. The parameter is
      // reassigned to the result, so the failure message below prints the unwrapped object, not
      // the wrapper.
      _selectedColumns = ((GuiScriptWrapper)_selectedColumns).unwrap((GuiScriptWrapper)_selectedColumns);
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).setSelectedColumnsS((GuiCollectionI)_selectedColumns);
      checkToken();
    }
    catch (Exception e)
    {
      // _selectedColumns here holds the value after any unwrap, so its toString, not the
      // wrapper's, appears between the quotes.
      throw new RuntimeException("can't call method: setSelectedColumns(\"" + _selectedColumns + "\");\n" + e.toString());
    }
  }
  
  /**
   * Selected rows travel as a String and not as a wrapped collection, so neither this getter nor
   * its setter calls wrap or unwrap; the string's format is decided entirely by getSelectedRowsS
   * and setSelectedRowsS.
   */
  public String getSelectedRows()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getSelectedRowsS();
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getSelectedRows();\n" + e.toString());
    }
  }
  
  /**
   * Passes the String to setSelectedRowsS as is; nothing here parses or validates it, so a
   * malformed value fails only if the bean throws.
   */
  public void setSelectedRows(String _selectedRows)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).setSelectedRowsS(_selectedRows);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: setSelectedRows(\"" + _selectedRows + "\");\n" + e.toString());
    }
  }
  
  /**
   * Reads through getFirstVisibleRowS. Only getObject is invoked reflectively, so the bean's int
   * comes back as a plain int and no unboxing of a reflective result is involved.
   */
  public int getFirstVisibleRow()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getFirstVisibleRowS();
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getFirstVisibleRow();\n" + e.toString());
    }
  }
  
  /**
   * No range check is done on the row here, so a negative value or one past the end is handed to
   * setFirstVisibleRowS unchanged.
   */
  public void setFirstVisibleRow(int _firstVisibleRow)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).setFirstVisibleRowS(_firstVisibleRow);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: setFirstVisibleRow(\"" + _firstVisibleRow + "\");\n" + e.toString());
    }
  }
  
  /**
   * The column counterpart of getFirstVisibleRow uses the unsuffixed bean method and returns a
   * String, not an index.
   */
  public String getFirstVisibleColumn()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getFirstVisibleColumn();
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getFirstVisibleColumn();\n" + e.toString());
    }
  }
  
  /**
   * Forwards to setFirstVisibleColumn without the S suffix; a null column reaches the bean
   * unchanged.
   */
  public void setFirstVisibleColumn(String _firstVisibleColumn)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).setFirstVisibleColumn(_firstVisibleColumn);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: setFirstVisibleColumn(\"" + _firstVisibleColumn + "\");\n" + e.toString());
    }
  }
  
  /**
   * As with getSelectedColumns, the result of getSelectedCellsS goes through wrap inside the try
   * block, so the script gets wrap's result, and a failure in wrap is reported under
   * getSelectedCells.
   */
  public Object getSelectedCells()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      Object retval = wrap(((SapGrid)getBeanMethod.invoke(mScriptObject)).getSelectedCellsS());
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getSelectedCells();\n" + e.toString());
    }
  }
  
  /**
   * Mirrors setSelectedColumns. A GuiScriptWrapper argument is unwrapped before the try block, so
   * an exception from unwrap escapes unchanged, while a failed cast to GuiCollectionI is caught
   * and reported with this method's name.
   */
  public void setSelectedCells(Object _selectedCells)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    //A little helper to enable referencing an object of similar type
    //on the script side to be assigned to an attribute with this type.
    if (_selectedCells instanceof GuiScriptWrapper)
    {
      _selectedCells = ((GuiScriptWrapper)_selectedCells).unwrap((GuiScriptWrapper)_selectedCells);
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).setSelectedCellsS((GuiCollectionI)_selectedCells);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: setSelectedCells(\"" + _selectedCells + "\");\n" + e.toString());
    }
  }
  
  /**
   * Column order is read through the unsuffixed getColumnOrder and, like the selection
   * collections, goes through wrap before it is returned.
   */
  public Object getColumnOrder()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      Object retval = wrap(((SapGrid)getBeanMethod.invoke(mScriptObject)).getColumnOrder());
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getColumnOrder();\n" + e.toString());
    }
  }
  
  /**
   * Takes the same forms as setSelectedColumns and ends with a cast to GuiCollectionI; a value
   * read from getColumnOrder can be passed back in when it is a GuiScriptWrapper, since such
   * values are unwrapped first.
   */
  public void setColumnOrder(Object _columnOrder)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    //A little helper to enable referencing an object of similar type
    //on the script side to be assigned to an attribute with this type.
    if (_columnOrder instanceof GuiScriptWrapper)
    {
      _columnOrder = ((GuiScriptWrapper)_columnOrder).unwrap((GuiScriptWrapper)_columnOrder);
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).setColumnOrder((GuiCollectionI)_columnOrder);
      checkToken();
    }
    catch (Exception e)
    {
      // After an unwrap, the message shows the unwrapped column order, so the text in quotes is
      // the collection's toString, not the wrapper's.
      throw new RuntimeException("can't call method: setColumnOrder(\"" + _columnOrder + "\");\n" + e.toString());
    }
  }
  
  /**
   * Read-only in this class; the index-taking toolbar getters further down receive their index
   * straight from the script, and this count is not checked against that index anywhere here.
   */
  public int getToolbarButtonCount()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getToolbarButtonCount();
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getToolbarButtonCount();\n" + e.toString());
    }
  }
  
  /**
   * getRowCount, getVisibleRowCount, getColumnCount and getFrozenColumnCount are read-only
   * pass-throughs to bean methods with the same names, and none of them has a setter in this
   * class.
   */
  public int getRowCount()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getRowCount();
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getRowCount();\n" + e.toString());
    }
  }
  
  /**
   * The wrapper caches nothing, so each call asks the bean again and returns its current int
   * unchanged.
   */
  public int getVisibleRowCount()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getVisibleRowCount();
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getVisibleRowCount();\n" + e.toString());
    }
  }
  
  /**
   * The column count comes straight from the bean; the wrapper adds only the two token checks and
   * the error wrapping.
   */
  public int getColumnCount()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getColumnCount();
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getColumnCount();\n" + e.toString());
    }
  }
  
  /**
   * Read on every call like the other counts; the wrapper does not relate it to getColumnCount in
   * any way.
   */
  public int getFrozenColumnCount()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getFrozenColumnCount();
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getFrozenColumnCount();\n" + e.toString());
    }
  }
  
  /**
   * Returns the bean's title String through the unsuffixed getTitle; no setter is offered here.
   */
  public String getTitle()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getTitle();
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getTitle();\n" + e.toString());
    }
  }
  
  /**
   * Read through getSelectionModeS and returned as a String. There is no setter in this class, so
   * a script cannot change the mode through this wrapper.
   */
  public String getSelectionMode()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getSelectionModeS();
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getSelectionMode();\n" + e.toString());
    }
  }
  
  /**
   * Forwards one column identifier to deselectColumn as a separate bean call, so no collection is
   * built or unwrapped as it would be for setSelectedColumns.
   */
  public void deselectColumn(String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).deselectColumn(columnId);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: deselectColumn(\"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Sets row and column in one bean call instead of calling setCurrentCellRow and
   * setCurrentCellColumn one after the other, so the token is checked once before and once after
   * the combined change.
   */
  public void setCurrentCell(int row,
                             String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).setCurrentCell(row,
                                                                      columnId);
      checkToken();
    }
    catch (Exception e)
    {
      // Both arguments are quoted in the message; a failure for row 3 with a null column reads
      // setCurrentCell("3", "null").
      throw new RuntimeException("can't call method: setCurrentCell(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * The column's titles form a collection, so the result of getColumnTitles goes through wrap; the
   * columnId itself is passed on without any check.
   */
  public Object getColumnTitles(String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      Object retval = wrap(((SapGrid)getBeanMethod.invoke(mScriptObject)).getColumnTitles(columnId));
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getColumnTitles(\"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Unlike getColumnTitles, the displayed title is a single String and is returned without wrap.
   */
  public String getDisplayedColumnTitle(String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getDisplayedColumnTitle(columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getDisplayedColumnTitle(\"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * An unknown or null columnId is passed to the bean unchanged, so the bean alone decides whether
   * to return something or throw.
   */
  public String getColumnTooltip(String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getColumnTooltip(columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getColumnTooltip(\"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * click, doubleClick, pressButton and pressTotalRow each take a row and a column id and forward
   * both unchanged; each has a variant without arguments that calls the matching CurrentCell
   * method on the bean instead.
   */
  public void click(int row,
                    String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).click(row,
                                                             columnId);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: click(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * The wrapper passes no position here, so the target depends only on the state of the bean when
   * clickCurrentCell runs.
   */
  public void clickCurrentCell()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).clickCurrentCell();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: clickCurrentCell();\n" + e.toString());
    }
  }
  
  /**
   * Same shape as click: row and columnId go unchanged to doubleClick on the bean, and a failure
   * message quotes both.
   */
  public void doubleClick(int row,
                          String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).doubleClick(row,
                                                                   columnId);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: doubleClick(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Forwards to doubleClickCurrentCell and, like clickCurrentCell, supplies no position of its
   * own.
   */
  public void doubleClickCurrentCell()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).doubleClickCurrentCell();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: doubleClickCurrentCell();\n" + e.toString());
    }
  }
  
  /**
   * Forwards row and columnId to pressButton. Nothing here checks what kind of cell that is, so
   * any other cell type is left to the bean.
   */
  public void pressButton(int row,
                          String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).pressButton(row,
                                                                   columnId);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: pressButton(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Argument-free counterpart of pressButton; it calls pressButtonCurrentCell with no position
   * from the wrapper.
   */
  public void pressButtonCurrentCell()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).pressButtonCurrentCell();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: pressButtonCurrentCell();\n" + e.toString());
    }
  }
  
  /**
   * Takes only a column id and no row, which sets it apart from the cell-level press methods.
   */
  public void pressColumnHeader(String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).pressColumnHeader(columnId);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: pressColumnHeader(\"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Row and column go to pressTotalRow on the bean. isCellTotalExpander and isTotalRowExpanded
   * further down read related state, but this method does not consult them before forwarding.
   */
  public void pressTotalRow(int row,
                            String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).pressTotalRow(row,
                                                                     columnId);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: pressTotalRow(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Argument-free counterpart of pressTotalRow; the bean's pressTotalRowCurrentCell is called with
   * nothing from the wrapper.
   */
  public void pressTotalRowCurrentCell()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).pressTotalRowCurrentCell();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: pressTotalRowCurrentCell();\n" + e.toString());
    }
  }
  
  /**
   * Takes no position, so which cell or area the menu concerns is up to the bean's contextMenu.
   */
  public void contextMenu()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).contextMenu();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: contextMenu();\n" + e.toString());
    }
  }
  
  /**
   * pressToolbarButton, pressToolbarContextButton and selectToolbarMenuItem each forward a String
   * id unchanged, while the toolbar getters further down address buttons by int index instead.
   */
  public void pressToolbarButton(String id)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).pressToolbarButton(id);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: pressToolbarButton(\"" + id + "\");\n" + e.toString());
    }
  }
  
  /**
   * Same pass-through as pressToolbarButton but calls pressToolbarContextButton; a null id reaches
   * the bean as null.
   */
  public void pressToolbarContextButton(String id)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).pressToolbarContextButton(id);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: pressToolbarContextButton(\"" + id + "\");\n" + e.toString());
    }
  }
  
  /**
   * Forwards the menu item id to selectToolbarMenuItem; the wrapper does not check that a menu is
   * open or that the id exists.
   */
  public void selectToolbarMenuItem(String id)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).selectToolbarMenuItem(id);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: selectToolbarMenuItem(\"" + id + "\");\n" + e.toString());
    }
  }
  
  /**
   * pressEnter, pressF1 and pressF4 take no arguments and forward straight to bean methods with
   * the same names.
   */
  public void pressEnter()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).pressEnter();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: pressEnter();\n" + e.toString());
    }
  }
  
  /**
   * No cell is passed, so what pressF1 applies to depends on the bean's state alone.
   */
  public void pressF1()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).pressF1();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: pressF1();\n" + e.toString());
    }
  }
  
  /**
   * No cell is passed and hasCellF4Help is not consulted first, so pressF4 is forwarded even for
   * cells the bean reports as having no help.
   */
  public void pressF4()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).pressF4();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: pressF4();\n" + e.toString());
    }
  }
  
  /**
   * currentCellMoved, selectionChanged and triggerModified take no arguments and return nothing;
   * the wrapper only forwards the call, so their effect is defined entirely by SapGrid.
   */
  public void currentCellMoved()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).currentCellMoved();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: currentCellMoved();\n" + e.toString());
    }
  }
  
  /**
   * Forwarded with no selection data, so the bean works from its own current selection.
   */
  public void selectionChanged()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).selectionChanged();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: selectionChanged();\n" + e.toString());
    }
  }
  
  /**
   * Same argument-free pass-through; triggerModified on the bean receives nothing from the
   * wrapper.
   */
  public void triggerModified()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).triggerModified();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: triggerModified();\n" + e.toString());
    }
  }
  
  /**
   * The value is always a String whatever the cell type, and no conversion happens here; it goes
   * to modifyCellS, the S-suffixed bean method, while modifyCheckBox below calls a bean method
   * with the same name.
   */
  public void modifyCell(int row,
                         String columnId,
                         String value)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).modifyCellS(row,
                                                                   columnId,
                                                                   value);
      checkToken();
    }
    catch (Exception e)
    {
      // All three arguments are quoted, so row 2, a null column and value x produce
      // modifyCell("2", "null", "x") in the message.
      throw new RuntimeException("can't call method: modifyCell(\"" + row + "\", \"" + columnId + "\", \"" + value + "\");\n" + e.toString());
    }
  }
  
  /**
   * checked is a primitive boolean, so a script cannot send null; in a failure message it appears
   * as "true" or "false" in quotes.
   */
  public void modifyCheckBox(int row,
                             String columnId,
                             boolean checked)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).modifyCheckBox(row,
                                                                      columnId,
                                                                      checked);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: modifyCheckBox(\"" + row + "\", \"" + columnId + "\", \"" + checked + "\");\n" + e.toString());
    }
  }
  
  /**
   * insertRows, deleteRows and duplicateRows take the row set as one String and pass it on
   * unparsed; only moveRows uses int positions.
   */
  public void insertRows(String rowSet)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).insertRows(rowSet);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: insertRows(\"" + rowSet + "\");\n" + e.toString());
    }
  }
  
  /**
   * The row set String is forwarded to deleteRows as is; an empty or null string is left to the
   * bean.
   */
  public void deleteRows(String rowSet)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).deleteRows(rowSet);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: deleteRows(\"" + rowSet + "\");\n" + e.toString());
    }
  }
  
  /**
   * fromRow, toRow and destRow go to moveRowsS in that order, and no relation between them is
   * checked here, so a range from 5 to 2 is forwarded as given.
   */
  public void moveRows(int fromRow,
                       int toRow,
                       int destRow)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).moveRowsS(fromRow,
                                                                 toRow,
                                                                 destRow);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: moveRows(\"" + fromRow + "\", \"" + toRow + "\", \"" + destRow + "\");\n" + e.toString());
    }
  }
  
  /**
   * Forwards the row set String unchanged to duplicateRows, the same way insertRows and deleteRows
   * do.
   */
  public void duplicateRows(String rowSet)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).duplicateRows(rowSet);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: duplicateRows(\"" + rowSet + "\");\n" + e.toString());
    }
  }
  
  /**
   * The column id comes first and the width second, the reverse of the row-then-column order of
   * the cell methods; the width is not range-checked here.
   */
  public void setColumnWidth(String columnId,
                             int width)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).setColumnWidth(columnId,
                                                                      width);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: setColumnWidth(\"" + columnId + "\", \"" + width + "\");\n" + e.toString());
    }
  }
  
  /**
   * Clears the selection with one argument-free bean call, instead of going through
   * setSelectedRows or setSelectedCells.
   */
  public void clearSelection()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).clearSelection();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: clearSelection();\n" + e.toString());
    }
  }
  
  /**
   * The toolbar getters from here to getToolbarButtonTooltip take an int index and return one
   * property of that button. The index is not checked against getToolbarButtonCount, so an
   * out-of-range value fails only if the bean throws, and the message then shows the index in
   * quotes.
   */
  public String getToolbarButtonId(int index)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getToolbarButtonId(index);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getToolbarButtonId(\"" + index + "\");\n" + e.toString());
    }
  }
  
  /**
   * The icon String from the bean is returned unchanged; nothing here interprets it.
   */
  public String getToolbarButtonIcon(int index)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getToolbarButtonIcon(index);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getToolbarButtonIcon(\"" + index + "\");\n" + e.toString());
    }
  }
  
  /**
   * Returns the bean's String for the button type without mapping it to any other value.
   */
  public String getToolbarButtonType(int index)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getToolbarButtonType(index);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getToolbarButtonType(\"" + index + "\");\n" + e.toString());
    }
  }
  
  /**
   * Returns a primitive boolean straight from the bean; because the bean method is called
   * directly, no reflective boxing is involved.
   */
  public boolean getToolbarButtonEnabled(int index)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      boolean retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getToolbarButtonEnabled(index);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getToolbarButtonEnabled(\"" + index + "\");\n" + e.toString());
    }
  }
  
  /**
   * Same pattern as getToolbarButtonEnabled, reading the checked flag for the given index.
   */
  public boolean getToolbarButtonChecked(int index)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      boolean retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getToolbarButtonChecked(index);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getToolbarButtonChecked(\"" + index + "\");\n" + e.toString());
    }
  }
  
  /**
   * Returns the button text String for the index unchanged.
   */
  public String getToolbarButtonText(int index)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getToolbarButtonText(index);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getToolbarButtonText(\"" + index + "\");\n" + e.toString());
    }
  }
  
  /**
   * Returns the button tooltip String for the index unchanged.
   */
  public String getToolbarButtonTooltip(int index)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getToolbarButtonTooltip(index);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getToolbarButtonTooltip(\"" + index + "\");\n" + e.toString());
    }
  }
  
  /**
   * Unlike the other toolbar getters, it takes no index; it returns the int from
   * getToolbarFocusButton unchanged.
   */
  public int getToolbarFocusButton()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getToolbarFocusButton();
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getToolbarFocusButton();\n" + e.toString());
    }
  }
  
  /**
   * The cell getters from here to getCellWidth all take a row and then a columnId and forward both
   * unchanged. getCellColor, getCellMaxLength, getCellState, getCellTooltip and getCellType call
   * S-suffixed bean methods and the others do not, so a bean rename has to be matched in the
   * specific method.
   */
  public boolean getCellCheckBoxChecked(int row,
                                        String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      boolean retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellCheckBoxChecked(row,
                                                                                               columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellCheckBoxChecked(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * The color comes back from getCellColorS as a plain int, and the wrapper applies no translation
   * to it.
   */
  public int getCellColor(int row,
                          String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellColorS(row,
                                                                                  columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellColor(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * getCellHeight, getCellLeft, getCellTop and getCellWidth return ints straight from bean methods
   * with the same names; the wrapper applies no unit conversion or offset.
   */
  public int getCellHeight(int row,
                           String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellHeight(row,
                                                                                  columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellHeight(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Horizontal position of the cell as the bean reports it; see getCellTop for the vertical
   * counterpart.
   */
  public int getCellLeft(int row,
                         String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellLeft(row,
                                                                                columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellLeft(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Read through getCellMaxLengthS; the int is returned without any adjustment.
   */
  public int getCellMaxLength(int row,
                              String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellMaxLengthS(row,
                                                                                       columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellMaxLength(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * The state String from getCellStateS is returned as is.
   */
  public String getCellState(int row,
                             String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellStateS(row,
                                                                                     columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellState(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Tooltip String from getCellTooltipS, returned unchanged; compare getColumnTooltip, which takes
   * only a column.
   */
  public String getCellTooltip(int row,
                               String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellTooltipS(row,
                                                                                       columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellTooltip(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Vertical position of the cell, read from the unsuffixed getCellTop.
   */
  public int getCellTop(int row,
                        String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellTop(row,
                                                                               columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellTop(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Reads the cell type through getCellTypeS and returns its String unchanged.
   */
  public String getCellType(int row,
                            String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellTypeS(row,
                                                                                    columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellType(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Reads the cell text through the unsuffixed getCellValue, whereas modifyCell writes through
   * modifyCellS.
   */
  public String getCellValue(int row,
                             String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellValue(row,
                                                                                     columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellValue(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Width of the single cell from the bean; setColumnWidth sets a width per column, not per cell.
   */
  public int getCellWidth(int row,
                          String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellWidth(row,
                                                                                 columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellWidth(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Takes an int color and returns the bean's String for it; the number is not range-checked here.
   */
  public String getColorInfo(int color)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getColorInfo(color);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getColorInfo(\"" + color + "\");\n" + e.toString());
    }
  }
  
  /**
   * getColumnDataType, getColumnPosition, getColumnSortType and getColumnTotalType take a String
   * named column rather than columnId, but forward it the same way, unchecked, to bean methods
   * with the same names.
   */
  public String getColumnDataType(String column)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getColumnDataType(column);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getColumnDataType(\"" + column + "\");\n" + e.toString());
    }
  }
  
  /**
   * Returns the int from getColumnPosition unchanged; an unknown column is left to the bean.
   */
  public int getColumnPosition(String column)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getColumnPosition(column);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getColumnPosition(\"" + column + "\");\n" + e.toString());
    }
  }
  
  /**
   * Returns the bean's sort type String for the column unchanged.
   */
  public String getColumnSortType(String column)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getColumnSortType(column);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getColumnSortType(\"" + column + "\");\n" + e.toString());
    }
  }
  
  /**
   * Returns the bean's total type String for the column unchanged.
   */
  public String getColumnTotalType(String column)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getColumnTotalType(column);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getColumnTotalType(\"" + column + "\");\n" + e.toString());
    }
  }
  
  /**
   * Takes only a row and calls getRowTotalLevelS; no column is involved.
   */
  public int getRowTotalLevel(int row)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      int retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getRowTotalLevelS(row);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getRowTotalLevel(\"" + row + "\");\n" + e.toString());
    }
  }
  
  /**
   * The symbol String is passed unchanged to getSymbolInfo, and the bean's String answer is
   * returned without change.
   */
  public String getSymbolInfo(String symbol)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getSymbolInfo(symbol);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getSymbolInfo(\"" + symbol + "\");\n" + e.toString());
    }
  }
  
  /**
   * Reads the cell's icon String through getCellIconS.
   */
  public String getCellIcon(int row,
                            String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellIconS(row,
                                                                                    columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellIcon(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * The boolean checks from here to isTotalRowExpanded return primitives straight from the bean.
   * hasCellF4Help, isCellHotspot, isCellSymbol, isCellTotalExpander and isTotalRowExpanded call
   * S-suffixed bean methods, while getCellChangeable, isColumnFiltered and isColumnKey do not.
   */
  public boolean getCellChangeable(int row,
                                   String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      boolean retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).getCellChangeable(row,
                                                                                           columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: getCellChangeable(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Calls hasCellF4HelpS for the cell; pressF4 does not call this method itself.
   */
  public boolean hasCellF4Help(int row,
                               String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      boolean retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).hasCellF4HelpS(row,
                                                                                       columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: hasCellF4Help(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Calls isCellHotspotS with the row and columnId unchanged.
   */
  public boolean isCellHotspot(int row,
                               String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      boolean retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).isCellHotspotS(row,
                                                                                        columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: isCellHotspot(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Calls isCellSymbolS; getSymbolInfo takes a symbol String rather than a cell position.
   */
  public boolean isCellSymbol(int row,
                              String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      boolean retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).isCellSymbolS(row,
                                                                                       columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: isCellSymbol(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Calls isCellTotalExpanderS for the cell; pressTotalRow does not call this check before it
   * acts.
   */
  public boolean isCellTotalExpander(int row,
                                     String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      boolean retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).isCellTotalExpanderS(row,
                                                                                               columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: isCellTotalExpander(\"" + row + "\", \"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * isColumnFiltered and isColumnKey take only a columnId and return the bean's boolean unchanged.
   */
  public boolean isColumnFiltered(String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      boolean retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).isColumnFiltered(columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: isColumnFiltered(\"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Same column-only pattern as isColumnFiltered, calling the unsuffixed isColumnKey.
   */
  public boolean isColumnKey(String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      boolean retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).isColumnKey(columnId);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: isColumnKey(\"" + columnId + "\");\n" + e.toString());
    }
  }
  
  /**
   * Takes only a row and calls isTotalRowExpandedS.
   */
  public boolean isTotalRowExpanded(int row)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      boolean retval = ((SapGrid)getBeanMethod.invoke(mScriptObject)).isTotalRowExpandedS(row);
      checkToken();
      return retval;
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: isTotalRowExpanded(\"" + row + "\");\n" + e.toString());
    }
  }
  
  /**
   * Selects through one argument-free bean call; no row set or collection is built in the wrapper.
   */
  public void selectAll()
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).selectAll();
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: selectAll();\n" + e.toString());
    }
  }
  
  /**
   * Forwards one columnId to selectColumn, the counterpart of deselectColumn; neither method
   * builds or unwraps a collection, unlike setSelectedColumns.
   */
  public void selectColumn(String columnId)
  {
    checkToken();

    if (mScriptObject == null)
    {
      throw new RuntimeException("script object " + 
                                 this.getClass().getName() +
                                 " is no longer valid.");
    }
    try
    {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapGrid)getBeanMethod.invoke(mScriptObject)).selectColumn(columnId);
      checkToken();
    }
    catch (Exception e)
    {
      throw new RuntimeException("can't call method: selectColumn(\"" + columnId + "\");\n" + e.toString());
    }
  }
}
