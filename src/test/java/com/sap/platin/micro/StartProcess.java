/*
 * Runs a main class in a child Java VM and returns its exit status and full stdout and stderr as
 * strings. The three public entry points differ only in class path and in whether VMs started by
 * the child inherit the home settings. All of them go through start. Each run reuses home,
 * overwriting stdout.txt and stderr.txt there, so runs for one home must not overlap.
 */
package com.sap.platin.micro;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a main class of the program in a new headless Java VM with the test class path, a given
 * user home (also as HOME), the system repository in that home and a module path that holds
 * javafx.properties.
 */
public final class StartProcess
{
    /**
     * Exit status of the child, taken after it ended or was killed.
     */
    public final int exitCode;
    public final String out;
    public final String err;

    private StartProcess(int exitCode, String out, String err)
    {
        this.exitCode = exitCode;
        this.out = out;
        this.err = err;
    }

    public static StartProcess run(File home, String mainClass, String... args) throws IOException, InterruptedException
    {
        return runWith(home, System.getProperty("java.class.path"), mainClass, args);
    }

    public static StartProcess runWith(File home, String classPath, String mainClass, String... args) throws IOException, InterruptedException
    {
        return start(home, false, classPath, mainClass, args);
    }

    /**
     * Like runWith; the VMs that the program starts get the same user home and system repository
     * (through JAVA_TOOL_OPTIONS).
     */
    public static StartProcess runStarting(File home, String classPath, String mainClass, String... args) throws IOException, InterruptedException
    {
        return start(home, true, classPath, mainClass, args);
    }

    private static StartProcess start(File home, boolean forStartedVms, String classPath, String mainClass, String... args) throws IOException, InterruptedException
    {
        File jfx = new File(home, "javafx");
        // mkdirs is true only when the folder is new, so javafx.properties is copied once per
        // home.
        if (jfx.mkdirs())
        {
            try (InputStream in = ClassLoader.getSystemResourceAsStream("javafx.properties"))
            {
                Files.copy(in, new File(jfx, "javafx.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // platin.properties.path points at home/sys, where tests place sapgui.registry.
        List<String> cmd = new ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "--module-path", jfx.getPath(), "-Djava.awt.headless=true",
                "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
                "-cp", classPath, mainClass));
        cmd.addAll(Arrays.asList(args));
        // Output goes to files in home rather than pipes, so a child that writes a lot never
        // blocks on a full pipe.
        File outFile = new File(home, "stdout.txt");
        File errFile = new File(home, "stderr.txt");
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectOutput(outFile).redirectError(errFile);
        pb.environment().put("HOME", home.getPath());
        // Removing these keeps the runner's own XDG values away from the child.
        pb.environment().remove("XDG_DATA_HOME");
        pb.environment().remove("XDG_CONFIG_HOME");
        if (forStartedVms)
            pb.environment().put("JAVA_TOOL_OPTIONS", "-Duser.home=" + home + " -Dplatin.properties.path=" + new File(home, "sys"));
        Process p = pb.start();
        // After 120 seconds the child is killed and awaited, so exitValue below never throws for a
        // still-running process.
        if (!p.waitFor(120, TimeUnit.SECONDS))
            p.destroyForcibly().waitFor();
        return new StartProcess(p.exitValue(), new String(Files.readAllBytes(outFile.toPath())),
                new String(Files.readAllBytes(errFile.toPath())));
    }
}
