/*
 * A vertical toolbar separator that takes part in the same component life cycle as the toolbar
 * buttons. It stores system, theme and client values and copies them into Swing client properties
 * in setupComponentImpl. Text, icon and tooltip are inert: the getters return null and the setters
 * ignore their input. Only the function code is really kept.
 */
package com.sap.components.controls.toolbarcontainer;

public class SapTBSeparator
	extends javax.swing.JToolBar.Separator
	implements com.sap.components.controls.toolbarcontainer.SapTBSeparatorAbapI, com.sap.guiservices.GuiServiceUserI, com.sap.components.controls.toolbarcontainer.SapTBComponentI {

	public SapTBSeparator() {
		// The cast selects the Dimension constructor, so with null JToolBar.Separator falls back
		// to its default separator size.
		this((java.awt.Dimension) null);
	}

	public SapTBSeparator(java.awt.Dimension dim) {
		super(dim);
		// The orientation is forced to vertical whatever size was passed.
		setOrientation(javax.swing.SwingConstants.VERTICAL);
		this.putClientProperty("type", "SAPToolBarSeparator");
	}

	public String getBeanSubtype() {
		return com.sap.components.controls.toolbarcontainer.SapTBSeparatorWrapper.getBeanSubtype();
	}

	private com.sap.guiservices.GuiServiceI mGuiService;

	public void setGuiService(com.sap.guiservices.GuiServiceI guiService) {
		mGuiService = guiService;
	}

	public com.sap.guiservices.GuiServiceI getGuiService() {
		return mGuiService;
	}

	/**
	 * A separator sends no events, so there is nothing to lock.
	 */
	public void lockEvents() {
	}

	/**
	 * A separator sends no events, so there is nothing to unlock.
	 */
	public void unlockEvents() {
	}

	/**
	 * A separator does not take the focus.
	 */
	public void requestBeanFocus() {
	}

	/**
	 * mFcode is not cleared here, so getFcode still returns the last code after destroy.
	 */
	public void destroy() {
        mSystem = null;
		mTheme = null;
		mClient = null;
		mGuiService = null;
	}

	private String mTheme;

	private String mSystem;

	private String mClient;

	public void setSystem(String system) {
		mSystem = system;
	}

	public void setTheme(String theme) {
		mTheme = theme;
	}

	public void setClient(String client) {
		mClient = client;
	}
	public void endComponentUpdate(){}

	/**
	 * The three values must be set through the setters before this call; a later change takes
	 * effect only when this is called again.
	 */
	public void setupComponentImpl() {

		putClientProperty("system", mSystem);
		putClientProperty("theme", mTheme);
		putClientProperty("client", mClient);
	}

	/**
	 * Always null, so the scripting layer sees no text for a separator.
	 */
	public String getTextAbap(){
		return null;
	}
	public void setTextAbap(String _text){}

	public String getIconAbap() {
			return null;
	}

	public void setIconAbap(String _icon) {
	}

	public String getTooltipAbap(){
		return null;
	};
	public void setTooltipAbap(String _tooltip){}


	/**
	 * The only value this class keeps among those in the component interface it implements.
	 */
	private String mFcode;
	public String getFcode(){
		return mFcode;
	}
	public void setFcode(String _fcode){
		mFcode = _fcode;
	}

}
