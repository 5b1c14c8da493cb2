package com.sap.platin.r3.dataprovider.driver;

import com.sap.platin.r3.dataprovider.GuiApiRowSet;
import com.sap.platin.r3.dataprovider.GuiDataMgr;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSet;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSetMgr;
import com.sap.platin.trace.T;

/**
 * This class is a driver listener to read rowset with mimetype 'application' and
 * sub type 'x-sapvaluesets'
 *
 */
public class GuiValueSetsDriver implements GuiDriverListener {

  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/driver/GuiValueSetsDriver.java#1 $";

  public static final String kMimeType = "application";
  public static final String kSubType = "x-sapvaluesets";
  private GuiValueSet mCurrentValueSet = null;
  private GuiValueSetMgr mValueSetMgr;

  // ---------------------------------------------------------------------------
  // --- public methods
  // ---------------------------------------------------------------------------

  /**
   * Constructor
   *
   * @param valueSetMgr The GuiValueSetMgr instance
   */
  public GuiValueSetsDriver(GuiValueSetMgr valueSetMgr) {
    if (T.race("DRV")) {
      T.race("DRV", "new GuiValueSetsDriver");
    }
    mValueSetMgr = valueSetMgr;
    mCurrentValueSet = null;
  }

  /**
   * Returns true for mimetype 'application' and sub type 'x-sapvaluesets'
   * This method is called from GuiDataMgrs
   *
   * @param mimeType  Name of the MimeType
   * @param subType  Name of the Subtype
   */
  public boolean isResponsible(String mimeType, String subType) {
    if (T.race("DRV")) {
      T.race("DRV", "GuiValueSetsDriver.isResponsible()");
    }
    // Comparison is exact and case-sensitive; a null mimeType or subType throws
    // NullPointerException.
    if (mimeType.equals(kMimeType) && subType.equals(kSubType)) {
      if (T.race("DRV")) {
        T.race("DRV", "   TRUE");
      }
      return true;
    }
    if (T.race("DRV")) {
      T.race("DRV", "   FALSE");
    }
    return false;
  }

  /**
   * Gets the RowSet to work onto
   *
   * @param mgr The DataMgr that has read the row set
   * @param r  The GuiRowSet instance
   */
  public void setRowSet(GuiDataMgr mgr, GuiApiRowSet r) {
    if (T.race("DRV")) {
      T.race("DRV", "GuiValueSetsDriver.setRowSet()");
    }
    computeValueSets(r);
  }

  // ---------------------------------------------------------------------------
  // --- private methods
  // ---------------------------------------------------------------------------
  /**
   * Reads the value sets from the row set and passes them to the value set manager
   */
  private void computeValueSets(GuiApiRowSet r){
    int currIndex;
    currIndex = 1;
    mCurrentValueSet = null;
    char rowDescriptorArray[] = new char[1];
    char descriptor;
    int rowCount = r.getRowCount();
    if (T.race("DRV")) {
      T.race("DRV", "GuiValueSetsDriver.computeValueSets()");
    }
    String rowDescriptor;
    String key;
    String value;

    // Rows are 1-based. Column 1 holds the row descriptor, column 2 the key and column 3 the
    // value.
    for ( int i = 1; i <= rowCount; i++) {
      r.setIndex(i);
      try {
        rowDescriptor = (String)r.getColumnItem(1);
        key = (String)r.getColumnItem(2);
        value = (String)r.getColumnItem(3);
        // A row with an empty descriptor is an entry of the current value set; it is dropped if no
        // 'X' row has come before it.
        if (rowDescriptor.equals("")) {
          if (mCurrentValueSet != null)
            mCurrentValueSet.setValue(key, value.trim());
        }
        else {
          // Only the first character of the descriptor is used.
          rowDescriptor.getChars(0, 1, rowDescriptorArray, 0);
          descriptor = rowDescriptorArray[0];
          switch (descriptor) {
            case 'T':
              break;
            // An 'X' row starts a new value set built from column 3; the finished previous set is
            // handed to the manager first.
            case 'X':
              if (mValueSetMgr != null && mCurrentValueSet != null) {
                mValueSetMgr.setValueSet(mCurrentValueSet);
              }
              mCurrentValueSet = new GuiValueSet(value);
              break;
            default:
              T.raceError("GuiValueSetsDriver.computeValueSets() invalid descriptor found.");
          }
        }
      }
      catch (Exception e) {
        // A failing row, such as one with a null or non-String cell, is logged and skipped; the
        // remaining rows are still read.
        T.raceError("GuiValueSetsDriver.computeValueSets() compute row descriptor failed.");
      }
    }
    // The last set has no following 'X' row, so it is handed over here.
    if (mValueSetMgr != null && mCurrentValueSet != null) {
      mValueSetMgr.setValueSet(mCurrentValueSet);
    }
  }
}
