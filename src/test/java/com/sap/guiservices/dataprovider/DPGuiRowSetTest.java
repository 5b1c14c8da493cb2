/*
 * Exercises the table classes of the data provider over the small table that table() builds.
 * DPGuiRowSet reads and edits rows and reports changes to listeners. DPBaseTable answers range,
 * row and grid queries with one-based indices. GuiApiRowSet holds typed cells and backs the
 * row-set streams. Each test builds its own table, so no state is shared between them, and
 * listeners record events as strings so their order can be compared in one assertion.
 */
package com.sap.guiservices.dataprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.sap.platin.r3.dataprovider.DP_ATTRIBUTES;
import com.sap.platin.r3.dataprovider.ENUM_RS_FIELDTYPE;
import com.sap.platin.r3.dataprovider.GuiApiRowSet;
import com.sap.platin.r3.dataprovider.GuiApiRowSetAttr;
import com.sap.platin.r3.dataprovider.GuiRowSetInputStream;
import com.sap.platin.r3.dataprovider.GuiRowSetOutputStream;
import com.sap.platin.r3.dataprovider.RS_FIELDINFO;
import com.sap.platin.r3.dataprovider.RS_METADATA;

class DPGuiRowSetTest {

  /**
   * Two rows, (A,1) and (B,2), with both columns ten wide; a fresh instance per call keeps the
   * tests independent of each other's edits.
   */
  private static DPGuiApiTableBase table() {
    return new DPGuiApiTableBase(new String[][] { { "A", "1" }, { "B", "2" } }, new int[] { 10, 10 });
  }

  @Test
  void rowSetReadsNotifiesAndWritesBack() throws Exception {
    DPGuiApiTableBase table = table();
    DPGuiRowSet rows = new DPGuiRowSet(table);
    List<String> events = new ArrayList<String>();
    rows.addDPTableChangeListener(new DPTableChangeListener() {
      public void cellChange(DPTableCellChangeEvent e) {
        events.add("cell " + e.getRowIndex() + "," + e.getColumnIndex() + "=" + e.getNewValue());
      }
      public void rowInsert(DPTableRowInsertEvent e) { events.add("insert " + e.getRowIndex()); }
      public void rowDelete(DPTableRowDeleteEvent e) { events.add("delete " + e.getRowIndex()); }
      public void rowChange(DPTableRowChangeEvent e) { events.add("change " + e.getRowIndex()); }
      public void outputStreamWrite(DPTableStreamWriteEvent e) { events.add("write"); }
    });

    // The cursor has not been moved onto a row yet, so reading a column ends in EOFException
    // rather than returning a value.
    assertThrows(EOFException.class, () -> rows.getColumnItem(1));

    // newRow, setColumnValues and appendRow go in that order: the values fill the pending row and
    // appendRow adds it as row 3, firing the insert event before the two cell events, as the event
    // list checks.
    rows.newRow();
    rows.setColumnValues("C", "3");
    rows.appendRow();
    assertEquals("C", table.getCellValue(3, 1));
    assertEquals(3, rows.getRowCount());
    // Deleting row 1 (A) moves B up to row 1, which the cell read after it checks; the row count
    // was taken before the delete, while it was still 3.
    rows.setIndex(1);
    rows.deleteRow();
    assertEquals("B", rows.getCellValue(1, 1));
    assertEquals(List.of("insert 3", "cell 3,1=C", "cell 3,2=3", "delete 1"), events);
  }

  @Test
  void internalTableRangesAndRowsUseOneBasedIndices() {
    DPBaseTable t = new DPBaseTable(table());
    // The arguments 2,2,2,2 select just the cell at row 2, column 2 ("2"), giving a one-row table
    // in which row 2 reads as null; the two-argument getRange(2, 3) returns null.
    DPTableI range = t.getRange(2, 2, 2, 2);
    assertEquals(1, range.getRowCount());
    assertEquals("2", range.getCellValue(1, 1));
    assertNull(range.getCellValue(2, 1));
    assertNull(t.getRange(2, 3));
    // Column 2 holds strings, so the row reports String as its type, and a table built from string
    // arrays is not generic.
    assertEquals(String.class, t.getRow(1).getColumnType(2));
    assertFalse(t.isGeneric());
  }

  @Test
  void appendedGridCanBeFetched() throws Exception {
    // ROW and COL are four bytes each at offsets 0 and 4, and VALUE is ten bytes at offset 8; one
    // row (1, 1, "a") is set before the DPBaseTable wraps the row set.
    RS_FIELDINFO[] fields = {
        new RS_FIELDINFO(ENUM_RS_FIELDTYPE.from_int(4), "ROW", 0, 4, 0),
        new RS_FIELDINFO(ENUM_RS_FIELDTYPE.from_int(4), "COL", 4, 4, 0),
        new RS_FIELDINFO(ENUM_RS_FIELDTYPE.from_int(8), "VALUE", 8, 10, 0) };
    GuiApiRowSet rowSet = new GuiApiRowSet("", new RS_METADATA(3, 1, "GRID", fields,
        new String[] { "ROW", "COL", "VALUE" }, new int[3]), new DP_ATTRIBUTES());
    rowSet.newRow(1);
    rowSet.setCellValue(1, 1, Integer.valueOf(1));
    rowSet.setCellValue(1, 2, Integer.valueOf(1));
    rowSet.setCellValue(1, 3, "a");
    DPBaseTable t = new DPBaseTable(rowSet);

    // appendGrid adds {"b","c"} after the existing cell, and fetchGrid(1, 2, 1, 2) returns a
    // zero-based array: [0][0] is the earlier "a" and [1][0], [1][1] are the appended values.
    t.appendGrid(new String[][] { { "b", "c" } });

    String[][] grid = t.fetchGrid(1, 2, 1, 2);
    assertEquals("a", grid[0][0]);
    assertEquals("b", grid[1][0]);
    assertEquals("c", grid[1][1]);
  }

  @Test
  void attributesWithoutPropertiesTakeTheirFirstProperty() {
    // A freshly created row set has an empty property set, and setProperty on it creates the entry
    // that the lookup then finds.
    GuiApiRowSetAttr attrs = new GuiApiRowSet("table").getAttributes();
    assertEquals(0, attrs.getProperties().size());
    attrs.setProperty("NAME", "VALUE");
    assertEquals("VALUE", attrs.getProperties().getProperty("NAME"));
  }

  @Test
  void copiedRowIsReportedAsTheChangedRow() throws Exception {
    DPBaseTable t = new DPBaseTable(table());
    List<String> events = new ArrayList<String>();
    t.addDPTableChangeListener(new DPTableChangeListener() {
      public void cellChange(DPTableCellChangeEvent e) { }
      public void rowInsert(DPTableRowInsertEvent e) { }
      public void rowDelete(DPTableRowDeleteEvent e) { }
      public void rowChange(DPTableRowChangeEvent e) { events.add("change " + e.getRowIndex()); }
      public void outputStreamWrite(DPTableStreamWriteEvent e) { }
    });

    // Copying row 1 onto row 2 overwrites row 2 with A and fires one rowChange event, for
    // destination row 2 rather than for the source.
    t.copyRowContents(t.getRow(1), t.getRow(2));

    assertEquals("A", t.getCellValue(2, 1));
    assertEquals(List.of("change 2"), events);
  }

  @Test
  void oneByteColumnIsDeclaredAsTheByteItHolds() throws Exception {
    // A single one-byte column: the Integer 3 stored into it reads back as the Byte 3, and the
    // column type is the primitive byte.
    RS_FIELDINFO[] fields = { new RS_FIELDINFO(ENUM_RS_FIELDTYPE.from_int(2), "KIND", 0, 1, 0) };
    GuiApiRowSet rowSet = new GuiApiRowSet("", new RS_METADATA(1, 1, "KINDS", fields,
        new String[] { "KIND" }, new int[1]), new DP_ATTRIBUTES());
    rowSet.newRow(1);
    rowSet.setCellValue(1, 1, Integer.valueOf(3));

    assertEquals(Byte.valueOf((byte) 3), rowSet.getCellValue(1, 1));
    assertEquals(byte.class, rowSet.getColumnType(1));
  }

  @Test
  void rowsAppendedToAStreamAreReadWithIt() throws Exception {
    RS_FIELDINFO[] fields = { new RS_FIELDINFO(ENUM_RS_FIELDTYPE.from_int(1), "LINE", 0, 4, 0) };
    GuiApiRowSet rowSet = new GuiApiRowSet("", new RS_METADATA(1, 0, "STREAM", fields,
        new String[] { "LINE" }, new int[1]), new DP_ATTRIBUTES());
    GuiRowSetOutputStream out = new GuiRowSetOutputStream(rowSet);
    // Six bytes written and flushed show as six available bytes on a new input stream over the
    // same row set. The four-byte row then appended outside the stream raises this to 6 + 4 = 12,
    // so the input stream counts every row of the set.
    out.write(new byte[] { 1, 2, 3, 4, 5, 6 });
    out.flush();
    assertEquals(6, new GuiRowSetInputStream(rowSet).available());

    rowSet.appendRow();
    rowSet.setColumnValue(1, new byte[] { 7, 8, 9, 10 });

    assertEquals(12, new GuiRowSetInputStream(rowSet).available());
  }
}
