package com.sap.platin.base.security;

import com.sap.plaf.common.SAPGUIPolicyI;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.security.audit.AuditLogEntry;
import com.sap.platin.base.security.audit.AuditLogI;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.micro.Installation;
import com.sap.platin.micro.InstallationInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.Permission;
import java.security.Permissions;
import java.security.Principal;
import java.security.ProtectionDomain;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.security.auth.Subject;

/**
 * Class to handle policy for SAPGUI.
 *
 * <h1>Trust Levels</h1>
 * Trust levels are a set of well known objects representing permissions. There is a pre defined set of trust
 * levels, which can be changed partially or completely at runtime via configuration.
 * You can use trust levels in your security policy according to the pattern <code>#trustlevel</code>.
 *
 * @see com.sap.platin.base.security.TrustLevel
 */
@SuppressWarnings("synthetic-access")
public class SAPGUIPolicy extends SAPPolicyImpl implements Thread.UncaughtExceptionHandler, SAPGUIPolicyI
{
    /**
     * The single policy instance. It is created only by installPolicy() and stays null until then,
     * so every static accessor here must handle null.
     */
    private static SAPGUIPolicy    mPolicyInstance   = null;

    /**
     * This is per thread, so a denial recorded on one thread is never reported as the last audit
     * entry of another.
     */
    private ThreadLocal<AuditLogEntry> mLastAuditLogEntry = new ThreadLocal<AuditLogEntry>();

    private boolean                    mPolicyInstalled  = false;

    private SAPGUIPolicy() {
        super();
    }

    /**
     * Internal use.
     * @return The current policy installed.
     */
    static SAPGUIPolicy getPolicyInstance() {
        return mPolicyInstance;
    }

    /**
     * @return this SAPGUIPolicy
     */
    public static SAPGUIPolicyI getInstance() {
        return mPolicyInstance;
    }

    /**
     * Returns a string containing the current policy data.
     *
     * @return String containing the grant signature and its permissions
     */
    public static String dumpPolicy() {
        String retval = null;

        SAPGUIPolicy p = SAPGUIPolicy.getPolicyInstance();
        if (p == null) {
            retval = "SAPGUIPolicy is not initialized.";
        } else {
            retval = p.dumpData();
        }

        return retval;
    }

    static boolean isPolicyInstalled() {
        // This is false while no policy instance exists.
        return mPolicyInstance != null ? mPolicyInstance.mPolicyInstalled : false;
    }

    /**
     * Creates the SAPGUI.policy configuration file from its template, creates the policy
     * instance if necessary and installs it as the default UncaughtExceptionHandler
     * if none is set yet.
     */
    public static void installPolicy() {
        // The configuration file is created from its template before the policy object exists.
        GuiConfiguration.createFromTemplate("SAPGUI.policy");

        // Repeated calls keep the first instance, so existing references and thread-local audit
        // entries stay valid.
        if (mPolicyInstance == null) {
            mPolicyInstance = new SAPGUIPolicy();
        }
        mPolicyInstance.mPolicyInstalled = true;

        // Install default uncaught exception handler
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler(mPolicyInstance);
        }

        if (T.race("POLICY")) {
            T.race("POLICY", "SAPGUIPolicy.installPolicy(): Current Policy: " + mPolicyInstance.getClass().getName());
        }
    }

    /**
     * A hook to refresh the permission declarations at runtime.
     */
    public final void refreshPolicy() {
        refresh();
    }

    /**
     * Add dynamic permissions to the SAPGUIPolicy. These permissions are valid
     * for a restricted propagation in the calling context defined by the supplied
     * string parameter.
     *
     * @param key
     *            String identifying the context that their designated
     *            permissions should apply to
     * @param perms
     *            Permissions bound to the supplied context
     * @param principals
     *            Optional set of principals when
     *            explicit principals instead of automation id should be used
     * @param cs the {@link CodeSource} the permissions are bound to
     */
    public void addTemporaryPermissions(String key, Permissions perms, Collection<Principal> principals, CodeSource cs) {

        /*
         * The use of automation ids is limited to the sessions and/or
         * transactions they are connected to.
         * - AutomationID addresses the roles that are currently started in the
         *   current main session.
         * - TAAutomationID addresses all roles that are running in the current
         *   transaction.
         */

        GuiSessionI s = getSessionForKey(key);

        // Without a matching session, the permissions are stored under the raw key.
        String permissionKey = key;
        if (s != null) {
            permissionKey = s.getSessionKey();
            // The two prefixes do not overlap, because "#TAAutomationID:" does not start with
            // "#AutomationID:". A transaction key therefore always replaces the session key here.
            if (key.startsWith("#TAAutomationID:")) {
                permissionKey = s.getTransactionKey();
            }
            else if (key.startsWith("#AutomationID:")) {
                // Principals from the session subject are used only when the caller supplied none.
                if (principals == null) {
                    Subject subj = s.getSubject("Temporary Permission", false, false);
                    principals = new ArrayList<Principal>();
                    principals.addAll(subj.getPrincipals());
                }
            }
        }

        // With null permissions nothing is stored, although the session lookup above has already
        // run.
        if (perms != null) {
            List<SAPPolicyParser.PrincipalEntry> peList = null;
            if (principals != null) {
                peList = new ArrayList<SAPPolicyParser.PrincipalEntry>();
                for (Principal pr : principals) {
                    SAPPolicyParser.PrincipalEntry pe = new SAPPolicyParser.PrincipalEntry(pr.getClass().getName(), pr.getName());
                    peList.add(pe);
                }
            }

            addTemporaryPermissionsImpl(getTemporaryPermissionsStorage(), permissionKey, perms, peList, cs);
        }
    }

    /**
     * The key must not be null. A key without either automation prefix leaves the name empty,
     * which splits into one part and yields null.
     */
    private GuiSessionI getSessionForKey(String key) {
        GuiSessionI retVal = null;

        String sessionName = "";
        if (key.startsWith("#AutomationID:")) {
            // 14 and 16 are the lengths of the two prefixes. For example, "#AutomationID:/a/b/c/d"
            // leaves "/a/b/c/d", which splits into ["", "a", "b", "c", "d"]. The lookup then uses
            // "/a/b/c".
            sessionName = key.substring(14);
        }
        else if (key.startsWith("#TAAutomationID:")) {
            sessionName = key.substring(16);
        }

        String parts[] = sessionName.split("/");
        // The leading "/" makes parts[0] empty, so at least four parts are needed to obtain three
        // path segments.
        if (parts.length >= 4) {
            sessionName = "/" + parts[1] + "/" + parts[2] + "/" + parts[3];
            retVal = (GuiSessionI) GuiApplication.staticFindById(sessionName);
        }

        return retVal;
    }

    /**
     * Remove the permissions that are bound to the supplied condition.
     *
     * @param key
     *            String identifying the calling context
     * @see #addTemporaryPermissions
     */
    public void removeTemporaryPermissions(String key) {
        // A null key is ignored.
        if (key != null) {
            removeTemporaryPermissionsImpl(getTemporaryPermissionsStorage(), key);
        }
    }

    @Override
	protected PolicyEntry extractTLPermissionsImpl(String principalClass, String principalName) {
        PolicyEntry retVal = null;
        SAPPolicyParser.PrincipalEntry pe = new SAPPolicyParser.PrincipalEntry(principalClass, principalName);
        PolicyEntryList pi = getPolicyData();
        if (pi != null) {
            List<PolicyEntry> policyEntries = pi.getPolicyEntries();
            // The first policy entry that holds an equal principal entry wins. Later entries for
            // the same principal are never returned.
            for (PolicyEntry polEntry : policyEntries) {
                List<SAPPolicyParser.PrincipalEntry> principals = polEntry.getPrincipals();
                if (principals != null) {
                    for (SAPPolicyParser.PrincipalEntry prEntry : principals) {
                        if (prEntry.equals(pe)) {
                            retVal = polEntry;
                            break;
                        }
                    }
                }
                if (retVal != null) {
                    break;
                }
            }
        }
        return retVal;
    }

    /**
     * Write the policy to a output file. The main purpose is that GuiStart can
     * use this method to write the policy file.
     */
    public static void writePolicy(File policyFile, List<SAPPolicyParser.GrantEntry> userPolicy, List<SAPPolicyParser.GrantEntry> trustLevels) {

        // Date and zone text depend on the default locale, so the header differs between
        // installations.
        DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss zzz",  Locale.getDefault());
        String generationTime = dateFormat.format(ZonedDateTime.now());

        // create the file for writing
        File tmpFile = new File(policyFile.getAbsolutePath() + ".$$$");

        // Any stale temporary file from an earlier run is removed, so it is not appended to.
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(tmpFile);

            writer.println("//============================================================");
            writer.println("//");
            writer.println("// file        :  SAPGUI.policy");
            writer.println("// last written: " + generationTime);
            writer.println("//");
            writer.println("//============================================================");
            writer.println("");
            writer.println("// User defined policy grant clauses");
            writer.println("");
            for (SAPPolicyParser.GrantEntry entry : userPolicy) {
                entry.write(writer);
            }
            writer.println("");
            writer.println("//============================================================");
            writer.println("// Trust level definitions");
            writer.println("");
            for (SAPPolicyParser.GrantEntry entry : trustLevels) {
                // Each trust level entry must have a first principal named "#" plus a registered
                // key. Otherwise valueOf returns null and the next line throws.
                SAPPolicyParser.PrincipalEntry pe = entry.getPrincipals().get(0);
                TrustLevel tl = TrustLevel.valueOf(pe.getPrincipalName().substring(1));
                writer.println("// " + tl.getValue() + ", " + tl.getDescription());
                entry.write(writer);
                writer.println("");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        finally {
            if (writer != null) {
                writer.close();
            }
        }
        // The target is deleted first, because File.renameTo does not replace an existing file on
        // every platform.
        if (policyFile.exists()) {
            policyFile.delete();
        }
        tmpFile.renameTo(policyFile);
    }

    /**
     * Get the (internal) classes that are relevant for program internal permissions. That is, if a class
     * is calling a privileged method it may use its own permissions to grant the program execution rights.
     * @return the classpath URLs that belong to the internal jar files
     */
    @Override
    final protected Set<URL> getInternalCodeSourcesImpl(boolean includeExternalOptions) {
        // The result holds only URLs that appear both on the installation classpath and in the
        // internal jar set. URL forms must match exactly.
        Installation inst = InstallationInfo.getRunningInstallation();
        Set<URL> retVal = new HashSet<URL>();

        // The location of the classpath will be used to get the signature
        Set<URL> classPath = new HashSet<>(Arrays.asList(inst.getClasspath()));

        // The location of the start method can be different and has the signature of guistart
        Set<URL> jarList = new HashSet<URL>();
        // The jar holding Version is always included, even when it is not among the internal jar
        // files.
        CodeSource guistartCS = Version.class.getProtectionDomain().getCodeSource();
        jarList.add(guistartCS.getLocation());

        Set<File> fileSet = inst.getInternalJarFiles();
        if (includeExternalOptions) {
            fileSet.addAll(inst.getInstalledJarFiles());
        }
        for (File f : fileSet) {
            try {
                jarList.add(f.toURI().toURL());
            } catch (MalformedURLException e) {
                // A file whose URL cannot be formed is only logged and left out of the set.
                e.printStackTrace();
            }
        }

        // The intersection of classpath and the internal jars will be the urls
        for (URL u : classPath) {
            if (jarList.contains(u)) {
                retVal.add(u);
            }
        }

        return retVal;
    }

    /**
     * The check if a permission is granted. If the permission is not granted a new
     * AuditLogEntry will be created.
     */
    @Override
	public final boolean implies(ProtectionDomain pd, Permission perm) {

        // When bailOut applies, the permission is granted without a policy check and without an
        // audit entry.
        if (bailOut(pd)) {
            return true;
        }
        boolean retVal = policyImplies(pd, perm);

        // Only denials are recorded, and never for AllPermission. A later granted check does not
        // clear the entry, so the last entry may be older than the most recent check.
        if (!(perm instanceof AllPermission) && !retVal) {
            AuditLogEntry logEntry = new AuditLogEntry(pd, perm);
            mLastAuditLogEntry.set(logEntry);
            if (T.race("POLICYEXCEPTION")) {
                // log the stack trace
                T.raceError(logEntry.formatEntry(), new Exception("Stack Trace"));
            }
        }

        return retVal;
    }

    /**
     * The actual decision is left to the inherited policy data.
     */
    private boolean policyImplies(ProtectionDomain pd, Permission perm) {
        return super.implies(pd, perm);
    }

    /**
     * Format string with temporary permissions. Used for debugging.
     */
    @Override
    public String dumpTemporaryPermissions() {
        return dumpTempData();
    }

    /**
     * @return the last AuditLogEntry of the current thread or null
     * @see com.sap.plaf.common.SAPGUIPolicyI
     */
    public static AuditLogI getLastAuditLogEntry() {
        // This returns null when no policy is installed or the current thread has had no recorded
        // denial.
        AuditLogI retVal = null;
        if (mPolicyInstance != null) {
            retVal = mPolicyInstance.mLastAuditLogEntry.get();
        }

        return retVal;
    }

    /**
     * Return the policy entry granted to the given principal.
     *
     * @param  principalClass  qualified class name of the principal
     * @param  principalName   name of the principal
     * @return the matching policy entry or null
     *
     * @see #extractTLPermissionsImpl(java.lang.String, java.lang.String)
     */
    static public PolicyEntry extractTrustLevelPermissions(String principalClass, String principalName) {
        // This returns null when no policy is installed or no entry matches.
        PolicyEntry retVal = null;
        if (mPolicyInstance != null) {
            retVal = mPolicyInstance.extractTLPermissionsImpl(principalClass, principalName);
        }
        return retVal;
    }

    /**
     * Notifies about uncaught SecurityExceptions and prints the stack trace of
     * every uncaught exception to stderr.
     *
     * @param  t
     * @param  e
     * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread, java.lang.Throwable)
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Only SecurityExceptions trigger a notification. Every exception, including those, is
        // still printed below.
        if (e instanceof SecurityException) {
            String errorMessage = "There has been an uncaught SecurityException: \n" + e.getMessage();
            Notify.accessViolation(errorMessage, e);
        }
        // Emit the same text to stderr as the default handling does.
        System.err.print("Exception in thread \"" + t.getName() + "\" ");
        e.printStackTrace(System.err);
    }
}
