/*
 * Tests the landscape model in memory and through its XML file. Each test builds a landscape from
 * factory-made folders and items that point at services, then checks names, memos, hidden flags
 * and host specs after a save and reload, how a link service sits on top of its target, how
 * entries are reordered, and how a local landscape is merged with a server copy. All tests share
 * one static temporary folder, which stands in for the user's home from the first test to the
 * last; each test therefore uses its own file name in it.
 */
package com.sap.platin.base.logon.landscape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LandscapeTest {

  @TempDir
  static Path home;

  private static String sOldHome;

  @BeforeAll
  static void setUp() {
    sOldHome = System.getProperty("user.home");
    // The home is moved before the factory defaults are set up, so they and every test see the
    // temporary folder as the home.
    System.setProperty("user.home", home.toString());
    LandscapeFactory.setupFactoryDefaults();
  }

  @AfterAll
  static void tearDown() {
    System.setProperty("user.home", sOldHome);
  }

  /**
   * Creates a SAPGUI service, names it and registers it with the landscape; it is not yet in any
   * workspace until an item refers to it.
   */
  private static LandscapeServiceSAPGUI sapgui(Landscape land, String name) {
    LandscapeServiceSAPGUI s = (LandscapeServiceSAPGUI) LandscapeService.createService(LandscapeService.ServiceType.SAPGUI);
    s.setName(name);
    land.add(s);
    return s;
  }

  @Test
  void entriesFoldersAndMemosAreSavedAndShownAgain() {
    File file = home.resolve("landscape.xml").toFile();
    Landscape land = new Landscape();
    land.setLocalConfigFile(file.toURI());
    LandscapeWorkspace ws = land.createDefaultWorkspace("Local", null);
    LandscapeServiceSAPGUI s = sapgui(land, "SYS");
    s.setApplicationServer(null, "host1:3200", null);
    // The ampersand and angle bracket must come back unchanged after the round trip through the
    // XML file.
    s.setMemo("a & <b>");
    LandscapeNode folder = LandscapeFactory.getFactory().getNodeInstance();
    folder.setName("Folder");
    ws.add(folder);
    LandscapeItem item = LandscapeFactory.getFactory().getItemInstance();
    item.setService(s);
    folder.add(item);
    item.setHidden(true);
    land.persistDOM();

    // A second landscape read from the same file, so every object checked below is a fresh
    // instance built from the saved data.
    Landscape read = new Landscape(file.toURI());
    LandscapeWorkspace ws2 = read.getDefaultWorkspace();
    assertEquals("Local", ws2.getName());
    LandscapeWorkspaceNode folder2 = (LandscapeWorkspaceNode) ws2.getChildAt(0);
    LandscapeItem item2 = (LandscapeItem) folder2.getChildAt(0);
    assertEquals("Folder", folder2.getName());
    assertEquals("SYS", item2.getName(read));
    assertEquals("a & <b>", item2.getMemo(read));
    assertEquals(true, item2.isHidden());
    // Looking up the saved item's ID in the reloaded landscape must give the very node found in
    // the tree.
    assertSame(item2, read.getItem(item.getID()));
    // A plain "host:port" server is turned into the route form, e.g. host1:3200 becomes
    // /H/host1/S/3200; a URL, as the next lines show, is kept as it is.
    assertEquals("/H/host1/S/3200", ((LandscapeServiceSAPGUI) item2.getTargetService(read)).getHostSpecFromProperties(read));
    s.setApplicationServer(null, "http://127.0.0.1:3280/sap/gui", null);
    assertEquals("http://127.0.0.1:3280/sap/gui", s.getHostSpecFromProperties(land));
  }

  @Test
  void linkOverridesTargetAndCloneMergesThePath() {
    Landscape land = new Landscape();
    LandscapeWorkspace ws = land.createDefaultWorkspace();
    LandscapeServiceSAPGUI target = sapgui(land, "TARGET");
    target.setClient("001");
    target.setUser("U1");
    LandscapeServiceLink link = (LandscapeServiceLink) LandscapeService.createService(LandscapeService.ServiceType.Link);
    link.setLink(target);
    link.setName("LINK");
    link.setProperty("client", "100");
    land.add(link);
    LandscapeItem item = LandscapeFactory.getFactory().getItemInstance();
    item.setService(link);
    ws.add(item);

    // The service path holds two entries: the link, then its target.
    assertEquals(2, item.getServicePath(land).size());
    assertEquals("LINK", item.getName(land));
    // The link's own client 100 overrides the target's 001, while the user U1, which the link does
    // not set, comes from the target.
    assertEquals("100", item.getProperty(land, "client"));
    assertEquals("U1", item.getProperty(land, "user"));
    // The clone merges the path into one SAPGUI service that carries the target's ID and has no
    // link property.
    LandscapeServiceSAPGUI clone = (LandscapeServiceSAPGUI) item.createServiceClone(land);
    assertEquals("100", clone.getClient());
    assertEquals("U1", clone.getUser());
    assertEquals(target.getID(), clone.getID());
    assertNull(clone.getProperty("link"));

    // The duplicate gets its own ID and its own service, and setNextName gives it a name other
    // than LINK.
    LandscapeItem dup = item.createDuplicate(land, true);
    dup.setNextName(land, ws);
    ws.add(dup);
    assertNotEquals(item.getID(), dup.getID());
    assertNotEquals(item.getServiceId(), dup.getServiceId());
    assertNotEquals("LINK", dup.getName(land));
  }

  @Test
  void addingAnEntryAgainMovesItToTheEndOfItsFolder() {
    Landscape land = new Landscape();
    LandscapeWorkspace ws = land.createDefaultWorkspace();
    LandscapeNode a = LandscapeFactory.getFactory().getNodeInstance();
    a.setName("A");
    ws.add(a);
    LandscapeNode b = LandscapeFactory.getFactory().getNodeInstance();
    b.setName("B");
    ws.add(b);

    // Adding A again does not create a second child; it moves A behind B.
    ws.add(a);

    assertEquals(2, ws.getChildCount());
    assertSame(b, ws.getChildAt(0));
    assertSame(a, ws.getChildAt(1));
  }

  @Test
  void serverMovingAnEntryToAnotherWorkspaceLeavesTheLocalLandscapeAlone() {
    File file = home.resolve("merge.xml").toFile();
    Landscape local = new Landscape();
    local.setLocalConfigFile(file.toURI());
    LandscapeWorkspace ws1 = local.createDefaultWorkspace("One", null);
    LandscapeWorkspace ws2 = local.createDefaultWorkspace("Two", null);
    LandscapeItem item = LandscapeFactory.getFactory().getItemInstance();
    item.setService(sapgui(local, "SYS"));
    ws1.add(item);
    local.persistDOM();
    // The server copy is read from the saved file, so it has the same IDs but separate objects;
    // the item is moved to workspace Two only there.
    Landscape server = new Landscape(file.toURI());
    server.getWorkspace(ws2.getID()).add(server.getWSNode(item.getID()));

    MergeLandscape merged = new MergeLandscape(local, server);

    // The local objects keep their old places, while the merged landscape follows the server and
    // shows the item in workspace Two.
    assertSame(ws1, item.getParent());
    assertEquals(0, ws2.getChildCount());
    assertEquals(0, merged.getWorkspace(ws1.getID()).getChildCount());
    assertEquals(item.getID(), ((LandscapeItem) merged.getWorkspace(ws2.getID()).getChildAt(0)).getID());
  }
}
