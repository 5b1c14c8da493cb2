package com.sap.platin.base.security;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.base.config.GuiConfiguration;

import java.io.File;
import java.io.FilePermission;
import java.util.Collections;

import javax.security.auth.Subject;

import org.junit.jupiter.api.Test;

class SAPGUIPolicyTest {

  private static Subject session(String system) {
    GuiSessionPrincipal p = new GuiSessionPrincipal(null, new GuiSessionPrincipalData(system, "SE38", "PROG", "test request"));
    return new Subject(true, Collections.singleton(p), Collections.emptySet(), Collections.emptySet());
  }

  @Test
  void backEndFileRequestIsDecidedByTheTrustLevelOfItsSystem() {
    SAPGUIPolicy.installPolicy();
    GuiConfiguration.assignTrustLevel("TST1", TrustLevel.valueOf("Level1"));
    GuiConfiguration.assignTrustLevel("TST5", TrustLevel.valueOf("Level5"));
    FilePermission write = new FilePermission(new File(System.getProperty("java.io.tmpdir"), "request.txt").getPath(), "write");

    PolicyUtilities.checkPermission(this, session("TST5"), write);

    SecurityException e = assertThrows(SecurityException.class,
      () -> PolicyUtilities.checkPermission(this, session("TST1"), write));
    assertTrue(e.getMessage().contains("request.txt"), e.getMessage());
    assertNotNull(SAPGUIPolicy.getLastAuditLogEntry());
    assertTrue(SAPGUIPolicy.getLastAuditLogEntry().formatEntry().contains("TL: Level1"),
      SAPGUIPolicy.getLastAuditLogEntry().formatEntry());
  }
}
