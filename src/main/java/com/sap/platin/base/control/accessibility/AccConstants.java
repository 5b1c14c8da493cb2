package com.sap.platin.base.control.accessibility;

/**
 * Class AccConstants is the base of the classes that hold the keys of the speech texts
 * (see AccGUIConstants).
 */
public class AccConstants
{
}
