package com.sap.platin.micro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class VersionTest
{
    @TempDir
    File home;

    @Test
    public void mainPrintsTheVersionForms() throws Exception
    {
        StartProcess p = StartProcess.run(home, "com.sap.platin.micro.Version");
        assertEquals(0, p.exitCode, p.err);
        assertTrue(p.out.contains("Numeric Version         : A075000041500"), p.out);
        assertTrue(p.out.contains("Full Product Name       : SAP GUI for Java 7.50 rev 15"), p.out);
        assertEquals("7.50rev15", StartProcess.run(home, "com.sap.platin.micro.Version", "ShortVersion").out.trim());
        assertEquals("075000041500", StartProcess.run(home, "com.sap.platin.micro.Version", "VersionNumber").out.trim());
    }

    @Test
    public void parsesStringAndNumericForms()
    {
        Version v = Version.valueOf("SAPGUI 7.50rev15");
        assertEquals(Version.VT_SAPGUI, v.getProductType());
        assertEquals("A075000041500", v.getFullNumericVersionString());
        assertEquals(v, Version.valueOf("A075000041500"));
        assertTrue(Version.valueOf("7.50rev16").compareTo(v) > 0);
        assertEquals("SAP WDP", Version.getShortName(Version.VT_SAPWDP));
    }
}
