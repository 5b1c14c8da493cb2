package com.sap.platin.base.macosx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.micro.StartProcess;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The macOS user defaults tool off macOS: the defaults command is not called and each value
 * reads as absent.
 */
class UserDefaultsTest {

  @TempDir
  File home;

  @Test
  void offMacOsEveryValueIsAbsent() throws Exception {
    StartProcess p = StartProcess.run(home, UserDefaults.class.getName());
    assertEquals(0, p.exitCode, p.err);
    assertTrue(p.out.contains("UserDefaults readValue returned JDKPATH = <null>"), p.out);
    assertTrue(p.out.contains("UserDefaults writeValue returned :  <null>"), p.out);
    assertTrue(p.out.endsWith("-----------------\nnull\n-----------------\n"), p.out);
  }
}
