package com.sap.platin.micro.installer;

/**
 * Kind of value a command line option takes.
 */
public enum OptionType
{
    /** No value. */
    NONE,
    /** Requests the usage text. */
    USAGE,
    /** A switch, set by its key and reset by its negative key. */
    BOOLEAN,
    INTEGER,
    STRING,
    FILE,
    DIRECTORY,
    URI
}
