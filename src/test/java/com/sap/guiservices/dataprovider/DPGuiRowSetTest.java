package com.sap.guiservices.dataprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DPGuiRowSetTest {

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

    assertThrows(EOFException.class, () -> rows.getColumnItem(1));

    rows.newRow();
    rows.setColumnValues("C", "3");
    rows.appendRow();
    assertEquals("C", table.getCellValue(3, 1));
    assertEquals(3, rows.getRowCount());
    rows.setIndex(1);
    rows.deleteRow();
    assertEquals("B", rows.getCellValue(1, 1));
    assertEquals(List.of("insert 3", "cell 3,1=C", "cell 3,2=3", "delete 1"), events);
  }

  @Test
  void internalTableRangesAndRowsUseOneBasedIndices() {
    DPBaseTable t = new DPBaseTable(table());
    DPTableI range = t.getRange(2, 2, 2, 2);
    assertEquals(1, range.getRowCount());
    assertEquals("2", range.getCellValue(1, 1));
    assertNull(range.getCellValue(2, 1));
    assertNull(t.getRange(2, 3));
    assertEquals(String.class, t.getRow(1).getColumnType(2));
    assertFalse(t.isGeneric());
  }
}
