package com.sap.platin.landscape.common.util;

import com.sap.platin.landscape.common.SAPGUIConfigException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * This class provides information about paths for the SAPGUI installation.
 */
public class PathInfo {


    /**
     * Get the landscape reported by the embedded GUI.
     *
     * @exception SAPGUIConfigException in case of an error.
     * @return the landscape as a String or null if not found
     */
    public static String getLandscape() {
        // This may block until the event dispatch thread has run the lookup, and it throws the
        // unchecked SAPGUIConfigException on failure.
        return getLandscapeEmbedd();
    }


    /**
     * Get %LOCALAPPDATA% folder. Returns %LOCALAPPDATA%Low if it exists, %LOCALAPPDATA% otherwise
     *
     * @return %LOCALAPPDATA%Low if it exists, %LOCALAPPDATA% otherwise, or null if %LOCALAPPDATA% is not set.
     */
    protected static File getUserAppDataFolder() {
        File appFolder = null;
        final String appDirPath = System.getenv("LOCALAPPDATA");
        if (appDirPath != null) {
            // "Low" is appended straight to the path, so "...\AppData\Local" becomes
            // "...\AppData\LocalLow", the sibling folder, not a subfolder.
            appFolder = new File(appDirPath + "Low");
            if (!appFolder.exists()) {
                appFolder = new File(appDirPath);
            }
        }
        return appFolder;
    }

    private static String getLandscapeEmbedd() {
        //the embedded GUI has to be loaded in the event dispatch thread,
        //so this method hands itself over to that thread if needed
        final String file[] = {null};

        Throwable ex = null;

        try {
            if (SwingUtilities.isEventDispatchThread()) {
                // in the dispatch thread
                file[0] = getLandscapeEmbeddAWT();

            } else {
                // not in the dispatch Thread
                SwingUtilities.invokeAndWait(new Runnable() { // synchron
                    @Override
                    public void run() {
                        // This re-enters the outer method, which now takes the dispatch-thread
                        // branch, so it recurses only once.
                        file[0] = getLandscapeEmbedd();
                    }
                });
            }
        } catch (InvocationTargetException e) {
            // Anything thrown inside run() arrives wrapped, so it is unwrapped here to keep the
            // real cause.
            ex = e.getTargetException();
        } catch (InterruptedException e) {
            ex = e;
        }

        if (ex != null) {
            if (ex instanceof SAPGUIConfigException) {
                // An existing SAPGUIConfigException is rethrown as is, not wrapped a second time.
                throw (SAPGUIConfigException) ex;
            } else {
                throw new SAPGUIConfigException("Loading EmbeddedGui", ex);
            }
        }
        return file[0];
    }

    /**
     * Get the landscape from the embedded GUI configuration table.
     *
     * @return the first landscape entry as a String or null if not found
     * @exception SAPGUIConfigException in case of an error.
     */
    private static String getLandscapeEmbeddAWT() {

        StringBuilder msg = new StringBuilder();
        String userLS = null;

        Throwable ex = null;

        try {
            // The class is looked up by name at run time. If it cannot be loaded, the exception is
            // caught below and wrapped.
            Class<?> egfClass = Class.forName("com.sap.platin.embed.EmbeddedGuiFactory");
            Method getDefInst = egfClass.getMethod("getDefaultInstallationPath", new Class[]{int.class});
            // Static method, so the target is null. A null or nonexistent path returns null
            // without starting the GUI.
            File guiPath = (File) getDefInst.invoke(null, 1);
            if (guiPath != null) {
                if (guiPath.exists()) {
                    //ok
                } else {
                    //not exists. The same like guiPath == null;
                    return userLS;
                }
            } else {
                return userLS;
            }
            Method ceApp = egfClass.getMethod("createEmbeddedApplication", new Class[]{StringBuilder.class, File.class, String[].class, boolean.class});
            Object app = ceApp.invoke(null, new Object[]{msg, guiPath, (new String[]{"-n"}) , Boolean.FALSE});

            if (app != null) {
                //get the app class
                Class<?> eAppClass = Class.forName("com.sap.platin.embed.EmbeddedApplication");
                //get Class ConfigurationTable
                Class<?> confTabClass = Class.forName("com.sap.platin.embed.EmbeddedApplication$ConfigurationTable");
                //get method getConfigurationTable()
                Method getConfTab = eAppClass.getMethod("getConfigurationTable", new Class[]{StringBuilder.class, confTabClass});
                Field f = confTabClass.getField("SAPUILANDSCAPE");
                Object sapuilsConfTab = f.get(null);
                //invoke the method getConfigurationTable()
                //and cast the result to a List.
                @SuppressWarnings("unchecked")
                List<HashMap<String, String>> landscapes = (List<HashMap<String, String>>) getConfTab.invoke(app,
                        new Object[]{msg, sapuilsConfTab});
                //get the value if its exists
                if (landscapes != null) {
                    int i = 0;
                    for (HashMap<String, String> URL : landscapes) {
                        Iterator<String> set = URL.keySet().iterator();
                        while (set.hasNext()) {
                            String key = set.next();
                            // The counter runs across all maps, so only the first key of the first
                            // non-empty map is taken. Within a map, which key that is follows
                            // HashMap iteration order.
                            if ((i++) == 0) {
                                userLS = URL.get(key); //get the first String used as user landscape
                            }
                        }//while
                    }//for
                }
            }
        } catch (Exception e) {
            // Reflective failures arrive here still wrapped, for example as
            // InvocationTargetException.
            ex = e;
        }

        if (ex != null) {
            throw new SAPGUIConfigException("Loading EmbeddedGui", ex);
        }
        return userLS;
    }




}
