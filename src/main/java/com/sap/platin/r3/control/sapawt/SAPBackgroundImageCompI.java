package com.sap.platin.r3.control.sapawt;

/**
 * A container that shows a Personas background (image, colour, size, repeat and position), as
 * the user area does.
 */
public interface SAPBackgroundImageCompI extends PersonasSAPUserAreaI {
}
