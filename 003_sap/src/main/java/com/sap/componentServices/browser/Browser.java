package com.sap.componentServices.browser;

import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * This class is used to start a browser.
 * It decide which browser is started:
 * For URL starting with saphtml, sapr3 etc. is the SAP-Browser started, otherwise is a native Browser started.
 */
public class Browser {

  /**
   * Start the Browser.
   * If a SAP-URL is recognized the SAP-Browser is started, otherwise the native browser.
   *
   * @param pURL The URL they shall be shown.
   */
  public static void showDocument(String pURL) {

    // A null URL throws a NullPointerException inside isSAPLink, before either branch runs. Only
    // URLs rejected by isSAPLink go to the native browser.
    if (!isSAPLink(pURL)) {
      try {
        // A null result from openCommand is the only sign that no process was started. I/O
        // failures arrive as the exception handled below instead.
        if (GuiDesktopModel.openCommand("Browser", new String[] { pURL }) == null) {
          T.raceError("Native Browser could not be started. Unable to start process!");
        }
      }
      catch (IOException ex) {
        T.raceError("Native Browser could not be started. ", ex);
      }
    }
    else {
      try {
        // The browser frame is loaded by name, so this class has no compile-time dependency on it.
        // A missing class, a missing public no-arg constructor or a failure inside showDocument
        // all end in the catch below, and the error is only traced.
        Class browserClass = Class.forName("com.sap.components.controls.htmlViewer.generic.BrowserFrame");
        Method show = browserClass.getMethod("showDocument", new Class[]{ String.class });
        Object browser = browserClass.newInstance();
        show.invoke(browser, new Object[]{ pURL });
      }
      catch (Exception ex) {
        T.raceError("SAP Browser could not be started. ", ex);
      }
    }
  }

  private static boolean isSAPLink(String urlString) {
    String GUI_PREFIX = "gui";
    String SAPHTML = "saphtml";
    String SAPHTMLP = "saphtmlp";
    String SAPR3 = "sapr3";
    String SAPHTML_NAMESPACE = SAPHTML+"://";
    String SAPHTMLP_NAMESPACE = SAPHTMLP+"://";
    String SAPR3_NAMESPACE = SAPR3+"://";


    if (urlString.startsWith(SAPHTML_NAMESPACE) ||
        urlString.startsWith(SAPHTMLP_NAMESPACE) ||
        urlString.startsWith(SAPR3_NAMESPACE) ||
        urlString.startsWith(GUI_PREFIX+SAPHTML_NAMESPACE) ||
        urlString.startsWith(GUI_PREFIX+SAPHTMLP_NAMESPACE) ||
        urlString.startsWith(GUI_PREFIX+SAPR3_NAMESPACE))
      return true;
    else
      return false;
  }

  /**
   * Repairs file URLs.
   * When the URL starts with "file:", backslashes are converted to "/", the path is normalized to the
   * "file:///" prefix, double slashes are collapsed and spaces are encoded as %20. A warning is written
   * if the URL had to be changed.
   * @param url String containing a file URL with same problems 
   * @return String with correct file URL
   */
  public static String repairFileUrl(String url) {
    boolean legalUrl = true;
    String result;
    // The prefix test ignores case, so "FILE:" also matches. substring(5) drops the prefix
    // whatever its case, and the new prefix is always lower case.
    if (url.toLowerCase().startsWith("file:")) {
      String path = url.substring(5); // prefix "file:" with length 5 is removed
      
      // Step 1: correct the "\" to "/" if present
      result = path.replace(File.separatorChar, '/');
      // On Windows, separatorChar is already '\\' and the line above has done this. On other
      // systems, separatorChar is '/', and only this line turns backslashes into slashes.
      result = result.replace('\\','/');
      if (!result.equals(path)) {
        legalUrl = false;
      }
      // Step 2: strip all leading "/"; fewer than three of them means the URL was not legal
      int i=0;
      while(result.startsWith("/")) {
        i++;
        result = result.substring(1);
      }
      if (i<3) {
        legalUrl = false;
      }
      // Every run of two or more slashes inside the path is collapsed to one, and the URL is marked
      // as changed if any run was found.
      String collapsed = result.replaceAll("/{2,}","/");
      if (!collapsed.equals(result)) {
        legalUrl = false;
      }
      result = collapsed;
      result = "file:///" + result; // the correct prefix
      // Step 3: spaces must be replaced by %20
      if (result.indexOf(' ') >0) {
        result = result.replaceAll(" ","%20");
        legalUrl = false;
      }
      // Step 4: write a warning 
      if (!legalUrl) {
        T.raceWarning("Illegal file URL: " + url + ", trying to repair, result: " + result);
      }
    }
    else { // if it is not a "file:"-URL, accept it as it is 
      // Other URLs come back unchanged and no warning is written. A null url throws at toLowerCase
      // before this point.
      result = url;
    }
    return result;
  }
}
