package com.sap.components.controls.abapeditor.markers;

import java.util.List;

/**
 * tells if a break points is set on this line
 */
public class IsBreakpointLine implements IsBreakpointLineI {

    // marker types are created once and reused for each check
    private MarkerTypeI mDebugBreakpoint = new MarkerType(MarkerE.debugBreakpoint.id);
    private MarkerTypeI mSessionBreakpoint = new MarkerType(MarkerE.sessionBreakpoint.id);
    private MarkerTypeI mUserBreakpoint = new MarkerType(MarkerE.userBreakpoint.id);

    /**
     * return true if there is a breakpoint set on this line
     */
    @Override
    public boolean is(List<MarkerTypeI> markers) {
        // A null list means no markers. A match relies on MarkerTypeI equality between fresh
        // instances, and any one of the three types is enough.
        if (markers == null) {
            return false;
        }

        for (MarkerTypeI marker : markers) {
            if (marker.equals(mDebugBreakpoint) || marker.equals(mSessionBreakpoint)
                || marker.equals(mUserBreakpoint)) {
                return true;
            }
        }
        return false;
    }
}
