package com.sap.platin.micro;

import com.sap.platin.micro.installer.InstallationOptions;
import com.sap.platin.micro.installer.LogWriter;
import com.sap.platin.micro.installer.MsgType;
import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarFile;

public abstract class InstallationDescription
{
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/micro/InstallationDescription.java#11 $";

    private final static boolean kNativeResource = true;
    private final static boolean kNoNativeResource = false;
    private final static String mExtensionJNLPFileName = "externalPackages.jnlp";

    private static InstallationDescription mInstance = null;
    private URI mJnlpFileURI = null;
    private URI mCodebase = null;
    private URI mAlternateCodebase = null;
    /**
     * Sorted sets: an entry that compares equal to one already present is not added again.
     */
    private TreeSet<DownloadResource> mPartList = new TreeSet<DownloadResource>();
    private TreeSet<DownloadResource> mInternalPartList = new TreeSet<DownloadResource>();

    /**
     * Constructor. Derived classes do the initialization by calling init().
     *
     * @param codsDefault The codebase. Can be null.
     * @param JNLPFileUrlDefault The URI of the JNLP file. Can be null.
     */
    protected  InstallationDescription(URI codsDefault,
                                       URI JNLPFileUrlDefault)
    {
        // NOP
    }


    /**
     * Helper called by constructors.
     *
     * @param codsDefault The codebase. Can be null.
     * @param JNLPFileUrlDefault The URI of the JNLP file. If not null, the resources are read from it
     *                           instead of the ones set by initDataTable().
     */
    protected void init(URI codsDefault, URI JNLPFileUrlDefault)
    {
        mCodebase = codsDefault;
        mJnlpFileURI = JNLPFileUrlDefault;
        // Always fill from code:
        initDataTable();
        if (mJnlpFileURI != null)
        {
            // Read from JNLP:
            mPartList.clear();
            boolean failed = readJNLPFile(mJnlpFileURI, false);
            if (failed) {
                throw new IllegalArgumentException("Can't read or parse JNLP file: "+mJnlpFileURI);
            }
        }
        // The snapshot is taken before the external package file is read, so getInternalJarNames()
        // never includes entries that came only from that file.
        mInternalPartList.addAll(mPartList);
        URI extJNLP = getExternalJNLP();
        if (extJNLP != null)
        {
            // The external file is read as optional. If it is missing, this is logged only at info
            // level under the MICRO trace, and every entry it adds is forced optional.
            readJNLPFile(extJNLP, true);
        }
    }

    /**
     * Initialized the table of downloadable resources.
     * Derived classes have to apply the resources to mPartList including the correct platform information
     * using addResource().
     * This method should not throw exceptions.
     */
    abstract protected void initDataTable();


    /**
     *
     * @param d The new resource for the list of downloadable resources.
     */
    protected void addResource(DownloadResource d)
    {
        // Same platform filter as JNLP entries, so table entries for other systems never enter the
        // list.
        if (isPlatformResource(d.getPlatform()))
        {
            mPartList.add(d);
        }
    }



    /**
     * @return The detected or static initialized singleton access to the class
     *         describing the downloadable files.
     */
    public static InstallationDescription createInstance()
    {
        // Created once and cached. If no version type matches, null is returned, and the next call
        // tries again.
        if (mInstance == null)
        {
            Version version = Version.CURRENT;

            URI jnlpURI = (URI)InstallationOptions.jnlpfile.value();
            URI codebase = findCodebase();

            ClassLoader cl = InstallationDescription.class.getClass().getClassLoader();
            if(cl == null)
            {
                cl = ClassLoader.getSystemClassLoader();
            }

            if (version.isOfSameType(1))
            {
                // Looked up by name. The class must accept (URI, URI) in the order codebase, JNLP
                // URI.
                mInstance = (InstallationDescription)Dynamic.createObject("com.sap.platin.micro.SAPGUIDescription",
                            new Class[]{URI.class, URI.class},
                            new Object []{codebase, jnlpURI},
                            InstallationDescription.class.getClassLoader());
            }
            else if (version.isOfSameType(2))
            {
                mInstance = (InstallationDescription)Dynamic.createObject("com.sap.platin.micro.SAPWDPDescription",
                            new Class[]{URI.class, URI.class},
                            new Object [] {codebase, jnlpURI},
                            InstallationDescription.class.getClassLoader());
            }
            else if (version.isOfSameType(5))
            {
                mInstance = (InstallationDescription)Dynamic.createObject("com.sap.platin.micro.SAPNWBCDescription",
                            new Class[]{URI.class, URI.class},
                            new Object [] {codebase, jnlpURI},
                            InstallationDescription.class.getClassLoader());
            }
        }
        return mInstance;
    }

    private static URI extractCodebaseFromResource(URI inputURI)
    {
        URI retVal = null;
        if (inputURI != null)
        {
            String name = inputURI.toASCIIString();
            if (inputURI.getScheme().equalsIgnoreCase("jar"))
            {
                // Cut trailing slash after jar: end tag
                name = name.substring(0, name.lastIndexOf("!/")+2);

                if (name.endsWith("GuiStartS.jar!/"))
                {
                    // Native Application.
                    name = name.substring("jar:".length(), name.length()-"GuiStartS.jar!/".length());
                }
            }
            else
            {
                // Else a file url.
                // Cut after the final slash.
                name = name.substring(0, name.lastIndexOf('/')+1);
            }
            retVal = URI.create(name);
        }
        return retVal;
    }

    /**
     * @return The list of downloadable resources
     */
    public Collection<DownloadResource> getDownloadResources()
    {
        // Returns the live set, so callers see later additions and can change it.
        return mPartList;
    }



    /**
     * @return The number of resources listed
     */
    public int getNumberOfResources()
    {
        return mPartList.size();
    }

    /**
     * Returns all not native jar names for download.
     * @return A set of all not native jar names.
     */
    public Set<String> getJarNames()
    {
        // Names are collected without order, and equal names from different entries collapse into
        // one.
        Set<String> retVal = new HashSet<String>();
        for (DownloadResource part: mPartList)
        {
            if(!part.isNative())
                retVal.add(part.getResource());
        }
        return retVal;
    }

    /**
     * Returns all native jar names for download.
     * @return A set of all native jar names.
     */
    public Set<String> getNativeJarNames()
    {
        Set<String> retVal = new HashSet<String>();
        for (DownloadResource part : mPartList)
        {
            if(part.isNative())
                retVal.add(part.getResource());
        }
        return retVal;
    }
    /**
     * Returns all internal not native jar names for download.
     * @return A set of all internal initial not native jar names.
     */
    public Set<String> getInternalJarNames()
    {
        Set<String> retVal = new HashSet<String>();
        for (DownloadResource part: mInternalPartList)
        {
            if(!part.isNative())
                retVal.add(part.getResource());
        }
        return retVal;
    }


    /**
     * @return The detected codebase of the gui binaries on the server. Contains a
     * trailing slash for the desired directory location.
     */
    private static URI findCodebase()
    {
        // Precedence: the codebase option, then the directory of the jnlpfile option, then the
        // location this class was loaded from.
        URI retVal = (URI)InstallationOptions.codebase.value();
        if (retVal == null)
        {
            URI jnlpFileURI = (URI)InstallationOptions.jnlpfile.value();

            if (jnlpFileURI != null)
            {
                retVal = extractCodebaseFromResource(jnlpFileURI);
            }
            else
            {
                ClassLoader cl = InstallationDescription.class.getClassLoader();
                if (cl == null)
                {
                    cl = ClassLoader.getSystemClassLoader();
                }
                String name = InstallationDescription.class.getName();
                name = name.replace('.', '/') + ".class";
                URL jnlpFileURL = cl.getResource(name);
                retVal = extractCodebaseFromResource(URI.create(jnlpFileURL.toString()));
            }
        }

        return retVal;
    }

    /**
     * Returns the alternate codebase location, taken from the Webstart BasicService
     * or from the directory of the local jar file containing this class.
     */
    public URI getAlternateCodebase()
    {
        ClassLoader cl = getClass().getClassLoader();
        if (cl == null)
        {
            cl = ClassLoader.getSystemClassLoader();
        }
        if (mAlternateCodebase == null)
        {
            // First: try to lookup the BasicService of Webstart to get correct codebase:
            try
            {
                DResult drc = new DResult();
                // The Webstart API is reached by reflection, so this class still loads when
                // javax.jnlp is absent. Any Throwable on this path falls back to the jar location.
                Class<?> smc = Dynamic.createClass(drc, "javax.jnlp.ServiceManager", cl);
                if (smc != null)
                {
                    Object bs = Dynamic.callMethod(drc, smc, "lookup", new Class<?>[]{String.class}, new Object[]{"javax.jnlp.BasicService"});
                    if (bs != null)
                    {
                        URL url = (URL)Dynamic.callMethod(drc, bs, "getCodeBase", new Class<?>[0], new Object[0]);
                        if (url != null)
                        {
                            mAlternateCodebase = url.toURI();
                            // Side effect: finding a Webstart codebase switches the global
                            // deployment model.
                            InstallationOptions.deploymentModel = InstallationOptions.DeploymentModel.WEBSTART;
                            return mAlternateCodebase;
                        }
                    }
                }
            }
            catch (Throwable e)
            {
                // Nop, fall back to the location of the jar file.
            }

            // Get alternate codebase.
            // We assume to be in jar-file.
            // Strip from last jar request.
            String name = InstallationDescription.class.getName();
            name = name.replace('.', '/') + ".class";
            URL jnlpFileURL = cl.getResource(name);

            String prefix = String.valueOf(jnlpFileURL);
            int pos = prefix.lastIndexOf(".jar!/");
            if (pos >= 0)
            {
                // Keeps ".jar" and drops "!/" and the class path, e.g.
                // "jar:file:/a/b/x.jar!/com/X.class" becomes "jar:file:/a/b/x.jar". If the class
                // URL is null, the prefix is the text "null" and the next check fails.
                prefix = prefix.substring(0, Math.max(0, pos + 4));
            }

            // Only a local jar other than GuiStartS.jar gives a directory here. Otherwise the
            // field stays null and the lookup is repeated on every call.
            if (prefix.startsWith("jar:file:") && !prefix.endsWith("GuiStartS.jar"))
            {
                URL resourceUrl = null;
                try
                {
                    resourceUrl = jnlpFileURL;
                    if ((resourceUrl != null) && ("jar".equalsIgnoreCase(resourceUrl.getProtocol())))
                    {
                        JarURLConnection conn = (JarURLConnection)resourceUrl.openConnection();
                        URL url = conn.getJarFileURL();
                        // Remote URLs are not supported:
                        if ("file".equalsIgnoreCase(url.getProtocol()))
                        {
                            // Local URL, use JarFileName to get directory:
                            JarFile jf = conn.getJarFile();
                            String fileName = jf.getName();
                            File dirName = new File(fileName);
                            dirName = dirName.getParentFile();
                            // For an existing directory, File.toURI() ends with a slash, which
                            // getExternalJNLP() relies on when it appends the file name.
                            mAlternateCodebase = dirName.toURI();
                        }
                    }

                }
                catch (MalformedURLException e)
                {
                    LogWriter.writeLog(MsgType.error, "JNLPFile.getAlternateCodebase(): " +
                            "Can't parse URL: \"" + jnlpFileURL + "\"\n" + T.formatStackTrace("", e));
                }
                catch (IOException e)
                {
                    LogWriter.writeLog(MsgType.error, "JNLPFile.getAlternateCodebase(): " +
                            "can't access resource input stream from url: " +
                            "\"" + resourceUrl + "\"\n" + T.formatStackTrace("", e));
                }
            }
        }
        return mAlternateCodebase;
    }

    /**
     * @return The codebase on the server for downloading data.
     */
    public URI getCodebase()
    {
        return mCodebase;
    }


    public URI getJNLPFileUrl()
    {
        return mJnlpFileURI;
    }


    /**
     * Reads content from the given URL and parses the resources for this class.
     * @param jnlpFileUrl
     */
    private boolean readJNLPFile(URI jnlpFileUrl, boolean optional)
    {
        boolean failed = false;
        if (jnlpFileUrl != null)
        {
            try
            {
                java.io.Reader br = getReader(jnlpFileUrl, optional);
                failed = (br == null);

                if (br != null) {
                    try {
                        XMLNode rootNode = XMLNode.parseFrom(br);
                        // The first failure is kept. Later parsing cannot clear it.
                        failed |= parseJNLPResources(rootNode, optional);
                    } finally {
                        br.close();
                    }
                }
            }
            catch(Exception e)
            {
                failed = true;
                LogWriter.writeLog(MsgType.error, "InstallationDescription.readJNLPFile(): Exception while parsing JNLP file: " + jnlpFileUrl + ", " + e.getMessage() + "\n" + T.formatStackTrace("", e));
            }
        }
        return failed;
    }

    private java.io.Reader getReader(URI jnlpFileUrl, boolean optional) {
        java.io.Reader br = null;
        try
        {
            java.net.URL jnlpFile = jnlpFileUrl.toURL();
            java.net.URLConnection connectionUrl = jnlpFile.openConnection();
            if(connectionUrl instanceof HttpURLConnection)
            {
                ((HttpURLConnection)connectionUrl).setInstanceFollowRedirects(false);
            }
            // Decoded with the platform default charset. The caller closes the reader. Null is
            // returned when the connection fails.
            br = new BufferedReader(new InputStreamReader(connectionUrl.getInputStream()));
        }
        catch (IOException e)
        {
            MsgType mode = optional ? MsgType.info : MsgType.error;
            if (!optional) {
                LogWriter.writeLog(mode, "JNLPFile.getReader(): I/O error reading JNLP file from url: " + jnlpFileUrl + "\n" + e.getMessage() + "\n" + T.formatStackTrace("", e));
            } else {
                if (T.race("MICRO")) {
                    LogWriter.writeLog(mode, "Optional JNLP file: \""+jnlpFileUrl+"\" not avaialable.\n");
                }
            }
        }
        return br;
    }


    /**
     * @return URI of external jnlp file
     * (either using WEBSTART JNLP-methods or using alternativeCodebase or using codeBase)
     */
    private URI getExternalJNLP()
    {
        URI retVal = null;
        URI altCodeBase = getAlternateCodebase();
        if(altCodeBase != null)
        {
            // Plain string concatenation, so the codebase must end with a slash. Only local files
            // are checked for existence. A missing remote file only shows up later, when
            // getReader() fails.
            retVal = URI.create(altCodeBase + mExtensionJNLPFileName);
            // Test the existence of the file:
            if("file".equals(retVal.getScheme()))
            {
                File f = new File(retVal);
                if(f.exists() == false)
                    retVal = null;
            }
        }
        else
            retVal = URI.create(getCodebase() + mExtensionJNLPFileName);

        return retVal;
    }

    /**
     * Parses the resources out of the given root-node and adds them to the download resources
     * @param rootNode XML Tree from the given JNLP-File
     */
    private boolean parseJNLPResources(XMLNode rootNode, boolean forceOptional)
    {
        boolean failed = false;

        List<XMLNode> resourceNodes = getNodesByType(rootNode, "resources");
        Iterator<XMLNode> iter;

        iter = resourceNodes.iterator();
        while (iter.hasNext())
        {
            XMLNode currNode = iter.next();
            failed |= parseResourceNode(currNode, forceOptional);
            // Stops at the first resources element that reports a failure. Entries added before it
            // remain in the list.
            if(failed)
            {
                break;
            }
        }

        return failed;
    }



    /**
     * Copies resource entries from node to list of download resources
     * @param resourceNode XMLNode of resouce element
     */
    private boolean parseResourceNode(XMLNode resourceNode, boolean forceOptional)
    {
        boolean failed = false;
        String platform = resourceNode.getAttribute("os");
        XMLNode currNode;
        for (Enumeration<XMLNode> e = resourceNode.getChildren(); e.hasMoreElements(); )
        {
            currNode = e.nextElement();
            if (currNode.getName().equals("jar"))
            {
                parseResource(currNode, platform, false, forceOptional);
            }
            else if (currNode.getName().equals("nativelib"))
            {
                parseResource(currNode, platform, true, forceOptional);
            }
        }

        return failed;
    }

    /**
     * Returns the nodes under 'root' of the given type
     *
     * @param root the root node
     * @param type the name of the node-type (e.g. "resources")
     * @return all nodes of the given type
     */
    private List<XMLNode> getNodesByType(XMLNode root, String type)
    {
        ArrayList<XMLNode> result = new ArrayList<XMLNode>();

        // Depth-first in document order. The root itself counts, and matches nested inside a match
        // are returned as well.
        if(type.equals(root.getName()))
        {
            result.add(root);
        }

        Enumeration<?> en = root.getChildren();

        while(en.hasMoreElements()) {
            XMLNode childNode = (XMLNode) en.nextElement();
            result.addAll(getNodesByType(childNode, type));
        }
        return result;
    }

    /**
     * Check, if os information in JNLP matches current operating system
     * @param platform Information about operating system for which resource is used
     * @return true if information matches current operating system or matches all operating systems
     */
    private boolean isPlatformResource(String platform)
    {
        boolean retVal = false;
        // A missing os attribute or "all" matches every system. Any other value is compared as one
        // whole name, ignoring case.
        if((platform == null) || ("all".equalsIgnoreCase(platform)))
        {
            retVal = true;
        }
        else
        {
            retVal = SystemInfo.getOperatingSystemName().equalsIgnoreCase(platform);
        }
        return retVal;
    }

    /**
     * Creates a DownloadResource to the the given information and adds it to
     * the list for current platform
     * @param currNode XMLNode describing the resource
     * @param platform Platform on which resource is needed
     * @param isNative Resource is a native library
     */
    private void parseResource(XMLNode currNode, String platform, boolean isNative, boolean forceOptional)
    {
        String jarName = currNode.getAttribute("href");
        // Boolean.valueOf is true only for "true" in any case. A missing attribute means not
        // optional unless forced.
        boolean optional = forceOptional || Boolean.valueOf(currNode.getAttribute("optional")).booleanValue();
        DownloadResource dr = new DownloadResource(jarName, optional, platform, isNative);
        // Resources for other operating systems are dropped, not stored.
        if(isPlatformResource(platform))
            mPartList.add(dr);
    }

    /**
     * Creates a dump of all information
     * @return The dump
     */
    public String dump()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("-----------------------------------------------------------").append("\n");
        buf.append("JNLP File Summary").append("\n");
        buf.append("-----------------------------------------------------------").append("\n");
        buf.append("URI             : ").append(getJNLPFileUrl()).append("\n");
        buf.append("Codebase        : ").append(getCodebase()).append("\n");
        buf.append("-----------------------------------------------------------").append("\n");
        buf.append("Resource Summary").append("\n");
        buf.append("-----------------------------------------------------------").append("\n");

        // Entries are listed in the sorted order of the set.
        for (Iterator<DownloadResource> it = getDownloadResources().iterator(); it.hasNext(); )
        {
            DownloadResource dr = it.next();
            buf.append(dr.toString()).append("\n");
        }

        return buf.toString();
    }

}
