/*
 * Builds the entries a connection dialog offers for one message server: a GuiMsgServerInfo is
 * created from the host spec, each logon group and then each application server becomes a string
 * array tagged with a selection constant, and the list is traced when CONEDIT tracing is on.
 * getSNCName builds its own GuiMsgServerInfo, so the two methods share no state and can be called
 * in any order.
 */
package com.sap.platin.r3.logon.util;

import com.sap.platin.base.logon.util.GuiConnectionDialogLS;
import com.sap.platin.r3.logon.GuiMsgServerInfo;
import com.sap.platin.trace.T;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class GuiConnectionDialogSAPGUILS {
    /*
     * Get a list with group and app-server's
     */
    public ArrayList<String[]> getGroupAppsvr(String msHostSpec) {
        // Group rows are {kComGroupSel, text} with two elements, and server rows are
        // {kComAppServerSel, text, host spec} with three, so a caller must check the tag before
        // reading index 2.
        ArrayList<String[]> textVal = new ArrayList<String[]>();
        GuiMsgServerInfo msgInfo;

        try {
            msgInfo = new GuiMsgServerInfo(msHostSpec);
        } catch (Exception e) {
            // Returns null rather than an empty list when the server info cannot be built, so
            // callers can tell a failure from an empty result.
            return null;
        }
        Set<Map.Entry<String, GuiMsgServerInfo.MSInfo>> groupList = msgInfo.getAvailableGroups();

        if (groupList != null && groupList.size() > 0) {
            for (Map.Entry<String, GuiMsgServerInfo.MSInfo> entry : groupList) {
                GuiMsgServerInfo.MSInfo info = entry.getValue();
                String itemText = info.toString();
                textVal.add(new String[]{GuiConnectionDialogLS.kComGroupSel, itemText});
            }
        }

        Set<Map.Entry<String, GuiMsgServerInfo.MSInfo>> apSrvList = msgInfo.getAvailableServers();
        if (apSrvList != null && apSrvList.size() > 0) {
            for (Map.Entry<String, GuiMsgServerInfo.MSInfo> entry : apSrvList) {
                GuiMsgServerInfo.MSInfo info = entry.getValue();
                String itemText = info.toString();
                String itemHostSpec = info.getValue(5);
                textVal.add(new String[]{GuiConnectionDialogLS.kComAppServerSel, itemText, itemHostSpec});
            }
        }

        if (T.race("CONEDIT")) {
            T.race("CONEDIT", "GuiConnectionDialogSAPGUILS.getGroupAppsvr(msHostSpec ) <" + msHostSpec + ">");

            for (int i = 0; i < textVal.size(); i++) {
                String[] data = textVal.get(i);
                String str = "";
                for (int j = 0; j < data.length; j++)
                    str += " " + data[j];
                T.race("CONEDIT", "    " + i + " : " + str);
            }
        }

        return textVal;
    }

    /*
     * Get the SNC name for a group or an app-server
     */
    public String getSNCName(String msHostSpec, String group) {
        // An exception while querying is swallowed, so the caller gets null just as when no SNC
        // name is found.
        String sncName = null;
        try {
            GuiMsgServerInfo msgInfo = new GuiMsgServerInfo(msHostSpec);
            sncName = msgInfo.getSNCname(group);
        } catch (Exception e) {
        }

        return sncName;
    }
}
