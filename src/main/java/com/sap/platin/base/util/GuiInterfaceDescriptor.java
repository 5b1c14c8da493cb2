/*
 * Scans the class path for the classes of the given packages and returns the concrete ones that
 * the interface type accepts. For each package, every matching resource root is read: directories
 * are walked by collect, and jar entries are filtered by name. Each name is then loaded and kept
 * only if it is a non-abstract, non-interface class not already in the result.
 */
package com.sap.platin.base.util;

import com.sap.platin.trace.T;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Class GuiInterfaceDescriptor finds the classes on the class path that implement an
 * interface.
 */
public class GuiInterfaceDescriptor
{
    /**
     * Returns the concrete classes of the packages that implement the interface.
     *
     * @param subPackages true to search the packages below the given ones too
     */
    public static ArrayList<Class<?>> findImplementors(String[] packages, Class<?> iface, boolean subPackages)
    {
        ArrayList<Class<?>> result = new ArrayList<Class<?>>();
        ClassLoader loader = GuiInterfaceDescriptor.class.getClassLoader();
        for (String pkg : packages)
        {
            // Converts the package to resource form, for example "com.x" to "com/x".
            String path = pkg.replace('.', '/');
            try
            {
                Enumeration<URL> urls = loader.getResources(path);
                while (urls.hasMoreElements())
                {
                    URL url = urls.nextElement();
                    ArrayList<String> names = new ArrayList<String>();
                    if ("file".equals(url.getProtocol()))
                        collect(new File(URLDecoder.decode(url.getPath().replace("+", "%2B"), "UTF-8")), pkg, subPackages, names);
                    else if ("jar".equals(url.getProtocol()))
                    {
                        JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();)
                        {
                            String name = e.nextElement().getName();
                            // The trailing slash keeps "com/x" from matching entries of "com/xy".
                            if (!name.endsWith(".class") || !name.startsWith(path + "/"))
                                continue;
                            // Strips the package prefix and the six-character ".class" suffix:
                            // "com/x/a/B.class" under "com/x" gives "a/B", which contains a slash,
                            // so it counts only when subPackages is true.
                            String rest = name.substring(path.length() + 1, name.length() - 6);
                            if (subPackages || rest.indexOf('/') < 0)
                                names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                    for (String name : names)
                    {
                        try
                        {
                            // Passing false skips static initialisers, so scanning runs no class
                            // code.
                            Class<?> cls = Class.forName(name, false, loader);
                            // The contains check stops a class found under several roots from
                            // being added twice.
                            if (iface.isAssignableFrom(cls) && !cls.isInterface() && !Modifier.isAbstract(cls.getModifiers())
                                && !result.contains(cls))
                                result.add(cls);
                        }
                        catch (Throwable t)
                        {
                            // a class that cannot be loaded implements nothing here
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // A failing package is traced and skipped; classes found so far stay in the
                // result.
                T.raceError("GuiInterfaceDescriptor.findImplementors() " + pkg + ": " + e, e);
            }
        }
        return result;
    }

    private static void collect(File dir, String pkg, boolean subPackages, ArrayList<String> names)
    {
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a readable directory.
        if (files == null)
            return;
        for (File f : files)
        {
            if (f.isDirectory())
            {
                if (subPackages)
                    collect(f, pkg + "." + f.getName(), true, names);
            }
            else if (f.getName().endsWith(".class"))
                names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
        }
    }
}
