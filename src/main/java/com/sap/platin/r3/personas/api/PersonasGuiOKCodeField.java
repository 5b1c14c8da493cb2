/*
 * OK-code field type that takes all its members from PersonasGuiVComponent.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiOKCodeField extends PersonasGuiVComponent implements PersonasGuiOKCodeFieldI
{

}
