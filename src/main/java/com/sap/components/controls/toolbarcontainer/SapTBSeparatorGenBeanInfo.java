/*
 * Describes SapTBSeparator to bean introspection. Its only property is fcode, which is read
 * through getFcode and written through setFcode.
 */
package com.sap.components.controls.toolbarcontainer;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class SapTBSeparatorGenBeanInfo extends SimpleBeanInfo {

    public String getTypeName()  { return "SapTBSeparator";   }
    public String getTypeId()    { return "toolbarseparator";       }
    public Class  getImplementationClass() throws ClassNotFoundException {
        return Class.forName("com.sap.components.controls.toolbarcontainer.SapTBSeparator");
    }
    
    /**
     * Class literal used for building the descriptors; getImplementationClass loads the same class
     * by name instead.
     */
    private static final Class mBeanClass = com.sap.components.controls.toolbarcontainer.SapTBSeparator.class;
       
    public PropertyDescriptor[] getPropertyDescriptors(){
        PropertyDescriptor[] pds = null;
        try {
            // Throws IntrospectionException if either accessor is missing, which the catch turns
            // into a null result.
            PropertyDescriptor _fcode = new PropertyDescriptor("fcode", mBeanClass, "getFcode", "setFcode");
                _fcode.setDisplayName("fcode");
            pds = new PropertyDescriptor[] { _fcode };
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
            return null;
        }
        // The parent is SimpleBeanInfo, whose getPropertyDescriptors returns null, so
        // appendFeatureDescriptors receives null as its second argument.
        return (PropertyDescriptor[])com.sap.platin.base.scripting.javaScript.GuiBeanUtil.appendFeatureDescriptors(pds,super.getPropertyDescriptors());       
    }   
}
