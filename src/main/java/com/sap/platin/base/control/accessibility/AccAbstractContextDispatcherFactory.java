package com.sap.platin.base.control.accessibility;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;

/**
 * <p>Abstract class to dispatch a combination of an accessible context
 * and the event which triggers this call</p>
 *
 */
public abstract class AccAbstractContextDispatcherFactory
    extends com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory
{
    /** keyword to store undefined to config */
    public static final int SR_UNDEFINE = 0;

    /** keyword to store JAWS as the used ScreenReader */
    public static final int SR_JAWS = 1;

    /** currently used Screen Reader */
    protected static int sSReader;

    /** ArrayList holding all instances of this class */
    private static ArrayList<AccAbstractContextDispatcherFactory> mInstancesList = null;

    /**
     * static init of the application currentReader
     */
    static
    {
        // Load the configured screen reader
        sSReader = GuiConfiguration.getIntValue( "accessibleReader" );
    }

// ----------------------------------------------------------------------------------------------
//   static methods
// ----------------------------------------------------------------------------------------------
    /**
     * Set the applications current accessibleReader value
     * @param type value of type SR_XXX
     */
    public static void setCurrentContextDispatcherType( int type )
    {
        // Factories are reset only when the type actually changes. Setting the current type again
        // leaves them untouched.
        if( sSReader != type )
        {
            sSReader = type;
            // Reset all existing factory objects
            if( mInstancesList != null )
            {
                // Every factory registers itself in the constructor, so this resets all instances
                // created so far.
                Iterator<AccAbstractContextDispatcherFactory> iter = mInstancesList.iterator();
                while( iter.hasNext() )
                {
                    AccAbstractContextDispatcherFactory fact = iter.next();
                    fact.reset();
                }
            }
        }
    }


    /**
     * Answer with the currently used context dispatcher type (one of the
     * SR_XXX constants)
     *
     * @return <code>SR_UNDEFINE</code>, if there is no special screen reader
     * or one of the SR_XXX constants.
     */
    public static int getCurrentContextDispatcherType()
    {
        return sSReader;
    }


    /**
     * Create the human readable name (with meta data) for one of the
     * reader types
     *
     * @param type      A type given by SR_XXX
     * @return  A string containing the product name, including meta data
     */
    public static String getContextDispatcherNameForType( int type )
    {
        // getContextDispatcherTypeForName compares against these exact strings, ignoring case, so
        // editing the text changes which names are recognized. The undefined name comes from the
        // current language strings.
        final String regTrademark = "\u00AE";
        if( type == SR_UNDEFINE )
            return Language.getLanguageString( "gpd_undefined", "Undefined" );
        else if( type == SR_JAWS )
            return "JAWS" + regTrademark + " from Freedom Scientific" + regTrademark + ", Inc.";
        else return null;
    }


    /**
     * Return the dispatcher type for a given name.
     * The default return value -1.
     *
     * @param dispatcherName        The name of the dispatcher type
     * @return  the dispatcher type
     *
     * @see #setCurrentContextDispatcherType
     */
    public static int getContextDispatcherTypeForName( String dispatcherName )
    {
        if( dispatcherName != null )
        {
            if( dispatcherName.equalsIgnoreCase( getContextDispatcherNameForType( SR_JAWS ) ) )
                return SR_JAWS;

            if( dispatcherName.equalsIgnoreCase( getContextDispatcherNameForType( SR_UNDEFINE ) ) )
                return SR_UNDEFINE;
        }
        // Returned for null and for any name matching neither type.
        return -1;
    }


    /**
     * @return TRUE, if the GuiConfiguration contains the parameter
     * "accessibleExtendTableInfo" with the value TRUE.
     */
    public static boolean isExtendingTableCellOutput()
    {
        return GuiConfiguration.getBooleanValue( "accessibleExtendTableInfo" );
    }

// ----------------------------------------------------------------------------------------------
//   instance methods
// ----------------------------------------------------------------------------------------------

    protected AccAbstractContextDispatcherFactory()
    {
        // The first instance creates the shared list. Each subclass instance is added when this
        // constructor runs, which is before the subclass constructor body.
        if( mInstancesList == null )
            mInstancesList = new ArrayList<AccAbstractContextDispatcherFactory>();

        mInstancesList.add( this );
    }


    /**
     * Get the speech loader matching this dispatcher factory
     * @return   The speech loader instance to use
     */
    protected abstract AccAbstractSpeechLoader getSpeechLoader();


    /**
     * Answer an extended (speech loader based) accessible name
     *
     * @param key           The key for the message bundle lookup
     * @param comp          The component that shall be described
     * @param javaName      The name returned by the java method
     *      <code>getAccessibleName</code>
     * @param defParam      Parameters inserted into the base text
     * @param detParam      Parameters inserted into the details text
     * @see #getAccName
     */
    public final String getExtendedAccName( String key, JComponent comp, String javaName,
                                            Object[] defParam, Object[] detParam )
    {
        AccAbstractSpeechLoader sl = getSpeechLoader();
        String details = null;
        String ur;
        // The base name comes from getAccName. The details text is looked up under key +
        // ".DETAILS" only when detParam is non-null, and is joined after " - ".
        ur = replaceAttributesInString( getAccName( key, comp, javaName ), defParam );
        if( detParam != null )
            details = replaceAttributesInString( sl.getText( key + ".DETAILS" ), detParam );

        String ret = ur + ( details != null ? " - " + details : "" );
        return ret;
    }


    /**
     * Announce the end of a group when the focus leaves it; the focused component announces it.
     */
    public void announceGroupEnd( JComponent current, GroupContainerI group )
    {
        announceGroupEnd( current, group, current );
    }

    /**
     * Announce the end of a group when the focus leaves it.
     *
     * @param current The component that has the focus
     * @param group   The group that is left
     * @param announcer           The component that makes the announcement
     */
    public void announceGroupEnd( JComponent current, GroupContainerI group, JComponent announcer )
    {
        AccessibleContext ac = current.getAccessibleContext();
        // Without an accessible context on the focused component, nothing is announced.
        if( ac != null )
        {
            // A group that returns a null component key produces "null.END".
            String key = group.getComponentKey() + ".END";
            String announcement = getSpeechLoader().getText( key );
            //for debugging
            if( T.race( "ANNOUNCEGROUPEND" ) )
            {
                T.race( "ANNOUNCEGROUPEND", "######AccAbstractContextDispatcherFactory" );
                T.race( "ANNOUNCEGROUPEND", "Leaving Component: " + current.toString() );
                T.race( "ANNOUNCEGROUPEND", "key: " + key );
                T.race( "ANNOUNCEGROUPEND", "Announcement: " + announcement );
                T.race( "ANNOUNCEGROUPEND", "Announcer: " + announcer.toString() );
                T.race( "ANNOUNCEGROUPEND", "########################################" );
            }

            // Null or blank texts would give an empty announcement, so they are skipped.
            if( announcement != null && announcement.trim().length() > 0 )
            {
                GuiKeyboardFocusManager.setAnnounceGroupEnd( announcement, announcer );
            }
        }
    }

    /**
     * Use the attribute delimiters to split a given string and replace
     * numbered tokens with the corresponding attribute
     *
     * @param text      The string containing numbered attribute tokens
     * @return  the result string with replaced tokens
     */
    protected final String replaceAttributesInString( String text, Object[] parameters )
    {
        String ret = "";
        String temp;
        Object o;
        // Null text yields an empty string. Null parameters return the text unchanged, braces
        // included.
        if( text == null )
            return ret;
        if( parameters == null )
            return text;
        // The tokenizer drops delimiters and treats each character as a delimiter on its own. So
        // an all-digit run anywhere, even outside braces as in "{0}12", is taken as an index. For
        // example, "Row {0} of {1}" with "3" and "10" gives the tokens "Row ", "0", " of ", "1",
        // which become "Row 3 of 10".
        StringTokenizer tok = new StringTokenizer( text, getAttributeDelimiters() );
        Pattern p = Pattern.compile( "\\d+" );
        while( tok.hasMoreTokens() )
        {
            temp = tok.nextToken();
            Matcher m = p.matcher( temp );
            if( m.matches() )
            {
                // replace the numbered token with the matching parameter
                int i = Integer.parseInt( temp );

                // With one-based numbering, "{1}" selects parameters[0].
                if( !isAttributeDelimitersStartingWithZero() )
                    i--;
                // An index past the end is traced as an error and the token is dropped.
                if( i < parameters.length )
                {
                    o = parameters[ i ];
                    // A null parameter is dropped without a trace.
                    if( o != null )
                    {
                        temp = o.toString();
                        // A space is added between pieces only when neither side already supplies
                        // one.
                        if( ret.length() > 0 && !temp.startsWith( " " ) && !ret.endsWith( " " ) )
                            ret += " ";

                        ret += o.toString();
                    }
                }
                else
                    T.raceError( "Wrong number of attributes given for UR property: " + text );
            }
            else
            {
                // Blank literal tokens are appended as they are, with no separating space.
                if( ret.length() > 0 && temp.trim().length() != 0 && !temp.startsWith( " " ) )
                    ret += " ";
                ret += temp;
            }
        }

        return ret;
    }

    /**
     * Subclasses may override this, and each character is a separate delimiter.
     */
    protected String getAttributeDelimiters()
    {
        return "{}";
    }


    protected boolean isAttributeDelimitersStartingWithZero()
    {
        return true;
    }
}
