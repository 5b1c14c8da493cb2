package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.MultipleElement;
import com.sap.platin.wdp.control.Standard.Phase;

/**
 * Base of the phases that come from a context node: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default. The Phase it repeats for each element of the data
 * source takes its properties.
 */
public abstract class MultiplePhaseBase extends MultipleElement {
	public MultiplePhaseBase() {
		super(new Phase());
	}
}
