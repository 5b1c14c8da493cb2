package com.sap.components.controls.abapeditor.lexer.parserrnd;

import com.sap.rnd.rndrt.IByteCode;

/**
 * The parser byte code together with the release (with patch level) it belongs to.
 */
public class ByteCodeData {
	private final String mRelease;
	private final IByteCode mByteCode;

	public ByteCodeData(String release, IByteCode byteCode) {
		mRelease = release;
		mByteCode = byteCode;
	}

	public IByteCode getByteCode() {
		return mByteCode;
	}

	public String getRelease() {
		return mRelease;
	}
}
