package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.RoadMapEdgeDesign;

import javax.swing.JButton;

/**
 * The start or end point of a road map. With the design MORE it is a button that shows further
 * steps before or after the visible ones.
 */
public class WdpRoadMapPoint extends JButton {
	private RoadMapEdgeDesign mPointDesign = RoadMapEdgeDesign.REGULAR;

	public void setPointDesign(RoadMapEdgeDesign design) {
		RoadMapEdgeDesign oldValue = mPointDesign;
		mPointDesign = design;
		setEnabled(design == RoadMapEdgeDesign.MORE);
		firePropertyChange("pointdesign", oldValue, design);
	}

	public RoadMapEdgeDesign getPointDesign() {
		return mPointDesign;
	}
}
