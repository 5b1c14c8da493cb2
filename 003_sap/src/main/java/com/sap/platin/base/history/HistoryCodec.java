package com.sap.platin.base.history;

public class HistoryCodec {
}
