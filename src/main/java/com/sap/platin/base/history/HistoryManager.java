/*
 * Keeps the input history in memory as a map from field key to entries, newest first, loaded
 * lazily from the file on first use and written back only when marked dirty. addEntry changes
 * memory only. The file is written by update, deleteEntry and prefsChanged. prune enforces the age
 * and count limits after loading and after each change. All map access goes through static
 * synchronized methods, so one class lock covers every field.
 */
package com.sap.platin.base.history;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.util.AbstractPersistentHashMap;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;

/**
 * The input history: the values entered in input fields, kept per field key (newest first) in
 * the file "history" of the user settings folder. The settings historyActive,
 * historyMaxEntries (per field), historyExpires (days) and historyCaseSensitive apply.
 */
public class HistoryManager {

  /**
   * Milliseconds per day; it is a long, so historyExpires times kDay is computed in long
   * arithmetic and cannot overflow int.
   */
  private static final long kDay = 24L * 60 * 60 * 1000;

  /** An entry of a field: the value and the time it was last entered. */
  private static class Entry {
    String mData;
    long mTime;

    Entry(String data, long time) {
      mData = data;
      mTime = time;
    }
  }

  private static Map<String, List<Entry>> mHistory;
  private static final Set<String> mInactiveKeys = new HashSet<String>();
  /**
   * Set by each change to the history and cleared only after a successful write, so a failed write
   * is tried again on the next call.
   */
  private static boolean mDirty = false;

  private static File getFile() {
    return new File(PathInfo.getCurrent().locatePath(PathInfo.USERPREFDIR), "history");
  }

  private static synchronized Map<String, List<Entry>> getHistory() {
    if (mHistory == null) {
      mHistory = new LinkedHashMap<String, List<Entry>>();
      File file = getFile();
      if (file.exists()) {
        try {
          BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
          try {
            String line;
            while ((line = reader.readLine()) != null) {
              String[] tokens = AbstractPersistentHashMap.splitRecord(line);
              // Each line is key, value and time as split by splitRecord; lines with any other
              // token count are skipped. A time that fails to parse throws, ending the read but
              // keeping the entries read so far.
              if (tokens.length == 3) {
                List<Entry> list = mHistory.get(tokens[0]);
                if (list == null) {
                  list = new ArrayList<Entry>();
                  mHistory.put(tokens[0], list);
                }
                list.add(new Entry(tokens[1], Long.parseLong(tokens[2])));
              }
            }
          } finally {
            reader.close();
          }
        } catch (Exception e) {
          T.raceError("HistoryManager: can't read " + file, e);
        }
      }
      prune();
    }
    return mHistory;
  }

  /**
   * Drops expired entries and the entries above the maximum number per field.
   */
  private static void prune() {
    int maxEntries = GuiConfiguration.getIntValue("historyMaxEntries");
    // With historyExpires 30, the limit is now minus 30 × 86,400,000 ms, and every older entry is
    // dropped.
    long limit = System.currentTimeMillis() - GuiConfiguration.getIntValue("historyExpires") * kDay;
    for (Iterator<List<Entry>> it = mHistory.values().iterator(); it.hasNext();) {
      List<Entry> list = it.next();
      for (Iterator<Entry> e = list.iterator(); e.hasNext();) {
        if (e.next().mTime < limit) {
          e.remove();
          mDirty = true;
        }
      }
      // Lists are newest first, so trimming from the end drops the oldest entries. prune is only
      // called from synchronized methods and so runs under the class lock.
      while (list.size() > maxEntries) {
        list.remove(list.size() - 1);
        mDirty = true;
      }
      // Fields left with no entries are removed from the map and so vanish from the file on the
      // next write.
      if (list.isEmpty()) {
        it.remove();
      }
    }
  }

  private static synchronized void write() {
    if (!mDirty || mHistory == null) {
      return;
    }
    File file = getFile();
    try {
      BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
      try {
        for (Map.Entry<String, List<Entry>> e : mHistory.entrySet()) {
          for (Entry entry : e.getValue()) {
            writer.write(AbstractPersistentHashMap.quoteEntry(e.getKey()) + ":" +
              AbstractPersistentHashMap.quoteEntry(entry.mData) + ":" + entry.mTime);
            writer.newLine();
          }
        }
      } finally {
        writer.close();
      }
      mDirty = false;
    } catch (IOException e) {
      T.raceError("HistoryManager: can't write " + file, e);
    }
  }

  public static boolean isHistoryManagerActive() {
    return GuiConfiguration.getBooleanValue("historyActive");
  }

  /**
   * @return true if the history is on for the field key
   */
  public static boolean isHistoryActive(String key) {
    return key != null && !mInactiveKeys.contains(key);
  }

  public static boolean isHistoryActive(String key, int maxLength) {
    return isHistoryActive(key);
  }

  public static void setHistoryActive(String key, boolean active) {
    if (active) {
      mInactiveKeys.remove(key);
    } else {
      mInactiveKeys.add(key);
    }
  }

  /**
   * True when the list is opened by dragging the mouse down; otherwise the fields open it while
   * typing.
   */
  public static boolean isShowImmediately() {
    return GuiConfiguration.getBooleanValue("historyMouseDragDown");
  }

  /**
   * Puts the value on top of the entries of the field.
   */
  public static synchronized void addEntry(String sessionId, String key, String uiElementId, String data, boolean caseSensitive) {
    // Blank values are never stored. A null field key or null value, or the history switched off,
    // also leaves the history unchanged.
    if (!isHistoryManagerActive() || key == null || data == null || data.trim().length() == 0) {
      return;
    }
    List<Entry> list = getHistory().get(key);
    if (list == null) {
      list = new ArrayList<Entry>();
      mHistory.put(key, list);
    }
    for (Iterator<Entry> it = list.iterator(); it.hasNext();) {
      String old = it.next().mData;
      // Earlier copies of the value are removed first, so it appears once, moved to the top with a
      // new time. Example with historyMaxEntries 3: [b, a, c] plus a gives [a, b, c], and adding d
      // then gives [d, a, b], because prune drops c.
      if (caseSensitive ? old.equals(data) : old.equalsIgnoreCase(data)) {
        it.remove();
      }
    }
    list.add(0, new Entry(data, System.currentTimeMillis()));
    mDirty = true;
    prune();
  }

  /**
   * @return the entries of the field that start with the prefix
   */
  public static synchronized ListModel<Object> getMatchingEntries(String sessionId, String key, String prefix) {
    DefaultListModel<Object> model = new DefaultListModel<Object>();
    List<Entry> list = key == null ? null : getHistory().get(key);
    if (list != null) {
      boolean caseSensitive = GuiConfiguration.getBooleanValue("historyCaseSensitive");
      // A null prefix becomes empty and matches every entry; matches keep the stored order and
      // spelling, newest first.
      String p = prefix == null ? "" : (caseSensitive ? prefix : prefix.toLowerCase());
      for (Entry e : list) {
        String d = caseSensitive ? e.mData : e.mData.toLowerCase();
        if (d.startsWith(p)) {
          model.addElement(e.mData);
        }
      }
    }
    return model;
  }

  public static synchronized void deleteEntry(String sessionId, String key, String data) {
    List<Entry> list = key == null ? null : getHistory().get(key);
    if (list != null) {
      for (Iterator<Entry> it = list.iterator(); it.hasNext();) {
        // Removal here is an exact, case-sensitive match, unlike addEntry, which may ignore case.
        if (it.next().mData.equals(data)) {
          it.remove();
          mDirty = true;
        }
      }
      write();
    }
  }

  /**
   * Writes the entries of the finished dialog step.
   */
  public static void update(String sessionId) {
    write();
  }

  /**
   * The history settings changed: the limits apply at once.
   */
  public static synchronized void prefsChanged() {
    if (mHistory != null) {
      prune();
      write();
    }
  }

  public static synchronized void deleteAllHistories() {
    // An empty map rather than null, so getHistory does not read a file again. With mDirty false,
    // nothing is written until the next change.
    mHistory = new LinkedHashMap<String, List<Entry>>();
    File file = getFile();
    if (file.exists() && !file.delete()) {
      T.raceError("HistoryManager.deleteAllHistories(): can't delete " + file);
    }
    mDirty = false;
  }
}
