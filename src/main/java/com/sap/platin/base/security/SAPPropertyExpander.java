package com.sap.platin.base.security;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.PathInfo;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper classes to extend the definition of policy entries to support dynamically construction of URLs for
 * property file locations depending i.e. on base installation directory, environment, settings, etc.
 */
public class SAPPropertyExpander {
	/**
	 * Generic exception if expansion fails
	 */
	static public class ExpandException extends GeneralSecurityException {
            /**
             * default serial uid (use only if one object will be stored as serialized instance)
             */
            private static final long serialVersionUID = -7941948581406161702L;
            
            /**
             * @param msg exception msg
             */
            public ExpandException(String msg){
			super(msg);
		}
	}

	/**
	 * What kinds of special properties will be handled by policy files.
	 *
         * Supported format: ${type:name}
         * with 'type' being the literal 'Environment', 'InternalPath', or 'Settings',
         * and 'name' for 'Environment' being any name of an existing environment variable,
         * 'name' for 'InternalPath' being the name of a path property of {@link PathInfo}
         * and 'name' for 'Settings' being a configuration key.
	 */
	private static enum TokenType {
		/**
		 * property name "List of Environment Properties" - description see {@link java.lang.System#getenv()}
		 */
		Environment,

		/**
		 * property name from {@link com.sap.platin.micro.PathInfo}
		 */
		InternalPath,

		/**
		 * configuration key of {@link com.sap.platin.base.config.GuiConfiguration}
		 */
		Settings;

	}
	
	/**
	 * The lazy group plus the lookaheads make "${a}${b}" two matches, while "${{a}}" is skipped.
	 * "${}" never matches, because at least one character is required.
	 */
	private static final Pattern mPropertyEpansionPattern = Pattern.compile("\\$\\{(?!\\{)(.+?)\\}(?!\\})");  // search for "${SOMEKEY}", but not "${{SOMEKEY}}"

	
	/**
	 * Resolve the replacement value for a given key (usually a system property)
	 *
	 * @param key system property or other 
	 * @param encodeURL if true, assumed that we are running in construction of URL's which points to some properties
	 *                  (i.e. property file)
	 * @return resolved value, or null if no value was found
	 */
	private static String lookupTokenValue(String key, boolean encodeURL) {
		String retVal = null;
                
		// A key without a colon is a system property, except "/". For example, "${/}" expands to
		// File.separatorChar.
		if (key.indexOf(':') < 0) {
			// "/" is a shortcut for the platform's file separator character.
			if (key.equals("/")) {
				retVal = String.valueOf(File.separatorChar);
			} else {
				retVal = System.getProperty(key);
			}
		} else {
			// Only the first two parts are used, so "Environment:X:Y" looks up "X". An unknown
			// type name makes valueOf throw IllegalArgumentException, not ExpandException.
			String[] parts = key.split(":");
			TokenType type = TokenType.valueOf(parts[0]);
			if (type != null) {
				switch (type) {
					case InternalPath:
						@SuppressWarnings("cast")
						Integer v = (Integer) Dynamic.getProperty(PathInfo.class, parts[1]);
						if (v != null) {
							File f = PathInfo.getCurrent().locatePath(v);
							if (f != null) {
								// For URLs, the escaped URI form (file:/...) is used so that
								// spaces and non-ASCII characters are valid.
								retVal = encodeURL ? f.toURI().toASCIIString() : f.getAbsolutePath();
							}
						}
						break;
					case Environment:
						retVal = System.getenv(parts[1]);
						break;
					case Settings:
						// String.valueOf turns a missing setting into the text "null", so Settings
						// lookups never cause an ExpandException.
						retVal = String.valueOf(GuiConfiguration.getObjectValue(parts[1]));
						break;
				}
			}
		}
		return retVal;
	}
	
	/**
	 * Quotes reserved characters in replacement values so that the Matcher#appendReplacement method 
	 * can safely be used
	 * 
	 * @param value the replacement value
	 * @return the quoted value
	 */
	private static String quoteReplacement(String value) {
            // Backslashes must be doubled first. Otherwise the escapes added by the following
            // replacements would be doubled as well.
            value = value.replace("\\", "\\\\");
            value = value.replace("$", "\\$");
            value = value.replace("{", "\\{");
            value = value.replace("}", "\\}");
            return value;
        }

    /**
     * Expand a input value, replacing each occurence of "${key}" via {@link #lookupTokenValue(String, boolean)}.
     *
     * @param inputValue string for expansion
     * @param encodeURL if true, assumed that we are running in construction of URL's
     *                  (i.e. property file)
     * @param expand     if true, do real expansion of embedded substitution tokens, otherwise input string will be returned
     * @return expanded value
     *
     * @throws ExpandException Exception if expansion fails
     */
    public static String expand(String inputValue, boolean encodeURL, boolean expand) throws ExpandException {
        
        if (inputValue == null) {
            return null;
        }
        if (!expand) {
            return inputValue;
        }

        // The buffer is created only on the first match, so input without tokens is returned
        // unchanged.
        StringBuffer   sb = null;

        Matcher matcher = mPropertyEpansionPattern.matcher(inputValue);
        while (matcher.find()) {
            if (sb == null) {
                sb = new StringBuffer(inputValue.length()); 
            }
            String key = matcher.group(1);
            String value = lookupTokenValue(key, encodeURL);
            // A missing system property or environment variable ends the whole expansion.
            if (value == null) {
                throw new ExpandException("unable to expand property \"" + key + "\"");
            }
            // reserved characters in the value must not be interpreted by appendReplacement
            value = quoteReplacement(value);
            matcher.appendReplacement(sb, value);
        }
        if (sb != null) { //something was replaced
            // The text after the last token is appended only when at least one token was replaced.
            matcher.appendTail(sb);
        }

        return (sb == null) ? inputValue : sb.toString();
    }
	
	
	
	
}
