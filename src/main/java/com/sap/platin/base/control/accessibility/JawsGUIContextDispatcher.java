package com.sap.platin.base.control.accessibility;

import com.sap.platin.base.control.accessibility.basic.BasicGroupContainerUtils;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.base.logon.TileRendererI;
import com.sap.platin.base.preference.PrefOverviewPanel;
import com.sap.platin.base.util.GuiKeyboardFocusManager;

import javax.swing.JComponent;

/**
 * Provides context dispatcher for special Jaws support.
 *
 */
public class JawsGUIContextDispatcher extends AccGUIContextDispatcher {

    /* (non-Javadoc)
     * @see com.sap.platin.base.control.accessibility.AccGUIContextDispatcher#getAccName(java.lang.String, javax.swing.JComponent, java.lang.String)
     */
    public String getAccName(String key, JComponent comp, String javaName) {
        AccGUISpeechLoader sl = getSpeechLoader();
        boolean addContainerInfo = true;
        String ret = "";
        boolean isAnnounceGroupEndComp = false;

        // Only one component at a time gets the group-end announcement prefix.
        if (comp != null && comp.equals(GuiKeyboardFocusManager.getAnnounceGroupEndComp())) {
            isAnnounceGroupEndComp = true;
        }
        if (key == null) {
            if (isAnnounceGroupEndComp) {
                javaName = GuiKeyboardFocusManager.getAnnounceGroupEnd() + javaName;
            }
            // Without a key no container information is added, only the group-end prefix.
            return javaName;
        }
        // Logon related.
        // deal with each different use case of System details
        if (key.equals(AccGUIConstants.ROLE_LOGON_SYSTEMLIST_ITEM)) {
            // cast to TileRenderer and get name,and description.
            TileRendererI tr = (TileRendererI)comp;
            // The key determines the component type: a component that does not match the key's
            // expected type causes a ClassCastException.
            ret = tr.getSystemName();
            // append description or READONLY states (if available)
            String sd = tr.getSystemDescription();
            if (sd != null && sd.length() > 0) {
                ret += " - " + sd;
            }
            if (tr.isReadOnly()) {
                // Looks up e.g. "AccGUI.Logon.SystemList.ITEM.READONLY".
                ret += " - " + sl.getText(key + ".READONLY");
            }
        
        } else if (key.equals(AccGUIConstants.ROLE_PREF_CATEGORY)) {
            PrefOverviewPanel.CategoryBox cb = (PrefOverviewPanel.CategoryBox)comp;
            ret = cb.getCategoryName();
        } else if (key.equals(AccGUIConstants.ROLE_PREF_CATEGORY_ITEM)) {
            PrefOverviewPanel.CategoryBox.ItemComponent item = (PrefOverviewPanel.CategoryBox.ItemComponent)comp;
            ret = javaName;
            // append description for non-selected states
            if (!item.isPermanentlyHighlighted()) {
                // Looks up "AccGUI.Pref.Category.ITEM.NSELECTED" for items that are not
                // permanently highlighted.
                ret += " - " + sl.getText(key + ".NSELECTED");
            }
        }

        // fall back to the java name, if no value has been determined
        ret = (ret != null && ret.length() > 0) ? ret : javaName;

        // check, if info should be added (e.g. container)
        // get group container
        GroupContainerI gc = BasicGroupContainerUtils.getInstance().getGroupContainer(comp);
        // prepend the container info, if the component is not the group container itself
        // and the group container is initially focused.
        if (addContainerInfo && gc != null && gc != comp && gc.isInitialFocused()) {
            String gac = gc.getAccessibleContext().getAccessibleName();
            if (gac != null && gac.length() > 0) {
                if (ret != null && ret.length() > 0) {
                    // check, if the containers description is not already contained within
                    // the result. If yes, don't append it again!
                    if (ret.indexOf(gac) == -1) {
                        ret = gac + " " + ret;
                    }
                } else {
                    // only the container info state is available
                    ret = gac;
                }
            }
        }
        if (isAnnounceGroupEndComp) {
            // Added last so the group-end text comes before the container name.
            ret = GuiKeyboardFocusManager.getAnnounceGroupEnd() + ret;
        }
        return ret;
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.control.accessibility.AccGUIContextDispatcher#getAccDescription(java.lang.String, javax.swing.JComponent, java.lang.String)
     */
    public String getAccDescription(String key, JComponent comp, String javaDescription) {
        AccGUISpeechLoader sl = getSpeechLoader();
        // check, if the tutor message for the given 'comp' should be shown or not.
        if (!shouldAnnounceTutorMessage(comp)) return null;

        // no key: use the java description
        if (key == null) return javaDescription;
        // use tutor message, if available
        String desc = sl.getText(key + ".TUTOR");
        // getText may give null or ""; either falls back to the Java description.
        if (desc != null && desc.length() > 0) {
            return desc;
        } else {
            return javaDescription;
        }
    }
}
