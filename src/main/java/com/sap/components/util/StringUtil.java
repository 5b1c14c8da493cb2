package com.sap.components.util;

/**
 * String helpers of the controls.
 */
public class StringUtil {

  /** Strips all trailing c from s: ("ab  ", ' ') gives "ab". */
  public static String cutTrailingChars(String s, char c) {
    if (s == null) {
      return null;
    }
    int end = s.length();
    while (end > 0 && s.charAt(end - 1) == c) {
      end--;
    }
    return s.substring(0, end);
  }

  /** s repeated count times; "" for a count of 0 or less. */
  public static String createRepeatString(String s, int count) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < count; i++) {
      sb.append(s);
    }
    return sb.toString();
  }
}
