package com.sap.platin.micro;

/**
 * The product types of a {@link Version}, with the numbers of the Version.VT_ constants.
 */
public enum VersionType
{
    UNKNOWN(Version.VT_UNKOWN),
    SAPGUI(Version.VT_SAPGUI),
    SAPWDP(Version.VT_SAPWDP),
    SAPNWBC(Version.VT_SAPNWBC);

    private int mIntValue;

    private VersionType(int intValue)
    {
        mIntValue = intValue;
    }

    public int intValue()
    {
        return mIntValue;
    }

    /**
     * @return the type with the given number, UNKNOWN for any other number
     */
    public static VersionType valueOf(int intValue)
    {
        for (VersionType t : values())
        {
            if (t.mIntValue == intValue)
                return t;
        }
        return UNKNOWN;
    }
}
