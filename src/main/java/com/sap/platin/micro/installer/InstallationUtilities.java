package com.sap.platin.micro.installer;

import com.sap.platin.micro.Installation;
import com.sap.platin.micro.InstallationInfo;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * <p>This is a singleton to ensure one transaction for loading and setting the permissions of resources.</p>
 */
public class InstallationUtilities{
   
   public static final String __PerforceId = "$Id: " + "//javagui/760_REL/src/java_base/com/sap/platin/micro/installer/InstallationUtilities.java#13 $";

   /**
    * Holds the single open transaction. While it is non-null, openTransaction refuses to open
    * another until closeTransaction resets it.
    */
   private static volatile InstallationUtilities mTransaction = null;
   private MessageHandler         mMessageHandler     = null;
   private ProgressHandler        mProgressHandler    = null;
   /**
    * Maps a chmod mode string to the entry paths read from permission files. The modes are applied
    * only in closeTransaction.
    */
   private Hashtable<String, Vector<String>>      mPermissions        = null;
   /**
    * Created lazily by addTransformation. While it is null, destinations are never rewritten.
    */
   private HashMap< String, File> mTransformations   = null;


   private InstallationUtilities(){
      mPermissions = new Hashtable<String, Vector<String>>();
   }

   /**
    * <p>Opens a transaction. A transaction is a context for loading and registering installation entries.</p>
    * @param inst the installation.
    * @param messageHandler the message handler - must not be null!
    * @param progresshandler the progress handler - must not be null!
    * @return the transaction or null if there is already a transaction open.
    */
   synchronized static InstallationUtilities openTransaction(final Installation inst, MessageHandler messageHandler, ProgressHandler progresshandler){
      // Only one transaction can be open at a time, and a second caller gets null rather than the
      // open instance.
      if (mTransaction != null){
         // transaction already exists
         return null;
      }
      mTransaction = new InstallationUtilities();
      // setupTransaction returns true on error, so a failed setup leaves no transaction open and
      // null is returned.
      if (mTransaction.setupTransaction(inst)){
         // cleanup error
         mTransaction = null;
      }
      // Handlers are attached only to a transaction that survived setup. unpackResource uses the
      // progress handler without a null check.
      if (mTransaction != null){
         mTransaction.mMessageHandler  = messageHandler;
         mTransaction.mProgressHandler = progresshandler;
      }
      return mTransaction;
   }


   /**
    * Copies srcPath to dstPath, then recurses into directories, because Files.copy on a directory
    * creates only the empty directory. Returns true on error, and a null path or a missing source
    * also counts as an error. Children are always copied with NOFOLLOW_LINKS, whatever options the
    * top call got.
    */
   boolean copyHierarchy(Path srcPath, Path dstPath, LinkOption... options){
      if (Objects.isNull(srcPath) || Objects.isNull(dstPath) || Files.notExists(srcPath)) return true;  
      boolean failed = false;
      try {
         // Existing targets are replaced and attributes are kept. Caller options go after these
         // two, so one LinkOption gives an array of 3.
         CopyOption[] co = new CopyOption[2+options.length];
         System.arraycopy(new CopyOption[] {StandardCopyOption.REPLACE_EXISTING,StandardCopyOption.COPY_ATTRIBUTES}, 0, co, 0, 2);
         System.arraycopy(options, 0, co, 2, options.length);
         Files.copy(srcPath, dstPath,co);
         
      } catch (IOException e) {
         T.raceError("Can't copy file \"" + srcPath + "\" to " + dstPath + ". Exception:" + e, e);
         failed = true;
      }
      // There is no descent after a failed copy, since the target directory may not exist.
      if (!failed && Files.isDirectory(srcPath, options)) {
         try (Stream<Path> listing = Files.list(srcPath)) {
            final List<Path> filter = listing.map(Path::getFileName).collect(Collectors.toList());
            for (final Path file : filter) {
               // One failing child marks the whole copy failed, but the remaining siblings are
               // still tried.
               failed |= copyHierarchy(srcPath.resolve(file), dstPath.resolve(file), LinkOption.NOFOLLOW_LINKS);
            }
         } catch (IOException e) {
            T.raceError("Can't copy directory \"" + srcPath + "\" to " + dstPath + ". Exception:" + e, e);
            failed = true;
         }
      } 
      return failed;
   }
   
   /**
    * <p>Loads a resource; with unpackZip it is unpacked into the destination directory instead of
    * the resource directory.</p>
    * @return true on error.
    */
   boolean copyResource(Installation inst, URI resourceURI, InputStream resourceConnection, String resourceName, boolean isNative, boolean unpackZip, File destination){
      if (!unpackZip) {
         return copyResource(inst, resourceURI, resourceConnection, resourceName, isNative, false);
      }
      boolean failed = false;
      File target = new File(PathInfo.get(inst).locatePath(PathInfo.JARDIR), resourceName);
      try {
         File parentDir = target.getParentFile();
         if (!parentDir.exists()) {
            failed |= (parentDir.mkdirs() == false);
         }
         failed |= IOUtils.transferData(resourceConnection, target);
         if (!failed) {
            failed |= unpackResource(inst, resourceName, destination);
         }
      } catch (IOException e) {
         failed = true;
         LogWriter.writeLog(MsgType.error, "InstallationUtilities.loadResource(): " +
                            "could not unpack data:\n   \"" + resourceURI + "\" -> \"" + destination + "\"\n" + T.formatStackTrace("", e));
      }
      return failed;
   }

   /**
    * <p>Loads a resource, e.g. a jar.</p>
    * @param inst the installation.
    * @param resourceURI the resource uri.
    * @param resourceConnection the input stream to read the resource from.
    * @param resourceName the name of the resource.
    * @param isNative denotes if the resource is a native resource.
    * @param isOptional denotes if the resource is optional.
    * @return true on error.
    */
   boolean copyResource(Installation inst, URI resourceURI, InputStream resourceConnection, String resourceName, boolean isNative, boolean isOptional){
      // Returns true on error. Native resources are unpacked and the copied archive is removed;
      // all other resources are registered as copied.
      boolean failed = false;
      File jarDir = PathInfo.get(inst).locatePath(PathInfo.JARDIR);
      
      File target = new File(jarDir, resourceName);
      // A leftover file is deleted first. If that fails, nothing is written and true is returned.
      if (target.exists()){
         // To be safe ensure it does not exist
         LogWriter.writeLog(MsgType.warning, "InstallationUtilities.loadResource(): " +
                            "resource " + target.getAbsolutePath() + " already exists. Try to remove");
         failed |= (target.delete() == false);
         if (failed) {
            LogWriter.writeLog(MsgType.error, "InstallationUtilities.loadResource(): " +
                               "could not remove existing file " + target.getAbsolutePath());
         }
      }

      // if the resource was not loaded, load it
      if (!failed){
         
         // This is the same path as target; it is the entry registered for a non-native resource.
         File rFile            = new File(jarDir, resourceName);
         
         try{
            // copy the resource to the jar folder
            File parentDir = target.getParentFile();
            if(!parentDir.exists()){
               // A mkdirs failure is recorded, but the transfer is still attempted and reports its
               // own error.
               failed |= (parentDir.mkdirs() == false);
            }
            failed |= IOUtils.transferData(resourceConnection, target); 
         }catch(IOException e){
            failed = true;
            LogWriter.writeLog(MsgType.error, "InstallationUtilities.loadResource(): " +
                               "could not copy data:\n   \"" +
                               resourceURI + "\" -> \"" + target + "\"\n" + T.formatStackTrace("", e));
         }
         
         if (!failed) {
            // add to fileset
            try {
               // if it is a native resource then unzip it and use the files
               if (isNative) {
                  // unpack native archive files and copy the contained native libraries
                  failed |= unpackResource(inst, resourceName);
               } else {
                  // resource loaded normally
                  inst.addEntry(rFile);
               }
            }catch(IOException e){
               failed = true;
               LogWriter.writeLog(MsgType.error, "InstallationUtilities.loadResource(): " +
                                  "could not unpack data from \"" + resourceName + "\"");
            }
         }
      }
      return failed;
   }


   /**
    * <p>Closes the transaction and commits it.</p>
    * @param inst the installation.
    * @return true on error.
    */
   boolean closeTransaction(Installation inst) {
      boolean failed = false;

      // failed starts false, so permissions are always applied here. A permission error skips
      // marking the installation INSTALLED and registering it.
      if (!failed){
         if (!mPermissions.isEmpty()){
            // set the permissions - return value is could not set the permissions
            failed |= setPermissions(inst);
         }
         if (!failed){
            // resource files loaded successfully
            inst.setInstallationType(Installation.Type.INSTALLED);
            InstallationInfo.registerInstallation(inst, true);
         }
      }
      // Cleared on success and failure alike, so a new transaction can be opened afterwards.
      mTransaction = null;
      return failed;
   }

   /**
    * <p>Sets up the transaction.</p>
    * @param inst the installation.
    * @return true on error.
    */
   private boolean setupTransaction(final Installation inst) {

      // Returns true only if the product directory is missing and cannot be created.
      // Transformations are registered only after that, and only for Mac OS X.
      boolean failed = false;

      // the path summary can lead to such paths that do not exists, ensure them
      File productDir = PathInfo.get(inst).locatePath(PathInfo.PRODUCTDIR);
      if (productDir.exists() == false){
         failed |= (productDir.mkdirs() == false);
      }
      if (failed){
         LogWriter.writeLog(MsgType.error, "InstallationUtilities.setupTransaction() : " +
                            "Could not create directory \"" + productDir + "\"");
      }

      // in case it is a mac the jar files need to be handled differently and can be realized by the implementation of "mTransformations"
      if (!failed &&  (SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX)){
         File appdir            = PathInfo.get(inst).locatePath(PathInfo.APPLICATIONDIR); 
         File resources         = PathInfo.get(inst).locatePath(PathInfo.RESOURCEDIR);
         File jardir            = PathInfo.get(inst).locatePath(PathInfo.JARDIR);
         File securityFolder    = new File(resources, "security");
         // Each rule maps an absolute source path prefix to a new parent directory;
         // transformDestination applies them.
         addTransformation(new File(appdir, "Contents/Resources/Contents"), 
                           new File(appdir, "Contents")); // special handling for Mac Contents folder
         addTransformation(new File(resources, "security"), securityFolder);
         addTransformation(new File(resources, "jar"), jardir);
      }
      return failed;
   }


   /**
    * <p>Transform the destination if a transformation is registered (use case e.g. for Mac OS X where the jars need to be
    * installed at another folder in the app bundle).
    * @param destinationPath the destination path.
    * @param currentFile the current file.
    * @return the transformed path or the path if there is no transformation.
    */
   private File transformDestination(final File destinationPath, final String currentFile) {
      // This default, destinationPath/currentFile, is kept when no rule matches.
      File retVal = new File(destinationPath, currentFile);

      String filename = retVal.getAbsolutePath();
      if ((mTransformations != null) && (!mTransformations.isEmpty())) {
         // transform the destination path by the given rules
         final Iterator<String> i = mTransformations.keySet().iterator();

         // Every rule is tested, and each later match overwrites retVal, so the last match in
         // HashMap order wins.
         while (i.hasNext()) {
            final String srcString = i.next();
            final File dst = mTransformations.get(srcString);
            // match for filenames: *<suffix>
            if (srcString.startsWith("*") && currentFile.endsWith(srcString.substring(1))) {
               retVal = new File(dst, currentFile);
               if (T.race("MICRO")) {
                  T.race("MICRO", "InstallationUtilities.transformDestination(): transformation rule src: " + srcString + " -> " + dst);
                  T.race("MICRO", "                                         " + filename + " -> " + retVal);
               }
               // A key starting with '*' is a suffix rule on the relative name and is never also
               // tried as a path prefix.
               continue;
            }
            if (filename.startsWith(srcString + File.separator)) {
               // The +1 skips the separator after the prefix. For example, rule "/app/res/jar" ->
               // "/x/jar" turns "/app/res/jar/a.jar" into "/x/jar/a.jar".
               retVal = new File(dst, filename.substring(srcString.length() + 1));
               if (T.race("MICRO")) {
                  T.race("MICRO", "InstallationUtilities.transformDestination(): transformation rule src: " + srcString + " -> " + dst);
                  T.race("MICRO", "                                         " + filename + " -> " + retVal);
               }
            }
         }
      }
      return retVal;
   }


   /**
    * <p>Adds a transformation to relocate some files / folder from the standard jar folder to a given new location.</p>
    * @param src the source.
    * @param dest the destination.
    */
   private void addTransformation(File src, File dest) {
      addTransformation(src.getAbsolutePath(), dest);
   }


   /**
    * <p>Adds a transformation to relocate some files / folder from the standard jar folder to a given new location.</p>
    * @param src the source.
    * @param dest the destination.
    */
   private void addTransformation(String src, File dest) {
      if (mTransformations == null) {
         mTransformations = new HashMap<String, File>();
      }
      mTransformations.put(src, dest);
   }


   /**
    * <p>Unpacks a zipped resource and registers all contained files with the installation.</p>
    * @param inst the installation.
    * @param resourceName the name of the resource.
    * @throws IOException in case of an error.
    * @return true on error.
    */
   private boolean unpackResource(Installation inst, String resourceName)
                                 throws IOException{
      return unpackResource(inst, resourceName, PathInfo.get(inst).locatePath(PathInfo.RESOURCEDIR));
   }

   /**
    * <p>Unpacks a zipped resource into the given directory and registers all contained files with
    * the installation.</p>
    */
   private boolean unpackResource(Installation inst, String resourceName, File downloadDir)
                                 throws IOException{
      boolean failed = false;
      File resourceFile = null;
      // Entries whose name ends with this part are parsed as permission lists instead of being
      // extracted.
      String permissions = PathInfo.get(inst).getPart(PathInfo.PERMISSIONSNAME);
      File fileToUnpack = new File(PathInfo.get(inst).locatePath(PathInfo.JARDIR), resourceName);
      
      // mProgressHandler is only set by openTransaction, so this method needs an open transaction.
      mProgressHandler.setText("Unpacking native resource " + resourceName);
      LogWriter.writeLog(MsgType.info, "   Unpack native resource: " + fileToUnpack);

      // unzip the resource
      boolean ignoreMetaDir = true;
      // try-with-resources closes the archive even when reading an entry fails.
      try (ZipFile zipFile = new ZipFile(fileToUnpack)) {
         Enumeration<? extends ZipEntry> e = zipFile.entries();
         ZipEntry entry;
         while (e.hasMoreElements()){
            entry     = e.nextElement();
            // zip entry can be a file(not contain a '/') or a directory(end with a '/')
            if (entry.isDirectory() == false) {
               // ignore the META-INF directory as it contains zip specific issues that makes verification fail
               ignoreMetaDir = entry.getName().toUpperCase().startsWith("META-INF");
               // META-INF entries are skipped entirely; the name is compared upper-cased, so
               // "meta-inf/" is skipped too.
               if(!ignoreMetaDir){
                  // Entries resolving outside downloadDir, such as "../x", mark the unpack failed,
                  // but the remaining entries are still processed.
                  String entryPath = relativeEntryPath(downloadDir, entry.getName());
                  if (entryPath == null) {
                     failed = true;
                     LogWriter.writeLog(MsgType.error, "InstallationUtilities.unpackResource(): " +
                                        "entry outside of the target folder: \"" + entry.getName() + "\"");
                     continue;
                  }
                  resourceFile = transformDestination(downloadDir, entryPath);
                  // the target path may not exists even if this is a file, 
                  // because some jars do not use several folders up to the path
                  File parentDir = resourceFile.getParentFile();
                  if(!parentDir.exists()){
                     failed |= (parentDir.mkdirs() == false);
                  }
                  // in case it is not a file but the entry with the permissions
                  if (entry.getName().endsWith(permissions)){
                     // parsePermissions closes this stream and fills mPermissions for
                     // closeTransaction.
                     failed |= parsePermissions(zipFile.getInputStream(entry));
                  }else{
                     try (InputStream istream = zipFile.getInputStream(entry)) {
                        long size = (int)entry.getSize();
                        // An IOException for one entry is traced, marks the unpack failed,
                        // and that entry is not added to the installation.
                        failed |= IOUtils.transferData(istream, size, resourceFile); 
                        
                        // Registers the extracted path, which may differ from the archive layout
                        // after a transformation.
                        File targetFile = resourceFile;
                        // add to fileset
                        inst.addEntry(targetFile);
                     } catch(IOException e2){
                        failed = true;
                        T.raceError("InstallationUtilities.unpackResource(): " +
                                    "Error unpacking entry: " + entry.getName() + "\"", e2);
                     }
                  }
               }
            }
         }
      }catch(IOException e){
         // Errors opening or reading the archive are traced and mark the unpack failed.
         failed = true;
         T.raceError("InstallationUtilities.unpackResource(): " +
                     "Error unpacking resource file: \"" + resourceName + "\"", e);
      }
      // The copied archive is removed whether unpacking succeeded or not, and the delete result is
      // ignored.
      File fileToDelete = new File(PathInfo.get(inst).locatePath(PathInfo.JARDIR), resourceName);
      fileToDelete.delete();
      return failed;
   }

   /**
    * <p>Returns the normalized path of an archive entry relative to the base folder,
    * or null if the entry does not resolve to a location below the base folder.</p>
    */
   private static String relativeEntryPath(File baseDir, String name) {
      try {
         // Both sides are normalized, so "." and ".." are resolved before comparing. For example,
         // base /d with "a/../../e" gives /e, which lies outside, so null is returned.
         Path base = baseDir.toPath().toAbsolutePath().normalize();
         Path target = base.resolve(name).normalize();
         // The base itself, as from "" or ".", is rejected as well, because it is not a file
         // location below the base.
         if (!target.startsWith(base) || target.equals(base)) {
            return null;
         }
         // For example, base /d with "lib/x.so" yields "lib/x.so".
         return base.relativize(target).toString();
      } catch (InvalidPathException e) {
         return null;
      }
   }

   /**
    * parses the permission file and fills a Hashtable for later setting of permission: mPermissions.
    */
   private boolean parsePermissions(InputStream input) {

      // Format: lines starting with "#" are skipped, "permissions=<mode>" starts a section, and
      // every other line is a path for that mode. Lines before the first header have no key and
      // are dropped.
      boolean failed = false;
      BufferedReader reader = new BufferedReader(new InputStreamReader(input));
      String line   = "";
      String key    = null;
      Vector<String> values = null;

      try{
         while (line != null) {
            line = reader.readLine();
            if (line != null) {
               if (line.startsWith("#")) {
                  // comment line
               } else if (line.startsWith("permissions=")) {
                  // begin new section
                  if (key != null && values != null) {
                     // finish old section
                     mPermissions.put(key, values);
                  }
                  // 12 is the length of "permissions=", so "permissions=755" gives the key "755".
                  key = line.substring(12, line.length());
                  // A repeated mode continues its existing list instead of replacing it.
                  values = mPermissions.get(key);
               } else {
                  // file for the current permission
                  if(values == null){
                     values = new Vector<>();
                  }
                  values.addElement(line);
               }
            }
         }
         // Stores the last section, since no following header triggers its put.
         if (key != null && values != null) {
            mPermissions.put(key, values);
         }
         // Closing the reader also closes the entry stream passed in by unpackResource.
         reader.close();
      }catch(IOException e){
         failed = true;
         LogWriter.writeLog(MsgType.error, "InstallationUtilities.parsePermissions(): " +
                            "can't parse permissions file. " + e.getMessage() + "\n" + T.formatStackTrace("", e));
      }
      return failed;
   }
   
   /**
    * <p>Set the permissions for the registered resources.</p>
    * @param inst the installation.
    * @return true on error.
    */
   private boolean setPermissions(Installation inst){
      boolean failed = false;

      // permissions are not set on Windows
      if (SystemInfo.getOSClass() != SystemInfo.CLASS_WINDOWS){
         File     resourceDir             = PathInfo.get(inst).locatePath(PathInfo.RESOURCEDIR);
         File     nameTransformed         = null;
         String   permissions             = null;
         // Each mode applies to its listed paths. They are relocated by the same rules used when
         // unpacking, so they point at the extracted files. Windows skips this step entirely.
         Enumeration<String> e                   = mPermissions.keys();
         while (e.hasMoreElements()){
            permissions = e.nextElement();
            Vector<String> values = mPermissions.get(permissions);
            if (values != null){
               for (String name : values) {
                  // the file to set the permissions for may have been transformed for e.g. Mac OS X:
                  String entryPath = relativeEntryPath(resourceDir, name);
                  if (entryPath == null) {
                     LogWriter.writeLog(MsgType.error, "InstallationUtilities.setPermissions(): " +
                                        "path outside of the resource folder: \"" + name + "\"");
                     continue;
                  }
                  nameTransformed = transformDestination(resourceDir, entryPath);

                  // One failing chmod marks the result failed, but the remaining files are still
                  // processed.
                  failed |= setPermissions(inst, permissions, nameTransformed);
               }
            }
         }
      }
      return failed;
   }

   /**
    * <p>Sets the permissions of a single resource with chmod.</p>
    * @return true on error.
    */
   private boolean setPermissions(Installation inst, String permissions, File resource) {
      boolean failed = false;

      // A file that does not exist is skipped without an error.
      if (resource.exists()) {
         // The argument array goes to exec directly, without a shell, so the mode and the path
         // each stay a single argument.
         String[] command = { "chmod", "", resource.getAbsolutePath() };

         command[1] = permissions;

         Process shell = null;
         int rc = -1;

         try {
            // Preset so that any exception leaves failed true. rc stays -1 in the log if exec or
            // waitFor did not complete.
            failed = true;
            shell = Runtime.getRuntime().exec(command);
            // Blocks until chmod exits; any non-zero exit code counts as failure.
            rc = shell.waitFor();
            failed = (rc != 0);
         } catch (IOException e) {
            LogWriter.writeLog(MsgType.error, "InstallationUtilities.setPermissions() for resource " + resource + ", can't find shell command: " + e);
            failed = true;
         } catch (InterruptedException e) {
            LogWriter.writeLog(MsgType.error, "InstallationUtilities.setPermissions() for resource " + resource + ", external command has been stopped: " + e);
            failed = true;
         }
         if (failed){
            LogWriter.writeLog(MsgType.error, "InstallationUtilities.setPermissions() for resource " + resource + " failed with error: " + rc);
         }
      }
      return failed;
   }
}
