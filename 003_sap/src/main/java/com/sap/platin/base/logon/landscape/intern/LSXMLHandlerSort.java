package com.sap.platin.base.logon.landscape.intern;

public class LSXMLHandlerSort {
}
