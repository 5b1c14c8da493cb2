package com.sap.platin.base.util;

import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A table of key/value pairs that is read from and written to a text file, one record per
 * line. A table may have a parent table (e.g. an included file); values not set in the table
 * itself are taken from the parent. Only the local values are written back.
 * <p>
 * Subclasses define the record format with <code>parseLine</code> and <code>formatLine</code>.
 */
public abstract class AbstractPersistentHashMap extends HashMap<String, Object> {

  private static final long serialVersionUID = 1L;

  /** Default record delimiter, escape character and block quote. */
  public static final char kDelimiter = ':';
  public static final char kEscape = '\\';
  public static final char kBlockQuote = '"';

  /** Delay of a lazy write in milliseconds. */
  private static final int kLazyDelay = 1000;

  protected String mName;
  protected URI[] mExternalSources = new URI[0];
  protected String mInternalSource;
  protected URI mLocalSource;
  protected String mLastMessage;
  protected Throwable mLastThrowable;

  private AbstractPersistentHashMap mParent;
  private boolean mCreateFile;
  private Thread mLazyWriter;

  /**
   * A record of the table.
   */
  public static class Entry implements Map.Entry<String, Object> {
    private String mKey;
    private Object mValue;

    public Entry(String key, Object value) {
      mKey = key;
      mValue = value;
    }

    public String getKey() {
      return mKey;
    }

    public Object getValue() {
      return mValue;
    }

    public Object setValue(Object value) {
      Object old = mValue;
      mValue = value;
      return old;
    }

    public String toString() {
      return mKey + "=" + mValue;
    }
  }

  // --- construction ---------------------------------------------------------------------

  protected AbstractPersistentHashMap(String name) {
    mName = name;
  }

  protected AbstractPersistentHashMap(String name, String[] external, String internal, AbstractPersistentHashMap parent,
                                      boolean loadData, boolean createFile) {
    mName = name;
    mParent = parent;
    init(name, external, internal, loadData, createFile);
  }

  protected AbstractPersistentHashMap(String name, URI[] external, String internal, AbstractPersistentHashMap parent,
                                      boolean loadData, boolean createFile) {
    mName = name;
    mParent = parent;
    init(name, external, internal, loadData, createFile);
  }

  protected void init(String name, String[] external, String internal, boolean loadData, boolean createFile) {
    URI[] uris = new URI[external == null ? 0 : external.length];
    for (int i = 0; i < uris.length; i++) {
      uris[i] = stringToURI(external[i]);
    }
    init(name, uris, internal, loadData, createFile);
  }

  protected void init(String name, URI[] external, String internal, boolean loadData, boolean createFile) {
    mName = name;
    mExternalSources = external == null ? new URI[0] : external;
    mInternalSource = internal;
    mCreateFile = createFile;
    if (mExternalSources.length > 0 && mExternalSources[0] != null) {
      findLocalSource();
    }
    if (loadData) {
      readData();
    }
  }

  /**
   * Determines the source the table is written to (the first external source).
   */
  protected URI findLocalSource() {
    mLocalSource = mExternalSources[0];
    return mLocalSource;
  }

  public URI getLocalSource() {
    return mLocalSource;
  }

  public String getName() {
    return mName;
  }

  public void setParent(AbstractPersistentHashMap parent) {
    mParent = parent;
  }

  public AbstractPersistentHashMap getParent() {
    return mParent;
  }

  /**
   * @return the sources of this table and its parents, this table first
   */
  public List<URI> getHierarchy() {
    List<URI> list = new ArrayList<URI>();
    for (AbstractPersistentHashMap t = this; t != null; t = t.mParent) {
      if (t.getLocalSource() != null && !list.contains(t.getLocalSource())) {
        list.add(t.getLocalSource());
      }
    }
    return list;
  }

  // --- record format --------------------------------------------------------------------

  /**
   * @return the record of the line or null if the line holds none
   */
  public abstract Map.Entry<String, Object> parseLine(String line);

  /**
   * @return the line that holds the record
   */
  public abstract String formatLine(Object key, Object value);

  /**
   * @return true if the (trimmed) line holds a record; lines starting with '#' are comments
   *         and never passed here
   */
  public boolean acceptRecord(String line) {
    return line != null && line.length() > 0;
  }

  protected boolean checkToCopy(Map.Entry<String, Object> entry) {
    return false;
  }

  /**
   * Stores a value read from the source.
   */
  protected void putReadData(String key, Object value) {
    super.put(key, value);
  }

  // --- reading --------------------------------------------------------------------------

  public static URI stringToURI(String string) {
    URI uri = null;
    if (string != null && string.length() > 0) {
      try {
        uri = new URI(string.replace('\\', '/').replace(" ", "%20"));
        if (uri.getScheme() == null || uri.getScheme().length() == 1) {
          uri = new File(string).toURI();
        }
      } catch (URISyntaxException e) {
        uri = new File(string).toURI();
      }
    }
    return uri;
  }

  /**
   * Opens a stream for the URI (files and URLs).
   */
  public static InputStream getInputStream(URI uri) throws IOException {
    if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
      return new FileInputStream(uri.getScheme() == null ? new File(uri.toString()) : new File(uri));
    }
    return uri.toURL().openStream();
  }

  protected BufferedReader getReader(URI uri) throws IOException {
    return new BufferedReader(new InputStreamReader(getInputStream(uri), "UTF-8"));
  }

  /**
   * Reads the records of the first readable external source (or of the internal resource).
   */
  protected void readData() {
    mLastMessage = null;
    mLastThrowable = null;
    BufferedReader reader = null;
    try {
      URI uri = getLocalSource();
      if (uri != null && (!"file".equals(uri.getScheme()) || new File(uri).exists())) {
        reader = getReader(uri);
      } else if (mInternalSource != null) {
        InputStream in = getClass().getClassLoader().getResourceAsStream(mInternalSource);
        if (in != null) {
          reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        }
      } else if (uri != null && mCreateFile) {
        writeData();
      }
      if (reader != null) {
        String line;
        while ((line = reader.readLine()) != null) {
          line = line.trim();
          if (!line.startsWith("#") && acceptRecord(line)) {
            Map.Entry<String, Object> entry = parseLine(line);
            if (entry != null && entry.getKey() != null) {
              putReadData(entry.getKey(), entry.getValue());
            }
          }
        }
      }
    } catch (IOException e) {
      mLastMessage = "Error reading " + mName + " from " + getLocalSource() + ": " + e.getMessage();
      mLastThrowable = e;
      T.raceError("AbstractPersistentHashMap.readData(): " + mLastMessage, e);
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          // nothing to do
        }
      }
    }
  }

  public String getLastMessage() {
    return mLastMessage;
  }

  public Throwable getLastThrowable() {
    return mLastThrowable;
  }

  public String getLastParentMessage() {
    return mParent == null ? null : mParent.getLastMessage();
  }

  public Throwable getLastParentThrowable() {
    return mParent == null ? null : mParent.getLastThrowable();
  }

  // --- writing --------------------------------------------------------------------------

  public boolean isWritable() {
    URI uri = getLocalSource();
    if (uri == null || !"file".equals(uri.getScheme())) {
      return false;
    }
    File f = new File(uri);
    return f.exists() ? f.canWrite() : (f.getParentFile() != null && (f.getParentFile().canWrite() || f.getParentFile().mkdirs()));
  }

  protected void writeFileHeader(BufferedWriter writer, File file) throws IOException {
    writer.write("# " + mName + " (" + file.getName() + "), written " + new Date());
    writer.newLine();
  }

  /**
   * Writes the local records to the local source.
   *
   * @return true if writing failed
   */
  public boolean writeData() {
    URI uri = getLocalSource();
    if (uri == null || !"file".equals(uri.getScheme())) {
      return true;
    }
    return writeData(new File(uri));
  }

  /**
   * Writes the local records (sorted by key) to the given file.
   *
   * @return true if writing failed
   */
  public synchronized boolean writeData(File file) {
    boolean failed = false;
    BufferedWriter writer = null;
    try {
      if (file.getParentFile() != null) {
        file.getParentFile().mkdirs();
      }
      writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
      writeFileHeader(writer, file);
      TreeMap<String, Object> sorted = new TreeMap<String, Object>(localEntries());
      for (Map.Entry<String, Object> e : sorted.entrySet()) {
        if (e.getValue() != null) {
          String line = formatLine(e.getKey(), e.getValue());
          if (line != null) {
            writer.write(line);
            writer.newLine();
          }
        }
      }
    } catch (IOException e) {
      failed = true;
      mLastMessage = "Error writing " + mName + " to " + file + ": " + e.getMessage();
      mLastThrowable = e;
      T.raceError("AbstractPersistentHashMap.writeData(): " + mLastMessage, e);
    } finally {
      if (writer != null) {
        try {
          writer.close();
        } catch (IOException e) {
          failed = true;
        }
      }
    }
    return failed;
  }

  /**
   * Writes the local records a moment later; changes made meanwhile are written together.
   *
   * @return false (a failure of the deferred write is traced)
   */
  public synchronized boolean lazyWrite() {
    if (mLazyWriter == null) {
      mLazyWriter = new Thread("LazyWrite " + mName) {
        public void run() {
          try {
            Thread.sleep(kLazyDelay);
          } catch (InterruptedException e) {
            // write now
          }
          synchronized (AbstractPersistentHashMap.this) {
            mLazyWriter = null;
          }
          writeData();
        }
      };
      mLazyWriter.setDaemon(false);
      mLazyWriter.start();
    }
    return false;
  }

  // --- values ---------------------------------------------------------------------------

  private Map<String, Object> localEntries() {
    LinkedHashMap<String, Object> local = new LinkedHashMap<String, Object>();
    for (Map.Entry<String, Object> e : super.entrySet()) {
      local.put(e.getKey(), e.getValue());
    }
    return local;
  }

  private Map<String, Object> allEntries() {
    LinkedHashMap<String, Object> all = new LinkedHashMap<String, Object>();
    if (mParent != null) {
      all.putAll(mParent.allEntries());
    }
    all.putAll(localEntries());
    return all;
  }

  public Object get(Object key) {
    if (super.containsKey(key)) {
      return super.get(key);
    }
    return mParent == null ? null : mParent.get(key);
  }

  public Object get(String key) {
    return get((Object) key);
  }

  public boolean containsKey(Object key) {
    return super.containsKey(key) || (mParent != null && mParent.containsKey(key));
  }

  public boolean containsKey(String key) {
    return containsKey((Object) key);
  }

  /**
   * @return true if the key is set in this table itself
   */
  public boolean containsLocalKey(String key) {
    return super.containsKey(key);
  }

  /**
   * @return true if the key is set in a parent table
   */
  public boolean containsGlobalKey(String key) {
    return mParent != null && mParent.containsKey(key);
  }

  public boolean isLocal(String key) {
    return containsLocalKey(key);
  }

  /**
   * @return true if a parent table defines the key
   */
  protected boolean isRemote(String key) {
    return containsGlobalKey(key);
  }

  public Set<String> keySet() {
    return new LinkedHashSet<String>(allEntries().keySet());
  }

  public Set<Map.Entry<String, Object>> entrySet() {
    return allEntries().entrySet();
  }

  public Collection<Object> values() {
    return allEntries().values();
  }

  /**
   * @return the values of the parent tables
   */
  public Collection<Object> globalValues() {
    return mParent == null ? new ArrayList<Object>() : mParent.values();
  }

  public int size() {
    return allEntries().size();
  }

  public synchronized Object put(String key, Object value) {
    return super.put(key, value);
  }

  public Object put(String key, String value) {
    return put(key, (Object) value);
  }

  public synchronized Object put(String key, boolean value) {
    return super.put(key, Boolean.valueOf(value));
  }

  public synchronized Object put(String key, int value) {
    return super.put(key, Integer.valueOf(value));
  }

  public synchronized Object remove(String key) {
    return super.remove(key);
  }

  public String getStringValue(String key) {
    Object value = get(key);
    return value == null ? null : value.toString();
  }

  /**
   * @return the value as Boolean or null if the key is not set
   */
  public Boolean getBooleanValue(String key) {
    Object value = get(key);
    if (value == null || value instanceof Boolean) {
      return (Boolean) value;
    }
    String text = value.toString().trim();
    return Boolean.valueOf("true".equalsIgnoreCase(text) || "1".equals(text));
  }

  /**
   * @return the value as Integer or null if the key is not set or no number
   */
  public Integer getIntValue(String key) {
    Object value = get(key);
    if (value == null || value instanceof Integer) {
      return (Integer) value;
    }
    if (value instanceof Number) {
      return Integer.valueOf(((Number) value).intValue());
    }
    try {
      return Integer.valueOf(value.toString().trim());
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /**
   * Sets the local values from the map.
   */
  public void initFromMap(Map<String, Object> map) {
    for (Map.Entry<String, Object> e : map.entrySet()) {
      super.put(e.getKey(), e.getValue());
    }
  }

  /**
   * @return the keys set in this table itself
   */
  public Set<String> localKeys() {
    return new LinkedHashSet<String>(super.keySet());
  }

  /**
   * @return the local records, one line each
   */
  public String dumpData() {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, Object> e : localEntries().entrySet()) {
      sb.append(formatLine(e.getKey(), e.getValue())).append('\n');
    }
    return sb.toString();
  }

  public String toString() {
    return mName + (mLocalSource != null ? " <" + mLocalSource + ">" : "") + localEntries() +
      (mParent != null ? " parent: " + mParent : "");
  }

  // --- quoting --------------------------------------------------------------------------

  public static String quoteEntry(String entry) {
    return quoteEntry(entry, kDelimiter, kEscape, kBlockQuote);
  }

  /**
   * Escapes the delimiter, the escape character and the block quote.
   */
  public static String quoteEntry(String entry, char delimiter, char escape, char blockQuote) {
    if (entry == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder(entry.length() + 8);
    for (int i = 0; i < entry.length(); i++) {
      char c = entry.charAt(i);
      if (c == delimiter || c == escape || c == blockQuote) {
        sb.append(escape);
      }
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Escapes the escape character and the block quote (for text inside block quotes).
   */
  public static String blockQuoteEntry(String entry, char escape, char blockQuote) {
    if (entry == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder(entry.length() + 8);
    for (int i = 0; i < entry.length(); i++) {
      char c = entry.charAt(i);
      if (c == escape || c == blockQuote) {
        sb.append(escape);
      }
      sb.append(c);
    }
    return sb.toString();
  }

  public static String[] splitRecord(String record) {
    return splitRecord(record, kDelimiter, kEscape, kBlockQuote);
  }

  /**
   * Splits a record at the delimiters that are neither escaped nor inside block quotes; the
   * escapes and block quotes are removed.
   */
  public static String[] splitRecord(String record, char delimiter, char escape, char blockQuote) {
    List<String> tokens = new ArrayList<String>();
    if (record == null) {
      return new String[0];
    }
    StringBuilder sb = new StringBuilder();
    boolean quoted = false;
    for (int i = 0; i < record.length(); i++) {
      char c = record.charAt(i);
      if (c == escape && i + 1 < record.length()) {
        sb.append(record.charAt(++i));
      } else if (c == blockQuote) {
        quoted = !quoted;
      } else if (c == delimiter && !quoted) {
        tokens.add(sb.toString());
        sb.setLength(0);
      } else {
        sb.append(c);
      }
    }
    tokens.add(sb.toString());
    return tokens.toArray(new String[tokens.size()]);
  }

  /**
   * Copies a file in the platform encoding to a temporary file in UTF-8.
   *
   * @return the temporary file
   */
  public static File convertLocalToUTF_8(File file) {
    File converted = null;
    try {
      converted = File.createTempFile(file.getName(), ".utf8");
      BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charset.defaultCharset()));
      BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(converted), "UTF-8"));
      try {
        String line;
        while ((line = reader.readLine()) != null) {
          writer.write(line);
          writer.newLine();
        }
      } finally {
        reader.close();
        writer.close();
      }
    } catch (IOException e) {
      T.raceError("AbstractPersistentHashMap.convertLocalToUTF_8(): " + file, e);
    }
    return converted;
  }
}
