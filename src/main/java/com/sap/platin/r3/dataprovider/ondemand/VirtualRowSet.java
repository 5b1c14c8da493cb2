/*
 * Exposes on-demand table data as a row set with a 1-based cursor. setIndex asks the
 * GuiDataProviderOnDemand for the data fragment covering a row and caches it, and cell reads go to
 * that fragment. Column names and types come from a separate metadata row set, while the row count
 * is kept locally and adjusted only by callers. Writes and row edits are passed to the provider;
 * once the provider reports isKilled, they throw IOException, or GuiDataProviderException with
 * code 11 for the availability, request and move calls.
 */
package com.sap.platin.r3.dataprovider.ondemand;

import com.sap.guiservices.dataprovider.DPColumnInfo;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.DPTableChangeListener;
import com.sap.guiservices.dataprovider.DPTableI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.dataprovider.GuiRowSetOnDemand;
import com.sap.platin.r3.dataprovider.GuiApiRowSet;
import com.sap.platin.trace.T;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VirtualRowSet implements DPDataI, GuiRowSetOnDemand
{
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/ondemand/VirtualRowSet.java#1 $";

  /**
   * Every data, fragment and row operation is delegated to this provider.
   */
  private GuiDataProviderOnDemand mDpOnDemand;
  /**
   * Set and adjusted only through setRowCount and the increment and decrement methods, never
   * derived from fragments; it bounds the cursor in setIndex.
   */
  private int mRowCount;
  /**
   * Fragment returned by checkIndex for the current row; null when none was found, in which case
   * reads throw IOException.
   */
  private GuiApiRowSet mCurrentRowSet;
  /**
   * Ranges from 0 (before the first row) to mRowCount+1 (after the last row) because of the
   * clamping in setIndex.
   */
  private int mRowIndex;
  /**
   * Source of column metadata; while null, the count and length getters return 0 and the name and
   * type getters return null.
   */
  private GuiApiRowSet mMetaDataVirtualRowSet;


  //--- constructor(s)
  public VirtualRowSet(GuiDataProviderOnDemand dp)
  {
    mDpOnDemand = dp;
    mRowCount = 0;
    mCurrentRowSet = null;
    mRowIndex = 0;
    mMetaDataVirtualRowSet = null;
  }

  public void setVirtualMetaData (GuiApiRowSet virtualMetaData)
  {
    mMetaDataVirtualRowSet = virtualMetaData;
  }

  public GuiApiRowSet getVirtualMetaData ()
  {
    return mMetaDataVirtualRowSet;
  }

  public void setRowCount (int rowCount)
  {
    mRowCount = rowCount;
  }

  public void decrementRowCounter ()
  {
    mRowCount--;
  }

  public void incrementRowCounter ()
  {
    mRowCount = mRowCount+1;
  }

  public void setCurrentRowSet (GuiApiRowSet rowSet)
  {
    mCurrentRowSet = rowSet;
  }

  //--- interface GuiRowSetOnDemand methods
  public boolean isAvailable (int startIndex, int endIndex) throws GuiDataProviderException
  {
    // A killed provider turns the call into an exception instead of a delegated query.
    if (!mDpOnDemand.isKilled())
      return mDpOnDemand.isAvailable(startIndex,endIndex);
    else
      throw new GuiDataProviderException(11);
  }

  public boolean requestData (int startIndex, int endIndex) throws GuiDataProviderException
  {
    if (!mDpOnDemand.isKilled())
      return mDpOnDemand.requestData(startIndex,endIndex);
    else
      throw new GuiDataProviderException(11);
  }

  // scroll rows
  public void move (int from, int to, int numLines, int firstLineDisplay, int numLinesDisplay) throws GuiDataProviderException
  {
    if (!mDpOnDemand.isKilled())
      mDpOnDemand.move(from,to,numLines,firstLineDisplay,numLinesDisplay);
    else
      throw new GuiDataProviderException(11);
  }

  //--- interface DPDataI methods
  public int getColumnCount ()
  {
    if (mMetaDataVirtualRowSet == null)
      return 0;
    else
      return mMetaDataVirtualRowSet.getColumnCount();
  }

  public int getRowCount ()
  {
    return mRowCount;
  }

  public String getColumnName(int columnNo)
  {
    if (mMetaDataVirtualRowSet == null)
      return null;
    else
      return mMetaDataVirtualRowSet.getColumnName(columnNo);
  }

  public int getRowLength()
  {
    if (mMetaDataVirtualRowSet == null)
      return 0;
    else
      return mMetaDataVirtualRowSet.getRowLength();
  }

  public Class getColumnType(int columnNo)
  {
    if (mMetaDataVirtualRowSet == null)
      return null;
    else
      return mMetaDataVirtualRowSet.getColumnType(columnNo);
  }

  public Class getColumnType(String columnName)
  {
    if (mMetaDataVirtualRowSet == null)
      return null;
    else
      return mMetaDataVirtualRowSet.getColumnType(columnName);
  }

  public DPColumnInfo[] getColumnInfos()
  {
    return null;
  }

  public String getMimeType()
  {
    return null;
  }

  /**
   * Valid only after a setIndex or next call that found a fragment.
   */
  public Object getColumnItem(int columnNo) throws EOFException, IOException
  {
    if (mCurrentRowSet == null)
      throw new java.io.IOException();
    else
      return mCurrentRowSet.getColumnItem(columnNo);
  }

  public Object getColumnItem(String columnName) throws EOFException, IOException
  {
    if (mCurrentRowSet == null)
      throw new java.io.IOException();
    else
      return mCurrentRowSet.getColumnItem(columnName);
  }

  public byte[] getBytes() throws IOException
  {
    if (mCurrentRowSet == null)
      throw new java.io.IOException();
    else
      return mCurrentRowSet.getBytes();
  }

  public synchronized void setColumnValue(int columnNo, Object object) throws IOException
  {
    if (!mDpOnDemand.isKilled())
    {
      // With no fragment at the cursor, the provider is first asked to create one for mRowIndex;
      // afterwards the value is written and the changed row and column are reported through
      // modifyRow.
      if (mCurrentRowSet == null)
        mDpOnDemand.createDataFragment(mRowIndex);
      mCurrentRowSet.setColumnValue(columnNo, object);
      mDpOnDemand.modifyRow(mRowIndex, columnNo);
    }
    else
      throw new java.io.IOException();
  }

  public void setColumnValues (Object... object) throws IOException
  {
    if (!mDpOnDemand.isKilled())
    {
      if (mCurrentRowSet == null)
        mDpOnDemand.createDataFragment(mRowIndex);

      // A null argument leaves its column untouched and is marked -1 in indices. For example,
      // ("a", null, "c") writes columns 1 and 3 and reports {1, -1, 3}.
      int l = object.length;
      int[] indices = new int[l];
      for (int i = 0; i < l; i++)
      {
        if (object[i] != null) // can be null to leave any value untouched!
        {
          mCurrentRowSet.setColumnValue(i+1, object[i]);
          indices[i]  = i+1;
        }
        else
          indices[i] = -1;
      }
      mDpOnDemand.modifyRow(mRowIndex, indices);
    }
    else
      throw new java.io.IOException();
  }

  public synchronized void setColumnValue(String columnName, Object object) throws IOException
  {
    if (!mDpOnDemand.isKilled())
    {
      if (mCurrentRowSet == null)
        mDpOnDemand.createDataFragment(mRowIndex);
      mCurrentRowSet.setColumnValue(columnName, object);
      // modifyRow takes a column number, so the name is resolved against the current fragment.
      mDpOnDemand.modifyRow(mRowIndex, mCurrentRowSet.getColumnNumber(columnName));
    }
    else
      throw new java.io.IOException();
  }

  public synchronized void newRow() throws IOException
  {
    // Inserts at the current cursor position, so set the index first.
    if (!mDpOnDemand.isKilled())
      mDpOnDemand.newRow(mRowIndex, false);
    else
      throw new java.io.IOException();
  }

  public synchronized void deleteRow() throws IOException
  {
    if (!mDpOnDemand.isKilled())
      mDpOnDemand.deleteRow(mRowIndex,false);
    else
      throw new java.io.IOException();
  }

  public synchronized void appendRow() throws IOException
  {
    if (!mDpOnDemand.isKilled())
    {
      // With 5 rows, setIndex(6) is within the clamped range, and newRow then inserts at row 6;
      // the local row counter is not changed here.
      int rows = getRowCount();
      setIndex(rows + 1);
      newRow();
    }
    else
      throw new java.io.IOException();
  }

  public synchronized void clear() throws IOException
  {
    if (!mDpOnDemand.isKilled())
      mDpOnDemand.clear();
    else
      throw new java.io.IOException();
  }

  public synchronized void updateRow() throws IOException
  {
    // Always fails; edits go through setColumnValue or setColumnValues instead.
    T.raceError("***VirtualRowSet.updateRow is not supported");
    throw new java.io.IOException();
  }

  /**
   * Does nothing, because writes are already reported to the provider as they happen.
   */
  public synchronized void flush()  throws IOException
  {
  }


  public void setFetchSize(int rowsToRead)
  {
    // ignored
  }

  /**
   * setFetchSize is ignored, so this reports the whole row count.
   */
  public int getFetchSize()
  {
    return mRowCount;
  }

  public boolean next ()
  {
    // Returns the result of setIndex, which is false when the provider has no fragment for the
    // next row.
    return setIndex(mRowIndex+1);
  }

  public int getIndex()
  {
    return mRowIndex;
  }

  public boolean setIndex (int index)
  {
    // Clamps the index to 0 to rowCount+1. For example, with 10 rows, -3 becomes 0 and 15 becomes
    // 11, and checkIndex is then asked for that clamped row.
    if (index < 0)
    {
      index = 0;
    }
    if (index > getRowCount())
    {
      index = getRowCount()+1;
    }
    mRowIndex = index;   // index from 1 .. n  (for rowset, like jdbc ResultSets)
    mCurrentRowSet = mDpOnDemand.checkIndex(index);
    if (mCurrentRowSet == null)
      return false;
    else
      return true;
  }

  public void dumpFragmentList()
  {
    mDpOnDemand.dumpFragmentLists();
  }

  /**
   * Listeners are neither stored nor notified.
   */
  public void addDPTableChangeListener (DPTableChangeListener l)
  {
  }

  public void removeDPTableChangeListener (DPTableChangeListener l)
  {
  }

  /**
   * Only entry 5 of the six is true. Among the getDataAs methods, only getDataAsRowSetOnDemand
   * returns non-null.
   */
  public boolean[] getSupportedFormats()
  {
    boolean[] flags = new boolean[6];

    flags[0] = false;
    flags[1] = false;
    flags[5] = true;
    flags[2] = false;
    flags[3] = false;
    flags[4] = false;
    return flags;
  }

  public InputStream getDataAsInputStream() throws GuiDataProviderException
  {
    return null;
  }

  public OutputStream getDataAsOutputStream()  throws GuiDataProviderException
  {
    return null;
  }

  public GuiRowSet getDataAsRowSet() throws GuiDataProviderException
  {
    return null;
  }

  public GuiRowSetOnDemand getDataAsRowSetOnDemand()  throws GuiDataProviderException
  {
    return this;
  }

  public DPTableI getDataAsInternalTable()  throws GuiDataProviderException
  {
    return null;
  }

  public int getHandle()
  {
    // Returns -1 when no provider was supplied.
    if (mDpOnDemand != null)
    {
      return mDpOnDemand.getHandle();
    }
    else
      return -1;
  }
}
