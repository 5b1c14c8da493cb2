package com.sap.components.controls.chart;

/**
 * Interface defining constants for accessing collection bundles.
 * COM collection objects are represented as Bundles in the CU
 */
interface ICustomBundles
{
  static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/chart/ICustomBundles.java#1 $";

  // The clsids below are used by CU to distinguish between the needed interfaces
  // when retrieving properties from the CU.
  // All the collection objects are represented as Bundles in the CU

  //Clsid definitions of COM interfaces
  static final byte CU_CO_CLSID_DRAWING_AREA = (byte)0x01;
  static final byte CU_CO_CLSID_DISPLAY_CONTEXT = (byte)0x00;
  static final byte CU_CO_CLSID_DIAGRAM = (byte)0x02;
  static final byte CU_CO_CLSID_AXIS = (byte)0x03;
  static final byte CU_CO_CLSID_SCALE = (byte)0x04;
  static final byte CU_CO_CLSID_GRID = (byte)0x05;
  static final byte CU_CO_CLSID_VALUES = (byte)0x06;
  static final byte CU_CO_CLSID_DATA_SHEET = (byte)0x07;
  static final byte CU_CO_CLSID_POINT = (byte)0x08;
  static final byte CU_CO_CLSID_ITEM = (byte)0x09;

}
