/*
 * A chart button that, once its base class has handled a shape event, reports event 30 to its
 * chart by calling fireButtonClickEvent with the index given at construction. The constructor
 * reads the chart's globals and then calls createTextures, which fills the three static textures
 * used by every instance.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICGfxUtil;
import com.briviVex.graphics.ICTexture;
import com.briviVex.gui.shapes.ICShapeButton;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.gui.shapes.event.ICShapeEvent;

class ChartButton extends ICShapeButton implements CHTConstant
	{
	static final int SAPSEM_BUT1_ID = 22044;
	static final int SAPSEM_BUT2_ID = 22045;
	static final int SAPSEM_BUT3_ID = 22046;

	/**
	 * Shared by all buttons. createTextures loads each image only while its field is still null.
	 */
	static ICTexture SAPSEM_BUT1;
	static ICTexture SAPSEM_BUT2;
	static ICTexture SAPSEM_BUT3;

	ChartGlobalData globals;
	ICShapeChart chart;
	/**
	 * Passed to fireButtonClickEvent so the chart receives this button's index.
	 */
	int index;

	public ChartButton(ICShapeContainer container, ICShapeLayer layer, ICShapeChart chart, int index)
		{
		super(container, layer);
		this.chart = chart;
		this.index = index;
		// chart is dereferenced here, so a null chart fails at construction.
		globals = chart.globals;
		createTextures();
		}

	protected boolean isHitShape(int x, int y)
		{
		// Adds no test of its own, so the result always equals the superclass hit test.
		if(!super.isHitShape(x, y))
			return false;
		return true;
		}

	protected void processShapeEvent(ICShapeEvent event)
		{
		// The superclass handles the event first. Event 30 then fires the chart's button click
		// with this button's index.
		super.processShapeEvent(event);

		switch (event.getID())
			{
			case 30: chart.fireButtonClickEvent(index); break;
			}
		}

	protected void createTextures()
		{
		if (SAPSEM_BUT1 == null)
			SAPSEM_BUT1 = new ICTexture(ICGfxUtil.getImageResource("sapsem_but1.gif", this));

		if (SAPSEM_BUT2 == null)
			SAPSEM_BUT2 = new ICTexture(ICGfxUtil.getImageResource("sapsem_but2.gif", this));

		if (SAPSEM_BUT3 == null)
			SAPSEM_BUT3 = new ICTexture(ICGfxUtil.getImageResource("sapsem_but3.gif", this));
		}
	}
