package com.sap.components.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StringUtilTest {

	@Test
	void cutTrailingCharsStripsOnlyTheTrailingRun() {
		assertEquals(" a b", StringUtil.cutTrailingChars(" a b   ", ' '));
		assertEquals("", StringUtil.cutTrailingChars("   ", ' '));
		assertEquals("x0x", StringUtil.cutTrailingChars("x0x00", '0'));
	}
}
