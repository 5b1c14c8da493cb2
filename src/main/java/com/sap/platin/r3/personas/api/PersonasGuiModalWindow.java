/*
 * Modal window type with no members beyond those of PersonasGuiFrameWindow.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiModalWindow extends PersonasGuiFrameWindow implements PersonasGuiModalWindowI
{

}
