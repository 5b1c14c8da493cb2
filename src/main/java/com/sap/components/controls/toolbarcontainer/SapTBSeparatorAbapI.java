package com.sap.components.controls.toolbarcontainer;

/**
 * What the back end may set on a separator of a toolbar container: nothing beyond what every
 * element of the container has.
 */
public interface SapTBSeparatorAbapI
{
}
