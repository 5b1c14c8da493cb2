package com.sap.platin.base.util;

/**
 * Interface TraverseTreeAction is run on each container of a component tree
 * (see traverseTree of the containers).
 */
public interface TraverseTreeAction
{
    public void action(Object container);
}
