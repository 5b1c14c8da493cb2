package com.sap.platin.base.history;

/**
 * An input field whose entries are kept in the input history.
 */
public interface HistoryComponentI {

  String getHistoryName();

  void setHistoryName(String historyName);

  String getText();
}
