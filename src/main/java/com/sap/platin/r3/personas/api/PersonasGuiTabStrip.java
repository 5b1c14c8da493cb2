/*
 * Tab strip type that adds no members to PersonasGuiVContainer.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiTabStrip extends PersonasGuiVContainer implements PersonasGuiTabStripI
{

}
