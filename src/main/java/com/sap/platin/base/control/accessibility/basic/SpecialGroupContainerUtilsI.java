package com.sap.platin.base.control.accessibility.basic;

/**
 * Interface SpecialGroupContainerUtilsI is implemented by windows that find the groups of
 * their components with group utilities of their own.
 */
public interface SpecialGroupContainerUtilsI
{
    public BasicGroupContainerUtils getGroupContainerUtils();
}
