package com.briviVex.util;

public class ICGroupMapMember {

	public boolean isMember(Object p0) {
		return false;
	}
}
