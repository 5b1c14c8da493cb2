/*
 * Wraps one ICStroke as a chart border and exposes its style, weight and colors as properties
 * whose setters repaint the chart. Color indices are stored in the stroke shifted up by one, with
 * -1 and -2 kept as markers. The public getters, the exchange conversion and the record stream
 * each shift them back. Undo state goes through the stroke's own undo methods, and read and write
 * handle record 24581 with the same field order.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.beans.chtchart.exchange.ExchangeChartBorder;
import com.briviVex.graphics.ICStroke;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** 
 * <p></p>
 * ChartBorder object <br>
 */
public class CHTBorder extends ChartObject {
	
	/**
	 * Holds every border property. The constructors that are given a stroke keep that instance, so
	 * changes also show wherever else it is used.
	 */
	ICStroke stroke;
	
	CHTBorder(ICShapeChart chart) {
		super(chart);
		stroke = globals.envGfx.createStroke();
	}
	
	CHTBorder(ICShapeChart chart, ICStroke stroke) {
		super(chart);
		
		this.stroke = stroke;
	}

	CHTBorder(ICShapeChart chart, int style) {
		super(chart);
		stroke = globals.envGfx.createStroke();
		stroke.set(style);
	}
	
	CHTBorder(ICShapeChart chart, ICStroke stroke, int style) {
		super(chart);

		this.stroke = stroke;
		stroke.set(style);
	}

	CHTBorder(ICShapeChart chart, int style, int colorIndex) {
		super(chart);
		stroke = globals.envGfx.createStroke();
		stroke.set(style, colorIndex);
	}

	/**
	 * A fresh stroke is created before set copies into it, so the copy and its source never share
	 * one stroke.
	 */
	CHTBorder(CHTBorder border) {
		super(border.chart);
		stroke = globals.envGfx.createStroke();
		set(border);
	}

	public 	int getStyle() {
		return stroke.style;
	}
	
	public 	void setStyle(int style) {
		stroke.style = style;
		repaint();
	}

	/**
	 * Each branch returns stroke.weight itself, so the result always equals the stored weight,
	 * whether it is inside or outside 0 to 6.
	 */
	public 	int getWeight() {
    	if (stroke.weight == 0)
			return 0;
    	if (stroke.weight == 4)
			return 4;
    	if (stroke.weight == 5)
			return 5;
    	if (stroke.weight == 6)
			return 6;
		if (stroke.weight == 1)
			return 1;
		if (stroke.weight == 2)
			return 2;
		if (stroke.weight == 3)
			return 3;
		return stroke.weight;
	}
	
	/**
	 * Every case, default included, stores the weight exactly as given, then the chart repaints.
	 */
	public 	void setWeight(int weight) {
    	switch (weight) {
    		case 0:
    			stroke.weight = 0;
    			break;
			case 1:
				stroke.weight = 1;
				break;
    		case 2:
				stroke.weight = 2;
				break;
    		case 3:
				stroke.weight = 3;
				break;
    		case 4:
				stroke.weight = 4;
				break;
    		case 5:
				stroke.weight = 5;
				break;
    		case 6:
				stroke.weight = 6;
				break;
    		default:
				stroke.weight = weight;
 				break;		
    	}
		repaint();
	}
	
	public 	Color getColor() {
		return stroke.getColorInstance();
	}
	
	public 	void setColor(Color color) {
		stroke.setColorInstance(color);
		repaint();
	}

	/**
	 * Undoes the +1 shift without checking for the -1 and -2 markers; a stored 5 returns 4.
	 */
	public 	int getColorIndex() {
		return stroke.colorIndex - 1;
	}

	public 	void setColorIndex(int colorIndex) {
		stroke.colorIndex = colorIndex + 1;
		repaint();					
	}
	
	public 	int getColorIndexAuto() {
		return stroke.colorIndexAutomatic - 1;
	}

	public 	void setColorIndexAuto(int colorIndex) {
		stroke.colorIndexAutomatic = colorIndex + 1;
		repaint();					
	}
	
	void set(CHTBorder border) {
		stroke.set(border.stroke);
	}

	void getExchangeData(ExchangeChartBorder border) {
		// color index -2 means no border, reported as style -1
		if (stroke.colorIndex == -2)
			border.style = -1;
		else
			border.style = stroke.style;

		// The automatic index is used when the index is -1. For example, colorIndexAutomatic 3
		// becomes 2 after the decrement below, while a -2 marker passes through undecremented.
		if (stroke.colorIndex == -1)
			border.colorIndex = stroke.colorIndexAutomatic;
		else
			border.colorIndex = stroke.colorIndex;
    	if (border.colorIndex != -2)
    		border.colorIndex--;
		border.weight = stroke.weight;
	}

	void setExchangeData(ExchangeChartBorder border)
		throws IllegalArgumentException {
		// Style and color are applied before weight is checked, so a weight outside 0 to 6 throws
		// after they have already changed.
		if ((border.style < -1) || (border.style > 17))
			throw new IllegalArgumentException("ChartBorder.style : " + border.style);
		
		// Style -1 is stored as style 0 with color marker -2, the reverse of getExchangeData.
		if (border.style == -1) {
			stroke.style = 0;  		
			stroke.colorIndex = -2;
		} else {
			stroke.style = border.style;  		
			if (border.colorIndex != -2)
				stroke.colorIndex = border.colorIndex + 1;
			else
				stroke.colorIndex = border.colorIndex;
		}
		if ((border.weight < 0) || (border.weight > 6))
			throw new IllegalArgumentException("ChartBorder.weight : " + border.weight);
		stroke.weight = border.weight;
	}
	
	public void storeUndo(ObjectOutputStream stream)
		throws IOException {

		stroke.storeUndo(stream);
	}

	public void restoreUndo(ObjectInputStream stream)
		throws ClassNotFoundException, IOException {
		stroke.restoreUndo(stream);
	}

	public void read(ICRecordInputStream stream)
		throws IOException {
		// Fields are read in the order write emits them: style, weight, color index, automatic
		// index, then two custom weight ints.
		stream.openRecord(24581);
    
    	stroke.style = stream.readInt();
    	stroke.weight = stream.readInt();
    	stroke.colorIndex = stream.readInt();
    	if (stroke.colorIndex != -2 &&
    			stroke.colorIndex != -1)
    		stroke.colorIndex++;
    	stroke.colorIndexAutomatic = stream.readInt() + 1;
    	// Only streams of version 16 or later carry the custom weight pair. Both ints go to
    	// weightCustom, so the second one is kept.
    	if (stream.version >= 16) {
	    	stroke.weightCustom = stream.readInt();
    		stroke.weightCustom = stream.readInt();			
    	}
    	
		stream.closeRecord();			

	}

	public void write(ICRecordOutputStream stream)
		throws IOException {
		// The 24-byte length matches the six four-byte ints written below.
		stream.openRecord(24581, 24);
    
    	stream.writeInt(stroke.style);
    	stream.writeInt(stroke.weight);
    	if (stroke.colorIndex == -2 ||
    			stroke.colorIndex == -1)
    		stream.writeInt(stroke.colorIndex);
    	else
    		stream.writeInt(stroke.colorIndex - 1);
    	stream.writeInt(stroke.colorIndexAutomatic - 1);
    	stream.writeInt(stroke.weightCustom);
    	stream.writeInt(stroke.weightCustom);			
    	
	    stream.closeRecord();									
	}

}
