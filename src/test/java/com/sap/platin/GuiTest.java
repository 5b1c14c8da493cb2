/*
 * Starts com.sap.platin.Gui as a separate process through StartProcess and checks how it handles
 * command-line options. It checks the help text on standard output, an error plus usage on
 * standard error for an unknown option, and the trace file that trace options write.
 */
package com.sap.platin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.micro.StartProcess;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GuiTest
{
    /**
     * JUnit makes a fresh temporary directory for each test; it is passed as the first argument of
     * every run.
     */
    @TempDir
    File home;

    @Test
    public void helpPrintsTheUsageOfTheOptions() throws Exception
    {
        StartProcess p = StartProcess.run(home, "com.sap.platin.Gui", "-help");
        assertTrue(p.out.startsWith("Usage: com.sap.platin.Gui"), p.out);
        // The option text is matched exactly, padding included, so a change to the usage layout
        // breaks this line.
        assertTrue(p.out.contains("-t          <traceKeys> activates all trace keys"), p.out);
        assertFalse(p.err.contains("Illegal option"), p.err);
    }

    @Test
    public void wrongOptionPrintsErrorAndUsage() throws Exception
    {
        StartProcess p = StartProcess.run(home, "com.sap.platin.Gui", "-x");
        assertTrue(p.err.startsWith("Illegal option -x."), p.err);
        assertTrue(p.err.contains("Usage: com.sap.platin.Gui"), p.err);
        // For an unknown option all output goes to standard error.
        assertTrue(p.out.isEmpty(), p.out);
    }

    @Test
    public void traceOptionsWriteTheTraceFileAndTheMicrokernelStartsTheLogon() throws Exception
    {
        File trace = new File(home, "gui.trc");
        // -t names the trace keys TRC and JPLATIN and -l gives the trace file; the file is read
        // after run returns, so it has to be written by then.
        StartProcess.run(home, "com.sap.platin.Gui", "-b", "-t", "TRC,JPLATIN", "-l", trace.getPath());
        String text = new String(Files.readAllBytes(trace.toPath()));
        assertTrue(text.contains("TRC: Active trace keys:"), text);
        assertTrue(text.contains("Open trace files:"), text);
        assertTrue(text.contains("JPLATIN: Microkernel.loadStartClass()"), text);
    }
}
