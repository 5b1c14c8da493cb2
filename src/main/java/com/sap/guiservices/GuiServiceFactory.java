package com.sap.guiservices;

import com.sap.guiservices.misc.GuiGlobalServiceI;
import com.sap.guiservices.misc.GuiGlobalURLDataI;
import com.sap.platin.trace.T;

import java.net.URL;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * A class which provides the specific implementation for a GuiService. <br>
 * Usually this class is the central point of contact for a service's user as
 * for retrieving the respective GuiService for a given key (format
 * dependent on UI Framework).
 */
public class GuiServiceFactory {
    /**
     * GuiServices per service user
     */
    private static Hashtable mGuiServices = new Hashtable();

    /**
     * GuiServiceUsers currently registered per key
     */
    private static Hashtable mGuiServiceUsers = new Hashtable();

    /**
     * Hashtable with the service user as key and a set of the keys
     * (URL or String) it is registered for as value
     */
    private static Hashtable mKeys = new Hashtable();

    /**
     * GuiService for global resources
     */
    private static GuiGlobalServiceI mGlobalService = null;

    /**
     * Registers and initializes the global service.
     *
     * @param globalService
     */
    public static void registerGuiGlobalService(GuiGlobalServiceI globalService) {
        // The first non-null registration wins. Later calls are ignored without notice, even with
        // a different service.
        if (mGlobalService == null) {
            mGlobalService = globalService;
            if (T.race("HTML")) {
                T.race("HTML", "GuiServiceFactory : register global guiService " + globalService);
            }
        }
    }

    /**
     * Retrieves data of a global resource
     *
     * @param url
     *            The url to be parsed
     * @return The requested data (see types GlobalServiceConstants.TYPE_...)
     */
    public static GuiGlobalURLDataI getDataForGlobalURL(String url) {
        return mGlobalService.getDataForGlobalURL(getNormalizedUrl(url));
    }

    /**
     * Attach a guiService to a valid serviceUser
     *
     * @param key
     *            the respective service user, as key
     * @param guiService
     *            a reference to an object representing the respective remote
     *            creator
     */
    public static void registerGuiService(GuiServiceUserI key, GuiServiceI guiService) {
        // One service per user; registering again replaces it. Hashtable rejects null keys and
        // values with NullPointerException.
        mGuiServices.put(key, guiService);
        if (T.race("HTML")) {
            T.race("HTML", "GuiServiceFactory : add guiService '" + guiService + "' for service user '" + key + "'");
        }
    }

    /**
     * Attaches a resp. serviceUser to a URL
     *
     * @param key
     *            The respective URL to be associated
     * @param serviceUser
     *            A reference to an object
     */
    public static void registerServiceUser(String key, GuiServiceUserI serviceUser) {
        // String keys are normalized, while URL keys are stored as given. A String and a URL for
        // the same address are separate entries.
        registerServiceUser((Object) getNormalizedUrl(key), serviceUser);

        if (T.race("HTML")) {
            T.race("HTML", "GuiServiceFactory : add guiService for " + key);
        }
    }

    /**
     * Attaches a resp. serviceUser to a URL
     *
     * @param key
     *            The respective URL to be associated
     * @param serviceUser
     *            A reference to an object representing the respective connection
     */
    public static void registerServiceUser(URL key, GuiServiceUserI serviceUser) {
        registerServiceUser((Object) key, serviceUser);

        if (T.race("HTML")) {
            T.race("HTML", "GuiServiceFactory : add guiService for " + key);
        }
    }

    /**
     * Attaches a serviceUser to a key
     *
     * @param key
     *            The respective key
     * @param serviceUser
     *            A reference to an object representing the respective connection
     */
    private static void registerServiceUser(Object key, GuiServiceUserI serviceUser) {
        // Check if this serviceUser is registered with a GuiService
        if (!mGuiServices.containsKey(serviceUser)) {
            // A missing service only produces a warning. Registration proceeds, and lookups yield
            // null until registerGuiService is called.
            T.raceError("Warning: GuiServiceFactory: no GuiService registered for the given GuiServiceUser!");
        }

        // Both directions are kept so removeServiceUser can find every key of a user without
        // scanning all keys.
        addEntry(mKeys, serviceUser, key);
        addEntry(mGuiServiceUsers, key, serviceUser);
    }

    @SuppressWarnings("unchecked")
    private static void addEntry(Hashtable map, Object key, Object value) {
        // Each value is a HashSet, so registering the same pair twice stores it once.
        HashSet set = (HashSet) map.get(key);

        if (null == set) {
            set = new HashSet();
            map.put(key, set);
        }

        set.add(value);
    }

    /**
     * Removes a service user
     *
     * @param serviceUser
     *            The reference to the object
     */
    public static void removeServiceUser(GuiServiceUserI serviceUser) {
        HashSet keys = (HashSet) mKeys.get(serviceUser);

        // A user with no keys still has its service removed below.
        if (null != keys) {
            for (Iterator it = keys.iterator(); it.hasNext();) {
                Object urlKey = it.next();
                HashSet serviceUsers = (HashSet) mGuiServiceUsers.get(urlKey);

                if (null != serviceUsers) {
                    serviceUsers.remove(serviceUser);

                    // Emptied key entries are dropped so no empty set is left behind.
                    if (serviceUsers.isEmpty()) {
                        mGuiServiceUsers.remove(urlKey);
                    }
                }
            }

            mKeys.remove(serviceUser);
        }

        mGuiServices.remove(serviceUser);
    }

    /**
     * Retrieves one associated guiService for a given key
     *
     * @param key
     *            Could be an URL or a String
     * @return A reference to the object representing the respective (first found) entry
     *         in the map of <em>mGuiServices</em> which represent the
     *         respective guiService
     */
    @SuppressWarnings("unchecked")
    private static GuiServiceI getService(Object key) {
        GuiServiceI guiService = null;
        HashSet serviceUsers = (HashSet) mGuiServiceUsers.get(key);

        // With several users on one key, HashSet order decides which service is returned, so the
        // choice is not fixed.
        if (null != serviceUsers && !serviceUsers.isEmpty()) {
            // Implementations presume, that there is only one.
            Iterator it = serviceUsers.iterator();

            if (it.hasNext()) {
                GuiServiceUserI serviceUser = (GuiServiceUserI) it.next();
                guiService = (GuiServiceI) mGuiServices.get(serviceUser);
            }
        }

        return guiService;
    }

    /**
     * Retrieves the guiService of the URL, falling back to the key part of the URL.
     *
     * @param url
     *            is the issuers identification string
     * @return A reference to the object representing the respective entry in
     *         the map of <em>mGuiServices</em>
     */
    public static GuiServiceI getServiceForURL(String url) {
        GuiServiceI gs = getService(getNormalizedUrl(url));

        if (null == gs) {
            gs = getService(getKeyFromURL(url));
        }

        return gs;
    }

    /**
     * Retrieves the guiService of the URL
     *
     * @param url
     *            is the issuers identification string
     * @return A reference to the object representing the respective entry in
     *         the map of <em>mGuiServices</em>
     */
    public static GuiServiceI getServiceForURL(URL url) {
        // No normalization and no prefix fallback; only keys registered as URL objects match.
        GuiServiceI gs = getService(url);

        return gs;
    }

    /**
     * Retrieves a key part from an URL. I.e. implementation is protocol specific
     *
     * @param url
     *            the issuers identification string
     * @return the key for a guiService associated to the URL
     */
    public static String getKeyFromURL(String url) {
        return getPrefix(url);
    }

    /**
     * getPrefix as defined (implicitly) for the resource loader key in Observer Layer.
     *
     * @param urlString
     *            String
     * @return String
     */
    public static String getPrefix(String urlString) {
        int protocolLength = "gui".length();
        int i;
        // Throws NullPointerException on null. The search is case-insensitive, but the prefix
        // keeps the original case.
        String urlLC = urlString.toLowerCase();

        if ((i = urlLC.lastIndexOf("saphtml://")) >= 0) {
            protocolLength = "saphtml://".length();
        } else if ((i = urlLC.lastIndexOf("saphtmlp://")) >= 0) {
            protocolLength = "saphtmlp://".length();
        } else if ((i = urlLC.lastIndexOf("sapr3://")) >= 0) {
            protocolLength = "sapr3://".length();
        }

        String prfx;

        if (i >= 0) {
            int end = urlString.indexOf('/', i + protocolLength);
            prfx = (end == -1) ? "" : urlString.substring(i + protocolLength, end);
        } else {
            // With no known protocol, the whole string is the key.
            prfx = urlString;
        }

        return prfx;
    }

    /**
     * Get a simplified url without the "gui" prefix and with a lower case
     * protocol string for the known protocols
     */
    private static String getNormalizedUrl(String urlString) {
        // Null is returned as null.
        String normalizedString = urlString;
        String protocol = "";

        if (urlString != null) {
            String lowerString = urlString.toLowerCase();
            int cutPoint = 0;

            // first check if we have a gui prefix
            if (lowerString.startsWith("gui")) {
                cutPoint = "gui".length();
            }

            // check if we have a well known protocol
            if (lowerString.startsWith("saphtml://", cutPoint)) {
                protocol = "saphtml://";
            } else if (lowerString.startsWith("saphtmlp://", cutPoint)) {
                protocol = "saphtmlp://";
            } else if (lowerString.startsWith("sapr3://", cutPoint)) {
                protocol = "sapr3://";
            } else {
                cutPoint = 0;
            }

            // strip the gui prefix and prepend the lower case protocol
            normalizedString = protocol + urlString.substring(cutPoint + protocol.length());
        }

        return normalizedString;
    }
}
