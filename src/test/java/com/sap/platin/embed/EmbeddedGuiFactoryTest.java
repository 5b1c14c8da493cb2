package com.sap.platin.embed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.micro.StartProcess;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class EmbeddedGuiFactoryTest
{
    /**
     * Name of the main class each check test starts in its own VM.
     */
    private static final String kFactory = "com.sap.platin.embed.EmbeddedGuiFactory";

    @TempDir
    File home;

    @Test
    public void checkWithoutRepositoriesExitsWithOne() throws Exception
    {
        // The home has no sys/sapgui.registry here, so the check reports no repositories and exits
        // with 1.
        StartProcess p = StartProcess.run(home, kFactory);
        assertEquals(1, p.exitCode, p.err);
        assertTrue(p.out.contains("There are no repository files available."), p.out);
    }

    @Test
    public void checkFindsTheRegisteredDefaultInstallation() throws Exception
    {
        File sys = new File(home, "sys");
        sys.mkdirs();
        new File(home, "jar").mkdirs();
        // An empty GuiStartS.jar under jar/ is all the installation folder holds; the registry
        // line points at home.
        Files.write(new File(home, "jar/GuiStartS.jar").toPath(), new byte[0]);
        String os = com.sap.platin.micro.SystemInfo.getOperatingSystemName();
        // Registry fields are colon separated: full numeric version, the default mark, operating
        // system name, the word Path, and the folder. The expected output shows this version as
        // 7.50 rev 15, as Version parses it.
        Files.write(new File(sys, "sapgui.registry").toPath(),
                ("A075000041500:default:" + os + ":Path:" + home + "\n").getBytes());
        StartProcess p = StartProcess.run(home, kFactory);
        assertEquals(0, p.exitCode, p.out + p.err);
        assertTrue(p.out.contains(" 7.50 rev 15, 075000041500, " + home), p.out);
    }

    @Test
    public void checkReadsARegistryWithAnEntryWithoutPath() throws Exception
    {
        File sys = new File(home, "sys");
        sys.mkdirs();
        new File(home, "jar").mkdirs();
        Files.write(new File(home, "jar/GuiStartS.jar").toPath(), new byte[0]);
        String os = com.sap.platin.micro.SystemInfo.getOperatingSystemName();
        // The first entry has an empty default field and an empty path; the test only requires
        // that the following default entry is still listed.
        Files.write(new File(sys, "sapgui.registry").toPath(),
                ("A075000041400::" + os + ":Path:\n"
                 + "A075000041500:default:" + os + ":Path:" + home + "\n").getBytes());
        StartProcess p = StartProcess.run(home, kFactory);
        assertTrue(p.out.contains(" 7.50 rev 15, 075000041500, " + home), p.out + p.err);
    }

    @Test
    public void embeddedConnectionSendsAnOkCodeToItsSession() throws Exception
    {
        com.sun.net.httpserver.HttpServer backend = new backend.BackendStandIn().start(0);
        try
        {
            String conn = "conn=http://127.0.0.1:" + backend.getAddress().getPort() + "/sap/gui&prot=R3http&enc=R3xml";
            // The gui folder becomes args[0] of main, the installation that
            // createEmbeddedApplication is given.
            new File(home, "gui/jar").mkdirs();
            Files.write(new File(home, "gui/jar/GuiStartS.jar").toPath(), new byte[0]);
            com.sap.platin.base.logon.PadProcess p = com.sap.platin.base.logon.PadProcess.runMain(home,
                    EmbeddedGuiFactoryTest.class.getName(), new File(home, "gui").getPath(), conn);
            assertEquals("next screen shows: Function SAVE chosen, sessions: 2, session 1 heard of: true", p.result(), p.out + p.err);
        }
        finally
        {
            backend.stop(0);
        }
    }

    /**
     * Runs in the new VM: an embedded application in a host window opens the connection, sends
     * the OK code SAVE, whose screen shows in the host window as it is (not resized), then the
     * OK code /o, which opens a second session; the host hears of both sessions.
     */
    public static void main(String[] args) throws Exception
    {
        // Stays 1 unless every step completes, so any throwable ends the VM with a failing code.
        int code = 1;
        try
        {
            // the user has classified the stand-in's system before (a new system makes its first screen ask for a trust level)
            com.sap.platin.base.config.GuiConfiguration.assignTrustLevel("SIN", com.sap.platin.base.security.TrustLevel.getDefaultLevel());
            StringBuilder msg = new StringBuilder();
            // msg collects the factory's error text, which becomes the exception message when no
            // application is created.
            EmbeddedApplication app = EmbeddedGuiFactory.createEmbeddedApplication(msg, new File(args[0]), new String[0], false);
            if (app == null)
                throw new IllegalStateException(msg.toString());
            javax.swing.JFrame[] host = new javax.swing.JFrame[1];
            // The host frame is built and shown on the event thread; invokeAndWait ensures it
            // exists before its root pane is handed to the connection.
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                host[0] = new javax.swing.JFrame("host");
                host[0].setSize(600, 400);
                host[0].setVisible(true);
            });
            EmbeddedConnection c = app.createEmbeddedConnection(msg, host[0].getRootPane());
            // A copy-on-write list, because the listener may add entries on another thread while
            // this thread scans and sublists the list.
            java.util.List<String> changes = new java.util.concurrent.CopyOnWriteArrayList<String>();
            c.addPropertyChangeListener(e -> changes.add(e.getPropertyName() + " " + e.getNewValue()));
            c.open(args[1]);
            // Polls at most 300 times at 100 ms, about 30 seconds, for session 0 to start loading
            // its first screen.
            for (int i = 0; i < 300 && !changes.contains("documentLoading 0"); i++)
                Thread.sleep(100);
            // Only events after this index count for SAVE, so an earlier documentLoaded 0 from the
            // first screen cannot end the wait at once.
            int before = changes.size();
            c.sendOKCode(0, "SAVE");
            for (int i = 0; i < 300 && !changes.subList(before, changes.size()).contains("documentLoaded 0"); i++)
                Thread.sleep(100);
            String[] shown = new String[1];
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                javax.swing.JLabel text = com.sap.platin.base.logon.PadProcess.component(host[0].getRootPane(),
                        com.sap.platin.r3.control.sapawt.SAPStatusBar.StatusTextLabel.class);
                // A label that is missing or has an empty visible rectangle counts as nothing
                // shown.
                shown[0] = (text == null || text.getVisibleRect().isEmpty()) ? "nothing" : text.getText();
            });
            c.sendOKCode(0, "/o");
            for (int i = 0; i < 300 && !changes.contains("documentLoading 1"); i++)
                Thread.sleep(100);
            // This line is what the test compares; the two-session check reuses the
            // documentLoading 1 event awaited just before.
            System.out.println("next screen shows: " + shown[0] + ", sessions: " + c.getSessionCount() + ", session 1 heard of: " + changes.contains("documentLoading 1"));
            code = 0;
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        System.out.flush();
        // halt skips shutdown hooks, so output is flushed first; the code becomes the exit status
        // the test sees.
        Runtime.getRuntime().halt(code);
    }
}
