package com.sap.platin.micro;

import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/***
 * This class allows to query the microsoft windows registry.
 ***/
public class Win32RegistryUtils {
  private static final String DEFAULTVALUE = "<NO NAME>";
  private static final String DEFAULTVALUE_VISTA = "(Default)";
  /**
   * Resolved once when the class loads, by the search order in locateCommand; stays null if
   * reg.exe is not found on PATH.
   */
  private static final File regCmd = locateCommand("reg.exe");

  /**
   * Checks if the registry functionality is available.
   * @return boolean true if so.
   */
  public static boolean isRegistryAvailable() {
    boolean retVal = false;
    // Any exception from the probe query, not only I/O errors, makes the check report false.
    try {
      String key = "HKCU\\Volatile Environment"; // should be available
      String value = getRegistryData(key, "APPDATA");
      retVal = (value != null);
    } catch (Exception e) {
    }
    return retVal;
  }

  /**
   * This method queries the value with the named key from the windows regisry.
   * @param key the current key.
   * @param value the value to query
   * @return the requested value or null if not found.
   */
  public static String getRegistryData(String key, String value) {
    String retVal = null;
    if ((key != null) && (key.length() > 0) && (regCmd != null)) {
      Process p = null;
      try {
        // A null or empty value name selects the key's default value (/ve). Its output line is
        // then matched through the two default markers instead of by name.
        boolean useDefault = ((value == null) || (value.length() == 0));
        List<String> operation = new ArrayList<String>();
        operation.add(regCmd.getAbsolutePath());
        operation.add("query");
        operation.add(key);
        if (useDefault) {
          operation.add("/ve");
        } else {
          operation.add("/v");
          operation.add(value);
        }
        ProcessBuilder pb = new ProcessBuilder(operation);
        p = pb.start();
        String line = null;
        BufferedReader ir = new BufferedReader(new InputStreamReader(p.getInputStream()));
        // Header and blank lines carry no REG_ token and parse to null. The first line that yields
        // data ends the scan.
        while ((line = ir.readLine()) != null) {
          line = line.trim();
          if (!useDefault) {
            retVal = parseLine(line, value);
          } else {
            retVal = parseLine(line, DEFAULTVALUE);
            if (retVal == null) {
              retVal = parseLine(line, DEFAULTVALUE_VISTA);
            }
          }
          if (retVal != null) {
            break;
          }
        }
        // A nonzero exit of reg.exe discards anything parsed, so the result is null even if a line
        // matched.
        if (p.waitFor() != 0) {
          retVal = null;
        }
      } catch (IOException e) {
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      } finally {
        closeStreams(p);
      }
    }
    T.race("MICRO", "Win32RegistryUtils.requestRegistryValue key: " + key + " value: " + value + " return: " + retVal);
    return retVal;
  }

  public static boolean setRegistryData(String key, String value, String data) {
    return setRegistryData(key, value, data, "REG_SZ");
  }

  public static boolean setRegistryData(String key, String value, String data, String type) {
    int rc = -1;
    if ((key != null) && (key.length() > 0) && (regCmd != null)) {
      try {
        List<String> operation = new ArrayList<String>();
        operation.add(regCmd.getAbsolutePath());
        operation.add("add");
        operation.add(key);
        // Same rule as in getRegistryData: no value name addresses the key's default value.
        if ((value == null) || (value.length() == 0)) {
          operation.add("/ve");
        } else {
          operation.add("/v");
          operation.add(value);
        }
        // With null data, /d is left out of the command entirely.
        if (data != null) {
          operation.add("/d");
          operation.add(data);
        }
        // /f forces the write without a confirmation prompt. No input is ever sent to the process,
        // so a prompt could not be answered.
        operation.add("/f");
        operation.add("/t");
        operation.add(type);
        ProcessBuilder pb = new ProcessBuilder(operation);
        Process p = pb.start();
        try {
          rc = p.waitFor();
        } finally {
          closeStreams(p);
        }
      } catch (IOException e) {
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    T.race("MICRO", "Win32RegistryUtils.setRegistryValue key: " + key + " value: " + value + " data: " + data + " sucess: " + (rc==0));
    // Only exit code 0 counts as success. rc stays -1 for an empty key or a caught exception.
    return (rc == 0);
  }

  public static boolean deleteRegistryData(String key, String value) {
    int rc = -1;
    if ((key != null) && (key.length() > 0) && (regCmd != null)) {
      try {
        List<String> operation = new ArrayList<String>();
        operation.add(regCmd.getAbsolutePath());
        operation.add("delete");
        operation.add(key);
        // No value name deletes the key's default value rather than the key itself;
        // deleteRegistryKey removes the whole key.
        if ((value == null) || (value.length() == 0)) {
          operation.add("/ve");
        } else {
          operation.add("/v");
          operation.add(value);
        }
        operation.add("/f");
        ProcessBuilder pb = new ProcessBuilder(operation);
        Process p = pb.start();
        try {
          rc = p.waitFor();
        } finally {
          closeStreams(p);
        }
      } catch (IOException e) {
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    T.race("MICRO", "Win32RegistryUtils.deleteRegistryValue key: " + key + " value: " + value + " sucess: " + (rc==0));
    return (rc == 0);
  }

  public static boolean deleteRegistryKey(String key) {
    int rc = -1;
    if ((key != null) && (key.length() > 0) && (regCmd != null)) {
      try {
        String[] operation = {
          regCmd.getAbsolutePath(),
          "delete",
          key,
          "/f"
        };
        ProcessBuilder pb = new ProcessBuilder(operation);
        Process p = pb.start();
        try {
          rc = p.waitFor();
        } finally {
          closeStreams(p);
        }
      } catch (IOException e) {
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    T.race("MICRO", "Win32RegistryUtils.deleteRegistryKey key: " + key + " sucess: " + (rc==0));
    return (rc == 0);
  }

  private static void closeStreams(Process p) {
    if (p == null) {
      return;
    }
    try {
      p.getInputStream().close();
    } catch (IOException e) {
    }
    try {
      p.getErrorStream().close();
    } catch (IOException e) {
    }
    try {
      p.getOutputStream().close();
    } catch (IOException e) {
    }
  }

  /**
   * Helper for parsing the reg.exe result. The value follows the first
   * "REG_" type token of the line.
   *
   * The search key takes care of the special mode if value is "<NO NAME>", i.e.
   * to get the default key value.
   *
   * @param line the current input line
   * @param key the search key
   * @return the reported value or null on error.
   */
  private static String parseLine(String line, String key) {
    String ret = null;
    // This is a plain prefix test, so value "Path" also matches a line starting with "PathExt".
    boolean keyMatched = line.startsWith(key);
    StringTokenizer tok = new StringTokenizer(line, "\t ");
    while (tok.hasMoreElements()) {
      String token = tok.nextToken().trim();
      if (token.startsWith("REG_")) {
        // For either default marker, the name check is skipped and the first line with a REG_
        // token is taken.
        if (keyMatched || (DEFAULTVALUE.equals(key)) || (DEFAULTVALUE_VISTA.equals(key))) {
          // The data is everything after the type token, trimmed, so inner spaces survive. For
          // example, "Dir    REG_SZ    C:\a b" gives "C:\a b".
          ret = line.substring(line.lastIndexOf(token) + token.length()).trim();
          // Only REG_EXPAND_SZ data gets %NAME% expansion; other types are returned as printed.
          if ("REG_EXPAND_SZ".equalsIgnoreCase(token)) {
            ret = replaceEnvironmentVariables(ret);
          }
          break;
        }
      }
    }
    return ret;
  }

  /**
   * Replaces each %NAME% with that environment variable. Unknown or empty names are left in place.
   * With TEMP=C:\T, "%TEMP%\x" becomes "C:\T\x" and "%NOPE%x" stays unchanged.
   */
  public static String replaceEnvironmentVariables(String data) {
    String retVal = null;
    if (data == null) {
      return null;
    }
    if (data.indexOf('%') == -1) {
      retVal = data;
    } else {
      try {
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        while (pos < data.length()) {
          int start = data.indexOf('%', pos);
          // A lone % with no closing partner ends the scan; line 230 copies the rest verbatim.
          if (start == -1) {
            break;
          }
          int end = data.indexOf('%', start + 1);
          if (end == -1) {
            break;
          }
          String name = data.substring(start + 1, end);
          String env = (name.length() > 0) ? System.getenv(name) : null;
          if (env != null) {
            sb.append(data, pos, start).append(env);
            pos = end + 1;
          } else {
            // For an unresolved name, copying stops before the closing % and the scan restarts on
            // it, so that % can open the next pair. For example, "50%%TEMP%" gives "50%C:\T".
            sb.append(data, pos, end);
            pos = end;
          }
        }
        sb.append(data.substring(pos));
        retVal = sb.toString();
      } catch (Throwable e) {
        // Any failure returns the input unexpanded, never null.
        retVal = data; // keep the data unexpanded
      }
    }
    return retVal;
  }

  /**
   * This method tries to locate a command in the path.
   * @param command String
   * @return File
   */
  private static File locateCommand(String command) {
    // Search order is the name as given (only if it is an absolute path), then with ".exe"
    // appended, then each PATH entry, plain name before ".exe". Returns null when nothing exists.
    File retVal = null;
    if (command == null) {
      return retVal;
    }
    retVal = new File(command);
    if (retVal.isAbsolute() && retVal.exists()) {
      return retVal;
    }
    if (!command.endsWith(".exe") && !command.endsWith(".EXE")) {
      retVal = new File(command + ".exe");
      if (retVal.isAbsolute() && retVal.exists()) {
        return retVal;
      }
    }

    // search in the path...
    retVal = null;
    // PATH is searched only for a bare name; a name containing a separator is tried only as given.
    if (command.indexOf(File.separatorChar) < 0) {
      String path = System.getenv("PATH");
      if (path != null && path.length() > 0) {
        StringTokenizer dirs = new StringTokenizer(path, File.pathSeparator);
        while (dirs.hasMoreElements()) {
          String dir = (String) dirs.nextElement();
          File file = new File(dir.trim() + File.separator + command);
          if (file.exists()) {
            return file;
          }
          if (!command.endsWith(".exe") && !command.endsWith(".EXE")) {
            file = new File(dir.trim() + File.separator + command + ".exe");
            if (file.exists()) {
              return file;
            }
          }
        }
      }
    }
    return retVal;
  }

}
