package com.sap.guiservices.sapawt;

import com.sap.platin.base.awt.swing.BasicHistoryJTextField;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.SAPFocusContainerI;
import com.sap.platin.r3.control.sapawt.SAPListComponentI;
import com.sap.platin.r3.control.sapawt.SAPListPanel;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.InputMethodEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Caret;
import javax.swing.text.Document;

/**
 * SAP specific version of a JTextField with an overwrite Caret.
 */

public class OverwriteTextField extends BasicHistoryJTextField
{
    /**
     * Set only for the duration of processKeyEvent. handleAutoTab uses it to tell typed input from
     * text set by code.
     */
    private KeyEvent mLastKeyEvent = null;
	
	public OverwriteTextField()
	{
		super();
		addOverwriteCaret();
	}
	
	public OverwriteTextField(int aCols)
	{
		super(aCols);
		addOverwriteCaret();
	}
	
	public OverwriteTextField(String aText)
	{
		super(aText);
		addOverwriteCaret();
	}

	public OverwriteTextField(String aText, int aCols)
	{
		super(aText, aCols);
		addOverwriteCaret();
	}

	public OverwriteTextField(Document aDoc, String aText, int aCols)
	{
		super(aDoc, aText, aCols);
		addOverwriteCaret();
	}

	/**
	 * Called by every constructor. The Insert key or Ctrl+Help flips the static overwrite mode,
	 * which switches it for all fields at once.
	 */
	public void addOverwriteCaret() {
		OverwriteCaret caret = new OverwriteCaret();
		caret.setBlinkRate(500);
		setCaret(caret);
		
		addKeyListener(new KeyAdapter() 
		{
			@Override
			public void keyPressed(KeyEvent ev) {
				if (ev.getKeyCode() == KeyEvent.VK_INSERT ||
					(ev.isControlDown() && ev.getKeyCode() == KeyEvent.VK_HELP)) 
				{
                    OverwriteCaret.setOverwriteMode(!OverwriteCaret.getOverwriteMode());
				}
			}
	    });
	
	}
	
	public void redispatchInputMethodEvent(InputMethodEvent e)
	{
		processInputMethodEvent(e);
	}

	protected Window getRootWindow() 
	{
		Container curCon = this;
		while (curCon != null)
		{
			if (curCon instanceof Window)
				break;
			else
				curCon = curCon.getParent();
		}
		
		if (curCon == null)
			return null;
		else
			return (Window)curCon;
	}


	/**
	 * Called from LimitedDocument.insertString, which runs inside processKeyEvent while the key
	 * event is recorded. Clearing it before any later check lets one keystroke trigger at most one
	 * focus move.
	 */
	protected void handleAutoTab() {
		if (mLastKeyEvent == null) // Key event from other source
			return;
		if (mLastKeyEvent.getKeyCode() == KeyEvent.VK_ENTER) // key stroke was enter
			return;
		if (SwingUtilities.getWindowAncestor(this) == null) 
			return;   // No AutoTab without a window ancestor
		mLastKeyEvent = null;
		
		Document   doc = this.getDocument();
		if (!(doc instanceof LimitedDocument))
			return; // this component has no length limit, so cannot do an auto tab
		LimitedDocument document = (LimitedDocument) doc;
		
		if (OverwriteCaret.getAutoTabMode())
		{
			int maxChars = document.getMaxChars();
    		int countChars = document.getLength();
            int caretPos = this.getCaretPosition();
			int selStart = this.getSelectionStart();
			int selEnd = this.getSelectionEnd();
			//
			// caretPos can be set to maxChars even if characters are missing starting at this location.
			// That's why a check on countChars is needed.
			// On top of that, there may still be a selection range left...
			//
			if (countChars == maxChars && caretPos == maxChars && selStart == selEnd)
			{
				//
				//  Get next component from SAPFocusContainerI.FocusManager.
				//
				SAPFocusContainerI sfc = null;
				boolean fmProcessing = true; // only in SAP tables auto tab should be managed by the table
				Container parent = this.getParent();
				
				// search for first SAPFocusContainer parent of this
				T.race("TABCHAIN", "AutoTab starting focustransfer");
				// The nearest SAPFocusContainerI ancestor decides who moves the focus. A list
				// component that is not in list mode leaves it to the default traversal below; any
				// other focus container handles it itself. With no such ancestor, the default
				// traversal is used.
				while (parent != null)
				{
					if (!(parent instanceof SAPFocusContainerI))
					{
						parent = parent.getParent();
						continue;
					}					
					sfc = (SAPFocusContainerI) parent;					
					
					if (sfc instanceof SAPListComponentI)
						fmProcessing = !((SAPListComponentI)sfc).isListMode();
					else
						fmProcessing = false;
					break;
				}
				
				if (fmProcessing)
				{
					Container cycleRoot = this.getFocusCycleRootAncestor();
					Component newC = OverwriteTextField.getNextAutoTabField(cycleRoot, this);
					if (newC != null) {
						newC.requestFocusInWindow();
						GuiKeyboardFocusManager.scrollComponentToView(newC);
					}
					return;
				}

				
				// let the focus container move the focus
				sfc.focusNextComponent(true, false);
				return;
			}
		}
	}

	/**
	 * Get the next AutoTab-enabled sibling to the focused component.
	 * 
	 * @param root the focus cycle root
	 * @param focusedComp the currently focused component
	 */
	protected static JTextField getNextAutoTabField(Container root, Component focusedComp) {
		FocusTraversalPolicy policy = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();

		JTextField ret = null;
		Component tmp = focusedComp;
		Container autoTabAncestor = focusedComp.getParent();
		// Inside a SAPListComponentI, auto tab only moves to fields of that same component.
		while (autoTabAncestor !=null && !(autoTabAncestor instanceof SAPListComponentI))
		{
			autoTabAncestor = autoTabAncestor.getParent();
		}
		do
		{
			// The policy order is followed until an editable JTextField is found. The loop stops
			// once it comes back round to the starting component, in which case null is returned.
			tmp = policy.getComponentAfter(root, tmp);
			if (tmp instanceof JTextField && ((JTextField) tmp).isEditable()
					&& (autoTabAncestor == null 
					|| SwingUtilities.isDescendingFrom((tmp), autoTabAncestor))) {
				ret = (JTextField) tmp;
				return ret;
			}
		}
		while (tmp != focusedComp); // prevent infinite loops a la "last field!"
		return ret;
	}

	@Override
	protected void processKeyEvent(KeyEvent e) 
	{
		mLastKeyEvent = e;
		// The event is recorded only while the document inserts run, so later inserts from code
		// find it null.
		super.processKeyEvent(e);
		mLastKeyEvent = null;
	}
	
	@Override
	protected Document	createDefaultModel()
	{
		// Every default model is length-limited; a field built with another Document gets no auto
		// tab.
		return new LimitedDocument(this);
	}
	
	
	public static boolean isAutoSelectMode() {
		return GuiConfiguration.getBooleanValue("autoSelect");
	}
    

	/** A function to set this to autoselect mode. This needs to be called
	 * on getting focus to get the component to autoselect text.
	 */ 
	public void autoSelect(boolean aFlag) {
		boolean forListView = false;
		Container parent = this.getParent();
		if (parent !=null && parent instanceof SAPListPanel)
			forListView = ((SAPListPanel)parent).isListMode();
						
		if (!this.getText().equals("") && 
			aFlag && 
			!forListView &&
			!OverwriteCaret.getOverwriteMode() && 
			this.isEditable() &&
			isAutoSelectMode()) 
		{
			// The caret takes the selection colour so that it does not stand out against the fully
			// selected text.
			this.setCaretColor(this.getSelectionColor());
			this.selectAll();
		}
	}	

	public static void setAutoSelectMode(boolean arg) {
		GuiConfiguration.put("autoSelect", arg);
	}
    
    @Override
    protected void processFocusEvent(FocusEvent e) {
        super.processFocusEvent(e);    
        // Hides the selection without clearing it. isDisplayable excludes fields whose peer is
        // already gone.
        if (e.getID() == FocusEvent.FOCUS_LOST && isDisplayable()) {
            // hide selection when focus is lost
            if (getSelectionStart() != getSelectionEnd()) {
                Caret c = getCaret();
                if (c != null) {
                    c.setSelectionVisible(false);
                }
            }
        }
    }
}
