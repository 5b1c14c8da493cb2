package com.sap.platin.base.logon.landscape;

public class LandscapeInclude {
}
