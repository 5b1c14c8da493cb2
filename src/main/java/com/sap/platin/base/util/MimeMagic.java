package com.sap.platin.base.util;

import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.micro.util.XDGInfo;
import com.sap.platin.trace.T;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.security.auth.Subject;

/**
 * This class handles the MIME type information look-up.
 * It reads the systems magic and globs files.
 * It complements the glob look-up with an heuristic using 
 * the magic file definitions to determine the MIME type.
 * After reading the config files, the matches are stored to 
 * speed up to look-up. Globs added at runtime can be saved 
 * to the private glob file. 
 * This globs file has precende over the system wide glob patterns.
 */
public class MimeMagic
{
  public static final String _perforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/MimeMagic.java#1 $";

  // some magic constants for the parser
  private static final int MIME_MAGIC_SECTION = 0;
  private static final int MIME_MAGIC_MAGIC = 1;
  private static final int MIME_MAGIC_ERROR = 2;
  private static final int MIME_MAGIC_EOF = 3;

  // list of magic file matches
  private ArrayList<Match> mMatchList = new ArrayList<Match>();
  // hash map for file glob patterns
  private AbstractPersistentHashMap mGlobList = null;

  // maximum needed extent of type match
  private int mExtent = 0;
  // type with maximum extent
  private String maxExtType = "--UNDEFINED--";

  //  mime info files to be read during startup
  private final static String mInternalMagicLocation = "com/sap/platin/base/util/magic.info";
  private final static String mInternalGlobLocation  = "com/sap/platin/base/util/globs.info";

  // the singleton
  private static MimeMagic mMimeMagic = null;

  /**
   * private singleton constructor
   */
  private MimeMagic()
  {
    if (T.race("DESKTOP")) {
      T.race("DESKTOP", "Create MimeMagic");
      T.race("DESKTOP", "   Read magic patterns from: ");
      if (!getSystemMagicFiles().isEmpty()) {
        List<File> files = getSystemMagicFiles();
        Iterator<File> i = files.iterator();
        
        while (i.hasNext()) {
          T.race("DESKTOP", "      " + i.next());
        }
      }

      T.race("DESKTOP", "   Read glob patterns from: ");
      if (!getSystemGlobFiles().isEmpty()) {
        List<File> files = getSystemGlobFiles();
        Iterator<File> i = files.iterator();
        
        while (i.hasNext()) {
          T.race("DESKTOP", "      " + i.next());
        }
      }

      T.race("DESKTOP", "   Private Glob File: " + PathInfo.getCurrent().locatePath(PathInfo.PRIVATEGLOBFILE));
    }

    readMagicFiles();
    readGlobList();

    if (T.race("DESKTOP")) {
      T.race("DESKTOP", "   number of magic patterns: " + mMatchList.size());
      // This relies on readGlobList having set mGlobList.
      T.race("DESKTOP", "   number of glob patterns : " + mGlobList.size());
    }
  }
  
  /**
   * Add a glob pattern.
   * 
   * @param pattern  Pattern to add (e.g. "*.tgz")
   * @param mimeType The associated MIME type
   */
  public static void addGlob(String pattern, String mimeType)
  {
    getMimeMagic().addGlobImpl(pattern, mimeType);
  }

  
  /**
   * Remove a glob pattern.
   * 
   * @param element The glob pattern to be removed.
   */
  public static void removeGlob(String element)
  {
    getMimeMagic().removeGlobImpl(element);
  }

  
  /**
   * Save the glob pattern map to a data file.
   */
  public static void saveGlobs()
  {
    getMimeMagic().saveGlobsImpl();
  }
  
  
  /**
   * Determine the list of all known mime types.
   * 
   * @return List of the known mime types as a set.
   */
  public static Set<Object> getMimeTypes()
  {
    return getMimeMagic().getMimeTypesImpl();
  }

  
  /**
   * Check if a glob pattern key is changeable.
   * 
   * @param key Pattern to check.
   * @return True if the pattern is user-defined and can be removed. 
   */
  public static boolean isGlobPatternChangeable(String key)
  {
    return getMimeMagic().isGlobPatternChangeableImpl(key);
  }  
  
  /**
   * Determine the list possible file extensions belonging to a MIME type.
   * 
   * @param mimeType Name of the MIME type (e.g. "text/html"). 
   * @return List of corresponding file extensions.
   */
  public static Set<String> getExtensions(String mimeType)
  {
    return getMimeMagic().getExtensionsImpl(mimeType);
  }
  
  
  /**
   * Match a file name against the glob patterns to determine
   * the associated MIME type for a file extension.
   * 
   * @param pattern File name without path name information.
   * @return Associated MIME type or null.
   */
  public static String getMimeTypeForGlob(String pattern)
  {
    return matchGlobList(pattern);
  }
  

  /**
   * Match a buffer againt the magic patterns to determine the MIME type.
   * 
   * @param data  Data to match.
   * @return MIME type name, or null when no magic pattern matches.
   */
  public static String getMimeType(byte[] data)
  {
    return getMimeMagic().getMimeTypeForDataImpl(data);
  }
  
  
  /**
   * Load the data from an input stream and pass it on to the
   * getMimeType(byte[]) method to determine the MIME type
   * from the look-up list of magic information. The given
   * stream should support mark() to get the buffered stream
   * support. If the reading of all data fails then null will 
   * be returned.
   * 
   * @param inputStream Input stream to determine the data to match.
   * @return MIME type name.
   */
  public static String getMimeType(BufferedInputStream inputStream)
  {
    // The buffer is sized to the largest extent so every matchlet can see the bytes it needs.
    // mark(extent) lets reset() hand the stream back at its start. If nothing is read, including
    // when no magic patterns were loaded and the extent is 0, the result is null.
    String retVal = null;
    byte[] data = new byte[getExtent()];

    int rc = 0;
    if (T.race("DESKTOP")) {
      T.race("DESKTOP", "MimeMagic.getMimeType(): match magic patterns against input stream");
    }
    if (inputStream == null) return retVal;

    try {
      inputStream.mark(getExtent());
      rc = inputStream.read(data, 0, getExtent());
      inputStream.reset();
    } catch (IOException e) {
      String msg = "MimeMagic.getMimeTypeForStream(): Can' read data from input stream. [" + e + "]";
      T.raceError(msg);
    }
    if (rc > 0) retVal = getMimeType(data);
    if (T.race("DESKTOP")) {
      T.race("DESKTOP", "MimeMagic.getMimeType(): magic pattern match: " + retVal);
    }
    return retVal;
  }


  /**
   * Determine the MIME type for the named file. It is 
   * primary match again the glob patterns. If no match was possible
   * then the file content will be checked against the defined 
   * magic patterns. When the file couldn't be found or is a 
   * directory then null is returned. 
   * 
   * @param inFile File to match.
   * @return MIME type name.
   */
  public static String getMimeType(File inFile)
  {
    String retVal = null;

    if (T.race("DESKTOP")) {
      T.race("DESKTOP", "MimeMagic.getMimeType(): " + inFile);
    }
   
    // Glob patterns take precedence, and the file is only opened when no pattern matches.
    retVal = matchGlobList(inFile);
    if (retVal != null) {
      if (T.race("DESKTOP")) {
        T.race("DESKTOP", "MimeMagic.getMimeType(): glob pattern match: " + retVal);
      }
      return retVal;
    }

    // glob match failed, do a content match
    if (!IOUtils.fileExists(inFile)) { 
      T.raceError("MimeMagic.getMimeTypeForFile(): File does not exist. \"" + inFile + "\"");
      return null;
    }
    if (IOUtils.isDirectory(inFile)) {
      T.raceError("MimeMagic.getMimeTypeForFile(): File is a directory. \"" + inFile + "\"");
      return null;
    }

    // Content matching runs under the privileged core subject. A null result becomes "text/plain"
    // for an empty file and "application/octet-stream" otherwise.
    retVal = Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore),
                                             new PrivilegedAction<String>() {
        public String run() {
          String rv = null;
          try {
            BufferedInputStream inputStream = null;
            inputStream = new BufferedInputStream(new FileInputStream(inFile));
            rv = getMimeType(inputStream);
            inputStream.close();
          } catch (FileNotFoundException e) {
            String msg = "MimeMagic.getMimeTypeForFile(): Can't read data from file. [" + e + "]";
            T.raceError(msg);
          } catch (IOException e) {
            T.raceError("MimeMagic.getMimeTypeForFile(): Can't close file. [" + e + "]");
          }
          if (rv == null) {
            if (inFile.length() == 0) rv = "text/plain";
            else                      rv = "application/octet-stream";
          }
          return rv;
        }
      }, null);


    if (T.race("DESKTOP")) {
      T.race("DESKTOP", "MimeMagic.getMimeType(): magic pattern match: " + retVal);
    }
    return retVal;
  }

  
  /**
   * Determine the maximum needed extent for the magic pattern match.
   * 
   * @return Maximum needed extent.
   */
  public static int getExtent()
  {
    return getMimeMagic().getExtentImpl();
  }


  /*
   * Match the file name against all known glob patterns. The comparison 
   * take place case sensitive and insensitive. The first match will be returned. 
   */
  private static String matchGlobList(File inFile)
  {
    return matchGlobList(inFile.getName());
  }


  /*
   * Match the name against all known glob patterns. The comparison 
   * take place case sensitive and insensitive. The first match will be returned. 
   */
  private static String matchGlobList(String fileName)
  {
    if (fileName == null) return null; // something very bad happend
    String retVal = getMimeMagic().matchGlobListImpl(fileName);
    if (retVal == null) retVal = getMimeMagic().matchGlobListImpl(fileName.toLowerCase());
    return retVal;
  }


  /**
   * Get a list of available system glob files.
   * The list is sorted according to their priority, where a 
   * glob file that occurs earlier in the list has higher priority. 
   * 
   * @return All system glob patterns files.
   */
  public static List<File> getSystemGlobFiles()
  {
    return getSystemDataFiles("mime/globs");
  }
  
  /**
   * Get a list of available system magic files.
   * The list is sorted according to their priority, where a 
   * magic file that occurs earlier in the list has higher priority. 
   * 
   * @return All system magic files.
   */
  public static List<File> getSystemMagicFiles()
  {
    return getSystemDataFiles("mime/magic");
  }
    

  /* 
   * Generate list of magic or glob files.
   */
  private static List<File> getSystemDataFiles(String fileName) {
    List<File> syslist;
    List<File> files;
  
    syslist = XDGInfo.getSystemDataDirectories();
    syslist.add(0, XDGInfo.getUserDataDirectory());
    
    files = XDGInfo.generateFileList(syslist, fileName, true);
    Collections.reverse(files);
    return files;
  }

  // internal methods

  // Implementation of the basic extent method.
  private int getExtentImpl()
  {
    return mExtent;
  }

  
  // Implementation of addGlob method.
  private void addGlobImpl(String pattern, String mimeType)
  {
    mGlobList.put(pattern, mimeType);
  }

  
  // Internal implementation of removeGlob method
  private void removeGlobImpl(String pattern)
  {
    mGlobList.remove(pattern);
  }

  
  // Implementation of the save glob list method.
  private void saveGlobsImpl()
  {
    mGlobList.writeData();
  }

  
  // Implementation of the query method.
  private boolean isGlobPatternChangeableImpl(String key)
  {
    boolean retVal = mGlobList.containsLocalKey(key) || !mGlobList.containsGlobalKey(key);
    return retVal;
  }  
  
  // Implementation of the file extension lookup.
  private Set<String> getExtensionsImpl(String mimeType)
  {
    TreeSet<String> extensions = new TreeSet<String>();
    Iterator<Map.Entry<String, Object>> glob = mGlobList.entrySet().iterator();
    
    while (glob.hasNext()) {
      Map.Entry<String, Object> type = glob.next();
      if (type.getValue().equals(mimeType)) {
        extensions.add(type.getKey());
      }
    }
    return extensions;
  }
  
  
  // Implementation of the MIME type lookup.
  private Set<Object> getMimeTypesImpl()
  {
    TreeSet<Object> mimeTypes = new TreeSet<Object>();
    
    Iterator<Match> matches = mMatchList.iterator();
    while (matches.hasNext()) {
      Match match = matches.next();
      mimeTypes.add(match.getMimeType());
    }

    Iterator<Object> glob = mGlobList.globalValues().iterator();
    
    while (glob.hasNext()) {
      String type = (String)glob.next();
      mimeTypes.add(type);
    }
    
    mimeTypes.addAll(mGlobList.values());
    return mimeTypes;
  }
  
  
  // The real match method.
  private String matchGlobListImpl(String fileName)
  {
    String retVal = null;
    if (fileName.length() > 0) {
      Iterator<String> globs = mGlobList.keySet().iterator();
      while (globs.hasNext()) {
        String pattern = globs.next();
        if (fnmatch(pattern, fileName)) {
          retVal = (String)mGlobList.get(pattern);
          break;
        }
      }
    }
    return retVal;
  }

  
  // Implementation of the magic file look-up.
  private String getMimeTypeForDataImpl(byte[] data)
  {
    Iterator<Match> matches = getMatches();
    
    while (matches.hasNext()) {
      Match match = matches.next();
      if (match.matchData(data)) {
        return match.getMimeType();
      }
    }
    
    // Data that matches no magic pattern has no type here.
    return null;
  }

  
  // Implementation of singleton creator method.
  private static MimeMagic getMimeMagic()
  {
    if (mMimeMagic == null) mMimeMagic = new MimeMagic();
    return mMimeMagic;
  }

  
  // Load all system glob files and store them in a hashmap.
  private Map<String, Object> readSystemGlobFiles()
  {
    Map<String, Object> map = new HashMap<String, Object>();

    List<File> files = getSystemGlobFiles();
    Iterator<File> i = files.iterator();
        
    while (i.hasNext()) {
      readGlobFile(i.next(), map);
    }
    
    return map;
  }


  // Read all patterns from one glob file.
  private void readGlobFile(File file, Map<String, Object> map)
  {
    String line = null;
    BufferedReader reader = null;
    
    try {
      reader = new BufferedReader(new FileReader(file));
    } catch (IOException e) {
      if (T.race("MIME")) {
        T.raceError(this.getClass().getName() +
                    ".readData(): can't get reader for file: " + file, e);
      }
    }
    
    if (reader == null) return;
            
    try {
      line = "";
      line = reader.readLine();
      while (line != null) {
        line = line.trim();
        if ("".equals(line)) {
          line = reader.readLine();
          continue;
        }
        if (line.startsWith("#")) {
          line = reader.readLine();
          continue;
        }

        int cpos = line.indexOf('#');
        if (cpos >= 0) {
          line = line.substring(0,cpos);
        }

        int pos = line.indexOf(':');
        if (pos > 0) {
          String type = line.substring(0,pos);
          String pattern = line.substring(pos+1);
          
          if (!map.containsKey(pattern)) {
            map.put(pattern, type);
          }          
        }
        
        line = reader.readLine();
      }
      reader.close();
    } catch (IOException e) {
      T.raceError("MimeMagic.readGlobFile(): exception while reading data from file: " + file, e);
    }
 }

  
  /*
   * Make an input stream readable with the read methods.
   * Raise an EOFException when EOF occurs so the this exception 
   * is caught and handled during the read operations.
   */
  private static InputStream getMimeInputStream(InputStream inputStream) {
    InputStream retVal = null;
    
    if (inputStream == null) return retVal;

    retVal = new BufferedInputStream(inputStream) { 

      public synchronized int read() throws IOException
      {
        int rc = super.read();
        if (rc < 0) {
          EOFException e = new EOFException("End of stream");
          throw e;
        }
        return rc;
      }
      
      public synchronized int read(byte[] b,int off,int len) throws IOException
      {
        int rc = super.read(b,off,len);
        if (rc == -1) {
          EOFException e = new EOFException("End of stream");
          throw e;
        }
        return rc;
      }
    }; // anonymous InputStream
    
    return retVal;
  } // getMimeInputStream()

  
  
  // Insert the match sorted by descending priority.
  private void addMatch(Match match)
  {
    if (mMatchList.isEmpty()) {
      mMatchList.add(match);
      return;
    }
    
    for (int index = 0; index < mMatchList.size(); index++) {
      Match m = mMatchList.get(index);
      if (m.getPriority() < match.getPriority()) {
        mMatchList.add(index, match);
        return;
      }
    }
    
    mMatchList.add(match);
  }
  
  
  private Iterator<Match> getMatches() 
  {
    return mMatchList.iterator();
  }
  
  
  private void readGlobList()
  {
    if (T.race("DESKTOP")) {
      T.race("DESKTOP", "   Setup glob map");
    }
    
    // The bundled globs form the parent map, seeded with system glob files only on Unix. The
    // user map is layered on top and is persisted to the private glob file.
    Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), 
                           new PrivilegedAction<Object>() {
        public Object run() {
          GlobMap internalMap = new GlobMap("Internal Globmap", new String[0], 
                                                 mInternalGlobLocation, null, true, false);
          if (SystemInfo.getOSClass() == SystemInfo.CLASS_UNIX) {
            Map<String, Object> systemMap = readSystemGlobFiles();
            internalMap.initFromMap(systemMap);
          }
          
          File privateGlobFile = PathInfo.getCurrent().locatePath(PathInfo.PRIVATEGLOBFILE);
          mGlobList = new GlobMap("User Globmap", new String[] { privateGlobFile.getPath() }, 
                                      null, internalMap, true, true);
          return null;
        }
      }, null);
  }


  // read magic files from URL and file
  private void readMagicFiles()
  {
    if (T.race("DESKTOP")) {
      T.race("DESKTOP", "   Setup magic database");
    }

    Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), 
                           new PrivilegedAction<Object>() {
        public Object run() {

          // The bundled magic resource is read before system files, so bundled patterns come first
          // at equal priority.
          ClassLoader loader = GuiUtilities.class.getClassLoader();
          URL internalMagigURL = loader.getResource(mInternalMagicLocation);
          if (internalMagigURL != null) {
            try {
              InputStream inputStream = getMimeInputStream(internalMagigURL.openStream());
              readMagicFile(inputStream);
              inputStream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
          // System magic files are only read on Unix.
          if (SystemInfo.getOSClass() == SystemInfo.CLASS_UNIX) {
            List<File> files = getSystemMagicFiles();
            Iterator<File> i = files.iterator();
            
            while (i.hasNext()) {
              try {
                InputStream magicStream = getMimeInputStream(new FileInputStream(i.next()));
                readMagicFile(magicStream);
                magicStream.close();
              } catch (IOException e) {
                e.printStackTrace();
              }
            }
          }
          return null;
        }
      }, null);
  }
  
	/**
	 * This is the parser state machine: a header starts a Match, then each line adds one matchlet.
	 * After any error, the rest of that line is skipped and parsing resumes expecting a header.
	 * Lines that do not start with '[' then fail and are skipped too, so one bad line drops the
	 * whole section.
	 */
	private void readMagicFile(InputStream inputStream)
	{
    // read the stream of chars
    int         state = MIME_MAGIC_SECTION;
    Match match = null;
    
    while (state != MIME_MAGIC_EOF) {
      switch (state) {
      case MIME_MAGIC_SECTION:
        match = new Match();
        state = parseHeader(inputStream, match);
        if (state == MIME_MAGIC_EOF || state == MIME_MAGIC_ERROR) {
          match = null;
        }
        break;
      case MIME_MAGIC_MAGIC:
        state = parseLine(inputStream, match);
        if (state == MIME_MAGIC_ERROR) match = null;
        // A match is committed only when the next header or the end of stream is reached, so all
        // its matchlets are in place before its extent is taken.
        if ((state == MIME_MAGIC_SECTION || state == MIME_MAGIC_EOF) && match != null) {
          // mExtent is the largest extent of any match. Stream matching reads exactly this many
          // bytes.
          if (match.getExtent() > mExtent) {
            mExtent = match.getExtent();
            maxExtType = match.getMimeType();
          }
          addMatch(match);
        }
        break;
      case MIME_MAGIC_ERROR:
        state = parseError(inputStream);
        break;
      default:
        ;
      }
    }
  }
  
  
  
  /**
   * Parses a section header "[priority:type]". For example, "[50:text/html]" sets priority 50 and
   * type "text/html". The closing bracket is consumed, but not the newline after it.
   */
  private int parseHeader(InputStream inputStream, Match match)
  {
    int priority = 0;
    String mimeType = "";
    int retVal = MIME_MAGIC_SECTION;
    
    try {
      // first char must be '['
      char c = (char)inputStream.read();
      if (c != '[') return MIME_MAGIC_ERROR;
      
      // next, we need a number as priority
      priority = readInt(inputStream);
      match.setPriority(priority);
      
      // next, we need a ':'
      c = (char)inputStream.read();
      if (c != ':') return MIME_MAGIC_ERROR;
      
      // next, we need a mime type
      for (c = (char)inputStream.read(); c != ']'; c = (char)inputStream.read()) {
        mimeType += c;
      }
      match.setMimeType(mimeType);
      retVal = MIME_MAGIC_MAGIC;
    } catch (EOFException e1) {
      retVal = MIME_MAGIC_EOF;
    } catch (IOException e2) {
      retVal = MIME_MAGIC_ERROR;
    }
    return retVal;
  }



  private int parseLine(InputStream inputStream, Match match)
  {
    Matchlet matchlet = null;
    char c = 0;
    int indent = 0;
    int offset = 0;
    int wordLength = 0;
    int valueLength = 0;
    byte[] val;
    byte[] msk;
    int rangeLength = 0;
    int retVal = MIME_MAGIC_MAGIC;
    
    try {
      
      // mark(1) lets the first character be pushed back when it starts the next header or an
      // indent number.
      inputStream.mark(1);
      c = (char)inputStream.read();
      if (c == '[') {
        retVal = MIME_MAGIC_SECTION;
        inputStream.reset();
        return retVal;
      } else if (c == '\n') {
        retVal = MIME_MAGIC_MAGIC;
      } else if (c == '>' || Character.isDigit(c)) {
        if (Character.isDigit(c)) {
          inputStream.reset();

          // parse optional indent
          indent = readInt(inputStream);
          c = (char)inputStream.read();
          if (c != '>') {
            retVal = MIME_MAGIC_ERROR;
            return retVal;
          }
        }
        
        if (indent == -1) {
          retVal = MIME_MAGIC_ERROR;
          return retVal;
        }
        
        if (indent == -1) {
          retVal = MIME_MAGIC_ERROR;
          return retVal;
        }
        
        matchlet = new Matchlet();
        matchlet.setIndent(indent);
        
        offset = readInt(inputStream);
        if (offset == -1) {
          matchlet = null;
          retVal = MIME_MAGIC_ERROR;
          return retVal;
        }
        
        matchlet.setOffset(offset);

        c = (char)inputStream.read();
        if (c != '=') {
          matchlet = null;
          retVal = MIME_MAGIC_ERROR;
          return retVal;
        }
        // The value is a 2-byte big-endian length followed by that many raw bytes. For example,
        // 0x00 0x03 means three value bytes follow.
        valueLength = readBEShort(inputStream);
        val = new byte[valueLength];
        msk = null;
        inputStream.read(val, 0, valueLength);
        
        // examine with next character
        c = (char)inputStream.read();
        if (c == '&') {
          // A mask has the same length as the value.
          msk = new byte[valueLength];
          inputStream.read(msk, 0, valueLength);
          c = (char)inputStream.read();
        }
        
        // grab the word length
        if (c == '~') {
          wordLength = readInt(inputStream);
          if (wordLength < 0 || wordLength > 4) {
            matchlet = null;
            retVal = MIME_MAGIC_ERROR;
            return retVal;
          }
          matchlet.setWordSize(wordLength);
          c = (char)inputStream.read();
        }
        
        // Value and mask are byte-swapped with the same word size, so they stay aligned.
        matchlet.setValue(swapBytes(val, wordLength));
        if (msk != null) {
          matchlet.setMask(swapBytes(msk, wordLength));
        }
        
        // grab the range length
        if (c == '+') {
          rangeLength = readInt(inputStream);
          if (rangeLength < 0 || wordLength > 4) {
            matchlet = null;
            retVal = MIME_MAGIC_ERROR;
            return retVal;
          }
          matchlet.setRangeLength(rangeLength);

          // all bytes are available, add matchlet
          match.addMatchlet(matchlet);
          retVal = MIME_MAGIC_MAGIC;
          return retVal;
        }
        
        // all bytes are available, add matchlet
        match.addMatchlet(matchlet);
        retVal = MIME_MAGIC_MAGIC;
        return retVal;
      } else {
        retVal = MIME_MAGIC_ERROR;
        return retVal;
      }
    } catch (EOFException e1) {
      matchlet = null;
      retVal = MIME_MAGIC_EOF;
      return retVal;
    } catch (IOException e) {
      matchlet = null;
      retVal = MIME_MAGIC_ERROR;
      return retVal;
    }
    
    retVal = MIME_MAGIC_MAGIC;
    return retVal;
  }
  
  
  
  /**
   * Consumes input through the end of the current line, then returns to header parsing.
   */
  private int parseError(InputStream inputStream)
  {
    int retVal = MIME_MAGIC_ERROR;
    try {
      
      char c = (char)inputStream.read();
      while (c != '\n')  c = (char)inputStream.read();
      if (c == '\n') retVal = MIME_MAGIC_SECTION;
    } catch (EOFException e1) {
      retVal = MIME_MAGIC_EOF;
    } catch (IOException e2) {
      T.raceError("MimeMagic.parseError(): I/O error while reading magic file: " + e2);
    } 
  
    return retVal;
  }

  
  /**
   * Combines two bytes big-endian: 0x01 0x02 gives 258.
   */
  private int readBEShort(InputStream inputStream) 
    throws IOException
    {
      int value = 0;
      value = (((byte)inputStream.read()) & 0xff);
      value <<= 8;
      value += (((byte)inputStream.read()) & 0xff);
      return value;
    }

  
  /**
   * Reads consecutive decimal digits and pushes back the first non-digit through mark/reset. For
   * "12>" it returns 12 and leaves '>' unread. It returns -1 when no digit is present or the
   * digits overflow an int.
   */
  private int readInt(InputStream inputStream)
    throws IOException
    {
      int retVal = -1;
      char c = 0;
      String val = "";

      inputStream.mark(1);
      c = (char)inputStream.read();

      while (Character.getType(c) == Character.DECIMAL_DIGIT_NUMBER) {
        val += c;
        inputStream.mark(1);
        c = (char)inputStream.read();
      }
      inputStream.reset();
      
      try {
        retVal = Integer.valueOf(val);
      } catch (NumberFormatException e) {
        retVal = -1;
      }
      return retVal;
    }

  
  /**
   * Reverses bytes within each 2- or 4-byte word, in place, and returns the same array. Other word
   * sizes are returned untouched. Because bigEndian is always false, the swap is always applied.
   * For word size 2, 01 02 03 04 becomes 02 01 04 03. For word size 4, it becomes 04 03 02 01.
   */
  private byte[] swapBytes(byte[] val, int wordLength)
  {
    boolean bigEndian = false;
    
    if (bigEndian == true)                                      return val;
    if (wordLength != 2 && wordLength != 4) return val;
    
    for (int index = 0; index < val.length; index += wordLength) {
      if (wordLength == 2) {
        byte b = val[index];
        val[index] = val[index + 1];
        val[index + 1] = b;
      } else if (wordLength == 4) {
        byte b = val[index];
        val[index] = val[index + 3];
        val[index + 3] = b;
        b = val[index + 1];
        val[index + 1] = val[index + 2];
        val[index + 2] = b;
      }
    }
    return val;
  }
  
  
  /*
   * POSIX 1003.2 file name globbing.
   */
  private boolean fnmatch(String pattern, String path)
  {
    if (pattern == null || path == null || pattern.length() == 0 || path.length() == 0) return false;

    // simple extension patterns are matched without a regular expression
    if (pattern.startsWith("*.") && pattern.indexOf('*', 1) < 0 && pattern.indexOf('?') < 0 && pattern.indexOf('[') < 0) {
	return path.charAt(0) != '.' && path.endsWith(pattern.substring(1));
    }

    boolean dot = pattern.startsWith(".");
     // translate file name pattern into regular expression
    pattern = pattern.replaceAll("(\\.)", "\\\\$1");
    // The lookbehind keeps a backslash-escaped '*' literal. Because the lookbehind needs a
    // preceding character, a leading '*' is handled by the next line.
    pattern = pattern.replaceAll("(?<=[^\\\\])\\*", ".*");
    pattern = pattern.replaceAll("^\\*", ".*");
    pattern = pattern.replaceAll("(?<=[^\\\\])\\?", ".");
    pattern = pattern.replaceAll("^\\?", ".");
    pattern = pattern.replaceAll("\\{", "\\\\{");
    pattern = pattern.replaceAll("\\}", "\\\\}");

    pattern = "^" + pattern + "$";

    // A name starting with '.' only matches a pattern that itself starts with '.'.
    if (path.startsWith(".") && !dot) return false;
    return (Pattern.matches(pattern, path));
  }

  
  public String toString()
  {
    Iterator<Match> matches;
    Match           element;
    String          retVal = null;

    retVal = "Maximum Extent: " + mExtent + " needed for " + maxExtType + "\n";
    retVal += "List of matches:\n";
    retVal += "============================================================\n";

    matches = getMatches();
    while (matches.hasNext()) {
      element = matches.next();
      retVal += element.toString() + "\n";
      retVal += "----------------------------------------------------------\n";
    }

    return retVal;
  }


  /**
   * A matchlet defines a pattern part to be matched.
   */
  private class Matchlet 
  {
    private int mIndent      = 0; // nesting level
    private int mOffset      = 0; // start of sequence to check
    private byte[] mValue    = null; // the value to check
    private byte[] mMask     = null; // the value mask
    private int mRangeLength = 0; // range of offset 
    private int mWordSize    = 0; // word size used for byte order


    /**
     * Default constructor.
     */
    public Matchlet()
    {
      // public constructor
    }

    /**
     * Get the indent level of the matchlet.
     * @return Indent level.
     */
    public int getIndent()
    {
      return mIndent;
    } 

    /**
     * Get the matchlet mask.
     * @return Mask data.
     */
    public byte[] getMask() 
    {
      return mMask;
    }

    /**
     * Get the offset of the matchlet pattern.
     * @return Position of the pattern.
     */
    public int getOffset()
    {
      return mOffset;
    }

    /**
     * Get the range length for the matchlet pattern comparison.
     * @return Range length.
     */
    public int getRangeLength()
    {
      return mRangeLength;
    }

    /**
     * Get the value for the pattern match.
     * @return Value to be compared with.
     */
    public byte[] getValue()
    {
      return mValue;
    }

    /**
     * Get the word size to match in the range.
     * @return Word size.
     */
    public int getWordSize()
    {
      return mWordSize;
    }

    /**
     * Set the indent of this matchlet.
     * @param i Indent value to set.
     */
    public void setIndent(int i)
    {
      this.mIndent = i;
    }

    /**
     * Set the mask for a value.
     * @param string Mask byte array.
     */
    public void setMask(byte[] string)
    {
      mMask = string;
    }

    /**
     * Set the offset of the pattern in the data.
     * @param i Value to set.
     */
    public void setOffset(int i)
    {
      mOffset = i;
    }

    /**
     * Set the range length for inspection.
     * @param i Range length.
     */
    public void setRangeLength(int i)
    {
      mRangeLength = i;
    }

    /**
     * Set the pattern to be compared with the data.
     * @param string Pattern as byte array.
     */
    public void setValue(byte[] string)
    {
      mValue = string;
    }

    /**
     * Set the word alignment size.
     * @param i Word size.
     */
    public void setWordSize(int i)
    {
      mWordSize = i;
    }

    /**
     * Determine the needed extent for this matchlet.
     * @return The needed extent.
     */
    public int getExtent()
    {
      // The number of leading bytes this matchlet may need. Offset 4, a 3-byte value and range 10
      // need 17 bytes.
      return getValue().length + getOffset() + getRangeLength();
    }

    /**
     * Match function for the matchlet.
     * 
     * @param data Data to be matched against the defined pattern.
     * @return True if hthe pattern was found in the data otherwise false;
     */
    public boolean matchData(byte[] data)
    {
      boolean retVal = false;
      byte sample = 0;
      byte value  = 0;

      int length = getValue().length;
      if (data == null || length <= 0) return retVal;
       if (length > data.length) return retVal;

      int offset   = getOffset();
      int range    = getRangeLength();
      byte[] val   = getValue();
      byte[] msk   = getMask();

      // try every start position within the range
      for (int i = offset; i <= (offset + range); i++) {
          
        if ((i + length) > data.length) {
          return false;
        }

        retVal = true;

        for (int j = 0; j < length; j++) {
          sample = msk != null ? (byte)(data[j+i] & msk[j]) : data[j+i];
          value  = msk != null ? (byte)(val[j] & msk[j]) : val[j];
          if (sample != value) {
            retVal = false;
            break;
          }
        }

        if (retVal) return retVal;
      }

      return retVal;
    }
    
    
    /**
     * Models a printable form for the matchlet.
     * 
     * @return String representation of the matchlet.
     */
    public String toString()
    {
      String retVal = (getIndent() + " > " + getOffset() + " = " + getValue().length + " |");
      byte[] bytes = getValue();
      char c;
      for (int i = 0; i < bytes.length; i++) {
        // Control characters are shown as '.'.
        c = (char)bytes[i];
        if (Character.isISOControl(c)) retVal += ".";
        else                           retVal += (char)bytes[i];
      }
      retVal += "| ";
      return retVal;
    }
  }


  /**
   * Represents the different match possiblities for the 
   * magic file entries. This allows to define multiple entries
   * that lead to on mime type.
   */
  private class Match
  {
    private Vector<Matchlet> mMatchletList = new Vector<Matchlet>();
    private Matchlet[] mMatchletArray = null;
    private String mMimeType = null;
    private int mPriority = 0;


    /**
     * Default constructor
     */
    public Match() {
      // does nothing
    }

    /**
     * Add a matchlet for a later match.
     * @param matchlet A matchlet to add.
     */
    public void addMatchlet(Matchlet matchlet) {
      this.mMatchletList.add(matchlet);
    }


    private Enumeration<Matchlet> getMatchlets() {
      return this.mMatchletList.elements();
    }


    /**
     * Built once and cached, so matchlets added after the first match are not seen.
     */
    private Matchlet[] getMatchletArray() {
      if (mMatchletArray == null) {
        mMatchletArray = new Matchlet[mMatchletList.size()];
        mMatchletArray = mMatchletList.toArray(mMatchletArray);
      }
      return mMatchletArray;
    }


    private String getMimeType() {
      return this.mMimeType;
    }


    /** 
     * Get the matchlet priority.
     * @return The matchlet priority.
     */
    public int getPriority() {
      return this.mPriority;
    }


    /**
     * Set the mime type for the group of matchlets.
     * @param string The mime type.
     */
    public void setMimeType(String string) {
      this.mMimeType = string;
    }


    /**
     * Set the priority for the group of matchlets.
     * @param i The priority.
     */
    public void setPriority(int i) {
      this.mPriority = i;
    }


    /**
     * Calculate the maximum needed extent of the matchlet group.
     * @return The maximum needed extent of the matchlet group.
     */
    public int getExtent()
    {
      int extent = 0;
      Enumeration<Matchlet> matchlets = getMatchlets();
        
      while (matchlets.hasMoreElements()) {
        Matchlet matchlet = matchlets.nextElement();
        extent = Math.max(matchlet.getExtent(), extent);
      }
        
      return extent;
    }


    /**
     * Try to match the given data with the group of matchlets.
     * @param data Data to match.
     * @return True if the matchlet group matches the given data otherwise false.
     */
    private boolean matchData(byte[] data)
    {
      return matchLevel(data, 0, 0);
    }


    // try to match the data
    private boolean matchLevel(byte[] data, int index, int indent)
    {
      Matchlet[] matchlets = getMatchletArray();

      // A group with no matchlets never matches.
      if (index >= matchlets.length) return false; // can't match index into vector

      // Matchlets are stored flat in file order, and each one's indent gives its depth. This scans
      // the siblings at one depth. A sibling matches the group if it has no children, or if one of
      // its child chains also matches. For indents [0,1,1,0], the first 0 succeeds when it matches
      // and either 1 matches. Otherwise the last 0 is tried.
      while (index < matchlets.length && matchlets[index].getIndent() == indent) {
        if (matchlets[index].matchData(data)) {
          if (index + 1 >= matchlets.length) return true; // we are at the end, its a match
          if (matchlets[index + 1].getIndent() <= indent) return true; // end of previous level, its a match
          if (matchLevel(data, index + 1, indent + 1)) return true; // one level down, it matches
        }
			
        // A failed sibling's whole subtree is skipped by stepping past every deeper indent. The
        // loop ends at the first matchlet with a smaller indent, which means the level is
        // exhausted without a match.
        do {
          index++;
        } while (index < matchlets.length && matchlets[index].getIndent() > indent);
      }
		
      return false;
	}


    /**
     * Equality and hash use only the outer instance and the MIME type, not priority or matchlets.
     * Two sections for the same type are equal.
     */
    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + getOuterType().hashCode();
      result = prime * result
          + ((mMimeType == null) ? 0 : mMimeType.hashCode());
      return result;
    }


    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null)
        return false;
      if (getClass() != obj.getClass())
        return false;
      Match other = (Match)obj;
      if (!getOuterType().equals(other.getOuterType()))
        return false;
      if (getMimeType() == null) {
        if (other.getMimeType() != null)
          return false;
      } else if (!getMimeType().equals(other.getMimeType()))
        return false;
      return true;
    }


    public String toString() {
      String retVal = ("[" + mPriority + ":" + mMimeType + "] " + mMatchletList.size() + " matchlets\n");
      Enumeration<Matchlet> matchlets = getMatchlets();

      while (matchlets.hasMoreElements()) {
        String space = "   ";
        Matchlet element = matchlets.nextElement();
        for (int i = 0; i < element.getIndent(); i++)  space += "   ";
        retVal += space + element.toString() + "\n";
      }
      
      return retVal;
    }


    private MimeMagic getOuterType() {
      return MimeMagic.this;
    }
  }
  
  /**
   * Persistent map of glob patterns to MIME types.
   */
  private class GlobMap extends AbstractPersistentHashMap {
    
    String mLastLine = null;
    Map.Entry<String, Object> mLastEntry = null;
    
    public GlobMap(String name, String[] external, String internal, AbstractPersistentHashMap parent, boolean loadData, boolean createFile)  {
      super(name, external, internal, parent, loadData, createFile);
    }
    
    
    @Override
    public Map.Entry<String, Object> parseLine(String line) {
      Map.Entry<String, Object> retVal = null;
      String name = null;
      String value = null;

      if (line == null) return retVal;
      if (line.equals(mLastLine)) return mLastEntry;
      
      int pos = line.indexOf(':');
      
      if (pos > 0) {
        value = line.substring(0, pos);
        name = line.substring(pos + 1);
        retVal = new AbstractPersistentHashMap.Entry(name.trim(), value.trim());
      }
      
      mLastLine = line;
      mLastEntry = retVal;
      
      return retVal;
    }
    
    
    @Override
    public boolean acceptRecord(String line) {
      Map.Entry<String, Object> entry = parseLine(line);
      return entry != null && entry.getKey() != null && entry.getValue() != null;
    }
    
    
    @Override
    public String formatLine(Object name, Object value) {
      return (value.toString().trim() + ":" + name.toString().trim());
    }
  }
}
