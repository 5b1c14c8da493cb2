/*
 * Registers the downloadable jar resources of this installation in a fixed order. The common
 * entries pass null as the platform argument, and later groups are tagged "WINDOWS", "LINUX" or
 * "MACOSX". Each entry is built with a name, two boolean flags and that platform tag, then handed
 * to addResource. The constructor passes both URIs first to the superclass constructor and then to
 * init.
 */
package com.sap.platin.micro;

import java.net.URI;

//
// Instances of this class represent an Installation for the SAPGUI
//

public class SAPGUIDescription extends InstallationDescription {

  /**
   * Public constructor
   *
   * @param codebaseURI The codebase URI of the installation
   * @param appURI The URI of the JNLP file of the installation
   */
  public SAPGUIDescription(URI codebaseURI, URI appURI) {
    // The superclass constructor gets the same two URIs first, so the inherited part is built
    // before init is called.
    super(codebaseURI, appURI);
    // init runs only after super() has returned, and it receives the unchanged codebase and JNLP
    // URIs.
    init(codebaseURI, appURI);
  }

  /**
   * The data table of the Installation
   */
  @Override
  protected void initDataTable() {
    //
    // List of all resources of the Installation
    //
    addResource(new DownloadResource("GuiStartS.jar", false, null, false));
    // The jars named with a trailing S that share this line's pattern all pass false, null and
    // false, so they differ from each other only by name.
    addResource(new DownloadResource("platinsecS.jar", false, null, false));
    addResource(new DownloadResource("platincoreS.jar", false, null, false));
    addResource(new DownloadResource("plafbaseS.jar", false, null, false));
    addResource(new DownloadResource("platincore9S.jar", false, null, false));
    addResource(new DownloadResource("platinlangS.jar", false, null, false));
    addResource(new DownloadResource("platinr3S.jar", false, null, false));
    addResource(new DownloadResource("platinwdpS.jar", false, null, false));
    addResource(new DownloadResource("sapImageS.jar", false, null, false));
    addResource(new DownloadResource("sapTreeS.jar", false, null, false));
    addResource(new DownloadResource("sapCalendarS.jar", false, null, false));
    addResource(new DownloadResource("sapChartS.jar", false, null, false));
    addResource(new DownloadResource("sapComboBoxS.jar", false, null, false));
    addResource(new DownloadResource("sapContextMenuS.jar", false, null, false));
    addResource(new DownloadResource("sapGridS.jar", false, null, false));
    addResource(new DownloadResource("sapInputFieldS.jar", false, null, false));
    addResource(new DownloadResource("sapTextEditS.jar", false, null, false));
    addResource(new DownloadResource("sapToolBarS.jar", false, null, false));
    addResource(new DownloadResource("sapHtmlS.jar", false, null, false));
    addResource(new DownloadResource("sapHtmlCoreS.jar", false, null, false));
    addResource(new DownloadResource("pdfViewerS.jar", false, null, false));
    addResource(new DownloadResource("sapPdfViewerS.jar", false, null, false));
    addResource(new DownloadResource("sapJnetS.jar", false, null, false));
    addResource(new DownloadResource("iCubeS.jar", false, null, false));
    addResource(new DownloadResource("JNetBeanS.jar", false, null, false));
    addResource(new DownloadResource("externalCommunicationS.jar", false, null, false));
    // Manual.jar begins the common entries whose last argument is true rather than false.
    addResource(new DownloadResource("Manual.jar", false, null, true));
    addResource(new DownloadResource("SapCacerts.jar", false, null, true));
    // templates.jar is the only entry with a null platform whose second argument is true.
    addResource(new DownloadResource("templates.jar", true, null, true));
    //
    // Windows specific
    //
    addResource(new DownloadResource("Win32-lib.jar", false, "WINDOWS", true));
    // In the Windows group the last argument is always true, and the second argument turns true
    // from Win32-gmux.jar onward.
    addResource(new DownloadResource("Win64-lib.jar", false, "WINDOWS", true));
    addResource(new DownloadResource("Win32-localstart.jar", false, "WINDOWS", true));
    addResource(new DownloadResource("Win32-gmux.jar", true, "WINDOWS", true));
    addResource(new DownloadResource("Win32-graphics.jar", true, "WINDOWS", true));
    addResource(new DownloadResource("Win64-jre.jar", true, "WINDOWS", true));
    //
    // Linux specific
    //
    addResource(new DownloadResource("Linux-lib.jar", false, "LINUX", true));
    // The Linux group has the same shape as the Windows group: lib and localstart jars pass false
    // as the second argument, while gmux, graphics and jre pass true.
    addResource(new DownloadResource("Linux64-lib.jar", false, "LINUX", true));
    addResource(new DownloadResource("Unix-localstart.jar", false, "LINUX", true));
    addResource(new DownloadResource("Linux-gmux.jar", true, "LINUX", true));
    addResource(new DownloadResource("Linux-graphics.jar", true, "LINUX", true));
    addResource(new DownloadResource("Linux-jre.jar", true, "LINUX", true));
    //
    // Mac specific
    //
    addResource(new DownloadResource("platinMacOSXS.jar", false, "MACOSX", false));
    // Unlike platinMacOSXS.jar just above, the remaining Mac entries pass true as the last
    // argument.
    addResource(new DownloadResource("Darwin64-lib.jar", false, "MACOSX", true));
    addResource(new DownloadResource("Darwin-localstart.jar", false, "MACOSX", true));
    addResource(new DownloadResource("MacOSX-Connect64.jar", false, "MACOSX", true));
    // The gmux, graphics and jre jars pass true as the second argument here as well, matching the
    // other two platform groups.
    addResource(new DownloadResource("Darwin-gmux.jar", true, "MACOSX", true));
    addResource(new DownloadResource("Darwin-graphics.jar", true, "MACOSX", true));
    addResource(new DownloadResource("Darwin-jre.jar", true, "MACOSX", true));
  }
}
