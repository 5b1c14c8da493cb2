package com.sap.platin.base.util;

import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.util.IOUtils;

import java.io.File;
import java.util.Map;

/**
 * GuiApplicationInfo contains information for applications.
 * It is used for Desktop integration.
 *
 */
public class GuiApplicationInfo
{
	/**
	 * CT = APPTYPE_        (Constants)
	 *      APPTYPE_ARBITRARY  is a pure custom designed type, the application type is arbitrary
	 *      APPTYPE_FILE       is a file name
	 *      APPTYPE_DIRECTORY  is a directory name
	 *      APPTYPE_EXECUTABLE is an application that possibly have parameters
	 */
	public static final String APPTYPE_ARBITRARY  = "Object";
	/**
	 * These values are written into the type field by formatLine, so changing one stops stored
	 * records from matching their type.
	 */
	public static final String APPTYPE_FILE       = "File";
	public static final String APPTYPE_DIRECTORY  = "Directory";
	public static final String APPTYPE_EXECUTABLE = "Executable";


	private String mApplication = null;
	private String mDescription = null;
	private String mLabel       = null;
	private String mKey         = null;
	private String mFileType    = null;


	/**
	 * application must not be null; only its path is stored.
	 */
	public GuiApplicationInfo(String key, File application, String label, String description, String fileType)
	{
		init(key, application, label, description, fileType);
	}


	/**
	 * A null application becomes an empty path. The text passes through java.io.File, so
	 * separators may be normalized before storage.
	 */
	public GuiApplicationInfo(String key, String application, String label, String description, String fileType)
	{
		if (application == null) application = "";
		File file = new File(application);
		init(key, file, label, description, fileType);
	}

	private void init(String key, File application, String label, String description, String fileType)
	{
		mApplication = application.getPath();
		// Empty key, description and label are stored as null; the description and label getters
		// turn null back into "", while getKey returns null as is.
		mKey         = (key         != null && key.length()         == 0) ? null : key;
		mDescription = (description != null && description.length() == 0) ? null : description;
		mLabel       = (label       != null && label.length()       == 0) ? null : label;
		mFileType    = fileType;
	}

	/**
	 * Expands the stored command, takes its first token and lets the desktop model locate it; null
	 * when the parsed command is empty.
	 */
	public File getExecutablePath()
	{
		File retVal = null;
		String appName = GuiDesktopModel.getDesktopModel().expandCommand(mApplication, null);
		String[] cmdList = GuiDesktopModel.getDesktopModel().parseCommandImpl(appName);
		if (cmdList != null && cmdList.length > 0) {
			retVal = GuiDesktopModel.getDesktopModel().locateCommandImpl(cmdList[0]);
		}
		return retVal;
	}

	/**
	 * Executables are resolved through the desktop model; other types map the stored text straight
	 * to a File; null when no application is set.
	 */
	public File getPath()
	{
		File retVal = null;
		if (GuiApplicationInfo.APPTYPE_EXECUTABLE.equals(getFileType())) {
			retVal = getExecutablePath();
		} else if (mApplication != null) {
			retVal = new File(mApplication);
		}
		return retVal;
	}

	public String getApplication()
	{
		return mApplication;
	}

	public void setApplication(String application)
	{
		// Stored without the File normalization the constructors apply.
		mApplication = application;
	}

	public String getDescription()
	{
		return (mDescription != null) ? mDescription : "";
	}

	public void setDescription(String description)
	{
		mDescription = (description == null || description != null && description.length() == 0) ? null : description;
	}

	public String getLabel()
	{
		return (mLabel != null) ? mLabel : "";
	}

	public void setLabel(String label)
	{
		mLabel = (label == null || label != null && label.length() == 0) ? null : label;
	}

	public String getKey()
	{
		return mKey;
	}

	public void setKey(String key)
	{
		mKey = (key == null || key != null && key.length() == 0) ? null : key;
	}

	public void setFileType(String fileType)
	{
		mFileType = fileType;
	}

	public String getFileType()
	{
		return mFileType;
	}


	//
	// Content operations.
	//


	/** Default constructor. */
	public GuiApplicationInfo()
	{
		super();
	}


	/**
	 * Parse line and initialize object.
	 */
	public static Map.Entry<String, Object> parseLine(String line, String independendCode)
	{
		// Token order is system, desktop code, key, label, description, type, application; fewer
		// than seven tokens yield null. The constructor takes them in a different order.
		String[] tokens = AbstractPersistentHashMap.splitRecord(line);
		if (tokens.length < 7) {
			return null;
		}
		GuiApplicationInfo retVal = new GuiApplicationInfo(tokens[2], tokens[6], tokens[3], tokens[4], tokens[5]);
		return new AbstractPersistentHashMap.Entry(retVal.getKey(), retVal);
	}

	/**
	 * Format object into one line.
	 * @param independendCode the desktop code written as second field of the line
	 */
	public static String formatLine(Object key, Object value, String independendCode)
	{
		// key is only checked for null; the written key comes from the info itself.
		if (key != null && value != null) {
			GuiApplicationInfo appInfo = (GuiApplicationInfo)value;
			String system      = AbstractPersistentHashMap.quoteEntry(SystemInfo.getOperatingSystemName());
			String desktop     = AbstractPersistentHashMap.quoteEntry(independendCode);
			String keytxt      = AbstractPersistentHashMap.quoteEntry(appInfo.getKey());
			String label       = AbstractPersistentHashMap.quoteEntry(appInfo.getLabel());
			String desc        = AbstractPersistentHashMap.quoteEntry(appInfo.getDescription());
			String type    	   = AbstractPersistentHashMap.quoteEntry(appInfo.getFileType());
			String app         = AbstractPersistentHashMap.quoteEntry(appInfo.getApplication());
			String retVal = system + ":" + desktop + ":" + keytxt + ":" + label + ":" + desc + ":" + type + ":" + app;
			return retVal;
		} else {
			return null;
		}
	}

	public static boolean acceptRecord(String line, String independendCode)
	{
		if(line == null) {
			return false;
		}
		// Compares the raw system name and desktop code, the first two fields formatLine writes.
		String test = SystemInfo.getOperatingSystemName() + ":" + independendCode;
		return line.startsWith(test);
	}

	/**
	 * Test if the application the user directory is browsing for is valid.
	 * @return a string containg an error message (in user language) if an error
	 * occured or null if everything is ok
	 */
	public String testAppInfo()
	{
		// File and directory types fail when the path does not exist; an exception during the
		// check is ignored and counts as valid.
		String retval = null;

		// test if external file exists
		if (GuiApplicationInfo.APPTYPE_FILE.equals(getFileType()) ||
			GuiApplicationInfo.APPTYPE_DIRECTORY.equals(getFileType()))
		{
			String appName = getApplication();
			try {
				File file = new File(appName);
				if (!IOUtils.fileExists(file)) {
					String def = "File {0} does not exist!";
					retval = Language.getLanguageString("dip_FileNotExist", def , "<" + appName + ">");
				}
			} catch (Exception ex) {
				// ignored
			}
		}

		// test if executable is available
		else if (GuiApplicationInfo.APPTYPE_EXECUTABLE.equals(getFileType()))
		{
			File   path = getPath();
			String appName = getApplication();
			// An empty executable entry is accepted even though nothing can be located.
			if ((path == null || !IOUtils.fileExists(path)) &&
			     appName != null && appName.length() > 0)
			{
				String def = "File {0} does not exist!"; 
				retval = Language.getLanguageString("dip_FileNotExist", def , "<" + appName + ">");
			}
		}

		return retval;
	}

	/**
	 * Returns a string representation of this object;
	 * specifically a line in the desktop file format.
	 */
	public String toString()
	{
		// Passes a non-null key so a line is always produced, with "-" as desktop code.
		return GuiApplicationInfo.formatLine("", this, "-");
	}

}
