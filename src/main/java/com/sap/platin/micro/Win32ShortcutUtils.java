package com.sap.platin.micro;

import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/***
 * This class allows it to procute QuickStart- and Desktop Short cuts on
 * Windows platforms.
 ***/
public class Win32ShortcutUtils {

  /**
   * Helper executable that answers folder queries and creates shortcuts. It is looked up in the
   * installation's binary directory.
   */
  private static final String LIBEXENAME = "JPathShortcut.exe";
  private File mUtilityCommand = null;
  private Installation mInstallation;

  /**
   * Folder ids are sent to the helper as decimal text after "getPath -l".
   */
  public static final int DESKTOP = 0x00000000;
  public static final int INTERNET = 0x00000001;
  public static final int PROGRAMS = 0x00000002;
  public static final int CONTROLS = 0x00000003;
  public static final int PRINTERS = 0x00000004;
  public static final int PERSONAL = 0x00000005;
  public static final int FAVORITES = 0x00000006;
  public static final int STARTUP = 0x00000007;
  public static final int RECENT = 0x00000008;
  public static final int SENDTO = 0x00000009;
  public static final int BITBUCKET = 0x0000000a;
  public static final int STARTMENU = 0x0000000b;
  public static final int MYDOCUMENTS = 0x0000000c; // MYDOCUMENTS, logical "My Documents" desktop icon
  public static final int MYMUSIC = 0x0000000d; // "My Music" folder
  public static final int MYVIDEO = 0x0000000e; // "My Videos" folder
  public static final int DESKTOPDIRECTORY = 0x00000010; // %USERPROFILE%\Desktop
  public static final int DRIVES = 0x00000011; // My Computer
  public static final int NETWORK = 0x00000012; // Network Neighborhood (My Network Places)
  public static final int NETHOOD = 0x00000013; // %USERPROFILE%\nethood
  public static final int FONTS = 0x00000014; // windows\fonts
  public static final int TEMPLATES = 0x00000015;
  public static final int COMMON_STARTMENU = 0x00000016; // All Users\Start Menu
  public static final int COMMON_PROGRAMS = 0x00000017; // All Users\Start Menu\Programs
  public static final int COMMON_STARTUP = 0x00000018; // All Users\Startup
  public static final int COMMON_DESKTOPDIRECTORY = 0x00000019; // All Users\Desktop
  public static final int APPDATA = 0x0000001a; // %USERPROFILE%\Application Data (roaming)
  public static final int PRINTHOOD = 0x0000001b; // %USERPROFILE%\PrintHood
  public static final int LOCAL_APPDATA = 0x0000001c; // %USERPROFILE%\Local Settings\Application Data (non roaming)
  public static final int ALTSTARTUP = 0x0000001d; // non localized startup
  public static final int COMMON_ALTSTARTUP = 0x0000001e; // non localized common startup
  public static final int COMMON_FAVORITES = 0x0000001f;
  public static final int INTERNET_CACHE = 0x00000020;
  public static final int COOKIES = 0x00000021;
  public static final int HISTORY = 0x00000022;
  public static final int COMMON_APPDATA = 0x00000023; // All Users\Application Data
  public static final int WINDOWS = 0x00000024; // GetWindowsDirectory()
  public static final int SYSTEM = 0x00000025; // GetSystemDirectory()
  public static final int PROGRAM_FILES = 0x00000026; // C:\Program Files
  public static final int MYPICTURES = 0x00000027; // "My Pictures" folder
  public static final int PROFILE = 0x00000028; // USERPROFILE
  public static final int SYSTEMX86 = 0x00000029; // x86 system directory on RISC
  public static final int PROGRAM_FILESX86 = 0x0000002a; // x86 C:\Program Files on RISC
  public static final int PROGRAM_FILES_COMMON = 0x0000002b; // C:\Program Files\Common
  public static final int PROGRAM_FILES_COMMONX86 = 0x0000002c; // x86 Program Files\Common on RISC
  public static final int COMMON_TEMPLATES = 0x0000002d; // All Users\Templates
  public static final int COMMON_DOCUMENTS = 0x0000002e; // All Users\Documents
  public static final int COMMON_ADMINTOOLS = 0x0000002f; // All Users\Start Menu\Programs\Administrative Tools
  public static final int ADMINTOOLS = 0x00000030; // %USERPROFILE%\Start Menu\Programs\Administrative Tools
  public static final int CONNECTIONS = 0x00000031; // Network and Dial-up Connections
  public static final int COMMON_MUSIC = 0x00000035; // All Users\My Music
  public static final int COMMON_PICTURES = 0x00000036; // All Users\My Pictures
  public static final int COMMON_VIDEO = 0x00000037; // All Users\My Video
  public static final int RESOURCES = 0x00000038; // Resource Direcotry
  public static final int RESOURCES_LOCALIZED = 0x00000039; // Localized Resource Direcotry
  public static final int COMMON_OEM_LINKS = 0x0000003a; // Links to All Users OEM specific apps
  public static final int CDBURN_AREA = 0x0000003b; // USERPROFILE\Local Settings\Application Data\Microsoft\CD Burning
  public static final int COMPUTERSNEARME = 0x0000003d; // Computers Near Me (computered in Workgroup)

// System defined folder flags
  public static final int FLAG_CREATE = 0x8000; // combine with CSIDL_ value to force creation on nonexisting folder
  public static final int FLAG_DONT_VERIFY = 0x4000; // combine with CSIDL_ value to insure non-verified retrieval of the folder
  public static final int FLAG_NO_ALIAS = 0x1000; // combine with CSIDL_ value to insure non-alias (short form) retrieval of the folder
  public static final int FLAG_PER_USER_INIT = 0x0800; // combine with CSIDL_ value to insure per-user retrieval of the folder
  public static final int FLAG_MASK = 0xFF00; // mask CSIDl flags

  /**
   * One shared instance per class loader, created lazily by getCurrent.
   */
  private static Win32ShortcutUtils mMicroUtil;

  private Win32ShortcutUtils() {
  }

  private void init(Installation inst) {
    // Lookup is retried on each call until the helper is found. After that, calls with another
    // Installation keep the first one and its helper.
    if ((mInstallation == null) || (mUtilityCommand == null)) {
      File binDir = PathInfo.get(inst).locatePath(PathInfo.BINDIR);
      File util = new File(binDir, LIBEXENAME);
      // If the helper is absent, both fields stay null and every query or create call returns its
      // failure value.
      if (util.exists()) {
        mInstallation = inst;
        mUtilityCommand = util;
      }
    }
  }


  /**
   * A null Installation returns the shared instance without initialising it, so getExePath may be
   * null.
   */
  public static Win32ShortcutUtils getCurrent(Installation inst) {
    if (mMicroUtil == null) {
      mMicroUtil = new Win32ShortcutUtils();
    }
    if (inst != null) {
      mMicroUtil.init(inst);
    }
    return mMicroUtil;
  }

  public File getExePath() {
    return mUtilityCommand;
  }

  public Installation getInstallation() {
    return mInstallation;
  }

  public static String getFolderLocation(Installation inst, int type) {
    return getCurrent(inst).getFolderLocationImpl(type);
  }

  public static boolean createShortcutFromFile(Installation inst, File fileName) {
    return getCurrent(inst).createShortcutFromFileImpl(fileName);
  }

  /**
   * Returns four paths in fixed order: common desktop, user desktop, common programs, user
   * programs; callers rely on the index. Program-menu links sit under an extra subfolder from
   * PathInfo; desktop links do not.
   */
  public static File[] getWinShortcutPaths(Installation inst) {
    String linkText = inst.getVersion().getProductDirName() + ".lnk";
    String menuShortCut = PathInfo.get(inst).getPart(PathInfo.INSTALLDIRNAME) + File.separator + linkText;

    // A null folder location makes File use only the child, giving a relative path.
    File shortcutPathCommonDesktop = new File(Win32ShortcutUtils.getFolderLocation(inst, Win32ShortcutUtils.COMMON_DESKTOPDIRECTORY), linkText);
    File shortcutPathDesktop = new File(Win32ShortcutUtils.getFolderLocation(inst, Win32ShortcutUtils.DESKTOP), linkText);
    File shortcutPathCommonProgram = new File(Win32ShortcutUtils.getFolderLocation(inst, Win32ShortcutUtils.COMMON_PROGRAMS), menuShortCut);
    File shortcutPathProgram = new File(Win32ShortcutUtils.getFolderLocation(inst, Win32ShortcutUtils.PROGRAMS), menuShortCut);

    File[] retValue = new File[4];
    retValue[0] = shortcutPathCommonDesktop;
    retValue[1] = shortcutPathDesktop;
    retValue[2] = shortcutPathCommonProgram;
    retValue[3] = shortcutPathProgram;

    return retValue;
  }

  public boolean createShortcutFromFileImpl(File fileName) {
    int rc = -1;
    if (getExePath() != null) {
      Process p = null;
      String[] command = {
        getExePath().getAbsolutePath(),
        "createShortcutFromFile",
        "-f",
        fileName.getAbsolutePath()
      };
      try {
        p = Runtime.getRuntime().exec(command);
        rc = p.waitFor();
      } catch (IOException e) {
        T.raceError("Win32ShortcutUtils.createShortcutFromFile(): IOException while creating shortcut", e);
      } catch (InterruptedException e) {
        T.raceError("Win32ShortcutUtils.createShortcutFromFile(): InterruptedException while creating shortcut", e);
      }
    }
    // Any non-negative exit code counts as success, including nonzero ones. -1 remains only when
    // the helper is missing or an exception was caught.
    return (rc >= 0);
  }

  public String getFolderLocationImpl(int type) {
    int rc = -1;
    String retValue = null;
    if (getExePath() != null) {
      String[] command = {
        getExePath().getAbsolutePath(),
        "getPath",
        "-l",
        Integer.toString(type),
      };
      Process p;
      try {
        p = Runtime.getRuntime().exec(command);
        // The exit code is awaited before the helper's first output line is read.
        rc = p.waitFor();
        BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String line = reader.readLine();
        // An empty string means the helper ran but printed nothing; null means no helper or a
        // failure.
        if (rc >= 0) {
          retValue = (line == null) ? "" : line;
        }
        reader.close();
      } catch (Exception e) {
        e.getCause();
        e.printStackTrace();
      }
    }
    return retValue;
  }
}
