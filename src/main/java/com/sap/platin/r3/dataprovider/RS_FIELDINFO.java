/*
 * Plain data holder describing one column of a table record: its field type, name, offset, length
 * and decimal places, set directly through public fields or the full constructor without any
 * checks.
 */
package com.sap.platin.r3.dataprovider;

public final class RS_FIELDINFO
{
  static final public String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/dataprovider/RS_FIELDINFO.java#1 $";
  public ENUM_RS_FIELDTYPE mFieldType;
  public String mFieldName;
  public int mFieldOffset;
  public int mFieldLength;
  public int mFieldDecimals;

  public RS_FIELDINFO()
  {}

  public RS_FIELDINFO(ENUM_RS_FIELDTYPE fieldType, String fieldName,
                      int fieldOffset, int fieldLength, int fieldDecimals)
  {
    mFieldType = fieldType;
  	mFieldName = fieldName;
  	mFieldOffset = fieldOffset;
  	mFieldLength = fieldLength;
  	mFieldDecimals = fieldDecimals;
  }
};
