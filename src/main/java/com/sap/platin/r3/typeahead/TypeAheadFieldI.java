package com.sap.platin.r3.typeahead;

/**
 * A field that offers type-ahead search: it sends the search for a text to its host element.
 */
public interface TypeAheadFieldI {

  /**
   * Sends a type-ahead search for the text.
   * @param command the text to search for
   * @param searchtype true for the search of more results
   */
  public void fireTypeAheadEvent(String command, boolean searchtype);
}
