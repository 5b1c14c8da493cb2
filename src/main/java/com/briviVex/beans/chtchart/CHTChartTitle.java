/*
 * Exposes a chart title as a scriptable object by wrapping a ChartTitle shape, and most setters
 * pass the value to the shape and then call repaint. The border, interior and font wrappers are
 * built from the shape's stroke, paint and font. Besides property access, the title is copied to
 * and from exchange objects, saved to and restored from undo streams in a fixed field order, and
 * read from and written to record streams whose layout depends on the stream version.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.beans.chtchart.exchange.ExchangeChartTitle;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;

import java.awt.Component;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CHTChartTitle extends ChartObject
{
    CHTBorder border;
    CHTInterior interior;
    CHTFont font;
    ChartTitle shapeTitle;

    /**
     * Builds the shape inside the chart's shape container and layer before any wrapper, because
     * the wrappers are built from the shape's stroke, paint and font; it then sets the border and
     * interior color index to -2 and the font to bold size 12.
     */
    CHTChartTitle(ICShapeChart chartView)
    {
        super(chartView);

        shapeTitle = new ChartTitle(chartView.getShapeContainer(),chartView.getShapeLayer(),chartView);

        border = new CHTBorder(chartView,shapeTitle.stroke);
        interior = new CHTInterior(chartView,shapeTitle.paint);
        font = new CHTFont(chartView,shapeTitle.getFont());

        border.stroke.colorIndex = -2;
        interior.paint.colorIndex = -2;
        font.icFont.setBold(true);
        font.icFont.setSize(12);

    }

    public int getOrientation()
    {
        return shapeTitle.getOrientation();
    }

    public void setOrientation(int o)
    {
        shapeTitle.setOrientation(o);
        repaint();
    }

    public int getPosition()
    {
        return shapeTitle.position;
    }

    /**
     * Positions 0, 1 and 2 turn on the shape's automatic layout and automatic size; any other
     * value, such as -1, which setExchangeData also accepts, only stores the position and leaves
     * the layout flags as they were.
     */
    public void setPosition(int p)
    {
        shapeTitle.position = p;
        switch(p)
        {
            case 0:
            case 1:
            case 2:
                shapeTitle.setLayoutAuto(true);
                shapeTitle.setLayoutSize(true);
                break;
        }
        repaint();
    }

    public int getHorizontalAlignment()
    {
        return shapeTitle.getAlignHorizontal();
    }

    public void setHorizontalAlignment(int value)
    {
        shapeTitle.setAlignHorizontal(value);
        repaint();
    }

    public int getVerticalAlignment()
    {
        return shapeTitle.getAlignVertical();
    }

    public void setVerticalAlignment(int value)
    {
        shapeTitle.setAlignVertical(value);
        repaint();
    }

    public int getLeft()
    {
        return shapeTitle.getLeft();
    }

    public void setLeft(int value)
    {
        shapeTitle.setLeft(value);
        repaint();
    }

    public int getTop()
    {
        return shapeTitle.getTop();
    }

    public void setTop(int value)
    {
        shapeTitle.setTop(value);
        repaint();
    }

    public boolean getVisible()
    {
        return shapeTitle.getVisible();
    }

    public void setVisible(boolean value)
    {
        shapeTitle.setVisible(value);
        repaint();
    }

    public boolean getShadow()
    {
        return shapeTitle.getHasShadow();
    }

    public void setShadow(boolean value)
    {
        shapeTitle.setHasShadow(value);
        repaint();
    }

    public boolean getEditable()
    {
        return shapeTitle.getEditable();
    }

    public void setEditable(boolean b)
    {
        shapeTitle.setEditable(b);
        repaint();
    }

    /**
     * The title is fixed exactly when its shape is not moveable, so this returns and setFixed
     * stores the inverse of the shape's flag.
     */
    public boolean getFixed()
    {
        return !shapeTitle.getMoveable();
    }

    public void setFixed(boolean b)
    {
        shapeTitle.setMoveable(!b);
        repaint();
    }

    public String getText()
    {
        return shapeTitle.getText();
    }

    /**
     * Visibility follows the text: an empty string hides the title and any other text shows it, so
     * value must not be null, since equals is called on it.
     */
    public void setText(String value)
    {
        shapeTitle.setText(value);
        setVisible(!value.equals(""));
        repaint();
    }

    public CHTBorder getBorder()
    {
        return border;
    }

    public CHTInterior getInterior()
    {
        return interior;
    }

    public CHTFont getFont()
    {
        return font;
    }

    /**
     * Only hides the title; the shape and its border, interior and font stay in place and
     * setVisible(true) brings them back.
     */
    public void delete()
    {
        shapeTitle.setVisible(false);
        repaint();
    }

    void setComponent(Component c)
    {
        font.icFont.component = c;
    }

    /**
     * Fills a target supplied by the caller, whose border, interior and font members must already
     * exist because the wrappers write into them.
     */
    public void getExchangeData(ExchangeChartTitle target)
    {
        target.orientation = shapeTitle.getOrientation();
        target.position = shapeTitle.position;
        target.offsetX = shapeTitle.getOffsetX();
        target.offsetY = shapeTitle.getOffsetY();
        target.visible = shapeTitle.getVisible();
        target.text = shapeTitle.getText();

        border.getExchangeData(target.border);
        interior.getExchangeData(target.interior);
        font.getExchangeData(target.font);
    }

    /**
     * Orientation must be 1 to 4 and position -1 to 2; orientation is applied before position is
     * checked, so a bad position throws after the orientation has already changed, and no repaint
     * is requested here.
     */
    public void setExchangeData(ExchangeChartTitle source) throws IllegalArgumentException
    {
        if ((source.orientation<1) || (source.orientation>4))
            throw new IllegalArgumentException("ChartChartTitle.orientation : "+source.orientation);

        shapeTitle.setOrientation(source.orientation);

        if ((source.position<-1) || (source.position>2))
            throw new IllegalArgumentException("ChartChartTitle.position : "+source.position);

        shapeTitle.position = source.position;

        shapeTitle.setOffsetX(source.offsetX);
        shapeTitle.setOffsetY(source.offsetY);
        shapeTitle.setVisible(source.visible);
        shapeTitle.setText(source.text);

        border.setExchangeData(source.border);
        interior.setExchangeData(source.interior);
        font.setExchangeData(source.font);
    }

    /**
     * The order here (position int, shape, border, interior, font) must match restoreUndo exactly,
     * since the stream has no field markers.
     */
    public void storeUndo(ObjectOutputStream out) throws IOException
    {
        out.writeInt(shapeTitle.position);
        shapeTitle.storeUndo(out);
        border.storeUndo(out);
        interior.storeUndo(out);
        font.storeUndo(out);
    }

    public void restoreUndo(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        shapeTitle.position = in.readInt();
        shapeTitle.restoreUndo(in);
        border.restoreUndo(in);
        interior.restoreUndo(in);
        font.restoreUndo(in);
    }

    /**
     * Version 0 streams hold the interior, border and font records before the title record, and
     * later versions hold them after it, so both branches keep the order interior, border, font.
     */
    public void read(ICRecordInputStream in) throws IOException
    {
        if (in.version==0)
        {
            interior.read(in);
            border.read(in);
            font.read(in);
        }
        in.openRecord(43523);

        shapeTitle.setText(in.readString());
        shapeTitle.setOrientation(in.readInt());

        // Version 0 stores 32 bytes here that are skipped without being read.
        if (in.version==0)
            in.skip(4*8); //unknown

        shapeTitle.setVisible(in.readIntBoolean());

        // Read and discarded; write puts a 0 in this slot.
        in.readInt();

        // Offsets exist from version 2 on; older streams keep the shape's current offsets.
        if (in.version>=2)
        {
            shapeTitle.setOffsetX(in.readInt());
            shapeTitle.setOffsetY(in.readInt());
        }
        if (in.version==0)
        {
            // fields of version 0 that are read and ignored
            in.readInt();
            in.readIntBoolean();
            in.readInt();
        }
        if (in.version>=12)
        {
            // The stream stores "fixed", the inverse of moveable.
            shapeTitle.setMoveable(!in.readIntBoolean()); //fixed
        }
        if (in.version>=20)
        {
            shapeTitle.setEditable(in.readIntBoolean()); //editable
        }
        // Position is an optional trailing value; if the record ends first, the current position
        // is kept.
        if (!in.isRecordEndReached())
        {
            shapeTitle.position = in.readInt();
        }
        in.closeRecord();
        // Versions 12 to 24 have one more record after the title; a 24603 record goes to the chart
        // layer's signal, and any other id is closed without being read.
        if (in.version>=12 && in.version < 25)
        {
            int id = in.openNextRecord();
            in.freezeRecord();
            switch(id)
            {
                case 24603:
                    chartLayer.signal.read(in);
                    break;
                default:
                    in.closeRecord();
            }
        }
        if (in.version > 0)
        {
            interior.read(in);
            border.read(in);
            font.read(in);
        }
    }

    /**
     * Always writes the full layout that the version-above-0 read path expects, without the extra
     * record that versions 12 to 24 carry; the length is 32 for eight int fields plus the text
     * length plus 2, so "Sales" gives 32 + 5 + 2 = 39.
     */
    public void write(ICRecordOutputStream out) throws IOException
    {
        out.openRecord(43523,32+shapeTitle.getText().length()+2);
        out.writeString(shapeTitle.getText());
        out.writeInt(shapeTitle.getOrientation());
        out.writeIntBoolean(shapeTitle.getVisible());
        out.writeInt(0);

        out.writeInt(shapeTitle.getOffsetX());
        out.writeInt(shapeTitle.getOffsetY());

        out.writeIntBoolean(!shapeTitle.getMoveable());
        out.writeIntBoolean(shapeTitle.getEditable());
        out.writeInt(shapeTitle.position);
        out.closeRecord();
        interior.write(out);
        border.write(out);
        font.write(out);
    }

}
