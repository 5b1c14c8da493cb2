/*
 * Builds the list of GuiAppletImpl methods that bean introspection exposes, looking each one up by
 * reflection from its name and parameter types. Each descriptor wraps the public Method found, and
 * any lookup error is logged rather than thrown.
 */
package com.sap.platin.applet;

import java.beans.MethodDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Bean info exposing a fixed set of public methods of GuiAppletImpl.
 */
public class GuiAppletImplBeanInfo extends SimpleBeanInfo {

    /**
     * The Perforce ID
     */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/applet/GuiAppletImplBeanInfo.java#1 $";

    private static final Class<GuiAppletImpl> mBeanClass = GuiAppletImpl.class;
    
    // the exposed methods are listed explicitly; a failed lookup leaves the remaining entries null
    public MethodDescriptor[] getMethodDescriptors() {

        // The size must match the highest index used plus one, so exposing another method means
        // raising this count.
        MethodDescriptor[] methods = new MethodDescriptor[9];

        try {
        	// An empty parameter array makes getMethod pick the no-argument overload of each name.
        	Class[] arg = new Class[0];
            methods[0] = new MethodDescriptor(mBeanClass.getMethod("init", arg));
            methods[1] = new MethodDescriptor(mBeanClass.getMethod("start", arg));
            methods[2] = new MethodDescriptor(mBeanClass.getMethod("destroy", arg));
            methods[3] = new MethodDescriptor(mBeanClass.getMethod("stop", arg));
            
            Class[] arg1 = new Class[1];
            arg1[0] = String.class;            
            // Both lookups reuse arg1, so each matches only a single String parameter.
            methods[4] = new MethodDescriptor(mBeanClass.getMethod("processPlatinScript", arg1));
            methods[5] = new MethodDescriptor(mBeanClass.getMethod("setConnectionData", arg1));

            Class[] arg2 = new Class[2];
            arg2[0] = Method.class;
            arg2[1] = Object[].class;
            methods[6] = new MethodDescriptor(mBeanClass.getMethod("invoke", arg2));

            Class[] arg3 = new Class[1];
            arg3[0] = Object.class;
            methods[7] = new MethodDescriptor(mBeanClass.getMethod("setEPCMObject", arg3));
            
            Class[] arg4 = new Class[1];
            arg4[0] = Object.class;
            methods[8] = new MethodDescriptor(mBeanClass.getMethod("redirectPortalEvent", arg4));
        } catch (Exception e) {
            System.err.println("GuiAppletImplBeanInfo.getMethodDescriptors: introspection error:" + e);
            e.printStackTrace();
        }

        // A fresh array is built on every call; nothing is cached.
        return methods;

    }
}
