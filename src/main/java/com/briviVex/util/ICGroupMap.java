package com.briviVex.util;

import java.util.Hashtable;

/**
 * Named groups of numbers (the chart uses it for groups of chart types): each number that belongs
 * to a group has a member telling which of the groups hold it.
 */
public class ICGroupMap {

	private final String[] groupNames;
	/** number to member */
	private final Hashtable members = new Hashtable();

	/**
	 * @param groupNames the names of the groups; a group's ID is its index
	 * @param groupMembers for each group the numbers it holds
	 */
	public ICGroupMap(String[] groupNames, int[][] groupMembers) {
		this.groupNames = groupNames;
		for (int g = 0; g < groupMembers.length; g++)
			for (int i = 0; i < groupMembers[g].length; i++) {
				Integer key = Integer.valueOf(groupMembers[g][i]);
				ICGroupMapMember member = (ICGroupMapMember) members.get(key);
				if (member == null)
					members.put(key, member = new ICGroupMapMember());
				member.groups.set(g);
			}
	}

	/**
	 * ID of the group with the name, null when there is none.
	 */
	public Object getGroupID(String name) {
		for (int g = 0; g < groupNames.length; g++)
			if (groupNames[g].equals(name))
				return Integer.valueOf(g);
		return null;
	}

	/**
	 * The member of the number, null when no group holds it.
	 */
	public ICGroupMapMember getMember(int number) {
		return (ICGroupMapMember) members.get(Integer.valueOf(number));
	}

	public boolean isMemberOfGroup(int number, String name) {
		ICGroupMapMember member = getMember(number);
		return member != null && member.isMember(getGroupID(name));
	}
}
