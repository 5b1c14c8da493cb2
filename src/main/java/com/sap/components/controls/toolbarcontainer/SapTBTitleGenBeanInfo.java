package com.sap.components.controls.toolbarcontainer;

import com.sap.platin.base.scripting.javaScript.GuiBeanUtil;

import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * SapTBTitle BeanInfo Class.
 */
public class SapTBTitleGenBeanInfo extends SimpleBeanInfo
{

    /**
     * Returns the typename (the instance of this bean will have this internal type)
     */
    public String getTypeName()
    {
        // Internal type name reported for instances of this bean.
        return "SapTBTitle";
    }

    /**
     * Returns the TypeId
     */
    public String getTypeId()
    {
        return "toolbartitle";
    }

    /**
     * Returns the implementation class for this type.
     */
    public Class<?> getImplementationClass() throws ClassNotFoundException
    {
        // Loaded by name, so a missing class surfaces here as ClassNotFoundException rather than
        // when this class loads.
        return Class.forName("com.sap.components.controls.toolbarcontainer.SapTBTitle");
    }


    // the class whose events (properties) are examined.
    private static final Class<?> mBeanClass = SapTBTitle.class;

    /**
     * Returns the PropertyDecriptor for this class
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Stays null only if a descriptor constructor throws, and then the method returns before
        // the merge.
        PropertyDescriptor[] pds = null;
        
        // Each constructor looks up the named accessors on SapTBTitle. If any one is missing, none
        // of the five properties is reported.
        try {
             // text -> accessed via getTextAbap and setTextAbap
            
            PropertyDescriptor _text = new PropertyDescriptor("text", mBeanClass, "getTextAbap", "setTextAbap");
             _text.setDisplayName("text");
             
             // tooltip -> accessed via getTooltipAbap and setTooltipAbap
            
            PropertyDescriptor _tooltip = new PropertyDescriptor("tooltip", mBeanClass, "getTooltipAbap", "setTooltipAbap");
             _tooltip.setDisplayName("tooltip");
             
             // size -> write-only, accessed via setSizeAbap
            
            PropertyDescriptor _size = new PropertyDescriptor("size", mBeanClass, null, "setSizeAbap");
             // A null read method makes size write-only. The same holds for alignment and
             // position.
             _size.setDisplayName("size");
             
             // alignment -> write-only, accessed via setAlignmentAbap
            
            PropertyDescriptor _alignment = new PropertyDescriptor("alignment", mBeanClass, null, "setAlignmentAbap");
             _alignment.setDisplayName("alignment");
             
             // position -> write-only, accessed via setPositionAbap
            
            PropertyDescriptor _position = new PropertyDescriptor("position", mBeanClass, null, "setPositionAbap");
             _position.setDisplayName("position");
	    
            pds = new PropertyDescriptor[]
                              {_text, _tooltip, _size, _alignment, _position};
            
        } catch( IntrospectionException ex ) {
            ex.printStackTrace();
            // Under the JavaBeans contract, null asks the Introspector to fall back to automatic
            // analysis.
            return null;
        }

        // Own descriptors are combined with the superclass result. The cast relies on the helper
        // returning a PropertyDescriptor array.
        return (PropertyDescriptor[])GuiBeanUtil.appendFeatureDescriptors( pds, super.getPropertyDescriptors() );
    } // getPropertyDescriptors()
    
    
    /**
     * Returns the MethodDescriptor for this class
     */
    @Override
    public MethodDescriptor[] getMethodDescriptors()
    {
        ArrayList<MethodDescriptor> mVector = new ArrayList<MethodDescriptor>();
        MethodDescriptor[] mList = null;
        try {
            // getMethod finds only a public method whose parameter types match exactly, so three
            // primitive booleans are needed. Boolean wrappers would not match.
            Method m;
            
            // setStyle(boolean, boolean, boolean)
            m = mBeanClass.getMethod("setStyle", 
                new Class[] {
                boolean.class, 
                boolean.class, 
                boolean.class}
            );
            mVector.add( new MethodDescriptor(m) );
            
            
            mList = mVector.toArray(new MethodDescriptor[0]);
        } catch( NoSuchMethodException ex ) {
            ex.printStackTrace();
            // As with properties, null asks for automatic analysis instead of a partial list.
            return null;
        }


        return (MethodDescriptor[])GuiBeanUtil.appendFeatureDescriptors( mList, super.getMethodDescriptors() );
    } // getMethodDescriptors()

} // SapTBTitleGenBeanInfo
