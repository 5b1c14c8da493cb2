/*
 * Bundles the chart area's name with its border, interior and font, and passes exchange data, undo
 * state and record streams through to those three parts. Position and size always report zero, and
 * their setters ignore input. Reading and writing use record 24585 for the name, followed by the
 * border, font and interior records in that order.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.beans.chtchart.exchange.ExchangeChartArea;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** 
 * <p></p>
 * ChartArea object <br>
 */
public class CHTChartArea extends ChartObject {
	
	CHTBorder border;
	CHTInterior interior;
	CHTFont font;
	String name = ""; 
	
	CHTChartArea(ICShapeChart chart) {
		super(chart);
		border = new CHTBorder(chart, -2, 2);
		interior = new CHTInterior(chart);
		font = new CHTFont(chart);
	}
	
	public 	int getLeft() {
		return 0;
	}
	
	public 	void setLeft(int left) {
	}

	public 	int getTop() {
		return 0;
	}
	
	public 	void setTop(int top) {
	}
	
	public 	int getWidth() {
		return 0;
	}
	
	public 	void setWidth(int width) {
	}
	
	public 	int getHeight() {
		return 0;
	}
	
	public 	void setHeight(int height) {
	}

	public 	String getName() {
		return name;
	}
	
	public 	void setName(String name) {
		this.name = name;
	}
	
	public 	CHTBorder getBorder() {
		return border;
	}
	
	public 	CHTInterior getInterior() {
		return interior;
	}
	
	public 	CHTFont getFont() {
		return font;
	}
	
	void getExchangeData(ExchangeChartArea area) {
		border.getExchangeData(area.border);
		interior.getExchangeData(area.interior);
		font.getExchangeData(area.font);
	}

	void setExchangeData(ExchangeChartArea area)
		throws IllegalArgumentException {
		border.setExchangeData(area.border);
		interior.setExchangeData(area.interior);
		font.setExchangeData(area.font);
	}

	public void storeUndo(ObjectOutputStream stream)
		throws IOException {
		// Undo order is name, border, interior, font, which differs from the stream order;
		// restoreUndo must read back in exactly this order.
		stream.writeObject(name);
		border.storeUndo(stream);
		interior.storeUndo(stream);
		font.storeUndo(stream);
	}

	public void restoreUndo(ObjectInputStream stream)
		throws ClassNotFoundException, IOException {
		name = (String)stream.readObject();
		border.restoreUndo(stream);
		interior.restoreUndo(stream);
		font.restoreUndo(stream);
	}

	public void read(ICRecordInputStream stream)
		throws IOException {
		stream.openRecord(24585);
    
		name = stream.readString();
    
    	stream.closeRecord();																
    	
    	border.read(stream);
    	font.read(stream);
    	interior.read(stream);
    	// a solid interior without color falls back to the automatic color
    	if (interior.paint.style == 0 &&
    				interior.paint.colorIndex == -2)
	   		interior.paint.colorIndex = -1;
    	// Transparency is cleared on every read, whatever the stream held.
    	interior.paint.transparent = false;    	
	}

	public void write(ICRecordOutputStream stream)
		throws IOException {
		stream.openRecord(24585, name.length() + 2);
    
		stream.writeString(name);
    
    	stream.closeRecord();																

    	// Sub-records follow the name record in the same border, font, interior order that read
    	// expects.
    	border.write(stream);
    	font.write(stream);
    	interior.write(stream);
	}
}
