package com.sap.platin.base.preference.util;

/**
 * Interface PrefInternalViewI marks views that are shown inside other views or by the
 * preferences window itself; they are not listed in the overview.
 */
public interface PrefInternalViewI
{
}
