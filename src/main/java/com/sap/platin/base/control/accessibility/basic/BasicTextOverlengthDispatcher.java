/*
 * Gives Swing labels, text components, buttons and combo boxes a tooltip holding their own trimmed
 * text whenever that text no longer fits their size. Each register method attaches shared
 * listeners for text, document, item, resize and showing changes, and every listener sends the
 * component to processTextChange. processTextChange sets a registration tooltip on components that
 * are too small and clears it once they fit. Each component's getToolTipText must pass its tooltip
 * to getOverlengthTooltip, which checks the size again and returns the text in place of the
 * registration tooltip. Two static lists shared by all these calls record which components carry
 * the registration tooltip and which are being processed right now.
 */
package com.sap.platin.base.control.accessibility.basic;

import com.sap.plaf.BasicTextOverlengthCustomUII;
import com.sap.plaf.synth.TradeshowPlusLookAndFeel;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Main class for enabling overlength tooltips.
 * <p>
 * This class must be included for enabling overlength tooltips for labels,
 * textfields and comboboxes.
 * <p>
 * Note: the <code>getToolTipText()</code> of all components imported with the
 * <code>registerComponent(..)</code> method, must contain the
 * <code>return BasicTextOverlengthDispatcher.getOverlengthTooltip(this,
 * super.getToolTipText());</code>
 * <p>
 * A reference implementation can be seen in the method
 * <code>ReferenceImplementation.main(String[])</code>.
 *
 * @see BasicTextOverlengthDispatcher.ReferenceImplementation
 *
 */
public class BasicTextOverlengthDispatcher {

    /**
     * The current registrationTooltip.
     */
    public static String REGISTRATION_TOOLTIP = "";

    /**
     * One resize listener instance is shared by all registered components; each register method
     * removes it before adding it, so a component holds it at most once however often it is
     * registered.
     */
    private static final OverlengthComponentListener sSizeListener = new OverlengthComponentListener();

    /**
     * Shared listener that, on showing changes, processes the component again or unregisters it.
     */
    private static final OverlengthHierarchyListener sHierarchyListener = new OverlengthHierarchyListener();

    /**
     * Components currently inside processTextChange. While a component is listed,
     * getOverlengthTooltip skips the text lookup, so processTextChange's own getToolTipText call
     * sees the stored tooltip rather than the overlength text. Entries are added and removed
     * within one call.
     */
    private static final ArrayList<JComponent> sComponentProcessList = new ArrayList<JComponent>(3);

    /**
     * Components that received the registration tooltip from processTextChange; membership decides
     * whether a too-small state is new and whether a fitting state needs a reset.
     */
    private static final ArrayList<JComponent> sTooltipRegisteredList = new ArrayList<JComponent>(10);

    /**
     * The type checks are exclusive and run in this order; a component of none of the four types
     * is ignored. A DefaultTableCellRenderer is a JLabel and so goes through registerLabel.
     */
    public static void registerComponent(Component component) {
        if (component instanceof JLabel) {
            registerLabel((JLabel) component);
        } else if (component instanceof JTextComponent) {
            registerTextComponent((JTextComponent) component);
        } else if (component instanceof AbstractButton) {
            registerAbstractButton((AbstractButton) component);
        } else if (component instanceof JComboBox) {
            registerComboBox((JComboBox) component);
        }
    }

    /**
     * Mirrors registerComponent; unknown types are ignored.
     */
    public static void unregisterComponent(Component component) {
        if (component instanceof JLabel) {
            unregisterLabel((JLabel) component);
        } else if (component instanceof JTextComponent) {
            unregisterTextComponent((JTextComponent) component);
        } else if (component instanceof AbstractButton) {
            unregisterAbstractButton((AbstractButton) component);
        } else if (component instanceof JComboBox) {
            unregisterComboBox((JComboBox) component);
        }
    }

    /**
     * The text property listener catches setText, the resize listener catches size changes and the
     * hierarchy listener catches showing changes; removing each listener before adding it makes
     * repeated registration leave one of each.
     */
    public static void registerLabel(JLabel label) {
        OverlengthPropertyChangeListener.registerLabel(label);
        label.removeComponentListener(sSizeListener);
        label.addComponentListener(sSizeListener);
        label.removeHierarchyListener(sHierarchyListener);
        label.addHierarchyListener(sHierarchyListener);
        // initial processing
        processTextChange(label);
    }

    /**
     * Only the bookkeeping entry and the listeners are dropped; the tooltip currently stored on
     * the label is left as it is.
     */
    public static void unregisterLabel(JLabel label) {
        if (sTooltipRegisteredList.contains(label)) {
            trace("BasicTextOverlengthDispatcher.unregisterLabel() reset for - ", label);
            sTooltipRegisteredList.remove(label);
        }
        OverlengthPropertyChangeListener.unregisterLabel(label);
        label.removeComponentListener(sSizeListener);
        label.removeHierarchyListener(sHierarchyListener);
    }

    /**
     * Text components are followed through their document, which is mapped to this component so
     * document events can find it; only the document held at registration is listened to.
     */
    public static void registerTextComponent(JTextComponent textComponent) {
        OverlengthDocumentListener.registerDocument(textComponent, textComponent.getDocument());
        textComponent.removeComponentListener(sSizeListener);
        textComponent.addComponentListener(sSizeListener);
        textComponent.removeHierarchyListener(sHierarchyListener);
        textComponent.addHierarchyListener(sHierarchyListener);
        // initial processing
        processTextChange(textComponent);
    }

    /**
     * The document is looked up from the component at unregistration time, so the mapping found is
     * the one for its current document.
     */
    public static void unregisterTextComponent(JTextComponent textComponent) {
        if (sTooltipRegisteredList.contains(textComponent)) {
            trace("BasicTextOverlengthDispatcher.unregisterTextComponent() reset for - ", textComponent);
            sTooltipRegisteredList.remove(textComponent);
        }
        OverlengthDocumentListener.unregisterDocument(textComponent.getDocument());
        textComponent.removeComponentListener(sSizeListener);
        textComponent.removeHierarchyListener(sHierarchyListener);
    }

    /**
     * Buttons are handled like labels: their text property is followed.
     */
    public static void registerAbstractButton(AbstractButton button) {
        OverlengthPropertyChangeListener.registerAbstractButton(button);
        button.removeComponentListener(sSizeListener);
        button.addComponentListener(sSizeListener);
        button.removeHierarchyListener(sHierarchyListener);
        button.addHierarchyListener(sHierarchyListener);
        // initial processing
        processTextChange(button);
    }

    public static void unregisterAbstractButton(AbstractButton button) {
        if (sTooltipRegisteredList.contains(button)) {
            trace("BasicTextOverlengthDispatcher.unregisterAbstractButton() reset for - ", button);
            sTooltipRegisteredList.remove(button);
        }
        OverlengthPropertyChangeListener.unregisterAbstractButton(button);
        button.removeComponentListener(sSizeListener);
        button.removeHierarchyListener(sHierarchyListener);
    }

    /**
     * A combo box shows its selected item, so selection changes are followed through item events
     * instead of a text property.
     */
    public static void registerComboBox(JComboBox comboBox) {
        OverlengthItemListener.registerComboBox(comboBox);
        comboBox.removeComponentListener(sSizeListener);
        comboBox.addComponentListener(sSizeListener);
        comboBox.removeHierarchyListener(sHierarchyListener);
        comboBox.addHierarchyListener(sHierarchyListener);
        processTextChange(comboBox);
    }

    public static void unregisterComboBox(JComboBox comboBox) {
        if (sTooltipRegisteredList.contains(comboBox)) {
            trace("BasicTextOverlengthDispatcher.unregisterComboBox() reset for - ", comboBox);
            sTooltipRegisteredList.remove(comboBox);
        }
        OverlengthItemListener.unregisterComboBox(comboBox);
        comboBox.removeComponentListener(sSizeListener);
        comboBox.removeHierarchyListener(sHierarchyListener);
    }

    /**
     * @param component
     * @param orginalTooltip
     * @return new Tooltip
     */
    public static String getOverlengthTooltip(JComponent component, String orginalTooltip) {
        // The text is returned only when all three hold: the component is not being processed, its
        // stored tooltip equals the registration tooltip, and the size check still finds it too
        // small. The check runs again at tooltip time, so a component that has grown since
        // registration gets its original tooltip back. Example: a label reading "testtext", 30
        // wide with preferred width 60, gives 30 < 60 and returns "testtext".
        String ret = null;
        if (!sComponentProcessList.contains(component) && REGISTRATION_TOOLTIP.equals(orginalTooltip)
                && shouldProvideTextTooltip(component)) {
            ret = getComponentText(component);
            trace("BasicTextOverlengthDispatcher.getOverlengthTooltip() return tooltip - Tooltip: " + ret, component);
            if (T.race("TOOLTIP")) {
                // Under the same TOOLTIP check that gates this class's trace output, the text is
                // wrapped in OVERLENGTHTT markers.
                ret = "<OVERLENGTHTT>" + ret + "</OVERLENGTHTT>";
            }
        }
        // otherwise the original tooltip is returned, an empty one as null
        else if (orginalTooltip != null && orginalTooltip.length() == 0) {
            // An empty original tooltip becomes null, and a null tooltip makes Swing show none.
            orginalTooltip = null;
        }
        // ret is set only in the first branch and can still be null there (a combo box with no
        // selection), in which case the original tooltip is returned.
        return ret != null ? ret : orginalTooltip;
    }

    /**
     * Text is trimmed, so "  abc " gives "abc" and whitespace-only text counts as empty in
     * isComponentInitialized; null for no text, no combo selection or an unknown type.
     */
    private static String getComponentText(JComponent component) {
        String ret = null;
        if (component instanceof JLabel) {
            ret = ((JLabel) component).getText();
        } else if (component instanceof JTextComponent) {
            ret = ((JTextComponent) component).getText();
        } else if (component instanceof AbstractButton) {
            ret = ((AbstractButton) component).getText();
        } else if (component instanceof JComboBox) {
            Object item = ((JComboBox) component).getSelectedItem();
            if (item != null) {
                ret = item.toString();
            }
        }
        return ret != null ? ret.trim() : null;
    }
    
    /**
     * Same type dispatch as getComponentText, used to reach the UI delegate for its size queries;
     * null for other types.
     */
    private static ComponentUI getComponentUI(JComponent component) {
        ComponentUI ret = null;
        if (component instanceof JLabel) {
            ret = ((JLabel) component).getUI();
        } else if (component instanceof JTextComponent) {
            ret = ((JTextComponent) component).getUI();
        } else if (component instanceof AbstractButton) {
            ret = ((AbstractButton) component).getUI();
        } else if (component instanceof JComboBox) {
            ret = ((JComboBox) component).getUI();
        }
        return ret;
    }
    
    /**
     * The component is listed as in progress for the whole call. If it is valid and too small, it
     * gets the registration tooltip only when not yet recorded and its tooltip is null or already
     * the registration tooltip, so a tooltip set by the caller is never replaced. If it is invalid
     * or fits but was recorded, its tooltip is cleared and the record dropped.
     */
    private static void processTextChange(JComponent component) {
        sComponentProcessList.add(component);
        boolean registered = sTooltipRegisteredList.contains(component);
        if (isValidComponentState(component) && shouldProvideTextTooltip(component)) {
            // register only if no overlength tooltip exists
            String tt = component.getToolTipText();
            // The getToolTipText call above runs through the component's override; since the
            // component is listed in sComponentProcessList, getOverlengthTooltip returns the
            // stored value instead of the text.
            if (!registered && (tt == null || REGISTRATION_TOOLTIP.equals(tt))) {
                if (tt == null) {
                    // The tooltip is set only when null; if it already equals the registration
                    // tooltip it is left in place.
                    component.setToolTipText(REGISTRATION_TOOLTIP);
                }
                trace("BasicTextOverlengthDispatcher.processTextChange() set registration tooltip - ", component);
                if (!sTooltipRegisteredList.contains(component)) {
                    sTooltipRegisteredList.add(component);
                }
            }
        } else if (registered) {
            // reset overlength tooltip
            String tt = component.getToolTipText();
            // Reached only for recorded components, whose tooltip was null or the registration
            // tooltip when recorded, so clearing leaves them with none.
            if (tt != null) {
                component.setToolTipText(null);
            }
            trace("BasicTextOverlengthDispatcher.processTextChange() reset for - ", component);
            sTooltipRegisteredList.remove(component);
        }
        sComponentProcessList.remove(component);
    }
    
    // check with the current sizes first, then with the sizes computed by the UI
    private static boolean shouldProvideTextTooltip(JComponent component) {
        // The first pass uses the sizes as reported, including explicitly set ones; only if that
        // pass finds the text fits does the second pass recompute with set sizes removed. Example:
        // the demo button pins the label's minimum and preferred size to its current size and then
        // sets longer text, so the first pass sees size equal to preferred size and the second
        // pass sees the larger width computed for the new text.
        boolean ret = shouldProvideTextTooltip(component, false);
        if (!ret) {
            ret = shouldProvideTextTooltip(component, true);
        }
        return ret;
    }
    
    /**
     * For a UI implementing BasicTextOverlengthCustomUII, sizes come from it in both passes, so
     * ignoreCustomUII only affects other UIs. Width is compared with the larger of preferred and
     * minimum width. Example: size 80x20, preferred 120x20, minimum 40x20 gives 80 < 120, so true.
     * Uninitialized components always give false.
     */
    private static boolean shouldProvideTextTooltip(JComponent component, boolean ignoreCustomUII) {
        boolean ret = false;
        if (isComponentInitialized(component)) {
            ComponentUI ui = getComponentUI(component);
            Dimension cs = component.getSize();
            Dimension ms;
            Dimension ps;
            if (ui instanceof BasicTextOverlengthCustomUII) {
                ms = ((BasicTextOverlengthCustomUII) ui).getCurrentMinimumSize(component);
                ps = ((BasicTextOverlengthCustomUII) ui).getCurrentPreferredSize(component);
            } else {
                ms = component.getMinimumSize();
                ps = component.getPreferredSize();
                if (ignoreCustomUII) {
                    if (component.isMinimumSizeSet()) {
                        Dimension tmp = ms;
                        // With no minimum size set, getMinimumSize returns the computed one; the
                        // set value is restored right after. This fires a minimumSize property
                        // change, which the text-only property listener ignores, so no
                        // reprocessing starts.
                        component.setMinimumSize(null);
                        ms = component.getMinimumSize();
                        component.setMinimumSize(tmp);
                    }
                    if (component.isPreferredSizeSet()) {
                        Dimension tmp = ps;
                        component.setPreferredSize(null);
                        ps = component.getPreferredSize();
                        component.setPreferredSize(tmp);
                    }
                }
            }
            // Width is checked first and applies to renderers too; height applies only to other
            // components.
            if (cs.getWidth() < Math.max(ps.getWidth(), ms.getWidth())) {
                ret = true;
            } else if (cs.getHeight() < Math.max(ps.getHeight(), ms.getHeight()) && !isRenderer(component)) {
                // not for renderer, because these are rendered in different single values for a list/table/tree
                ret = true;
            }
        }
        return ret;
    }
    
    /**
     * Showing components are valid; a component that is not showing is valid only if it is a
     * renderer. Example: a label inside a hidden panel gives false, so processTextChange resets
     * it.
     */
    private static boolean isValidComponentState(JComponent component) {
        // renderer are never showing but contain tooltip
        boolean ret = !component.isShowing() ? isRenderer(component) : true;
        return ret;
    }
    
    // renderer are never showing but contain tooltip
    private static boolean isRenderer(JComponent component) {
        // Walks up to the nearest JTable, JList or JTree ancestor. That ancestor's
        // OVERLENGTHTOOLTIP client property decides: absent or TRUE means renderer, any other
        // value stops the walk with false and no higher ancestor is checked. With no such ancestor
        // the component is not a renderer.
        Container parent = component.getParent();
        while (parent != null) {
            if (parent instanceof JTable || parent instanceof JList || parent instanceof JTree) {
                Object p = ((JComponent) parent).getClientProperty("OVERLENGTHTOOLTIP");
                if (p == null || Boolean.TRUE.equals(p)) {
                    return true;
                } else {
                    break;
                }
            } else {
                parent = parent.getParent();
            }
        }
        return false;
    }
    
    // wait until component has valid sizes
    private static boolean isComponentInitialized(JComponent component) {
        // Both trimmed text and size must be non-empty; a new label that is still 0x0 before
        // layout gives false, and its first resize event processes it again.
        boolean ret = true;
        // text
        String text = getComponentText(component);
        if (text == null || text.length() == 0) {
            ret = false;
        }
        // size
        if (component.getWidth() == 0 || component.getHeight() == 0) {
            ret = false;
        }
        return ret;
    }
    
    /**
     * The trace text is built only when the TOOLTIP check holds, so the concatenation costs
     * nothing otherwise.
     */
    private static void trace(String text, JComponent component) {
        if (T.race("TOOLTIP")) {
            text += " Name: " + component.getName() + " Text: " + getComponentText(component) + " Class: "
                    + GuiObjectInfo.getClassName(component);
            T.race("TOOLTIP", text);
        }
    }

    /**
     * A single shared instance is registered for the "text" property only, so other property
     * changes never start reprocessing.
     */
    private static class OverlengthPropertyChangeListener implements PropertyChangeListener {
        private static final OverlengthPropertyChangeListener sListener = new OverlengthPropertyChangeListener();

        public static void registerLabel(JLabel label) {
            label.removePropertyChangeListener("text", sListener);
            label.addPropertyChangeListener("text", sListener);
        }

        public static void unregisterLabel(JLabel label) {
            label.removePropertyChangeListener("text", sListener);
        }

        public static void registerAbstractButton(AbstractButton button) {
            button.removePropertyChangeListener("text", sListener);
            button.addPropertyChangeListener("text", sListener);
        }

        public static void unregisterAbstractButton(AbstractButton button) {
            button.removePropertyChangeListener("text", sListener);
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            processTextChange((JComponent) evt.getSource());
        }
    }

    /**
     * DocumentEvent carries only the document, so sDocSourceMap maps each document back to its
     * component. One component per document: registering a second component with the same document
     * keeps the first mapping and adds no listener.
     */
    private static class OverlengthDocumentListener implements DocumentListener {
        private static final OverlengthDocumentListener sListener = new OverlengthDocumentListener();

        private static HashMap<Document, JComponent> sDocSourceMap = new HashMap<Document, JComponent>(20);

        public static void registerDocument(JComponent source, Document document) {
            if (!sDocSourceMap.containsKey(document)) {
                sDocSourceMap.put(document, source);
                document.addDocumentListener(sListener);
            }
        }

        public static void unregisterDocument(Document document) {
            if (sDocSourceMap.containsKey(document)) {
                document.removeDocumentListener(sListener);
                sDocSourceMap.remove(document);
            }
        }

        /**
         * Attribute changes leave the text as it is, so nothing needs processing.
         */
        @Override
        public void changedUpdate(DocumentEvent e) {
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            // Insertions and removals both change the text, so each reprocesses the mapped
            // component.
            processTextChange(sDocSourceMap.get(e.getDocument()));

        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            processTextChange(sDocSourceMap.get(e.getDocument()));
        }
    }

    /**
     * A selection change in a JComboBox fires a deselect and a select event, so processTextChange
     * can run twice per change; both runs evaluate the same state.
     */
    private final static class OverlengthItemListener implements ItemListener {
        private static final OverlengthItemListener sListener = new OverlengthItemListener();

        public static void registerComboBox(JComboBox comboBox) {
            comboBox.removeItemListener(sListener);
            comboBox.addItemListener(sListener);
        }

        public static void unregisterComboBox(JComboBox comboBox) {
            comboBox.removeItemListener(sListener);
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            processTextChange((JComponent) e.getSource());
        }
    }

    /**
     * Only resizing matters here; showing and hiding are handled through SHOWING_CHANGED in the
     * hierarchy listener.
     */
    private static final class OverlengthComponentListener implements ComponentListener {
        @Override
        public void componentHidden(ComponentEvent e) {
        }

        @Override
        public void componentMoved(ComponentEvent e) {
        }

        @Override
        public void componentResized(ComponentEvent e) {
            processTextChange((JComponent) e.getComponent());
        }

        @Override
        public void componentShown(ComponentEvent e) {
        }
    }

    /**
     * On a showing change a valid component is processed again; any other component is fully
     * unregistered, including removal of this listener, so after being hidden it takes part again
     * only once registered again.
     */
    private static final class OverlengthHierarchyListener implements HierarchyListener {
        @Override
        public void hierarchyChanged(HierarchyEvent e) {
            if (e.getID() == HierarchyEvent.HIERARCHY_CHANGED) {
                long flag = e.getChangeFlags();
                JComponent c = (JComponent) e.getComponent();
                if ((flag & HierarchyEvent.SHOWING_CHANGED) == HierarchyEvent.SHOWING_CHANGED) {
                    if (isValidComponentState(c)) {
                        processTextChange(c);
                    } else {
                        unregisterComponent(c);
                    }
                }
            }
        }
    }

    /**
     * Reference implementation to demostrate the use and functioning of
     * the overlength tooltip.
     *
     */
    public static class ReferenceImplementation {

        /**
         * Builds a frame with three rows: a label, text field and button; a combo box at fixed
         * bounds; and a table whose renderer and editor route their tooltips through the
         * dispatcher.
         */
        public static void main(String[] args) throws MalformedURLException {
            JFrame frame = new JFrame("text test");
            Container pane = frame.getContentPane();
            pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
            try {
                // The look and feel is installed before any component below is created, so each
                // component's UI delegate comes from it; on failure the trace is printed and the
                // demo goes on with the current one.
                UIManager.setLookAndFeel(new TradeshowPlusLookAndFeel());
            } catch (UnsupportedLookAndFeelException e1) {
                e1.printStackTrace();
            }
            // Labels and TextComponents
            JPanel p1 = new JPanel();
            p1.setLayout(new BoxLayout(p1, BoxLayout.X_AXIS));
            // The override calls getOverlengthTooltip only when the stored tooltip equals the
            // registration tooltip; any other tooltip is returned unchanged.
            final JLabel l = new JLabel("testtext") {
                @Override
                public String getToolTipText() {
                    String tt = super.getToolTipText();
                    if (REGISTRATION_TOOLTIP.equals(tt)) {
                        tt = BasicTextOverlengthDispatcher.getOverlengthTooltip(this, tt);
                    }
                    return tt;
                }
            };
            l.setIcon(new ImageIcon(new URL("http://localhost/winlamp.jpg")));
            BasicTextOverlengthDispatcher.registerLabel(l);
            p1.add(l);
            final JTextField tf = new JTextField("testtext") {
                @Override
                public String getToolTipText() {
                    String tt = super.getToolTipText();
                    if (REGISTRATION_TOOLTIP.equals(tt)) {
                        tt = BasicTextOverlengthDispatcher.getOverlengthTooltip(this, tt);
                    }
                    return tt;
                }
            };
            BasicTextOverlengthDispatcher.registerTextComponent(tf);
            p1.add(tf);
            JButton b = new JButton("change text");
            b.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The old size is captured before setText; the text change is processed at
                    // once through the property listener, then min and preferred size are pinned
                    // to the old size, so on later clicks only the second size pass detects the
                    // overflow.
                    Dimension size = l.getSize();
                    l.setText(tf.getText());
                    l.setMinimumSize(size);
                    l.setPreferredSize(size);
                }
            });
            p1.add(b);
            // ComboBox
            JPanel p2 = new JPanel();
            // No layout manager, so the combo box keeps the bounds set on it below.
            p2.setLayout(null);
            // test combobox and combobox preferred/minimum sizes different by UII and final UII
            final JLabel l2 = new JLabel("CB - UI calc depends on used L&F");
            l2.setSize(l2.getPreferredSize());
            p2.add(l2);
            JComboBox cb = new JComboBox(new Object[]{"text1",
                    "text2 - llloooooooooooooooooooooooooooooooooooooooooooooooonnnnnnnnnnnggggggggg"}){
                @Override
                public String getToolTipText() {
                    String tt = super.getToolTipText();
                    if (REGISTRATION_TOOLTIP.equals(tt)) {
                        tt = BasicTextOverlengthDispatcher.getOverlengthTooltip(this, tt);
                    }
                    return tt;
                }
            };
            // additional handling for uneven preferred/minimum sizes of combo boxes by UII to final UII
            ComponentUI ui = getComponentUI(cb);
            Dimension cbMinSize;
            if (ui instanceof BasicTextOverlengthCustomUII) {
                cbMinSize = ((BasicTextOverlengthCustomUII) ui).getCurrentMinimumSize(cb);
            } else {
                cbMinSize = ui.getMinimumSize(cb);
            }
            cb.setSelectedIndex(0);
            // Placed one pixel right of the label, at the UI's minimum size.
            cb.setBounds(l2.getWidth() + 1, 0, cbMinSize.width, cbMinSize.height);
            l2.setLabelFor(cb);
            BasicTextOverlengthDispatcher.registerComboBox(cb);
            p2.add(cb);
            // The panel is sized to hold both children, and the size is pinned so the vertical
            // BoxLayout keeps it.
            p2.setBounds(0, 0, cb.getWidth() + l2.getWidth(), Math.max(cb.getHeight(), l2.getHeight()));
            p2.setMinimumSize(p2.getSize());
            p2.setPreferredSize(p2.getSize());
            // Table
            // test table for renderer and editor
            TextOverlengthJTable table = new TextOverlengthJTable();
            // Empty cells show generated text, so row 1, column 2 reads "r1c2".
            table.setModel(new DefaultTableModel(3, 3){
                @Override
                public Object getValueAt(int row, int column) {
                    Object ret = super.getValueAt(row, column);
                    if (ret == null) {
                        ret = "r" + row + "c" + column;
                    }
                    return ret;
                }
            });
            JScrollPane p3 = new JScrollPane(table);
            
            // build frame
            pane.add(p1);
            pane.add(Box.createVerticalStrut(10));
            pane.add(p2);
            pane.add(Box.createVerticalStrut(10));
            pane.add(p3);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.pack();
            frame.setVisible(true);
        }
        
        // Table Sample to show the steps necessary for renderer and editor
        // registration and the additional overwritten getToolTip(Text)()-Method
        private static class TextOverlengthJTable extends JTable {
            @Override
            public TableCellRenderer getDefaultRenderer(Class<?> columnClass) {
                return new TextOverlengthTooltipLabel();
            }

            @Override
            public TableCellEditor getDefaultEditor(Class<?> columnClass) {
                return new TextOverlengthTooltipEditor();
            }

            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
                // register renderer
                Component c = super.prepareRenderer(renderer, row, column);
                // A fresh renderer can be 0 or 1 pixel in size; it is sized to the cell rectangle
                // so isComponentInitialized passes and the width check compares against the cell
                // width.
                if (c.getWidth() <= 1 || c.getHeight() <= 1) {
                    Rectangle rect = getCellRect(row, column, false);
                    c.setBounds(c.getX(), c.getY(), (int) rect.getWidth(), (int) rect.getHeight());
                }
                // Called for each painted cell; registering again removes each listener before
                // adding it, so listeners do not pile up.
                BasicTextOverlengthDispatcher.registerComponent(c);
                return c;
            }

            @Override
            public Component prepareEditor(TableCellEditor editor, int row, int column) {
                // register editor
                Component c = super.prepareEditor(editor, row, column);
                // The editor component is a TextOverlengthTooltipField and therefore goes through
                // registerTextComponent.
                BasicTextOverlengthDispatcher.registerComponent(c);
                return c;
            }

            private class TextOverlengthTooltipLabel extends DefaultTableCellRenderer {
                @Override
                public String getToolTipText() {
                    // Every tooltip is passed through getOverlengthTooltip, which returns the
                    // original one unless it equals the registration tooltip and the cell text
                    // overflows.
                    return BasicTextOverlengthDispatcher.getOverlengthTooltip(this, super.getToolTipText());
                }
            }

            private class TextOverlengthTooltipEditor extends DefaultCellEditor {
                public TextOverlengthTooltipEditor() {
                    super(new TextOverlengthTooltipField());
                    // The name appears in the dispatcher's trace output for this editor field.
                    getComponent().setName("Table.editor"); //$NON-NLS-1$
                }
            }

            private class TextOverlengthTooltipField extends JTextField {
                @Override
                public String getToolTipText() {
                    return BasicTextOverlengthDispatcher.getOverlengthTooltip(this, super.getToolTipText());
                }
            }
        }
    }
    
}
