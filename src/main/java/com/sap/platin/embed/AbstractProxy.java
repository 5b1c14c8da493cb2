/*
 * Wraps an arbitrary delegate object and calls its public methods by reflection, under string keys
 * chosen by each subclass. The constructor stores the delegate and, if it is non-null, calls the
 * subclass's initMethods, which registers methods through addMethod. Lookup failures are appended
 * to a caller-supplied StringBuilder instead of being thrown. invoke resolves a key to its Method
 * and calls it on the delegate; it prints errors to stderr and returns null on any failure.
 */
package com.sap.platin.embed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// - abstract proxy
abstract public class AbstractProxy
{
    private static final String _perforceID = "$Id: //javagui/Common/Embedding/com/sap/platin/embed/AbstractProxy.java#10 $";

    protected Object                 mDelegate = null;
    /**
     * Keys are chosen by the caller and need not equal the delegate's method name, so two
     * overloads of one name can be registered under different keys.
     */
    private   Map<String, Method>    mMethods  = new HashMap<String, Method>();

    protected AbstractProxy(StringBuilder msg, Object o)
    {
        mDelegate = o;
        if (mDelegate == null) {
            msg.append(this.getClass().getName() + ".<init>: Delegate for this proxy is null, proxy will not be functional.\n");
        } else {
            // initMethods runs inside this super constructor, before the subclass's own field
            // initializers and constructor body have run.
            initMethods(msg);
        }
    }


    abstract protected void initMethods(StringBuilder msg);

    public Set<String> supportedMethods() {
        return mMethods.keySet();
    }

    /**
     * A proxy counts as valid only when a delegate exists and at least one method was resolved.
     */
    public boolean isValid() { return mDelegate != null && !mMethods.isEmpty(); }

    protected Object invoke(String m, Object[] p)
    {
        return invoke(m, p, true);
    }

    protected void addMethod(StringBuilder msg, String key, String name, Class<?> classes[]) {
        Method m = getMethod(msg, name, classes);
        // The first registration for a key wins; a later addMethod with the same key is ignored.
        if ( m != null && !mMethods.containsKey(key)) {
            mMethods.put(key, m);
        }
    }

    protected Method getMethod(StringBuilder msg, String name, Class<?> classes[]) {
        Method retVal = null;
        if (mDelegate != null) {
            try {
                // getMethod finds only public methods, inherited ones included; a
                // SecurityException leaves the result null and adds no message.
                retVal = mDelegate.getClass().getMethod(name, classes);
            } catch (SecurityException e) {
            } catch (NoSuchMethodException e) {
                msg.append(this.getClass().getName() + ".getMethod(): Cannot get method :" + mDelegate.getClass().getName() + "." + name + "()\n");
            }
        }
        return retVal;
    }
    
    /**
     * notfoundIsError only controls the diagnostic output; an unregistered key returns null either
     * way.
     */
    protected Object invoke(String name, Object[] o, boolean notfoundIsError)
    {
        Object retVal = null;

        if (mDelegate == null) {
            System.err.println("### Error: mDelegate = null");
            Thread.dumpStack();
            return null;
        }

        Method m = mMethods.get(name);
        if (m == null) {
            if (notfoundIsError) {
                System.err.println("### Error: " + name + "() not supported by delegate.");
                Thread.dumpStack();
            }
            return null;
        }

        try
        {
            // A void method, a null result and any reflective failure all yield null, so callers
            // cannot tell them apart; primitive results come back boxed.
            retVal = m.invoke(mDelegate, o);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }

        return retVal;
    }
}
