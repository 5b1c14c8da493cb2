package com.sap.platin.r3;

/**
 * Marks that the r3 part of the client is installed: Version.guessVersionType looks for this
 * class file to tell the desktop client of the application server from the web-UI client.
 */
public class R3Tag
{
}
