package com.sap.platin.base.automation;

import com.sap.platin.base.api.BasicComponentImplInfo;
import com.sap.platin.base.api.GuiImplInfoI;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.trace.T;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the table of objects that the server addresses by GuiAutomationId, creates objects from
 * "java:&lt;class name&gt;" and "sym:&lt;type name&gt;" strings (the type names are those of the
 * *ImplInfo classes) and runs the calls of a GuiAutomationCallList on them by reflection.
 * <p>
 * An object enters the table when it is handed out as an id (wrapObject, or a call returning it);
 * each hand-out counts one reference, destroyObject gives one back and cleans the object up when
 * none is left.
 */
public class GuiAutomationDispatcher {

  /** The id that addresses the dispatcher itself, e.g. for "createObject". */
  public static final int DISPATCHER_ID = -2;

  /** The packages that hold the *ImplInfo classes. */
  private static final String[] IMPLINFO_PACKAGES = { "com.sap.platin.r3.api", "com.sap.platin.base.api" };

  private static int                                 mNextId   = 1;
  private static final HashMap<Integer, Object>      mObjects  = new HashMap<Integer, Object>();
  private static final IdentityHashMap<Object, int[]> mEntries = new IdentityHashMap<Object, int[]>(); // {id, refcount}
  private static final HashMap<Class<?>, GuiImplInfoI> mImplInfos = new HashMap<Class<?>, GuiImplInfoI>();

  private GuiAutomationDispatcher() {
  }

  // ==================================================================
  // creating objects

  /**
   * Creates an object from "java:&lt;class name&gt;" or "sym:&lt;type name&gt;" and gives it the
   * default property values of its ImplInfo. The object does not enter the table here.
   */
  public static Object createObject(String classString) throws Exception {
    if (T.race("AUT")) T.race("AUT", "GuiAutomationDispatcher.createObject(" + classString + ")");
    Class<?> clazz;
    if (classString.startsWith("java:")) {
      clazz = Class.forName(classString.substring(5));
    } else if (classString.startsWith("sym:")) {
      String typeName = classString.substring(4);
      GuiImplInfoI info = getImplInfoByTypeName(typeName);
      if (info == null) {
        throw new Exception("GuiAutomationDispatcher.createObject: unknown type '" + typeName + "'");
      }
      clazz = info.getImplementationClass();
    } else {
      throw new Exception("GuiAutomationDispatcher.createObject: illegal class string '" + classString + "'");
    }
    Object object;
    try {
      object = clazz.getConstructor().newInstance();
    } catch (InvocationTargetException ex) {
      throw unwrap(ex);
    }
    GuiImplInfoI info = getImplInfo(clazz);
    if (info != null && info.getImplementationClass() == clazz) {
      info.initDefaultProperties(object);
    }
    return object;
  }

  // ==================================================================
  // automation table

  /** Hands the object out as an id: it enters the table or gains one reference. */
  public static synchronized GuiAutomationId wrapObject(Object object) {
    if (object == null) {
      return null;
    }
    int[] entry = mEntries.get(object);
    if (entry == null) {
      entry = new int[] { mNextId++, 0 };
      mEntries.put(object, entry);
      mObjects.put(Integer.valueOf(entry[0]), object);
    }
    entry[1]++;
    return new GuiAutomationId(entry[0]);
  }

  /** The object with the given id; null for an id not in the table. */
  public static synchronized Object getObject(GuiAutomationId id) {
    return mObjects.get(Integer.valueOf(id.getId()));
  }

  /** Whether the object is in the table. */
  public static synchronized boolean lookupObject(Object object) {
    return object != null && mEntries.containsKey(object);
  }

  public static boolean hasAutomationId(Object object) {
    return lookupObject(object);
  }

  /**
   * Gives back one reference. An object without references left, or one that never was in the
   * table, leaves it and is cleaned up.
   */
  public static void destroyObject(Object object) {
    synchronized (GuiAutomationDispatcher.class) {
      int[] entry = mEntries.get(object);
      if (entry != null && --entry[1] > 0) {
        return;
      }
      remove(object);
    }
    cleanUp(object);
  }

  /** Takes the object out of the table whatever its references, and cleans it up. */
  public static void destroyObjectIgnoringRefCount(Object object) {
    synchronized (GuiAutomationDispatcher.class) {
      remove(object);
    }
    cleanUp(object);
  }

  private static void remove(Object object) {
    int[] entry = mEntries.remove(object);
    if (entry != null) {
      mObjects.remove(Integer.valueOf(entry[0]));
    }
  }

  /** A component is cleaned up on the event thread: it may still be on the screen. */
  private static void cleanUp(final Object object) {
    if (object instanceof BasicComponentI) {
      GuiUtilities.dispatchRunnable(new Runnable() {
        public void run() {
          ((BasicComponentI)object).cleanUp();
        }
      });
    }
  }

  /** The id of the object for traces, "[-]" for an object not in the table. */
  public static synchronized String getTraceIdByObject(Object object) {
    int[] entry = (object == null) ? null : mEntries.get(object);
    return entry == null ? "[-]" : "[" + entry[0] + "]";
  }

  public static synchronized void dumpAutomationTable() {
    T.race("TRC", "GuiAutomationDispatcher: " + mObjects.size() + " objects");
    for (Map.Entry<Integer, Object> e : new TreeMap<Integer, Object>(mObjects).entrySet()) {
      T.race("TRC", "  [" + e.getKey() + "] refs " + mEntries.get(e.getValue())[1] + " " + e.getValue().getClass().getName());
    }
  }

  // ==================================================================
  // type information

  /** The type name of the nearest ImplInfo up the class hierarchy. */
  public static String getTypeName(Object object) {
    GuiImplInfoI info = getImplInfo(object.getClass());
    return info != null ? info.getTypeName() : object.getClass().getSimpleName();
  }

  /** The type id of the nearest ImplInfo up the class hierarchy. */
  public static String getTypeId(Object object) {
    GuiImplInfoI info = getImplInfo(object.getClass());
    return info != null ? info.getTypeId() : null;
  }

  /** Copies the proxy properties by the nearest ImplInfo up the class hierarchy of <i>to</i>. */
  public static void copyProxyProperties(Object from, Object to) {
    GuiImplInfoI info = getImplInfo(to.getClass());
    if (info instanceof BasicComponentImplInfo) {
      ((BasicComponentImplInfo)info).copyProxyProperties(from, to);
    }
  }

  /**
   * The ImplInfo of the class or its nearest superclass that has one. The ImplInfo of
   * a.b.c.X is a.b.api.XImplInfo.
   */
  private static synchronized GuiImplInfoI getImplInfo(Class<?> clazz) {
    for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
      if (mImplInfos.containsKey(c)) {
        GuiImplInfoI info = mImplInfos.get(c);
        if (info != null) {
          return info;
        }
        continue;
      }
      GuiImplInfoI info = null;
      String name = c.getName();
      int dot = name.lastIndexOf('.');
      int pkgDot = dot > 0 ? name.lastIndexOf('.', dot - 1) : -1;
      if (pkgDot > 0) {
        info = loadImplInfo(name.substring(0, pkgDot) + ".api." + name.substring(dot + 1) + "ImplInfo");
      }
      mImplInfos.put(c, info);
      if (info != null) {
        return info;
      }
    }
    return null;
  }

  private static GuiImplInfoI getImplInfoByTypeName(String typeName) {
    for (String pkg : IMPLINFO_PACKAGES) {
      GuiImplInfoI info = loadImplInfo(pkg + "." + typeName + "ImplInfo");
      if (info != null && typeName.equals(info.getTypeName())) {
        return info;
      }
    }
    return null;
  }

  private static GuiImplInfoI loadImplInfo(String className) {
    try {
      Object info = Class.forName(className).getConstructor().newInstance();
      return (info instanceof GuiImplInfoI) ? (GuiImplInfoI)info : null;
    } catch (Exception ex) {
      return null;
    } catch (LinkageError err) {
      return null;
    }
  }

  // ==================================================================
  // running call lists

  /**
   * Runs the calls in order and returns one result per call. A call that throws gets a result
   * with the exception text, and the next call runs. Objects that a call returns are handed out
   * as ids; values (numbers, booleans, strings, byte arrays) are returned as they are.
   */
  public static GuiAutomationResultList processCallList(GuiAutomationCallList callList) {
    GuiAutomationResultList results = new GuiAutomationResultList();
    IdentityHashMap<GuiAutomationCall, Object> returned = new IdentityHashMap<GuiAutomationCall, Object>();
    GuiAutomationCall[] calls = callList.getAutomationCalls();
    for (int i = 0; i < calls.length; i++) {
      try {
        Object value = processCall(calls[i], returned);
        returned.put(calls[i], value);
        results.addAutomationResult(value == null ? null : new GuiAutomationResult(toResult(value), null));
      } catch (Throwable t) {
        if (T.race("AUT")) T.race("AUT", "GuiAutomationDispatcher: " + calls[i] + " failed: " + t);
        results.addAutomationResult(new GuiAutomationResult(null, t.toString()));
      }
    }
    return results;
  }

  private static Object toResult(Object value) {
    if (value instanceof Number || value instanceof Boolean || value instanceof String
        || value instanceof Character || value instanceof byte[] || value instanceof GuiAutomationId) {
      return value;
    }
    return wrapObject(value);
  }

  private static Object processCall(GuiAutomationCall call, Map<GuiAutomationCall, Object> returned) throws Throwable {
    Object target = resolve(call.getTarget(), returned);
    Object[] args = new Object[call.getNumParams()];
    for (int i = 0; i < args.length; i++) {
      Object param = call.getParamAt(i);
      // an id stays an id for a parameter of that type, any other reference becomes its object
      args[i] = (param instanceof GuiAutomationReferenceI) ? new Reference(param, resolve((GuiAutomationReferenceI)param, returned)) : param;
    }
    String name = call.getName();
    switch (call.getFlags()) {
      case GuiAutomationCall.FLAG_INVOKE:
        return invoke(target, name, args);
      case GuiAutomationCall.FLAG_GETPROPERTY:
        String prop = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        Method getter = findMethod(target, "get" + prop, args);
        if (getter == null) {
          getter = findMethod(target, "is" + prop, args);
        }
        if (getter == null) {
          throw new NoSuchMethodException("no property " + name + " in " + targetClass(target).getName());
        }
        return call(getter, target, args);
      case GuiAutomationCall.FLAG_SETPROPERTY:
        invoke(target, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), args);
        return null;
      default:
        throw new Exception("illegal automation call type " + call.getFlags());
    }
  }

  private static Object resolve(GuiAutomationReferenceI ref, Map<GuiAutomationCall, Object> returned) throws Exception {
    if (ref == null) {
      throw new Exception("automation call without target");
    }
    if (ref instanceof GuiAutomationCall) {
      if (!returned.containsKey(ref)) {
        throw new Exception("reference to a call that has not returned an object: " + ref);
      }
      return returned.get(ref);
    }
    GuiAutomationId id = (GuiAutomationId)ref;
    if (id.getId() == DISPATCHER_ID) {
      return GuiAutomationDispatcher.class;
    }
    Object object = getObject(id);
    if (object == null) {
      throw new Exception("unknown automation id " + id.getId());
    }
    return object;
  }

  /** The dispatcher itself is addressed as its class, whose public static methods are called. */
  private static Class<?> targetClass(Object target) {
    return (target == GuiAutomationDispatcher.class) ? GuiAutomationDispatcher.class : target.getClass();
  }

  private static Object invoke(Object target, String name, Object[] args) throws Throwable {
    Method m = findMethod(target, name, args);
    if (m == null) {
      throw new NoSuchMethodException(targetClass(target).getName() + "." + name + " with " + args.length + " parameters");
    }
    return call(m, target, args);
  }

  private static Object call(Method m, Object target, Object[] args) throws Throwable {
    Class<?>[] types = m.getParameterTypes();
    Object[] converted = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      converted[i] = convert(args[i], types[i]);
    }
    try {
      m.setAccessible(true);
      return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, converted);
    } catch (InvocationTargetException ex) {
      throw ex.getTargetException();
    }
  }

  private static Method findMethod(Object target, String name, Object[] args) {
    boolean dispatcher = (target == GuiAutomationDispatcher.class);
    for (Method m : targetClass(target).getMethods()) {
      if (m.getName().equals(name) && m.getParameterTypes().length == args.length
          && Modifier.isStatic(m.getModifiers()) == dispatcher && fits(m.getParameterTypes(), args)) {
        return m;
      }
    }
    return null;
  }

  private static boolean fits(Class<?>[] types, Object[] args) {
    for (int i = 0; i < types.length; i++) {
      if (convert(args[i], types[i]) == NO_FIT) {
        return false;
      }
    }
    return true;
  }

  private static final Object NO_FIT = new Object();

  /** A reference parameter together with the object it stands for. */
  private static class Reference {
    Object mRef;
    Object mObject;

    Reference(Object ref, Object object) {
      mRef = ref;
      mObject = object;
    }
  }

  /** The argument as a value of the parameter type, or NO_FIT. */
  private static Object convert(Object arg, Class<?> type) {
    if (arg instanceof Reference) {
      Reference r = (Reference)arg;
      arg = type != Object.class && type.isInstance(r.mRef) ? r.mRef : r.mObject;
    }
    if (arg == null) {
      return type.isPrimitive() ? NO_FIT : null;
    }
    if (type.isInstance(arg)) {
      return arg;
    }
    if (arg instanceof Number) {
      Number n = (Number)arg;
      if (type == int.class || type == Integer.class) return Integer.valueOf(n.intValue());
      if (type == long.class || type == Long.class) return Long.valueOf(n.longValue());
      if (type == short.class || type == Short.class) return Short.valueOf(n.shortValue());
      if (type == byte.class || type == Byte.class) return Byte.valueOf(n.byteValue());
      if (type == double.class || type == Double.class) return Double.valueOf(n.doubleValue());
      if (type == float.class || type == Float.class) return Float.valueOf(n.floatValue());
    }
    if (arg instanceof Boolean && type == boolean.class) {
      return arg;
    }
    if (arg instanceof Character && type == char.class) {
      return arg;
    }
    return NO_FIT;
  }

  private static Exception unwrap(InvocationTargetException ex) {
    Throwable t = ex.getTargetException();
    return (t instanceof Exception) ? (Exception)t : ex;
  }
}
