/*
 * Runs the landscape converter and its admin tool as separate processes on a temporary home,
 * feeding them small landscape and port files written by the tests. The export test converts a
 * landscape into connection files, imports those files again and checks the result with the
 * converter's check command. The admin tests cover the version command, exporting message-server
 * HTTP ports to a properties file, and refusing to write a landscape when the port file is
 * missing.
 */
package com.sap.platin.base.logon.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.micro.StartProcess;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The landscape converter's command line: a landscape exported to the old connection files and
 * imported again keeps its entries and folders.
 */
class LandscapeConverterTest {

  /**
   * The field is not static, so each test gets its own folder and two tests can both write ms.xml.
   */
  @TempDir
  File home;

  @Test
  void exportedConnectionsAreImportedAgain() throws Exception {
    File land = new File(home, "land.xml");
    // The item at workspace level refers to ALPHA and the one in Folder A refers to BETA, each
    // through a serviceid equal to the service's uuid.
    Files.write(land.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Landscape version=\"1\"><Workspaces>"
        + "<Workspace name=\"Local\" uuid=\"4b5ee5f6-3474-4e58-a720-1ea05a2bc2e4\">"
        + "<Item uuid=\"eda3d19f-d742-41f2-aa84-90e9e9942c9e\" serviceid=\"9a0b3c5e-1f49-4c8e-b0a4-3c1e2e4f5a61\"/>"
        + "<Node name=\"Folder A\" uuid=\"b750fb06-68d3-4722-9577-8c3f25d501f5\">"
        + "<Item uuid=\"c322d4ae-6188-494f-8498-313dbec06396\" serviceid=\"0c2d4e6f-8a1b-4c3d-9e5f-7a9b1c3d5e7f\"/></Node>"
        + "</Workspace></Workspaces><Services>"
        + "<Service uuid=\"9a0b3c5e-1f49-4c8e-b0a4-3c1e2e4f5a61\" type=\"SAPGUI\" name=\"ALPHA\" systemid=\"ALP\" server=\"127.0.0.1:3200\" mode=\"1\"/>"
        + "<Service uuid=\"0c2d4e6f-8a1b-4c3d-9e5f-7a9b1c3d5e7f\" type=\"SAPGUI\" name=\"BETA\" systemid=\"BET\" server=\"127.0.0.1:3201\" mode=\"1\"/>"
        + "</Services><Messageservers/><Routers/></Landscape>").getBytes("UTF-8"));
    File con = new File(home, "connections");
    File tree = new File(home, "connectionTree.xml");
    File back = new File(home, "back.xml");

    run("exportCon", land.getPath(), con.getPath(), tree.getPath());
    String conText = new String(Files.readAllBytes(con.toPath()), "UTF-8");
    assertTrue(conText.contains("ALPHA:conn=/H/127.0.0.1/S/3200&systemName=ALP"), conText);

    run("import", con.getPath(), tree.getPath(), back.getPath());
    // Runs of whitespace are collapsed into single spaces so the patterns below match however the
    // file is indented; the Node pattern then needs exactly one Item inside Folder A.
    String backText = new String(Files.readAllBytes(back.toPath()), "UTF-8").replaceAll("\\s+", " ");
    assertTrue(backText.matches(".*<Service [^>]*name=\"BETA\" [^>]*server=\"/H/127.0.0.1/S/3201\".*"), backText);
    assertTrue(backText.matches(".*<Node [^>]*name=\"Folder A\"[^>]*> <Item [^>]*/> </Node>.*"), backText);

    // The reimported file must also pass the converter's own check; the output is lowercased
    // before the search.
    StartProcess check = run("check", back.getPath());
    assertTrue(check.out.toLowerCase().contains("check ok"), check.out + check.err);
  }

  @Test
  void adminVersionCommandNeedsNoFurtherArguments() throws Exception {
    StartProcess p = StartProcess.run(home, LandscapeConverterAdmin.class.getName(), "version");
    // The version command runs with no file arguments and must print nothing to standard error.
    assertTrue(p.out.startsWith("Version: ") && p.err.isEmpty(), p.out + p.err);
  }

  @Test
  void adminExportLeavesOutMessageServersWithoutHttpPort() throws Exception {
    File land = new File(home, "ms.xml");
    // ALP has an HTTP port of 8100 and BET has none, so only ALP's uuid may appear in the exported
    // file.
    Files.write(land.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Landscape version=\"1\"><Workspaces/><Services/>"
        + "<Messageservers><Messageserver uuid=\"3f1a2b3c-4d5e-4f60-8172-a3b4c5d6e7f8\" name=\"ALP\" host=\"127.0.0.1\" port=\"3600\" http_port=\"8100\"/>"
        + "<Messageserver uuid=\"5a6b7c8d-9e0f-4a1b-8c2d-3e4f5a6b7c8d\" name=\"BET\" host=\"127.0.0.1\" port=\"3601\"/></Messageservers>"
        + "<Routers/></Landscape>").getBytes("UTF-8"));
    File ports = new File(home, "ports.properties");
    StartProcess p = StartProcess.run(home, LandscapeConverterAdmin.class.getName(), "httpupdate", "-export", land.getPath(), ports.getPath());
    // If no port file was written, the text is empty and the assertion fails with a message
    // instead of throwing a read error.
    String text = ports.exists() ? new String(Files.readAllBytes(ports.toPath()), "UTF-8") : "";
    assertTrue(text.contains("3f1a2b3c-4d5e-4f60-8172-a3b4c5d6e7f8=8100") && !text.contains("5a6b7c8d"), text + p.err);
  }

  @Test
  void adminWritesNoLandscapeWhenThePortFileIsMissing() throws Exception {
    File land = new File(home, "ms.xml");
    Files.write(land.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Landscape version=\"1\"><Workspaces/><Services/>"
        + "<Messageservers/><Routers/></Landscape>").getBytes("UTF-8"));
    File out = new File(home, "out.xml");
    // The -prop file is never created, so the tool must leave out.xml unwritten and report the
    // problem on standard error.
    StartProcess p = StartProcess.run(home, LandscapeConverterAdmin.class.getName(), "httpupdate", "-prop",
        new File(home, "missing.properties").getPath(), land.getPath(), out.getPath());
    assertTrue(!out.exists() && !p.err.isEmpty(), p.out + p.err);
  }

  /**
   * Runs the converter's main class with the temporary folder as its home.
   */
  private StartProcess run(String... args) throws Exception {
    return StartProcess.run(home, LandscapeConverter.class.getName(), args);
  }
}
