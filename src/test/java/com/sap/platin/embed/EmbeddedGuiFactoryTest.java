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
    private static final String kFactory = "com.sap.platin.embed.EmbeddedGuiFactory";

    @TempDir
    File home;

    @Test
    public void checkWithoutRepositoriesExitsWithOne() throws Exception
    {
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
        Files.write(new File(home, "jar/GuiStartS.jar").toPath(), new byte[0]);
        String os = com.sap.platin.micro.SystemInfo.getOperatingSystemName();
        Files.write(new File(sys, "sapgui.registry").toPath(),
                ("A075000041500:default:" + os + ":Path:" + home + "\n").getBytes());
        StartProcess p = StartProcess.run(home, kFactory);
        assertEquals(0, p.exitCode, p.out + p.err);
        assertTrue(p.out.contains("* SAP GUI 7.50 rev 15, 075000041500, " + home), p.out);
    }
}
