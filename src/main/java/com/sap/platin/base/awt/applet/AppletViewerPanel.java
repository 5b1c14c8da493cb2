/*
 * Hosts an applet described by tag-style parameters, which it stores under lower-cased names so
 * lookups ignore case. getCodeBase resolves CODEBASE against the document base. createApplet, run
 * on the applet thread during load, builds a class loader from the code base plus each ARCHIVE
 * entry and instantiates the CODE class through its no-argument constructor.
 */
package com.sap.platin.base.awt.applet;

import java.applet.Applet;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Class AppletViewerPanel hosts the applet that its parameters name: the class CODE from the
 * code base CODEBASE and the archives ARCHIVE (comma separated), relative to the document.
 */
@SuppressWarnings("removal")
public class AppletViewerPanel extends AppletPanel
{
    private static final long serialVersionUID = 1L;

    private final URL mDocumentBase;
    private final Hashtable<String, String> mParameters = new Hashtable<String, String>();

    public AppletViewerPanel(URL documentBase, Hashtable<String, String> parameters)
    {
        mDocumentBase = documentBase;
        // Keys differing only in case collapse to one entry.
        for (Map.Entry<String, String> e : parameters.entrySet())
            mParameters.put(e.getKey().toLowerCase(Locale.ENGLISH), e.getValue());
    }

    public URL getDocumentBase()
    {
        return mDocumentBase;
    }

    public URL getCodeBase()
    {
        String codebase = getParameter("codebase");
        try
        {
            if (codebase == null)
                return new URL(mDocumentBase, ".");
            // The trailing slash makes the code base a directory, so "classes" resolves to
            // classes/ next to the document and archives resolve inside it. Without a codebase the
            // document's own directory is used; a malformed one falls back to the document base
            // itself.
            return new URL(mDocumentBase, codebase.endsWith("/") ? codebase : codebase + "/");
        }
        catch (Exception e)
        {
            return mDocumentBase;
        }
    }

    public String getParameter(String name)
    {
        return name == null ? null : mParameters.get(name.toLowerCase(Locale.ENGLISH));
    }

    protected Applet createApplet() throws Exception
    {
        List<URL> urls = new ArrayList<URL>();
        URL codeBase = getCodeBase();
        urls.add(codeBase);
        String archive = getParameter("archive");
        if (archive != null)
        {
            // Blank entries, such as those between doubled commas, are skipped; the rest are
            // trimmed and resolved against the code base.
            for (String a : archive.split(","))
            {
                if (a.trim().length() > 0)
                    urls.add(new URL(codeBase, a.trim()));
            }
        }
        String code = getParameter("code");
        // CODE must be set. A ".class" suffix is cut and slashes become dots, so "pkg/Main.class"
        // loads pkg.Main.
        if (code.endsWith(".class"))
            code = code.substring(0, code.length() - 6);
        // The parent is this class's loader, so classes visible to it are found there first.
        ClassLoader loader = new URLClassLoader(urls.toArray(new URL[urls.size()]), getClass().getClassLoader());
        return (Applet) loader.loadClass(code.replace('/', '.')).getDeclaredConstructor().newInstance();
    }
}
