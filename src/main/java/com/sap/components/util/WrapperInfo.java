/*
 * Finds the class named as the bean class plus the suffix Wrapper and calls its static
 * getBeanSubtype method by reflection, returning an empty string if any step fails.
 */
package com.sap.components.util;

import java.lang.reflect.Method;

public class WrapperInfo
{
    public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/util/WrapperInfo.java#1 $";


    public static String getBeanSubtype(Class<?> beanClass)
    {
        try
        {
            Class<?> cls = Class.forName(beanClass.getName()+"Wrapper");

            Method theMethod = cls.getMethod("getBeanSubtype");
            // The null receiver works only for a static method; otherwise invoke throws and the
            // catch returns the empty string.
            String ret = (String) theMethod.invoke(null);
            return ret;
        }
        catch (Exception ex)
        {
            // no wrapper or no subtype available
            return "";
        }
    }

}
