/*
 * A texture made empty or from an image object; neither constructor keeps state.
 */
package com.briviVex.graphics;

public class ICTexture {

	public ICTexture() {
	}

	public ICTexture(Object image) {
	}
}
