/*
 * Installs itself as the JVM-wide security policy: code loaded from the program's installation
 * jars is checked through the inherited policy-file logic, and all other code goes to the policy
 * that was active before. installPolicy must run first; it prepares the policy file, initializes,
 * keeps the previous policy as delegate when a security manager already exists, installs the
 * singleton and then a security manager if none is set. Each denied check is kept per thread as an
 * audit entry, readable through getLastAuditLogEntry. The class also stores temporary permissions
 * under session or transaction keys derived from automation ids, merges built-in trust-level
 * defaults into the parsed policy, and rewrites policy files through a temporary file.
 */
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
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.security.auth.Subject;

public class SAPGUIPolicy extends SAPPolicyFile implements Thread.UncaughtExceptionHandler, SAPGUIPolicyI {

	// Singleton!
	private static SAPGUIPolicy mPolicyInstance = null;
	
	/**
	 * Holds the most recent denied check of each thread, set in implies; a thread sees only its
	 * own entry, and it stays until that thread's next denial.
	 */
	private ThreadLocal<AuditLogEntry> mLastAuditLogEntry;
	
	private SAPGUIPolicy() {
		mLastAuditLogEntry = new ThreadLocal<AuditLogEntry>();
	}
	
	private SAPGUIPolicy(URL _url) {
		super(_url);
		mLastAuditLogEntry = new ThreadLocal<AuditLogEntry>();
	}
	
	/**
	 * Returns null until installPolicy has created the instance.
	 */
	public static SAPGUIPolicyI getInstance() {
		return mPolicyInstance;
	}
	
	public static void installPolicy() {
		// Runs privileged so that creating the policy file, swapping the policy and installing a
		// security manager use this class's permissions rather than those of the caller.
		AccessController.doPrivileged(new PrivilegedAction<Object>() {

			public Object run() {
				GuiConfiguration.createFromTemplate("SAPGUI.policy");
				initPolicy();

				Policy policyDelegate = null; 

				policyDelegate = Policy.getPolicy();
				// If this class is already the active policy, nothing is done, so a second call
				// never installs the policy as its own delegate.
				if(!(policyDelegate instanceof SAPGUIPolicy)) {
					SecurityManager sm = System.getSecurityManager();
					if(sm != null) {
						// The old policy becomes the delegate only when a security manager is
						// already running; delegateImplies grants any check when getPolicyDelegate
						// returns null.
						SAPPolicyFile.setPolicyDelegate(policyDelegate);
					}
				
					if (T.race("POLICY")) {
						T.race("POLICY", "SAPGUIPolicy.installPolicy(): Previous active policy: " + policyDelegate.getClass().getName());
					}
				
					if(mPolicyInstance == null) {
						mPolicyInstance = new SAPGUIPolicy();
					}
				
					// An uncaught-exception handler set earlier is kept; this instance only fills
					// the empty slot.
					if(Thread.getDefaultUncaughtExceptionHandler() == null) {
						Thread.setDefaultUncaughtExceptionHandler(mPolicyInstance);
					}				
					
				
					// The policy is set before the security manager, so the manager's first checks
					// already go through this instance.
					Policy.setPolicy(mPolicyInstance);
				
					if (T.race("POLICY")) {
						T.race("POLICY", "SAPGUIPolicy.installPolicy(): Current Policy: " + mPolicyInstance.getClass().getName());
					}
				
					if(System.getSecurityManager() == null) {
						System.setSecurityManager(new SecurityManager());
					}
				}
				return null;
			}
		});				
	};		
	
	/**
	 * Refreshes whatever policy is installed at call time, which need not be this instance.
	 */
	public final void refreshPolicy() {
		AccessController.doPrivileged(new PrivilegedAction<Object>() {

			public Object run() {
				Policy p = Policy.getPolicy();
				if(p != null) {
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
	 * Maps the key before storing: for a key whose session is found, "#TAAutomationID:" keys use
	 * the session's transaction key and other keys use its session key; unmatched keys are used as
	 * given. Null perms stores nothing; null principals, unless filled from the session below,
	 * store no principal list.
	 */
	public void addTemporaryPermissions(String key, Permissions perms, Collection<Principal> principals, CodeSource cs) {

		// permissions are stored under the key of the session the automation id refers to
		GuiSessionI session = getSessionForKey(key);
		String permissionKey = key;
		if (session != null) {
			permissionKey  = session.getSessionKey();
			if (key.startsWith("#TAAutomationID:")) {
				// transaction ids use the transaction key of the session
				
				permissionKey = session.getTransactionKey();				
								
			} else if (key.startsWith("#AutomationID:") && principals == null) {
				
				// For plain automation ids without explicit principals, the session subject's
				// principals are copied so the permissions are bound to that session.
				Subject s = session.getSubject("Temporary Permission", false, false);
				
				principals = new ArrayList<Principal>();
				principals.addAll(s.getPrincipals());
				
			}			
		}
		
		if(perms != null) {
			
			List<PrincipalEntry> peList = null;
			
			if(principals != null) {
				
				peList = new ArrayList<PrincipalEntry>();
				
				for(Principal pr : principals) {
					// Principals are kept only as class name plus name, the form used by policy
					// principal entries.
					PrincipalEntry pe = new PrincipalEntry(pr.getClass().getName(), pr.getName());
					peList.add(pe);
				}
				
			}
				
			addTemporaryPermissionsImpl(getTemporaryPermissionsStorage(), permissionKey, perms, peList, cs);				
				
		}
	}
	
	
	/**
	 * Example: "#AutomationID:/app/con[0]/ses[0]/wnd[0]" leaves "/app/con[0]/ses[0]/wnd[0]", which
	 * splits into "", "app", "con[0]", "ses[0]", "wnd[0]"; the leading empty part makes
	 * parts[1..3] the first three path steps, giving "/app/con[0]/ses[0]". A key without either
	 * prefix leaves "", splits into one part and returns null.
	 */
	private GuiSessionI getSessionForKey(String key) {
		GuiSessionI retVal = null;
		
		String sessionName = "";
		
		if (key.startsWith("#AutomationID:")) {
			
			sessionName = key.substring("#AutomationID:".length());
			
		} else if (key.startsWith("#TAAutomationID:")) {
			
			sessionName = key.substring("#TAAutomationID:".length());
			
		}
		
		String[] parts = sessionName.split("/");
		
		if (parts.length >= 4) {
			sessionName = "/" + parts[1] + "/" + parts[2] + "/" + parts[3];
			retVal = (GuiSessionI) GuiApplication.staticFindById(sessionName);
		}
		
		return retVal;
	}

	/**
	 * A null key is ignored.
	 */
	public void removeTemporaryPermissions(String key) {
		if(key != null) {
			removeTemporaryPermissionsimpl(getTemporaryPermissionsStorage(), key);
		}
	}
	
	@Override
	protected SAPPolicyFile.PolicyEntry extractTrustLevelPermissionsImpl(String principalClass, String principalName) {
		SAPPolicyFile.PolicyEntry retVal = null;
		
		PrincipalEntry pe = new PrincipalEntry(principalClass, principalName);
		
		PolicyInfo pi = getPolicyInfo();
		if(pi != null) {
			List<PolicyEntry> policyEntries = pi.policyEntries;
			for(PolicyEntry polEntry : policyEntries) {
				List<PrincipalEntry> principals = polEntry.getPrincipals();
				for(PrincipalEntry prEntry : principals) {
					if(prEntry.equals(pe)) {
						retVal = polEntry;
						return retVal;
					}
				}
			}
		}

		return retVal;
	}
	
	@Override
	protected HashMap<String, List<PolicyEntry>> extractTrustLevels() {
		HashMap<String, List<PolicyEntry>> retVal = new HashMap<String, List<PolicyEntry>>();
		
		final String[] prClasses = {GuiSessionPrincipal.class.getName(), WdpSessionPrincipal.class.getName()};
		
		PolicyInfo pi = getPolicyInfo();
		if(pi != null) {
			List<PolicyEntry> policyEntries = pi.policyEntries;
			nextEntry:
			for(PolicyEntry polEntry : policyEntries) {
				List<PrincipalEntry> principals = polEntry.getPrincipals();
				for(String clsName : prClasses) {
					for(PrincipalEntry prEntry : principals) {
						if(prEntry.getPrincipalName().startsWith("#") && prEntry.getPrincipalClass().equals(clsName)) {
							List<PolicyEntry> peList = retVal.get(clsName);
							if(peList == null) {
								peList = new ArrayList<PolicyEntry>();
								retVal.put(clsName, peList);
							}
							peList.add(polEntry);
							continue nextEntry;
						}
					}
				}
			}
		}

		List<PolicyEntry> l = retVal.get(prClasses[0]);
		if(l != null) {
			for(PolicyEntry pe : l) {
				System.err.println(pe.dumpData());
			}
		}
		return retVal;
	}
	
	@Override
	protected void mergeTrustLevelDefaults(PolicyInfo pi) {
		URL internalPolicyURL = getPolicyResource("TrustLevelDefaultPermissions.info");
		File globalPolicyFile = PathInfo.getCurrent().locatePath(20034);
		File privatePolicyFile = PathInfo.getCurrent().locatePath(20033);
		
		List<GrantEntry> trustLevelDefaults = SAPPolicyFile.readGrantEntries(internalPolicyURL);
		List<GrantEntry> globalPolicy = SAPPolicyFile.readGrantEntries(globalPolicyFile);
		List<GrantEntry> userPolicy = SAPPolicyFile.readGrantEntries(privatePolicyFile);

		List<GrantEntry> unusedLevels = new ArrayList<GrantEntry>(); 
		
		List<String> tlClassNames = new ArrayList<String>();
		
		// Which principal classes count depends on the types of Version.CURRENT; if neither
		// applies, tlClassNames is empty and every default is dropped below.
		if(Version.CURRENT.isOfType(1)) {
			tlClassNames.add(GuiSessionPrincipal.class.getName());
		}

		if(Version.CURRENT.isOfType(2)) {
			tlClassNames.add(WdpSessionPrincipal.class.getName());
		}
		
		// remove all default permissions for levels not defined in TrustLevel
		for(GrantEntry entry : trustLevelDefaults) {
			boolean found = false;
			
			for(TrustLevel tl : TrustLevel.getTrustLevels()) {
				
				for(String tlClassName : tlClassNames) {
					// A level matches when the default entry contains the principal (class, "#" +
					// level key), e.g. key X gives "#X".
					PrincipalEntry pre = new PrincipalEntry(tlClassName, "#"+tl.getKey());
					if(entry.contains(pre)) {
						found = true;
						break;
					}
				}
				
				if(found)
					break;
			}
			
			if(!found) {
				unusedLevels.add(entry);
			}
		}

		for(GrantEntry entry : unusedLevels) {
			trustLevelDefaults.remove(entry);
		}
		unusedLevels.clear();

		
		// now remove all levels from hitting the merged policy if they are either in system 
		// or private policy already
		for(GrantEntry userEntry : globalPolicy) {
			
			for(GrantEntry defaultLevelEntry : trustLevelDefaults) {
				// Only the first principal of each default entry is compared.
				if(userEntry.contains(defaultLevelEntry.principals.getFirst())) {
					unusedLevels.add(defaultLevelEntry);
					break;
				}
			}
		}

		for(GrantEntry userEntry : userPolicy) {
			
			for(GrantEntry defaultLevelEntry : trustLevelDefaults) {
				if(userEntry.contains(defaultLevelEntry.principals.getFirst())) {
					unusedLevels.add(defaultLevelEntry);
					break;
				}
			}
		}
		
		for(GrantEntry entry : unusedLevels) {
			trustLevelDefaults.remove(entry);
		}
		
		// merge the default policy into the final one
		for(GrantEntry ge : trustLevelDefaults) {
			// Passes null as the second argument to addGrantEntry.
			addGrantEntry(ge, null, pi);
		}
		
	}
	
	/**
	 * Returns the private policy entries that contain a "#"-prefixed GuiSessionPrincipal for some
	 * TrustLevel key; WdpSessionPrincipal levels are not considered here.
	 */
	public List<GrantEntry>readTrustLevels() {
		File privatePolicy = PathInfo.getCurrent().locatePath(20033);
		List<GrantEntry> userPolicy = SAPPolicyFile.readGrantEntries(privatePolicy);		
		List<GrantEntry> trustLevelUser = new ArrayList<GrantEntry>();
		
		List<PrincipalEntry> trustLevelPEs = new ArrayList<PrincipalEntry>();
		
		for(TrustLevel tl : TrustLevel.getTrustLevels()) {
			PrincipalEntry pre = new PrincipalEntry("com.sap.platin.base.security.GuiSessionPrincipal", "#"+tl.getKey());
			trustLevelPEs.add(pre);
		}
		
		for(GrantEntry userEntry : userPolicy) {
			for(PrincipalEntry pre : trustLevelPEs) {
				if(userEntry.contains(pre)) {
					trustLevelUser.add(userEntry);
					break;
				}
			}
		}
		
		return trustLevelUser;		
	}
	
	/**
	 * Writes a timestamped header, the user entries, then each trust-level entry preceded by a
	 * comment with its value and description. Output goes first to policyFile plus ".$$$"; if that
	 * file cannot be opened, the stack trace is printed and the original file is left untouched.
	 */
	public static void writePolicy(File policyFile, List<GrantEntry> userPolicy, List<GrantEntry> trustLevels) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss zzz", Locale.getDefault());
		
		String generationTime = simpleDateFormat.format(new Date());

		File tmpFile = new File(policyFile.getAbsolutePath() + ".$$$");
		if(tmpFile.exists()) {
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
			
			for(GrantEntry entry : userPolicy) {
				entry.write(writer);
			}

			writer.println("");
			writer.println("//============================================================");
			writer.println("// Trust level definitions");
			writer.println("");

			for(GrantEntry entry : trustLevels) {
				PrincipalEntry pe = entry.principals.getFirst();
				// The first principal's name must be "#" followed by a name TrustLevel.valueOf
				// accepts; "#X" looks up "X".
				TrustLevel tl = TrustLevel.valueOf(pe.principalName.substring(1));
				writer.println("// " + tl.getValue() + ", " + tl.getDescription());
				entry.write(writer);
				writer.println("");
			}
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} finally {
			if(writer != null)
				writer.close();
		}
		
		// The old file is deleted only after the temporary file is fully written and closed, then
		// the temporary file takes its name.
		if(policyFile.exists()) {
			policyFile.delete();
		}
		tmpFile.renameTo(policyFile);		
	}
	
	@Override
	protected final void setupInstance() {
		
		URL internalPolicy = getPolicyResource("Policy.info");
		File systemPolicy = PathInfo.getCurrent().locatePath(20034);
		File privatePolicy = PathInfo.getCurrent().locatePath(20033);
		
		int n = 1;
		
		while(Security.getProperty("policy.url." + n) != null)
			n++;
		
		if(internalPolicy != null) {
			Security.setProperty("policy.url." + n, internalPolicy.toString());
			n++;
		}
		
		Security.setProperty("policy.url." + n, systemPolicy.toURI().toString());
		n++;

		Security.setProperty("policy.url." + n, privatePolicy.toURI().toString());
	}
	
	@Override
	protected final Set<URL> getInternalCodeSourcesImpl(boolean includeExternalOptions) {
		Installation inst = InstallationInfo.getRunningInstallation();
		
		Set<URL> retVal = new HashSet<URL>();
		
		// first scan the classpath for the code sources
		Set<URL> classPath = new HashSet<URL>(Arrays.asList(inst.getClasspath()));

		Set<URL> jarList = new HashSet<URL>();
		
		CodeSource guistartCS = Version.class.getProtectionDomain().getCodeSource();
		jarList.add(guistartCS.getLocation());
		
		Set<File> fileSet = inst.getInternalJarFiles();
		if(includeExternalOptions) {
			fileSet.addAll(inst.getInstalledJarFiles());
		}

		for(File f : fileSet) {
			try {
				jarList.add(f.toURI().toURL());
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}

		
		// now check whether the jar file is in our protection domains
		for(URL u : classPath) {
			if(jarList.contains(u)) {
				retVal.add(u);
			}
		}		
		
		return retVal;
	}
	
	
	/**
	 * Always returns false; no request is made.
	 */
	public boolean askForPermission(Permission perm) {
		boolean retVal = false;
		return retVal;
	}
	
	/**
	 * Compares only the code source location with the inherited installed set, so two code sources
	 * at the same URL are treated alike.
	 */
	private boolean isInstalledCodeSource(CodeSource codeSource) {
		Set<URL> internalCodesources = getInstalledCodeSources();
		return internalCodesources.contains(codeSource.getLocation());
	}
	

	@Override
	public final boolean implies(final ProtectionDomain pd, final Permission perm) {
		
		if (bailOut(pd)) {
			return true;
		} 
		
		return AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
			public Boolean run() {
				boolean retVal = false;

				boolean controlled = isInstalledCodeSource(pd.getCodeSource());
				if(controlled) {
					retVal =  policyImplies(pd, perm);
				} else {
					retVal = delegateImplies(pd, perm);
				}

				// Each denial other than AllPermission is stored with the current access context
				// as this thread's last audit entry and, with POLICYEXCEPTION tracing on, logged
				// with a stack trace.
				if(!(perm instanceof AllPermission) && retVal == false) {	
					AccessControlContext acc = AccessController.getContext();
					AuditLogEntry logEntry = new AuditLogEntry(pd, perm, acc, controlled);
					mLastAuditLogEntry.set(logEntry);
					if(T.race("POLICYEXCEPTION")) {
						T.raceError(logEntry.formatEntry(), new Exception("Stack Trace"));
					}				
				}
				return retVal;
			}
		}, null);
	};
	
	@Override
	public PermissionCollection getPermissions(ProtectionDomain pd) {
		
		Permissions all = new Permissions();
		all.add( ALL_PERMISSION );
		
		boolean controlled = isInstalledCodeSource(pd.getCodeSource());
		if(controlled) {
			return super.getPermissions(pd);
		}

		Policy p = getPolicyDelegate();
		if(p != null) {
			return p.getPermissions(pd);
		}
		
		return all;
	}
	
	
	@Override
	public PermissionCollection getPermissions(CodeSource codesource) {
		boolean controlled = isInstalledCodeSource(codesource);
		if(controlled) {
			return super.getPermissions(codesource);
		}

		Policy p = getPolicyDelegate();
		if(p != null) {
			return p.getPermissions(codesource);
		}
		
		Permissions retVal = new Permissions();
		retVal.add( ALL_PERMISSION );
		return retVal;		
	}
	
	private boolean policyImplies(ProtectionDomain pd, Permission perm) {
		boolean retVal = super.implies(pd, perm);
		return retVal;
	}
	
	/**
	 * Starts at true so that code outside the installation is granted when no delegate policy
	 * exists.
	 */
	private boolean delegateImplies(ProtectionDomain pd, Permission perm) {
		boolean retVal = true;
		
		Policy p = getPolicyDelegate();
		if(p != null) {
			retVal = p.implies(pd, perm);
		} 
		
		return retVal;
	}

	@Override
	public String dumpTemporaryPermissions() {
		return dumpTempData();
	}
	
	/**
	 * Null when the policy is not installed or this thread has had no recorded denial.
	 */
	public static AuditLogI getLastAuditLogEntry() {
		AuditLogI retVal = null;
		
		if(mPolicyInstance != null) {
			retVal = mPolicyInstance.mLastAuditLogEntry.get();
		}
		
		return retVal;
	}
	
	public static PolicyEntry extractTrustLevelPermissions(String principalClass, String principalName) {
		PolicyEntry retVal = null;
		
		if(mPolicyInstance != null) {
			retVal = mPolicyInstance.extractTrustLevelPermissionsImpl(principalClass, principalName);
		}
		return retVal;
	}
	
	/**
	 * A bare name is resolved in this package's resource directory, e.g. "Policy.info" becomes
	 * "com/sap/platin/base/security/Policy.info"; a name with a slash is used as given. A null
	 * class loader falls back to the system loader, and null is returned when the resource is
	 * missing.
	 */
	public static URL getPolicyResource(String name) {
		String resourceName = name;
		
		if(resourceName.indexOf("/") < 0) {
			resourceName = "com/sap/platin/base/security/" + resourceName;
		}
		
		ClassLoader cl = SAPGUIPolicy.class.getClassLoader();
				
		if(cl == null) {
			cl = ClassLoader.getSystemClassLoader();
		}
			
		return cl.getResource(resourceName);
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		if (e instanceof AccessControlException){
			String errorMessage = "There has been an uncaught AccessControlException: \n" + e.getMessage();
			Notify.accessViolation(errorMessage, e);
		}
		if (!(e instanceof ThreadDeath)) {
			System.err.print("Exception in thread \""+t.getName()+"\" ");
			e.printStackTrace(System.err);
		}
	}

	

}
