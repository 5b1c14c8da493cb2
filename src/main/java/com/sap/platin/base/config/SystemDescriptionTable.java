/*
 * Holds system descriptions keyed by system name, read from and written to `NAME=description`
 * lines. parseLine turns a line into an entry whose value is a SystemDescription, and formatLine
 * writes that entry back as a line.
 */
package com.sap.platin.base.config;

import com.sap.platin.base.util.AbstractPersistentHashMap;

import java.net.URI;
import java.util.Map;

/**
 * Table of system descriptions read from a file with lines <code>NAME=description</code>.
 */
public class SystemDescriptionTable extends AbstractPersistentHashMap {

  private static final long serialVersionUID = 1L;

  public SystemDescriptionTable(String name, URI[] external, String internal, AbstractPersistentHashMap parent,
                                boolean loadData, boolean createFile) {
    super(name, external, internal, parent, loadData, createFile);
  }

  public Map.Entry<String, Object> parseLine(String line) {
    // Only the first two tokens are used, so anything after a second separator is dropped.
    String[] tokens = splitRecord(line, '=', '\\', '"');
    if (tokens.length < 2 || tokens[0].trim().length() == 0) {
      // A line with no value or a blank name gives no entry.
      return null;
    }
    String name = tokens[0].trim();
    // The trimmed name is both the map key and the name inside the SystemDescription.
    return new AbstractPersistentHashMap.Entry(name, new SystemDescription(name, tokens[1].trim()));
  }

  public String formatLine(Object key, Object value) {
    // The value must be a SystemDescription, or the cast throws ClassCastException.
    return quoteEntry(key.toString(), '=', '\\', '"') + "=" +
      quoteEntry(((SystemDescription) value).getDescription(), '=', '\\', '"');
  }
}
