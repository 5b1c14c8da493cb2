package com.sap.platin.base.logon.util;

public interface LSConnectionConverterI {
}
