package com.sap.plaf.common;

import java.security.CodeSource;
import java.security.Permissions;
import java.security.Principal;
import java.util.Collection;

/**
 * The security policy of the program as the UI parts see it: permissions granted for a while
 * under a key and taken back by that key.
 */
public interface SAPGUIPolicyI {

    /** keys of temporary permissions that are granted by the UI itself */
    public enum TemporaryPermissionKeys {
        FileChooser
    }

    public void refreshPolicy();

    public void addTemporaryPermissions(String key, Permissions perms, Collection<Principal> principals, CodeSource cs);

    public void removeTemporaryPermissions(String key);

    public String dumpTemporaryPermissions();
}
