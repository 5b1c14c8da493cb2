/*
 * Builds the fixed resource table for the installation as a list of InstallationResource entries:
 * common jars first, then jars tagged WINDOWS, LINUX or MACOSX. Each entry gives a file name, two
 * flags and a platform tag, with null as the tag for common entries. The two JRE archives for
 * Linux and Mac also carry a COPYHIERARCHY action that names a source and a target folder.
 */
package com.sap.platin.micro.installer;

/**
 * <p>Description object for the installation. Aim is that
 *    the resources are not listed in different lists , buts as a structured description </p> 
 *
 */
public class SAPGUIDescription extends InstallationDescription {
    
    /**
     * Runs the inherited init(). This class adds no fields, so all it contributes is the resource
     * list built in the initDataTable override.
     */
    public SAPGUIDescription() {
        init();
    }
    
    /**
    * <p>Registers the resources of the installation.</p> 
    */
    @Override
    protected void initDataTable() {    
        // normale Ressourcen (nicht plattformabhängig)
        addResource(new InstallationResource("GuiStartS.jar", false, null, false));
        // Every common jar uses the same arguments: first flag false, platform null, last flag
        // false. Only templates.jar and the JRE archives set the first flag to true.
        addResource(new InstallationResource("platinsecS.jar", false, null, false));
        addResource(new InstallationResource("platincoreS.jar", false, null, false));
        addResource(new InstallationResource("plafbaseS.jar", false, null, false));
        addResource(new InstallationResource("platincore9S.jar", false, null, false));
        addResource(new InstallationResource("platinlangS.jar", false, null, false));
        addResource(new InstallationResource("platinr3S.jar", false, null, false));
        addResource(new InstallationResource("platinwdpS.jar", false, null, false));

        addResource(new InstallationResource("sapImageS.jar", false, null, false));
        addResource(new InstallationResource("sapTreeS.jar", false, null, false));
        addResource(new InstallationResource("sapCalendarS.jar", false, null, false));
        addResource(new InstallationResource("sapChartS.jar", false, null, false));
        addResource(new InstallationResource("sapComboBoxS.jar", false, null, false));
        addResource(new InstallationResource("sapContextMenuS.jar", false, null, false));
        addResource(new InstallationResource("sapGridS.jar", false, null, false));
        addResource(new InstallationResource("sapInputFieldS.jar", false, null, false));
        addResource(new InstallationResource("sapTextEditS.jar", false, null, false));
        addResource(new InstallationResource("sapToolBarS.jar", false, null, false));
        addResource(new InstallationResource("sapHtmlS.jar", false, null, false));
        addResource(new InstallationResource("sapHtmlCoreS.jar", false, null, false));
        addResource(new InstallationResource("pdfViewerS.jar", false, null, false));
        addResource(new InstallationResource("sapPdfViewerS.jar", false, null, false));

        addResource(new InstallationResource("sapJnetS.jar", false, null, false));
        addResource(new InstallationResource("iCubeS.jar", false, null, false));
        addResource(new InstallationResource("JNetBeanS.jar", false, null, false));
        
        addResource(new InstallationResource("externalCommunicationS.jar", false, null, false));

        // templates.jar is the only common entry with both flags true, which gives it the same
        // flag pattern as the platform JRE archives.
        addResource(new InstallationResource("templates.jar", true, null, true));

        // plattformabhängige Resourcen   
        addResource(new InstallationResource("Win64-lib.jar", false, "WINDOWS", true));
        // Among the Windows entries only Win64-jre.jar sets the first flag, and no Windows entry
        // has a COPYHIERARCHY action.
        addResource(new InstallationResource("Win32-localstart.jar", false, "WINDOWS", true));
        addResource(new InstallationResource("Win64-jre.jar", true, "WINDOWS", true));

        addResource(new InstallationResource("Linux64-lib.jar", false, "LINUX", true));
        addResource(new InstallationResource("Unix-localstart.jar", false, "LINUX", true));
        // The Linux JRE archive carries a COPYHIERARCHY action whose source and target are both
        // named jre.
        addResource(new InstallationResource("Linux-jre.jar", true, "LINUX", true, 
                                              new InstallationResource.ResourceAction(
                                                      InstallationResource.ResourceActionType.COPYHIERARCHY, "jre", "jre")));
        
        // platinMacOSXS.jar is the only platform-tagged entry whose last flag is false, the same
        // as the common jars.
        addResource(new InstallationResource("platinMacOSXS.jar", false, "MACOSX", false));
        addResource(new InstallationResource("Darwin64-lib.jar", false, "MACOSX", true));
        addResource(new InstallationResource("Darwin-localstart.jar", false, "MACOSX", true));
        addResource(new InstallationResource("MacOSX-Connect64.jar", false, "MACOSX", true));
        // The source of the Mac JRE action is '../jre', where the Linux action uses plain 'jre'.
        // The target is jre in both cases.
        addResource(new InstallationResource("Darwin-jre.jar", true, "MACOSX", true, 
                new InstallationResource.ResourceAction(InstallationResource.ResourceActionType.COPYHIERARCHY, "../jre", "jre")));
    }
}
