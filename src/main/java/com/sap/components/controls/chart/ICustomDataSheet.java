/*
 * Names the integer codes for a data series' legend symbol and for the visual properties of its
 * display, with no state or behaviour. DS_CO_LEGEND_SYMBOL is 1. The display codes repeat the
 * 500-based layout of ICustomAxis exactly, so each equals the matching AX_TITLE_CO code. The
 * interface is package-private, and its implicitly static final values are inlined into the
 * classes that read them.
 */
package com.sap.components.controls.chart;

/**
 * An interface for access to properties of a data series attached to
 * the Data Sheet of the Bcsciclets Custom control.
 * Visualization properties are defined
 */
interface ICustomDataSheet {

  /**
   * Compile-time String constant, copied into any class that reads it.
   */
  static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/chart/ICustomDataSheet.java#1 $";

  // Data sheet properties
  static final int DS_CO_LEGEND_SYMBOL             = 1;

  // common visualization - display properties
  static final int DS_DISPLAY_CO_VISIBILITY           = 500;
  /**
   * DS_DISPLAY_CO_BG_STRUCTURE and AX_TITLE_CO_BG_STRUCTURE are both 505, so an int code alone
   * does not show which interface's property it names.
   */
  static final int DS_DISPLAY_CO_BG_STRUCTURE         = 505;
  static final int DS_DISPLAY_CO_PATTERN_STYLE        = 506;
  static final int DS_DISPLAY_CO_COLOR_FADING         = 511;
  static final int DS_DISPLAY_CO_CLR_PLT_ID           = 519;
  static final int DS_DISPLAY_CO_BL_CLR_PLT_ID        = 533;
  static final int DS_DISPLAY_CO_BL_STYLE             = 537;
  static final int DS_DISPLAY_CO_BL_THICKNESS         = 539;
  static final int DS_DISPLAY_CO_PT_ALIGNMENT         = 555;
  static final int DS_DISPLAY_CO_PT_OFFSET_X          = 558;
  static final int DS_DISPLAY_CO_PT_OFFSET_Y          = 559;
  static final int DS_DISPLAY_CO_TF_ITALIC            = 560;
  static final int DS_DISPLAY_CO_TF_CLR_PLT_ID        = 571;
  static final int DS_DISPLAY_CO_TF_UNDERLINE         = 576;
  static final int DS_DISPLAY_CO_TF_SIZE              = 577;
  static final int DS_DISPLAY_CO_TF_NAME              = 578;
  static final int DS_DISPLAY_CO_LE_CLR_PLT_ID        = 588;
  static final int DS_DISPLAY_CO_LE_STYLE             = 592;
  static final int DS_DISPLAY_CO_LE_THICKNESS         = 594;
  /**
   * TF_ORIENTATION 575 is declared after LE_THICKNESS 594, as in ICustomAxis, so declaration order
   * cannot be used to find a free value.
   */
  static final int DS_DISPLAY_CO_TF_ORIENTATION       = 575;
  static final int DS_DISPLAY_CO_BG_CLR_PLT_ID        = 602;
  static final int DS_DISPLAY_CO_AREA_STYLE           = 553;
  static final int DS_DISPLAY_CO_TF_STRIKE_OUT        = 603;
  static final int DS_DISPLAY_CO_TF_WEIGHT            = 561;
  static final int DS_DISPLAY_CO_MR_STYLE             = 604;
  static final int DS_DISPLAY_CO_MR_SIZE              = 605;
  static final int DS_DISPLAY_CO_MR_BG_CLR_PLT_ID     = 606;
  static final int DS_DISPLAY_CO_MR_FG_CLR_PLT_ID     = 607;
  static final int DS_DISPLAY_CO_BG_PICTURE           = 504;
  static final int DS_DISPLAY_CO_DN_STYLE             = 548;
  static final int DS_DISPLAY_CO_DN_PIXEL_WIDTH       = 549;
  static final int DS_DISPLAY_CO_DN_PIXEL_HEIGHT      = 550;
  static final int DS_DISPLAY_CO_DN_CHAR_WIDTH        = 551;
  static final int DS_DISPLAY_CO_DN_CHAR_HEIGHT       = 552;
  static final int DS_DISPLAY_CO_BG_TRANSPARENT       = 501;
}
