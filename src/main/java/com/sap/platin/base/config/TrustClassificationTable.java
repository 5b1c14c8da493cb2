/*
 * Maps system keys to trust level keys stored as strings. The entries come from a single file, and
 * a parent table can be set. assignTrustLevel stores a level's key, and getTrustLevelValue turns a
 * stored key back into a TrustLevel.
 */
package com.sap.platin.base.config;

import com.sap.platin.base.security.TrustLevel;
import com.sap.platin.base.util.AbstractPersistentHashMap;

import java.io.File;
import java.net.URI;
import java.util.Map;

/**
 * Table of the trust levels assigned to systems (lines <code>systemKey=levelKey</code>).
 */
public class TrustClassificationTable extends AbstractPersistentHashMap {

  private static final long serialVersionUID = 1L;

  public TrustClassificationTable(String name, File file) {
    // One file is the only source, with no internal resource and no parent. Data is loaded at
    // once, and the file is not created if it is missing.
    super(name, new URI[] {file.toURI()}, null, null, true, false);
  }

  /**
   * The parameter type allows only another trust table as the parent.
   */
  public void setParent(TrustClassificationTable parent) {
    super.setParent(parent);
  }

  public Map.Entry<String, Object> parseLine(String line) {
    String[] tokens = splitRecord(line, '=', '\\', '"');
    if (tokens.length < 2 || tokens[0].trim().length() == 0) {
      return null;
    }
    // Key and level key are both stored trimmed, so " SYS = high " is stored as "SYS" → "high".
    return new AbstractPersistentHashMap.Entry(tokens[0].trim(), tokens[1].trim());
  }

  public String formatLine(Object key, Object value) {
    return quoteEntry(key.toString(), '=', '\\', '"') + "=" + quoteEntry(value.toString(), '=', '\\', '"');
  }

  public void assignTrustLevel(String key, TrustLevel trustLevel) {
    // The level's key string is stored, not the TrustLevel object; this is the form parseLine and
    // formatLine handle.
    put(key, trustLevel.getKey());
  }

  /**
   * @return the trust level assigned to the key or null
   */
  public TrustLevel getTrustLevelValue(String key) {
    String level = getStringValue(key);
    // No entry gives null; otherwise the stored key string is given to TrustLevel.valueOf.
    return level == null ? null : TrustLevel.valueOf(level);
  }
}
