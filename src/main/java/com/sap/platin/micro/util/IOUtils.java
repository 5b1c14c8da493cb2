package com.sap.platin.micro.util;

import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.security.auth.Subject;

/**
 * I/O related helper method for Micro.
 */

public class IOUtils {


    /**
     * Runs under the SAPGUICore subject. A null file gives false.
     */
    public static boolean fileExists(final File file) {
        Boolean retVal = Boolean.FALSE;
        if (file != null) {
            retVal = Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<Boolean>() {

                @Override
                public Boolean run() {
                    return file.exists();
                }
            }, null);
        }
        return retVal;
    }


    /**
     * If canonicalization fails, the file is returned unchanged and the error is traced.
     */
    public static File canonicalFile(final File file) {
        return Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<File>() {

            @Override
            public File run() {
                File r = file;
                try {
                    r = file.getCanonicalFile();
                } catch (IOException e) {
                    T.raceError("IOUtils.canonicalFile(): can't canonicalize file: \"" + file + "\"", e);
                }
                return r;
            }
        }, null);
    }


    public static boolean isDirectory(final File file) {
        Boolean retVal = Boolean.FALSE;
        if (file != null) {
            retVal = Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<Boolean>() {

                @Override
                public Boolean run() {
                    return file.isDirectory();
                }
            }, null);
        }
        return retVal;
    }


     /**
     * Tests whether the user has the correct access
     * rights to delete the given file.
     *
     * @param   file  the File to check
     * @return true if the user has rights
     */
    public static boolean canDelete(File file) {
        boolean canDelete = true;
        // The Windows branch calls setWritable reflectively with the file's current canWrite
        // value, so permissions stay as they are. Its boolean result is the answer, with
        // canWrite() as fallback when the call yields null. A missing file counts as deletable.
        if (SystemInfo.getOSClass() == SystemInfo.CLASS_WINDOWS) {
            Object canSetWritable = Dynamic.callMethod(file,
                                                       "setWritable",
                                                       new Class[] { boolean.class },
                                                       new Object[] { Boolean.valueOf(file.canWrite()) });
            canDelete = !file.exists() || ((canSetWritable != null) ? ((Boolean)canSetWritable).booleanValue() : file.canWrite());
        } else {
            // On other OS classes, deleting depends on the parent directory being writable. A file
            // with no parent gives false.
            canDelete = file.getParent() != null && file.getParentFile().canWrite();
        }
        return canDelete;
    }


     /**
     * Tests whether the user has the correct access
     * rights to write to the given file, or write to the given directory.
     *
     * @param   file  the File to check
     * @return true if the user has rights
     */
    public static boolean isWritable(final File file) {
        return isWritable(file, null);
    }

    /**
     * A directory is tested by actually creating and removing a temp file in it. filetype is the
     * probe's suffix; File.createTempFile uses ".tmp" when it is null. A missing path is judged by
     * its nearest existing ancestor: for /a/b/c.txt where only /a exists, /a is tested. If no
     * ancestor exists, the result is false.
     */
    public static boolean isWritable(final File f, final String filetype) {
        Boolean retVal = Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<Boolean>() {

            @Override
            public Boolean run() {
                File file = f;
                boolean rv = false;
                if (file != null) {
                    // Check if the path is a directory and if it is one see if
                    // we can create a file in that directory.
                    if (file.isDirectory()) {
                        try {
                            // Removes a leftover probe file with this fixed name.
                            File testFile = new File(file, "tstFile" + ((filetype != null) ? filetype: ""));
                            if (testFile.exists()) {
                                testFile.delete();
                            }
                            File rc = File.createTempFile("tstFile", filetype, file);
                            rv = rc.exists();
                            rc.delete();
                        } catch (IOException e) {
                        }
                    } else {
                        if (file.exists()) {
                            // If the file exists
                            rv = file.canWrite();
                        } else {
                            // Find a parent file that exists if the file doesn't
                            while ((file != null) && (!file.exists())) {
                                file = file.getParentFile();
                            }
                            // Test if we can create a file under the last parent
                            // found (works with drive canonical paths also)
                            rv = isWritable(file, filetype);
                        }
                    }
                }
                return rv;
            }
        }, null);
        return retVal;
    }


    /**
     * Recurses into subdirectories and collects only regular files. TreeSet sorts by path and
     * drops duplicates. A missing directory gives an empty set.
     */
    public static Collection<File> getFilesBelow(File dir) {
        Set<File> retVal = new TreeSet<File>();

        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {

                for (int i = 0; i < files.length; i++) {
                    File file = files[i];

                    if (file.isDirectory()) {
                        retVal.addAll(getFilesBelow(file));
                    } else {
                        retVal.add(file);
                    }
                } // endfor
            }
        }
        return retVal;
    }

    /**
     * Copy a single file from source to destination.
     *
     * @param msg -  if copying failed: ready-to-show detailed error message (= out)
     * @param srcFile -  source file
     * @param dstFile -  destination file
     *
     * @return true, if copying failed
     */
    public static boolean copyFile(StringBuilder msg, File srcFile, File dstFile) {
        boolean failed = true;
        if (!srcFile.exists()) {
            msg.append("Can't copy \"" + srcFile + "\", file does not exist.");
            failed = true;
            return failed;
        }

        try {
            if (dstFile.exists()) {
                dstFile.delete();
            }
            try (FileChannel srcChannel = new FileInputStream(srcFile).getChannel();
                 FileChannel dstChannel = new FileOutputStream(dstFile).getChannel()) {
                dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
            }
            failed =  false;
        } catch (IOException e) {
            msg.append("Can't copy \"" + srcFile + "\" to \"" + dstFile + "\"");
            T.raceError("IOUtils.copyFile(): " + msg.toString(), e);
        }

        return failed;
    }


    /**
     * Copy a directory, i.e. copy all files from source-directory to destination-directory.
     *
     * @param messages -  if copying failed:  ready-to-show detailed error messages (= out)
     * @param srcDir -  source file
     * @param dstDir -  destination file
     *
     * @return true, if copying failed.
     */
    public static boolean copyDirectory(List<String> messages, File srcDir, File dstDir) {
        boolean failed = false;
        StringBuilder message = new StringBuilder();
        if (!srcDir.exists()) {
            messages.add("Can't copy \"" + srcDir + "\", file does not exist.");
            failed = true;
            return failed;
        }

        if (srcDir.isDirectory()) {
            if (!dstDir.exists()) {
                // Directories are created even when empty, so the tree shape is kept.
                dstDir.mkdirs();
            }
            String[] children = srcDir.list();
            for (int i = 0; i < children.length; i++) {
                failed |= copyDirectory(messages, new File(srcDir, children[i]), new File(dstDir, children[i]));
            }
        } else {
            message.delete(0, message.length());
            boolean f = copyFile(message, srcDir, dstDir);
            if (f) {
                messages.add(message.toString());
            }
            failed |= f;
        }

        return failed;
    }



    /**
     * Deletes dir and everything under it. Files that cannot be deleted are listed in msg, one per
     * line.
     */
    public static boolean deleteDirectoryHierarchy(StringBuilder msg, File dir) {

        boolean failed = false;
        boolean actionFailed = false;
        
        if (T.race("MICRO")) {
            T.race("MICRO", "IOUtils.deleteDirectoryHierarchy(" + (dir == null ? null : dir.getAbsolutePath()) + ")");
        }
        if (dir == null || !fileExists(dir)) {
            return failed;
        }
        
        if (isDirectory(dir)) {
            File[] files = listFiles(dir);
            for (int i = 0; files != null && i < files.length; i++) {
                File currentFile = files[i];
               
                
                // File.delete removes only empty directories, so non-empty subdirectories are
                // emptied first. Empty ones are deleted directly below.
                if (isDirectory(currentFile) && (listFiles(currentFile) == null || listFiles(currentFile).length != 0)){
                    failed |= deleteDirectoryHierarchy(msg, currentFile);
                }

                deleteFile(currentFile);

                // Success is judged by whether the file still exists, not by the delete call's
                // result.
                actionFailed = fileExists(currentFile);
                if (actionFailed) {
                    failed = true;
                    String text = "IOUtils.deleteDirectoryHierarchy(): can't delete file \"" + currentFile + "\"";
                    if (T.race("MICRO")) {
                        T.raceError(text);
                    }
                    msg.append(text).append("\n");
                }
            }
        }

        deleteFile(dir);

        actionFailed = fileExists(dir);
        if (actionFailed) {
            failed = true;
            String text = "IOUtils.deleteDirectoryHierarchy(): can't delete file \"" + dir + "\"";
            if (T.race("MICRO")) {
                T.raceError(text);
            }
            msg.append(text).append("\n");
        }

        return failed;
    }
    

    /**
     * Delete any empty directories recursively
     * @param msg if any deletions failed - out: detailed error messages
     * @param dir base directory
     * @return true, if any deletions failed.
     */
    public static boolean deleteEmptyDirectories(StringBuilder msg, File dir) {
        boolean failed = false;
        if (T.race("MICRO")) {
            T.race("MICRO", "MicroKernel.deleteEmptyDirectories(" + (dir == null ? null : dir.getAbsolutePath()) + ")");
        }
        if (dir == null || !fileExists(dir) || !isDirectory(dir)) {
            return failed;
        }

        // delete a .DS_Store file so it doesn't keep the directory from being empty
        File dsstore = new File(dir, ".DS_Store");
        
        if (fileExists(dsstore)) {
            deleteFile(dsstore);
            if (fileExists(dsstore)) {
                String text = "IOUtils.deleteEmptyDirectories(): can't delete file" + dsstore;
                if (T.race("MICRO")) {
                    T.race("MICRO", text);
                }
                msg.append(text).append("\n");
                failed = true;
            }
        }

        File[] files = listFiles(dir);
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (isDirectory(files[i])) {
                    failed |= deleteEmptyDirectories(msg, files[i]);
                }
            }
        }
        failed |= deleteEmptyDirectory(msg, dir);

        return failed;
    }
    
    
     /**
      * Iterates over a copy, so removing from files during the loop is allowed. Afterwards files
      * holds only the entries still present, plus entries that did not exist at the start. Returns
      * true when the set is empty.
      */
     public static boolean deleteFilesRecursive(Set<File> files) {
        File[] fileList = files.toArray(new File[files.size()]);
         for (File f : fileList) {
             if (fileExists(f)) {
                if (isDirectory(f)) {
                    StringBuilder sb = new StringBuilder();
                    deleteDirectoryHierarchy(sb, f);
                    if (!fileExists(f)) {
                        files.remove(f);
                    }
                } else {
                    if (deleteFile(f)) {
                        files.remove(f);
                    }
                }
            }
        }
        return files.isEmpty();
    }
     
     
    /**
     * Entries that are already gone are removed from the set too, because deleteFile reports true
     * for them.
     */
    public static boolean deleteFiles(Set<File> files) {
        File[] fileList = files.toArray(new File[files.size()]);
        for (File f : fileList) {
            if (deleteFile(f)) {
                files.remove(f);
            }
        }
        return files.isEmpty();
     }

    
    /**
     * True when the file is gone after the call, including when it never existed. Null gives
     * false.
     */
    public static boolean deleteFile(final File f) {
        Boolean retVal = Boolean.FALSE;
        if (f != null) {
            retVal = Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<Boolean>() {

                @Override
                public Boolean run() {
                    f.delete();
                    return !f.exists();
                }
            }, null);
        }
        
        return retVal;
    }    
    
    /**
     * A null or missing dir gives an empty array. A dir that exists but cannot be listed, such as
     * a regular file, gives null.
     */
    public static File[] listFiles(final File dir) {
        if (dir != null && fileExists(dir)) {
            return Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<File[]>() {
                @Override
                public File[] run() {
                   return dir.listFiles();
                }
            }, null);
        }
        
        return new File[0];
    }
    

    /**
     * Deletes dir only if it has no entries at all, hidden ones included. Returns true when the
     * delete failed.
     */
    public static boolean deleteEmptyDirectory(StringBuilder msg, File dir) {

        // avoid deleting of hidden files like .svn
        boolean failed = false;  
        File[] files = listFiles(dir); 
        
        if ((files == null) || (files.length == 0)) {
            deleteFile(dir);
            if (fileExists(dir)) {
                final String r = "IOUtils.deleteEmptyDirectory(): can't delete empty directory \"" + dir
                                    + "\", most probably the directory is in use by some other process.";
                if (T.race("MICRO")) {
                    T.race("MICRO", r);
                }
                msg.append(r).append("\n");
                failed = true;
            }
        }
        return failed;
    }

    /**
     * Change root directory to prefix.
     */
    public static File patchRoot(File prefix, File path) {
        File retVal = path;

        if (SystemInfo.getOSClass() != SystemInfo.CLASS_WINDOWS && prefix != null) {
            if (path.getPath().startsWith(prefix.getAbsolutePath())) {
                // Safety valve: path is already patched
                Thread.dumpStack();
                retVal = path;
            } else {
                if (path.isAbsolute()){
                    // substring(1) drops the leading separator, so the path is placed under
                    // prefix.
                    retVal = new File(prefix, path.getPath().substring(1));
                } // else return path (relative path are not patched)
            }
        }
        return retVal;
    }


    /**
     * Use nio to transfer size bytes from the input stream to the destination file.
     *
     * @param is - input stream
     * @param size - number of bytes to transfer
     * @param dstFile - output destination file
     * @throws IOException
     */
    public static boolean transferData(InputStream is, long size, File dstFile) throws IOException {
        boolean failed = false;

        try (FileOutputStream fout = new FileOutputStream(dstFile)) {
            if (!failed) {
                ReadableByteChannel cin = Channels.newChannel(is);
                try {
                    FileChannel cout = fout.getChannel();
                    failed |= cout == null;
                    if (!failed && cout != null) {
                        cout.transferFrom(cin, 0, size);
                        cout.close();
                    }
                } finally {
                    cin.close();
                }
            }
        }

        return failed;
    }

    /**
     * Use nio to transfer data from src to dest.
     * Reads from src using chunkSize bytes.
     *
     * @param src - input channel
     * @param dest - output channel
     * @throws IOException
     */
    private static void transferData(ReadableByteChannel src, WritableByteChannel dest) throws IOException {
        // Transfers in 16384-byte (16 KiB) chunks.
        final int chunkSize = 16384;
        ByteBuffer buffer = ByteBuffer.allocateDirect(chunkSize);

        while (src.read(buffer) != -1) {
            buffer.flip();

            dest.write(buffer);
            // compact keeps bytes that write did not consume, so a partial write loses nothing.
            buffer.compact();
        }
        // After end of stream, bytes still in the buffer are written out completely.
        buffer.flip();

        while (buffer.hasRemaining()) {
            dest.write(buffer);
        }
    }

    /**
     * Use nio to transfer data from src to dst.
     *
     * @param srcFile - input source file
     * @param outputStream - output stream
     * @throws IOException
     */
    public static boolean transferData(File srcFile, OutputStream outputStream) throws IOException {
        // Returns true without copying when srcFile is null or missing, or outputStream is null.
        // Closing the wrapping channel also closes outputStream.
        boolean failed = srcFile == null || outputStream == null || !srcFile.exists();

        if (!failed) {
            try (FileInputStream fin = new FileInputStream(srcFile)) {
                if (!failed) {
                    FileChannel cin = fin.getChannel();
                    WritableByteChannel cout = Channels.newChannel(outputStream);
                    failed |= cout == null;
                    if (!failed && cout != null) {
                        transferData(cin, cout);
                        cin.close();
                        cout.close();
                    }
                }
            }
        }

        return failed;
    }


    /**
     * Use nio to transfer data from src to dst.
     *
     * @param inputStream - input stream
     * @param dstFile - output destination file
     * @throws IOException
     */
    public static boolean transferData(InputStream inputStream, File dstFile) throws IOException {
        boolean failed = inputStream == null || dstFile == null;

        if (!failed) {
            try (FileOutputStream fout = new FileOutputStream(dstFile)) {
                FileChannel cout = fout.getChannel();
                ReadableByteChannel cin = Channels.newChannel(inputStream);
                failed |= cout == null;
                if (!failed && cout != null) {
                    transferData(cin, cout);
                    cin.close();
                    cout.close();
                }
            }
        }

        return failed;
    }
    
     /**
     * Use nio to transfer data from src to dst.
     *
     * @param inputStream - input stream
     * @param outputStream - output stream
     * @throws IOException
     */
    public static boolean transferData(InputStream inputStream, OutputStream outputStream) throws IOException {
        boolean failed = inputStream == null || outputStream == null;
        if (!failed) {
            ReadableByteChannel cin = Channels.newChannel(inputStream);
            WritableByteChannel cout = Channels.newChannel(outputStream);
            failed |= cin == null || cout == null;
            if (!failed && cout != null && cin != null) {
                transferData(cin, cout);
                cin.close();
                cout.close();
            }
        }
        return failed;
    }

    /**
     * Use nio to transfer data from src to dst.
     *
     * @param srcFile - input file
     * @param dstFile - output file
     * @throws IOException
     */
    public static boolean transferData(File srcFile, File dstFile) throws IOException {
        boolean failed = false;
        try (FileInputStream fin = new FileInputStream(srcFile);
             FileOutputStream fout = new FileOutputStream(dstFile)) {
            FileChannel cin = fin.getChannel();
            FileChannel cout = fout.getChannel();

            cout.transferFrom(cin, 0, cin.size());
            cin.close();
            cout.close();
        }

        return failed;
    }

    /**
     * Creates the Directory structure, if it doesn't exist yet.
     * Access rights of the created directory are restricted to the owner.
     *
     * @param basePath
     */
    public static void createDirectories(final File basePath) {
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<Object>() {

            @Override
            public Object run() {
                if (!basePath.exists()) {
                    basePath.mkdirs();
                    basePath.setExecutable(false, false);
                    basePath.setReadable(false, false);
                    basePath.setWritable(false, false);
                    basePath.setReadable(true, true);
                    basePath.setWritable(true, true);
                    basePath.setExecutable(true, true);
                }
                return null;
            }
        }, null);
    }


    /**
     * Handles the IOExceptions.
     *
     * @param prefix
     * @param suffix
     * @param basePath
     * @return Temporary file with given prefix and suffix
     */
    public static File createTempFile(final String prefix, final String suffix, final File basePath) {
        return Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<File>() {

            @Override
            public File run() {
                File rv = null;

                try {
                    if (!basePath.exists()) {
                        createDirectories(basePath);
                    }
                    rv = File.createTempFile(prefix, suffix, basePath);
                } catch (IOException e) {
                    T.raceError("Can't create temporary file: " + e, e);
                } catch (IllegalArgumentException e) {
                    T.raceError("Can't create temporary file prefix is to short: " + prefix, e);
                }

                return rv;
            }
        }, null);
    }


    /**
     * Names look like prefix + current millis + "." + counter, for example tmp123456.0. Up to five
     * counters are tried, and null is returned after that. deleteOnExit removes the directory only
     * if it is empty at exit.
     */
    public static File createTempDir(final File baseDir, final String prefix) {
        return Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<File>() {

            @Override
            public File run() {
                int MAX_ATTEMPTS = 5;
                String baseName = prefix + System.currentTimeMillis() + ".";
                int counter = 0;
                while (counter < MAX_ATTEMPTS) {
                    File tempDir =  new File(baseDir, baseName + counter);
                    if (tempDir.mkdirs()) {
                        tempDir.deleteOnExit();
                        return tempDir;
                    }
                    T.raceError("Can't create temporary directory in " + baseDir);
                    counter++;
                }
                return null;
            }
        }, null);
    }
    

    /**
     * Runs a command and waits for its end.
     *
     * @param command the program to run
     * @param args its arguments
     * @param output receives the lines of its standard output, may be null
     * @param error receives the lines of its error output, may be null
     * @return the exit value of the command, or -1 if it could not be run
     */
    public static int runExternalCommand(File command, String[] args, List<String> output, List<String> error) {
        if (command == null) {
            return -1;
        }
        List<String> cmd = new ArrayList<String>();
        cmd.add(command.getPath());
        cmd.addAll(Arrays.asList(args));
        try {
            Process p = new ProcessBuilder(cmd).start();
            Thread errReader = readLines(p.getErrorStream(), error);
            readLines(p.getInputStream(), output).join();
            errReader.join();
            return p.waitFor();
        } catch (IOException e) {
            T.raceError("IOUtils.runExternalCommand(): can't run " + cmd, e);
        } catch (InterruptedException e) {
            T.raceError("IOUtils.runExternalCommand(): interrupted while running " + cmd, e);
        }
        return -1;
    }

    private static Thread readLines(final InputStream is, final List<String> lines) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (lines != null) {
                            lines.add(line);
                        }
                    }
                } catch (IOException e) {
                    T.raceError("IOUtils.runExternalCommand(): can't read command output", e);
                }
            }
        });
        t.start();
        return t;
    }
}
