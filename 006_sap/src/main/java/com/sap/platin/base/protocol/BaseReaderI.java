package com.sap.platin.base.protocol;

public interface BaseReaderI {
}
