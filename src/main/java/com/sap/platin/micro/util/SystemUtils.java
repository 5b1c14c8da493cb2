package com.sap.platin.micro.util;

import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;

import java.io.File;
import java.security.PrivilegedAction;
import java.util.StringTokenizer;

import javax.security.auth.Subject;

/**
 * This is a static class for different useful functions.
 */
public class SystemUtils {
    
    // private subject that every privileged section is done with
    private static final Subject mSAPGUICore = GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore);

    /**
     * Locate a certain executable on the hard disk.
     *
     * Uses PATH to find out.
     *
     * This is a privileged operation.
     *
     * @param command The command to find.
     * @return An java.io.File instance to the command if found, else null
     */
    public static File locateCommand(final String command) {
        // A null context means the caller's permissions do not limit this section; only those
        // granted to the mSAPGUICore subject apply.
        return
            Subject.doAsPrivileged(mSAPGUICore, new PrivilegedAction<File>() {
                @Override
                public File run() {
                    File retVal = null;
                    // try to first assume we got a full path
                    
                    // handle null string
                    if (command != null) {
                        // A relative command resolves against the working directory, and exists()
                        // is also true for directories or non-executable files.
                        File file = new File(command);
                        if (file.exists()) {
                            retVal = file;
                        }
                        else {
                            // no separator in the command, search the PATH directories instead
                            if (command.indexOf(File.separatorChar)<0) {
                                String path = System.getenv("PATH");
                                // PATH is not set
                                if (path==null) {
                                    path = "";
                                }
                                // StringTokenizer skips empty entries, so "::" or a trailing
                                // separator never searches the current directory, and an empty
                                // PATH yields null.
                                StringTokenizer dirs = new StringTokenizer(path, File.pathSeparator);
                                while(dirs.hasMoreElements()) {
                                    File cmd = new File(dirs.nextToken(), command);
                                    if (cmd.exists()) {
                                        retVal = cmd;
                                        // The first match wins, so PATH order decides between
                                        // duplicates.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (T.race("DESKTOP")) {
                        T.race("DESKTOP", "SystemUtils.locateCommand(): Resolve \"" + command + "\" -> \"" + retVal + "\"");
                    }
                    return retVal;
                }
            }, null);
    }

}
