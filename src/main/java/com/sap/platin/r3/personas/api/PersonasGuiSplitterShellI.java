/*
 * Splitter shell interface that declares nothing beyond PersonasGuiContainerShellI.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiSplitterShellI extends PersonasGuiContainerShellI
{

}
