package com.sap.platin.micro.util;

import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;

import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.security.auth.Subject;

public class XDGInfo {
	
	protected static final String _PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/micro/util/XDGInfo.java#22 $";
	
	/**
	 * List of possible desktop environments that we know the basics
	 */
	public static enum DesktopEnvironment {
		GENERIC, KDE, GNOME, XFCE	
	};
	
	/**
	 * List of User directory names as defined in the XDG specification
	 */
	public static enum UserDirs {
		Public ("XDG_PUBLICSHARE_DIR"),
		Templates ("XDG_TEMPLATES_DIR"),
		Downloads ("XDG_DOWNLOAD_DIR"),
		Pictures ("XDG_PICTURES_DIR"),
		Documents ("XDG_DOCUMENTS_DIR"),
		Music ("XDG_MUSIC_DIR"),
		Desktop ("XDG_DESKTOP_DIR"),
		Videos ("XDG_VIDEOS_DIR");
		
		/**
		 * Must match the variable name as written in user-dirs.dirs, because it is the lookup key
		 * for getUserDirectory.
		 */
		public String key; 
		
		UserDirs(String _key){
			key = _key;
		}
	}

	/**
	 * System dependent list separator used in string representation of list
	 * of file system entries
	 */
	private static final String LISTSEPARATOR = File.pathSeparator;

	/**
	 * guard for any privileged access 
	 */
	private static final Subject mSAPGUICore = GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore);

	private static XDGInfo mInstance = null;
	
	private DesktopEnvironment mDesktopEnvironment = null;
	private Map<String, String> mDefaultLocations = null;
	private File mXDGMimeCmd = null;
	private File mXDGIconCmd = null;
	private Map<String, String> mUserDirs =  null;
	
	/**
	 * Get the only instance of this class
	 * 
	 * @return singleton
	 */
	private static XDGInfo getInstance() {
		if (mInstance == null) {
			// The instance is created on first use, and every static accessor goes through it.
			mInstance = new XDGInfo();
		}
		return mInstance;
	}
	
	/**
	 * singleton constructor
	 */
	private XDGInfo() {
		Subject.doAsPrivileged(mSAPGUICore, new PrivilegedAction<Object>() {
			@Override
			public Object run() {
				// Both commands are looked up once per instance. A missing command is kept as
				// null, which makes mime lookups fall back to defaults.list and makes icon
				// installation report the missing command.
				mXDGMimeCmd = SystemUtils.locateCommand("xdg-mime");
				mXDGIconCmd = SystemUtils.locateCommand("xdg-icon-resource");
				if (!IOUtils.fileExists(mXDGMimeCmd)) {
					mXDGMimeCmd  = null;
				}
				if (!IOUtils.fileExists(mXDGIconCmd)) {
					mXDGIconCmd  = null;
				}
				return null;
			}
		}, null);
	}

	/**
	 * Get the desktop environment the VM is running on 
	 * 
	 * @see {@link DesktopEnvironment}
	 * @return the desktop environment we are running on
	 */
	public static DesktopEnvironment getDesktopEnvironment() {
		return getInstance().getDesktopEnvironmentImpl();
	}
	
	/**
	 * The base directory relative to which desktop-specific application 
	 * data files should be installed. 
	 * 
	 * On Linux systems following XDG guidelines it is defined by environment
	 * variable XDG_DATA_DIRS, which contains a list of paths separated 
	 * by colons. If XDG_DATA_DIRS is unset, per default "/usr/local/share/:/usr/share/" 
	 * should be used.
	 * 
	 * @return list of directories contained in XDG_DATA_DIRS
	 */
	public static List<File> getSystemDataDirectories() {
		return getInstance().getSystemDataDirectoriesImpl();
	}

	/**
	 * A preference-ordered set of base directories to search for 
	 * default configuration files in addition to XDG_CONFIG_HOME.
	 * It is defined by environment variable XDG_CONFIG_DIRS, 
	 * which contains a list of paths separated by colons. 
	 * If XDG_CONFIG_DIRS is unset, per default "/etc/xdg" should be used.
	 * 
	 * @return list of directories contained in XDG_CONFIG_DIRS
	 */
	public static List<File> getSystemConfigDirectories() {
		return getInstance().getSystemConfigDirectoriesImpl();
	}
	
	/**
	 * The base directory relative to which user specific 
	 * data files should be stored.
	 * <p>
	 * This is the XDG default location "$HOME/.local/share".
	 * </p>
	 *
	 * @return the directory containing user data files
	 */
	public static File getUserDataDirectory() {
		return getInstance().getUserDataDirectoryImpl();
	}

	/**
	 * returns the user's desktop directory as configured in 
	 * the "user-dirs.dirs" file of the user configuration directory
	 * 
	 * @param dir the direcory type we  want the name  for 
	 * @return the directory's name
	 */
	public static File getUserDirectory(UserDirs dir) {
		// The lookup uses the enum's variable name, e.g. Downloads maps to XDG_DOWNLOAD_DIR
		// (singular).
		return getInstance().getUserDirectoryNameImpl(dir.key);
	}
	
	/**
	 * The base directory relative to which user specific 
	 * configuration files should be stored.
	 * <p>
	 * This is the XDG default location "$HOME/.config".
	 * </p>
	 *
	 * @return the directory containing user config files
	 */
	public static File getUserConfigDirectory() {
		return getInstance().getUserConfigDirectoryImpl();
	}
	
	/**
	 * returns the list of existing configuration files with the 
	 * given name from all XDG configuration lookup directories.
	 * 
	 * The user configuration directory is searched first, followed
	 * by the directories of XDG_CONFIG_DIRS in their order. Only
	 * files that exist are returned, each file at most once.
	 *
	 * @param name the relative path name of the file to search
	 * @return list of existing files matching the given file name 
	 *         (user configuration first, system configuration after)
	 */
	public static List<File> getExistingConfigFiles(String name) {
		// The user configuration directory is searched before XDG_CONFIG_DIRS, so a user file is
		// always the first element when it exists.
		return getInstance().getExistingFiles("XDG_CONFIG_DIRS", name);
	}
	
	/**
	 * returns the list of existing data file for its name
	 * 
	 * The user data directory is searched first, followed by the
	 * directories of XDG_DATA_DIRS in their order. The file name 
	 * from the argument is appended to all these directories and 
	 * the existing files are returned, each file at most once.
	 * 
	 * @param name The relative path name for a file to search, like it appears
	 *             in the various file system hierachies mentioned in the xdg 
	 *             specification.
	 * @return list of existing files matching the filename.
	 */
	public static List<File> getExistingDataFiles(String name) {
		return getInstance().getExistingFiles("XDG_DATA_DIRS", name);
	}
	
	/**
	 * returns a writable file for a given filename and the XDG 
	 * configuration directory lookup order.
	 * 
	 * The directories of XDG_CONFIG_DIRS are searched in their order and 
	 * the first writable file is returned. If there is none, the file
	 * in the user configuration directory is returned.
	 *
	 *@param name the filename of the file to search in the configuration 
	 *            directories
	 *@param restrictExisting only consider files that already exist in the 
	 *            configuration directories
	 *@return full path to a writable file to get 
	 *        the configuration for for the given task 
	 */
	public static File getFirstWritableConfigFile(String name, boolean restrictExisting) {
		return getInstance().getFirstWritableFile("XDG_CONFIG_DIRS", name, restrictExisting);
	}
	
	/**
	 * returns a writable file for a given filename and the XDG 
	 * data directory lookup order.
	 * 
	 * This methods find the preferred data file in case of updates just like
	 * the <code>getFirstWritableConfigFile()</code> method, but looks behind 
	 * freedesktop.org XDG compliant data files.
	 * 
	 * @param name the filename of the file to search in the data 
	 *             directories
	 * @param restrictExisting only consider files that already exist in the 
	 *            data directories
	 * @return full path to a writable file to get the data file for the given task 
	 */
	public static File getFirstWritableDataFile(String name, boolean restrictExisting) {
		return getInstance().getFirstWritableFile("XDG_DATA_DIRS", name, restrictExisting);
	}
	
	/**
	 * Generate a file list from a directory list and a filename
	 * 
	 * The return value is the list of files built for the given 
	 * list of directories with the given filename appended to 
	 * the path of the individual directories.
	 * 
	 * @param dirList list directory names to attach the filename to
	 * @param fileName the filename to attach to the file list elements
	 * @param restrictExisting restrict the result to existing files only
	 * @return list of files matching the input parameters
	 */
	public static List<File> generateFileList(List<File> dirList, String fileName, boolean restrictExisting) {
		return getInstance().generateFileListImpl(dirList, fileName, restrictExisting);
	}
	
	/**
	 * search for a desktop file in all desktop file directories
	 * 
	 * The method looks for a given file in all directories below a 
	 * base directory contained in the data directories used for
	 * desktop files in the linux xdg specification. Those are
	 * <ul>
	 * <li>&lt;XDG_DATA_HOME&gt;/&lt;basedir&gt;/desktopfile
	 * <li>&lt;XDG_DATA_DIRS&gt;[0]/&lt;basedir&gt;/desktopfile
	 * <li>&lt;XDG_DATA_DIRS&gt;[1]/&lt;basedir&gt;/desktopfile
	 * <li>...
	 * </ul>
	 * In addition to that the subdirectories of each <code>basedir</code>
	 * is captured in the search.
	 * 
	 * <br>
	 * <b>Attention:</b> the return value is not required to contain exactly
	 * one file since there can be several desktop files with the same name 
	 * in the directories.
	 * 
	 * @param basedir the base name of the desktop file hierarchy 
	 * @param deskTopFile the name of the desktop file to look up
	 * @return list of desktop file(s) found for the given file name
	 */
	public static List<File> resolveDesktopFile(String basedir, String deskTopFile) {
		return getInstance().resolveDesktopFileImpl(basedir, deskTopFile);
	}

	/**
	 * get the executable to start a file with a specific mime type
	 * 
	 * This method returns The application able to handle a specific 
	 * file typ as used in XDG mime types.  
	 * 
	 * @param mimeType the type of file
	 * @return executable to handle the file type
	 */
	public static String getApplicationForMimeType(String mimeType) {
		return getInstance().getApplicationForMimeTypeImpl(mimeType);
	}
	
	/**
	 * Install an icon set to the desktop
	 * 
	 * @param messages writes text that can be used by debugging the installation
	 *        here
	 * @param iconSet directory containing the hicolor directory with the icons
	 * @return the failure flag, currently always false
	 */
	public static boolean installIconSet(StringBuffer messages, File iconSet) {
		return getInstance().installIconSetImpl(messages, iconSet);
	}
	
	/**
	 * returns the string for some atom in the root window
	 * (atom names like "_DT_SAVE_MODE").
	 * 
	 * @param key name of the property to fetch
	 * @return propertyvalue for the given property name 
	 */
	public static String getRootWindowProperty(String key) {
		return getInstance().getRootWindowPropertyImpl(key);
	}
	
	/**
	 * not implemented
	 * 
	 * @param document the document to check
	 * @return always null
	 */
	public static String getMimeTypeForDocument(File document) {
		return null;
	}
	
	/**
	 * read the desktop environment from the environment
	 * 
	 * This function relies on several heuristics to determine the 
	 * desktop environment, like checking for additional environment
	 * variables or root window properties,
	 * 
	 * @return the desktop environment we are running on
	 */
	private DesktopEnvironment getDesktopEnvironmentImpl() {
		return Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<DesktopEnvironment>() {
			public DesktopEnvironment run() {
				// Detection runs once and the result is cached. The order gives KDE priority over
				// GNOME, and GNOME over XFCE. An empty variable counts as unset. GENERIC remains
				// when nothing matches.
				if (mDesktopEnvironment == null) {
					mDesktopEnvironment = DesktopEnvironment.GENERIC;
					String kdeSession = System.getenv("KDE_FULL_SESSION");
					String gnomeSession = System.getenv("GNOME_DESKTOP_SESSION_ID");
					// The property is read before any check, even when KDE is already identified.
					// The value is null unless the X toolkit is active.
					String cdeSaveMode = getRootWindowPropertyImpl("_DT_SAVE_MODE");
					if ((kdeSession != null) && (kdeSession.length() > 0)) {
						mDesktopEnvironment = DesktopEnvironment.KDE;
					} else if ((gnomeSession != null) && (gnomeSession.length() > 0)) {
						mDesktopEnvironment = DesktopEnvironment.GNOME;
					} else if ("xfce4".equals(cdeSaveMode)) {
						mDesktopEnvironment = DesktopEnvironment.XFCE;
					}
				}
				return mDesktopEnvironment;
			}
		}, null);
	}
	
	/**
	 * get the XDG data directories for system wide data files
	 * 
	 * @return list of data directories contained in XDG_DATA_DIRS
	 */
	private List<File> getSystemDataDirectoriesImpl() {
		return Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<List<File>>() {
			public List<File> run() {
				List<File> retVal = Collections.emptyList(); 
				retVal = parseDirList("XDG_DATA_DIRS");
				return retVal;
			}
		}, null);
	}

	/**
	 * get the XDG configuration directories for system wide configuration files
	 * 
	 * @return list of directories contained in XDG_CONFIG_DIRS
	 */
	private List<File> getSystemConfigDirectoriesImpl() {
		return Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<List<File>>() {
			public List<File> run() {
				List<File> retVal = Collections.emptyList(); 
				retVal = parseDirList("XDG_CONFIG_DIRS");
				return retVal;
			}
		}, null);
	}

	/**
	 * get the XDG user directory for user specific data storage
	 * 
	 * @return the directory containing user data files
	 */
	private File getUserDataDirectoryImpl() {
		// Always derived from the user.home property. The XDG_DATA_HOME environment variable is
		// not consulted.
		String dirName = getDefaultLocations().get("XDG_DATA_HOME");
		return dirName != null ? new File(dirName) : null; 
	}
	
	/**
	 * get the directory name
	 * 
	 * @param dirKey the name of the user directory as defined in the xdg 
	 *               configuration
	 * @return the file pointing to the desired directory
	 */
	private File getUserDirectoryNameImpl(String dirKey) {
		File retVal = null;

		// Map keys are the variable names from user-dirs.dirs, e.g. XDG_DESKTOP_DIR.
		String name = getUserDesktopDirs().get(dirKey);
		
		if (name != null) {
			retVal = new File(name);
			try {
				// Canonicalising resolves ".." and symlinks. On an IOException the method returns
				// null instead of the raw path.
				retVal = retVal.getCanonicalFile();
			} catch (IOException e) {
				T.raceError("Can't access file \"" + name + "\"");
				name = null;
				retVal = null;
			}
		}
		
		return retVal;
	}

	private Map<String, String> getUserDesktopDirs() {
		// The result is computed once and cached, including an empty map when the file is missing
		// or the shell fails, so a later call does not read user-dirs.dirs again.
		if (mUserDirs == null) {
			mUserDirs = Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<Map<String, String>>() {
				public Map<String, String> run() {
					File ucd = getUserConfigDirectoryImpl();
					File userDirsFile = new File (ucd, "user-dirs.dirs");
					Map<String, String> userDirs = new HashMap<String, String>();
					if (IOUtils.fileExists(userDirsFile)) {
						// source the file passed as positional parameter and list the XDG user dir variables
						String[] cmd = {"/bin/sh", "-c", ". \"$1\";set | grep -E '^XDG_.*_DIR=.*$'", "sh", userDirsFile.getAbsolutePath()};
						List<String> output = new ArrayList<String>();
						List<String> error = new ArrayList<String>();
						
						// The script is passed as one argument to "sh -c", with "sh" as $0 and the
						// file path as $1, so the path is only ever expanded as "$1" and never
						// parsed as shell text. Sourcing lets the shell expand references like
						// $HOME inside user-dirs.dirs, so the values that come back are full
						// paths. Any exit code other than 0 leaves the map empty.
						int retVal = runExternalCommand(cmd, output, error);
						if (retVal == 0) {
							for (String s : output)  {
								// The grep pattern guarantees an '=' in every line. The variable
								// name is the text before the first '=', and the path is taken
								// from the second token.
								String tokens[] = s.split("=", 2);
								// Strips the single quotes that "set" may put around a value, e.g.
								// XDG_DESKTOP_DIR='/home/u/Desktop' becomes /home/u/Desktop.
								if (tokens[1].startsWith("'") && tokens[1].endsWith("'")) {
									tokens[1] = tokens[1].substring(1, tokens[1].length()-1);
								}
								userDirs.put(tokens[0], tokens[1]);
							}
						}
					}
					return userDirs;
				}
			}, null);
		}
		return mUserDirs;
	}

	
	/**
	 * get the XDG user directory for user specific configuration files
	 * 
	 * @return the directory containing user config files
	 */
	private File getUserConfigDirectoryImpl() {
		// Always $HOME/.config taken from user.home. The XDG_CONFIG_HOME environment variable is
		// not consulted.
		String dirName = getDefaultLocations().get("XDG_CONFIG_HOME");
		return dirName != null ? new File(dirName) : null; 
	}
	
	/**
	 * get the list of matching desktop files for the given name
	 * 
	 * @param basedir the base name of the desktop file hierarchy
	 * @param desktopFile the name of the desktop file to look up
	 * @return list of desktop files found in the hierarchy
	 */
	private List<File> resolveDesktopFileImpl(String basedir, String desktopFile) {
		List<File> retVal = new ArrayList<File>();
		if (T.race("DESKTOP")) {
			T.race("DESKTOP", "XDGInfo.resolveDesktopFileImpl(): look for \"" + desktopFile + "\"");
		}
		// getExistingDataFiles returns the existing <dataDir>/<basedir> directories with the user
		// data directory first. Matches under the user directory therefore precede system ones,
		// and DesktopFileInfo takes the first.
		for (File d : getExistingDataFiles(basedir)) {
			retVal.addAll(resolveDesktopFileImpl(d, desktopFile));
		}
		return retVal;
	}
	
	/**
	 * search for a given desktop file from a base directory
	 * 
	 * @param baseDir base name for the XDG directories
	 * @param desktopFile name of the desktop file to look up
	 * @return list of desktop files matching the desktopFile name
	 */
	private List<File> resolveDesktopFileImpl(File baseDir, String desktopFile) {
		List<File> retVal = new ArrayList<File>();
		if (T.race("DESKTOP")) {
			T.race("DESKTOP", "XDGInfo.resolveDesktopFileImpl():    in directory \"" + baseDir + "\"");
		}
		if (IOUtils.isDirectory(baseDir)) {
			File f = new File(baseDir, desktopFile);
			if (IOUtils.fileExists(f)) {
				retVal.add(f);
			}
			// Recurses into every subdirectory, depth first. A file directly in baseDir comes
			// before matches in its subdirectories. Sibling order follows listFiles, which does
			// not guarantee any order.
			for (File d : baseDir.listFiles()) {
				if (d.isDirectory()) {
					retVal.addAll(resolveDesktopFileImpl(d, desktopFile));
				}
			}
		}
		return retVal;
	}
	
	/**
	 * (non-XDG) install an icon set in the XDG desktop 
	 * 
	 * This installs an icon set (hicolor) to the desktop
	 * 
	 * @param messages recording messages during the configuration
	 * @param iconSetDir the directory containing the hicolor trees
	 * @return the failure flag, currently always false
	 */
	private boolean installIconSetImpl(StringBuffer messages, File iconSetDir) {
		Boolean result = Subject.doAsPrivileged(mSAPGUICore, new PrivilegedAction<Boolean>() {
		public Boolean run() {
			boolean failed = false;
			if (mXDGIconCmd != null) {
				File iconSet = new File (iconSetDir, "hicolor");
				// for each xdg icon category
				String[] resolutions = iconSet.list();
				failed = false;
				for (String resolution : resolutions) {
					File dir = new File (iconSet, resolution+File.separator+"apps");
					String size = null;
					// The size comes from directory names like "48x48", which give "48". A name
					// without an 'x' after its first character, such as "scalable", leaves size
					// null.
					int index = resolution.indexOf('x');
					if (index > 0) {
						size = resolution.substring(0, index);
					}
					if ((size != null) && dir.isDirectory()) {
						String[] iconList = dir.list();
						for (String iconName : iconList) {
							File iconFile = new File (dir, iconName);
							String[] command = {mXDGIconCmd.getAbsolutePath(), "install", "--novendor", "--size", size, iconFile.getAbsolutePath() };
							List<String> stderr = new ArrayList<String>();
							// Standard output is discarded. Only stderr is collected, to build the
							// error message below.
							int retVal = runExternalCommand(command, null, stderr);
							if (retVal != 0) {
								messages.append("\"" + mXDGIconCmd + "\" returns error:\n");
								messages.append("     This could be a serious problem that should be investigated.\n");
								messages.append("     Command     : \"" + T.join(" ", (Object[])command) + "\"\n");
								messages.append("     Return value: " + retVal + "\n");
								messages.append(T.formatLines("     ", T.join("\n", stderr)));
							}
						}
					}
				}
			} else {
				messages.append("Can't install icon set: \"xdg-icon-resource\" command is not available.\n");
				messages.append("    This is not a fatal error since you are only missing the desktop icons\n");
				messages.append("    but it means your system is not really XDG compliant and so might lack\n");
				messages.append("    other expected features.\n");
				messages.append("    It might help to install a package like \"xdg-utils\"\n");
			}
			
			return failed;
		}}, null);
		
		return result;
	}
	
	/**
	 * get the application to be used for some mime type
	 * 
	 * This method asks "xdg-mime" for the default application of a given
	 * mime type, or parses the defaults.list files if "xdg-mime" is not
	 * available.
	 * 
	 * @param mimeType mimetype for which to find the associated application
	 * @return a string containing the application's name to call for this 
	 *         mimeType
	 */
	private String getApplicationForMimeTypeImpl(String mimeType) {
		return Subject.doAsPrivileged(mSAPGUICore, new PrivilegedAction<String>() {
			public String run() {
				String retVal = null;
				
				List<String> queryResult = new ArrayList<String>();
				List<String> queryError = new ArrayList<String>();
				if (mXDGMimeCmd != null) {
					if (T.race("DESKTOP")) {
						T.race("DESKTOP", "XDGInfo.getApplicationForMimeTypeImpl(): use \"" + mXDGMimeCmd + "\"");
					}
					// "xdg-mime query default" prints the desktop file name of the handler, and
					// only the first output line is used.
					int rc = runExternalCommand(new String[] { mXDGMimeCmd.getAbsolutePath(), "query", "default", mimeType }, queryResult, queryError);
					if ((rc == 0) && !queryResult.isEmpty()) {
						String desktopFileName = queryResult.get(0);
						if (T.race("DESKTOP")) {
							T.race("DESKTOP", "XDGInfo.getApplicationForMimeTypeImpl(): " + mimeType + " is handled by " + desktopFileName);
						}
						try {
							DesktopFileInfo de = new DesktopFileInfo("applications", desktopFileName);
							// The Exec value is returned as written in the desktop file, so it may
							// still contain field codes such as %f or %U.
							retVal = de.getValue("Desktop Entry", "Exec");
						} catch (FileNotFoundException e) {
							T.raceError("XDGInfo.getApplicationForMimeTypeImpl(): can't find desktop entry file: " + desktopFileName, e);
						}
					} else if ((rc != 0) && (rc != 4)){
						// rc == 4 => There is no default application for 
						//            this mimetype
						T.raceError("XDGInfo.getApplicationForMimeTypeImpl(): \"" + mXDGMimeCmd + "\" returned the error code " + rc + "\n" +
								    T.formatLines("ERROR", T.join("\n", queryError)));
					} else if (T.race("DESKTOP")) {
						T.race("DESKTOP", "XDGInfo.getApplicationForMimeTypeImpl(): there is no registered application for mime type: \""
							+ mimeType + "\"");
					}
				} else {
					if (T.race("DESKTOP")) {
						T.race("DESKTOP", "XDGInfo.getApplicationForMimeTypeImpl(): no trader application parse defaults.list files");
					}
					Iterator<File> fileIter = getExistingDataFiles("applications/defaults.list").iterator();
					// Only the first existing defaults.list is read, which is the user's copy when
					// present. System copies are then not consulted.
					if (fileIter.hasNext()) {
						File f = fileIter.next();
						if (T.race("DESKTOP")) {
							T.race("DESKTOP", "XDGInfo.getApplicationForMimeTypeImpl(): check file: \"" + f + "\"");
						}
						try {
							DesktopFileInfo de = new DesktopFileInfo(f);
							// Only the first entry of a list value is used, e.g.
							// "a.desktop;b.desktop" yields "a.desktop".
							retVal = de.getFirstValue("Default Applications", mimeType);

							// A value not ending in ".desktop" is returned unchanged as the
							// application.
							if (retVal != null && retVal.endsWith(".desktop")) {
								// here we have to resolve the name of the desktop file to find
								// the application
								if (T.race("DESKTOP")) {
									T.race("DESKTOP", "XDGInfo.getApplicationForMimeTypeImpl(): Resolve desktop file to find application: \"" + retVal + "\"" );
								}
								DesktopFileInfo handlerDesktopFile = new DesktopFileInfo("applications", retVal);
								retVal = handlerDesktopFile.getValue("Desktop Entry", "Exec");
							}
							
							if ((retVal == null) && T.race("DESKTOP")) {
								T.race("DESKTOP", "XDGInfo.getApplicationForMimeTypeImpl(): there is no registered application for mime type: \""
									+ mimeType + "\"");
							}
						} catch (FileNotFoundException e) {
							T.raceError("XDGInfo.getApplicationForMimeTypeImpl(): can't find desktop entry file: " + f, e);
						}
					}
				}
				
				if (T.race("DESKTOP")) {
					T.race("DESKTOP", "XDGInfo.getApplicationForMimeTypeImpl(): " + mimeType + ": \"" + retVal + "\"");
				}

				return retVal;
			}
		}, null);
	}

	/**
	 * get the value of some root window property
	 * 
	 * This method uses sun.awt.X11.XToolkit and sun.awt.X11.XAtom
	 * by reflection to get an arbitrary property value of the root
	 * window if the XToolkit is the active toolkit.
	 * 
	 * @param key property name
	 * @return property value as string
	 */
	private String getRootWindowPropertyImpl(String key) {
		String retVal = null;
		// The property is read only under the X11 toolkit, otherwise the result is null, e.g.
		// headless. The sun.awt.X11 classes are internal, so they are reached by reflection rather
		// than linked directly.
		if ("sun.awt.X11.XToolkit".equals(Toolkit.getDefaultToolkit().getClass().getName())) {
			Class<?> xtoolkitC = Dynamic.createClass("sun.awt.X11.XToolkit", getClass().getClassLoader());
			
			Long rootWindow = (Long)Dynamic.callMethod(xtoolkitC, "getDefaultRootWindow", new Class[]{}, new Object[]{});
			
			Object xatom = Dynamic.callMethod(Dynamic.createClass("sun.awt.X11.XAtom", getClass().getClassLoader()), 
			                                  "get", 
			                                  new Class[]{String.class}, new Object[]{key});

			retVal = (String)Dynamic.callMethod(xatom, "getProperty", new Class[]{long.class}, new Object[]{rootWindow});
		}
		
		return retVal;
	}

	/**
	 * get the default location for XDG specific directories
	 * 
	 * The return value is the hardcoded defaults from the specification.
	 * 
	 * @return map with the by default used paths for the specific XDG variables
	 */
	private Map<String, String> getDefaultLocations() {
		// The map is rebuilt when empty as well as when null. user.home is read only when the map
		// is built.
		if ((mDefaultLocations == null) || mDefaultLocations.isEmpty()){
			mDefaultLocations = new HashMap<String, String>();
			mDefaultLocations.put("XDG_DATA_DIRS", "/usr/local/share:/usr/share");
			mDefaultLocations.put("XDG_CONFIG_DIRS", "/etc/xdg");
			mDefaultLocations.put("XDG_DATA_HOME", System.getProperty("user.home") + "/.local/share");
			mDefaultLocations.put("XDG_CONFIG_HOME", System.getProperty("user.home") + "/.config");
		}
		return mDefaultLocations;
	}
	
	/**
	 * get the list of directories that exist in the given representation if lookup directories
	 * 
	 * The return value is created from a list of search paths for lookup of system data 
	 * or configuration files. The list elements are existing directories only in the order 
	 * of appearance in the input parameter.
	 * 
	 * @param dirPath list of directories to for search path in system data or configuration files
	 * @return list of existing directories in the same order as in the input parameter
	 */
	private List<File> getExistingDirectories(final String dirPath) {
		return Subject.doAsPrivileged(mSAPGUICore, new PrivilegedAction<List<File>>() {
				public List<File> run() {
				List<File> retVal = new ArrayList <File>();
				// StringTokenizer skips empty entries, so "::/usr/share" yields only /usr/share.
				// An entry is kept if it exists at all, because exists() is also true for a plain
				// file.
				StringTokenizer tokens = new StringTokenizer(dirPath, LISTSEPARATOR);
				while (tokens.hasMoreTokens()) {
					File dir = new File(tokens.nextToken());
					if (dir.exists()) {
						retVal.add(dir);
					}
				}
				return retVal;
			}
		}, null);
	}
	
	/**
	 * Parse directory list variable
	 * 
	 * This method looks for the given configuration variable name 
	 * and returns a list of existing directories from the
	 * lookup used to find specific configuration and data files.
	 * 
	 * @param dirListName the name of the variable containing
	 *                    the directory list
	 * @return list of directories read from the environment or the
	 *         default setting that exist on the file system
	 */
	private List<File> parseDirList(final String dirListName) {
		String dirList = System.getenv(dirListName);
		// An empty variable counts as unset and falls back to the defaults. Example: with
		// XDG_DATA_DIRS unset, the list is /usr/local/share then /usr/share, each kept only if it
		// exists.
		if ((dirList == null) || (dirList.length() == 0)) {
			dirList = getDefaultLocations().get(dirListName);
		}
		return getExistingDirectories(dirList);
	}
	
	/**
	 * generate the list of existing files from the directories according to XDG settings
	 * 
	 * This method appends the given name to the user directory and the directories
	 * of the given XDG directory list and returns the files that exist. The method 
	 * doesn't care about the content of the file.
	 * 
	 * @param type name of the XDG directory list variable
	 * @param name name of the file to locate in the given directories
	 * @return list of existing files
	 */
	private List<File> getExistingFiles(final String type, final String name) {
		return Subject.doAsPrivileged(mSAPGUICore, new PrivilegedAction<List<File>> () {
			public List<File> run() {
				List<File> dirs = parseDirList(type);
				if ("XDG_DATA_DIRS".equals(type)) {
					// parseDirList returns a fresh ArrayList, so inserting here is allowed.
					// Putting the user directory at index 0 makes user files come before system
					// files in the result. It is inserted even if it does not exist, because the
					// existence filter applies to the files, not the directories.
					dirs.add(0, getUserDataDirectoryImpl());
				} else if ("XDG_CONFIG_DIRS".equals(type)) {
					// attention: The user config directory is to be 
					//            added always
					dirs.add(0, getUserConfigDirectoryImpl());
				}
				return generateFileListImpl(dirs, name, true);
			}
		}, null);
	}

	/**
	 * construct a proposal for a writable file
	 * 
	 * This method builds a list of existing files or files to be created
	 * from a directory list and filename and returns the first on in 
	 * this list that can be modified by an application. If there is none,
	 * the file in the user directory is returned.
	 * 
	 * @param type name of the XDG directory list variable
	 * @param name name of the file to create/update
	 * @param restrictExisting flag to select only existing files (true) or to build 
	 *        filenames for files yet to be created
	 * @return the file name of a file that can be modified in that context
	 */
	private File getFirstWritableFile(final String type, final String name, final boolean restrictExisting) {
		return Subject.doAsPrivileged(mSAPGUICore, new PrivilegedAction<File> () {
			public File run() {
				List<File> files = Collections.emptyList();
				
				// Only the system directories are candidates. The user directory is never tested
				// for writability here and is used only as the fallback below.
				files = generateFileListImpl(parseDirList(type), name, restrictExisting);

				File writable = null;
				Iterator<File> fileIter = files.iterator();
				 while (fileIter.hasNext()) {
					 File fileToTest = fileIter.next();
					 if (IOUtils.isWritable(fileToTest)) {
						 writable = fileToTest;
						 break;
					 }
				 }
				if (writable == null) {
					File directory = null;
					if ("XDG_DATA_DIRS".equals(type)) {
						directory = getUserDataDirectoryImpl();
					} else if ("XDG_CONFIG_DIRS".equals(type)) {
						directory = getUserConfigDirectoryImpl();
					}
					// Fallback is the user directory plus the name, e.g. $HOME/.config/foo.conf,
					// and it may not exist yet. For any other type the directory stays null, and
					// new File(null, name) gives the bare relative name.
					writable = new File(directory, name);
				}
				
				return writable;
			}
		}, null);
	}
	
	/**
	 * generate a file list from a file name and a file list
	 * 
	 * The return value is the list of files built for the given 
	 * list of directories with the given filename appended to 
	 * the path of the individual directories.
	 * 
	 * @param dirList list directory names to attach the filename to
	 * @param fileName the filename to attach to the file list elements
	 * @param restrictExisting flag to select only existing files (true) or to build 
	 *        filenames for files yet to be created
	 * @return list of files matching the input parameters
	 */
	private List<File> generateFileListImpl(final List<File> dirList, final String fileName, final boolean restrictExisting) {
		return Subject.doAsPrivileged(mSAPGUICore, new PrivilegedAction<List<File>> () {

					public List<File> run() {
						List<File> retVal = new ArrayList<File>();
						Iterator<File> dirIter = dirList.iterator();
						while (dirIter.hasNext()) {
							File file = new File(dirIter.next(), fileName);
							if (!restrictExisting || file.exists()) {
								// Duplicates are detected with File.equals, which compares paths
								// textually. Two paths reaching the same file through a symlink
								// both stay in the list. The first occurrence keeps its position.
								if (!retVal.contains(file)) {
									retVal.add(file);
								}
							}
						}
						return retVal;
					}
			
		}, null);
	}
	
	/**
	 * run an external command
	 * 
	 * depending on parameters the method writes the commands output and/or 
	 * error output into lists of strings. If one of these lists has a null
	 * value instead, the corresponding stream will be ignored. So it is 
	 * possible, e.g., to ignore all ouput except for the error stream or
	 * to redirect both to the same list
	 * 
	 * @param cmd the command to run
	 * @param output list for command output
	 * @param error list for the stderr stream from the command
	 * @return command return value or -1 in case of any fault
	 */
	private int runExternalCommand (final String[] cmd, final List<String> output, final List<String> error) {
		Integer val = Subject.doAsPrivileged(mSAPGUICore, new PrivilegedAction<Integer> () {
			public Integer run() {
				ProcessBuilder pb = new ProcessBuilder(cmd);
				if (T.race("DESKTOP")) {
					T.race("DESKTOP", "XDGInfo.runExternalCommand(): Execute >" + T.join(" ", pb.command().toArray()) + "<");
				}
				Process cmdP = null;
				try {
					cmdP = pb.start();
					// Both streams are read only after the process has exited.
					cmdP.waitFor();
	
					if (output != null) {
						BufferedReader br = new BufferedReader(new InputStreamReader(cmdP.getInputStream()));
						readCommandOutputStream(output, br, cmdP);
					}
					
					if (error != null) {
						BufferedReader br = new BufferedReader(new InputStreamReader(cmdP.getErrorStream()));
						readCommandOutputStream(error, br, cmdP);
					}
				} catch (IOException e) {
					T.raceError("XDGInfo.runExternalCommand(): IOException running " + pb, e);
				} catch (InterruptedException e) {
					T.raceError("XDGInfo.runExternalCommand(): running job was interrupted.", e); 
					Thread.currentThread().interrupt();
					cmdP.destroy();
					return -1;
				}	
				// -1 means the process could not be started. Otherwise this is the command's own
				// exit status.
				return (cmdP != null) ? cmdP.exitValue() : -1;
			}
		}, null);
		return val.intValue();
	}
	
	private void readCommandOutputStream(List<String> output, BufferedReader br, Process cmdP) {
		String line;
		try {
			// Lines read before an IOException stay in the list. The reader is closed in every
			// case.
			while ((line = br.readLine()) != null) {
				output.add(line);
			}
		} catch (IOException e) {
			T.raceError("readCommandOutputStream(): can't read process output/error stream.", e);
		} finally {
			try {
				br.close();
			} catch (IOException e) {
				T.raceError("readCommandOutputStream(): can't close buffered reader.", e);
			}
		}
}

	/**
	 * helper class to parse the data from a desktop file
	 *
	 * This class is only a small wrapper around a desktop file that reads any 
	 * accessible desktop file in the file system and map it for easy access
	 * to any field in it.
	 */
	public static class DesktopFileInfo {
		private File mDesktopFile = null;
		private Map<String, Map<String, String>> mEntryMap = new HashMap<String, Map<String, String>>();

		public DesktopFileInfo(File name) throws FileNotFoundException {
			if (!name.exists()) {
				throw new FileNotFoundException("Can't find desktopfile " + name);
			}
			mDesktopFile = name;
			if (T.race("DESKTOP")) {
				T.race("DESKTOP", "DesktopFileInfo.<init>: create desktop file info from \"" + mDesktopFile + "\"");
			}
			parse();
		}
		/**
		 * parse a desktop file in the desktop file directories
		 * 
		 * In that desktop files are read from standardized hierarchies 
		 * it is not granted that there is a uniq correspondence between
		 * a desktop file name contained in some application and a desktop 
		 * file in one of the desktop lookup directories.
		 * 
		 * In fact the subdirectories of each base direcotry (applications)
		 * are searched, and the first matching desktop file is used.
		 * 
		 * @param basedir name of the directory to search fo this file
		 * @param name the name of the file to read
		 * @throws FileNotFoundException if the desktop file does not exist
		 */
		public DesktopFileInfo(String basedir, String name) throws FileNotFoundException {
			// The first match wins, which is the user data directory's copy when one exists,
			// because of the ordering in getExistingDataFiles.
			List<File> df = resolveDesktopFile(basedir, name);
			if (df.isEmpty()) {
				throw new FileNotFoundException("Can't find matching desktopfile " + basedir + "/" +  name);
			}
			mDesktopFile = df.get(0);
			if (T.race("DESKTOP")) {
				T.race("DESKTOP", "DesktopFileInfo.<init>: create desktop file info from \"" + mDesktopFile + "\"");
			}
			parse();
		}

		
		public String getValue(String section, String key) {
			String retVal = null;
			Map<String, String> map = mEntryMap.get(section);
			if (map != null) {
				retVal = map.get(key);
			}
			return retVal;
		}

		/**
		 * the the first element of a list entry
		 * 
		 * The method evaluates a list entry in the given section and 
		 * returns the first element of that list, if there is any.
		 * The element returned does not contain any separators. 
		 * 
		 * @param section the xdg section name to look for the field
		 * @param key name of the field to evaluate
		 * @return first element of the fied value treated as a list, 
		 *         or null if no value is contained
		 */
		public String getFirstValue(String section, String key) {
			String retVal = null;
			List<String> list = getList(section, key);
			// Returns null when the section or key is missing, because getList then yields the
			// empty list.
			if (!list.isEmpty()) {
				retVal = list.get(0);
			}
			return retVal;
		}
		
		/**
		 * get the last value for a list entry
		 * 
		 * The method evaluates a list entry in the given section and 
		 * returns the last element of that list, if there is any.
		 * The element returned does not contain any separators. 
		 * 
		 * @param section the xdg section name to look for the field
		 * @param key name of the field to evaluate
		 * @return last element of the fied value treated as a list, 
		 *         or null if no value is contained
		 */
		public String getLastValue(String section, String key) {
			String retVal = null;
			List<String> list = getList(section, key);
			if (!list.isEmpty()) {
				// For a single-element value this is the same element that getFirstValue returns.
				retVal = list.get(list.size()-1);
			}
			return retVal;
		}
		
		/**
		 * the the list element of a list entry
		 * 
		 * The method evaluates the list entry in the given section and 
		 * returns the list of list value, the individual elements not 
		 * containing any separators. 
		 * 
		 * @param section the xdg section name to look for the field
		 * @param key name of the field to evaluate
		 * @return list value of the fied
		 */
		public List<String> getList(String section, String key) {
			List<String> retVal = Collections.emptyList();
			String line = getValue(section, key);
			if (line != null) {
				// Splits on ';' only when an even number of double quotes follows it up to the end
				// of the line, which means the ';' is not inside quotes. Example: a;"b;c";d gives
				// [a, "b;c", d], and the quotes are kept. String.split drops trailing empty
				// strings, so "a;b;" gives [a, b].
				String[] tokens = line.split(";(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
				// Arrays.asList returns a fixed-size list, and the empty case is the immutable
				// empty list, so callers must not add to the result.
				retVal = Arrays.asList(tokens);
			}
			return retVal;
		}
		
		/**
		 * clear the desktop file mapping
		 */
		public void clear() {
			mEntryMap.clear();
		}
		

		private void parse() {
			// A missing file leaves the map empty, so every getValue returns null.
			if ((mDesktopFile != null) && mDesktopFile.exists()) {
				try {
					Map<String, String> sectionMap = null;

					String section = null;
					BufferedReader br = new BufferedReader(new FileReader(mDesktopFile));
					String line = null;
					while ((line = br.readLine()) != null) {
						line = line.trim();
						// A new header first stores the section collected so far. Lines before the
						// first header are ignored. A repeated section name replaces the earlier
						// map entirely, and a repeated key within a section keeps its last value.
						if (line.startsWith("[") && line.endsWith("]")) {
							if ((sectionMap != null) && (section != null)) {
								mEntryMap.put(section, sectionMap);
							}
							// new section
							section = line.substring(1, line.length()-1);
							sectionMap = new HashMap<String, String>();
						} else {
							if ((sectionMap != null) && (section != null)) {
								int pos = line.indexOf('=');
								// Requiring pos > 0 skips lines without '=' as well as lines
								// starting with '='.
								if (pos > 0) {
									String key = line.substring(0, pos).trim();
									// A line like "Key=" stores an empty string, not null.
									String val = line.substring(Math.min(line.length(), pos+1)).trim();
									sectionMap.put(key, val);
								} else {
									// skip comments as well as lines I don't'understand 
								}
							}
						}
					}
					br.close();
					
					// Stores the final section, since no further header follows it to trigger the
					// store.
					if ((sectionMap != null) && (section != null)) {
						mEntryMap.put(section, sectionMap);
					}
					
				} catch (IOException e) {
					T.raceError("DesktopFileInfo.parse(): can't read \"" + mDesktopFile + "\"", e);
				}
			}
		}
	}
}
