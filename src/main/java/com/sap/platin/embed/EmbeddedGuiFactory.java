package com.sap.platin.embed;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

/**
* Factory Class used to get access to the SAP GUI. The first method to be used
* should be {@code installationCheck(StringBuilder)}, it checks the installation
* database and returns the results of the check in the {@code StringBuilder}
* object provided by the caller.
* <p>
* The embedded GUI is entered through the method
* {@code getEmbeddedApplication(StringBuilder, File, String[], boolean)} which
* loads the abstraction class {@code EmbeddedApplication} that hides the actual
* embedded object.
*/
public class EmbeddedGuiFactory {

  // Definition for SAP GUI type
  public static final int VT_SAPGUI = 1;
  @SuppressWarnings("javadoc")
  public static final int VT_SAPWDP = 2;
  /**
   * Type numbers must equal the first character of a registry version minus '@', so 5 is matched
   * by versions starting with 'E'.
   */
  @SuppressWarnings("javadoc")
  public static final int VT_SAPNWBC = 5;

  // constants for the operating system type
  private static final int CLASS_UNSUPPORTED = 0;

  private static final int CLASS_UNIX = 1;

  private static final int CLASS_WINDOWS = 2;

  private static final int CLASS_MACOSX = 3;

  private static final int CLASS_DARWIN = 4;

  //Domain constants from Mac Foundation framework
  private static final short kLocalDomain = -32765;
  private static final short kUserDomain = -32763;

  // singleton holder for the container (enum singleton pattern)
  private enum InstanceSingleton {
    /**
     * The JVM initializes the enum lazily and thread-safely. The factory, with all its file
     * reading and jar loading, is built once, on the first call that reaches getInstance.
     */
    INSTANCE;

    private EmbeddedGuiFactory mInstance = null;

    private InstanceSingleton() {
      mInstance = new EmbeddedGuiFactory();
    }

    public EmbeddedGuiFactory getInstance() {
      return mInstance;
    }
  }

  private final static String LINESEP = System.getProperty("line.separator");

  private String mOSName = null;
  /**
   * Field initializers run in textual order. This one must follow mOSName, so that the value set
   * by findOSClass is not reset by that field's null initializer. It must also precede the four
   * file lookups below, which all branch on mOSClass.
   */
  private int mOSClass = findOSClass();
  private File mSystemPropFile = getSystemProperties();
  private File mUserPropFile = getUserProperties();

  private File mSystemRegistryFile = getSystemRepository();
  private File mUserRegistryFile = getUserRepository();

  private Properties mSystemInstallations = new Properties();
  /**
   * The user properties take the system properties as defaults. A key in the user file overrides
   * the same key in the system file, and getProperty falls back to the system value. isEmpty still
   * counts only the user file's own entries.
   */
  private Properties mUserInstallations = new Properties(
      mSystemInstallations);

  private Map<Integer, Record> mDefaultMap = new HashMap<Integer, Record>();
  private SortedSet<Record> mInstallationList = new TreeSet<Record>();

  private Map<String, String> mVersionMap = getBuildDetails();

  private Map<File, Object> mMicrokernels = new HashMap<File, Object>();
  private Map<Integer, List<Version> > mInstallationLists = new HashMap<Integer, List<Version> >();
  private Map<Integer, StringBuilder> mInstallationListResult = new HashMap<Integer, StringBuilder>();

  /**
   * Constructor is private
   */
  private EmbeddedGuiFactory() {

    // get descriptors to repository files
    File systemRegistry = getSystemRepository();
    File userRegistry = getUserRepository();

    // read legacy installations
    readInstallationProperties(mSystemPropFile, mSystemInstallations);
    // User lookups already fall back to the system properties, so loading both files here lets
    // default keys be found in either one.
    readInstallationProperties(mUserPropFile, mUserInstallations);

    // read repositories
    readInstallationRepository(this.mInstallationList, new File[] { systemRegistry, userRegistry });

    // now call the logon class to collect installations (this will create a new classloader for the special jar)
    // in this case we save time in getting a domain model next time
    synchronized (EmbeddedGuiFactory.class) {
      // Fills the per-type list cache, and with it the kernel cache, once. Later
      // getGuiInstallations and installationCheck calls then reuse these lists and messages
      // instead of loading jars again.
      for (int type : new int[] { VT_SAPGUI, VT_SAPWDP, VT_SAPNWBC }) {
        StringBuilder s = new StringBuilder();
        getGuiInstallationsImpl(s, type);
      }
    }
  }

  /**
   * @return Returns the version of the library
   */
  public static String getLibraryVersion() {
    EmbeddedGuiFactory factory = getInstance();
    return factory.getLibraryVersionImpl();
  }

  /**
   * This method checks the installation database for available installations of the
   * SAP GUI. It checks for available system repositories and user repositories and
   * the legacy properties files. The method returns a status code and in addition
   * it gives a human readable result message to explain what has been found and
   * what not.
   *
   * @param msg - string buffer to write report and error information to
   * @return a value of 0 indicates success of the
   *         operation,  1 means no repositories available, 2 means no installation has
   *         been found in the repositories, 3 means no installation of any type has
   *         been found
   */
  public static int installationCheck(StringBuilder msg) {
    EmbeddedGuiFactory factory = getInstance();
    return factory.installationCheckImpl(msg);
  }

  /**
   * This method gives access to an embedded SAP GUI for Java, exact version depending
   * on the passed path. It gives access
   * to the the abstraction object that the helper {@code createEmbeddedApplication(StringBuilder, File, String[], boolean)}
   * wraps.
   *
   * @param msg - string buffer to write error information to
   * @param guiPath - Path to the SAP GUI used to create the embedded application
   * @param argv - Command line argument vector that shall be passed taken by the start.
   * @param isolateClassloader - If {@code true} the jar files are not loaded into system classloader but into a separate one
   *
   * @return returns an {@code Object} (often a wrapper) that has to be castet using the embedding
   * interface named {@code EmbeddedApplication}.
   *
   * @see #createEmbeddedApplication(StringBuilder, File, String[], boolean)
   */
  public static synchronized Object getEmbeddedApplication(StringBuilder msg, File guiPath, String[] argv, boolean isolateClassloader) {
    synchronized (EmbeddedGuiFactory.class) {
      return InstanceSingleton.INSTANCE.getInstance().getEmbeddedApplicationImpl(msg, guiPath, argv, isolateClassloader);
    }
  }

  /**
   * This method gives access to an embedded SAP GUI for Java, exact version depending
   * on the passed path. The method returns an {@code EmbeddedApplication} object that
   * wraps the embedded application object.
   *
   * @param msg - string buffer to write error information to
   * @param guiPath - Path to the SAP GUI used to create the embedded application
   * @param argv - Command line argument vector that shall be passed taken by the start.
   * @param isolateClassloader - If {@code true} the jar files are not loaded into system classloader but into a separate one
   *
   * @return returns an {@code EmbeddedApplication} object or null if no embedded application
   * could be created.
   *
   * @see #getEmbeddedApplication(StringBuilder, File, String[], boolean)
   */
  public static EmbeddedApplication createEmbeddedApplication(StringBuilder msg, File guiPath, String[] argv, boolean isolateClassloader) {
    synchronized (EmbeddedGuiFactory.class) {
      EmbeddedApplication retVal = null;
      // Only a created object is wrapped. Otherwise null is returned, with the reason in msg.
      Object app = getInstance().getEmbeddedApplicationImpl(msg, guiPath, argv, isolateClassloader);
      if (app != null) {
        retVal = new EmbeddedApplication(msg, app);
      }
      return retVal;
    }
  }

  /**
   * Returns a collection of all SAP GUI for Java or WDP client
   * installations that can be found in the system or user registry (including possibly
   * legacy installations).
   *
   * @param msg - string buffer to write error information to
   * @param type - installation type (see VT_ definitions)
   *
   * @return the list of available installations, each entry is a {@code Version}
   * instance
   */
  public static List<Version> getGuiInstallations(StringBuilder msg, int type) {
    return getInstance().getGuiInstallationsImpl(msg, type);
  }

  /**
   * Returns a collection of all SAP GUI for Java or WDP client
   * installations that can be found in the given path. The GuiStartS.jar is looked up
   * directly in the passed directory, in its "jar" subdirectory or
   * in Contents/Resources/Java (Mac OS X application package).
   *
   * @param msg - string buffer to write error information to
   * @param guiPath - Path to the SAP GUI installation directory (or null)
   * @param type - installation type (see VT_ definitions)
   *
   * @return the list of available installations, each entry is a {@code Version}
   * instance
   *
   * @see #getGuiInstallations(StringBuilder, int)
   */
  public static List<Version> getGuiInstallations(StringBuilder msg, File guiPath, int type) {
    return getInstance().getGuiInstallationsImpl(msg, guiPath, type);
  }

  /**
   * This is a useful helper that tries the registered path then tries
   * the legacy entry. If both do not work either, it will return null.
   *
   * @param type - installation type (see VT_ definitions)
   *
   * @return gives the path to the GUI installation designated as default installation in the registry
   */
  public static File getDefaultInstallationPath(int type) {
    // The registry default is tried first and the legacy properties second; null only if both give
    // nothing.
    File retVal = getInstance().getRegisteredDefaultPathImpl(type);
    if (retVal == null) {
      retVal = getInstance().getDefaultInstallationPathImpl(type);
    }
    return retVal;
  }

  /**
   * This method starts the GUI as an external Java process. The Java executable
   * is taken from the environment variable PLATIN_JAVA, otherwise "java" is used.
   *
   * @param guiPath - the path to SAP GUI for Java installation
   * @param argv - the command line arguments to pass to the GUI instance
   *
   * @return handle of the external GUI process
   *
   * @throws IOException  An I/O error occurred
   *
   */
  public static Process startExternalGui(File guiPath, String[] argv) throws IOException {
    Process retVal = null;
    String platinJava = System.getenv("PLATIN_JAVA");
    if (platinJava == null) {
      platinJava = "java";
    }
    // Unlike getGuiStart, only the jar subdirectory and the Mac bundle location are used here. The
    // Mac case needs os.name to be exactly "Mac OS X".
    File classPath = new File(guiPath,"jar" + File.separator + "GuiStartS.jar");
    if (System.getProperty("os.name").equals("Mac OS X"))
      classPath = new File(guiPath,"Contents" + File.separator + "Resources" + File.separator + "Java" + File.separator + "GuiStartS.jar");
    String[] args = new String[]{
        platinJava,"-cp",classPath.getAbsolutePath(),"com.sap.platin.Gui"
    };
    // argv goes after the main class name, so it reaches the GUI as program arguments, not as JVM
    // options.
    if (argv != null && argv.length > 0){
      String[] pbargs  = new String[args.length + argv.length];
      System.arraycopy(args, 0, pbargs, 0, args.length);
      System.arraycopy(argv, 0, pbargs, args.length, argv.length);
      args = pbargs;
    }
    ProcessBuilder pb = new ProcessBuilder(args);
    retVal = pb.start();
    return retVal;
  }

  /**
   * This method gives access to the default installation registered in the
   * repository files. If no entry is flagged as default, the latest registered
   * installation of the type is used.
   *
   * @param type - installation type (see VT_ definitions)
   *
   * @return the file object for the installation or null
   *
   */
  public static File getRegisteredDefaultPath(int type) {
    return getInstance().getRegisteredDefaultPathImpl(type);
  }

  /**
   * This method gives access to the default installation found in properties
   * files.
   *
   * @param type - installation type (see VT_ definitions)
   *
   * @return the file object for the default installation
   *
   */
  public static File getRegisteredLegacyPath(int type) {
    return getInstance().getDefaultInstallationPathImpl(type);
  }

  /**
   * Used to get the singleton for the helper class
   *
   * @return gives the unique instance of the singleton class
*/
  private static EmbeddedGuiFactory getInstance() {
    return InstanceSingleton.INSTANCE.getInstance();
  }

  /**
   * Prints the result of the installation check and exits with its status code.
   */
  public static void main(String[] args) {
    int retVal = 0;
    EmbeddedGuiFactory factory = getInstance();
    StringBuilder msg = new StringBuilder();
    retVal = factory.installationCheckImpl(msg);
    System.out.println(msg.toString());
    // The exit status is the installation check code, 0 to 3.
    System.exit(retVal);
  }

  /**
   * This method produces the data of the user repository entry using type specific keys. The return
   * array has two values first the repository key to the default installation at index 0 ans the
   * full path for the installation. If not available the respective array element is empty.
   *
   * @param type - Installation type like VT_SAPGUI
   * @return The user repository entry key at index 0 and the path for the installation at index 1
   */
  static String[] getDefaultInstallationData(int type) {
    return getInstance().getDefaultInstallationDataImpl(type);
  }

  /**
   * This method retrieves the key of the default entry of the user repository file. The default
   * key is dependent of the installation type.
   *
   * @param type - Installation type like VT_SAPGUI
   * @return repository entry key or null if no default registered
   */
  static String getDefaultInstallationKey(int type) {
    return getInstance().getDefaultInstallationKeyImpl(type);
  }

  /**
   * This method produces the path for the default installation in the user repository.
   *
   * @param type - Installation Type like VT_SAPGUI
   * @return path for default installation
   */
  static String getDefaultInstallationValue(int type) {
    return getInstance().getDefaultInstallationValueImpl(type);
  }

  /**
   * Retrieves the build details from the class BuildID, if it is available.
   *
   * @return Map containing the resolved details
   */
  private Map<String, String> getBuildDetails() {
    // Every key must name a public static String field of BuildID. A missing class leaves all four
    // values at "unkown". A missing field ends the loop, leaving the keys not yet visited at
    // "unkown", in HashMap iteration order.
    Map<String, String> versionMap = new HashMap<String, String>(4);
    // default to unknown
    versionMap.put("HOST", "unkown");
    versionMap.put("CHANGE", "unkown");
    versionMap.put("SID", "unkown");
    versionMap.put("DATE", "unkown");

    try {
      Class<?> buildClass = Class.forName("com.sap.platin.embed.BuildID");
      for (Map.Entry<String, String> entry : versionMap.entrySet()) {
        Field versionField = buildClass.getField(entry.getKey());
        String value = (String) versionField.get(null);
        if (value != null) {
          entry.setValue(value);
        }
      }
    } catch (ClassNotFoundException | SecurityException
        | NoSuchFieldException | IllegalArgumentException
        | IllegalAccessException e) {
    }
    return versionMap;
  }

  /**
   * Provides singleton for a microkernel instance from the corresponding
   * jar.
   * For efficiency reasons there is one microkernel per GUI installation.
   * In case pr a failure it is reported in the passed StringBuilder
   *
   * @param msg StringBuilder instance to write warnings to (including details about exception if catched)
   * @param guiPath the file object denoting the GUI that provides the jar archive
   * @return null in case of problems
   */
  private Object getMicroKernel(StringBuilder msg, File guiPath) {
    synchronized (EmbeddedGuiFactory.class) {
      if (guiPath == null) {
        msg.append("The given path to the SAPGUI for Java is null.\n");
        return null;
      }
      // Kernels are cached per File, and File equality compares path strings, so two spellings of
      // one directory load separate kernels. Failed loads are not cached, so each later call
      // retries.
      Object microKernel = mMicrokernels.get(guiPath);
      if (microKernel == null) {
        File guiStartJar = getGuiStart(msg, guiPath);
        if (guiStartJar == null) {
          return null;
        }
        URLClassLoader startClassLoader = null;
        try {
          URL[] urls = new URL[] { guiStartJar.toURI().toURL() };
          // Each installation gets its own class loader with the system loader as parent, so
          // kernels of different installations do not share loaded classes.
          startClassLoader = new URLClassLoader(urls, ClassLoader.getSystemClassLoader());
          Class<?> mkClass = Class.forName("com.sap.platin.micro.Microkernel", true, startClassLoader);
          microKernel = mkClass.newInstance();
        } catch (Throwable e) {
          OutputStream buffer = new ByteArrayOutputStream();
          e.printStackTrace(new PrintStream(buffer));
          msg.append("Exception occurred: ").append(e).append("\n");
          msg.append(buffer.toString()).append("\n");
          if (startClassLoader != null) {
            try {
              startClassLoader.close();
            } catch (IOException ioe) {
              // nothing more to release
            }
          }
        }
        if (microKernel != null) {
          mMicrokernels.put(guiPath, microKernel);
        }
      }
      return microKernel;
    }
  }

  /**
   * Gets the File object for the microkernel jar.
   *
   * @param msg StringBuilder instance to write warnings to
   * @param guiPath the path indication a GUI installation
   * @return null in case of problems
   */
  private File getGuiStart(StringBuilder msg, File guiPath) {
    // check jar locations that are system specific

    // first try direct
    File guiStartJar = new File(guiPath, "GuiStartS.jar");
    // second check corresponding directory jar / win + unix
    if (!guiStartJar.exists()) {
      guiStartJar = new File(guiPath, "jar" + File.separator + "GuiStartS.jar");
    }
    // last not least check whether its a package / Mac OS X
    if (!guiStartJar.exists()) {
      guiStartJar = new File(guiPath, "Contents" + File.separator
          + "Resources" + File.separator + "Java" + File.separator
          + "GuiStartS.jar");
    }
    if (!guiStartJar.exists()) {
      if (mOSClass == CLASS_MACOSX && !guiPath.getPath().endsWith(".app")) {
        msg.append("The given path \"").append(guiPath).append(
            "\" is not an application\n");
      }
      msg.append("Can't find GuiStartS.jar: \"").append(guiStartJar).append(
          "\"\n");
      return null;
    }
    return guiStartJar;
  }

  /**
   * This method gives access to an embedded SAP GUI for Java, exact version depending
   * on the passed path.
   *
   * @param msg - string buffer to write error information to
   * @param guiPath - Path to the SAP GUI used to create the embedded application
   * @param argv - Command line argument vector that shall be passed taken by the start.
   * @param isolateClassloader - If {@code true} the jar files are not loaded into system classloader but into a separate one.
   *
   * @return returns an Object (often a wrapper) that has to be castet using the embedding
   * interface named EmbeddedApplication
   *
   * @see #getEmbeddedApplication(StringBuilder, File, String[], boolean)
   */
  private Object getEmbeddedApplicationImpl(StringBuilder msg, File guiPath, String[] argv, boolean isolateClassloader) {
    synchronized (EmbeddedGuiFactory.class) {
      Object embeddedApplicationObj = null;

      // first get and use a microkernel
      Object microKernel = getMicroKernel(msg, guiPath);
      // Without a kernel the result is null, and getMicroKernel has already written the reason
      // into msg.
      if (microKernel != null) {
        Class<?> mkClass = microKernel.getClass();
        try {
          // methods accessed on object level
          Method isolateMethod;
          Method startClassMethod;
          Method getEmbeddedAppMethod;

          try {
            // optional isolate method switches classloader isolation
            // (don't throw an exception in the line below if the method is not present)
            isolateMethod = mkClass.getMethod("isolateClassloader", Boolean.class);
            // The kernel method takes a Boolean object, and the boolean argument is boxed for
            // invoke. Kernels without this method are used unchanged.
            isolateMethod.invoke(microKernel, isolateClassloader);
          } catch (NoSuchMethodException mex) {
            // do nothing
          }

          // load logon impl class as a factory and invoke method to get runable gui
          startClassMethod = mkClass.getMethod("loadStartClass", String.class);
          // The start class is loaded through the kernel, so it comes from the installation's jar
          // rather than this library's class path.
          Class<?> startClass = (Class<?>) startClassMethod.invoke(microKernel, "com.sap.platin.base.logon.GuiImpl");
          // first choose the variant with message buffer, on mismatch use simple variant
          try {
            // The variant that reports into msg is tried first. If it is absent, getMethod throws
            // NoSuchMethodException and the argv-only variant is used.
            getEmbeddedAppMethod = startClass.getMethod("getEmbeddedApplication", StringBuilder.class, String[].class);
            embeddedApplicationObj = getEmbeddedAppMethod.invoke(startClass, msg, argv);
          } catch (NoSuchMethodException ex) {
            getEmbeddedAppMethod = startClass.getMethod("getEmbeddedApplication", new Class[] { String[].class });
            // argv is wrapped in Object[] so that it is passed as one String[] argument. Passed
            // bare, invoke would take the String[] as the argument array itself.
            embeddedApplicationObj = getEmbeddedAppMethod.invoke(startClass, new Object[] { argv });
          }

        } catch (Throwable e) {
          OutputStream buffer = new ByteArrayOutputStream();
          e.printStackTrace(new PrintStream(buffer));
          msg.append("Exception occurred: ").append(e).append("\n");
          msg.append(buffer.toString()).append("\n");
        }
      } // end if we have a microkernel
      return embeddedApplicationObj;
    }
  }

  /**
   * Format the version string of the build
   *
   * @return set of infos about the library
   */
  private String getLibraryVersionImpl() {
    // Without BuildID this gives "unkown (unkown) on unkown".
    StringBuilder retVal = new StringBuilder();
    retVal.append(mVersionMap.get("DATE"));
    retVal.append(" (").append(mVersionMap.get("CHANGE"));
    retVal.append(") on ").append(mVersionMap.get("HOST"));

    return retVal.toString();
  }

  /**
   * Returns a collection of all SAP GUI for Java or WDP client
   * installations that can be found in the system or user registry.
   * This method delegates to getGuiInstallationsImpl(...) and propagates the
   * message buffer update. The list for each type is computed only once and
   * cached together with the message buffer of the first request.
   *
   * @param msg - string buffer to write error information to
   * @param type - installation type (see VT_ definitions)
   *
   * @return the list of available installations, each entry is a Version
   * instance
   *
   * @see #getGuiInstallationsImpl(StringBuilder, File, int)
   */
  private List<Version> getGuiInstallationsImpl(StringBuilder msg, int type) {
    synchronized (EmbeddedGuiFactory.class) {
      Integer key = Integer.valueOf(type);

      // This is a per-type cache. Once a list is stored it is never recomputed, even if it is
      // empty or the files on disk change.
      List<Version> retVal = mInstallationLists.get(key);
      StringBuilder result = mInstallationListResult.get(key);

      // this is the only place where we either create a new result or reuse the former one if it exists
      if (retVal == null) {
        // create a list based on default entry and/or legacy entry
        File guiPath1 = getRegisteredDefaultPathImpl(type);
        File guiPath2= getDefaultInstallationPathImpl(type);
        retVal = new ArrayList<Version>();
        if (guiPath1 != null) {
          retVal.addAll(getGuiInstallationsImpl(msg, guiPath1, type));
        }
        if (guiPath2 != null) {
          retVal.addAll(getGuiInstallationsImpl(msg, guiPath2, type));
        }
        // store list and message buffer
        mInstallationLists.put(key, retVal);
        // The caller's builder is stored by reference, so anything appended to it later also
        // reaches later callers. The constructor passes fresh builders, so the cached messages are
        // those of the initial scan.
        mInstallationListResult.put(key, msg);
      }
      // a cached result passes on the messages of the first request
      if (result != null) {
        // result is non-null only when the list was already cached, so a first computation never
        // appends its own messages twice.
        msg.append(result);
      }
      return retVal;
    }
  }

  /**
   * This method checks the installation database for available installations of the
   * SAP GUI. It checks for available system repositories and user repositories and
   * the legacy properties files. The method returns a status code and in addition
   * it gives a human readable result message to explain what has been found and
   * what not.
   *
   * @param msg - string buffer to write report and error information to
   * @return a value of 0 indicates success of the
   *         operation, 1 means no repositories available, 2 means no installation has
   *         been found in the repositories, 3 means no installation of any type has
   *         been found
   */
  private int installationCheckImpl(StringBuilder msg) {
    synchronized (EmbeddedGuiFactory.class) {
      int retVal = 0;
      boolean guiFound = false;
      String guiLabel = "SAP Frontend";

      msg.append("SAP GUI for Java Embedding").append(LINESEP);
      msg.append("Version                  : "
          + this.getLibraryVersionImpl()).append(LINESEP);
      msg.append("Legacy System Repository : " + mSystemPropFile).append(
          LINESEP);
      msg.append("Legacy User Repository   : " + mUserPropFile)
          .append(LINESEP);
      msg.append("System Repository        : " + mSystemRegistryFile).append(
          LINESEP);
      msg.append("User Repository          : " + mUserRegistryFile).append(
          LINESEP);

      // Status 1 only when none of the four files exists; a single existing file moves on to the
      // next check.
      if (mSystemPropFile == null && mUserPropFile == null
          && mSystemRegistryFile == null && mUserRegistryFile == null) {
        msg.append("There are no repository files available.").append(LINESEP);
        retVal = 1;
        return retVal;
      }
      // Status 2 when neither a legacy property nor a registry record for this OS was read.
      // mUserInstallations.isEmpty ignores its system defaults, hence the separate system check.
      if (mSystemInstallations.isEmpty() && mUserInstallations.isEmpty() && this.mInstallationList.isEmpty()) {
        msg.append("There are no registered SAP GUI installations.").append(
            LINESEP);
        retVal = 2;
        return retVal;
      }

      // request all microkernels for the respective GUI
      msg.append("======================================================").append(
          LINESEP);

      for (int type : new int[] { VT_SAPGUI, VT_SAPWDP, VT_SAPNWBC }) {
        switch (type) {
          case VT_SAPGUI:
            guiLabel = "SAP GUI for Java";
            break;
          case VT_SAPWDP:
            guiLabel = "SAPWDP Client for Java";
            break;
          case VT_SAPNWBC:
            guiLabel = "SAP Netweaver Business Client";
            break;
          default:
            guiLabel = "SAP Frontend";
            break;
        }
        msg.append(guiLabel).append(LINESEP);
        msg.append("------------------------------------------------------").append(
            LINESEP);

        SortedSet<Version> installations = new TreeSet<Version>();

        // Returns the cached list and appends the messages cached when it was built. The TreeSet
        // sorts by Version's ordering and keeps one of any entries that ordering deems equal.
        installations.addAll(getGuiInstallationsImpl(msg, type));

        // Status 3 requires every type to be empty; one installation of any type counts as
        // success.
        guiFound |= !installations.isEmpty();
        for (Version v : installations) {
          msg.append(v.dump()).append(LINESEP);
        }
        msg.append("======================================================").append(
            LINESEP);
      }
      if (!guiFound) {
        msg.append("There is no SAP GUI installation designated as default.").append(LINESEP);
        retVal = 3;
      }
      return retVal;
    }
  }

  /**
   * Returns a collection of versions (payloads) that are available for the given
   * installation path - if any at all. The versions are requested from the
   * microkernel of the installation.
   *
   * @param msg - string buffer to write error information to
   * @param guiPath path pointing to GUI installation
   * @param type installation type (see VT_ definitions)
   * @return list of versions or empty list (never null)
   */
  private List<Version> getGuiInstallationsImpl(StringBuilder msg, File guiPath, int type) {
    // The empty result is the immutable Collections.emptyList. Callers must copy before adding, as
    // getGuiInstallationsImpl(StringBuilder, int) does with addAll.
    List<Version> retVal = Collections.emptyList();

    // first try a microkernel
    Object microKernel = getMicroKernel(msg, guiPath);
    List<?> data = null;
    if (microKernel != null) {
      Class<?> mkClass = microKernel.getClass();

      try {
        // The method takes a primitive int (Integer.TYPE), and invoke unboxes the Integer. A
        // kernel without this method yields an empty list without a message; other failures are
        // reported in msg.
        Method getInstallationsMethod = mkClass.getMethod("getInstallations", new Class[] { Integer.TYPE });
        data = (List<?>) getInstallationsMethod.invoke(microKernel, Integer.valueOf(type));
      } catch (NoSuchMethodException mex) {
        // do nothing
      } catch (Exception e) {
        OutputStream buffer = new ByteArrayOutputStream();
        e.printStackTrace(new PrintStream(buffer));
        msg.append("Exception occurred: ").append(e).append("\n");
        msg.append(buffer.toString()).append("\n");
      }
      mkClass = null;
      Method getInstallationsMethod = null;
      if (data != null) {
        retVal = new ArrayList<Version>(data.size());
        for (Object v : data) {
          // Each kernel entry is converted through its string form. Entries for which
          // Version.valueOf returns null are left out.
          Version ver = Version.valueOf(String.valueOf(v));
          if (ver != null) {
            retVal.add(ver);
          }
        }
      }
    }
    microKernel = null;
    return retVal;
  }

  /**
   * Returns the default installation extracted from the user repository.
   *
   * @param type - the type of the GUI ...
   * @return array with key and path or two null entries
   */
  private String[] getDefaultInstallationDataImpl(int type) {
    String[] retVal = new String[2];
    retVal[0] = getDefaultInstallationKeyImpl(type);
    retVal[1] = getDefaultInstallationValueImpl(type);
    return retVal;
  }

  /**
   * If a version is available for the corresponding default entry it returns
   * the full File path for the installation, otherwise null.
   * The key may carry an optional prefix: the type of the used version
   * followed by a colon (':'). This prefix will be
   * stripped if recognized, otherwise the default value is returned undamaged.
   *
   * @param type the type of the GUI
   * @return path pointing to GUI installation
   */
  private File getDefaultInstallationPathImpl(int type) {
    File file = null;
    String[] data = getDefaultInstallationDataImpl(type);

    String dir = data[0];
    if(dir != null) {
      int pos = dir.indexOf(':');
      // A colon at position 0 is not treated as a prefix, so ":dir" stays unchanged.
      if (pos > 0) {
        dir = dir.substring(pos+1);
      }

      // Example: DEFAULT holds "X:dir" and the property "X:dir" holds "/opt/gui". The value lookup
      // uses the unstripped "X:dir", the prefix is stripped to "dir", and the result is
      // /opt/gui/dir. If the second property is missing, data[1] is null, and File(null, "dir")
      // gives the relative path "dir".
      file = new File(data[1], dir);
    }
    return file;  }

  /**
   * Returns the resource directory of the registered default installation of the
   * given type. Without a default entry the latest registered installation of the
   * type is used.
   *
   * @param  type the GUI type
   * @return null or the registered path
   */
  private File getRegisteredDefaultPathImpl(int type) {
    File retVal = null;
    // An explicit default from the registries wins, and the record list is searched only without
    // one.
    Record r = mDefaultMap.get(Integer.valueOf(type));
    // the entry map is just intended for quick access but does no matching
    // look into the lists of records
    if (r == null) {
      // reverse the order for getting the latest
      List<Record> records = new ArrayList<Record>();
      records.addAll(mInstallationList);
      // The set is ascending by version number, so after reversing, the first record of the type
      // has the highest number. The loop stops there even when that record is a removed entry, and
      // the result is then null.
      Collections.reverse(records);
      for (Record record : records) {
        if (record.getType() == type) {
          retVal = record.getResourceDir();
          break;
        }
      }
    } else {
      retVal = r.getResourceDir();
    }

   return retVal;
  }

  /**
   * If a version is available for the corresponding default entry it returns
   * the full value of the found entry or null.
   *
   * @param type - Type of the GUI installation
   * @return the value for the corresponding default entry in the registry
   */
  private String getDefaultInstallationValueImpl(int type) {
    String retVal = null;
    String key = getDefaultInstallationKeyImpl(type);
    if (key != null) {
      // read the value
      retVal = mUserInstallations.getProperty(key);
    }
    return retVal;
  }

  /**
   * This is used as an efficient helper to access the entry key of a
   * specific default installation entry. This has to be postprocessed
   * in any case because a VALID key does NOT imply a VALID value.
   *
   * @param  type of the GUI
   * @return default key (without modification) for the chosen type
   */
  private String getDefaultInstallationKeyImpl(int type) {
    // get the registry key
    String key = getDefaultKey(type);
    // This returns the value stored under the type's default key, not the key itself. It is null
    // when neither the user nor the system properties define it.
    return mUserInstallations.getProperty(key);
  }

  /**
   * Returns a key index for the OS.
   */
  private int findOSClass() {
    String osname = System.getProperty("os.name");

    // Locale.US keeps the upper-casing independent of the default locale, so that for example
    // "Linux" still becomes "LINUX" under a Turkish locale.
    osname = osname.toUpperCase(Locale.US);

    int osClass = CLASS_UNSUPPORTED;

    // These are prefix matches. The strings assigned to mOSName must match the OS field of
    // registry records.
    if (osname.startsWith("MAC")) {
      osClass = CLASS_MACOSX;
      mOSName = "MACOSX";
    } else if (osname.startsWith("DARWIN")) {
      osClass = CLASS_DARWIN;
      mOSName = "DARWIN";
    } else if (osname.startsWith("WINDOWS")) {
      osClass = CLASS_WINDOWS;
      mOSName = "WINDOWS";
    } else if (osname.startsWith("SOLARIS") || osname.startsWith("SUNOS")) {
      osClass = CLASS_UNIX;
      mOSName = "SUN";
    } else if (osname.startsWith("HP-UX")) {
      osClass = CLASS_UNIX;
      mOSName = "HP-UX";
    } else if (osname.startsWith("AIX")) {
      osClass = CLASS_UNIX;
      mOSName = "AIX";
    } else if (osname.startsWith("LINUX")) {
      osClass = CLASS_UNIX;
      mOSName = "LINUX";
    } else {
      osClass = CLASS_UNSUPPORTED;
      mOSName = "UNKOWN";
    }

    return osClass;
  }

  /**
   * Maps the installation type to the key of the default entry in the
   * properties files.
   *
   * @param type - installation type (see VT_ definitions)
   * @return the key used to read the default values
   */
  private String getDefaultKey(int type) {

    // Any type other than VT_SAPNWBC and VT_SAPWDP, including unknown values, uses "DEFAULT".
    String key = null;
    switch (type) {
    case VT_SAPNWBC: {
      key = "NWBCDEFAULT";
      break;
    }
    case VT_SAPWDP: {
      key = "WDPDEFAULT";
      break;
    }
    case VT_SAPGUI:
    default:
      key = "DEFAULT";
    }
    return key;
  }

  /**
   * Returns the first existing candidate, in the order added: the directory from
   * user.platin.properties.path first, then the platform defaults. Returns null if none exists.
   */
  private File getUserProperties() {
    File retVal = null;
    List<File> fList = new ArrayList<File>();

    // if defined get it from configuration
    String dir = System.getProperty("user.platin.properties.path");
    if (dir!= null) {
      fList.add(new File(dir,"platin.properties"));
    }

    // here we have to check a default location
    // first check dot forms
    if (mOSClass == CLASS_UNIX) {
      fList.add(new File(System.getProperty("user.home"), ".platin.properties"));
    }

    // All Windows candidates, including the user home entry at the end, are added only on Windows.
    if (mOSClass == CLASS_WINDOWS) {
      // check local AppData, here a Low directory is intended
      dir = System.getenv("LOCALAPPDATA");
      if (dir != null) {
        // Appending "Low" turns "...\AppData\Local" into "...\AppData\LocalLow\SAPGUI".
        fList.add(new File(new File(dir + "Low" + File.separator + "SAPGUI"), "platin.properties"));
        // if the Low is missing fall back to legacy location
        fList.add(new File(new File(dir, "SAPGUI"), "platin.properties"));
      }
      // finally check the user home
    fList.add(new File(System.getProperty("user.home"), "platin.properties"));
    }

    if (mOSClass == CLASS_MACOSX) {
      String folder = getWellKnownMacFolder(kUserDomain);
      if (folder != null) {
        fList.add(new File(new File(folder, "SAP"),"platin.properties"));
      }
    }
    retVal = findFile(fList);
    return retVal;
  }

  /**
   * Same lookup scheme as getUserProperties, but for the machine-wide file configured by
   * platin.properties.path.
   */
  private File getSystemProperties() {
    File retVal = null;
    List<File> fList = new ArrayList<File>();

    String pFileName = "platin.properties";

    // if defined get it from configuration
    String dir = System.getProperty("platin.properties.path");
    if (dir!= null) {
      fList.add(new File(dir,pFileName));
    }

    // here we have to check a default location
    if (mOSClass == CLASS_UNIX) {
      fList.add(new File("/etc",pFileName));
    }

    if (mOSClass == CLASS_WINDOWS) {
      dir = System.getenv("ALLUSERSPROFILE");
      if (dir != null) {
        fList.add(new File(new File(dir, "SAPGUI"),pFileName));
      }
    }
    if (mOSClass == CLASS_MACOSX) {
      String folder = getWellKnownMacFolder(kLocalDomain);
      if (folder != null) {
        fList.add(new File(new File(folder, "SAP"),pFileName));
      }
    }

    retVal = findFile(fList);
    return retVal;
  }

  /**
   * The repository files are single files in installation independent well known locations.
   *
   * @return the corresponding user repository file - if it can be found
   */
  private File getUserRepository() {
    // Uses the same configured directory as getUserProperties, so one user.platin.properties.path
    // setting provides both user files.
    File retVal = null;
    List<File> fList = new ArrayList<File>();

    // if defined get it from configuration
    String dir = System.getProperty("user.platin.properties.path");
    if (dir!= null) {
      fList.add(new File(dir,"sapgui.registry"));
    }

    // here we have to check a default location
    // first check dot forms
    if (mOSClass == CLASS_UNIX) {
      fList.add(new File(System.getProperty("user.home"), ".SAPGUI" + File.separator + "sapgui.registry"));
    }

    if (mOSClass == CLASS_WINDOWS) {
      // check local AppData, here a Low directory is intended
      dir = System.getenv("LOCALAPPDATA");
      if (dir != null) {
        fList.add(new File(new File(dir + "Low" + File.separator + "SAPGUI"), "sapgui.registry"));
        // if the Low is missing fall back to legacy location
        fList.add(new File(new File(dir, "SAPGUI"), "sapgui.registry"));
      }
      // finally check the user home
    fList.add(new File(System.getProperty("user.home"), "SAPGUI" + File.separator + "sapgui.registry"));
    }

    if (mOSClass == CLASS_MACOSX) {
      String folder = getWellKnownMacFolder(kUserDomain);
      if (folder != null) {
        fList.add(new File(new File(folder, "SAP"),"sapgui.registry"));
      }
    }
    retVal = findFile(fList);
    return retVal;
  }

  /**
   * The repository files are single files in installation independent well known locations.
   *
   * @return a File object for the system repository
   */
  private File getSystemRepository() {
    // Uses the same configured directory as getSystemProperties, so one platin.properties.path
    // setting provides both machine-wide files.
    File retVal = null;
    List<File> fList = new ArrayList<File>();

    final String pFileName = "sapgui.registry";

    // if defined get it from configuration
    String dir = System.getProperty("platin.properties.path");
    if (dir!= null) {
      fList.add(new File(dir,pFileName));
    }

    // here we have to check a default location
    if (mOSClass == CLASS_UNIX) {
      fList.add(new File("/etc/SAPGUI",pFileName));
    }

    if (mOSClass == CLASS_WINDOWS) {
      dir = System.getenv("ALLUSERSPROFILE");
      if (dir != null) {
        fList.add(new File(new File(dir, "SAPGUI"),pFileName));
      }
    }
    if (mOSClass == CLASS_MACOSX) {
      String folder = getWellKnownMacFolder(kLocalDomain);
      if (folder != null) {
        fList.add(new File(new File(folder, "SAP"),pFileName));
      }
    }

    retVal = findFile(fList);
    return retVal;
  }

  /**
   * Files are read in array order, and the constructor passes the system registry first. On equal
   * version numbers, the system record is therefore the one kept.
   */
  private void readInstallationRepository(SortedSet<Record> installationList, File[] rfs) {
    // read both installation repositories into one SortedSet
    // records are ordered by their version number only, so entries with the
    // same version number are kept only once
    for (File file : rfs) {
      // Missing files are skipped, so either or both registries may be absent.
      if (file == null || !file.exists()) continue;
      BufferedReader reader = null;
      try {
        FileInputStream fileStream = new FileInputStream(file);
        reader = new BufferedReader(new InputStreamReader(fileStream,  "UTF-8"));
      } catch (FileNotFoundException e) {
        // never occur since we checked exitance
      } catch (UnsupportedEncodingException e) {
        // never occur as eany JAva must be equipped with UTF-8 coding ...
      }
      if (reader != null) {
        String line = "";
        try {
          while((line = reader.readLine()) != null) {
            line = line.trim();
            // Lines are trimmed first, so lines of only blanks are skipped, as are lines whose
            // first non-blank character is '#'.
            if ("".equals(line)) continue;

            if (line.startsWith("#")) continue;

            Record r = Record.createRecord(line);
            // The OS field must equal one of the mOSName values set in findOSClass, such as
            // "LINUX" or "MACOSX", exactly and case included. Records for any other OS are
            // dropped.
            if (r != null) {
              // skip if OS does not match
              // compare the string representations
              if (!mOSName.equals(r.getOSName())) continue;
              installationList.add(r);
              // Only defaults that have a resource directory enter mDefaultMap. A later default of
              // the same type replaces an earlier one, so a default in the user registry wins over
              // one in the system registry.
              if (r.getResourceDir() != null) {
                if (r.isDefault()) {
                  mDefaultMap.put(Integer.valueOf(r.getType()), r);
                }
              }
            }
          }
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        } finally {
          try {
            reader.close();
          } catch (IOException e) {
            // nothing more to release
          }
        }
      }
    }
  }

  /**
   *
   * @param domain The Mac OS X domain
   * @return The domain folder defined by the constants kUserDomain or kLocalDomain
   */
  private String getWellKnownMacFolder(short domain) {
    // Only the two domain constants are mapped. Any other value gives null, and the caller then
    // adds no candidate.
    String userHome = System.getProperty("user.home");
    String pref="/Library/Preferences";
    String retVal=null;
    switch(domain) {
      case kLocalDomain:
        retVal = pref;
        break;
      case kUserDomain:
        retVal = userHome + pref;
        break;
    }
    return retVal;
  }

  /**
   * The first existing file wins. An empty list, or one with no existing file, gives null.
   */
  private File findFile(List<File> fList) {
    File retVal = null;
    for (File f : fList) {
      if (f.exists()) {
        retVal = f;
        break;
      }
    }
    return retVal;
  }

  /**
   * Loads the given properties file, if it exists, into the given Properties object.
   *
   * @param f The properties file to read
   * @param props The Properties object to write into
   */
  private void readInstallationProperties(File f, Properties props) {
    // Properties.load(InputStream) reads ISO 8859-1. Loaded entries are added to props, replacing
    // entries with equal keys.
    if (f == null || !f.exists())
      return;
    FileInputStream fileStream = null;
    try {
      fileStream = new FileInputStream(f);
      BufferedInputStream inputStream = new BufferedInputStream(fileStream);
      props.load(inputStream);
      // close and dispose
      inputStream.close();
      inputStream = null;
    } catch (FileNotFoundException e) {
      // this should not happen since we checked ...
      e.printStackTrace();
    } catch (IOException e) {
      // nothing to read ?!?
      e.printStackTrace();
    } finally {
      if (fileStream != null) {
        try {
          fileStream.close();
        } catch (IOException e) {
          // nothing more to release
        }
      }
    }
    return;
  }

  /**
   * private typed helper class for collecting all information from one repository entry
   */
  private static class Record implements Comparable<Record> {
    /**
     * Holds the fields of one registry line. mResourceDir is null for removed entries.
     */
    String mVersion = null;
    String mOSName = null;
    boolean mDefault = false;
    File mResourceDir = null;

    private Record(String version, boolean def, String osName, File resourceDir) {
      mVersion = version;
      mDefault = def;
      mOSName = osName;
      mResourceDir = resourceDir;
    }

    /**
     * Parses "<version>:<flag>:<os>[:...]:Path:<path>". For example,
     * "A7500:default:LINUX:Path:/opt/gui" gives version "A7500", default true, OS "LINUX" and
     * resource dir /opt/gui. Lines without ":Path:", or with fewer than three fields before it,
     * give null. Only the exact flag "default" marks a default, and a path of "<REMOVED>" leaves
     * the resource dir null.
     */
    private static Record createRecord(String line) {
      // separator between the record fields and the installation path
      final String PATHMARKER=":Path:";
      // the payload string record must match the following pattern
      /* <version>:<flag>:<os>[:<further fields>..]:Path:<path>
       * where <version> is going to be recognized as type (first character) and version number (rest)
       */
      Record retVal = null;

      if (line.contains(PATHMARKER)) {
        // split takes a regex, but ":Path:" holds no metacharacters, so it splits literally. If
        // the marker occurs twice, only the text between the first and second marker is used as
        // the path.
        String[] records = line.trim().split(PATHMARKER, -1);
        // special handling for removed entries ...
        File value = "<REMOVED>".equals(records[1]) ? null : new File(records[1]);
        String[] token = records[0].split(":");
        if (token.length >= 3) {
          String version = token[0];
          if (version != null) {
            boolean def = "default".equals(token[1]);
            String os = token[2];
            String[] unused = null;
            if (token.length > 3) {
              int num = token.length - 3;
              unused = new String[num];
              System.arraycopy(token, 3, unused, 0, num);
            }
            retVal = new Record(version, def, os, value);
          }
        }
      }
      return retVal;
    }

    /**
     * The first character encodes the type as its distance from '@'. "A7500" gives 'A' - '@' = 65
     * - 64 = 1 (VT_SAPGUI), 'B' gives 2 and 'E' gives 5.
     */
    public int getType() {
      // extract the type from first character
      return mVersion.charAt(0) - '@';
    }

    public boolean isDefault() {
      return mDefault;
    }

    public File getResourceDir() {
      return mResourceDir;
    }

    public String getOSName() {
      return mOSName;
    }

    /**
     * Records are ordered only by the decimal number after the first character. Records of
     * different types with the same number therefore compare equal, and the TreeSet keeps only the
     * first one added. A number part that is not a decimal long sorts before all others.
     */
    public int compareTo(Record other) {
      // compare the numeric part of the version
      long tv = versionNumber(mVersion);
      long ov = versionNumber(other.mVersion);
      return tv < ov ? -1 : (tv == ov ? 0 : 1);
    }

    private static long versionNumber(String version) {
      try {
        return Long.parseLong(version.substring(1));
      } catch (NumberFormatException e) {
        return Long.MIN_VALUE;
      }
    }

  }
}
