package com.sap.platin.base.security;

import com.sap.plaf.common.SAPGUIPolicyI;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.security.SAPPolicyParser.GrantEntry;
import com.sap.platin.base.security.SAPPolicyParser.PrincipalEntry;
import com.sap.platin.base.security.audit.AuditLogEntry;
import com.sap.platin.base.security.audit.AuditLogI;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.micro.Installation;
import com.sap.platin.micro.InstallationInfo;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URI;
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
import java.security.Principal;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The one and only allowed security policy implementation for the SAP GUI Platfom.
 *
 */
public class SAPGUIPolicy extends SAPPolicyFile implements Thread.UncaughtExceptionHandler, SAPGUIPolicyI {
    /**
     * Single instance, created once by installPolicy; null until then, so the static accessors
     * below check for null first.
     */
    private static SAPGUIPolicy mPolicyInstance = null;
    /**
     * The last denial is kept per thread, so a check failing on one thread is not overwritten by
     * checks on other threads before it is read.
     */
    private ThreadLocal<AuditLogEntry> mLastAuditLogEntry = new ThreadLocal<AuditLogEntry>();

    private SAPGUIPolicy() {
        super();
    }

    private SAPGUIPolicy(URL _url) {
        super(_url);
    }

    /**
     * Return the one and only allowed instance of the policy.
     *
     * @return the SAP GUI SandBox - for the moment for internal access only
     */
    public static SAPGUIPolicyI getInstance() {
        return mPolicyInstance;
    }

    /**
     * Install the policy and set the resp. Java Security flags.
     */
    public static void installPolicy() {
        // Runs privileged so that reading the policy, replacing the JVM policy and installing a
        // security manager are not checked against the caller's domains.
        AccessController.doPrivileged(new PrivilegedAction<Object>() {
            public Object run() {
                // create default policy configuration from template
                GuiConfiguration.createFromTemplate("SAPGUI.policy");
                SAPPolicyFile.initPolicy();

                // The policy active before this one; it may become the delegate for code outside
                // the installation's code sources.
                Policy policyDelegate = Policy.getPolicy();

                // Once this policy is active, a repeated call only re-runs template creation and
                // initPolicy.
                if (!(policyDelegate instanceof SAPGUIPolicy)) {
                    SecurityManager sm = System.getSecurityManager();

                    // The delegate is only set here when a security manager already exists;
                    // without one, delegateImplies grants everything and getPermissions returns
                    // AllPermission for code outside the installation.
                    if (sm != null) {
                        setPolicyDelegate(policyDelegate);
                    }

                    if (T.race("POLICY")) {
                        T.race("POLICY", "SAPGUIPolicy.installPolicy(): Previous active policy: "
                            + policyDelegate.getClass().getName());
                    }

                    if (mPolicyInstance == null) {
                        mPolicyInstance = new SAPGUIPolicy();
                    }

                    // An uncaught exception handler that is already installed is left in place.
                    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                        Thread.setDefaultUncaughtExceptionHandler(mPolicyInstance); 
                    }
                   
                    // The policy is in place before the security manager below is created, so its
                    // first checks already use this policy.
                    Policy.setPolicy(mPolicyInstance);

                    if (T.race("POLICY")) {
                        T.race("POLICY", "SAPGUIPolicy.installPolicy(): Current Policy: "
                            + mPolicyInstance.getClass().getName());
                    }

                    // A standard SecurityManager is added only if none exists; from then on
                    // permission checks reach implies().
                    if (System.getSecurityManager() == null) {
                        System.setSecurityManager(new SecurityManager());
                    }
                }

                return null;
            }
        });
    }

    /**
     * Refresh the policy - reread and re-evaluate the policy.
     */
    public void refreshPolicy() {
        // Refreshes whatever policy is currently installed, which need not be this instance.
        AccessController.doPrivileged(new PrivilegedAction<Object>() {
            public Object run() {
                Policy p = Policy.getPolicy();

                if (p != null) {
                    if (T.race("POLICY")) {
                        T.race("POLICY", "SAPGUIPolicy.refreshPolicy(): Reload policy data: " + p.getClass().getName());
                    }

                    p.refresh();
                }

                return null;
            }
        });
    }

    /**
     * (Purpose of SAPPolicyFile) Add a set of permissions not in the policy file
     *
     */
    public void addTemporaryPermissions(String key, Permissions perms, Collection<Principal> principals, CodeSource cs) {
        // Storage key; an automation id key is replaced by the session key it points to.
        String permissionKey = resolveKey(key);

        // A null permission set is ignored and nothing is stored.
        if (perms != null) {
            List<SAPPolicyParser.PrincipalEntry> peList = null;

            // Null principals leave peList null and it is passed on as null; an empty collection
            // gives an empty list.
            if (principals != null) {
                peList = new ArrayList<SAPPolicyParser.PrincipalEntry>();

                for (Principal pr : principals) {
                    // Principals are stored as class name plus name, the same form as principal
                    // entries read from the policy file.
                    SAPPolicyParser.PrincipalEntry pe = new SAPPolicyParser.PrincipalEntry(pr.getClass().getName(),
                        pr.getName());
                    peList.add(pe);
                }
            }

            addTemporaryPermissionsImpl(getTemporaryPermissionsStorage(), permissionKey, perms, peList, cs);
        }
    }

    /**
     * Resolve the given automation id or return the key as is.
     *
     * @param key - either a {@link GuiSessionI} key or an automation id key starting with #AutomationID:
     *
     * @return the permanent session key
     */
    private String resolveKey(String key) {
        String retVal = key;

        // Example: "#AutomationID:/a/b/c/d" splits into "", "a", "b", "c", "d"; the leading slash
        // makes parts[0] empty, and parts 1 to 3 rebuild "/a/b/c".
        if (key.startsWith("#AutomationID:")) {
            String sessionName = key.substring("#AutomationID:".length());
            String[] parts = sessionName.split("/");

            // With fewer than four parts the key is returned unchanged, prefix included.
            if (parts.length >= 4) {
                sessionName = "/" + parts[1] + "/" + parts[2] + "/" + parts[3];
                GuiSessionI ses = (GuiSessionI) GuiApplication.staticFindById(sessionName);
                retVal = ses.getSessionKey();
            }
        }

        return retVal;
    }

    /**
     * (Purpose of SAPPolicyFile) Remove a set of permissions indexed by the given key.
     *
     * Note: This permissions are not in the policy file.
     *
     */

    public void removeTemporaryPermissions(String key) {
        // A null key is ignored.
        if (key != null) {
            removeTemporaryPermissionsimpl(getTemporaryPermissionsStorage(), key);
        }
    }

    
    /**
     * Extracts the policy entry granted to the given principal (for example a trust level).
     * Only the first matching entry is returned.
     * @param principalClass - the class if the Principal (example trust level)
     * @param principalName - the actual name of the principal
     * @return <code>null</code> or if found the one Polciy Entry for the given trust level.
     */
    protected PolicyEntry extractTrustLevelPermissionsImpl(String principalClass, String principalName) {
    	// Principal entries are compared with equals, class and name together; the first policy
    	// entry in file order that matches wins.
    	PolicyEntry retVal = null;
        SAPPolicyParser.PrincipalEntry pe = new SAPPolicyParser.PrincipalEntry(principalClass, principalName);
        SAPPolicyFile.PolicyInfo pi = getPolicyInfo();
        if (pi != null) {
        	List<PolicyEntry> policyEntries = pi.policyEntries;
        	for (PolicyEntry polEntry : policyEntries) {
        		List<SAPPolicyParser.PrincipalEntry> principals = polEntry.getPrincipals();
        		for (Iterator<SAPPolicyParser.PrincipalEntry> it = principals.iterator(); it.hasNext();) {
        			SAPPolicyParser.PrincipalEntry prEntry = it.next();
        			if (prEntry.equals(pe)) {
        				retVal = polEntry;
        				return retVal;
        			}
        		}
            }
        }
        return retVal;
    }

    /**
     * Collects the policy entries granted to trust level principals.
     * @return a multi valued map of PolicyEntry of trusted levels. (since we have more than one principal 
     * type referring to trust levels /wdp and /gp
     */
    protected HashMap<String, List<PolicyEntry>> extractTrustLevels() {
    	HashMap<String, List<PolicyEntry>> retVal = new HashMap<String, List<PolicyEntry>>();
    	// Only these two principal classes count, and only names starting with "#" mark a trust
    	// level.
    	String[] prClasses = new String[] { GuiSessionPrincipal.class.getName(),  WdpSessionPrincipal.class.getName()}; 
        SAPPolicyFile.PolicyInfo pi = getPolicyInfo();
        if (pi != null) {
        	List<PolicyEntry> policyEntries = pi.policyEntries;
        	NEXT_ENTRY:
        	for (PolicyEntry polEntry : policyEntries) {
        		List<SAPPolicyParser.PrincipalEntry> principals = polEntry.getPrincipals();
        		for (String clsName : prClasses) {
        			for (Iterator<SAPPolicyParser.PrincipalEntry> it = principals.iterator(); it.hasNext();) {
        				SAPPolicyParser.PrincipalEntry prEntry = it.next();
        				if (prEntry.getPrincipalName().startsWith("#") && prEntry.getPrincipalClass().equals(clsName)) {
        					List<PolicyEntry> peList = retVal.get(clsName);
        					if (peList == null) {
        						peList = new ArrayList<PolicyEntry>();
        						retVal.put(clsName, peList);
        					}
        					peList.add(polEntry);
        					// Each policy entry is filed under at most one class: the first in
        					// prClasses order that matches, even if it also names the other class.
        					continue NEXT_ENTRY;  // go to next policy entry
        				}
        			}
        		}
            }
        }
        List<PolicyEntry> l = retVal.get(prClasses[0]);
        if (l != null) {
        	for (PolicyEntry pe : l) {
        		System.err.println(pe.dumpData());
        	}
        }
        return retVal;
    }
    
    
    /**
     * The method reads the trust level default definitions from resource TrustLevelDefaultPermissions.info.
     * It also reads the local definitions of the users. (global policy and private policy). It checks 
     * which TrustLevel definitions are NOT redefined. These are then merged into the PolicyInfo (pi).
     * 
     * @param pi to be modified with trust level from the reference definitions
     */
    protected void mergeTrustLevelDefaults(PolicyInfo pi) {
        // Defaults come from a classpath resource; the global and private definitions come from
        // files.
        URL internalPolicyURL = getPolicyResource("TrustLevelDefaultPermissions.info");
        File globalPolicyFile = PathInfo.getCurrent().locatePath(20034);
        File privatePolicyFile = PathInfo.getCurrent().locatePath(20033);
        // read the trust defaults as they are installed. 
        List<GrantEntry> trustLevelDefaults = SAPPolicyFile.readGrantEntries(internalPolicyURL);
        // now read user definitions - system and user (private) definitions.
        List<GrantEntry> globalPolicy = SAPPolicyFile.readGrantEntries(globalPolicyFile);
        List<GrantEntry> userPolicy = SAPPolicyFile.readGrantEntries(privatePolicyFile);
        // drop default entries that do not belong to any known trust level
        List<GrantEntry> unusedLevels = new ArrayList<GrantEntry>();
        for (GrantEntry entry : trustLevelDefaults) {
        	boolean found = false;
        	for (TrustLevel tl : TrustLevel.getTrustLevels()) {
        		String[] tlClassNames = new String[] {GuiSessionPrincipal.class.getName(),  WdpSessionPrincipal.class.getName()}; 
        		for (String tlClassName : tlClassNames) {
            		// Trust level principal names are the level key prefixed with "#", e.g. key
            		// "high" gives "#high".
            		PrincipalEntry pre = new PrincipalEntry(tlClassName, "#"+tl.getKey());
            		if (entry.contains(pre)) {
            			found = true;
            			break;
            		}
        		}
        		if (found) {
        			break;
        		}
        	}
        	// A default entry is kept only if it names a configured trust level under either
        	// principal class.
        	if (!found) {
        		unusedLevels.add(entry);
        	}
        }
        for (GrantEntry entry : unusedLevels) {
        	trustLevelDefaults.remove(entry);
        }
        // The same list is reused to collect the defaults that users redefine.
        unusedLevels.clear();
        // now we have to remove all trust level definitions which are defined for whatever purpose
        // either in the global policy or in the private definition file
        for (GrantEntry userEntry : globalPolicy) {
        	for (GrantEntry defaultLevelEntry : trustLevelDefaults) {
        		// Only the first principal of each default is compared, and a user entry naming it
        		// at any position overrides the whole default; because of the break, each user
        		// entry drops at most one default.
        		if (userEntry.contains(defaultLevelEntry.principals.getFirst())) {
        			unusedLevels.add(defaultLevelEntry);
        			break;
        		}
        	}
        }
        // A level redefined in both files is collected twice; the second remove finds nothing and
        // changes nothing.
        for (GrantEntry userEntry : userPolicy) {
        	for (GrantEntry defaultLevelEntry : trustLevelDefaults) {
        		if (userEntry.contains(defaultLevelEntry.principals.getFirst())) {
        			unusedLevels.add(defaultLevelEntry);
        			break;
        		}
        	}
        }
        // now we have removed the used trust level definition
        for (GrantEntry entry : unusedLevels) {
        	trustLevelDefaults.remove(entry);
        }
        // now insert all unused trust level definitions into policy info
        for (GrantEntry ge : trustLevelDefaults) {
        	// Only defaults that neither file redefines reach pi, so user definitions always win.
        	addGrantEntry(ge, null, pi);
        }
    }

    /**
     * Returns, in file order, the private policy entries that grant to a GuiSessionPrincipal trust
     * level; each entry appears at most once and WdpSessionPrincipal entries are not matched.
     */
    public List<GrantEntry> readTrustLevels() {
    	File privatePolicy = PathInfo.getCurrent().locatePath(20033);
    	List<GrantEntry> userPolicy = SAPPolicyFile.readGrantEntries(privatePolicy);
    	List<GrantEntry> trustLevelUser = new ArrayList<GrantEntry>();
    	List<PrincipalEntry> trustLevelPEs = new ArrayList<PrincipalEntry>();
    	for (TrustLevel tl : TrustLevel.getTrustLevels()) {
    		PrincipalEntry pre = new PrincipalEntry("com.sap.platin.base.security.GuiSessionPrincipal", "#"+tl.getKey());
    		trustLevelPEs.add(pre);
    	}
    	for (GrantEntry userEntry : userPolicy) {
        	for (PrincipalEntry pre: trustLevelPEs) {
        		if (userEntry.contains(pre)) {
        			trustLevelUser.add(userEntry);
        			break;
        		}
        	}
        }
    	return trustLevelUser;
    }
    
    /**
     * Writes the user clauses first, then each trust level entry preceded by a comment line with
     * its value and description.
     */
    public static void writePolicy(File policyFile, List<SAPPolicyParser.GrantEntry> userPolicy, List<SAPPolicyParser.GrantEntry> trustLevels) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss zzz", Locale.getDefault());
        final String generationTime = simpleDateFormat.format(new Date());
    	// The temporary file sits next to the target, so the final rename stays on the same file
    	// system.
    	File tmpFile = new File(policyFile.getAbsolutePath() + ".$$$");
    	// A temporary file left behind by an earlier run is discarded.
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
    			// The first principal name is "#" plus the level key; substring(1) drops the "#",
    			// e.g. "#high" gives "high".
    			PrincipalEntry pe = entry.principals.getFirst();
    			TrustLevel tl = TrustLevel.valueOf(pe.principalName.substring(1));
    			writer.println("// " + tl.getValue() + ", " + tl.getDescription());
    			entry.write(writer);
    			writer.println("");
    		}
    	} catch (FileNotFoundException e) {
    		e.printStackTrace();
    		return;
    	} finally {
    		if (writer != null) {
    			writer.close();
    		}
    	}
    	// File.renameTo may fail while the target exists, so the old file is deleted first.
    	if (policyFile.exists()) {
    		policyFile.delete();
    	}
		tmpFile.renameTo(policyFile);

    }
    
    /**
     * Appends the policy sources to the java.security "policy.url.N" properties in this order:
     * internal resource, systemPolicy, privatePolicy.
     */
    @Override
    protected final void setupInstance() {
        // get the internal policy as resource
        URL internalPolicy = getPolicyResource("Policy.info");
        File systemPolicy = PathInfo.getCurrent().locatePath(20034);
        File privatePolicy = PathInfo.getCurrent().locatePath(20033);

        // Example: with policy.url.1 and policy.url.2 already set, the loop ends at 3; the
        // internal resource takes 3, systemPolicy 4 and privatePolicy 5.
        int n = 1;

        // find the first unused policy.url slot
        for (; Security.getProperty("policy.url." + n) != null; n++) {
        }

        // Without the internal resource, systemPolicy takes its number, so the numbering has no
        // gap.
        if (internalPolicy != null) {
            Security.setProperty("policy.url." + n, internalPolicy.toString());
            n++;
        }

        Security.setProperty("policy.url." + n, systemPolicy.toURI().toString());
        n++;
        Security.setProperty("policy.url." + n, privatePolicy.toURI().toString());
    }

    /**
     * Result: classpath URLs also found in jarList, plus, in a development setup, classpath
     * entries whose file name matches an internal jar name.
     */
    @Override
    protected final Set<URL> getInternalCodeSourcesImpl() {
        Installation inst = InstallationInfo.getRunningInstallation();
        Set<URL> retVal = new HashSet<URL>();
        Set<URL> classPath = new HashSet<URL>(Arrays.asList(inst.getClasspath()));
        Set<URL> jarList = new HashSet<URL>();
        Set<String> developmentCode = new HashSet<String>();
        Iterator<CodeSource> iter = getPriviledgedCodeSources();

        while (iter.hasNext()) {
            CodeSource cs = iter.next();
            URL u = cs.getLocation();
            // Code sources without a location are skipped.
            if (u != null) {
                // omit all urls - where the protocol is "file" and the externalFormat ends
                // with the separator. These are directories - i.e. keys containing
                // all classes! These are not what we are looking for.
                if ("file".equalsIgnoreCase(u.getProtocol())) {
                    if (!u.toExternalForm().endsWith("/")) {
                        jarList.add(u);
                    }
                }
            }
        }

        // add the internal jar files of the installation

        for (File f : inst.getInternalJarFiles()) {
            try {
                jarList.add(f.toURI().toURL());
                // tag classes coming from development instances with and S.jar
                // these - in fact - are internal classes but do not live in an 
                // installed system but in a build system
                // we will tag all these code sources
                if (!inst.isInstalled()) {
                    // Example: internal jar "fooS.jar" is recorded as "foo.jar", so a classpath
                    // entry named foo.jar matches below; names without "S.jar" stay unchanged.
                    developmentCode.add(f.getName().replace("S.jar", ".jar"));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // this is the intersection of available code sources:
        // all that are known from file system entries and
        // that are in the classpath
        for (URL u : classPath) {
            if (jarList.contains(u)) {
                retVal.add(u);
            }
            if (!inst.isInstalled()) {
                // Only the file name is compared, not the directory.
                File f = new File(URI.create(String.valueOf(u)));
                if (developmentCode.contains(f.getName())) {
                    retVal.add(u);
                }
            }
        }

        return retVal;
    }

    /**
     * {@inheritDoc}
     */
    public boolean askForPermission(Permission perm) {
        boolean retVal = false;

        return retVal;

    }

    /**
     * Check if the given protection domain is a known (to be allowed) code source.
     *
     * @param codeSource - the code source to be checked
     *
     * @return <code>true</code> if we have that code source, <code>false</code> otherwise
     */
    private boolean isInstalledCodeSource(CodeSource codeSource) {
        Set<URL> internalCodesources = getInternalCodeSources();

        return internalCodesources.contains(codeSource.getLocation());
    }

    /**
     * <p>
     * Check whether the code source with the associated signers and associated principals has been granted permission to
     * access protected resources (e.g. the full qualified code source is gained from the given
     * <code>ProtectionDomain</code> itself).
     * </p>
     */
    @Override
    public boolean implies(final ProtectionDomain pd, final Permission perm) {
        // for special cases (for example check permission values during writing the policy file
        // then we do not want to do any tests resp. open the policy itself
        // pd.getCodeSource().getLocation() will return null in a lot of special cases: e.g. Secoritymanager ...
        if (bailOut(pd)) {
            // When bailOut says so, the permission is granted without consulting any policy and
            // without logging.
            return true;
        }

        // Runs privileged so the lookups made here are not checked against the caller's domains,
        // which would call back into implies.
        return ((Boolean) AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
            public Boolean run() {
                boolean retVal = false;
                // Installation code is judged by this policy's files; all other code by the
                // previous policy.
                boolean controlled = isInstalledCodeSource(pd.getCodeSource());
                if (controlled) {
                    // First of all - we have to test if the policy thinks that is is
                    // implied.
                    retVal = policyImplies(pd, perm);
                } else {
                    retVal = delegateImplies(pd, perm);
                }
                // Denials of AllPermission are not recorded; any other denial replaces this
                // thread's last audit entry, which getLastAuditLogEntry returns.
                if (!(perm instanceof AllPermission) && !retVal) {
                    // run the logging only when a permission is not granted. This will
                    // lead most probably to an AccessControlException... (if the policy says
                    // no)
                    AccessControlContext acc = AccessController.getContext();
                    AuditLogEntry logEntry = new AuditLogEntry(pd, perm, acc, controlled);
                    mLastAuditLogEntry.set(logEntry);
                    if (T.race("POLICYEXCEPTION")) {
                        T.raceError(logEntry.formatEntry());
                    }
                }
                return (Boolean) retVal;
            }
        }, null)).booleanValue();
    }

    /**
     * {@inheritDoc}
     */
    public PermissionCollection getPermissions(CodeSource codesource) {
        // Same split as implies: installation code gets this policy's permissions, other code the
        // delegate's, or AllPermission when there is no delegate.
        boolean controlled = isInstalledCodeSource(codesource);
        if (controlled) {
            return super.getPermissions(codesource);
        }
        Policy p = getPolicyDelegate();
        if (p != null) {
            return p.getPermissions(codesource);
        }
        Permissions retVal = new Permissions();
        retVal.add(ALL_PERMISSION);
        return retVal;
    }

    /**
     * Implies mechanism based on our local file.
     *
     * @param pd the protection domain to check
     * @param perm the permission to be checked
     *
     * @return <code>true</code> if the policy dictate it, <code>false</code> if not
     */
    private boolean policyImplies(final ProtectionDomain pd, final Permission perm) {
        boolean retVal = super.implies(pd, perm);

        return retVal;
    }

    /**
     * implies function from the registered policy
     *
     * @param pd the protection domain to check
     * @param perm the permission to be checked
     *
     * @return the result of calling <code>implies</code> on the registered policy - or <code>true</code> if no policy is
     *         registered
     */
    private boolean delegateImplies(final ProtectionDomain pd, final Permission perm) {
        // With no delegate, code outside the installation is allowed everything.
        boolean retVal = true;

        Policy p = getPolicyDelegate();

        if (p != null) {
            retVal = p.implies(pd, perm);
        }

        return retVal;
    }
    /**
     * For diagnostic purposes: Dump the information currently in the temporary permissions storage.
     *
     * @return the information stored in th temporary permissions storage in a readable form.
     */
    public String dumpTemporaryPermissions() {
        return dumpTempData();
    }

    /**
     * Return the last logged audit log entry.
     *
     * @return last logged audit log entry or <code>null</code> if there isn't one.
     */
    public static AuditLogI getLastAuditLogEntry() {
        AuditLogI retVal = null;

        // Null before installPolicy, and also when this thread has recorded no denial.
        if (mPolicyInstance != null) {
            retVal = mPolicyInstance.mLastAuditLogEntry.get();
        }

        return retVal;
    }

    public static PolicyEntry extractTrustLevelPermissions(String principalClass, String principalName) {
        PolicyEntry retVal = null;
       	if (mPolicyInstance != null) {
    		retVal = mPolicyInstance.extractTrustLevelPermissionsImpl(principalClass, principalName);
    	} 
        return retVal;
    }

    public static URL getPolicyResource(String name) {
        String resourceName = name;

        // Bare names are looked up in this package, e.g. "Policy.info" becomes
        // "com/sap/platin/base/security/Policy.info"; names containing "/" are used as full
        // resource paths.
        if (resourceName.indexOf("/") < 0) {
            resourceName = "com/sap/platin/base/security/" + resourceName;
        }

        ClassLoader cl = SAPGUIPolicy.class.getClassLoader();

        // A null class loader means the bootstrap loader, so the system class loader is used.
        if (cl == null) {
            cl = ClassLoader.getSystemClassLoader();
        }

        return cl.getResource(resourceName);
    }

    /**
     * Installed as the default handler by installPolicy. Access denials are also reported through
     * Notify; ThreadDeath is not printed.
     */
    public void uncaughtException(Thread t, Throwable e) {
        if (e instanceof AccessControlException) {
            String errorMessage = "There has been an uncaught AccessControlException: \n" + e.getMessage();
            Notify.accessViolation(errorMessage, e);
        }
        
        if (!(e instanceof ThreadDeath)) {
            System.err.print("Exception in thread \"" + t.getName() + "\" ");
            e.printStackTrace(System.err);
        }   
    }

  }
