/*
 * Drives a ControlSession through the data manager's back-end calls and a control's data-provider
 * calls. putTable stores a table under a URL and a provider reads it as a row set. A provider can
 * also save its table under a URL, which the back-end later fetches with getClientTable. All work
 * runs on the Swing event thread through invokeAndWait, and each test closes its session in a
 * finally block on that thread, so a failed assertion still releases it. The session sits in a
 * one-element array because a lambda can assign to an element but not to a local.
 */
package com.sap.guiservices.dataprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.sap.guiservices.ControlSession;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.r3.api.event.GuiDataMgrChange;
import com.sap.platin.r3.dataprovider.GuiApiRowSet;
import com.sap.xml.XMLNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DataProviderSessionTest {

	/** A table of the back-end: two character columns of 4 and 6 bytes. */
	private static void putTable(ControlSession ses, String url, String rows) {
		ses.dataMgr.createGuiApiRowSet(url);
		// Each row is 4 + 6 = 10 bytes, so rows.length() / 10 gives the row count: "A1  alpha B2
		// beta  " is 20 characters, giving two rows. The ASCII text has as many UTF-8 bytes as
		// characters, so the length also serves as the byte size.
		ses.dataMgr.setAttributes(url, "", "", "", "", "4110", "", rows.length(), true, false, "", "", "", 0);
		ses.dataMgr.setMetaData(url, 2, rows.length() / 10, "T");
		// KEY is four bytes at offset 0 and TEXT six bytes at offset 4, together the 10-byte row.
		ses.dataMgr.setMetaDataColumn(url, 0, 8, "KEY", 0, 4, 0, "Key", 0);
		ses.dataMgr.setMetaDataColumn(url, 1, 8, "TEXT", 4, 6, 0, "Text", 0);
		ses.dataMgr.setInternalTable(url, 0, rows.getBytes(StandardCharsets.UTF_8));
		// putClientTable runs after the bytes are stored; the subscribe check right after a
		// putTable call shows that it notifies a subscriber waiting for this URL.
		ses.dataMgr.putClientTable(url);
	}

	@Test
	void tableOfTheBackEndReachesTheControlAndAWaitingControlIsToldWhetherItArrives() throws Exception {
		ControlSession[] ses = new ControlSession[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					ses[0] = new ControlSession();
					// read: the control gets the rows through its data provider
					putTable(ses[0], "SAPR3://STANDIN/table1", "A1  alpha B2  beta  ");
					GuiDataProviderI dp = ses[0].ctlMgr.createDataProvider();
					// SetDataFromUrl binds the provider to the stored table and GetDataAsR3Table
					// returns it as a row set whose columns are numbered from 1, so column 2 is
					// TEXT.
					dp.SetDataFromUrl("", "", "SAPR3://STANDIN/table1");
					GuiRowSet rows = dp.GetDataAsR3Table("", "");
					assertEquals(2, rows.getColumnCount());
					assertEquals("TEXT", rows.getColumnName(2));
					List<String> read = new ArrayList<>();
					// Index 0 sits before the first row: each next() moves on and returns false
					// after row 2, so the loop reads both rows. Columns are read once by name and
					// once by number, and the blanks padding the fixed-width fields are trimmed.
					rows.setIndex(0);
					while (rows.next()) {
						read.add(String.valueOf(rows.getColumnItem("KEY")).trim() + "=" + String.valueOf(rows.getColumnItem(2)).trim());
					}
					assertEquals(List.of("A1=alpha", "B2=beta"), read);

					// subscribe: data that is not there yet is asked for in the next round trip
					List<String> told = new ArrayList<>();
					GuiDataSubscribeI subscriber = new GuiDataSubscribeI() {
						public void subscribeDataAvailable(String url) {
							told.add("available " + url);
						}

						public void subscribeError(String url) {
							told.add("error " + url);
						}
					};
					// table2 is not stored yet, so the async call returns false.
					// generateXML(false) writes the request into the REQUEST node under BLOBS,
					// with the URL as its attribute.
					assertFalse(ses[0].ctlMgr.createDataProvider().SetDataFromUrlAsync("", "", "SAPR3://STANDIN/table2", subscriber));
					ses[0].dataMgr.generateXML(false);
					XMLNode request = ses[0].session.getXMLManager().getNode("BLOBS").getChildByName("REQUEST");
					assertEquals("SAPR3://STANDIN/table2", request.getAttribute("URL"));
					// Only storing table2 afterwards makes the subscriber hear that its data is
					// available.
					putTable(ses[0], "SAPR3://STANDIN/table2", "C3  gamma ");
					assertEquals(List.of("available SAPR3://STANDIN/table2"), told);
					// data that the back-end's answer to the request does not bring: the waiting control is told of the error
					ses[0].ctlMgr.createDataProvider().SetDataFromUrlAsync("", "", "SAPR3://STANDIN/none", subscriber);
					ses[0].dataMgr.generateXML(false);
					ses[0].dataMgr.generateXML(false);
					assertEquals(List.of("available SAPR3://STANDIN/table2", "error SAPR3://STANDIN/none"), told);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				try {
					// ses[0] stays null if the constructor threw, so close is called only on a
					// session that was made.
					if (ses[0] != null) {
						ses[0].close();
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		}
	}

	@Test
	void tableTheControlChangedGoesBackToTheBackEndWhenItAsksForTheClientTable() throws Exception {
		ControlSession[] ses = new ControlSession[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					ses[0] = new ControlSession();
					putTable(ses[0], "SAPR3://STANDIN/table1", "A1  alpha B2  beta  ");
					GuiDataProviderI dp = ses[0].ctlMgr.createDataProvider();
					dp.SetDataFromUrl("", "", "SAPR3://STANDIN/table1");
					GuiRowSet rows = dp.GetDataAsR3Table("", "");
					// the control changes a row and publishes its table under a URL of the back-end
					rows.setIndex(2);
					rows.setColumnValue("TEXT", "BETA!");
					rows.updateRow();
					assertEquals("SAPR3://STANDIN/back", dp.SaveDataToUrl("", "", "SAPR3://STANDIN/back"));

					// the back-end describes the table it wants and asks for the client's table
					GuiApiRowSet dest = ses[0].dataMgr.internal_createGuiApiRowSet("SAPR3://STANDIN/back");
					ses[0].dataMgr.setAttributes("SAPR3://STANDIN/back", "", "", "", "", "4110", "", 0, true, false, "", "", "", 0);
					ses[0].dataMgr.setMetaData("SAPR3://STANDIN/back", 2, 0, "T");
					ses[0].dataMgr.setMetaDataColumn("SAPR3://STANDIN/back", 0, 8, "KEY", 0, 4, 0, "Key", 0);
					ses[0].dataMgr.setMetaDataColumn("SAPR3://STANDIN/back", 1, 8, "TEXT", 4, 6, 0, "Text", 0);
					ses[0].dataMgr.getClientTable("SAPR3://STANDIN/back");

					assertEquals(2, dest.getRowCount());
					dest.setIndex(2);
					assertEquals("B2=BETA!", String.valueOf(dest.getColumnItem("KEY")).trim() + "=" + String.valueOf(dest.getColumnItem("TEXT")).trim());
					// the session sends the change of the URL to the back-end in a round trip of its own
					List<String> changes = new ArrayList<>();
					// handedOn collects the events the session passes on; exactly one
					// GuiDataMgrChange is expected, carrying the URL as its first parameter.
					for (GuiExternalEvent event : ses[0].handedOn) {
						if (event instanceof GuiDataMgrChange) {
							changes.add(String.valueOf(event.getEventParams()[0]));
						}
					}
					assertEquals(List.of("SAPR3://STANDIN/back"), changes);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				try {
					if (ses[0] != null) {
						ses[0].close();
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		}
	}

	@Test
	void clientTableShorterThanTheBackEndsTableReplacesItsRows() throws Exception {
		ControlSession[] ses = new ControlSession[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					ses[0] = new ControlSession();
					putTable(ses[0], "SAPR3://STANDIN/table1", "A1  alpha ");
					GuiDataProviderI dp = ses[0].ctlMgr.createDataProvider();
					dp.SetDataFromUrl("", "", "SAPR3://STANDIN/table1");
					dp.GetDataAsR3Table("", "");
					dp.SaveDataToUrl("", "", "SAPR3://STANDIN/back");
					// the back-end's table has three rows, the client's table one
					GuiApiRowSet dest = ses[0].dataMgr.internal_createGuiApiRowSet("SAPR3://STANDIN/back");
					ses[0].dataMgr.setAttributes("SAPR3://STANDIN/back", "", "", "", "", "4110", "", 30, true, false, "", "", "", 0);
					ses[0].dataMgr.setMetaData("SAPR3://STANDIN/back", 2, 3, "T");
					ses[0].dataMgr.setMetaDataColumn("SAPR3://STANDIN/back", 0, 8, "KEY", 0, 4, 0, "Key", 0);
					ses[0].dataMgr.setMetaDataColumn("SAPR3://STANDIN/back", 1, 8, "TEXT", 4, 6, 0, "Text", 0);
					ses[0].dataMgr.setInternalTable("SAPR3://STANDIN/back", 0, "X1  x     Y2  y     Z3  z     ".getBytes(StandardCharsets.UTF_8));
					ses[0].dataMgr.getClientTable("SAPR3://STANDIN/back");

					assertEquals(1, dest.getRowCount());
					dest.setIndex(1);
					assertEquals("A1", String.valueOf(dest.getColumnItem("KEY")).trim());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				try {
					if (ses[0] != null) {
						ses[0].close();
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		}
	}
}
