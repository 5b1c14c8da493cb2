/*
 * Pools reusable instances per class so that callers can take an object with createObject and hand
 * it back with releaseObject instead of constructing a new one each time. The static methods look
 * up one cache instance per AWT application context and forward to the instance methods, so each
 * context has its own pool, enabled flag and counters. Released objects are pushed onto a stack
 * keyed by their runtime class and popped on the next request for that class. A class is dropped
 * from the map as soon as its stack runs empty. Components are hidden and sized to zero before
 * they go into the pool.
 */
package com.sap.platin.base.util;

import com.sap.platin.trace.T;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

import sun.awt.AppContext;

/*
 * This class caches GUI objects in order to reuse them.
 * It creates objects on request and reuses previously released objects.
 * It maintains a separate cache for each application context.
 *
*/
public class GuiObjectCache {
    public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiObjectCache.java#1 $";
    
    /**
     * Checked on both create and release. When false, create always builds a fresh instance and
     * release drops the object, while stacks already pooled stay in the map untouched.
     */
    private boolean mCachingEnabled = true;
    /**
     * These counters only feed the statistics output in createObjectImpl, releaseObjectImpl and
     * dumpInfo, and clearing the cache does not reset them.
     */
    private long mCacheMiss = 0;
    private long mCacheHit = 0;
    private long mStackCreates = 0;
    private long mStackRemoves = 0;
    /**
     * Maps a runtime class to its pooled instances. Every stack kept here holds at least one
     * object: release only adds a stack with an element already on it, and create removes a stack
     * once its last element is popped.
     */
    private Hashtable <Class<?>, Stack<Object>> mObjectCache = new Hashtable<Class<?>, Stack<Object>>();

    /**
     * Private so that instances come only from getObjectCache, one per application context.
     */
    private GuiObjectCache() {
    }

    /**
     *  static interface methods
     */

    public static Object createObject(Class<?> ofClass, boolean useCache) {
        // Stays null when no instance can be produced. A RuntimeException from creation is caught
        // here, and reflection failures are caught inside createObjectImpl.
        Object retVal = null;
        GuiObjectCache cache = getObjectCache();
        try {
            if (cache != null) {
                retVal = cache.createObjectImpl(ofClass, useCache);
            }
        } catch (RuntimeException e) {
            T.raceError("GuiObjectCache.createObject(): unable to create object of class " 
                    + ofClass.getName() + ": "
                    + e.getMessage(), e);
        }
        return retVal; 
    }

    /**
     * Precondition: obj must not be null, because releaseObjectImpl reads its class before any
     * other check.
     */
    public static void releaseObject(Object obj, boolean useCache) {
        GuiObjectCache cache = getObjectCache();
        if (cache != null) {
            cache.releaseObjectImpl(obj, useCache);
        }
    }

    public static void setCachingEnabled(boolean enabled) {
        GuiObjectCache cache = getObjectCache();
        if (cache != null) {
            cache.setCachingEnabledImpl(enabled);
        }
    }

    public static boolean getCachingEnabled() {
        boolean retVal = false;
        GuiObjectCache cache = getObjectCache();
        if (cache != null) {
            retVal = cache.getCachingEnabledImpl();
        }
        return retVal;
    }

    public static void clearCache() {
        if (T.race("SHUTDOWN")) {
            T.race("SHUTDOWN", "GuiObjectCache.clear(): clear cache.");
        }
        // Empties every pool of the current context but leaves the cache instance, its enabled
        // flag and its counters in place.
        GuiObjectCache cache = getObjectCache();
        if (cache != null) {
            cache.clearCacheImpl();
        }
    }
	
	public static void destroy() {
		// Does the same as clearCache without the SHUTDOWN check; the cache object itself stays
		// registered in the context.
		GuiObjectCache cache = getObjectCache();
		if (cache != null) {
			cache.clearCacheImpl();
		}
	}

    private static GuiObjectCache getObjectCache() {
        // Lazily creates the cache for the current application context and stores it under a fixed
        // key, so later calls in the same context get the same instance.
        AppContext appContext = AppContext.getAppContext();
        GuiObjectCache retVal = (GuiObjectCache) appContext.get("SAP:GuiObjectCache");
        if (retVal == null) {
            retVal = new GuiObjectCache();
            appContext.put("SAP:GuiObjectCache", retVal);
        }
        return retVal;
    }

    /**
     *  real implementation
     */
    
    private Object createObjectImpl(Class<?> ofClass, boolean useCache) {
        Object obj = null;
        // Takes from the pool only if the caller asks for it, caching is on and a stack exists for
        // exactly this class, so a pooled subclass instance is never handed out for its
        // superclass.
        if (useCache && mCachingEnabled && mObjectCache.containsKey(ofClass)) {
            Stack<Object> stack = mObjectCache.get(ofClass);
            if (!stack.empty()) {
                obj = stack.pop();
                if (T.race("CACHE")) {
                    T.race("CACHE", "got object from cache: [" + ofClass.getName() + "]");
                }
                mCacheHit++;
            }
            // Removing the emptied stack keeps every stored stack non-empty. Example: with two
            // pooled JButtons, two requests both hit and the second empties the stack, so it is
            // removed and mStackRemoves becomes 1; a third request misses and constructs a new
            // JButton.
            if (stack.empty()) {
                mObjectCache.remove(ofClass);
                mStackRemoves++;
                if (T.race("CACHE")) {
                    T.race("CACHE", "remove stack for class " + ofClass.getName());
                }
            }
            
        } else {
            try {
                if(T.race("CACHE1")) T.race("CACHE1","Class   : " + ofClass + "]"); //$JL-LOG_OR_EXC$
                // Needs an accessible no-argument constructor. Access or instantiation failures
                // leave obj null, which the check further down reports.
                obj = ofClass.newInstance();
                if(T.race("CACHE1")) T.race("CACHE1","Instance: " + obj + "]"); //$JL-LOG_OR_EXC$
            } catch (IllegalAccessException ex) {
                T.raceError("GuiObjectCache.createObject: not allowed to access " + ofClass.getName());
            } catch (InstantiationException ex) {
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
        if (null == obj) {
            T.raceError("Can't create object: [" + ofClass.getName() + "]");
        }
        return obj;
    }

    private void releaseObjectImpl(Object obj, boolean useCache) {
        Class<?> objClass = obj.getClass();
        if (useCache && mCachingEnabled) {
            // Reset before pooling, so a reused component comes back hidden with zero bounds
            // whatever state its previous user left it in.
            resetProperties(obj);
            if (mObjectCache.containsKey(objClass)) {
                Stack<Object> stack = mObjectCache.get(objClass);
                stack.push(obj);
                if (T.race("CACHE")) {
                    T.race("CACHE", "release object into cache: [" + objClass.getName() + "]");
                }
            } else {
                // The first release of a class creates its stack with the object already on it.
                Stack<Object> stack = new Stack<Object>();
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

    private void setCachingEnabledImpl(boolean enabled) {
        if (mCachingEnabled != enabled) {
            mCachingEnabled = enabled;
            if (T.race("CACHE")) {
                if (mCachingEnabled) {
                    T.race("CACHE", "Cache enabled");
                } else {
                    T.race("CACHE", "Cache disabled");
                }
            }
        }
    }

    private boolean getCachingEnabledImpl() {
        return mCachingEnabled;
    }

    private void clearCacheImpl() {
        mObjectCache.clear();
    }

    /**
     * Writes the enabled flag, the four counters and the size of each pooled stack to standard
     * error.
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
        while (e.hasMoreElements()) {
            Class<?> c = e.nextElement();
            Stack<Object> stack = mObjectCache.get(c);
            System.err.println("Class: " + c + " number of elements: " + stack.size());
        }
    }
    
    /**
     * Only AWT Components are reset; any other object is pooled exactly as it was released.
     */
    private void resetProperties(Object obj) {
        if (obj instanceof Component) {
            Component component = (Component) obj;
            component.setVisible(false);
            component.setBounds(0, 0, 0, 0);
        }
    }
}
