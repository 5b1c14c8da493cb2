/*
 * Edits the gridlines of one chart axis in a tabbed dialog. It has a line-format tab for the major
 * or minor gridlines, plus a scale tab chosen by the axis type. set must run first: it stores the
 * axis, builds the tabs and loads the current values. On OK, processOKAction checks the scale
 * input, then get writes the line and scale values back to the axis before the superclass
 * finishes. The majorGridLines flag picks which gridline border both set and get work on.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGGridLines
extends ChartPropertySheetTabbed {

  PNLFormatLine tabLine;
  PNLScaleCat tabCategory;
  PNLScaleValue tabValue;
  CHTAxis axis;
  boolean majorGridLines = true;
  /**
   * Static, so the last active tab is shared by every instance of this dialog and kept between
   * openings; it starts at -1.
   */
  private static int activeTab=-1;

  DLGGridLines(Frame owner, ICShapeChart chart){
    super(owner,chart);

    setTitle(uiManager.listItems.get(22037).text);

    tabLine = new PNLFormatLine(chart,2);
    // Built for every axis, but added as a tab only when addTabs sees a value axis.
    tabValue = new PNLScaleValue(this, chart);

  }

  public void addTabs(CHTAxis axis){
    boolean categoryIsMain = chart.axesGroups[0].has3DChartType();

    addTab(tabLine,25900);
    // Axis type 2 is the value axis and 0 the category axis, whose scale variant follows the 3D
    // check above; tabCategory stays null for a value axis.
    switch (axis.getType()){
      case 2:
        addTab(tabValue,26900);
      break;
      case 0:
        if (categoryIsMain){
          tabCategory = new PNLScaleCat(chart,1);
          addTab(tabCategory,26700);
        } else{
          tabCategory = new PNLScaleCat(chart,0);
          addTab(tabCategory,26701);
        }
      break;
      default:
        tabCategory = new PNLScaleCat(chart,2);
        addTab(tabCategory,26800);
      break;
    }

    super.addTabs();
  }

  /**
   * Returning false keeps the dialog open. The range checks run before get(axis), so input that a
   * check rejects is not written to the axis.
   */
  public boolean processOKAction() {
    try{
      if (axis.getType()==2){
        ICChartLayer chartLayer = (ICChartLayer)chart.getShapeLayer();
        // Both scale types need min strictly below max, so min 10 with max 10 is refused.
        switch (tabValue.cmbScaleType.getSelectedIndex()){
          case 0:
            double max= tabValue.pnlScaleLog.
                        edtScaleMax.doubleValue();
            double min= tabValue.pnlScaleLog.
                        edtScaleMin.doubleValue();
            if (min>=max){
              ICMessageBox messageBox = new ICMessageBox(envSys,(Frame)getParent(),4);
              messageBox.setMessage(chartLayer.globals.uiManager.
                                    listItems.get(22035).text);
              messageBox.show();
              return false;
            }
          break;
          case 1:
            max= tabValue.pnlScaleLog.
            edtScaleMax.doubleValue();
            min= tabValue.pnlScaleLog.
            edtScaleMin.doubleValue();
            if (min>=max){
              ICMessageBox messageBox = new ICMessageBox(envSys,(Frame)getParent(),4);
              messageBox.setMessage(chartLayer.globals.uiManager.
                                    listItems.get(22035).text);
              messageBox.show();
              return false;
            }
            // Only scale type 1 also refuses a negative minimum: min -1 with max 5 passes type 0
            // but not type 1.
            if (min<0){
              ICMessageBox messageBox = new ICMessageBox(envSys,(Frame)getParent(),4);
              messageBox.setMessage(chartLayer.globals.uiManager.
                                    listItems.get(22085).text);
              messageBox.show();
              return false;
            }
          break;
          default:
          break;
        }
        get(axis);
      } else
      if (axis.getType()==0){
        // Commas become dots, so 1,5 parses as 1.5; text that still fails to parse throws
        // NumberFormatException, which is handled below.
        String minS= tabCategory.edtTmSpacing.getText().replace(',','.');
        String maxS= tabCategory.edtTlSpacing.getText().replace(',','.');
        double min= Double.valueOf(minS).doubleValue();
        double max= Double.valueOf(maxS).doubleValue();
        // Zero spacing is refused as well as negatives.
        if (min<=0){
          ICMessageBox messageBox = new ICMessageBox(envSys,(Frame)getParent(),4);
          messageBox.setMessage("RANGE_SPACE_MRK");
          messageBox.show();
          return false;
        }
        if (max<=0){
          ICMessageBox messageBox = new ICMessageBox(envSys,(Frame)getParent(),4);
          messageBox.setMessage("RANGE_SPACE_LBL");
          messageBox.show();
          return false;
        }
        get(axis);
      }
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
    catch(NumberFormatException numberFormatException){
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
    DLGGridLines.activeTab=activeTab;
  }

  /**
   * Writes the line tab into the gridline border chosen by majorGridLines, then the scale tab that
   * matches the axis type.
   */
  void get(CHTAxis axis) throws ParseException {
    if(majorGridLines){
      tabLine.get(axis.getMajorGridLines().getBorder());
    }else{//minor lines
      tabLine.get(axis.getMinorGridLines().getBorder());
    }
    if (axis.getType()==2){ //value axis: scale log
      tabValue.get(axis);
    }else{//category axis: tabl/tabm
      tabCategory.get(axis);
    }
  }

  void set(CHTAxis axis, boolean majorGridLines){
    this.axis = axis;
    // Tabs are built here, not in the constructor, because the scale tab depends on the axis type;
    // so set must be called before OK.
    addTabs(axis); //depends on the axis type
    if(majorGridLines){
      tabLine.set(axis.getMajorGridLines().getBorder());
    }else{//minor lines
      tabLine.set(axis.getMinorGridLines().getBorder());
    }
    if (axis.getType()==2){ //value axis: scale log
      tabValue.set(axis);
    }else{//category axis: tabl/tabm
      tabCategory.set(axis);
    }
    this.majorGridLines = majorGridLines;
  }

}
