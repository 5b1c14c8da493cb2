package com.sap.platin.r3.control;

import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.r3.api.GuiTextComponentProxyI;
import com.sap.platin.r3.api.event.GuiCursorChange;
import com.sap.platin.r3.api.event.GuiTextFieldChange;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.cfw.event.GuiLocalKeyEvent;
import com.sap.platin.r3.control.sapawt.SAPLabelRenderer;
import com.sap.platin.r3.control.sapawt.SAPListComponentI;
import com.sap.platin.r3.control.sapawt.SAPOKCodeField;
import com.sap.platin.r3.control.sapawt.SAPSymbolIcon;
import com.sap.platin.r3.control.sapawt.SAPTextFieldI;
import com.sap.platin.r3.control.sapawt.SAPTextFieldRenderer;
import com.sap.platin.r3.control.sapawt.util.GuiEditActionUtil;
import com.sap.platin.r3.control.sapawt.util.GuiSelectAreaUtil;
import com.sap.platin.r3.control.undo.GuiUndoManager;
import com.sap.platin.r3.control.undo.GuiUndoableComponentEditWrapper;
import com.sap.platin.r3.control.undo.GuiUndoableTextEdit;
import com.sap.platin.r3.personas.api.PersonasGuiTextComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiVComponentI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnBlurEvent;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnFocusEvent;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.plaf.TextUI;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.swing.undo.UndoManager;

/**
 * Base class for text based components.
 *
 */
abstract public class GuiTextComponent extends GuiVComponent
        implements GuiTextComponentI, GuiEditableComponentI, GuiTextComponentProxyI {

    public static final String __perforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiTextComponent.java#19 $";

    public static final int HISTORY_MAXCHAR = 59;

    /** Has 3D border? */
    private boolean mHas3DBorder = false;
    /** The border. */
    private Border mBorder = null;
    /** The icon definition. */
    private String mIconDefinition = null;
    /** The icon type. */
    private int mIconType = 0;
    /** The icon (derived from iconType and iconDefinition). */
    private Icon mIcon = null;
    /**
     * Holds the caret position if no editor is open.
     */
    private int mCaretPositionInChar = 0;
    /** The maximum length. */
    private int mMaxLength = java.lang.Integer.MAX_VALUE;
    /** The text field. */
    private SAPTextFieldI mSAPTextField = null;
    /** The undo text. */
    private String mUndoText = "";
    /** The selected text. */
    private String mSelectedText = "";

    /** The mUndoDelegate. */
    private UndoableListenerDelegate mUndoDelegate;
    /** true if the undo delegate is attached to this GuiTextComponent*/
    private boolean mUndoDelegateAttached = false;

    /** True if the caret position was set via setCaretPosition(). */
    private boolean mCaretPositionSet = false;

    /** This flag is set to true when the text value of a Personas object
     *  was used to set the current text.
     * When setupComponent() is called again later on, this flag is used to
     * determine whether the text of the Personas object was already applied
     * to the current text or not.
     * (Note: It is possible that the text of the Perosnas object is not
     * picked up by the current text, for example in cases where the current
     * text is not changeable or some truncation occurred.)*/
    private boolean mPersonasTextApplied = false;

    /**
     * Public CTOR.
     */
    public GuiTextComponent() {
        if (T.race("GTC")) {
            T.race("GTC", "new " + getClass().getName());
        }
        mCacheDelegate = true;
    }

    /**
     * Getter for the textField.
     * 
     * @return the textField.
     */
    protected SAPTextFieldI getSAPTextField() {
        return mSAPTextField;
    }

    /**
     * Setter for the textField.
     * 
     * @param v
     *            the textField.
     */
    private void setSAPTextField(SAPTextFieldI v) {
        mSAPTextField = v;
    }

    /**
     * Return true if the component has a 3D border.
     * 
     * @return true if the component has a 3D border.
     * @see com.sap.platin.r3.control.GuiComponentI#is3DBorder()
     */
    public boolean is3DBorder() {
        return mHas3DBorder;
    }
    /**
     * @return true if the mUndoDelegate is attached to this guiTextComponent
     */
    public boolean isUndoDelegateAttached() {
    	return mUndoDelegateAttached;
    }

    /**
     * Set the hasFlatBorder property.
     * 
     * @param border
     *            the hasFlatBorder property.
     * @see com.sap.platin.r3.control.GuiComponentI#set3DBorder(boolean)
     */
    public void set3DBorder(boolean border) {
        mHas3DBorder = border;
        setupComponent();
    }

    /**
     * Get border like GuiInputField.
     * 
     * @return the border thickness
     */
    public int getBorderWidth() {
        int result = 0;
        // Fields in lists or tables have no 3D border, so the width is 0.
        if (!isInList() && !isInTable()) {
            result = UIManager.getInt("TextComponent.3DBorderWidth");
        }
        return result;
    }

    /**
     * Getter for the border.
     * 
     * @return the border.
     */
    public Border getBorderValue() {
        return mBorder;
    }

    /**
     * Setter for the border.
     * 
     * @param v
     *            the border.
     */
    public void setBorderValue(Border v) {
        mBorder = v;
    }

    // Getter, setter for caret.

    /**
     * Get caret position. If an editor is open, the position is taken from
     * the text field, otherwise the stored position is used.
     * 
     * @return the caret position.
     * @see com.sap.platin.r3.control.GuiTextComponentI#getCaretPosition()
     */
    public int getCaretPosition() {
        int caretPosition = 0;
        // While an editor is open the live field is read, and the stored position is ignored.
        if (getSAPTextField() != null) {
            caretPosition = getSAPTextField().getCaretPosition();
        } else {
            caretPosition = mCaretPositionInChar;
        }
        return caretPosition;
    }
    
    /**
     * Calculates the caret position and converts it to bytes
     * @param posInChar position of the caret inside the String
     * @return posInChar converted to bytes
     */
    private int calcCaretPositionInBytes(int posInChar) {
    	
    	int max = getMaxLength();
        int caretPosition = posInChar;
        int caretPositionInBytes = 0;
        
        if (!isChangeable()) {
            // Non-changeable fields clamp the caret to at most max - 1 before counting bytes.
            caretPosition = (caretPosition < max) ? caretPosition : (max - 1);
        }

        String text = getText();
        String part = text.substring(0, caretPosition);
        try {
            // Bytes are counted with the component's content encoding. With UTF-8, text "äb" and
            // caret 1 give 2 bytes, because "ä" takes two bytes. On an unsupported encoding the
            // result stays 0.
            caretPositionInBytes = part.getBytes(getContentEncoding()).length;
        } catch (UnsupportedEncodingException exc) {
            exc.printStackTrace();
        }
        T.race("CUR", "Caretposition in chars: " + caretPosition + " in bytes: " + caretPositionInBytes);
        return caretPositionInBytes;
    }

    /**
     * Returns the position of the caret in bytes and not in chars.
     * @return position of the caret in bytes
     */
    public int getCaretPositionInBytes() {
    	
    	return calcCaretPositionInBytes(getCaretPosition());    	
    }
    
    /**
     * Set caretPosition in char.
     *
     * @param	position	the position.
     */
    private void setCaretPositionInChar(int position) {
        mCaretPositionInChar = position;
    }

    /**
     * Sets the caret position and a flag that indicates that the caret position
     * was set explicitly.
     * @param position position in Bytes
     */
    public void setCaretPosition(int position) {
        // The incoming position is in bytes and is converted with the current model text. It only
        // reaches an open field on the next setupComponent.
        setCaretPositionInChar(calcCaretPosition(position));
        mCaretPositionSet = true;
        setupComponent();
    }

    /**
     * Determine the current CellType.
     *
     * @return	the current CellType.
     */
    public CellType getCellType() {
        return CellType.Normal;
    }

    // from GuiEditableComponentI; the renderer shows the row selection itself
    public void setGuiSelected(boolean isSelected) {
    }

    /**
     * Set the IconDefinition.
     * 
     * @param iconDefinition
     *            the IconDefinition.
     * @see com.sap.platin.r3.control.GuiTextComponentI#setIconDefinition(java.lang.String)
     */
    public void setIconDefinition(String iconDefinition) {
        mIconDefinition = iconDefinition;
    }

    /**
     * Get the IconDefinition.
     * 
     * @return the IconDefinition.
     * @see com.sap.platin.r3.control.GuiTextComponentI#getIconDefinition()
     */
    public String getIconDefinition() {
        return mIconDefinition;
    }

    /**
     * Set the IconType.
     * 
     * @param iconType
     *            the IconType.
     * @see com.sap.platin.r3.control.GuiTextComponentI#setIconType(int)
     */
    public void setIconType(int iconType) {
        mIconType = iconType;
    }

    /**
     * Get the IconType.
     * 
     * @return the IconType.
     * @see com.sap.platin.r3.control.GuiTextComponentI#getIconType()
     */
    public int getIconType() {
        return mIconType;
    }

    /**
     * Private method to recompute the editor icon.
     */
    private void setupIcon() {
        // Type 0 means no icon, 1 a bitmap by definition, 2 a symbol. Any other type is logged and
        // the previous icon is kept.
        switch (mIconType) {
            case 0:
                mIcon = null;
                break;
            case 1:
                mIcon =
                        GuiBitmapMgr.getIcon(mIconDefinition);
                break;
            case 2:
                // A null or blank symbol definition gives no icon.
                if (mIconDefinition == null || mIconDefinition.trim().equals(""))
                {
                    mIcon = null;
                }
                else
                {
                    mIcon = new SAPSymbolIcon(mIconDefinition);
                }
                break;
            default:
                T.raceError("GuiTextComponent.setupIcon: invalid icon type " + mIconType);
        }
    }

    /**
     * Get current valid icon.
     *
     * @return	current valid icon.
     *
     * @see com.sap.platin.r3.control.GuiTextComponentI#getIcon()
     */
    public Icon getIcon() {
        return mIcon;
    }

    /**
     * Set the MaxLength.
     * 
     * @param maxLength
     *            the MaxLength.
     * @see com.sap.platin.r3.control.GuiTextComponentI#setMaxLength(int)
     */
    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        setupComponent();
    }

    /**
     * Get the MaxLength.
     * 
     * @return the MaxLength.
     * @see com.sap.platin.r3.control.GuiTextComponentI#getMaxLength()
     */
    public int getMaxLength() {
        return mMaxLength;
    }

    /**
     * Determine if the value is modified.
     *
     * @return	boolean if modified.
     */
    public boolean isModified() {
        // The live text is compared, so unsent typing in an open editor counts as a change.
        String text = getText();
        return !getOrigText().equals(text);
    }

    /**
     * Get editor class for the default type.
     *
     * @return		The class to be used as editor.
     */
    public Class<?> getEditorClass() {
        return getEditorClass(0);
    }
    
    /**
     * Get renderer class for the default type.
     *
     * @return		The class to be used as renderer.
     */
    public Class<?> getRendererClass() {
        return getRendererClass(0);
    }

    /**
     * Get editor class for the given type.
     *
     * @return	the Class of the editor.
     */
    public Class<?> getEditorClass(int cellStyle) {
        Class<?> editorClass = null;
        // Styles 0 and 2 edit with the text field renderer. Every other style gets null, meaning
        // no editor.
        switch (cellStyle) {
            case 0:
            case 2:
                editorClass = SAPTextFieldRenderer.class;
                break;
            default:
                // Do nothing
        }
        return editorClass;
    }

    /**
     * Get renderer class for the given type.
     *
     * @return	the Class of the renderer.
     */
    public Class<?> getRendererClass(int cellStyle) {
        Class<?> rendererClass = null;
        // Style 0 renders as a text field and 1 as a label. Any other style gets null.
        switch (cellStyle) {
            case 0:
                rendererClass = SAPTextFieldRenderer.class;
                break;
            case 1:
                rendererClass = SAPLabelRenderer.class;
                break;
            default:
                // Do nothing
        }
        return rendererClass;
    }

    /**
     * Convert a postition in the view, pixels, to a character offset.
     *
     * @param	tc	the text component reference.
     * @param	x	view x.
     * @param	y	view y.
     *
     * @return	the offset.
     */
    private int viewToModel(JTextComponent tc, int x, int y) {
        int offs = -1;
        Document doc = tc.getDocument();

        TextUI ui = tc.getUI();
        View rootView = ui.getRootView(tc);

        try {
            // The read lock keeps the document from changing while the view hierarchy is queried,
            // and the finally block always releases it.
            if (doc instanceof AbstractDocument) {
                ((AbstractDocument)doc).readLock();
            }
            // The allocation is the component size minus its insets, which is the area the root
            // view lays itself out in. Without the inset shift, offsets would be off by the border
            // width.
            Rectangle alloc = new Rectangle(tc.getSize());
            Insets insets = tc.getInsets();
            alloc.x += insets.left;
            alloc.y += insets.top;
            alloc.width -= insets.left + insets.right;
            alloc.height -= insets.top + insets.bottom;
            Position.Bias[] sharedBiasReturn = new Position.Bias[1];
            sharedBiasReturn[0] = Position.Bias.Forward;
            offs = rootView.viewToModel(x, y, alloc, sharedBiasReturn);

        } finally {
            if (doc instanceof AbstractDocument) {
                ((AbstractDocument)doc).readUnlock();
            }
        }
        return offs;
    }

    /**
     * Converts a position in the text model to a position in the view.
     * 
     * @param tc
     *            the text component reference.
     * @param pos
     *            the offset of the character in the model.
     * 
     * @return the view coordinates of the character.
     */
    private Shape modelToView(JTextComponent tc, int pos) {
        Shape shape = null;
        Document doc = tc.getDocument();

        TextUI ui = tc.getUI();
        View rootView = ui.getRootView(tc);

        try {
            if (doc instanceof AbstractDocument) {
                ((AbstractDocument)doc).readLock();
            }
            Rectangle alloc = new Rectangle(tc.getSize());
            Insets insets = tc.getInsets();
            alloc.x += insets.left;
            alloc.y += insets.top;
            alloc.width -= insets.left + insets.right;
            alloc.height -= insets.top + insets.bottom;
            // An offset that the view rejects yields null instead of an exception.
            shape = rootView.modelToView(pos, alloc, Position.Bias.Forward);

        } catch (BadLocationException e) {
            return shape;

        } finally {
            if (doc instanceof AbstractDocument) {
                ((AbstractDocument)doc).readUnlock();
            }
        }
        return shape;
    }

    /**
     * Support for 'normal' selection, return the text within the given
     * rectangle. This is to support multi selection in complex edit fields.
     * 
     * @param jtc
     *            the text component reference.
     * @param r
     *            the rectangle.
     * @param preserveSpaces preserveSpaces.
     * 
     * @return the text inside the rectangle.
     */
    public String getTextInsideRectangle(JTextComponent jtc, Rectangle r, boolean preserveSpaces) {
        String result = "";
        if (getParentInfo() != null) {
            GuiUserArea ua = getParentInfo().getUserArea();
            Component dua = ua.delegate();

            // Compute rectangle for current component.
            Rectangle bounds = jtc.getBounds();
            bounds.y = 0;
            bounds.x = 0;
            Rectangle rect = SwingUtilities.convertRectangle(dua, r, jtc);
            String text = getText();
            int w1 = bounds.x;
            int w2 = bounds.x + bounds.width;
            int x1 = rect.x;
            int x2 = x1 + rect.width;
            // Hit testing uses the vertical middle of the field, so only the horizontal extent of
            // the rectangle matters.
            int y1 = jtc.getBounds().height / 2;
            // Both x edges are clamped into the field's own width [w1, w2]. That lets the edge
            // checks below recognise a rectangle reaching past either end.
            x1 = (x1 < w1) ? w1 : ((x1 > w2) ? w2 : x1);
            x2 = (x2 > w2) ? w2 : ((x2 < w1) ? w1 : x2);
            int start = viewToModel(jtc, x1, y1);
            int stop = viewToModel(jtc, x2, y1);

            StringBuffer leadingSpaces = null;
            StringBuffer tailingSpaces = null;
            if (preserveSpaces) {
                // Calculate number of leading and/or trailing spaces to preserve
                int startX = modelToView(jtc, start).getBounds().x;
                int stopX = modelToView(jtc, stop).getBounds().x;
                int characterWidth = GuiMetric.convertWidth(1, GuiMetric.CHARACTER, GuiMetric.PIXEL);
                int leadingSpaceCount = 0;
                int tailingSpaceCount = 0;
                // Both edges left of the first selected character means the rectangle covers only
                // empty space before the text. The whole width then becomes leading spaces, and
                // likewise trailing spaces when both edges lie right of the text.
                if (x1 < startX && x2 < startX) {
                    // Pixel gaps become space counts by rounding over one character width. With a
                    // width of 10, a 24 pixel gap gives 2 spaces.
                    leadingSpaceCount = Math.round((float)Math.abs(x1 - x2) / characterWidth);
                } else if (x1 > stopX && x2 > stopX) {
                    tailingSpaceCount = Math.round((float)Math.abs(x1 - x2) / characterWidth);
                } else {
                    // A rectangle that overlaps the text keeps both the gap before the first
                    // character and the gap after the last.
                    leadingSpaceCount = Math.round((float)Math.abs(startX - x1) / characterWidth);
                    tailingSpaceCount = Math.round((float)Math.abs(x2 - stopX) / characterWidth);
                }

                // Prepare Leading space(s), if any
                if (leadingSpaceCount > 0) {
                    leadingSpaces = new StringBuffer();
                    while (leadingSpaceCount-- > 0) {
                        leadingSpaces.append(' ');
                    }
                }

                // Prepare Tailing space(s), if any
                if (tailingSpaceCount > 0) {
                    tailingSpaces = new StringBuffer();
                    while (tailingSpaceCount-- > 0) {
                        tailingSpaces.append(' ');
                    }
                }
            }
            
            // Checkings (end of String or aligning with end of String)
            int textLength = text.length();
            // A rectangle reaching the right edge takes the text up to its end, even where
            // viewToModel stops short, for example past trailing spaces.
            if (x2 == w2 && stop < textLength) {
                stop = textLength;
            }
            // A rectangle reaching the left edge always starts at the first character.
            if (x1 == w1 && start > 0) {
                start = 0;
            }
            if (start == stop) {
                result = "";
            } else {
                if (stop > textLength) {
                    stop = textLength;
                }
                // A reversed range yields an empty string, not an exception.
                result = (start < stop) ? text.substring(start, stop) : "";
            }
            if (leadingSpaces != null) {
                result = leadingSpaces.append(result).toString();
            }
            if (tailingSpaces != null) {
                // The result goes before the trailing spaces.
                result = tailingSpaces.insert(0, result).toString();
            }
        }
        return result;
    }

    /**
     * Support for 'normal' selection. i.e replace the text within the given rectangle by the text
     * passed.
     * 
     * @param jtc
     *            the text component reference.
     * @param r
     *            the rectangle.
     * @param text
     *            the text in the rectangle to be replaced by.
     */
    public void replaceTextInsideRectangle(JTextComponent jtc, Rectangle r, String text) {
        if (getParentInfo() != null) {
            GuiUserArea ua = getParentInfo().getUserArea();
            Component dua = ua.delegate();

            // Compute rectangle for current component.
            Rectangle rect = SwingUtilities.convertRectangle(dua, r, jtc);
            int x1 = rect.x;
            int x2 = x1 + rect.width;
            int y1 = jtc.getBounds().height / 2;

            // Only the left edge is clamped here. The right edge is passed on unclamped.
            x1 = (x1 < 0) ? 0 : x1;

            int start = viewToModel(jtc, x1, y1);
            int stop = viewToModel(jtc, x2, y1);

            // Replace text inside selected rectangle by the text passed
            try {
                // The range is removed before the insert so the new text lands at the same start
                // offset.
                jtc.getDocument().remove(start, stop - start);
                jtc.getDocument().insertString(start, text, null);
            } catch (BadLocationException e) {
                // Nothing to do in case of errors
            }
        }
    }
    
    /**
     * Replace the text within the given rectangle by the text passed.
     * 
     * @param r
     *            the selected rectangle
     * @param text
     *            the text to put in the range of the selected rectangle
     */
   public void replaceTextInsideRectangle(Rectangle r, String text) {
       // Without an AWT component the whole text is replaced, and the rectangle is ignored.
       if (mAWTComponent == null) {
           // No AWT component: set the text directly
           setText(text);
       } else {
           JTextComponent jtc = (JTextField)getSAPTextField();
           replaceTextInsideRectangle(jtc, r, text);
       }
   }

    /**
     * Give the text inside the given rectangle. Also try to preserve spaces in case of leading or
     * tailing spaces.
     * 
     * @param r
     *            the rectangle.
     * @param preserveSpaces preserveSpaces.
     * 
     * @return the text inside the rectangle.
     */
    public String getTextInsideRectangle(Rectangle r, boolean preserveSpaces) {
        String result = "";
        if (mAWTComponent == null) {
            // No AWT component: ask the parent container
            GuiVContainer parent = null;
            BasicContainerI p = getParentContainer();
            if (p instanceof GuiVContainer) {
                parent = (GuiVContainer)p;
            }
            if (parent != null) {
                // Without its own AWT component, the parent container extracts the text.
                result = parent.getTextInsideRectangleForChild(this, r, preserveSpaces);
            }
        } else {
            JTextComponent jtc = (JTextField)getSAPTextField();
            result = getTextInsideRectangle(jtc, r, preserveSpaces);
        }

        if (T.race("GTC")) {
            T.race("GTC", "Multiselection action: Text inside rectangle=[" + r + "] is '" + result + "'.");
        }
        return result;
    }

    /**
     * Assigns the most current state of the undoable Text into a private variable
     * <code>mUndoText</code>.
     *
     * @param inUndoText  new state of the text
     */
    public void setUndoText(String inUndoText) {
        mUndoText = inUndoText;
    }

    public String getText() {
        String result = null;
        // Without an open editor the model value is returned, otherwise the live field text.
        if (getSAPTextField() == null) {
            result = getTextValue();
        } else {
            result = getSAPTextField().getText();
        }
        return result;
    }

    /**
     * Stores a reference to the open euditor.
     *
     * @param	c	reference to the editor.
     */
    public void editorStarted(Component c) {
        // Only SAPTextFieldI editors are kept. Other components leave the reference as it was.
        if (c instanceof SAPTextFieldI) {
            setSAPTextField((SAPTextFieldI)c);
        }
    }

    /**
     * Clears the reference to the editor.
     *
     * @param	c	reference to the editor (ignored).
     */
    public void editorStopped(Component c) {
        // The argument is ignored. After this, getters fall back to the stored model values.
        setSAPTextField(null);
    }

    // Re-transfer to AWT

    /**
     * Transfer server to client.
     *
     * @param c	the component reference.
     *
     * @see com.sap.platin.r3.control.GuiVComponent#setupComponentImpl
     */
    protected void setupComponentImpl(Component c) {
        if (c == null) {
            return;
        }
        // The icon is recomputed before setupSimpleProperties, which pushes mIcon into the field.
        setupIcon();

        SAPTextFieldI tf = (SAPTextFieldI)c;
        // The field is only kept as the open editor when it is this component's own AWT component.
        if (mAWTComponent != null && mAWTComponent == tf) {
            setSAPTextField(tf);
        }
        // setup key, sessionid, write flag
        setupHistoryData((JComponent)tf);

        setupSimpleProperties(tf);
        setupAlignment(tf);
        setupR3Flags(tf);
        super.setupComponentImpl(c);

        tf.realizeConfiguration();
        // Now process Personas information if available
        PersonasGuiVComponentI persObj = getPersonasObject();
        if (persObj != null) {
            // Personas text is applied only once per Personas object. The model value is set first
            // so the field and the model agree. The flag is reset by setPersonasObject and
            // cleanUp.
            if (persObj.getText() != null && !mPersonasTextApplied) {
                setTextValue(persObj.getText());
                setUncheckedText(tf, persObj.getText());
                mPersonasTextApplied = true;
            }
            if (persObj.getTooltip() != null && persObj.getTooltip().length() > 0) {
                tf.setToolTipText(persObj.getTooltip());
            }
        }
    }

    /**
     * Triggers cleanup of resources that are not needed.
     * This method should be called after the component is no longer needed.
     */
    @Override
    public void cleanUp() {
        // The history client properties are removed so a reused component does not carry over old
        // session or history data.
        if (mAWTComponent != null && mAWTComponent instanceof JComponent) {
            JComponent tf = (JComponent)mAWTComponent;

            // release history data
            tf.putClientProperty("sessionId", null);
            tf.putClientProperty("historyKey", null);
            tf.putClientProperty("uiElementId", null);
            tf.putClientProperty("write", null);
        }
        super.cleanUp();
        
        // Reset this flag to make sure Personas text values are taken
        // correctly over when the component is reused.
        mPersonasTextApplied = false;
    }

    /**
     * Sets up the history data.
     * 
     * @param tf
     *            the text field reference.
     */
    protected void setupHistoryData(JComponent tf) {
        if (getParentInfo() != null && getParentInfo().getSessionRoot() != null) {
            tf.putClientProperty("sessionId", getParentInfo().getSessionRoot().getId());
        }

        String historyKey = getHistoryKey();

        // An empty history key switches history off and clears the element id, so no history
        // entries can be matched to this field.
        if ("".equals(historyKey)) {
            tf.putClientProperty("historyKey", null);
            tf.putClientProperty("write", Boolean.FALSE);
            // necessary for history data matching
            tf.putClientProperty("uiElementId", null);
        } else {
            tf.putClientProperty("historyKey", historyKey);
            // canWriteHistory reads the "write" property already on tf, so the previous value
            // affects the new one.
            tf.putClientProperty("write", canWriteHistory(tf));
            // necessary for history data matching
            tf.putClientProperty("uiElementId", this.getId());
        }
    }

    /**
     * Calculates the caret position in chars.
     * 
     * @param caretPositionInBytes caret position in bytes
     * @return caret position in chars
     */
    private int calcCaretPosition(int caretPositionInBytes) {
        
        // Support placing the carret in multi byte text
        int caretPositionInChars = 0;

        String text = getTextValue();
        // A null text or a non-positive byte position always yields char position 0. The byte
        // position is capped at the byte length of the whole text.
        if (text != null && caretPositionInBytes > 0) {
            caretPositionInBytes = Math.min(byteLength(text), caretPositionInBytes);
            T.race("CUR", "GuiTextComponent.calcCaretPosition: Caretposition in bytes: " + caretPositionInBytes);

            // Equal char and byte counts mean every character is one byte, so bytes map directly
            // to chars. For "abc" with 2 bytes the caret goes to char 2.
            if (text.length() == byteLength(text)) {
                caretPositionInChars = caretPositionInBytes;
                T.race("CUR", "GuiTextComponent.calcCaretPosition: single byte text");
            } else {
                T.race("CUR", "GuiTextComponent.calcCaretPosition: multi byte text");

                String part = null;
                // Multi-byte case: scans prefixes until one's byte length equals the requested
                // byte count. If no prefix matches exactly, for example when the count falls
                // inside a multi-byte character, the result stays 0.
                for (int i = 0; i < caretPositionInBytes && caretPositionInChars == 0; i++) {
                    part = text.substring(0, i);
                    T.race("CUR", "GuiTextComponent.calcCaretPosition: offset " + i + " substring " + part + " length " + part.getBytes().length);
                    if (byteLength(part) == caretPositionInBytes) {
                        caretPositionInChars = i;
                    }
                }
            }
            T.race("CUR", "GuiTextComponent.calcCaretPosition: caret position in chars " + caretPositionInChars);
        }

        return caretPositionInChars;
    }

    /**
     * Returns the byte length of the given string in the content encoding.
     * @param s the string
     * @return the byte length
     */
    private int byteLength(String s) {
        try {
            return s.getBytes(getContentEncoding()).length;
        } catch (UnsupportedEncodingException exc) {
            return s.getBytes().length;
        }
    }
    
    /**
     * Sets the text. The caret position is reset to the beginning of the
     * text unless it was set explicitly.
     *
     * @param	text	the text value
     *
     * @see com.sap.platin.r3.control.GuiTextComponentI#setText
     */
    public void setText(String text) {
        super.setText(text);
        // A caret set through setCaretPosition survives a new text. Otherwise it goes back to 0.
        if (!mCaretPositionSet) {
            mCaretPositionInChar = 0;
        }
    }
    
    /**
     * Takes care of supporting protected and left/right aligned objects.
     *
     */
    protected void setupR3Configuration() {
        super.setupR3Configuration();
        if (isVisible()) {
            if (isChangeable()) {
                String text = getTextValue();
                // Trimming is skipped when the metric is 1. Alignment 2 (right) trims both sides
                // so the value lines up against the right edge.
                if (getGuiBounds().getMetric() != 1) {
                    switch (getAlignment()) {
                        case 2 : {
                            text = trimLeft(text);
                            text = trimRight(text);
                            break;
                        }
                        default : {
                            break;
                        }
                    }
                }
                if (!(text.equals(getTextValue()))) {
                    setTextValue(text);
                }
            } else {
                String text = getTextValue();
                int fLen = getGuiBounds().width;
                if (getGuiBounds().getMetric() != 1) {
                    switch (getAlignment()) {
                        case 1 : {
                            text = trimRight(text);
                            // The width comparison only makes sense when the metric can be
                            // converted, so the left cut is skipped otherwise.
                            if (GuiMetric.isConvertible(getGuiBounds().getMetric())) {
	                            int tLen1 = text.length();
	                            int tLen2 = trimLeft(text).length();
	                            int trimmableSpace = tLen1 - tLen2;
	                            // Only when the text is wider than the field are leading spaces
	                            // dropped, and never more than the overflow. Example: "   abcd" (7
	                            // chars) in a field 5 wide has 3 trimmable spaces and an overflow
	                            // of 2, so 2 are cut, leaving " abcd".
	                            if (fLen < tLen1) {
	                                trimmableSpace = Math.min(tLen1 - fLen, trimmableSpace);
	                                text = text.substring(trimmableSpace);
	                            }
                            }
                            break;
                        }
                        case 2 : {
                            text = trimLeft(text);
                            text = trimRight(text);
                            break;
                        }
                        default : {
                            break;
                        }
                    }
                }
                // The value is written back only if trimming changed it, so an unchanged text
                // causes no update.
                if (!(text.equals(getTextValue()))) {
                    setTextValue(text);
                }
            }
        }
    }

    /**
     * Helper for setupSimpleProperties which calls setText on the delegate component.
     *
     * @param c		the text field component reference.
     * @param text	the text.
     */
    protected void setUncheckedText(SAPTextFieldI c, String text) {
        c.setText(text);
    }

    /**
     * Initializes the simple properties, i.e. the ones which only need
     * to be adjusted when something changes.
     *
     * @param	component	the text field component reference.
     */
    protected void setupSimpleProperties(SAPTextFieldI component) {
        if (component != null) {
            component.setNumerical(isNumerical());
            // A negative max length is only logged, and the field keeps its previous limit.
            if (mMaxLength >= 0) {
                if (component.getMaxChars() != mMaxLength) {
                    component.setMaxChars(mMaxLength);
                }
            } else {
                T.raceError("GuiTextComponent.setupComponent(): " + "invalid mMaxLength (uninitialized) " + mMaxLength + " for Text=" + getTextValue());
            }
            if (component.isEditable() != isChangeable()) {
                component.setEditable(isChangeable());
            }
            // An invisible field always shows an empty text with the caret at 0.
            if (isVisible()) {
                String cText = component.getText();
                String text = getTextValue();
                // The field is written only when its text differs from the model.
                if (!(text.equals(cText))) {
                    setUncheckedText(component, text);
                    //verify text value was accepted
                    cText = component.getText();
                    // The field may refuse or cut the text, for instance beyond maxChars, so the
                    // accepted text is read back and a mismatch is logged.
                    if (!(text.equals(cText))) {
                        T.raceError(
                            "GuiTextComponent.setupSimpleProperties(): entered text not accepted: \n"
                                + "mMaxLength: " + mMaxLength + "\n"
                                + "text = \"" + text + "\"\n"
                                + "cText = \"" + cText + "\"");
                    }
                    // move cursor to the position
                    component.setCaretPosition(Math.min(cText.length(), mCaretPositionInChar));
                }
            } else {
                if (component.getText() == null || !(component.getText().equals(""))) {
                    setUncheckedText(component, "");
                    component.setCaretPosition(0);
                }
            }
            // Icon handling
            if (null != mIcon) {
                if (component.getSapIcon() != mIcon) {
                    component.setSapIcon(mIcon);
                }
            } else {
                if (component.hasSapIcon()) {
                    component.removeSapIcon();
                }
            }

            // Set the colors for lists
            if (isInList()) {
                component.setListColorForeground(getForeColor());
                component.setListColorBackground(getBackColor());
            }
        }
    }

    /**
     * Sets up the field alignment.
     *
     * @param	c	the text field component reference.
     */
    protected void setupAlignment(SAPTextFieldI c) {
        if (c != null) {
            switch (getAlignment()) {
                case 0 :
                case 1 :
                    if (c.getHorizontalAlignment() != javax.swing.SwingConstants.LEFT) {
                        c.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
                    }
                    break;
                case 2 :
                    if (c.getHorizontalAlignment() != javax.swing.SwingConstants.RIGHT) {
                        c.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                    }
                    break;
                case 3 :
                    if (c.getHorizontalAlignment() != javax.swing.SwingConstants.CENTER) {
                        c.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                    }
                    break;
            }
        }
    }

    /**
     * Transfer flag and properties from ABAP framework to SAPTextFieldI.
     *
     * @param	tf		the text field reference.
     *
     * @see com.sap.platin.r3.control.GuiTextComponent#setupComponentImpl
     */
    protected void setupR3Flags(SAPTextFieldI tf) {
        tf.setContentEncoding(getContentEncoding());
        tf.setContext(getContext());
        tf.setClickable(isClickable());
        tf.setHighlighted(isHighlighted());
        tf.set3DBorder(is3DBorder());
    }
    /**
     * @see com.sap.platin.r3.control.GuiTextComponentI#setupFromEditor
     */
    public void setupFromEditor(Component editor) {
        if (editor != null) {
            SAPTextFieldI tf = (SAPTextFieldI)editor;
            super.setupFromEditor(editor);

            // Only save text for changeable fields:
            if (isChangeable()) {
                setTextValue(tf.getText());
            }
            setCaretPositionInChar(tf.getCaretPosition());
            // The selection is cleared first, so a failed or empty read leaves "".
            setSelectedTextValue("");
            try {
                // Only read the selected text if there is a selection
                if (tf.getSelectionStart() != tf.getSelectionEnd()) {
                    setSelectedTextValue(tf.getSelectedText());
                }
            } catch (RuntimeException e) {
                // If this fails we will just continue with no selection
                T.raceWarning("GuiTextComponent.setupFromEditor() (" +
                                GuiObjectInfo.getClassName(this) + "): Getting selected text failed: " +
                                "selection start: " + tf.getSelectionStart() + " selection end: " + tf.getSelectionEnd() +
                                ", text: " + tf.getText(), e);
            }
        }
    }

    /**
     * Copy the properties of 'this' to the given list component
     *
     * @param	c		the list component.
     */
    public void setupListComponent(SAPListComponentI c) {

        super.setupListComponent(c);
        // The icon is recomputed first so the list component gets the current icon.
        setupIcon();
        c.setHighlighted(isHighlighted());
        c.setIcon(mIcon);
        c.setContentEncoding(getContentEncoding());
    }

    /**
     * Special handling for 'paste' event, change mouse selection over multi cells
     * to single field edit.
     *
     * @param	e		key event, processed in this method.
     *
     * @see com.sap.platin.r3.control.GuiVComponent#keyPressed
     */
    public void keyPressed(KeyEvent e) {
        super.keyPressed(e);
        // Skip this when select area mode.
        if (e.isConsumed() || mSAPTextField == null ||
            GuiSelectAreaUtil.getSelectAreaMode()) {
            return;
        }
        try {
            if (!GuiEditActionUtil.isPasteAction(e)) {
                return;
            }
            // Check if multi text in clipboard
            if (GuiSelectAreaUtil.isClipboardContainsMultiText()) {
                // Close the first selected cell
                GuiFrameWindow.endSelection((GuiFrameWindow)getWindow(), this, javax.swing.JOptionPane.OK_OPTION);
                e.consume();
            }
        } catch (Exception ex) {
            T.race("CLIPBOARD: Exception in keyPressed function");
            ex.printStackTrace();
        }
    }
    // Used to save original text
    /**
     * @see com.sap.platin.r3.control.GuiElement#saveComponentState
     */
    public void saveComponentState() {
        // Save text to be able to check for changes
        setOrigText(getTextValue());
        // The undo baseline starts at the text shown when the state is saved.
        mUndoText = getText();
        super.saveComponentState();
    }

    /**
     * Get the changes.
     *
     * @param	eventList	the event list.
     *
     * @see com.sap.platin.r3.control.GuiVComponent#getValueChanges
     */
    protected void getValueChanges(List<GuiValueChangeEvent> eventList) {

        // Reset the flag for an explicitly set caret position.
        mCaretPositionSet = false;
        
        String text = getText();
        // A change event is only sent for changeable fields whose text differs from the text saved
        // in saveComponentState.
        if (isChangeable() && !getOrigText().equals(text)) {
            if (T.race("VALC")) {
                T.race("VALC", "    GuiTextComponent.getValueChanges(): [" + text + "]");
            }
            GuiTextFieldChange ev = new GuiTextFieldChange(this, text);
            eventList.add(ev);
            if (T.race("GTC")) {
                T.race("GTC", "    GuiTextComponent.getValueChanges [" + text + "]");
            }
        }
        super.getValueChanges(eventList);
    }
    
    /**
     * Determine if history should be written.
     * @return true if this GUI object can write to history
     */
    protected boolean canWriteHistory(Component comp) {
        boolean retVal = false;
        if (comp instanceof JComponent) {
            Object obj = ((JComponent)comp).getClientProperty("write");
            if (Boolean.TRUE == obj) {
                retVal = Boolean.TRUE;
            } else {
                // Without an explicit TRUE, history is written only for fields with max length up
                // to HISTORY_MAXCHAR that are not in a list, and only if "write" was never set. A
                // FALSE set earlier, when the history key was empty, keeps history off for this
                // component until cleanUp clears it.
                retVal = (mMaxLength <= HISTORY_MAXCHAR &&
                    !isInList() &&
                    null == obj);
            }
        }
        return retVal;
    }

    /**
     * Get the cursor change. Adds an event carrying the caret position
     * in bytes to the event list.
     * @param eventList the event list which is updated
     */
    public void getCursorChange(List<GuiValueChangeEvent> eventList) {
    	
    	int caretPosition = getCaretPositionInBytes();
        GuiCursorChange cursorChange = new GuiCursorChange(this, caretPosition);
        eventList.add(cursorChange);

        if (T.race("GTC")) {
            T.race("GTC", "GuiTextComponent.getCursorChange() cursor column sent to R/3: [" + caretPosition + "]");
        }
    }

    /**
     * A component loses its focus
     * @param e the focus event
     */
    public void focusLost(FocusEvent e) {
        super.focusLost(e);
        // When loosing focus the latest changes need to be saved
        // in the UndoManager
        saveUndoState();
        // the flavor's script of the blur (onBlur)
        if (getPersonasObject() instanceof PersonasGuiTextComponentI
            && ((PersonasGuiTextComponentI) getPersonasObject()).getOnBlur() != null) {
            getParentContainer().guiEventOccurred(new GuiLocalPersonasOnBlurEvent(this, ((PersonasGuiTextComponentI) getPersonasObject()).getOnBlur()));
        }
    }

    /**
     * The flavor's script of the focus (onFocus) runs when the field gets the focus.
     * @param e the focus event
     */
    public void focusGained(FocusEvent e) {
        super.focusGained(e);
        if (getPersonasObject() instanceof PersonasGuiTextComponentI
            && ((PersonasGuiTextComponentI) getPersonasObject()).getOnFocus() != null) {
            getParentContainer().guiEventOccurred(new GuiLocalPersonasOnFocusEvent(this, ((PersonasGuiTextComponentI) getPersonasObject()).getOnFocus()));
        }
    }

    /**
     * Saves the latest state of the undoable Text into the UndoManager.
     */
    public void saveUndoState() {

        // With a delegate attached, the document's own listener reports edits, so adding an edit
        // here would record it twice.
        if (mUndoDelegateAttached) {
            // The delegate (component document) triggers the UndoableEditEvent
            return;
        }

        String theCurText = getText();
        // An UndoableEditEvent is triggered if the current text is not the
        // same as the most previous text available in mUndoText
        boolean isChanged = !(theCurText.equals(mUndoText));

        // For PasswordField we ignore the undo
        if (isChanged && (! (this instanceof GuiPasswordField))) {
            GuiFrameWindow fw = (GuiFrameWindow)getWindow();
            // Without a frame window mUndoText is left as it is, so the change is still pending on
            // the next call.
            if (fw != null) {
                UndoManager theManager = fw.getUndoManager();
                //New UndoableEdits are added to the UndoManager
                theManager.undoableEditHappened(new UndoableEditEvent(this, new GuiUndoableTextEdit(this, mUndoText, theCurText)));
                // The baseline moves forward so the next edit records only the difference from
                // this text.
                mUndoText = theCurText;
                if (T.race("UNDO")) {
                    T.race("UNDO", "TextField: UndoText='" + mUndoText + "', Text='" + theCurText + "'");
                }
            }
        }
    }

    /**
     * Clean the mUndoText reference.
     */
    public void cleanUndoState() {
        // The undo baseline goes back to the original server text.
        mUndoText = getOrigText();
    }
    
    /**
     * attaches a mUndoDelegate to the given component
     * depending on its type
     * @param component
     */
    protected void attachUndoManager(Component component){

        // JTextComponent is checked first. For SAPOKCodeField the listener goes on its inner text
        // field's document.
        if (component instanceof JTextComponent){
            // We store a reference to the listener here so that only
            // this listener is detached later on.
            mUndoDelegate = new UndoableListenerDelegate();            
            ((JTextComponent)component).getDocument().addUndoableEditListener(mUndoDelegate);
            mUndoDelegateAttached = true;
        } else if (component instanceof SAPOKCodeField) {
            mUndoDelegate = new UndoableListenerDelegate();            
            ((SAPOKCodeField)component).getTextField().getDocument().addUndoableEditListener(mUndoDelegate);
            mUndoDelegateAttached = true;
        }
    }
    
    /**
     * removes a mUndoDelegate from the given component
     * @param component
     */
    protected void detachUndoManager(Component component){
        // Without a stored delegate this does nothing, and the attached flag is left as it is.
        if (mUndoDelegate != null) {
            if (component instanceof JTextComponent) {
                ((JTextComponent)component).getDocument().removeUndoableEditListener(mUndoDelegate);
            } else if (component instanceof SAPOKCodeField) {
                ((SAPOKCodeField)component).getTextField().getDocument().removeUndoableEditListener(mUndoDelegate);
            }
            mUndoDelegate = null;
            mUndoDelegateAttached = false;
        }
    }
   
    /**
     * Determines whether the mouse event is a double click.
     * @param e mouse event
     * @return true if F2 key (or equivalent) should be fired
     */
    protected boolean fireF2Key(MouseEvent e){
        return e.getClickCount() == 2;
    }

    /**
     * Get hold of the mouse release.
     * A double click sends the F2 key.
     * @param e mouse event
     */
    public void mouseReleased(MouseEvent e)
    {
        // A double click is consumed and sent as F2 before the default handling runs.
        if (fireF2Key(e))
        {
            e.consume();
            sendVKey(KeyEvent.VK_F2);
        }
        super.mouseReleased(e);
    }

    /**
     * Implementation of MouseListener interface, to set correct cursor.
     * @param e the MouseEvent
     */
    public void mouseEntered(MouseEvent e)
    {
        Component comp = (Component) getSAPTextField();

        if (comp != null)
        {
            // The hand cursor appears only for clickable fields that cannot be edited.
            if (showHandCursor())
            {
                // Clickable and Non-Changeable Field
                comp.setCursor(new Cursor(Cursor.HAND_CURSOR));
            }
            else
            {
                // All other fields
                comp.setCursor(new Cursor(Cursor.TEXT_CURSOR));
            }
        }
    }

    /**
     * Determine if the hand cursor should be shown
     * @return true if the hand cursor should be shown
     */
    public boolean showHandCursor()
    {
        return isClickable() && !isChangeable();
    }


    /**
     * Create a local key event for the given key and send it across 
     * the parentContainer.
     * 
     * (NOTE: Called from within mouseReleased() to
     * accomplish sending of the event.)
     * 
     * @param key the key code.
     */
    protected void sendVKey(int key)
    {
        // use a Virtual Key event, instead of pressing the ControlKey
        KeyStroke keyStroke = KeyStroke.getKeyStroke(key, 0, false);
        GuiLocalKeyEvent localKeyEvent = new GuiLocalKeyEvent(this, keyStroke, null);

        // Without a parent container the key is dropped.
        if (getParentContainer() != null)
        {
            // send
            getParentContainer().guiEventOccurred(localKeyEvent);
        }
    }

    /**
     * This removes icon if present.
     */
    protected void removeSAPIcon() {
        // mIcon is cleared as well, so a later setupSimpleProperties does not add the icon back.
        mIcon = null;
        SAPTextFieldI tf = delegate();
        if (tf != null) {
        	if (tf.hasSapIcon()) {
        		tf.removeSapIcon();
        	}
        }
    }

    /**
     * This sets the icon if available.
     */
    protected void setSAPIcon() {
        SAPTextFieldI tf = delegate();
        // Nothing changes when there is no icon or no AWT component.
        if (mIcon != null && tf != null) {
            delegate().setSapIcon(mIcon);
        }
    }

    /**
     * Checks if the component has the focus.
     * @return true if the component has the focus
     */
    public boolean hasFocus() {
        boolean focussed = false;
        // Without an open editor the component reports no focus.
        if (getSAPTextField() != null && getSAPTextField() instanceof JComponent) {
            JComponent jc = (JComponent)getSAPTextField();
            focussed = jc.hasFocus();
        }
        return focussed;
    }

    /**
     * Returns the AWT component as text field.
     *
     * @see com.sap.platin.r3.control.GuiVComponent#delegate
     */
    protected SAPTextFieldI delegate() {
        return (SAPTextFieldI)mAWTComponent;
    }

    /**
     * Determine the selected text.
     *
     * @return	the selected text.
     */
    public String getSelectedText() {
        String theResult = null;
        // Without an open editor the selection saved by setupFromEditor is returned.
        if (getSAPTextField() == null) {
            theResult = getSelectedTextValue();
        } else {
            theResult = getSAPTextField().getSelectedText();
        }
        return theResult;
    }
    
    /**
     * getter
     * @return selected text
     */
    public String getSelectedTextValue() {
        return mSelectedText;
    }
    
    /**
     * setter
     * @param selectedText
     */
    public void setSelectedTextValue(String selectedText) {
        mSelectedText = selectedText;
    }
    
    /**
     * Store Personas object.
     * For GuiTextComponent we have to store the fact that the Personas data
     * has not yet been applied to the value of the component. See setupComponentImpl
     * @see com.sap.platin.r3.control.GuiElement#setPersonasObject
     * @param obj - personas object
     */
    public void setPersonasObject(PersonasGuiVComponentI obj) {
        mPersonasTextApplied = false;
        super.setPersonasObject(obj);
    }


    /** 
     * A undoableEditListener which delegates the UndoableEditEvents
     * of the Document (text editor) to
     * the UndoManager.
     */
    private class UndoableListenerDelegate implements UndoableEditListener {

        // we use a member var to reduce the overhead when requesting 
        // the undoManager from the window.
        private GuiUndoManager mUndoManager = null;

        /**
         * implements the UndoableEditListener interface.
         * Delegates the event to the UndoManager
         * 
         * @see javax.swing.event.UndoableEditListener#undoableEditHappened(javax.swing.event.UndoableEditEvent)
         */
        public void undoableEditHappened(UndoableEditEvent e) {
            // The first event looks up and caches the window's undo manager. Every event is
            // wrapped together with this component and added to it.
            if (mUndoManager == null) {
                // not available yet - query the undo manager and cache it locally
                GuiFrameWindow w = (GuiFrameWindow)getWindow();
                if (w != null) {
                    mUndoManager = w.getUndoManager();
                }
            }
            if (mUndoManager != null) {
                mUndoManager.addEdit(new GuiUndoableComponentEditWrapper(GuiTextComponent.this, e.getEdit()));
            }
        }
    }
}
