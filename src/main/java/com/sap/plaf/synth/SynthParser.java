/*
 * Turns a theme's XML into styles. parse walks the root's child elements in document order: it
 * builds a style for each style element, hands an already built style to the manager for each
 * bind, and collects top-level properties into the returned map. Styles are kept by id in mStyles,
 * which both bind and a style's clone attribute look up, so a style must come before any bind or
 * clone that names it. Within a style, each state element becomes a state entry with its own
 * component state, while colour and font elements outside any state gather into one extra entry on
 * which no state is set.
 */
package com.sap.plaf.synth;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a theme file (sigtheme.xml) into a {@link DefaultSynthStyleManager}.
 * <pre>
 * &lt;synth&gt;
 *   &lt;style id="button"&gt;
 *     &lt;opaque value="true"/&gt;
 *     &lt;insets top="2" left="4" bottom="2" right="4"/&gt;
 *     &lt;font name="Dialog" size="12" style="PLAIN"/&gt;
 *     &lt;color type="BACKGROUND" value="#F2F2F2"/&gt;
 *     &lt;state value="MOUSE_OVER"&gt; &lt;color type="BACKGROUND" value="#E5F0FA"/&gt; &lt;/state&gt;
 *     &lt;property key="Button.textShiftOffset" type="integer" value="0"/&gt;
 *     &lt;painter class="com.sap.plaf.synth.PixelUtil"/&gt;
 *   &lt;/style&gt;
 *   &lt;bind style="button" type="region" key="Button"/&gt;
 * &lt;/synth&gt;
 * </pre>
 * Top-level &lt;property&gt; elements go into the returned defaults map.
 */
class SynthParser {

    /**
     * Lives as long as the parser, so a second parse on the same instance still sees the first
     * one's styles. A later style with an id already used replaces the earlier one in the map, but
     * binds made earlier keep the earlier object.
     */
    private final Map<String, ParsedSynthStyle> mStyles = new HashMap<String, ParsedSynthStyle>();

    /** Reads the theme file into the manager and returns its top-level properties. */
    Map<Object, Object> parse(InputStream in, DefaultSynthStyleManager manager) throws Exception {
        // The DOM builder uses the factory's default settings; any read or parse exception goes to
        // the caller.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        Element root = doc.getDocumentElement();
        Map<Object, Object> defaults = new HashMap<Object, Object>();
        // Tags other than style, bind and property at the top level are skipped without error.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if ("style".equals(tag)) {
                ParsedSynthStyle style = parseStyle(e);
                mStyles.put(e.getAttribute("id"), style);
            } else if ("bind".equals(tag)) {
                ParsedSynthStyle style = mStyles.get(e.getAttribute("style"));
                if (style == null) {
                    throw new IllegalArgumentException("bind: unknown style " + e.getAttribute("style"));
                }
                // The bind's type attribute picks the matching mode: "name" in any letter case
                // passes true, while anything else, including "region" or a missing attribute,
                // passes false.
                manager.addStyle(style, e.getAttribute("key"), "name".equalsIgnoreCase(e.getAttribute("type")));
            } else if ("property".equals(tag)) {
                defaults.put(e.getAttribute("key"), parseValue(e.getAttribute("type"), e.getAttribute("value")));
            }
        }
        return defaults;
    }

    private ParsedSynthStyle parseStyle(Element e) throws Exception {
        ParsedSynthStyle style;
        String clone = e.getAttribute("clone");
        // A clone naming an unknown id, or one defined further down, is ignored, and the style
        // starts new. Otherwise it starts from the clone of the earlier style, which the children
        // below then extend or overwrite.
        if (clone.length() > 0 && mStyles.containsKey(clone)) {
            style = (ParsedSynthStyle) mStyles.get(clone).clone();
        } else {
            style = new ParsedSynthStyle();
        }
        // The inherited state entries go into a list so that new ones can be appended. The array
        // is replaced as a whole at the end.
        List<DefaultSynthStyle.StateInfo> states = new ArrayList<DefaultSynthStyle.StateInfo>();
        if (style.getStateInfo() != null) {
            for (DefaultSynthStyle.StateInfo si : style.getStateInfo()) {
                states.add(si);
            }
        }
        // anyState receives the style's direct children that are none of the tags tested below, so
        // its loose colour and font elements. It is added only if one of them reached it; other
        // unknown tags pass through fillState, which ignores them.
        ParsedSynthStyle.StateInfo anyState = new ParsedSynthStyle.StateInfo();
        Map<Object, Object> data = (style.getData() != null) ? style.getData() : new HashMap<Object, Object>();
        for (Element c : children(e)) {
            String tag = c.getTagName();
            if ("opaque".equals(tag)) {
                style.setOpaque(Boolean.parseBoolean(c.getAttribute("value")));
            } else if ("insets".equals(tag)) {
                style.setInsets(parseInsets(c));
            } else if ("painter".equals(tag)) {
                // The named class needs an accessible no-argument constructor and must extend
                // SynthPainter; otherwise reflection or the cast throws, and the whole parse
                // fails.
                style.setPainter((SynthPainter) Class.forName(c.getAttribute("class")).getDeclaredConstructor().newInstance());
            } else if ("property".equals(tag)) {
                data.put(c.getAttribute("key"), parseValue(c.getAttribute("type"), c.getAttribute("value")));
            } else if ("state".equals(tag)) {
                ParsedSynthStyle.StateInfo si = new ParsedSynthStyle.StateInfo();
                si.setComponentState(parseState(c.getAttribute("value")));
                fillState(si, c);
                states.add(si);
            } else {
                fillState(anyState, c);
            }
        }
        if (anyState.getColors() != null || anyState.getFont() != null) {
            states.add(anyState);
        }
        style.setData(data);
        // Explicit states keep their document order, and the loose entry, if any, comes last.
        style.setStateInfo(states.toArray(new DefaultSynthStyle.StateInfo[states.size()]));
        return style;
    }

    /**
     * For a state element all of its children count; any other element counts as a single child,
     * so the same code serves explicit states and the loose entry. Colours go into an array of
     * ColorType.MAX_COUNT slots indexed by the type's ID, so a later colour of the same type in
     * one entry overwrites the earlier one.
     */
    private void fillState(DefaultSynthStyle.StateInfo si, Element e) {
        List<Element> list = new ArrayList<Element>();
        if ("state".equals(e.getTagName())) {
            list.addAll(children(e));
        } else {
            list.add(e);
        }
        for (Element c : list) {
            if ("color".equals(c.getTagName())) {
                ColorType type = ColorType.forName(c.getAttribute("type"));
                if (type == null) {
                    throw new IllegalArgumentException("color: unknown type " + c.getAttribute("type"));
                }
                Color[] colors = si.getColors();
                if (colors == null) {
                    colors = new Color[ColorType.MAX_COUNT];
                }
                colors[type.getID()] = parseColor(c.getAttribute("value"));
                si.setColors(colors);
            } else if ("font".equals(c.getTagName())) {
                si.setFont(parseFont(c));
            } else if ("property".equals(c.getTagName())) {
                Map<Object, Object> data = si.getData();
                if (data == null) {
                    data = new HashMap<Object, Object>();
                    si.setData(data);
                }
                data.put(c.getAttribute("key"), parseValue(c.getAttribute("type"), c.getAttribute("value")));
            }
        }
    }

    /**
     * Tokens are split on spaces, tabs and commas, and "and" is skipped. Each other token is
     * upper-cased and read as a public static int field of SynthConstants, so "mouse_over,
     * focused" gives MOUSE_OVER | FOCUSED. An unknown name throws, and an empty value gives 0.
     */
    private static int parseState(String value) {
        int state = 0;
        StringTokenizer tokens = new StringTokenizer(value, " \t,");
        while (tokens.hasMoreTokens()) {
            String s = tokens.nextToken();
            if ("and".equalsIgnoreCase(s)) {
                continue;
            }
            try {
                state |= javax.swing.plaf.synth.SynthConstants.class.getField(s.toUpperCase()).getInt(null);
            } catch (Exception ex) {
                throw new IllegalArgumentException("state: unknown value " + s);
            }
        }
        return state;
    }

    /**
     * Integer.decode accepts "#F2F2F2", "0xF2F2F2" or a decimal number, and throws
     * NumberFormatException on anything else.
     */
    private static LockableColor parseColor(String value) {
        return new LockableColor(Integer.decode(value.trim()).intValue());
    }

    /**
     * The style attribute is matched by substring, so "BOLD ITALIC" and "bolditalic" both set both
     * flags, while anything without those words stays PLAIN. A missing or non-numeric size throws
     * NumberFormatException.
     */
    private static Font parseFont(Element e) {
        int style = Font.PLAIN;
        String s = e.getAttribute("style").toUpperCase();
        if (s.contains("BOLD")) {
            style |= Font.BOLD;
        }
        if (s.contains("ITALIC")) {
            style |= Font.ITALIC;
        }
        return new FontUIResource(e.getAttribute("name"), style, Integer.parseInt(e.getAttribute("size")));
    }

    private static Insets parseInsets(Element e) {
        return new InsetsUIResource(intAttr(e, "top"), intAttr(e, "left"), intAttr(e, "bottom"), intAttr(e, "right"));
    }

    /**
     * The DOM returns an empty string for a missing attribute, which is read as 0, so an insets
     * element may name only the sides it sets.
     */
    private static int intAttr(Element e, String name) {
        String v = e.getAttribute(name);
        return (v.length() == 0) ? 0 : Integer.parseInt(v);
    }

    /**
     * An unknown or missing type keeps the raw string. Insets numbers are separated by spaces and
     * given top, left, bottom, right: "2 4 2 4" gives top 2, left 4, bottom 2, right 4. With fewer
     * than four numbers for insets, or two for a dimension, the array index throws, and extra
     * numbers are ignored.
     */
    private static Object parseValue(String type, String value) {
        if ("integer".equals(type)) {
            return Integer.valueOf(value.trim());
        } else if ("boolean".equals(type)) {
            return Boolean.valueOf(value.trim());
        } else if ("color".equals(type)) {
            return parseColor(value);
        } else if ("insets".equals(type) || "dimension".equals(type)) {
            StringTokenizer t = new StringTokenizer(value);
            int[] v = new int[t.countTokens()];
            for (int i = 0; i < v.length; i++) {
                v[i] = Integer.parseInt(t.nextToken());
            }
            return "insets".equals(type) ? (Object) new InsetsUIResource(v[0], v[1], v[2], v[3]) : new Dimension(v[0], v[1]);
        }
        return value;
    }

    /**
     * Keeps only element nodes, in document order, so whitespace text and comments between tags
     * are dropped.
     */
    private static List<Element> children(Element e) {
        List<Element> list = new ArrayList<Element>();
        NodeList nodes = e.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                list.add((Element) nodes.item(i));
            }
        }
        return list;
    }
}
