/*
 * Keeps a reusable pool of objects for each class, one pool per AppContext, so code can take a
 * recycled instance instead of constructing a new one. createObject pops the most recently
 * released instance of exactly the requested class, or else builds one with the no-argument
 * constructor. releaseObject pushes an object back onto the stack for its runtime class, after
 * hiding and zeroing it if it is a Component. A stack that is emptied is removed from the map at
 * once. Hit, miss, stack-create and stack-remove counters are kept only for trace output and
 * dumpInfo.
 */
package com.sap.platin.base.util;

import com.sap.platin.trace.T;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

import sun.awt.AppContext;

/**
 * All public entry points are static and forward to the instance held in the current AppContext;
 * the constructor is private so only getObjectCache creates one.
 */
public class GuiObjectCache {

    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/util/GuiObjectCache.java#1 $";

    // flag to tune caching
    private boolean           mCachingEnabled  = true;
    /**
     * Statistics only; no logic reads them, and clearing the cache does not reset them.
     */
    private long              mCacheMiss       = 0;
    private long              mCacheHit        = 0;
    private long              mStackCreates    = 0;
    private long              mStackRemoves    = 0;
    /**
     * Maps a class to a LIFO stack of its idle instances; an entry exists only while its stack
     * holds at least one object.
     */
    private Hashtable<Class<?>, Stack<Object>> mObjectCache;

    private GuiObjectCache() {
        mObjectCache = new Hashtable<>();
    }

    /**
     * Create an instance of Object from object cache
     */
    public static Object createObject(Class<?> ofClass, boolean useCache) {
        // Returns null if creation fails; a RuntimeException from the lookup or construction is
        // traced here instead of reaching the caller.
        Object retVal = null;
        GuiObjectCache cache = GuiObjectCache.getObjectCache();
        try {
            if (cache != null) {
                retVal = cache.createObjectImpl(ofClass, useCache);
            }
        } catch(RuntimeException e) {
            T.raceError("GuiObjectCache.createObject(): unable to create object of class " + 
                     ofClass.getName() + ": " + e.getMessage(), e);
        }
        return retVal;
    }

    /**
     * With useCache false, or caching switched off, the object is simply not kept.
     */
    public static void releaseObject(Object obj, boolean useCache) {
        GuiObjectCache cache = GuiObjectCache.getObjectCache();
        if (cache != null) {
            cache.releaseObjectImpl(obj, useCache);
        }
    }

    /**
     * Takes effect for the current AppContext's cache only.
     */
    public static void setCachingEnabled(boolean enabled) {
        GuiObjectCache cache = GuiObjectCache.getObjectCache();
        if (cache != null) {
            cache.setCachingEnabledImpl(enabled);
        }
    }

    public static boolean getCachingEnabled() {
        boolean retVal = false;
        GuiObjectCache cache = GuiObjectCache.getObjectCache();
        if (cache != null) {
            retVal = cache.getCachingEnabledImpl();
        }
        return retVal;
    }

    /**
     * Drops every pooled object; the statistics counters remain.
     */
    public static void clearCache() {
        if(T.race("SHUTDOWN")) {
            T.race("SHUTDOWN", "GuiObjectCache.clear(): clear cache.");
        }
        GuiObjectCache cache = GuiObjectCache.getObjectCache();
        if (cache != null) {
            cache.clearCacheImpl();
        }
    }

    /**
     * Does the same as clearCache but writes no shutdown trace.
     */
    public static void destroy() {
        GuiObjectCache cache = GuiObjectCache.getObjectCache();
        if (cache != null) {
            cache.clearCacheImpl();
        }
    }

    /**
     * The string key ties one cache to each AppContext; the first call in a context creates and
     * stores it, and later calls return the same instance.
     */
    private static GuiObjectCache getObjectCache() {
        GuiObjectCache retVal;
        final Object objectCacheKey = "SAP:GuiObjectCache";

        AppContext appContext = AppContext.getAppContext();
        retVal = (GuiObjectCache)appContext.get(objectCacheKey);
        if (retVal != null) {
            return retVal;
        }
        retVal = new GuiObjectCache();
        appContext.put(objectCacheKey, retVal);
        return retVal;
    }

    /**
     * Takes from the pool only when the caller and the cache both allow it and a stack for this
     * exact class exists; every other case constructs a new object and counts a miss.
     */
    private Object createObjectImpl(Class<?> ofClass, boolean useCache) {
        Object       obj   = null;

        // if it is in cache we will take it
        if ((useCache == true) && (mCachingEnabled == true) && mObjectCache.containsKey(ofClass)) {
            // Because empty stacks are removed, a present entry normally still holds an object to
            // pop.
            Stack<Object> stack = mObjectCache.get(ofClass);
            if (!stack.empty()) {
                obj = stack.pop();
                if (T.race("CACHE")) {
                    T.race("CACHE", "got object from cache: [" + ofClass.getName() + "]");
                }
                mCacheHit++;
            }
            // Removing the emptied entry keeps the map free of empty stacks; the next release for
            // this class creates a fresh one and counts it.
            if (stack.empty()) {
                // the stack is empty now. It is not necessary to keep it
                // we don't want to have a lot of empty stacks, so next time
                // we will create it is a new one
                mObjectCache.remove(ofClass);
                mStackRemoves++;
                if (T.race("CACHE")) {
                    T.race("CACHE", "remove stack for class " + ofClass.getName());
                }
            }
        }
        else {
            // the object is not taken from the cache, so we create a new instance
            try {
                if (T.race("CACHE1")) {
                    T.race("CACHE1", "Class   : " + ofClass + "]");
                }
                // Needs an accessible no-argument constructor; the two caught exceptions leave obj
                // null and still count as a miss.
                obj = ofClass.newInstance();
                if (T.race("CACHE1")) {
                    T.race("CACHE1", "Instance: " + obj + "]");
                }
            }
            catch(IllegalAccessException ex) {
                T.raceError("GuiObjectCache.createObject: not allowed to access " + ofClass.getName());
            }
            catch(InstantiationException ex) {
                T.raceError("GuiObjectCache.createObject: can't instantiate object of class " + ofClass.getName());
            }
            if (T.race("CACHE")) {
                T.race("CACHE", "object not in cache: [" + ofClass.getName() + "]");
            }
            mCacheMiss++;
        }

        if (T.race("CACHE")) {
            T.race("CACHE", "Cache statistics:");
            T.race("CACHE", "   Cache hits   : " + mCacheHit);
            T.race("CACHE", "   Cache miss   : " + mCacheMiss);
            T.race("CACHE", "   Stack creates: " + mStackCreates);
            T.race("CACHE", "   Stack removes: " + mStackRemoves);
        }
        
        // A null result here means construction failed; it is traced and returned to the caller as
        // null.
        if (null == obj) {
            T.raceError("Can't create object: [" + ofClass.getName() + "]");
        }
        return obj;
    }

    /**
     * Pooling only happens when both flags allow it; the object is reset first so the next
     * createObject receives a hidden, zero-sized component.
     */
    private void releaseObjectImpl(Object obj, boolean useCache) {
        Stack<Object>   stack = null;
        // The runtime class is the key, so an instance of a subclass lands in the subclass's stack
        // and is not returned for its superclass; obj must not be null.
        Class<?>              objClass = obj.getClass();

        if ((useCache == true) && (mCachingEnabled == true)){

            // if the object has some special properties, we
            // might reset them here.
            resetProperties(obj);
            // No check is made for an object already in the stack, so each object should be
            // released only once.
            if (mObjectCache.containsKey(objClass)) {
                stack = mObjectCache.get(objClass);
                stack.push(obj);
                if (T.race("CACHE")) {
                    T.race("CACHE", "release object into cache: [" + objClass.getName() + "]");
                }
            }
            else {
                // First release for this class since its stack was last emptied or cleared.
                stack = new Stack<>();
                mStackCreates++;
                stack.push(obj);
                mObjectCache.put(objClass, stack);
                if (T.race("CACHE")) {
                    T.race("CACHE", "create stack for class " + objClass.getName());
                }
            }
            
            if (T.race("CACHE")) {
                T.race("CACHE", "Cache statistics:");
                T.race("CACHE", "   Cache hits   : " + mCacheHit);
                T.race("CACHE", "   Cache miss   : " + mCacheMiss);
                T.race("CACHE", "   Stack creates: " + mStackCreates);
                T.race("CACHE", "   Stack removes: " + mStackRemoves);
            }
        }
    }

    /**
     * Only a real change is traced; disabling keeps existing stacks, which are served again if
     * caching is switched back on.
     */
    private void setCachingEnabledImpl(boolean enabled) {
        if (mCachingEnabled != enabled) {
            mCachingEnabled = enabled;
            if (T.race("CACHE")) {
                if (mCachingEnabled) {
                    T.race("CACHE", "Cache enabled");
                }
                else {
                    T.race("CACHE", "Cache disabled");
                }
            }
        }
    }

    private boolean getCachingEnabledImpl() {
        return mCachingEnabled;
    }

    /**
     * Drops all stacks and the objects in them; caching stays on or off as it was.
     */
    private void clearCacheImpl() {
        // remove all objects from our object cache
        mObjectCache.clear();
    }

    /**
     * Prints the counters and, for each class with a stack, how many idle objects it holds.
     */
    public void dumpInfo() {
        System.err.println("GuiObjectCache information");
        System.err.println("==========================");
        System.err.println();
        System.err.println("Cache enabled  : " + mCachingEnabled);
        System.err.println("Cache hits     : " + mCacheHit);
        System.err.println("Cache miss     : " + mCacheMiss);
        System.err.println("Created stacks : " + mStackCreates);
        System.err.println("Removed stacks : " + mStackRemoves);
        System.err.println();
        System.err.println("Stack information");
        System.err.println("=================");
        Enumeration<Class<?>> e = mObjectCache.keys();
        Class<?>         c = null;
        Stack<Object>    stack = null;
        while (e.hasMoreElements()) {
            c = e.nextElement();
            stack = mObjectCache.get(c);
            System.err.println("Class: " + c + 
                               " number of elements: " + stack.size());
        }
    }

    /**
     * Reset the properties of the object to an initial state.
     * Components are hidden and get empty bounds.
     */
    private void resetProperties(Object obj) {
        // Objects that are not Components go back into the pool unchanged.
        if (obj instanceof Component) {
            Component component = (Component)obj;
            component.setVisible(false);
            component.setBounds(0,0,0,0);
        }
    }
}
