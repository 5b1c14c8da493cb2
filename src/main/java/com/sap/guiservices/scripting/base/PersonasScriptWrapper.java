/*
 * Wraps GUI elements in script-facing wrapper objects found by class name through reflection, and
 * gives wrappers a check to run before each call that waits for the session's token. wrap first
 * returns a wrapper already attached to the element. Otherwise createWrapper derives a class name:
 * the bean's class for a shell that holds a bean, the scripting class name for wrapper users, or
 * else the runtime class. createWrapperClass maps that name to a wrapper class, whose (Object,
 * Object) constructor is then invoked. That constructor attaches itself back to elements that
 * accept a wrapper, so later wraps of the same element reuse it. The static sleep time is shared
 * by every wrapper.
 */
package com.sap.guiservices.scripting.base;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.session.GuiR3SessionI;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.trace.T;

import java.lang.reflect.Constructor;

public class PersonasScriptWrapper {

  /**
   * Stays -1 unless a subclass assigns it, and is what getScriptTypeNumber reports.
   */
  protected long mTypeNum = -1;
  public Object mScriptObject;
  private GuiSessionI mSession;

  public static final String kWrapperPrefix = "Personas";
  public static final String kWrapperSuffix = "Wrapper";
  public static final String kWrapperPackage = "com.sap.platin.r3.personas.api.scripting.";

  /**
   * createWrapper looks up exactly this public (Object, Object) signature, so wrapper classes must
   * declare it; a non-null aSession that is not a GuiSessionI fails the cast below.
   */
  public PersonasScriptWrapper(Object aUnderlyingElement, Object aSession) {
    if (T.race("SCRIPT")) {
      T.race("SCRIPT", "new PersonasScriptWrapper (" + this.getClass().getName() + ")");
    }
    mScriptObject = aUnderlyingElement;
    mSession = (GuiSessionI) aSession;
    // Attaching here is what lets wrap return this instance later instead of building a second
    // wrapper for the same element.
    if (mScriptObject instanceof PersonasScriptWrapperUserI) {
      ((PersonasScriptWrapperUserI) mScriptObject).setPersonasScriptWrapper(this);
    }
  }

  // -----------------------------------------------------------
  // wrapper creation (wrap)
  // -----------------------------------------------------------

  public Object wrap(Object aElement) {
    // The result is an existing wrapper, a new wrapper, or the element itself: numbers, strings,
    // characters and booleans pass through unwrapped, and null throws.
    if (T.race("SCRIPT")) {
      if (aElement != null) {
        T.race("SCRIPT", "PersonasScriptWrapper (" + this.getClass().getName() + ").wrap: "
            + aElement.getClass().getName());
      }
    }
    // reuse the wrapper already attached to the element
    if (aElement instanceof PersonasScriptWrapperUserI) {
      PersonasScriptWrapperUserI wrapperUserI = ((PersonasScriptWrapperUserI) aElement);
      Object wrapperObject = wrapperUserI.getPersonasScriptWrapper();
      if (wrapperObject != null) {
        if (T.race("SCRIPT")) {
          T.race("SCRIPT", "   wrapper found. Use current instance.");
        }
        return wrapperObject;
      }
    }
    // isWrapable is false for null, so null falls through to the branch that throws.
    if (isWrapable(aElement)) {
      Object result = createWrapper(aElement, mSession);
      return result;
    } else if (aElement == null) {
      throw new RuntimeException("element of script object is not available!");
    }
    return aElement;
  }

  public Object unwrap(PersonasScriptWrapper aElement) {
    return aElement.mScriptObject;
  }

  /**
   * Follows createWrapper's choice of class name but only checks that the wrapper class loads; any
   * exception, such as ClassNotFoundException from Class.forName or a NullPointerException for a
   * null element, yields false.
   */
  public static boolean hasWrapper(Object element) {
    boolean isBean = false;
    String className = null;
    boolean retVal = false;

    try {
      if (element instanceof GuiShellI) {
        GuiShellI shell = (GuiShellI) element;
        if (shell.getBean() != null) {
          isBean = true;
          className = shell.getBean().getClass().getName();
        } else {
          className = element.getClass().getName();
        }
      } else if (element instanceof PersonasScriptWrapperUserI) {
        className = ((PersonasScriptWrapperUserI) element).getScriptingClassName();
      } else {
        className = element.getClass().getName();
      }

      Class<?> wrapperClass;

      wrapperClass = createWrapperClass(isBean, element.getClass(), className);
      if (wrapperClass != null) {
        retVal = true;
      }

      else {
        retVal = false;
      }
    } catch (Exception ignoreMe) {
      retVal = false;
    }

    return retVal;

  }

  // -----------------------------------------------------------
  // wrapper creation (create)
  // -----------------------------------------------------------

  public static Object createWrapper(Object aElement, GuiSessionI aSession) {
    // Any failure, including a missing class or constructor, is printed and rethrown as a
    // RuntimeException naming the class.
    Object result;
    String className = null;
    boolean isBean = false;

    try {
      if (aElement instanceof GuiShellI) {
        GuiShellI shell = (GuiShellI) aElement;
        if (shell.getBean() != null) {
          isBean = true;
          className = shell.getBean().getClass().getName();
        } else {
          className = aElement.getClass().getName();
        }
      } else if (aElement instanceof PersonasScriptWrapperUserI) {
        className = ((PersonasScriptWrapperUserI) aElement).getScriptingClassName();
      } else {
        className = aElement.getClass().getName();
      }

      // With no session given, the session is found by walking up the component's parent
      // containers.
      if (aElement instanceof BasicComponentI && aSession == null) {
        aSession = computeSession((BasicComponentI) aElement);
      }

      Class<?> wrapperClass;
      wrapperClass = createWrapperClass(isBean, aElement.getClass(), className);
      Constructor<?> constructor = null;
      // getConstructor only finds public constructors, so the (Object, Object) one must be public.
      constructor = wrapperClass.getConstructor(new Class[] { Object.class, Object.class });
      result = constructor.newInstance(new Object[] { aElement, aSession });

      if (T.race("SCRIPT")) {
        T.race("SCRIPT", "   wrapper found. Created new instance.");
      }
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("can't create scripting wrapper for result object: " + className
          + " exception: " + e);
    }
    return result;
  }

  // -----------------------------------------------------------
  // sleep handling
  // -----------------------------------------------------------

  public static long mSleepTime = 0;

  /**
   * The time is static, so it applies to every wrapper; zero or a negative value turns the sleep
   * off.
   */
  public static void setSleepTime(long aTime) {
    mSleepTime = aTime;
  }

  // --------------------------------------------
  // ScriptType management
  // --------------------------------------------

  public long getScriptTypeNumber() {
    return mTypeNum;
  }

  // --------------------------------------------
  // general
  // --------------------------------------------

  @Override
  public String toString() {
    return "wrapper: " + this.getClass().getName() + "@" + hashCode() + " wraps: "
        + String.valueOf(mScriptObject);
  }

  // --------------------------------------------
  // internal
  // --------------------------------------------

  public Object get_impl() {
    return mScriptObject;
  }

  // --------------------------------------------
  // Handling of script objects
  // --------------------------------------------

  @Override
  protected void finalize() throws Throwable {
    if (T.race("SCRIPT")) {
      T.race("SCRIPT", "PersonasScriptWrapper (" + this.getClass().getName() + ").finalize()");
    }
    super.finalize();
  }

  public void destroyScriptObject() {
    if (T.race("SCRIPT")) {
      T.race("SCRIPT",
          "PersonasScriptWrapper.destroyScriptObject (" + mScriptObject.getClass().getName()
              + ");");
    }
    mScriptObject = null;
  }

  // --------------------------------------------
  // token check
  // --------------------------------------------

  protected void checkToken() {
    // Waits only while a begin-update is running on a session that has parent info; only R3
    // sessions block in waitForUnlock, then the queued scripting events are processed, and any
    // exception is logged rather than thrown.
    if (mSession != null && mSession.isBeginUpdateInProcess()
        && ((BasicComponentI) mSession).getParentInfo() != null) {
      try {
        if (T.race("SCRIPT")) {
          T.race("SCRIPT", "...waiting for token");
        }
        if (mSession instanceof GuiR3SessionI) {
          ((GuiR3SessionI) mSession).waitForUnlock();
        }
        if (T.race("SCRIPT")) {
          T.race("SCRIPT", "...token is back");
        }

        mSession.processScriptingEventQueue();
      } catch (Exception e) {
        T.raceError("PersonasScriptWrapper.checkToken() exception occured: " + e);
      }
    }

    // check sleep mode
    if (mSleepTime > 0) {
      try {
        Thread.sleep(mSleepTime);
      } catch (Exception e) {
        T.raceError("PersonasScriptWrapper.checkToken() debug sleep mode failed.");
      }
    }
  }

  /**
   * For a bean the wrapper sits next to the bean class, e.g. x.y.Foo gives x.y.FooWrapper;
   * otherwise the simple name goes into the fixed package, e.g. x.y.Foo gives
   * com.sap.platin.r3.personas.api.scripting.PersonasFooWrapper.
   */
  private static Class<?> createWrapperClass(boolean isBean, Class<?> c, String className)
      throws Exception {
    Class<?> wrapperClass = null;
    if (isBean) {
      wrapperClass = Class.forName(className + "Wrapper");
    } else {
      String onlyClassName = null;
      int index = className.lastIndexOf('.');
      if (index >= 0) {
        onlyClassName = className.substring(index + 1, className.length());
      }

      wrapperClass = Class.forName(kWrapperPackage + kWrapperPrefix + onlyClassName + "Wrapper");
    }

    return wrapperClass;
  }

  /**
   * Returns the component itself if it is a session, else the nearest session among its ancestors,
   * or null when the parent chain ends first.
   */
  private static GuiSessionI computeSession(BasicComponentI comp) {
    BasicComponentI currComp = comp;
    BasicContainerI currParent = currComp.getParentContainer();
    if (currComp instanceof GuiSessionI) {
      return (GuiSessionI) currComp;
    }
    while (!(currParent instanceof GuiSessionI)) {
      if (currParent == null) {
        break;
      } else {
        currParent = currParent.getParentContainer();
      }
    }
    if (currParent != null) {
      return (GuiSessionI) currParent;
    }
    return null;
  }

  /**
   * Null and boxed or string scalar values are treated as plain results that need no wrapper.
   */
  private static boolean isWrapable(Object aElement) {
    return !(aElement == null || aElement instanceof Number || aElement instanceof String
        || aElement instanceof Character || aElement instanceof Boolean);
  }

}
