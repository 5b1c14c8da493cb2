package com.sap.platin.micro;

/**
 * A file of the installation that is loaded from the codebase.
 */
public class DownloadResource implements Comparable<DownloadResource>
{
    private String mResource;
    private boolean mOptional;
    private String mPlatform;
    private boolean mNative;

    /**
     * @param resource file name relative to the codebase
     * @param optional whether the installation may do without it
     * @param platform operating system name it is for, or null for all
     * @param isNative whether it is a native resource that is unpacked
     */
    public DownloadResource(String resource, boolean optional, String platform, boolean isNative)
    {
        mResource = resource;
        mOptional = optional;
        mPlatform = platform;
        mNative = isNative;
    }

    public String getResource()
    {
        return mResource;
    }

    public boolean isOptional()
    {
        return mOptional;
    }

    public String getPlatform()
    {
        return mPlatform;
    }

    public boolean isNative()
    {
        return mNative;
    }

    @Override
    public int compareTo(DownloadResource o)
    {
        return mResource.compareTo(o.mResource);
    }

    @Override
    public boolean equals(Object o)
    {
        return (o instanceof DownloadResource) && mResource.equals(((DownloadResource)o).mResource);
    }

    @Override
    public int hashCode()
    {
        return mResource.hashCode();
    }

    @Override
    public String toString()
    {
        return mResource + (mNative ? ", native" : "") + (mOptional ? ", optional" : "")
                + ", platform: " + (mPlatform != null ? mPlatform : "all");
    }
}
