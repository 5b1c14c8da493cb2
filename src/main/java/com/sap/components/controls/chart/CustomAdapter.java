package com.sap.components.controls.chart;

import com.briviVex.beans.chtchart.CHTChart;
import com.sap.components.util.StringUtil;
import com.sap.guiservices.dataprovider.GuiRowSet;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Keeps the chart's customizing: the attribute values the back end sends, one row each with the
 * bundle ID (column 1), the object ID (2), the attribute ID (3) and the value (4). Reading stores
 * them by attribute, bundle and object and gives the drawing area's title, legend and quadrant
 * settings to the chart; writing sends back the values that changed since.
 */
class CustomAdapter implements IChartDataTypes, ICustomBundles, ICustomDrawingArea {

	private final Adapter adapter;
	private CHTChart chart;
	private boolean useFrogColors;

	/** DataAttribKey to DataAttribValue, in the order they came */
	private final Hashtable attributes = new Hashtable();
	private final Vector keys = new Vector();

	CustomAdapter(Adapter adapter) {
		this.adapter = adapter;
	}

	void setChart(CHTChart chart) {
		this.chart = chart;
	}

	/**
	 * Whether the chart takes its colours from the look and feel.
	 */
	void setUseFrogColors(boolean useFrogColors) {
		this.useFrogColors = useFrogColors;
	}

	/**
	 * Reads the customizing from the row set (read true) or writes the changed values into it.
	 *
	 * @return the layout of the chart data, one of IChartDataTypes
	 */
	int convertCustomData(GuiRowSet rowSet, boolean read, IndexAssigner groups, IndexAssigner categories,
			ValueList values) {
		try {
			if (read) {
				rowSet.setIndex(0);
				while (rowSet.next()) {
					try {
					byte bundleID = Byte.parseByte(((String) rowSet.getColumnItem(1)).trim());
					String objectID = (String) rowSet.getColumnItem(2);
					int attributeID = Integer.parseInt(((String) rowSet.getColumnItem(3)).trim());
					String value = (String) rowSet.getColumnItem(4);
					DataAttribKey key = new DataAttribKey(attributeID, bundleID, objectID);
					DataAttribValue old = (DataAttribValue) attributes.get(key);
					if (old == null) {
						attributes.put(key, new DataAttribValue(true, false, value, value));
						keys.add(key);
					} else {
						old.checkOriValue(value);
					}
					apply(key, value);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			} else {
				for (Enumeration e = keys.elements(); e.hasMoreElements();) {
					DataAttribKey key = (DataAttribKey) e.nextElement();
					DataAttribValue value = (DataAttribValue) attributes.get(key);
					if (!value.getChanged())
						continue;
					rowSet.newRow();
					rowSet.setColumnValues(String.valueOf(key.getBundleID()), key.getObjectID(),
							String.valueOf(key.getAttributeID()), value.getValue());
					rowSet.appendRow();
					value.setChanged(false);
				}
			}
		} catch (IOException | NumberFormatException e) {
			e.printStackTrace();
		}
		return NONE;
	}

	/**
	 * Gives a setting of the drawing area to the chart; a flag is on when its value is "X".
	 */
	private void apply(DataAttribKey key, String value) {
		if (chart == null || key.getBundleID() != CU_CO_CLSID_DRAWING_AREA || value == null)
			return;
		boolean on = "X".equals(StringUtil.cutTrailingChars(value, ' '));
		switch (key.getAttributeID()) {
		case DA_CO_TITLE:
			chart.setTitle(value.trim());
			chart.setHasTitle(value.trim().length() > 0);
			break;
		case DA_TITLE_CO_VISIBILITY:
			chart.setHasTitle(on);
			break;
		case DA_LEGEND_CO_VISIBILITY:
			chart.setHasLegend(on);
			break;
		case DA_CO_QUADRANTS_VISIBILITY:
			chart.getPlotArea().setQuadrantVisible(on);
			break;
		case DA_CO_QUADRANTS_CENTER_X:
			chart.getPlotArea().setQuadrantCenterX(Double.parseDouble(value.trim()));
			break;
		case DA_CO_QUADRANTS_CENTER_Y:
			chart.getPlotArea().setQuadrantCenterY(Double.parseDouble(value.trim()));
			break;
		}
	}
}
