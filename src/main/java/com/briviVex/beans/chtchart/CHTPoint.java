/*
 * Holds one chart point's settings: explosion, shadow, a marker, border, interior and pointer,
 * plus its index and a secondary-plot flag. State moves along three paths: exchange objects, which
 * validate input and convert units through the shape container's graphics environment; undo
 * snapshots, written and read in the same order; and binary record 24590, followed by the border,
 * interior and pointer records. Marker color indices are kept one above the value used outside the
 * class, except for -1 and -2, which record I/O passes through unchanged.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.beans.chtchart.exchange.ExchangeChartPoint;
import com.briviVex.graphics.gfx2D.ICMarker2D;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;

import java.awt.Component;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CHTPoint extends ChartObject {

  CHTPointer pointer;
  CHTInterior interior;
  CHTBorder border;
  boolean hasShadow = false;

  int explosion = 0;

  CHTSeries series;
  ICMarker2D marker;
  boolean secondaryPlot;
  /**
   * Stays -1 until read() loads it from the record, and it is written back as the record's first
   * int.
   */
  int index = -1;

  CHTPoint(ICShapeChart chart) {
    super(chart);

    border = new CHTBorder(chart);
    interior = new CHTInterior(chart);
    marker = new ICMarker2D(globals.envGfx);
    pointer = new CHTPointer(chart);
  }

  public int getExplosion() {
    return explosion;
  }

  public void setExplosion(int e) {
    explosion = e;
    repaint();
  }

  public int getMarkerStyle() {
    return 0;
  }

  public void setMarkerStyle(int newMarkerStyle) {
  }

  public int getMarkerSize() {
    return 0;
  }

  public void setMarkerSize(int newMarkerSize) {
  }


  public int getMarkerBackgroundColor() {
    return 0;
  }

  public void setMarkerBackgroundColor(int newMarkerBkgColor) {
  }

  public int getMarkerBackgroundColorIndex() {
    return 0;
  }

  public void setMarkerBackgroundColorIndex(int newMarkerBkgColorIndex) {
  }

  public int getMarkerForegroundColor() {
    return 0;
  }

  public void setMarkerForegroundColor(int newMarkerFrgColor) {
  }

  public int getMarkerForegroundColorIndex() {
    return 0;
  }

  public void setMarkerForegroundColorIndex(int newMarkerFrgColorIndex) {
  }

  public boolean getShadow() {
    return hasShadow;
  }

  public void setShadow(boolean boo) {
    hasShadow = boo;
    repaint();
  }

  public boolean getHasDataLabel() {
    return false;
  }

  public void setHasDataLabel(boolean hasDL) { // does nothing
  }

  public CHTBorder getBorder() {
    return border;
  }

  public CHTInterior getInterior() {
    return interior;
  }

  public CHTDataLabel getDataLabel() { // does nothing
    return null;
  }

  public void delete() {
  }


  /**
   * Only the pointer receives the component; border, interior and marker are not told.
   */
  void setComponent(Component c) {
    pointer.setComponent(c);
  }



  void getExchangeData(ExchangeChartPoint data) {

    // Explosion is held in logical units and converted to device units here; setExchangeData does
    // the reverse with toLog.
    data.explosion = chart.getShapeContainer().getGfxEnv().toDev(explosion);
    data.markerStyle = marker.type;
    data.markerSize = marker.size;

    // A color index of -1 means automatic, so the automatic index is reported instead. Either
    // value is shifted down by one, so internal 5 becomes exchange 4.
    if (marker.stroke.colorIndex == -1) {
      data.markerColorIndexForeground = marker.stroke.colorIndexAutomatic-1;
    } else {
      data.markerColorIndexForeground = marker.stroke.colorIndex-1;
    }
    if (marker.paint.colorIndex == -1) {
      data.markerColorIndexBackground = marker.paint.colorIndexAutomatic-1;
    } else {
      data.markerColorIndexBackground = marker.paint.colorIndex-1;
    }

    data.delete = false;

    border.getExchangeData(data.border);
    interior.getExchangeData(data.interior);
  }



  void setExchangeData(ExchangeChartPoint data)
  throws IllegalArgumentException {

    if (data.delete) {
    }
    if (data.explosion<0) {
      throw new IllegalArgumentException("ChartPoint.explosion : "+data.explosion);
    }
    explosion = chart.getShapeContainer().getGfxEnv().toLog(data.explosion);

    // Accepted marker styles run from -2 to 9; anything outside throws before any field is
    // changed.
    if (data.markerStyle<-2 || data.markerStyle>9) {
      throw new IllegalArgumentException("ChartPoint.markerStyle : "+data.markerStyle);
    }
    marker.type = data.markerStyle;

    if (data.markerSize<0) {
      throw new IllegalArgumentException("ChartPoint.markerSize : "+data.markerSize);
    }
    marker.size = data.markerSize;

    // Style -1 makes both colors automatic, so the incoming color fields are neither checked nor
    // used.
    if (marker.type==-1) { // gestion de la couleur automatique
      marker.stroke.colorIndex = -1;
      marker.paint.colorIndex = -1;
    } else {
      // Accepted range -3..63 becomes -2..64 once the +1 is added.
      if (data.markerColorIndexForeground<-3 || data.markerColorIndexForeground>63) {
        throw new IllegalArgumentException("ChartPoint.markerColorIndexForeground : "+data.markerColorIndexForeground);
      }
      // For example, foreground 4 is stored as 5, and the lowest accepted value, -3, is stored as
      // -2.
      marker.stroke.colorIndex = data.markerColorIndexForeground+1;
      if (data.markerColorIndexBackground<-3 || data.markerColorIndexBackground>63) {
        throw new IllegalArgumentException("ChartPoint.markerColorIndexBackground : "+data.markerColorIndexBackground);
      }
      marker.paint.colorIndex = data.markerColorIndexBackground+1;
    }

    border.setExchangeData(data.border);
    interior.setExchangeData(data.interior);
  }

  /**
   * restoreUndo reads these values in exactly this order, so the two methods must change together.
   * Index, secondaryPlot and pointer are not part of the snapshot.
   */
  public void storeUndo(ObjectOutputStream s)
  throws IOException {
    s.writeInt(explosion);
    s.writeBoolean(hasShadow);
    border.storeUndo(s);
    interior.storeUndo(s);
    marker.storeUndo(s);
  }

  public void restoreUndo(ObjectInputStream s)
  throws ClassNotFoundException,IOException {
    explosion = s.readInt();
    hasShadow = s.readBoolean();
    border.restoreUndo(s);
    interior.restoreUndo(s);
    marker.restoreUndo(s);
  }


  public void read(ICRecordInputStream f)
  throws IOException {

    // Fields are read in the fixed order that write() produces, so any change must be mirrored
    // there.
    f.openRecord(24590);

    index = f.readInt();

        marker.type = f.readInt();
        marker.autoType = f.readInt();

        marker.size = f.readInt();

        // Values -1 and -2 are kept as they are and any other value is raised by one, so stored 3
        // becomes 4. The automatic index is always raised by one.
        marker.paint.colorIndex = f.readInt();
        if (marker.paint.colorIndex!=-2 && marker.paint.colorIndex!=-1) {
          marker.paint.colorIndex++;
        }
        marker.paint.colorIndexAutomatic = f.readInt()+1;

        marker.stroke.colorIndex = f.readInt();
        if (marker.stroke.colorIndex!=-2 && marker.stroke.colorIndex!=-1) {
          marker.stroke.colorIndex++;
        }
        marker.stroke.colorIndexAutomatic = f.readInt()+1;

    // Marker size ---------------------------------------

    if (f.getRecordSize() > 44) { // marker size is read out !
      // Size appears twice in the record, and when the record is larger than 44 bytes this second
      // value overrides the one read above. write() always emits both copies.
      marker.size = f.readInt();
    }

    explosion = f.readInt();
    hasShadow = f.readIntBoolean();

    secondaryPlot = f.readIntBoolean();

    f.closeRecord();

    border.read(f);

    interior.read(f);

    // Pointer records are read only from version 13 on, while write() always emits one.
    if (f.version >= 13) {
      pointer.read(f);
    }
  }


  public void write(ICRecordOutputStream f)
  throws IOException {

    // 48 is the declared size and covers the twelve values written below.
    f.openRecord(24590,48);

    f.writeInt(index);

    f.writeInt(marker.type);

    f.writeInt(marker.autoType);

    f.writeInt(marker.size);

    // Reverses the mapping in read(): -1 and -2 pass through unchanged and other indices are
    // lowered by one.
    if (marker.paint.colorIndex==-2 || marker.paint.colorIndex==-1) {
      f.writeInt(marker.paint.colorIndex);
    } else {
      f.writeInt(marker.paint.colorIndex-1);
    }
    f.writeInt(marker.paint.colorIndexAutomatic-1);

    if (marker.stroke.colorIndex==-2 || marker.stroke.colorIndex==-1) {
      f.writeInt(marker.stroke.colorIndex);
    } else {
      f.writeInt(marker.stroke.colorIndex-1);
    }
    f.writeInt(marker.stroke.colorIndexAutomatic-1);

    f.writeInt(marker.size);

    f.writeInt(explosion);
    f.writeIntBoolean(hasShadow);

    f.writeIntBoolean(secondaryPlot);

    f.closeRecord();

    border.write(f);

    interior.write(f);
    pointer.write(f);
  }

}
