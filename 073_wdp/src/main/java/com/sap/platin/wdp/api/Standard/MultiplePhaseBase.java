package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.ViewElement;

/**
 * Base of the phases that come from a context node: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class MultiplePhaseBase extends ViewElement {
}
