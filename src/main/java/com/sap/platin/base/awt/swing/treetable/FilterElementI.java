package com.sap.platin.base.awt.swing.treetable;

/**
 * Interface FilterElementI is one condition of a filtered tree: only the objects that
 * every filter accepts are shown.
 */
public interface FilterElementI
{
    public boolean accept(Object obj);
}
