/*
 * Parses policy text into GrantEntry objects and writes them back in the same syntax. The static
 * readGrantEntries methods open a file or URL, create a fresh parser and call parse, turning any
 * failure into an empty list. parse configures a StreamTokenizer and walks the text with one token
 * of lookahead held in mLookahead: peek tests that token without consuming it, match consumes it
 * and reads the next, so parseGrantEntry and parsePermissionEntry must call them in grammar order.
 * A parser instance holds tokenizer state and serves one parse at a time.
 */
package com.sap.platin.base.security;

import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads and writes the grant clauses of a policy file:
 * <pre>
 * grant [signedBy "alias"] [, codeBase "url"] [, principal class "name"]* {
 *     permission class ["name" [, "actions"]] [, signedBy "alias"];
 * };
 * </pre>
 * Comments use // and /* *&#47;. ${property} tokens in code bases and permission names are kept as
 * they are written and expanded when the policy builds its entries.
 */
public class SAPPolicyParser {

    /**
     * The tokenizer of the current parse; parse replaces it, so each call starts from a fresh
     * state.
     */
    private StreamTokenizer mSt;
    /**
     * The token read but not yet consumed: TT_WORD, TT_EOF, a quote character for a quoted string,
     * or a single ordinary character such as '{' or ';'.
     */
    private int             mLookahead;

    /** The grant clauses of a policy file; empty if the file is missing or cannot be read. */
    public static List<GrantEntry> readGrantEntries(File file) {
        // A null file or a path that is not a regular file (a directory, say) yields an empty
        // list, not an error.
        if (file == null || !file.isFile()) {
            return new LinkedList<GrantEntry>();
        }
        try (Reader r = new BufferedReader(new FileReader(file))) {
            return new SAPPolicyParser().parse(r);
        } catch (Exception e) {
            // An IO or syntax error drops the whole file: clauses parsed before the error are not
            // returned either.
            T.raceError("SAPPolicyParser.readGrantEntries(" + file + "): " + e);
            return new LinkedList<GrantEntry>();
        }
    }

    /** The grant clauses of a policy resource; empty if it is missing or cannot be read. */
    public static List<GrantEntry> readGrantEntries(URL url) {
        if (url == null) {
            return new LinkedList<GrantEntry>();
        }
        // Resources are decoded as UTF-8, while the File variant's FileReader uses the platform
        // default charset.
        try (Reader r = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"))) {
            return new SAPPolicyParser().parse(r);
        } catch (Exception e) {
            T.raceError("SAPPolicyParser.readGrantEntries(" + url + "): " + e);
            return new LinkedList<GrantEntry>();
        }
    }

    /** Parses all grant clauses of the text. */
    public List<GrantEntry> parse(Reader policy) throws IOException, ParsingException {
        mSt = new StreamTokenizer(policy);
        // resetSyntax clears the tokenizer's default character classes, so only the classes set
        // below apply.
        mSt.resetSyntax();
        mSt.wordChars('a', 'z');
        mSt.wordChars('A', 'Z');
        // '.' and '$' are word characters so a dotted class name, including a nested one with '$',
        // reads as one word.
        mSt.wordChars('.', '.');
        mSt.wordChars('0', '9');
        mSt.wordChars('_', '_');
        mSt.wordChars('$', '$');
        mSt.wordChars(128 + 32, 255);
        // Every character up to and including the space is whitespace, so tabs and line ends only
        // separate tokens.
        mSt.whitespaceChars(0, ' ');
        mSt.commentChar('/');
        mSt.quoteChar('\'');
        mSt.quoteChar('"');
        // Words keep their case; keyword tests in peek and match ignore case instead.
        mSt.lowerCaseMode(false);
        mSt.ordinaryChar('/');
        mSt.slashSlashComments(true);
        mSt.slashStarComments(true);

        List<GrantEntry> entries = new LinkedList<GrantEntry>();
        // Primes the lookahead; from here on each match reads the following token.
        mLookahead = mSt.nextToken();
        while (mLookahead != StreamTokenizer.TT_EOF) {
            if (peek("grant")) {
                entries.add(parseGrantEntry());
            } else {
                throw new ParsingException(mSt.lineno(), "expected \"grant\"");
            }
            // The ';' after a clause's closing brace is required; without it match throws
            // ParsingException.
            match(";");
        }
        return entries;
    }

    private GrantEntry parseGrantEntry() throws IOException, ParsingException {
        GrantEntry e = new GrantEntry();
        match("grant");
        // Header items may come in any order and repeat: a later codeBase or signedBy replaces an
        // earlier one, principals accumulate, and the comma between items is optional.
        while (!peek("{")) {
            if (peekAndMatch("codeBase")) {
                e.codeBase = match("quoted string");
            } else if (peekAndMatch("signedBy")) {
                e.signedBy = match("quoted string");
            } else if (peekAndMatch("principal")) {
                // "principal type" accepts a word or a quoted string, so a class such as "*",
                // which is not a word character, must be quoted.
                String cls = match("principal type");
                String name = match("quoted string");
                e.principals.add(new PrincipalEntry(cls, name));
            } else {
                throw new ParsingException(mSt.lineno(), "expected codeBase, signedBy or principal");
            }
            peekAndMatch(",");
        }
        match("{");
        // An empty body "{ }" is accepted and gives a clause with no permissions.
        while (!peek("}")) {
            if (peek("permission")) {
                e.permissionEntries.add(parsePermissionEntry());
                match(";");
            } else {
                throw new ParsingException(mSt.lineno(), "expected permission");
            }
        }
        match("}");
        return e;
    }

    private PermissionEntry parsePermissionEntry() throws IOException, ParsingException {
        PermissionEntry e = new PermissionEntry();
        match("permission");
        // "permission type" is not a keyword; match accepts any word for it and returns that word
        // as the class name.
        e.permission = match("permission type");
        // peek("\"") is true for a double- or a single-quoted token alike.
        if (peek("\"")) {
            e.name = match("quoted string");
        }
        // For permission java.io.FilePermission "/tmp/x", "read"; the name is /tmp/x, the action
        // read, and the method returns at the second peek(","); without a name both stay null.
        if (!peek(",")) {
            return e;
        }
        match(",");
        if (peek("\"")) {
            e.action = match("quoted string");
            if (!peek(",")) {
                return e;
            }
            match(",");
        }
        // After a comma, signedBy may follow the name with no actions; if nothing follows, the
        // comma is consumed without error.
        if (peekAndMatch("signedBy")) {
            e.signedBy = match("quoted string");
        }
        return e;
    }

    private boolean peek(String expect) {
        // Words compare ignoring case, any quoted token matches only "\"", and other tokens
        // compare as one character.
        switch (mLookahead) {
            case StreamTokenizer.TT_WORD:
                return expect.equalsIgnoreCase(mSt.sval);
            case '"':
            case '\'':
                return expect.equals("\"");
            default:
                return expect.length() == 1 && expect.charAt(0) == mLookahead;
        }
    }

    private boolean peekAndMatch(String expect) throws IOException, ParsingException {
        if (peek(expect)) {
            match(expect);
            return true;
        }
        return false;
    }

    /** Consumes the expected token and returns its text. */
    private String match(String expect) throws IOException, ParsingException {
        String value = null;
        switch (mLookahead) {
            case StreamTokenizer.TT_EOF:
                throw new ParsingException(mSt.lineno(), "expected " + expect + ", found end of file");
            case StreamTokenizer.TT_WORD:
                // The two pseudo-expectations accept any word; otherwise the word must equal the
                // expected keyword.
                if (expect.equalsIgnoreCase(mSt.sval) || expect.equals("permission type") || expect.equals("principal type")) {
                    value = mSt.sval;
                } else {
                    throw new ParsingException(mSt.lineno(), "expected " + expect + ", found " + mSt.sval);
                }
                break;
            case '"':
            case '\'':
                if (expect.equals("quoted string") || expect.equals("principal type")) {
                    value = mSt.sval;
                } else {
                    throw new ParsingException(mSt.lineno(), "expected " + expect + ", found \"" + mSt.sval + "\"");
                }
                break;
            default:
                if (expect.length() == 1 && expect.charAt(0) == mLookahead) {
                    value = expect;
                } else {
                    throw new ParsingException(mSt.lineno(), "expected " + expect + ", found " + (char)mLookahead);
                }
        }
        // Advances only after a successful match; a thrown ParsingException leaves the lookahead
        // where it was.
        mLookahead = mSt.nextToken();
        return value;
    }

    private static String quote(String s) {
        // Backslashes are escaped before quotes so the backslashes added for quotes are not
        // doubled: C:\x becomes "C:\\x", which StreamTokenizer reads back as C:\x.
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    // ==================================================================

    /** One grant clause. */
    public static class GrantEntry {
        public String                      signedBy;
        public String                      codeBase;
        /**
         * A LinkedList because SAPPolicyImpl takes the first principal with getFirst to decide
         * whether a clause defines a trust level.
         */
        public LinkedList<PrincipalEntry>  principals        = new LinkedList<PrincipalEntry>();
        public LinkedList<PermissionEntry> permissionEntries = new LinkedList<PermissionEntry>();

        public LinkedList<PrincipalEntry> getPrincipals() {
            return principals;
        }

        /**
         * Relies on PrincipalEntry.equals: class and name must match exactly, wildcards are not
         * expanded here.
         */
        public boolean contains(PrincipalEntry pe) {
            return principals.contains(pe);
        }

        /** Writes the clause in policy file syntax. */
        public void write(PrintWriter out) {
            out.print("grant");
            String del = " ";
            // The separator starts as a space and becomes ", " after the first item, so items are
            // comma-separated with no leading comma.
            if (signedBy != null) {
                out.print(del + "signedBy " + quote(signedBy));
                del = ", ";
            }
            if (codeBase != null) {
                out.print(del + "codeBase " + quote(codeBase));
                del = ", ";
            }
            for (PrincipalEntry pe : principals) {
                out.print(del);
                pe.write(out);
                del = ", ";
            }
            out.println(" {");
            for (PermissionEntry pe : permissionEntries) {
                out.print("    ");
                pe.write(out);
                out.println();
            }
            out.println("};");
        }
    }

    /** A principal of a grant clause: its class and name. */
    public static class PrincipalEntry {
        private final String mPrincipalClass;
        private final String mPrincipalName;

        public PrincipalEntry(String principalClass, String principalName) {
            mPrincipalClass = principalClass;
            mPrincipalName = principalName;
        }

        public String getPrincipalClass() {
            return mPrincipalClass;
        }

        public String getPrincipalName() {
            return mPrincipalName;
        }

        public void write(PrintWriter out) {
            out.print("principal " + mPrincipalClass + " " + quote(mPrincipalName));
        }

        public boolean equals(Object o) {
            if (!(o instanceof PrincipalEntry)) {
                return false;
            }
            PrincipalEntry pe = (PrincipalEntry)o;
            // Equality is on both class and name as written; hashCode below combines the same two
            // fields to stay consistent.
            return mPrincipalClass.equals(pe.mPrincipalClass) && mPrincipalName.equals(pe.mPrincipalName);
        }

        public int hashCode() {
            return mPrincipalClass.hashCode() ^ mPrincipalName.hashCode();
        }

        /**
         * Same text as write, which PolicyEntry.dumpData uses when it appends a principal.
         */
        public String toString() {
            return "principal " + mPrincipalClass + " " + quote(mPrincipalName);
        }
    }

    /** A permission of a grant clause. */
    public static class PermissionEntry {
        public String permission;
        public String name;
        public String action;
        public String signedBy;

        public void write(PrintWriter out) {
            out.print("permission " + permission);
            if (name != null) {
                out.print(" " + quote(name));
            }
            if (action != null) {
                out.print(", " + quote(action));
            }
            if (signedBy != null) {
                out.print(", signedBy " + quote(signedBy));
            }
            out.print(";");
        }
    }

    /** A policy text that does not follow the syntax. */
    public static class ParsingException extends Exception {
        public ParsingException(int line, String message) {
            // The line is the tokenizer's line number at the failing token.
            super("line " + line + ": " + message);
        }
    }
}
