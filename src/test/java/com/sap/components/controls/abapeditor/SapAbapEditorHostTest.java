package com.sap.components.controls.abapeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.List;

import java.awt.Color;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

import com.sap.components.controls.ControlHost;
import com.sap.components.controls.abapeditor.style.StyleE;

/** The editor hosted by the back end: its source from the data manager, script calls and events. */
class SapAbapEditorHostTest {

	static void settle() throws Exception {
		for (int i = 0; i < 5; i++) {
			Thread.sleep(60);
			SwingUtilities.invokeAndWait(() -> { });
		}
	}

	@Test
	void loadsTheBackEndSourceAndReportsBreakpointsAndCompletionRequests() throws Exception {
		// the look and feel's editor colours
		List<String> set = new java.util.ArrayList<>();
		for (StyleE style : StyleE.values())
			for (String key : new String[] { style.foregroundKey, style.backgroundKey })
				if (key != null && UIManager.getColor(key) == null) {
					UIManager.put(key, Color.DARK_GRAY);
					set.add(key);
				}
		ControlHost host = new ControlHost("com.sap.components.controls.abapeditor.SapAbapEditor");
		try {
			host.show();
			String source = "DATA lv TYPE i.\nIF lv = 1.\n  lv = 2.\nENDIF.";
			host.sendData("sapr3://source", "text", "plain", source.getBytes(StandardCharsets.UTF_16LE));
			Object dp = host.callOn(host.session, new Object[] { "createIModeObject", "java:com.sap.platin.r3.dataprovider.GuiDataProvider" })[0];
			host.callOn(dp, new Object[] { "SetDataFromUrl", "", "", "sapr3://source" });
			host.call(new Object[] { "loadDocFromDP", "MAIN", dp }, new Object[] { "endComponentUpdate" });
			host.shellCall(new Object[] { "registerCtlEvent", SapAbapEditorEncEventAdaptor.EVENTID_BORDER_CLICK },
					new Object[] { "registerCtlEvent", SapAbapEditorEncEventAdaptor.EVENTID_COMPLETION_REQUEST },
					new Object[] { "unlockShell" });
			settle();

			SapAbapEditorWrapper script = (SapAbapEditorWrapper) host.wrapper();
			assertEquals(source, script.getText());
			assertEquals(4, script.GetLineCount());
			script.SelectRange(3, 1, 3, 1);
			script.CommentSelectedLines();
			settle();
			assertEquals("DATA lv TYPE i.\nIF lv = 1.\n*  lv = 2.\nENDIF.", script.getText());

			script.SetBreakpoint(2);
			settle();
			assertEquals(List.of("%_GC 1 18"), host.okCodes); // a border click at the line
			assertEquals(2, ((Number) host.eventParams(1).get(0)).intValue());

			script.SelectRange(2, 4, 2, 4);
			script.AutoComplete(); // asks the back end for the completions at the caret
			settle();
			assertEquals(List.of("%_GC 1 18", "%_GC 1 11"), host.okCodes);
		} finally {
			host.close();
			for (String key : set)
				UIManager.put(key, null);
		}
	}
}
