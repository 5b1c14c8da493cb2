package com.sap.platin.base.security;

/**
 * A principal that stands for a system with a trust level; the policy grants it what the trust
 * level "#key" is granted.
 */
public interface TrustlevelProvider {

    /** The key of the system the principal acts for. */
    public String getSystemKey();

    /** The trust level of that system. */
    public TrustLevel getTrustLevel();

    /** "#" plus the key of the trust level, as policy files name it; null without trust level. */
    public String getTrustLevelKey();
}
