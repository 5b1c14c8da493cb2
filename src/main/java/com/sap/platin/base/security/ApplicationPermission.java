package com.sap.platin.base.security;

import com.sap.platin.base.util.GuiDesktopInfo;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.base.util.GuiDocInfo;
import com.sap.platin.base.util.MimeMagic;
import com.sap.platin.micro.OperatingSystemClass;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.util.IOUtils;

import java.io.File;
import java.io.FilePermission;
import java.io.IOException;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.Enumeration;
import java.util.regex.Pattern;

/**
 * <pre>
 * 
 *  Structure of ApplicationPermission names:
 * 
 *  openURL:          &lt;url pattern&gt;
 *  openDocument:     &lt;path&gt;
 *  openDocument:     &lt;path&gt;[&lt;mimetype&gt;]
 *  openApplication:  &lt;path&gt;
 *  openApplication:  &lt;path&gt;[&lt;parameters&gt;]
 * 
 *  A path ending in "/-" applies recursively to a directory,
 *  a path ending in "/*" applies to all files in a directory.
 * 
 *  Possible file permissions:
 * 
 *  Executables:            read,execute
 *  Documents:              read
 * </pre>
 */

public final class ApplicationPermission extends Permission {
    
    private static final long serialVersionUID = -7095488971313189405L;
    
    // Type of permission.
    public enum PermissionType {
        openURL("Open URL"),
        openDocument("Open Document"),
        openApplication("Open Application");
        String mLabel = null;
        private PermissionType(String label) {
            mLabel = label;
        }
        public String getLabel() {
            return mLabel;
        }
    }
    
    private PermissionType mMask; // Contains the applicable permission "mask".
    
    private String mExecutable = null;
    private String mParameters = null;
    private String mTargetLocation = null;
    private String mMimeType = null;
    
    /**
     * Additional permissions are required in order to work properly.
     */
    private Permissions mPermissions = null;
    
    /**
     * A flag that indicates whether this ApplicationPermission is directory, file
     * or document based. Flag is true if this permission applies to all files
     * within a directory (like /tmp/*).
     */
    private boolean mDirectory = false;
    
    /**
     * A flag that indicates whether this ApplicationPermission is recursive.
     * Flag is true if this permission applies to all files in and below a
     * directory.
     */
    private boolean mRecursive = false;
    
    /**
     * Creates a new Permission object.
     * @param name    The name of the permission
     * @param actions The name of the permission type
     */
    public ApplicationPermission(final String name, final String actions) {
        super(name);
        
        // Order matters here: parseName switches on the mask, and generateFilePermissions reads
        // the executable, target location and flags that parseName and initTargetLocation set. An
        // actions string that is not exactly one of the enum constant names makes valueOf throw.
        mPermissions = new Permissions();
        
        // Multiple masks are not supported
        setMask(PermissionType.valueOf(actions));
        
        // Parse the permission name
        parseName(name);
        
        // Generate the required file permissions
        generateFilePermissions();
    }
    
    /**
     * Creates a new Permission object.
     * @param name    The name of the permission
     * @param actions The name of the permission type
     * @param additionalFilePermissions The allowed actions on the document path
     * specified in a comma seperated list
     */
    public ApplicationPermission(final String name,
        final String actions,
        final String additionalFilePermissions) {
        // This runs after full two-argument construction, so the target location is already
        // canonicalized and stripped of any trailing "-" or "*". The grant joins the collection
        // that implies consults for FilePermission checks.
        this(name, actions);
        String doc = getTargetLocation();
        if (doc.length() > 0 && isDirectory()) {
            doc += isRecursive() ? "-" : "*";
        }
        mPermissions.add(new FilePermission(doc, additionalFilePermissions));
    }
    
    /**
     * Returns the permissions for this ApplicationPermission.
     * 
     * @return permissions The permissions required
     */
    public PermissionCollection getPermissions() {
        // This is the live collection, not a copy. Anything added to it is granted by implies, and
        // implies itself adds to it.
        return mPermissions;
    }
    /**
     * Returns true if the permission p can be implied by ApplicationPermission.
     * 
     */
    public static boolean canImplyPermission(final Permission p) {
        // Kept in step with implies, whose only branch for foreign permission types handles
        // FilePermission.
        return (p instanceof FilePermission);
    }
    
    /**
     * Generates the required FilePermissions for this ApplicationPermission.
     * 
     * This method is called from the constructor. For the three permission
     * types the following additional permission sets are generated.
     * 
     * <ul>
     * <li>openURL: file:execute, file:read and mac:openlink</li>
     * <li>openDocument: file:execute and file:read and mac:openlink</li>
     * <li>openApplication: file:read and file:execute and mac:openlink</li>
     * </ul>
     * 
     * 
     */
    private void generateFilePermissions() {
        // Grants go to the launching executable. The one exception is openDocument with no
        // executable, where the document file itself gets read.
        switch (getMask()) {
        /*
         * Target: Browser executable, if one can be found.
         */
        case openURL:
            // Get the executable
            String executable = getExecutable();
            if (executable != null) {
                // grant permission on the executable
                mPermissions.add(new FilePermission(executable, "read, execute"));
                // Try to get the canonical file
                File canonicalFile = new File(executable);
                // Try to get the canonical name
                try {
                    // A FilePermission matches by path string, so the resolved form gets its own
                    // grant when it differs from the configured path.
                    String canonicalName = canonicalFile.getCanonicalPath();
                    if (!canonicalName.equals(executable)) {
                        mPermissions.add(new FilePermission(canonicalName, "read, execute"));
                    }
                } catch (IOException e) {
                    // On failure only the path as configured stays granted.
                    com.sap.platin.trace.T
                        .raceError(
                            "ApplicationPermission.generateFilePermissions(): Can't get canonical file name.",
                            e);
                }
                // Every branch that grants an executable adds this same /usr/bin/open grant on
                // macOS.
                if (SystemInfo.getOperatingSystemClass() == OperatingSystemClass.MacOS) {
                    mPermissions.add(new FilePermission("/usr/bin/open", "read,execute"));
                }
            }
            break;
        /*
         * Target: The document handler to open the given document.
         */
        case openDocument:
            String doc = getTargetLocation();
            // An executable exists here only when the name carried a mime type. It is granted no
            // matter which document path the name covers.
            if (getExecutable() != null) {
                // Executable permission is not limited to processing a specific folder
                mPermissions.add(new FilePermission(getExecutable(), "read,execute"));
                if (SystemInfo.getOperatingSystemClass() == OperatingSystemClass.MacOS) {
                    mPermissions.add(new FilePermission("/usr/bin/open", "read,execute"));
                }
            } else {
                // Directory, recursive and all-files names get no grants at this point. Only a
                // single existing file is looked up.
                if (doc != null && doc.length() > 0 && !"<<ALL FILES>>".equals(doc)
                    && !isDirectory() && !isRecursive()) {
                    // Get the file the permission is for
                    File f = new File(doc);
                    if (IOUtils.fileExists(f)) {
                        // Get permission on this file
                        mPermissions.add(new FilePermission(doc, "read"));
                        // Try to find the application for the mime type
                        String mimeType = getMimeType();
                        // A mime type given in the name wins; the file content is inspected only
                        // when there is none.
                        if (mimeType == null) {
                            mimeType = MimeMagic.getMimeType(f);
                        }
                        if (mimeType != null) {
                            // Now search for the associated application and give execute for the application
                            String app = findApplicationForMimeType(f, mimeType);
                            if (app != null) {
                                // Application needs read as well. Application is some sort of document as well.
                                mPermissions.add(new FilePermission(app, "read,execute"));
                                if (SystemInfo.getOperatingSystemClass() == OperatingSystemClass.MacOS) {
                                    mPermissions.add(new FilePermission("/usr/bin/open",
                                        "read,execute"));
                                }
                            }
                        }
                    }
                }
            }
            break;
        /*
         * Target: A specified application with optional parameters. Note: If
         * the target is a directory, no permission to the target is granted.
         * Only if the target is a file the execute permission is granted for
         * the target.
         */
        case openApplication:
            // This is null when the target is a directory or recursive, or was not found at parse
            // time. implies may still resolve it later.
            if (getExecutable() != null) {
                mPermissions.add(new FilePermission(getExecutable(), "read,execute"));
                if (SystemInfo.getOperatingSystemClass() == OperatingSystemClass.MacOS) {
                    mPermissions.add(new FilePermission("/usr/bin/open", "read,execute"));
                }
            }
            break;
        }
    }
    
    /**
     * Finds the associated application to be able to grant execute privilege
     * for this application as well.
     */
    private String findApplicationForMimeType(final File f, final String mimeType) {
        // Try to find a match in the GuiDesktopInfo registry
        GuiDocInfo docInfo = GuiDesktopInfo.getDocInfo(mimeType);
        // The registry entry is tried first and the desktop model otherwise; either result goes
        // through getExecutable. f is null when called from parseName.
        String app = null;
        if (docInfo != null && docInfo.getApplication() != null) {
            app = docInfo.getApplication();
        } else {
            app = GuiDesktopModel.getApplicationForMimeType(f, mimeType);
        }
        return GuiDesktopModel.getExecutable(app);
    }
    
    /**
     * Parses the name of the permission.
     * 
     * @param name
     *            Name of the permission.
     */
    private void parseName(final String name) {
        /*
         * Parse the name according to the mask
         */
        switch (getMask()) {
        // The URL pattern is stored as the parameters.
        case openURL:
            // Get the browser binary path
            File f = GuiDesktopModel.getCommandPath("Browser");
            if (f != null) {
                setExecutable(f.getAbsolutePath());
            }
            setParameters(name);
            break;
        case openDocument:
            String path = "";
            String param = "";
            // get file path
            int pos1 = name.lastIndexOf("[");
            int pos2 = name.lastIndexOf("]");
            path = name;
            if (name.startsWith("[")) {
                pos1 = 0;
            }
            if (pos1 >= 0 && pos2 >= 0 && ((pos2 - pos1) >= 1)) {
                path = name.substring(0, pos1);
                param = name.substring(pos1 + 1, pos2);
            }
            setExecutable(null);
            // An empty path stands for every file.
            setTargetLocation(path.length() > 0 ? path : "<<ALL FILES>>");
            // This must follow setTargetLocation. It rewrites the location and sets the flags used
            // by generateFilePermissions and impliesPath.
            initTargetLocation();
            // Determine executable to use
            if (param.length() > 0) {
                setMimeType(param);
                // A bare mime type has no file, so the lookup gets null.
                String app = findApplicationForMimeType(null, param);
                setExecutable(GuiDesktopModel.getExecutable(app));
            }
            // Parameters are not used
            setParameters(null);
            break;
        case openApplication:
            path = "";
            param = "";
            // format  path[param]
            pos1 = name.lastIndexOf("[");
            pos2 = name.lastIndexOf("]");
            path = name;
            if (name.startsWith("[")) {
                pos1 = 0;
            }
            if (pos1 >= 0 && pos2 >= 0 && ((pos2 - pos1) >= 1)) {
                // Unlike openDocument, the character just before "[" is also dropped, so a
                // separator is expected. "/bin/ls [-l]" gives pos1 8, path "/bin/ls" and
                // parameters "-l". A name starting with "[" gives an empty path, meaning all
                // files.
                path = name.substring(0, Math.max(pos1 - 1, 0));
                param = name.substring(pos1 + 1, pos2);
            }
            setTargetLocation(path.length() > 0 ? path : "<<ALL FILES>>");
            // Missing parameters mean any parameters ('*').
            setParameters(param.length() > 0 ? param : "*");
            // For this type a bare command name is first resolved to its located absolute path, so
            // the existence check below sees the expanded path.
            initTargetLocation();
            // Mime types are not used for applications.
            setMimeType(null);
            // In case you do not have access to the full path here, you can vague open using the
            // regular command name.
            if (!isDirectory() && !isRecursive()) {
                File f1 = new File(mTargetLocation);
                if (IOUtils.fileExists(f1)) {
                    setExecutable(f1.getAbsolutePath());
                }
                // Even if the executable is not found here, we can catch this in the implies method.
            }
            break;
        }
    }
    
    /**
     * Returns true if the specified permission is implied by this object.
     * 
     * @param permission
     * @return boolean
     */
    @Override
    public boolean implies(final Permission permission) {
        boolean retVal = false;
        
        // Exact class comparison; since the class is final this equals an instanceof test.
        if (permission.getClass() == getClass()) {
            ApplicationPermission ap = (ApplicationPermission)permission;
            // Masks must be equal as well
            if (getMask() != ap.getMask()) {
                // A permission of one type never implies another type, whatever the names.
                return false;
            }
            // Compare the name
            switch (mMask) {
            case openURL:
                retVal = matchURL(ap);
                break;
            case openDocument:
                retVal = impliesPath(ap);
                // Side effect: on a match, the requested permission's file grants are copied into
                // this one. Later FilePermission checks against this object then also pass for
                // that document and its handler.
                if (retVal) {
                    PermissionCollection pc = ap.getPermissions();
                    if (pc != null) {
                        Enumeration<Permission> ep = pc.elements();
                        while (ep.hasMoreElements()) {
                            mPermissions.add(ep.nextElement());
                        }
                    }
                }
                break;
            case openApplication:
                // Parameters match when either side is "*" or both are equal. getParameters is
                // never null for this type, because parseName stores "*" for missing parameters.
                retVal =
                    impliesPath(ap)
                        && ("*".equals(getParameters()) || "*".equals(ap.getParameters()) || getParameters()
                            .equals(ap.getParameters()));
                
                // If the executable has not been set when the ApplicationPermission was created the first time
                // we can once more try to find the executable location. This is interesting in case someone wants
                // to run the executable vaguely like open badapp[].
                if (getExecutable() == null && !isDirectory() && !isRecursive()) {
                    // This lookup runs whether or not the match above succeeded, and it stores the
                    // result, so later calls skip it.
                    File f = GuiDesktopModel.locateCommand(getTargetLocation());
                    if (IOUtils.fileExists(f)) {
                        setExecutable(f.getAbsolutePath());
                        mPermissions.add(new FilePermission(f.getAbsolutePath(), "read,execute"));
                    }
                }
                
                // The requested permission's file grants are taken over only while no executable
                // is known.
                if (retVal && getExecutable() == null) {
                    PermissionCollection pc = ap.getPermissions();
                    if (pc != null) {
                        Enumeration<Permission> ep = pc.elements();
                        while (ep.hasMoreElements()) {
                            mPermissions.add(ep.nextElement());
                        }
                    }
                }
                break;
            default:
                retVal = false;
            }
        } else if (permission.getClass() == FilePermission.class) {
            // Only the exact FilePermission class is delegated; subclasses and other types fall
            // through to false.
            retVal = mPermissions.implies(permission);
        }
        return retVal;
    }
    
    // The optional mime type when defining a document file permission.
    private void setMimeType(final String mimeType) {
        this.mMimeType = mimeType;
    }
    
    private String getMimeType() {
        return this.mMimeType;
    }
    
    /**
     * Is this permission target location a directory?
     * @return True if permission target location is a directory.
     */
    private boolean isDirectory() {
        return mDirectory;
    }
    
    /**
     * Is this permission target location is recursive?
     * @return True if permission target location is recursive.
     */
    private boolean isRecursive() {
        return mRecursive;
    }
    
    /**
     * Returns the permission type of this ApplicationPermission.
     * 
     * @return PermissionType The type of this permission
     */
    private PermissionType getMask() {
        return mMask;
    }
    
    private void setMask(PermissionType mask) {
        mMask = mask;
    }
    
    
    private String getExecutable() {
        return mExecutable;
    }
    
    private void setExecutable(final String name) {
        mExecutable = name;
    }
    
    public String getParameters() {
        return mParameters;
    }
    
    /**
     * Sets the parameters.
     * 
     * @param parameters
     */
    public void setParameters(final String parameters) {
        mParameters = parameters;
    }
    
    public String getTargetLocation() {
        return mTargetLocation;
    }
    
    public void setTargetLocation(final String documentPath) {
        mTargetLocation = documentPath;
    }
    
    /**
     * Shell-style glob used for openURL parameters. A null or empty pattern or path never matches.
     */
    private boolean fnmatch(String pattern, String path) {
        if (pattern == null || path == null || pattern.length() == 0 || path.length() == 0) {
            return false;
        }
        
        // "*.pdf" matches "a.pdf" but not ".pdf" or ".x.pdf".
        if (pattern.startsWith("*.") && path.charAt(0) == '.') {
            // We explitly disallow that *.* also matches .something.
            // So we do not evaluate the regular expression if the first charactar is a . in the string!
            return false;
        }
        if (pattern.startsWith("*.") && pattern.indexOf('*', 1) < 0 && pattern.indexOf('?') < 0) {
            return path.endsWith(pattern.substring(1));
        } else {
            // Dots become literal before "*" and "?" are rewritten, so the "." produced below is
            // not escaped again. "a.b*" becomes "^a\.b.*$". A "*" or "?" after a backslash stays
            // literal. Other regex metacharacters are not escaped and keep their regex meaning.
            pattern = pattern.replaceAll("(\\.)", "\\\\$1");
            pattern = pattern.replaceAll("(?<=[^\\\\])\\*", ".*");
            // The lookbehind needs a preceding character, so a leading "*" or "?" is handled
            // separately.
            pattern = pattern.replaceAll("^\\*", ".*");
            pattern = pattern.replaceAll("(?<=[^\\\\])\\?", ".");
            pattern = pattern.replaceAll("^\\?", ".");
            pattern = pattern.replaceAll("\\{", "\\\\{");
            pattern = pattern.replaceAll("\\}", "\\\\}");
            pattern = "^" + pattern + "$";
            
            return Pattern.matches(pattern, path);
        }
    }
    
    /**
     * Clean up the targetLocation name. This will set the mDirectory and
     * mRecursive attributes properly. If the targetLocation ends with a '/-'
     * both mDirectory and mRecursive are set; if it ends with a '/*' only
     * mDirectory is set. "&lt;&lt;ALL FILES&gt;&gt;" sets both and clears the
     * location.
     * 
     * 
     */
    private void initTargetLocation() {
        // First process the special "<<ALL FILES>>". This denotes all files in
        // "" directory.
        if (mTargetLocation.equals("<<ALL FILES>>")) {
            // An empty location with both flags makes impliesPath accept every path as lying below
            // it.
            mDirectory = true;
            mRecursive = true;
            mTargetLocation = "";
            return;
        }
        try {
            // Expand and canonicalize the path
            if (getMask() == PermissionType.openApplication) {
                // Expand executables, so that only the correct one is
                // referenced
                File f = GuiDesktopModel.locateCommand(mTargetLocation);
                if (f != null) {
                    mTargetLocation = f.getAbsolutePath();
                }
            }
            // impliesPath compares plain strings, so locations need one canonical form. On
            // IOException the location stays as it was.
            mTargetLocation = SAPPolicyImpl.canonPath(mTargetLocation);
        } catch (IOException e1) {
            // Just ignore
        }
        // Remove the - or *, if any, at the end of the string
        int len = mTargetLocation.length();
        char last = (len > 0) ? mTargetLocation.charAt(len - 1) : 0;
        if (last == '-' && mTargetLocation.charAt(len - 2) == File.separatorChar) {
            mDirectory = true;
            mRecursive = true;
            mTargetLocation = mTargetLocation.substring(0, --len);
        } else if (last == '*' && mTargetLocation.charAt(len - 2) == File.separatorChar) {
            mDirectory = true;
            mTargetLocation = mTargetLocation.substring(0, --len);
        }
    }
    
    
    @Override
    public int hashCode() {
        // This covers the same fields as equals, so equal permissions hash alike. 1231 and 1237
        // are the values Boolean.hashCode uses. The collection of grants is left out of both.
        final int prime = 31;
        int result = 1;
        result = prime * result + (mDirectory ? 1231 : 1237);
        result = prime * result + ((mTargetLocation == null) ? 0 : mTargetLocation.hashCode());
        result = prime * result + ((mExecutable == null) ? 0 : mExecutable.hashCode());
        result = prime * result + ((mMask == null) ? 0 : mMask.hashCode());
        result = prime * result + ((mMimeType == null) ? 0 : mMimeType.hashCode());
        result = prime * result + ((mParameters == null) ? 0 : mParameters.hashCode());
        result = prime * result + (mRecursive ? 1231 : 1237);
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final ApplicationPermission other = (ApplicationPermission)obj;
        if (mDirectory != other.mDirectory)
            return false;
        if (mTargetLocation == null) {
            if (other.mTargetLocation != null)
                return false;
        } else if (!mTargetLocation.equals(other.mTargetLocation))
            return false;
        if (mExecutable == null) {
            if (other.mExecutable != null)
                return false;
        } else if (!mExecutable.equals(other.mExecutable))
            return false;
        if (mMask == null) {
            if (other.mMask != null)
                return false;
        } else if (!mMask.equals(other.mMask))
            return false;
        if (mMimeType == null) {
            if (other.mMimeType != null)
                return false;
        } else if (!mMimeType.equals(other.mMimeType))
            return false;
        if (mParameters == null) {
            if (other.mParameters != null)
                return false;
        } else if (!mParameters.equals(other.mParameters))
            return false;
        if (mRecursive != other.mRecursive)
            return false;
        return true;
    }
    
    /**
     * Checks whether the target location of this permission implies the
     * target location of the given permission, taking the directory and
     * recursive flags into account.
     * 
     * @param that
     *            the ApplicationPermission we must check
     * @return boolean - true if implies (this implies that) otherwise false
     */
    boolean impliesPath(ApplicationPermission that) {
        if (isDirectory()) {
            // A recursive "/tmp/" implies the directories "/tmp/" and "/tmp/a/" and the file
            // "/tmp/a/b.txt". A file path must be strictly longer than the directory.
            if (isRecursive()) {
                // Same or more specific - which means subpath or equal
                if (that.isDirectory()) {
                    if (that.getTargetLocation().length() < getTargetLocation().length()) {
                        return false;
                    }
                    return that.getTargetLocation().startsWith(getTargetLocation());
                } else {
                    if (that.getTargetLocation().length() <= getTargetLocation().length()) {
                        return false;
                    }
                    return that.mTargetLocation.startsWith(mTargetLocation);
                }
            } else {
                // Same or more specific - which means no subpath
                if (that.isDirectory()) {
                    if (that.isRecursive()) {
                        // to recursive
                        return false;
                    }
                    // Only the same non-recursive directory matches; a recursive one would cover
                    // more.
                    return getTargetLocation().equals(that.getTargetLocation());
                } else {
                    // "/tmp/" implies "/tmp/a.txt" (last separator at 4, length 5) but not
                    // "/tmp/a/b.txt".
                    int last = that.getTargetLocation().lastIndexOf(File.separatorChar);
                    if (last == -1) {
                        return false;
                    }
                    // The file must be located directly in this directory
                    return getTargetLocation().length() == (last + 1)
                        && getTargetLocation().regionMatches(0, that.getTargetLocation(), 0, last + 1);
                }
            }
        } else {
            // Equal or to more specific
            if (that.isDirectory()) {
                // Only more specific, means not possible
                return false;
            } else {
                // A single file implies only the identical path, never a directory.
                return getTargetLocation().equals(that.getTargetLocation());
            }
        }
    }
    
    /**
     * Compares two openURL ApplicationPermissions. The executables are compared
     * as strings, the parameters with fnmatch(); '*' matches anything.
     * 
     * @param other
     *            the second ApplicationPermission
     * @return true if this ApplicationPermission matches the other one
     * 
     */
    
    private boolean matchURL(ApplicationPermission other) {
        // This side's parameters are the pattern and the other's are the concrete URL, so the
        // check is not symmetric. "*" on either side matches anything, and null matches only null.
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getExecutable() == null) {
            if (other.getExecutable() != null)
                return false;
        } else if (!"*".equals(getExecutable()) && !"*".equals(other.getExecutable())
            && !getExecutable().equals(other.getExecutable()))
            return false;
        if (getParameters() == null) {
            if (other.getParameters() != null)
                return false;
        } else if (!"*".equals(getParameters()) && !"*".equals(other.getParameters())
            && !fnmatch(getParameters(), other.getParameters()))
            return false;
        return true;
    }
    
    /**
     * Get the action string (mask). Expect: "openURL", "openDocument",
     * "openApplication".
     * 
     * @return the action string
     */
    @Override
    public String getActions() {
        // Returns the enum constant name, which the constructor's valueOf accepts back.
        return mMask.toString();
    }
}
