/*
 * Draws, edits and shows tips for one kind of grid cell whose content is text, an optional
 * trailing sign, an icon and an optional F4 button. Each cell object keeps three reusable
 * StaticControl panels: one for rendering, one for editing and one for tips. Each panel is
 * reconfigured from the GridCellStyle on every request, either by setupRenderer or by
 * getGridCellEditorComponent. StaticControl switches between label mode and text-field mode
 * through setEditable, and StaticCellLayout places the button, editor, sign label and text label.
 * When mouse editability is checked, the editor panel is laid out against the cell rectangle to
 * find out whether the press or release falls on the button or on the text.
 */
package com.sap.components.controls.advancedGrid;

import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellBorder;
import com.sap.platin.base.control.grid.GridCellControl;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.r3.control.sapawt.SAPSymbolIcon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.PlainDocument;
import javax.swing.text.Position;

public class StaticGridCell extends AbstractGridCell {

	private static final long serialVersionUID = 2589358169529020758L;

	/**
	 * All rendered cells share this one panel, so setupRenderer must reset icon, text and sign on
	 * every call, or one cell's content would leak into the next.
	 */
	private StaticControl mCellRenderer = new StaticControl();
	private StaticControl mCellEditor = new StaticControl();
	private StaticControl mCellTipRenderer = new StaticControl();

	/**
	 * Only the current cell can start editing from the mouse. A hit on the F4 button starts
	 * editing on press, so the button can take the click. Otherwise editing starts on release, and
	 * only over the drawn text of a writable cell. The call to getGridCellEditorComponent sets up
	 * mCellEditor, including its button visibility, before the hit tests run.
	 */
	public boolean isCellEditable(Grid table, GridCellStyle style, int row, int col, MouseEvent me) {
		if (row == table.getCurrentCellRow() && col == table.getCurrentCellCol()) {
			Rectangle cellRect = table.getCellRect(row, col, true);
			StaticControl control = (StaticControl) getGridCellEditorComponent(table, style, false, row, col);
			if (control.hitsButton(cellRect, me)) {
				return me.getID() == MouseEvent.MOUSE_PRESSED;
			}
			return me.getID() == MouseEvent.MOUSE_RELEASED && !(table.isReadOnly() || style.isReadOnly()) && control.hitsEditorText(cellRect, me);
		}
		return false;
	}
	
	public Component getGridCellRendererComponent(Grid table, GridCellStyle style, boolean isSelected, boolean hasFocus, boolean isCurrent, int row, int column) {
		setupRenderer(mCellRenderer, table, style, isSelected, hasFocus, isCurrent, row, column);
		return mCellRenderer;
	}

	/**
	 * When the editor was built in read-only mode, setupRenderer turned editing off and there is
	 * nothing to commit, so editing is cancelled and reported as stopped.
	 */
	public boolean stopCellEditing(){
		if(!mCellEditor.isEditable()){
			cancelCellEditing();
			return true;
		}
		return super.stopCellEditing();
	}

	/**
	 * The tip panel passes hasFocus false, so the F4 button is never shown in tips.
	 */
	public Component getCellTipComponent(Grid grid, GridCellStyle style, int row, int col) {
		setupRenderer(mCellTipRenderer, grid, style, grid.isCellSelected(row, col), false, false, row, col);
		return mCellTipRenderer;
	}
	
	private void setupRenderer(StaticControl control, Grid grid, GridCellStyle style, boolean isSelected, boolean hasFocus, boolean isCurrent, int row, int column){
		control.setStyle(style);
		control.setEditable(false);
		String sOutput = style.getValue();
		String tooltip = style.getStringUserAttribute((byte)52);
		// Example: tooltip attribute "Price" and value "12" give "Price-12"; with an empty value
		// the tip is just "Price". An empty attribute gives null, which clears the tip.
		control.setToolTipText(tooltip.length()>0 ? tooltip+(sOutput.length()>0 ?  "-"+sOutput : "") : null);
		// if text hiding is active, the text is only drawn in the topmost row
		boolean bHideText = 
			(style.getIntUserAttribute((byte)46) > 0 && grid.isReadOnly())
			|| style.getIntUserAttribute((byte)14) > 0;
		// retrieve picture
		String strPictureIndex = style.getStringUserAttribute((byte)4);
		
		Font f = SapGridStyles.getCellStyleFont(style);
		control.setContentFont(f);
		control.setUnderlined(style.isFontUnderlined());
		// The button appears in the rendered cell only when the style attribute is set and the
		// cell has focus.
		boolean isF4Visible = style.getIntUserAttribute((byte)37) > 0 && hasFocus;
		boolean isSignVisible = (style.getIntUserAttribute((byte)6) & SapGridStyles.kColStyleSignedKeyfigure) > 0;
		control.setF4Button(isF4Visible);
		// The panel is reused between cells, so content from the previous cell is cleared before
		// anything new is set.
		control.setIcon(null);
		control.setText("");
		control.setSign("");
		
		// This reduces to showing content unless hiding is on and the row is not the grid's top
		// row.
		if(!bHideText || (bHideText && row == grid.getTopRow())){
			int nTextLength = sOutput.length(); 
			if(nTextLength > 0){
				// For signed key figures the last character is always split off as the sign. For
				// example "1,234-" becomes text "1,234" and sign "-", and setSign then narrows the
				// text label's border.
				if(isSignVisible){
					String strNumber = sOutput.substring(0, nTextLength-1);
					String strSign = sOutput.substring(nTextLength-1);
					control.setText(strNumber);
					control.setSign(strSign);
					control.setVerticalContentAlignment(style.getVerticalAlignment());
				}
				else{
					// With a symbol font the value is not drawn as text; SAPSymbolIcon is built
					// from it and shown as the label's icon.
					if(style.isFontSymbol()){
						Icon symIcon = new SAPSymbolIcon(sOutput);
						control.setIcon(symIcon);
					}else{
						control.setText(sOutput);						
					}
				}
				control.setVerticalContentAlignment(style.getVerticalAlignment());
				control.setHorizontalContentAlignment(style.getHorizontalAlignment());
			}
			// A picture icon replaces any symbol icon set above, because setIcon keeps only one
			// icon. It is always centred vertically.
			if (strPictureIndex.length() > 0) {
				Icon sapIcon = SapGridStyles.getIcon(strPictureIndex);
				if(sapIcon != null){
					control.setVerticalContentAlignment(SwingConstants.CENTER);
					control.setHorizontalContentAlignment(style.getHorizontalAlignment());
					control.setIcon(sapIcon);
				}
			}
		}
		// The background comes from the base class, based on the focus, selection and current-cell
		// state.
		control.setBackground(getBackground(grid, style, hasFocus, isSelected, isCurrent));
		control.setContentColor(style.getTextColor());
		setupRendererBorder(control, grid, style, true, isCurrent);
	}
	
	/**
	 * setEditable(true) must run before setStyle and setText. setStyle only applies the column
	 * count while the editor is visible, and setText only writes into the editor in editable mode.
	 * The editor text is the picture attribute followed by the value, trimmed. For read-only cells
	 * the panel is set up like a focused, current renderer, so it keeps labels and stopCellEditing
	 * cancels.
	 */
	public Component getGridCellEditorComponent(Grid grid, GridCellStyle style, boolean isSelected, int row, int column) {
		if(!grid.isReadOnly() && !style.isReadOnly()){
			mCellEditor.setEditable(true);
			mCellEditor.setStyle(style);
			String sOutput = style.getValue();
			StringBuffer sb = new StringBuffer();
			sb.append(style.getStringUserAttribute((byte)4));
			sb.append(sOutput);
			mCellEditor.setText(sb.toString().trim());
			mCellEditor.setUnderlined(style.isFontUnderlined());
			mCellEditor.setHorizontalContentAlignment(style.getHorizontalAlignment());
			mCellEditor.setContentColor(SapGridStyles.getColor(SapGridStyles.crfTextNormal));  
			mCellEditor.setBackground(grid.getFocusBackground());
			setupEditorBorder(mCellEditor, grid, style, true, false);
			mCellEditor.setF4Button(style.getIntUserAttribute((byte)37)>0);
		}else{
			setupRenderer(mCellEditor, grid, style, isSelected, true, true, row, column);
		}
		return mCellEditor;
	}
	
	/**
	 * Depending on the mode, the value comes from the editor field or the text label, with
	 * surrounding spaces trimmed.
	 */
	public Object getCellEditorValue() {
		return mCellEditor.getText().trim();
	}

	class StaticControl extends JPanel implements DocumentListener, ActionListener, GridCellControl {
		private static final long serialVersionUID = 4264231226740834253L;

		JLabel mTextLabel;
		JLabel mSignLabel;
		JButton mF4Button;
		CustomTextField mTextEditor;
		
		/**
		 * A default style lets layout and painting run before setStyle is first called.
		 */
		GridCellStyle mStyle = new GridCellStyle();
		private boolean mIsEditable;
		/**
		 * The sign label already has 2 px of right padding, so while a sign is shown the text
		 * label switches to mSignBorder, which has no right padding.
		 */
		private Border mNormalBorder = BorderFactory.createEmptyBorder(0, 2, 0, 2);
		private Border mSignBorder = BorderFactory.createEmptyBorder(0, 2, 0, 0);
		
		public StaticControl(){
			putClientProperty("DoNotFrog", Boolean.TRUE);
			setLayout(new StaticCellLayout());
			setOpaque(true);
			
			mTextLabel = new JLabel();
			mTextLabel.setBorder(mNormalBorder);
			mTextLabel.setOpaque(false);
			mTextLabel.setIconTextGap(0);
			
			mSignLabel = new JLabel();
			mSignLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 2));
			mSignLabel.setOpaque(false);
			mSignLabel.setIconTextGap(0);
			
			add(mTextLabel);
			add(mSignLabel);
			
			mTextEditor = new CustomTextField();
			PlainDocument pd = new PlainDocument();
			pd.addDocumentListener(StaticControl.this);
			// The filter reads mStyle at edit time, so the length limit always follows the most
			// recently set style.
			pd.setDocumentFilter(new ILDocumentFilter());
			mTextEditor.setDocument(pd);
			mTextEditor.setBorder(BorderFactory.createEmptyBorder(0, 2, 1, 2));
			mTextEditor.setOpaque(false);
			setupEditorMouseListener(mTextEditor);
			add(mTextEditor);
			
			mF4Button = new JButton();
			mF4Button.addActionListener(StaticControl.this);
			mF4Button.setIcon(SapGridStyles.getIcon(SapGridStyles.ICON_F4));
			add(mF4Button);
			
			// All children start hidden; setEditable and setF4Button decide which ones become
			// visible.
			mF4Button.setVisible(false);
			mF4Button.setFocusable(false);
			mTextEditor.setVisible(false);
			mSignLabel.setVisible(false);
			mTextLabel.setVisible(false);
		}

		/**
		 * In edit mode, keys go to the text field's bindings; otherwise the panel's own bindings
		 * handle them.
		 */
		public boolean processControlKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
			if(mTextEditor.isVisible()){
				return mTextEditor.processKeyBinding(ks, e, condition, pressed);
			}else{
				return super.processKeyBinding(ks, e, condition, pressed);				
			}
		}
		
		public void requestCellControlFocus(){
			if(mTextEditor.isVisible()){
				mTextEditor.requestFocus();				
			}else{
				super.requestFocus();				
			}
		}
		
		public void clear(){
			if(mTextEditor.isVisible()){
				mTextEditor.setText("");
			}
		}
		
		public void setStyle(GridCellStyle style){
			if(mTextEditor.isVisible()){
				mTextEditor.setColumns(style.getMaxLength());
			}
			mStyle = style;
		}
		
		public void setUnderlined(boolean value){
			SapGridStyles.setUnderlined(mTextEditor, value);
			SapGridStyles.setUnderlined(mTextLabel, value);
			SapGridStyles.setUnderlined(mSignLabel, value);
		}
		
		public void setEditable(boolean value){
			mIsEditable = value;
			mTextEditor.setVisible(value);
			mTextLabel.setVisible(!value);
			mSignLabel.setVisible(!value);
		}
		
		/**
		 * The content area is this rectangle minus the panel insets and minus the 12 px button,
		 * placed the same way as in layoutContainer. Example: allocation width 100, insets 2 on
		 * each side, visible button and RIGHT alignment: x moves by 2 + 12 and width becomes 100 -
		 * 4 - 12 = 84.
		 */
		public Rectangle getContentRec(Rectangle allocRec){
			Insets insets = getInsets();
			Rectangle rec = new Rectangle(allocRec);
			rec.x += insets.left;
			rec.y += insets.top;
			rec.width -= insets.left + insets.right;
			rec.height -= insets.top + insets.bottom;
			if(mF4Button.isVisible()){
				int horAlign = mStyle.getHorizontalAlignment();
				if(horAlign != SwingConstants.LEFT && horAlign != SwingConstants.CENTER){
					rec.x += 12;
				}
				rec.width -= 12;
			}
			return rec;
		}
		
		public void setF4Button(boolean value) {
			mF4Button.setVisible(value);
		}
		
		public void setIcon(Icon icon){
			mTextLabel.setIcon(icon);
		}
		
		public void setVerticalContentAlignment(int alignment) {
			mTextLabel.setVerticalAlignment(alignment);
			mSignLabel.setVerticalAlignment(alignment);
		}

		public void setHorizontalContentAlignment(int alignment) {
			mTextLabel.setHorizontalAlignment(alignment);
			mTextEditor.setHorizontalAlignment(alignment);
		}
		
		public void setContentColor(Color fg) {
			mTextEditor.setForeground(fg);
			mTextLabel.setForeground(fg);
			mSignLabel.setForeground(fg);
		}

		public void setContentFont(Font font) {
			mTextLabel.setFont(font);
			mSignLabel.setFont(font);
		}
		
		public boolean isEditable(){
			return mIsEditable;
		}
		
		/**
		 * The panel is sized to the cell and laid out so the editor bounds are current, then the
		 * bounds are shifted into grid coordinates by rect.x/y. The horizontal range is then
		 * narrowed to run from text offset 0 to the end of the text. A click in empty space beside
		 * the text therefore misses. If the text view cannot map an offset, the result is false.
		 */
		public boolean hitsEditorText(Rectangle rect, MouseEvent e){
			setBounds(rect);
			doLayout();
			Rectangle editorBounds = mTextEditor.getBounds();
			Insets insets = mTextEditor.getInsets();
			editorBounds.x += insets.left + rect.x;
			editorBounds.y += insets.top + rect.y;
			editorBounds.width -= insets.right + insets.left;
			editorBounds.height -= insets.top + insets.bottom;
			try {
				editorBounds.x = mTextEditor.getUI().getRootView(mTextEditor).modelToView(0, editorBounds, Position.Bias.Forward)
							.getBounds().x;
				editorBounds.width = mTextEditor.getUI().getRootView(mTextEditor).modelToView(mTextEditor.getText().length(), editorBounds, Position.Bias.Backward)
							.getBounds().x - editorBounds.x;
				return editorBounds.contains(e.getPoint());
			} catch (BadLocationException e1) {
				e1.printStackTrace();
				return false;
			}
			
		}

		/**
		 * The panel is laid out against the cell rectangle, and the button bounds are shifted by
		 * the rectangle origin to match the mouse event's coordinates.
		 */
		public boolean hitsButton(Rectangle rect, MouseEvent e){
			if(mF4Button.isVisible()){
				setBounds(rect);
				doLayout();
				Rectangle buttonBounds = mF4Button.getBounds();
				buttonBounds.x += rect.x;
				buttonBounds.y += rect.y;
				return buttonBounds.contains(e.getPoint());
			}else{
				return false;				
			}
		}
		
		public String getText() {
			return (isEditable() ? mTextEditor.getText() : mTextLabel.getText());
		}
		
		public void setText(String text) {
			if(isEditable()){
				mTextEditor.setText(text);
			}else{
				mTextLabel.setText(text);			
			}
		}

		public void setSign(String sign) {
			mSignLabel.setText(sign);
			if(sign.length() > 0){
				mTextLabel.setBorder(mSignBorder);
			}else{
				mTextLabel.setBorder(mNormalBorder);
			}
		}

		/**
		 * Attribute-only changes are ignored; only inserts and removals count as content
		 * modifications.
		 */
		public void changedUpdate(DocumentEvent e) {
			
		}
	
		public void insertUpdate(DocumentEvent e) {
			fireCellContentModified();
		}

		public void removeUpdate(DocumentEvent e) {
			fireCellContentModified();
		}

		public void actionPerformed(ActionEvent e) {
			fireCellButtonClicked(e);
		}
		
		/**
		 * Children are painted first, then the crumbs and the expander icon on top. The panel
		 * insets minus the border margin give a rectangle inside the border lines that still
		 * includes the margin. The cast expects the border set by setupRendererBorder or
		 * setupEditorBorder to be a GridCellBorder.
		 */
		public void paint(Graphics g) {
			super.paint(g);

			// transfer border borders insets to components coordinate system
			Rectangle rect = new Rectangle(0, 0, getWidth(), getHeight());
			GridCellBorder border = (GridCellBorder) getBorder();
			Insets insets = getInsets();
			Insets margin = border.getMargin();
			insets.left -= margin.left;
			insets.top -= margin.top;
			insets.bottom -= margin.bottom;
			insets.right -= margin.right;
			rect.x += insets.left;
			rect.y += insets.top;
			rect.width -= insets.left + insets.right;
			rect.height -= insets.top + insets.bottom;
			

			// draw reverse signcrumbs
			int nCount = mStyle.getIntUserAttribute((byte)11);
			// Example: height 18 and icon size 8 give gap 3 and y = rect.y + 5. Right-aligned
			// cells stack crumbs from the left (x = rect.x + 3, then rect.x + 14). Other
			// alignments stack them from the right edge, starting at rect.x + width - 11, so the
			// crumbs sit on the side opposite the text.
			if (nCount > 0) {
				Icon crumb = SapGridStyles.getIcon(SapGridStyles.ICON_TOTAL_CRUMB);
				int size = crumb.getIconHeight();
				// gap between the crumbs is a sixth of the cell height
				int nTotalSignsGap = rect.height / 6;
				int x = 0; 
				int y = rect.y + (rect.height - size) / 2;
				
				for (int i = 0; i < nCount; i++) {
					if(mStyle.getHorizontalAlignment() == SwingConstants.RIGHT){
						x = rect.x + i * size + (i + 1) * nTotalSignsGap;
					}else{
						x = rect.x + rect.width - (i + 1) * (nTotalSignsGap + size);
					}
					crumb.paintIcon(this, g, x, y);
				}
			}
			
			// draw expander icon
			int nExpanderID = mStyle.getIntUserAttribute((byte)16);
			// The same attribute value both switches the expander on and selects its icon. The
			// icon is centred vertically in the rectangle from getExpandIconRect and is skipped if
			// no icon is found.
			if(nExpanderID > 0){
				Rectangle rcExpansionIcon = SapGridStyles.getExpandIconRect(rect, mStyle);

				// draw it
				Icon expIcon = SapGridStyles.getIcon(mStyle.getIntUserAttribute((byte)16));
				if (expIcon != null)
					expIcon.paintIcon(this, g, rcExpansionIcon.x, rcExpansionIcon.y + (rcExpansionIcon.height - expIcon.getIconHeight()) / 2);				
			}
		}
		
		/**
		 * A max length of zero or less means no limit. Example: with max 5 and 4 characters
		 * present, inserting "ab" is dropped entirely.
		 */
		class ILDocumentFilter extends DocumentFilter {
			public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
		        //This rejects the entire insertion if it would make
		        //the contents too long.
				int maxLength = mStyle.getMaxLength();
		        if (maxLength > 0 && (fb.getDocument().getLength() + string.length()) > maxLength)
		            return;
		        fb.insertString(offset, string, attr);
		    }
		 
		    /**
		     * The room left is maxLength minus the current length plus the characters being
		     * replaced. Example: max 5, document "abcd", replacing 1 character with "xyz" leaves
		     * room 5 - 4 + 1 = 2, so "xy" is inserted. If the room is negative nothing changes. If
		     * the room is zero, the selected characters are still removed.
		     */
		    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		        //This truncates the replacement string so the contents
		        //do not exceed the maximum length.
		    	int maxLength = mStyle.getMaxLength();
		    	int insLength = text.length();
		        if (maxLength > 0 && (insLength = Math.min(insLength, maxLength - fb.getDocument().getLength() + length)) < 0)
		        	return;
		        
		        // substring of inserts length. This truncates if necessary.
		        String insText = insLength == text.length() ? text : text.substring(0, insLength);
		        super.replace(fb, offset, length, insText, attrs);
		        
		    }
		}

		class StaticCellLayout implements LayoutManager2 {

			public void addLayoutComponent(Component comp, Object constraints) {
			}
			
			public float getLayoutAlignmentX(Container target) {
				return 0;
			}
			
			public float getLayoutAlignmentY(Container target) {
				return 0;
			}
			
			public void invalidateLayout(Container target) {
			}
			
			public Dimension maximumLayoutSize(Container target) {
				return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
			}
			
			public void addLayoutComponent(String name, Component comp) {
			}
			
			/**
			 * The button takes 12 px first: on the left for alignments other than LEFT and CENTER,
			 * otherwise on the right. The editor gets the remaining width. The sign label takes
			 * its preferred width at the right end, and the text label gets whatever is left.
			 * Editor and labels are never visible together, so the sign never narrows the editor.
			 */
			public void layoutContainer(Container parent) {
				Insets insets = parent.getInsets();
				int width = parent.getWidth();
				int height = parent.getHeight();
				int x = insets.left;
				int y = insets.top;
				width -= insets.left + insets.right;
				height -= insets.top + insets.bottom;
				
				int align = mStyle.getHorizontalAlignment();
				if(mF4Button.isVisible()){
					int nF4ButtonWidth = 12;
					if(align != SwingConstants.LEFT && align != SwingConstants.CENTER){
						mF4Button.setBounds(x, y, nF4ButtonWidth, height);
						x += nF4ButtonWidth;
					}else{
						mF4Button.setBounds(x + width - nF4ButtonWidth, y, nF4ButtonWidth, height);						
					}
					width -= nF4ButtonWidth;
				}
				if(mTextEditor.isVisible()){
					mTextEditor.setBounds(x, y, width, height);
				}
				
				if(mSignLabel.isVisible()){
					Dimension prefSize = mSignLabel.getPreferredSize();
					mSignLabel.setBounds(x + width - prefSize.width, y, prefSize.width, height);
					width -= prefSize.width;
				}
				
				if(mTextLabel.isVisible()){
					mTextLabel.setBounds(x, y, width, height);
				}
			}

			/**
			 * Widths add up along one row and height takes the tallest part. Only one of text
			 * label or editor is counted, matching the exclusive modes set by setEditable.
			 */
			public Dimension minimumLayoutSize(Container parent) {
				int width = 0, height = 0;
				if(mF4Button.isVisible()){
					width += 12;
					height = Math.max(height, mF4Button.getMinimumSize().height);
				}
				if(mTextLabel.isVisible()){
					Dimension minSize = mTextLabel.getMinimumSize();
					width += minSize.width;
					height = Math.max(height, minSize.height);
				}else if(mTextEditor.isVisible()){
					Dimension minSize = mTextEditor.getMinimumSize();
					width += minSize.width;
					height = Math.max(height, minSize.height);
				}
				if(mSignLabel.isVisible()){
					Dimension minSize = mSignLabel.getMinimumSize();
					width += minSize.width;
					height = Math.max(height, minSize.height);
				}
				Insets insets = parent.getInsets();
				return new Dimension(
					width + insets.left + insets.right, 
					height + insets.top + insets.bottom);
			}

			/**
			 * This is the same sum as minimumLayoutSize, but built from preferred sizes; the
			 * button still counts as a fixed 12 px.
			 */
			public Dimension preferredLayoutSize(Container parent) {
				int width = 0, height = 0;
				if(mF4Button.isVisible()){
					width += 12;
					height = Math.max(height, mF4Button.getPreferredSize().height);
				}
				if(mTextLabel.isVisible()){
					Dimension minSize = mTextLabel.getPreferredSize();
					width += minSize.width;
					height = Math.max(height, minSize.height);
				}else if(mTextEditor.isVisible()){
					Dimension minSize = mTextEditor.getPreferredSize();
					width += minSize.width;
					height = Math.max(height, minSize.height);
				}
				if(mSignLabel.isVisible()){
					Dimension minSize = mSignLabel.getPreferredSize();
					width += minSize.width;
					height = Math.max(height, minSize.height);
				}
				Insets insets = parent.getInsets();
				return new Dimension(
					width + insets.left + insets.right, 
					height + insets.top + insets.bottom);
			}

			public void removeLayoutComponent(Component comp) {
			}
			
		}
		
		class CustomTextField extends JTextField {
			public CustomTextField() {
				addMouseListener(new MouseEventRouter());
			}
			
			/**
			 * The override is public so StaticControl can forward key bindings to this field
			 * through processControlKeyBinding.
			 */
			public boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
		        return super.processKeyBinding(ks, e, condition, pressed);
			}

			// re-dispatches a release as a press while the field has no focus
			class MouseEventRouter extends MouseAdapter{
				/**
				 * Editing over the text starts on mouse release (see isCellEditable). When that
				 * release reaches the still-unfocused field, it is replayed as a press so the
				 * field handles it as a click.
				 */
				public void mouseReleased(MouseEvent e) {
					if(!isFocusOwner()){
						dispatchEvent(new MouseEvent((Component) e.getSource(), MouseEvent.MOUSE_PRESSED, e.getWhen(),
								e.getModifiers(), e.getX(), e.getY(), e.getClickCount(), e.isPopupTrigger()));
					}
				}
			}
		}
	}

	/**
	 * The renderer is set up for this cell first, so button visibility and alignment match the
	 * cell before the content area is computed.
	 */
	public Rectangle getTableCellContentRectangle(Grid grid, GridCellStyle style, boolean isSelected, boolean hasFocus, int row, int column, Rectangle allocRec) {
		getGridCellRendererComponent(grid, style, isSelected, hasFocus, false, row, column);
		return mCellRenderer.getContentRec(allocRec);
	}

	/**
	 * A key starts editing only with no Ctrl or Meta held, a defined character at or above space,
	 * and not Delete while cells are selected. For example, plain 'a' returns true, Ctrl+A returns
	 * false, and Delete with a non-empty selection returns false.
	 */
	public boolean isCellEditable(Grid grid, KeyEvent ke) {
		int c = ke.getKeyChar();
		int mod = ke.getModifiersEx();
		if(	(mod & (KeyEvent.CTRL_DOWN_MASK | KeyEvent.META_DOWN_MASK))
				<= 0 && ( !(c == KeyEvent.VK_DELETE && !grid.isSelectionEmpty()))
			&& c != KeyEvent.CHAR_UNDEFINED
			&& c >= (KeyEvent.VK_SPACE)){
			return true;
		}else{
			return false;
		}
	}
}
