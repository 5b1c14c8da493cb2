package com.sap.platin.landscape.common.util;

import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A Class to encapsulate access to Registry on Win32 Systems.
 * 
 */
public class Win32RegistryUtils
{
	/**
	 * Name reg.exe prints for a key's unnamed value, in either of its two spellings.
	 */
	private static final String DEFAULTVALUE = "<NO NAME>";

	private static final String DEFAULTVALUE_VISTA = "(Default)";

	/**
	 * Resolved once, when the class loads.
	 */
	private static final File regCmd = locateCommand("reg.exe");
	
	/** Tell whether Registry is available or not.
	 * @return Readable Registry.
	 */
	public static boolean isRegistryAvailable()
	{
		// Probes a key that exists on any normal Windows system; any exception counts as
		// unavailable.
		boolean retVal = false;
		try
		{
			String key = "HKCR\\.exe";
			String value = getRegistryData(key, null);
			retVal = (value != null);
		}
		catch (Exception ex)
		{
		}
		return retVal;
	}
	
	/**
	 * Return data
	 * 
	 * @param key
	 *			The registry key, including its root key
	 * @param value
	 *			The value of the key, null (or empty String) for default value
	 * @return The Value of the entry or null if key is not available.
	 */
	public static String getRegistryData(String key, String value)
	{
		String retVal = null;
		if (key != null && key.length() > 0)
		{
			Process p = null;
			try
			{
				// Null or empty value queries the unnamed value with /ve; otherwise /v names it.
				boolean useDefault = (value == null || value.length() == 0);
				List<String> operation = new ArrayList<String>();
				operation.add(regCmd.getAbsolutePath());
				operation.add("query");
				operation.add(key);
				if (useDefault)
				{
					operation.add("/ve");
				}
				else
				{
					operation.add("/v");
					operation.add(value);
				}
				ProcessBuilder pb = new ProcessBuilder(operation);
				p = pb.start();
				String line = null;
				BufferedReader ir = new BufferedReader(new InputStreamReader(p.getInputStream()));
				// Stops at the first line that parses to a value.
				while ((line = ir.readLine()) != null)
				{
					line = line.trim();
					if (!useDefault)
					{
						retVal = parseLine(line, value);
					}
					else
					{
						retVal = parseLine(line, DEFAULTVALUE);
						if (retVal == null)
						{
							retVal = parseLine(line, DEFAULTVALUE_VISTA);
						}
					}
					if (retVal != null)
					{
						break;
					}
				}

				// Waits for reg.exe to end; a non-zero exit discards any value already parsed.
				if (p.waitFor() != 0)
				{
					retVal = null;
				}
			}
			catch (IOException | InterruptedException e)
			{
				if (e instanceof InterruptedException)
				{
					Thread.currentThread().interrupt();
				}
				retVal = null;
			}
			finally
			{
				if (p != null)
				{
					closeStreams(p);
				}
			}
		}

		// Logs the arguments and result for every call, including failures.
		T.race("MICRO", "Win32RegistryUtils.requestRegistryValue key: " + key + " value: " + value + " return: " + retVal);
		return retVal;
		
	}
	
	private static void closeStreams(Process p)
	{
		try { p.getInputStream().close(); } catch (IOException e) { }
		try { p.getErrorStream().close(); } catch (IOException e) { }
		try { p.getOutputStream().close(); } catch (IOException e) { }
	}

	/**
	 * Parses one line of reg.exe output, e.g. "Path    REG_SZ    C:\x" gives "C:\x".
	 */
	private static String parseLine(String line, String key)
	{
		String ret = null;
		// For the two default names the line need not start with the key; any line with a REG_
		// type token is taken.
		boolean keyMatched = line.startsWith(key);
		StringTokenizer tok = new StringTokenizer(line, "\t ");
		while(tok.hasMoreElements())
		{
			String token = tok.nextToken().trim();
			if (token.startsWith("REG_"))
			{
				//Check whether we needed this.
				if (keyMatched || DEFAULTVALUE.equals(key) || DEFAULTVALUE_VISTA.equals(key))
				{
					// Value is the text after the last occurrence of the type token, trimmed, so
					// inner spaces in the value survive.
					ret = line.substring(line.lastIndexOf(token) + token.length());
					ret = ret.trim();
					// Only REG_EXPAND_SZ data has %VAR% references expanded.
					if ("REG_EXPAND_SZ".equalsIgnoreCase(token))
					{
						ret = replaceEnvironmentVariables(ret);
					}
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Replace environment Variables in data with values given from 
	 * environment, if available.
	 * @param data
	 * @return String with placeholders expanded
	 */
	public static String replaceEnvironmentVariables(String data)
	{
		String retVal = null;
		int pIndex = -1;
		
		if (data == null)
		{
			return null;
		}
		
		// Example: "%TEMP%\x" becomes the value of TEMP followed by "\x".
		pIndex = data.indexOf((int)'%');
		
		if (pIndex == -1)
		{
			//No variable
			retVal = data;
		}
		else
		{
			StringBuffer sb= new StringBuffer();
			int start = 0;
			int stop = 0;
			while (pIndex >= 0)
			{
				sb.append(data.substring(start, pIndex));
				// A '%' with no closing '%' is kept literally along with the rest of the string,
				// e.g. "a%b" stays "a%b".
				stop = data.indexOf((int)'%', pIndex + 1);
				if (stop >= 0)
				{
					String var = data.substring(pIndex + 1, stop);
					String val = System.getenv(var);
					sb.append(val != null ? val : "%" + var + "%");
					start = stop + 1;
					pIndex = data.indexOf('%', start);
				}
				else
				{
					start = pIndex;
					pIndex = -1;
				}
			}
			sb.append(data.substring(start, data.length()));
			retVal = sb.toString(); 
		}
		return retVal;
	}
	
	/**
	 * Attempts to locate a command in system.
	 * 
	 * Searches the PATH environment variable if the
	 * command contains no path separator.
	 * 
	 * @param command The command to be located.
	 * @return A File object to execute
	 */
	private static File locateCommand(String command)
	{
		File retVal = null;
		
		if (command == null)
		{
			return retVal;
		}
		
		//Set the VM supplied command file and check it.
		retVal = new File(command);
		
		// Order: the name as given, then with ".exe", then each PATH directory with and without
		// ".exe"; the first existing file wins.
		if (retVal.exists())
		{
			//VM has found it - we are done
			return retVal;
		}
		
		//Now check if the suffix ".exe" has to be added
		if (!command.endsWith(".exe") && !command.endsWith(".EXE"))
		{
			retVal = new File(command + ".exe");
			if (retVal.exists())
			{
				return retVal;
			}
		}
		
		//Clear the return argument
		retVal = null;
		
		//Now check it its relative
		if (command.indexOf(File.separatorChar) < 0)	
		{
			String path = System.getenv("PATH");
			if (path != null && path.length() > 0)
			{
				StringTokenizer dirs = new StringTokenizer(path, File.pathSeparator);
				while (dirs.hasMoreElements())
				{
					String dir = (String)dirs.nextElement();
					// PATH entries are trimmed before joining; empty entries are dropped by the
					// tokenizer.
					File file = new File(dir.trim() + File.separator + command);
					if (file.exists())
					{
						return file;
					}
					//Must check whether the .exe has to be added
					if (!command.endsWith(".exe") && !command.endsWith(".EXE"))
					{
						file = new File(dir.trim() + File.separator + command + ".exe");
						if (file.exists())
						{
							return file;
						}
					}
				}
			}
		}
		
		return retVal;
	}
}
