package com.sap.platin.micro.installer;

/**
 * Kind of installation filter to create.
 */
public enum ControllerType
{
    /** Installs in this process. */
    Standard,
    /** Installs in a slave process with elevated privileges. */
    ElevatedSlave
}
