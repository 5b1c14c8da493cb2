/*
 * Reaches classes, constructors, methods and static fields by name so that callers get null
 * instead of an exception. Each public call without a DResult creates one, delegates to the
 * overload that takes it, and traces any failure under DYNAMIC. The overloads that take a DResult
 * only record the exception and leave tracing to the caller. They never reset it, so a failure
 * from an earlier call stays recorded even if a later call succeeds.
 */
package com.sap.platin.micro;

import com.sap.platin.trace.T;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helpers: classes, objects, methods and fields reached by name. Failures are kept in
 * a {@link DResult}; the calls without one trace the failure and return null.
 */
public class Dynamic
{
    private Dynamic()
    {
    }

    public static Class<?> createClass(String className, ClassLoader cl)
    {
        DResult rc = new DResult();
        Class<?> retVal = createClass(rc, className, cl);
        if (rc.isFailure())
            trace("createClass(" + className + ")", rc);
        return retVal;
    }

    public static Class<?> createClass(DResult rc, String className, ClassLoader cl)
    {
        Class<?> retVal = null;
        try
        {
            // With a loader, the class is initialized in that loader. A null loader falls back to
            // Class.forName(String), which uses the loader of Dynamic.
            retVal = (cl != null) ? Class.forName(className, true, cl) : Class.forName(className);
        }
        catch (Exception e)
        {
            rc.set(e);
        }
        catch (LinkageError e)
        {
            // LinkageError is an Error, not an Exception, so it would escape the catch above. It
            // is turned into a ClassNotFoundException with the error as its cause, so the DResult
            // always holds an Exception.
            rc.set(new ClassNotFoundException(className, e));
        }
        return retVal;
    }

    public static Object createObject(String className, Class<?>[] paramClasses, Object[] params, ClassLoader cl)
    {
        DResult rc = new DResult();
        Object retVal = createObject(rc, className, paramClasses, params, cl);
        if (rc.isFailure())
            trace("createObject(" + className + ")", rc);
        return retVal;
    }

    public static Object createObject(DResult rc, String className, Class<?>[] paramClasses, Object[] params, ClassLoader cl)
    {
        Class<?> cls = createClass(rc, className, cl);
        // A failed lookup has already set rc, so the constructor step is skipped and null is
        // returned.
        return (cls != null) ? createObject(rc, cls, paramClasses, params) : null;
    }

    public static Object createObject(Class<?> cls, Class<?>[] paramClasses, Object[] params)
    {
        DResult rc = new DResult();
        Object retVal = createObject(rc, cls, paramClasses, params);
        if (rc.isFailure())
            trace("createObject(" + cls + ")", rc);
        return retVal;
    }

    private static Object createObject(DResult rc, Class<?> cls, Class<?>[] paramClasses, Object[] params)
    {
        Object retVal = null;
        try
        {
            // Null paramClasses and params mean the no-argument constructor. getConstructor finds
            // public constructors only.
            Constructor<?> c = cls.getConstructor(paramClasses != null ? paramClasses : new Class<?>[0]);
            retVal = c.newInstance(params != null ? params : new Object[0]);
        }
        catch (InvocationTargetException e)
        {
            // Unwrapping makes rc hold the exception the constructor itself threw rather than the
            // reflection wrapper.
            rc.set(asException(e.getTargetException()));
        }
        catch (Exception e)
        {
            rc.set(e);
        }
        return retVal;
    }

    /**
     * Calls a method; a Class as target calls a static method of that class.
     */
    public static Object callMethod(Object target, String methodName, Class<?>[] paramClasses, Object[] params)
    {
        DResult rc = new DResult();
        Object retVal = callMethod(rc, target, methodName, paramClasses, params);
        if (rc.isFailure())
            trace("callMethod(" + methodName + ")", rc);
        return retVal;
    }

    public static Object callMethod(DResult rc, Object target, String methodName, Class<?>[] paramClasses, Object[] params)
    {
        Object retVal = null;
        try
        {
            // A Class target selects a static method and invokes it with a null receiver. Any
            // other target uses its runtime class. A null target causes a NullPointerException,
            // which is caught below and stored in rc.
            Class<?> cls = (target instanceof Class) ? (Class<?>)target : target.getClass();
            Object obj = (target instanceof Class) ? null : target;
            // getMethod finds public methods only, including inherited ones, and the parameter
            // types must match exactly.
            Method m = cls.getMethod(methodName, paramClasses != null ? paramClasses : new Class<?>[0]);
            retVal = m.invoke(obj, params != null ? params : new Object[0]);
        }
        catch (InvocationTargetException e)
        {
            rc.set(asException(e.getTargetException()));
        }
        catch (Exception e)
        {
            rc.set(e);
        }
        return retVal;
    }

    /**
     * @return the value of a public static field, or null
     */
    public static Object getProperty(Class<?> cls, String fieldName)
    {
        Object retVal = null;
        DResult rc = new DResult();
        try
        {
            // getField finds public fields only. Calling get(null) on an instance field throws, so
            // that case also ends up traced and returns null.
            retVal = cls.getField(fieldName).get(null);
        }
        catch (Exception e)
        {
            rc.set(e);
            trace("getProperty(" + cls + ", " + fieldName + ")", rc);
        }
        return retVal;
    }

    /**
     * @return the value of a static field of any access, or null
     */
    public static Object getPrivateProperty(DResult rc, Class<?> cls, String fieldName)
    {
        Object retVal = null;
        try
        {
            // getDeclaredField searches only cls itself, not its superclasses. setAccessible then
            // allows private fields to be read.
            Field f = cls.getDeclaredField(fieldName);
            f.setAccessible(true);
            retVal = f.get(null);
        }
        catch (Exception e)
        {
            rc.set(e);
        }
        return retVal;
    }

    /**
     * Sets a static field of any access.
     */
    public static DResult setPrivateProperty(Class<?> cls, String fieldName, Object value)
    {
        DResult rc = new DResult();
        try
        {
            Field f = cls.getDeclaredField(fieldName);
            f.setAccessible(true);
            // A failure here is returned in the DResult and is not traced.
            f.set(null, value);
        }
        catch (Exception e)
        {
            rc.set(e);
        }
        return rc;
    }

    /**
     * @return the class loader of the object's class, or the system class loader for classes of
     *         the bootstrap loader
     */
    public static ClassLoader getClassLoader(Object obj)
    {
        ClassLoader cl = obj.getClass().getClassLoader();
        return (cl != null) ? cl : ClassLoader.getSystemClassLoader();
    }

    private static Exception asException(Throwable t)
    {
        // A thrown Error, for example ExceptionInInitializerError, is wrapped so that it fits in a
        // DResult.
        return (t instanceof Exception) ? (Exception)t : new Exception(t);
    }

    private static void trace(String call, DResult rc)
    {
        // The message is built only when the DYNAMIC check returns true.
        if (T.race("DYNAMIC"))
            T.race("DYNAMIC", "Dynamic." + call + " failed: " + rc.get());
    }
}
