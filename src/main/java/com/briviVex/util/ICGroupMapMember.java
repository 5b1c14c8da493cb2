package com.briviVex.util;

import java.util.BitSet;

/**
 * A number of an ICGroupMap: the groups that hold it.
 */
public class ICGroupMapMember {

	final BitSet groups = new BitSet();

	/**
	 * Whether the group with the ID (from ICGroupMap.getGroupID) holds this number.
	 */
	public boolean isMember(Object groupID) {
		return groupID != null && groups.get(((Integer) groupID).intValue());
	}
}
