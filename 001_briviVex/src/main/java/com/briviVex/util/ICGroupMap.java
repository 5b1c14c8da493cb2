package com.briviVex.util;

public class ICGroupMap {

	public Object getGroupID(String p0) {
		return null;
	}

	public ICGroupMapMember getMember(int p0) {
		return null;
	}

	public boolean isMemberOfGroup(int p0, String p1) {
		return false;
	}
}
