package com.sap.platin.micro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
        assertTrue(p.out.startsWith("--module-path=" + new File(home, "javafx")), p.out);
        assertTrue(p.out.contains("--add-modules=ALL-MODULE-PATH"), p.out);
    }

    @Test
    public void runStartsTheGuiInAVmWithTheModuleOptions() throws Exception
    {
        Path classes = Paths.get(Microkernel.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        File jar = new File(home, "jar/GuiStartS.jar");
        jar.getParentFile().mkdirs();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar)); Stream<Path> files = Files.walk(classes))
        {
            for (Path f : (Iterable<Path>)files.filter(Files::isRegularFile)::iterator)
            {
                String name = classes.relativize(f).toString().replace(File.separatorChar, '/');
                if (name.matches("com/sap/platin/(Gui\\W.*|BuildID.*|micro/.*|trace/.*)"))
                {
                    out.putNextEntry(new JarEntry(name));
                    Files.copy(f, out);
                }
            }
        }
        StartProcess p = StartProcess.runWith(home, jar.getPath(), kMicrokernel, "run", "-help");
        assertEquals(0, p.exitCode, p.err);
        assertTrue(p.out.startsWith("Usage: com.sap.platin.Gui"), p.out + p.err);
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
        assertEquals(255, p.exitCode);
        assertTrue(p.err.startsWith("Illegal option --bogus."), p.err);
    }

    @Test
    public void installRegistersAndUninstallRemovesTheInstallation() throws Exception
    {
        File codebase = createPackage(new File(home, "package"));
        File dir = new File(home, "clients");
        File registry = new File(home, "sys/sapgui.registry");
        File product = new File(dir, Version.CURRENT.getProductDirName());

        StartProcess p = StartProcess.run(home, kMicrokernel, "install", "--nogui", "-d", dir.getPath(),
                "-c", codebase.toURI().toString());
        assertEquals(0, p.exitCode, p.out + p.err);
        assertTrue(new File(product, "jar/GuiStartS.jar").isFile());
        assertTrue(new File(product, "bin/guilogon").isFile(), "native package unpacked");
        assertTrue(new File(product, "install.db").isFile());
        String line = Version.CURRENT.getFullNumericVersionString() + ":default:"
                + SystemInfo.getOperatingSystemName() + ":Path:" + product.getCanonicalPath();
        assertTrue(Files.readAllLines(registry.toPath()).contains(line), registry.toString());

        p = StartProcess.run(home, kMicrokernel, "installations");
        assertTrue(p.out.contains("* " + Version.CURRENT.getLongProductName()), p.out);

        p = StartProcess.run(home, kMicrokernel, "uninstall");
        assertEquals(0, p.exitCode, p.out + p.err);
        assertFalse(product.exists());
        assertFalse(Files.readAllLines(registry.toPath()).contains(line));
    }

    /**
     * Writes the resources of the installation description for this system into a folder: empty
     * jar files, and zip files for the native ones.
     */
    static File createPackage(File dir) throws Exception
    {
        dir.mkdirs();
        for (String name : com.sap.platin.micro.installer.InstallationDescription.get().getJarNames())
            Files.write(new File(dir, name).toPath(), new byte[] { 'x' });
        for (String name : com.sap.platin.micro.installer.InstallationDescription.get().getNativeJarNames())
        {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, name))))
            {
                zip.putNextEntry(new ZipEntry("bin/" + (name.contains("localstart") ? "guilogon" : name + ".txt")));
                zip.write('x');
                zip.closeEntry();
            }
        }
        return dir;
    }
}
