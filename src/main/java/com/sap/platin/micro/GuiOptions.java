package com.sap.platin.micro;

import com.sap.platin.micro.installer.OptionType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The command line options of the GUI start (com.sap.platin.Gui). The keys are those that the
 * logon start class reads from the same arguments, so every argument accepted here reaches it
 * unchanged. Arguments that are no option are connection documents ({@link #ARGUMENT}).
 */
public enum GuiOptions
{
    HELP("-?", "-help", OptionType.USAGE, "", "prints this help text"),
    CONN("-o", null, OptionType.STRING, "<hostSpec>", "opens a connection to <hostSpec> (e.g. /H/appserver.example/S/3253)"),
    SCRIPTFILE("-f", null, OptionType.FILE, "<fileName>", "executes the script contained in the file <fileName>"),
    SCRIPT("-s", null, OptionType.STRING, "<script>", "executes the script contained in string <script>"),
    WNDSCRIPT("-w", null, OptionType.BOOLEAN, "", "opens a script window for manual script input"),
    NOLOGON("-n", null, OptionType.BOOLEAN, "", "doesn't show guilogon window"),
    TRACE("-t", null, OptionType.STRING, "<traceKeys>", "activates all trace keys contained in string <traceKeys>\n"
            + "(delimited by commas, e.g. CON,SES,EVT,C_AGI)"),
    LOGFILE("-l", null, OptionType.FILE, "<traceFile>", "writes trace information activated by trace keys with the option -t\n"
            + "into the log file <traceFile>"),
    LIBPATH("-p", null, OptionType.DIRECTORY, "<libdir>", "path to the JPlatin library"),
    GMUXPATH("-g", null, OptionType.FILE, "<gmuxpath>", "path to Gmux"),
    PROFILING("-P", null, OptionType.STRING, "<mode>", "profiling mode"),
    NOSPLASH("-b", null, OptionType.BOOLEAN, "", "no splash screen and no progress bar"),
    ARGUMENT(null, null, OptionType.FILE, "<file> ...", "connection documents to open");

    private static final String kIndent = "                         ";

    private String mShortKey;
    private String mLongKey;
    private OptionType mType;
    private String mArgument;
    private String mDescription;
    private List<GuiArgumentValue<?>> mValues = new ArrayList<GuiArgumentValue<?>>();
    private boolean mValueIsSet = false;

    GuiOptions(String shortKey, String longKey, OptionType type, String argument, String description)
    {
        mArgument = argument;
        mShortKey = shortKey;
        mLongKey = longKey;
        mType = type;
        mDescription = description;
    }

    public boolean isValueSet()
    {
        return mValueIsSet;
    }

    /**
     * @return the last value given to this option, or null if it was not given
     */
    public GuiArgumentValue<?> getValue()
    {
        return mValues.isEmpty() ? null : mValues.get(mValues.size() - 1);
    }

    /**
     * @return all values given to this option, in command line order
     */
    @SuppressWarnings("unchecked")
    public <T> List<GuiArgumentValue<T>> getValues()
    {
        List<GuiArgumentValue<T>> retVal = new ArrayList<GuiArgumentValue<T>>();
        for (GuiArgumentValue<?> v : mValues)
            retVal.add((GuiArgumentValue<T>)v);
        return retVal;
    }

    private boolean matches(String arg)
    {
        return arg.equals(mShortKey) || arg.equals(mLongKey);
    }

    private void addValue(GuiArgumentValue<?> value)
    {
        mValueIsSet = true;
        if (value != null)
            mValues.add(value);
    }

    /**
     * Parses the command line. Values of an earlier parse are dropped first.
     *
     * @param message receives the error text
     * @param argv the command line
     * @return the number of arguments parsed, or a negative error code: -1 missing value,
     *         -2 unknown option
     */
    public static int parse(StringBuilder message, String[] argv)
    {
        for (GuiOptions opt : values())
        {
            opt.mValues.clear();
            opt.mValueIsSet = false;
        }
        if (argv == null)
            return 0;

        for (int index = 0; index < argv.length; index++)
        {
            String arg = argv[index];
            GuiOptions option = null;
            if (arg.startsWith("-"))
            {
                for (GuiOptions opt : values())
                {
                    if (opt.mShortKey != null && opt.matches(arg))
                    {
                        option = opt;
                        break;
                    }
                }
                if (option == null)
                {
                    message.append("Illegal option ").append(arg).append(".");
                    return -2;
                }
            }
            else
            {
                ARGUMENT.addValue(new GuiArgumentValue<File>(new File(arg)));
                continue;
            }

            switch (option.mType)
            {
                case USAGE:
                case BOOLEAN:
                    option.addValue(null);
                    break;
                default:
                    if (index + 1 >= argv.length)
                    {
                        message.append("Missing mandatory argument for option ").append(arg).append(".");
                        return -1;
                    }
                    String value = argv[++index];
                    if (option.mType == OptionType.STRING)
                        option.addValue(new GuiArgumentValue<String>(value));
                    else
                        option.addValue(new GuiArgumentValue<File>(new File(value)));
                    break;
            }
        }
        return argv.length;
    }

    /**
     * @param prc the result of {@link #parse(StringBuilder, String[])}; negative for an error
     * @param message the error text of the parse, or null
     * @return the usage text, preceded by the error text if there was an error
     */
    public static String getUsage(int prc, StringBuilder message)
    {
        StringBuilder retVal = new StringBuilder();
        if (prc < 0 && message != null && message.length() > 0)
            retVal.append(message).append("\n\n");
        retVal.append("Usage: com.sap.platin.Gui [options] [file ...]\n\n");
        retVal.append("Available options:\n");
        for (GuiOptions opt : values())
        {
            StringBuilder line = new StringBuilder();
            if (opt.mShortKey != null)
                line.append(opt.mShortKey);
            if (opt.mLongKey != null)
                line.append(", ").append(opt.mLongKey);
            line.append(kIndent);
            line.setLength(12);
            line.append(opt.mArgument).append(kIndent);
            line.setLength(24);
            line.append(opt.mDescription.replace("\n", "\n" + kIndent.substring(0, 24)));
            retVal.append(line).append("\n");
        }
        retVal.append("The options '-f' and '-s' may occur repeatedly and in any order (they are evaluated in the order\n");
        retVal.append("they appear).\n");
        return retVal.toString();
    }
}
