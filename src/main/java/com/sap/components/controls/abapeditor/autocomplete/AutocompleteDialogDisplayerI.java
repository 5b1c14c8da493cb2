/*
 * Shows, or closes, the completion popup for a list of entries.
 */
package com.sap.components.controls.abapeditor.autocomplete;

import java.util.List;

public interface AutocompleteDialogDisplayerI {
  void display(List<AutocompleteDataI> autocompleteDataList);
  void destroy();
}
