package com.briviVex.beans.chtchart;

import com.briviVex.beans.chtchart.exchange.ExchangeChartLegend;
import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.gui.dialog.ICPropertySheet;
import com.briviVex.gui.shapes.ICLayoutShape;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeGrid;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.util.ICUndoObject;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.Size;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class ChartLegend extends ICShapeGrid implements CHTConstant, ActionListener
{
  /** the data definition for Font - data */
  CHTFont font;
  /** the data definition for Interior - data */
  CHTInterior interior;
  /** the data definition for Border - data */
  CHTBorder border;

  /** the name of the legend */
  String name      = "ChartLegend";

  /** shadow of the legend */
  boolean hasShadow = false;
  /** flag : show Bubblesizes */
  boolean showBubbleSizes = false;

  /** flag : used to temporarily hide the legend */
  boolean temporaryInvisible = false;

  /** the position of the legend */
  int position = 4;

  /** the chart the legend belongs to */
  ICShapeChart chart;

  ChartGlobalData globals;

  /** reference to the cell that shows the Bubblesize-legend */
  ChartLegendCellBbl cellReferenceBbl;

  boolean selectSeries = false;

  /**
    * ChartLegend constructor
    * @param   shapeContainer - the ICShapeContainer which is used
    * @param   shapeLayer     - the ICShapeLayer which is used
    * @param   chart          - the chart
    */
  public ChartLegend(ICShapeContainer shapeContainer, ICShapeLayer shapeLayer, ICShapeChart chart)
  {
    super(shapeContainer,shapeLayer);

    clipping       = true;
    hasBorderVertical    = false;
    hasBorderHorizontal  = false;
    padX = 75;
    padY = 75;

    paint.colorIndex = -1;

    layoutGrid.type                    = 1;
    layoutGrid.direction               = 0;
    layoutGrid.resizeCells             = false;
    layoutGrid.alignHorizontal         = 0;
    layoutGrid.padX                    = 75;
    layoutGrid.padY                    = 75;

    this.chart = chart;
    globals = chart.globals;
    // Border and interior are built on this shape's own stroke and paint, which paint later draws
    // with.
    border = new CHTBorder(chart, stroke);
    interior = new CHTInterior(chart, paint);
    font = new CHTFont(chart);

    cellReferenceBbl = new ChartLegendCellBbl(shapeContainer, shapeLayer, chart);
  }

  /** <b>get</b> position of the legend - return the value of the position

    * @return position - value as int
    */
  public int getPosition()
  {
    return position;
  }

  /** <b>set</b> class field position and visible / layoutGrid.direction fields of the legend
    * @param position Position to set
    */
  public void setPosition(int position)
  {
    this.position = position;

    // -1 hides the legend and leaves the direction as it was. Positions 2, 8 and 10 stack entries
    // vertically, and all others stack them horizontally.
    switch (position)
    {
      case -1 :
        visible = false;
        break;

      // positions with a vertical layout
      case 2 :
      case 8 :
      case 10 :
          layoutGrid.direction = 1;
          visible = true;
          break;

      default :
        layoutGrid.direction = 0;
        visible = true;
        break;
    }

    invalidate();
  }

  /**
    * sets the show-on-demand flag and adjusts the layout direction
    * @param byDefault   the show-on-demand flag
    */
  public void setShowOnDemand(boolean byDefault)
  {
    super.setShowOnDemand(byDefault);

    // The direction switch must match the one in setPosition so that leaving show-on-demand
    // restores the position's layout.
    if (!byDefault)
    {
      switch (position)
      {
      case 2 :
      case 8 :
      case 10 :
        layoutGrid.direction = 1;
        break;
      default:
        layoutGrid.direction = 0;
      break;
      }
    }
    else
    {
      // While the legend is shown on demand, the direction is always 0, whatever the position is.
      layoutGrid.direction = 0;
    }
  }

  /**
  * Get the points (lines) from the chartlegend
  *
  * @param   x - not used
  * @param   y - not used
  * @param   width  - not used
  * @param   height - not used
  * @param   points - vector receiving the rectangles of the cells
  */
  void getObjectPoints(int x, int y, int width, int height, ICVectorPoint points)
  {
    // A hidden legend or one without cells adds no points. Null rows and cells are skipped.
    if (cells == null || !getVisible()) return;
    ICVectorPoint newpoints = new ICVectorPoint();
    int i, j;
    ICInsets bounds;
    // add the points as rectangle to the new vector
    for (i = 0; i < cells.length; ++i)
    {
      if (cells[i] == null) continue;
      for (j = 0; j < cells[i].length; ++j)
      {
        if (cells[i][j] == null) continue;
        bounds = cells[i][j].getBounds();
        // Marker point that opens each cell's group of five. The reversing loop below relies on
        // every group having exactly this length.
        newpoints.add(new Point(4, 0));
        newpoints.add(new Point(bounds.left,  bounds.top));
        newpoints.add(new Point(bounds.right, bounds.top));
        newpoints.add(new Point(bounds.right, bounds.bottom));
        newpoints.add(new Point(bounds.left,  bounds.bottom));
      }
    }
    // add the point to the original vector, but switch the order
    // of the entries on a vertical, stacked or stacked100 - chart
    if (chart.axesGroups[0].hasVerticalChartType()
    ||  chart.axesGroups[1].hasVerticalChartType()
    ||  chart.axesGroups[0].hasStacked()
    ||  chart.axesGroups[0].hasStacked100())
    {
      int index;
      // Each cell contributes five consecutive points: the marker Point(4, 0) followed by its four
      // corners. Stepping back by 5 from the last index reverses the order of the cells while
      // keeping each group intact, so index - 4 is always a group's marker. With 3 cells (15
      // points), the groups start at 10, 5 and 0. With no cells the loop does not run.
      for (index = newpoints.getSize()-1; index >= 0; index-=5)
      {
        points.add(newpoints.getAt(index -4));
        points.add(newpoints.getAt(index -3));
        points.add(newpoints.getAt(index -2));
        points.add(newpoints.getAt(index -1));
        points.add(newpoints.getAt(index));
      }
    }
    else
    {
      for (i = 0; i < newpoints.getSize(); ++i)
        points.add(newpoints.getAt(i));
    }
  }

  /**
    * standardmethod
    * @param gfx ICGraphics
    * @param invalidated Invalidated Insets
    */
  public void paint(ICGraphics gfx, ICInsets invalidated)
  {
    // if flag temporaryInvisible is set, don't paint the legend
    if (temporaryInvisible) return;
    // do the standard paint
    super.paint(gfx, invalidated);

    if (showBubbleSizes && chart.axesGroups[0].hasChartTypeOf(90, 91))
    {
      Size size = cellReferenceBbl.getSize();
      // draw a line above the bubblelegend
      gfx.use(stroke, paint);
      // The separator line runs 100 units in from each side of the legend, at the top of
      // the bubble legend's height.
      ICInsets legendBounds = getBounds();
      gfx.drawLine(legendBounds.left + 100, legendBounds.bottom - size.cy,
          legendBounds.right - 100, legendBounds.bottom - size.cy);

      cellReferenceBbl.paint(gfx);
    }
  }

  /**
    * update to the preferred size
    */
  protected void updatePreferredSize()
  {
    // A preferred size that is already set (both extents non-negative) is kept as it is and not
    // recomputed.
    if (extPreferred.cx >= 0 && extPreferred.cy >= 0) return;

    // do the standard function
    super.updatePreferredSize();

    if (showBubbleSizes && chart.axesGroups[0].hasChartTypeOf(90, 91))
    {
      Size size = cellReferenceBbl.getPreferredSize();
      // The bubble legend sits below the entries: the width is the larger of the two, and the
      // heights add up. For example, 900×400 entries with a 1200×300 bubble legend give 1200×700.
      extPreferred.cx = Math.max(extPreferred.cx, size.cx);
      extPreferred.cy += size.cy;
    }
  }

  /**
    * standardmethod
    */
  protected void revalidate()
  {
    // adopt the zoom-factor in the font
    font.icFont.setZoom(envGfx.zoom);
    // adopt the resolution in the font
    font.icFont.setResolution(envGfx.getResolution());

    super.revalidate();
  }

  /** is shape hit
    * is the shape hit ?
    * @param x x - position
    * @param y y - position
    * @return true if the shape at the x/y - position is hit otherwise false
    */
  protected boolean isHitShape(int x, int y)
  {
    if (chart == null || !getVisible() || !super.isHitShape(x, y)) return false;

    switch (selection)
    {
      // Selection 0 is the whole legend (select id 99). Selection 3 is a cell, where the cell's
      // selection 0 is the entry text (100) and 1 is the key (101).
      case 0 :
        chart.select(99, false);
        // fire SelectEvent
        chart.fireSelectEvent("", 99, -1,-1);
        return true;

      case 3 :
        // the entryname or the key is hit
        ChartLegendCell chartCell = (ChartLegendCell)getSelectedCell();
        switch (chartCell.getSelection())
        {
          case 0 :
            chart.select(100, false);
            // fire SelectEvent
            chart.fireSelectEvent("", 100, -1,-1);
            break;

          case 1 :
            chart.select(101, false);
            // fire SelectEvent
            chart.fireSelectEvent("", 101, -1,-1);
            // With selectSeries on, a key hit counts only for styles 4 and 5 (trend line, standard
            // distribution). Any other key returns false so the hit is not taken by the legend.
            if (selectSeries){
              if (chartCell.legendEntry.legendKey.style==4 ||
                    chartCell.legendEntry.legendKey.style==5)
                return true;
              else
                return false;
            }
            break;
        }
        return true;
    }
    // Selections other than 0 and 3 are not treated as a hit.
    return false;
  }

  /**
    * Fill the popupmenu with the specific item
    * @param popup the popupmenu
    */
  protected void fillPopupMenu(JPopupMenu popup)
  {
    if (shapeContainer.isPreviewPrint()) return;

    // -1 means nothing is selected. In that case the popup is left untouched.
    if (selection == -1) return;

    JMenuItem menuItem = null;
    // clear the Popupmenu
    popup.removeAll();

    switch (selection)
    {
      case 0 :
        // create menuitem
        menuItem = globals.uiManager.createMenuItem(22046);
        menuItem.setActionCommand("LGDDIALOG");
        menuItem.addActionListener(this);
        break;

      case 3 :
        // the entryname or the key is hit
        switch (getSelectedCell().getSelection())
        {
          case 0 :
            // create menuitem
            menuItem = globals.uiManager.createMenuItem(22045);
            menuItem.setActionCommand("LGDDIALOG");
            menuItem.addActionListener(this);
            break;

          case 101 :
            // create menuitem
            menuItem = globals.uiManager.createMenuItem(22044);
            menuItem.setActionCommand("LGDDIALOG");
            menuItem.addActionListener(this);
            break;
        }
        break;
    }

    if (menuItem != null)
    {
      // add the menuitem
      popup.add(menuItem);
    }

    /* series menu */
    chart.addSeriesMenu(popup);

    // add the delete item when the whole legend is selected
    switch (selection)
    {
      // Delete is offered only for the whole legend, never for a single entry.
      case 0 :
        // add the seperator into the popup
        popup.addSeparator();
        menuItem = globals.uiManager.createMenuItem(22008);
        menuItem.setActionCommand("DELETE");
        menuItem.addActionListener(this);

        popup.add(menuItem);

        break;
    }
  }


  /**
    * prepare the grid<br>
    * in this method the cells are created and initialized
    */
  protected void prepareGrid()
  {
    // does one of the axes groups contain the chart types 170 - 171 ?
    int autoLabel;
    // Equals 1 when either axes group holds chart type 170 or 171. In that case only the first
    // series of type 170–173 in its axes group gets trend-line entries.
    autoLabel = (!chart.axesGroups[0].hasChartTypeOf(170, 171)
                     && !chart.axesGroups[1].hasChartTypeOf(170, 171))
                     ? 0 : 1;

   // does one of the axes groups contain the chart types 172 - 173 ?
   int autoDataLabel;
   autoDataLabel = (!chart.axesGroups[0].hasChartTypeOf(172, 173)
                     && !chart.axesGroups[1].hasChartTypeOf(172, 173))
                     ? 0 : 1;

    int maxWidth = 0;

    // number of rows filled so far
    int renzuRow = 0;

    if (chart.axesGroups[0].hasChartTypeOf(44, 45) ||
        chart.axesGroups[0].hasChartTypeOf(40, 43) ||
        chart.axesGroups[0].hasChartTypeOf(70, 71) ||
        chart.axesGroups[1].hasChartTypeOf(44, 45) ||
        chart.axesGroups[1].hasChartTypeOf(40, 43) ||
        chart.axesGroups[1].hasChartTypeOf(70, 71)
        )
    {
      // set the number of rows & columns
      int colCount = chart.getCategoryCount();
      createGrid(1, colCount);

      // set the data
      for (int i = 0; i < colCount; ++i)
      {
        ChartLegendCell chartCell = getChartCellAt(0, i);

        // set the Entry...
        chartCell.entry.setText(chart.getLabelCellCategory(i, 0).getString());

        // if no custom font than use formatting from the whole legend
        if (!chartCell.legendEntry.customFont)
          chartCell.legendEntry.font.set(font);

        chartCell.legendEntry.legendKey.border.set(
                          chart.series[0].getBorderInternal(i));
        chartCell.legendEntry.legendKey.interior.set(
                          chart.series[0].getInteriorInternal(i));
        chartCell.legendEntry.legendKey.marker.set(
                          chart.series[0].getMarkerInternal(i));
        // Marker sizes in the legend are capped at 500 for types 180–183 and at 250 otherwise.
        // autoSize is taken from the already capped size.
        if (chart.series[0].isChartTypeOf(180, 183))
        {
          chartCell.legendEntry.legendKey.marker.size =
                      Math.min(500, chartCell.legendEntry.legendKey.marker.size);
          chartCell.legendEntry.legendKey.marker.autoSize =
                      Math.min(500, chartCell.legendEntry.legendKey.marker.size);
        }
        else
        {
          chartCell.legendEntry.legendKey.marker.size =
                            Math.min(250, chartCell.legendEntry.legendKey.marker.size);
          chartCell.legendEntry.legendKey.marker.autoSize =
                          Math.min(250, chartCell.legendEntry.legendKey.marker.size);
        }

        chartCell.legendEntry.legendKey.setKey(chart.series[0]);

        maxWidth = Math.max(maxWidth, chartCell.legendEntry.legendKey.keyWidth);

        renzuRow++;
      }
    }
    else
    {
      // set the number of rows & columns
      int colCount = chart.series.length;

      if (!chart.axesGroups[0].hasChartTypeOf(46)
          && !chart.axesGroups[1].hasChartTypeOf(46))
        for (int i = 0; i < chart.series.length; ++i)
        {
          if (chart.series[i].isChartTypeOf(170, 173)
            ||chart.series[i].isChartTypeOf(50, 54)
            ||chart.series[i].isChartTypeOf(90, 95)
            ||chart.series[i].isChartTypeOf(150, 153)
            ||chart.series[i].charttype == 20
            ||chart.series[i].charttype == 23
            ||chart.series[i].charttype == 30
            ||chart.series[i].charttype == 33
            ||chart.series[i].charttype == 0
            ||chart.series[i].charttype == 10
            ||chart.series[i].charttype == 60
            )
          {
            if (chart.series[i] != null
                && chart.series[i].stdDistribution.visible)
                colCount++;

            if ( (autoLabel == 0 && autoDataLabel == 0)
               ||(((autoLabel == 1) || (autoDataLabel == 1))
                   &&chart.series[i].index == chart.axesGroups[chart.series[i].axesgroup].
                   getFirstSeriesIndexByType(170, 173))
                 )
            {
              colCount += chart.series[i].trendLines.getCount();
            }
          }
        }
      createGrid(1, colCount);

      for (int i = 0; i < chart.series.length; ++i)
      {
        ChartLegendCell chartCell = getChartCellAt(0, i);

        // set the Entry...
        chartCell.entry.setText(chart.getLabelCellSeries(0, i).getString());

        chartCell.legendEntry.legendKey.border.set(
                          chart.series[i].getBorderInternal(i));
        chartCell.legendEntry.legendKey.interior.set(
                          chart.series[i].getInteriorInternal(i));
        chartCell.legendEntry.legendKey.marker.set(
                          chart.series[i].getMarkerInternal(i));

        if (chart.series[i].isChartTypeOf(180, 183))
        {
          chartCell.legendEntry.legendKey.marker.size =
                      Math.min(500, chartCell.legendEntry.legendKey.marker.size);
          chartCell.legendEntry.legendKey.marker.autoSize =
                      Math.min(500, chartCell.legendEntry.legendKey.marker.size);
          // The pointer style falls back to the automatic style when the style is -1. The pointer
          // size is capped at 500, the same limit used for these types' markers.
          CHTPointer chtPointer = chart.series[i].getPointerInternal(i);
            chartCell.legendEntry.legendKey.pointerStyle =
                      (chtPointer.style==-1 ?
                       chtPointer.styleAutomatic : chtPointer.style );
          chartCell.legendEntry.legendKey.pointerSize =
                      Math.min(500, chtPointer.size);
        }
        else
        {
          chartCell.legendEntry.legendKey.marker.size =
                            Math.min(250, chartCell.legendEntry.legendKey.marker.size);
          chartCell.legendEntry.legendKey.marker.autoSize =
                          Math.min(250, chartCell.legendEntry.legendKey.marker.size);
        }

        chartCell.legendEntry.legendKey.setKey(chart.series[i]);

        // if no custom font than use formatting from the whole legend
        if (!chartCell.legendEntry.customFont)
          chartCell.legendEntry.font.set(font);

        maxWidth = Math.max(maxWidth, chartCell.legendEntry.legendKey.keyWidth);
        renzuRow++;

      }

      // add the entries for the visible standard distributions
      if (!chart.axesGroups[0].hasChartTypeOf(46)
          && !chart.axesGroups[1].hasChartTypeOf(46))
      {
        for(int j=0; j<chart.series.length; j++)
        {
          if (chart.series[j] != null
              && chart.series[j].stdDistribution.visible)
          {
            ChartLegendCell chartCell = getChartCellAt(0, renzuRow);

            chartCell.entry.setText(chart.series[j].stdDistribution.getLegendName());

            if (!chartCell.legendEntry.customFont)
              chartCell.legendEntry.font.set(font);

            chartCell.legendEntry.legendKey.border.set(
              chart.series[j].stdDistribution.border);
            chartCell.legendEntry.legendKey.interior.set(
              chart.series[j].stdDistribution.interior);
            chartCell.legendEntry.legendKey.setKey(chart.series[j].stdDistribution);

            maxWidth = Math.max(maxWidth, chartCell.legendEntry.legendKey.keyWidth);
            renzuRow++;
          }
        }
      }
    } // end else

    // add an entry for each trend line of the matching series

    for (int i = 0; i < chart.series.length; ++i)
    {
      if (chart.series[i] == null) continue;
      if (chart.series[i].isChartTypeOf(170, 173)
        ||chart.series[i].isChartTypeOf(50, 54)
        ||chart.series[i].isChartTypeOf(90, 95)
        ||chart.series[i].isChartTypeOf(150, 153)
        ||chart.series[i].charttype == 20
        ||chart.series[i].charttype == 23
        ||chart.series[i].charttype == 30
        ||chart.series[i].charttype == 33
        ||chart.series[i].charttype == 0
        ||chart.series[i].charttype == 10
        ||chart.series[i].charttype == 60
        )
      {
        // with chart types 170 - 173 only the first series of that type gets trend line entries
        if ( (autoLabel == 0 && autoDataLabel == 0)
               ||(((autoLabel == 1) || (autoDataLabel == 1))
                   &&chart.series[i].index == chart.axesGroups[chart.series[i].axesgroup].
                   getFirstSeriesIndexByType(170, 173))
                 )
        {
          int k;
          for(k=0; k<chart.series[i].trendLines.getCount(); k++)
          {
            CHTTrendLine trendLine = chart.series[i].trendLines.item(k);
            // Trend-line cells follow directly after the cells already filled. renzuRow is the
            // next free cell index.
            ChartLegendCell chartCell = getChartCellAt(0, renzuRow + k);

            chartCell.legendEntry.legendKey.border.set(trendLine.border);

            chartCell.legendEntry.legendKey.setKey(trendLine, k);  // k is the index of the trend line

            // The automatic name is the text for trend types 0–4 followed by the series label in
            // parentheses. Any other type leaves only the parenthesized label.
            if (trendLine.getNameIsAuto())
            {
              String legendString ="";
              switch(trendLine.icTrendline.trend.type)
              {
                case 0:
                  legendString = legendString +
                  globals.uiManager.listItems.get(23034).text;
                  break;

                case 1:
                    legendString = legendString +
                    globals.uiManager.listItems.get(23035).text;
                  break;

                case 2:
                    legendString = legendString +
                    globals.uiManager.listItems.get(23036).text;
                    break;
                case 3:
                  legendString = legendString +
                  globals.uiManager.listItems.get(23037).text;
                  break;

                case 4:
                  legendString = legendString +
                  globals.uiManager.listItems.get(23038).text;
                  break;

              }
              if (chart.plotBy == 0)
              {
                // With plotBy 0, the series label is read at an offset of i along y from
                // rangeLabelSer. Otherwise it is read along x.
                legendString = legendString + "("+(chart.chartData.getCell(
                  chart.rangeLabelSer.x,
                  chart.rangeLabelSer.y +
                  i)).getString()+")";
                chartCell.entry.setText(legendString);
              }
              else
              {
                legendString = legendString + "("+(chart.chartData.getCell(
                  chart.rangeLabelSer.x + i,
                  chart.rangeLabelSer.y)).getString()+")";
                chartCell.entry.setText(legendString);
              }
            }
            else if (chart.plotBy == 0)
              chartCell.entry.setText(trendLine.dataLabel.
              textCustom);
            else
              chartCell.entry.setText(trendLine.dataLabel.
              textCustom);

            if (!chartCell.legendEntry.customFont)
              chartCell.legendEntry.font.set(font);

            maxWidth = Math.max(maxWidth, chartCell.legendEntry.legendKey.keyWidth);
          }
          // After the loop, k equals the trend-line count. For example, if renzuRow is 4 and there
          // are 2 trend lines, cells 4 and 5 are filled and renzuRow becomes 6.
          renzuRow += k;
        } // end autoLabel
      }
    } // end series for trendlines

    // Every key gets the widest key width so the entry texts line up. For example, widths 120, 80
    // and 200 all become 200.
    for (int row = 0; row < this.cells.length; ++row)
    {
      for (int col = 0; col < this.cells[row].length; ++col)
      {
        // maximum width of keywidth of all legend cells
        if (cells[row][col] instanceof ChartLegendCell)
        {
          ((ChartLegendCell)cells[row][col]).legendEntry.legendKey.keyWidth = maxWidth;
        }
      }
    }

    // Key widths and texts must be set before the base class lays out the cells.
    super.prepareGrid();
  }

  /**
    * layout the object
    * this method layout the object at the location that is specified
    * @param newBounds the new boundaries
    */
  protected void layout(ICInsets newBounds)
  {
    try
    {
      // perform the superlayout-method
      super.layout(newBounds);

      // if Bubble-Chart, then place the Bubblesize-Legend under the normal chartlegend
      if (showBubbleSizes && chart.axesGroups[0].hasChartTypeOf(90, 91))
      {
        // the position of the bubble-legend must be newBounds.getCenterX()
        // and layouted at the extreme bottom
        Size preferred = cellReferenceBbl.getPreferredSize();

        // Centres the bubble legend at the bottom edge. For example, a center of 1000 and a width
        // of 600 give left 700 and right 1300.
        int left = newBounds.getCenterX() - preferred.cx / 2;
        // set the bounds of the cellReferenceBbl
        cellReferenceBbl.setShapeBounds(left,
                                        newBounds.bottom - preferred.cy,
                                        left + preferred.cx,
                                        newBounds.bottom);
      }
    }
    catch (Exception e)
    {
      // Layout errors are printed and swallowed, so a failure here leaves the previous bounds in
      // place instead of propagating.
      e.printStackTrace();
    }
  }

  /**
    * Create the grid with set of rows & lines<br>
    * @param numberOfColumns the numbers of columns
    * @param numberOfRows the numbers of rows
    */
  protected void createGrid(int numberOfColumns, int numberOfRows)
  {
    // delete entries in the ChartLayer first

    getChartLayer().legend.entries.clear ();

    switch (position)
    {
      case 2 :
      case 8 :
      case 10 :
        // Vertical positions swap the two counts before handing them to the grid, so a call of
        // createGrid(1, n) yields the transposed grid. getChartCellAt applies the same swap, so
        // callers can keep using (0, i) for either orientation.
        super.createGrid(numberOfRows, numberOfColumns);
        break;

      default :
        super.createGrid(numberOfColumns, numberOfRows);
        break;
    }
  }

  /**
    * Create the cells for the grid<br>
    * @param row row
    * @param col column
    */
  protected void createGridCell(int row, int col)
  {
    // Existing cells are reused, not replaced, so customized legend entries survive a rebuild.
    // Note that the indices here are [col][row].
    if (cells[col][row] == null)
    {
      cells[col][row] = new ChartLegendCell(shapeContainer, shapeLayer, chart);
    }

    ChartLegendCell cell = (ChartLegendCell) cells[col][row];

    getChartLayer ().legend.entries.add(cell.legendEntry);

    // Cells copy this flag when they are created or reused. Changing selectSeries therefore
    // reaches the cells only on the next grid rebuild.
    cell.selectSeries = selectSeries;
  }

  /**
    * get the Chartcell at a specific row/column<br>
    * this method considers that different layoutGrid-directions can be used.
    * @param row row
    * @param col column
    * @return ChartLegendCell
    */
  ChartLegendCell getChartCellAt(int row, int col)
  {
    switch (position)
    {
      case 2 :
      case 8 :
      case 10 :
        // Must stay in step with the position switch in createGrid. Otherwise the legend reads the
        // wrong index order for vertical positions.
        return (ChartLegendCell)cells[row][col];

      default:
        return (ChartLegendCell)cells[col][row];
    }
  }

  /**
   * Delete the selected shape
    */
  void deleteSelection()
  {
    switch (selection)
    {
      case 0 :
        // Deleting the legend only hides it: position -1 sets visible to false. Any other
        // selection is just reset.
        setPosition(-1);
        break;
    }

    // reset the selection
    resetSelection();
    // set the invalid flag and initiate a paint/layout
    shapeContainer.invalidate ();
    shapeContainer.revalidate ();
    shapeContainer.repaint ();

    // fire an changeDataEvent
    chart.fireChangeDataEvent();
  }

  /**
   * displays the matching PropertyDialog
   */
  void showDlg()
  {
    // don't display a dialog if dialogs are not allowed or one is already shown
    if (!chart.allowDialogs || isDialogShown()) return;

    // Marks a dialog as open so that a second showDlg returns early until deactivateDialogShown is
    // reached.
    activateDialogShown();

    if (chart.chartTimer.isRunning())
      chart.chartTimer.stop();

    // show the dialog ...
    ChartPropertySheetTabbed dlg = null;
    // undo Object for show the matching PropertyDialog
    ICUndoObject undoObject = null;
    // show the matching PropertyDialog
    switch (selection)
    {
      case 0 :
        dlg = new DLGLegend(shapeContainer.getParentFrame (), chart);
        undoObject = new ICUndoObject (getChartLayer().legend,
                                       globals.uiManager.listItems.get(20154).
                                       text);
        ((DLGLegend)dlg).set(getChartLayer().legend);
        break;

      case 3 :
        {
          switch (getSelectedCell().getSelection())
          {
            case 0 :
              dlg = new DLGLegendEntry(shapeContainer.getParentFrame (), chart);
              ((DLGLegendEntry)dlg).set(getChartLayer().legend);
              break;

            case 101 :
              {
                ChartLegendCell chartCell = (ChartLegendCell)cells[selectionIndexRow][selectionIndexCol];
                switch (chartCell.legendEntry.legendKey.style)
                {
                  case 1 :
                  case 2 :
                  case 3 :
                    {
                      // For key styles 1–3, the series is the key's own (a pie's keys are its categories).
                      int nIndex = chartCell.legendEntry.legendKey.series.index;

                      // determine whether varyDataColor is allowed
                      boolean nVaryDataColor =
                      !chart.groupCharttype.isMemberOfGroup(chart.series[nIndex].charttype, "Line")
                          &&!chart.groupCharttype.isMemberOfGroup(chart.series[nIndex].charttype, "Profile")
                          &&!chart.groupCharttype.isMemberOfGroup(chart.series[nIndex].charttype, "Scatter")
                          &&!chart.groupCharttype.isMemberOfGroup(chart.series[nIndex].charttype, "Radar")
                          &&!chart.groupCharttype.isMemberOfGroup(chart.series[nIndex].charttype, "Milestone")
                          &&!(chart.series[nIndex].charttype == 100)
                          &&!(chart.series[nIndex].charttype == 101)
                          &&!(chart.series[nIndex].charttype == 102 &&
                              chart.series[nIndex].index != 0)
                          &&!(chart.series[nIndex].charttype == 103
                               &&chart.series[nIndex].index != 0);

                      dlg = new DLGLegendKey(shapeContainer.getParentFrame (), chart, nVaryDataColor);

                      undoObject = new ICUndoObject( chartCell.legendEntry.legendKey.series,
                                            globals.uiManager.listItems.get(22042).
                                            text);

                      ((DLGLegendKey)dlg).set(getChartLayer().legend);
                      break;
                    }

                  case 4 :// trend line
                    dlg = new DLGTrendLine(shapeContainer.getParentFrame (), chart);

                    // index1 holds the trend-line index that setKey(trendLine, k) stored during
                    // prepareGrid.
                    undoObject = new ICUndoObject(
                    chartCell.legendEntry.legendKey.series.trendLines.item(
                    chartCell.legendEntry.legendKey.index1),
                    globals.uiManager.listItems.get(22126).text);

                    ((DLGTrendLine)dlg).set(
                      chartCell.legendEntry.legendKey.series.trendLines.item(
                        chartCell.legendEntry.legendKey.index1));
                    break;

                  case 5 :// standard distribution
                    dlg = new DLGStdDistribution(shapeContainer.getParentFrame (), chart);
                    undoObject = new ICUndoObject(
                    chartCell.legendEntry.legendKey.series.stdDistribution,
                    globals.uiManager.listItems.get(22194).text);

                    ((DLGStdDistribution)dlg).set(
                      chartCell.legendEntry.legendKey.series.stdDistribution);
                    break;
                }
                break;
              }
          }
          break;
      }
    }

    // make the dialog visible
    if (dlg != null)
    {
      // Expected to block until the dialog closes, since buttonClosedWith is read right after.
      dlg.setVisible(true);
      // store the undo item, when the Button 'OK' is pressed, and if a undo-object exists
      if (undoObject != null && dlg.buttonClosedWith == ICPropertySheet.OK)
      {
        storeUndoItem(undoObject);
      }
    }
    deactivateDialogShown();
  }

  /**
   * update the Font used in any of the cell-texts
    */
  void fontToCells()
  {
    // set the Font to all Cells
    for (int row = 0; row < cells.length; ++row)
    {
      for (int col = 0; col < cells[row].length; ++col)
      {
        // Only visible cells get the new font. Hidden ones receive it when prepareGrid next sets
        // fonts.
        if (cells[row][col] != null && cells[row][col].getVisible())
          ((ChartLegendCell)cells[row][col]).entry.getFont().set(font.icFont);
      }
    }
  }

  /**
    * get the ICChartLayer
    * @return the icchartlayer
    */
  private ICChartLayer getChartLayer()
  {
    // Assumes this legend is always placed on an ICChartLayer. Any other layer fails with a
    // ClassCastException.
    return (ICChartLayer)shapeLayer;
  }

  /**
    * Handle the events fired in the popupmenu
    * @param e the actionevent
    */
  public void actionPerformed(ActionEvent e)
  {
    String command = e.getActionCommand();

    // dialogs are not allowed
    if (!chart.allowDialogs) return;

    // remove the ActionListener
    ((JMenuItem)e.getSource()).removeActionListener(this);

    // ItemStateChanged from one of the PopUpMenuItems
    if (command == "DELETE")
    {
      String text = globals.uiManager.listItems.get(22008).
          text;
      String undoText = "";
      // drop the mnemonic markers, keep escaped '&&'
      for (int i = 0; i < text.length(); ++i)
      {
        // Drops the single '&' mnemonic markers but keeps one '&' of each '&&' pair. For example,
        // "&Delete" becomes "Delete" and "A&&B" becomes "A&B".
        if (text.charAt(i) != '&' || (i < text.length()-1 && text.charAt(i+1) == '&'))
        {
          undoText += text.charAt(i);
        }
      }
      // The undo state is stored before deleteSelection changes the position.
      storeUndoItem(this, undoText);
      deleteSelection();
    }
    else if (command == "LGDDIALOG")
    {
      showDlg();
    }
  }

  /**
    * Process a mouse-event
    * @param e the mouse event
    */
  public void processMouseEvent(ICGfxMouseEvent e)
  {
    ICChartLayer iLayer = getChartLayer();
    switch (e.id())
    {
      case 502 :
        switch (tracking)
        {
          case 0 :
            if (e.repaint())
            {
              // A drag that did not change the location adds no undo entry and keeps the automatic
              // layout.
              if (insShape.equalLocation(insDragg, 1)) break;

              // undo for Legend-Moving
              storeUndoItem(new ICChartUndoLegendBounds(shapeContainer,
                                                         iLayer,
                                                         globals.uiManager.listItems.get(
                15002).text));
              // if Layout auto, then set it to manually and fix the size
              if (iLayer.groupChart.getLayoutAuto())
              {
                // Once the user moves the legend, the chart group switches to manual layout with
                // its size fixed. Otherwise the next automatic layout would undo the move.
                iLayer.groupChart.setLayoutAuto(false);
                ICLayoutShape.fixShapeSize(iLayer.groupChart);
              }
            }
            break;

          // resizing
          case 100004 :
          case 100005 :
          case 100006 :
          case 100007 :
          case 100008 :
          case 100009 :
          case 100010 :
          case 100011 :
            if (e.repaint())
            {
              if (!insShape.equals(insDragg))
              {
                // undo for Legend-Resizing
                storeUndoItem(new ICChartUndoLegendBounds(shapeContainer,
                                                           iLayer,
                                                           globals.uiManager.listItems.get(
                  15004).text));

                // Keeps the user's size from being replaced by the computed preferred size.
                layoutAuto = false;
                // if Layout auto, then set it to manually and fix the size
                if (iLayer.groupChart.getLayoutAuto())
                {
                  iLayer.groupChart.setLayoutAuto(false);
                  ICLayoutShape.fixShapeSize(iLayer.groupChart);
                }
              }
            }
            break;
        }
        break;
    }
    // do the Standardmouse-Processing in the super-class
    super.processMouseEvent(e);

    // on a double click fire a DblClickEvent and show the dialog
    if (e.id() == 500 && e.clicks()==2)
    {
      switch (selection)
      {
      case 100 :
        // fire DblClickEvent
        chart.fireDblClickEvent("",100,-1,-1);
        break;
      }
      // A double click opens the dialog for any selection, not only for the one that fires the
      // event.
      if (selection != -1)
        showDlg();
    }

  }

  /**
   * get the local data from and store it in the ExchangeChartLegend
   * @param exchangeChartLegend ExchangeChartLegend to store into
   */
  void getExchangeData(ExchangeChartLegend exchangeChartLegend)
  {
    exchangeChartLegend.position = position;
    // The legend counts as moveable only when it can both move and be tracked.
    exchangeChartLegend.moveable = getMoveable() && getTrackable();
    border.getExchangeData(exchangeChartLegend.border);
    interior.getExchangeData(exchangeChartLegend.interior);
    font.getExchangeData(exchangeChartLegend.font);
  }

  /**
   * set the local data from the ExchangeChartLegend
   * @param exchangeChartLegend ExchangeChartLegend to set from
   * @exception IllegalArgumentException the illegal argument
   */
  void setExchangeData(ExchangeChartLegend exchangeChartLegend)
    throws IllegalArgumentException
  {
    // The position is checked before any field changes, so an out-of-range value (outside -1 to
    // 10) leaves the legend untouched.
    if(exchangeChartLegend.position < -1 || exchangeChartLegend.position > 10)
    {
      throw new IllegalArgumentException("ChartLegend.position : " + exchangeChartLegend.position);
    }

    setPosition(exchangeChartLegend.position);
    // One flag drives both moveable and trackable. getExchangeData reports it as true only when
    // both are set.
    setMoveable(exchangeChartLegend.moveable);
    setTrackable(exchangeChartLegend.moveable);
    border.setExchangeData(exchangeChartLegend.border);
    interior.setExchangeData(exchangeChartLegend.interior);
    font.setExchangeData(exchangeChartLegend.font);

    invalidate();
  }

  /**
    * Store an object in the undo-stream
    * @param out the objectstream (output)
    * @exception IOException io-exception
    */
 public void storeUndo(ObjectOutputStream out) throws IOException
 {
   super.storeUndo(out);

   // The write order must match restoreUndo field by field. Any change must be made in both
   // methods.
   out.writeInt(position);
   out.writeInt(cellReferenceBbl.bubbleSize);
   out.writeBoolean(hasShadow);
   out.writeBoolean(showBubbleSizes);
   out.writeObject(name);

   border.storeUndo(out);
   interior.storeUndo(out);
   font.storeUndo(out);
 }

  /**
    * Restore an object from the undo-stream
    *
    * @param in the objectstream (input)
    * @exception ClassNotFoundException class not found exception
    * @exception IOException io-exception
    */
  public void restoreUndo(ObjectInputStream in)
      throws ClassNotFoundException, IOException
  {
    super.restoreUndo(in);

    // Restored through setPosition so that visibility and layout direction are recomputed, not
    // just the field.
    setPosition(in.readInt());
    cellReferenceBbl.bubbleSize = in.readInt();
    hasShadow = in.readBoolean();
    showBubbleSizes = in.readBoolean();
    name = (String)in.readObject();

    border.restoreUndo(in);
    interior.restoreUndo(in);
    font.restoreUndo(in);
  }


}
