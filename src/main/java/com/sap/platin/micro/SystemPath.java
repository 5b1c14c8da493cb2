/*
 * Resolves the trace folder through SystemAccess.locatePath, which picks the platform's folder and
 * returns null on unsupported systems.
 */
package com.sap.platin.micro;

import java.io.File;

/**
 * System dependent paths, see {@link SystemAccess#locatePath(int)}.
 */
public enum SystemPath
{
    TRACEDIR(SystemAccess.PTH_TRACEDIR);

    private int mPathType;

    private SystemPath(int pathType)
    {
        mPathType = pathType;
    }

    public File getPath()
    {
        // Not cached here, so each call builds a new File from the current system properties or
        // environment.
        return SystemAccess.locatePath(mPathType);
    }
}
