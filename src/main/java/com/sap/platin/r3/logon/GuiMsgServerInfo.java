package com.sap.platin.r3.logon;

import com.sap.platin.base.logon.HostSpec;
import com.sap.platin.r3.util.JniLgAdaptor;
import com.sap.platin.trace.T;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * What a message server tells about its system: the logon groups and the application servers,
 * each an MSInfo record by name. The lists come from the logon group library (JniLgAdaptor) as
 * one record a line, fields separated by tabs; without the library they are empty.
 */
public class GuiMsgServerInfo {

    /** Field of a record that holds the host spec to connect to. */
    private static final int HOSTSPEC_FIELD = 5;
    /** Field of a record that holds the SNC name. */
    private static final int SNCNAME_FIELD = 6;

    private HostSpec mMessageServer;
    private TreeMap<String, MSInfo> mGroups = new TreeMap<String, MSInfo>();
    private TreeMap<String, MSInfo> mServers = new TreeMap<String, MSInfo>();

    /**
     * One record of the message server: a logon group (type 1) or an application server
     * (type 2), with its fields (0 the name, 5 the host spec).
     */
    public static class MSInfo {

        private int mType;
        private String[] mValues;

        public MSInfo() {
            this(0, new String[0]);
        }

        public MSInfo(int type, String[] values) {
            mType = type;
            mValues = values;
        }

        public int getType() {
            return mType;
        }

        /** The field with the given index, "" if the record has none. */
        public String getValue(int index) {
            return (index >= 0 && index < mValues.length && mValues[index] != null) ? mValues[index].trim() : "";
        }

        public String toString() {
            return getValue(0);
        }
    }

    public GuiMsgServerInfo(String messageServer) {
        mMessageServer = HostSpec.valueOf(messageServer);
        read(JniLgAdaptor.getLogonGroupList(mMessageServer), 1, mGroups);
        read(JniLgAdaptor.getApplicationServerList(mMessageServer), 2, mServers);
        if (T.race("LG")) T.race("LG", "GuiMsgServerInfo(" + messageServer + "): " + mGroups.size() + " groups, " + mServers.size() + " servers");
    }

    public Set<Map.Entry<String, MSInfo>> getAvailableGroups() {
        return mGroups.entrySet();
    }

    public Set<Map.Entry<String, MSInfo>> getAvailableServers() {
        return mServers.entrySet();
    }

    /** The server that the message server chooses for the group, or null for an unknown group. */
    public MSInfo getHostSpecByGroup(String group) {
        if (!mGroups.containsKey(group.trim())) {
            return null;
        }
        TreeMap<String, MSInfo> server = new TreeMap<String, MSInfo>();
        read(JniLgAdaptor.getServerForGroup(mMessageServer, group.trim()), 2, server);
        return server.isEmpty() ? mGroups.get(group.trim()) : server.firstEntry().getValue();
    }

    public MSInfo getHostSpecByServer(String server) {
        return mServers.get(server.trim());
    }

    /** The SNC name of the group or server of that name, "" if there is none. */
    public String getSNCname(String name) {
        MSInfo info = mServers.containsKey(name.trim()) ? mServers.get(name.trim()) : mGroups.get(name.trim());
        return (info != null) ? info.getValue(SNCNAME_FIELD) : "";
    }

    private static void read(String list, int type, Map<String, MSInfo> into) {
        if (list == null) {
            return;
        }
        for (String line : list.split("\n")) {
            if (line.trim().length() > 0) {
                String[] values = line.split("\t");
                into.put(values[0].trim(), new MSInfo(type, values));
            }
        }
    }
}
