/*
 * Splitter shell type with no members beyond those of PersonasGuiContainerShell.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiSplitterShell extends PersonasGuiContainerShell implements PersonasGuiSplitterShellI
{

}
