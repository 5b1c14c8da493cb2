/*
 * Holds the format type constants, the bit flags that steer format lookup, and the helpers that
 * normalize, join and compare type strings. Bits 1, 2 and 4 select a match mode, 8 asks for
 * formats that hold data, and 16 requires a fully qualified query.
 */
package com.sap.platin.r3.dataprovider;

import com.sap.platin.base.util.GuiStringConverter;

public class GuiDataProviderGlobals
{
  static final public String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/dataprovider/GuiDataProviderGlobals.java#1 $";
  public static final String constTypeAppl         = "application";
  public static final String constSubTypeR3Table   = "x-r3table";

  public static final int dpfmtFullMatch = 1 ;
  public static final int dpfmtPartMatch = 2 ;
  public static final int dpfmtInvertedPartMatch = 4 ;
  /**
   * Mask for the mode bits; a mode other than exactly one of the three fails every comparison in
   * isMatchingFormat.
   */
  public static final int dpfmtMatchMask = 7 ;
  public static final int dpfmtWithData = 8 ;
  public static final int dpfmtFullQual = 16 ;

  public static final int dpfmtPartMatchWithData = dpfmtWithData | dpfmtPartMatch ;
  public static final int dpfmtFullMatchFullQual = dpfmtFullMatch | dpfmtFullQual ;


  static final String adjustTypeString(String theType)
  {
    // A null type throws here from trim.
    String newType = theType.trim();
  
    newType= GuiStringConverter.toUpperCaseTechEnc(newType);
    return newType;
  }

  
  
  /**
   * Joins with a slash and leaves out empty parts: ("A","B") gives A/B, ("","B") gives B, and two
   * empty parts give an empty string.
   */
  static final String makeTypeString(String Type, String SubType)
  {
    if ((Type.length() != 0) && (SubType.length() != 0))
      return Type + "/" + SubType;
    else if (Type.length() != 0)
      return Type;
    else if (SubType.length() != 0)
      return SubType;
    else
      return "";
  }  

  static final boolean isMatchingFormat(String Type, String SubType,
                              String ItemType, String ItemSubType,
                              int Match)
  {
    boolean bRet = true;
    int MatchMask = Match & dpfmtMatchMask;
    if (Type == null)
      Type = "";
    if (SubType == null)
      SubType = "";
    if (ItemType == null)
      ItemType = "";
    if (ItemSubType == null)
      ItemSubType = "";

    // A partial match ignores empty query fields: query APPLICATION with an empty subtype matches
    // item APPLICATION/X-R3TABLE.
    if (MatchMask == dpfmtPartMatch)
    {
      if (Type.length() != 0)                
        bRet = bRet && Type.equals(ItemType);
    
      if (SubType.length() != 0)
        bRet = bRet && SubType.equals(ItemSubType);
        
      if ((Type.length() == 0) && (SubType.length() == 0))
        bRet = true;
    }
    else if (MatchMask == dpfmtInvertedPartMatch)
    {
      // An inverted partial match ignores empty item fields instead, so an item APPLICATION with
      // an empty subtype matches any APPLICATION query.
      if (ItemType.length() != 0)                
        bRet = bRet && Type.equals(ItemType);

    
      if (ItemSubType.length() != 0)
        bRet = bRet && SubType.equals(ItemSubType);
        
       
      if ((ItemType.length() == 0) && (ItemSubType.length() == 0))
        bRet = true;
        
    }
    else if (MatchMask == dpfmtFullMatch)
       bRet = Type.equals(ItemType) && SubType.equals(ItemSubType);
    else
      bRet = false;


    // Full qualification applies only when both the full-match and full-qual bits are set; it then
    // demands a non-empty type and subtype in the query.
    if (bRet && ((Match & dpfmtFullMatchFullQual) == dpfmtFullMatchFullQual))
       bRet = (Type.length () != 0) && (SubType.length () != 0) ;
    
    return bRet;
  }
}
