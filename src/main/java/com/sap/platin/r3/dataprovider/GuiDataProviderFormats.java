/*
 * Keeps an ordered list of data provider formats, looked up by a normalized type and subtype.
 * Names pass through GuiDataProviderGlobals.adjustTypeString before every lookup or insert, so
 * callers may use any case or surrounding blanks. add refuses exact duplicates, force reuses a
 * matching entry when its URL agrees, and ConvertFormat replaces a target entry with a new one
 * built from a source entry's URL and data. findFormat does the searching for all of them, using
 * the match flags from GuiDataProviderGlobals.
 */
package com.sap.platin.r3.dataprovider;

import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.platin.trace.T;

import java.util.Vector;

public class GuiDataProviderFormats
{
  static final public String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/dataprovider/GuiDataProviderFormats.java#1 $";
  /**
   * Formats in insertion order; searches return the first hit, so earlier entries win.
   */
  private Vector                  marFormats;
  private GuiDataMgr              mDataManager;
  public GuiDataProviderFormats(GuiDataMgr dataManager)
  {
    mDataManager = dataManager;
    marFormats = new Vector(1,1);
  }

  public GuiDataProviderFormat ConvertFormat(String fromType, String fromSubType, String toType, String toSubType, long mediumID, long reservedY, long reservedZ)
  { 
    // Stays null when the source format is missing or the conversion throws; the failure is only
    // traced.
    GuiDataProviderFormat destFormat = null;
    GuiDataProviderFormat sourceFormat = getItem(fromType, fromSubType);

    if (sourceFormat != null) {
      try {
        // Drops any existing target first so the add below does not reject it as a duplicate.
        GuiDataProviderFormat fmt = getItem(toType, toSubType);
        if (fmt != null)
          marFormats.removeElement(fmt);
        destFormat = add(toType, toSubType, sourceFormat.getUrl(), "", "");
        GuiDataProviderData dummy = sourceFormat.getData();
        destFormat.setData(dummy);
      } catch (Exception e) {
        T.raceError("*** GuiDataProviderFormats.ConvertFormat: can't convert format");       
      }
    }
	return destFormat;
  }
  
  public GuiDataProviderFormat findFormat(String type, String subType, int match)
  { 
    try {
      int idx;
      // The first pass accepts only exact type and subtype matches, so an exact entry is preferred
      // over a partial one found in the second pass.
      for (idx = 0; idx < marFormats.size(); idx++)
      {
        GuiDataProviderFormat fmt = (GuiDataProviderFormat) marFormats.elementAt(idx);
        boolean withData = fmt.getHasData();
        // With dpfmtWithData set, formats without data are skipped.
        if ((match & GuiDataProviderGlobals.dpfmtWithData) == 0 || withData)
          if (GuiDataProviderGlobals.isMatchingFormat(type, subType,
                                          fmt.getType(), fmt.getSubType(),
                                          GuiDataProviderGlobals.dpfmtFullMatch))
            return fmt;
      }
      
      // The second pass applies the caller's own match mode; with dpfmtPartMatch, a query of
      // APPLICATION with an empty subtype returns the first APPLICATION entry of any subtype.
      if ((match & GuiDataProviderGlobals.dpfmtMatchMask) != GuiDataProviderGlobals.dpfmtFullMatch) {
        for (idx = 0; idx < marFormats.size(); idx++)
        {
          GuiDataProviderFormat fmt = (GuiDataProviderFormat) marFormats.elementAt(idx);
          boolean withData = fmt.getHasData();
          if ((match & GuiDataProviderGlobals.dpfmtWithData) == 0 || withData)
            if (GuiDataProviderGlobals.isMatchingFormat(type, subType,
                                          fmt.getType(), fmt.getSubType(),
                                          match))
              return fmt;
        }
      }
    } catch (NullPointerException e) {
      return null;
    }    
    return null;    
  }
  
  public GuiDataProviderFormat getItem(String type, String subType)
  {
    type = GuiDataProviderGlobals.adjustTypeString(type);
    subType = GuiDataProviderGlobals.adjustTypeString(subType);
    return findFormat(type, subType, GuiDataProviderGlobals.dpfmtPartMatch);
  }

  public GuiDataProviderFormat add(String type, String subType, String url, String description, String derver) throws GuiDataProviderException
  {
    type = GuiDataProviderGlobals.adjustTypeString(type);
    subType = GuiDataProviderGlobals.adjustTypeString(subType);
    // The duplicate check is exact after normalization, so "application " and "APPLICATION" count
    // as the same type.
    if (findFormat(type, subType, GuiDataProviderGlobals.dpfmtFullMatch) != null)
      throw new GuiDataProviderException("Formatobject " + type + "/" + subType + " already exists", 1);

    GuiDataProviderFormat newFormat = new GuiDataProviderFormat(type, subType, url, mDataManager);
    marFormats.insertElementAt(newFormat, marFormats.size());
    return newFormat;
  }

  public GuiDataProviderFormat force(String fmtType, String fmtSubType, String fmtUrl, 
                                     String description, String server) throws GuiDataProviderException
  {
    try { 
      boolean retVal = false;
      // The lookup is a partial match, so an empty subtype here can pick up an existing entry of
      // that type.
      GuiDataProviderFormat fmt = getItem(fmtType, fmtSubType);
      if (fmt != null)
      {
        // URLs agree if both are non-empty and equal, or both are null or empty; an existing entry
        // with any other URL raises error code 5.
        if ((fmt.getUrl() != null) && (fmt.getUrl().length() > 0) &&
            (fmtUrl != null) && (fmtUrl.length() > 0)) {
          retVal = fmtUrl.equals(fmt.getUrl());
        } else {
          retVal =  ((fmt.getUrl() == null) || (fmt.getUrl().length() == 0)) &&
                    ((fmtUrl == null) || (fmtUrl.length() == 0));
        }
        if (retVal)
          return fmt;
        else
          throw new GuiDataProviderException(5);
      }
      return add(fmtType, fmtSubType, fmtUrl, description, server);
    } catch (GuiDataProviderException e) {
      throw e;
    }
  }
  
}
