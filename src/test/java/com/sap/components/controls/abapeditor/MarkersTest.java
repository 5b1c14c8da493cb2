/*
 * Checks how a back-end line list is turned into line numbers and when a line's markers make it a
 * breakpoint line. A list mixes commas, blanks and ranges, and the breakpoint check succeeds when
 * one of the markers is a user breakpoint.
 */
package com.sap.components.controls.abapeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.sap.components.controls.abapeditor.editor.LineNumberFormatter;
import com.sap.components.controls.abapeditor.markers.IsBreakpointLine;
import com.sap.components.controls.abapeditor.markers.MarkerE;
import com.sap.components.controls.abapeditor.markers.MarkerType;
import com.sap.components.controls.abapeditor.markers.MarkerTypeI;

/** The line lists of the back end and breakpoint markers. */
class MarkersTest {

	@Test
	void lineListsAndBreakpoints() {
		// The range 7-9 expands to 7, 8 and 9, and commas and blanks both separate entries; the
		// trailing ";x" adds no number.
		assertEquals(List.of(3, 7, 8, 9, 12), new LineNumberFormatter().format("3,7-9 12;x"));
		IsBreakpointLine isBreakpoint = new IsBreakpointLine();
		assertTrue(isBreakpoint.is(List.<MarkerTypeI>of(new MarkerType(99), new MarkerType(MarkerE.userBreakpoint.id))));
		assertFalse(isBreakpoint.is(List.<MarkerTypeI>of(new MarkerType(99))));
		// Id 99 maps to no known marker, so it gives notMapped and on its own does not make a
		// breakpoint line.
		assertEquals(MarkerE.notMapped, MarkerE.get(99));
	}
}
