package com.sap.platin.base.util;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class PersistenceManager caches objects by key in numbered cache classes while the client
 * runs. Each class has a size limit (estimated from the text of the objects); the entries
 * used longest ago are dropped first. In garbage collection mode 1 the entries of a class
 * are also given up when memory runs short.
 */
public class PersistenceManager
{
    private static class CacheClass
    {
        long mMax = Long.MAX_VALUE;
        int mGCMode = 0;
        long mSize = 0;
        final LinkedHashMap<String, Object[]> mEntries = new LinkedHashMap<String, Object[]>(16, 0.75f, true);
    }

    private static final Map<Integer, CacheClass> sClasses = new HashMap<Integer, CacheClass>();

    private static synchronized CacheClass cacheClass(int id)
    {
        CacheClass c = sClasses.get(id);
        if (c == null)
        {
            c = new CacheClass();
            sClasses.put(id, c);
        }
        return c;
    }

    /**
     * True while the cache can be used.
     */
    public static boolean isCachingActive()
    {
        return true;
    }

    public static synchronized void setCacheClassMax(int id, long maxBytes)
    {
        CacheClass c = cacheClass(id);
        c.mMax = maxBytes;
        shrink(c);
    }

    /**
     * Sets the garbage collection mode of a class: 1 lets memory shortage drop the entries.
     */
    public static synchronized void setCacheClassGCMode(int id, int mode)
    {
        cacheClass(id).mGCMode = mode;
    }

    public static synchronized void clearCacheClass(int id)
    {
        CacheClass c = cacheClass(id);
        c.mEntries.clear();
        c.mSize = 0;
    }

    private static long sizeOf(Object obj)
    {
        return 2L * String.valueOf(obj).length();
    }

    private static void shrink(CacheClass c)
    {
        for (Iterator<Object[]> it = c.mEntries.values().iterator(); it.hasNext() && c.mSize > c.mMax;)
        {
            c.mSize -= (Long) it.next()[1];
            it.remove();
        }
    }

    /**
     * Stores the object; false if it is larger than the class may hold.
     *
     * @param replace false keeps an entry that is there already
     */
    public static synchronized boolean writeObject(int id, String key, Object obj, boolean replace)
    {
        CacheClass c = cacheClass(id);
        if (!replace && readObject(id, key) != null)
            return true;
        long size = sizeOf(obj);
        if (size > c.mMax)
            return false;
        Object[] old = c.mEntries.remove(key);
        if (old != null)
            c.mSize -= (Long) old[1];
        Object value = c.mGCMode == 1 ? new SoftReference<Object>(obj) : obj;
        c.mEntries.put(key, new Object[] { value, size });
        c.mSize += size;
        shrink(c);
        return true;
    }

    /**
     * Returns the object stored under the key, or null.
     */
    public static synchronized Object readObject(int id, String key)
    {
        CacheClass c = cacheClass(id);
        Object[] entry = c.mEntries.get(key);
        if (entry == null)
            return null;
        Object value = entry[0] instanceof SoftReference ? ((SoftReference<?>) entry[0]).get() : entry[0];
        if (value == null)
        {
            c.mEntries.remove(key);
            c.mSize -= (Long) entry[1];
        }
        return value;
    }
}
