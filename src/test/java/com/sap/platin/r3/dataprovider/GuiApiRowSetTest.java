package com.sap.platin.r3.dataprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.components.controls.abapeditor.autocomplete.AutocompleteDataI;
import com.sap.components.controls.abapeditor.pane.DataProviderHandler;
import com.sap.guiservices.ControlSession;
import com.sap.guiservices.dataprovider.GuiDataProviderI;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GuiApiRowSetTest {

	// a one-byte integer column of a back-end table is read as a Byte and a character column
	// without the blanks that pad it: the code editor's completion table (kind, text) reaches its
	// completion list
	@Test
	void columnsAreReadAsValuesOfTheirTypes() throws Exception {
		List<String> read = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			try (ControlSession ses = new ControlSession()) {
				String url = "SAPR3://STANDIN/completion";
				byte[] rows = { 3, 'I', 'F', ' ', ' ', 7, 'L', 'O', 'O', 'P' };
				ses.dataMgr.createGuiApiRowSet(url);
				ses.dataMgr.setAttributes(url, "APPLICATION", "X-R3TABLE", "", "", "4110", "", rows.length, true, false, "", "", "", 0);
				ses.dataMgr.setMetaData(url, 2, 2, "T");
				ses.dataMgr.setMetaDataColumn(url, 0, ENUM_RS_FIELDTYPE._RS_TYPE_INT1, "KIND", 0, 1, 0, "", 0);
				ses.dataMgr.setMetaDataColumn(url, 1, ENUM_RS_FIELDTYPE._RS_TYPE_CHAR, "TEXT", 1, 4, 0, "", 0);
				ses.dataMgr.setInternalTable(url, 0, rows);
				ses.dataMgr.putClientTable(url);
				GuiDataProviderI dp = ses.ctlMgr.createDataProvider();
				dp.SetDataFromUrl("APPLICATION", "X-R3TABLE", url);
				for (AutocompleteDataI d : new DataProviderHandler(null, null).getCompletionDataFromDataProvider(dp)) {
					read.add(d.getKind() + " [" + d.getValue() + "]");
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals(List.of("3 [IF]", "7 [LOOP]"), read);
	}
}
