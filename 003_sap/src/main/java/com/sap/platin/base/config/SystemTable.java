package com.sap.platin.base.config;

public class SystemTable {
}
