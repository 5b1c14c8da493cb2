/*
 * Static helpers for the installer: modal message dialogs, line joining, build identification read
 * once by reflection and cached, and plain-text reports about the installation, JVM, system
 * properties and environment. getInstallationSystemInfo builds on the shared instance's
 * getSystemInfo, which in turn uses the cached build date and details. As a trace hook, the
 * instance answers both getSystemInfo and getAdvancedSystemInfo with that same report.
 */
package com.sap.platin.micro;

import com.sap.platin.micro.installer.InstallationOptions;
import com.sap.platin.trace.T;
import com.sap.platin.trace.TraceHookI;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

public class MicroUtils implements TraceHookI {
	public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_base/com/sap/platin/micro/MicroUtils.java#5 $";

	/** Notification type note */
	public static final int kNote = 0;
	/** Notification type warning */
	public static final int kWarning = 1;
	/** Notification type error */
	public static final int kError = 2;

	// to format the current date and time
	private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("dd.MM. HH:mm:ss.SSS", Locale.getDefault());

	/**
	 * Lazy caches for getBuildDate and getBuildDetails; null means the lookup has not run yet.
	 */
	private static String mBuildDate = null;
	private static String mBuildDetails = null;

	/**
	 * Shared instance through which getInstallationSystemInfo reaches the instance method
	 * getSystemInfo.
	 */
	public static final MicroUtils mInstance = new MicroUtils();

	////////////////////////////////////////////////////////////////////
	

	/**
	 * Returns a string describing the major global properties of an installation.
	 *
	 * @param inst Installation
	 * @return String String describing the installation.
	 */
	public static String getEmbeddedVersion(Installation inst) {
		// The result has the form "<dumped version>:<application dir>:<true|false>". The flag is
		// true only when a default installation exists for the same product type and its version
		// equals this one.
		Version vers = inst.getVersion();
		boolean isDefault = false;
		// check whether this is the Default installation
		Installation defInst = InstallationInfo.getDefaultInstallation( vers.getProductType() );
		if (defInst != null) {
			Version defVer = defInst.getVersion();
			isDefault = vers.equals(defVer);
		}
		return vers.dumpVersion() + ":" + inst.getApplicationDir() + ":" + Boolean.valueOf(isDefault).toString();
	}

	/**
	 * Prefixes each line with indent and separates lines with delimiter; an empty list gives "".
	 */
	public static String join(List<String> lines, String indent, String delimiter) {
		StringBuffer retVal = new StringBuffer();

		Iterator<String> l = lines.iterator();
		while (l.hasNext()) {
			String line = l.next();
			retVal.append(indent).append(line);
			// No delimiter is added after the last line or after a line that already ends with it:
			// lines ["a", "b;"], indent " " and delimiter ";" give " a; b;".
			if (l.hasNext() && !line.endsWith(delimiter))
				retVal.append(delimiter);
		}

		return retVal.toString();
	}
	
	/**
	 * Visually present the message.
	 *
	 * @param title Title of the dialog
	 * @param text Message text
	 * @param mode Type of the message
	 */
	public static void showMessage(String title, String text, int mode)
	{
		boolean disableUI = false;
        String prefix = null;
        String postfix = null;
        String textprefix = null;
        // The dialog type defaults to error. kWarning selects the warning type, kError the error
        // type, and kNote or any other value the plain type.
        int type = JOptionPane.ERROR_MESSAGE;

        switch (mode)
        {
            case kWarning:
                if (disableUI)
                {
                    prefix = mSimpleDateFormat.format(new Date())+"  ==============================================================" + T.LINESEP;
                    prefix += mSimpleDateFormat.format(new Date())+"  WARNING: ";
                    postfix = mSimpleDateFormat.format(new Date())+"  ==============================================================";
                    textprefix = mSimpleDateFormat.format(new Date())+"           ";
                } else {
                    type = JOptionPane.WARNING_MESSAGE;
                }
                break;
            case kError:
                if (disableUI)
                {
                    prefix = mSimpleDateFormat.format(new Date())+"  ============================================================" + T.LINESEP;
                    prefix += mSimpleDateFormat.format(new Date())+"  ERROR: ";
                    postfix = mSimpleDateFormat.format(new Date())+"  ============================================================";
                    textprefix = mSimpleDateFormat.format(new Date())+"         ";
                } else {
                    type = JOptionPane.ERROR_MESSAGE;
                }
                break;
            case kNote:
            default:
                if (disableUI)
                {
                    prefix = mSimpleDateFormat.format(new Date())+"  ================================================================" + T.LINESEP;
                    prefix += mSimpleDateFormat.format(new Date())+"  INFO: ";
                    postfix = mSimpleDateFormat.format(new Date())+"  ================================================================";
                    textprefix = mSimpleDateFormat.format(new Date())+"        ";
                } else {
                    type = JOptionPane.PLAIN_MESSAGE;
                }
        }

        if (disableUI)
        {
            if (InstallationOptions.verbose.booleanValue()) {
                System.out.print(prefix);
                StringTokenizer st = new StringTokenizer(text, "\n");
                System.out.println(st.nextToken());
                while (st.hasMoreTokens())
                {
                  System.out.println(textprefix+st.nextToken());
                }
                System.out.println(postfix);
            }
        }
        else
        {
            // The text is placed in a transparent, non-editable text area, so its line breaks are
            // kept and it takes the dialog's background.
            JTextArea area = new JTextArea(text);
            area.setOpaque(false);
            area.setEditable(false);

            JOptionPane jop = new JOptionPane(area, type);
            // createDialog builds a modal dialog with no parent, centered on screen; setVisible
            // blocks until the user closes it, after which dispose releases it.
            JDialog jd = jop.createDialog(null, title);
			jd.setLocationRelativeTo(null);
			jd.setVisible(true);
			jd.dispose();
		}
    }

    /**
     * Returns build details.
     *
     * Reads the properties of com.sap.platin.BuildID via reflection.
     *  
     * @return String the build details.
     */
    public static String getBuildDetails()
    {
        // Computed once; the fallback text is stored before the lookup, so if the class cannot be
        // loaded the fallback is kept for all later calls.
        if ( mBuildDetails == null)
        {
            String host;
            String sid;
            String change;
            
            mBuildDetails = "Unofficial Development Build";

            DResult result = new DResult();

            // Dynamic records in result whether the BuildID class could be loaded; on failure the
            // fallback text stays.
            Class<?> bc = Dynamic.createClass(result, "com.sap.platin.BuildID", MicroUtils.class.getClassLoader());
            
            if (!result.isFailure())
            {
                host = (String)Dynamic.getProperty( bc, "HOST");
                change = (String)Dynamic.getProperty ( bc, "CHANGE");
                sid = (String)Dynamic.getProperty ( bc, "SID");
                // A null or blank SID is replaced, so host "h1", blank SID and change "42" give
                // "h1, no version, 42".
                if (sid == null || sid.trim().length() == 0)
                {
                    sid = "no version";
                }
                mBuildDetails = host+", "+sid+", "+change;
            }
        }

        return mBuildDetails;
    }
    
    /**
     * Returns build date.
     *
     * Reads the properties of com.sap.platin.BuildID via reflection.
     *  
     * @return String the build date.
     */
    public static String getBuildDate()
    {
        if (mBuildDate == null)
        {
            // The fallback is cached before the lookup, so it stays when the BuildID class cannot
            // be loaded.
            mBuildDate = "No date available";

            DResult result = new DResult();

            Class<?> bc = Dynamic.createClass(result, "com.sap.platin.BuildID", MicroUtils.class.getClassLoader());

            if (!result.isFailure())
            {
                mBuildDate = (String)Dynamic.getProperty( bc, "DATE");
            }
        }
        return mBuildDate;
    }
    
    /**
     * Builds a report of the getSystemInfo block, then every JVM system property sorted by name,
     * then the environment variables if there are any.
     */
    public static String getInstallationSystemInfo()
    {
    	StringBuffer sb = new StringBuffer();

    	String line = "-----------------------------------------------------------\n";

    	sb.append(mInstance.getSystemInfo()).append("\n");

    	sb.append(line);
    	sb.append("Java system properties").append("\n");
    	sb.append(line);

    	Properties p = System.getProperties();
    	sb.append("System properties [").append(p.getClass().getName())
    		.append("@").append(Integer.toHexString(System.identityHashCode(p)))
    		.append("]: ").append("\n");

    	// A TreeSet orders the "key: value" lines alphabetically before they are appended.
    	TreeSet<String> props = new TreeSet<String>();
    	for (Enumeration<?> en = p.propertyNames(); en.hasMoreElements(); )
    	{
    		String k = en.nextElement().toString();
    		Object o = p.get(k);
    		// Properties.get sees only directly set entries and may return a non-String value;
    		// getProperty is the fallback that also consults defaults, and "<null>" marks a key
    		// found by neither.
    		if (o == null)
    			o = p.getProperty(k);
    		
    		String v = (o != null) ? o.toString() : "<null>";
    		props.add(k+ ": " + v + "\n");
    	}
    	// Each stored line already ends in a newline, so the extra newline leaves a blank line
    	// between properties.
    	for (Iterator<?> i = props.iterator(); i.hasNext();)
    		sb.append(i.next()).append("\n");
    	
    	// System.getenv gives a map whose iteration order is unspecified, so variables appear in
    	// no fixed order.
    	Map<String,String> env = System.getenv();
    	if (env.size() > 0)
    	{
    		sb.append(line);
    		sb.append("Environment Variables").append("\n");	
    		sb.append(line);

    		for (Iterator<Map.Entry<String,String>> it = env.entrySet().iterator(); it.hasNext(); )
        	{
        		Map.Entry<String,String> entry = it.next();
        		sb.append(entry.getKey()).append(" = ").append(entry.getValue()).append("\n");
        	}
    	}

    	return sb.toString();
	}

	/**
	 * The advanced trace information is the same report getSystemInfo returns.
	 */
	@Override
	public String getAdvancedSystemInfo() {
		return getSystemInfo();
	}
		
	/**
	 * Return system and platform related informations in debug mode.
	 * This method uses the <code>java.security.AccessController</code> to read the system properties.
	 */
	@Override
	final public String getSystemInfo()
	{
		// Built inside doPrivileged, so reading system properties uses this class's own
		// permissions when a security manager is installed.
		return AccessController.doPrivileged(
			new PrivilegedAction<String>() {
				@Override
				public String run()
				{
					StringBuffer sb = new StringBuffer();

					String line = "-----------------------------------------------------------\n";
					
					Version version = Version.CURRENT;
					String javaVersion = version.getFullProductName();
					String versionString = javaVersion;
					
					// query lib version
					String libversion = Version.getLibVersion();
					if (libversion != null)
					{
						// The lib version is added only when it differs from the Java product
						// name; that text ends in a newline, so a blank line follows it in the
						// report.
						if (!javaVersion.equals(libversion))
							versionString += " (java), " + libversion + " (lib)\n";
					}
					
					// derive the default encoding from the encoding of a (zero length) character stream
					String defaultEncoding = new InputStreamReader(new ByteArrayInputStream(new byte[0])).getEncoding();
					
					// Get module path as recorded in the installation DB
					InstallationDatabase installationDB = Installation.getRunningInstallationDatabaseFromFile();
					String mp = null;
					if(installationDB != null) {
						mp = installationDB.getModulePath();
					}
					
					if (mp == null || mp.length() == 0) {
						mp = "<none>";
					}
					
					String jfxVersion = SystemAccess.getJFXVersion();

					sb.append(line);
					sb.append("Date: ").append(mSimpleDateFormat.format(new Date())).append("\n");
					sb.append(line);
					sb.append("System Details").append("\n");
					sb.append(line);
					
					sb.append("Java VM: ").append(System.getProperty("java.vendor")).append(" Version ").append(System.getProperty("java.runtime.version")).append("\n");
					sb.append("Java FX: ").append(jfxVersion).append("\n");
					sb.append("Bit Mode: ").append(SystemInfo.getBitMode()).append("\n");
					sb.append("OS: ").append(System.getProperty("os.name")).append("(").append(System.getProperty("os.arch")).append(") Version ").append(System.getProperty("os.version")).append("\n");
					sb.append("Java Directory: ").append(System.getProperty("java.home")).append("\n");
					sb.append("Home Directory: ").append(System.getProperty("user.home")).append("\n");
					sb.append("Current Directory: ").append(System.getProperty("user.dir")).append("\n");
					// String.valueOf prints "null" when jdk.module.path is not set.
					sb.append("Module Path: jdk.module.path = \"").append(String.valueOf(System.getProperty("jdk.module.path"))).append("\"\n");
					sb.append("Module Path(from installation DB): \"").append(String.valueOf(mp)).append("\"\n");
					sb.append("Locale: ").append(Locale.getDefault().getDisplayName()).append("\n");
					sb.append("Default Character Encoding: ").append(defaultEncoding).append("\n");
					sb.append(line);
					sb.append("Product Details").append("\n");
					sb.append(line);
					sb.append(versionString).append("\n");
					// These calls fill the build caches on first use, so later reports reuse the
					// same build text.
					sb.append(getBuildDate()).append("\n");
					sb.append(getBuildDetails()).append("\n");
					sb.append("(Version ID ").append(version.getFullNumericVersionString()).append(")").append("\n");

					return sb.toString();
				}
			}
		);
	}

}
