/*
 * Runs the Microkernel main class in new VMs through StartProcess, one command per test: version,
 * getopts, convert, a bad install option, and a full install-run-uninstall cycle. The cycle
 * installs the build's package into a folder under the temporary home and checks files and the
 * registry line. It then lists installations, starts the installed jar with a script that waits
 * for the logon pad, and uninstalls from that jar. The steps depend on each other in this order,
 * since each uses what the previous one left in home.
 */
package com.sap.platin.micro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MicrokernelTest
{
    private static final String kMicrokernel = "com.sap.platin.micro.Microkernel";

    @TempDir
    File home;

    @Test
    public void versionPrintsTheVersionOfTheBuild() throws Exception
    {
        // Compares the printed numeric version with the one compiled into the test's Version
        // class.
        StartProcess p = StartProcess.run(home, kMicrokernel, "version");
        assertEquals(0, p.exitCode, p.err);
        assertTrue(p.out.contains("Numeric Version      : " + Version.CURRENT.getFullNumericVersionString()), p.out);
        assertTrue(p.out.contains("Build Info           : "), p.out);
    }

    @Test
    public void getoptsPrintsTheModulePathOptions() throws Exception
    {
        StartProcess p = StartProcess.run(home, kMicrokernel, "getopts");
        assertEquals(0, p.exitCode, p.err);
        // StartProcess always creates home/javafx and passes it as the module path, which getopts
        // echoes first.
        assertTrue(p.out.startsWith("--module-path=" + new File(home, "javafx")), p.out);
        assertTrue(p.out.contains("--add-modules=ALL-MODULE-PATH"), p.out);
    }

    @Test
    public void convertStartsTheLandscapeConverter() throws Exception
    {
        StartProcess p = StartProcess.run(home, kMicrokernel, "convert");
        assertEquals(0, p.exitCode, p.err);
        assertTrue(p.out.contains("LandscapeConverter [-sdvoc]"), p.out + p.err);
    }

    @Test
    public void wrongInstallOptionAborts() throws Exception
    {
        StartProcess p = StartProcess.run(home, kMicrokernel, "install", "--bogus");
        // A bad option gives exit status 255 and a message starting with the option on stderr.
        assertEquals(255, p.exitCode);
        assertTrue(p.err.startsWith("Illegal option --bogus."), p.err);
    }

    /**
     * The build's installation package is installed into a folder, listed, run (the logon pad opens
     * from the installation's jars) and removed.
     */
    @Test
    public void installRunAndUninstallThePackageOfTheBuild() throws Exception
    {
        // The package folder lies next to the location Microkernel was loaded from, in that
        // location's parent.
        File pkg = new File(Paths.get(Microkernel.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toFile().getParentFile(), "package");
        File dir = new File(home, "clients");
        File registry = new File(home, "sys/sapgui.registry");
        File product = new File(dir, Version.CURRENT.getProductDirName());
        File jar = new File(product, "jar/GuiStartS.jar");

        // The package's own GuiStartS.jar is the class path here, so the installer runs from the
        // package rather than the test classes.
        StartProcess p = StartProcess.runWith(home, new File(pkg, "GuiStartS.jar").getPath(), kMicrokernel, "install", "--nogui",
                "-d", dir.getPath(), "-o", new File(pkg, "javafx").getPath());
        assertEquals(0, p.exitCode, p.out + p.err);
        assertTrue(new File(product, "jar/lib/rhino-1.7.14.jar").isFile(), "library of externalPackages.jnlp");
        assertTrue(new File(product, "bin/guilogon").canExecute(), "launcher of the local-start archive");
        assertTrue(new File(product, "landscape.xml.template").isFile(), "template of templates.jar");
        // The registry line the install must write: full numeric version, default, operating
        // system, Path, and the canonical product folder.
        String line = Version.CURRENT.getFullNumericVersionString() + ":default:"
                + SystemInfo.getOperatingSystemName() + ":Path:" + product.getCanonicalPath();
        assertTrue(Files.readAllLines(registry.toPath()).contains(line), registry.toString());

        p = StartProcess.run(home, kMicrokernel, "installations");
        // The listing marks an installation with an asterisk before its long product name.
        assertTrue(p.out.contains("* " + Version.CURRENT.getLongProductName() + ", "), p.out);

        File script = new File(home, "pad.js");
        // The script polls up to 600 times at 100 ms, about a minute, for a showing logon pad. It
        // prints the jar folder and exits with 0 when one appears, and with 3 otherwise.
        Files.write(script.toPath(), ("new java.lang.Thread(function () {\n"
                + "  for (var i = 0; i < 600; i++) {\n"
                + "    var pad = Packages.com.sap.platin.base.logon.GuiLogonManager.get().getLogonFrameInstance();\n"
                + "    if (pad != null && pad.isShowing()) {\n"
                + "      java.lang.System.out.println('logon pad from ' + Packages.com.sap.platin.micro.Installation.getJarDir());\n"
                + "      java.lang.System.exit(0);\n"
                + "    }\n"
                + "    java.lang.Thread.sleep(100);\n"
                + "  }\n"
                + "  java.lang.System.exit(3);\n"
                + "}).start();\n").getBytes("UTF-8"));
        // runStarting is needed because run may start further VMs, which must see the same home
        // and system repository.
        p = StartProcess.runStarting(home, jar.getPath(), kMicrokernel, "run", "-f", script.getPath());
        assertTrue(p.out.contains("logon pad from " + jar.getParentFile().getCanonicalPath()), p.out + p.err);

        // Uninstall runs from the installed jar; afterwards both the product folder and its
        // registry line must be gone.
        p = StartProcess.runWith(home, jar.getPath(), kMicrokernel, "uninstall");
        assertEquals(0, p.exitCode, p.out + p.err);
        assertFalse(product.exists());
        assertFalse(Files.readAllLines(registry.toPath()).contains(line));
    }
}
