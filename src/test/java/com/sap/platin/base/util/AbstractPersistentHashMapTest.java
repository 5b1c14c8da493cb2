/*
 * Round-trips a keyed record file through a small subclass of AbstractPersistentHashMap. Values go
 * into a child table whose parent is never written, and the child is saved with writeData. A fresh
 * table over the same file must then return the child's values, fall back to the parent for keys
 * it lacks, and keep parent keys out of the file. A second test pins how splitRecord treats
 * separators, escapes and quotes.
 */
package com.sap.platin.base.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AbstractPersistentHashMapTest {

  /** Table with records key:value, as the connection table writes them. */
  static class Table extends AbstractPersistentHashMap {
    private static final long serialVersionUID = 1L;

    Table(File f, AbstractPersistentHashMap parent) {
      super("T", new URI[] {f.toURI()}, null, parent, true, true);
    }

    public Map.Entry<String, Object> parseLine(String line) {
      String[] t = splitRecord(line);
      // Any line that does not split into exactly two fields gives null instead of an entry.
      return t.length == 2 ? new Entry(t[0], t[1]) : null;
    }

    public String formatLine(Object key, Object value) {
      // Both sides are quoted, so a colon, backslash or quote inside a key or value (as in
      // odd:key) survives the split on reading.
      return quoteEntry(key.toString()) + ":" + quoteEntry(value.toString());
    }
  }

  @Test
  void recordsSurviveWriteAndReadWithQuotingAndParentFallback(@TempDir Path dir) throws Exception {
    Table parent = new Table(dir.resolve("global").toFile(), null);
    parent.put("shared", "from parent");
    parent.put("both", "parent");
    Table t = new Table(dir.resolve("local").toFile(), parent);
    t.put("both", "local");
    t.put("odd:key", "a\\b\"c:d");
    t.put("flag", true);
    // The test expects writeData to return false for this write.
    assertFalse(t.writeData());

    Table read = new Table(dir.resolve("local").toFile(), parent);
    assertEquals("a\\b\"c:d", read.getStringValue("odd:key"));
    assertEquals("local", read.getStringValue("both"));
    assertEquals("from parent", read.getStringValue("shared"));
    assertTrue(read.getBooleanValue("flag"));
    assertTrue(read.isLocal("both") && !read.isLocal("shared"));
    assertNull(read.getIntValue("missing"));
    assertFalse(Files.readString(dir.resolve("local")).contains("shared"));
  }

  @Test
  void splitRecordHonoursEscapesAndBlockQuotes() {
    // In a\:b:"c d:e": the escaped colon stays in the first field, the quoted colon stays in the
    // second, and the trailing colon yields an empty third field.
    assertArrayEquals(new String[] {"a:b", "c d:e", ""}, AbstractPersistentHashMap.splitRecord("a\\:b:\"c d:e\":"));
    assertArrayEquals(new String[] {"@key ", " v=1"}, AbstractPersistentHashMap.splitRecord("@key = \"v=1\"", '=', '\\', '"'));
  }
}
