/*
 * Gives scripting clients wrapper objects around GUI components: each wrapper holds the wrapped
 * object and its session, and wraps the objects its methods return. wrap reuses a wrapper the
 * object already carries. Otherwise createWrapper derives a wrapper class name, loads that class
 * and calls its (Object, Object) constructor. The constructor here registers the wrapper on
 * objects implementing GuiScriptWrapperUserI. Strings, boxed numbers, characters and booleans pass
 * through unwrapped. The protected helpers let subclasses wait on a session update, run under the
 * session's subject and trace their calls.
 */
package com.sap.guiservices.scripting.base;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.connection.GuiConnectionRootI;
import com.sap.platin.base.session.GuiR3SessionI;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.trace.T;

import java.lang.reflect.Constructor;

import javax.security.auth.Subject;

public class GuiScriptWrapper
{
    public static final String kBaseWrapperPackage = "com.sap.platin.base.api.scripting.";
    public static final String kWrapperPackage = "com.sap.platin.r3.api.scripting.";
    public static final String kWrapperSuffix = "Wrapper";
    private GuiSessionI mSession;
    /**
     * Stays -1 unless a subclass sets it; read through getScriptTypeNumber.
     */
    protected long mTypeNum = -1;
    public Object mScriptObject;
    /**
     * Static, so one setting affects every wrapper: a positive value makes each checkToken call
     * sleep that many milliseconds.
     */
    public static long mSleepTime = 0;

    public GuiScriptWrapper(Object obj, Object session)
    {
        if (T.race("SCRIPT"))
            T.race("SCRIPT", "new GuiScriptWrapper (" + this.getClass().getName() + ")");
        mScriptObject = obj;
        // session must be a GuiSessionI or null; any other type throws ClassCastException here.
        mSession = (GuiSessionI)session;        

        // Registering the wrapper on the object lets later wrap calls return this same instance
        // instead of building a new one.
        if (mScriptObject instanceof GuiScriptWrapperUserI)
        {
            ((GuiScriptWrapperUserI)mScriptObject).setScriptWrapper(this);
        }
    }

    public Object wrap(Object obj)
    {
        if (T.race("SCRIPT") && obj != null)
        {
            T.race("SCRIPT", "GuiScriptWrapper (" + getClass().getName() + ").wrap: " + obj.getClass().getName());
        }
        Object wrapper;

        if (obj instanceof GuiScriptWrapperUserI)
        {
            wrapper = ((GuiScriptWrapperUserI)obj).getScriptWrapper();

            if (wrapper != null)
            {
                if (T.race("SCRIPT"))
                    T.race("SCRIPT", "   wrapper found. Use current instance.");
                return wrapper;
            }
        }

        // New wrappers share this wrapper's session.
        if (isWrapable(obj))
                return createWrapper(obj, mSession);

        // error
        if (obj == null)
                // throw an exception
            throw new RuntimeException("element of script object is not available!");
        
        // do just nothing und return the object
        return obj;
    }

    /**
     * Returns the object held by the given wrapper, not by this one; a null wrapper throws
     * NullPointerException.
     */
    public Object unwrap(GuiScriptWrapper wrapper)
    {
        return wrapper.mScriptObject;
    }

    /**
     * Checks, if there exists a scripting class wrapper.
     *
     * @param   obj         GUI-Object, to be checked, if it has a wrapper class
     *
     * @return   True, if there is a wrapper class
     *           False, if not
     */
    public static boolean hasWrapper(Object obj)
    {
        // A null obj fails inside the try and yields false.
        boolean isBean = false;
        String className = null;
        boolean retVal = false;

        try
        {
            if( obj instanceof GuiShellI ) {
                GuiShellI shell = (GuiShellI)obj;
                if (shell.getBean() != null) {
                    isBean = true;
                    className = shell.getBean().getClass().getName();
                }
                else {
                    className = obj.getClass().getName();
                }
            }
            else if (obj instanceof GuiScriptWrapperUserI)
            {
                className = ((GuiScriptWrapperUserI)obj).getScriptingClassName();
            }
            else {
                className = obj.getClass().getName();
            }

            // Only the class lookup is tried; no wrapper is instantiated and no session or server
            // check is made, so true here does not guarantee that createWrapper succeeds.
            createWrapperClass(isBean, obj.getClass(), className);
            retVal = true;

        }
        // no wrapper exists, what bypasses the control class to wrapper class conversion
        catch (Exception e)
        {
            retVal = false;
        }
        return retVal;
    }

    public static Object createWrapper(Object obj, GuiSessionI session)
    {
        boolean isBean = false;
        String className = null;

        try
        {
            // The lookup name comes from the shell's bean when it has one, from
            // getScriptingClassName for wrapper users, and from the object's own class otherwise.
            if( obj instanceof GuiShellI ) {
                GuiShellI shell = (GuiShellI)obj;
                if (shell.getBean() != null) {
                    isBean = true;
                    className = shell.getBean().getClass().getName();
                }
                else {
                    className = obj.getClass().getName();
                }
            }
            else if (obj instanceof GuiScriptWrapperUserI)
            {
                className = ((GuiScriptWrapperUserI)obj).getScriptingClassName();
            }
            else {
                className = obj.getClass().getName();
            }

            // Without a given session, a component's session is found by walking up its parent
            // containers; other objects keep a null session.
            if (obj instanceof BasicComponentI)
            {
                if (session == null)
                {
                    session = computeSession((BasicComponentI)obj);
                }
            }

            GuiConnectionRootI connection = null;
            // The session is also expected to be a BasicComponentI; its parent info supplies the
            // connection root.
            if (session != null && ((BasicComponentI)session).getParentInfo() != null)
                connection = ((BasicComponentI)session).getParentInfo().getConnectionRoot();

            // Connection objects are exempt, so they stay scriptable even when the server has
            // disabled scripting on that connection; the marker message is recognized in the catch
            // below.
            if( !( obj instanceof GuiConnection )
                && connection != null && connection.isDisabledByServer() )
                throw new RuntimeException( "DisabledByServer" );
            
            Class wrapperClass = createWrapperClass(isBean, obj.getClass(), className);
            Class[] tempParams = new Class[2];
            tempParams[0] = Object.class;
            tempParams[1] = Object.class;

            // Every wrapper class needs a public constructor taking (Object, Object), called as
            // (obj, session).
            Constructor wrapperConstructor = wrapperClass.getConstructor(tempParams);

            Object[] params = new Object[2];
            params[0] = obj;
            params[1] = session;
            Object wrapper = wrapperConstructor.newInstance(params);            
            if (T.race("SCRIPT"))
                T.race("SCRIPT", "   wrapper found. Created new instance.");
            return wrapper;
        }
        catch (Exception e)
        {
            // Every failure, a missing wrapper class included, is printed and rethrown as a
            // RuntimeException; the DisabledByServer marker becomes a server-refusal message
            // naming the class.
            e.printStackTrace();

            if( "DisabledByServer".equals( e.getMessage() ) )
                throw new RuntimeException( "Scripting of result object: " + className
                        + " is not allowed by the server." );

            throw new RuntimeException("can't create scripting wrapper for result object: " + className + " exception: " + e);
        }
    }

    /* for DEBUGGING */
    public static void setSleepTime(long millis)
    {
        mSleepTime = millis;
    }

    public long getScriptTypeNumber()
    {
        return mTypeNum;
    }

    public String toString()
    {
        return "wrapper: " + this.getClass().getName() + "@" + hashCode()
                    + " wraps: " + String.valueOf(mScriptObject);
    }

    public Object get_impl()
    {
        return mScriptObject;
    }

    protected void finalize() throws Throwable
    {
        if (T.race("SCRIPT"))
            T.race("SCRIPT", "GuiScriptWrapper (" + this.getClass().getName() + ").finalize()");
        super.finalize();
    }

    /**
     * Afterwards get_impl and unwrap return null for this wrapper.
     */
    public void destroyScriptObject()
    {
        if (T.race("SCRIPT"))
            T.race("SCRIPT", "GuiScriptWrapper.destroyScriptObject (" + mScriptObject.getClass().getName() + ");");
        mScriptObject = null;
    }

    /**
     * Traces a call of a script method: its name, its parameters and the state ("started",
     * "ended with ...").
     */
    protected void traceExecution(String method, Object params, String state)
    {
        if (T.race("SCRIPT"))
            T.race("SCRIPT", getClass().getName() + "." + method + "(" + (params != null ? params : "") + ") " + state);
    }

    /**
     * The subject a script call runs under: the principal of the session the wrapped object
     * belongs to, so the security policy decides what the call may do; null outside a session.
     */
    protected Subject getSubject()
    {
        if (mSession instanceof GuiR3SessionI)
            return ((GuiR3SessionI)mSession).getSubject("Script running in session context.\n");
        return null;
    }

    /**
     * Waits only when the session has an update in progress and a parent: a GuiR3SessionI blocks
     * in waitForUnlock, then the session's scripting event queue is processed; errors are traced,
     * not thrown.
     */
    protected void checkToken()
    {
        // is there an update process in the GuiSession ?
        if (mSession != null && mSession.isBeginUpdateInProcess() && ((BasicComponentI)mSession).getParentInfo() != null)
        {
            try
            {
                if (T.race("SCRIPT"))
                    T.race("SCRIPT", "...waiting for token");
                //Force to wait for unlock
                // only a Platin compatible feature
                if (mSession instanceof GuiR3SessionI)
                    ((GuiR3SessionI)mSession).waitForUnlock();
                if (T.race("SCRIPT"))
                    T.race("SCRIPT", "...token is back");
                mSession.processScriptingEventQueue();
            }
            catch (Exception e)
            {
                T.raceError("GuiScriptWrapper.checkToken() exception occured: " + e);
            }
        }

        // The debug sleep runs regardless of the session state.
        if (mSleepTime > 0)
        {
            // DEBUG sleep mode
            try
            {
                Thread.sleep(mSleepTime);
            }
            catch (Exception e)
            {
                T.raceError("GuiScriptWrapper.checkToken() debug sleep mode failed.");
            }
        }
    }

    /**
     * Bean names get the suffix appended in place, e.g. a.b.FooBean becomes a.b.FooBeanWrapper.
     * Otherwise only the simple name is kept and prefixed by kBaseWrapperPackage when the name
     * starts with the base prefix tested below, else by kWrapperPackage, e.g. x.y.GuiTextField
     * becomes kWrapperPackage + "GuiTextFieldWrapper". Class.forName throws if no such class
     * exists.
     */
    private static Class createWrapperClass(boolean isBean, Class objClazz, String className) throws Exception
    {
        
        Class wrapperClazz = null;
        if (isBean){
            wrapperClazz = Class.forName(className + kWrapperSuffix);
        }
        else {
            String onlyClassName = null;
            int index = className.lastIndexOf('.');
            if (index>=0)
            {
                onlyClassName = className.substring(index+1,className.length());
            }

            if (className.startsWith("com.sap.platin.base"))
                wrapperClazz = Class.forName(kBaseWrapperPackage+onlyClassName+kWrapperSuffix);
            else
                wrapperClazz = Class.forName(kWrapperPackage+onlyClassName+kWrapperSuffix);
        }
        return wrapperClazz;
    }

    /**
     * A component that is itself a session is returned as is; otherwise the loop climbs parent
     * containers until it meets a GuiSessionI, or runs out of parents and yields null.
     */
    private static GuiSessionI computeSession(BasicComponentI comp)
    {
        BasicComponentI currComp = comp;
        BasicContainerI currParent = currComp.getParentContainer();
        boolean finished = false;

        if (currComp instanceof GuiSessionI)
            return (GuiSessionI)currComp;

        while ((!(currParent instanceof GuiSessionI)) && (currParent != null))
        {
            currParent = currParent.getParentContainer();
        }
        if (currParent != null)
            return (GuiSessionI)currParent;
        else
            return null;
    }    
    
    /**
     * Null, boxed numbers, strings, characters and booleans are not wrapped; every other object,
     * arrays included, is.
     */
    private static boolean isWrapable(Object obj)
    {
        return obj!=null && ! (obj instanceof java.lang.Number) && ! (obj instanceof java.lang.String) && ! (obj instanceof java.lang.Character) && ! (obj instanceof java.lang.Boolean) ;        
    }
}
