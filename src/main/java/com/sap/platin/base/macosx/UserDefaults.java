package com.sap.platin.base.macosx;

import com.sap.platin.micro.SystemInfo;
import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The <code>UserDefaults</code> has a lean interface to read, write and remove values from
 * MACOSX user defaults database.
 * The representation of a value is limited to a <code>String</code> value.
 */
public class UserDefaults {

    private static final String DEFALUTSCOM = "/usr/bin/defaults";
    private static final String PLATINDOMAIN = "com.sap.platin";
    private static final String COM_READ = "read";
    private static final String COM_WRITE = "write";
    private static final String COM_REMOVE = "delete";

    public static enum KEYS {
        JDK("JDKPATH"), 
        SNC("SNC_LIB");

        private String mKey;

        private KEYS(String key) {
            mKey = key;
        }

        public String key() {
            return mKey;
        }
    }

    private static UserDefaults kInstance = null;

    private UserDefaults() {
    }

    /**
     * Lazy and unsynchronized. The instance holds no state, so creating two in a race changes
     * nothing.
     */
    public static UserDefaults get() {
        if (kInstance == null) {
            kInstance = new UserDefaults();
        }
        return kInstance;
    }

    /**
     * Write a parameter value to the user defaults properties
     * @param key the key of the value
     * @param value the value
     * @return the value if successful, null otherwise.
     */
    public String writeValue(String key, String value) {
        String ret = exec(COM_WRITE, PLATINDOMAIN, key, value);
        if (ret != null) {
            ret = value;
        }
        return ret;
    }
    
    /**
     * Returns the value of the property specifed by key. 
     * 
     * @param key e.g. any of enums from <code>UserDefaults.KEYS</code>
     * @return the value for key or <code>null</code> if not found.
     */
    public String readValue(String key) {
        // Multi-line output comes back joined with "\n" and has no trailing newline. Returns null
        // when the command exits non-zero, for example when the key is absent.
        String value = exec(COM_READ, PLATINDOMAIN, key, null);

        return value;
    }
    
    /**
     * Removes the key from the user defaults properties
     * @param key the key of the value to remove
     * @return the removed key or null if the removing fails or key not exist.
     */
    public String removeValue(String key) {
        // Returns the key itself on success, not the command output.
        String value = exec(COM_REMOVE, PLATINDOMAIN, key, null);
        if (value != null) {
            value = key;
        }

        return value;
    }

    /**
     * Execute the defaults command with the arguments defined by the parameter.
     * I.e. the call something likes
     * <code>/usr/bin/defaults read com.sap.platin key</code>
     * 
     * @param command the defaults command, e.g. <code>read</code>, <code>write</code> or
     *                <code>delete</code>
     * @param domain typically it is <code>com.sap.platin</code>
     * @param key is the key of the property
     * @param value may be <code>null</code> for <code>read</code> and <code>delete</code> 
     *                  command
     * @return the output of the command if it exits with 0, otherwise <code>null</code>
     */
    private String exec(String command, String domain, String key, String value) {
        if (SystemInfo.getOSClass() != SystemInfo.CLASS_MACOSX) {
            return null;
        }

        String ret = null;
        StringBuffer retBuf = new StringBuffer();
        if (T.race("MACOSX2")) {
            T.race("MACOSX2", "UserDefaults.exec(<" + command + ">, <" + domain + ">, <" + key 
                    + ">" + (value != null ? ", <" + value + ">" : "") + ")");
        }
        InputStream inp = null;
        BufferedReader br = null;

        // Each argument is its own array element and no shell is involved, so spaces in a key or
        // value are not split. Null parts are left out, so dumpKeys runs "defaults read <domain>".
        ArrayList<String> cmdal = new ArrayList<String>(); 
        cmdal.add(DEFALUTSCOM);
        cmdal.add(command);
        if (domain != null) { 
            cmdal.add(domain); 
        }
        if (key != null) {
            cmdal.add(key); 
        }
        if (value != null) {
            cmdal.add(value);
        }
        String[] cmdarray = cmdal.toArray(new String[cmdal.size()]);

        try {
            Process process = Runtime.getRuntime().exec(cmdarray);

            inp = process.getInputStream();
            br = new BufferedReader(new InputStreamReader(inp));
            String line = null;
            // Only standard output is collected. It is read to the end before waitFor.
            while ((line = br.readLine()) != null) {
                // Lines "a" and "b" give "a\nb".
                if (retBuf.length() > 0) {
                    retBuf.append("\n");
                }
                retBuf.append(line);
            }
            // Output counts only on exit 0. Empty output on success gives "", which callers treat
            // as success because it is non-null.
            int exit = process.waitFor();
            if (exit == 0) {
                ret = retBuf.toString();
            } else {
                if (T.race("MACOSX2")) {
                    T.race("MACOSX2", "UserDefaults.exec() exit: " + exit + "");
                }
            }
        } catch (IOException | InterruptedException e) {
            // Any I/O or interrupt failure leaves ret null.
            T.raceError("UserDefaults.exec() ERROR calling <" + command + ">", e);
        } finally {
            // Closing the reader also closes inp, so the second close has nothing left to do.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex) {
                }
            }
            if (inp != null) {
                try {
                    inp.close();
                } catch (IOException ex) {
                }
            }
        }

        return ret;
    }

    /**
     * Dumps the all user defaults properties defined for the domain <code>PLATINDOMAIN</code>.
     * @return all properties in form of key value pairs. The pairs are separated by a line 
     *          separator. Format of the output is like the shell command <br>
     *<code>/usr/bin/defaults read com.sap.platin</code><br> would return.
     */
    public String dumpKeys() {
        return dumpKeys(PLATINDOMAIN);
    }

    public String dumpKeys(String domain) {
        return exec(COM_READ, domain, null, null);
    }

    /**
     * Manual check against the real defaults database. The values read at the start are written
     * back at the end.
     */
    public static void main(String[] args) {
        String val;
        T.raceSetup("MACOSX", ":");
        System.out.println("UserDefaults dump:\n-----------------\n" + UserDefaults.get().dumpKeys() 
                + "\n-----------------");
        
        // read user defaults to keep them and reset them after testing
        HashMap<String, String> values = new HashMap<>();
        for (UserDefaults.KEYS key : UserDefaults.KEYS.values()) {
            String val1 = UserDefaults.get().readValue(key.key());
            values.put(key.key(), val1);
        }
        
        System.out.println("UserDefaults readValue for key   : " + UserDefaults.KEYS.JDK.key());
        String str = UserDefaults.get().readValue(UserDefaults.KEYS.JDK.key());
        System.out.println("UserDefaults readValue returned " + UserDefaults.KEYS.JDK.key() + 
                            " = <" +  str + ">");
        System.out.println("UserDefaults writeValue for key  : " + UserDefaults.KEYS.JDK.key());
        val = UserDefaults.get().writeValue(UserDefaults.KEYS.JDK.key(), "Path/to/something/0001");
        System.out.println("UserDefaults writeValue returned :  <" + val + ">");

        System.out.println("UserDefaults readValue for key    : " + UserDefaults.KEYS.SNC.key());
        System.out.println("UserDefaults readValue returned " + UserDefaults.KEYS.SNC.key() + " = <"
                + UserDefaults.get().readValue(UserDefaults.KEYS.SNC.key()) + ">");
        System.out.println("UserDefaults writeValue for key    : " + UserDefaults.KEYS.SNC.key());
        System.out.println("UserDefaults writeValue returned    <"
                + UserDefaults.get().writeValue(UserDefaults.KEYS.SNC.key(), "/scnPath") + ">");
        System.out.println("UserDefaults removeValue for key   : " + UserDefaults.KEYS.SNC.key());
        System.out.println("UserDefaults removeValue returned   <"
                + UserDefaults.get().removeValue(UserDefaults.KEYS.SNC.key()) + ">");
        System.out.println("UserDefaults dump:\n-----------------\n" + UserDefaults.get().dumpKeys() 
                + "\n-----------------");
        
        // reset users values
        for (String key : values.keySet()) {
            if (values.get(key) == null) {
                UserDefaults.get().removeValue(key);
            } else {
                UserDefaults.get().writeValue(key, values.get(key));
            }
        }
    }
}
