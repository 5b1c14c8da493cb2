/*
 * Holds the list of jar and native library resources that make up the installation, built once per
 * process and shared through get(). A subclass, chosen by reflection from the current version
 * type, fills the list through initDataTable and addResource; init then keeps a copy of that
 * internal list and adds optional resources read from an externalPackages.jnlp file found near the
 * installation. The class also works out where it was loaded from: the codebase URI, the directory
 * of the installation jar and an alternate codebase, which together decide where the external JNLP
 * file is looked for. Resources whose os attribute names another operating system are dropped as
 * they are added.
 */
package com.sap.platin.micro.installer;

import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.micro.VersionType;
import com.sap.platin.micro.util.IOUtils;
import com.sap.xml.XMLNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * An object of this class contains information about external resources definition in a JNLP file.
 */
public abstract class InstallationDescription {
    public final static String __PerforceId="$Id: //javagui/760_REL/src/java_base/com/sap/platin/micro/installer/InstallationDescription.java#9 $";

    private static final String mExtensionJNLPFileName = "externalPackages.jnlp";

    /**
     * Enum singleton: the JVM creates INSTANCE, and with it the description, once and
     * thread-safely when get() first touches it.
     */
    private enum DescriptionInstance {
        INSTANCE;

        private InstallationDescription mInstance = create();

        private InstallationDescription create() {
            Version version = Version.getCurrent();

            ClassLoader cl = InstallationDescription.class.getClass().getClassLoader();
            if (cl == null) {
                cl = ClassLoader.getSystemClassLoader();
            }

            // Only these two version types have a description subclass; any other type leaves the
            // instance null, so get() returns null.
            if (version.isOfSameType(VersionType.SAPGUI)) {
                return (InstallationDescription) Dynamic.createObject("com.sap.platin.micro.installer.SAPGUIDescription", new Class[0], new Object[0], InstallationDescription.class.getClassLoader());
            } else if (version.isOfSameType(VersionType.SAPWDP)) {
                return (InstallationDescription) Dynamic.createObject("com.sap.platin.micro.installer.SAPWDPDescription", new Class[0], new Object[0], InstallationDescription.class.getClassLoader());
            }

            return null;
        }
    }

    /**
     * Computed once during class initialization from where this class file was loaded.
     */
    private static final URI mClassCodeBase = findCodeBase();
    private File mInstallationPkg = null;
    private File mAlternateCodebase = null;

    /**
     * A TreeSet keeps entries in InstallationResource order and keeps only one of any two that
     * compare equal. mPartList gets both internal and external resources; mInternalPartList holds
     * only those added by initDataTable.
     */
    private TreeSet<InstallationResource> mPartList         = new TreeSet<InstallationResource>();
    private TreeSet<InstallationResource> mInternalPartList = new TreeSet<InstallationResource>();

    private static URI findCodeBase() {

        ClassLoader cl = InstallationDescription.class.getClassLoader();
        if (cl == null) {
            cl = ClassLoader.getSystemClassLoader();
        }

        // assemble class file URL
        String clName = InstallationDescription.class.getName();
        clName = clName.replace('.', '/') + ".class";

        // The class file is expected to be found; a null URL here would throw during class
        // initialization.
        URL jnlpFileURL = cl.getResource(clName);
        String name = jnlpFileURL.toString();

        if (jnlpFileURL.getProtocol().equalsIgnoreCase("jar")) {
            // Example: jar:file:/opt/x/GuiStartS.jar!/a/B.class becomes
            // jar:file:/opt/x/GuiStartS.jar!/, and the 15-character jar name and the 4-character
            // jar: prefix are then cut, giving file:/opt/x/.
            name = name.substring(0, name.lastIndexOf("!/") + 2);
            if (name.endsWith("GuiStartS.jar!/")) {
                name = name.substring(4, name.length() - 15);
            }
        } else {
            // Example: file:/d/pkg/installer/B.class becomes file:/d/pkg/installer/, then the
            // 11-character /installer/ suffix is cut, giving file:/d/pkg.
            name = name.substring(0, name.lastIndexOf('/') + 1);
            if (name.endsWith("/installer/")) {
                name = name.substring(0, name.length() - 11);
            }
        }

        return URI.create(name);
    }

    protected InstallationDescription() {
    }

    /**
     * Order matters: the alternate codebase option is read before getExternalJNLP uses it, the
     * internal copy is taken before the external file adds entries, and getInstallationPkg caches
     * the jar directory that getAlternateCodebase falls back to.
     */
    protected void init() {

        if (InstallationOptions.altcodebase.isValueSet()) {
            File acb = (File)InstallationOptions.altcodebase.value();
            // Ignored unless it names an existing directory; then getAlternateCodebase derives a
            // value from the installation jar instead.
            if (acb != null && IOUtils.isDirectory(acb)) {
                mAlternateCodebase = acb;
            }
        }

        // parse resource nodes
        initDataTable();
        // Copy the internal list
        mInternalPartList.addAll(mPartList);

        // Read the external packages
        getInstallationPkg();

        File extJNLP = getExternalJNLP();
        if (extJNLP != null) {
            readJNLPFile(extJNLP);
        }


    }

    protected abstract void initDataTable();

    protected void addResource(InstallationResource resource) {
        // Resources for other operating systems are dropped silently, so sizes and name sets cover
        // only this platform.
        if (isPlatformResource(resource.getPlatform())) {
            mPartList.add(resource);
        }
    }

    public static InstallationDescription get() {
        return DescriptionInstance.INSTANCE.mInstance;
    }

    public Collection<InstallationResource> getDownloadResources() {
        // Returns the live set itself; changes made through it alter this description.
        return mPartList;
    }
    
    public int getNumberOfResources() {
        return mPartList.size();
    }
    
    /**
     * Names of non-native resources from internal and external entries alike; the HashSet
     * collapses duplicate names.
     */
    public Set<String> getJarNames() {
        Set<String> retVal = new HashSet<String>();
        for (InstallationResource part : mPartList) {
            if (!part.isNative()) {
                retVal.add(part.getResource());
            }
        }
        return retVal;
    }

    public Set<String> getNativeJarNames() {
        Set<String> retVal = new HashSet<String>();
        for (InstallationResource part : mPartList) {
            if (part.isNative()) {
                retVal.add(part.getResource());
            }
        }
        return retVal;
    }

    /**
     * Like getJarNames but limited to the resources from initDataTable, without external packages.
     */
    public Set<String> getInternalJarNames() {
        Set<String> retVal = new HashSet<String>();
        for (InstallationResource part : mInternalPartList) {
            if (!part.isNative()) {
                retVal.add(part.getResource());
            }
        }
        return retVal;
    }
    
    
    /**
     * Return the directory where installation package is located.
     * 
     * @return the directory of the installation jar, or null if not started from such a jar
     */
    public File getInstallationPkg() {
        ClassLoader cl = this.getClass().getClassLoader();
        if (cl == null) {
            cl = ClassLoader.getSystemClassLoader();
        }
        // The result is cached only when found; a null result is worked out again on each call.
        if (mInstallationPkg == null) {
            String name = InstallationDescription.class.getName();
            name = name.replace('.', '/') + ".class";

            URL jnlpFileURL = cl.getResource(name);
            String prefix = String.valueOf(jnlpFileURL);
            
            // We expect 'jar' urls
            int pos = prefix.lastIndexOf(".jar!/");
            // Example: jar:file:/opt/app/lib/x.jar!/a/B.class is cut to
            // jar:file:/opt/app/lib/x.jar, keeping the .jar ending.
            if (pos >= 0) prefix = prefix.substring(0, Math.max(0, pos+4));

            // A class directory, a non-file jar or GuiStartS.jar all fail this test, so
            // getInstallationPkg returns null for them.
            if (prefix.startsWith("jar:file:") && !prefix.endsWith("GuiStartS.jar")) {
                URL resourceUrl = null;
                resourceUrl = jnlpFileURL;
                if (resourceUrl != null && "jar".equalsIgnoreCase(resourceUrl.getProtocol())) {
                    // have to remove the "jar:" and the "!/" of the url
                    String urlString = resourceUrl.toExternalForm();
                    // remove "jar:"
                    urlString = urlString.substring(4);
                    // remove "!/file"
                    int index = urlString.indexOf("!/");
                    // Continuing the example, the jar: prefix and everything from !/ are removed,
                    // leaving file:/opt/app/lib/x.jar.
                    urlString = urlString.substring(0, index);
                    URI uri = URI.create(urlString);
                    File resourceFile = null;
                    resourceFile = new File(uri);
                    // The parent directory, here /opt/app/lib, is the result rather than the jar
                    // itself.
                    File dirName = resourceFile.getParentFile();
                    mInstallationPkg = dirName;
                }
            }
        }
        return mInstallationPkg;
    }

    public File getAlternateCodebase() {
        // A directory set from the option in init fills the field first and wins; otherwise the
        // installation jar directory is used and cached.
        if (mAlternateCodebase == null) {
            mAlternateCodebase = getInstallationPkg();

            if (SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX && mAlternateCodebase != null) {
                // Mac: use the directory containing the application bundle
                final String path = mAlternateCodebase.getPath();
                // Example: /a/X.app/Contents/Resources becomes /a/X.app, whose parent /a is used.
                if (path.contains(".app/Contents/Resources")) {
                    String newPath = path.replace(".app/Contents/Resources", ".app");
                    mAlternateCodebase = new File(newPath).getParentFile();
                }
            }
        }

        return mAlternateCodebase;
    }

    /**
     * Return the codebase: the codebase option if set, otherwise the codebase of this class.
     * 
     * @return the codebase
     */
    public URI getCodebase() {
        // The codebase option overrides the value computed from the class location.
        if (InstallationOptions.codebase.isValueSet()) return (URI)InstallationOptions.codebase.value();
        return mClassCodeBase;
    }

    private boolean readJNLPFile(File jnlpFile) {
        boolean failed = false;
        // A null or missing file returns false as the external file is optional; a missing file is
        // only logged when MICRO tracing is on.
        if (jnlpFile == null) return failed;
        if (!jnlpFile.exists()) {
            if (com.sap.platin.trace.T.race("MICRO")) {
                LogWriter.writeLog(MsgType.info, "Optional JNLP file: \"" + jnlpFile + "\" not available.\n");
            }
            return failed;
        }

        try (InputStream is = new FileInputStream(jnlpFile);
             Reader ir      = new InputStreamReader(is);
             BufferedReader br = new BufferedReader(ir);
        ) {
            // Read and parse errors are caught below, logged, and the method still returns the
            // failed flag.
            XMLNode rootNode = XMLNode.parseFrom(br);

            // Every resources element at any depth is read, and forceOptional marks all its
            // entries optional.
            for (XMLNode currNode : getNodesByType(rootNode, "resources")) {
                failed |= parseResourceNode(currNode, true);
                if (failed) break;
            }

        } catch (java.io.IOException e) {
            LogWriter.writeLog(MsgType.error, "JNLPFile.getReader(): I/O error reading JNLP file from url: " + jnlpFile + "\n" + e.getMessage() + "\n" + com.sap.platin.trace.T.formatStackTrace("", e));
        } catch (Exception e) {
            LogWriter.writeLog(MsgType.error, "InstallationDescription.readJNLPFile(): Exception while parsing JNLP file: " + jnlpFile + ", "
                    + e.getMessage() + "\n" + com.sap.platin.trace.T.formatStackTrace("", e));
        }

        return failed;
    }

    private File getExternalJNLP () { 
        File retVal = null;
        File altCodeBase = getAlternateCodebase();
        if (altCodeBase != null) {
            retVal = new File(altCodeBase, mExtensionJNLPFileName);
            // With an alternate codebase, a missing file becomes null. Otherwise the file under
            // a file codebase is returned even if absent, and readJNLPFile only logs that.
            if (!retVal.exists()) retVal = null;
        } else {
            // Only a file codebase gives a local path; any other scheme leaves null, so no
            // external file is read.
            URI codebase = getCodebase();
            if ("file".equalsIgnoreCase(codebase.getScheme())) {
                retVal = new File(new File(codebase), mExtensionJNLPFileName);
            }
        }  
        return retVal;
    }
    
    private boolean parseResourceNode(XMLNode resourceNode, boolean forceOptional) {
        boolean failed = false;
        // The os attribute applies to every child; null means all platforms.
        String platform = resourceNode.getAttribute("os");

        Enumeration<XMLNode> e = resourceNode.getChildren();
        while (e.hasMoreElements()) {
            XMLNode currNode = e.nextElement();
            // Every child element becomes a resource, whatever its name; only nativelib marks it
            // native.
            parseResource(currNode, platform, forceOptional);
        }

        return failed;
    }

    /**
     * Depth-first and pre-order: the root first if it matches, then each subtree in child order,
     * so nested matches are found too.
     */
    private List<XMLNode> getNodesByType(XMLNode root, String type) {
        ArrayList<XMLNode> result = new ArrayList<XMLNode>();

        if (type.equals(root.getName())) {
            result.add(root);
        }

        Enumeration<XMLNode> en = root.getChildren();
        while (en.hasMoreElements()) {
            XMLNode childNode = en.nextElement();
            result.addAll(getNodesByType(childNode, type));
        }

        return result;
    }

    private boolean isPlatformResource(String platform) {

        boolean retVal = false;
        // A missing os attribute or os="all" matches any system; any other value must equal the
        // operating system name, ignoring case.
        if (platform == null || "all".equalsIgnoreCase(platform)) {
            retVal = true;
        } else {
            retVal = SystemInfo.getOperatingSystemName().equalsIgnoreCase(platform);
        }

        return retVal;
    }

    private void parseResource(XMLNode currNode, String platform, boolean forceOptional) {
        boolean isNative = currNode.getName().equals("nativelib");
        String jarName = currNode.getAttribute("href");
        // Boolean.valueOf gives false for a missing attribute, so an entry is required unless
        // marked optional or read from the external file.
        boolean optional = forceOptional || Boolean.valueOf(currNode.getAttribute("optional"));

        InstallationResource dr = new InstallationResource(jarName, optional, platform, isNative);
        addResource(dr);
    }

    public String dump() {
        // Lists the effective codebase and every resource for the current platform, internal and
        // external, in set order.
        StringBuffer buf = new StringBuffer();

        buf.append("-----------------------------------------------------------").append("\n");
        buf.append("JNLP File Summary").append("\n");
        buf.append("-----------------------------------------------------------").append("\n");
        buf.append("Codebase        : ").append(getCodebase()).append("\n");
        buf.append("-----------------------------------------------------------").append("\n");
        buf.append("Resource Summary\n");
        buf.append("-----------------------------------------------------------").append("\n");
        for (InstallationResource dr : getDownloadResources()) {
            buf.append(dr.toString()).append("\n");
        }

        return buf.toString();
    }
}
