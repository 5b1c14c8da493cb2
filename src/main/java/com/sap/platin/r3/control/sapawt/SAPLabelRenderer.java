package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;
import com.sap.platin.r3.control.accessibility.AccSAPMultiLabelRepresentative;
import com.sap.platin.r3.control.sapawt.util.SAPComponentTypes;
import com.sap.platin.r3.plaf.basic.BasicSAPLabelRendererUI;
import com.sap.platin.r3.plaf.basic.SAPLabelUII;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.Highlighter;

/**
 * Implementation of the cell-renderer for table/tree/list-cells. This
 * renderer is used by either the controls: SAPTable, SAPTree, SAPList. You can
 * see it as a normal label with some more functionality.
 */

public class SAPLabelRenderer extends JLabel implements SAPTextFieldI,
        TableCellRenderer, SAPResetI {
    /**
     * Key that updateUI looks up in UIManager. If the look and feel has no entry under this key,
     * BasicSAPLabelRendererUI is installed instead.
     */
    private static final String uiClassID = "SAPLabelRendererUI";

    /**
     * Starts at 0, but reset() sets it to Integer.MAX_VALUE. A new instance and a reset one
     * therefore report different values.
     */
    protected int mMaxChars = 0;

    protected SAPComponentTypes mSAPComponentTypes;

    /**
     * The gap between text and icon.
     */
    protected int mIconGap = UIManager.get("SAPTextField.textIconGap") != null
            ? UIManager.getInt("SAPTextField.textIconGap") : 4;

    /**
     * Is the renderer editable?
     */
    protected boolean mEditable = true;

    /**
     * Should the drag-indicator be set?
     */
    protected boolean mDragRelateVisualization = false;

    /**
     * Used L&F.
     */
    protected int mContext = 2;

    /**
     * Assigned list background color.
     */
    protected int mListBackColor = 0;

    /**
     * Assigned list foreground color.
     */
    protected int mListForeColor = 0;

    /**
     * Cell highlighted ?
     */
    protected boolean mHighlighted = false;

    /**
     * Type of output field.
     */
    protected int mOutputFieldType = 0;

    /**
     * Input/Output field with 3D-Border?
     */
    protected boolean m3DBorder = false;

    /**
     * Is the cell selected?
     */
    protected boolean mSelected = false;

    /**
     * Is this SAPTextfield mandatory?
     */
    protected boolean mRequired = false;

    /**
     * Font-identification
     */
    private int mFontIndex = 2;

    /**
     * Is the SAPLabelRenderer clickable?
     */
    private boolean mClickable;

    /**
     * Accessible tooltip
     */
    private String mAccessibleTooltip = null;

    /**
     * Default tooltip text
     */
    private String mDefaultTooltip = null;

    /**
     * Accessible identifier information.
     */
    private AccIdentifierInformation mIdentifierInfo;

    /**
     * Returns the shared renderer to a hidden, zero-size, blank state so it can serve another
     * cell. Text, icon, border and the drag indicator are all cleared.
     */
    public void reset() {
        setVisible(false);
        setBounds(0, 0, 0, 0);
        // remove dragging indicator
        setDragRelateVisualization(false);
        removeSapIcon();
        setMaxChars(Integer.MAX_VALUE);
        // setCaretPosition only traces in this class, so this call changes no state.
        setCaretPosition(0);
        // remove link-/dont_check-color
        setText("");
        // remove dragging_border
        setBorder(null);
        mOutputFieldType = 0;
        // After a reset the context is 1, not the initial 2. realizeConfiguration hands whichever
        // value is current to the UI delegate.
        mContext = 1;
        mListBackColor = 0;
        mListForeColor = 0;
        mHighlighted = false;
        mOutputFieldType = 0;
        m3DBorder = false;
    }

    /**
     * Detaches the component's listeners from this renderer first, then clears the renderer's own
     * state.
     */
    public void reset(GuiComponent component) {
        component.detachListeners(this);
        reset();
    }

    public boolean isRequired() {
        return mRequired;
    }

    public void setRequired(boolean required) {
        mRequired = required;
    }

    /**
     * The renderer is always focusable, even when read-only. Whether Tab moves focus on is decided
     * separately in getFocusTraversalKeysEnabled.
     */
    public boolean isFocusable() {
        return true;
    }

    public void repaint() {
        super.repaint();
    }

    /*
     * Tabbing between components is only enabled in accessibility mode, for
     * editable renderers or for the focus owner.
     * @see java.awt.Component#getFocusTraversalKeysEnabled()
     */
    public boolean getFocusTraversalKeysEnabled() {
        // ======== for tabbing along labels only in reader ========
        if (mIdentifierInfo != null
                && mIdentifierInfo.getFocusTraversableEnabledLabeledComponents()
                && !isFocusOwner()) {
            // In label-reader mode every renderer except the focus owner has traversal keys off.
            // This check runs before the accessibility-mode check, so it wins over it.
            return false;
        }
        // =========================================================
        if (GuiFocusTraversalPolicyManager.instance().isInAccessibilityModus()) {
            // Accessibility mode turns Tab traversal on even for read-only renderers.
            return true;
        }

        // Otherwise only an editable renderer or the current focus owner handles Tab itself.
        return isEditable() || isFocusOwner();

    }

    /**
     * No check or conversion is applied; this is the same as setText.
     */
    public void setUncheckedText(String text) {
        setText(text);
    }

    public boolean isRequestFocusEnabled() {
        return true;
    }

    /**
     * Constructs a list cell renderer <code>Label</code>. A blank string label
     * with a alignment LEFT.
     */
    public SAPLabelRenderer() {
        // Delegates to the text constructor so opacity, enabling and the icon property are set in
        // one place.
        this("");
    }

    public SAPLabelRenderer(String text) {
        super(text);
        // A JLabel is transparent by default. Opaque is needed for the cell background to be
        // painted.
        setOpaque(true);
        setEnabled(true);
        mSAPComponentTypes = new SAPComponentTypes();
        putClientProperty("TextField.iconLeading", Boolean.TRUE);
    }

    /**
     * The font always comes from UIManager by font index, and a font stored through setFont(Font)
     * is never returned here. This gives null if UIManager has no font under that key.
     */
    public Font getFont() {
        return UIManager.getFont(FontInfo.getFontString(mFontIndex));
    }

    /**
     * The new index takes effect on the next getFont call. Nothing is repainted here.
     */
    public void setFontIndex(int value) {
        mFontIndex = value;
    }

    public void setFont() {
    }

    public void updateUI() {
        // using own ui-delegate if none is registered
        if (UIManager.getString(getUIClassID()) != null) {
            setUI(UIManager.getUI(this));
        } else {
            setUI(new BasicSAPLabelRendererUI());
        }
    }

    public String getUIClassID() {
        return uiClassID;
    }

    /**
     * Returns the default table list cell renderer. <p>The table and tree use
     * the same editor-functionality. So we can use SAPTable's editors for the
     * SAPTrees.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // Enabled and selection state are set before setupComponent, so whatever the cell object
        // sets afterwards wins.
        setEnabled(true);
        // Fires a "rendererSelected" property change whenever the selection differs from the
        // previous cell.
        setRendererSelected(isSelected);

        if (value != null) {
            // A non-null value must implement GuiEditableComponentI, otherwise a
            // ClassCastException is thrown.
            GuiEditableComponentI obj = (GuiEditableComponentI) value;
            obj.setupComponent(this);
            if (!obj.isVisible()) {
                // Only way to prevent the renderer to draw itself.
                setText("");
                removeSapIcon();
            }

            setVisible(obj.isVisible());
            if (T.race("STLR")) {
                T.race("STLR", "Start Renderer at " + row + ", " + column);
            }
        } else {
            if (T.race("STLR")) {
                T.race("STLR", "Start Renderer at " + row + ", " + column
                        + "which is null");
            }
            // A null cell leaves the renderer hidden, read-only, blank and disabled. This method
            // never sets editable back to true for later non-null cells.
            setVisible(false);
            setEditable(false);
            setText("");
            setEnabled(false);
        }

        // Every cell gets the same instance, configured for it just before painting.
        return this;
    }

    public int getMaxChars() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getMaxChars()");

        return mMaxChars;
    }

    public void setMaxChars(int maxChars) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setMaxChars()");

        mMaxChars = maxChars;
    }

    /**
     * This is the width taken by the icon plus the gap, or 0 when there is no icon. For example, a
     * 16-pixel icon with the default gap of 4 gives 20.
     */
    public int getSapIconGap() {
        int retVal = 0;

        if (this.getIcon() != null)
            retVal = this.getIcon().getIconWidth() + mIconGap;

        return retVal;
    }

    /**
     * Returns the gap alone, whether or not an icon is set.
     */
    public int getGap() {
        return mIconGap;
    }

    public void setSapIcon(Icon sapIcon) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setSapIcon()");

        setIcon(sapIcon);
    }

    public Icon getSapIcon() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getSapIcon()");

        return getIcon();
    }

    public void removeSapIcon() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.removeSapIcon()");

        setIcon(null);
    }

    public boolean hasSapIcon() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.hasSapIcon()");

        return (getIcon() != null);
    }

    /**
     * The text-field methods from here on keep no state apart from the editable flag. Setters only
     * trace, and getters return fixed values such as null, 0 or Color.black.
     */
    public void setUnderline(boolean underline) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setUnderline()");
    }

    /**
     * Always null, so callers must cope with a missing highlighter.
     */
    public Highlighter getHighlighter() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getHighlighter()");

        return null;
    }

    public void setHighlighter(Highlighter h) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setHighlighter()");
    }

    public void setCaretPosition(int pos) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setCaretPosition()");
    }

    public int getCaretPosition() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getCaretPosition()");

        return 0;
    }

    public Color getSelectionColor() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getSelectionColor()");

        return Color.black;
    }

    public void setCaretColor(Color c) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setCaretColor()");
    }

    public void selectAll() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.selectAll().");
    }

    public void select(int selectionStart, int selectionEnd) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.select()");
    }

    public int getSelectionStart() {

        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getSelectionStart()");

        return 0;
    }

    public int getSelectionEnd() {

        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getSelectionEnd()");

        return 0;
    }

    public String getSelectedText() {

        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getSelectedText()");

        return null;
    }

    public boolean isEditable() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.isEditable()");

        return mEditable;
    }

    /**
     * Only stores the flag. It is read by getFocusTraversalKeysEnabled.
     */
    public void setEditable(boolean e) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setEditable()");

        mEditable = e;
    }

    public Color getSelectedTextColor() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getSelectedTextColor()");

        return Color.black;
    }

    /**
     * Sets drag relate visualization. Method is called while drag&drop - we'll
     * display little information for the user where he is dropping the
     * draggable cell.
     *
     * @param visualization
     *            boolean - true if drag relate visualization should be done.
     */
    public void setDragRelateVisualization(boolean visualization) {
        if (T.race("STLR"))
            T.race("STLR",
                    "SAPLabelRenderer.setDragRelateVisualization()"
                            + visualization);

        // Read only in paint(). No repaint is triggered here.
        mDragRelateVisualization = visualization;
    }

    /**
     * Sets the drag relate visualization - for tab pages.
     *
     * @param invalid
     *            boolean - true means this page cant be used as drop target -
     *            false vice versa.
     */
    public void setInvalidatedDragSource(boolean invalid) {
    }

    /**
     * Realize Configuration of used UI-Delegate for SAPLabelRenderer.
     */
    public void realizeConfiguration() {
        ((SAPLabelUII) getUI()).setupSAPLabelRenderer(mContext, this);
    }

    /**
     * Empty - we've got no encoding. We won't save content here.
     */
    public void setContentEncoding(String encoding) {
    }

    /**
     * Set the context - for L&F.
     */
    public void setContext(int context) {
        // The context reaches the UI delegate only when realizeConfiguration is called; setting it
        // alone does not restyle the renderer.
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setContext()" + context);

        mContext = context;
    }

    /**
     * Get the context - for L&F.
     */
    public int getContext() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getContext()" + mContext);

        return mContext;
    }

    /**
     * Set list color foreground - could be assigned for the cells 'personally'.
     */
    public void setListColorForeground(int forecolor) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setListColorForeground()"
                    + forecolor);

        // The color code is stored as given. 0 is the value reset() restores.
        mListForeColor = forecolor;
    }

    /**
     * Get assigned list color foreground.
     */
    public int getListColorForeground() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getListColorForeground()"
                    + mListForeColor);

        return mListForeColor;
    }

    /**
     * Set list color background - could be assigned for the cells
     * 'personally'.
     */
    public void setListColorBackground(int backcolor) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setListColorBackground()"
                    + backcolor);

        mListBackColor = backcolor;
    }

    /**
     * Get assigned list color background.
     */
    public int getListColorBackground() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getListColorBackground()"
                    + mListBackColor);

        return mListBackColor;
    }

    /**
     * Set the cell highlighted - e.g. while dragging.
     */
    public void setHighlighted(boolean highlighted) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setHighlighted()" + highlighted);

        mHighlighted = highlighted;
    }

    /**
     * Is this cell highlighted?
     */
    public boolean isHighlighted() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.isHighlighted()" + mHighlighted);

        return mHighlighted;
    }

    /**
     * Sets the output-field-type.
     */
    public void setOutputField(int fieldtype) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setOutputField" + fieldtype);

        mOutputFieldType = fieldtype;
    }

    /**
     * Gets the output-field-type.
     */
    public int getOutputField() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.getOutputField0");

        return mOutputFieldType;
    }

    /**
     * Sets this output field with 3d-border.
     */
    public void set3DBorder(boolean b) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.set3DBorder" + b);

        m3DBorder = b;
    }

    /**
     * Does this output field has 3d-border?
     */
    public boolean has3DBorder() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.has3DBorder" + m3DBorder);

        return m3DBorder;
    }

    public void setClickable(boolean clickable) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.setClickable" + clickable);

        boolean oldValue = mClickable;
        mClickable = clickable;
        // firePropertyChange sends nothing when the old and new values are equal.
        firePropertyChange("clickable", oldValue, mClickable);
    }

    /**
     * Returns if the label is clickable.
     *
     * @return boolean true if it is clickable.
     */
    public boolean isClickable() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.has3DBorder" + mClickable);

        return mClickable;
    }

    /**
     * Returns false because this renderer isn't a numerical component.
     */
    public boolean isNumerical() {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.isNumerical" + false);
        // Always false for this renderer.
        return false;

    }

    /**
     * Empty method. This renderer isn't a numerical component.
     */
    public void setNumerical(boolean numerical) {
        if (T.race("STLR"))
            T.race("STLR", "SAPLabelRenderer.has3DBorder" + false);
    }

    /**
     * Empty method. This renderer does not support autoselection.
     */
    public void autoSelect(boolean focus) {
        // not needed for this component type.
    }

    /**
     * Called from getTableCellRendererComponent for every cell.
     */
    private void setRendererSelected(boolean selected) {
        boolean oldValue = mSelected;
        mSelected = selected;
        firePropertyChange("rendererSelected", oldValue, mSelected);
    }

    public boolean isRendererSelected() {
        return mSelected;
    }

    /**
     * Method to paint the drag&drop-relate visualization. If
     * mDragRelateVisualization is true, we're painting a blue rectangle on the
     * right hand.
     *
     * @param g
     *            Graphics object
     */
    public void paint(Graphics g) {
        // The indicator is drawn after the label, so it lies on top of the text and background.
        super.paint(g);

        if (mDragRelateVisualization) {
            // Only the width and height of the bounds are used, so the strip sits at this
            // component's right edge. For example, a width of 100 starts the strip at x 97, 1
            // pixel inside the top and bottom.
            Rectangle bounds = getBounds();
            g.setColor(new Color(51, 125, 255));
            g.fillRect(bounds.width - 3, 1, bounds.width, bounds.height - 2);
        }
    }

    /**
     * Requests the focus when the left mouse button is pressed.
     */
    protected void processMouseEvent(MouseEvent e) {
        // super runs first, so registered mouse listeners see the press before focus is requested.
        super.processMouseEvent(e);

        int id = e.getID();
        int modifiers = e.getModifiers();

        // BUTTON1_MASK in the modifiers marks the left button. Presses with other buttons leave
        // focus unchanged.
        if ((modifiers & MouseEvent.BUTTON1_MASK) != 0) {
            switch (id) {
            case MouseEvent.MOUSE_PRESSED:
                //  Set focus when clicking left mouse button
                requestFocus();
                break;
            default:
                break;
            }
        }
    }

    /*
     * Not required here.
     */
    public void setHistoryName(String historyName) {
    }

    /*
     * Not required here.
     */
    public String getHistoryName() {
        return null;
    }

    /*
     * The accessible tooltip
     */
    public String getAccessibleToolTipText() {
        return mAccessibleTooltip;
    }

    /*
     * The accessible tooltip
     */
    public void setAccessibleToolTipText(String tooltip) {
        mAccessibleTooltip = tooltip;
    }

    /*
     * The default tooltip text
     */
    public String getDefaultToolTipText() {
        return mDefaultTooltip;
    }

    /*
     * The default tooltip text
     */
    public void setDefaultToolTipText(String tooltip) {
        mDefaultTooltip = tooltip;
    }

    /*
     * Sets the special labels. See {@link SAPTextField#setSpecialIdentifiers}
     * for detail.
     */
    public void setSpecialIdentifiers(Component leftIdentifier,
            Component rightIdentifier) {
        AccSAPMultiLabelRepresentative.setupSpecialRelations(this,
                leftIdentifier, rightIdentifier);
    }

    /*
     * Sets the extended labeled by. See {@link
     * SAPTextField#setExtendedIdentifiers} for detail.
     */
    public void setExtendedIdentifiers(ArrayList<Component> labeledByList) {
        AccSAPMultiLabelRepresentative.setupRelations(this, labeledByList);
    }

    /**
     * Saves the values
     */
    public void setIdentifierInformation(AccIdentifierInformation identifierInfo) {
        // Read by getFocusTraversalKeysEnabled. With null, the label-reader check is skipped.
        mIdentifierInfo = identifierInfo;
    }

    /**
     * Returns the information
     */
    public AccIdentifierInformation getIdentifierInformation() {
        return mIdentifierInfo;
    }
}
