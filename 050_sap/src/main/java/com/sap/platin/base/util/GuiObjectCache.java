package com.sap.platin.base.util;

import com.sap.platin.trace.T;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class manages a list of objects of different classes.
 * Each time an object is requested by a call to
 * <code>GuiObjectCache.createObject()</code> it is either created
 * new or taken from one of the lists.
 *
 * Each time an object is released by a call to
 * <code>GuiObjectCache.releaseObject()</code> the properties of
 * the given object are reset and the
 * object then added to the list.
 */
public class GuiObjectCache {
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_base/com/sap/platin/base/util/GuiObjectCache.java#3 $";

    /**
     * The enum holder builds the singleton when the enum class is initialised, on the first
     * getObjectCache call; the JVM runs that initialisation once, even under concurrent first
     * calls.
     */
    private enum CacheInstance {
        INSTANCE;
        /** The singleton instance */
        private GuiObjectCache mInstance = createInstance();
        private GuiObjectCache toInstance() {
            return mInstance;
        }
        private GuiObjectCache createInstance() {
            return new GuiObjectCache();
        }
    }

    /*  ---------------------------------------------------------------------------
        Member variables
        ---------------------------------------------------------------------------
    */

    /** Caching is enabled (default: true) */
    private boolean mCachingEnabled = true;
    /** Statistics counter */
    private long mCacheMiss = 0;
    private long mCacheHit = 0;
    private long mListCreates = 0;
    private long mListRemoves = 0;
    /** Storage for the created objects */
    private Map<Class<?>, List<Object>> mObjectCache = new HashMap<>();

    /*  ---------------------------------------------------------------------------
        Static API
        ---------------------------------------------------------------------------
    */

    /**
     * Creates an object from the given class or, when one is found on the list
     * of cached objects, takes that one and re-uses it
     * instead of creating a new object
     *
     * @param ofClass the class of the object to be created
     * @param useCache whether or not to use the cache for this object
     *
     * @return the object itself
     */
    public static Object createObject(final Class<?> ofClass, boolean useCache) {
        // Returns null when no object can be produced; a RuntimeException during creation is
        // traced, not propagated.
        Object retVal = null;
        GuiObjectCache cache = getObjectCache();
        try {
            if (cache != null) {
                retVal = cache.createObjectImpl(ofClass, useCache);
            }
        } catch(RuntimeException e) {
            T.raceError("GuiObjectCache.createObject(): unable to create object of class " + ofClass.getName() + ": " + e.getMessage(), e);
        }
        return retVal;
    }

    /**
     * Releases the object into the cache
     *
     * @param obj the object to put into the cache
     * @param useCache whether or not to use the cache for this object
     */
    public static void releaseObject(Object obj, boolean useCache) {
        GuiObjectCache cache = getObjectCache();
        if (cache != null) {
            cache.releaseObjectImpl(obj, useCache);
        }
    }

    /**
     * Sets the cache enabled or disabled
     *
     * @param enabled if <code>true</code> the cache is enabled, otherwise it is disabled
     */
    public static void setCachingEnabled(boolean enabled) {
        GuiObjectCache cache = getObjectCache();
        if (cache != null) {
            cache.setCachingEnabledImpl(enabled);
        }
    }

    /**
     * Returns if the caching is enabled or disabled
     */
    public static boolean getCachingEnabled() {
        boolean retVal = false;
        GuiObjectCache cache = getObjectCache();
        if (cache != null) {
            retVal = cache.getCachingEnabledImpl();
        }
        return retVal;
    }

    /**
     * Clears all the cached objects.
     */
    public static void clearCache() {
        if (T.race("SHUTDOWN")) {
            T.race("SHUTDOWN", "GuiObjectCache.clear(): clear cache.");
        }
        GuiObjectCache cache = getObjectCache();
        if (cache != null) {
            cache.clearCacheImpl();
        }
    }

    /**
     * Clean the cache.
     */
    public static void destroy() {
        // Same effect as clearCache, without the shutdown trace.
        GuiObjectCache cache = getObjectCache();
        if (cache != null) {
            cache.clearCacheImpl();
        }
    }

    /**
     * Getter of the singleton instance
     */
    private static GuiObjectCache getObjectCache() {
        return CacheInstance.INSTANCE.toInstance();
    }

    /*  ---------------------------------------------------------------------------
        Implementation
        ---------------------------------------------------------------------------
    */

    /**
     * Constructor
     */
    private GuiObjectCache() {
    }

    /**
     * Implementation of the <code>createObject()</code> call
     *
     * @param ofClass the class of the object to be created
     * @param useCache whether or not to use the cache for this object
     *
     * @return the object itself
     */
    private Object createObjectImpl(final Class<?> ofClass, boolean useCache) {
        Object obj = null;
        // With useCache false the stored objects are ignored and a new instance is always built,
        // even when matching objects are stored.
        if (useCache && mCachingEnabled && mObjectCache.containsKey(ofClass)) {
            List<Object> list = mObjectCache.get(ofClass);
            if (!list.isEmpty()) {
                // Takes the last element, so reuse is last-in first-out and the ArrayList removal
                // shifts nothing.
                obj = list.remove(list.size() - 1);
                if (T.race("CACHE")) {
                    T.race("CACHE", "got object from cache: [" + ofClass.getName() + "]");
                }
                mCacheHit++;
            }
            // Checked after the removal so that handing out the last object also drops the key,
            // keeping lists non-empty.
            if (list.isEmpty()) {
                // list is emptied remove it
                mObjectCache.remove(ofClass);
                mListRemoves++;
                if (T.race("CACHE")) {
                    T.race("CACHE", "remove list for class " + ofClass.getName());
                }
            }
        } else {
            // not cached
            try {
                if (T.race("CACHE1")) {
                    T.race("CACHE1", "Class   : " + ofClass + "]");
                }
                try {
                    // Requires a no-argument constructor; if it is missing or throws, the error is
                    // traced and obj stays null.
                    obj = ofClass.getDeclaredConstructor().newInstance();
                } catch(IllegalArgumentException | InvocationTargetException | NoSuchMethodException e) {
                    T.raceError("GuiObjectCache.createObjectImpl(): can't create instance of " + GuiObjectInfo.trimClassName(ofClass.getName()), e);
                }
                if (T.race("CACHE1")) {
                    T.race("CACHE1", "Instance: " + obj + "]");
                }
            } catch(IllegalAccessException ex) {
                T.raceError("GuiObjectCache.createObject: not allowed to access " + ofClass.getName());
            } catch (InstantiationException ex) {
                T.raceError("GuiObjectCache.createObject: can't instantiate object of class " + ofClass.getName());
            }
            if (T.race("CACHE")) {
                T.race("CACHE", "object not in cache: [" + ofClass.getName() + "]");
            }
            // A miss is counted even when construction failed.
            mCacheMiss++;
        }
        if (T.race("CACHE")) {
            T.race("CACHE", "Cache statistics:");
            T.race("CACHE", "   Cache hits   : " + mCacheHit);
            T.race("CACHE", "   Cache miss   : " + mCacheMiss);
            T.race("CACHE", "   List creates : " + mListCreates);
            T.race("CACHE", "   List removes : " + mListRemoves);
        }

        if (null == obj) {
            T.raceError("Can't create object: [" + ofClass.getName() + "]");
        }
        return obj;
    }

    /**
     * Implementation of the <code>releaseObject()</code> call
     *
     * @param obj the object to release into the cache
     * @param useCache whether or not to use the cache for this object
     */
    private void releaseObjectImpl(Object obj, boolean useCache) {
        // obj must not be null, since getClass is called before any check. The runtime class is
        // the key, so a subclass instance goes to its own list, not to the list of a superclass it
        // was requested as.
        Class<?> objClass = obj.getClass();
        // With caching off or useCache false the object is simply dropped, not stored.
        if (useCache && mCachingEnabled) {
            // Cache is enabled, so reset the properties of the
            // object and the put it into the cache
            resetProperties(obj);

            // Is there a list for the objects created form this class
            // If not create one
            if (mObjectCache.containsKey(objClass)) {
                // Adding performs no check for an object already in the list, so each object
                // should be released only once or it can be handed out twice.
                List<Object> list = mObjectCache.get(objClass);
                list.add(obj);
                if (T.race("CACHE")) {
                    T.race("CACHE", "release object into cache: [" + objClass.getName() + "]");
                }
            } else {
                List<Object> list = new ArrayList<>();
                mListCreates++;
                list.add(obj);
                mObjectCache.put(objClass, list);
                if (T.race("CACHE")) {
                    T.race("CACHE", "create list for class " + objClass.getName());
                }
            }

            if (T.race("CACHE")) {
                T.race("CACHE", "Cache statistics:");
                T.race("CACHE", "   Cache hits   : " + mCacheHit);
                T.race("CACHE", "   Cache miss   : " + mCacheMiss);
                T.race("CACHE", "   List creates : " + mListCreates);
                T.race("CACHE", "   List removes : " + mListRemoves);
            }
        }
    }

    /**
     * Implementation of the <code>setCachingEnabled()</code> call
     *
     * @param enabled if <code>true</code> the cache is enabled,
     *        otherwise it is disabled
     */
    private void setCachingEnabledImpl(boolean enabled) {
        // Disabling does not empty the lists; stored objects become available again once caching
        // is re-enabled.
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

    /**
     * Implementation of the <code>getCachingEnabled()</code> call
     *
     * @return <code>true</code> if the cache is enabled,
     *         otherwise <code>false</code>
     */
    private boolean getCachingEnabledImpl() {
        return mCachingEnabled;
    }

    /**
     * Implementation of the <code>clearCache()</code> call
     */
    private void clearCacheImpl() {
        // Only the stored objects are dropped; the enabled flag and the statistics counters keep
        // their values.
        mObjectCache.clear();
    }

    /**
     * Outputs the current content of the cache i.e. each
     * class is output with the number of objects stored in
     * the <code>List</code> belonging to the <code>Class</code>.
     */
    public void dumpInfo() {
        System.err.println("GuiObjectCache information");
        System.err.println("==========================");
        System.err.println();
        System.err.println("Cache enabled  : " + mCachingEnabled);
        System.err.println("Cache hits     : " + mCacheHit);
        System.err.println("Cache miss     : " + mCacheMiss);
        System.err.println("Created lists  : " + mListCreates);
        System.err.println("Removed lists  : " + mListRemoves);
        System.err.println();
        System.err.println("List information");
        System.err.println("=================");
        for (Class<?> c : mObjectCache.keySet()) {
            List<Object> list = mObjectCache.get(c);
            System.err.println("Class: " + c + " number of elements: " + list.size());
        }
    }

    /**
     * Resets the properties of the given object.
     *
     * <p>A <code>Component</code> object is made invisible
     * and its bounds are set to <code>0,0,0,0</code>.
     *
     * <p>For every other object it currently does nothing
     *
     * @param obj the object to reset the properties of
     *
     */
    private void resetProperties(Object obj) {
        // Only AWT Components are reset; any other object is stored in the state it was released
        // in.
        if (obj instanceof Component) {
            final Component component = (Component) obj;
            component.setVisible(false);
            component.setBounds(0, 0, 0, 0);
        }
    }
}
