package com.sap.platin.micro;

import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The repositories of the registered installations: one for the system and one for the user,
 * each a text file "sapgui.registry" with one {@link Record} per line. A record may mark the
 * default installation of its product type.
 */
public class InstallationInfo
{
    private static final String kRepositoryName = "sapgui.registry";
    private static final String kDefault = "default";
    private static final String kPathMarker = ":Path:";
    private static final String kRemoved = "<REMOVED>";

    private static Installation mCurrent = null;
    private static Installation mRunning = null;
    private static List<Record> mSystemRecords = null;
    private static List<Record> mUserRecords = null;

    /**
     * One line of a repository: <code>version:flag:os[:further fields]:Path:directory</code>.
     * The version is the full numeric version, whose first letter gives the product type; the
     * flag "default" marks the default installation of that type; the directory is the
     * application directory, or "&lt;REMOVED&gt;". Further fields are kept as they are when the
     * line is written again.
     */
    public static class Record
    {
        private String mVersionString;
        private Version mVersion;
        private String mOSName;
        private File mResourceDir;
        private boolean mDefault;
        private String[] mUnusedData;

        public Record(Installation inst, boolean def)
        {
            mVersion = inst.getVersion();
            mVersionString = mVersion.getFullNumericVersionString();
            mOSName = inst.getOSName();
            mResourceDir = inst.getApplicationDir();
            mDefault = def;
            mUnusedData = (inst.getUnusedData() != null) ? inst.getUnusedData() : new String[0];
        }

        /**
         * @throws IllegalArgumentException if the line is no record
         */
        Record(String line)
        {
            int pos = line.indexOf(kPathMarker);
            if (pos < 0)
                throw new IllegalArgumentException("Not an installation record: " + line);
            String path = line.substring(pos + kPathMarker.length());
            String[] token = line.substring(0, pos).split(":", -1);
            if (token.length < 3 || token[0].length() < 2)
                throw new IllegalArgumentException("Not an installation record: " + line);
            mVersionString = token[0];
            mVersion = Version.valueOf(mVersionString);
            mDefault = kDefault.equals(token[1]);
            mOSName = token[2];
            mUnusedData = Arrays.copyOfRange(token, 3, token.length);
            mResourceDir = kRemoved.equals(path) ? null : new File(path);
        }

        /**
         * @return version and operating system, which identify an installation in a repository
         */
        public String getKey()
        {
            return mVersionString + ":" + mOSName;
        }

        public Version getVersion()
        {
            return mVersion;
        }

        /**
         * @return the application directory, or null for a removed installation
         */
        public File getResourceDir()
        {
            return mResourceDir;
        }

        public boolean isDefault()
        {
            return mDefault;
        }

        public String[] getUnusedData()
        {
            return mUnusedData;
        }

        public String formatLine()
        {
            StringBuilder sb = new StringBuilder();
            sb.append(mVersionString).append(':').append(mDefault ? kDefault : "").append(':').append(mOSName);
            for (String s : mUnusedData)
                sb.append(':').append(s);
            sb.append(kPathMarker).append(mResourceDir != null ? mResourceDir.getPath() : kRemoved);
            return sb.toString();
        }

        private boolean isOfType(int type)
        {
            return mVersion.getProductType() == type;
        }

        private boolean isUsable()
        {
            return mResourceDir != null && SystemInfo.getOperatingSystemName().equals(mOSName);
        }
    }

    private InstallationInfo()
    {
    }

    /**
     * @param pathType the SystemAccess path of the repository's directory
     * @param property a system property that names the repository's directory instead
     * @return the repository file
     */
    public static File getRepositoryFile(int pathType, String property)
    {
        String dir = System.getProperty(property);
        if (dir != null && dir.length() > 0)
            return new File(dir, kRepositoryName);
        return new File(SystemAccess.locatePath(pathType), kRepositoryName);
    }

    private static File getSystemRepository()
    {
        return getRepositoryFile(SystemAccess.PTH_SYSTEMREPOSITORY, "platin.properties.path");
    }

    private static File getUserRepository()
    {
        return getRepositoryFile(SystemAccess.PTH_USERREPOSITORY, "user.platin.properties.path");
    }

    private static synchronized void load()
    {
        if (mSystemRecords == null)
            mSystemRecords = readRepository(getSystemRepository());
        if (mUserRecords == null)
            mUserRecords = readRepository(getUserRepository());
    }

    private static List<Record> readRepository(File file)
    {
        List<Record> retVal = new ArrayList<Record>();
        if (!IOUtils.fileExists(file))
            return retVal;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8")))
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#"))
                    continue;
                try
                {
                    retVal.add(new Record(line));
                }
                catch (RuntimeException e)
                {
                    T.raceError("InstallationInfo: skipping line of " + file + ": " + e.getMessage());
                }
            }
        }
        catch (IOException e)
        {
            T.raceError("InstallationInfo: can't read installation repository " + file, e);
        }
        return retVal;
    }

    private static boolean writeRepository(File file, List<Record> records)
    {
        boolean failed = false;
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists())
            parent.mkdirs();
        try (PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8")))
        {
            writer.println("# version:default:os:Path:application directory");
            for (Record r : records)
                writer.println(r.formatLine());
            failed = writer.checkError();
        }
        catch (IOException e)
        {
            T.raceError("InstallationInfo: can't write installation repository " + file, e);
            failed = true;
        }
        return failed;
    }

    /**
     * @return true if installations are registered in the user's repository because the system
     *         repository can't be written
     */
    public static boolean isUserLocalInstallation()
    {
        File f = getSystemRepository().getAbsoluteFile();
        if (IOUtils.fileExists(f))
            return !IOUtils.isWritable(f);
        while (f != null && !IOUtils.fileExists(f))
            f = f.getParentFile();
        return f == null || !IOUtils.isWritable(f);
    }

    /**
     * Drops the read repositories; they are read again on the next access.
     */
    public static synchronized void clearLists()
    {
        mSystemRecords = null;
        mUserRecords = null;
    }

    /**
     * Reads the repositories again.
     */
    public static synchronized void updateData()
    {
        clearLists();
        load();
    }

    /**
     * @return the installation of the running program, or the one made current with
     *         {@link #setCurrent(Installation)}
     */
    public static synchronized Installation getRunningInstallation()
    {
        if (mCurrent != null)
            return mCurrent;
        if (mRunning == null)
        {
            Installation inst = Installation.getRunningInstallationFromFile();
            if (inst == null)
            {
                inst = Installation.valueOf(Version.CURRENT, Installation.Type.RUNNING);
                inst.setInstallationValue(Installation.getRunningGuiBase());
            }
            mRunning = inst;
        }
        return mRunning;
    }

    public static synchronized void setCurrent(Installation inst)
    {
        mCurrent = inst;
    }

    private static synchronized List<Record> getRecords()
    {
        load();
        List<Record> retVal = new ArrayList<Record>();
        for (Record s : mSystemRecords)
        {
            if (s.isUsable())
                retVal.add(s);
        }
        for (Record u : mUserRecords)
        {
            boolean known = false;
            for (Record s : retVal)
                known |= s.getKey().equals(u.getKey()) && s.getResourceDir().equals(u.getResourceDir());
            if (!known && u.isUsable())
                retVal.add(u);
        }
        return retVal;
    }

    /**
     * @return all registered installations
     */
    public static List<Installation> getInstallations()
    {
        List<Installation> retVal = new ArrayList<Installation>();
        for (Record r : getRecords())
            retVal.add(Installation.valueOf(r));
        return retVal;
    }

    /**
     * @param type a product type, see Version.VT_*
     * @return the registered installations of that type
     */
    public static List<Installation> getInstallations(int type)
    {
        List<Installation> retVal = new ArrayList<Installation>();
        for (Record r : getRecords())
        {
            if (r.isOfType(type))
                retVal.add(Installation.valueOf(r));
        }
        return retVal;
    }

    /**
     * @return the registered installation of that version, or null
     */
    public static Installation getInstallation(Version v)
    {
        for (Record r : getRecords())
        {
            if (r.getVersion().equals(v))
                return Installation.valueOf(r);
        }
        return null;
    }

    private static Installation getDefault(List<Record> records, int type)
    {
        for (Record r : records)
        {
            if (r.isDefault() && r.isOfType(type) && r.isUsable())
                return Installation.valueOf(r);
        }
        return null;
    }

    public static synchronized Installation getSystemDefaultInstallation()
    {
        load();
        return getDefault(mSystemRecords, Version.CURRENT.getProductType());
    }

    public static synchronized Installation getUserDefaultInstallation()
    {
        load();
        return getDefault(mUserRecords, Version.CURRENT.getProductType());
    }

    /**
     * @return the user's default installation of the type, else the system's, else null
     */
    public static synchronized Installation getDefaultInstallation(int type)
    {
        load();
        Installation retVal = getDefault(mUserRecords, type);
        if (retVal == null)
            retVal = getDefault(mSystemRecords, type);
        return retVal;
    }

    /**
     * @return the installation of that version; else the default installation of the same
     *         product type if it is not older; else the newest such installation; else null
     */
    public static Installation findAppropriateInstallation(Version v)
    {
        Installation retVal = getInstallation(v);
        if (retVal == null)
        {
            Installation def = getDefaultInstallation(v.getProductType());
            if (def != null && def.getVersion().compareTo(v) >= 0)
                return def;
            for (Installation inst : getInstallations(v.getProductType()))
            {
                if (inst.getVersion().compareTo(v) >= 0 && (retVal == null || inst.compareTo(retVal) > 0))
                    retVal = inst;
            }
        }
        return retVal;
    }

    /**
     * Registers the installation in the system repository, or in the user's if the system's
     * can't be written.
     *
     * @param def whether it becomes the default installation of its product type
     * @return true on failure
     */
    public static synchronized boolean registerInstallation(Installation inst, boolean def)
    {
        load();
        boolean user = isUserLocalInstallation();
        List<Record> records = user ? mUserRecords : mSystemRecords;
        Record rec = new Record(inst, def);
        List<Record> newRecords = new ArrayList<Record>();
        for (Record r : records)
        {
            if (r.getKey().equals(rec.getKey()))
                continue;
            if (def && r.isDefault() && r.getVersion().isOfSameType(rec.getVersion()))
                r.mDefault = false;
            newRecords.add(r);
        }
        newRecords.add(rec);
        boolean failed = writeRepository(user ? getUserRepository() : getSystemRepository(), newRecords);
        clearLists();
        return failed;
    }

    /**
     * Removes the installation from the repositories that can be written.
     *
     * @return true on failure
     */
    public static synchronized boolean remove(Installation inst)
    {
        load();
        boolean failed = false;
        String key = inst.getKey();
        File[] files = { getSystemRepository(), getUserRepository() };
        List<?>[] lists = { mSystemRecords, mUserRecords };
        for (int i = 0; i < files.length; i++)
        {
            List<Record> newRecords = new ArrayList<Record>();
            boolean found = false;
            for (Object o : lists[i])
            {
                Record r = (Record)o;
                if (r.getKey().equals(key))
                    found = true;
                else
                    newRecords.add(r);
            }
            if (found && !(i == 0 && isUserLocalInstallation()))
                failed |= writeRepository(files[i], newRecords);
        }
        clearLists();
        return failed;
    }

    /**
     * Makes the installation the user's default of its product type.
     */
    public static synchronized void setDefault(Installation inst)
    {
        load();
        Record rec = new Record(inst, true);
        List<Record> newRecords = new ArrayList<Record>();
        for (Record r : mUserRecords)
        {
            if (r.getKey().equals(rec.getKey()))
                continue;
            if (r.isDefault() && r.getVersion().isOfSameType(rec.getVersion()))
                r.mDefault = false;
            newRecords.add(r);
        }
        newRecords.add(rec);
        writeRepository(getUserRepository(), newRecords);
        clearLists();
    }

    /**
     * Removes the user's default installation of the current product type.
     */
    public static synchronized void removeDefault()
    {
        load();
        for (Record r : mUserRecords)
        {
            if (r.isDefault() && r.isOfType(Version.CURRENT.getProductType()))
                r.mDefault = false;
        }
        writeRepository(getUserRepository(), mUserRecords);
        clearLists();
    }

    /**
     * Outside Windows, links the static product directory (the product directory name without
     * version) to the product directory of the installation.
     */
    public static void setStaticApplicationLinks(Installation inst)
    {
        if (SystemInfo.getOSClass() == SystemInfo.CLASS_WINDOWS)
            return;
        File link = inst.getStaticProductDir();
        try
        {
            if (Files.isSymbolicLink(link.toPath()))
                Files.delete(link.toPath());
            if (!link.exists())
                Files.createSymbolicLink(link.toPath(), inst.getProductDir().getAbsoluteFile().toPath());
        }
        catch (IOException | UnsupportedOperationException e)
        {
            T.raceError("InstallationInfo.setStaticApplicationLinks(): can't link " + link + " to " + inst.getProductDir(), e);
        }
    }

    /**
     * Removes the link to the static product directory.
     *
     * @param onlyOwn remove it only if it leads to this installation's product directory
     */
    public static void removeStaticApplicationLinks(Installation inst, boolean onlyOwn)
    {
        File link = inst.getStaticProductDir();
        try
        {
            if (Files.isSymbolicLink(link.toPath()))
            {
                File target = Files.readSymbolicLink(link.toPath()).toFile();
                if (!onlyOwn || target.getAbsoluteFile().equals(inst.getProductDir().getAbsoluteFile()))
                    Files.delete(link.toPath());
            }
        }
        catch (IOException e)
        {
            T.raceError("InstallationInfo.removeStaticApplicationLinks(): can't remove " + link, e);
        }
    }
}
