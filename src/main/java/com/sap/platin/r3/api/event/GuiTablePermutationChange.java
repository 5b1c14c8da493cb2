/*
 * Column order change carrying a count, then a permutation string; translateToScript reads them as
 * p[0] and p[1] and hands both to GuiTPermChangeScriptor.
 */
package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The column order of a table control changed.
 */
public class GuiTablePermutationChange extends GuiValueChangeEvent {

    public GuiTablePermutationChange(Object eventSource, int count, String permutation) {
        super(GuiEventType.GuiTablePermutationChange, eventSource);
        addParam(count);
        addParam(permutation);
    }
}
