package com.sap.platin.base.logon.landscape;

public class LandscapeServiceLink extends LandscapeService {
}
