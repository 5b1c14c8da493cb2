package com.sap.platin.r3;

/**
 * Marks that the R/3 part of the client is installed: Version.guessVersionType looks for this
 * class file to tell the SAP GUI from the Web Dynpro client.
 */
public class R3Tag
{
}
