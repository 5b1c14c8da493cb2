/*
 * Toolbar label bean that keeps its server-side properties (text, icon, tooltip, function code,
 * width, and the system, theme and client strings) in plain fields. The display is refreshed only
 * when setupComponentImpl copies these fields onto the Swing label, so setters must run before it.
 * setupComponentImpl also turns a width in characters into pixels using the global metric's cell
 * width. lockEvents and unlockEvents gate focus requests, and destroy drops object references.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiMetricI;
import com.sap.platin.trace.T;

import java.awt.Dimension;

public class SapTBLabel extends BasicJLabel implements SapTBLabelAbapI, GuiServiceUserI, GuiScriptServiceUserI, SapTBComponentI {
    private GuiServiceI mGuiService;
    private GuiScriptServiceI mGuiScriptService;
    // theme
    private String mTheme;
    private String mSystem;
    private String mClient;
    /**
     * Set through setTextAbap and shown only after the next setupComponentImpl call.
     */
    private String mText;
    private String mIconStr;
    private String mFcode;
    private String mTooltipText;
    /**
     * Width in character cells. A value of 0 or less keeps the label's natural preferred width.
     */
    private int mAbapWidth;
    /**
     * While true, requestBeanFocus does nothing.
     */
    private boolean mLocked = false;

    /**
     * Label component for toolbar containers
     */
    public SapTBLabel() {
        super();
        T.race("STC", "SapTBLabel.<init>");
        setName("SapTBLabel");
    }

    /**
     * {@inheritDoc}
     */
    public String getTextAbap() {
        return mText;
    }

    /**
     * {@inheritDoc}
     */
    public void setTextAbap(String _text) {
	// The one-argument T.race call guards the message, so the string is built only when that call
	// returns true.
	if (T.race("STC")) T.race("STC", "SapTBButton.setText(<" + _text + ">)");
        mText = _text;
    }

    /**
     * {@inheritDoc}
     */
    public String getIconAbap() {
        return mIconStr;
    }

    /**
     * {@inheritDoc}
     */
    public void setIconAbap(String _icon) {
        mIconStr = _icon;
    }

    /**
     * {@inheritDoc}
     */
    public String getTooltipAbap() {
        return mTooltipText;
    }

    /**
     * {@inheritDoc}
     */
    public void setTooltipAbap(String _tooltip) {
        mTooltipText = _tooltip;
    }

    /**
     * {@inheritDoc}
     */
    public String getFcode() {
        return mFcode;
    }

    /**
     * {@inheritDoc}
     */
    public void setFcode(String _fcode) {
        mFcode = _fcode;
    }

    /**
     * {@inheritDoc}
     */
    public String getBeanSubtype() {
       // Reads the subtype from SapTBLabelWrapper's static method, so the bean and its wrapper
       // report the same string.
       return SapTBLabelWrapper.getBeanSubtype();
    }

    /**
     * {@inheritDoc}
     */
    public void setupComponentImpl() {
        //Recreate BasicJLabel by setting necessary fields
        putClientProperty("system", mSystem);
        // These client properties are put again on every setup; each is null if its setter was
        // never called.
        putClientProperty("theme", mTheme);
        putClientProperty("client", mClient);        
        setToolTipText(getTooltipAbap());
        setText(getTextAbap());
        setIcon(SapTBUtil.getIcon(this));
        
        //Fix the preferred width to the ABAP width in characters
        if (mAbapWidth > 0) {
            // Only the width of the preferred size is replaced; the height stays as the label
            // computed it from its text and icon.
            int width = getCharacterwidthWidth();
            Dimension dim = getPreferredSize();
            dim.width = width;
            setPreferredSize(dim);
        }        
    }
    
    /**
     * Calculate the width for the label.
     */
    private int getCharacterwidthWidth() {
      GuiMetricI m = GuiMetric.getGlobalMetric();
      int cw = m.getCellWidth(0);
      // For example, mAbapWidth 10 with a cell width of 7 pixels gives 70 pixels.
      int cWidth = mAbapWidth * cw;
      return cWidth;
    }
    
    /**
     * {@inheritDoc}
     */
    public void setGuiService(GuiServiceI guiService) {
	mGuiService = guiService;
    }  
    
    /**
     * {@inheritDoc}
     */
    public GuiServiceI getGuiService() {
	return mGuiService;
    }    
    
    /**
     * {@inheritDoc}
     */
    public void setGuiScriptService(GuiScriptServiceI guiScriptService) {
	mGuiScriptService = guiScriptService;
    }       
    
    /**
     * {@inheritDoc}
     */
    public GuiScriptServiceI getGuiScriptService() {
	return mGuiScriptService;
    }
    
    /**
     * {@inheritDoc}
     */
    public void lockEvents() {
        mLocked = true;
    }

    /**
     * {@inheritDoc}
     */
    public void unlockEvents() {
        mLocked = false;
    }

    /**
     * {@inheritDoc}
     */
    public void requestBeanFocus() {
	// A focus request made while events are locked is dropped, not deferred.
	if (!mLocked) {
           requestFocusInWindow(); 
	}
    }
    
    /**
     * Update the component after a change in the ABAP server
     */
    public void endComponentUpdate(){
       
    }    
    
    /**
     * {@inheritDoc}
     */
    public void setSystem(String system) {
        mSystem = system;
    }
    
    /**
     * {@inheritDoc}
     */
    public void setTheme(String theme) {
        mTheme = theme;
    }

    /**
     * {@inheritDoc}
     */
    public void setClient(String client) {
        mClient = client;
    }

    /**
     * A label has no value changes to report.
     */
    public GuiScriptEventI fireValueChanges() {
        return null;
    }                               
    
    /**
     * Destroys the component by clearing the references to other objects.
     */
    public void destroy() {
        // Remember that this method could be called more than once.
        mSystem = null;
        // Each step only assigns a constant, so a repeated call leaves the same state.
        mTheme = null;
        mClient = null;
        mGuiService = null;
        mText = null;
        mTooltipText = null;
        mLocked = false;
    }    

    /**
     * {@inheritDoc}
     */
    @Override
    public void setWidthAbap(int _width) {
        // Stored only; the new width takes effect at the next setupComponentImpl call.
        mAbapWidth = _width;
    }
}
