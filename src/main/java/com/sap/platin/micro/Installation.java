/*
 * Describes one product installation by its version, OS name and three related directories, and
 * builds its classpath, jar sets, file list and validation state from an installation database
 * that lists its files. Instances come from valueOf, from a database, or from the location of the
 * running code, which getRunningGuiBase derives from where Version.class was loaded and caches in
 * static fields. The manifest path, the lazily loaded database and the classpath all depend on the
 * application dir, so the directories should be set through setInstallationDir or
 * setInstallationValue before the database is first used. Files are recorded with addEntry or
 * addHierarchy and written by closeManifest.
 */
package com.sap.platin.micro;

import static com.sap.platin.trace.T.race;
import static com.sap.platin.trace.T.raceError;

import com.sap.platin.micro.InstallationInfo.Record;
import com.sap.platin.micro.util.IOUtils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Ordering in compareTo uses the version alone, while equals and hashCode use installation type,
 * OS name and version, so two installations of one version in different directories are equal.
 */
public class Installation implements Comparable<Installation>{
    /**
     * Result of isValid; the reason string lives on the enum constant itself, so it is shared by
     * every Installation that reports that same constant.
     */
    public enum Validation {
        UNDEF, EMPTY, DAMAGED, VALID;
        private String mReason = null;
        /**
         * Returns an empty string rather than null when no reason was set.
         */
        public String getReason() {
            if (mReason != null) {
                return mReason;
            }
            return "";
        }
        public void setReason(String s ) { mReason = s; }
    }

    /**
     * The type decides the directory layout in setInstallationValue, the answer of isInstalled and
     * part of equality; new instances start as CHANGING.
     */
    public enum Type {
        /** Specifies that the installation folder is in edit mode */
        CHANGING,
        /**
         * Specifies that this installation state describes a product that can
         * the current installation process (with other product) or a product
         * that is already installed
         */
        INSTALLED,
        /**
         * Specifies that this installation state describes the product that is
         * currently running now
         */
        RUNNING
    }

    /**
     * Static caches shared by all instances and filled by getRunningGuiBase: the folder holding
     * the jar, or the package root, that Version.class was loaded from.
     */
    private static File mClassBase = null;
    /**
     * Result of getRunningGuiBase; while it stays null the lookup runs again on each call.
     */
    private static File mRunningGuiBaseDir = null;
    /**
     * Filled lazily by getKey and never cleared.
     */
    private String mKey = null;
    private String mOSName = null;
    private Version mVersion = null;
    private File mInstallationDir = null;
    private File mProductDir = null;
    private File mApplicationDir = null;
    /**
     * Cached validation; UNDEF means isValid must recompute, and reValidate and addEntry reset it
     * to UNDEF.
     */
    private Validation mIsValid = Validation.UNDEF;
    /**
     * Reason text for a DAMAGED result, copied onto the Validation constant each time isValid
     * returns DAMAGED.
     */
    private String mValidationReason = null;
    private Type mInstallationType = Type.CHANGING;
    /**
     * Optional root stripped from paths in addEntry and handed to closeManifest when the manifest
     * is written.
     */
    private File mPrefix = null;
    /**
     * Filled on the first getInstalledJarFiles call and kept afterwards.
     */
    private Set<File> mInstalledJarFiles = null;
    /**
     * Built once by setupClasspath on the first getClasspath call.
     */
    private URL[] mClasspath = null;
    private String[] mUnusedData;
    /**
     * Set by the database constructor, setInstallationValue or createEmptyInstallationDatabase, or
     * loaded lazily by getInstallationDatabase.
     */
    private InstallationDatabase mInstallationDB = null;

    /**
     * Leaves all directories null; callers set them afterwards.
     */
    private Installation (Version version) {
        mInstallationDir = null;
        mProductDir = null;
        mOSName = SystemInfo.getOperatingSystemName();
        mVersion = version;
    }

    /**
     * The database is assigned before setInstallationValue runs, so that method keeps it instead
     * of loading another from the manifest.
     */
    private Installation(InstallationDatabase installationDB) {
        this(installationDB.getVersion());
        mInstallationDB = installationDB;
        setInstallationValue(installationDB.getApplicationDirectory());
    }

    /**
     * The type is set here, before any setInstallationValue call, because that method picks the
     * directory layout from it.
     */
    public static Installation valueOf(Version v, Type type) {
        Installation retVal = new Installation(v);
        retVal.mOSName = SystemInfo.getOperatingSystemName();
        retVal.mInstallationDir = null;
        retVal.mProductDir = null;
        retVal.mApplicationDir = null;
        retVal.setInstallationType(type);
        return retVal;
    }

    /**
     * The record's resource dir is treated as the application dir, and the other two directories
     * are derived from it.
     */
    public static Installation valueOf(Record r) {
        Installation retVal = Installation.valueOf(r.getVersion(), Type.INSTALLED);
        retVal.setInstallationValue(r.getResourceDir());
        retVal.setUnusedData(r.getUnusedData());
        return retVal;
    }

    public void createEmptyInstallationDatabase() {
        createEmptyInstallationDatabase(getVersion());
    }

    /**
     * Replaces any existing database with an empty one for the given version, rooted at the
     * current application dir.
     */
    public void createEmptyInstallationDatabase(Version v) {
        mInstallationDB = new InstallationDatabase(v, getApplicationDir());
    }

    @Override
    public String toString() {
        return getVersion().getFullProductName();
    }

    /**
     * Get classpath for installation.
     * @return Array with URLs for classpath
     */
    public URL[] getClasspath() {
        if(mClasspath == null){
            setupClasspath();
        }
        return mClasspath;
    }

    /**
     * Setup the classpath
     *
     * The search is as follows:
     * 1. If installed - use jars from the installation db
     * 2. if not - use listed jars from the installation description
     * 3. then add the entries of the external classpath
     *
     * If files are described one more time, they are only entered once.
     * The first occurrence "wins"
     */
    private void setupClasspath() {
        URL[] retVal = new URL[0];

        // create array of unique paths
        File jarDir = PathInfo.get(this).locatePath(PathInfo.JARDIR);
        ArrayList<File> files = new ArrayList<File>();

        if(race("MICRO")){race("MICRO", "Installation.getClasspath(): Setup classpath:" );}

        // Installed: jars listed in this installation's database; otherwise names from the
        // installation description resolved against the jar dir. Either way files that do not
        // exist are skipped.
        if(isInstalled()){
            // use installation db from *this* installation
            for(File jar : getJarFilesFromManifest()) {
                if(jar.exists() && !files.contains(jar)){
                    files.add(jar);
                    if(race("MICRO")){race("MICRO", "     " + jar);}
                }
            }
        }else{
            // use installation descriptor file
            Set<String> jarFileNames = InstallationDescription.createInstance().getJarNames();
            if(race("MICRO")){race("MICRO", "Entries from installation description:\n");}
            for(String name : jarFileNames) {
                File jar = new File(jarDir, name);
                if(jar.exists() && !files.contains(jar)){
                    files.add(jar);
                    if(race("MICRO")){race("MICRO", "     " + jar);}
                }
            }
        }

        // Scan through the entire class path and add alien entries
        String classpath = System.getProperty("java.class.path");
        // Splits the JVM class path on the platform separator, e.g. "a.jar:b.jar" on Unix into two
        // entries; they come after the installation jars, so an entry already listed keeps its
        // earlier position.
        StringTokenizer tokens = new StringTokenizer(classpath, File.pathSeparator);
        if(race("MICRO")){race("MICRO", "Entries from external class path:");}

        while (tokens.hasMoreElements()) {
            File element = new File(tokens.nextToken());
            // Duplicates are found with File.equals, which compares path strings, so one jar
            // reached by two different spellings is added twice.
            if(element.exists() && !files.contains(element)){
                files.add(element);
                if(race("MICRO")){race("MICRO", "     " + element);}
            }
        }

        // Each File is converted through its URI, which gives existing directories a trailing
        // slash in the URL.
        retVal = new URL[files.size()];
        int index = 0;
        for (File f : files) {
            try {
                retVal[index++] = f.toURI().toURL();
            } catch (MalformedURLException e) {
                raceError("Installation.getClasspath(): Can't convert File to URL: \"" + f + "\"", e);
            }
        }

        mClasspath = retVal;
    }

    /**
     * Resolves the native jar names from the installation description against the jar dir without
     * checking that they exist; the result is used to exclude those jars from the manifest and
     * installed jar sets.
     */
    private Set<File> getNativeJarFiles(){
        Set<File> files = new HashSet<File>();
        File jarDir = PathInfo.get(this).locatePath(PathInfo.JARDIR);
        Set<String> jarFileNames = InstallationDescription.createInstance().getNativeJarNames();
        for(String name : jarFileNames) {
            files.add(new File(jarDir, name));
        }
        return files;
    }

    /**
     * Like getNativeJarFiles but for internal jar names; nothing is filtered or checked for
     * existence.
     */
    public Set<File> getInternalJarFiles(){
        Set<File> files = new HashSet<File>();
        File jarDir = PathInfo.get(this).locatePath(PathInfo.JARDIR);
        Set<String> jarFileNames = InstallationDescription.createInstance().getInternalJarNames();
        for(String name : jarFileNames) {
            files.add(new File(jarDir, name));
        }
        return files;
    }

    public Set<File> getInstalledJarFiles(){
        // Computed once from the manifest jars that exist and are not native jars; later database
        // changes are not reflected.
        if(mInstalledJarFiles == null){
            Set<File> files = new HashSet<File>();
            Set<File> jarFileNames = getJarFilesFromManifest();
            Set<File> nativeJars = getNativeJarFiles();
            for(File name : jarFileNames) {
                if(name.exists() && ! nativeJars.contains(name)){
                    files.add(name);
                }
            }
            mInstalledJarFiles = files;
        }
        return mInstalledJarFiles;
    }

    /**
     * Keeps database entries whose path string starts with the jar dir path, that are not native
     * jars and that exist; the test compares strings, so /app/lib/a.jar matches jar dir /app/lib
     * only if both use the same spelling.
     */
    private Set<File> getJarFilesFromManifest(){
        InstallationDatabase installationDB = getInstallationDatabase();
        // Without a database an immutable empty set is returned, which callers here only iterate.
        if (installationDB == null)
            return Collections.emptySet();
        String jName = PathInfo.get(this).locatePath(PathInfo.JARDIR).getPath();
        Set<File> nativeJars = getNativeJarFiles();
        Set<File> retVal = new HashSet<File>();
        if(race("MICRO")){race("MICRO", "     Entries from installation database:");}
        for (File f : installationDB.getFiles()) {
            String name = f.getPath();
            if (!name.startsWith(jName) || (nativeJars.contains(f)))
                continue;
            File jar = new File(name);
            if(jar.exists()){
                retVal.add(jar);
                if(race("MICRO")){race("MICRO", "     " + jar);}
            }
        }
        return retVal;
    }

    public int getProductType() {
        int retVal = 0;
        // Without a version the product type is 0.
        if (mVersion != null) {
            retVal = mVersion.getProductType();
        }
        return retVal;
    }

    public Version getVersion(){
        return mVersion;
    }

    /**
     * Canonicalizes the given dir and names the product dir after the version's product dir name
     * inside it.
     */
    public void setInstallationDir(File instDir){
        try{
            mProductDir = null;
            // A null argument leaves the installation dir null, so the product dir becomes just
            // the relative product dir name; if canonicalization throws, the product dir stays
            // null and the other fields keep their old values.
            mInstallationDir = (instDir == null) ? null : instDir.getCanonicalFile();
            if(mProductDir == null)
                mProductDir = new File(mInstallationDir, mVersion.getProductDirName());
            // On Mac OS X the application is a <name>.app folder inside the product dir;
            // elsewhere both are the same folder.
            if(SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX)
                mApplicationDir = new File(getProductDir(), getVersion().getProductDirName() + ".app");
            else
                mApplicationDir = mProductDir;
        }
        catch(IOException e){
            raceError("setInstallationDir(): can't access " + instDir, e);
        }
    }

    /**
     * Takes the argument as the application dir and derives the other two from it; null is
     * ignored. Example off Mac OS X with a non-RUNNING type: /opt/x/prod gives product dir
     * /opt/x/prod and installation dir /opt/x.
     */
    public void setInstallationValue(File appDir) {
        if (appDir != null) {
            mApplicationDir = appDir;
            try {
              mApplicationDir = mApplicationDir.getCanonicalFile();
            } catch (IOException e) {
              // On failure the path is kept as given.
              raceError("Installation.setInstallationValue(): can not " +
                      "determine canonical path for installation value: \"" + appDir + "\"", e);
            }
            // A running installation uses the application dir for all three dirs; otherwise the
            // product dir is the app dir, or its parent on Mac OS X, and the installation dir is
            // one level above that.
            if (mInstallationType == Type.RUNNING) {
                mProductDir = mInstallationDir = mApplicationDir;
            } else {
                // Parents are taken from appDir as passed, not from the canonical mApplicationDir.
                mProductDir = SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX ?
                        appDir.getParentFile() : appDir;
                mInstallationDir = mProductDir.getParentFile();
            }
            // A database is loaded from the manifest only when none exists yet.
            if(mInstallationDB == null){
                mInstallationDB = InstallationDatabase.createInstallationDatabase(appDir, getManifestFile());
            }
        }
    }

    public String getOSName() {
        return mOSName;
    }

    /**
     * Returns the class base directory. This it the directory in which the
     * bootstrap classes reside.
     * @return The application class base directory
     */
    public static File getJarDir() {
        // getRunningGuiBase fills mClassBase as a side effect; it stays null if Version.class did
        // not come from a file or jar URL.
        if (mClassBase == null) getRunningGuiBase(); // Ensure java base is set
        return mClassBase;
    }

    public File getInstallationValue(){
        return getApplicationDir();
    }

    public File getInstallationDir(){
        return mInstallationDir;
    }

    public File getApplicationDir() {
        return mApplicationDir;
    }

    public File getProductDir(){
        return mProductDir;
    }

    public File getStaticProductDir(){
        // Sibling of the product dir under the installation dir, named after the version's static
        // product dir name.
        return new File(getInstallationDir(), mVersion.getStaticProductDirName());
    }

    public void addEntry(File file){
        // Invalidate the validation cache
        mIsValid = Validation.UNDEF;
        InstallationDatabase installationDB = getInstallationDatabase();
        File prefix = getPrefix();
        // Paths under the prefix are stored without it, e.g. prefix /tmp/stage and file
        // /tmp/stage/opt/a.jar become /opt/a.jar; the check is a plain string prefix on absolute
        // paths.
        if(prefix != null && file.getAbsolutePath().startsWith(prefix.getAbsolutePath())){
            file = new File(file.getAbsolutePath().substring(prefix.getAbsolutePath().length()));
        }
        installationDB.addFile(file);
    }

    /**
     * Adds all files below the directory to the installation.
     */
    public void addHierarchy(Path dir) {
        try {
            // Walks the tree recursively and records every regular file through addEntry;
            // directories themselves are not recorded. An IO failure ends the walk and is only
            // traced, so entries added before it stay.
            Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
                public FileVisitResult visitFile(Path p, BasicFileAttributes attrs) {
                    if (Files.isRegularFile(p)) {
                        addEntry(p.toFile());
                    }
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            raceError("Installation.addHierarchy(): can't list files below " + dir, e);
        }
    }

    public void closeManifest() {
        // Writes nothing when there is no database or it has no entries.
        if(mInstallationDB == null || mInstallationDB.isEmpty()){
            return;
        }
        // The version is refreshed first so the written data carries the current one.
        mInstallationDB.setVersion(getVersion());
        File prefix = getPrefix();
        // The manifest location is computed by IOUtils.patchRoot from the prefix and the normal
        // manifest path, and the prefix is also passed to writeData.
        File manifest = IOUtils.patchRoot(prefix, getManifestFile());
        mInstallationDB.writeData(manifest, prefix);
    }

    public File[] getFiles() {
        InstallationDatabase installationDB = getInstallationDatabase();
        if(installationDB == null){
            return new File[0];
        }
        Set<File> retVal = installationDB.getFiles();
        // The manifest itself is included only when it already exists on disk.
        if(getManifestFile().exists()){
            retVal.add(getManifestFile());
        }
        return retVal.toArray(new File[retVal.size()]);
    }

    public File getPrefix(){
        return mPrefix;
    }

    public void setPrefix(File prefix){
        mPrefix = prefix;
    }

    private InstallationDatabase getInstallationDatabase(){
        // Loads lazily from the manifest under the application dir; the result may still be null,
        // which getFiles and getJarFilesFromManifest check.
        if(mInstallationDB == null){
            File appDir = getApplicationDir();
            File manifest = getManifestFile();
            mInstallationDB = InstallationDatabase.createInstallationDatabase(appDir, manifest);
        }
        return mInstallationDB;
    }

    public File getManifestFile() {
        File retVal = null;
        // install.db sits directly in the application dir, or under Contents/Resources of the .app
        // bundle on Mac OS X.
        String name = SystemInfo.getOSClass() != SystemInfo.CLASS_MACOSX ?
            "install.db" : "Contents/Resources/install.db";
        retVal = new File(getApplicationDir(), name);
        return retVal;
    }

    private static File getRunningManifestFile() {
        File retVal = null;
        // install.db is expected one level above the class base dir; null when the class base is
        // unknown.
        File base = getJarDir();
        if (base != null) {
            base = base.getParentFile();
            retVal = new File(base, "install.db");
        }
        return retVal;
    }

    private static File getApplicationDirectoryFromManifest(File manifest) {
        // A null manifest gives a null application dir.
        if(manifest == null) {
            return null;
        }
        File appDir = manifest;
        // Walks from install.db back to the application dir: one level elsewhere, three on Mac
        // OS X (Resources, Contents, then the .app folder).
        for(int i=0;i<(SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX ? 3 :1);i++) {
            appDir = appDir.getParentFile();
        }
        return appDir;
    }

    /**
     * Get the base of the application classes and libraries
     * @return The base directory of the application classes
     */
    public static File getRunningGuiBase() {
        File retVal;
        // Computed once per process and kept in static fields.
        if(mRunningGuiBaseDir == null) {
            retVal = null;
            // Uses this class's loader, or the system loader when it is the bootstrap loader, to
            // find where Version.class was loaded from.
            ClassLoader cl = Installation.class.getClassLoader() == null ? ClassLoader.getSystemClassLoader() : Installation.class.getClassLoader();
            URL url = cl.getResource("com/sap/platin/micro/Version.class");
            if(url != null) {
                if("jar".equals(url.getProtocol())){
                    // Example:
                    // jar:file:/opt/app/lib/v1/gui.jar!/com/sap/platin/micro/Version.class is cut
                    // to file:/opt/app/lib/v1/gui.jar; its parent /opt/app/lib/v1 becomes
                    // mClassBase and the next parent /opt/app/lib is searched for install.db.
                    String urlString = url.toExternalForm();
                    urlString = urlString.substring(4); // remove leading "jar:"
                    int index = urlString.indexOf("!/");
                    urlString = urlString.substring(0, index);
                    URI uri = URI.create(urlString);
                    if("file".equals(uri.getScheme())){
                        // On Windows the scheme-specific part is taken as the path with each '/'
                        // turned into the platform separator; elsewhere new File(uri) converts the
                        // URI.
                        if(SystemInfo.getOSClass() == SystemInfo.CLASS_WINDOWS){
                            String schemeSpecificPart = uri.getSchemeSpecificPart();
                            schemeSpecificPart = schemeSpecificPart.replace("/",File.separator);
                            retVal = new File(schemeSpecificPart);
                        }
                        else{
                            retVal = new File(uri);
                        }
                        try {
                            // If canonicalization fails the path is used as given.
                            retVal = retVal.getCanonicalFile();
                        } catch (IOException e1) {
                            // ignored exception
                        }

                        // get rid of version dir and libs dir.
                        int numberOfLevelsToGoUp = 2;
                        for(int i=0;i<numberOfLevelsToGoUp;i++) {
                            File f = retVal.getParentFile();
                            // A missing parent leaves the current level in place.
                            if(f != null) retVal = f;
                            if (i == 0)
                               mClassBase = retVal; // first level is java base
                        }
                        // With /opt/app/lib/install.db present, the result comes from
                        // getApplicationDirectoryFromManifest; otherwise one more parent,
                        // /opt/app, is taken.
                        File db = new File(retVal, "install.db");
                        if (db.exists()) {
                            retVal = getApplicationDirectoryFromManifest(db);
                        } else {
                            File f = retVal.getParentFile();
                            if(f != null) retVal = f;
                        }
                    }
                }
                else if ("file".equals(url.getProtocol())) {
                    try {
                        retVal = new File(url.toURI());
                        // get rid of class packages
                        for (int i=0; i < 6; i++) {
                            retVal = retVal.getParentFile();
                            if (i == 4) mClassBase = retVal;
                        }
                    } catch (URISyntaxException e) {
                        raceError("Error when calling Installation.getRunningGuiDirectories() ", e);
                    }
                }
            }
            mRunningGuiBaseDir = retVal;
        }
        return mRunningGuiBaseDir;
    }

    public static Installation getRunningInstallationFromFile() {
        // The constructor derives the directories while the type is still CHANGING, which uses the
        // same layout as INSTALLED; the paths are passed on without existence checks, and null is
        // returned when no database is created.
        Installation retVal = null;
        File manifest = getRunningManifestFile();
        File appDir = getApplicationDirectoryFromManifest(manifest);
        InstallationDatabase installationDB = InstallationDatabase.createInstallationDatabase(appDir, manifest);
        if(installationDB != null){
            retVal = new Installation(installationDB);
            retVal.setInstallationType(Type.INSTALLED);
        }
        return retVal;
    }

    /**
     * @return the version recorded in the installation database of the running installation, or
     *         null without one
     */
    public static Version getRunningVersionFromFile() {
        InstallationDatabase installationDB = getRunningInstallationDatabaseFromFile();
        return (installationDB != null) ? installationDB.getVersion() : null;
    }

    public static InstallationDatabase getRunningInstallationDatabaseFromFile(){
        File manifest = getRunningManifestFile();
        File appDir = getApplicationDirectoryFromManifest(manifest);
        // Returns null unless the manifest and the application dir derived from it both exist.
        if(manifest == null || appDir == null || !manifest.exists() || !appDir.exists()){
            return null;
        }
        return InstallationDatabase.createInstallationDatabase(appDir, manifest);
    }

    public Validation reValidate() {
        // Clears the cache so the next isValid recomputes.
        mIsValid = Validation.UNDEF;
        return isValid();
    }

    /**
     * @param revalidate check the installation again instead of using the last result
     */
    public Validation isValid(boolean revalidate) {
        return revalidate ? reValidate() : isValid();
    }

    public final Validation isValid(){
        // Runs the check in a privileged block so the file checks use this code's permissions. It
        // reads mInstallationDB directly, so a database never loaded counts as missing.
        return AccessController.doPrivileged(new PrivilegedAction<Validation>(){
            public Validation run() {
                if(mIsValid == Validation.UNDEF){
                    Validation retVal = Validation.EMPTY;
                    StringBuffer fileReport = new StringBuffer();
                    // When the product dir is missing nothing is cached and UNDEF is returned.
                    if(getProductDir().exists()){
                        retVal = Validation.DAMAGED;
                        if(mInstallationDB != null && mInstallationDB.isDataBaseValid()){
                            boolean installationEmpty = mInstallationDB.isEmpty();
                            boolean installationComplete = mInstallationDB.isFileDataComplete();
                            for(File f: mInstallationDB.getMissingFiles()){
                                fileReport.append(f.getAbsolutePath()).append("\n");
                            }
                            // Complete file data gives VALID before emptiness is considered; an
                            // empty, incomplete database gives EMPTY; anything else is DAMAGED,
                            // with the missing files listed one per line as the reason.
                            if(installationComplete){
                                retVal = Validation.VALID;
                            }else if(installationEmpty){
                                retVal = Validation.EMPTY;
                            }else{
                                retVal = Validation.DAMAGED;
                                mValidationReason = fileReport.toString();
                            }
                        }else{
                            fileReport.append("Installation database is missing: can't build file list.\n");
                            mValidationReason = fileReport.toString();
                        }
                        mIsValid = retVal;
                    }
                }
                if(mIsValid == Validation.DAMAGED){
                    mIsValid.setReason(mValidationReason);
                }
                return mIsValid;
            }
        });
    }

    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the same three fields as equals, so equal instances hash alike.
		result = prime * result
				+ ((mInstallationType == null) ? 0 : mInstallationType.hashCode());
		result = prime * result + ((mOSName == null) ? 0 : mOSName.hashCode());
		result = prime * result + ((mVersion == null) ? 0 : mVersion.hashCode());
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
		Installation other = (Installation) obj;
		if (mInstallationType != other.mInstallationType)
			return false;
		if (mOSName == null) {
			if (other.mOSName != null)
				return false;
		} else if (!mOSName.equals(other.mOSName))
			return false;
		if (mVersion == null) {
			if (other.mVersion != null)
				return false;
		} else if (!mVersion.equals(other.mVersion))
			return false;
		return true;
	}

    /**
     * Compare <code>Installation</code> instances just by the version instance
     */
    public int compareTo(Installation o) {
        // Throws NullPointerException when this version is null; the ordering can call two unequal
        // instances equal when they share a version.
        Version that = o.getVersion();
        return getVersion().compareTo(that);
    }

    public boolean isInstalled() {
        File manifestFile = getManifestFile();
        // Every non-RUNNING type counts as installed; a RUNNING one only if install.db exists in
        // its application dir or, failing that, beside the class base.
        if (!manifestFile.exists()) {
            manifestFile = getRunningManifestFile();
        }
        return mInstallationType != Type.RUNNING || manifestFile.exists();
    }

    public void setInstallationType(Type installationType) {
        mInstallationType = installationType;
    }

    public String getKey() {
        if (mKey == null) {
            // The key comes from a Record built with def false and is not recomputed.
            Record r = new Record(this, false);
            mKey = r.getKey();
        }
        return mKey;
    }
    public String formatLine(boolean def) {
        // The def flag is passed to the Record unchanged.
        Record r = new Record(this, def);
        return r.formatLine();
    }

    public void setUnusedData(String[] unused) {
        // Set by valueOf(Record) from the record's unused data; this class only stores and returns
        // it.
        mUnusedData = unused;
    }

    public String[] getUnusedData() {
        return mUnusedData;
    }

    public void setModulePath(String modulePath) {
        // Null or empty paths are ignored; otherwise the database is loaded if needed and receives
        // the path.
        if (modulePath == null || modulePath.length() == 0)
            return;
        InstallationDatabase installationDB = getInstallationDatabase();
        installationDB.setModulePath(modulePath);
    }
}
