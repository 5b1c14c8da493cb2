package com.sap.platin.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.micro.StartProcess;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A URL is opened with the browser command that the settings name.
 */
class GuiDesktopModelTest {

  @TempDir
  File home;

  @Test
  void urlIsOpenedWithTheBrowserOfTheSettings() throws Exception {
    File opener = new File(home, "opener.sh");
    File opened = new File(home, "opened.txt");
    Files.write(opener.toPath(), ("#!/bin/sh\necho \"$@\" > " + opened.getPath() + "\n").getBytes("UTF-8"));
    opener.setExecutable(true);
    File settings = new File(home, ".SAPGUI/settings");
    settings.getParentFile().mkdirs();
    Files.write(settings.toPath(), ("@Browser = \"" + opener.getPath() + "\"\n").getBytes("UTF-8"));

    StartProcess p = StartProcess.run(home, GuiDesktopModelTest.class.getName(), "http://127.0.0.1/doc?a=1");
    assertEquals(0, p.exitCode, p.err);
    assertEquals("http://127.0.0.1/doc?a=1\n", new String(Files.readAllBytes(opened.toPath()), "UTF-8"));
  }

  /** Runs in the new VM: opens the URL with the browser command and waits for it. */
  public static void main(String[] args) throws Exception {
    GuiDesktopModel.openCommand("Browser", args, true);
  }
}
