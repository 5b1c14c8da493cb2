/*
 * Opens a link either in the desktop's native browser or, for links with the saphtml, saphtmlp or
 * sapr3 scheme (optionally prefixed by gui), in an in-process viewer class loaded by name. It also
 * normalizes file URLs. showDocument routes on isSAPLink's answer, and both of its failure paths
 * are only traced, never thrown. repairFileUrl and repairFileUrl2 share one normalization
 * sequence, run under the core GUI subject: strip the scheme, turn separators into slashes,
 * collapse leading slashes, and warn when the target's parent is a file system root. The first
 * then returns a percent-encoded URI string and the second the File itself.
 */
package com.sap.componentServices.browser;

import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class Browser
{
    public static void showDocument(String link)
    {
        // Every other scheme, such as http: or file:, goes to the platform command registered as
        // "Browser".
        if (!isSAPLink(link))
        {
            try
            {
                // openCommand signals that no process was started by returning null; an
                // IOException from it is traced the same way, so the caller never learns of the
                // failure.
                if (GuiDesktopModel.openCommand("Browser", new String[] {link}) == null)
                {
                    T.raceError("Native Browser could not be started. Unable to start process!");
                }
            }
            catch (IOException e)
            {
                T.raceError("Native Browser could not be started. ", e);
            }
        }
        else
        {
            try
            {
                // The viewer class is resolved at run time, so a missing class, a missing public
                // showDocument(String) or a missing no-argument constructor all end in the catch
                // below with only an error trace.
                Class<?> browserClass = Class.forName("com.sap.components.controls.htmlViewer.generic.BrowserFrame");
                Method show = browserClass.getMethod("showDocument", String.class);
                Object browser = browserClass.newInstance();
                show.invoke(browser, link);
            }
            catch (Exception ex)
            {
                T.raceError("SAP Browser could not be started. ", ex);
            }
        }
    }

    private static boolean isSAPLink(String urlString)
    {
        boolean ret = false;
        String GUI_PREFIX = "gui";
        String SAPHTML = "saphtml";
        String SAPHTMLP = "saphtmlp";
        String SAPR3 = "sapr3";

        String SAPHTML_NAMESPACE = SAPHTML + "://";
        String SAPHTMLP_NAMESPACE = SAPHTMLP + "://";
        String SAPR3_NAMESPACE = SAPR3 + "://";

        if (urlString.startsWith(SAPHTML_NAMESPACE) || urlString.startsWith(SAPHTMLP_NAMESPACE)
            || urlString.startsWith(SAPR3_NAMESPACE)
            || urlString.startsWith(GUI_PREFIX + SAPHTML_NAMESPACE) 
            || urlString.startsWith(GUI_PREFIX + SAPHTMLP_NAMESPACE)
            || urlString.startsWith(GUI_PREFIX + SAPR3_NAMESPACE))
        {
            ret = true;
        }
        return ret;
    }

    public static String repairFileUrl(final String url)
    {
        // The action runs through doAsPrivileged with a null context, so checks inside it are
        // judged with this subject's principals rather than limited by the callers' protection
        // domains.
        Subject subject = GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore);
        return Subject.doAsPrivileged(subject, new PrivilegedAction<String>() {
            @Override
            public String run()
            {
                // Check for invalid file url. E.g. backslashes have to be replaced
                // by slashes, otherwise the URL won't result in correct path:
                String result;
                if (url.toLowerCase().startsWith("file://"))
                {
                    boolean legalUrl = true;
                    final String path;
                    path = url.substring(7);
                    String resultStr = path.replace(File.separatorChar, '/');
                    // Sometimes backslashes are used, even on non-windows systems...
                    resultStr = resultStr.replace('\\', '/');
                    if (!resultStr.equals(path))
                    {
                        legalUrl = false;
                    }
                    // Maybe multiple slashes lead to an empty root-dir whose name is 'null'
                    resultStr = resultStr.replaceAll("^\\/+", "/");
                    // Warn about access on root file system
                    File f = new File(resultStr);
                    // Only a file directly under a root triggers the warning, e.g. "/a.txt" under
                    // the Unix root "/"; the new Exception passed along records the current call
                    // stack, and processing continues.
                    File p = f.getParentFile();
                    for (File r : File.listRoots())
                    {
                        if (r.equals(p))
                        {
                            T.raceWarning("Attempted file access on root file system: " + f + 
                                "\nThe intended directory seems to be missing here.", new Exception());
                        }
                    }
                    // URI.toString() keeps non-US-ASCII characters unchanged (this is ok)
                    // which might make this URL later unusable again --> Add translation
                    // from those non-US-ASCII to some percent-encoding:
                    URI u = f.toURI();

                    // File.toURI makes the path absolute (a relative one resolves against the
                    // working directory) and yields a single-slash form such as "file:/tmp/a%20b";
                    // toASCIIString also percent-encodes non-ASCII characters.
                    result = u.toASCIIString();
                    if (!legalUrl) {
                        T.raceWarning("Illegal file URL: " + url + ", trying to repair, result: " + result);
                    }
                } 
                else
                {
                    // Non-file URLs come back untouched.
                    result = url;
                }
                return result;
            }
        }, null);
    }

    /**
     * Same normalization as repairFileUrl, but yields the File instead of a URI string, and null
     * rather than the input for a non-file URL; the File is not made absolute and keeps the
     * slash-normalized path.
     */
    public static File repairFileUrl2(final String url)
    {
        Subject subject = GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore);
        return Subject.doAsPrivileged(subject,
                new PrivilegedAction<File>() {
                    @Override
                    public File run() {
                        // Check for invalid file url. E.g. backslashes have to
                        // be replaced by slashes, otherwise the URL won't
                        // result in correct path:
                        if (url.toLowerCase().startsWith("file://")) {
                            boolean legalUrl = true;
                            final String path;
                            path = url.substring(7);
                            String resultStr = path.replace(File.separatorChar,
                                    '/');
                            // Sometimes backslashes are used, even on
                            // non-windows systems...
                            resultStr = resultStr.replace('\\', '/');
                            if (!resultStr.equals(path)) {
                                legalUrl = false;
                            }
                            // Maybe multiple slashes lead to an empty root-dir
                            // whose name is 'null'
                            resultStr = resultStr.replaceAll("^\\/+", "/");

                            // Warn about access on root file system
                            File f = new File(resultStr);
                            File p = f.getParentFile();
                            for (File r : File.listRoots()) {
                                if (r.equals(p)) {
                                    T.raceWarning(
                                            "Attempted file access on root file system: "
                                                    + f
                                                    + "\nThe intended directory seems to be missing here.",
                                            new Exception());
                                }
                            }

                            // The warning reports getAbsolutePath, while the returned File keeps
                            // the possibly relative path.
                            if (!legalUrl) {
                                T.raceWarning("Illegal file URL: " + url
                                        + ", trying to repair, result: "
                                        + f.getAbsolutePath());
                            }

                            return f;
                        }
                        return null;
                    }
                }, null);
    }
}
