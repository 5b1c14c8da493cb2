package com.sap.platin.wdp.awt;

import com.sap.plaf.HTMLConfiguratorI;
import com.sap.plaf.common.SAPChangeableI;
import com.sap.plaf.ur.UrUtilities;
import com.sap.platin.base.awt.SAPDefaultButtonModel;
import com.sap.platin.base.control.accessibility.AccTooltipManager;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.control.accessibility.AccWdpContextDispatcherFactory;
import com.sap.platin.wdp.control.accessibility.AccWdpTooltipExtension;
import com.sap.platin.wdp.plaf.common.WdpDynamicColor;

import java.awt.Color;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleIcon;
import javax.accessibility.AccessibleRelation;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.IconUIResource;
import javax.swing.plaf.basic.BasicHTML;

/**
 * The WDP AWT base class for buttons
 *
 */
abstract public class WdpAbstractHTMLJButton
	extends JButton
	implements
		ChangeListener,
		WdpResetI,
		SAPChangeableI {

	public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_wdp/com/sap/platin/wdp/awt/WdpAbstractHTMLJButton.java#3 $";
	
	/**
	 * The text of this button as specified by the user, HTML might
	 * have been added depending on the button type.
	 */
	protected String  mWdpText            = "";

	/**
	 * A flag to indicate whether the button text may be wrapped or not.
	 */
	private boolean   mWrapping = false;
	/**
	 * A flag to indicate whether the button acts as a link or not.  
	 */
	private boolean   mLink = false;
	/** property that indicates that the link flag was changed. */
	public static final String LINK_CHANGED_PROPERTY = "link";
	/** property that indicates that the wrapping flag was changed. */
	public static final String WRAPPING_CHANGED_PROPERTY = "wrapping";
	
	/**
	 * A flag to indicate whether the button background is transparent or not.
	 */
	private boolean mTransparent;
	private boolean mHTMLRendering;
	private Icon    mDisabledIcon;
    private Color   mDisabledForeground = new WdpDynamicColor(this,
        "Ur.Button.disabledForeground");
    
    
	/**
	 * Default construtor delegates to super
	 */
	public WdpAbstractHTMLJButton() {
		init();
	}
    
	/**
	 * Construtor delegates to super
	 */
	public WdpAbstractHTMLJButton(String text) {
		super(text);
		mWdpText = text;
		init();
	}
	
	/**
	 * Construtor delegates to super
	 */
	public WdpAbstractHTMLJButton(Icon icon) {
		super(icon);
		init();
	}
	
	/** Initialize model and listeners */
	public void init() {
		createSAPButtonModel();
		// The button listens to its own change events, so each model state change reaches
		// stateChanged.
		addChangeListener(this);
		// During construction mHTMLRendering still holds its default false unless isHTMLRendering
		// is overridden, so this block matters for later calls to init().
		if (isHTMLRendering()) {
		  setLink(false); // we must call it to update the setWrapping flag;
		  setWrapping(false);
		}
	}
	
	/**
	 * Replaces the JButton default model so that isChangeable and setChangeable take effect. With
	 * any other model, isChangeable reports true and setChangeable does nothing.
	 */
	protected void createSAPButtonModel() {
		setModel(new SAPDefaultButtonModel());
	}
	/**
	 * Sets all icon properties of JButton to null
	 */
    protected void resetIcons() {
        setIcon(null);       
        setDisabledIcon(null);
        setDisabledSelectedIcon(null);
        setRolloverIcon(null);
        setRolloverSelectedIcon(null);
        setSelectedIcon(null);
    }

	
    /**
     * Sets the button text.  If the null value is passed the button does
     * not show any text.<br>
     * If HTML rendering is set, the text is configured
     * by the UI according to the current state of the button.<br>
     * 
     * @param text the text or null
     * @see #setWrapping
     */
	public void setText(String text) {
		// Stored before anything else, even when null, so configureText(this) and later re-applies
		// from stateChanged, setWrapping and setLink see the new value.
		mWdpText = text;
		// null and "" both clear the JButton text. getWdpText still returns exactly what was
		// passed.
		if( text != null && text.length() >= 1 ) {
		    // UI-built HTML is used only when the UI implements HTMLConfiguratorI and HTML
		    // rendering is on. Otherwise the text is shown unchanged.
		    if (getUI() instanceof HTMLConfiguratorI && isHTMLRendering())
		        super.setText(((HTMLConfiguratorI)getUI()).configureText(this));
		    else
		        super.setText(text);
		}
		else
			super.setText(null);
	}
       
	/**
	 * Retrieves the icon used for a JButton when it is disabled. If no disabled icon
	 * has been set, it uses default icon manipulation to generates its disabled icon.
	 * @return Icon  the Icon which represents this JButton when it is disabled.
	 */
	public Icon getDisabledIcon() {
		// Derived lazily, only from an ImageIcon, and cached. Once cached it is kept until
		// setDisabledIcon, reset() or a new icon clears it. Other icon types give null unless a
		// disabled icon was set.
		if (mDisabledIcon == null && getIcon() != null && (getIcon() instanceof ImageIcon))
			mDisabledIcon = new IconUIResource(new ImageIcon(
				UrUtilities.createDisabledImage(((ImageIcon)getIcon()).getImage())));
		return mDisabledIcon;
	}

	/**
	 * Sets the icon. A derived disabled icon (an IconUIResource) is dropped, so the next
	 * getDisabledIcon derives it from the new icon; any other disabled icon is kept.
	 */
	public void setIcon(Icon icon) {
		if (icon != getIcon() && mDisabledIcon instanceof IconUIResource)
			mDisabledIcon = null;
		super.setIcon(icon);
	}

    /**
     * Sets the disabledIcon property. If the value of the disabledIcon-property
     * manually changes further modifications of the icon will return the
     * value previously set!
     * @param disabledIcon
     */
    public void setDisabledIcon(Icon disabledIcon) {
        // Does not call super. The icon lives only in mDisabledIcon, which getDisabledIcon reads,
        // so listeners and the accessible context are notified here by hand.
        Icon oldValue = mDisabledIcon;
        mDisabledIcon = disabledIcon;
        firePropertyChange("disabledIcon", oldValue, disabledIcon);
        if (accessibleContext != null) {
            accessibleContext.firePropertyChange(
                    AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
                    oldValue, disabledIcon);
        }

        // Repaints only when the value really changed and the disabled icon is what is on screen.
        if (disabledIcon != oldValue && ! isEnabled()) {
            // fire an UI update (repaint) event
            repaint();
        }
    }
	/**
	 * Does not reapply the text. The flag takes effect on the next setText or model state change.
	 */
	public void setHTMLRendering(boolean htmlRendering) {
		mHTMLRendering = htmlRendering;
	}
	protected boolean isHTMLRendering() {
		return mHTMLRendering;
	}
    /**
     * Invoked when the button's state is changed.
     */
    public void stateChanged(ChangeEvent e) {
       // Re-running setText lets the UI build HTML that matches the new model state. Without HTML
       // rendering the text does not depend on state.
       if (isHTMLRendering())
       setText(mWdpText);
    }
	
    
	/**
	 * Sets whether this button may wrap its text into more than one line
	 * and reapplies the current text.
	 *
	 * @param wrap <code>true</code> if the button text can be broken into more than one line, <code>false</code>
	 * otherwise.
	 */
	public void setWrapping(boolean wrap) {
		boolean oldWrap = mWrapping;
		mWrapping = wrap;
        firePropertyChange("design", oldWrap, mWrapping);
        // Reapplies the stored text so the UI can configure it with the new flag.
        setText(mWdpText);
	}

	/**
	 * Determines if this button wraps its text to more than one line or not. 
	 */
	public boolean isWrapping() {
		return mWrapping;
	}
	/**
	 * Sets whether this button is displayed as a link.
	 */
	public void setLink(boolean link) {
		boolean oldLink = mLink;
		mLink = link;
        firePropertyChange("design", oldLink, mLink);
        // Reapplies the stored text so the UI can configure it with the new flag.
        setText(mWdpText);
	}
	/**
	 * Determines if this button is displayed as a link.
	 */
	public boolean isLink() {
		return mLink;
	}
	
	public void setTransparent(boolean transparent) {
		mTransparent = transparent;
	}

	/**
	 * Getter for property mTransparent.
	 * @return Value of property mTransparent.
	 */
	public boolean isTransparent() {
		return mTransparent;
	}
	/**
	 * Returns the text that was passed to setText() as intended bith by the
	 * user and the control.
	 * @return the unmodified html text
	 */
	public String getWdpText() {
		return mWdpText;
	}

	/** Setter for property mDisabledForeground.
	 * @param disabledColor The Color object
	 */
	public void setDisabledForeground(Color disabledColor) {
        mDisabledForeground = disabledColor;
	}

	/** Getter for property mDisabledForeground.
	 * @return Value of property mDisabledForeground.
	 */
	public Color getDisabledForeground() {
		return mDisabledForeground;
	}
    
    /**
     * Returns the tooltip text for this button, extended by the
     * accessibility tooltip manager.
     * @see JComponent#getToolTipText()
     */
    public String getToolTipText() {
        return AccTooltipManager.getExtendedTooltip(this, super.getToolTipText(), new AccWdpTooltipExtension(this));
    }
    
    /**
     * Retrieves the AccessibleContext of this button.
     *
     * @return the accessible context
     *
     * @see javax.accessibility.Accessible
     */
    public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null) {
            // Created once, on first request. The key selects the dispatcher's button handling.
            accessibleContext = new AccessibleWdpAbstractButton("AccUR.Button");
        }
        return accessibleContext;
    }

    /**
     * The class used to obtain the accessible role and context for a
     * WdpButton. This class implements accessibility support for the
     * AbstractButton class.  
     */
	public class AccessibleWdpAbstractButton extends AccessibleJButton { 
		
		String mKey;
		
    	
    	/**
    	 * Constructs an <code>AccessibleAbstractButton</code>
    	 * 
    	 * @param componentKey a key for the extension
    	 */
    	public AccessibleWdpAbstractButton(String componentKey) {
    		super();
    		this.mKey = componentKey;
    	}
    	
    	public String getAccessibleDescription() {
    		AccWdpContextDispatcherFactory acd = AccWdpContextDispatcherFactory.getInstance();
    		// The Swing description is passed as the fallback value. The dispatcher returns the
    		// result.
    		return acd.getAccDescription(mKey, WdpAbstractHTMLJButton.this, super.getAccessibleDescription());
    	}
    		
    	/**
    	 * Gets the accessible name of this object.
    	 * 
    	 * Accessible name (Javadoc of AccessibleContext.getAccessibleName(): 
    	 * A localized String that describes the object.
    	 * 
    	 * @return the localized name of the object
    	 *         or<code>null</code> if this object does not have a name
		 */
    	public String getAccessibleName() {
			AccWdpContextDispatcherFactory acd = AccWdpContextDispatcherFactory.getInstance();
			
			String javaName = super.getAccessibleName();
			// If the Swing name is HTML markup, such as text from configureText, the stored
			// mWdpText is used instead, so the name is not the markup.
			if (BasicHTML.isHTMLString(javaName)) {
				javaName = getWdpText();
			}

			// With no usable text, the fallback order is: border title, then the accessible name
			// of the LABELED_BY component, then the first icon's description, and finally the
			// extended tooltip.
			if (javaName == null || javaName.length() == 0) {
				String border = getBorderTitle(WdpAbstractHTMLJButton.this
						.getBorder());
				Object label = WdpAbstractHTMLJButton.this
						.getClientProperty(AccessibleRelation.LABELED_BY);
				AccessibleIcon[] icons = this.getAccessibleIcon();
				AccessibleIcon icon = null;
				String ltext = null;
				if (icons != null) {
					// Only the first accessible icon is considered.
					icon = icons[0];
				}

				// get label text
				if (label instanceof Accessible) {
					AccessibleContext ac =
						((Accessible) label).getAccessibleContext();
					if (ac != null) {
						String lt = ac.getAccessibleName();
						if (lt != null && lt.length() > 0) {
							ltext = lt;
						}
					}
				}

				if (border != null && border.length() > 0) {
					// Useed a title border
					javaName = border;
				}
				else if (ltext != null) {
					javaName = ltext;
				}
				else if (icon != null) {
					javaName = icon.getAccessibleIconDescription();
				}

				if (javaName == null || javaName.length() == 0) {
					javaName = WdpAbstractHTMLJButton.this.getToolTipText();
				}
			}

			// The dispatcher gets the final say. javaName may still be null or empty here.
			String ret =
				acd.getAccName(mKey, WdpAbstractHTMLJButton.this, javaName);
    		return ret;
    	}
    	
    	
		public AccessibleStateSet getAccessibleStateSet() {
			AccessibleStateSet state = super.getAccessibleStateSet();
			// ENABLED follows isChangeable, not isEnabled. A non-changeable button stays
			// Swing-enabled so it keeps focus, but it is reported as not enabled. A changeable
			// button is reported enabled even when Swing-disabled.
			if (!WdpAbstractHTMLJButton.this.isChangeable()
				&& state.contains(AccessibleState.ENABLED)) {
				state.remove(AccessibleState.ENABLED);
			}
			else if (
				WdpAbstractHTMLJButton.this.isChangeable()
					&& !state.contains(AccessibleState.ENABLED)) {
				state.add(AccessibleState.ENABLED);
			}
			return state;
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.platin.wdp.awt.WdpResetI#reset()
	 */
	public void reset() {
		// Only the stored text is cleared; the text JButton shows stays until the next setText.
		// The disabled icon is dropped without an event, so the next getDisabledIcon derives it
		// again from the current icon.
		mWdpText = "";     
        mDisabledIcon = null;
        mDisabledForeground = new WdpDynamicColor(this,
            "Ur.Button.disabledForeground");
		// Calls JButton's setEnabled directly, so subclass overrides of setEnabled are not
		// involved.
		super.setEnabled(true);

	}

	/* (non-Javadoc)
	 * @see com.sap.platin.wdp.awt.WdpResetI#reset(com.sap.platin.wdp.control.WdpComponent)
	 */
	public void reset(WdpComponent component) {
		// The component argument is ignored.
		reset();
	}
	
    /**
     * Gets actual ButtonModel as SAPDefaultButtonModel.
     * This method avoids casting just everywhere,
     * where the ButtonModel is needed as SAPDefaultButtonModel.
     */
    private SAPDefaultButtonModel getSapButtonModel() {
        // Callers must check the model type first, because another model type makes this cast
        // throw ClassCastException.
        return (SAPDefaultButtonModel) getModel();
    }
    
    /**
     * Returns the actual state of modifiability of the button
     * without checking the enabled state.
     * @see #setChangeable(boolean)
     */
    public boolean isChangeable() {
        if (getModel() instanceof SAPDefaultButtonModel) {
            return getSapButtonModel().isChangeable();
        } else {
            return true;
        }
    }

	/** 
	 * Setter for property changeable. 
	 * The button remains always enabled so that
	 * it can get the focus and is included in the 
	 * tab cycle.
	 * @param _changeable a flag to mark the button as editable/changeable or not.
	 * @see #isChangeable()
	 */
	public void setChangeable(boolean _changeable) {
		if (getModel() instanceof SAPDefaultButtonModel) {
			getSapButtonModel().setChangeable(_changeable);
		}
	}
	
    /**
     * Returns whether focus traversal keys are enabled for this Component.
     * They are always enabled while the button owns the focus or, in
     * accessibility mode, while it is not changeable.
     */
    public boolean getFocusTraversalKeysEnabled() {
		// && binds tighter than ||, so this is (accessibility mode and not changeable) or focus
		// owner. In all other cases the keys are enabled only if Swing's flag is set and the
		// button is changeable.
		if ( GuiFocusTraversalPolicyManager.instance().isInAccessibilityModus() &&
				!isChangeable() || isFocusOwner() ) {
	        return true;
		}

		return super.getFocusTraversalKeysEnabled() && isChangeable();
	}

}
