package com.sap.platin.base.security.descriptor;

import java.security.Permission;

/** Writes permissions the way a policy file states them. */
public class GenericPermissionDescriptor {

    /** permission class "name", "actions"; */
    public static String formatPermissionRuleSyntax(Permission p) {
        StringBuilder sb = new StringBuilder("permission ").append(p.getClass().getName());
        if (p.getName() != null) {
            sb.append(" \"").append(p.getName()).append('"');
        }
        String actions = p.getActions();
        if (actions != null && actions.length() > 0) {
            sb.append(", \"").append(actions).append('"');
        }
        return sb.append(';').toString();
    }
}
