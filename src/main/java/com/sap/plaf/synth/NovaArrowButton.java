package com.sap.plaf.synth;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * An arrow button of the Nova designs (scroll bars, one touch buttons of split panes).
 */
public class NovaArrowButton extends BasicArrowButton {
    private static final long serialVersionUID = 1L;

    public NovaArrowButton(int direction) {
        super(direction);
        setRolloverEnabled(true);
    }
}
