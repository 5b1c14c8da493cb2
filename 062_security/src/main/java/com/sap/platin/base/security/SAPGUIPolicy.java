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
import java.security.AccessControlContext;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;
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
 *
 * This class realises the SAPGUI specific extensions to the default java policy
 * management.
 */
public class SAPGUIPolicy extends SAPPolicyImpl
    implements Thread.UncaughtExceptionHandler, SAPGUIPolicyI
{
    private static SAPGUIPolicy mPolicyInstance = null;
    private ThreadLocal<AuditLogEntry> mLastAuditLogEntry = new ThreadLocal<AuditLogEntry>();
    private Policy mPolicyDelegate = null;


    /**
     * This Constructor is intentionally defined as private. It is not intended
     * to instantiate Objects of this class directly.
     */
    private SAPGUIPolicy()
    {
    }

    /**
     * Get the current SAP Security managemet objects.
     */
    public static com.sap.plaf.common.SAPGUIPolicyI getInstance()
    {
        // Null until installPolicy has run.
        return mPolicyInstance;
    }


    /**
     * This method activates the custom policy management and replaces the current
     * instance of java.security.Policy by an object, which supports the additional
     * Security features in the SAP GUI.
     * All subsequent calls to <code>Policy.getPolicy()</code> will return the
     * new installed policy as the new active policy.
     *
     * The SecurityManager will be activated if it is not yet set.
     */
    public static void installPolicy()
    {
        java.security.AccessController.doPrivileged(new java.security.PrivilegedAction<Object>()
        {
            @Override
            public Object run()
            {
                GuiConfiguration.createFromTemplate("SAPGUI.policy");

                Policy policyDelegate = Policy.getPolicy();

                // Runs only when this policy is not yet installed, so repeated calls keep the
                // first delegate and never make this policy delegate to itself.
                if ( !(policyDelegate instanceof SAPGUIPolicy) ) {
                    SecurityManager sm = System.getSecurityManager();

                    if(T.race("POLICY")) {
                        T.race("POLICY", "SAPGUIPolicy.installPolicy(): Previous active policy: " +
                                         policyDelegate.getClass().getName());
                    }
                    // The single instance is created once and reused by later installs.
                    if ( mPolicyInstance == null )
                    {
                        mPolicyInstance = new SAPGUIPolicy();
                    }
                    // The previous policy is kept as delegate only if a SecurityManager was
                    // already active. Otherwise the delegate stays null, and uncontrolled code
                    // sources are then granted everything by delegateImplies and getPermissions.
                    if ( sm != null )
                    {
                        mPolicyInstance.setPolicyDelegate(policyDelegate);
                    }
                    // An existing default handler keeps priority; this instance only fills the
                    // slot when it is empty.
                    if (Thread.getDefaultUncaughtExceptionHandler() == null) {

                        Thread.setDefaultUncaughtExceptionHandler(SAPGUIPolicy.mPolicyInstance);
                    }
                    // The policy is replaced before a SecurityManager is created below, so the
                    // first checks made under the new manager already consult this policy.
                    Policy.setPolicy(mPolicyInstance);
                    if(T.race("POLICY")) {
                        T.race("POLICY", "SAPGUIPolicy.installPolicy(): Current Policy: " +
                                         mPolicyInstance.getClass().getName());
                    }
                    if ( System.getSecurityManager() == null )
                    {
                        System.setSecurityManager( new SecurityManager() );
                    }
                }

                return null;
            }
        } );
    }


    /**
     * This method reloads the policy data from the policy files
     *
     */
    public final void refreshPolicy()
    {
        java.security.AccessController.doPrivileged(new java.security.PrivilegedAction<Object>()
        {
            @Override
            public Object run()
            {
                Policy p = Policy.getPolicy();

                if ( p != null )
                {
                    if(T.race("POLICY")) {
                        T.race("POLICY", "SAPGUIPolicy.refreshPolicy(): Reload policy data: " + p.getClass().getName());
                    }
                    // Refreshes whichever policy is currently installed, which need not be this
                    // instance.
                    p.refresh();
                }

                return null;
            }
        } );
    }


    /**
     * This method sets the delegate Policy object to a specified new value. The
     * old delegate policy object can be accessed via the getter method.
     *
     * @param _policy the new (delegate) policy
     */
    protected void setPolicyDelegate(Policy _policy)
    {
        mPolicyDelegate = _policy;
    }


    /**
     * Get the delegate Policy object.
     *
     * @return Policy
     */
    public Policy getPolicyDelegate()
    {
        return mPolicyDelegate;
    }


    /**
     * Add Session time permissions for specific controls. After adding the
     * policy information it will be considered immediately in the access
     * checks.
     *
     * If the key denotes a session and no principals are passed, the
     * principals are taken from the subject of that session.
     */
    public void addTemporaryPermissions(String key, java.security.Permissions perms,
                                        Collection<java.security.Principal> principals,
                                        java.security.CodeSource cs)
    {
        // check if we have a session instead - more convenient
        GuiSessionI session = getSessionForKey(key);

        String _key = key;
        if(session != null) {
            _key = session.getSessionKey();
            // Permissions for a session are stored under its transaction key for
            // "#TAAutomationID:" keys and under its session key otherwise. The caller's key is
            // used unchanged only when it names no session.
            if(key.startsWith("#TAAutomationID:")) {
                _key = session.getTransactionKey();
            } else if(key.startsWith("#AutomationID:") && principals == null) {
                // We can determine the subject from the object directly
                Subject s = session.getSubject("Temporary Permission", false, false);
                // Principals come from the session subject only for "#AutomationID:" keys passed
                // with null principals. A caller-supplied collection, even an empty one, is used
                // as given.
                principals = new ArrayList<java.security.Principal>();
                principals.addAll(s.getPrincipals());
            }
        }

        // A null permission set stores nothing.
        if ( perms != null )
        {
            List<SAPPolicyParser.PrincipalEntry> peList = null;
            // Null principals are passed on as a null list, not as an empty one.
            if ( principals != null )
            {
                peList = new ArrayList<SAPPolicyParser.PrincipalEntry>();
                for( java.security.Principal pr : principals )
                {
                    // Each principal is recorded by class name and name, the same pair used by the
                    // parser's principal entries.
                    SAPPolicyParser.PrincipalEntry pe = new SAPPolicyParser.PrincipalEntry(pr.getClass().getName(),pr.getName());
                    peList.add(pe);
                }
            }
            addTemporaryPermissionsImpl( getTemporaryPermissionsStorage(), _key, perms, peList, cs );
        }
    }


    /**
     * Get the GuiSession specified by key. The following keys are supported:
     *
     * #TAAutomationID:SystemSessionID
     * #AutomationID:SystemSessionID
     *
     * @param key
     * @return
     */
    private GuiSessionI getSessionForKey(String key)
    {
        GuiSessionI retVal = null;
        String sessionName = "";

        if(key.startsWith("#AutomationID:")) {
            // 14 and 16 are the lengths of the two prefixes. Any other key leaves the name empty,
            // so no session is found.
            sessionName = key.substring(14);
        } else if(key.startsWith("#TAAutomationID:")) {
            sessionName = key.substring(16);
        }

        // In case of / we have the sessionId part.
        String[] parts = sessionName.split("/");
        // The name must start with "/" and have at least three path segments, and only the first
        // three are kept. For example "/app/con[0]/ses[0]/wnd[0]" splits into "", "app", "con[0]",
        // "ses[0]", "wnd[0]" and becomes "/app/con[0]/ses[0]".
        if(parts.length >= 4) {
            sessionName = "/" + parts[1] + "/" + parts[2] + "/" + parts[3];
            retVal = (GuiSessionI) GuiApplication.staticFindById(sessionName);
        }
        return retVal;
    }


    /**
     * This method removes the temporarily added permissions stored for the
     * given key.
     *
     * @param key
     *            The key identifies the temporary permission setting
     */
    public void removeTemporaryPermissions(String key)
    {
        // A null key is ignored.
        if ( key != null ) {
            removeTemporaryPermissionsImpl( getTemporaryPermissionsStorage(), key );
        }
    }

    /**
     * Extract the TL-permissions that have been set globally (not only for this thread)
     * for the knonw trust levels.
     *
     * @param   principalClass  The principal class name
     * @param   principalName   The principal name
     */
    @Override
    protected SAPPolicyImpl.PolicyEntry extractTLPermissionsImpl(String principalClass, String principalName)
    {
        SAPPolicyImpl.PolicyEntry retVal = null;

        // This should be a PrincipalEntry from the set of grant-permissions
        // in order to be able to find a policy entry for it.
        SAPPolicyParser.PrincipalEntry pe = new SAPPolicyParser.PrincipalEntry( principalClass, principalName );
        SAPPolicyImpl.PolicyEntryList pi = this.getPolicyData();

        if ( pi != null )
        {
            List<SAPPolicyImpl.PolicyEntry> policyEntries = pi.getPolicyEntries();

            for( SAPPolicyImpl.PolicyEntry polEntry : policyEntries )
            {
                List<SAPPolicyParser.PrincipalEntry> principals = polEntry.getPrincipals();
                if ( principals != null )
                {
                    for( SAPPolicyParser.PrincipalEntry prEntry : principals )
                    {
                        // The first policy entry, in list order, with a matching principal
                        // anywhere in its principal list wins. Later entries for the same
                        // principal are ignored.
                        if ( prEntry.equals(pe) )
                        {
                            retVal = polEntry;
                            break;
                        }
                    }
                }
                if ( retVal != null )
                {
                    break;
                }
            }
        }
        return retVal;
    }


    /**
     * This method updates the policy file content.
     *
     * @param policyFile     the private policy file
     * @param userPolicy     the current permission information
     * @param trustLevels    the new TL description fields
     */
    public static void writePolicy( File policyFile,
                                    List<SAPPolicyParser.GrantEntry> userPolicy,
                                    List<SAPPolicyParser.GrantEntry> trustLevels )
    {
        // generate header lines
        DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss zzz", Locale.getDefault());
        String generationTime = dateFormat.format( ZonedDateTime.now() );

        // always write at first into a temporary file
        File tmpFile = new File( policyFile.getAbsolutePath() + ".$$$" );
        if ( tmpFile.exists() )
        {
            tmpFile.delete();
        }

        PrintWriter writer = null;
        try
        {
            writer = new PrintWriter( tmpFile );

            writer.println( "//============================================================" );
            writer.println( "//" );
            writer.println( "// file        :  SAPGUI.policy" );
            writer.println( "// last written: " + generationTime );
            writer.println( "//" );
            writer.println( "//============================================================" );
            writer.println( "" );

            writer.println( "// User defined policy grant clauses");
            writer.println( "" );
            for ( SAPPolicyParser.GrantEntry entry : userPolicy )
            {
                entry.write(writer);
             }

            writer.println( "" );
            writer.println( "//============================================================" );
            writer.println( "// Trust level definitions");
            writer.println( "" );
            for ( SAPPolicyParser.GrantEntry entry : trustLevels )
            {
                // Each trust level grant needs a first principal named "#" plus a key known to
                // TrustLevel, e.g. "#Level3" for "Level3". An empty principal list or an unknown
                // key ends in an exception.
                SAPPolicyParser.PrincipalEntry pe = entry.getPrincipals().get(0);
                TrustLevel tl = TrustLevel.valueOf( pe.getPrincipalName().substring(1) );
                writer.println( "// " + tl.getValue() + ", " + tl.getDescription() );
                entry.write(writer);
                writer.println( "" );
             }
        }
        catch ( FileNotFoundException e )
        {
            e.printStackTrace();
            return;
        }
        finally
        {
            if ( writer != null )
            {
                writer.close();
            }
        }

        // The target is deleted first because File.renameTo may fail on some platforms when the
        // destination exists.
        if ( policyFile.exists() )
        {
            policyFile.delete();
        }
        tmpFile.renameTo( policyFile );
    }


    /**
     * Get a set of URLs pointing to internal code sources.
     *
     * External code sources are all locations not belonging to the GUI installation
     * of the current gui instance.
     *
     *
     * @param includeExternalOptions include external GUI options
     *
     * @return Set of URLs pointing to internal code sources
     */
    @Override
    protected final Set<URL> getInternalCodeSourcesImpl(boolean includeExternalOptions)
    {
        Installation inst = InstallationInfo.getRunningInstallation();
        Set<URL> retVal = new HashSet<URL>();
        // Only class path entries that are also the guistart location or a listed jar are
        // returned. Installed option jars are included only on request.
        Set<URL> classPath = new HashSet<URL>(Arrays.asList( inst.getClasspath() ));
        Set<URL> jarList = new HashSet<URL>();

        // Add the guistart.jar manually
        CodeSource guistartCS = Version.class.getProtectionDomain().getCodeSource();
        jarList.add(guistartCS.getLocation());

        Set<File> fileSet = inst.getInternalJarFiles();

        if(includeExternalOptions) {
            fileSet.addAll(inst.getInstalledJarFiles());
        }

        for( File f : fileSet )
        {
            try
            {
                // A file that cannot be converted to a URL is skipped after its stack trace is
                // printed.
                jarList.add( f.toURI().toURL() );
            }
            catch ( MalformedURLException e )
            {
                e.printStackTrace();
            }
        }

        for ( URL u : classPath )
        {
            if ( jarList.contains(u) )
            {
                retVal.add(u);
            }
        }

        return retVal;
    }


    /**
     * Check the controlled property of a code source. A controlled codesource
     * is always granted the permissions as defined by the policy object. This
     * method makes additional tests on the code source in order to determine
     * if a code soure is controlled or not.
     *
     * @param cs the codesource to be checked agsinst
     * @return true, if the codesource is controlled by this policy object,
     *         false otherwise
     */
    private boolean isControlled(CodeSource cs)
    {
        boolean retVal = false;

        if ( cs != null )
        {
            Set<URL> internalCodesources = getInstalledCodeSources();
            URL location = cs.getLocation();
            // A code source without a location counts as controlled and is checked against this
            // policy. A null code source is never controlled and goes to the delegate.
            retVal = (location == null) ? true : internalCodesources.contains( location );
        }

        return retVal;
    }


    /**
     * Checks the permission against this policy for controlled code sources
     * and against the delegate policy otherwise. Denied checks are recorded
     * as audit log entry of the current thread. See java.security.Policy.
     *
     * @param pd ProtectionDomain
     * @param perm Permission
     * @return boolean
     */
    @Override
    public final boolean implies(final ProtectionDomain pd, final Permission perm)
    {
        // When bailOut accepts the domain, the permission is granted at once, with no check and no
        // audit entry.
        if ( bailOut(pd) )
        {
            return true;
        }

        // The lookups made during the check run privileged, so they are not themselves checked
        // against the domains on the caller's stack.
        return java.security.AccessController.doPrivileged(new java.security.PrivilegedAction<Boolean>()
        {
            @Override
            public Boolean run()
            {
                boolean retVal = false;

                CodeSource cs = pd.getCodeSource();
                boolean controlled = isControlled(cs);
                if ( controlled )
                {
                    retVal = policyImplies(pd, perm);
                }
                else
                {
                    retVal = delegateImplies(pd, perm);
                }

                // Denied AllPermission queries are not logged. The entry is stored per thread and
                // overwrites the previous one, so only the latest denial of each thread is
                // available.
                if ( !(perm instanceof AllPermission) && !retVal )
                {
                    AccessControlContext acc = AccessController.getContext();
                    AuditLogEntry logEntry = new AuditLogEntry(pd,perm,acc,controlled);
                    mLastAuditLogEntry.set( logEntry );

                    if(T.race("POLICYEXCEPTION") ) {
                        T.raceError(logEntry.formatEntry(), new Exception("Stack Trace"));
                    }
                }

                return retVal;
            }
        }, null);
    }


    /**
     * This method is used to get the collection of permissions granted to
     * a specified <code>ProtectionDomain</code>.
     * As with <code>implies</code> this method has a special behavior in case
     * a codesource is on the controlled list.
     *
     * @param pd - the <code>ProtectionDomain</code> of the requested permissions.
     * @return A <code>PermissionColection</code> containing the programatic
     *      permissions and the policy granted extended permissions.
     */
    @Override
    public PermissionCollection getPermissions(ProtectionDomain pd)
    {
        // This fallback collection is returned only for uncontrolled code sources when no delegate
        // exists.
        Permissions all = new Permissions();
        all.add(mAllPermissions);

        boolean controlled = isControlled(pd.getCodeSource());
        if(controlled)
            return super.getPermissions(pd);

        Policy p = getPolicyDelegate();

        if(p != null){
            return p.getPermissions(pd);
        }
        return all;
    }


    /**
     * This method is used to get the collection of permissions granted to
     * a specified <code>CodeSource</code>.
     * As with <code>implies</code> this method has a special behavior in case
     * a codesource is on the controlled list.
     *
     * @param codesource - the <code>CodeSource</code> identifying the SAP Sources
     *          of the requested permissions.
     * @return A <code>PermissionColection</code> containing the programatic
     *      permissions and the policy granted extended permissions.
     */
    @Override
    public PermissionCollection getPermissions(CodeSource codesource)
    {
        boolean controlled = isControlled(codesource);
        if(controlled)
            return super.getPermissions(codesource);

        Policy p = getPolicyDelegate();
        if(p != null)
            return p.getPermissions(codesource);

        Permissions retVal = new Permissions();
        retVal.add(mAllPermissions);

        return retVal;
    }


    private boolean policyImplies(ProtectionDomain pd, Permission perm)
    {
        boolean retVal = super.implies(pd, perm);
        return retVal;
    }


    private boolean delegateImplies(ProtectionDomain pd, Permission perm)
    {
        // With no delegate, every permission is granted to uncontrolled code.
        boolean retVal = true;
        Policy p = getPolicyDelegate();
        if ( p != null )
        {
            retVal = p.implies(pd, perm);
        }
        return retVal;
    }


    /**
     * This method dumps the current information of temporarily added permissions
     * into a newly generated String structure.
     *
     * @return the formatted dump information
     */
    @Override
    public String dumpTemporaryPermissions()
    {
        return dumpTempData();
    }


    /**
     * Determine the last logged audit exception
     *
     * @return  The last logged audit exception
     */
    public static AuditLogI getLastAuditLogEntry()
    {
        AuditLogI retVal = null;

        // Before installPolicy has run there is no instance, and null is returned.
        if ( mPolicyInstance != null )
        {
            retVal = mPolicyInstance.mLastAuditLogEntry.get();
        }

        return retVal;
    }


    public static SAPPolicyImpl.PolicyEntry extractTrustLevelPermissions(String principalClass, String principalName)
    {
        SAPPolicyImpl.PolicyEntry retVal = null;

        // Null until installPolicy has run.
        if ( mPolicyInstance != null )
        {
            retVal = mPolicyInstance.extractTLPermissionsImpl(
                                        principalClass, principalName );
        }

        return retVal;
    }


    /**
     * The UncaughtException handler for the SAP GUI:
     *
     * @param _threadRef                The thread with the uncaught exception
     * @param _exception                The exception that was thrown
     */
    @Override
    public void uncaughtException(Thread _threadRef, Throwable _exception)
    {
        // Access control failures are additionally reported through Notify before the stack trace
        // is printed.
        if (_exception instanceof AccessControlException)
        {
            String errorMessage = "There has been an uncaught AccessControlException: \n" + _exception.getMessage();
            Notify.accessViolation(errorMessage, _exception);
        }
        // ThreadDeath ends a thread deliberately, so, as with the JDK default handler, it is not
        // printed.
        if(!(_exception instanceof ThreadDeath)) {
            System.err.print("Exception in thread \"" +
                             _threadRef.getName() + "\" ");
                    _exception.printStackTrace(System.err);
        }
    }
}
