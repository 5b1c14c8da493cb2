/*
 * Loads the native library at most once per process and keeps the reason for the last failed
 * attempt. isLoaded probes by calling JniTraceAdaptor.jniGetLibVersionString and counts an
 * UnsatisfiedLinkError as "not loaded". loadPlatinLibrary runs that probe first, so once a load
 * has succeeded later calls do nothing. Otherwise it locates the library file through PathInfo and
 * loads it by absolute path. On success it calls JniTraceAdaptor.initialise. Each of the three
 * failure kinds builds its own message, stores it for getLoadError and shows it through
 * Notify.error under a distinct code (E00, E01 or E02).
 */
package com.sap.platin.r3.util;

import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;

import java.io.File;

public class GuiJniLoader
{
  /** The message of the last load that failed, as it was reported. */
  private static String mLoadError;

  /**
   * Returns null until an attempt has failed. Nothing resets the field, so after a failure
   * followed by a success the old message is still returned.
   */
  public static String getLoadError()
  {
      return mLoadError;
  }

  /**
   * The probe call only serves to see whether it links: a normal return means loaded. Errors other
   * than UnsatisfiedLinkError are not caught and reach the caller.
   */
  public static boolean isLoaded()
  {
      boolean retVal = false ;

      try
      {
	  JniTraceAdaptor.jniGetLibVersionString();
	  retVal = true ;
      }
      catch( UnsatisfiedLinkError e )
      {
	  retVal = false ;
      }

      if ( T.race("JPLATIN") )
	  T.race("JPLATIN", "GuiJniLoader.isLoaded(): " + retVal) ;

      return retVal ;
  }
  
  /**
   * Synchronized on the class, so two threads cannot both see isLoaded() false and load twice.
   * Returns true when the library was already loaded or has just been loaded. On any failure it
   * returns false after the user has been notified.
   */
  public synchronized static boolean loadPlatinLibrary()
  {
      boolean retVal = isLoaded();
      
      if ( retVal == false )
      {
	  // The result is checked for existence before loading; a missing file goes to the E02 branch
	  // below.
	  File libFile = PathInfo.getCurrent().locatePath(20013);
          if ( T.race("JPLATIN") )
              T.race("JPLATIN", "GuiJniLoader.loadPlatinLibrary(): library name      : " + libFile ) ;
          
	  if ( IOUtils.fileExists(libFile) == true )
	  {
	      try
	      {
		  if ( T.race("JPLATIN") )
                  {
                      T.race("JPLATIN", "GuiJniLoader.loadPlatinLibrary(): Loading shared library '" +
			     libFile.getAbsolutePath());
                      T.race("JPLATIN", "GuiJniLoader.loadPlatinLibrary(): Classloader: " +
                             GuiJniLoader.class.getClassLoader() ) ;
                      // A null class loader is reported as the bootstrap loader in the message
                      // that follows.
                      ClassLoader cl = System.class.getClass().getClassLoader() ;
                      T.race("JPLATIN", "GuiJniLoader.loadPlatinLibrary(): System.class instance: " + Integer.toHexString( System.identityHashCode(System.class) ) + " loaded by " + (cl != null ? cl.toString() : "Bootstrap class loader")) ;
                  }
                      
		  // System.load needs an absolute path. It reports failure with UnsatisfiedLinkError or
		  // SecurityException, both handled below, so retVal becomes true only if this returns.
		  System.load(libFile.getAbsolutePath());
                  
		  retVal = true;
	      }
	      
	      catch ( UnsatisfiedLinkError linkError )
	      {
		  // A "64" architecture suffix selects the x64 installer name; any other suffix, including
		  // null, selects x86.
		  String vcredistSuffix = "64".equals(SystemInfo.getArchitectureSuffix())? "x64.exe" : "x86.exe";
		  String errorText = "Attempt to load shared library " + libFile.getAbsolutePath() + " failed.\n" +
		          "The library file exists, so either the program has insufficient privileges to access the library or "+
		          "the library is not loadable by the shared object loader.";
		  // OS class 2: Windows
		  if(SystemInfo.getOSClass() == 2)
		  {
			  File binDir = PathInfo.getCurrent().locatePath(10006);
			  // Replacing ordinary spaces with non-breaking spaces keeps the displayed installer
			  // path from being split at a space when the message text wraps.
			  String binDirName = binDir.getAbsolutePath().replace(' ', '\u00A0');
			  errorText += "\nYou are probably missing the required C++ Runtime. You can find the runtime installer here:\n" + binDirName + File.separator + "vcredist_" + vcredistSuffix;
		  }
		  else
		  {
		      errorText += "\nPlease recheck the system requirements for your operating system and make sure all required libraries are installed.";
		  }

                  // Saved for getLoadError; the user sees the same text under error code E00.
                  mLoadError = errorText;
                  Notify.error("E00: " + Language.getLanguageString("err_Fatal", "Fatal error"),
                               GuiLogonManager.get().getLogonFrameInstance() , errorText, null, linkError);
	      }
	      catch ( SecurityException securityException )
	      {
		  String errorText = "Attempt to load shared library " + libFile.getAbsolutePath() + " failed.\n" +
				     "The program is not allowed to load this native library. This is not a problem of file " +
				     "system permissions but a restriction imposed by a java security manager or your local security policy";

                  mLoadError = errorText;
                  Notify.error("E01: " + Language.getLanguageString("err_Fatal", "Fatal error"),
                               GuiLogonManager.get().getLogonFrameInstance() , errorText, null, securityException);
	      }
	  }
	  else
	  {
	      String errorText = "Attempt to load shared library " + libFile.getAbsolutePath() + " failed.\n" +
				 "The library file could not be found.\n";

              // Only a "64" architecture suffix adds the hint about missing 64-bit support;
              // otherwise the message is just the not-found text.
              if("64".equals(SystemInfo.getArchitectureSuffix()))
              {
                  errorText += "It seems you are running a 64bit Java VM\n";
                  errorText += "without having the 64bit gui support installed.";
              }

              mLoadError = errorText;
              Notify.error("E02: " + Language.getLanguageString("err_Fatal", "Fatal error"),
                           GuiLogonManager.get().getLogonFrameInstance() , errorText, null, null);
	  }

          // Reached only in a call that started with the library unloaded. A library that was
          // already loaded skips this block, so initialise is not called a second time.
          if ( retVal == true )
          {
	      JniTraceAdaptor.initialise();
	  }
      }
      
      return retVal;
  }


}
