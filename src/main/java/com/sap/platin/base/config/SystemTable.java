/*
 * Holds systems keyed by name, with their values kept as trimmed strings. They are read from and
 * written to `NAME=value` lines, with parseLine and formatLine as mirror steps.
 */
package com.sap.platin.base.config;

import com.sap.platin.base.util.AbstractPersistentHashMap;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Table of systems (message servers or routers) read from a file with lines
 * <code>NAME=value</code>.
 */
public class SystemTable extends AbstractPersistentHashMap {

  private static final long serialVersionUID = 1L;

  public SystemTable(String name, URI[] external, String internal, AbstractPersistentHashMap parent,
                     List<URI> includes, boolean loadData, boolean createFile) {
    super(name, external, internal, parent, loadData, createFile);
  }

  public Map.Entry<String, Object> parseLine(String line) {
    String[] tokens = splitRecord(line, '=', '\\', '"');
    // A line with fewer than two tokens or a blank name gives null, so no entry is made; tokens
    // after the second are ignored.
    if (tokens.length < 2 || tokens[0].trim().length() == 0) {
      return null;
    }
    return new AbstractPersistentHashMap.Entry(tokens[0].trim(), tokens[1].trim());
  }

  public String formatLine(Object key, Object value) {
    // Both sides are written with quoteEntry, using the same three characters that splitRecord is
    // given.
    return quoteEntry(key.toString(), '=', '\\', '"') + "=" + quoteEntry(value.toString(), '=', '\\', '"');
  }
}
