/*
 * Names the integer codes used to read and set properties of a chart axis, and the visual
 * properties of its title and range labels; nothing here holds state or runs code. The codes fall
 * into six blocks: axis settings from 0 to 45, then five visual blocks based at 500, 1000, 1500,
 * 2000 and 2500. All five visual blocks use the same offsets, so TF_SIZE is base plus 77 in each
 * (577, 1077, 1577, 2077, 2577). The interface is package-private, and its fields are implicitly
 * public static final compile-time constants that are inlined into the classes reading them, so a
 * changed value takes effect only once those classes are recompiled.
 */
package com.sap.components.controls.chart;

/**
 * An interface to define constants for accessing/manipulating
 * the Axis of the CU component
 */
interface ICustomAxis
{
  /**
   * Compile-time String constant; like the int codes, it is copied into any class that reads it
   * rather than looked up at run time.
   */
  static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/chart/ICustomAxis.java#1 $";

  // Axis properties
  static final int AX_CO_TITLE                  = 0;
  /**
   * Declaration order is not numeric order: MIN_VALUE 3 and MAX_VALUE 4 come before SCALE_STYLE 2.
   * The block also skips 1, 8, 10, 12, 15, 16, 17, 20 and 21, so a new code has to be checked
   * against every value here, not just the last one declared.
   */
  static final int AX_CO_MIN_VALUE              = 3;
  static final int AX_CO_MAX_VALUE              = 4;
  static final int AX_CO_SCALE_STYLE            = 2;
  /**
   * The AUTO codes pair with value codes by name only, and their numbers follow no fixed offset:
   * MIN_VALUE 3 goes with 13, MAX_VALUE 4 with 14, DAY_WIDTH 5 with 22 and VISIBLE_CATEGORIES 25
   * with 24, so neither code can be derived from the other.
   */
  static final int AX_CO_MIN_VALUE_AUTO         = 13;
  static final int AX_CO_MAX_VALUE_AUTO         = 14;
  /**
   * Range titles step by two (7, 9, 11), leaving 8 and 10 unused between them.
   */
  static final int AX_CO_MIN_RANGE_TITLE        = 7;
  static final int AX_CO_OPT_RANGE_TITLE        = 9;
  static final int AX_CO_MAX_RANGE_TITLE        = 11;
  static final int AX_CO_MARGIN                 = 6;
  static final int AX_CO_LABEL_SPACING          = 18;
  static final int AX_CO_START_AT               = 19;
  static final int AX_CO_VALUES_BETWEEN_CATEGORIES = 23;
  static final int AX_CO_VISIBLE_CATEGORIES_AUTO   = 24;
  static final int AX_CO_VISIBLE_CATEGORIES        = 25;
  static final int AX_CO_START_CATEGORY            = 26;
  static final int AX_CO_CATS_BETWEEN_TICK_MARKS   = 27;
  static final int AX_CO_DAY_WIDTH                 = 5;
  /**
   * From DAY_WIDTH_AUTO 22 up to 45 every code is taken, so any new axis code lands in a gap below
   * 22 or above 45.
   */
  static final int AX_CO_DAY_WIDTH_AUTO            = 22;
  /**
   * Each range trio runs min, opt, max in consecutive codes: values 28 to 30, visibility 31 to 33
   * and time values 42 to 44. For example, OPT_RANGE_VISIBILITY is MIN_RANGE_VISIBILITY plus 1.
   */
  static final int AX_CO_MIN_RANGE_VALUE           = 28;
  static final int AX_CO_OPT_RANGE_VALUE           = 29;
  static final int AX_CO_MAX_RANGE_VALUE           = 30;
  static final int AX_CO_MIN_RANGE_VISIBILITY      = 31;
  static final int AX_CO_OPT_RANGE_VISIBILITY      = 32;
  static final int AX_CO_MAX_RANGE_VISIBILITY      = 33;
  static final int AX_CO_MIN_TIME_VALUE            = 34;
  static final int AX_CO_MAX_TIME_VALUE            = 35;
  static final int AX_CO_LABEL_POSITION            = 36;
  static final int AX_CO_NUMBER_FORMAT             = 37;
  /**
   * The intersection point has three codes, value 38, type 39 and time 41, with REVERSE_ORDER 40
   * declared between them, so the intersection codes are not one consecutive run.
   */
  static final int AX_CO_INTERSECTION_POINT_VALUE  = 38;
  static final int AX_CO_INTERSECTION_POINT_TYPE   = 39;
  static final int AX_CO_REVERSE_ORDER             = 40;
  static final int AX_CO_INTERSECTION_POINT_TIME   = 41;
  static final int AX_CO_MIN_RANGE_TIME_VALUE      = 42;
  static final int AX_CO_OPT_RANGE_TIME_VALUE      = 43;
  static final int AX_CO_MAX_RANGE_TIME_VALUE      = 44;
  /**
   * VISIBILITY 45 is the highest axis code, and the next block starts at 500, so axis codes up to
   * 499 can be added without meeting the title codes.
   */
  static final int AX_CO_VISIBILITY                = 45;


  // common visualization - title properties
  static final int AX_TITLE_CO_VISIBILITY           = 500;
  /**
   * Title codes are 500 plus an offset that the four label blocks below reuse with their own
   * bases: BG_STRUCTURE 505 is 500 + 5, and the same offset gives 1005, 1505, 2005 and 2505.
   */
  static final int AX_TITLE_CO_BG_STRUCTURE         = 505;
  static final int AX_TITLE_CO_PATTERN_STYLE        = 506;
  static final int AX_TITLE_CO_COLOR_FADING         = 511;
  static final int AX_TITLE_CO_CLR_PLT_ID           = 519;
  static final int AX_TITLE_CO_BL_CLR_PLT_ID        = 533;
  static final int AX_TITLE_CO_BL_STYLE             = 537;
  static final int AX_TITLE_CO_BL_THICKNESS         = 539;
  static final int AX_TITLE_CO_PT_ALIGNMENT         = 555;
  static final int AX_TITLE_CO_PT_OFFSET_X          = 558;
  static final int AX_TITLE_CO_PT_OFFSET_Y          = 559;
  static final int AX_TITLE_CO_TF_ITALIC            = 560;
  static final int AX_TITLE_CO_TF_CLR_PLT_ID        = 571;
  static final int AX_TITLE_CO_TF_UNDERLINE         = 576;
  static final int AX_TITLE_CO_TF_SIZE              = 577;
  static final int AX_TITLE_CO_TF_NAME              = 578;
  static final int AX_TITLE_CO_LE_CLR_PLT_ID        = 588;
  static final int AX_TITLE_CO_LE_STYLE             = 592;
  static final int AX_TITLE_CO_LE_THICKNESS         = 594;
  /**
   * Declaration order here is not offset order. TF_ORIENTATION 575 follows LE_THICKNESS 594, and
   * AREA_STYLE 553, TF_WEIGHT 561, BG_PICTURE 504, the DN codes 548 to 552 and BG_TRANSPARENT 501
   * are declared after higher codes, so a gap check has to scan the whole block.
   */
  static final int AX_TITLE_CO_TF_ORIENTATION       = 575;
  static final int AX_TITLE_CO_BG_CLR_PLT_ID        = 602;
  static final int AX_TITLE_CO_AREA_STYLE           = 553;
  static final int AX_TITLE_CO_TF_STRIKE_OUT        = 603;
  static final int AX_TITLE_CO_TF_WEIGHT            = 561;
  static final int AX_TITLE_CO_MR_STYLE             = 604;
  static final int AX_TITLE_CO_MR_SIZE              = 605;
  static final int AX_TITLE_CO_MR_BG_CLR_PLT_ID     = 606;
  /**
   * The MR codes 604 to 607 hold the highest offsets, 104 to 107, so each visual block spans at
   * most 108 values and leaves the rest of its 500-wide range unused.
   */
  static final int AX_TITLE_CO_MR_FG_CLR_PLT_ID     = 607;
  static final int AX_TITLE_CO_BG_PICTURE           = 504;
  static final int AX_TITLE_CO_DN_STYLE             = 548;
  static final int AX_TITLE_CO_DN_PIXEL_WIDTH       = 549;
  static final int AX_TITLE_CO_DN_PIXEL_HEIGHT      = 550;
  static final int AX_TITLE_CO_DN_CHAR_WIDTH        = 551;
  static final int AX_TITLE_CO_DN_CHAR_HEIGHT       = 552;
  /**
   * BG_TRANSPARENT sits at offset 1, directly after VISIBILITY at offset 0; offsets 2 and 3 are
   * not used in any visual block.
   */
  static final int AX_TITLE_CO_BG_TRANSPARENT       = 501;


  // common visualization - minimumRange Label properties
  // (doc-SDK vis. props)
  static final int AX_MIN_RANGE_TL_CO_VISIBILITY           = 1000;
  /**
   * Minimum-range label codes are the title codes moved up by 500: 1005 here matches 505 for the
   * title, so a label code is 1000 plus the title code minus 500.
   */
  static final int AX_MIN_RANGE_TL_CO_BG_STRUCTURE         = 1005;
  static final int AX_MIN_RANGE_TL_CO_PATTERN_STYLE        = 1006;
  static final int AX_MIN_RANGE_TL_CO_COLOR_FADING         = 1011;
  static final int AX_MIN_RANGE_TL_CO_CLR_PLT_ID           = 1019;
  static final int AX_MIN_RANGE_TL_CO_BL_CLR_PLT_ID        = 1033;
  static final int AX_MIN_RANGE_TL_CO_BL_STYLE             = 1037;
  static final int AX_MIN_RANGE_TL_CO_BL_THICKNESS         = 1039;
  static final int AX_MIN_RANGE_TL_CO_PT_ALIGNMENT         = 1055;
  static final int AX_MIN_RANGE_TL_CO_PT_OFFSET_X          = 1058;
  static final int AX_MIN_RANGE_TL_CO_PT_OFFSET_Y          = 1059;
  static final int AX_MIN_RANGE_TL_CO_TF_ITALIC            = 1060;
  static final int AX_MIN_RANGE_TL_CO_TF_CLR_PLT_ID        = 1071;
  static final int AX_MIN_RANGE_TL_CO_TF_UNDERLINE         = 1076;
  static final int AX_MIN_RANGE_TL_CO_TF_SIZE              = 1077;
  static final int AX_MIN_RANGE_TL_CO_TF_NAME              = 1078;
  static final int AX_MIN_RANGE_TL_CO_LE_CLR_PLT_ID        = 1088;
  static final int AX_MIN_RANGE_TL_CO_LE_STYLE             = 1092;
  static final int AX_MIN_RANGE_TL_CO_LE_THICKNESS         = 1094;
  static final int AX_MIN_RANGE_TL_CO_TF_ORIENTATION       = 1075;
  static final int AX_MIN_RANGE_TL_CO_BG_CLR_PLT_ID        = 1102;
  static final int AX_MIN_RANGE_TL_CO_AREA_STYLE           = 1053;
  static final int AX_MIN_RANGE_TL_CO_TF_STRIKE_OUT        = 1103;
  static final int AX_MIN_RANGE_TL_CO_TF_WEIGHT            = 1061;
  static final int AX_MIN_RANGE_TL_CO_MR_STYLE             = 1104;
  static final int AX_MIN_RANGE_TL_CO_MR_SIZE              = 1105;
  static final int AX_MIN_RANGE_TL_CO_MR_BG_CLR_PLT_ID     = 1106;
  static final int AX_MIN_RANGE_TL_CO_MR_FG_CLR_PLT_ID     = 1107;
  static final int AX_MIN_RANGE_TL_CO_BG_PICTURE           = 1004;
  static final int AX_MIN_RANGE_TL_CO_DN_STYLE             = 1048;
  static final int AX_MIN_RANGE_TL_CO_DN_PIXEL_WIDTH       = 1049;
  static final int AX_MIN_RANGE_TL_CO_DN_PIXEL_HEIGHT      = 1050;
  static final int AX_MIN_RANGE_TL_CO_DN_CHAR_WIDTH        = 1051;
  static final int AX_MIN_RANGE_TL_CO_DN_CHAR_HEIGHT       = 1052;
  static final int AX_MIN_RANGE_TL_CO_BG_TRANSPARENT       = 1001;

  // common visualization - optimumRange Label properties
  // doc-SDK vis. props
  static final int AX_OPT_RANGE_TL_CO_VISIBILITY           = 1500;
  /**
   * Optimum-range label codes use base 1500, so each is its minimum-range counterpart plus 500,
   * for example 1505 against 1005.
   */
  static final int AX_OPT_RANGE_TL_CO_BG_STRUCTURE         = 1505;
  static final int AX_OPT_RANGE_TL_CO_PATTERN_STYLE        = 1506;
  static final int AX_OPT_RANGE_TL_CO_COLOR_FADING         = 1511;
  static final int AX_OPT_RANGE_TL_CO_CLR_PLT_ID           = 1519;
  static final int AX_OPT_RANGE_TL_CO_BL_CLR_PLT_ID        = 1533;
  static final int AX_OPT_RANGE_TL_CO_BL_STYLE             = 1537;
  static final int AX_OPT_RANGE_TL_CO_BL_THICKNESS         = 1539;
  static final int AX_OPT_RANGE_TL_CO_PT_ALIGNMENT         = 1555;
  static final int AX_OPT_RANGE_TL_CO_PT_OFFSET_X          = 1558;
  static final int AX_OPT_RANGE_TL_CO_PT_OFFSET_Y          = 1559;
  static final int AX_OPT_RANGE_TL_CO_TF_ITALIC            = 1560;
  static final int AX_OPT_RANGE_TL_CO_TF_CLR_PLT_ID        = 1571;
  static final int AX_OPT_RANGE_TL_CO_TF_UNDERLINE         = 1576;
  static final int AX_OPT_RANGE_TL_CO_TF_SIZE              = 1577;
  /**
   * TF_NAME 1578 keeps offset 78, so across the three range-label blocks TF_NAME is 1078, 1578 and
   * 2078, each 500 apart.
   */
  static final int AX_OPT_RANGE_TL_CO_TF_NAME              = 1578;
  static final int AX_OPT_RANGE_TL_CO_LE_CLR_PLT_ID        = 1588;
  static final int AX_OPT_RANGE_TL_CO_LE_STYLE             = 1592;
  static final int AX_OPT_RANGE_TL_CO_LE_THICKNESS         = 1594;
  static final int AX_OPT_RANGE_TL_CO_TF_ORIENTATION       = 1575;
  static final int AX_OPT_RANGE_TL_CO_BG_CLR_PLT_ID        = 1602;
  static final int AX_OPT_RANGE_TL_CO_AREA_STYLE           = 1553;
  static final int AX_OPT_RANGE_TL_CO_TF_STRIKE_OUT        = 1603;
  static final int AX_OPT_RANGE_TL_CO_TF_WEIGHT            = 1561;
  static final int AX_OPT_RANGE_TL_CO_MR_STYLE             = 1604;
  static final int AX_OPT_RANGE_TL_CO_MR_SIZE              = 1605;
  static final int AX_OPT_RANGE_TL_CO_MR_BG_CLR_PLT_ID     = 1606;
  static final int AX_OPT_RANGE_TL_CO_MR_FG_CLR_PLT_ID     = 1607;
  static final int AX_OPT_RANGE_TL_CO_BG_PICTURE           = 1504;
  static final int AX_OPT_RANGE_TL_CO_DN_STYLE             = 1548;
  static final int AX_OPT_RANGE_TL_CO_DN_PIXEL_WIDTH       = 1549;
  static final int AX_OPT_RANGE_TL_CO_DN_PIXEL_HEIGHT      = 1550;
  static final int AX_OPT_RANGE_TL_CO_DN_CHAR_WIDTH        = 1551;
  static final int AX_OPT_RANGE_TL_CO_DN_CHAR_HEIGHT       = 1552;
  static final int AX_OPT_RANGE_TL_CO_BG_TRANSPARENT       = 1501;

  // common visualization - maximumRange Label properties
  // doc-SDK vis. props
  static final int AX_MAX_RANGE_TL_CO_VISIBILITY           = 2000;
  /**
   * Maximum-range label codes use base 2000, 500 above the optimum-range block, so
   * MAX_RANGE_TL_CO_MR_FG_CLR_PLT_ID 2107 is the top code of the three label blocks.
   */
  static final int AX_MAX_RANGE_TL_CO_BG_STRUCTURE         = 2005;
  static final int AX_MAX_RANGE_TL_CO_PATTERN_STYLE        = 2006;
  static final int AX_MAX_RANGE_TL_CO_COLOR_FADING         = 2011;
  static final int AX_MAX_RANGE_TL_CO_CLR_PLT_ID           = 2019;
  static final int AX_MAX_RANGE_TL_CO_BL_CLR_PLT_ID        = 2033;
  static final int AX_MAX_RANGE_TL_CO_BL_STYLE             = 2037;
  static final int AX_MAX_RANGE_TL_CO_BL_THICKNESS         = 2039;
  static final int AX_MAX_RANGE_TL_CO_PT_ALIGNMENT         = 2055;
  static final int AX_MAX_RANGE_TL_CO_PT_OFFSET_X          = 2058;
  static final int AX_MAX_RANGE_TL_CO_PT_OFFSET_Y          = 2059;
  static final int AX_MAX_RANGE_TL_CO_TF_ITALIC            = 2060;
  static final int AX_MAX_RANGE_TL_CO_TF_CLR_PLT_ID        = 2071;
  static final int AX_MAX_RANGE_TL_CO_TF_UNDERLINE         = 2076;
  static final int AX_MAX_RANGE_TL_CO_TF_SIZE              = 2077;
  static final int AX_MAX_RANGE_TL_CO_TF_NAME              = 2078;
  static final int AX_MAX_RANGE_TL_CO_LE_CLR_PLT_ID        = 2088;
  static final int AX_MAX_RANGE_TL_CO_LE_STYLE             = 2092;
  static final int AX_MAX_RANGE_TL_CO_LE_THICKNESS         = 2094;
  static final int AX_MAX_RANGE_TL_CO_TF_ORIENTATION       = 2075;
  static final int AX_MAX_RANGE_TL_CO_BG_CLR_PLT_ID        = 2102;
  static final int AX_MAX_RANGE_TL_CO_AREA_STYLE           = 2053;
  static final int AX_MAX_RANGE_TL_CO_TF_STRIKE_OUT        = 2103;
  static final int AX_MAX_RANGE_TL_CO_TF_WEIGHT            = 2061;
  static final int AX_MAX_RANGE_TL_CO_MR_STYLE             = 2104;
  static final int AX_MAX_RANGE_TL_CO_MR_SIZE              = 2105;
  static final int AX_MAX_RANGE_TL_CO_MR_BG_CLR_PLT_ID     = 2106;
  static final int AX_MAX_RANGE_TL_CO_MR_FG_CLR_PLT_ID     = 2107;
  static final int AX_MAX_RANGE_TL_CO_BG_PICTURE           = 2004;
  static final int AX_MAX_RANGE_TL_CO_DN_STYLE             = 2048;
  static final int AX_MAX_RANGE_TL_CO_DN_PIXEL_WIDTH       = 2049;
  static final int AX_MAX_RANGE_TL_CO_DN_PIXEL_HEIGHT      = 2050;
  static final int AX_MAX_RANGE_TL_CO_DN_CHAR_WIDTH        = 2051;
  static final int AX_MAX_RANGE_TL_CO_DN_CHAR_HEIGHT       = 2052;
  static final int AX_MAX_RANGE_TL_CO_BG_TRANSPARENT       = 2001;


  // common visualization - Range Labels properties
  // doc-SDK vis. props
  static final int AX_RANGE_CO_VISIBILITY           = 2500;
  /**
   * The Range block uses base 2500, above the three single-range label blocks, with the same
   * offsets, so AX_RANGE_CO_BG_STRUCTURE 2505 is 2500 + 5.
   */
  static final int AX_RANGE_CO_BG_STRUCTURE         = 2505;
  static final int AX_RANGE_CO_PATTERN_STYLE        = 2506;
  static final int AX_RANGE_CO_COLOR_FADING         = 2511;
  static final int AX_RANGE_CO_CLR_PLT_ID           = 2519;
  static final int AX_RANGE_CO_BL_CLR_PLT_ID        = 2533;
  static final int AX_RANGE_CO_BL_STYLE             = 2537;
  static final int AX_RANGE_CO_BL_THICKNESS         = 2539;
  static final int AX_RANGE_CO_PT_ALIGNMENT         = 2555;
  static final int AX_RANGE_CO_PT_OFFSET_X          = 2558;
  static final int AX_RANGE_CO_PT_OFFSET_Y          = 2559;
  static final int AX_RANGE_CO_TF_ITALIC            = 2560;
  static final int AX_RANGE_CO_TF_CLR_PLT_ID        = 2571;
  static final int AX_RANGE_CO_TF_UNDERLINE         = 2576;
  static final int AX_RANGE_CO_TF_SIZE              = 2577;
  static final int AX_RANGE_CO_TF_NAME              = 2578;
  static final int AX_RANGE_CO_LE_CLR_PLT_ID        = 2588;
  static final int AX_RANGE_CO_LE_STYLE             = 2592;
  static final int AX_RANGE_CO_LE_THICKNESS         = 2594;
  static final int AX_RANGE_CO_TF_ORIENTATION       = 2575;
  static final int AX_RANGE_CO_BG_CLR_PLT_ID        = 2602;
  static final int AX_RANGE_CO_AREA_STYLE           = 2553;
  static final int AX_RANGE_CO_TF_STRIKE_OUT        = 2603;
  static final int AX_RANGE_CO_TF_WEIGHT            = 2561;
  static final int AX_RANGE_CO_MR_STYLE             = 2604;
  static final int AX_RANGE_CO_MR_SIZE              = 2605;
  static final int AX_RANGE_CO_MR_BG_CLR_PLT_ID     = 2606;
  /**
   * MR_FG_CLR_PLT_ID 2607, at offset 107, is the highest code in this interface; 2500 + 107 stays
   * below 3000, so a block based there would not overlap it.
   */
  static final int AX_RANGE_CO_MR_FG_CLR_PLT_ID     = 2607;
  static final int AX_RANGE_CO_BG_PICTURE           = 2504;
  static final int AX_RANGE_CO_DN_STYLE             = 2548;
  static final int AX_RANGE_CO_DN_PIXEL_WIDTH       = 2549;
  static final int AX_RANGE_CO_DN_PIXEL_HEIGHT      = 2550;
  static final int AX_RANGE_CO_DN_CHAR_WIDTH        = 2551;
  static final int AX_RANGE_CO_DN_CHAR_HEIGHT       = 2552;
  /**
   * BG_TRANSPARENT 2501 closes the interface and, like 501, 1001, 1501 and 2001, is declared last
   * in its block.
   */
  static final int AX_RANGE_CO_BG_TRANSPARENT       = 2501;


}
