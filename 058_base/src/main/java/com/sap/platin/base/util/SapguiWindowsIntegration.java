/*
 * Gives the desktop model a Windows side: it loads a native library, follows the system light or
 * dark theme, and finds applications and executables through the registry and PATH. The
 * constructor loads the library, calls init(), then starts one daemon thread. That thread loops
 * over the native callback and then re-reads the theme flag from the registry. Application lookup
 * maps a file or MIME type to extensions, then to a registry class key and its open command.
 * expandCommand fills in command macros, and parseCommandImpl splits a command line into words.
 */
package com.sap.platin.base.util;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.Win32RegistryUtils;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

public class SapguiWindowsIntegration extends GuiDesktopModel {
    /**
     * Resolved during instance initialization, before the constructor body runs; it may be null,
     * and loadLibrary turns that into an error.
     */
    private File mConnectLib = PathInfo.getCurrent().locatePath(20041);

    private static final String TRACE_KEY = "DESKTOP";

    /**
     * Static, so one flag covers every instance; it is the only guard against starting the watcher
     * thread more than once.
     */
    private static volatile boolean kJNISetup = false;

    /**
     * Implemented in the library that loadLibrary loads, so it can only be called after a
     * successful load; the watcher thread calls it and then re-reads the theme each time it
     * returns.
     */
    private native void jniSetThemeChangedCallback(SapguiWindowsIntegration callback);

    public SapguiWindowsIntegration() throws InstantiationException {
        try {
            loadLibrary();
        } catch (Throwable e) {
            T.raceError("SapguiWindowsIntegration(): loading failed: " + mConnectLib,
                        e);
            InstantiationException ex =
                new InstantiationException(mConnectLib != null ? mConnectLib.getAbsolutePath() : "Connectlib is null");
            ex.initCause(e);
            throw ex;
        }
        if (T.race(TRACE_KEY)) {
            T.race(TRACE_KEY,
                   "SapguiWindowsIntegration(): shared library loaded: " + mConnectLib);
        }

        // Runs only after the library has loaded, because the thread started by setupSchemeChange
        // calls the native method.
        init();
        
        setupSchemeChange();
    }

    private void loadLibrary() {
        // Checks null and existence first so that a clear UnsatisfiedLinkError names the path;
        // System.load needs the absolute path.
        if (mConnectLib != null) {
            if (mConnectLib.exists()) {
                System.load(mConnectLib.getAbsolutePath());
            } else {
                throw new UnsatisfiedLinkError("Could not load Windows library: " +
                                               mConnectLib.getAbsolutePath() +
                                               ", file not found");
            }
        } else {
            throw new UnsatisfiedLinkError("Could not load Windows library! Connectlib is null.");

        }
    }

    @Override
    public void setupSchemeChange() {
        if(!kJNISetup) {
            Thread connectLibThread = new Thread() {
                @Override
                public void run() {
                    // Each pass calls the native callback and then re-reads the registry; there is
                    // no sleep, so the pace depends on how long the native call takes to return.
                    while (kJNISetup) {
                        jniSetThemeChangedCallback(SapguiWindowsIntegration.this);
                        checkSchemeChange();
                    }
                }
            };
            connectLibThread.setDaemon(true);
            connectLibThread.setName("windowsThemeChangedNotificationCallback");
            // Set before start(), because run() loops only while the flag is true; if it were
            // still false, the thread would exit at once.
            kJNISetup = true;
            connectLibThread.start();
        }
    }
    
    @Override
    public void checkSchemeChange() {
        // Null is enough because windowsThemeChangedNotification overwrites its argument with the
        // value read from the registry.
        windowsThemeChangedNotification(null);
    }
    
    public static void windowsThemeChangedNotification(String theme) {
        // Does nothing unless the themeAutoSwitch configuration value is true; the incoming theme
        // is only traced and is then replaced.
        if (!(GuiConfiguration.getBooleanValue("themeAutoSwitch"))) {
            return;
        }
        
        if(T.race("MICRO")) {
            T.race("MICRO", "SapguiWindowsIntegration.windowsThemeChangedNotification() theme <"+theme+">");
        }

        // check Windows Registry for the color theme
        String themeKey = Win32RegistryUtils.getRegistryData("HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Themes\\Personalize", "AppsUseLightTheme");
        if (T.race("MICRO")) {
            T.race("MICRO", "Theme Key" + themeKey);
        }
        // Maps the registry flag to a scheme: a missing value gives Light, text containing "0x0"
        // (compared in lower case) gives Dark, and anything else, such as "0x1", gives Light.
        if (themeKey == null) {
            theme = "Light";
        }
        else if (themeKey.toLowerCase().contains("0x0")) {
            theme = "Dark";
        }
        else {
            theme = "Light";
        }
        switchColorScheme(theme);
    }

    @Override
    public boolean isAutoSchemeChangeSupported() {
        return true; 
    }

    /**
     * Get command to launch filename as MIME type.
     * Might return null
     */
    @Override
    protected String getApplicationForMimeTypeImpl(File document, String mimeType) {
        String retVal = null;
        String appkey = null;
        // The candidate extensions are, in order, the document's own suffix, the registry MIME
        // database extension, and then the MimeMagic globs; LinkedHashSet keeps that order and
        // drops duplicates, so "report.pdf" with application/pdf tries ".pdf" once.
        Set<String> suffixList = new LinkedHashSet<String>();
        
        if (document != null) {
            String fileName = document.getName();
            int pos = fileName.lastIndexOf('.');
            // pos > 0 skips names with no dot and names that start with a dot, such as ".profile";
            // the suffix keeps its dot so it matches the HKCR key form.
            if (pos > 0) {
                suffixList.add(fileName.substring(pos));
            }
        }
        String suffix = null;
        suffix = Win32RegistryUtils.getRegistryData("HKCR\\MIME\\Database\\Content Type\\" + mimeType, "Extension");
        if (suffix != null && suffix.length() > 0) {
            suffixList.add(suffix);
        }
        // get extensions from MimeMagic
        for (String glob : MimeMagic.getGlobsForMimeType(mimeType)) {
            if (glob.startsWith("*.")) {
                // Turns "*.htm" into ".htm"; any glob that is not of the form "*." is ignored.
                suffixList.add(glob.substring(1));
            }
        }
        for (String candidate : suffixList) {
            // The first extension whose HKCR default value exists wins; an empty value also ends
            // the loop, and then the check below returns null.
            appkey = Win32RegistryUtils.getRegistryData("HKCR\\" + candidate, null);
            if (appkey != null) {
                break;
            }
        }

        // appkey is the class name registered for the extension; the result is the default value
        // of its shell\Open\command key, or null if any step finds nothing.
        if (appkey != null && appkey.length() > 0) {
            // [HKEY_CLASSES_ROOT\Applications\iexplore.exe\shell\edit\command]
            // @="iexplore.exe"
            // [HKEY_CLASSES_ROOT\Applications\iexplore.exe\shell\open\command]
            // @="\"C:\\Programme\\Internet Explorer\\iexplore.exe\" -nohome"
            // [HKEY_CLASSES_ROOT\Applications\iexplore.exe\shell\open\ddeexec\application]
            // @="IEXPLORE"
            // [HKEY_CLASSES_ROOT\Applications\iexplore.exe\shell\open\ddeexec\topic]
            // @="WWW_OpenURL"
            retVal = Win32RegistryUtils.getRegistryData("HKCR\\" + appkey +
                                                        "\\shell\\Open\\command",
                                                        null);
        }

        return retVal;
    }

    /**
     * Locates the executable for a command
     */
    @Override
    protected File locateCommandImpl(String command) {
        File retVal = null;

        if (command == null) {
            return retVal;
        }

        // Check if the command exists
        // and the same with .exe extension
        retVal = new File(command);
        if (IOUtils.fileExists(retVal)) {
            return retVal;
        }
        // Only the exact suffixes ".exe" and ".EXE" count as already having the extension;
        // "notepad" is also tried as "notepad.exe".
        if (!(command.endsWith(".exe") || command.endsWith(".EXE"))) {
            retVal = new File(command + ".exe");
            if (IOUtils.fileExists(retVal)) {
                return retVal;
            }
        }

        // Try to scan PATH
        retVal = null;
        // Only bare names are looked up in PATH and App Paths; a command that contains a separator
        // and was not found above returns null.
        if (command.indexOf(File.separatorChar) < 0) {
            String path = getEnvironmentVariableImpl("PATH");
            if (path != null && path.length() > 0) {
                StringTokenizer dirs = new StringTokenizer(path, File.pathSeparator);
                while (dirs.hasMoreElements()) {
                    String dir = (String)dirs.nextElement();
                    File file = new File(dir.trim() + File.separator + command);
                    if (IOUtils.fileExists(file)) {
                        return file;
                    }
                    if (!(command.endsWith(".exe") || command.endsWith(".EXE"))) {
                        file = new File(dir.trim() + File.separator + command + ".exe");
                        if (IOUtils.fileExists(file)) {
                            return file;
                        }
                    }
                }
            }

            path = getWinAppPath(command);
            if (path == null && !(command.endsWith(".exe") || command.endsWith(".EXE"))) {
                // The command itself is changed so that the second registry lookup uses, for
                // example, "foo.exe".
                command += ".exe";
                path = getWinAppPath(command);
            }
            // Length above 2 ensures that removing the surrounding quotes from a value like
            // "\"C:\\a.exe\"" still leaves a path.
            if (path != null && path.length() > 2) {
                if (path.startsWith("\"") && path.endsWith("\"")) {
                    path = path.substring(1, path.length() - 1);
                }
                File file = new File(path);
                if (IOUtils.fileExists(file)) {
                    return file;
                }
            }
        }
        return retVal;
    }

    @Override
    public String expandCommand(String cmd, String document) {
        // No macros are passed, so only %1 and %% are expanded and any other %X pair is dropped.
        return expandCommand(cmd, document, null);
    }
    
    /**
     * Expand command macros
     */
    @Override
    protected String expandCommand(String cmd, String document, Map<Character, String> macros) {
        // Builds the result one character at a time: %1 becomes the document, %% becomes %, %X
        // becomes macros.get(X) when known and is otherwise dropped, and a lone trailing % is
        // kept.
        String retVal = "";
        boolean docAdded = false;

        if (cmd == null) {
            return null;
        }

        // A null document is treated as empty, so nothing is appended at the end.
        if (document == null) {
            document = "";
        }

        char c;
        for (int index = 0; index < cmd.length(); index++) {
            c = cmd.charAt(index);
            switch (c) {
            case '%':
                // Expand
                if (index + 1 >= cmd.length()) {
                    retVal += c;
                    break;
                }
                index++;
                c = cmd.charAt(index);

                switch (c) {
                case '1': // Document
                    retVal += document;
                    docAdded = true;
                    break;
                case '%': // Double % for a single % on windows platform
                    retVal += "%";
                    break;
                default:
                    // Substitute known macros, drop unknown ones
                    if (macros != null && macros.containsKey(c)) {
                        retVal += macros.get(c);
                    }
                    break;
                }
                break;
            default:
                retVal += c;
                break;
            }
        }

        // If %1 never appeared, the document is appended in quotes; "notepad.exe" with "a.txt"
        // gives notepad.exe "a.txt".
        if (!docAdded && document.length() > 0) {
            retVal += " \"" + document + "\"";
        }

        return retVal;
    }

    /**
     * Parse a command line into its words.
     */
    @Override
    protected String[] parseCommandImpl(String cmd) {
        // Splits on spaces and commas and copies quoted runs as they stand; the quote characters
        // are dropped around the first word and kept later, so "\"C:\\Program Files\\a.exe\" -x
        // \"b c\"" gives C:\Program Files\a.exe, -x and "b c".
        String[] retVal = new String[0];
        Vector<String> cmdList = new Vector<String>();

        if (cmd == null || cmd.length() == 0) {
            return retVal;
        }

        String word = "";
        char c;
        for (int index = 0; index < cmd.length(); index++) {
            c = cmd.charAt(index);
            switch (c) {
                // A comma stays inside a word that starts with "data:"; otherwise it falls through
                // to the space case, so "a,b" gives a and b.
                case ',':
                    if (word.startsWith("data:")) {
                        word += c;
                        break;
                    }
                case ' ':
                    if (!"".equals(word.trim())) {
                        cmdList.add(word.trim());
                        word = "";
                    }
                    break;
                case '"':
                    // Quoted parts are not split into words.
                    // The quotes are kept, except around the first word.
                    if (!cmdList.isEmpty()) {
                        // Not the first word
                        word += c;
                    }
                    index++;
                    while (index < cmd.length() && cmd.charAt(index) != '"') {
                        c = cmd.charAt(index);
                        word += c;
                        index++;
                    }
                    // For an unterminated quote, the loop stops at the end of the input and no
                    // closing quote is added.
                    if (!cmdList.isEmpty() && index < cmd.length()) {
                        // Not the first word
                        word += cmd.charAt(index);
                    }
                    break;
                default:
                    word += c;
                    break;

                }
            }

        if (!"".equals(word.trim())) {
            cmdList.add(word);
        }

        // Build correct structure
        retVal = new String[cmdList.size()];
        return (String[])cmdList.toArray(retVal);
    }

    /**
     * Get the default commands
     */
    @Override
    public GuiApplicationInfo[] getDefaultCommands() {
        GuiApplicationInfo[] defaultCommands = null;
        String browser = "";
        // Use the application registered for text/html as browser
        browser = getApplicationForMimeTypeImpl(null, "text/html");
        if (browser == null) {
            browser = "";
        }

        // The upload directory is "Transfer" under a location from PathInfo; the download
        // directory uses the registry user shell folder value only when that directory exists, and
        // otherwise falls back to the upload directory.
        File uploadDir = new File(PathInfo.getCurrent().locatePath(10026, true), "Transfer");
        String downloadGUIDPath = Win32RegistryUtils.getRegistryData("HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\User Shell Folders", "{374DE290-123F-4565-9164-39C4925E467B}");
        File downloadGUIDDir = downloadGUIDPath != null ? new File(downloadGUIDPath) : null;
        File downloadDir = downloadGUIDDir != null && downloadGUIDDir.exists() ? downloadGUIDDir : uploadDir;
        defaultCommands = new GuiApplicationInfo[] {
                new GuiApplicationInfo("Browser", browser, "Executable"),
                new GuiApplicationInfo("DownloadDirectory", downloadDir,
                                       "Download Directory", "Path to download directory", "Directory"),
                new GuiApplicationInfo("UploadDirectory", uploadDir, "Upload Directory", "Path to upload directory", "Directory"),
        };
        return defaultCommands;
    }

    protected String getWinAppPath(String command) {
        //[HKEY_LOCAL_MACHINE\SOFTWARE\Microsoft\Windows\CurrentVersion\App Paths\IEXPLORE.EXE]
        //@="C:\\Programme\\Internet Explorer\\iexplore.exe"
        String retVal = null;
        // Reads the default value of the App Paths key named by the command; it is null when the
        // key is absent.
        retVal = Win32RegistryUtils.getRegistryData("HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\" + command, null);
        if (T.race(TRACE_KEY)) {
            T.race(TRACE_KEY, "SapguiWindowsIntegration.getWinAppPath(): find app path for \"" + command + "\": \"" + retVal + "\"");
        }
        return retVal;
    }

    @Override
    public String toString() {
        // Returns fixed text that does not depend on any state.
        String retVal = "Windows integration (internal registry handling)\n";

        return retVal;
    }

}
