package com.sap.components.controls.calendar2;

public class SapCalendarConstants {

  public static final int CNCA_MIN_YEAR                                 = 1601;  // min value for navigator and date picker ranges
  public static final int CNCA_MAX_YEAR                                 = 9999;  // max value for navigator and date picker ranges
  public static final int CNCA_MAX_CALC_YEARS                           = 10;  // max number of years in BH calculation
  /**
   * The long name lengths below are derived from the short ones, so changing a short length
   * changes the long one too.
   */
  public static final int CNCA_DAY_SNAME_LEN                            = 2;     // length of Short Day Name
  public static final int CNCA_MONTH_NUMBER_LEN                            = 2;     // length of Month Number
  public static final int CNCA_MONTH_SNAME_LEN                          = 3;     // length of Short Month Name
  /**
   * 2 + 18 gives 20 characters.
   */
  public static final int CNCA_DAY_LNAME_LEN                            = SapCalendarConstants.CNCA_DAY_SNAME_LEN + 18;      // length of Day Name
  /**
   * 3 + 7 gives 10 characters.
   */
  public static final int CNCA_MONTH_LNAME_LEN                          = SapCalendarConstants.CNCA_MONTH_SNAME_LEN + 7;     // length of Month Name
  public static final int CNCA_R3DATE_LEN                               = 8;     // length of abap date Strings
  public static final int CNCA_BUSY_DAY_TEXT_LEN                        = 30;    // maximum length of (archivable) busy day text
}
