/*
 * Installs, removes and reinstalls the current product version. The public entry points wrap
 * addInstallationImpl and removeInstallationImpl. Each of these opens the install log, checks
 * system and platform requirements, takes a lock file, and then runs a fixed sequence of steps.
 * Work that depends on the operating system is passed to one InstProcessor chosen by operating
 * system class (Mac, Unix or Windows): requirement checks, start scripts, registration, shortcuts
 * and cleanup before removal. Each step returns true on failure, the results are folded into a
 * Result, and messages and progress go through the MessageHandler and ProgressHandler.
 */
package com.sap.platin.micro.installer;

import com.sap.platin.micro.Installation;
import com.sap.platin.micro.InstallationInfo;
import com.sap.platin.micro.MicroUtils;
import com.sap.platin.micro.OperatingSystemClass;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.SystemRequirements;
import com.sap.platin.micro.Version;
import com.sap.platin.micro.VersionType;
import com.sap.platin.micro.Win32RegistryUtils;
import com.sap.platin.micro.Win32ShortcutUtils;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.micro.util.SystemUtils;
import com.sap.platin.micro.util.XDGInfo;
import com.sap.platin.trace.T;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the two handlers, the platform processor and the current lock file. mLockFile is a single
 * field that createLockFile sets and unlock clears, so two operations running at once on one
 * controller would share it.
 */
public class InstallationController implements InstallationFilter {

    /** Handler for user interaction during processing. */
    private MessageHandler mMessageHandler = null;
    /** Handler for delivering processing progress. */
    private ProgressHandler mProgressHandler = null;

    /** Operating System dependent actions for installation, deinstallation, and updateing. */
    private InstProcessor mInstallationProcessor = getInstallationProcessor();

    /** This file is used to lock the installation directory during installation process. */
    private File mLockFile = null;



    /**
     * Leaves both handlers null. setHandler must be called before any operation, because every
     * operation calls methods on mMessageHandler and mProgressHandler without a null check.
     */
    public InstallationController() {
    }

    public InstallationController(MessageHandler messageHandler, ProgressHandler progressHandler) {
        setHandler(messageHandler, progressHandler);
    }

    /**
     * A null argument is replaced by the matching default handler, so after this call both handler
     * fields are non-null.
     */
    public void setHandler(MessageHandler messageHandler, ProgressHandler progressHandler) {
        mMessageHandler = messageHandler;
        mProgressHandler = progressHandler;
        if (mMessageHandler == null) {
            mMessageHandler = new DefaultMessageHandler();
        }
        if (mProgressHandler == null) {
            mProgressHandler = new DefaultProgressHandler();
        }
    }


    /**
     * Removes the current version only when isVersionInstalled finds a valid installation of it.
     * Then it installs if the removal returned Successful or if nothing was removed. A Failed
     * removal skips the installation, and that Failed result is the one returned. The installation
     * goes through addInstallation, which publishes its own result. The setReturnValue call here
     * then publishes the same value again.
     */
    public Result reinstallInstallation() {
        Result retVal = Result.Unknown;
        
        if (T.race("MICRO")) {
            T.race("MICRO", "InstallationController.reinstallInstallation(): Start reinstallation, remove old version ...");
        }
        if (InstallationController.isVersionInstalled(Version.getCurrent())) {
            retVal = removeInstallationImpl(true);
            if (T.race("MICRO")) {
                T.race("MICRO", "InstallationController.reinstallInstallation(): old installation has been removed.");
            }
        }
        // Unknown covers two cases: no removal ran, or removeInstallationImpl returned early
        // without a verdict (empty validation state, missing product directory). Both cases go on
        // to install, as a Successful removal does.
        if (retVal == Result.Successful || retVal == Result.Unknown) {
            if (T.race("MICRO")) {
                T.race("MICRO", "InstallationController.reinstallInstallation(): Start installation process ...");
            }
            retVal = addInstallation();
        }
        if (T.race("MICRO")) {
            T.race("MICRO", "InstallationController.reinstallInstallation(): End of reinstallation process.");
        }
        mMessageHandler.setReturnValue(retVal);
        return retVal;
    }


    /**
     * Runs the removal with the non-reinstall summary wording and publishes the result to the
     * message handler before returning it.
     */
    public Result removeInstallation() {
        Result retVal = Result.Unknown;
        if (T.race("MICRO")) {
            T.race("MICRO", "InstallationController.reinstallInstallation(): Start deinstallation process ...");
        }
        retVal = removeInstallationImpl(false);
        if (T.race("MICRO")) {
            T.race("MICRO", "InstallationController.reinstallInstallation(): End of deinstallation process.");
        }
        mMessageHandler.setReturnValue(retVal);
        return retVal;
    }


    /**
     * Runs the installation with the non-reinstall summary wording and publishes the result to the
     * message handler before returning it.
     */
    public Result addInstallation() {
        Result retVal = Result.Unknown;
        if (T.race("MICRO")) {
            T.race("MICRO", "InstallationController.addInstallation(): Start installation process ...");
        }
        retVal = addInstallationImpl(false);
        if (T.race("MICRO")) {
            T.race("MICRO", "InstallationController.addInstallation(): End of installation process.");
        }
        mMessageHandler.setReturnValue(retVal);
        return retVal;
    }




    /**
     * Install sequence: open the log, stop early if this version is already valid, check
     * SYSACCESS, VMVERSION, operating system class and PLATFORM, then choose the directory and
     * create the database. Inside an inner block it creates the product directory, locks, runs the
     * processor checks, opens a transaction, copies resources, closes the transaction, and runs
     * the setup steps. A break from the inner block still reaches unlock and the summary. A break
     * from the outer block skips the summary.
     */
    private Result addInstallationImpl(boolean reinstall) {
        Result retVal = Result.Unknown;
        
        // This is the default log location. The logfile option, when set, replaces it inside the
        // try, so every later message names the file that was actually opened.
        File logFile = PathInfo.get(null).locatePath(PathInfo.INSTALLLOG);
        Version version = Version.getCurrent();
        

        if (T.race("MICRO")) {
            T.race("MICRO", "InstallationController.addInstallationImpl(): open log file " + logFile);
        }
        try {
            if (InstallationOptions.logfile.isValueSet()) {
                logFile = (File)InstallationOptions.logfile.value();
            }
            // openLog returning true counts as failure. retVal becomes Failed and the do-while
            // below goes straight to the branch that reports the log could not be opened. The
            // handler log headings below are still added in that case.
            if (LogWriter.openLog(logFile)) {
                retVal = Result.Failed;
            }

            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "");
            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "");
            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "");
            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.header2, "Installation details.");

            // The do { } while (false) gives break a target. A break at this level skips the
            // summary messages and goes straight to finally.
            do {    // common block for break command
                if (!retVal.failed()) {
                    // A valid installation of the same version counts as success without any
                    // change, unless the force or gui option is set. In that case the success
                    // summary below is still added, reporting a successful installation.
                    if (InstallationController.isVersionInstalled(version) && 
                        !(InstallationOptions.force.booleanValue() || 
                          InstallationOptions.gui.booleanValue())) {
                        LogWriter.writeLog(MsgType.success, "=============================================================================");
                        LogWriter.writeLog(MsgType.success, "Install " + version.getLongProductName());
                        LogWriter.writeLog(MsgType.success, "-----------------------------------------------------------------------------");
                        LogWriter.writeLog(MsgType.success, " This version is already installed.");
                        LogWriter.writeLog("=============================================================================");
                        // installation found that is of the same version
                        retVal = Result.Successful;
                    } else {
                        // sb collects the text explaining why a requirement failed, and instD
                        // builds the parameter block written to the log. Because the test uses ||,
                        // VMVERSION is checked only when SYSACCESS passes, so sb holds the reason
                        // of the first check that failed.
                        StringBuilder sb = new StringBuilder();
                        StringBuilder instD = new StringBuilder();
                        // test for correct vm and system access
                        if (!SystemRequirements.SYSACCESS.meetsRequirement(sb) || 
                            !SystemRequirements.VMVERSION.meetsRequirement(sb)) {
                            retVal = Result.Failed;
                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "System reqirements are not met.");
                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, sb.toString());
                            LogWriter.writeLog(MsgType.error, "Fatal error during installation: System reqirements are not met.\n" + sb.toString());
                            // This break leaves the outer do-while, so no summary message is added
                            // for this failure. Only the handler log and the install log record
                            // it.
                            break;
                        } else {
                            if (SystemInfo.getOperatingSystemClass() == OperatingSystemClass.Unsupported) {
                                retVal = Result.Failed;
                                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Your operating system is not supported.");
                                LogWriter.writeLog(MsgType.error, "Fatal error during installation: The operating system is not supported.");
                                // A return inside try still runs finally, which closes the log and
                                // unlocks. It skips the summary, the setReturnValue call and
                                // PathInfo.reset at the end of this method. The public wrappers
                                // still publish the returned value.
                                return retVal;
                            } else {
                                // check platform requirements
                                sb.setLength(0);
                                if (!SystemRequirements.PLATFORM.meetsRequirement(sb)) {
                                    retVal = Result.Failed;
                                    mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Installation package is unsuitable for your operating system or your processor architecture.");
                                    LogWriter.writeLog(MsgType.error, "Fatal error during installation: Operating system or processor architecture not supported by this installation package.");
                                    return retVal;
                                } else {
                                    // install version in versioned directory
                                    Installation installation = Installation.valueOf(version, Installation.Type.CHANGING);
                                    File dDir;

                                    installation.setPrefix(getPrefix());
                                    // Directory order of precedence: an explicit installdir option
                                    // comes first. Without a prefix, the INSTALLDIR location is
                                    // used and the log notes whether it equals SYSINSTALLDIR. With
                                    // a prefix, SYSINSTALLDIR is used and the prefix value is
                                    // logged as well.
                                    if (InstallationOptions.installdir.isValueSet()) {
                                        installation.setInstallationDir((File)InstallationOptions.installdir.value());
                                        instD.append("Installation directory: " + InstallationOptions.installdir.value() + ", explicitely user defined.\n");
                                    } else {
                                        if (!InstallationOptions.prefix.isValueSet()) {
                                            dDir = PathInfo.get(null).locatePath(PathInfo.INSTALLDIR);
                                            File sDir = PathInfo.get(null).locatePath(PathInfo.SYSINSTALLDIR);
                                            installation.setInstallationDir(dDir);
                                            // When PathInfo resolves INSTALLDIR to a different
                                            // place than SYSINSTALLDIR, the log line states that
                                            // the system directory could not be written.
                                            if (dDir.equals(sDir)) {
                                                instD.append("Installation directory: " + dDir + ", this is the default system installation directory.\n");
                                            } else {
                                                instD.append("Installation directory: " + dDir + ", can't write into \"" + sDir + "\"\n");
                                            }
                                        } else {
                                            dDir = PathInfo.get(null).locatePath(PathInfo.SYSINSTALLDIR);
                                            installation.setInstallationDir(dDir);
                                            instD.append("Installation directory: " + dDir + ", with prefix\n");
                                            instD.append("Installation prefix   : ").append(InstallationOptions.prefix.value()).append("\n");
                                        }
                                    }
                                    instD.append("User specified installation options:\n");
                                    // Every option with a set value is echoed as its short key
                                    // followed by the quoted string value, so the log shows
                                    // exactly what the user passed.
                                    for (InstallationOptions option : InstallationOptions.values()) {
                                        if (option.isValueSet()) {
                                            instD.append(option.getShortKey(true) + ": \"" + option.stringValue()).append("\"\n");
                                        }
                                    }

                                    // create empty installation database
                                    installation.createEmptyInstallationDatabase();
                                    // The modulepath option value is cast to String. A value of
                                    // any other type would throw here and end up in the Throwable
                                    // handler.
                                    installation.setModulePath((String)InstallationOptions.modulepath.value());

                                    LogWriter.writeLog("------------------------------------------------------------");
                                    LogWriter.writeLog("Installation parameters:");
                                    LogWriter.writeLog("------------------------------------------------------------");
                                    LogWriter.writeLog(instD.toString());
                                    LogWriter.writeLog("------------------------------------------------------------");
                                    LogWriter.writeLog("System Information");
                                    LogWriter.writeLog("------------------------------------------------------------");
                                    LogWriter.writeLog(MicroUtils.getInstallationSystemInfo());
                                    LogWriter.writeLog("------------------------------------------------------------");
                                    LogWriter.writeLog(InstallationDescription.get().dump());

                                    // The product directory is resolved from this Installation, so
                                    // it depends on the installation directory and prefix set
                                    // above.
                                    File productDir = PathInfo.get(installation).locatePath(PathInfo.PRODUCTDIR);
                                    // This is the inner break target. Any break below skips the
                                    // remaining steps but still reaches unlock() and the summary,
                                    // so a failure after locking always releases the lock.
                                    do {    // common block for break command
                                        // check installation folder
                                        if (!productDir.exists()) {
                                            // A failed mkdirs is the only way retVal becomes
                                            // Failed in this step. Before this point retVal still
                                            // holds its initial value, so the check that follows
                                            // only sees the mkdirs result.
                                            if (!productDir.mkdirs()) {
                                                retVal = Result.Failed;
                                            }
                                            if (retVal.failed()) {
                                                String message = "The versioned product directory : " + productDir + " could not be created. This usually means you do not have the necessary privileges to write into " + installation.getInstallationDir();

                                                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, message, true);
                                                break;
                                            }
                                        }

                                        // check lock file
                                        File lockFile = PathInfo.get(installation).locatePath(PathInfo.LOCKFILE);
                                        // An existing lock file means either another installer is
                                        // running or a previous run left the lock behind. It is
                                        // never removed automatically here; the message asks the
                                        // user to clean up.
                                        if (lockFile.exists()) {
                                            retVal = Result.Failed;
                                        }
                                        if (retVal.failed()) {
                                            String message = "The installation directory is locked. Either there is another installation process already running or a previous installation failed without being able to clear the lock." + 
                                                            "Please check if another installation is running and remove " + productDir;
                                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, message, true);
                                            break;
                                        }
                                        // create lock file
                                        if (createLockFile(installation)) {
                                            retVal = Result.Failed;
                                        }
                                        // createLockFile returns true on failure. It uses
                                        // createNewFile, which creates the file atomically, so if
                                        // another process makes the file between the exists()
                                        // check and this call, this step fails instead of sharing
                                        // the lock.
                                        if (retVal.failed()) {
                                            String message = "Unable to lock installation directory: " + lockFile.getParent() + ". This usually means you do not have the privileges to install into ths directory.";

                                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, message, true);
                                            break;
                                        }
                                        // check installation preconditions
                                        if (checkInstallationConditions(installation)) {
                                            // The processor returns true when its requirements are
                                            // not met. The Windows processor test-writes plain,
                                            // .exe, .bat and .dll files in the installation
                                            // directory; the Mac and Unix processors always pass.
                                            retVal = Result.Failed;
                                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "The installation requirements are not met, installation has been aborted.", true);
                                            break;
                                        }
                                        // open transaction
                                        InstallationUtilities transaction = InstallationUtilities.openTransaction(installation, mMessageHandler, mProgressHandler);
                                        // openTransaction returns null when another transaction is
                                        // already open in this JVM. The first test records the
                                        // failure and the second reports it and leaves the inner
                                        // block.
                                        if (transaction == null) {
                                            retVal = Result.Failed;
                                        }
                                        if (transaction == null) {
                                            String message = "The installation could not start. "
                                                    + "It seems that there is another installation running inside this Java VM.";
                                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, message, true);
                                            break;
                                        }

                                        mProgressHandler.setTaskTitle("Install " + version.getFullProductName());
                                        int numResources = InstallationDescription.get().getNumberOfResources();
                                        // The progress range is the resource count plus three
                                        // setup steps. For example, with 10 resources the range is
                                        // 0..13: copyResources shows 0..9, then scripts show 10,
                                        // registration 11, desktop icons 12, and 13 is set when
                                        // everything succeeded.
                                        mProgressHandler.setRange(0, numResources+3);
                                        mProgressHandler.setValue(0);
                                        if (T.race("MICRO")) {
                                            T.race("MICRO", "InstallationController.addInstallationImpl(): transfer resources.");
                                        }

                                        // transfer all resources
                                        if (copyResources(installation, transaction)) {
                                            if (T.race("MICRO")) {
                                                T.race("MICRO", "InstallationController.addInstallationImpl(): abort transaction");
                                            }
                                            // resources were not complete
                                            retVal = Result.Failed;
                                        } else {
                                            // closeTransaction is reached only after a complete
                                            // copy, and it also returns true on failure. When the
                                            // copy fails, closeTransaction is not called.
                                            if (T.race("MICRO")) {
                                                T.race("MICRO", "InstallationController.addInstallationImpl(): close transaction");
                                            }
                                            // close transaction
                                            if (transaction.closeTransaction(installation)) {
                                                retVal = Result.Failed;
                                            }
                                        }
                                        if (!retVal.failed()) {
                                            // post installation tasks
                                            int counter = numResources;
                                            // counter starts at numResources, one past the last
                                            // value copyResources set, and each setup step after
                                            // it advances by one.
                                            mProgressHandler.setValue(counter++);
                                            mProgressHandler.setSubTaskTitle("Setup " + version.getFullProductName());
                                            mProgressHandler.setText("Create start scripts");
                                            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.header3, "Setup " + version.getFullProductName());
                                            // Start scripts come from the processor. Windows
                                            // writes batch launchers and an uninstaller, Mac
                                            // creates language folders and the JRE link, and Unix
                                            // writes nothing.
                                            if (postInstallation(installation)) {
                                                retVal = Result.Failed;
                                            }
                                            if (!retVal.failed()) {
                                                mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "Start scripts have been created.");
                                                mProgressHandler.setValue(counter++);
                                                mProgressHandler.setText("Register installation");
                                                // A registration failure ends the chain before any
                                                // desktop shortcut is attempted, so the manifest is
                                                // closed only on paths that got this far.
                                                if (registerInstallation(installation)) {
                                                    retVal = Result.Failed;
                                                }
                                                if (!retVal.failed()) {
                                                    mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "Installation has been registered.");
                                                    mProgressHandler.setValue(counter++);
                                                    mProgressHandler.setText("Create desktop icons");
                                                    if (T.race("MICRO")) {
                                                        T.race("MICRO", "InstallationController.addInstallationImpl(): start housekeeping");
                                                    }
                                                    if (createDesktopShortcuts(installation)) {
                                                        retVal = Result.Failed;
                                                    }
                                                    // The manifest is closed whether or not shortcut
                                                    // creation failed. Shortcut paths that
                                                    // createDesktopShortcuts records with addEntry are
                                                    // therefore added before the close.
                                                    installation.closeManifest();
                                                    if (T.race("MICRO")) {
                                                        T.race("MICRO", "InstallationController.addInstallationImpl(): manifest closed");
                                                    }
                            
                                                    // retVal stays Failed in this branch. Only the
                                                    // message wording is softer, so the summary below
                                                    // still reports the installation as failed.
                                                    if (retVal.failed()) {
                                                        // in case of failure during housekeeping, just publish message
                                                        mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Desktop shortcuts and/or start menu entries could not be created. At least user specific shortcuts should not fail.");
                                                    } else {
                                                        mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "Desktop icons have been created.");
                                                        // Static application links are set only when every
                                                        // step, including desktop shortcuts, succeeded.
                                                        InstallationInfo.setStaticApplicationLinks(installation);
                            
                                                        mProgressHandler.setValue(counter++);
                                                    }
                                                }
                                            }
                                        }
                                    } while (false);
                                    // unlock installation
                                    unlock();
                                }
                            }
                        }
                    }

                    // This summary is reached by three paths: the already-installed case, every
                    // break from the inner block, and full success. The success branch sets retVal
                    // to Successful, which turns the initial value into an explicit result.
                    if (!retVal.failed()) {
                        if (reinstall) {
                            mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.header2, "Reinstallation of " + version.getFullProductName(), true);
                        } else {
                            mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.header2, "Installation of " + version.getFullProductName(), true);
                        }
                        mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.header2, "Installed succesfully");
                        mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.blockStart, "");

                        mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.header3, "Installation has finished.", true);
                        mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.body, "The installation of the " + version.getLongName() + " has completed successfully." ,true );
                        mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.body, "Please find the installation log file here: \"" + logFile.getAbsolutePath()+ "\"" , true);
                        mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.blockEnd, "");
                        retVal = Result.Successful;
                    } else {
                        if (reinstall) {
                            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header2, "Reinstallation of " + version.getFullProductName(), true);
                        } else {
                            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header2, "Installation of " + version.getFullProductName(), true);
                        }
                        mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header2, "Installation failed");
                        mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.blockStart, "");

                        mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header3, "Installation has failed.", true);
                        mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.body, "The installation of the " + version.getLongName() + " has failed with fatal errors.", true);
                        mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.body, "Please check the installation log file: \"" + logFile.getAbsolutePath() + "\"", true);
                        mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.blockEnd, "");
                    }

                    LogWriter.writeLog("============================================================");
                } else {
                    // retVal is already Failed here because openLog reported failure, and the
                    // handler log is the only place this can be recorded.
                    mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Unable to open installation log file \"" + logFile + "\".");
                    retVal = Result.Failed;
                }
            } while (false);
        } catch(Throwable e) {
            // Any Throwable from the steps above ends up here, including Errors. The summary is
            // marked failed, and the stack trace is added to the handler log wrapped in a pre
            // block so that it keeps its line breaks.
            if (reinstall) {
                mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header2, "Reinstallation of " + version.getFullProductName(), true);
            } else {
                mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header2, "Installation of " + version.getFullProductName(), true);
            }

            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header2, "Installation has not finished succesfully.");
            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.blockStart, "");

            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header3, "Installation has failed.", true);
            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.body, "The installation of the " + Version.getCurrent().getLongName() + " has failed with fatal errors.", true);
            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.body, "Please check the installation log file: \"" + logFile.getAbsolutePath() + "\"", true);
            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.blockEnd, "");

            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.header2, "Exception details.");
            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.header3, "Internal exception: " + e);
            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "<pre>\n" + T.formatStackTrace("", e) + "\n</pre>\n");
            LogWriter.writeLog(MsgType.error, "Internal exception during installation", e);
            LogWriter.writeLog("=============================================================================");

            retVal = Result.Failed;
        } finally {
            // finally closes the log and unlocks on every exit, including the early returns.
            // unlock does nothing when mLockFile is already null, so calling it after the earlier
            // unlock is harmless.
            LogWriter.closeLog();
            unlock();
        }
        mMessageHandler.setReturnValue(retVal);

        if (T.race("MICRO")) {
            T.race("MICRO", "InstallationController.addInstallation(): Now installation is done, leave addInstallation.");
        }

        // Cached path information is cleared only on this normal exit path; the early returns
        // inside try skip it.
        PathInfo.reset();
        return retVal;
    }
    

    /**
     * Removal sequence: open the log, stop if the version is not installed, locate the
     * installation, check SYSACCESS and PLATFORM, then lock. Next it collects the files and checks
     * permissions, removes shortcuts, deregisters, runs the processor cleanup step and removes
     * registry entries. Finally it deletes the files with retries and sweeps empty directories.
     * Early returns skip the summary; finally still closes the log and unlocks.
     */
    private Result removeInstallationImpl(boolean reinstall) {
        if (T.race("MICRO")) {
            T.race("MICRO", "InstallationController.removeInstallation(): Begin deinstallation");
        }
        Version version = Version.getCurrent();
        File logFile = PathInfo.get(null).locatePath(PathInfo.INSTALLLOG);
        // sapClients is the last name part of the default installation directory. Below, it
        // decides which shortcut folders, and which installation parent directory, are removed
        // when they are empty.
        String sapClients = PathInfo.getCurrent().getPart(PathInfo.INSTALLDIRNAME);
        
        Result  retVal = Result.Unknown;
        try {
            if (InstallationOptions.logfile.isValueSet()) {
                logFile = (File)InstallationOptions.logfile.value();
            }
            if (LogWriter.openLog(logFile)) {
                retVal = Result.Failed;
            }

            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "");
            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "");
            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "");
            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.header2, "Remove installation details.");

            LogWriter.writeLog(MsgType.info, "-----------------------------------------------------------");
            LogWriter.writeLog(MsgType.info, "Remove " + version.getFullProductName());
            LogWriter.writeLog(MsgType.info, "-----------------------------------------------------------");
        
            do {    // common block for break command
                if (!retVal.failed()) {
                    // A version that is not installed is not an error. retVal keeps its initial
                    // value, and the summary below then reports a successful removal.
                    if (!InstallationController.isVersionInstalled(version)) {
                        LogWriter.writeLog(MsgType.success, "=============================================================================");
                        LogWriter.writeLog(MsgType.success, "Remove " + version.getLongProductName());
                        LogWriter.writeLog(MsgType.success, "-----------------------------------------------------------------------------");
                        LogWriter.writeLog(MsgType.success, "This version is not installed.");
                        LogWriter.writeLog(MsgType.success, "=============================================================================");
                    } else {
                        Installation inst = InstallationInfo.getInstallation(Version.getCurrent());
                        // A version that counts as installed but cannot be located is reported as
                        // an error message, yet the result is Successful. The break skips the
                        // summary.
                        if (inst == null) {
                            // the installation could not be located, this is not treated as an error
                            retVal = Result.Successful;
                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "An installation of " + version.getFullProductName() + " could not be located.");
                            break;
                        }

                        File lockFile = PathInfo.get(inst).locatePath(PathInfo.LOCKFILE);
                        File productDir = inst.getProductDir();
                        File instDir = inst.getInstallationDir();
                        
                        // check system requirements
                        StringBuilder sb = new StringBuilder(1024);
                        // Only system access is required for removal; the VM version is not
                        // checked here, unlike in the install path.
                        if (!SystemRequirements.SYSACCESS.meetsRequirement(sb)) {
                            retVal = Result.Failed;
                        }
                        if (retVal.failed()) {
                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "System reqirements are not met.");
                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, sb.toString());
                            break;
                        }
                        sb.setLength(0);
                        if (!SystemRequirements.PLATFORM.meetsRequirement(sb)) {
                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Installation package is unsuitable for your operating system or your processor architecture.");
                            // fatal should be written into log file
                            LogWriter.writeLog(MsgType.error, "Fatal error during installation: Operating system or processor architecture not supported by this installation package.");
                            retVal = Result.Failed;
                            break;
                        }

                        Installation.Validation installationState = inst.isValid(false);
                        // Both early returns leave retVal at its initial value, which
                        // reinstallInstallation treats as permission to go on installing.
                        if (installationState == Installation.Validation.EMPTY) {
                            // should not occur, as we already checked if version is installed.
                            return retVal;
                        }
                        if (!productDir.exists()) {
                            // product directory is missing, just exit
                            return retVal;
                        }
                        // From this point retVal is Successful, and only individual steps lower it
                        // to Failed.
                        retVal = Result.Successful;
                        // check if the installation directory is locked
                        mProgressHandler.setTaskTitle("Remove " + version.getFullProductName());
                        mProgressHandler.setSubTaskTitle("Check if the installation can be removed");
                        mMessageHandler.addLogMessage(MsgType.info, MsgSubType.header3, "Check if the installation can be removed.");
                        // The same lock rule as for installing applies: an existing lock file
                        // stops removal, and the user must delete it by hand.
                        if (lockFile.exists()) {
                            retVal = Result.Failed;
                        }
                        if (retVal.failed()) {
                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Another installer process is currently running or a previous installation failed without removing its lock file.");
                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Please check if another installer process is running or remove \"" + lockFile + "\"");
                            return retVal;
                        }
                        // create lock file
                        if (createLockFile(inst)) {
                            retVal = Result.Failed;
                        }
                        if (retVal.failed()) {
                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Unable to lock installation for removal.\n" + "This usually means you do not have the necessary privileges to remove " + version.getFullProductName() + " at this location: " + inst.getProductDir());
                            return retVal;
                        }
                        // check if files exist, if not try costly retrieval of files via directory structure.
                        File[] files = getFilesToDelete(inst);
                        // check if files can be deleted
                        if (files.length > 0) {
                            // This block runs only when the file list is not empty. An empty list
                            // skips every removal step below and leaves retVal Successful.
                            mProgressHandler.setText("Check preconditions");
                            // check for file permissions. On MS windows nothing to check -> set it writable
                            Set<File> undeletableFiles = new HashSet<File>();
                            // Permission checks run before anything is deleted, so a missing
                            // permission aborts removal with every file still in place.
                            // undeletableFiles is filled as a side effect.
                            if (checkUninstallPreconditions(undeletableFiles, inst, files)) {
                                retVal = Result.Failed;
                            }
                            if (retVal.failed()) {
                                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Can not verify all prerequisites to remove the " + version.getLongName() + ".\n" +
                                        "Usually this means files can not be deleted because of missing privileges.");
                                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "You can check the exact reason for the failure in the installation log file.");
                                // The set holds single files on Windows and parent directories on
                                // other systems. Each path appears once, even when many files
                                // share it.
                                for (File f : undeletableFiles) {
                                    mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Missing write permissions on: " + f);
                                }
                            } else {
                                mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "All prerequisites to remove " + version.getLongName() + " have been verified.");
                                mProgressHandler.setSubTaskTitle("Remove installation");
                                mMessageHandler.addLogMessage(MsgType.info, MsgSubType.header3, "Remove installation");
                                mProgressHandler.setText("Remove desktop icons");
                                // Order matters: shortcuts, then the desktop registration, then
                                // the processor cleanup step, then registry entries, then files. A
                                // failure in either of the first two stops removal before any file
                                // is deleted.
                                if (removeDesktopShortcuts(inst)) {
                                    retVal = Result.Failed;
                                }
                                if (retVal.failed()) {
                                    mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "The deinstaller was unable to remove the shortcuts on the desktop and / or application menu entries. " +
                                            "The exact reason should be found in the installation log file.");
                                } else {
                                    mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "Desktop icons have been removed.");
                                    // delete registration with your desktop management system
                                    if (deregisterInstallation(inst)) {
                                        retVal = Result.Failed;
                                    }
                                    if (retVal.failed()) {
                                        mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "The deinstaller was unable to deregister the installation with your desktop management system. The exact reason for this failure should be found in the installation log file.");
                                    } else {
                                        mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "Installation registration has been removed.");
                                        // perform product dependent pre deinstallation task
                                        if (preDeinstallation(inst)) {
                                            retVal = Result.Failed;
                                        }

                                        // remove all entries from application registry.
                                        if (InstallationInfo.remove(inst)) {
                                            retVal = Result.Failed;
                                        }
                                        
                                        // Failures from preDeinstallation and
                                        // InstallationInfo.remove mark the result Failed but do
                                        // not stop file deletion.
                                        mProgressHandler.setText("Installation has been deregistered.");
                                        // remove all files
                                        boolean filesFailed = false;
                                        String prodDirName = productDir.getAbsolutePath();
                                        Set<File> menuDirs = new HashSet<File>();
                                        for (int i = 0; i < files.length; ++i) {
                                            File file = files[i];
                                            String label = file.getAbsolutePath();
                                            // Strips the product directory and its separator from
                                            // the progress label. For example, product directory
                                            // /opt/p with file /opt/p/bin/x shows as bin/x. Files
                                            // outside the product directory keep their full path.
                                            if (label.startsWith(prodDirName)) {
                                                label = label.substring(prodDirName.length() + 1);
                                            }
                                            // A .lnk file whose folder has the default
                                            // installation directory name marks a start menu
                                            // folder. Such folders are collected so they can be
                                            // removed on Windows once they are empty.
                                            if (file.getName().endsWith(".lnk")) {
                                                File parentDir = file.getParentFile();
                                                if (parentDir.getName().equals(sapClients)) {
                                                    menuDirs.add(parentDir);
                                                }
                                            }
                                            mProgressHandler.setText("Remove file: " + label);
                                            // delete() failures are detected only through the
                                            // exists() check that follows. The return value of
                                            // delete() is not used.
                                            file.delete();
                                            boolean stillExisting = file.exists();
                                            File jreDirectory = new File(PathInfo.get(inst).locatePath(PathInfo.RESOURCEDIR), PathInfo.get(inst).getPart(PathInfo.JREDIRNAME));
                                            // GuiStartS.jar and files under the JRE directory are
                                            // left without retries or an error. The uninstaller
                                            // script written by the Windows processor deletes the
                                            // jar and the JRE directory after this Java process
                                            // exits.
                                            if (stillExisting && !file.getName().equals("GuiStartS.jar") && !file.toPath().startsWith(jreDirectory.toPath())) {
                                                int tries = 0;
                                                // Retries up to five times, one second apart, so one
                                                // locked file can add about five seconds. A file
                                                // that still exists after that is logged and makes
                                                // the whole removal Failed.
                                                while (tries < 5 && stillExisting) {
                                                    mProgressHandler.setText("Retry to remove file: " + label);
                                                    Thread.sleep(1000);
                                                    file.delete();
                                                    stillExisting = file.exists();
                                                    tries++;
                                                }
                                                if (stillExisting) {
                                                    LogWriter.writeLog(MsgType.info, "   can't delete " + file);
                                                    mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Can't delete file: " + file);
                                                    filesFailed = true;
                                                }
                                            }
                                        }
                                        if (filesFailed) {
                                            String message = "Some files could not be removed from your gui installation. " +
                                                             "The most common reason for this is that some other process still uses or locks these files.";
                                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, message);
                                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "You should find more information in the installation log file: " + logFile);
                                            mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Please consider manually removing the remaining files below\n" + productDir);
                                            retVal = Result.Failed;
                                        } else {
                                            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "Installed files have been removed.");
                                        }
                                        // Start menu folders are removed only on Windows and only
                                        // when they are empty. The message text from this step is
                                        // discarded.
                                        if (SystemInfo.getOperatingSystemClass() == OperatingSystemClass.Windows) {
                                            for (File menuDir : menuDirs) {
                                                StringBuilder msg = new StringBuilder();
                                                IOUtils.deleteEmptyDirectory(msg, menuDir);
                                            }
                                        }
                                        // Releases the lock before the empty-directory sweep, so
                                        // the lock file no longer exists when the product
                                        // directories are removed.
                                        unlock();
                                        // now we try to remove the empty product directories.
                                        StringBuilder msg = new StringBuilder();
                                        // A true result from deleteEmptyDirectories is treated as
                                        // some directories remaining. It leads only to info
                                        // messages and never changes retVal.
                                        boolean results = IOUtils.deleteEmptyDirectories(msg, productDir);
                                        if (SystemInfo.getOperatingSystemClass() != OperatingSystemClass.Windows) {
                                            InstallationInfo.removeStaticApplicationLinks(inst, true);
                                        }
                                        // check if we should remove the parent directory.
                                        if (instDir.getName().equals(sapClients)) {
                                            results |= IOUtils.deleteEmptyDirectory(msg, instDir);
                                        }
                                        if (results) {
                                            LogWriter.writeLog(MsgType.error, msg.toString());
                                            String message = "Some directories could not be removed from your gui installation." +
                                                             "The most common reason for this is that some other process still uses or locks the directories." +
                                                             "Another common reason are files not related to the installation. So the directories might" +
                                                             "not be empty after removing the installation.";
                                            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, message);
                                            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "You should find more information in the installation log file: " + logFile);
                                            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "Please consider manually removing the remaining files below\n" + productDir);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The summary wording depends on whether this removal is part of a reinstall.
                    // blockStart and blockEnd bracket the body lines shown to the user.
                    if (!retVal.failed()) {
                        if (reinstall) {
                            mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.header2, "Reinstall " + version.getFullProductName(), false);
                            mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.header2, "Previous installation removed");
                        } else {
                            mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.header2, "Remove " + version.getFullProductName(), false);
                            mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.header2, "Installation removed");
                        }
                        mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.blockStart, null);
                        mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.header3, "Installation has been removed.", true);
                        mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.body, "The installation has been removed successfully.", true);
                        mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.body, "Please also find the installation log file here:" + logFile.getAbsolutePath() + "\"", true);
                        mMessageHandler.addSummaryMessage(MsgType.success, MsgSubType.blockEnd, null);
                    } else {
                        if (reinstall) {
                            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header2, "Reinstall " + version.getFullProductName(), false);
                        } else {
                            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header2, "Remove " + version.getFullProductName(), false);
                        }
                        mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header2, "Installation removal has failed.");
                        mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.blockStart, null);

                        mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header3, "Installation removal has failed.", true);
                        mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.body, "There were errors removing the installation.", true);
                        mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.body, "Please check the installation log file:" + logFile.getAbsolutePath() + "\"", true);
                        mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.blockEnd, null);
                    }
                } else {
                    // retVal was already set to Failed when openLog reported failure, so this
                    // branch only adds the message.
                    mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Unable to open installation log file \"" + logFile + "\".");
                }
            } while (false);
        } catch(Throwable e) {
            // The summary for an exception has the same wording as the failure summary above,
            // followed by the exception and its stack trace.
            if (reinstall) {
                mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header2, "Reinstall " + version.getFullProductName(), false);
            } else {
                mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header2, "Remove " + version.getFullProductName(), false);
            }
            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.blockStart, null);
            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.header3, "Installation removal has failed.", true);
            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.body, "There were errors removing the installation.", true);
            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.body, "Please check the installation log file:" + logFile.getAbsolutePath() + "\"", true);
            mMessageHandler.addSummaryMessage(MsgType.failure, MsgSubType.blockEnd, null);
            
            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.header3, "Exception details.");
            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.header3, "Internal exception: " + e);
            mMessageHandler.addLogMessage(MsgType.info, MsgSubType.body, "<pre>\n" + T.formatStackTrace("", e) + "\n</pre>");

            LogWriter.writeLog(MsgType.error, "Installation has not been removed due to internal exception", e);
            LogWriter.writeLog("============================================================");
        } finally {
            // finally always closes the log and unlocks, including after the early returns made
            // while the lock was held.
            LogWriter.closeLog();
            // always remove lock
            unlock();
        }
        
        if (T.race("MICRO")) {
            T.race("MICRO", "InstallationController.removeInstallation(): Now deinstallation is done, leave removeInstallation.");
        }
        // Reached only when the method did not return early from inside try.
        PathInfo.reset();
        return retVal;
    }

    /**
     * Is the version currently installed?
     * @return true if there is a valid installation of this version.
     */
    public static boolean isVersionInstalled(Version v) {
        boolean retVal = false;
        Installation installation = InstallationInfo.getInstallation(v);
        if (installation != null) {
            Installation.Validation installationState = installation.isValid(false);
            // Only the VALID state counts. Any other validation state, or no installation at all,
            // reports the version as not installed.
            if (installationState == Installation.Validation.VALID) {
                // exists successful installation of this version
                retVal = true;
            }
        }
        return retVal;
    }

    /**
     * Creates the processor once from the operating system class and caches it in the field. An
     * unsupported class leaves it null. Every caller in this class checks for null, so on such a
     * system the hooks simply do nothing and report no failure.
     */
    public InstProcessor getInstallationProcessor() {
        if (mInstallationProcessor == null) {
            OperatingSystemClass systemClass = SystemInfo.getOperatingSystemClass();
            
            switch (systemClass) {
              case MacOS:
                 mInstallationProcessor = new MacInstProcessor();
                 break;
              case Windows:
                 mInstallationProcessor = new Win32InstProcessor();
                 break;
              case Unix:
                 mInstallationProcessor = new UnixInstProcessor();
                 break;
              default:
                 break;
            }
        }
        return mInstallationProcessor;
    }

    /**
     * Returns the prefix option value cast to File. The install and Unix code paths treat null as
     * no prefix.
     */
    private File getPrefix() {
        return (File)InstallationOptions.prefix.value();
    }


    /**
     * lock installation via creating the lock file.
     * @return true if the lock could not be created, false if the lock has been created.
     */
    private boolean createLockFile(Installation inst) {
        boolean failed = false;
        try {
            mLockFile = PathInfo.get(inst).locatePath(PathInfo.LOCKFILE);
            LogWriter.writeLog(MsgType.info, "InstallationController.createLockFile() LockFile: <" + mLockFile.getAbsolutePath() + ">");
            // createNewFile fails if the file already exists, which makes this the atomic lock
            // test. deleteOnExit also removes the file when the JVM ends without unlock being
            // called.
            failed |= ! mLockFile.createNewFile();
            if (! failed) {
                mLockFile.deleteOnExit();
            } else {
                LogWriter.writeLog(MsgType.error, "InstallationController.createLockFile(): another update is currently running.");
            }
        } catch (IOException e) {
            failed = true;
            LogWriter.writeLog(MsgType.error, "InstallationController.createLockFile() failed with exception: " +
                               e.getMessage());
        }
        return failed;
    }

    /**
     * Remove the lock file created before.
     * @return true if the lock file could not be deleted.
     */
    private boolean unlock() {
        boolean failed = false;
        if (mLockFile != null) {
            // Clearing the field makes repeated calls do nothing, which allows unlock to be called
            // both in the normal flow and in finally.
            failed |= !mLockFile.delete();
            mLockFile = null;
        }
        return failed;
    }

    /**
     * Get the list of files of the installation that we will remove.
     *
     * If no files are tagged for the installation, the files below the installation directories are used.
     *
     * @param inst installation object which should be deinstalled.
     * @return array with the files to remove, might be empty.
     */
    private File[] getFilesToDelete(Installation inst) {
        File[] files = inst.getFiles();

        // The files recorded for the installation come first. Only an empty record falls back to
        // scanning the installation directories.
        if (files.length == 0) {
            files = getInstalledFiles(inst);
        }

        return files;
    }

    
    /**
     * Collects every file below the bin, jar, lib, security and application directories. The
     * TreeSet sorts them and removes duplicates, so directories that overlap give each file only
     * once.
     */
    private File[] getInstalledFiles(Installation inst) {
        Set<File> files = new TreeSet<File>();
        File prodDir = PathInfo.get(inst).locatePath(PathInfo.PRODUCTDIR);
        File[] directories = new File[] { PathInfo.get(inst).locatePath(PathInfo.BINDIR),
                                          PathInfo.get(inst).locatePath(PathInfo.JARDIR),
                                          PathInfo.get(inst).locatePath(PathInfo.LIBDIR),
                                          PathInfo.get(inst).locatePath(PathInfo.SECURITYDIR),
                                          PathInfo.get(inst).locatePath(PathInfo.APPLICATIONDIR),
        };

        for (int i = 0; i < directories.length; ++i) {
            // skip the product directory itself
            if (!prodDir.equals(directories[i])) {
                File dir = directories[i];
                files.addAll(IOUtils.getFilesBelow(dir));
            }
        }
        
        return files.toArray(new File[files.size()]);
    }

    /**
     * Performs all checks for an installation.
     *
     * @param installation installation to check.
     * @return true if the installation requirements are not met.
     */
    private boolean checkInstallationConditions(Installation installation) {
        boolean failed = false;
        InstProcessor instProc = getInstallationProcessor();
        // Without a processor there is nothing to check and the requirements count as met.
        if (instProc != null) {
            failed |= instProc.checkInstallationRequirements(installation);
        }
        return failed;
    }
    
    /**
     * Checks, if all necessary conditions to deinstall this version on this machine are met.
     *
     * @param fileSeen for returning undeletable files.
     * @param inst installation object.
     * @param files list of files which should be deinstalled.
     */
    private boolean checkUninstallPreconditions(Set<File> fileSeen, Installation inst, File[] files) {
        boolean failed = false;

        // check environment preconditions of concrete system
        InstProcessor instProc = getInstallationProcessor();
        if (instProc != null) {
            // The processor check runs first, but the file checks below always run as well, so the
            // log lists every permission problem, not just the first.
            failed |= instProc.checkUninstall(inst);
        }
            
        StringBuilder sb = new StringBuilder();
        // check if files can be deleted
        for (int i = 0; i < files.length; ++i) {
            File file = files[i];
            // if the file does not exist we don't need to check anything.
            if (file.exists()) {
                if (SystemInfo.getOperatingSystemClass() == OperatingSystemClass.Windows) {
                    // setWritable() fails if the file attributes can't be changed
                    if (!file.setWritable(file.canWrite())) {
                        failed = true;
                        if (! fileSeen.contains(file)) {
                            sb.append("No write permissions to delete file: ").append(file).append("\n");
                            fileSeen.add(file);
                        }
                    }
                } else {
                    File parent = file.getParentFile();
                    // On non-Windows systems deleting a file needs write permission on its
                    // directory. Each unwritable directory is reported once, however many files it
                    // holds.
                    if (parent != null && ! parent.canWrite()) {
                        failed = true;
                        if (! fileSeen.contains(parent)) {
                            sb.append("No write permissions to delete files in directory: ").append(parent).append("\n");
                            fileSeen.add(parent);
                        }
                    }
                }
            }
        }
        if (failed) {
            LogWriter.writeLog(MsgType.error, "InstallationController.checkUninstallPreconditions(): \n" + sb);
        }
        return failed;
    }
    
    private boolean createDesktopShortcuts(Installation installation) {
        boolean failed = false;
        InstProcessor instProc = getInstallationProcessor();
        // Desktop shortcuts are created only when the desktopicons option is true; otherwise this
        // step reports success.
        if (instProc != null && InstallationOptions.desktopicons.booleanValue()) {
            failed |= instProc.createDesktopShortcuts(installation);
        }
        return failed;
    }

    private boolean removeDesktopShortcuts(Installation inst) {
        boolean failed = false;
        InstProcessor instProc = getInstallationProcessor();
        if (instProc != null) {
            failed |= instProc.removeDesktopShortcuts(inst);
        }
        return failed;
    }

    /**
     * These hook wrappers share one pattern: no processor means no work and no failure. Otherwise
     * the processor result, true on failure, is passed on.
     */
    private boolean registerInstallation(Installation installation) {
        boolean failed = false;
        InstProcessor instProc = getInstallationProcessor();
        if (instProc != null) {
            failed |= instProc.registerInstallation(installation);
        }
        return failed;
    }


    private boolean deregisterInstallation(Installation inst) {
        boolean failed = false;
        InstProcessor instProc = getInstallationProcessor();
        if (instProc != null) {
            failed |= instProc.deregisterInstallation(inst);
        }
        return failed;
    }


    private boolean postInstallation(Installation inst) {
        boolean failed = false;
        InstProcessor instProc = getInstallationProcessor();
        if (instProc != null) {
            failed |= instProc.postInstallation(inst);
        }
        return failed;
    }

    private boolean preDeinstallation(Installation inst) {
        boolean failed = false;
        InstProcessor instProc = getInstallationProcessor();
        if (instProc != null) {
            failed |= instProc.preDeinstallation(inst);
        }
        return failed;
    }
    

    /**
     * Get input stream for installation resource.
     *
     * @param resource installation resource to create the input stream
     * @return input stream or null if an error occured, see error log for details.
     */
    private InputStream getResourceInputStreamFromURI(URI resourceURI, InstallationResource resource) {
        URL resourceUrl = null;
        InputStream resourceInputStream = null;

        if (resourceURI != null) {
            try {
                resourceUrl = resourceURI.toURL();
            } catch (MalformedURLException e) {
                // illegal url, just proceed.
                LogWriter.writeLog(MsgType.error, "InstallationController.loadResource(): illegal resource URL: \"" + resourceUrl + "\"");
                return resourceInputStream; // null
            }
            
            try {
                // Both http and https URLs take this branch, because the test only checks that the
                // protocol starts with http.
                if (resourceUrl.getProtocol().startsWith("http")) {
                    boolean failed = false;
                    HttpURLConnection httpUrlconnection = (HttpURLConnection)resourceUrl.openConnection();
                    httpUrlconnection.setInstanceFollowRedirects(true);

                    // getResponseCode() immediately connects and gets the response from the server
                    failed |= httpUrlconnection.getResponseCode() >= 400;
                    // For status codes of 400 and above, HttpURLConnection.getInputStream throws.
                    // Such responses then reach the catch below, which logs at info level whether
                    // or not the resource is optional, and null is returned.
                    resourceInputStream = httpUrlconnection.getInputStream();
                    failed |= httpUrlconnection.getResponseCode() >= 400;

                    if (failed) {
                        if (resourceInputStream != null) {
                            resourceInputStream.close();
                        }
                        resourceInputStream = null;
                        if (! resource.isOptional()) {
                            LogWriter.writeLog(MsgType.error, "      load mandatory resource failed:" + httpUrlconnection.getResponseMessage());
                        } else {
                            LogWriter.writeLog(MsgType.info, "      load optional resource failed:" + httpUrlconnection.getResponseMessage());
                        }
                    }
                } else {
                    // Other protocols, such as the file URIs built for the alternate codebase, are
                    // opened directly with openStream.
                    resourceInputStream = resourceUrl.openStream();
                }
            } catch (IOException e) {
                // Any I/O failure turns into a null stream, which the caller counts as a failed
                // resource.
                LogWriter.writeLog(MsgType.info, "      getting resource input stream failed:" + e.getMessage());
                if (resourceInputStream != null) {
                    try {
                        resourceInputStream.close();
                    } catch (IOException e1) {
                    }
                    resourceInputStream = null;
                }
            }
        }
        return resourceInputStream;
    }

    /**
     * Copy descriptive installation resources into target hierarchy.
     * @param inst installation to copy resources into.
     * @param transaction transaction that copies the resources.
     * @return false if resources where succesfully copied, true otherwise
     */
    private boolean copyResources(Installation inst, InstallationUtilities transaction) {
        boolean failed = false;
        
        // A missing transaction fails the whole copy at once, before any progress or log output.
        if (transaction == null) {
            LogWriter.writeLog(MsgType.error, "MicroLoader.startLoading(): no transaction running.");
            return true;
        }

        LogWriter.writeLog("Loading resources from " + InstallationDescription.get().getCodebase());
        mProgressHandler.setSubTaskTitle("Copy Resources");
        mMessageHandler.addLogMessage(MsgType.info, MsgSubType.header3, "Copy Resources");
        int counter = 0;
        Collection<InstallationResource> irList = InstallationDescription.get().getDownloadResources();
        // Resources are copied in the order the description returns them. counter advances for
        // every entry, including skipped ones, so the progress value stays equal to the entry's
        // position.
        for (InstallationResource resource : irList) {
            // A null entry sets failed. From then on every later entry skips the copy block,
            // because each one checks failed first.
            failed |= resource == null;
            if (!failed && resource != null) {
                String message = "Load"  + (resource.isNative()?" native":"") + (resource.isOptional()?" optional" : "") + " resource : " + resource.getResource();

                mProgressHandler.setValue(counter);
                mProgressHandler.setText(message);
                LogWriter.writeLog("   " + message);
                boolean resourceFailed = true;
                InstallationResource.ResourceAction ra = resource.getAction();
                String rName = resource.getResource();
                if (ra != null) {
                    File rSrc = ra.getSource(inst);
                    File rDst = ra.getDestination(inst);
                    LogWriter.writeLog("     ResourceAction: " + ra.getType() + " <" + rSrc + "> to <" + ra.getDestination(inst) + ">");
                    // The destination directory is created before either kind of copy.
                    if (!IOUtils.fileExists(rDst)) {
                        rDst.mkdirs();
                    }
                    // Copying a directory tree applies only when the action is COPYHIERARCHY and
                    // its source exists. The copied tree is then recorded on the installation with
                    // addHierarchy. Any other case downloads the resource as a single stream.
                    if (IOUtils.fileExists(rSrc) &&
                        ra.getType() == InstallationResource.ResourceActionType.COPYHIERARCHY) {
                        rName = rSrc.toString();
                        mProgressHandler.setText("Copy native resource " + rName);
                        LogWriter.writeLog(MsgType.info, "   Copy native resource: " + rName);
                        resourceFailed = transaction.copyHierarchy(rSrc.toPath(), rDst.toPath());
                        inst.addHierarchy(rDst.toPath());
                    } else {
                        resourceFailed = copyResource(inst, transaction, resource);
                    }
                } else {
                    resourceFailed = copyResource(inst, transaction, resource);
                }
                // The result message is Installed on success, Skipped for a failed optional
                // resource, and Failed to install for a required one, which is logged as an error.
                MsgType msgType = MsgType.info;
                if (! resourceFailed) {
                    message = "Installed "  + (resource.isNative()?" native":"") + (resource.isOptional()?" optional" : "") + " resource : " + rName;
                } else {
                    if (resource.isOptional()) {
                        message = "Skipped "  + (resource.isNative()?" native":"") + (resource.isOptional()?" optional" : "") + " resource : " + rName;
                    } else {
                        message = "Failed to install "  + (resource.isNative()?" native":"") + (resource.isOptional()?" optional" : "") + " resource : " + rName;
                        msgType = MsgType.error;
                    }
                }
                mMessageHandler.addLogMessage(msgType, MsgSubType.body, message);
                // Only required resources can fail the copy. A failed optional resource is logged
                // as Skipped and the loop goes on.
                if (!resource.isOptional()) {
                    failed |= resourceFailed;
                }
                if (failed) {
                    break;
                }
            }
            ++counter;
        }
        return failed;
    }

    
    private boolean copyResource(Installation inst, InstallationUtilities transaction, InstallationResource resource) {
        URI    codebase = InstallationDescription.get().getCodebase();
        File   alternateCodebase = InstallationDescription.get().getAlternateCodebase();
        URI    alternateResourceURI = null;
        URI    internalResourceURI = null;

        try {
            // The codebase string is joined directly to the resource name. For example, codebase
            // file:/pkg/ with resource jars/a.jar gives file:/pkg/jars/a.jar, so the codebase must
            // end with a separator.
            internalResourceURI = new URI(codebase + resource.getResource());
            // An alternate local codebase is consulted only for optional resources, and only a
            // file that exists there is used.
            if (alternateCodebase != null && resource.isOptional()) {
                File resourceFile = null;
                resourceFile = new File(alternateCodebase, resource.getResource());
                if (resourceFile.exists()) {
                    alternateResourceURI = resourceFile.toURI();
                    LogWriter.writeLog(MsgType.info, "     external package for optional resource : " + resourceFile);
                } else {
                    LogWriter.writeLog(MsgType.info, "     no external package for optional resource : " + resourceFile);
                }
            }
        } catch (URISyntaxException e) {
            // illegal url, just proceed.
            LogWriter.writeLog(MsgType.error, "InstallationController.loadResource(): illegal resource URL: \"" + alternateCodebase + resource.getResource()+ "\"");
        }

        URI resourceURI = null;
        // For optional resources an existing alternate file takes priority. Otherwise the internal
        // codebase URI is used, if it could be built.
        if (alternateResourceURI != null && resource.isOptional()) {
            resourceURI = alternateResourceURI;
        }
        if (resourceURI == null && internalResourceURI != null) {
            resourceURI = internalResourceURI;
        }
        
        boolean failed = false;
        if (resourceURI != null) {
            // getResourceInputStreamFromURI may return null. Try-with-resources accepts a null
            // resource and skips closing it, and the null stream is counted as failure.
            try (InputStream resourceInputStream = getResourceInputStreamFromURI(resourceURI, resource)) {
                failed = resourceInputStream == null;
                if (!failed) {
                    mProgressHandler.setText("Loading resource " + resource.getResource());
                    InstallationResource.ResourceAction ra = resource.getAction();
                    // UNPACKZIP resources are passed with the unpack flag and the action's
                    // destination. All other resources are passed with the flag off and no
                    // destination.
                    if (ra != null &&
                        ra.getType() == InstallationResource.ResourceActionType.UNPACKZIP) {
                        failed |= transaction.copyResource(inst, resourceURI, resourceInputStream, resource.getResource(), resource.isNative(), true, ra.getDestination(inst));
                    } else {
                        failed |= transaction.copyResource(inst, resourceURI, resourceInputStream, resource.getResource(), resource.isNative(), false, null);
                    }
                }
            } catch (IOException e) {
                // Only I/O errors reach this catch, including a failing close. failed keeps the
                // value it held when the error occurred.
                T.raceError("InstallationController.loadResource(): error closing resource input stream: " + e, e);
            }
        }
        return failed;
    }


    /**
     * Contract for the operating system steps: each method returns true on failure. The private
     * constructor means only classes nested in this file can extend it.
     */
    abstract public class InstProcessor {
        private InstProcessor() {
        }

        abstract public boolean checkInstallationRequirements(Installation installation);
        abstract public boolean postInstallation(Installation installation);
        abstract public boolean registerInstallation(Installation installation);
        abstract public boolean createDesktopShortcuts(Installation installation);
        abstract public boolean removeDesktopShortcuts(Installation installation);
        abstract public boolean deregisterInstallation(Installation installation);
        abstract public boolean preDeinstallation(Installation installation);
        abstract public boolean checkUninstall(Installation installation);
    }
    

    private class MacInstProcessor extends InstProcessor {
        private MacInstProcessor() {
            super();
        }
        
        @Override
        public boolean checkInstallationRequirements(Installation installation) {
            return false;
        }
        
        /**
         * Creates five language folders under the resources directory, ignoring failures. If a
         * bundled jre exists, it links PlugIns/jre to it. The icon refresh tool runs afterwards,
         * even when linking failed. Only the link step can make the result a failure.
         */
        @Override
        public boolean postInstallation(Installation installation) {
            boolean failed = false;
            

            PathInfo instPathInfo = PathInfo.get(installation);
            File resourceDir = instPathInfo.locatePath(PathInfo.RESOURCEDIR);
            String langs[] = {
              "English.lproj",
              "French.lproj",
              "German.lproj",
              "Japanese.lproj",
              "Italian.lproj"
            };

            for ( int i = 0; i < langs.length; i++) {
                File langDir = new File(resourceDir, langs[i]);
                if (!langDir.exists()) {
                    try {
                        // mkdir reports most failures by returning false, which is ignored. Only a
                        // RuntimeException, such as a SecurityException, leads to the warning.
                        langDir.mkdir();
                    } catch (RuntimeException e) {
                        // Try to create a language folder.  Ignore if not allowed.
                        LogWriter.writeLog(MsgType.warning, "InstallationController.postInstallation() Failed to create language folder " + langs[i]);
                    }
                }
            }
            
            try {
                File jre = new File(resourceDir, "jre");
                // bundled JRE available ?
                if (jre.exists()) {

                    // create ../PlugIns directory
                    File jreMacOS = new File(resourceDir, "../PlugIns");
                    // PlugIns is created next to the resources directory, since the path goes one
                    // level up from it.
                    jreMacOS.mkdirs();
                    // The link target is relative, so ../Resources/jre is resolved from inside
                    // PlugIns and points at the bundled jre next to it.
                    File jreBundle = new File(resourceDir, "../PlugIns/jre");
                    // And create a link PlugIns/jre pointing to Resources/jre.
                    failed |= createLink(installation, new File("../Resources/jre"), jreBundle, true);
                } else {
                    LogWriter.writeLog(MsgType.warning, "InstallationController.postInstallation() no bundled JRE available!");
                }
            } catch (IOException e) {
                failed = true;
                LogWriter.writeLog(MsgType.info, "InstallationController.postInstallation() " + e.getMessage());
            } catch (IllegalThreadStateException exState) {
                failed = true;
                LogWriter.writeLog(MsgType.error, "InstallationController.postInstallation() " + exState.getMessage());
            }

            // update the application icon
            noteFileSystemChangedAtPathR(installation);
            return failed;
        }

        /**
         * createSymbolicLink throws when the link location already exists, so running this again
         * on an existing bundle fails through the IOException catch in postInstallation.
         * ignoreEntry keeps the link out of the installation's entries.
         */
        private boolean createLink(Installation installation, File linkTarget, File linkLocation, boolean ignoreEntry) throws IOException {
            Path result = Files.createSymbolicLink(linkLocation.toPath(), linkTarget.toPath());
            // NOFOLLOW_LINKS checks the link itself, not its target, so a link whose target is
            // missing still counts as created.
            boolean failed = Files.notExists(result, LinkOption.NOFOLLOW_LINKS);
            if (failed) {
                LogWriter.writeLog(MsgType.error, "InstallationController.createLink() creating link <" + linkLocation + "> failed.");
            } else if (! ignoreEntry) {
                installation.addEntry(linkLocation);
            }
            return failed;
        }

        @Override
        public boolean registerInstallation(Installation installation) {
            // not needed for Mac OS installation
            return false;
        }

        @Override
        public boolean createDesktopShortcuts(Installation installation) {
            // not needed for Mac OS installation
            return false;
        }

        @Override
        public boolean removeDesktopShortcuts(Installation installation) {
            return false;
        }

        @Override
        public boolean deregisterInstallation(Installation installation) {
            // not needed for Mac OS installation
            return false;
        }

        /**
         * The jre link was not recorded as an entry, so it is removed explicitly here. A code
         * signature file, if present, is deleted as well. Delete failures are ignored and do not
         * affect the result.
         */
        @Override
        public boolean preDeinstallation(Installation installation) {
            boolean failed = false;
            try {
                PathInfo instPathInfo = PathInfo.get(installation);
                File resourceDir = instPathInfo.locatePath(PathInfo.RESOURCEDIR);
                File jre = new File(resourceDir, "jre");
                // bundled JRE available ?
                if (jre.exists()) {
                    LogWriter.writeLog(MsgType.info, "InstallationController.preDeinstallation() removing bundled JRE links!");
                    File jreLink = new File(resourceDir, "../PlugIns/jre");
                    if (jreLink.exists()) {
                        jreLink.delete();
                    }
                }
                File codesig = new File(resourceDir, "../_CodeSignature/CodeResources");
                if (codesig.exists()) {
                    LogWriter.writeLog(MsgType.info, "InstallationController.preDeinstallation() removing _CodeSignature!");
                    codesig.delete();
                }
            } catch (IllegalThreadStateException exState) {
                failed = true;
                LogWriter.writeLog(MsgType.error, "InstallationController.preDeinstallation() " + exState.getMessage());
            }
            return failed;
        }

        @Override
        public boolean checkUninstall(Installation inst) {
            return false;
        }

        /**
         * Runs the noteFSChange tool from the icon directory on the application directory and
         * waits for it to finish. The -v flag is added when MACOSX tracing is on. A non-zero exit
         * or any Throwable is only logged, so this step never fails the installation.
         */
        private void noteFileSystemChangedAtPathR(Installation installation) {
            try {
                // call the noteFSChange tool to update the application icon
                String appPath = PathInfo.get(installation).locatePath(PathInfo.APPLICATIONDIR).getPath();
                String toolPath = new File(PathInfo.get(installation).locatePath(PathInfo.ICONDIR), "noteFSChange").getPath();
                String [] cmdarray;

                if (T.race("MACOSX")) {
                    cmdarray = new String [] {toolPath, "-v", appPath};
                } else {
                    cmdarray = new String [] {toolPath, appPath};
                }

                Process p = Runtime.getRuntime().exec(cmdarray);
                p.waitFor();
                if (p.exitValue() != 0) {
                    LogWriter.writeLog(MsgType.warning, "noteFSChange exit status = " + p.exitValue() + " !");
                }
            } catch (Throwable e) {
                // something went wrong, so just proceed.
                // so catch all exceptions, and not only the specific one, to proceed in all cases.
                LogWriter.writeLog(MsgType.warning, "Couldn't update application icon! " + e.getClass().getName() + " " + e.getMessage());
            }
        }
    }
    

    private class UnixInstProcessor extends InstProcessor {
        /**
         * Create new Unix installation processor.
         */
        private UnixInstProcessor() {
            super();
        }
        
        @Override
        public boolean checkInstallationRequirements(Installation installation) {
            return false;
        }
        
        @Override
        public boolean postInstallation(Installation installation) {
            boolean failed = false;
            return failed;
        }

        /**
         * Runs only with the register option. The link target has the prefix removed: with prefix
         * /stage and executable /stage/opt/p/bin/x the target becomes /opt/p/bin/x, and the link
         * is created under /stage/usr/bin. Without a prefix, prefixName is empty, so the path
         * stays unchanged and the link goes under /usr/bin.
         */
        @Override
        public boolean registerInstallation(Installation installation) {
            if (InstallationOptions.register.booleanValue()) {
                File prefix = (File)InstallationOptions.prefix.value();
                String prefixName = prefix != null ? prefix.getAbsolutePath() : "";
                File linkTarget = PathInfo.get(installation).locatePath(PathInfo.COMMONEXEC);
                if (linkTarget.getAbsolutePath().startsWith(prefixName)) {
                    linkTarget = new File(linkTarget.getAbsolutePath().substring(prefixName.length()));
                }
                File execDir = new File(prefix != null ? prefix.getPath() : "/", "usr/bin");
                File execFile = new File(execDir, PathInfo.get(installation).getPart(PathInfo.COMMONEXECNAME));

                // The old link is deleted first because createSymbolicLink throws when the path
                // exists. The target is canonicalized, which resolves any symlinks in it.
                try {
                    if (!execDir.exists()) {
                        execDir.mkdirs();
                    }
                    // delete any existing link to avoid exception while creating new link
                    Files.deleteIfExists(execFile.toPath());
                    // link to the canonical target
                    Files.createSymbolicLink(execFile.toPath(), linkTarget.getCanonicalFile().toPath());
                } catch (IOException e) {
                    // registration of the executable is optional, ignore failures
                }
            }
            return false; // don't propagate failure
        }


        /**
         * Without a prefix the three files come from PathInfo. With a prefix they are written
         * under the prefix's usr/share and etc/xdg trees. Only the .desktop file is recorded as an
         * entry; the directory and menu files are shared and left out.
         */
        @Override
        public boolean createDesktopShortcuts(Installation installation) {
            boolean failed = false;

            File prefix = (File)InstallationOptions.prefix.value();
            File desktopFileName = prefix == null ? PathInfo.get(installation).locatePath(PathInfo.DESKTOPFILE) : new File(prefix, "usr/share/applications/" + installation.getVersion().getCompressedProductName() + ".desktop");
            File desktopDirFile = prefix == null ? PathInfo.get(installation).locatePath(PathInfo.DESKTOPDIRECTORYFILE) :
                                                   new File(prefix, "usr/share/desktop-directories/SAPClients.directory");
            File desktopMenuFile = prefix == null ? PathInfo.get(installation).locatePath(PathInfo.DESKTOPMENUFILE) :
                                                    new File(prefix, "etc/xdg/menus/applications-merged/SAPClients.menu");
            StringBuffer msg = new StringBuffer();
            File iconSet = PathInfo.get(installation).locatePath(PathInfo.ICONDIR);
            // A failed icon set install is only logged and does not fail the shortcut step.
            if (XDGInfo.installIconSet(msg, iconSet)) {
                LogWriter.writeLog(MsgType.info, "Could not install icon set for desktop icons.\n"+msg.toString());
            }
            
            // create all intermediate dirs
            File[] baseDirectories = {desktopFileName.getParentFile(), desktopDirFile.getParentFile(), desktopMenuFile.getParentFile() };
            // Parent directories are created ahead of time. writeDesktopFile also creates its
            // parent, so this only matters when it is skipped.
            for (File basedir : baseDirectories) {
                if (basedir != null && ! basedir.exists()) {
                    basedir.mkdirs();
                }
            }
            
            StringBuffer desktopFileText = new StringBuffer();
            StringBuffer desktopDirText = new StringBuffer();
            StringBuffer desktopMenuText = new StringBuffer();

            String exePath = PathInfo.get(installation).locatePath(PathInfo.GUILOGON).getAbsolutePath();
            // The Exec path has the prefix removed in the same way as the registration link, so
            // the desktop entry names the path used after the prefix is gone.
            if (prefix != null && exePath.startsWith(prefix.getAbsolutePath())) {
                exePath = exePath.substring(prefix.getAbsolutePath().length());
            }

            desktopFileText.append("[Desktop Entry]\n")
                    .append("Exec=\"").append(exePath).append("\"\n")
                    .append("Type=Application\n")
                    .append("Icon=guilogon2\n")
                    .append("Name=").append(installation.getVersion().getLongProductName()).append("\n")
                    .append("Categories=X-SAPClients;Office;\n")
                    .append("StartupWMClass=com-sap-platin-Gui");
            
            desktopDirText.append("[Desktop Entry]\n\n")
                    .append("Comment=Directory for Example Clients\n")
                    .append("Type=Directory\n")
                    .append("Icon=SAPClients2\n")
                    .append("Name=Example Clients\n");

            desktopMenuText.append("<!DOCTYPE Menu PUBLIC \"-//freedesktop//DTD Menu 1.0//EN\" \"http://www.freedesktop.org/standards/menu-spec/1.0/menu.dtd\">\n")
                    .append("<Menu>\n")
                    .append("  <Menu>\n")
                    .append("      <Name>Example Clients</Name>\n")
                    .append("      <Directory>SAPClients.directory</Directory>\n")
                    .append("      <Include>\n")
                    .append("      <Category>X-SAPClients</Category>\n")
                    .append("      </Include>\n")
                    .append("  </Menu>\n")
                    .append("</Menu>\n");
                    

            // The desktop file is recorded only when it was written. A failure writing any of the
            // three files makes the step fail, but all three are attempted.
            failed |= writeDesktopFile(desktopFileName, desktopFileText.toString());
            if (!failed) {
                installation.addEntry(desktopFileName);
            }
            failed |= writeDesktopFile(desktopDirFile, desktopDirText.toString());
            failed |= writeDesktopFile(desktopMenuFile, desktopMenuText.toString());

            try {
                // The icon cache update is started without waiting for it. Only a failure to start
                // it is caught and logged.
                Runtime.getRuntime().exec(new String[] {"/usr/bin/xdg-icon-resource", "forceupdate"});
            } catch (IOException e) {
                LogWriter.writeLog(MsgType.info, "Can't call \"/usr/bin/xdg-icon-resource forceupdate\"" +
                                                 "\nusually this just means your system is not xdg compliant.\n"+
                                                  e.getClass().getName() + " " + e.getMessage());
            }

            return failed;
        }

        /**
         * Write *.desktop file as direcory, link or menu file.
         * @param file the file to write
         * @param text the content of the file.
         * @return true if an error occured, false otherwise.
         */
        private boolean writeDesktopFile(File file, String text) {
            boolean failed = true;
            try {
                if (file.exists()) {
                    file.delete();
                }
                File parentDirectory = file.getParentFile();
                if (parentDirectory != null && ! parentDirectory.exists()) {
                    parentDirectory.mkdirs();
                }
                // println adds a trailing newline after the text. PrintStream does not throw on
                // write errors, so only failing to open the file, through FileNotFoundException,
                // is reported as failure.
                PrintStream  writer = new PrintStream(new FileOutputStream(file));
                writer.println(text);
                writer.close();
                failed = false;
            } catch (FileNotFoundException e) {
                LogWriter.writeLog(MsgType.error, "UnixInstProcessor.writeDesktopFile(): could not find path: \"" + file + "\"");
            }
            return failed;
        }

        @Override
        public boolean removeDesktopShortcuts(Installation installation) {
            return false;
        }

        /**
         * Looks only at the fixed /usr/bin location, ignoring any prefix. The link is deleted only
         * when its resolved file lies directly in this installation's bin directory, which leaves
         * links owned by other installations in place. Always reports success.
         */
        @Override
        public boolean deregisterInstallation(Installation installation) {
            File binDir = PathInfo.get(installation).locatePath(PathInfo.BINDIR);
            String execFileName = "/usr/bin/" + PathInfo.get(installation).getPart(PathInfo.COMMONEXECNAME);
            File execFile = new File(execFileName);
            
            if (execFile.exists()) {
                try {
                    // getCanonicalFile resolves the symlink, so the parent compared here is the
                    // directory of the real executable.
                    File canonicalFile = execFile.getCanonicalFile();
                    // delete link only if it points into our bin directory.
                    if (binDir.equals(canonicalFile.getParentFile())) {
                        execFile.delete();
                    }
                } catch (IOException e) {
                    // removing the executable link is optional, ignore failures
                }
            }
            return false; // don't propagate failure
        }


        @Override
        public boolean preDeinstallation(Installation installation) {
            return false;
        }

        @Override
        public boolean checkUninstall(Installation inst) {
            return false;
        }
    }
    

    /**
     * Windows steps: write batch launchers and an uninstaller script, register under the uninstall
     * key, create shortcuts through control files, and remove registry keys and the uninstaller on
     * removal.
     */
    public class Win32InstProcessor extends InstProcessor {
        /**
         * Caches the console code page that chcp reports. It is recomputed on each call while it
         * is still null.
         */
        private String mLocalCodepage = null;
        
        /**
         * Create new Windows installation processor.
         */
        public Win32InstProcessor() {
            super();
        }

        /**
         * Writes the eight lines that createShortcutFromFile reads, in this fixed order: link
         * text, comment, shortcut location, target, arguments, working directory, icon path, icon
         * index. A file that cannot be opened is only logged.
         */
        private void writeShortcutControlFile(File filePath, String linkText, String comment, File shortcutPaths, File startTarget, String startArguments, File startIn, File iconPath, int iconIndex) {
            try {
                PrintStream  writer = new PrintStream(new FileOutputStream(filePath));
                writer.println(linkText);
                writer.println(comment);
                writer.println(shortcutPaths.getAbsolutePath());
                writer.println(startTarget.getAbsolutePath());
                writer.println(startArguments);
                writer.println(startIn.getAbsolutePath());
                writer.println(iconPath.getAbsolutePath());
                writer.println(Integer.toString(iconIndex));
                writer.close();
            } catch (FileNotFoundException e){
                LogWriter.writeLog(MsgType.error, "Win32InstProcessor.writeWinShortcutFile(): FileNotFoundException: " + filePath + "\n" + T.formatStackTrace("", e));
            }
        }
        
        /**
         * Creates the installation directory if needed, then test-writes a plain file and .exe,
         * .bat and .dll files. failed is accumulated inside each condition, so once one probe
         * fails, the log line for every later probe is also written. A null directory fails at
         * once.
         */
        @Override
        public boolean checkInstallationRequirements(Installation installation) {
            boolean failed = false;
            File installDir = installation.getInstallationDir();
            if (installDir != null) {
                if (! installDir.exists()) {
                    failed |= ! installDir.mkdirs();
                }
                if (! failed) {
                    if (failed |=  ! IOUtils.isWritable(installDir)) {
                        LogWriter.writeLog(MsgType.info, "Insufficient process rights - not able to create a file in " + installDir.getAbsolutePath());
                    }
                    if (failed |= ! IOUtils.isWritable(installDir, ".exe")) {
                        LogWriter.writeLog("Insufficient process rights - not able to create an executable [EXE] in " + installDir.getAbsolutePath());
                    }
                    if (failed |= ! IOUtils.isWritable(installDir, ".bat")) {
                        LogWriter.writeLog("Insufficient process rights - not able to create an executable [BAT] in " + installDir.getAbsolutePath());
                    }
                    if (failed |= ! IOUtils.isWritable(installDir, ".dll")) {
                        LogWriter.writeLog("Insufficient process rights - not able to create a library [DLL] in " + installDir.getAbsolutePath());
                    }
                } else {
                    LogWriter.writeLog("Directory for installation could not be created!");
                }
            } else {
                failed = true;
            }
            // The handler message is added for every failure cause, including a directory that
            // could not be created.
            if (failed) {
                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "The installation process could not create files in " + "\"" + installDir + "\"", true);
                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body,
                "You probably don't have the necessary access rights.", true);
                
            }
            return failed;
        }
        
        /**
         * shortcutPaths holds four paths: all-users desktop, current-user desktop, all-users
         * program menu, current-user program menu. A system-wide installation tries the all-users
         * location first and falls back to the current user; a user-local installation goes
         * straight to the current user. Only current-user failures set failed.
         */
        @Override
        public boolean createDesktopShortcuts(Installation inst) {
            boolean failed = false;

            Version version = inst.getVersion();
            
            File binDir = PathInfo.get(inst).locatePath(PathInfo.BINDIR);
                        
            String linkText = version.getLongProductName();
            String comment = "";
            // One version type uses an .ico file from bin. All others use icon index 0 of a DLL in
            // bin.
            File iconPath = version.isOfType(VersionType.SAPWDP) ? new File(binDir, "wdp.ico") : new File(binDir, "JPlatin64.dll");
            File guilogon = new File(binDir, "guilogon.bat");
            int iconIndex = 0;

            File path = null;
            boolean resultdesktop = false;
            boolean resultprogram = false;
            
            // first try desktop and program folder, either in common user installation or local installation.
            File[] shortcutPaths = Win32ShortcutUtils.getWinShortcutPaths(inst);
            // A single control file in bin is reused for each shortcut and deleted right after it
            // is used.
            File filePath = new File (binDir, "shortcut.txt");
            if (!InstallationInfo.isUserLocalInstallation()) {
                //building common user desktop shortcut path
                path = shortcutPaths[0];
                resultdesktop = path.getParentFile().exists();
                if (!resultdesktop) {
                    resultdesktop = path.getParentFile().mkdirs();
                }
                if (resultdesktop) {
                    //creating shortcut in the common user desktop folder
                    writeShortcutControlFile(filePath, linkText, comment, path, guilogon, "", binDir, iconPath, iconIndex);
                    resultdesktop = Win32ShortcutUtils.createShortcutFromFile(inst, filePath);
                    filePath.delete();
                }
            }
            
            // Falls back to the current user's desktop when the all-users attempt was skipped or
            // failed. The all-users failure is only logged at info level.
            if (!resultdesktop) {
                if (!InstallationInfo.isUserLocalInstallation()) {
                    LogWriter.writeLog(MsgType.info,
                                       "Win32InstProcessor.createDesktopShortcuts(): shortcut on all users desktop could not be written: " + shortcutPaths[0]);
                }
                //building current user desktop shortcut path
                path = shortcutPaths[1];
                resultdesktop = path.getParentFile().exists();
                if (!resultdesktop) {
                    resultdesktop = path.getParentFile().mkdirs();
                }
                if (resultdesktop) {
                    //creating shortcut in the current user desktop folder
                    writeShortcutControlFile(filePath, linkText, comment, path, guilogon, "", binDir, iconPath, iconIndex);
                    failed |= ! Win32ShortcutUtils.createShortcutFromFile(inst, filePath);
                    filePath.delete();
                }
                // On failure path is set to null, so no desktop entry is recorded for it.
                if (failed) {
                    path = null;
                    LogWriter.writeLog(MsgType.info,
                                       "Win32InstProcessor.createDesktopShortcuts(): shortcut on the current users desktop could not be written: " + shortcutPaths[0]);
                }
            }

            // The desktop shortcut path is recorded before path is reused for the program menu
            // shortcut.
            if (path != null) {
                inst.addEntry(path);
            }
            
            // The program menu follows the same two-stage fallback as the desktop shortcut,
            // reusing the same control file.
            if (!InstallationInfo.isUserLocalInstallation()) {
                //building common user program shortcut path
                path = shortcutPaths[2];
                resultprogram = path.getParentFile().exists();
                if (!resultprogram) {
                    resultprogram = path.getParentFile().mkdirs();
                }
                if (resultprogram) {
                    //creating shortcut in the common user program folder
                    writeShortcutControlFile(filePath, linkText, comment, path, guilogon, "", binDir, iconPath, iconIndex);
                    resultprogram = Win32ShortcutUtils.createShortcutFromFile(inst, filePath);
                    filePath.delete();
                }
            }
            if (!resultprogram) {
                if (!InstallationInfo.isUserLocalInstallation()) {
                    LogWriter.writeLog(MsgType.info,
                                       "Win32InstProcessor.createDesktopShortcuts(): start menu entry in the all users start menu could not be written: " + shortcutPaths[1]);
                }
                //building current user program shortcut path
                path = shortcutPaths[3];
                resultprogram = path.getParentFile().exists();
                if (!resultprogram) {
                    resultprogram = path.getParentFile().mkdirs();
                }
                if (resultprogram) {
                    //creating shortcut in the current user program folder
                    writeShortcutControlFile(filePath, linkText, comment, path, guilogon, "", binDir, iconPath, iconIndex);
                    resultprogram = Win32ShortcutUtils.createShortcutFromFile(inst, filePath);
                    failed |= ! resultprogram;
                    filePath.delete();
                }
                if (!resultprogram) {
                    path = null;
                    LogWriter.writeLog(MsgType.error,
                                       "Win32InstProcessor.createDesktopShortcuts(): shortcut in the current users start menu could not be written: " + shortcutPaths[0]);
                }
            }
            // The recorded .lnk paths are what the removal loop later deletes, and what it uses to
            // find empty start menu folders.
            if (path != null) {
                inst.addEntry(path);
            }

            return failed;
        }

        /**
         * Get registration key for uninstaller.
         */
        private String getUninstallKey(Installation inst) {
            // The key sits under the machine-wide uninstall registry hierarchy and is named after
            // the compressed full product name, so each product name gets its own key.
            String key = "HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\" + inst.getVersion().getCompressedFullProductName();
            return key;
        }
        /**
         * Builds the machine-wide App Paths key for the given executable name.
         */
        private String getAppPathKey(String commonExeName) {
            String appPath = "HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\" + commonExeName;
            
            return appPath;
        }
        

        /**
         * Check if the uninstall registry key can be modified.
         */
        @Override
        public boolean checkUninstall(Installation inst) {
            // Reads DisplayName and writes the same value back, to test write access without
            // changing anything. When the value is absent, no test is made and the check passes.
            boolean failed = false;
            String key = getUninstallKey(inst);
            String value = "DisplayName";
            // writing DisplayName means we have write permissions to this key
            String data = Win32RegistryUtils.getRegistryData(key, value);
            if (data != null) {
                failed |= ! Win32RegistryUtils.setRegistryData(key, value, data);
            }
            if (failed) {
                LogWriter.writeLog(MsgType.error, "MicroTransaction.checkWinUninstall(): user has no privileges to remove registry hirarchy below " + key);
            }
            return failed;
        }

        
        /**
         * Registers installation in MS windows registry.
         */
        @Override
        public boolean registerInstallation(Installation inst) {
            // User-local installations skip everything. Otherwise six values are written under the
            // uninstall key, and the executable is optionally registered under App Paths. Failures
            // are kept only on Windows with an OS version of 6.0 or higher. For example, version
            // string 5.1 clears failed, while 10.0 keeps it.
            boolean failed = false;

            // user local installations don't write into HKLM
            if (!InstallationInfo.isUserLocalInstallation()) {
                File uninstaller = PathInfo.get(inst).locatePath(PathInfo.UNINSTALLER);
                File dllPath = PathInfo.get(inst).locatePath(PathInfo.PLATINLIBRARY);
                String regKeyPath = getUninstallKey(inst);
                if (! Win32RegistryUtils.setRegistryData(regKeyPath, "DisplayName", inst.getVersion().getFullProductName())) {
                    LogWriter.writeLog(MsgType.info, "Win32InstProcessor.registerInstallation(): can not create registry value DisplayName, " + regKeyPath);
                    failed = true;
                }
                if (! Win32RegistryUtils.setRegistryData(regKeyPath, "DisplayVersion", inst.getVersion().getLongVersion())) {
                    LogWriter.writeLog(MsgType.info, "Win32InstProcessor.registerInstallation(): can not create registry value DisplayVersion, " + regKeyPath);
                    failed = true;
                }
                // The uninstaller path is wrapped in quotes escaped with backslashes inside the
                // string passed to the registry helper.
                if (! Win32RegistryUtils.setRegistryData(regKeyPath, "UninstallString", "\\\"" + uninstaller.getAbsolutePath() + "\\\"")) {
                    LogWriter.writeLog(MsgType.info, "Win32InstProcessor.registerInstallation(): can not create registry value UninstallString: " + regKeyPath);
                    failed = true;
                }
                // The icon value appends ,0 to select the first icon resource in the library.
                if (! Win32RegistryUtils.setRegistryData(regKeyPath, "DisplayIcon", dllPath.getAbsolutePath() + ",0")) {
                    LogWriter.writeLog(MsgType.info, "Win32InstProcessor.registerInstallation(): can not create registry alue DisplayIcon:" + regKeyPath);
                    failed = true;
                }
                if (! Win32RegistryUtils.setRegistryData(regKeyPath, "Publisher", "Example Vendor")) {
                    LogWriter.writeLog(MsgType.info, "Win32InstProcessor.registerInstallation(): can not create registry value Publisher: " + regKeyPath);
                    failed = true;
                }
                // NoModify is the only value written with an explicit REG_DWORD type. All the
                // others use the helper's default type.
                if (! Win32RegistryUtils.setRegistryData(regKeyPath, "NoModify", "1", "REG_DWORD")) {
                    LogWriter.writeLog(MsgType.info, "Win32InstProcessor.registerInstallation(): can not create registry value NoModify: " + regKeyPath);
                    failed = true;
                }

                // The App Paths entry sets the key's default value, using a null value name, to
                // the executable's absolute path. Its result is ignored, so it never fails
                // registration.
                if (InstallationOptions.register.booleanValue()) {
                    // register the common executable in App Paths
                    String commonExeName = PathInfo.get(inst).getPart(PathInfo.COMMONEXECNAME);
                    File   commonExeFile = PathInfo.get(inst).locatePath(PathInfo.COMMONEXEC);
                    String appPath = getAppPathKey(commonExeName);
                    Win32RegistryUtils.setRegistryData(appPath, null, commonExeFile.getAbsolutePath());
                }
            }

            // registry failures are only reported on Windows with OS version 6.0 or later
            failed &= ((SystemInfo.getOperatingSystemClass() == OperatingSystemClass.Windows) && (Float.parseFloat(SystemInfo.getOSVersion()) >= 6.0f));
            return failed;
        }

        @Override
        public boolean postInstallation(Installation inst) {
            boolean failed = false;
            
            failed |= createScripts(inst);
            return failed;
        } 

        /**
         * Runs cmd.exe /C chcp and keeps the digits from a matching output line. A failed command
         * leaves the cache null, so the command runs again on the next call.
         */
        private String getLocalCodepage() {
            if (null == mLocalCodepage) {
                mLocalCodepage = null;
                // The pattern must match the whole line: leading non-digits and then only digits.
                // For example, Active code page: 850 gives 850, and a line with text after the
                // number does not match.
                Pattern pattern = Pattern.compile("\\D*(\\d+)");
                String retVal   = null;
                String match    = null;
                File   cmdFile  = SystemUtils.locateCommand("cmd.exe");
                String chcpCmd[]= new String [] {"/C", "chcp"};
                List<String> queryResult = new ArrayList<String>();
                List<String> queryError  = new ArrayList<String>();

                if (T.race("MICRO")) {
                    T.race("PRINT", "Win32InstProcessor.getLocalCodepage(): Try to get codepage for cmd.exe call: "+ chcpCmd);
                }
                int rc = IOUtils.runExternalCommand(cmdFile, new String[] {"/C", "chcp"}, queryResult, queryError);
                if (rc == 0 /*success*/) {
                    boolean found = false;
                    // found is never set, so every matching non-empty line overwrites the result
                    // and the last one wins.
                    for (String line : queryResult) {
                        Matcher matcher = pattern.matcher(line);
                        if (!found && line.length() > 0 && matcher.matches() && matcher.groupCount() == 1) {
                            // use the last number found as answer
                            match = matcher.group(1);
                            if (match != null && match.length() > 0) {
                                retVal = match;
                            }
                        }
                    }
                }
                mLocalCodepage = retVal;
            }
            return mLocalCodepage;
        }
        
        /**
         * Writes one launcher batch file and records it as an installation entry. simple selects
         * the form with PLATIN_JAVA and a debug switch; otherwise the script switches the console
         * code page, starts the launcher minimized, and then restores the local code page. Returns
         * true if the file cannot be written.
         */
        private boolean writeStartBatch(Installation inst, File jarDir, File batchFile, String startParam, boolean simple) {
            boolean failed = false;
            String localCodePage = getLocalCodepage();
            String jarDirectoryName = PathInfo.get(inst).getPart(PathInfo.JARDIRNAME);
            // By default the jar is found relative to the script through %~dp0, so the script
            // keeps working if the tree is moved. Passing jarDir puts in an absolute path instead.
            String classpath = "-jar \"%~dp0.."+File.separator+jarDirectoryName+File.separator+"GuiStartS.jar\"";
            if (jarDir != null) {
                classpath = "-jar \"" + jarDir + File.separator+ "GuiStartS.jar\"";
            }
            String params = "%*";
            String vmParams = "%PLATIN_JVMOPT%";
            String jreDirectoryName = PathInfo.get(inst).getPart(PathInfo.JREDIRNAME);
            // The default VM is javaw.exe from the bundled JRE directory next to the script's
            // parent. Setting PLATIN_JAVA overrides it.
            String defaultVM = "%~dp0.."+File.separator+jreDirectoryName+File.separator+"bin"+File.separator+"javaw.exe";
            Pattern pattern = Pattern.compile("\\D*(\\d+)");
            // UTF-8 is mapped to code page 65001. Other encodings keep only their trailing digits
            // when the whole name matches, for example Cp1252 becomes 1252. Names that do not
            // match are used unchanged.
            String codePage = System.getProperty("file.encoding");
            if ("UTF-8".equalsIgnoreCase(codePage)) {
                codePage = "65001";
            }
            Matcher matcher = pattern.matcher(codePage);
            
            if (matcher.matches() && matcher.groupCount() == 1) {
                String match = matcher.group(1);
                if (match != null && match.length() > 0) {
                    codePage = match;
                }
            }
            try {
                if (batchFile.exists()) {
                    batchFile.delete();
                }
                PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(batchFile)));
                // In the simple form the VM starts minimized unless MAPCLIENT_DEBUG is set. In
                // that case it runs in the console window, where its output stays visible.
                if (simple) {
                    writer.println("if \"%PLATIN_JAVA%\" == \"\" set PLATIN_JAVA=" + defaultVM);
                    writer.println("set STARTUPCMD=\"%PLATIN_JAVA%\"");
                    writer.println("if \"%MAPCLIENT_DEBUG%\" == \"\" set STARTUPCMD=start \"\" /MIN \"%PLATIN_JAVA%\"");
                    writer.println("%STARTUPCMD% " + vmParams + " " + classpath + " run "+ startParam + " " + params);
                } else {
                    // The code page is switched before the launch so the console uses the encoding
                    // derived above. It is set back afterwards only when chcp gave a local code
                    // page.
                    writer.println("mode con: cp select=" + codePage);
                    writer.println("if \"%PLATIN_JAVA%\" == \"\" set PLATIN_JAVA=" + defaultVM);
                    writer.println("start \"\" /MIN \"%PLATIN_JAVA%\" " + vmParams + " " + classpath + " run " + startParam + " " + params);
                    if (localCodePage != null) {
                        writer.println("mode con: cp select=" + localCodePage);
                    }
                }
                writer.close();
                // The script is recorded only after it was written completely. An IOException from
                // FileWriter is reported to the user and the log.
                inst.addEntry(batchFile);
            } catch (IOException e) {
                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Installation is unable to write the start scripts.");
                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Exception while writing to " + batchFile +"\nTechnical reason:\n" + e.getMessage());
                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "See log file for complete error message and stack trace.");
                LogWriter.writeLog(MsgType.error, "InstallationController.postInstallation(): I/O Exception writing to file: " + batchFile + ", exception: " + e + "\n" + T.formatStackTrace("", e));
                failed = true;
            }
            return failed;
        }
        
        /**
         * try creating wrapper programs and returns if they could be created.
         *
         * @param inst installation to create the scripts for
         * @return true:if any error occured, false: if everything is ok
         *
         */
        public boolean createScripts(Installation inst) {
            return createScripts(inst,false);
        }
        
        public boolean createStaticDirScripts(Installation inst) {
            return createScripts(inst,true);
        }

        /**
         * Writes three launchers (guistart with -n -o, guilogon, and the simple guilogon2), the
         * common executable when it is a separate file, and the uninstaller. Each failure is ORed
         * into the result, so every script is attempted even after one fails.
         */
        private boolean createScripts(Installation inst, boolean shouldUseBasicStaticDir) {
            boolean failed = false;
            File jarDir = PathInfo.get(inst).locatePath(PathInfo.JARDIR);
            File guistart = PathInfo.get(inst).locatePath(PathInfo.GUISTART);
            File guilogon = PathInfo.get(inst).locatePath(PathInfo.GUILOGON);
            File guilogon2 = PathInfo.get(inst).locatePath(PathInfo.GUILOGON2);
            File commonExec = PathInfo.get(inst).locatePath(PathInfo.COMMONEXEC);
            File uninstaller = PathInfo.get(inst).locatePath(PathInfo.UNINSTALLER);

            // The static variant writes the launchers into the bin folder of the static product
            // directory and points them at the absolute jar directory.
            if (shouldUseBasicStaticDir) {
                File staticInstDir = inst.getStaticProductDir();
                File staticInstBinDir = new File(staticInstDir, "bin");
                File staticGuistart = new File(staticInstBinDir, PathInfo.get(inst).getPart(PathInfo.GUISTARTNAME));
                File staticGuilogon = new File(staticInstBinDir, PathInfo.get(inst).getPart(PathInfo.GUILOGONNAME));
                File staticGuilogon2 = new File(staticInstBinDir, PathInfo.get(inst).getPart(PathInfo.GUILOGON2NAME));
                // First create empty script files, to be later overwritten by the
                // real scripts
                try {
                    staticGuistart.mkdirs();
                    staticGuilogon.mkdirs();
                    staticGuilogon2.mkdirs();
                    staticGuistart.createNewFile();
                    staticGuilogon.createNewFile();
                    staticGuilogon2.createNewFile();
                } catch (IOException e) {
                    LogWriter.writeLog(MsgType.error, "InstallationController.postInstallation(): I/O Exception writing to file: " + staticGuistart + ", exception: " + e + "\n" + T.formatStackTrace("", e));
                }
                // now overwrite the files with real scripts.
                failed |= writeStartBatch(inst, jarDir, staticGuistart, "-n -o", false);
                failed |= writeStartBatch(inst, jarDir, staticGuilogon, "", false);
                failed |= writeStartBatch(inst, jarDir, staticGuilogon2, "", true);
            } else {
                // The regular launchers pass a null jarDir, so they locate the jar relative to
                // their own location.
                failed |= writeStartBatch(inst, null, guistart, "-n -o", false);
                failed |= writeStartBatch(inst, null, guilogon, "", false);
                failed |= writeStartBatch(inst, null, guilogon2, "", true);
            }
            // When the common executable is the same file as guilogon2 it is not written twice.
            // Otherwise it gets the simple form with an absolute jar path.
            if (!commonExec.equals(guilogon2)) {
                failed |= writeStartBatch(inst, jarDir, commonExec, "", true);
            }
            try {
                PrintWriter writer;
                // The uninstaller runs the removal with the bundled java.exe, or with java.exe
                // found on the PATH if that is missing. Only when that command succeeds does it
                // delete the jar, the jar directory, the whole JRE directory, the app directory
                // and its parent.
                writer = new PrintWriter(new BufferedWriter(new FileWriter(uninstaller)));
                writer.println("setlocal");
                writer.println("set APPDIR=%~dp0");
                writer.println("set PWD=%CD%");
                writer.println("cd \"%APPDIR%..\"");
                writer.println("set CLTDIR=%CD%");
                writer.println("cd \"%PWD%\"");
                writer.println("set PLATINJAVA=%APPDIR%jre\\bin\\java.exe");
                writer.println("if not exist \"%PLATINJAVA%\" set PLATINJAVA=java.exe");
                // && ties the cleanup to a successful uninstall. Each & runs the next rmdir
                // whether or not the one before it worked. The removal loop leaves GuiStartS.jar
                // and the JRE files for these commands.
                writer.println("\"%PLATINJAVA%\" -cp \"%APPDIR%jar\\GuiStartS.jar\" com.sap.platin.micro.Microkernel uninstall && " +
                               "del \"%APPDIR%jar\\GuiStartS.jar\" & " +
                               "rmdir \"%APPDIR%jar\" & " +
                               "rmdir /S /Q \"%APPDIR%jre\" & " +
                               "rmdir \"%APPDIR%\" & " +
                               "rmdir \"%CLTDIR%\"");
                writer.println("endlocal");
                writer.close();
                inst.addEntry(uninstaller);
            } catch (IOException e) {
                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Installation is unable to write the uninstall script.");
                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Exception while writing to " + uninstaller);
                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "Technical reason: " + e.getMessage());
                mMessageHandler.addLogMessage(MsgType.error, MsgSubType.body, "See log file for complete error message and stack trace.");
                LogWriter.writeLog(MsgType.error, "InstallationController.postInstallation(): I/O Exception writing to file: " + uninstaller + ", exception: " + e + "\n" + T.formatStackTrace("", e));
                failed = true;
            }
            return failed;
        }
        

        @Override
        public boolean removeDesktopShortcuts(Installation inst) {
            boolean failed = false;

            return failed;
        }

        /**
         * Removes entries from Windows registry.
         */
        @Override
        public boolean deregisterInstallation(Installation inst) {
            // The uninstall key is deleted only if its DisplayName can be read. The App Paths key
            // is deleted only when its default value points at a file directly in this
            // installation's bin directory. Registry errors are ignored and removal always reports
            // success.
            String topLevelKey = getUninstallKey(inst);

            String data = Win32RegistryUtils.getRegistryData(topLevelKey, "DisplayName");
            if (data != null) {
                Win32RegistryUtils.deleteRegistryKey(topLevelKey);
            }

            String commonExeName = PathInfo.get(inst).getPart(PathInfo.COMMONEXECNAME);
            File binDir = PathInfo.get(inst).locatePath(PathInfo.BINDIR);
            String appPath = getAppPathKey(commonExeName);
            String execFileName = Win32RegistryUtils.getRegistryData(appPath, null);
            if (execFileName != null && execFileName.length() > 0) {
                File execFile = new File(execFileName);
                // delete the App Paths key only if it points into our bin directory.
                if (binDir.equals(execFile.getParentFile())) {
                    Win32RegistryUtils.deleteRegistryKey(appPath);
                }
            }
            return false; // don't propagate failure
        }


        @Override
        public boolean preDeinstallation(Installation inst) {
            boolean failed = false;
            
            // delete the uninstaller, if it belongs to another product.
            File instDir = Installation.getRunningGuiBase();

            if (instDir != null) {
                // get parent directory.
                instDir = instDir.getParentFile();
            }
            File uninstaller = PathInfo.get(inst).locatePath(PathInfo.UNINSTALLER);
            // Deletes the uninstaller unless its path starts with the parent of the running
            // installation's base directory. That prefix test is a plain string comparison, and
            // when no running base is known the uninstaller is always deleted.
            if (uninstaller != null && uninstaller.exists() && (instDir == null || !uninstaller.getAbsolutePath().startsWith(instDir.getAbsolutePath()))) {
                // only delete the uninstaller if it is not part of the running installation
                failed |= ! uninstaller.delete();
            }
            return failed;
        }
    }
}
