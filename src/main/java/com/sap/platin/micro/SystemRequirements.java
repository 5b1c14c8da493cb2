package com.sap.platin.micro;

/**
 * The requirements the installer checks before it installs or removes an installation.
 */
public enum SystemRequirements
{
    /** Access to the system's resources, see {@link SystemAccess#REQ_SYSACCESS}. */
    SYSACCESS,
    /** The Java VM version, see {@link SystemAccess#REQ_VMVERSION}. */
    VMVERSION,
    /** The installation package fits operating system and processor architecture. */
    PLATFORM;

    /**
     * @param result receives the description of an unmet requirement
     * @return true if the requirement is met
     */
    public boolean meetsRequirement(StringBuilder result)
    {
        boolean retVal = true;
        StringBuffer sb = new StringBuffer();
        switch (this)
        {
            case SYSACCESS:
                retVal = SystemAccess.meetsRequirement(SystemAccess.REQ_SYSACCESS, sb);
                break;
            case VMVERSION:
                retVal = SystemAccess.meetsRequirement(SystemAccess.REQ_VMVERSION, sb);
                break;
            case PLATFORM:
                if (!SystemInfo.isOSSupported())
                {
                    sb.append("Operating system ").append(System.getProperty("os.name")).append(" is not supported.\n");
                    retVal = false;
                }
                else if (SystemInfo.getBitMode() != 64)
                {
                    sb.append("The installation package needs a 64 bit Java VM; this one runs with ")
                      .append(SystemInfo.getBitMode()).append(" bit.\n");
                    retVal = false;
                }
                break;
        }
        result.append(sb);
        return retVal;
    }
}
