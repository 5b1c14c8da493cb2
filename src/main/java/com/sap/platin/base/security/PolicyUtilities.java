package com.sap.platin.base.security;

import com.sap.platin.micro.Dynamic;

import java.security.CodeSource;
import java.security.Permission;
import java.security.Permissions;
import java.security.Principal;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.Set;

import javax.security.auth.Subject;

/**
 * PolicyUtilities provides utility methods for permission checks, for
 * example checking a permission for a caller and the principals of a Subject.
 */

public class PolicyUtilities {

	/**
	 * Check a permission for a given code instance.
	 * 
	 * @param caller
	 *            the caller for whom the permissions are checked
	 * @param subject
	 *            the subject whose principals are used, may be null
	 * @param permission
	 *            the permission being checked
	 * 
	 * @throws SecurityException
	 *             if the permission is not granted by the policy
	 */

	public static void checkPermission(Object caller, Subject subject,
			Permission permission) throws SecurityException {
		// Both arguments are checked before any use, so a null fails here with a named message.
		if (permission == null)
			throw new NullPointerException("permission can't be null");
		if (caller == null)
			throw new NullPointerException("calling object instance can't be null");

		ClassLoader cl = Dynamic.getClassLoader(caller);
		CodeSource cs = caller.getClass().getProtectionDomain().getCodeSource();
		Set<Principal> prcSet = subject != null ? subject.getPrincipals() : Collections.<Principal>emptySet();
		Principal[] prc = prcSet.toArray(new Principal[prcSet.size()]);
		// The empty Permissions give the domain no static grants, so the outcome rests entirely on
		// SAPGUIPolicy. A null subject means no principals.
		ProtectionDomain pDomain = new ProtectionDomain(cs, new Permissions(),
				cl, prc);

		// Denial is signalled only by throwing; a normal return means granted.
		if (!SAPGUIPolicy.getPolicyInstance().implies(pDomain, permission))
			throw new SecurityException("access denied: (" + permission.toString() + ")");
	}
}
