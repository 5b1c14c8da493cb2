package com.sap.platin.base.logon.util;

public class SystemListElement {
}
