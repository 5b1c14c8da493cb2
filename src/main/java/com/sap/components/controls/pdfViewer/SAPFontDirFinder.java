/*
 * Gives FontBox's font auto-detection the font directories held by the desktop model, tracing them
 * before handing them back.
 */
package com.sap.components.controls.pdfViewer;

import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.trace.T;

import java.io.File;
import java.util.List;

import org.apache.fontbox.util.autodetect.FontDirFinder;

public class SAPFontDirFinder implements FontDirFinder {

    public List<File> find() {
        List<File> fontDir = GuiDesktopModel.getFontPath();
        
        // The null check keeps this trace from failing when no font path is set; a null list is
        // still returned unchanged.
        T.race("PDFFONT", "SAPFontDirFinder: Font path is '" + (fontDir != null ?  fontDir.toString() + "' - " + fontDir.size() : "NULL - 0'"));
        
        return fontDir;
    }
}
