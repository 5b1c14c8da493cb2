package com.sap.platin.trace;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * T class is using static methods as described below.
 * The following static methods for trace are available:
 * <ul>
 * <li>void raceOn(boolean) - used to switch trace on or off
 * <li>boolean race() - determine whether trace is activated
 * <li>boolean race(key) - determine whether trace is activated for key
 * <li>void raceWarning(content) - trace warning (written to stderr)
 * <li>void raceError(content) - trace error
 * <li>void race(key, content) - trace output
 * <li>void raceReset()
 * <li>String raceGetSetup()
 * <li>void raceSetup(keyList, delimiters)
 * <li>File raceToFile(filename) - redirect the output to the file; a null or empty filename removes the redirection
 * <li>File raceToFile(file)
 * <li>Functions for prefix settings
 * </ul>
 */
@SuppressWarnings("javadoc")
public class T
{

    public static final String __PerforceId = "$Id: //javagui/810_REL/src/java_base/com/sap/platin/trace/T.java#4 $";

    /**
     * The platform's line separator.
     */
    public static final String LINESEP = System.getProperty("line.separator"); //$NON-NLS-1$

    private static final String kTraceFilterDelimiter = "#"; //$NON-NLS-1$
    private static final String kTraceFilterAll = "all";//$NON-NLS-1$

    private static Set<String> mTraceKeys = new HashSet<String>();// hold active trace keys

    /**
     * Set by any F_ key in raceSetup and cleared by raceReset.
     */
    private static boolean mTraceFilterActive = false;

    // hold filterable trace keys
    private static HashMap<String, TraceFilterableI> mTraceFilters = new HashMap<String, TraceFilterableI>();
    // hold active trace filters with their filter arguments
    private static HashMap<String, List<String>> mTraceFilterArguments = new HashMap<String, List<String>>();

    private static boolean mTimePrefix = true;
    private static boolean mThreadPrefix = false;
    private static boolean mMilliPrefix = false;
    private static DateTimeFormatter mDateFormat = DateTimeFormatter.ofPattern("dd.MM. HH:mm:ss.SSS", Locale.getDefault());
    /**
     * -1 means no prefix has been built yet, so the first call prints no delta.
     */
    private static long mCurrentTimeMillis = -1;
    /**
     * The redirection set through raceToFile, which raceFileName reports.
     */
    private static File mFile = null;
    /**
     * Taken from a traceFile or singleTraceFile line in platinrc.
     */
    private static File mDefaultTracefile = null;
    /**
     * Cache for getTraceDir.
     */
    private static File mTracePath = null;
    /**
     * Global switch. A key traces only when this is true and the key is in mTraceKeys.
     */
    private static boolean race = false;

    /**
     * Keys from platinrc, prepended by raceSetup to every key list.
     */
    private static String mTraceDefaults = ""; //$NON-NLS-1$
    private static String mHardDefaults = ""; //$NON-NLS-1$

    private static NativeTraceHookI mNativeTraceHook = null;
    private static List<TraceHookI> mTraceHooks = new ArrayList<TraceHookI>();

    static {

        Class<?> c = null;

        try
        {
            // The class is optional; without it, no hook is installed.
            c = Class.forName("com.sap.platin.micro.MicroUtils"); //$NON-NLS-1$
        }
        catch (ClassNotFoundException ex)
        {
            // fall through
        }
        if (c != null)
        {
            try
            {
                Field instance = c.getField("mInstance"); //$NON-NLS-1$
                if (instance != null)
                {
                    TraceHookI microUtils = (TraceHookI) instance.get(null);
                    // race is still false here, so the hook's system info is not printed yet. It
                    // is printed when tracing is first switched on.
                    addTraceHook(microUtils);
                }
            }
            catch (SecurityException | IllegalArgumentException | NoSuchFieldException | IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }

        // Must run before the defaults and redirections so that TRC and AUTDMP are set.
        // raceGetDefaults may already report errors, and raceError consults the key set for
        // ADVINFO.
        raceReset();
        raceGetDefaults();

        // A RuntimeException is printed rather than propagated. An exception escaping a static
        // initializer would make class T unusable.
        try
        {
            if (mDefaultTracefile != null)
                raceToAdditionalFile(mDefaultTracefile, true);
            if (mFile != null)
                raceToAdditionalFile(mFile, true);
            // Applies the platinrc defaults. With an empty keyList, raceSetup uses mTraceDefaults
            // alone, split on ':'.
            raceSetup("", ":"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        catch (RuntimeException runtimeException)
        {
            runtimeException.printStackTrace();
        }
    }

    /**
     * Returns the trace directory, creating it if it does not exist yet.
     * 
     * @return The trace directory, or the user's home directory if none could be determined.
     */
    private static File getTraceDir()
    {
        // The directory is resolved once and cached in mTracePath.
        if (null == mTracePath)
        {
            try
            {
                Class<?> c = Class.forName("com.sap.platin.micro.SystemPath"); //$NON-NLS-1$
                if (null != c)
                {
                    Method methValueOf = c.getMethod("valueOf", String.class); //$NON-NLS-1$
                    Method methGetPath = c.getMethod("getPath"); //$NON-NLS-1$
                    if (null != methValueOf && null != methGetPath)
                    {
                        // Resolves the TRACEDIR entry reflectively, so this class needs the
                        // optional class only at run time.
                        Object objTracecenter = methValueOf.invoke(null, "TRACEDIR"); //$NON-NLS-1$
                        if (null != objTracecenter)
                        {
                            mTracePath = (File) methGetPath.invoke(objTracecenter);
                        }
                        if (null != mTracePath && !mTracePath.exists())
                        {
                            mTracePath.mkdirs();
                        }
                    }
                }
            }
            catch (ClassNotFoundException eClassNotFound)
            {
                // fall through
            }
            catch (InvocationTargetException e)
            {
                // Prints the exception thrown inside the invoked method rather than the reflection
                // wrapper.
                Throwable cause = e.getCause();
                cause.printStackTrace();
            }
            catch (SecurityException | IllegalArgumentException | IllegalAccessException | NoSuchMethodException e1)
            {
                e1.printStackTrace();
            }

            // Falls back to the user's home directory when the optional class is absent or yields
            // no path.
            if (null == mTracePath)
            {
                // default old
                mTracePath = new File(System.getProperty("user.home"));
            }
        }
        return mTracePath;
    }

    private static String[] readLines(BufferedReader reader)
    {

        String[] retVal = new String[0];

        ArrayList<String> lines = new ArrayList<String>();

        String line = null;

        if (reader != null)
        {

            try
            {

                line = ""; //$NON-NLS-1$

                line = reader.readLine();

                while (line != null)
                {

                    // Trimming happens before the end-of-line comment is cut, so "A:B # note"
                    // keeps a trailing space. Tokens are trimmed later in raceSetup.
                    line = line.trim();

                    if ("".equals(line)) //$NON-NLS-1$
                    {
                        line = reader.readLine();
                        continue;
                    }

                    // whole-line comment ?
                    if (line.startsWith("#")) //$NON-NLS-1$
                    {
                        line = reader.readLine();
                        continue;
                    }

                    // strip end-of-line comments
                    int cpos = line.indexOf('#');
                    if (cpos >= 0)
                        line = line.substring(0, cpos);

                    // dont add zero length lines
                    // (may occur if line started with a comment)
                    if (line.length() > 0)
                        lines.add(line);

                    line = reader.readLine();

                }

                // Closed here on normal end of input; the caller closes again in its finally
                // block. On an IOException, the lines collected so far are still returned.
                reader.close();

            }
            catch (IOException ignored)
            {
            } // try/catch

        } // if

        // transform (maybe empty) arraylist into String array
        if (lines.size() > 0)
            retVal = lines.toArray(new String[lines.size()]);

        return retVal;

    }

    /**
     * @param s
     *            String to be trimmed.
     * @return The original String with all leading spaces, colons and equals signs<br>
     *         removed.
     */
    private static String trimStart(String s)
    {

        String retVal = s;

        int pos = 0;

        if (s != null)
        {

            // Skips any mix of spaces, ':' and '='. " = x" gives "x". A null input is returned
            // unchanged.
            while (pos < retVal.length()
                    && (retVal.charAt(pos) == ' ' || retVal.charAt(pos) == ':' || retVal.charAt(pos) == '='))
                pos++;

            if (pos > 0)
                retVal = retVal.substring(pos);

        } // if
        return retVal;

    }

    /**
     * Reads the platinrc file from the home directory and reads the
     * defaults from it, if applicable.
     *
     * @return true, if the file was found and could be processed.
     */
    public static boolean raceGetDefaults()
    {

        boolean retVal = false;

        String traceKeys = ""; //$NON-NLS-1$

        String traceFileName = ""; //$NON-NLS-1$

        /* try to read defaults from home directory */
        File traceConfig = new File(System.getProperty("user.home"), "platinrc"); //$NON-NLS-1$ //$NON-NLS-2$

        if (traceConfig.exists())
        {

            InputStreamReader isr = null;
            BufferedReader reader = null;

            try
            {

                isr = new InputStreamReader(new FileInputStream(traceConfig));
                reader = new BufferedReader(isr);

                // True as soon as the file is opened, even if it holds no recognized line.
                retVal = true;

                String lines[] = readLines(reader);

                for (int i = 0; i < lines.length; ++i)
                {

                    if (lines[i].startsWith("traceKeys"))//$NON-NLS-1$
                    {
                        // Skips the 9 characters of "traceKeys". trimStart then removes the
                        // separator, so "traceKeys = A:B" gives "A:B". If several lines are
                        // present, the last one wins.
                        traceKeys = lines[i].substring(9);
                        traceKeys = trimStart(traceKeys);
                    }
                    // of multiple traceFile lines only the first one is used,
                    // subsequent ones will be ignored
                    else if (traceFileName.length() == 0 && lines[i].startsWith("traceFile"))//$NON-NLS-1$
                    {
                        traceFileName = lines[i].substring(9);
                        traceFileName = trimStart(traceFileName);

                        // modify the traceFileName to have a timestamp
                        int lastDotIdx = traceFileName.lastIndexOf('.');

                        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd.HH-mm-ss", Locale.getDefault());//$NON-NLS-1$

                        String suffix = df.format(ZonedDateTime.now());
                        if (lastDotIdx >= 0)
                        {
                            suffix = suffix + traceFileName.substring(lastDotIdx);
                            traceFileName = traceFileName.substring(0, lastDotIdx);
                        }

                        traceFileName = traceFileName + "-" + suffix;
                    }
                    else if (lines[i].startsWith("singleTraceFile"))//$NON-NLS-1$
                    {
                        // "singleTraceFile" has 15 characters; the 16th, normally the separator,
                        // is skipped as well. It replaces any earlier file name, and once set,
                        // later traceFile lines are ignored because the name is no longer empty.
                        traceFileName = lines[i].substring(16);
                        traceFileName = trimStart(traceFileName);
                    }
                } // for

            }
            catch (FileNotFoundException e)
            {
                raceError("Can't find file:" + e, e);
            }
            finally
            {

                if (reader != null)
                {
                    try
                    {
                        reader.close();
                    }
                    catch (IOException e)
                    {
                        raceError("Error closing reader: " + e, e);
                    } // try/catch
                } // if

                if (isr != null)
                {
                    try
                    {
                        isr.close();
                    }
                    catch (IOException e)
                    {
                        raceError("Error closing input Stream: " + e, e);
                    } // try/catch
                } // if

            } // try/catch/finally

        } // if( traceConfig.exists() )

        // mTraceDefaults is reset only when mHardDefaults is non-empty. Otherwise keys read by a
        // further call are appended to the existing defaults.
        if (mHardDefaults.length() > 0)
            mTraceDefaults = mHardDefaults;

        if (traceKeys.length() > 0)
        {
            if (mTraceDefaults.length() > 0)
                mTraceDefaults = mTraceDefaults + ":" + traceKeys; //$NON-NLS-1$
            else
                mTraceDefaults = traceKeys;
        }

        if (traceFileName.length() > 0)

            mDefaultTracefile = new File(traceFileName);

        return retVal;

    }

    /**
     * Joins the strings in <code>elements</code> with <code>delimiter</code>, or creates empty String.
     *
     * @param delimiter
     *            The delimiter between elements.
     * @param elements
     *            The elements that should be joined.
     *
     * @return Joined elements or empty String, if no elements were passed.
     */
    public static String join(Object delimiter, Iterable<?> elements)
    {

        //
        // Has elements ?
        //
        if (elements != null)
        {
            //
            // Initialize iterator, and check for > 0 elements
            //
            Iterator<?> it = elements.iterator();
            if (it.hasNext())
            {
                //
                // Output first element
                //
                String first = String.valueOf(it.next());

                //
                // Only one element ?
                //
                if (!it.hasNext())
                    return first;

                //
                // Create buffer with first element, then add others with delimiter
                //
                StringBuilder result = new StringBuilder(first);
                do
                {
                    result.append(delimiter).append(it.next());
                }
                while (it.hasNext());

                return result.toString();
            }
        }

        return ""; //$NON-NLS-1$

    }

    /**
     * Joins the strings in <code>elements</code> with <code>delimiter</code>, or creates empty String.
     *
     * @param delimiter
     *            The delimiter between elements.
     * @param elements
     *            The elements that should be joined.
     *
     * @return Joined elements or empty String, if no elements were passed.
     */
    public static String join(Object delimiter, Object... elements)
    {

        String retVal = ""; //$NON-NLS-1$

        // A null array gives "" instead of failing in Arrays.asList.
        if (elements != null)
            retVal = join(delimiter, Arrays.asList(elements));

        return retVal;

    }

    /**
     * Splits rawText into its words (neglecting surrounding whitespace) and arranges these words into lines of at
     * most breakWidth characters. Words longer than breakWidth are put on a line of their own.
     *
     * @param rawText
     *            The text that should be wrapped.
     * @param breakWidth
     *            Width of the wrapped text.
     *
     * @return Array of lines, or an empty array if no rawText was passed.
     */
    public static String[] wordWrap(String rawText, int breakWidth)
    {

        //
        // Return array
        //
        List<String> retVal = new ArrayList<String>();

        //
        // Don't operate on null text
        //
        if (rawText != null)
        {

            //
            // Regular expression matching an entry (either complete word of at least breakWidth + 1 characters, or
            // the next 1 to breakWidth characters) followed by any amount of whitespace
            //
            Pattern wrapPattern = Pattern.compile("(\\S\\S{" + breakWidth + ",}|.{1," + breakWidth + "})(\\s+|$)");
            // \s does not match U+00A0, so a non-breaking space keeps words together during
            // wrapping. It is turned into a normal space only in the output.
            Matcher m = wrapPattern.matcher(rawText);

            while (m.find())
                retVal.add(m.group().trim().replace('\u00A0', ' '));
        }

        return retVal.toArray(new String[retVal.size()]);

    }

    /**
     * This method prefixes lines delimited by '\n' with String prefix.
     */
    public static String formatLines(String prefix, String text)
    {
        if (text == null)
            text = ""; //$NON-NLS-1$
        StringBuilder retVal = new StringBuilder(prefix.length() + text.length());
        StringTokenizer st = new StringTokenizer(text, "\n"); //$NON-NLS-1$
        String lineDelimiter = ""; //$NON-NLS-1$
        while (st.hasMoreTokens())
        {
            // StringTokenizer skips empty tokens, so blank lines disappear. Prefix "P: " and
            // "a\n\nb" give "P: a\nP: b".
            retVal.append(lineDelimiter).append(prefix).append(st.nextToken());
            lineDelimiter = "\n"; //$NON-NLS-1$
        } // while
        return retVal.toString().replace('\u00A0', ' ');
    }

    /**
     * Dumps the Java system properties to the output
     * with the given key
     *
     * @param key
     */

    public static void dumpSystemProperties(String key)
    {
        Properties p = System.getProperties();

        // The identity hash tells apart different Properties instances in successive dumps.
        race(key, "System properties [Properties@" + Integer.toHexString(System.identityHashCode(p)) + "]: "); //$NON-NLS-1$ //$NON-NLS-2$

        Iterator<Object> iter = p.keySet().iterator();
        while (iter.hasNext())
        {
            String k = iter.next().toString();
            Object o = p.get(k);
            String v = o != null ? o.toString() : "<null>"; //$NON-NLS-1$
            race(key, "   " + k + ": " + v); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * @return String representation of the current stack.
     */
    public static String formatStackTrace()
    {
        return formatStackTrace("", new Exception("Stack trace"));
    }

    /**
     * @param prefix
     *            The prefix that should be applied to every line.
     *
     * @return String representation of the current stack. Every line is prefixed by <code>prefix</code>.
     */
    public static String formatStackTrace(String prefix)
    {
        return formatStackTrace(prefix, new Exception("Stack trace"));
    }

    /**
     * Returns the stack trace of the throwable in "stacktrace format", including its causes.
     *
     * @param prefix
     *            Every stack entry is prefixed by this string.
     * @param t
     *            Throwable whose stackTrace should be formated.
     *
     * @return String representation of the stack trace, or "", if prefix or t is null.
     */
    public static String formatStackTrace(String prefix, Throwable t)
    {

        if (prefix != null && t != null)
        {

            StringBuilder retVal = new StringBuilder(prefix.length() + t.toString().length() + 50);

            // A blank prefix gets "at: " so the frames remain distinguishable without indentation.
            String delimiter = prefix.trim().length() > 0 ? "\tat " : "at: "; //$NON-NLS-1$ //$NON-NLS-2$

            retVal.append(prefix).append(t.toString()).append("\n");

            StackTraceElement[] trace = t.getStackTrace();

            for (int i = 0; i < trace.length; i++)
                retVal.append(prefix).append(delimiter).append(trace[i]).append("\n");

            Throwable ourCause = t.getCause();

            if (ourCause != null)
            {
                retVal.append(" ").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
                retVal.append(prefix).append("caused by : ").append(ourCause.toString()).append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
                // Each cause is printed with a header and then formatted recursively, so the
                // output repeats once per level of the cause chain.
                retVal.append(formatStackTrace(prefix, ourCause)).append("\n");
            } // if

            return retVal.toString();

        }

        return ""; //$NON-NLS-1$

    }

    /**
     * This method writes a warning to stderr.
     *
     * @param outputString
     *            The warning that shall be written to stderr.
     */
    public static void raceWarning(String outputString)
    {
        raceWarning(outputString, null);
    }

    /**
     * This method writes a warning to stderr, along with throwable's stack trace.
     *
     * @param outputString
     *            The warning that shall be written to stderr.
     * @param t
     *            Throwable, that created the warning. (null, for suppressing of stack trace)
     */
    public static void raceWarning(String outputString, Throwable t)
    {
        System.err.println(formatLines(getPrefix("WARNING"), outputString));
        if (t != null)
            System.err.println(formatStackTrace(getPrefix("WARNING"), t));
        System.err.flush();
    }

    /**
     * This method writes an error to stderr.
     *
     * @param outputString
     *            The error that shall be written to stderr.
     */
    public static void raceError(String outputString)
    {

        Throwable t = null;
        // The caller's stack is attached only while ADVINFO is active.
        if (race("ADVINFO"))
            t = new Throwable("Stack Trace");
        raceError(outputString, t);
    }

    /**
     * This method writes an error to stderr, along with throwable's stack trace.
     *
     * @param outputString
     *            The error that shall be written to stderr.
     * @param t
     *            Throwable, that created the error. (null, for suppressing of stack trace)
     */
    public static void raceError(String outputString, Throwable t)
    {
        System.err.println("############################# ERROR #############################");
        System.err.println(formatLines(getPrefix("ERROR"), outputString));
        if (t != null)
            System.err.print(formatStackTrace(getPrefix("ERROR"), t));
        System.err.println("############################# ERROR #############################");
        System.err.flush();
    }

    /**
     * This method writes an output without TKey validation.
     */
    public static void raceLog(String key, String outputString)
    {
        System.err.println(formatLines(getPrefix(key), outputString));
        System.err.flush();
    }

    /**
     * This method writes an output requiring specific trace keys to be set. It can consists additional filters.
     */
    public static void race(String key, String outputString)
    {
        if (race && mTraceKeys.contains(key))
        {
            if (mTraceFilterActive)
            {
                // A key that has a filter but no F_ arguments, or F_ arguments but no filter, is
                // printed unconditionally. Only when both are present does the filter decide.
                // "all" short-circuits, so the filter is not called then.
                if (mTraceFilters.containsKey(key) && mTraceFilterArguments.containsKey(key))
                {
                    TraceFilterableI filter = mTraceFilters.get(key);
                    List<String> filterArguments = mTraceFilterArguments.get(key);
                    if (filter != null && filterArguments != null)
                    {
                        if (filterArguments.contains(kTraceFilterAll) || filter.filter(filterArguments))
                        {
                            printRace(key, outputString);
                        }
                    }
                }
                else
                {
                    printRace(key, outputString);
                }
            }
            else
            {
                printRace(key, outputString);
            }
        }
    }

    private static void printRace(String key, String outputString)
    {
        System.err.println(formatLines(getPrefix(key), outputString));
        System.err.flush();
    }

    /**
     * This method writes the content of <code>blob</code> to stderr, dumping the
     * array's content as hexadecimal numbers.
     *
     * @param key
     *            The trace key under which the message shall be output.
     * @param blob
     *            Content that should be dumped in hex notation.
     */
    public static void raceBlob(String key, byte[] blob)
    {
        // Unlike race(key, text), blob dumps check only the key set, not the global switch.
        if (mTraceKeys.contains(key))
            raceBlob(key, blob, "Blob of " + (blob != null ? blob.length : 0) + " bytes:");
    }

    /**
     * This method writes the content of <code>blob</code> to stderr, dumping the array's content as hexadecimal numbers.
     *
     * @param key
     *            The trace key under which the message shall be output.
     * @param blob
     *            Content that should be dumped in hex notation.
     * @param outputString
     *            The output string prepended to the actual dump message.
     */
    public static void raceBlob(String key, byte[] blob, String outputString)
    {
        if (mTraceKeys.contains(key))
        {
            if (blob == null)
            {
                System.err.println(formatLines(getPrefix(key), outputString));
                return;
            }
            System.err.println(formatLines(getPrefix(key), outputString) + "\n" + getHexDump(blob));
        }
    }

    /**
     * This method generates a hex dump of the passed blob.
     *
     * @param blob
     *            Content that should be dumped in hex notation.
     * @return A hex dump String of the passed array.
     */
    private static String getHexDump(byte[] blob)
    {

        String outputString = ""; //$NON-NLS-1$
        if (blob == null)
            return "[null]"; //$NON-NLS-1$

        String countBuf = ""; //$NON-NLS-1$
        int counter = 0;

        // Three characters per byte: two hex digits and a space.
        char[] lineHexBuf = new char[16 * 3];
        char[] lineCharBuf = new char[16];

        int blobLen = blob.length;
        // Rounds up to whole lines of 16 bytes. 20 bytes give 2 lines, the second with 4 columns.
        int numLines = (blobLen / 16) + (blobLen % 16 != 0 ? 1 : 0);

        // An empty blob yields an empty string, without the ruler lines.
        if (blob.length > 0)
        {

            String ln = "   ---------------------------------------------------------------------------";
            outputString = ln;

            for (int line = 0; line < numLines; line++)
            {

                // start line with empty buffers
                for (int i = 0; i < lineHexBuf.length; i++)
                    lineHexBuf[i] = ' ';
                for (int j = 0; j < lineCharBuf.length; j++)
                    lineCharBuf[j] = ' ';

                // determine byte count at left margin
                counter = line * 16;
                // The offset is decimal and padded to five digits, so line 1 shows "00016". Larger
                // offsets keep only the last five digits.
                countBuf = "00000" + String.valueOf(counter); //$NON-NLS-1$
                countBuf = countBuf.substring(countBuf.length() - 5);

                // put bytes unto buffers
                int numCols = (line < numLines - 1) ? 16 : (blobLen % 16 != 0) ? blobLen % 16 : 16;
                for (int col = 0; col < numCols; col++)
                {

                    int currentByte = blob[16 * line + col] & 0xFF;

                    String byteString = Integer.toHexString(currentByte);

                    if (byteString.length() == 1)
                        byteString = "0" + byteString;

                    lineHexBuf[3 * col] = byteString.charAt(0);
                    lineHexBuf[3 * col + 1] = byteString.charAt(1);

                    // Only printable ASCII (32..126) is shown; other bytes appear as '.'.
                    lineCharBuf[1 * col] = (currentByte >= 32 && currentByte <= 126) ? (char) currentByte : '.';

                }

                outputString += "\n   " + countBuf + ": " + new String(lineHexBuf) //$NON-NLS-1$ //$NON-NLS-2$
                        + "| " + new String(lineCharBuf) + " |"; //$NON-NLS-1$ //$NON-NLS-2$

            }

            outputString += "\n" + ln; //$NON-NLS-1$

        } // if( blob.length > 0 )

        return outputString;

    }

    // The handling of the systeminfo for GUI uses it's own formatting
    // so we call the HookI methods get...Info(). . .
    /**
     * This method writes some often useful information about the system to stderr.
     */
    public static void raceSystemInfo()
    {
        StringBuilder str = new StringBuilder(1024); // a decent start size

        Iterator<TraceHookI> i = mTraceHooks.iterator();
        while (i.hasNext())
        {
            TraceHookI hook = i.next();
            // The separator goes only between hooks, since the buffer is empty before the first
            // one.
            if (str.length() != 0)
                str.append("\n-----------------------------------------------------------\n");
            str.append(getSystemInfo(hook));
        }
        race("TRC", str.toString()); //$NON-NLS-1$
    }

    /**
     * Retrieve java or advanced system info via the given hook.
     * The advanced info is only retrieved if the ADVINFO key is active.
     *
     * @param hook
     *            The hook used to retrieve system info.
     */
    private static String getSystemInfo(TraceHookI hook)
    {
        // ADVINFO selects the advanced info. Both calls go to the hook.
        return race("ADVINFO") ? hook.getAdvancedSystemInfo() : hook.getSystemInfo();
    }

    /**
     * This method switches trace on or off.<br>
     * When trace gets switched on, the system info is written to trace.
     *
     * @param state
     *            Specifies whether trace shall be switched on or off.
     */
    public static void raceOn(boolean state)
    {

        // System info is written only on an off-to-on transition, not when tracing is switched on
        // again while already on.
        boolean changed = state != race;

        race = state;

        if (mNativeTraceHook != null)
        {
            // The native side receives the current key set when enabled. On disable it only
            // receives false.
            if (state)
                mNativeTraceHook.setNativeTraceEnabled(mTraceKeys);
            else
                mNativeTraceHook.setNativeTraceEnabled(false);
        }

        if (state && changed)
            raceSystemInfo();

    }

    /**
     * Tells whether trace is switched on or not.
     *
     * @return true, when trace is switched on.
     */
    public static boolean race()
    {
        return race;
    }

    /**
     * This method sets a trace key 'on' or 'off'.
     *
     * @param key
     *            The trace key that should be set.
     * @param state
     *            Specifies whether trace for this key shall be switched on or off.
     */
    public static void raceOn(String key, boolean state)
    {
        if (state)
            mTraceKeys.add(key);
        else
            mTraceKeys.remove(key);
    }

    /**
     * Tells whether trace is switched on, and trace for key is switched on.
     *
     * @param key
     *            Name of the key to be checked.
     *
     * @return true, if <code>key</code> is a valid trace key, and <code>race</code> is true.
     */
    public static boolean race(String key)
    {
        return (race && mTraceKeys.contains(key));
    }

    /**
     * Tells whether key is set or not.
     *
     * @param key
     *            Name of the key to be checked.
     *
     * @return true, if <code>key</code> is a valid trace key.
     */
    public static boolean raceKeyIsSet(String key)
    {
        return mTraceKeys.contains(key);
    }

    /**
     * This method resets the trace keys and switches trace on with the given keyList, combined with the defaults.
     * It is possible to add a specific tkey filter using a F_ prefix. The filter argument is containing one or more
     * character-sequences separated by #.
     *
     * @param keyList
     *            Keys that should be set.
     * @param delimiters
     *            Delimiters separating the keys in keyList.
     */
    public static void raceSetup(String keyList, String delimiters)
    {
        boolean traceOn = false;
        // Captured before the reset so the final comparison sees the previous key set.
        String oldKeys = join(":", mTraceKeys); //$NON-NLS-1$

        // Clears keys and filters but not the global switch. raceSetup can switch tracing on but
        // never off.
        raceReset();

        // use defaults, if we got some !
        if (mTraceDefaults != null && mTraceDefaults.length() > 0)
        {
            if (keyList == null)
                keyList = ""; //$NON-NLS-1$
            if (delimiters == null)
                delimiters = ""; //$NON-NLS-1$

            keyList = keyList.trim();
            // The defaults are joined with ':', so ':' is added to the delimiters. Example:
            // defaults "A:B", keyList "C", delimiters "," gives "A:B:C" split on ",:".
            if (delimiters.indexOf(':') < 0)
                delimiters = delimiters + ":"; //$NON-NLS-1$

            keyList = (keyList.length() > 0) ? mTraceDefaults + ":" + keyList : mTraceDefaults; //$NON-NLS-1$
        }

        // Reached only without defaults. A null keyList then leaves just TRC and AUTDMP active.
        if (keyList == null)
            return;

        StringTokenizer stringTokenizer = new StringTokenizer(keyList, delimiters);

        while (stringTokenizer.hasMoreTokens())
        {
            String traceKey;
            try
            {
                traceKey = stringTokenizer.nextToken();
                traceKey = traceKey.trim();
                if (traceKey.length() == 0)
                    continue;
            }
            catch (NoSuchElementException nsele)
            {
                // from nextToken. Should not happen due to hasMoreTokens.
                continue;
            }

            if (traceKey.startsWith("P_")) //$NON-NLS-1$
            {
                // Set prefix trace
                try
                {
                    // valueOf throws IllegalArgumentException for names that are not TracePrefix
                    // constants. Such keys are ignored. P_ keys only turn prefixes on and never
                    // count toward traceOn.
                    switch (TracePrefix.valueOf(traceKey))
                    {
                        case P_TIME:
                            raceWithTimePrefix(true);
                            break;
                        case P_THREAD:
                            raceWithThreadPrefix(true);
                            break;
                        case P_MILLI:
                            raceWithMilliPrefix(true);
                            break;
                        default:
                            break;
                    }
                }
                catch (IllegalArgumentException ex)
                {
                }
            }
            else if (traceKey.startsWith("F_"))
            { //$NON-NLS-1$
                String keyWithoutPrefix = traceKey.substring(2); // Remove the "F_" prefix
                // '#' separates key and arguments, so the delimiters passed to raceSetup must not
                // contain '#'. The tokenizer would otherwise split the F_ entry first.
                int firstHashtagIndex = keyWithoutPrefix.indexOf(kTraceFilterDelimiter);
                if (firstHashtagIndex != -1)
                {
                    String filterKey = keyWithoutPrefix.substring(0, firstHashtagIndex);
                    if (!filterKey.isEmpty())
                    {
                        String filterArguments = keyWithoutPrefix.substring(firstHashtagIndex + 1);
                        // split drops trailing empty strings, so "F_KEY#a#b#" gives [a, b]. An
                        // empty argument part, as in "F_KEY#", gives [""], which the next step
                        // turns into "all".
                        String[] filterArgumentsArray = filterArguments.split(kTraceFilterDelimiter);

                        if (filterArgumentsArray.length == 1 && filterArgumentsArray[0].isEmpty())
                        {
                            filterArgumentsArray[0] = kTraceFilterAll;
                        }

                        mTraceFilterActive = true;
                        // An F_ key enables its key but leaves traceOn unchanged, so a key list of
                        // only F_ entries does not switch tracing on.
                        mTraceKeys.add(filterKey);
                        List<String> filterArgumentsList = Arrays.asList(filterArgumentsArray);
                        mTraceFilterArguments.put(filterKey, filterArgumentsList);
                    }
                    else
                    {
                        raceError("T: Wrong filter syntax, it should be F_<tkey>#<argument>!"); //$NON-NLS-1$
                    }
                }
                else
                {
                    raceError("T: Wrong filter syntax, it should be F_<tkey>#<argument>!"); //$NON-NLS-1$
                }
            }
            else
            {
                raceOn(traceKey, true);
                traceOn = true;
            }
        } // while

        if (traceOn)
        {
            raceOn(traceOn);
        }

        // notify about changes
        String newKeys = join(":", mTraceKeys); //$NON-NLS-1$

        // is there a native trace hook? update if required / desired
        if (mNativeTraceHook != null)
        {
            mNativeTraceHook.updateEnvironment(mTraceKeys);
        }

        // Check if something has really changed
        if (traceOn && !oldKeys.equals(newKeys))
        {

            // Logged only when a plain key was set and the key set differs from before. It goes
            // through race, so it appears only while tracing is on.
            race("TRC", "Active trace keys: " + newKeys //$NON-NLS-1$
                    + ((mTraceDefaults == null || mTraceDefaults.length() == 0) ? "" : //$NON-NLS-1$
                            " (<" + mTraceDefaults + "> from ~/platinrc)")); //$NON-NLS-1$ //$NON-NLS-2$
        } // if

    } // raceSetup( String, String )

    /**
     * Resets the trace keys. Only TRC and AUTDMP will remain active.
     */
    public static void raceReset()
    {
        mTraceKeys.clear();
        mTraceFilterActive = false;
        // raceSetup calls this first, so any filter registered with setFilter is dropped on every
        // raceSetup and must be registered again. The F_ arguments are rebuilt from the new key
        // list.
        mTraceFilters.clear();
        mTraceFilterArguments.clear();

        // is there a native trace hook? disable...
        if (mNativeTraceHook != null)
        {
            mNativeTraceHook.setNativeTraceEnabled(false);
        }

        // TRC and AUTDMP are re-added after every reset, so raceGetSetup filters them out.
        raceOn("TRC", true); //$NON-NLS-1$
        raceOn("AUTDMP", true); // make sure AUTDMP tracing is enabled //$NON-NLS-1$
    }

    /**
     * Returns the trace key setup, that was set via raceSetup.
     *
     * @return The active trace keys except TRC and AUTDMP, if race is true, otherwise null.
     */
    public static String raceGetSetup()
    {
        // Returns null rather than an empty list while tracing is off.
        if (!race)
            return null;

        String activeKeys = "// currently active keys (set externally)\n"; //$NON-NLS-1$

        // HashSet order is unspecified, so keys are listed in no fixed order.
        Iterator<String> iterator = mTraceKeys.iterator();

        while (iterator.hasNext())
        {
            String key = iterator.next();
            // don't dump "internal" GUI trace keys (they are always set)
            if (!key.equals("TRC") && !key.equals("AUTDMP")) //$NON-NLS-1$ //$NON-NLS-2$
                activeKeys += key + "\n"; //$NON-NLS-1$
        } // while

        return activeKeys;

    }

    /**
     * Activate the redirection of all trace-writings via 'race' to a file.
     * Result is the same as calling raceToFile(fileName, true)
     * 
     * @param fileName
     *            the filename as String. If filename is null or empty, the current
     *            redirection is removed.
     * @return File which is registered for race output.
     */
    public static File raceToFile(String fileName)
    {
        return raceToFile(fileName, true);
    }

    /**
     * Activate the redirection of all trace-writings via 'race' to a file.
     * Result is the same as calling raceToFile( file.toString(), true)
     * 
     * @param file
     *            the file to which traces shall be written.
     * @return File which is registered for race output.
     */
    public static File raceToFile(File file)
    {
        if (null == file)
            return raceToFile(null, true);
        else
            return raceToFile(file.toString(), true);
    }

    /**
     * Activate the redirection of all trace-writings via 'race' to a file.
     * 
     * @param fileName the filename as String. If filename is null or empty, the current
     *            redirection is removed. A leading "~" followed by the file separator refers
     *            to the user's home directory.
     * @return File which is registered for race output.
     */
    public static File raceToFile(String fileName, boolean includeSystemInfo)
    {
        // normalize file name
        if (fileName != null)
        {
            fileName = fileName.trim();
            if (fileName.length() == 0)
                fileName = null;
        }

        // Removing a redirection when none is set is a no-op returning null.
        if (fileName == null && mFile == null)
            return null;

        File f = null;
        if (fileName != null)
        {
            // The check uses File.separator, and substring(2) assumes it is one character.
            // "~/x.trc" resolves to x.trc in the user's home directory.
            if (fileName.startsWith("~" + File.separator))
            { //$NON-NLS-1$
                String homeDir = System.getProperty("user.home"); //$NON-NLS-1$
                fileName = fileName.substring(2);
                f = new File(homeDir, fileName);
            }
            else
            {
                f = new File(fileName);
            }
            File newFile = raceToAdditionalFile(f, includeSystemInfo);
            if (mFile != null && !mFile.equals(newFile))
                removeAdditionalFile(mFile, includeSystemInfo);
            mFile = newFile;
        }
        else
        {
            removeAdditionalFile(mFile, includeSystemInfo);
            mFile = null;
        }

        if (mFile != null && includeSystemInfo == true)
        {
            raceSystemInfo();
        }

        return mFile;
    }

    /**
     * Registers an additional trace-destination.
     *
     * @param traceFile
     *            relative or absolute file name. If the file name is not absolute, only its name
     *            is used and it will be resolved relative to the trace directory, got
     *            by {@link #getTraceDir()}
     *
     * @return a File instance corresponding to the currently used trace file as it has been opened.
     */
    public static File raceToAdditionalFile(File traceFile, boolean includeRedirectionInfo)
    {
        // Only the name of a relative file is kept. "logs/a.trc" becomes "a.trc" in the trace
        // directory.
        if (!traceFile.isAbsolute())
        {
            File traceDir = getTraceDir();
            traceFile = new File(traceDir, traceFile.getName());
        }

        // Compared with the list after start, so the redirection list is logged only when it
        // actually changed.
        String oldData = GuiTraceStream.dumpTraceFiles();
        File retVal = GuiTraceStream.start(traceFile);
        if (null != retVal && includeRedirectionInfo)
        {
            race("TRC", "Opened redirection to \"" + traceFile + "\"");
            String newData = GuiTraceStream.dumpTraceFiles();

            if (!oldData.equals(newData))
            {
                race("TRC", "Active redirections:\n   " + newData + "\n");
            }
        }

        return retVal;
    }

    /**
     * Removes the given file from the registered trace destinations.
     *
     * @param traceFile
     *            the trace file that shall be removed from the trace list.
     */
    public static void removeAdditionalFile(File traceFile, boolean includeRedirectionInfo)
    {
        // The closing message is logged before stop, while the file is still a destination.
        String oldData = GuiTraceStream.dumpTraceFiles();
        if (includeRedirectionInfo)
            race("TRC", "Closing redirection to \"" + traceFile + "\"");
        GuiTraceStream.stop(traceFile);
        String newData = GuiTraceStream.dumpTraceFiles();

        if (!oldData.equals(newData) && includeRedirectionInfo)
        {
            race("TRC", "Active redirections:\n" + newData + "\n");
        }

    }

    /**
     * @return an empty String if the trace file is not set and its absolute path if it was set by call raceToFile(filename).
     */
    public static String raceFileName()
    {
        String retVal = ""; //$NON-NLS-1$
        if (mFile != null)
            retVal = mFile.getAbsolutePath();

        return retVal;
    }

    /**
     * Returns the active prefix for a possibly fully qualified trace key name.
     * To be used if a single print statement should be prefixed that is not utilizing race methods.
     */
    public static String getPrefix(String key)
    {
        String prefix = getPrefix();
        String retVal = prefix + " " + key; //$NON-NLS-1$
        // trim drops the leading space when all prefixes are off. Key "ERROR" then gives "ERROR:
        // ".
        retVal = retVal.trim() + ": "; //$NON-NLS-1$
        return retVal;
    }

    /**
     * Returns an overall prefix for all traces using mTime, mThread, mMilli parameters.
     * This is used by the calls of raceXyz functions in here.
     */
    public static String getPrefix()
    {
        StringBuilder retVal = new StringBuilder(50);
        String delimiter = ""; //$NON-NLS-1$
        if (mTimePrefix)
        {
            retVal.append(delimiter).append(mDateFormat.format(ZonedDateTime.now()));
            delimiter = " "; //$NON-NLS-1$
        } // if
        if (mThreadPrefix)
        {
            retVal.append(delimiter).append("[").append(Thread.currentThread().getName()).append("]");
            delimiter = " "; //$NON-NLS-1$
        } // if
        // The delta counts from the previous getPrefix call on any thread, including warnings and
        // errors. 42 ms prints "(+ 00042 ms)". Deltas above 99999 ms keep only the last five
        // digits.
        if (mMilliPrefix)
        {
            long lastTimeMillis = mCurrentTimeMillis;
            mCurrentTimeMillis = System.currentTimeMillis();
            // no ms prefix on the first trace.
            if (lastTimeMillis != -1)
            {
                String ms = "00000" + String.valueOf(mCurrentTimeMillis - lastTimeMillis); //$NON-NLS-1$
                ms = ms.substring(ms.length() - 5);
                retVal.append(delimiter).append("(+ ").append(ms).append(" ms)"); //$NON-NLS-1$ //$NON-NLS-2$
                delimiter = " "; //$NON-NLS-1$
            } // if
        } // if
        return retVal.toString();
    }

    /**
     * Sets whether the timestamps shall be added to the trace output or not.
     *
     * @param value
     *            Whether timestamps shall be added ot the trace output or not.
     */
    public static void raceWithTimePrefix(boolean value)
    {
        mTimePrefix = value;
    }

    /**
     * Determines whether the timestamps should be added to the trace output or not.
     *
     * @return <code>true</code>, if the timestamps shall be added to the trace output.
     */
    public static boolean raceWithTimePrefix()
    {
        return mTimePrefix;
    }

    /**
     * Sets whether the ThreadId shall be added to the trace output or not.
     *
     * @param value
     *            Whether ThreadIds shall be added ot the trace output or not.
     */
    public static void raceWithThreadPrefix(boolean value)
    {
        mThreadPrefix = value;
    }

    /**
     * Determines whether the ThreadId should be added to the trace output or not.
     *
     * @return <code>true</code>, if the ThreadId shall be added to the trace output.
     */
    public static boolean raceWithThreadPrefix()
    {
        return mThreadPrefix;
    }

    /**
     * Sets whether the time of the last trace message shall be added to the trace output or not.
     *
     * @param value
     *            Whether the time of the last trace message shall be added to the trace output or not.
     */
    public static void raceWithMilliPrefix(boolean value)
    {
        mMilliPrefix = value;
    }

    /**
     * Determines whether the time of the last trace message should be added to the trace output or not.
     *
     * @return <code>true</code>, if the time of the last trace message shall be added to the trace output.
     */
    public static boolean raceWithMilliPrefix()
    {
        return mMilliPrefix;
    }

    public static void removeTraceHook(TraceHookI hook)
    {
        mTraceHooks.remove(hook);
    }

    /**
     * Adds a trace hook that will add a system info for the hooked class to the trace file if and when needed. The hook
     * class must implement getSystemInfo and getAdvancedSystemInfo.
     */
    public static void addTraceHook(TraceHookI hook)
    {
        mTraceHooks.add(hook);
        // if traces are on, immediately print out the info, and do not rely on TRC key not being set later on
        if (race())
            race("TRC", getSystemInfo(hook));
    }

    /**
     * install a native trace hook
     *
     * @param nativeTraceHook
     */
    public static void setNativeTraceHook(NativeTraceHookI nativeTraceHook)
    {
        mNativeTraceHook = nativeTraceHook;
        if (mNativeTraceHook != null && race())
        {
            // Brings a hook installed after setup in line with the current keys. When tracing is
            // off, the hook is not told anything.
            mNativeTraceHook.setNativeTraceEnabled(mTraceKeys);
            mNativeTraceHook.updateEnvironment(mTraceKeys);
        }
    }

    /**
     * Sets a new TraceFilter for the given key
     *
     * @param key
     *            The trace key to be filtered
     * @param filter
     *            The filter for the tkey as TraceFilterableI
     */
    public static void setFilter(String key, TraceFilterableI filter)
    {
        // An existing filter is kept and the new one is discarded. Remove the old filter first to
        // replace it.
        if (mTraceFilters.containsKey(key))
        {
            raceError("Careful: One TraceFilter was killed, because another one was still active on key " + key);
            return;
        }
        mTraceFilters.put(key, filter);
    }

    /**
     * Removes the filter for the given key
     * 
     * @param key
     *            The trace key that doesn't need to be filtered
     */
    public static void removeFilter(String key)
    {
        mTraceFilters.remove(key);
    }

    /**
     * @param key
     *            The trace key that initially represented an F Trace Key
     * @return True, if one tkey can be filtered with the set filter arguments. False otherwise.
     */
    public static boolean isFilterActiveForKey(String key)
    {
        // True from F_ arguments alone, whether or not a filter was registered with setFilter.
        return mTraceFilterArguments.containsKey(key);
    }

    /**
     * @param key
     *            The trace key that should be filtered
     * @return True, if one tkey can be filtered. False otherwise.
     */
    public static boolean isFilterAvailableForKey(String key)
    {
        return mTraceFilters.containsKey(key);
    }

}
