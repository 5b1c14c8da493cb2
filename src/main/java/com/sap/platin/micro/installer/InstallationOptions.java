/*
 * Defines the installer's command-line options as enum constants, each holding its keys, type,
 * default, help text and a mutable current value shared by the whole process. parse walks an
 * argument array up to "--" and matches each argument against every constant's keys. It stores
 * typed values through the setValue overloads and reports errors as negative codes, with the usage
 * text appended to the caller's message buffer. Boolean options also accept a derived negative
 * form built by getShortKey, getLongKey and getDescription, which the padding and usage code
 * reuse. dump and getUsage render the current state and the help text, and reset restores one
 * option's default.
 */
package com.sap.platin.micro.installer;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Configuration struct for the commandline options of the installer.
 *
 */
public enum InstallationOptions
{
    /**
     * Declaration order sets the order in which parse tries keys and in which dump and the usage
     * text list options; help has type USAGE and a null default, so it takes no argument and makes
     * parse return at once.
     */
    help("-?", "--help", null, OptionType.USAGE, "Display this help text", ""),
    force("-f", "--force", Boolean.FALSE, OptionType.BOOLEAN, "Force installation and reinstall if already installed", "Force Installation"),
    verbose("-v", "--verbose", Boolean.FALSE, OptionType.BOOLEAN, "Provide verbose output on stderr", "Provide verbose output on stderr"),
    standard("-s", "--standard", Boolean.FALSE, OptionType.BOOLEAN, "Use standard options without user interaction", "Standard Options"),
    desktopicons("-m", "--desktopicons", Boolean.TRUE, OptionType.BOOLEAN, "Install desktop menu and shortcuts", "Install Desktop Icons"),
    gui("-g", "--gui", Boolean.TRUE, OptionType.BOOLEAN, "Use graphical installation gui", "Graphical Installer"),    
    register("-r", "--register", Boolean.FALSE, OptionType.BOOLEAN, "Register executable with system", "Register Installation"),
    elevated("-e", "--elevated", Boolean.FALSE, OptionType.BOOLEAN, "Run installation with escalated privileges", "Install with elevated privileges"),
    slave("-z", "--slaveprocess", Boolean.FALSE, OptionType.BOOLEAN, "Run installation as inferior slave process", "Run installation as inferior slave process"),
    installdir("-d", "--installdir", null, OptionType.DIRECTORY, "Specify Installation directory", "Installation Directory"),
    inputfile("-i", "--inputfile", null, OptionType.FILE, "Specify installation response file", "Installation Response File"),
    prefix("-p", "--prefix", null, OptionType.DIRECTORY, "Specify installation prefix directory", "Installation Prefix"),
    logfile("-l", "--logfile", null, OptionType.FILE, "Specify file name for installation log", "Installation Log File"),
    jnlpfile("-j", "--jnlpfile", null, OptionType.FILE, "Specify file name for JNLP file", "JNLP File Name"),
    codebase("-c", "--codebase", null, OptionType.URI, "Specify URL for installation code base", "Codebase"),
    altcodebase("-a", "--altcodebase", null, OptionType.DIRECTORY, "Specify alternate directory of the installation resources", "Alternate Codebase"),
    modulepath("-o", "--modulepath", null, OptionType.STRING, "Specify the module path of the Java FX modules", "Module Path"),
    /**
     * trace is the only non-boolean option with a non-null default, an empty string, so its
     * stringValue is not "null" before a value is set.
     */
    trace("-t", "--trace", "", OptionType.STRING, "Specify trace keys separated with \":\"", "Trace Keys");  
        
    private String mShortKey = null;
    private String mLongKey = null;
    private String mDescription = null;
    private String mLabel = null;
    /**
     * Starts as the default and is replaced only by a setValue overload matching mType, or
     * restored by reset.
     */
    private Object mValue = null;
    private Object mDefaultValue = null;
    private OptionType mType = OptionType.NONE;
    /**
     * Becomes true on any successful setValue, so isValueSet and dump can tell an explicit setting
     * from the default even when both are equal; for example "-f" followed by "-F" leaves the
     * value false but marked as set.
     */
    private boolean mValueIsSet = false;
    /**
     * Computed once during class initialization; see getSpace for how its width is derived.
     */
    private static String space = getSpace();
    /**
     * Selects the layout getUsage uses; true gives the two-line positive and negative layout for
     * boolean options.
     */
    private static boolean usageType = true; // True: Short description Long description, False: short / long description
    
    /**
     * Input arguments of the running Java VM.
     */
    public static List<String> VMArgumentList = null;
    
    /**
     * Captures the JVM's own input arguments (options given to the java launcher, not the
     * arguments passed to main) once, when the class initializes.
     */
    static
    {
        RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
        InstallationOptions.VMArgumentList = runtimeMXBean.getInputArguments();
    }
    

    public enum DeploymentModel
    {
        UNDEFINED,
        
        APPLICATION,
        
        APPLET,
        
        WEBSTART
         
    };
    
    /**
     *  Hier wir festgelegt, ob es sich um eine Applikation ein Applet, oder eine Webstart Anwendung handelt.
     *  Die Werte sind so vereinbart, dass die Modi unterschieden werden können.
     */
    public static DeploymentModel deploymentModel = DeploymentModel.APPLICATION;

    public static void setDeploymentModel(DeploymentModel model)
    {
        deploymentModel = model;
    }

    /**
     * Each constant starts with its value equal to the default and marked unset, which is the same
     * state reset restores.
     */
    InstallationOptions(String shortKey, String longKey, Object defaultValue, OptionType type, String description, String label)
    {
        mShortKey = shortKey;
        mLongKey = longKey;
        mDefaultValue = defaultValue;
        mType = type;
        mDescription = description;
        mLabel = label;
        mValue = mDefaultValue;
        mValueIsSet = false;
    }
    
    /**
     * Returns a Boolean for BOOLEAN options, a File for FILE and DIRECTORY, a URI, a String or an
     * Integer; options with a null default return null until set.
     */
    public Object value()
    {
        return mValue;
    }
    
    
    /**
     * Returns the value of a BOOLEAN option; for other types whether a value was set.
     * 
     * @return boolean
     */
    public boolean booleanValue()
    {
        // Non-BOOLEAN options answer whether a value was given; for example installdir yields true
        // only after "-d dir" was parsed.
        boolean retVal = isValueSet();
        
        if (getType() == OptionType.BOOLEAN)
        {
            // Every BOOLEAN constant has a non-null Boolean default, and setValue(boolean) stores
            // only Boolean, so this cast never sees null.
            retVal = ((Boolean)value()).booleanValue();
        }
        return retVal;
    }
    
    public String stringValue()
    {
        // String.valueOf(Object) turns an unset null value into the text "null", for example for
        // installdir before "-d" is given.
        return String.valueOf(value());
    }
    
    /**
     * Sets the value if the option is of type BOOLEAN.
     *
     * @param value
     */
    public void setValue(boolean value)
    {
        // A call whose overload does not match the option's type is ignored and leaves mValueIsSet
        // unchanged; the same holds for each overload below.
        if (getType() == OptionType.BOOLEAN)
        {
            mValue = Boolean.valueOf(value);
            mValueIsSet = true;
        }
    }
    
    /**
     * Sets the value if the option is of type INTEGER.
     * 
     * @param value
     */
    public void setValue(Integer value)
    {
        // No declared constant has type INTEGER, so with the constants as they stand this overload
        // never stores anything.
        if (getType() == OptionType.INTEGER)
        {
            mValue = value;
            mValueIsSet = true;
        }
    }
    
    /**
     * Sets the value if the option is of type FILE or DIRECTORY.
     * 
     * @param value
     */
    public void setValue(File value)
    {
        if ((getType() == OptionType.FILE) || (getType() == OptionType.DIRECTORY))
        {
            // Stored as given; parse builds the File from the raw argument, so a relative path
            // stays relative.
            mValue = value;
            mValueIsSet = true;
        }
    }
    
    
    /**
     * Sets the value if the option is of type URI.
     * 
     * @param value
     */
    public void setValue(URI value)
    {
        if (getType() == OptionType.URI)
        {
            mValue = value;
            mValueIsSet = true;
        }
    }
    
    
    /**
     * Sets the value if the option is of type STRING.
     *
     * @param value
     */
    public void setValue(String value)
    {
        if (getType() == OptionType.STRING)
        {
            // parse stores STRING arguments here; for example "-t a:b" sets trace to "a:b".
            mValue = value;
            mValueIsSet = true;
        }        
    }
    
    
    public boolean isValueSet()
    {
        return mValueIsSet;
    }
    

    
    /**
     * Returns the short key; the negative key of a BOOLEAN option has the letter in swapped case.
     *
     * @return String
     */
    public String getShortKey(boolean positive)
    {
        String retVal = mShortKey;
        if ((!positive) && (getType() == OptionType.BOOLEAN))
        {
            // Needs a short key of at least two characters; "-f" becomes "-F" and "-m" becomes
            // "-M", while non-BOOLEAN options return their key whatever positive is.
            char key = retVal.charAt(1);
            retVal = "-" + (Character.isLowerCase(key) ? Character.toUpperCase(key) : Character.toLowerCase(key));
        }
            
        return retVal;
    }
    
    
    /**
     * Returns the long key; the negative key of a BOOLEAN option starts with "--no".
     *
     * @return String
     */
    public String getLongKey(boolean positive)
    {
        String retVal = mLongKey;
        if ((!positive) && (getType() == OptionType.BOOLEAN))
        {
            // Drops the leading "--" and prefixes "--no", so "--force" becomes "--noforce".
            retVal = "--no" + retVal.substring(2);
        }
        return retVal;
    }
    
    
    public String getDescription(boolean positive)
    {
        String retVal = mDescription;
        if (retVal != null)
        {
            if ((!positive) && (getType() == OptionType.BOOLEAN))
            {
                // Lowercases the first letter after "Don't ", so "Force installation..." becomes
                // "Don't force installation..."; the null check lets an option without a
                // description be skipped by the usage code.
                retVal = "Don't "  + retVal.substring(0, 1).toLowerCase() + retVal.substring(1);
            }
        }
        
        return retVal;
    }
    
    public String getLabel()
    {
        return mLabel;
    }
    
    
    public void reset() 
    {
        // Restores only this constant; parse never calls it, so repeated parse calls accumulate
        // values unless each option is reset first.
        mValue = mDefaultValue;
        mValueIsSet = false;
    }

    public Object getDefaultValue()
    {
        return mDefaultValue;
    }
    
    public OptionType getType()
    {
        return mType;
    }
    
    /**
     * Builds the padding used to align the descriptions in the usage text.
     *
     * @return String
     */
    private static String getSpace()
    {
        StringBuilder retVal = new StringBuilder();
        int length = 0;
        int offset = 3;
        
        for (InstallationOptions opt : InstallationOptions.values()) 
        {
            // Uses the negative keys because for BOOLEAN options they are the longest forms; the
            // widest pair is, for example, "--noslaveprocess" plus "-Z", 18 characters.
            String l = opt.getLongKey(false) + opt.getShortKey(false);
            if (l.length() > length)
            {
                length = l.length();
            }
            
        }
        
        if (length > 0)
        {
            // Three extra columns make 21 spaces, wider than any "short  long" key text (at most
            // 20, as in "-Z  --noslaveprocess"), so the usage code's truncation to this width does
            // not cut a key.
            length += offset;
            for (int i = 0; i < length; i++)
            {
                retVal.append(" ");
            }
        }
        
        return retVal.toString();
    }
    
    
    /**
     * Liefert die Optionen unverändert zurück.
     * 
     * @param message
     * @param argv
     * 
     * @return die übergebenen Optionen
     */
    private static String[] normalize(StringBuilder message, String[] argv)
    {
        // Returns argv unchanged, so parse works on the caller's own array and message receives
        // nothing here.
        return argv;
    }
    
    /**
     * Parses the options up to "--".
     *
     * @param message receives error and usage texts
     * @param opts    
     * @param argsList
     * @return index of the first unparsed argument, or a negative error code
     */
    public static int parse(StringBuilder message, String[] opts, List<String> argsList)
    {
        opts = normalize(message, opts);
        int retVal = 0;
        boolean handled = false;
        int index = 0;
        
        // Stops at the first "--" without consuming it, so the returned index points at "--" or
        // equals opts.length; for example {"-f","-d","/tmp","--","x"} returns 3.
        for (index = 0; (index < opts.length) && (! ("--".equals(opts[index]))); index++)
        {
            String arg = opts[index];
            handled = false;
            
            
            // Each argument is tried against the constants in declaration order and the first key
            // match wins; an option given twice overwrites its earlier value.
            for (InstallationOptions opt : InstallationOptions.values()) 
            {
                OptionType t = opt.getType();
                String s = opt.getShortKey(true);
                String l = opt.getLongKey(true);
                
                if (t == OptionType.BOOLEAN)
                {
                    if (arg.equals(s) || arg.equals(l))
                    {
                        handled = true;
                        opt.setValue(true);                    
                        break;
                    }
                    
                    // Test auf negative Option
                    s = opt.getShortKey(false);
                    l = opt.getLongKey(false);
                    if (arg.equals(s) || arg.equals(l))
                    {
                        handled = true;
                        opt.setValue(false);
                        break;                                        
                    }
                    
                }
                else
                {
                    if (arg.equals(s) || arg.equals(l))
                    {
                        handled = true;
                        // Every non-boolean, non-USAGE option consumes the next element, which
                        // must exist and not start with "-", so a value such as "-5" or "-tmp" is
                        // reported as missing.
                        if (t != OptionType.USAGE)
                        {
                            if (((index + 1) >= opts.length) || (opts[index + 1].startsWith("-")))
                            {
                                message.append("Missing mandatory argument for option ").append(s).append("/").append(l).append(".\n\n");
                                message.append(getUsage());
                                retVal = -2;
                                return retVal;
                            }
                            else
                            {
                                // Advances index past the consumed value so the outer loop resumes
                                // after it.
                                arg = opts[++index];
                            }
                        }
                                
                        switch (t)
                        {    
                            // Returns -1 with the usage text, leaving any options parsed before
                            // help already set.
                            case USAGE:
                                message.append(getUsage());
                                retVal = -1;
                                return retVal;
                                
                                
                            case DIRECTORY:
                            case FILE:
                                opt.setValue(new File(arg));
                                break;
                                
                            case STRING:
                                opt.setValue(String.valueOf(arg));
                                break;
                                
                            case URI:
                                try
                                {
                                    File f = new File(arg);
                                    
                                    // Absolute oder vorhandene Pfade als Datei-URI übernehmen
                                    if ((arg.startsWith("/")) || (f.exists()))
                                    {
                                        opt.setValue(f.toURI());
                                    }
                                    else
                                    {
                                        opt.setValue(new URI(arg));         
                                    }
                                }
                                catch (URISyntaxException e)
                                {
                                    message.append("Illegal URI argument for option ").append(s).append("/").append(l).append(":\n");
                                    message.append("\"").append(arg).append("\"\n\n");
                                    message.append(getUsage());
                                    retVal = -2;
                                    return retVal;
                                }
                                break;  
                                
                            case INTEGER:
                                try
                                {
                                    opt.setValue(Integer.valueOf(arg));
                                }
                                catch (NumberFormatException e)
                                {
                                    // A non-numeric argument for an INTEGER option yields -3,
                                    // leaving the option at its previous value.
                                    message.append("Illegal integer argument for option ").append(s).append("/").append(l).append(": ");
                                    message.append("\"").append(arg).append("\"\n\n");
                                    message.append(getUsage());
                                    retVal = -3;
                                    return retVal;                                    
                                }
                                break;
                                
                            case BOOLEAN:
                            case NONE:
                            default:
                                break;
                        }   
                        
                        // Leaves the constants loop once a non-boolean option has matched and
                        // stored its value.
                        break;
                    }
                }
            }
            
            // An argument that matches no key, including a stray value or a bare "-", ends parsing
            // with -4 while earlier options stay set.
            if (!handled)
            {
                message.append("Illegal option ").append(arg).append(".\n\n");
                message.append(getUsage());
                retVal = -4;
                return retVal;
            }            
        }
        
        // Still 0 here because each error path returned early, so success yields the stop index.
        if (retVal >= 0)
        {
            retVal = index;
        }
        
        return retVal;
    }
    
    /**
     * Lists all options with their current and default values.
     *
     * @return String
     */
    public static String dump()
    {
        String retVal = "";
        
        for (InstallationOptions opt : InstallationOptions.values()) 
        {
            String l = opt.getLongKey(true);
            String s = opt.getShortKey(true);
            boolean valueSet = opt.isValueSet();
            Object defVal = opt.getDefaultValue();
            
            // "Changed:  " and the blank prefix are both ten characters, so keys line up; an
            // example line is "Changed:  -f / --force : true (false)".
            String line = (valueSet ? "Changed:  " : "          ") + s + " / " + l + " : " + String.valueOf(opt.value()) + " (" + String.valueOf(defVal) + ")";
            retVal += line + "\n";
        }
        
        return retVal;
    }
    
    public static String getUsage()
    {
        return _getUsage(usageType);
    }
    
    /**
     * @param type True: Short description Long description, False: short / long description
     *
     * @return String
     */
    private static String _getUsage(boolean type)
    {
        StringBuilder retVal = new StringBuilder();
                
        if (type == false)
        {
            for (InstallationOptions opt : InstallationOptions.values()) 
            {
                if (opt.getDescription(true) != null)
                {
                    StringBuilder line = new StringBuilder();
             
                    line.append(opt.getShortKey(true)).append("  ").append(opt.getLongKey(true)).append(space);
                    // Truncating the padded "short  long" text to the width of space makes each
                    // description start after 21 characters.
                    line.setLength(space.length());
                    line.append(opt.getDescription(true));
                    
                    
                    if (opt.getType() == OptionType.BOOLEAN)
                    {
                        // For BOOLEAN options a second line, indented by space, shows the default,
                        // then the negated default followed by the negative keys.
                        line.append("\n").append(space).append("Default: ").append(((Boolean)opt.getDefaultValue()).booleanValue());
                        line.append(", (").append(!((Boolean)opt.getDefaultValue()).booleanValue());
                        line.append(": ").append(opt.getShortKey(false)).append(" / ").append(opt.getLongKey(false)).append(")");
                    }
                    retVal.append(line).append("\n\n");
                }
            }
        }
        else
        {
            for (InstallationOptions opt : InstallationOptions.values()) 
            {
                if (opt.getDescription(true) != null)
                {
                    StringBuilder line = new StringBuilder();
                    
                    line.append(opt.getShortKey(true)).append("  ").append(opt.getLongKey(true)).append(space);
                    line.setLength(space.length());
                    line.append(opt.getDescription(true));
                     
                    if (opt.getType() == OptionType.BOOLEAN)
                    {
                        StringBuilder line2 = new StringBuilder();                    
                        // The negative keys and the "Don't ..." description form their own aligned
                        // line beneath the positive one.
                        line2.append(opt.getShortKey(false)).append("  ").append(opt.getLongKey(false)).append(space);
                        line2.setLength(space.length());
                        line2.append(opt.getDescription(false));
                        line.append("\n").append(line2).append("\n").append(space);
                        line.append("Default: ");    
                        // Prints the short key whose sense matches the default, for example "-F"
                        // for force, whose default is false, and "-m" for desktopicons, whose
                        // default is true.
                        line.append(opt.getShortKey(((Boolean)opt.getDefaultValue()).booleanValue())).append("\n");
                        retVal.append(line).append("\n");
                    }
                    else
                    {
                        // Non-boolean entries end with a blank line; boolean entries end with the
                        // newline of their "Default" line plus one more.
                        retVal.append(line).append("\n\n");
                    }
                }
            }  
        }
        
        return retVal.toString();
    }
    
    /**
     * Parses the given options and prints the result and both usage texts.
     *
     * @param args
     */
    public static void main(String[] args)
    {
        StringBuilder message = new StringBuilder();
        List<String> argList = new ArrayList<String>();
        
        // Parsing changes the shared values of the enum constants, which dump then lists.
        int rc = parse(message, args, argList);
        System.err.println(message.toString());
        
        System.out.println("================================================================\n");
        System.err.println(InstallationOptions.dump());
        // Only codes below -1 exit with status 1; help (-1) and success go on to print both usage
        // layouts.
        if (rc < -1)
        {
            System.exit(1);
        }
        
        
        System.out.println("Optionenliste Typ1:\n");
        System.out.println(_getUsage(false));
        
        System.out.println("================================================================\n");
        System.out.println("Optionenliste Typ2:\n");
        System.out.println(_getUsage(true));
    }
}
