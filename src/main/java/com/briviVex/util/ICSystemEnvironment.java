/*
 * Offers a graphics environment factory whose method ignores its parameters and returns null.
 */
package com.briviVex.util;

import com.briviVex.graphics.ICGfxEnvironment;

public class ICSystemEnvironment {

	public ICGfxEnvironment createGfxEnvironment(Object[] params) {
		return null;
	}
}
