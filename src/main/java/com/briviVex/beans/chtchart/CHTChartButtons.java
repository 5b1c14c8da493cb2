/*
 * Keeps chart buttons in icVector and keeps each button's shape registered on chartLayer alongside
 * it.
 */
package com.briviVex.beans.chtchart;

/** 
 * <p></p>
 * ChartButton collection <br>
 */
public class CHTChartButtons extends ChartObjectCollection {
	
	CHTChartButtons(ICShapeChart chart) {
		super(chart);
	}
	
	public CHTChartButton next() {
		return (CHTChartButton) icVector.next();
	}

	public CHTChartButton item(int index) {
		return (CHTChartButton) icVector.getAt(index);
	}
	
	public CHTChartButton item(String name) {
		return null;
	}
	
	public CHTChartButton add() {
		// The current size is the index the new button will hold once appended.
		CHTChartButton button = new CHTChartButton(chart, icVector.getSize());		
		icVector.add(button);
		chartLayer.addShape(button.shapeButton);
		
		return button;
	}
	
	void add(CHTChartButton chButton) {
		
		icVector.add(chButton);
		chartLayer.addShape(chButton.shapeButton);
	}
	
	/**
	 * Shapes leave chartLayer before super.clear() runs, while the buttons are still reachable
	 * through icVector.
	 */
	void clear() {
		icVector.reset();
		while (icVector.hasMoreElements())
			chartLayer.removeShape(((CHTChartButton)icVector.next()).shapeButton);
		
		super.clear();
	}

}
