/*
 * A command-line tool that loads a landscape file and then does one of three things: merges HTTP
 * ports into it from a properties file, updates its message servers from a second landscape, or
 * exports its ports as properties. main first has evalCommandLine parse the arguments into
 * instance fields of the object that get() creates on first use. exec then dispatches on the
 * parsed command, and execHttp reads those fields to load, update and write the landscape. Because
 * the parsed fields are shared state, evalCommandLine must run before exec. The -sysid flag makes
 * both import and export key ports by message server name instead of ID.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Enumeration;
import java.util.Properties;

public class LandscapeConverterAdmin {

	/**
	 * Sub-commands accepted as the first argument; toString returns the literal word the user
	 * types.
	 */
	enum Command {
		kComVersion("version"), 
		kComUsage("usage"), 
		kComHelp("help"), 
		kComHttp("httpupdate");

		private String comStr;
		Command(String str) {
			comStr = str;
		}
		public String toString() {
			return comStr;
		}

		/**
		 * Scans all commands for an exact, case-sensitive match of the word, so "Version" gives
		 * null just as an unknown word does.
		 */
		static public Command getType(String str) {
			Command type = null;
			Command[] comArr = Command.values();
			for (int i = 0; i < comArr.length; i++) {
				if (comArr[i].toString().equals(str)) {
					type = comArr[i];
					break;
				}
			}
			return type;
		}
	}

	/**
	 * Holds the instance that get() creates on its first call and returns on every later call.
	 */
	static LandscapeConverterAdmin mUhp;

	/**
	 * The source kind chosen by -prop or -land; toString gives the option word without its dash,
	 * which evalCommandLine matches against and usage prints.
	 */
	private enum FileType {
		Property, Landscape;
		
		/**
		 * Maps an option word back to its constant, returning null for any other string.
		 */
		static FileType getType(String str) {
			if (str.equals(Property.toString())) {
				return Property;
			}
			if (str.equals(Landscape.toString())) {
				return Landscape;
			}
			return null;
		}
		
		public String toString() {
			String ret = null;
			switch (this) {
			case Property:
				ret = "prop";
				break;
			case Landscape:
				ret = "land";
				break;
			default:
				break;
			}
			return ret;
		}
	}
	
	private LandscapeConverterAdmin() {
	}

	public static LandscapeConverterAdmin get() {
		if (mUhp == null) {
			mUhp = new LandscapeConverterAdmin();
		}
		return mUhp;
	}

	
	/**
	 * Parsed options: a null mFileType means no mode was given, mSource is the file after -prop or
	 * -land, mLS is the first positional argument, and mTargetLSName is the second, left null when
	 * output goes to stdout.
	 */
	private Command mCommand;
	private FileType mFileType = null;		
	private String mSource;
	private String mLS;
	private String mTargetLSName;
	private boolean mExport = false;
	private boolean mSysName = false;
	
	/**
	 * Walks every message server of ls1 and looks up the one with the same ID in lsHttpPorts. If
	 * it is missing there and ls1 has a port, it is added. If it is present and either side has a
	 * port, it is set up from ls1. Servers that are missing and have no port, or that have a port
	 * on neither side, stay unchanged.
	 */
	private void updateHttpPort(Landscape ls1, Landscape lsHttpPorts) {
		if (T.race("LANDSCAPE"))
			T.race("LANDSCAPE", "LandscapeConverterAdmin.updateHttpPort(LS, LS)");

		for (int i = 0; i < ls1.getMS().size(); i++) {
			LandscapeMessageServer ms1 = ls1.getMS().get(i);
			LandscapeMessageServer ms2 = lsHttpPorts.getMS().get(ms1.getID());
			// add a MS with a port only
			if (ms2 == null && ms1.getHttpPort() != null) {
				ms2 = new LandscapeMessageServer(ms1.getXMLNode());
				lsHttpPorts.getMS().add(ms2);
			}
			// update a MS with a port and setup by LS 
			else if ( ms2 != null && (ms2.getHttpPort() != null || ms1.getHttpPort() != null)) {
				// The target port is saved before setup because setup(ms1) may replace it.
				String port = ms2.getHttpPort();
				ms2.setup(ms1);
				// keep the old port value if setup(ms1) doesn't deliver one
				if (ms1.getHttpPort() == null) {
					ms2.setHttpPort(port);
				} 
			}
		}
	}

	/**
	 * Add/update the http ports of landscape with a properties list read from file
	 * @param propFileName file with properties to read
	 * @param ls2 landscape to be updated
	 */
	public void updateHttpPortByProperties(String propFileName, Landscape ls2) {
		if (T.race("LANDSCAPE"))
			T.race("LANDSCAPE", "LandscapeConverterAdmin.updateHttpPortByProperties(<" + propFileName
					+ ">, Landscape)");

		Exception ex = null;
		// Any failure, an open or read failure too, is traced and becomes a RuntimeException after
		// the stream is closed.
		try (
			FileInputStream fis = new FileInputStream(propFileName);
		) {
			Properties prps = new Properties();
			prps.load(fis);

			// Runs only after load succeeds, so a partly readable file never reaches the update.
			updateHttpPort(prps, ls2);
		} catch (IOException e) {
			ex = e;
			T.raceError("LandscapeConverterAdmin.updateHttpPortByProperties(<" + propFileName
					+ ">, Landscape)", e);
		} catch (Exception e) {
			ex = e;
			T.raceError("LandscapeConverterAdmin.updateHttpPortByProperties(<" + propFileName
					+ ">, Landscape)");
		} 
		// The RuntimeException carries no cause; execHttp catches it, prints its stack trace and
		// returns -1.
		if (ex != null) throw new RuntimeException("Error in updateHttpPortByProperties");
	}

	/**
	 * Used internally by updateHttpPortByProperties
	 * 
	 * @param portProperties ports keyed by UUID or system name
	 * @param ls2 landscape to be updated
	 */
	private void updateHttpPort(Properties portProperties, Landscape ls2) {
		if (T.race("LANDSCAPE"))
			T.race("LANDSCAPE", "LandscapeConverterAdmin.updateHttpPort(Properties, Landscape)");

		// Each String key names a server, looked up by name under -sysid and by ID otherwise. Keys
		// that match no server are skipped, so this path never adds servers.
		Enumeration<Object> keysEnum = portProperties.keys();
		while (keysEnum.hasMoreElements()) {
			Object obj = keysEnum.nextElement();
			if (!(obj instanceof String)) {
				continue;
			}
			String id = (String) obj;
			String port = portProperties.getProperty(id);
			LandscapeMessageServer ms2 = null;
			if (mSysName) {
				ms2 = ls2.getMS().getByName(id);
			}
			else {
				ms2 = ls2.getMS().get(id);
			}
			// only message servers already in the landscape are updated
			if (ms2 != null) {
				// remove any quotes surrounding the port string
				if (port != null && port.startsWith("\"") && port.endsWith("\"")) {
					// For example, a value of "8000" with its quotes becomes 8000, while an
					// unquoted 8000 is stored as is.
					port = port.substring(1, port.length() - 1);
				}
				ms2.setHttpPort(port);
			}
		}
	}

	
	/**
	 * exports http ports from a landscape to a properties file
	 * @param propFileName
	 *        property file to store the ports to
	 * @param ls
	 *        landscape to be read
	 */
	public void export(String propFileName, Landscape ls) {
		if (T.race("LANDSCAPE"))
			T.race("LANDSCAPE", "LandscapeConverterAdmin.export(<" + propFileName + ">, Landscape)");

		// Only servers with a port go into the properties. Two servers with the same key leave the
		// later one's port, since put replaces the earlier entry.
		Properties props = new Properties();
		for (int i = 0; i < ls.getMS().size(); i++) {
			LandscapeMessageServer ms1 = ls.getMS().get(i);
			// only message servers with a port are exported
			if (ms1.getHttpPort() == null) {
				continue;
			}
			if (mSysName) {
				props.put(ms1.getName(), ms1.getHttpPort());
			}
			else {
				props.put(ms1.getID(), ms1.getHttpPort());				
			}
		}
		// With no file name, key=value lines go to stdout in hash-table order, without the header
		// or escaping that store writes.
		if (propFileName != null) {
			FileOutputStream fos = null;
			Exception ex = null;
			try {
				fos = new FileOutputStream(propFileName);
				// The header line names the landscape's config file as the source.
				props.store(fos, " HTTP ports from " + ls.getConfigFile());
			} catch (Exception e) {
				ex = e;
				T.raceError("LandscapeConverterAdmin.export(<" + propFileName + ">, Landscape)");
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e) {
						T.raceError("When closing stream", e);
					}
				}
			}
			// Thrown only after the finally block has closed the stream.
			if (ex != null) throw new RuntimeException("Error in export");
		}
		else {
			Enumeration<Object> keysEnum = props.keys();
			while (keysEnum.hasMoreElements()) {
				Object obj = keysEnum.nextElement();
				System.out.println(obj + "=" + props.getProperty((String)obj));
			}
		}
	}


	/**
	 * Returns 0 when the arguments are usable and -10 when help was asked for. Otherwise it
	 * returns 5 for an unknown or missing command, 1 for -prop or -land without a following file,
	 * 2 for more than two positional arguments, or for httpupdate 3 for no mode given or 4 for no
	 * landscape file.
	 */
	private int evalCommandLine(String[] args) {
		int error = 0;

		int traceLevel = 0; 
		mCommand = null;
		if (args.length > 0) {
			mCommand = Command.getType(args[0]);
		}
		if (mCommand == null) {
			error = 5;
		} else {
			// Parsing stops at the first error; options may appear in any order after the command.
			for (int i = 1; i < args.length && error == 0; i++) {
				String val = args[i];
				// Dash arguments that match no branch below fall through without setting an error.
				if (val.startsWith("-")) {
					val = val.substring(1);
					if (val.equals(FileType.Landscape.toString()) || val.equals(FileType.Property.toString())) {
						mFileType = FileType.getType(val);
						// For example, httpupdate -prop ports.properties ls.xml out.xml sets
						// mSource to ports.properties and consumes it, leaving ls.xml and out.xml
						// as positional arguments.
						if (i + 1 < args.length) {
							i++;
							mSource = args[i];
						} else {
							error = 1;
						}
					}
					else if (val.equals("export")) {
						// -export also sets the file type, so a later -prop or -land can overwrite
						// it while mExport stays true.
						mFileType = FileType.Property;
						mExport = true;
					}
					else if (val.equals("?") || val.equals("-help")) {
						error = -10;
					} 
					else if (val.equals("v")) {
						traceLevel++;
					}
					else if (val.equals("sysid")) {
						mSysName = true;
					}
				} else {
					// Positional arguments fill mLS first, then mTargetLSName; a third one gives
					// error 2.
					if (mLS == null) {
						mLS = val;
					} else if (mTargetLSName == null) {
						mTargetLSName = val;
					} else {
						error = 2;
					}
				}
			}
			// One -v enables LANDSCAPE tracing; two or more also enable LANDSCAPE2. The argument
			// echo below runs after this so it can appear in the trace.
			if (traceLevel > 0) {
				String trace = "LANDSCAPE";
				if (traceLevel > 1) {
					trace += ":LANDSCAPE2";
				}
				T.raceSetup(trace, ":");
				
			}

			if (T.race("LANDSCAPE")) {
				String argsAll = "  Arguments: ";
				for (int i = 0; i < args.length; i++) {
					argsAll += args[i] + " ";
				}
				T.race("LANDSCAPE", argsAll);
			}
			
			// Both checks apply only to httpupdate, because help, usage and version need no files.
			if (mFileType == null && error == 0 && mCommand == Command.kComHttp) {
				error = 3;
			}
			if (mLS == null && error == 0 && mCommand == Command.kComHttp) {
				error = 4;
			}
		}
		return error;
	}

	/**
	 * Prints the error code first unless the call is a normal help request (0 or -10).
	 */
	private void usage(int error) {
		if (error != 0 && error != -10)
			System.out.println("LandscapeConverterAdmin Error: " + error);
		System.out.println("Name:");
		System.out.println("      LandscapeConverterAdmin - update http ports in landscape, update messageserver data in a LS with http ports");
		System.out.println("      or export ports to a properties file");
		System.out.println("Synopsis:");
		System.out.println("      " + Command.kComHttp + " [Options] -" + FileType.Property + " propertyfile landscapefile [outputlandscapefile]");
		System.out.println("      " + Command.kComHttp + " [Options] -" + FileType.Landscape + " centrallandscapefile landscapefile [outputlandscapefile]");
		System.out.println("      " + Command.kComHttp + " [Options] -" + "export" + " landscapefile [outputfile]");
		System.out.println("Options:");
		System.out.println("      -?       this help");
		System.out.println("      -v       be verbose");
		System.out.println("      -version print out version");
		System.out.println("      -sysid   when using property files use SystemID instead of UUID");
		System.out.println("Description:");
		System.out.println("   Conmmand " + Command.kComHttp + ":");
		System.out.println("      With option -" + FileType.Property +" the http_ports are read from a property file of form [UUID=HTTPPORT]");
		System.out.println("       or [SYSTEMID=HTTPPORT] (see option -sysid) and are updated in the landscape.");
		System.out.println("       If outputlandscapefile is omitted, then the result is dumped to the stdout.");
		System.out.println("      With option -" + FileType.Landscape + " the http_ports in landscapefile are preserved but the rest like");
		System.out.println("       Name, Description and host are updated from centrallandscapefile. ");
		System.out.println("       If outputlandscapefile is omitted, then the result is dumped to the stdout.");
		System.out.println("      With option -" + "export" + " the http_ports in landscapefile are exported.");
		System.out.println("       property file of form [UUID=HTTPPORT] or [SYSTEMID=HTTPPORT] (see option -sysid)");
		System.out.println("       If outputfile is omitted, then the result is dumped to the stdout.");

		
		System.out.println();
		System.out.println("SAP SE (c) 2016");
	}

	/**
	 * Returns 0 for help, usage and version, and execHttp's code for httpupdate; main ignores the
	 * result.
	 */
	private int exec() {
		int ret = -1;
		if (mCommand.equals(Command.kComHttp)) {
			ret = execHttp();
		}
		else if (mCommand.equals(Command.kComHelp) || mCommand.equals(Command.kComUsage)) {
			ret = 0;
			usage(0);
		}
		else if (mCommand.equals(Command.kComVersion)) {
			ret = 0;
			System.out.println("Version: "+ Version.CURRENT.getFullProductName());
		}
		
		return ret;
	}
	
	/**
	 * Factory defaults are set before any Landscape is built. A missing landscape file (error 4)
	 * is only reported and processing goes on with that landscape, whereas any other load error
	 * stops with -1.
	 */
	private int execHttp() {
		LandscapeFactory.setupFactoryDefaults();

		URI lsURI = LandscapeUtil.makeURI(mLS);
		Landscape ls2 = new Landscape(lsURI);
		// 4: file not found, 0: no error
		if (ls2.getLandscapeError() == 4) {
			System.err.println("LandscapeConverterAdmin: file not found <" + mLS + ">");		
		}
		else if (ls2.getLandscapeError() != 0) {
			System.err.println("LandscapeConverterAdmin: error loading <" + mLS + "> #: " + ls2.getLandscapeErrorString());		
			return -1;
		}

		// In export mode the second positional argument names the properties output file rather
		// than a landscape, and a write failure returns -2.
		if (mExport) {
			try {
				export(mTargetLSName, ls2);
			} catch (Exception e) {
				System.err.println("LandscapeConverterAdmin: error writing <" + mTargetLSName + "> #: " + e);		
				return -2;
			}
		}
		else {

			// Reaching here without export means mFileType is set, since evalCommandLine rejects
			// httpupdate with no mode.
			if (mFileType == FileType.Property) {
				try {
					updateHttpPortByProperties(mSource, ls2);
				} catch (Exception e) {
					e.printStackTrace();
					return -1;
				}
			}
			else if (mFileType == FileType.Landscape){
				Landscape ls1 = new Landscape(LandscapeUtil.makeURI(mSource));
				if (ls1.getLandscapeError() != 0) {
					System.err.println("LandscapeConverterAdmin: error loading <" + mSource + "> #: " + ls1.getLandscapeError());		
					return -1;
				}

				updateHttpPort(ls1, ls2);
			}
			
			// Both calls come before either output path, so they precede both the file write and
			// the stdout dump.
			ls2.setUpdated();
			ls2.setSaveSorted(true);
			if (mTargetLSName != null) {
				try {
					ls2.persistDOM(mTargetLSName);
				} catch (Exception e) {
					System.err.println("LandscapeConverterAdmin: error writing <" + mTargetLSName + ">");		
					// 1000 marks a failure to write the output landscape.
					return 1000;
				}
			} else {
				String xmlString = ls2.getXMLNode().dump();
				System.out.println(xmlString);
			}
		}
		return 0;
	}

	/**
	 * Errors are reported only as printed messages; neither parse nor exec results set the process
	 * exit status.
	 */
	static public void main(String[] args) {
		int err = LandscapeConverterAdmin.get().evalCommandLine(args);
		if (err == 0) {
			LandscapeConverterAdmin.get().exec();
		}
		else {
			LandscapeConverterAdmin.get().usage(err);
			if (err != -10) {
				System.err.println("LandscapeConverterAdmin.main() Error: " + err);
			}
		}

	}

}
