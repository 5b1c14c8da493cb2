/*
 * Parses the command line and then either prints usage or starts the application. When parsing
 * succeeds and help was not requested, it first sets up tracing from the trace-key and log-file
 * options, so that any later failure can be traced. It then optionally queues the splash window,
 * and loads the microkernel class by name and invokes its startApplication with the untouched
 * arguments. If the kernel cannot be started, the failure is traced. Splash disposal is queued
 * afterwards.
 */
package com.sap.platin;

import com.sap.platin.base.splash.SplashWindow;
import com.sap.platin.micro.DResult;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.GuiArgumentValue;
import com.sap.platin.micro.GuiOptions;
import com.sap.platin.trace.T;

import java.awt.EventQueue;
import java.io.File;

public class Gui
{
    public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_base/com/sap/platin/Gui.java#6 $";

    public static void main(String[] argv)
    {
        int prc = 0;
        StringBuilder msg = new StringBuilder(1024);

        // A negative return marks a parse error: the message built in msg and that code select the
        // usage text printed to stderr.
        if ((prc = GuiOptions.parse(msg, argv)) >= 0)
        {
            if (GuiOptions.HELP.isValueSet() == false)
            {
                @SuppressWarnings("unchecked")
                GuiArgumentValue<String> traceKeys =
                        (GuiArgumentValue<String>)GuiOptions.TRACE.getValue();
                @SuppressWarnings("unchecked")
                GuiArgumentValue<File> traceFile =
                        (GuiArgumentValue<File>)GuiOptions.LOGFILE.getValue();

                // Options that were not given pass null rather than a value.
                T.raceToFile(traceFile != null ? traceFile.getValue() : null);
                // The second argument is the set of characters used to delimit the trace keys.
                T.raceSetup((traceKeys != null ? traceKeys.getValue() : null), ",;:\n\r\t ");

                if (GuiOptions.NOSPLASH.isValueSet() == false)
                {
                    // show the splash screen on the event dispatch thread
                    EventQueue.invokeLater(() -> SplashWindow.splash());
                }
                DResult rc = new DResult();
                // Looking the class up by name through Gui's own loader keeps Gui free of any
                // compile-time reference to the microkernel.
                Class<?> microkernelClass = Dynamic.createClass("com.sap.platin.micro.Microkernel", //$NON-NLS-1$
                        Gui.class.getClassLoader());
                // Failures are recorded in rc instead of being thrown, so they must be checked
                // right after this call.
                Dynamic.callMethod(rc, microkernelClass, "startApplication", //$NON-NLS-1$
                        new Class[]{String[].class}, new Object[]{argv});
                if (rc.isFailure())
                {
                    Exception e = rc.get();
                    T.raceError("Gui: Start of the SAPGUI for the Java Environment failed. Exception occured" + //$NON-NLS-1$
                            e.getMessage(), e);
                }
                // This runs whether or not the start failed, so the splash never outlives a failed
                // start.
                if (GuiOptions.NOSPLASH.isValueSet() == false)
                    SplashWindow.disposeSplash();
            }
            else
                System.out.println(GuiOptions.getUsage(0, null));
        }
        else
            System.err.println(GuiOptions.getUsage(prc, msg));
    }
}
