package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.MultipleElement;
import com.sap.platin.wdp.control.Standard.RoadMapStep;

/**
 * Base of the road map steps that come from a context node: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default. The RoadMapStep it repeats for each element of the data
 * source takes its properties.
 */
public abstract class MultipleRoadMapStepBase extends MultipleElement {
	public MultipleRoadMapStepBase() {
		super(new RoadMapStep());
	}
}
