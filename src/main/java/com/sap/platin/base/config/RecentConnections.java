/*
 * Keeps a process-wide list of at most ten recently used landscape connections, newest first,
 * persisted as a comma-separated list of landscape item IDs under the GLF_recent configuration
 * key. Loading resolves each stored ID against the current landscape, dropping unknown and
 * repeated IDs. Changes made through addRecent or clearRecent write the ID list back, and cleanUp
 * discards the singleton so the next get builds and loads a fresh one.
 */
package com.sap.platin.base.config;

import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.File;
import java.util.ArrayList;

/**
 * Manages the recently used connections based on the landscape definition.
 * 
 */
public class RecentConnections {

	private static RecentConnections mRecentConnections;

	private static final String kConfigRecent = "GLF_recent";

	private ArrayList<BasicConnectionDocument> mRecent;

	public static RecentConnections get() {
		if (mRecentConnections == null) {
			mRecentConnections = new RecentConnections();
		}

		return mRecentConnections;
	}

	// Maximum number of recent connections kept
	private int mRecentMax = 10;

	private RecentConnections() {
		loadRecent();
	}

	public void reloadRecent() {
		loadRecent();
	}

	private void loadRecent() {
		mRecent = new ArrayList<BasicConnectionDocument>();
		// Without a stored value or an existing landscape file the list stays empty; found IDs
		// keep their stored order.
		String uuidsStr = GuiConfiguration.getStringValue(kConfigRecent);
		if (uuidsStr != null) {
			File landFile = PathInfo.getCurrent().locatePath(PathInfo.LANDSCAPEFILE);
			if (landFile.exists()) {
				Landscape land = GuiConfiguration.getCurrent().getLandscape();
				String[] uuids = uuidsStr.split(",");
				for (int i = 0; i < uuids.length; i++) {
					String uuid = uuids[i];
					LandscapeItem item = land.getItem(uuid);
					if (item != null && indexOfID(item.getID()) < 0) {
						BasicConnectionDocument conDoc = BasicConnectionDocument.createConnectionDocument(land, item);
						if (conDoc != null) {
							mRecent.add(conDoc);
						} else {
							T.race("GLF2", "RecentConnections.loadRecent() ConDoc==null for item: <" + item + ">");
						}
					}
				}
			}
		}

		dump();
	}

	private void saveRecent() {
		StringBuffer uuidsStr = new StringBuffer();
		for (BasicConnectionDocument conDoc : mRecent) {
			// The string follows list order, so the newest connection is stored first.
			String uuid = conDoc.getItem().getID();
			if (uuidsStr.length() > 0) {
				uuidsStr.append(",");
			}
			uuidsStr.append(uuid);
		}

		GuiConfiguration.put(kConfigRecent, uuidsStr.toString());
	}

	public void cleanUp() {
		mRecent.clear();
		// Dropping the singleton makes the next get() construct a new instance that reloads from
		// configuration.
		mRecentConnections = null;
	}

	public void clearRecent() {
		mRecent.clear();

		saveRecent();
	}

	public BasicConnectionDocument[] getRecent() {
		if (mRecent == null) {
			loadRecent();
		}
		// Returns a copy, so callers cannot change the list directly.
		return mRecent.toArray(new BasicConnectionDocument[mRecent.size()]);
	}

	public void addRecent(BasicConnectionDocument conDoc) {
		if (conDoc == null) {
			return;
		}

		Landscape land = GuiConfiguration.getCurrent().getLandscape();
		// Documents without a landscape, or from another landscape, are ignored, since only item
		// IDs of the current landscape can be restored.
		if (conDoc.getLandscape() == null || !land.equals(conDoc.getLandscape())) {
			// Don't want to add non landscape connection
			return;
		}

		int idx = indexOfID(conDoc);
		// Moves an existing entry to the front: found at index 3, it is removed, the search then
		// yields -1 and it is reinserted at 0. An entry already at index 0 keeps idx 0, so nothing
		// changes and nothing is saved.
		if (idx > 0) {
			mRecent.remove(idx);
			idx = indexOfID(conDoc); // make sure it is removed
		}
		if (idx < 0) {
			mRecent.add(0, conDoc);
			// With ten entries already, a new one makes the size 11 and index 10, the oldest, is
			// removed.
			while (mRecent.size() > mRecentMax) {
				mRecent.remove(mRecentMax);
			}
			saveRecent();
		}
	}

	private int indexOfID(BasicConnectionDocument conDoc) {
		// Documents without a landscape item never match and give -1.
		if (conDoc.getItem() != null)
			return indexOfID(conDoc.getItem().getID());
		return -1;
	}

	private int indexOfID(String id) {
		for (int i = 0; i < mRecent.size(); i++) {
			BasicConnectionDocument conDoc = mRecent.get(i);
			if (conDoc != null && conDoc.getItem().getID() != null && conDoc.getItem().getID().equals(id)) {
				return i;
			}
		}
		return -1;
	}

	private void dump() {
		if (T.race("GLF2")) {
			T.race("GLF2", "RecentConnections.dump() recent size: " + mRecent.size() + "  " + this);
			for (int i = 0; i < mRecent.size(); i++) {
				BasicConnectionDocument conDoc = mRecent.get(i);
				T.race("GLF2", "   " + i + ". Name: " + conDoc.getName() + "  TransportProtocol: "
						+ conDoc.getTransportProtocol());
			}
		}
	}
}
