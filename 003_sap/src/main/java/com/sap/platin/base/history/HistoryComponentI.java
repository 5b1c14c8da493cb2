package com.sap.platin.base.history;

public interface HistoryComponentI {
}
