/*
 * Looks up the user's landscape location by calling, through reflection, into classes that are
 * only named as strings, and finds the local application data folder. getLandscape goes through
 * getLandscapeEmbedd, which makes sure getLandscapeEmbeddAWT runs on the Swing event dispatch
 * thread and turns any failure into a SAPGUIConfigException. formatStackTrace builds a multi-line
 * text of a throwable and its cause.
 */
package com.sap.platin.landscape.common.util;

import com.sap.platin.landscape.common.SAPGUIConfigException;
import com.sap.platin.trace.T;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The <code>PathInfo</code> class provides a function to acknowledge
 * the path of important directories.
 *
 *
 */
public class PathInfo {
    /** Get the landscape location of the user */
    public static String getLandscape() {
        return getLandscapeEmbedd();
    }
    
    /**
     * Returns the local 'application data' folder of the local user.
     * @return user's app data folder
     */
    protected  static File getUserAppDataFolder() {
        // The result is null when LOCALAPPDATA is not set. For example, ...\AppData\Local yields
        // ...\AppData\LocalLow if that folder exists, else ...\AppData\Local itself.
        File logFolder = null;
        String appDirPath = System.getenv("LOCALAPPDATA");
        if (appDirPath != null) {
            logFolder = new File(appDirPath + "Low"); 
            if (! logFolder.exists()) {
                logFolder = new File(appDirPath);
            }
        } 
        
        return logFolder;
    }

    /** Get the landscape location from embedd */
    private static String getLandscapeEmbedd() {

        // A one-element array lets the anonymous Runnable below store its result in a local that
        // stays final.
        final String[] file = { null };
        Throwable ex = null;

        try {
            // The lookup must run on the event dispatch thread. Off that thread, the method calls
            // itself through invokeAndWait, and that nested call then takes this direct branch.
            if (SwingUtilities.isEventDispatchThread()) {
                file[0] = getLandscapeEmbeddAWT();
            } else {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        file[0] = getLandscapeEmbedd();
                    }
                });
            }
        } catch (InvocationTargetException ite) {
            // The cause is unwrapped so that a SAPGUIConfigException thrown on the event thread
            // reaches the caller unchanged. Because the method declares no throws clause, that
            // exception is unchecked.
            ex = ite.getTargetException();
        } catch (InterruptedException e) {
            ex = e;
        }

        if (ex != null) {
            if (ex instanceof SAPGUIConfigException)
                throw ((SAPGUIConfigException)ex);
            else
                throw new SAPGUIConfigException(
                    "Loading EmbeddedGui", ex);
        }

        return file[0];
    }

    /** Get the landscape location from embedd (-> AWT-Thread) */
    private static String getLandscapeEmbeddAWT() {

        StringBuilder msg = new StringBuilder();
        String userLS = null;
        Throwable ex = null;

        try {

            final Class<?> egfClass = Class.forName(
                "com.sap.platin.embed.EmbeddedGuiFactory");

            final Method getDefInst = egfClass.getMethod(
                "getDefaultInstallationPath", int.class);

            // The static method is called with a null target and the boxed int argument 1. The
            // landscape lookup goes on only if the returned folder exists, otherwise userLS stays
            // null.
            final File guiPath = (File)getDefInst
                .invoke(null, new Integer(1));

            if (guiPath != null && guiPath.exists()) {

                final Method ceApp = egfClass.getMethod(
                    "createEmbeddedApplication",
                    new Class[] { StringBuilder.class, File.class,
                        String[].class, boolean.class });
                
                // A null result leaves userLS null without raising an exception. Any messages are
                // collected in msg.
                Object app = ceApp.invoke(null,
                    new Object[] { msg, guiPath,
                        new String[] { "-n" },
                        false });

                if (app != null) {

                    final Class<?> eAppClass = Class
                        .forName("com.sap.platin.embed.EmbeddedApplication");

                    final Class<?> confTabClass = Class
                        .forName("com.sap.platin.embed.EmbeddedApplication$ConfigurationTable");

                    final Method getConfTab = eAppClass.getMethod(
                        "getConfigurationTable",
                        new Class[] { StringBuilder.class, confTabClass });

                    final Field field = confTabClass
                        .getField("SAPUILANDSCAPE");

                    // The SAPUILANDSCAPE constant is read from the nested ConfigurationTable class
                    // and passed as the table to fetch.
                    final Object sapuilsConfTab = field.get(null);

                    final List<HashMap<String,String>> landscapes = (List<HashMap<String,String>>)
                        getConfTab.invoke(app, new Object[] { msg,
                            sapuilsConfTab });

                    if (landscapes != null) {
                        int i = 0;
                        // The counter i is shared across all maps, so only the value of the very
                        // first key of the first non-empty map is kept. The other entries are
                        // still iterated but ignored. HashMap key order is unspecified, so with
                        // several keys the chosen one is arbitrary.
                        for (HashMap<String,String> lsUrl:landscapes)
                        {
                            for (Iterator<String> set = lsUrl.keySet().iterator(); set.hasNext();)
                            {
                                String key = set.next();
                                if (i++ == 0)
                                {
                                    /* only the very first entry is used */
                                    userLS = lsUrl.get(key);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every reflection failure, such as a missing class or method or an exception thrown
            // inside an invoked method, is caught here and wrapped below.
            ex = e;
        }

        if (ex != null)
            throw new SAPGUIConfigException("Loading EmbeddedGui", ex);

        return userLS;
    }
    
    /**
     * Define LINESEP. This line separator can be used to build lines within
     * text areas (e.g. in dialogs)
     */
    public static final String LINESEP = System.getProperty("line.separator");
    
    /**
     * This method is used to format the stack trace of an exception.
     *
     * @param theMessage
     *            The message to appear in each line of the stack trace.
     * @param theThrowable
     *            The throwable.
     * @return String The formated stack trace.
     */
    private static String formatStackTrace(final String theMessage, final Throwable theThrowable)
    {
        StringBuffer aRetVal = new StringBuffer();
        // A non-blank message makes each frame line read message + tab + "at frame". A null or
        // blank message gives "at: frame" instead.
        String aSTEPrefix = (theMessage != null) && (theMessage.trim().length() > 0) ? "\tat " : "at: ";
        final String anIndent = theMessage;
        aRetVal.append(theMessage).append(theThrowable.toString()).append(LINESEP);
        final StackTraceElement[] aStackTraceElements = theThrowable.getStackTrace();
        for (int i = 0; i < aStackTraceElements.length; i++) {
            aRetVal.append(theMessage).append(aSTEPrefix).append(aStackTraceElements[i]).append(LINESEP);
        }
        
        Throwable aOurCause = theThrowable.getCause();
        if (aOurCause != null)
        {
            aRetVal.append(" ").append(LINESEP);
            final String aCausePrefix = "caused by : ";
            aRetVal.append(anIndent).append(aCausePrefix).append(aOurCause.toString()).append(LINESEP);
            // The cause's own trace is produced by T.formatStackTrace with the same indent, not by
            // this method recursively.
            aRetVal.append(T.formatStackTrace(anIndent, aOurCause)).append(LINESEP);
        }
        
        return aRetVal.toString();
    }
}
