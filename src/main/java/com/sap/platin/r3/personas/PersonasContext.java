package com.sap.platin.r3.personas;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The screen a Personas update was made for: user, transaction, program and screen number,
 * with the overwrite rules (match and alias) the back end sends with it. Two contexts are equal
 * when all of these are equal; the manager applies a new update only for a new context.
 */
public class PersonasContext {

    /**
     * One overwrite rule: a screen that matches is handled under the alias.
     */
    public static class OverwriteRule {
        private final String mMatch;
        private final String mAlias;

        public OverwriteRule(String match, String alias) {
            mMatch = match;
            mAlias = alias;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof OverwriteRule))
                return false;
            OverwriteRule r = (OverwriteRule) o;
            return Objects.equals(mMatch, r.mMatch) && Objects.equals(mAlias, r.mAlias);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mMatch, mAlias);
        }
    }

    private final String mUser;
    private final String mTCode;
    private final String mProgram;
    private final int mScreen;
    private final List<OverwriteRule> mOverwriteRules = new ArrayList<OverwriteRule>();

    public PersonasContext(String user, String tCode, String program, int screen) {
        mUser = user;
        mTCode = tCode;
        mProgram = program;
        mScreen = screen;
    }

    public void addOverwriteRule(OverwriteRule rule) {
        mOverwriteRules.add(rule);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PersonasContext))
            return false;
        PersonasContext c = (PersonasContext) o;
        return mScreen == c.mScreen && Objects.equals(mUser, c.mUser) && Objects.equals(mTCode, c.mTCode)
               && Objects.equals(mProgram, c.mProgram) && mOverwriteRules.equals(c.mOverwriteRules);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUser, mTCode, mProgram, mScreen, mOverwriteRules);
    }

    @Override
    public String toString() {
        return mUser + "/" + mTCode + "/" + mProgram + "/" + mScreen;
    }
}
