package com.sap.platin.base.security;

import com.sap.platin.base.security.descriptor.GenericPermissionDescriptor;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.security.CodeSource;
import java.security.Permission;
import java.security.Permissions;
import java.security.Policy;
import java.security.Principal;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The policy data of the program and the decision whether a protection domain has a permission.
 * <p>
 * The data are the grant clauses of the resource Policy.info (the program's own grants), of the
 * global and the private SAPGUI.policy file, and the trust level clauses of the resource
 * TrustLevelDefaultPermissions.info that neither file defines again. A clause applies to a domain
 * when its code base implies the domain's code source and each of its principals matches one of
 * the domain's principals: same class (or "*") and same name, "*", a name pattern with "*", or
 * "#&lt;trust level key&gt;" for a principal that provides that trust level.
 * <p>
 * Temporary permissions are kept under a key apart from the file data. Code of the program
 * itself that runs for no principal is not checked (bailOut); other code without principals is
 * left to the policy that was installed before.
 */
public abstract class SAPPolicyImpl extends Policy
{
    private static final String   kResourcePath = "com/sap/platin/base/security/";

    private volatile PolicyEntryList mPolicyData;
    private volatile Set<URL>        mInternalCodeSources = Collections.emptySet();
    private final Map<String, PolicyEntry> mTemporaryPermissions = new LinkedHashMap<String, PolicyEntry>();
    private final Policy             mDelegate;

    protected SAPPolicyImpl() {
        mDelegate = Policy.getPolicy();
        refresh();
        // every permission check of the program (AccessController and PolicyUtilities) is
        // decided by these data
        Policy.setPolicy(this);
    }

    /** The policy entries of the grant clauses that apply to a principal of a trust level. */
    protected abstract PolicyEntry extractTLPermissionsImpl(String principalClass, String principalName);

    /** The class path URLs of the program's own code. */
    protected abstract Set<URL> getInternalCodeSourcesImpl(boolean includeExternalOptions);

    /** Reads the policy data again. */
    @Override
    public void refresh() {
        List<SAPPolicyParser.GrantEntry> grants = new ArrayList<SAPPolicyParser.GrantEntry>();
        List<SAPPolicyParser.GrantEntry> global = SAPPolicyParser.readGrantEntries(locatePath(PathInfo.GLOBALPOLICY));
        List<SAPPolicyParser.GrantEntry> user = SAPPolicyParser.readGrantEntries(locatePath(PathInfo.PRIVATEPOLICY));

        grants.addAll(SAPPolicyParser.readGrantEntries(getResource("Policy.info")));
        // the defaults of a trust level count only while no policy file defines that level
        for (SAPPolicyParser.GrantEntry ge : SAPPolicyParser.readGrantEntries(getResource("TrustLevelDefaultPermissions.info"))) {
            if (!definesFirstPrincipal(global, ge) && !definesFirstPrincipal(user, ge)) {
                grants.add(ge);
            }
        }
        grants.addAll(global);
        grants.addAll(user);

        PolicyEntryList data = new PolicyEntryList();
        for (SAPPolicyParser.GrantEntry ge : grants) {
            PolicyEntry pe = createPolicyEntry(ge);
            if (pe != null) {
                data.mEntries.add(pe);
            }
        }
        mPolicyData = data;

        Set<URL> internal = new HashSet<URL>();
        CodeSource own = SAPPolicyImpl.class.getProtectionDomain().getCodeSource();
        if (own != null && own.getLocation() != null) {
            internal.add(own.getLocation());
        }
        try {
            internal.addAll(getInternalCodeSourcesImpl(false));
        } catch (RuntimeException e) {
            T.raceError("SAPPolicyImpl.refresh(): no installation data: " + e);
        }
        mInternalCodeSources = internal;
        if (T.race("POLICY")) T.race("POLICY", "SAPPolicyImpl.refresh(): " + data.mEntries.size() + " entries");
    }

    private static File locatePath(int id) {
        try {
            return PathInfo.getCurrent().locatePath(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private URL getResource(String name) {
        ClassLoader cl = SAPPolicyImpl.class.getClassLoader();
        if (cl == null) {
            cl = ClassLoader.getSystemClassLoader();
        }
        return cl.getResource(kResourcePath + name);
    }

    private static boolean definesFirstPrincipal(List<SAPPolicyParser.GrantEntry> grants, SAPPolicyParser.GrantEntry ge) {
        if (ge.getPrincipals().isEmpty()) {
            return false;
        }
        for (SAPPolicyParser.GrantEntry g : grants) {
            if (g.contains(ge.getPrincipals().getFirst())) {
                return true;
            }
        }
        return false;
    }

    /** The entry of a grant clause with its permissions created; null if it cannot be built. */
    private static PolicyEntry createPolicyEntry(SAPPolicyParser.GrantEntry ge) {
        try {
            CodeSource cs = null;
            if (ge.codeBase != null) {
                cs = new CodeSource(new URL(SAPPropertyExpander.expand(ge.codeBase, true, true)), (Certificate[])null);
            }
            Permissions perms = new Permissions();
            for (SAPPolicyParser.PermissionEntry pe : ge.permissionEntries) {
                Permission p = createPermission(pe.permission,
                    SAPPropertyExpander.expand(pe.name, false, true), pe.action);
                if (p != null) {
                    perms.add(p);
                }
            }
            return new PolicyEntry(cs, new ArrayList<SAPPolicyParser.PrincipalEntry>(ge.getPrincipals()), perms);
        } catch (Exception e) {
            T.raceError("SAPPolicyImpl: grant clause left out: " + e);
            return null;
        }
    }

    private static Permission createPermission(String type, String name, String actions) {
        try {
            Class<?> c = Class.forName(type);
            if (name == null) {
                return (Permission)c.getConstructor().newInstance();
            }
            if (actions == null) {
                try {
                    return (Permission)c.getConstructor(String.class).newInstance(name);
                } catch (NoSuchMethodException e) {
                    // a permission with actions only
                }
            }
            Constructor<?> ctor = c.getConstructor(String.class, String.class);
            return (Permission)ctor.newInstance(name, actions);
        } catch (Exception e) {
            T.raceError("SAPPolicyImpl: permission " + type + " \"" + name + "\" left out: " + e);
            return null;
        }
    }

    // ==================================================================
    // decision

    /**
     * true for the program's own code that runs for no principal: it is not checked.
     */
    protected boolean bailOut(ProtectionDomain pd) {
        if (pd == null) {
            return true;
        }
        if (pd.getPrincipals().length > 0) {
            return false;
        }
        CodeSource cs = pd.getCodeSource();
        return cs == null || cs.getLocation() == null || mInternalCodeSources.contains(cs.getLocation());
    }

    @Override
    public boolean implies(ProtectionDomain pd, Permission perm) {
        PolicyEntryList data = mPolicyData;
        for (PolicyEntry pe : data.mEntries) {
            if (pe.appliesTo(pd) && pe.mPermissions.implies(perm)) {
                return true;
            }
        }
        synchronized (mTemporaryPermissions) {
            for (PolicyEntry pe : mTemporaryPermissions.values()) {
                if (pe.appliesTo(pd) && pe.mPermissions.implies(perm)) {
                    return true;
                }
            }
        }
        if (pd.getPrincipals().length == 0 && mDelegate != null && mDelegate != this) {
            return mDelegate.implies(pd, perm);
        }
        return false;
    }

    protected PolicyEntryList getPolicyData() {
        return mPolicyData;
    }

    // ==================================================================
    // temporary permissions

    protected Map<String, PolicyEntry> getTemporaryPermissionsStorage() {
        return mTemporaryPermissions;
    }

    /** Keeps the permissions under the key, for the principals (any if null) and code source. */
    protected void addTemporaryPermissionsImpl(Map<String, PolicyEntry> storage, String key, Permissions perms,
                                               List<SAPPolicyParser.PrincipalEntry> principals, CodeSource cs) {
        synchronized (storage) {
            storage.put(key, new PolicyEntry(cs, principals != null ? principals : new ArrayList<SAPPolicyParser.PrincipalEntry>(), perms));
        }
    }

    protected void removeTemporaryPermissionsImpl(Map<String, PolicyEntry> storage, String key) {
        synchronized (storage) {
            storage.remove(key);
        }
    }

    /** The temporary permissions by key; null if there are none. */
    protected String dumpTempData() {
        synchronized (mTemporaryPermissions) {
            if (mTemporaryPermissions.isEmpty()) {
                return null;
            }
            StringBuilder sb = new StringBuilder("Temporary permissions").append(T.LINESEP);
            for (Map.Entry<String, PolicyEntry> e : mTemporaryPermissions.entrySet()) {
                sb.append("// ").append(e.getKey()).append(T.LINESEP).append("grant ").append(e.getValue().dumpData());
            }
            return sb.toString();
        }
    }

    /** All grant clauses of the policy data in policy file syntax. */
    public String dumpData() {
        StringBuilder sb = new StringBuilder();
        for (PolicyEntry pe : mPolicyData.mEntries) {
            sb.append("grant ").append(pe.dumpData());
        }
        return sb.toString();
    }

    /**
     * The canonical form of a file permission path; a trailing "*" or "-" (all files in, all files
     * below a directory) stays.
     */
    public static String canonPath(String path) throws IOException {
        if (path.endsWith("*") || path.endsWith("-")) {
            String wildcard = path.substring(path.length() - 1);
            String dir = path.substring(0, path.length() - 1);
            if (dir.length() == 0) {
                dir = ".";
            }
            dir = new File(dir).getCanonicalPath();
            return dir.endsWith(File.separator) ? dir + wildcard : dir + File.separator + wildcard;
        }
        return new File(path).getCanonicalPath();
    }

    // ==================================================================

    /** The grants of one clause: for a code source and principals. */
    public static class PolicyEntry {
        private final CodeSource                          mCodeSource;
        private final List<SAPPolicyParser.PrincipalEntry> mPrincipals;
        private final Permissions                         mPermissions;

        public PolicyEntry(CodeSource cs, List<SAPPolicyParser.PrincipalEntry> principals, Permissions permissions) {
            mCodeSource = cs;
            mPrincipals = principals;
            mPermissions = permissions;
        }

        public List<SAPPolicyParser.PrincipalEntry> getPrincipals() {
            return mPrincipals;
        }

        public Permissions getPermissions() {
            return mPermissions;
        }

        boolean appliesTo(ProtectionDomain pd) {
            if (mCodeSource != null && (pd.getCodeSource() == null || !mCodeSource.implies(pd.getCodeSource()))) {
                return false;
            }
            for (SAPPolicyParser.PrincipalEntry pe : mPrincipals) {
                boolean found = false;
                for (Principal p : pd.getPrincipals()) {
                    if (matches(pe, p)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }
            }
            return true;
        }

        private static boolean matches(SAPPolicyParser.PrincipalEntry pe, Principal p) {
            String cls = pe.getPrincipalClass();
            if (!cls.equals("*") && !cls.equals(p.getClass().getName())) {
                return false;
            }
            String name = pe.getPrincipalName();
            if (name.equals("*") || name.equals(p.getName())) {
                return true;
            }
            if (name.startsWith("#")) {
                return (p instanceof TrustlevelProvider) && name.equals(((TrustlevelProvider)p).getTrustLevelKey());
            }
            if (name.indexOf('*') >= 0 && p.getName() != null) {
                String regex = ("\\Q" + name + "\\E").replace("*", "\\E.*\\Q");
                return Pattern.matches(regex, p.getName());
            }
            return false;
        }

        /** The clause after "grant" in policy file syntax. */
        public String dumpData() {
            StringBuilder sb = new StringBuilder();
            String del = "";
            if (mCodeSource != null) {
                sb.append("codeBase \"").append(mCodeSource.getLocation()).append("\"");
                del = ", ";
            }
            for (SAPPolicyParser.PrincipalEntry pe : mPrincipals) {
                sb.append(del).append(pe);
                del = ", ";
            }
            sb.append(" {").append(T.LINESEP);
            for (Enumeration<Permission> e = mPermissions.elements(); e.hasMoreElements();) {
                sb.append("    ").append(GenericPermissionDescriptor.formatPermissionRuleSyntax(e.nextElement())).append(T.LINESEP);
            }
            sb.append("};").append(T.LINESEP);
            return sb.toString();
        }
    }

    /** The policy entries in file order. */
    public static class PolicyEntryList {
        private final List<PolicyEntry> mEntries = new ArrayList<PolicyEntry>();

        public List<PolicyEntry> getPolicyEntries() {
            return mEntries;
        }
    }
}
