/*
 * Lists the trace categories, each with a short key, and pads shorter keys with spaces to the
 * longest key's length.
 */
package com.sap.components.controls.abapeditor.trace;

public enum TraceE {
  
  /**
   * BEANS functions.
   */
  beans("AEC"),
  
  /**
   * Character attributes.
   */
  characterAttributes("AEC_CA"),
  
  /**
   * Detailed events.
   */
  detailed("AEC_D"),
  
  /**
   * Events.
   */
  event("AEC_E"),
  ;

  public static final int MAX_KEY_LENGTH;

  public final String key;

  private TraceE(String key) {
    this.key = key;
  }

  public String getIndentation() {
    // With "AEC_CA" (6) the longest key, "AEC" gets three spaces and the longest keys get none.
    final int difference = MAX_KEY_LENGTH - this.key.length();
    return (difference > 0) ? " ".repeat(difference) : "";
  }

  static {
    // This runs after every constant is built, so values() sees all keys.
    int max = 0;
    for (TraceE type : TraceE.values()) {
      max = Math.max(max, type.key.length());
    }
    MAX_KEY_LENGTH = max;
  }
}
