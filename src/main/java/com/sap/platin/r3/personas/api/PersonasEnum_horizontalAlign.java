package com.sap.platin.r3.personas.api;

/**
 * Values of the Personas property horizontalAlign.
 */
public enum PersonasEnum_horizontalAlign
{
	LEFT, CENTER, RIGHT
}
