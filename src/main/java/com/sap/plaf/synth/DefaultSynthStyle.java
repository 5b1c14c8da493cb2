/*
 * Holds a style's values in fields and answers Synth lookups from them. Each lookup first picks
 * the StateInfo whose component-state bits best fit the asked state, then falls back to the
 * ENABLED info, then to the state-0 info, and for foreground colours finally to the UIManager.
 * addTo lays one style over another by merging insets, painter, opacity, state infos and
 * properties, and DefaultSynthStyleManager builds a component's style by calling it for every
 * matching binding. The copy constructor and clone give the new style its own state infos and
 * property map, so merging into the copy leaves the source unchanged.
 */
package com.sap.plaf.synth;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * A style that keeps its values in fields: a list of {@link StateInfo}s (colours and font per
 * component state), insets, opacity, a painter and a map of properties.
 */
public class DefaultSynthStyle extends SynthStyle implements Cloneable {
    /**
     * Order matters: getStateInfo scans from the end, so among equally good matches the entry with
     * the highest index wins.
     */
    private StateInfo[] states;
    private Map<Object, Object> data;
    /**
     * Null means getInsets reports zero on every side.
     */
    private Insets insets;
    /** whether the component is opaque; null where this style does not say */
    private Boolean opaque;
    private SynthPainter painter;

    public DefaultSynthStyle() {
    }

    /** a copy of the given style */
    public DefaultSynthStyle(DefaultSynthStyle style) {
        // The font and painter objects are shared with the source, while state infos and the
        // property map are copied.
        opaque = style.opaque;
        if (style.insets != null) {
            insets = new Insets(style.insets.top, style.insets.left, style.insets.bottom, style.insets.right);
        }
        if (style.states != null) {
            states = new StateInfo[style.states.length];
            for (int counter = style.states.length - 1; counter >= 0; counter--) {
                // Each entry gets its own colour array and data map, so a later addTo into this
                // copy does not write into the source style's infos.
                states[counter] = (StateInfo) style.states[counter].clone();
            }
        }
        if (style.data != null) {
            data = new HashMap<Object, Object>(style.data);
        }
        painter = style.painter;
    }

    public void setStateInfo(StateInfo[] states) {
        this.states = states;
    }

    public StateInfo[] getStateInfo() {
        return states;
    }

    /**
     * The state info that fits the state best: an exact match, else the one whose state bits are
     * all set in the given state and that matches most bits.
     */
    public StateInfo getStateInfo(int state) {
        // Example with infos of states [0, 2, 2|256]: asking 258 selects index 2, because both of
        // its bits are set. Asking 1 finds no info whose bits are all set and returns the state-0
        // info at index 0.
        if (states != null) {
            int bestCount = 0;
            int bestIndex = -1;
            int wildIndex = -1;
            // State 0 is only matched by an info of state 0; there is nothing more general to fall
            // back to, so the result is null otherwise.
            if (state == 0) {
                for (int counter = states.length - 1; counter >= 0; counter--) {
                    if (states[counter].getComponentState() == 0) {
                        return states[counter];
                    }
                }
                return null;
            }
            for (int counter = states.length - 1; counter >= 0; counter--) {
                int oState = states[counter].getComponentState();
                if (oState == 0) {
                    // Keeps the state-0 info with the highest index as the fallback.
                    if (wildIndex == -1) {
                        wildIndex = counter;
                    }
                } else if ((state & oState) == oState) {
                    int bitCount = Integer.bitCount(oState);
                    // The strict comparison means a later tie keeps the entry found first, which
                    // is the one with the higher index.
                    if (bitCount > bestCount) {
                        bestIndex = counter;
                        bestCount = bitCount;
                    }
                }
            }
            if (bestIndex != -1) {
                return states[bestIndex];
            }
            if (wildIndex != -1) {
                return states[wildIndex];
            }
        }
        return null;
    }

    public Color getColorForState(SynthContext context, ColorType type) {
        JComponent c = context.getComponent();
        int state = context.getComponentState();
        StateInfo si = getStateInfo(state);
        Color color;
        if (si != null && (color = si.getColor(type)) != null) {
            return color;
        }
        // getStateInfo(state) may already have returned a state-0 info, so this extra step only
        // helps states that are not ENABLED.
        if (state != ENABLED) {
            si = getStateInfo(ENABLED);
            if (si != null && (color = si.getColor(type)) != null) {
                return color;
            }
        }
        // Skips the state-0 lookup when the info just tried is already the state-0 info, because
        // it would give the same missing colour.
        if (si == null || si.getComponentState() != 0) {
            si = getStateInfo(0);
            if (si != null && (color = si.getColor(type)) != null) {
                return color;
            }
        }
        // Only foreground kinds get this last fallback, with a UIManager key made from the region
        // name plus ".foreground". It requires a component to be present.
        if (c != null && (type == ColorType.TEXT_FOREGROUND || type == ColorType.FOREGROUND)) {
            return UIManager.getColor(context.getRegion().getName() + ".foreground");
        }
        return null;
    }

    /**
     * ENABLED is Swing's SynthConstants bit value 1.
     */
    private static final int ENABLED = javax.swing.plaf.synth.SynthConstants.ENABLED;

    /**
     * Uses the same chain as getColorForState but with no UIManager step, so it returns null when
     * no info sets a font.
     */
    public Font getFontForState(SynthContext context) {
        int state = context.getComponentState();
        StateInfo si = getStateInfo(state);
        if (si != null && si.getFont() != null) {
            return si.getFont();
        }
        if (state != ENABLED) {
            si = getStateInfo(ENABLED);
            if (si != null && si.getFont() != null) {
                return si.getFont();
            }
        }
        si = getStateInfo(0);
        if (si != null && si.getFont() != null) {
            return si.getFont();
        }
        return null;
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
    }

    /**
     * Fills the caller's Insets to spare an allocation. Without own insets it overwrites them with
     * zeros rather than leaving them unchanged.
     */
    public Insets getInsets(SynthContext state, Insets to) {
        if (to == null) {
            to = new Insets(0, 0, 0, 0);
        }
        if (insets != null) {
            to.left = insets.left;
            to.right = insets.right;
            to.top = insets.top;
            to.bottom = insets.bottom;
        } else {
            to.left = to.right = to.top = to.bottom = 0;
        }
        return to;
    }

    public void setPainter(SynthPainter painter) {
        this.painter = painter;
    }

    public SynthPainter getPainter(SynthContext ss) {
        return painter;
    }

    public void setOpaque(boolean value) {
        opaque = Boolean.valueOf(value);
    }

    /**
     * An unset opacity counts as not opaque.
     */
    public boolean isOpaque(SynthContext ss) {
        return opaque != null && opaque.booleanValue();
    }

    public void setData(Map<Object, Object> data) {
        this.data = data;
    }

    public Map<Object, Object> getData() {
        return data;
    }

    /** A value of the state info of the context, then of the style, then of the UIManager. */
    public Object get(SynthContext state, Object key) {
        StateInfo si = getStateInfo(state.getComponentState());
        if (si != null && si.getData() != null && si.getData().containsKey(key)) {
            return si.getData().get(key);
        }
        si = getStateInfo(0);
        if (si != null && si.getData() != null && si.getData().containsKey(key)) {
            return si.getData().get(key);
        }
        if (data != null && data.containsKey(key)) {
            return data.get(key);
        }
        return super.get(state, key);
    }

    /**
     * Lays this style over the given one: the colours and fonts that this style sets replace those
     * of the same state. Returns the given style.
     */
    public DefaultSynthStyle addTo(ParsedSynthStyle style, JComponent c) {
        // The component is not used; the result is the same as addTo(style).
        return addTo(style);
    }

    /** Lays the values of this style over the given one and returns it. */
    public DefaultSynthStyle addTo(DefaultSynthStyle style) {
        // Only the values this style sets replace those of the target. Insets and painter are
        // assigned by reference, not copied.
        if (insets != null) {
            style.insets = this.insets;
        }
        if (painter != null) {
            style.painter = this.painter;
        }
        if (opaque != null) {
            style.opaque = opaque;
        }
        if (states != null) {
            // The target has no infos yet, so it gets clones; merging into it later cannot change
            // this style's infos.
            if (style.states == null) {
                style.states = new StateInfo[states.length];
                for (int counter = states.length - 1; counter >= 0; counter--) {
                    if (states[counter] != null) {
                        style.states[counter] = (StateInfo) states[counter].clone();
                    }
                }
            } else {
                // For each own info, the target's unmatched part is searched, the two infos are
                // merged, and the merged entry is swapped to the end of that part so it is not
                // searched again. unique counts own infos with no equal state. Example: target
                // [1,2,8] and this [2,4]; 4 finds nothing, so unique=1. 2 matches index 1 and is
                // swapped to give [1,8,2]. The array then grows to [1,8,2,4].
                int unique = 0;
                int matchCount = 0;
                int maxOStyles = style.states.length;
                for (int thisCounter = states.length - 1; thisCounter >= 0; thisCounter--) {
                    int state = states[thisCounter].getComponentState();
                    boolean found = false;
                    for (int oCounter = maxOStyles - 1 - matchCount; oCounter >= 0; oCounter--) {
                        if (state == style.states[oCounter].getComponentState()) {
                            style.states[oCounter] = states[thisCounter].addTo(style.states[oCounter]);
                            StateInfo tmp = style.states[maxOStyles - 1 - matchCount];
                            style.states[maxOStyles - 1 - matchCount] = style.states[oCounter];
                            style.states[oCounter] = tmp;
                            matchCount++;
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        unique++;
                    }
                }
                if (unique != 0) {
                    // Target entries keep the first places, and new ones are appended after them.
                    StateInfo[] newStates = new StateInfo[unique + maxOStyles];
                    int newIndex = maxOStyles;
                    System.arraycopy(style.states, 0, newStates, 0, maxOStyles);
                    // A second pass over the whole original target range tells the merged states
                    // from the unmatched ones. Clones of the unmatched ones are appended in this
                    // style's reverse order.
                    for (int thisCounter = states.length - 1; thisCounter >= 0; thisCounter--) {
                        int state = states[thisCounter].getComponentState();
                        boolean found = false;
                        for (int oCounter = maxOStyles - 1; oCounter >= 0; oCounter--) {
                            if (state == style.states[oCounter].getComponentState()) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            newStates[newIndex++] = (StateInfo) states[thisCounter].clone();
                        }
                    }
                    style.states = newStates;
                }
            }
        }
        if (data != null) {
            if (style.data == null) {
                style.data = new HashMap<Object, Object>();
            }
            // Keys set by this style replace the target's values for the same keys.
            style.data.putAll(data);
        }
        return style;
    }

    public Object clone() {
        DefaultSynthStyle style;
        try {
            // Object.clone copies every field by reference. Insets and painter stay shared, which
            // is harmless because addTo only reassigns them and never changes them.
            style = (DefaultSynthStyle) super.clone();
        } catch (CloneNotSupportedException cnse) {
            // Cannot happen, because this class implements Cloneable.
            return null;
        }
        // Fresh state infos and a fresh map let DefaultSynthStyleManager merge an overlay into a
        // clone without altering its cached style.
        if (states != null) {
            style.states = new StateInfo[states.length];
            for (int counter = states.length - 1; counter >= 0; counter--) {
                style.states[counter] = (StateInfo) states[counter].clone();
            }
        }
        if (data != null) {
            style.data = new HashMap<Object, Object>(data);
        }
        return style;
    }

    /**
     * The colours, font and properties of one component state. A state of 0 matches any state.
     */
    public static class StateInfo implements Cloneable {
        private Map<Object, Object> data;
        private Font font;
        /**
         * Indexed by ColorType.getID(); entries may be null when this state does not set that
         * colour.
         */
        private Color[] colors;
        /**
         * A bitmask of component-state bits; 0 matches any state.
         */
        private int state;

        public StateInfo() {
        }

        public StateInfo(int state, Font font, Color[] colors) {
            this.state = state;
            this.font = font;
            this.colors = colors;
        }

        /**
         * The font is shared, while the colour array and data map are copied so that addTo on the
         * copy stays local to it.
         */
        public StateInfo(StateInfo info) {
            this.state = info.state;
            this.font = info.font;
            if (info.data != null) {
                data = new HashMap<Object, Object>(info.data);
            }
            if (info.colors != null) {
                this.colors = new Color[info.colors.length];
                System.arraycopy(info.colors, 0, colors, 0, info.colors.length);
            }
        }

        public Map<Object, Object> getData() {
            return data;
        }

        public void setData(Map<Object, Object> data) {
            this.data = data;
        }

        public void setFont(Font font) {
            this.font = font;
        }

        public Font getFont() {
            return font;
        }

        public void setColors(Color[] colors) {
            this.colors = colors;
        }

        public Color[] getColors() {
            return colors;
        }

        public Color getColor(ColorType type) {
            if (colors != null) {
                int id = type.getID();
                // A shorter array yields null for that type, which lets getColorForState fall back
                // to other infos.
                if (id < colors.length) {
                    return colors[id];
                }
            }
            return null;
        }

        public void setComponentState(int state) {
            this.state = state;
        }

        public int getComponentState() {
            return state;
        }

        /** Lays this state info over the given one and returns it. */
        public StateInfo addTo(StateInfo info) {
            // Fields this info leaves null keep the target's values, and null colour entries do
            // not erase colours. Example: target [a,b] with this [null,c,d] gives [a,c,d], the
            // array growing to the longer length.
            if (font != null) {
                info.font = font;
            }
            if (data != null) {
                if (info.data == null) {
                    info.data = new HashMap<Object, Object>();
                }
                info.data.putAll(data);
            }
            if (colors != null) {
                if (info.colors == null) {
                    info.colors = new Color[colors.length];
                    System.arraycopy(colors, 0, info.colors, 0, colors.length);
                } else {
                    if (info.colors.length < colors.length) {
                        Color[] old = info.colors;
                        info.colors = new Color[colors.length];
                        System.arraycopy(old, 0, info.colors, 0, old.length);
                    }
                    for (int counter = colors.length - 1; counter >= 0; counter--) {
                        if (colors[counter] != null) {
                            info.colors[counter] = colors[counter];
                        }
                    }
                }
            }
            return info;
        }

        public Object clone() {
            return new StateInfo(this);
        }
    }
}
