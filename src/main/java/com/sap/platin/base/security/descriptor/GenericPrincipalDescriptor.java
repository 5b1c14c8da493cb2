package com.sap.platin.base.security.descriptor;

import java.security.Principal;

/** Writes principals the way a policy file states them. */
public class GenericPrincipalDescriptor {

    /** principal class "name", principal class "name", ... */
    public static String formatPrincipalList(Principal[] principals) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < principals.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append("principal ").append(principals[i].getClass().getName())
              .append(" \"").append(principals[i].getName()).append('"');
        }
        return sb.toString();
    }
}
