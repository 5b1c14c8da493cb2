package com.sap.platin.r3.control;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.r3.api.GuiButtonAutoI;
import com.sap.platin.r3.api.GuiButtonProxyI;
import com.sap.platin.r3.api.event.GuiButtonAction;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.sapawt.SAPButtonRenderer;
import com.sap.platin.r3.control.sapawt.SAPToolBar;
import com.sap.platin.r3.personas.PersonasThemeUtil;
import com.sap.platin.r3.personas.api.PersonasGuiButtonI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnClickEvent;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.util.GuiControlState;
import com.sap.platin.r3.util.GuiKeyTable;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The implementation of the Button control. GuiButton derives from
 * GuiVComponent and is rendered by a <code>SAPButtonRenderer</code>.
 * <p>
 * @version $Revision: #23 $
 *
 */
public class GuiButton
            extends GuiVComponent
            implements
              ActionListener,
              GuiButtonAutoI,
              GuiEditableComponentI,
              GuiButtonProxyI
{

  /** Perforce ID */
  static public final String __PerfId =
    "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiButton.java#23 $";

  /**
   * The button's icon, fetched from {@link com.sap.platin.base.util.GuiBitmapMgr GuiBitmapMgr}
   * by its name <code>mIconString</code> in {@link #setIcon(String) setIcon}.
   */
  private Icon mIcon = null;
  /** Flag indicates whether the button is selected */
  protected boolean mSelected = false;
  /** Flag indicates whether the button has a separator. */
  protected boolean mHasSeparator = false;

  /**  the key accelerator as defined by GuiKeyTable     */
  protected int mAccelerator = 0;

  /* names of the icons that are mapped for the Blue Crystal look and feel */
  private enum IconName {f_okay,f_open,f_close,f_save,f_back,f_endt,f_canc,f_prnt,b_srch,b_srcc,f_fstp,f_prvp,f_nxtp,f_lstp,f_mocr,f_help};

  /**
   * Maps Blue Crystal icon names to the bitmap names requested instead; keys are the IconName
   * constant names. Most entries map to themselves, but f_open, f_close and f_prnt are replaced.
   * Names not in the map are passed through unchanged by setIcon.
   */
  private static Map<String, String> toolbarIconMap = new HashMap<>();
  static
  {
    toolbarIconMap.put(IconName.f_okay.toString(), "f_okay");
    toolbarIconMap.put(IconName.f_open.toString(), "b_pagl");
    toolbarIconMap.put(IconName.f_close.toString(), "b_pagr");
    toolbarIconMap.put(IconName.f_save.toString(), "f_save");
    toolbarIconMap.put(IconName.f_back.toString(), "f_back");
    toolbarIconMap.put(IconName.f_endt.toString(), "f_endt");
    toolbarIconMap.put(IconName.f_canc.toString(), "f_canc");
    toolbarIconMap.put(IconName.f_prnt.toString(), "b_prnt");
    toolbarIconMap.put(IconName.b_srch.toString(), "b_srch");
    toolbarIconMap.put(IconName.b_srcc.toString(), "b_srcc");
    toolbarIconMap.put(IconName.f_fstp.toString(), "f_fstp");
    toolbarIconMap.put(IconName.f_prvp.toString(), "f_prvp");
    toolbarIconMap.put(IconName.f_nxtp.toString(), "f_nxtp");
    toolbarIconMap.put(IconName.f_lstp.toString(), "f_lstp");
    toolbarIconMap.put(IconName.f_mocr.toString(), "f_mocr");
    toolbarIconMap.put(IconName.f_help.toString(), "f_help");
  }

  /// width of a dynpro cell in pixels
  private static final int DYNPROCELLWIDTH = GuiMetric.getCellWidth(GuiMetric.DYNPRO);

  /// horizontal inset in pixels, at most half a cell width
  private static final int HINSET = (3 > (DYNPROCELLWIDTH / 2)) ? (DYNPROCELLWIDTH / 2) : 3;

  /**
   * Creates a new GuiButton displaying no icon on start.
   */
  public GuiButton()
  {
    if (T.race("GBT"))
    {
      T.race("GBT", "new GuiButton");
    }

    mCacheDelegate = true;

    setFont(3);
  }

  /**
   * Sizing is refused only inside a SAPToolBar of type 0; any other parent, or no parent, allows
   * it.
   */
  protected boolean allowSizeSetting(Component c)
  {
    if (c.getParent() instanceof SAPToolBar   &&
        (((SAPToolBar)c.getParent()).getToolbarType() == 0))
    {
      return false;
    }
    return true;
  }


  /**
   * This function supports scripting in applications, by simulating a button press
   */
  public void press ()
  {
    // Sends a GuiButtonAction directly and never the Personas onClick event that actionPerformed
    // may send instead.
    getParentContainer().guiEventOccurred( new GuiButtonAction( this ));
  }
  
  public void attachListeners(Component component)
  {
    component.addKeyListener(this);
    component.addMouseListener(this);
    component.addFocusListener(this);
    ((JButton)component).addActionListener(this);
  }

  public void detachListeners(Component component)
  {
    component.removeKeyListener(this);
    component.removeMouseListener(this);
    component.removeFocusListener(this);
    ((JButton)component).removeActionListener(this);
  }

  /**
   * This method returns the border width for the buttons, the concept is that it is equals
   * for all buttons for a specific L&F.
   * @return The value that should be used for calculating the size of a button
   */
  public int getBorderWidth()
  {
    // The look and feel must define "Button.borderWidth" as an Integer, otherwise the cast or
    // unboxing throws.
    return ((Integer)UIManager.get("Button.borderWidth")).intValue();
  }

  /**
   * @return Which icon that is currently set for the button
   */
  public String getIcon()
  {
    return mIconString;
  }

  /**
   * Sets the icon for this button
   * @param name Name of the icon or <code>null</code> when reset to icon-less button
   */
  public void setIcon(String name)
  {
    // Stores the name as passed, before the Blue Crystal mapping, so getIcon() returns the
    // caller's name and not the mapped one.
    mIconString = name;

    // A null/empty parameter resets the icon
    if ((name == null) || name.trim().equals(""))
    {
      mIcon = null;
    } 
    else 
    {
      // known Blue Crystal Icons are mapped, unknown icons remain untouched  
      if ((GuiBitmapMgr.getIconMap()!=null) && ("Blue Crystal".equals(UIManager.getLookAndFeel().getName()))) 
      {
        // Mapping applies only when an icon map exists and the current look and feel is named
        // "Blue Crystal".
        name = (toolbarIconMap.get(name)==null ? name : toolbarIconMap.get(name));
      }
      
      // Delegate Icon management to GuiBitmapMgr
      mIcon = GuiBitmapMgr.getIcon(name);
    }

    // Pushes the new icon into the rendered component.
    this.setupComponent();
  }

  /**
   * Removes the icon for e.g. toolbar separators
   */
  protected void removeIcon()
  {
    mIcon = null;
  }

  /**
   * @return Returns if the button appears selected.
   */
  public boolean isSelected()
  {
    return mSelected;
  }

  /**
   * Method to set the selection state of the button.<br>
   * @param b True if the button is selected
   */
  public void setSelected(boolean b)
  {
    mSelected = b;
  }

  // from GuiEditableComponentI; the renderer shows the row selection itself
  public void setGuiSelected(boolean isSelected)
  {
  }

  /**
   * Cleans the Button: removes the icon and the separator, then calls
   * <code>cleanUp()</code> of <code>GuiVComponent</code>.<br>
   */
  public void cleanUp()
  {
    removeIcon();
    //  simply reset the IconName !!
    this.putClientProperty("iconName",null);

    // Delete separator from toolbar, if applicable
    if (mHasSeparator)
    {
      // Runs before super.cleanUp(); removeSeparator finds the toolbar through getVParent().
      removeSeparator();
    }

    super.cleanUp();
  }

  /**
   * Return proper delegate for GuiVComponent add/set facilities
   * @return delegate <code>JButton</code>.
   */
  private JButton delegate()
  {
    return (JButton) mAWTComponent;
  }

	  public void setStateColor() { }

	  /**
	   * get the Script of the Button's onclick state.
	   */
	  public Object getPersonasScript()
	  {
		  Object retVal = null;
		  if (this.getPersonasObject() != null)
		  {
			  retVal = this.getPersonasObject().getOnClick();
		  }
		  return retVal;
	  }


  protected
  void setupComponentImpl(Component c)
  {
    if (c == null)
    {
    	return;
    }

    SAPButtonRenderer button = (SAPButtonRenderer) c;

    // The renderer's state is reset before this control's values are applied to it.
    button.resetButtonState();

    KeyStroke accelerator = this.getAcceleratorKeyStroke();
    // Compared by identity; an equal but distinct KeyStroke is set again.
    if (button.getAcceleratorKeyStroke() != accelerator)
    {
      button.setAcceleratorKeyStroke(accelerator);
    }

    // Setup basic properties
    super.setupComponentImpl(c);

    String text = getText();
    boolean enabled = isChangeable();
    PersonasGuiButtonI personasObj = this.getPersonasObject();
    if ( personasObj != null && personasObj.getText() != null ) text = personasObj.getText() ;

    //Update button enabled state
    if (enabled != button.isEnabled())
    {
      button.setEnabled(enabled);
    }

    // Update text if we have different
    if ( ! text.equals(button.getText()))
    {
      button.setText(text);
    }

    // Update icon if necessary
    if (button.getIcon() != this.mIcon)
    {
      button.setIcon(mIcon);
      button.putClientProperty("iconName",this.mIconString);
    }
    if ( personasObj != null )
    {
      if (personasObj.getTooltip() != null)
      {
      	  button.setToolTipText(personasObj.getTooltip());
      }

      if (personasObj.getCustomStyle() != null)
      {
    	  // The Personas style map is converted into a Synth data bag before being handed to the
    	  // renderer.
    	  button.setCustomStyle(PersonasThemeUtil.createSynthUIDataBag((Map) personasObj.getCustomStyle()));
      }
      else
      {
		  // reset the custom style in case it was previously set
		  button.setCustomStyle(null);
      }
    }


  }


  /**
   * Calls <code>super.saveComponentState</code>.
   */
  public void saveComponentState()
  {
    super.saveComponentState();
  }

  public void editorStopped(Component c)
  {
  }

  public void editorStarted(Component c)
  {
  }

  public Class<?> getEditorClass()
  {
  	return getEditorClass(0);
  }

  public GuiEditableComponentI.CellType getCellType()
  {
    return GuiEditableComponentI.CellType.Button;
  }
  
  public Class<?> getEditorClass(int editorClassType)
  {
  	return getRendererClass();
  }

  public Class<?> getRendererClass()
  {
    return getRendererClass(0);
  }

  public Class<?> getRendererClass(int rendererClassType)
  {
    return SAPButtonRenderer.class;
  }


  public PersonasGuiButtonI getPersonasObject()
  {
    return (PersonasGuiButtonI)super.getPersonasObject();
  }


  /**
   * Handles the button pressed event by sending either a Personas
   * onClick event, if a Personas onClick script is set, or a
   * <code>GuiButtonAction</code> to the parent container.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (T.race("GBT"))
    {
      T.race("GBT", "GuiButton.actionPerformed");
    }

    GuiEventI event = null;
		  // A Personas onClick script replaces the normal action; exactly one event is sent per
		  // click. getOnClick() must hold a String, or the cast below throws.
		  if (this.getPersonasObject() != null && this.getPersonasObject().getOnClick() != null)
    {
    	event = new GuiLocalPersonasOnClickEvent(this, (String) this.getPersonasObject().getOnClick());

    }
		  else
		  {
    event = new GuiButtonAction(this);
		  }
    getParentContainer().guiEventOccurred(event);
  }

  /**
   * Overridden to ignore the release of the Return Key.
   */
  public void keyReleased(KeyEvent e)
  {
    // Release of Enter is swallowed; every other key release goes to the base class.
    if (e.getKeyCode() != KeyEvent.VK_ENTER)
    {
      super.keyReleased(e);
    }
  }

  /**
   * Adds a separator before the button that is rendered in its parent
   * toolbar.
   */
  public void addSeparator()
  {
    // The flag is set even when the parent is not a GuiToolBar, so removeSeparator and cleanUp
    // still reset it later.
    mHasSeparator = true;
    // Add in toolbar
    if (this.getVParent() instanceof GuiToolBar)
    {
        ((GuiToolBar)this.getVParent()).addSeparator(this.delegate());
    }
  }

  /**
   * Removes the separator before the button from the parent toolbar.
   */
  public void removeSeparator()
  {
    // No-op when no separator was added. The flag is cleared even if the parent is no longer a
    // toolbar.
    if (mHasSeparator)
    {
      // Delete from toolbar
      if (this.getVParent() instanceof GuiToolBar)
      {
        ((GuiToolBar)this.getVParent()).removeSeparator(this.delegate());
      }
      mHasSeparator = false;
    }
  }

  public int getAccelerator()
  {
    return mAccelerator;
  }

  public void setAccelerator (int _accelerator)
  {
    mAccelerator = _accelerator;
  }

  private KeyStroke getAcceleratorKeyStroke()
  {
    KeyStroke retVal = null;

    // mParentInfo must be a GuiParentInfo, or this cast throws.
    GuiSession session = (GuiSession)((GuiParentInfo)mParentInfo).getSessionRoot();
    if (session != null)
    {
      GuiKeyTable keyTable = session.getVKeyTable();
      // An accelerator of 0 means none and yields a null keystroke.
      if (keyTable != null && getAccelerator() != 0)
      {
        Enumeration<KeyStroke> keys = keyTable.getKeyStroke(getAccelerator());
        if (keys != null)
        {
          // If several keystrokes map to the accelerator, only the first is used.
          retVal = keys.nextElement();
        }
      }
    }

    return retVal;
  }

 /**
  * GuiButton performs a special setup for preferred sizes; without an icon map
  * and in dynpro metric the size is computed from insets, icon and text.
  * @param size   size of component.
  */
  public void setupLayoutConstraints(Component c, Dimension size)
  {
    String text = this.getText();

    // Set compacted sizes only if there is no icon map
    if ((GuiBitmapMgr.getIconMap()==null) && (getMetric() == 5))
    {
      // constant height, 2*insets
      int height = GuiMetric.convertHeight(1, GuiMetric.DYNPRO, GuiMetric.PIXEL);
      // Width is the sum of the insets, the icon, 6 px plus the text width, and the icon-text gap.
      // HINSET is at most half a cell: 3 px, or 2 px when the cell is 4 px wide. For example, a 16
      // px icon, 40 px of text and a 4 px gap with HINSET 3 give 3+3+16+6+40+4 = 72.
      int width = 2*HINSET;

      if (mIcon != null)
      {
        width += mIcon.getIconWidth();
      }
      // getText() must not return null here.
      if (!text.equals(""))
      {
        width += 6;
        // Text
        width += SwingUtilities.computeStringWidth(
          this.delegate().getFontMetrics(FontInfo.getFont(this.getFont())),
          text);
      }

      // Take icon gap between if necessary
      if (mIcon != null && !text.equals(""))
      {
        // Requires the delegate's UI to be a BasicButtonUI; any other UI fails this cast.
        BasicButtonUI ui = (BasicButtonUI) this.delegate().getUI();
        width += ui.getDefaultTextIconGap(this.delegate());
      }

      Dimension sz = new Dimension(width,height);

      // Set preferred size etc.
      c.setPreferredSize(sz);
      // Maximum and minimum are set to the preferred size, so layouts cannot stretch or shrink the
      // button.
      c.setMaximumSize(sz);
      c.setMinimumSize(sz);
    }

    // In metric 5 the base class is never consulted, so without the branch above no size is set
    // here at all.
    if (getMetric() != 5)
    {
      super.setupLayoutConstraints(c, size);
    }
  }

  /**
   * Returns the current state
   */
  public GuiCollection dumpState(String part)
  {
    // The part argument is ignored; only changeable and text are reported.
    GuiControlState state = new GuiControlState();
    state.addEntry("GPR", "changeable", new Boolean(isChangeable()));
    state.addEntry("GPR", "text", getText());

    return (GuiCollection) state.getState();
  }
}
