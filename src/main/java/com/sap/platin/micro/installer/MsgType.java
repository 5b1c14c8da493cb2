package com.sap.platin.micro.installer;

/**
 * Kind of an installer message; it selects how LogWriter writes it.
 */
public enum MsgType
{
    info,
    warning,
    error,
    /** Final message of a successful run. */
    success,
    /** Final message of a failed run. */
    failure
}
