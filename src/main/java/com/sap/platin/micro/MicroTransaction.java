/*
 * Installs downloaded resources into an installation's directories, with only one transaction open
 * at a time. openTransaction creates the single static instance, creates the product directory
 * and, on macOS, registers path rewrite rules; it yields null while another transaction is open or
 * if setup fails. Each loadResource call copies a stream into the jar directory. It then either
 * registers the file with the installation or, for native resources, unpacks the archive into the
 * resource directory, sending entries through the rewrite rules and collecting chmod rules from a
 * permissions entry. closeTransaction applies those permissions, marks and registers the
 * installation, and clears the instance so a new transaction can open.
 */
package com.sap.platin.micro;

import com.sap.platin.micro.installer.LogWriter;
import com.sap.platin.micro.installer.MessageHandler;
import com.sap.platin.micro.installer.MsgType;
import com.sap.platin.micro.installer.ProgressHandler;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MicroTransaction
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_base/com/sap/platin/micro/MicroTransaction.java#6 $";

    /**
     * Guards the one-open-transaction rule: openTransaction sets it and closeTransaction resets it
     * to null; volatile makes that reset visible to a thread calling openTransaction afterwards.
     */
    private static volatile MicroTransaction mTransaction = null;
    private MessageHandler          mMessageHandler = null;
    private ProgressHandler         mProgressHandler = null;
    /**
     * Maps a chmod mode string to the resource-relative names it applies to; filled by
     * parsePermissions while unpacking and consumed by setPermissions when the transaction closes.
     */
    private Hashtable<String, Vector<String>>        mPermissions = null;
    /**
     * Rewrite rules from an absolute source path, or a "*"-prefixed name suffix, to a destination
     * directory; created lazily by addTransformation, so it stays null when no rule is registered.
     */
    private HashMap<String, File>   mTransformations = null;
    
    //================================================
    // Constructor
    //================================================
    
    private MicroTransaction()
    {
        mPermissions = new Hashtable<String, Vector<String>>();
    }
    
    /**
     * @param inst
     * @return the opened transaction, or null if a transaction is already running or setup failed
     */
    public static synchronized MicroTransaction openTransaction(Installation inst, MessageHandler messageHandler, ProgressHandler progresshandler)
    {
        // check if there were already running transactions
        if( mTransaction != null )
            return null;
        
        // The instance is published before setup runs, so a concurrent caller already sees a
        // running transaction and gets null.
        mTransaction = new MicroTransaction();

        // setupTransaction returns true on failure, so a failed setup discards the new instance
        // and null is returned.
        if (mTransaction.setupTransaction(inst))
        {
            mTransaction = null;
        }

        if (mTransaction != null) {
        
        // Handlers are attached only to a successfully set-up instance; unpackResource reports
        // progress through mProgressHandler.
        mTransaction.mMessageHandler = messageHandler;
        mTransaction.mProgressHandler = progresshandler;
        }
        
        return mTransaction;
	
	}

    //================================================
    // public interface
    //================================================
    
    /**
     * @param inst
     * @param resourceURI
     * @param resourceName
     * @param isNative               if we have to unpack the resource or not.
     * @param isOptional             if the load of the resource is optional.
     * @return true if loading the resource failed, otherwise false
     */
    public boolean loadResource(Installation inst, java.net.URI resourceURI, InputStream resourceConnection, String resourceName, boolean isNative, boolean isOptional)
    {
        boolean failed = false;
        
        // get the download dir for resource files
        File jarDir = PathInfo.get( inst ).locatePath( PathInfo.JARDIR );
        
        // Resource names resolve against the jar directory; a name with subfolders such as
        // "lib/a.jar" has those folders created below it.
        File target = new File( jarDir, resourceName );
        // if the file already exists, try to remove it
        if (target.exists())
        {
            LogWriter.writeLog(MsgType.warning, "MicroTransaction.loadResource(): resource "+target.getAbsolutePath()+" already exists. Try to remove");
            // A stale file is deleted first; if that delete fails, nothing is copied and the
            // method reports failure.
            failed |= !target.delete();
            
            if (failed)
                LogWriter.writeLog(MsgType.error, "MicroTransaction.loadResource(): could not remove existing file "+target.getAbsolutePath());
        }
        
        if (!failed)
        {
            // rFile names the same path as target; it is the file registered with the installation
            // for non-native resources.
            File rFile = new File( jarDir, resourceName );

            // copy the data of the resource stream
            // to
            //    "jarDir/resourceName"
            try
            {
                File parentDir = target.getParentFile();
                
                // Missing parent folders are created on demand; transferData's result is OR-ed
                // into failed, so a true return counts as failure.
                if (!parentDir.exists())
                    failed |= !parentDir.mkdirs();
                failed |= IOUtils.transferData(resourceConnection, target);
            }
            catch(IOException e)
            {
                failed = true;
                LogWriter.writeLog(
                    MsgType.error, 
                    "MicroTransaction.loadResource(): could not copy data:\n"
                    +"   \""+resourceURI+"\" -> \""+target+"\"\n"
                    +T.formatStackTrace("",e));
            }
            
            if (!failed)
            {
                try
                {
                    // Native resources are archives that unpackResource extracts and then deletes,
                    // so only their extracted files are registered; other resources are registered
                    // as copied.
                    if( isNative )
                        failed |= unpackResource(inst, resourceName);
                    else
                        inst.addEntry( rFile );
                }
                catch( IOException e )
                {
                    failed = true;
                    LogWriter.writeLog(
                        MsgType.error,
                        "MicroTransaction.loadResource(): could not unpack data from \""+resourceName+"\"");
                }
            }
        }
        
        return failed;
    }
    
    /**
     * @param inst
     * @return true if closing the transaction failed, otherwise false
     */
    public boolean closeTransaction(Installation inst) 
    {
        boolean failed = false;
        
        if (!failed)
        {
            // Permissions are applied only if a permissions entry was parsed in this transaction;
            // a permission failure skips marking the installation as installed and registering it.
            if (!mPermissions.isEmpty())
                failed |= setPermissions(inst);
            
            if (!failed)
            {
                inst.setInstallationType(Installation.Type.INSTALLED);

                InstallationInfo.registerInstallation(inst, true);
            }
        }
        
        // Cleared even on failure, so a later openTransaction can succeed; a failed installation
        // simply stays unregistered.
        mTransaction = null;
        
        return failed;
    }
    
    //================================================
    // private methods
    //================================================
    
    private boolean setupTransaction(Installation inst)
    {
        boolean failed = false;
        
        // create the product folder
        File productDir = PathInfo.get( inst ).locatePath(PathInfo.PRODUCTDIR);
        
        // The mkdirs result is inverted into failed, and an existing directory skips the call, so
        // it counts as success.
        if (!productDir.exists())
            failed |= !productDir.mkdirs();
        
        if (failed)
            LogWriter.writeLog(MsgType.error, "MicroTransaction.setupTransaction() : "+
                "Could not create directory \""+productDir+"\"");
        
        if (!failed)
        {
            // On macOS, files whose paths start with appdir/Contents/Resources/Contents/ are
            // redirected to the same relative path under appdir/Contents.
            if (SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX )
            {
                // prepare to move contents for Mac
                File appdir = PathInfo.get( inst ).locatePath(PathInfo.APPLICATIONDIR);
                File resources = PathInfo.get( inst ).locatePath(PathInfo.RESOURCEDIR);
                File jardir = PathInfo.get( inst ).locatePath(PathInfo.JARDIR);
                File securityFolder = new File (resources, "security");
                
                addTransformation(new File(appdir,"Contents/Resources/Contents"), new File(appdir,"Contents"));
                addTransformation(new File(resources, "security"), securityFolder);
                // Files under the resource directory's jar folder are redirected into the jar
                // directory.
                addTransformation(new File(resources, "jar"), jardir);
            }
        }
        
        return failed;
    }
    
    /**
     * Computes where an archive entry is written: the plain path under destinationPath unless a
     * rewrite rule from mTransformations matches.
     */
    private File transformDestination(File destinationPath, String currentFile)
    {
        File retVal = new File(destinationPath, currentFile);
        // The normalized absolute form is used for prefix matching, so "." or ".." segments in an
        // entry name cannot slip past a rule.
        String filename = retVal.getAbsoluteFile().toPath().normalize().toString();
        if (mTransformations==null || mTransformations.isEmpty())
            return retVal;
        // Every rule is tested and each match overwrites retVal, so when several rules match, the
        // one visited last in HashMap order wins.
        Iterator<String> i = mTransformations.keySet().iterator();
        while (i.hasNext())
        {
            String srcString = i.next();
            File dst = mTransformations.get(srcString);
            // A key such as "*.so" matches by name suffix and keeps the whole relative name under
            // the rule's destination: "lib/x.so" becomes dst/lib/x.so.
            if (srcString.startsWith("*") && currentFile.endsWith(srcString.substring(1)))
            {
                retVal = new File(dst,currentFile);
                if (T.race("MICRO"))
                {
                    T.race("MICRO","MicroTransaction.transformDestination(): transformation rule src: "+srcString+" -> "+dst);
                    T.race("MICRO","                                         "+filename+" -> "+retVal);
                }
            }
            else if (filename.startsWith(srcString + File.separator))
            {
                retVal = new File(dst,filename.substring(srcString.length()+1));
                if (T.race("MICRO"))
                {
                    T.race("MICRO","MicroTransaction.transformDestination(): transformation rule src: "+srcString+" -> "+dst);
                    T.race("MICRO","                                         "+filename+" -> "+retVal);
                }
            }   
        }
        return retVal;
    }
    
    private void addTransformation(File src, File dest)
    {
        // Keys are stored as absolute path strings so they can be compared with the normalized
        // absolute names in transformDestination.
        addTransformation(src.getAbsolutePath(),dest);
    }
    
    private void addTransformation(String src, File dest)
    {
        if (mTransformations==null)
            mTransformations = new HashMap<String, File>();
        mTransformations.put(src,dest);
    }

    /**
     * Extracts every file entry of an archive already copied into the jar directory into the
     * resource directory, then deletes the archive. It returns true if any entry failed; an
     * IOException from opening or reading the archive propagates to loadResource.
     */
    private boolean unpackResource(Installation inst, String resourceName) throws IOException
    {
        boolean failed = false;
        File resourceFile = null;
        
        // get file name of permissions file
        String permissions = PathInfo.get(inst).getPart( PathInfo.PERMISSIONSNAME );
        
        // the resource to unpack
        File fileToUnpack = new File( 
            PathInfo.get( inst ).locatePath( PathInfo.JARDIR ),
            resourceName);
        mProgressHandler.setText("Unpacking native resource "+resourceName);
        
        LogWriter.writeLog(MsgType.info, "   Unpack native resource: "+fileToUnpack);
        
        // The ZipFile is closed in the finally block even when an entry throws.
        ZipFile zipFile = new ZipFile( fileToUnpack );
    
        // extract the components to the following dir:
        File downloadDir = PathInfo.get( inst ).locatePath( PathInfo.RESOURCEDIR );
        
        try
        {
            // iterate over all entries in the zipfile
            Enumeration<? extends ZipEntry> e = zipFile.entries();
    
            while( e.hasMoreElements() ) 
            {
                ZipEntry entry = e.nextElement();
                
                // META-INF entries are matched case-insensitively and skipped like directory
                // entries; the folders a file needs are created from its parent path instead.
                if( entry.isDirectory() || entry.getName().toUpperCase().startsWith("META-INF") )
                {
                    // directory and META-INF entries are skipped
                }
                else if( !isInsideDirectory(downloadDir, new File(downloadDir, entry.getName())) )
                {
                    // An entry such as "../x" that resolves outside the resource directory is not
                    // written and marks failure, while the remaining entries are still processed.
                    failed = true;
                    LogWriter.writeLog(MsgType.error,
                        "MicroTransaction.unpackResource(): entry \""+entry.getName()+"\" resolves outside of \""+downloadDir+"\"");
                }
                else
                {
                    // The containment check uses the untransformed path; the file is then written
                    // wherever the rewrite rules send it.
                    resourceFile = transformDestination(downloadDir, entry.getName());
                    
                    // create the directory
                    File parentDir = resourceFile.getParentFile();
                    
                    if( !parentDir.exists() )
                        failed |= !parentDir.mkdirs();
                    
                    // Get permissions of this resource
                    if( entry.getName().endsWith(permissions) )
                    {
                        // An entry whose name ends with the permissions file name is parsed into
                        // mPermissions instead of being written to disk.
                        failed |= parsePermissions( zipFile.getInputStream(entry) );
                    }
                    else
                    {
                        InputStream istream = zipFile.getInputStream(entry);
                        long size = (int)entry.getSize();
                                
                        // The written file is registered even when transferData reports failure;
                        // that failure is kept in failed.
                        failed |= IOUtils.transferData(istream, size, resourceFile);
                        File targetFile = resourceFile;
                        inst.addEntry(targetFile);
                    }
                }
            }
        }
        finally
        {
            try
            {
                // A close error is only traced and does not count as failure.
                zipFile.close();
            }
            catch (IOException ex)
            {
                T.raceError("MicroTransaction.unpackResource(): Error closing resource file: \""+resourceName+"\"", ex);
            }
        }
        
        // Remove the jar file after processing
        File fileToDelete = new File(
            PathInfo.get( inst ).locatePath( PathInfo.JARDIR ),
            resourceName);
        // Reached only when no exception propagates; the archive is deleted even if some entries
        // failed, and a failed delete is ignored.
        fileToDelete.delete();

        return failed;
    }
    
    /**
     * Compares canonical paths, which resolve ".", ".." and symbolic links. With base /r, both /r
     * itself and /r/a are inside, while /rx/a and /r/../a are not.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException
    {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        // A base that already ends with the separator, such as a filesystem root, gets no second
        // one.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * Reads "permissions=<mode>" header lines, each followed by the resource names it covers,
     * skipping "#" lines. Names under a mode seen before are appended to that mode's existing
     * list. It returns true only on a read error.
     */
    private boolean parsePermissions(InputStream input)
    {
        boolean failed = false;
        
        BufferedReader reader = new BufferedReader( new InputStreamReader( input ));
        String line="";
        
        String key = null;
        Vector<String> values = null;
        
        try
        {
            // read the file
            while( line != null )
            {
                // readLine returns null at end of stream, which ends the loop after this pass.
                line = reader.readLine();
                if (line!=null && !line.startsWith("#"))
                {
                    if( line.startsWith("permissions=") )
                    {
                        // The previous group is stored before switching keys; names read before
                        // any header have a null key and are dropped, because values is replaced
                        // with the list for the new key.
                        if( key!=null && values!=null )
                            mPermissions.put( key, values);
                        
                        // Read new key and check for existing key
                        key = line.substring(12, line.length());
                        // substring(12) skips the twelve characters of "permissions=", so
                        // "permissions=755" gives key "755"; a repeated key continues its stored
                        // list.
                        values = mPermissions.get( key );
                    }
                    else
                    {
                        if( values==null )
                            values = new Vector<String>();
                        values.addElement( line );
                    }
                }
            }
            // Hashtable rejects null keys and values
            if( key!=null && values!=null )
                mPermissions.put( key, values);
            
            reader.close();
        }
        catch(IOException e)
        {
            failed = true;
            LogWriter.writeLog(
                MsgType.error, 
                "MicroTransaction.parsePermissions(): can't parse permissions file. "
                +e.getMessage()+"\n"+T.formatStackTrace("",e));
        }
        
        return failed;
    }
    
    /**
     * Applies each stored mode to each of its names under the resource directory, continuing past
     * individual failures and returning true if any name failed.
     */
    private boolean setPermissions(Installation inst)
    {
        // On Windows this only logs a warning and reports success.
        if (SystemInfo.getOSClass() == SystemInfo.CLASS_WINDOWS)
        {
            LogWriter.writeLog(MsgType.warning, "MicroTransaction.setPermissions(Installation)  not implemented!");
            return false;
        }
        
        boolean failed = false;
        
        File resourceDir = PathInfo.get( inst ).locatePath( PathInfo.RESOURCEDIR );
        
        Enumeration<String> e = mPermissions.keys();
        while (e.hasMoreElements())
        {
            String permissions = e.nextElement();
            Vector<String> values = mPermissions.get(permissions);
            if( values != null )
            {
                for (String name : values)
                {
                    boolean inside;
                    try
                    {
                        // Names are checked again here: one that resolves outside the resource
                        // directory, or whose canonical path cannot be computed, is skipped and
                        // marks failure.
                        inside = isInsideDirectory(resourceDir, new File(resourceDir, name));
                    }
                    catch (IOException ex)
                    {
                        inside = false;
                    }
                    if (!inside)
                    {
                        failed = true;
                        LogWriter.writeLog(MsgType.error,
                            "MicroTransaction.setPermissions(): name \""+name+"\" resolves outside of \""+resourceDir+"\"");
                        continue;
                    }
                    // The same rewrite rules used while unpacking locate the file that was
                    // actually written.
                    File nameTransformed = transformDestination(resourceDir, name);
                    failed |= setPermissions(inst, permissions, nameTransformed);
                }
            }
        }
        
        return failed;
    }
    
    /**
     * Runs chmod with the mode and the absolute path as separate arguments and waits for it to
     * finish. A nonzero exit code, a failed start or an interrupt counts as failure; a resource
     * that does not exist is skipped and reported as success.
     */
    private boolean setPermissions(Installation inst, String permissions, File resource)
    {
        boolean failed = false;
        
        if (resource.exists())
        {
            String[] command = { "chmod", permissions, resource.getAbsolutePath()};
            Process shell = null;
            // rc stays -1 when the process never ran, and that value appears in the failure log.
            int rc = -1;
            
            try
            {
                failed = true;
                shell = Runtime.getRuntime().exec(command);
                rc = shell.waitFor();
                failed = (rc!=0);
            }
            catch(IOException e){
                LogWriter.writeLog(MsgType.error, 
                    "MicroTransaction.setPermissions() for resource "+resource+", can't find shell command: "+e);
                failed = true;
            }
            catch(InterruptedException e) {
                LogWriter.writeLog(MsgType.error, 
                    "MicroTransaction.setPermissions() for resource "+resource+", external command has been stopped: "+e);
                failed = true;
            }

            if (failed)
            {
                LogWriter.writeLog(MsgType.error,
                    "MicroTransaction.setPermissions() for resource "+resource+" failed with error: "+rc);
            }
        }
            
        return failed;
    }

}
