package com.sap.plaf.synth;

/**
 * A style read from a theme file.
 */
public class ParsedSynthStyle extends DefaultSynthStyle {

    public ParsedSynthStyle() {
    }

    public ParsedSynthStyle(DefaultSynthStyle style) {
        super(style);
    }

    public Object clone() {
        return super.clone();
    }

    /** The state info of a parsed style. */
    public static class StateInfo extends DefaultSynthStyle.StateInfo {

        public StateInfo() {
        }

        public StateInfo(DefaultSynthStyle.StateInfo info) {
            super(info);
        }

        public Object clone() {
            return new StateInfo(this);
        }
    }
}
