package com.sap.platin.micro.installer;

import com.sap.platin.micro.Installation;
import com.sap.platin.micro.PathInfo;

import java.io.File;

/**
 * A file of the installation package that the installer copies or unpacks into an installation.
 */
public class InstallationResource implements Comparable<InstallationResource>
{
    /**
     * What the installer does with a resource besides copying it.
     */
    public enum ResourceActionType
    {
        /** Copies a directory hierarchy that lies beside the installation package. */
        COPYHIERARCHY,
        /** Unpacks the resource into a directory. */
        UNPACKZIP
    }

    /**
     * A resource action. The source is relative to the directory of the installation package,
     * the destination relative to the resource directory of the installation.
     */
    public static class ResourceAction
    {
        private ResourceActionType mType;
        private String mSource;
        private String mDestination;

        public ResourceAction(ResourceActionType type, String source, String destination)
        {
            mType = type;
            mSource = source;
            mDestination = destination;
        }

        public ResourceActionType getType()
        {
            return mType;
        }

        public File getSource(Installation inst)
        {
            File pkgDir = InstallationDescription.get().getAlternateCodebase();
            return new File(pkgDir, mSource);
        }

        public File getDestination(Installation inst)
        {
            return new File(PathInfo.get(inst).locatePath(PathInfo.RESOURCEDIR), mDestination);
        }
    }

    private String mResource;
    private boolean mOptional;
    private String mPlatform;
    private boolean mNative;
    private ResourceAction mAction;

    /**
     * @param resource file name relative to the codebase
     * @param optional whether the installation may do without it
     * @param platform operating system name it is for, or null for all
     * @param isNative whether it is a native resource that is unpacked
     */
    public InstallationResource(String resource, boolean optional, String platform, boolean isNative)
    {
        this(resource, optional, platform, isNative, null);
    }

    public InstallationResource(String resource, boolean optional, String platform, boolean isNative, ResourceAction action)
    {
        mResource = resource;
        mOptional = optional;
        mPlatform = platform;
        mNative = isNative;
        mAction = action;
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

    /**
     * @return the action, or null if the resource is only copied
     */
    public ResourceAction getAction()
    {
        return mAction;
    }

    @Override
    public int compareTo(InstallationResource o)
    {
        return mResource.compareTo(o.mResource);
    }

    @Override
    public boolean equals(Object o)
    {
        return (o instanceof InstallationResource) && mResource.equals(((InstallationResource)o).mResource);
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
                + ", platform: " + (mPlatform != null ? mPlatform : "all")
                + (mAction != null ? ", " + mAction.getType() : "");
    }
}
