/*
 * Static wrappers that forward each call to a private native method, for forcing focus, reading
 * and setting environment variables, reading and writing a reflected field, and exiting the native
 * side. Only getValue does work in Java: it sorts the field's type before the native read. No
 * state is kept between calls.
 */
package com.sap.platin.base.util;

import java.lang.reflect.Field;

public class JniGuiUtilities
{
  public static final String __PerforceId = "";

	public static void forceFocus(Object hint)
	{
	  jniForceFocus(hint);
	}
	
	public static String getenv(String var)
	{
		return jniGetEnv(var);
	}
  
  public static void setenv(String var)
  {
    jniSetEnv(var);
  }
  
  public static Object getValue(Class<?> targetC, Object targetO, Field field)
  {
    Class<?> c = field.getType();
    Class<?> b = null;
    
    // Only wrap-class for non object non array fields please! 
    int tNum = 0;
    // A primitive field sets b to its wrapper class and tNum to 1 through 9, in the order tested
    // here; an object or array field leaves b null and tNum 0. For example, an int field gives
    // Integer.class and 2.
    if( c == Void.TYPE) { b = Void.class;       tNum = 1; } 
    else if( c == Integer.TYPE) { b = Integer.class;    tNum = 2; } 
    else if( c == Long.TYPE) { b = Long.class;       tNum = 3; } 
    else if( c == Boolean.TYPE) { b = Boolean.class;    tNum = 4; } 
    else if( c == Byte.TYPE) { b = Byte.class;       tNum = 5; } 
    else if( c == Character.TYPE) { b = Character.class;  tNum = 6; } 
    else if( c == Float.TYPE) { b = Float.class;      tNum = 7; } 
    else if( c == Double.TYPE) { b = Double.class;     tNum = 8; } 
    else if( c == Short.TYPE) { b = Short.class;      tNum = 9; }
    
    Object retVal = jniGetObject(targetC, targetO, tNum, b, field);
    return retVal;
  }
  
  public static void setValue(Class<?> targetC, Object targetO, Field field, Object value)
  {
    jniSetObject(targetC, targetO, field, value);
  }

  public static void exitCWorld()
  {
    jniExitCWorld();
  }

  private static native void jniForceFocus(Object hint);
  private static native String jniGetEnv(String var);
  private static native void jniSetEnv(String var);
  private static native void jniSetObject(Class<?> targetC, Object targetO, Object field, Object value);
  private static native Object jniGetObject(Class<?> targetC, Object targetO, int tNum, Class<?> b, Object field);
  private static native void jniExitCWorld();
}
