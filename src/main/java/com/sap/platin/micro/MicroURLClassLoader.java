package com.sap.platin.micro;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Class loader for the classes of an installation: its jar files and the external class path.
 */
public class MicroURLClassLoader extends URLClassLoader
{
    private Installation mInstallation;

    public MicroURLClassLoader(Installation inst, ClassLoader parent)
    {
        super(inst.getClasspath(), parent);
        mInstallation = inst;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(getClass().getName()).append('[').append(mInstallation).append(']');
        for (URL url : getURLs())
            sb.append("\n   ").append(url);
        return sb.toString();
    }
}
