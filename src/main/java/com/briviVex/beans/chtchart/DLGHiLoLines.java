/*
 * Edits the border line of chart high-low lines with a single line-format tab. set stores the
 * lines and loads the tab; on OK, get writes the tab back, and a ParseException keeps the dialog
 * open.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGHiLoLines
extends ChartPropertySheetTabbed {

  PNLFormatLine tabLine;

  CHTHiLoLines highlowLines;
  /**
   * Static, so the last active tab is shared across instances of this dialog; it is -1 until one
   * is stored.
   */
  private static int activeTab=-1;

  DLGHiLoLines(Frame owner, ICShapeChart chart){
    super(owner,chart);

    setTitle(uiManager.listItems.get(22058).text);

    tabLine = new PNLFormatLine(chart,2);
    addTabs();
  }

  public void addTabs(){
      addTab(tabLine,26200);
    super.addTabs();
  }

  /**
   * Relies on set having stored highlowLines before OK is pressed.
   */
  public boolean processOKAction() {
    try{
      get(highlowLines);
      return super.processOKAction();
    }
    catch(ParseException parseException){
      ICMessageBox messageBox = new ICMessageBox(envSys,(Frame)getParent(),4);
      messageBox.setMessage(
        chart.globals.uiManager
        .listItems.get(22098).text
      );
      messageBox.show();
      return false; //the parameter is not get properly
    }
  }
  public int getActiveTab(){return activeTab;}

  public void setActiveTab(int activeTab){
    DLGHiLoLines.activeTab=activeTab;
  }

  void get(CHTHiLoLines lines) throws ParseException {
    tabLine.get(lines.border);
  }

  void set(CHTHiLoLines lines){
    this.highlowLines=lines;
    tabLine.set(lines.border);
  }

}
