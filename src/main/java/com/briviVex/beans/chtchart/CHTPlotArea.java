package com.briviVex.beans.chtchart;

import com.briviVex.beans.chtchart.exchange.ExchangePlotArea;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.gfx2D.ICConic2D;
import com.briviVex.graphics.gfx2D.ICConicCircleModel2D;
import com.briviVex.graphics.gfx2D.ICConicPiece2D;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;

import java.awt.Insets;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Plot-area background for a chart: a plain rectangle, a triangle, a half-disc or four coloured
 * quadrants, chosen in paint from the axis flags and quadrant settings.
 */
public class CHTPlotArea extends ChartObject {

  CHTInterior interior;
  CHTBorder border;
  CHTBorder borderSurrounding;

  String name;

  boolean triangular = false;

  //Quadrants properties
  boolean quadrantVisible = false;
  /**
   * Quadrant centre in axis values, not pixels; paint scales it through the X and Y axes of the
   * first axes group.
   */
  double quadrantCenterX = 5000;
  double quadrantCenterY = 5000;
  /**
   * Quadrant colours are stored one lower than the index handed to the paint, which adds 1 when
   * filling.
   */
  int quadrantTopLeft = 21;
  int quadrantTopRight = 28;
  int quadrantBottomLeft = 28;
  int quadrantBottomRight = 21;

  static final int TL =0; // Top left quadrant
  static final int TR =1; // Top right quadrant
  static final int BL =2; // Bottom left quadrant
  static final int BR =3; // Bottom right quadrant

	CHTPlotArea(ICShapeChart chart) {

		super(chart);

		name = "";
		border = new CHTBorder(chart,16);
		borderSurrounding = new CHTBorder(chart,-2, 2);
		interior = new CHTInterior(chart, 1);
	}

    public int getLeft() {
      return 0;
    }

    public void setLeft(int left) {
    }

    public int getTop() {
      return 0;
    }

    public void setTop(int top) {
    }

    public int getWidth() {
      return 0;
    }

    public void setWidth(int width) {
    }

    public int getHeight() {
      return 0;
    }

    public void setHeight(int height) {
    }

    public int getInsideHeight() {
      return 0;
    }

    public int getInsideLeft() {
      return 0;
    }

    public int getInsideTop() {
      return 0;
    }

    public int getInsideWidth() {
      return 0;
    }

    /**
     * top left color
     *
     * @return a color index
     */
    public int getQuadrantTopLeft() {
      return quadrantTopLeft;
    }

    /**
     * top left color
     *
     * @param color a color index
     */
    public void setQuadrantTopLeft(int color) {
      quadrantTopLeft = color;
    }

    /**
     * top right color
     *
     * @return a color index
     */
    public int getQuadrantTopRight() {
      return quadrantTopRight;
    }

    /**
     * top right color
     *
     * @param color a color index
     */
    public void setQuadrantTopRight(int color) {
      quadrantTopRight = color;
    }

    /**
     * bottom left color
     *
     * @return a color index
     */
    public int getQuadrantBottomLeft() {
      return quadrantBottomLeft;
    }

    /**
     * bottom left color
     *
     * @param color a color index
     */
    public void setQuadrantBottomLeft(int color) {
      quadrantBottomLeft = color;
    }

    /**
     * bottom right color
     *
     * @return a color index
     */
    public int getQuadrantBottomRight() {
      return quadrantBottomRight;
    }

    /**
     * bottom right color
     *
     * @param color a color index
     */
    public void setQuadrantBottomRight(int color) {
      quadrantBottomRight = color;
    }

    /**
     * Returns the value along the X-axis at which the center of the quadrants is
     * set. In category based axis, the values map the values of the series.
     *
     * @return the value along the X-axis at which the center of the quadrants is set
     */
    public double getQuadrantCenterX() {
      return quadrantCenterX;
    }

    /**
     * Sets the value along the X-axis at which the center of the quadrants is
     * set. In category based axis, the values map the values of the series.
     *
     * @param value the value along the X-axis at which the center of the quadrants is set
     */
    public void setQuadrantCenterX(double value) {
      quadrantCenterX = value;
    }

    /**
     * Returns the value along the Y-axis at which the center of the quadrants is
     * set. In category based axis, the values map the values of the series.
     *
     * @return the value along the Y-axis at which the center of the quadrants is set
     */
    public double getQuadrantCenterY() {
      return quadrantCenterY;
    }

    /**
     * Sets the value along the Y-axis at which the center of the quadrants is
     * set. In category based axis, the values map the values of the series.
     *
     * @param value the value along the Y-axis at which the center of the quadrants is set
     */
    public void setQuadrantCenterY(double value) {
      quadrantCenterY = value;
    }

    /**
     * Are quadrants visible ?
     *
     * @return <code>true</code> if visible
     */
    public boolean getQuadrantVisible() {
      return quadrantVisible;
    }

    /**
     * Sets quadrants visible or not.
     *
     * @param visible <code>true</code> if quadrants are visible
     */
    public void setQuadrantVisible(boolean visible) {
      // Unlike the quadrant colour and centre setters, this one triggers a repaint.
      quadrantVisible = visible;
      repaint();
    }

    /**
     * gets plot area's name
     *
     * @return plot area's name
     */
    public String getName() {
      return name;
    }

    /**
     * sets plot area's name
     *
     * @param label plot area's name
     */
    public void setName(String label) {
      name = label;
      repaint();
    }

  public CHTBorder getBorder() {
    return border;
  }

  public CHTInterior getInterior() {
    return interior;
  }

  /**
   * Two swaps in sequence, so with overlapping pairs the second sees the result of the first.
   */
  void swapQuadrantColors(int a, int b, int c, int d) {
    swapQuadrantColors(a,b);
    swapQuadrantColors(c,d);
  }

  /**
   * Exchanges the colours of two corners given as TL, TR, BL or BR. Equal corners or any other
   * code leave all four colours unchanged.
   */
  void swapQuadrantColors(int corner1, int corner2) {

    int color = 1;
    switch (corner1) {
      case TL : {
        color = quadrantTopLeft;
        switch (corner2) {
          case TR : {
            quadrantTopLeft = quadrantTopRight;
            quadrantTopRight = color;
            break;
          }
          case BL : {
            quadrantTopLeft = quadrantBottomLeft;
            quadrantBottomLeft = color;
            break;
          }
          case BR : {
            quadrantTopLeft = quadrantBottomRight;
            quadrantBottomRight = color;
            break;
          }
        }
        break;
      }
      case TR : {
        color = quadrantTopRight;
        switch (corner2) {
          case TL : {
            quadrantTopRight = quadrantTopLeft;
            quadrantTopLeft = color;
            break;
          }
          case BL : {
            quadrantTopRight = quadrantBottomLeft;
            quadrantBottomLeft = color;
            break;
          }
          case BR : {
            quadrantTopRight = quadrantBottomRight;
            quadrantBottomRight = color;
            break;
          }
        }
        break;
      }
      case BL : {
        color = quadrantBottomLeft;
        switch (corner2) {
          case TL : {
            quadrantBottomLeft = quadrantTopLeft;
            quadrantTopLeft = color;
            break;
          }
          case TR : {
            quadrantBottomLeft = quadrantTopRight;
            quadrantTopRight = color;
            break;
          }
          case BR : {
            quadrantBottomLeft = quadrantBottomRight;
            quadrantBottomRight = color;
            break;
          }
        }
        break;
      }
      case BR : {
        color = quadrantBottomRight;
        switch (corner2) {
          case TL : {
            quadrantBottomRight = quadrantTopLeft;
            quadrantTopLeft = color;
            break;
          }
          case TR : {
            quadrantBottomRight = quadrantTopRight;
            quadrantTopRight = color;
            break;
          }
          case BL : {
            quadrantBottomRight = quadrantBottomLeft;
            quadrantBottomLeft = color;
            break;
          }
        }
        break;
      }
    }
  }

  /**
   * Reads axes 0 and 1 of axes groups 0 and 1, so the chart must hold at least two groups with two
   * axes each. The flags are checked on every such axis, and a triangular flag wins over a
   * speedometer flag.
   */
  void paint(ICGraphics g, Insets crownInset) {

    CHTAxesGroup group = chart.axesGroups[0];

    if (chart.axesGroups[0].axes[0].axis2D.plotTriangular || // Triangular Plot Area _|
        chart.axesGroups[0].axes[1].axis2D.plotTriangular ||
        chart.axesGroups[1].axes[0].axis2D.plotTriangular ||
        chart.axesGroups[1].axes[1].axis2D.plotTriangular ) {

      int[] xPoints = new int[4],
            yPoints = new int[4];

      // The insets serve as absolute edge coordinates. The points go top-left, top-right,
      // bottom-left and back to the start, giving a right triangle on the left edge.
      xPoints[0] = crownInset.left;
      yPoints[0] = crownInset.top;

      xPoints[1] = crownInset.right;
      yPoints[1] = crownInset.top;

      xPoints[2] = crownInset.left;
      yPoints[2] = crownInset.bottom;

      xPoints[3] = xPoints[0];
      yPoints[3] = yPoints[0];

      g.use(border.stroke,interior.paint);
      g.fillPolygon(xPoints,yPoints);
    } else if (chart.axesGroups[0].axes[0].axis2D.plotSpeedometer || // Speedometer Plot Area _|
        chart.axesGroups[0].axes[1].axis2D.plotSpeedometer ||
        chart.axesGroups[1].axes[0].axis2D.plotSpeedometer ||
        chart.axesGroups[1].axes[1].axis2D.plotSpeedometer ) {

      // The box reaches h on each side of the bottom edge and of the horizontal middle, so it is a
      // circle of radius h centred there. For top 100, bottom 300, left 0 and right 800: h = 200,
      // x runs 200 to 600 and y 100 to 500.
      int h = crownInset.bottom-crownInset.top;
      ICConic2D c1 = new ICConic2D(
          globals.envGfx,
          new ICConicCircleModel2D(),
          new ICInsets(crownInset.bottom-h,(crownInset.left+crownInset.right)/2-h,crownInset.bottom+h,(crownInset.left+crownInset.right)/2+h)
          );
      c1.addPiece(new ICConicPiece2D(270.0, 90.0));

      c1.stroke = border.stroke;
      c1.paint = interior.paint;
      c1.paint(g);

    } else {

      if (quadrantVisible && group.hasXYChartType() && !group.hasChartTypeOf(150,153)) {
        int centerX = group.axes[0].axis2D.scale(quadrantCenterX);
        // Clamping keeps every fill width and height at zero or above. A centre that scales past
        // the right edge lands on it, and the two right quadrants get width 0.
        centerX = Math.max(crownInset.left,Math.min(crownInset.right,centerX));
        int centerY = group.axes[1].axis2D.scale(quadrantCenterY);
        centerY = Math.max(crownInset.top,Math.min(crownInset.bottom,centerY));

    	ICPaint paint_ = globals.envGfx.createPaint();
        // The quadrant fills use no stroke; the outline is drawn once after all four, so it stays
        // on top.
        g.use(ICGraphics.STROKE_NULL,paint_);
        paint_.set(quadrantTopLeft+1);
        g.fillRect(crownInset.left,crownInset.top,centerX-crownInset.left,centerY-crownInset.top);
        paint_.set(quadrantTopRight+1);
        g.fillRect(centerX,crownInset.top,crownInset.right-centerX,centerY-crownInset.top);
        paint_.set(quadrantBottomLeft+1);
        g.fillRect(crownInset.left,centerY,centerX-crownInset.left,crownInset.bottom-centerY);
        paint_.set(quadrantBottomRight+1);
        g.fillRect(centerX,centerY,crownInset.right-centerX,crownInset.bottom-centerY);

        g.use(border.stroke);
        g.drawRect(crownInset);
      } else {
        g.use(border.stroke,interior.paint);
        g.fillRect(crownInset);
      }
    }
  }

  /**
   * Draws the rectangle outline only when paint took its plain-rectangle branch. The triangle and
   * half-disc take the border stroke during the fill, and the quadrant branch draws its own
   * outline. These conditions must stay in step with paint.
   */
  void paintBorder(ICGraphics g, Insets crownInset) {

    CHTAxesGroup group = chart.axesGroups[0];
    if (!(chart.axesGroups[0].axes[0].axis2D.plotTriangular || // Triangular Plot Area _|
        chart.axesGroups[0].axes[1].axis2D.plotTriangular ||
        chart.axesGroups[1].axes[0].axis2D.plotTriangular ||
        chart.axesGroups[1].axes[1].axis2D.plotTriangular )
         &&
       !(chart.axesGroups[0].axes[0].axis2D.plotSpeedometer || // Speedometer Plot Area _|
        chart.axesGroups[0].axes[1].axis2D.plotSpeedometer ||
        chart.axesGroups[1].axes[0].axis2D.plotSpeedometer ||
        chart.axesGroups[1].axes[1].axis2D.plotSpeedometer )
         &&
        !(quadrantVisible && group.hasXYChartType() && !group.hasChartTypeOf(150,153))
       ) {
      g.use(border.stroke);
      g.drawRect(crownInset);
    }
  }

  /**
   * Carries the quadrant settings and the three sub-objects. The name and the triangular flag are
   * not part of the exchange data.
   */
  void getExchangeData(ExchangePlotArea
                       data) {

    data.quadrantCenterX = quadrantCenterX;
    data.quadrantCenterY = quadrantCenterY;
    data.quadrantTopLeft = quadrantTopLeft;
    data.quadrantTopRight = quadrantTopRight;
    data.quadrantBottomLeft = quadrantBottomLeft;
    data.quadrantBottomRight = quadrantBottomRight;
    data.quadrantVisible = quadrantVisible;

    border.getExchangeData(data.border);
    borderSurrounding.getExchangeData(data.borderSurrounding);
    interior.getExchangeData(data.interior);
  }

  void setExchangeData(ExchangePlotArea
                       data)
  throws IllegalArgumentException {

    quadrantCenterX = data.quadrantCenterX;
    quadrantCenterY = data.quadrantCenterY;
    quadrantTopLeft = data.quadrantTopLeft;
    quadrantTopRight = data.quadrantTopRight;
    quadrantBottomLeft = data.quadrantBottomLeft;
    quadrantBottomRight = data.quadrantBottomRight;
    quadrantVisible = data.quadrantVisible;

    border.setExchangeData(data.border);
    borderSurrounding.setExchangeData(data.borderSurrounding);
    interior.setExchangeData(data.interior);
  }

  /**
   * Field order must match restoreUndo exactly. Unlike the exchange data and the file record, this
   * also keeps the triangular flag and the name.
   */
  public void storeUndo(ObjectOutputStream s)
  throws IOException {
    s.writeInt(quadrantTopLeft);
    s.writeInt(quadrantTopRight);
    s.writeInt(quadrantBottomLeft);
    s.writeInt(quadrantBottomRight);
    s.writeDouble(quadrantCenterX);
    s.writeDouble(quadrantCenterY);
    s.writeBoolean(quadrantVisible);
    s.writeBoolean(triangular);
    s.writeObject(name);
    border.storeUndo(s);
    borderSurrounding.storeUndo(s);
    interior.storeUndo(s);
  }

  public void restoreUndo(ObjectInputStream s)
  throws ClassNotFoundException,IOException {
    quadrantTopLeft = s.readInt();
    quadrantTopRight = s.readInt();
    quadrantBottomLeft = s.readInt();
    quadrantBottomRight = s.readInt();
    quadrantCenterX = s.readDouble();
    quadrantCenterY = s.readDouble();
    quadrantVisible = s.readBoolean();
    triangular = s.readBoolean();
    name = (String)s.readObject();
    border.restoreUndo(s);
    borderSurrounding.restoreUndo(s);
    interior.restoreUndo(s);
  }


  public void read(ICRecordInputStream f)
  throws IOException {

    f.openRecord(24586);
    // Files below version 12 have no quadrant fields, so the current values are kept. The record
    // is still closed so the next read starts after it.
    if (f.version >= 12) {
      quadrantCenterX = f.readDouble();
      quadrantCenterY = f.readDouble();
      quadrantTopLeft = f.readInt();
      quadrantTopRight = f.readInt();
      quadrantBottomLeft = f.readInt();
      quadrantBottomRight = f.readInt();
      quadrantVisible = f.readIntBoolean();
    }
    f.closeRecord();

    // The sub-objects follow the record in this order, the same order write uses.
    border.read(f);
    borderSurrounding.read(f);
    interior.read(f);
  }

  public void write(ICRecordOutputStream f)
  throws IOException {

    // 36 bytes: two doubles (16) plus five ints (20), matching the fields written below.
    f.openRecord(24586,36);
    f.writeDouble(quadrantCenterX);
    f.writeDouble(quadrantCenterY);
    f.writeInt(quadrantTopLeft);
    f.writeInt(quadrantTopRight);
    f.writeInt(quadrantBottomLeft);
    f.writeInt(quadrantBottomRight);
    f.writeIntBoolean(quadrantVisible);
    f.closeRecord();

    border.write(f);
    borderSurrounding.write(f);
    interior.write(f);
  }

}
