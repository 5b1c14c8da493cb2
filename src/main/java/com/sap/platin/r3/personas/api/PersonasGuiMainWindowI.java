/*
 * Main window interface that declares nothing beyond PersonasGuiFrameWindowI.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiMainWindowI extends PersonasGuiFrameWindowI
{

}
