/*
 * Describes SapTBRadioButton to bean introspection. It inherits the toggle-button descriptors and
 * combines them with one extra groupId property.
 */
package com.sap.components.controls.toolbarcontainer;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class SapTBRadioButtonGenBeanInfo extends SapTBToggleButtonGenBeanInfo {
    
    public SapTBRadioButtonGenBeanInfo() { super(); }

    public String getTypeName()  { return "SapTBRadioButton";   }
    public String getTypeId()    { return "toolbarradiobutton";       }
    public Class  getImplementationClass() throws ClassNotFoundException {
        return Class.forName("com.sap.components.controls.toolbarcontainer.SapTBRadioButton");
    }
    
    /**
     * The class literal is used for introspection, while getImplementationClass loads the same
     * class by name.
     */
    private static final Class mBeanClass = com.sap.components.controls.toolbarcontainer.SapTBRadioButton.class;
       
    public PropertyDescriptor[] getPropertyDescriptors(){
        PropertyDescriptor[] pds = null;
        try {
            // Throws IntrospectionException if getGroupId or setGroupId cannot be found on
            // SapTBRadioButton.
            PropertyDescriptor _groupId = new PropertyDescriptor("groupId", mBeanClass, "getGroupId", "setGroupId");
                _groupId.setDisplayName("groupId");
            pds = new PropertyDescriptor[] { _groupId };
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
            // On failure, the whole result is null, including the inherited descriptors.
            return null;
        }
        return (PropertyDescriptor[])com.sap.platin.base.scripting.javaScript.GuiBeanUtil.appendFeatureDescriptors(pds,super.getPropertyDescriptors());       
    }   
}
