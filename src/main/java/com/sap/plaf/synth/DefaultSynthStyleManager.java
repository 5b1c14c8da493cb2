package com.sap.plaf.synth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.swing.JComponent;

/**
 * The style factory of a theme: styles are bound to region names or component names (the
 * "flavour" client property where a component has one) by regular expressions; the style of a component merges every style that binds to it, in the order of the
 * bindings. An overlay manager (e.g. Personas) may lay a further style over it.
 */
public class DefaultSynthStyleManager extends SynthStyleFactory {
    private static SynthOverlayStyleI sOverlayManager;

    private final List<Binding> mBindings = new ArrayList<Binding>();
    private final Map<String, ParsedSynthStyle> mCache = new HashMap<String, ParsedSynthStyle>();
    private final DefaultSynthStyle mDefaultStyle = new ParsedSynthStyle();

    public static void setOverlayManager(SynthOverlayStyleI manager) {
        sOverlayManager = manager;
    }

    /** Binds the style to regions (byName false) or component names (byName true) matching the expression. */
    public synchronized void addStyle(DefaultSynthStyle style, String path, boolean byName) {
        mBindings.add(new Binding(style, Pattern.compile(path, Pattern.CASE_INSENSITIVE), byName));
        mCache.clear();
    }

    public SynthStyle getStyle(JComponent c, Region id) {
        ParsedSynthStyle style = getThemeStyle(c, id);
        if (sOverlayManager != null && c != null) {
            DefaultSynthStyle overlay = sOverlayManager.getOverlayStyle(c);
            if (overlay != null) {
                return overlay.addTo((ParsedSynthStyle) style.clone(), c);
            }
        }
        return style;
    }

    private synchronized ParsedSynthStyle getThemeStyle(JComponent c, Region id) {
        String name = null;
        if (c != null) {
            Object flavour = c.getClientProperty("flavour");
            name = (flavour instanceof String) ? (String) flavour : c.getName();
        }
        String key = id.getName() + "/" + name;
        ParsedSynthStyle style = mCache.get(key);
        if (style == null) {
            style = new ParsedSynthStyle(mDefaultStyle);
            for (Binding b : mBindings) {
                String text = b.byName ? name : id.getName();
                if (text != null && b.pattern.matcher(text).matches()) {
                    b.style.addTo(style);
                }
            }
            mCache.put(key, style);
        }
        return style;
    }

    private static class Binding {
        final DefaultSynthStyle style;
        final Pattern pattern;
        final boolean byName;

        Binding(DefaultSynthStyle style, Pattern pattern, boolean byName) {
            this.style = style;
            this.pattern = pattern;
            this.byName = byName;
        }
    }
}
