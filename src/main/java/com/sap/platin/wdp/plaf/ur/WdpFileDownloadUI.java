/*
 * Supplies underline and text colour for file download links by link type. One shared instance
 * serves all components. Types 0 and 1 and unknown types are underlined, while 2 and 3 are not. A
 * disabled link always gets the disabled colour. An enabled link under rollover gets the rollover
 * colour; otherwise the type picks the colour, and an unknown type yields null.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Standard.LinkType;
import com.sap.platin.wdp.awt.WdpFileDownloadRenderer;
import com.sap.platin.wdp.control.Standard.FileDownloadViewI;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;

public class WdpFileDownloadUI  extends WdpAbstractLinkUI implements SwingConstants {

    public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpFileDownloadUI.java#1 $";

    /**
     * Instance of WdpFileDownloadUI.
     */
    protected static WdpFileDownloadUI mWdpFileDownloadUI = new WdpFileDownloadUI(); 

    public static ComponentUI createUI(JComponent c) {
        return mWdpFileDownloadUI;
    }

	protected boolean isUnderline(JComponent c) {
		WdpFileDownloadRenderer filedownload = (WdpFileDownloadRenderer)c;
		// Unknown type values fall to the default and are underlined. For example, type 5 returns
		// true.
		switch (filedownload.getType().intValue()) {
		case 0: return true;
		case 1: return true;
		case 2: return false;	
		case 3: return false;					
			
		default: return true;
			
		}	 
	}

    protected Color getTextColor(JComponent c) {
        Color foreground = null;
        if (c.isEnabled()) {
        	FileDownloadViewI downloadview = (FileDownloadViewI)c;
            LinkType type = downloadview.getType();
            // Rollover colour needs both the rollover state and rollover being enabled, and it
            // wins over the type colour.
            if ( ((AbstractButton)c).getModel().isRollover() && ((AbstractButton)c).isRolloverEnabled()) {
                foreground = ResManager.getColor(c,"Ur.Link.rolloverForeground");
            }
            else {
                switch (type.intValue()) {
                    case 0: foreground = ResManager.getColor(c,"Ur.Link.navigationForeground"); break;
                    case 1: foreground = ResManager.getColor(c,"Ur.Link.functionForeground"); break;
                    case 2: foreground = ResManager.getColor(c,"Ur.Link.reportingForeground"); break;
                    case 3: foreground = ResManager.getColor(c,"Ur.Link.resultForeground"); break;
                    // An unrecognised type leaves foreground null, and that null is what the
                    // method returns.
                    default:
                }
            }
        }
        else {
            foreground = ResManager.getColor(c,"Ur.Link.disabledForeground");
        }
        return foreground;
      }	
}
