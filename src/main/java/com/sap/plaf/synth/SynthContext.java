package com.sap.plaf.synth;

import javax.swing.JComponent;

/**
 * What a style and painter need to know while a component is painted: the component, its region,
 * its style and its state.
 */
public class SynthContext {
    private JComponent component;
    private Region region;
    private SynthStyle style;
    private int state;

    public SynthContext(JComponent component, Region region, SynthStyle style, int state) {
        if (component == null || region == null) {
            throw new NullPointerException("You must supply a non-null component and region");
        }
        this.component = component;
        this.region = region;
        this.style = style;
        this.state = state;
    }

    /** A context of the given type (SynthContext or a subclass with the same constructor). */
    public static SynthContext getContext(Class<?> type, JComponent component, Region region, SynthStyle style, int state) {
        if (type == SynthContext.class) {
            return new SynthContext(component, region, style, state);
        }
        try {
            return (SynthContext) type.getConstructor(JComponent.class, Region.class, SynthStyle.class, int.class)
                .newInstance(component, region, style, state);
        } catch (Exception e) {
            return new SynthContext(component, region, style, state);
        }
    }

    public JComponent getComponent() {
        return component;
    }

    public Region getRegion() {
        return region;
    }

    public boolean isSubregion() {
        return region.isSubregion();
    }

    public SynthStyle getStyle() {
        return style;
    }

    void setStyle(SynthStyle style) {
        this.style = style;
    }

    public int getComponentState() {
        return state;
    }

    public void setComponentState(int state) {
        this.state = state;
    }

    public SynthPainter getPainter() {
        SynthPainter painter = (style != null) ? style.getPainter(this) : null;
        return (painter != null) ? painter : SynthPainter.NULL_PAINTER;
    }

    /** Releases the context; a context is not cached, so nothing is held. */
    public void dispose() {
    }
}
