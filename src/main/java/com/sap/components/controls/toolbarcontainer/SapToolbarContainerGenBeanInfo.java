/*
 * Describes SapToolbarContainer to bean introspection. It declares one property, vertical, through
 * isVertical/setVertical. It also declares two explicit method descriptors,
 * setButtonAlignment(String, int) and setOrder(DPDataI), which match the methods declared by
 * SapToolbarContainerAbapI. When a lookup fails, each descriptor method prints the stack trace and
 * returns null. Otherwise it passes its own array, together with the SimpleBeanInfo result, to
 * GuiBeanUtil.appendFeatureDescriptors.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.platin.base.scripting.javaScript.GuiBeanUtil;

import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SapToolbarContainerGenBeanInfo
    extends SimpleBeanInfo
{
    public String getTypeName()
    {
        return "SapToolbarContainer";
    }

    public String getTypeId()
    {
        return "toolbarcontainer";
    }

    public Class<?> getImplementationClass()
        throws ClassNotFoundException
    {
        // Resolved by name at call time, throwing ClassNotFoundException if the class is absent.
        return Class.forName("com.sap.components.controls.toolbarcontainer.SapToolbarContainer");
    }


    private static final Class<?> mBeanClass = SapToolbarContainer.class;



    @Override
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        PropertyDescriptor[] pds = null;
        try
        {
            // isVertical and setVertical must exist on SapToolbarContainer, or the resulting
            // IntrospectionException makes this method return null.
            PropertyDescriptor _vertical = new PropertyDescriptor("vertical", mBeanClass, "isVertical", "setVertical");
            _vertical.setDisplayName("vertical");
            
            pds = new PropertyDescriptor[] {
                _vertical,
            };
        }
        catch ( IntrospectionException ex )
        {
            ex.printStackTrace();
            return null;
        }

        return (PropertyDescriptor[]) GuiBeanUtil.appendFeatureDescriptors(
           pds,
           super.getPropertyDescriptors()
        );
    }


    @Override
    public MethodDescriptor[] getMethodDescriptors()
    {
        // Descriptors are collected in this order and then copied into an array, so
        // setButtonAlignment comes before setOrder.
        ArrayList<MethodDescriptor> mVector = new ArrayList<MethodDescriptor>();
        MethodDescriptor[] mList;

        try
        {
            // getMethod needs the exact parameter types and finds only public methods, inherited
            // ones included. int.class matches a primitive int parameter, not Integer.
            Method m = mBeanClass.getMethod("setButtonAlignment", new Class[] {
                String.class,
                int.class,
            });
            mVector.add(new MethodDescriptor(m));
            m = mBeanClass.getMethod("setOrder", new Class[] {
                DPDataI.class,
            });
            mVector.add(new MethodDescriptor(m));

            mList = mVector.toArray(new MethodDescriptor[]{});
        }
        catch ( NoSuchMethodException ex )
        {
            ex.printStackTrace();
            // A missing method drops both descriptors, not just the one that was not found.
            return null;
        }

        return (MethodDescriptor[]) GuiBeanUtil.appendFeatureDescriptors(
            mList,
            super.getMethodDescriptors()
        );
    }
}
