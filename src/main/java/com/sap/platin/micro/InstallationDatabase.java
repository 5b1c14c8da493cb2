package com.sap.platin.micro;

import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Class for reading and writing of installation manifests. The class has the function to
  * read such a file and parse the document into a java file list object. The file list object
  * can be enhanced and edited and then written into an installation file. 
  */
public class InstallationDatabase 
{
	/*-----------------------------------------------------------------------------------*
	 * class variables
	 *-----------------------------------------------------------------------------------*/
    /** Internal enumeration of the textual document syntax elements. 
      */
    private enum SyntaxElements
    {
        /**
         * "#" is a prefix of "#@" and "#>", which is why parseFile tests the longer prefixes
         * first.
         */
        tagPrefix ("#@"),
        fileHashTag ("#>"),
        commentPrefix ("#"),
        /**
         * Algorithm name for MessageDigest.getInstance, shared by the document digest, the file
         * hashes and the header placeholder.
         */
        dVal ("MD5");

        private String mValue;
        SyntaxElements (String value)
        {
            mValue = value;
        }
        
        public String getStringValue ()
        {
            return mValue;
        }
    }
    
    /** Internal enumeration to define the header properties which are part of the installation
      * database.
      */
    private enum HeaderProperties
    {
        versionTag ("Version"),
        modulePathTag ("ModulePath"),
        signatureTag ("Hash");
        
        /**
         * Keyed by the text values "Version", "ModulePath" and "Hash". Enum constants are created
         * before this static field, so values() is complete here.
         */
        private static Map<String, HeaderProperties> reverseLookup = createLookupMap ();
    
        private static Map<String, HeaderProperties> createLookupMap ()
        {
            Map<String, HeaderProperties> retVal = new HashMap <String, HeaderProperties> ();
            for (HeaderProperties ht : HeaderProperties.values ())
                retVal.put (ht.getStringValue (), ht);
            
            return retVal;
        }
        
        private String mValue = null;
        HeaderProperties (String value)
        {
            mValue = value;
        }
        
        /** Class method to parse an installation database tag and return the value. The method
          * checks if the tag is valid.
          * @param line   Input to be parsed.
          * @param value  Will be populate with the tag's value (could be an empty string).
          * @return The parsed tag or null if the tag is not valid.
          */
        public static HeaderProperties parseTag (String line, 
                                                 StringBuilder value)
        {
            // The first group is greedy, so the split falls at the last ": ". "#@ Hash: ab" gives
            // tag "Hash" and value "ab". A value that itself contains ": " moves part of it into
            // the tag, and the lookup then fails. Tags are matched against the text values such as
            // "ModulePath", not the constant names.
            Matcher m = tagPattern.matcher (line);
            if (m.find ())
            {
               String tag = m.group (1);
               String val = m.group(2);
               if (tag != null && tag.length() > 0)
               {
                   HeaderProperties token = HeaderProperties.byStringValue (tag);
                   if (token != null)
                   {
                       value.append (val);
                       return token;
                   }
               }
            }
            return null;
        }
        
        /** Lookup method to retrieve the enumeration value from the provided string.
          * @param s  string with the name of the enumeration field.
          * @return null if lookup failed, otherwise the field associated with the defined
          * name.
          */
        public static HeaderProperties byStringValue (String s)
        {
            return reverseLookup.get (s);
        }
        
        /** Simple accessor to retrieve the enumeration's value as string.
          * @return the associated string value.
          */
        public String getStringValue ()
        {
            return mValue;
        }
    }
    
    /** Regular expression to parse the tags.  */
    static Pattern tagPattern = Pattern.compile ("^#@ (.*): (.*)");
    /** Regular expression to parse file hash values. */
    static Pattern hashPattern = Pattern.compile ("^#> \"(.*?)\": (.*)");

    /** The header template which is used to write the digest out the installation
      * database.
      */
    private static String hTemp = 
        SyntaxElements.tagPrefix.getStringValue () + " " + 
        HeaderProperties.signatureTag.getStringValue () + ": ";
    
	/*-----------------------------------------------------------------------------------*
	 * instance variables
	 *-----------------------------------------------------------------------------------*/
    
    /** The root directory of the indexed files. */
    private File mAppDir = null;
    /** The status of parsing the installation database. true: the document was parsed and
      * decoded successfully.
      */
    private boolean mParsingCompleted = false;
    /** The completeness status of the indexed files. false: missing files were
      * recognized.
      */
    private boolean mFileDataComplete = true;
    /** The hash value of the document as read by the installation manifest. */
    private String mReadDocDigest = null;
    /** The list of database listed file objects. Will be created as list of absolute file
      * objects during installation database reading. */
    private SortedSet <File> mFileList = null;
    /** The list of current missing files.  */
    private SortedSet<File> mMissingFiles = null;
    /** The list of explicitly created but otherwise optional files. */
    private Set <String> mNonMandatoryFiles = null;
    /** The list of file hashes associated with the data file objects. */
    private Map <File, String> mFileHashes = null;
    /** Map of header properties. */
    private EnumMap<HeaderProperties, String> mHeaderProperties = 
        new EnumMap<HeaderProperties, String> (HeaderProperties.class);

	/*-----------------------------------------------------------------------------------*
	 * static methods
     *-----------------------------------------------------------------------------------*/

    /** Class method (factory method) to create the installation database. 
      * @param appDir   the root directory of the indexed files.
      * @param dbFile   the installation database
      * @return null on error, otherwise database object (which is also valid).
      * @see #isDataBaseValid()
      */
    public static InstallationDatabase createInstallationDatabase (File appDir,
                                                                    File dbFile)
    {
        if (dbFile == null)
            return null;
        
        InstallationDatabase retVal = new InstallationDatabase (appDir, dbFile);
        // Only parse success is checked; an instance with missing files or a digest mismatch is
        // still returned.
        return retVal.isDataBaseValid () ? retVal : null;
    }

	/*-----------------------------------------------------------------------------------*
     * constructors
     *-----------------------------------------------------------------------------------*/
    /** Default constructor.
      * @param appDir   the root directory of the indexed files.
      * @param db       the installation database
      * @see #isDataBaseValid()
      */
    InstallationDatabase (File appDir, File db)
    {
        mAppDir = appDir;
        
        // Must run before parseFile. No version is known yet, so getVersion falls back to
        // Version.CURRENT and that version's optional names are registered. A Version tag read
        // later adds its own names.
        initNonMandatoryList ();
        mParsingCompleted = parseFile (db);
    }
    
    /** Constructor of an empty list. The current version is set from the parameter. The
      * application root directory is used to expose all files with absolute path names.
      * @param v       Currently used version
      * @param appDir  Application root (used to establish absolute file names).
      */
    public InstallationDatabase (Version v, File appDir)
    {
        mAppDir = appDir;
        initNonMandatoryList ();        // establish the current non mandatory file list based 
                                        // on the current version
        setVersion (v);                 // create the corresponding version record.
    }
    
    /** Checks if the data set is (still) empty.
      * @return false: there are entries.
      */
    public boolean isEmpty ()
    {
        return mFileList == null || mFileList.isEmpty ();
    }
    
    /** Retrieves the validity status.
      * @return The validity status of the installation database. true: the database is
      * syntactically correct.
      */
    public boolean isDataBaseValid ()
    {
        return mParsingCompleted;
    }
    
    /** Retrieves the consistency status.
      * @return true: all files defined within the database are existing within the installation directory.
      */
    public boolean isFileDataComplete ()
    {
        return mFileDataComplete;
    }
    
    /** Syntactical validation of the database content. A simple checksum test is run to
      * verify the integrity of the installation database.
      * @return true: calculated and read checksums are equal.
      */
    public boolean isContentValid ()
    {
        String hash = getHash ();
        // getHash returns the value read from the Hash header. Without that line, or after failed
        // parsing, the content is never valid.
        if (!mParsingCompleted || hash == null || mReadDocDigest == null)
            return false;

        return mReadDocDigest.equals (hash);
    }
    
    /** Enhances the file list by providing the given file as a new list item.
     *  @param file a data file object.
     */
    public void addFile (File file)
    {
        // provide for object initialization.
        if (file == null)
            return;
        
        // Created lazily; the Version constructor leaves the list null until the first file is
        // added.
        if (mFileList == null)
            mFileList = new TreeSet <File> ();
        
        mFileList.add (file);
    }
 
    /** Retrieves a copy of the current file list.
      * @return The actual file list.
      */
    public SortedSet <File> getFiles ()
    {
        // Returns a copy, so changes to it do not reach the database.
        if (mFileList == null)
            return Collections.emptySortedSet ();
              
        return new TreeSet <File> (mFileList);
    }

    /** Establishes the missing file list internally.
      * @param fileSet the set of files.
      */
    private void setMissingFileList (Set<File> fileSet)
    {
      // Make sure that we don't let the caller write onto the set 
      // later (like we would do it if we simply assigned mMissingFiles
      // to fileSet).
        mMissingFiles = new TreeSet<File> (fileSet);
    }

    /** Retrieves the file objects which reside in the database but are missing within
      * the installation directory.
      * @return The list of the "missing" files.
      */
    public SortedSet <File> getMissingFiles ()
    {
        if (mMissingFiles == null)
            return Collections.emptySortedSet ();
              
        return new TreeSet <File> (mMissingFiles);
    }
    
    /** Stores the solution infrastructure version into the installation database. This method 
      * updates the version information only and does not focus on compatibility issues.A version 
      * was updated, the sub classed entities have to be updated as well.
      * @param   v  A version object which reflects the solution infrastructure version.
      * @see     com.sap.platin.micro.Version
      */
    public void setVersion (Version v)
    {
        if (v == null)
            return;
        
        setProperty (HeaderProperties.versionTag, v.getFullNumericVersionString ());
        // Extends the optional name set for the new version; names already there stay.
        initNonMandatoryList ();
    }

    /** Retrieves the version from the installation database. 
      * @return The version of the solution infrastructure which created the installation 
      * database.
      * @see com.sap.platin.micro.Version
      */
    public Version getVersion ()
    {
        String versionString = getProperty(HeaderProperties.versionTag);
        // A database without a Version tag is reported as the current version.
        if (versionString == null)
            return Version.CURRENT;
        
        Version v = Version.valueOf (versionString);
        if (v == null)
            return null;

        return v;
    }
    
    /** Stores the location of the application entry point within the installation
      * database. The storage is only executed when the module path is pointing to a
      * valid executable file within the list of files which are the result of the
      * installation. The absolute file resolution is always done by using the
      * application installation directory as root.
      * @param   modulePath The path to the install executable stub. The file must be within
      *                     the context of the installation and especially within the context 
      *                     of the file list provided by the installation database.
      * @see     SystemAccess#verifyModulePath(String)
      */
    public void setModulePath (String modulePath)
    {
        // The module path is only verified, not converted. 
        boolean modulePathValid = SystemAccess.verifyModulePath (modulePath);
        
        // An unverified path is ignored without notice, and any earlier value is kept.
        if (modulePathValid)
            setProperty (HeaderProperties.modulePathTag, modulePath);
    }
    
    /** Retrieves the symbolic location of the SAPGUI entry point. The path may be relative
      * either relative to the installation directory, but also might be relative to the 
      * application installation's parent directory.
      * @return   The symbolic location of the SAPGUI entry point as it appears within the 
      *           installation database.
      */
    public String getModulePath ()
    {
        return getProperty (HeaderProperties.modulePathTag);
    }
    
    /** Provides for recording the hash value of the whole installation database. This 
      * information is used at reading time for a syntactical validation of the installation
      * data.
      * @param hash The string representation of the MD5 over the whole installation database.
      * @see #isContentValid ()
      */
    public void setHash (String hash)
    {
        setProperty (HeaderProperties.signatureTag, hash);
    }
    
    /** Retrieves the hash value which summarizes the whole installation document.
      * @return The hash value over the database document. This value is stored within the
      * document.
      */
    public String getHash ()
    {
        return getProperty (HeaderProperties.signatureTag);
    }

    /** Simple getter for the application directory.
      * @return the root directory of the indexed files (=application directory).
      */
    public File getApplicationDirectory ()
    {                     
        return mAppDir;
    }
    
    /** Tries to parse an installation document.
      * @param manifest the installation database file.
      * @return true: the document was read completely.
      */    
    private boolean parseFile (File manifest)
    {
        // Collected locally and copied into mFileList only after reading.
        Set <File> fileSet = new HashSet <File> ();
        Set <File> missingFiles = new HashSet <File> ();
        boolean retVal = false;
        
        // A nonexistent manifest yields false and an empty file list.
        if (IOUtils.fileExists (manifest))
        {
            // create input file readers.
            FileInputStream fis = null;
            InputStreamReader isr = null;
            BufferedReader reader = null;
            
            int counter = 0;        // counts the lines including the header.
            try
            {
                // initialize the digest object.
                MessageDigest digest = MessageDigest.getInstance (SyntaxElements.dVal.getStringValue ());
                
                // create the input file reader.
                fis = new FileInputStream (manifest);
                isr = new InputStreamReader (fis, "UTF-8");
                reader = new BufferedReader (isr);
                String line = null;
                while ((line = reader.readLine ()) != null)
                {

                    // Every line read advances the index, including the Hash header and lines
                    // skipped below. Each digested line is hashed as "<index> <line>" without its
                    // terminator, the same form outputLine builds. Reordering lines therefore
                    // changes the digest, while the platform line separator does not. The "#@" and
                    // "#>" checks must stay ahead of the plain "#" check, since "#" prefixes both.
                    String c = Integer.toString (counter++) + ' ' + line;
                    // parse a line and react by matching the located syntax element.
                    if (line.startsWith (SyntaxElements.tagPrefix.getStringValue ()))
                    {
                        StringBuilder value = new StringBuilder ();
                        HeaderProperties tk = HeaderProperties.parseTag (line, value);
                        // A recognised tag with an empty value is neither stored nor digested, but
                        // its index is still consumed.
                        if (tk == null || value.length () <= 0)
                            continue;
                        // A repeated tag replaces the earlier value.
                        setProperty (tk, value.toString ());
                        
                        // We do not calculate over the hash value since this
                        // one will be constructed later.
                        if (tk != HeaderProperties.signatureTag)
                            digest.update (c.getBytes ("UTF-8"));
                        
                        // Since the non mandatory file set is version specific
                        // we have to re-evaluate the static values.
                        if (tk == HeaderProperties.versionTag)
                            initNonMandatoryList ();
                    }
                    else if (line.startsWith (SyntaxElements.fileHashTag.getStringValue ()))
                    {
                        // The quoted name is matched non-greedily, so `#> "lib/a b.jar": <hash>`
                        // yields the name lib/a b.jar, spaces included. The hash is the rest of
                        // the line.
                        Matcher m = hashPattern.matcher (line);
                        if (m.find ())
                        {
                           String tag = m.group (1);
                           String val = m.group(2);
                           if (tag != null && val != null && tag.length() > 0 && val.length() > 0)
                           {
                               File f = new File (tag);
                               
                               // All files must be relative to the application directory
                               if (!f.isAbsolute ())
                                   f = new File (mAppDir, f.getPath ());
                               // Resolved the same way as plain file lines, so the key equals the
                               // File that verifyFileData later looks up. A hash line only records
                               // a hash; the file enters the list through its own plain line.
                               addFileHash (f, val.toString ());
                               digest.update (c.getBytes ("UTF-8"));
                           }
                        }
                    }
                    else if (line.startsWith (SyntaxElements.commentPrefix.getStringValue ()))
                    {
                        // Any other line starting with "#" is a comment: it is digested but
                        // otherwise ignored.
                        digest.update (c.getBytes ("UTF-8"));
                    }
                    else
                    {
                        // All other elements are considered as files..
                        // include the current line into the message digest 
                        // operation.
                        digest.update (c.getBytes ("UTF-8"));
                        // With a null mAppDir, the File(File, String) constructor leaves a
                        // relative path relative.
                        File file = new File (line);
                        
                        // All files must be child objects of the application. Otherwise 
                        // they could not be distributed within one folder
                        if (!file.isAbsolute ())
                            file = new File (mAppDir, file.getPath ());
                        
                        fileSet.add (file);
                        
                        // Check if the current file is really there..
                        if (!IOUtils.fileExists (file) && !mNonMandatoryFiles.contains (file.getName ()))
                        {
                            // Optional files are matched by bare name, so e.g. "Documentation" is
                            // excused in any directory.
                            mFileDataComplete = false;
                            missingFiles.add (file);
                        }
                    }
                }

                // establish the current document digest value. This value can be compared
                // with the value stored within the database.
                mReadDocDigest = formatDigest (digest.digest ());
                // Success means only that the file was read to its end. Missing files and a digest
                // mismatch are reported separately by isFileDataComplete and isContentValid.
                retVal = true;
            }
            catch (FileNotFoundException e)
            {
                // Must precede the IOException handler because it is a subclass; at this point
                // nothing has been read yet.
                T.raceError ("InstallationDatabase.parseFile(): can't open installation database \""
                             + manifest + "\": " + e, e);
            }
            catch (IOException e)
            {
                // A read error drops the files gathered so far. Header properties and file hashes
                // already read are kept.
                fileSet = Collections.emptySet ();
                T.raceError ("InstallationDatabase.parseFile(): can't read from installation database \""
                             + manifest + "\": " + e, e);
            }
            catch (NoSuchAlgorithmException e)
            {
                fileSet = Collections.emptySet ();
                T.raceError ("InstallationDatabase.parseFile(): Hash algorithm not available. This should not happen: "
                			 + e, e);
            }
            finally
            {
                if (reader != null)
                    try
                    {
                        reader.close ();
                    }
                    catch (IOException e)
                    {
                        T.raceError ("Error closing buffered reader: " + e, e);
                    }
                if (isr != null)
                    try
                    {
                        isr.close ();
                    }
                    catch (IOException e)
                    {
                        T.raceError ("Error closing input stream reader: " + e, e);
                    }
                if (fis != null)
                    try
                    {
                        fis.close ();
                    }
                    catch (IOException e)
                    {
                        T.raceError ("Error closing file input stream: " + e, e);
                    }
                    
            }
        }

        // Always set, even when the manifest is absent or reading failed, so the list is empty
        // rather than null afterwards.
        setFileList (fileSet);
        // Stored only when non-empty; getMissingFiles supplies an empty set otherwise.
        if (!missingFiles.isEmpty ())
            setMissingFileList (missingFiles);
        
        return retVal;
    }
 
    /** Method to verify the content of the resources which are referenced inside this 
      * InstallationDatabase. The method creates a hash value over the file's content and
      * compares this value with the listed file hashes which are part of the document.
      * @return The set of invalid files. An empty set is transferred in case of no problems.
      */
    public Set <File> verifyFileData ()
    {
        Set <File> invalidFiles = new TreeSet <File> ();
 
        for (File file : getFiles ())
        {
            boolean fileValid = true;
            // A file whose content cannot be read yields null and is not reported. A readable file
            // with no recorded hash compares against null and is reported.
            String calcHash = getHashValue (file);
            String hash = getFileHash (file);
            if (calcHash != null)
            {
                fileValid = calcHash.equals (hash);
                if (!fileValid)
                    invalidFiles.add (file);
            }
        }
        
        return invalidFiles;
    }
    
    /** Method to record a file hash to the internal list. This list is used later for
      * writing down the file hash into the document.
      * @param file The data file object that should get a hash value reference within the
      *             installation database.
      * @param hash The hash value which is associated to the file object.
      */
    private void addFileHash (File file, String hash)
    {
        if (mFileHashes == null)
            mFileHashes = new HashMap <File, String> ();
        
        mFileHashes.put (file, hash);
    }

    /** Method to retrieve the file's hash from the internal hash list.
      * @param  file The data file which should be associated to the return value.
      * @return The hash value as read by the installation database reading algorithm.
      *         null if the hash value for the given file is not available.
      */
    private String getFileHash (File file)
    {
        if (mFileHashes == null)
            return null;
        else
            return mFileHashes.get (file);
    }
    
    /** File writer method. Writes the internal file set out to the file system. 
      * If the file does already exist it will be overwritten. The installation database
      * document is encoded as "UTF-8". 
      * 
      * @param   manifest where the file set information should be written to
      * @param   prefix requested prefix (it defines at which point in time the installation database 
      *          data were written). If the file name of the file to be written contains the 
      *          requested prefix, this part of the file name will be removed.
      */
    public void writeData (File manifest, File prefix)
    {
        boolean retVal = false;
        
        if (manifest == null)
        {
            // A null target marks the database invalid without touching any file.
            mParsingCompleted = retVal;
            return;
        }
         
        // If the file exists it will be fully overwritten by the next storage
        // operation. We delete it now in order to keep the document digest calculation
        // on track.
        if (IOUtils.fileExists (manifest))
            IOUtils.deleteFile (manifest);

        File appDir = mAppDir;
        String appDirName = appDir.getAbsolutePath (), prefixName;
        
        if (prefix != null && prefix.getPath ().length () != 0)
        {
            prefixName = prefix.getAbsolutePath ();
            
            if (appDirName.startsWith (prefixName))
            {
                // For example, appDir /opt/x/app with prefix /opt/x leaves /app.
                appDirName = appDirName.substring (prefixName.length ());
                appDir = new File (appDirName);
            }
        }
        
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        PrintWriter manifestOut = null;
        int counter = 0;
        String line = null;

        // The computed hash value of the installation manifest. It is written into the
        // header line after the document has been written.
        String hDocVal = null;
        try 
        {
            // initialize the digest.
            MessageDigest digest = MessageDigest.getInstance (SyntaxElements.dVal.getStringValue ());
            digest.reset ();
          
            // We append data to the existing file or create a new one . 
            fos = new FileOutputStream (manifest, true);
            // The stream above appends, so only the earlier deletion keeps old content out of the
            // new document.
            osw = new OutputStreamWriter (fos, "UTF-8");
            manifestOut = new PrintWriter (osw);

            // Make sure that we insert the document's digest as initial line.. The
            // hash string value is updated later.
            manifestOut.println (hTemp + formatDigest (digest.digest ()));
            // The header line just written holds only a placeholder, the digest of no input. Any
            // MD5 value formats to 32 hex digits, so the final digest written over it later has
            // the same length and does not run into the next line.
            digest.reset ();
            // The header takes index 0 and is never digested, and the reader likewise skips the
            // Hash line. From here on both sides prefix each line with the same index, e.g. the
            // first property is digested as "1 #@ Version: ...".
            counter++;

            // Loop over all available header properties. Preview them one by one and
            // store the information within the installation database.
            for (HeaderProperties t : mHeaderProperties.keySet ())
            {
                // The signature tag is stored separately 
                if (t == HeaderProperties.signatureTag)
                    continue;
                
                // EnumMap iterates in declaration order, so Version is always written before
                // ModulePath.
                String value = mHeaderProperties.get (t);
                line = SyntaxElements.tagPrefix.getStringValue () + ' ' + t.getStringValue () + ": " + value;
                outputLine (manifestOut, line, digest, counter++);
            }
            
            // Loop over all available files. Preview them one by one and
            // store the information within the installation database.
            for (File resourceFile : getFiles ())
            {
                String fileName = resourceFile.getPath ();
                File pFile = IOUtils.patchRoot (prefix, resourceFile);
                // The hash is taken from the path returned by patchRoot, not from the listed name.
                // When it is null, the hash line is omitted but the file is still listed.
                String hVal = getHashValue (pFile.getPath ());
                
                // Strips the application directory and the separator after it: with appDirName
                // /opt/app, /opt/app/lib/a.jar is written as lib/a.jar. Other paths are written
                // unchanged.
                if (fileName.startsWith (appDirName))
                    fileName = fileName.substring (appDirName.length () + 1);

                if (hVal != null)
                {
                    // The hash line precedes the name line, and each takes its own index.
                    line = SyntaxElements.fileHashTag.getStringValue () + " \"" + fileName + "\": " + hVal;
                    outputLine (manifestOut, line, digest, counter++);
                }
                
                outputLine (manifestOut, fileName, digest, counter++);
            }

            // compute the document digest value.
            hDocVal = formatDigest (digest.digest ());
            retVal = true;
        }
        catch (IOException e)
        {
            retVal = false;
            T.raceError ("InstallationData.writeData(): error installation database: " + e, e);
        }
        catch (NoSuchAlgorithmException e)
        {
            retVal = false;
            e.printStackTrace();
        }
        finally
        {
            // Closing the PrintWriter also closes the writer and stream beneath it; their close
            // calls below then act on already closed streams.
            if (manifestOut != null)
                manifestOut.close ();
            if (osw != null)
                try
                {
                    osw.close ();
                }
                catch (IOException e)
                {
                    retVal = false;
                    T.raceError ("InstallationData.writeData(): error closing output stream writer: " + e, e);
                }
            if (fos != null)
                try
                {
                    fos.close ();
                }
                catch (IOException e)
                {
                    retVal = false;
                    T.raceError ("InstallationData.writeData(): error closing file output stream: " + e, e);
                }
        }
        
        // In order to update the document digest it is necessary to create a random access 
        // file.
        RandomAccessFile rf = null;
        try
        {
            // Opened only after the sequential writers are closed, so the buffered body is already
            // in the file before the header is patched.
            rf = new RandomAccessFile (manifest, "rw");
            line = SyntaxElements.tagPrefix.getStringValue () + ' ' + 
                   HeaderProperties.signatureTag.getStringValue () + ": " + hDocVal;
            // Writes from offset 0 over the placeholder header only; the rest of the document
            // stays as written. The header is ASCII, so its UTF-8 byte count equals that of the
            // placeholder it replaces.
            rf.write (line.getBytes ("UTF-8"));
            retVal &= true;
        }
        catch (FileNotFoundException e)
        {
            retVal = false;
            e.printStackTrace();
        }
        catch (IOException e)
        {
            retVal = false;
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (rf != null)
                    rf.close ();
            }
            catch (IOException e)
            {
                retVal = false;
                e.printStackTrace ();
            }
        }
        
        // After writing, isDataBaseValid reports whether this write succeeded, not whether a
        // source was parsed.
        mParsingCompleted = retVal;
    }
    
    /**
     * Writes one line and feeds "<counter> <line>" to the digest, the form parseFile rebuilds when
     * reading. UTF-8 support is required of every Java platform, so the catch is not expected to
     * run.
     */
    private void outputLine (PrintWriter manifestOut, String line, MessageDigest digest, int counter)
    {
        String c = Integer.toString (counter) + ' ' + line;
        manifestOut.println (line);
        try
        {
            digest.update (c.getBytes ("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            T.raceError ("InstallationDatabase.outputLine(): Unable to work with UTF-8? " + e, e);
        }
    }

    /** Builds up the list of optional SAP files. Since this list is version specific
      * a version check to the object's version information is performed and aligned with 
      * the actual version available list.
      */
    private void initNonMandatoryList ()
    {
        // Version.CURRENT is used when no Version tag is stored.
        Version version = getVersion ();
        if (version == null)
            version = Version.CURRENT;
        // Entries are only ever added, so after a version change the names of the earlier version
        // remain optional as well.
        if (mNonMandatoryFiles == null)
            mNonMandatoryFiles = new TreeSet <String> ();
        
        mNonMandatoryFiles.add (version.getProductDirName () + ".lnk");
        mNonMandatoryFiles.add (version.getCompressedProductName () + ".desktop");
       	if (SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX) 
       	{
       		// the documentation is not installed on every system of this OS class,
       		// therefore it is treated as optional
       		mNonMandatoryFiles.add ("Documentation");
       	}        	
    }
    
    /** Registers the given key token value pair on the internal lookup map of the
      * instrumentation data.
      * @param   token the symbolic name for the entity.
      * @param   value the entities real value.
      */
    private void setProperty (HeaderProperties token, String value)
    {
        // simple pass through function in order to keep the type safety and hiding of the
        // method call.
        mHeaderProperties.put (token, value);
    }
    
    /** Similar to its counterpart (setProperty)
      * @param   token the symbolic name of the entry.
      * @return  the property value associated to the token.
      */
    private String getProperty (HeaderProperties token)
    {
        return mHeaderProperties.get (token);
    }
    
    /** Establishes the installation database's internal file list.
      * @param fileSet  the actual set of filenames.
      */
    private void setFileList (Set <File> fileSet)
    {
        // Make sure that we don't let the caller write onto the set 
        // later (like we would do it if we simply assigned mFileList
        // to fileSet).
        mFileList = new TreeSet <File> (fileSet);
    }

    /** Provides for creating a MD5 hash of the given file name
      * @param fileName file name as string object.
      * @return The md5 string which represents the content of the file.
      */
    private String getHashValue (String fileName)
    {
        if (fileName == null)
            return null;
        
        File srcFile = new File (fileName);
        return getHashValue (srcFile);
    }
    
    /** Provides for creating a MD5 hash of the given file name
      * @param srcFile File object in order to identify the source file.
      * @return The md5 string which represents the content of the file.
      */
    private String getHashValue (File srcFile)
    {
        /** Constant for the size of the transfer chunks. May be used to tune the   
         *  transfer speed. 
         */
        int chunkSize = 16384;
        
        if (srcFile == null)
            return null;

        // Stays null on any failure (missing file, read error, no MD5), and callers treat that as
        // "no hash".
        String retVal = null;
        
        // initially define the source file input stream and the file's channel.
        FileInputStream fin = null;
        FileChannel cin = null;
        try
        {
            fin = new FileInputStream (srcFile);
            cin = fin.getChannel ();
            
            // create the transfer buffer and the digest.
            ByteBuffer buffer = ByteBuffer.allocateDirect (chunkSize);
            MessageDigest digest = MessageDigest.getInstance (SyntaxElements.dVal.getStringValue ());
            
            // flip exposes the bytes read so far, update consumes them, and compact moves any
            // leftover bytes to the front and returns the buffer to fill mode.
            while (cin.read (buffer) != -1)
            {
                buffer.flip (); // point to the current shot.
                digest.update (buffer); // process the data.
                buffer.compact (); // reset the buffer to deliver the next shot. 
            }
                                
            // process the remaining data.
            buffer.flip ();
            // update consumes all remaining bytes, so this loop runs at most once.
            while (buffer.hasRemaining ())
                digest.update (buffer);
                                
            byte[] bytes = digest.digest ();
                                
            retVal = formatDigest (bytes);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // close incoming data.
            if (cin != null)
                try
                {
                    cin.close ();
                }
                catch (IOException e)
                {
                    T.raceError ("IOUtils.transferData(): Error closing input channel stream: " + e, e);
                }
            if (fin != null)
                try
                {
                    fin.close ();
                }
                catch (IOException e)
                {
                    T.raceError ("IOUtils.transferData(): Error closing file input stream: " + e, e);
                }
        } 

        return retVal;
    }
    
    /** Method to create a readable digit representation from the digest value
      * @param bytes The array of bytes returned by digest.digest ();
      * @return The hex digit string which defines the given array of bytes.
      */
    private String formatDigest (byte[] bytes)
    {
        StringBuilder hexString = new StringBuilder ();
        // A null or zero-length array gives null.
        if (bytes == null || bytes.length == 0)
            return null;
        
        for (int i=0; i < bytes.length; i++)
        {
            // Masking with 0xFF maps the signed byte to 0..255: byte -1 gives "ff" and byte 10
            // gives "a", padded below to "0a". The 16 bytes of an MD5 digest give 32 characters.
            String curString = Integer.toHexString (0xFF & bytes[i]);
            if (curString.length () < 2)
                curString = "0" + curString;
            hexString.append (curString);
        }
        return hexString.toString ();
    }
    
    /**
     * Round trip check: reads a database, writes it to a second file, reads that back, and prints
     * content validity, missing files and files whose content hash differs.
     */
    public static void main (String[] args)
    {
        File appDir = new File ("/sapmnt/home1/user0001/SAPClients/SAPGUI7.60alpha2");
        File manifest1 = new File (appDir, "install.db");
        File manifest2 = new File ("/tmp/install.db");
        
        InstallationDatabase installationDB1 = InstallationDatabase.createInstallationDatabase (appDir, manifest1);
        
        installationDB1.writeData (manifest2, null);
        
        InstallationDatabase installationDB2 = InstallationDatabase.createInstallationDatabase (appDir, manifest2);
        
        System.out.println ("Document valid    : " + installationDB2.isContentValid () 
        					+ ", Hash: " + installationDB2.getHash () + ", Checksum: " 
        					+ installationDB2.mReadDocDigest);
        
        System.out.println ("File data complete: " + installationDB2.isFileDataComplete ());
        for (File f : installationDB2.getMissingFiles ())
            System.out.println ("   missing file: " + f);
        
        Set <File> invalidFiles = installationDB2.verifyFileData ();
        
        System.out.println ("File data valid   : " + invalidFiles.isEmpty ());
        for (File f : invalidFiles)
            System.out.println ("   invalid file: " + f);
    }
}
