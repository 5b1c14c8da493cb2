/*
 * Exposes a chart data table by wrapping a ChartDataTable shape whose own border and font objects
 * are handed out directly. Properties pass straight to the shape; the exchange copy carries only
 * visibility, the legend key flag, font and border, while the record stream also stores the three
 * border-line flags. Undo storage is left entirely to the shape.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.beans.chtchart.exchange.ExchangeChartDataTable;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CHTDataTable extends ChartObject
{
    ChartDataTable shapeTable;

    CHTDataTable(ICShapeChart chartView)
    {
        super(chartView);

        shapeTable = new ChartDataTable(chartView.getShapeContainer(),chartView.getShapeLayer(),chartView);
    }


    public String getNumberFormat()
    {
        return shapeTable.getTextFormat().getPattern();
    }

    /**
     * Builds a new text format from the pattern through the globals' factory and keeps the
     * category of the current format, so only the pattern changes.
     */
    public void setNumberFormat(String s)
    {
        shapeTable.setTextFormat(globals.getTextFormatFactory().create(s,shapeTable.getTextFormat().getCategory()));
        repaint();
    }

    public boolean getVisible()
    {
        return shapeTable.getVisible();
    }

    public void setVisible(boolean b)
    {
        shapeTable.setVisible(b);
    }

    public boolean isAttached()
    {
        return shapeTable.isAttached();
    }

    public boolean getShowLegendKey()
    {
        return shapeTable.showLegendKey;
    }

    public void setShowLegendKey(boolean b)
    {
        shapeTable.showLegendKey = b;
    }

    public boolean getHasBorderHorizontal()
    {
        return shapeTable.getHasBorderHorizontal();
    }

    public void setHasBorderHorizontal(boolean b)
    {
        shapeTable.setHasBorderHorizontal(b);
    }

    public boolean getHasBorderVertical()
    {
        return shapeTable.getHasBorderVertical();
    }

    public void getHasBorderVertical(boolean b)
    {
        shapeTable.setHasBorderVertical(b);
    }

    public void setHasBorderVertical(boolean b)
    {
        shapeTable.setHasBorderVertical(b);
    }

    public boolean getHasBorderOutline()
    {
        return shapeTable.getHasBorderOutline();
    }

    public boolean setHasBorderOutline()
    {
        return shapeTable.getHasBorderOutline();
    }

    public void setHasBorderOutline(boolean b)
    {
        shapeTable.setHasBorderOutline(b);
    }



    /**
     * The border and font belong to the shape, so changes made through them act on the table
     * directly.
     */
    public CHTBorder getBorder()
    {
        return shapeTable.border;
    }

    public CHTFont getFont()
    {
        return shapeTable.font;
    }


    /**
     * Only hides the table; the shape and its settings stay.
     */
    public void delete()
    {
        shapeTable.setVisible(false);
    }

    /**
     * The border-line flags and number format are not part of the exchange data, so they are kept
     * as they are by an exchange round trip.
     */
    void getExchangeData(ExchangeChartDataTable target)
    {
        target.visible = shapeTable.getVisible();
        target.showLegendKey = shapeTable.showLegendKey;
        shapeTable.font.getExchangeData(target.font);
        shapeTable.border.getExchangeData(target.border);
    }

    void setExchangeData(ExchangeChartDataTable source) throws IllegalArgumentException
    {
        shapeTable.setVisible(source.visible);
        shapeTable.showLegendKey = source.showLegendKey;
        shapeTable.font.setExchangeData(source.font);
        shapeTable.border.setExchangeData(source.border);
    }


    public void storeUndo(ObjectOutputStream out) throws IOException
    {
        shapeTable.storeUndo(out);
    }

    public void restoreUndo(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        shapeTable.restoreUndo(in);
    }

    /**
     * The five flags are read in the same order write stores them; a trailing int, written as 0,
     * is read and dropped only if the record still has data, so shorter records are also accepted.
     */
    public void read(ICRecordInputStream in) throws IOException
    {
        in.openRecord(24609);

        shapeTable.setHasBorderHorizontal(in.readIntBoolean());
        shapeTable.setHasBorderVertical(in.readIntBoolean());
        shapeTable.setHasBorderOutline(in.readIntBoolean());
        shapeTable.showLegendKey = in.readIntBoolean();
        shapeTable.setVisible(in.readIntBoolean());
        if (!in.isRecordEndReached())
            in.readInt();

        in.closeRecord();

        // Border and font follow as separate records in the same order write uses.
        shapeTable.border.read(in);
        shapeTable.font.read(in);
    }

    public void write(ICRecordOutputStream out) throws IOException
    {
        // 24 bytes covers the five int-sized flags plus the trailing int.
        out.openRecord(24609,24);
        out.writeIntBoolean(shapeTable.getHasBorderHorizontal());
        out.writeIntBoolean(shapeTable.getHasBorderVertical());
        out.writeIntBoolean(shapeTable.getHasBorderOutline());
        out.writeIntBoolean(shapeTable.showLegendKey);
        out.writeIntBoolean(shapeTable.getVisible());
        out.writeInt(0); //unknown
        out.closeRecord();

        shapeTable.border.write(out);
        shapeTable.font.write(out);
    }

}
