package com.sap.platin.micro;

/**
 * The operating system classes of {@link SystemInfo#getOSClass()}, in the order of its numbers.
 */
public enum OperatingSystemClass
{
    Unsupported,
    Unix,
    Windows,
    MacOS
}
