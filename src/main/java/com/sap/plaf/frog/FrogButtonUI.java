/*
 * Paints Swing buttons for a theme through one shared delegate, because createUI always returns
 * the same static instance. installDefaults sets the background and reads focus, select and
 * disabled colours, but reads the colours only once per cycle: a static flag marks the cycle and
 * uninstallDefaults clears it. The delegate also registers itself as each button's property
 * listener, so a "mnemonicIndex" client property follows mnemonic changes. update draws the
 * background through paintBackground when the button is opaque and then calls paint, which lays
 * out text and icon through BasicButtonUI or, for vertical buttons, in a rotated frame. Most
 * background painters gather theme slices and hand them to paintFroggyStyle, which turns each
 * border and background row or column into a line in a colour sampled from the source image, then
 * draws the four corners on top.
 */
package com.sap.plaf.frog;

import com.sap.plaf.common.LookAndFeelUtil;
import com.sap.plaf.common.UITextUtilities;
import com.sap.plaf.common.UIUtils;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.frog.util.ThemeData;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

/**
 * Besides painting, the single instance is a PropertyChangeListener on every button it is
 * installed on, and propertyChange reacts only to the two mnemonic-related property names.
 */
public class FrogButtonUI extends BasicButtonUI implements PropertyChangeListener
{
  
  /**
   * Constants for VCS integration.
   */
  public static final String __PerforceId = "$Id:$";
  
  /**
   * Starts false and is only ever set to true, by initializeImageData when
   * FrogLookAndFeel.isMACOS9() holds. When it is true, paintFlat and the two status-bar painters
   * take their alternate drawing paths.
   */
  protected static boolean mMacVendor = false;

  /**
   * The one delegate handed out for every button, so every instance field below is shared by all
   * buttons that use this UI.
   */
  private static final FrogButtonUI kFrogButtonUI = new FrogButtonUI();
  /**
   * Look-and-feel ID that uninstallUI compares with the current UIManager look and feel to choose
   * between a full uninstall and a listeners-only uninstall.
   */
  private static final String mLookAndFeelName  = "SAP_LF";
  /**
   * Static flag guarding the one-time colour setup in installDefaults. uninstallDefaults sets it
   * back to false, so the next installDefaults, on any button, reads the colours again.
   */
  private static boolean      mStandardDefaultsInitialized = false;
  /**
   * Cache built on the first getImageDataResources call and returned unchanged afterwards.
   */
  protected static FrogImageData[] mImageDataResources;
  /**
   * These colours are read from SystemHueShift for whichever button triggers the guarded setup in
   * installDefaults. They then serve every button until the flag is cleared.
   */
  protected Color focusColor;
  protected Color selectColor;
  protected Color disabledTextColor;
  protected static Image mA_Bgnd_U_UE = null;
  protected static Image mA_Bgnd_M_UE = null;
  protected static Image mA_Bgnd_L_UE = null;
  protected static Image mA_Btn_LMB_In = null;
  protected static Image mA_Btn_MUB_In = null;
  protected static Image mA_Btn_RMB_In = null;
  protected static Image mA_Btn_MLB_In = null;
  protected static Image mA_Btn_MMM_In = null;
  protected static Image mA_Btn_LMB_Out = null;
  protected static Image mA_Btn_MUB_Out = null;
  protected static Image mA_Btn_RMB_Out = null;
  protected static Image mA_Btn_MLB_Out = null;
  protected static Image mA_Btn_MMM_Out = null;  
  /**
   * Insets that paintFroggyStyle uses for the root pane's default button. Each installDefaults
   * call replaces them: zero insets when LookAndFeelUtil.isLFStandAlone() is false, the UIManager
   * value otherwise.
   */
  protected static Insets mDefaultButtonInsets;
  /**
   * Zero insets for all other buttons. paintFroggyStyle clones before changing left or right, so
   * this shared object stays at zero.
   */
  protected static Insets mEmpyInsets = new Insets(0, 0, 0, 0);

  /**
   * Ignores c and hands back the shared delegate, so any state kept in fields is common to all
   * buttons.
   */
  public static ComponentUI createUI( JComponent c )
  {
    return kFrogButtonUI;
  }


  public void installDefaults( AbstractButton b )
  {

    // The basic defaults go in first, so the background check below sees whatever BasicButtonUI
    // installed.
    super.installDefaults( b );

    // paintText reads this client property for the underline position, and propertyChange keeps it
    // current later. Storing the displayed index here covers buttons whose mnemonic was set before
    // the UI was installed.
    b.putClientProperty("mnemonicIndex", new Integer(b.getDisplayedMnemonicIndex()));

    // When the look and feel runs embedded rather than stand-alone, default buttons get no extra
    // insets.
    if ( LookAndFeelUtil.isLFStandAlone() == false )
    {
      mDefaultButtonInsets = new Insets( 0 , 0 , 0 , 0 );
    }
    else
    {
      mDefaultButtonInsets = UIManager.getInsets( "Button.defaultButtonInsets" );
    }

    // Only a missing background, or one installed as a UI resource, is replaced, so a colour the
    // application set itself stays. paintBackground later treats any background that is not a
    // ColorUIResource as user-defined.
    if ( b.getBackground() == null || b.getBackground() instanceof UIResource )
    {
      b.setBackground(SystemHueShift.getColor( b, getPropertyPrefix() + "background" ));
    }
    // Runs only on the first install after the flag was cleared; buttons installed later reuse
    // these colours.
    if ( !mStandardDefaultsInitialized )

    {
      initializeImageData();
      focusColor      = SystemHueShift.getColor( b, getPropertyPrefix() + "focus" );
      selectColor     = SystemHueShift.getColor( b, getPropertyPrefix() + "select" );
      disabledTextColor = SystemHueShift.getColor( b, getPropertyPrefix() + "disabledText" );
      mStandardDefaultsInitialized =  true;
    }
  }

  /**
   * Registering the shared delegate itself lets propertyChange see this button's mnemonic events.
   * uninstallListeners removes it again.
   */
  protected void installListeners( AbstractButton b )
  {
    super.installListeners(b);
    b.addPropertyChangeListener(this);
  }

  protected void uninstallListeners( AbstractButton b )
  {
    super.uninstallListeners(b);
    b.removePropertyChangeListener(this);
  }

  static public boolean areDefaultsInitialized()
  {
    return mStandardDefaultsInitialized;
  }

  public void uninstallUI( JComponent c )
  {
    // While this look and feel (mLookAndFeelName) is current, only the listeners are removed, so
    // the defaults stay on the button. On a switch away, "HueShifting" is cleared before
    // the basic uninstall runs.
    if( !UIManager.getLookAndFeel( ).getID( ).equals( mLookAndFeelName ) ) {
      // On this path super.uninstallUI goes through BasicButtonUI's uninstall steps, which call
      // this class's uninstallListeners and uninstallDefaults. The listener is therefore removed,
      // the static flag is cleared and mnemonicIndex is dropped.
      c.putClientProperty( "HueShifting", null );
      super.uninstallUI( c );
    }
    else {
      // uninstallDefaults is not reached here, so mStandardDefaultsInitialized stays true and the
      // button keeps its mnemonicIndex client property and its background.
      uninstallListeners( (AbstractButton) c );
    }
  }

  public void uninstallDefaults( AbstractButton b )
  {
    // once uninstalled the defaults are not initialized any longer
    mStandardDefaultsInitialized = false;
    // The client property is removed along with the basic defaults. A later installDefaults stores
    // a fresh index from the button.
    b.putClientProperty("mnemonicIndex",null);
    super.uninstallDefaults( b );
  }

  protected Color getSelectColor( )
  {
    return selectColor;
  }

  protected Color getDisabledTextColor( )
  {
    return disabledTextColor;
  }

  protected Color getFocusColor( )
  {
    return focusColor;
  }

  /**
   * Replaces ComponentUI.update, which would flood an opaque component with its plain background
   * colour, by the image-based paintBackground. Non-opaque buttons get only the content drawn by
   * paint.
   */
  public void update(Graphics g, JComponent c)
  {
    if ( c.isOpaque() )
    {
      paintBackground( g, c );
    }

    paint(g, c);
  }

  /**
   * Picks one painter by testing cases in order, and the first match wins, so moving a branch
   * changes which buttons it reaches. A background that is not a ColorUIResource beats every
   * client property. For example, a plain JButton with no client properties is painted by
   * paintColProgressUE when idle and by paintColProgressPE while pressed. With flavour
   * "ToolBarChild" the same button gets paintToolBarUE on rollover or focus, paintToolBarPE while
   * pressed, and a plain ToolBar.background fill otherwise.
   */
  protected void paintBackground(Graphics g, JComponent c)
  {
    AbstractButton b = (AbstractButton)c;
    ButtonModel    model = b.getModel();
    Insets         margins = b.getMargin();
    if( c.getBackground()!=null && !(c.getBackground() instanceof ColorUIResource) )
    {
      // background is user defined
      Insets borderInsets;
      // With a theme border, the theme images are drawn first and the colour fill is then limited
      // to the area inside the border. With any other border, the fill starts from zero insets.
      if ( c.getBorder() instanceof UIResource )
      {
        // found border is from UI
        if ( model.isSelected() || model.isPressed() )
        {
          // Selected or pressed buttons get the pressed slices; all others get the unpressed ones.
          paintColProgressPE( g , c );
        }
        else if (model.isSelected() && model.isPressed())
        {
          // (toggled) pressed button
        }
        else
        {
          paintColProgressUE( g , c );
        }
        borderInsets = c.getInsets();
      }
      else
      {
        borderInsets = new Insets( 0 , 0 , 0 , 0 );
      }
      // really paint background
      
      if( margins == null ){
  		  margins = new Insets( 0 , 0 , 0 , 0 );
  		}
			
			// The fill begins at the border inset less the margin and is widened by both margins.
			// For example, an 80x24 button with insets of 4 on every side and margins of 2 gets x
			// = 4 - 2 = 2, y = 2, width = 80 - 8 + 4 = 76 and height = 24 - 8 + 4 = 20.
			g.setColor(c.getBackground());
			g.fillRect(	borderInsets.left- margins.left,                                      //x
										borderInsets.top- margins.top,                                        //y
										c.getWidth() - (borderInsets.left + borderInsets.right) + margins.left + margins.right,  //width
										c.getHeight() - (borderInsets.top + borderInsets.bottom) + margins.top + margins.bottom      //height
								 	);
    }
    else if(c.getClientProperty("ComboBoxButton")!=null)
    {
      // Combo-box arrow buttons are flooded with their background colour and get no images.
      g.setColor( c.getBackground() );
      g.fillRect( 0 , 0 , c.getWidth() , c.getHeight() );
    }
    else if ( c.getClientProperty("StatusbarMenuButton") != null )
    {
      // The status-bar menu, size-box, open/close and OK-code-field buttons are recognised only by
      // their client properties, whatever the value, and each has its own painter.
      paintStatusMenuButton( g , c );
    }
    else if ( c.getClientProperty("StatusbarSizeBox") != null )
    {
      paintStatusSizeBoxButton( g , c );
    }
    else if ( c.getClientProperty("StatusbarOpenCloseButton") != null )
    {
      paintStatusOpenCloseButton( g , c );
    }
    else if ( c.getClientProperty("OKCodeFieldButton") != null )
    {
      paintOKButton( g , c );
    }
    else if( c.getClientProperty("TableButton") != null && (model.isSelected() || model.isPressed()) )
    {
      // Table buttons, whatever the property value, use the pushed slices when selected or
      // pressed. The next branch therefore only sees table buttons that are neither selected nor
      // pressed.
      paintTableButtonPushed(g, c);
    }
    else if( c.getClientProperty("TableButton") != null && !model.isSelected() )
    {
      paintTableButtonDefault(g, c);
    }
    else if ( c instanceof JToggleButton && model.isSelected() && isInToolbar( c ) && !(isInAppToolbar(c)) )
    {
      // Toggle buttons marked "ToolBarChild" show selection with toolbar slices. Together with the
      // toggle branches below, every JToggleButton that gets this far is handled here, so the
      // push-button cases further down only ever see non-toggle buttons.
      paintToolBarPE(g, c);
    }
    else if ( c instanceof JToggleButton && !model.isSelected() && isInToolbar(c) && !(isInAppToolbar(c)) )
    {
      paintToolBarUE(g , c);
    }
    else if ( c instanceof JToggleButton && model.isSelected() )
    {
    	// Other toggle buttons, including those under "AppToolBarChild", use the push-button
    	// slices, with the pressed look while selected.
    	paintColProgressPE(g, c);
    }
    else if ( c instanceof JToggleButton && !model.isSelected() )
    {
    	paintColProgressUE(g, c);
    }
    else if ( isInAppToolbar(c) && !model.isRollover() && !model.isPressed() )
    {
      // Idle buttons in an application toolbar are drawn flat. On rollover they fall to the next
      // branch and get the unpressed push-button look; when pressed they reach paintColProgressPE,
      // since isInToolbar is false for them.
      paintFlat(g, c);
    }
    else if ( ( !isInAppToolbar(c) && !isInToolbar(c) && !model.isPressed() ) ||
	      ( isInAppToolbar(c) && !model.isPressed() )
				)
    {
    	paintColProgressUE(g, c);
    }
    else if ( !isInToolbar(c) && model.isPressed() )
    {
      paintColProgressPE( g , c );
    }
    else if ( isInToolbar(c) && !isInAppToolbar(c) &&
              !model.isPressed() && (model.isRollover() || c.hasFocus()) )
    {
      paintToolBarUE(g , c);
    }
    else if ( isInToolbar(c) && !isInAppToolbar(c) && model.isPressed() )
    {
      paintToolBarPE(g , c);
    }
    else if ( isInToolbar(c) )
    {
      // A "ToolBarChild" button that is neither pressed, rolled over nor focused gets only the
      // toolbar colour.
      g.setColor(SystemHueShift.getColor( c, "ToolBar.background"));
      g.fillRect(0,0,c.getBounds().width, c.getBounds().height);
    }
  }

  /**
   * Chooses the icon first by special client properties, then by model state, and draws it at
   * iconRect. While the button is pressed and armed, the icon is moved by the text shift offset.
   */
  protected void paintIcon(Graphics g, JComponent c, Rectangle iconRect)
  {
    AbstractButton b = (AbstractButton) c;
    ButtonModel model = b.getModel();

    Icon defaultIcon = b.getIcon();
    Icon icon = null;

    if( b.getClientProperty("TableConfigButton") != null )
    {
      icon = defaultIcon;
      // Config buttons always draw their default icon one pixel to the right, with no state
      // handling.
      icon.paintIcon(c, g, iconRect.x + 1, iconRect.y);
    }
    else if ( b.getClientProperty("StatusbarOpenCloseButton") != null )
    {
      // Only an explicit Boolean.FALSE under "isOpen" selects the left arrow; a missing or TRUE
      // value shows the right arrow. The arrow image is cropped from the theme on every paint.
      if ( b.getClientProperty("isOpen") != null &&
           b.getClientProperty("isOpen").equals(Boolean.FALSE) )
      {
        icon = new ImageIcon(SystemHueShift.getCropImage(b, ThemeData.getImageData(b, "Statusbar.LeftArrow")));
      }
      else
      {
        icon = new ImageIcon(SystemHueShift.getCropImage(b, ThemeData.getImageData(b, "Statusbar.RightArrow")));
      }
      icon.paintIcon(c, g, iconRect.x, iconRect.y);
    }
    else
    {
      if (!model.isEnabled())
      {
        // State order decides the icon: disabled first, then pressed and armed, then rollover,
        // then selected. Any null result falls back to the default icon below.
        if (model.isSelected())   icon = b.getDisabledSelectedIcon();
        else                      icon = b.getDisabledIcon();
      }
      else if (model.isPressed() && model.isArmed())
      {
        icon = b.getPressedIcon();
        if (icon == null) icon = defaultIcon;
        else
        {
          // When a distinct pressed icon exists, the shift offset is cleared, so this icon and the
          // text painted afterwards by paintText get a zero offset. Otherwise the default icon is
          // drawn with whatever offset is set.
          clearTextShiftOffset();
        }
      }
      else if (b.isRolloverEnabled() && model.isRollover())
      {
        icon = model.isSelected() ? b.getRolloverSelectedIcon() : b.getRolloverIcon();
      }
      else if (model.isSelected())
      {
        icon = b.getSelectedIcon();
      }

      // If there is no separate icon, use the default:
      if( icon == null )
      {
        icon = defaultIcon;
      }

      if( model.isPressed() && model.isArmed() )
      {
        // Pressed and armed buttons move the icon by getTextShiftOffset on both axes, the same
        // offset that paintText adds to the text.
        icon.paintIcon(c, g, iconRect.x + getTextShiftOffset(), iconRect.y+ getTextShiftOffset());
      }
      else
      {
        icon.paintIcon(c, g, iconRect.x, iconRect.y);
      }
    }
  }

  /**
   * Pressed toolbar look from the "Out" slices. The same MMM slice is passed for the upper, middle
   * and lower background rows, so all three come from one slice.
   */
  protected void paintToolBarPE(Graphics g , JComponent c)
  {
      paintFroggyStyle(	g,
                        c,
            ThemeData.getImageData(c, "Toolbar.Btn.LUC.Out"),
            ThemeData.getImageData(c, "Toolbar.Btn.LLC.Out"),
            ThemeData.getImageData(c, "Toolbar.Btn.RUC.Out"),
            ThemeData.getImageData(c, "Toolbar.Btn.RLC.Out"),
            ThemeData.getImageData(c, "Toolbar.Btn.LMB.Out"),
            ThemeData.getImageData(c, "Toolbar.Btn.MUB.Out"),
            ThemeData.getImageData(c, "Toolbar.Btn.RMB.Out"),
            ThemeData.getImageData(c, "Toolbar.Btn.MLB.Out"),
            ThemeData.getImageData(c, "Toolbar.Btn.MMM.Out"),
            ThemeData.getImageData(c, "Toolbar.Btn.MMM.Out"),
            ThemeData.getImageData(c, "Toolbar.Btn.MMM.Out"),
            SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.LMB.Out")),
            SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.MUB.Out")),
            SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.RMB.Out")),
            SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.MLB.Out")),
            SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.MMM.Out")),
            SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.MMM.Out")),
            SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.MMM.Out"))
      );
  }

  /**
   * The same layout with the "In" slices, used for rollover, focus and unselected toolbar toggles.
   */
  protected void paintToolBarUE(Graphics g , JComponent c)
  {
      paintFroggyStyle(	g,
                        c,
                        ThemeData.getImageData(c, "Toolbar.Btn.LUC.In"),
                        ThemeData.getImageData(c, "Toolbar.Btn.LLC.In"),
                        ThemeData.getImageData(c, "Toolbar.Btn.RUC.In"),
                        ThemeData.getImageData(c, "Toolbar.Btn.RLC.In"),
                        ThemeData.getImageData(c, "Toolbar.Btn.LMB.In"),
                        ThemeData.getImageData(c, "Toolbar.Btn.MUB.In"),
                        ThemeData.getImageData(c, "Toolbar.Btn.RMB.In"),
                        ThemeData.getImageData(c, "Toolbar.Btn.MLB.In"),
                        ThemeData.getImageData(c, "Toolbar.Btn.MMM.In"),
                        ThemeData.getImageData(c, "Toolbar.Btn.MMM.In"),
                        ThemeData.getImageData(c, "Toolbar.Btn.MMM.In"),
                        SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.LMB.In")),
                        SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.MUB.In")),
                        SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.RMB.In")),
                        SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.MLB.In")),
                        SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.MMM.In")),
                        SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.MMM.In")),
                        SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.Btn.MMM.In"))
      );
  }

  /**
   * Flat look from the "FL" border slices and the "FE" background slices. On the mMacVendor path,
   * the cropped middle background image is then stretched over the inner area.
   */
  protected void paintFlat( Graphics g , JComponent c )
  {
    paintFroggyStyle( g, c,
                      ThemeData.getImageData(c, "PButton.Bord.LUC.FL"),
                      ThemeData.getImageData(c, "PButton.Bord.LBC.FL"),
                      ThemeData.getImageData(c, "PButton.Bord.RUC.FL"),
                      ThemeData.getImageData(c, "PButton.Bord.RBC.FL"),
                      ThemeData.getImageData(c, "PButton.Bord.LB.FL"),
                      ThemeData.getImageData(c, "PButton.Bord.UB.FL"),
                      ThemeData.getImageData(c, "PButton.Bord.RB.FL"),
                      ThemeData.getImageData(c, "PButton.Bord.BB.FL"),
                      ThemeData.getImageData(c, "PButton.Bgnd.U.FE"),
                      ThemeData.getImageData(c, "PButton.Bgnd.M.FE"),
                      ThemeData.getImageData(c, "PButton.Bgnd.L.FE"),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bord.LB.FL")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bord.UB.FL")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bord.RB.FL")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bord.BB.FL")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bgnd.U.FE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bgnd.M.FE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bgnd.L.FE"))
                      );

    Rectangle bounds = c.getBounds();

    // The eight-coordinate drawImage takes destination corners, then source corners. The third and
    // fourth values here are therefore the right and bottom edges, not a width and height, and the
    // source is the whole cropped image from (0,0) to its width and height.
    if(mMacVendor)
        g.drawImage( SystemHueShift.getCropImage(c,ThemeData.getImageData(c, "PButton.Bgnd.M.FE")),
                     ThemeData.getImageData(c, "PButton.Bord.LUC.FL").getWidth()-1,
                     ThemeData.getImageData(c, "PButton.Bord.LUC.FL").getHeight() +ThemeData.getImageData(c, "PButton.Bgnd.M.FE").getHeight()-2,
                     bounds.width -  ThemeData.getImageData(c, "PButton.Bord.RUC.FL").getWidth()+1,
					 bounds.height - ThemeData.getImageData(c, "PButton.Bord.LBC.FL").getHeight()-ThemeData.getImageData(c, "PButton.Bgnd.M.FE").getHeight()+2,0,0,
					 			          ThemeData.getImageData(c, "PButton.Bgnd.M.FE").getWidth( ),
					 			          ThemeData.getImageData(c, "PButton.Bgnd.M.FE").getHeight( ),
										Color.green, null);
  }

  /**
   * Pressed push-button look from the "PE" slices. It is also used for selected toggles and for
   * pressed or selected buttons that have a user background and a theme border.
   */
  protected void paintColProgressPE( Graphics g, JComponent c )
  {
    paintFroggyStyle( g, c,
                      ThemeData.getImageData(c, "PButton.Bord.LUC.PE"),
                      ThemeData.getImageData(c, "PButton.Bord.LBC.PE"),
                      ThemeData.getImageData(c, "PButton.Bord.RUC.PE"),
                      ThemeData.getImageData(c, "PButton.Bord.RBC.PE"),
                      ThemeData.getImageData(c, "PButton.Bord.LB.PE"),
                      ThemeData.getImageData(c, "PButton.Bord.UB.PE"),
                      ThemeData.getImageData(c, "PButton.Bord.RB.PE"),
                      ThemeData.getImageData(c, "PButton.Bord.BB.PE"),
                      ThemeData.getImageData(c, "PButton.Bgnd.U.PE"),
                      ThemeData.getImageData(c, "PButton.Bgnd.M.PE"),
                      ThemeData.getImageData(c, "PButton.Bgnd.L.PE"),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bord.LB.PE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bord.UB.PE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bord.RB.PE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bord.BB.PE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bgnd.U.PE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bgnd.M.PE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bgnd.L.PE"))
                      );
  }

  protected void paintTableDefault(Graphics g, JComponent c)
  {
  }

  protected void paintTablePushed(Graphics g, JComponent c)
  {
  }

  /**
   * Unpressed push-button look from the "UE" slices, the fallback for most idle buttons.
   */
  protected void paintColProgressUE(Graphics g, JComponent c)
  {
    paintFroggyStyle( g, c,
                      ThemeData.getImageData(c, "PButton.Bord.LUC.UE"),
                      ThemeData.getImageData(c, "PButton.Bord.LBC.UE"),
                      ThemeData.getImageData(c, "PButton.Bord.RUC.UE"),
                      ThemeData.getImageData(c, "PButton.Bord.RBC.UE"),
                      ThemeData.getImageData(c, "PButton.Bord.LB.UE"),
                      ThemeData.getImageData(c, "PButton.Bord.UB.UE"),
                      ThemeData.getImageData(c, "PButton.Bord.RB.UE"),
                      ThemeData.getImageData(c, "PButton.Bord.BB.UE"),
                      ThemeData.getImageData(c, "PButton.Bgnd.U.UE"),
                      ThemeData.getImageData(c, "PButton.Bgnd.M.UE"),
                      ThemeData.getImageData(c, "PButton.Bgnd.L.UE"),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bord.LB.UE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bord.UB.UE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bord.RB.UE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bord.BB.UE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bgnd.U.UE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bgnd.M.UE")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PButton.Bgnd.L.UE"))
								);
  }

  /**
   * Table buttons pass one background slice for all three rows. Their one-pixel row offsets come
   * from the TableButton value, which paintFroggyStyle reads itself.
   */
  protected void paintTableButtonDefault(Graphics g, JComponent c)
  {
    paintFroggyStyle( g, c,
                      ThemeData.getImageData(c, "TableButton.Default.Bord.LUC"),
                      ThemeData.getImageData(c, "TableButton.Default.Bord.LBC"),
                      ThemeData.getImageData(c, "TableButton.Default.Bord.RUC"),
                      ThemeData.getImageData(c, "TableButton.Default.Bord.RBC"),
                      ThemeData.getImageData(c, "TableButton.Default.Bord.LB"),
                      ThemeData.getImageData(c, "TableButton.Default.Bord.UB"),
                      ThemeData.getImageData(c, "TableButton.Default.Bord.RB"),
                      ThemeData.getImageData(c, "TableButton.Default.Bord.BB"),
                      ThemeData.getImageData(c, "TableButton.Default.Bgnd"),
                      ThemeData.getImageData(c, "TableButton.Default.Bgnd"),
                      ThemeData.getImageData(c, "TableButton.Default.Bgnd"),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Default.Bord.LB")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Default.Bord.UB")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Default.Bord.RB")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Default.Bord.BB")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Default.Bgnd")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Default.Bgnd")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Default.Bgnd"))
                      );
  }

  /**
   * Pushed variant of the same table look, chosen while the table button is selected or pressed.
   */
  protected void paintTableButtonPushed(Graphics g, JComponent c)
  {
    paintFroggyStyle( g, c,
                      ThemeData.getImageData(c, "TableButton.Pushed.Bord.LUC"),
                      ThemeData.getImageData(c, "TableButton.Pushed.Bord.LBC"),
                      ThemeData.getImageData(c, "TableButton.Pushed.Bord.RUC"),
                      ThemeData.getImageData(c, "TableButton.Pushed.Bord.RBC"),
                      ThemeData.getImageData(c, "TableButton.Pushed.Bord.LB"),
                      ThemeData.getImageData(c, "TableButton.Pushed.Bord.UB"),
                      ThemeData.getImageData(c, "TableButton.Pushed.Bord.RB"),
                      ThemeData.getImageData(c, "TableButton.Pushed.Bord.BB"),
                      ThemeData.getImageData(c, "TableButton.Pushed.Bgnd"),
                      ThemeData.getImageData(c, "TableButton.Pushed.Bgnd"),
                      ThemeData.getImageData(c, "TableButton.Pushed.Bgnd"),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Pushed.Bord.LB")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Pushed.Bord.UB")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Pushed.Bord.RB")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Pushed.Bord.BB")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Pushed.Bgnd")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Pushed.Bgnd")),
                      SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "TableButton.Pushed.Bgnd"))
                      );
  }

  /**
   * Paints the OK-code-field button on the toolbar colour, then layers toolbar slices by state:
   * the unpressed slices on focus or rollover, then the pressed ones over them when pressed, so a
   * focused pressed button ends with the pressed look. Last, the toolbar border's upper and bottom
   * strips are stretched across the full width.
   */
  protected void paintOKButton(Graphics g, JComponent c)
  {
    FrogImageData upperBorder, bottomBorder;
		upperBorder = FrogBorders.ToolBarBorder.getUpperBorder(c);
    bottomBorder = FrogBorders.ToolBarBorder.getBottomBorder(c);

    g.setColor(SystemHueShift.getColor( c, "ToolBar.background"));
    g.fillRect(0,0,c.getBounds().width, c.getBounds().height);

    ButtonModel model = ((AbstractButton)c).getModel();
    if( c.hasFocus() || model.isRollover() )
    {
      paintToolBarUE(g, c);
    }
    if( model.isPressed() )
    {
      paintToolBarPE(g, c);
    }
    g.drawImage(FrogLookAndFeel.getImageFromData( c, upperBorder ),
                    0,                    //x
                    0,                    //y
                    c.getBounds().width,  //width
                    upperBorder.getHeight(),  //height
                    upperBorder.getLeft(),    //sx
                    upperBorder.getTop(),     //sy
                    upperBorder.getRight(),   //sx+1
                    upperBorder.getBottom(),  //sy+1
                    null);

    // The destination runs from the component height minus the strip height down to the component
    // height, so the bottom strip keeps its own height along the lower edge.
    g.drawImage(FrogLookAndFeel.getImageFromData( c, bottomBorder ),
                    0,                    //x
                    c.getBounds().height - bottomBorder.getHeight(),   //y
                    c.getBounds().width,  //width
                    c.getBounds().height,     //height
                    bottomBorder.getLeft(),    //sx
                    bottomBorder.getTop(),     //sy
                    bottomBorder.getRight(),   //sx+1
                    bottomBorder.getBottom(),  //sy+1
                    null);
  }

  /**
   * Status-bar open/close button: the status-bar colour, then the status text-field border strips
   * stretched across the width. On the mMacVendor path, whole prepared images are read from (0,0);
   * otherwise the rectangle of the shared image named by each FrogImageData is used.
   */
  protected void paintStatusOpenCloseButton(Graphics g, JComponent c)
  {
    FrogImageData upperBorder, bottomBorder;
    upperBorder = FrogBorders.StatusTextFieldBorder.getUpperBorder();
    bottomBorder = FrogBorders.StatusTextFieldBorder.getBottomBorder();

    g.setColor(SystemHueShift.getColor( c, "StatusBar.background"));
    g.fillRect(0, 0, c.getBounds().width, c.getBounds().height);

    if ( mMacVendor ){
      Image A_upperBorder, A_bottomBorder;
      A_upperBorder = FrogBorders.StatusTextFieldBorder.getAUpperBorder(c);
      A_bottomBorder = FrogBorders.StatusTextFieldBorder.getABottomBorder(c);
      g.drawImage(A_upperBorder,
                  0,                    //x
                  0,                    //y
                  c.getBounds().width,  //width
                  upperBorder.getHeight(), //height
                  0,   //sx
                  0,    //sy
                  upperBorder.getWidth(),  //sx+1
                  upperBorder.getHeight(),  //sy+1
                  null);

      g.drawImage(A_bottomBorder,
                  0,                    //x
                  c.getBounds().height - bottomBorder.getHeight(),   //y
                  c.getBounds().width,  //width
                  c.getBounds().height, //height
                  0,    //sx
                  0,     //sy
                  bottomBorder.getWidth(),   //sx+1
                  bottomBorder.getHeight(),  //sy+1
                  null);
    }
    else {
      g.drawImage(FrogLookAndFeel.getImageFromData( c, upperBorder ),
                  0,                    //x
                  0,                    //y
                  c.getBounds().width,  //width
                  upperBorder.getHeight(), //height
                  upperBorder.getLeft(),    //sx
                  upperBorder.getTop(),     //sy
                  upperBorder.getRight(),   //sx+1
                  upperBorder.getBottom(),  //sy+1
                  null);

      g.drawImage(FrogLookAndFeel.getImageFromData( c, bottomBorder ),
                  0,                    //x
                  c.getBounds().height - bottomBorder.getHeight(),   //y
                  c.getBounds().width,  //width
                  c.getBounds().height, //height
                  bottomBorder.getLeft(),    //sx
                  bottomBorder.getTop(),     //sy
                  bottomBorder.getRight(),   //sx+1
                  bottomBorder.getBottom(),  //sy+1
                  null);
    } 
  }

  /**
   * Status-bar menu button: both border strips lose the two rows that face the inside. For
   * example, with 6-pixel-high strips, the upper one copies source rows top to bottom - 2 into
   * rows 0 to 4, and the lower one copies source rows top + 2 to bottom into the last 4 rows.
   */
  protected void paintStatusMenuButton(Graphics g, JComponent c)
  {
    FrogImageData upperBorder, bottomBorder;

    upperBorder = FrogBorders.SystemInfoBorder.getUpperBorder();
    bottomBorder = FrogBorders.SystemInfoBorder.getBottomBorder();

    g.setColor(SystemHueShift.getColor( c, "StatusBar.background"));
    g.fillRect(0,0,c.getBounds().width, c.getBounds().height);

    if ( mMacVendor ) {
      Image A_upperBorder, A_bottomBorder;
      A_upperBorder = FrogBorders.SystemInfoBorder.getAUpperBorder(c);
      A_bottomBorder = FrogBorders.SystemInfoBorder.getABottomBorder(c);
      g.drawImage(A_upperBorder,
                    0,                    //x
                    0,                    //y
                    c.getBounds().width,  //width
                    upperBorder.getHeight()-2, //height
                    0,   //sx
                    0,    //sy
                    upperBorder.getWidth(),   //sx+1
                    upperBorder.getHeight()-2,  //sy+1
                    null);

      g.drawImage(A_bottomBorder,
                    0,                    //x
                    c.getBounds().height - bottomBorder.getHeight()+2,   //y
                    c.getBounds().width,  //width
                    c.getBounds().height, //height
                    0,    //sx
                    2,     //sy
                    bottomBorder.getWidth(),   //sx+1
                    bottomBorder.getHeight(),  //sy+1
                    null);
      }
    else {
      g.drawImage(FrogLookAndFeel.getImageFromData( c, upperBorder ),
                    0,                    //x
                    0,                    //y
                    c.getBounds().width,  //width
                    upperBorder.getHeight()-2, //height
                    upperBorder.getLeft(),    //sx
                    upperBorder.getTop(),     //sy
                    upperBorder.getRight(),   //sx+1
                    upperBorder.getBottom()-2,  //sy+1
                    null);

      g.drawImage(FrogLookAndFeel.getImageFromData( c, bottomBorder ),
                    0,                    //x
                    c.getBounds().height - bottomBorder.getHeight()+2,   //y
                    c.getBounds().width,  //width
                    c.getBounds().height, //height
                    bottomBorder.getLeft(),    //sx
                    bottomBorder.getTop()+2,     //sy
                    bottomBorder.getRight(),   //sx+1
                    bottomBorder.getBottom(),  //sy+1
                    null);
    }
    // The menu glyph runs from y = 3 to its height + 3, exactly its own size, so it is copied
    // unscaled three pixels below the top edge.
    g.drawImage( FrogLookAndFeel.getImageFromData( c,
                                                   ThemeData.getImageData(c, "Statusbar.Menu")),
                    0,                        //x
                    3,                        //y
                    ThemeData.getImageData(c, "Statusbar.Menu").getWidth(),     //width
                    ThemeData.getImageData(c, "Statusbar.Menu").getHeight()+3,  //height
                    ThemeData.getImageData(c, "Statusbar.Menu").getLeft(),      //sx
                    ThemeData.getImageData(c, "Statusbar.Menu").getTop(),       //sy
                    ThemeData.getImageData(c, "Statusbar.Menu").getRight(),     //sx+1
                    ThemeData.getImageData(c, "Statusbar.Menu").getBottom(),    //sy+1
                    null);

  }

  /**
   * The size-box image is stretched over the whole button area, drawn on the status-bar colour.
   */
  protected void paintStatusSizeBoxButton(Graphics g, JComponent c)
  {
    g.setColor(SystemHueShift.getColor( c, "StatusBar.background"));
    g.fillRect(0,0,c.getBounds().width, c.getBounds().height);
    g.drawImage( FrogLookAndFeel.getImageFromData( c,
                                                   ThemeData.getImageData(c, "Statusbar.Sizebox") ),
                    0,                    //x
                    0,                    //y
                    c.getBounds().width,  //width
                    c.getBounds().height, //height
                    ThemeData.getImageData(c, "Statusbar.Sizebox").getLeft(),    //sx
                    ThemeData.getImageData(c, "Statusbar.Sizebox").getTop(),     //sy
                    ThemeData.getImageData(c, "Statusbar.Sizebox").getRight(),   //sx+1
                    ThemeData.getImageData(c, "Statusbar.Sizebox").getBottom(),  //sy+1
                    null);
  }

  protected void paintFocus( Graphics g, AbstractButton b,
              Rectangle viewRect, Rectangle textRect, Rectangle iconRect)
  {
    // Because && binds tighter than ||, focus is drawn either when the button carries none of the
    // five special client properties and is not a "ToolBarChild", or whenever "paintFocusBorder"
    // is set, regardless of the rest.
    if((b.getClientProperty("ComboBoxButton") == null) &&
       (b.getClientProperty("StatusbarMenuButton") == null) &&
       (b.getClientProperty("StatusbarSizeBox") == null) &&
       (b.getClientProperty("OKCodeFieldButton") == null) &&
       (b.getClientProperty("StatusbarOpenCloseButton") == null) &&
       !isInToolbar(b) ||
       b.getClientProperty( "paintFocusBorder" ) != null )
    {
      FrogBorders.FocusBorder.drawFocus( g, b );
    }
  }

  /**
   * Layout rectangles shared by every paintVertical call. Each call overwrites all four fields of
   * viewRect and zeroes the other two before SwingUtilities fills them.
   */
  private static Rectangle viewRect  = new Rectangle();
  private static Rectangle textRect  = new Rectangle();
  private static Rectangle iconRect  = new Rectangle();

	/* ------------------------------------------------------
			paint

			Paints text and an icon in AbstractButton.

			@param g, Graphics to paint with.

			@param c, JComponent to render.

			@return void.
	*/

  public void paint( Graphics g, JComponent c )
  {
    UIUtils.updateRenderingHints(g);
    // Only an explicit Boolean.TRUE under "VerticalOrientation" selects the rotated path. Anything
    // else uses BasicButtonUI.paint, which calls back into this class's paintIcon, paintText and
    // paintFocus.
    if (!Boolean.TRUE.equals(c.getClientProperty("VerticalOrientation"))) {
      super.paint(g, c);
    }
    else {
      paintVertical(g, c);
    }

    AbstractButton b = (AbstractButton)c;
    // An extra focus frame is drawn when focus painting is on and "paintFocus" is TRUE, whether or
    // not the button currently owns focus.
    if( b.isFocusPainted( ) 
        && Boolean.TRUE.equals( b.getClientProperty( "paintFocus" ) ) ) 
    {
      FrogBorders.FocusBorder.drawFocus( g, b );
    }
  }

  /**
   * Lays the button out as if it were lying on its side, with width and height swapped, then
   * paints icon and text through a copy of g turned a quarter turn. For example, a 20x80 button
   * with insets of 2 gets a view rectangle at (2,2) sized 80 - 4 = 76 by 20 - 4 = 16.
   */
  public void paintVertical(Graphics g, JComponent c) {
    AbstractButton b = (AbstractButton)c;
    ButtonModel model = b.getModel();
    Font f = c.getFont();
    FontMetrics fm = c.getFontMetrics( f );

    Insets i = c.getInsets();
    viewRect.x = i.left;
    viewRect.y = i.top;
    viewRect.width  = b.getHeight() - ( i.bottom + viewRect.y );
    viewRect.height = b.getWidth() - ( i.right + viewRect.x );

    textRect.x = textRect.y = textRect.width = textRect.height = 0;
    iconRect.x = iconRect.y = iconRect.width = iconRect.height = 0;

    // layoutCompoundLabel shortens the text to fit and fills iconRect and textRect in the sideways
    // frame. With null text, the icon-text gap passed is 0.
    String text = SwingUtilities.layoutCompoundLabel(
      c, fm, b.getText(), b.getIcon(),
      b.getHorizontalAlignment(), b.getVerticalAlignment(),
      b.getVerticalTextPosition(), b.getHorizontalTextPosition(),
      viewRect, iconRect, textRect,
      b.getText() == null ? 0 : b.getIconTextGap());

    // Clears the shift offset that paintIcon and paintText add, so this path starts from zero
    // before any pressed painting.
    clearTextShiftOffset();


    // draw the pressed state of the button
    if (model.isArmed() && model.isPressed()) {
      paintButtonPressed(g,b);
    }

    // text has already been cliped and layed out
    // no need to make the text html compatible

    Graphics2D g2d = (Graphics2D)g.create();
    // Translating by the height and then rotating by -90 degrees maps a layout point (x, y) to (y,
    // height - x) on the button, so text reads from bottom to top. The copy is disposed below, so
    // g keeps its own transform.
    g2d.translate(0, b.getSize().height);
    g2d.rotate(-Math.PI/2);

      // Paint the Icon
    if(b.getIcon() != null)
    {
      paintIcon(g2d, c, iconRect);
    }

    if (text != null && !text.equals(""))
    {
      // HTML text renders through the View stored on the button; plain text goes through paintText
      // with the mnemonic underline.
      View v = (View) c.getClientProperty(BasicHTML.propertyKey);
      if(v != null)
      {
        v.paint(g2d, textRect);
      }
      else
      {
        paintText(g2d, b, textRect, text);
      }
    }
    
    g2d.dispose();

    // Focus is drawn on the unrotated g, while the rectangles passed along are in the sideways
    // frame.
    if(b.isFocusPainted()  && b.hasFocus())
    {

      // paint UI specific focus
      paintFocus(g, b, viewRect, textRect, iconRect);
    }
  }

  /**
   * Draws text with its baseline at textRect.y plus the font ascent, shifting both coordinates by
   * getTextShiftOffset. The character at the "mnemonicIndex" client property is underlined, and
   * the index is -1 when the property is absent.
   */
  protected void paintText( Graphics g, JComponent c, Rectangle textRect, String text )
  {
    AbstractButton b = (AbstractButton) c;
    ButtonModel model = b.getModel();
    FontMetrics fm = g.getFontMetrics();
    int  frogMnemonicIndex = -1;
    Object obj = b.getClientProperty("mnemonicIndex");
    boolean isRightToLeft = c.getComponentOrientation().isLeftToRight() ? true : false;

    if ( obj != null)
      frogMnemonicIndex = ((Integer)obj).intValue();
    
    // Enabled text uses the button foreground. Disabled text reads the disabled colour from
    // SystemHueShift for this button on every paint.
    if( model.isEnabled())
    {
      // *** paint enabled text
      g.setColor( b.getForeground() );
      if ( isRightToLeft )
      {
        UITextUtilities.drawStringUnderlineCharAt( c, g,text, frogMnemonicIndex,
                                     textRect.x + getTextShiftOffset(), 
                                     textRect.y + fm.getAscent() + getTextShiftOffset());
      }
      else
      {
        UITextUtilities.drawStringUnderlineCharAt( c, g,text, frogMnemonicIndex,
                                     textRect.x + getTextShiftOffset(), 
                                     textRect.y + fm.getAscent() + getTextShiftOffset());
      }
    }
    else
    {
      // *** paint disabled text
      g.setColor( SystemHueShift.getColor ( b, getPropertyPrefix() + "disabledText" ) );
      if ( isRightToLeft )
      {
        UITextUtilities.drawStringUnderlineCharAt( c, g,text, frogMnemonicIndex,
                                     textRect.x + getTextShiftOffset(), 
                                     textRect.y + fm.getAscent() + getTextShiftOffset());
      }
      else
      {
        UITextUtilities.drawStringUnderlineCharAt( c, g,text, frogMnemonicIndex,
                                     textRect.x + getTextShiftOffset(), 
                                     textRect.y + fm.getAscent() + getTextShiftOffset());
      }
    }
  }

  /**
   * Draws a framed background from slice descriptions: each FrogImageData names a rectangle of a
   * theme image, and FrogGIFReader.getColor samples one edge pixel of each row or column, which is
   * then stretched into a line. The order is the inner fill, left border, upper and lower
   * background rows, bottom border, upper border and right border, then the four corner images
   * copied over the line ends.
   */
  private void paintFroggyStyle( Graphics g,
                                 JComponent c,
                                 FrogImageData LUC,            //l-u Corner
                                 FrogImageData LBC,            //l-bottom Corner
                                 FrogImageData RUC,            //r-u Corner
                                 FrogImageData RBC,            //r-bottom Corner
                                 FrogImageData LB,             //left border
                                 FrogImageData UB,             //u Border
                                 FrogImageData RB,             //r border
                                 FrogImageData BB,             //bottom border
                                 FrogImageData BGND_U,         //upper background
                                 FrogImageData BGND_M,         //middle
                                 FrogImageData BGND_L,         //lower
                                 Image A_LB,                 //Alpha picture
                                 Image A_UB,                 //Alpha picture
                                 Image A_RB,                 //Alpha picture
                                 Image A_BB,                 //Alpha picture
                                 Image A_BGND_U,             //Alpha picture
                                 Image A_BGND_M,             //Alpha picture
                                 Image A_BGND_L              //Alpha picture
                               )
  {
		Rectangle bounds = c.getBounds();

    Color color = null;
    // TableButton values steer one-pixel offsets: "Calendar" counts as "Middle", "Middle" and
    // "Top" set tbShift to -1, and any "TableColHeader" property sets tbHdrShift to -1.
    Object tbType = c.getClientProperty("TableButton");
    boolean tbHdr = c.getClientProperty("TableColHeader") != null;
    boolean tbCld = "Calendar".equals(tbType);
    boolean tbMid = "Middle".equals(tbType) || tbCld;
    boolean tbTop = "Top".equals(tbType);
    int tbShift = (tbMid|tbTop)?-1:0;
    int tbHdrShift = tbHdr ? -1 : 0;

    Insets insets;
    // Only the root pane's enabled default button with focus painting on gets
    // mDefaultButtonInsets, and its frame is then drawn that far inside the bounds.
    if ( (c.getRootPane() != null) &&
         c.equals(c.getRootPane().getDefaultButton()) &&
         c.isEnabled() &&
         ((JButton)c).isFocusPainted() == true ) 
    {
      insets = mDefaultButtonInsets;
    }
    else
    {
      insets = mEmpyInsets;
		}

		// A client "Insets" value wins over both choices and is used as given.
		if (c.getClientProperty("Insets") != null) {
      insets = (Insets)c.getClientProperty("Insets");
    }

    int RUCwidth = RUC.getWidth();
    int LUCwidth = LUC.getWidth() + tbHdrShift;
    int RBCwidth = RBC.getWidth();

    // Dropping the left side zeroes the left corner width and the left inset, on a copy so the
    // shared Insets stay unchanged. It also zeroes RBCwidth, which the bottom border uses as its
    // margin on both ends.
    if(Boolean.TRUE.equals(c.getClientProperty("NoBorderLeft"))) {
      LUCwidth = 0;
      insets = (Insets) insets.clone();
      insets.left = 0;
      RBCwidth = 0;
    }

    // Dropping the right side does the same for the right corner width and inset, and again sets
    // RBCwidth to 0.
    if(Boolean.TRUE.equals(c.getClientProperty("NoBorderRight"))) {
      RUCwidth = 0;
      insets = (Insets) insets.clone();
      insets.right = 0;
      RBCwidth = 0;
    }
    //Frame 1
      color = FrogGIFReader.getColor( c, BGND_M.getPath( ), BGND_M.getLeft( ), BGND_M.getTop() );
      if ( color != null )
      {
        g.setColor( color );
        g.fillRect( 0 + insets.left , 0 + insets.top, bounds.width - insets.left - insets.right , bounds.height - insets.bottom - insets.top);
      }
	//left vertical border
    if(!Boolean.TRUE.equals(c.getClientProperty("NoBorderLeft"))) {

      // Each column of the left slice becomes a vertical line between the two left corners. With a
      // header, tbHdrShift moves the lines one pixel left and skips column 0, whose line would
      // otherwise fall at x = insets.left - 1.
      for(int i = 0; i < LB.getWidth(); i++) {
        if( tbHdrShift + i >= 0 ) {
          color = FrogGIFReader.getColor( c, LB.getPath( ), LB.getLeft() + i,LB.getTop() );
          if ( color != null )
          {
            g.setColor( color );
            g.drawLine( i + insets.left + tbHdrShift     , LUC.getHeight() + insets.top + (tbTop ? 0 : tbShift),
                        i + insets.left + tbHdrShift     , bounds.height - LBC.getHeight() - insets.bottom - tbHdrShift );
          }
        }
      }
    }

    // upper horizontal
    for(int i = 0; i < BGND_U.getHeight(); i++)
    {
      // Upper background rows sit just below the upper border, between the corners. For example,
      // with UB 2 rows high, BGND_U 3 rows high, no insets and no shift, they land at y = 2, 3 and
      // 4.
      color = FrogGIFReader.getColor( c, BGND_U.getPath( ), BGND_U.getLeft() , BGND_U.getTop() + i );
      if ( color != null )
      {
        g.setColor( color );
        g.drawLine( LUCwidth + insets.left                                          , UB.getHeight() + i + insets.top  + (tbTop ? 0 : tbShift),
                    bounds.width - RUCwidth - insets.right     , UB.getHeight() + i + insets.top  + (tbTop ? 0 : tbShift));
      }
    }

    // lower horizontal
    for(int i = 0; i < BGND_L.getHeight(); i++)
    {
      // Lower rows are placed using the heights of BGND_U and UB. For example, with a height of
      // 24, BGND_U 3 and UB 2, the first row lands at y = 24 - 3 - 2 = 19. These lines run to
      // width minus the right slice's width and ignore the right inset.
      color = FrogGIFReader.getColor( c, BGND_L.getPath(), BGND_L.getLeft(), BGND_L.getTop() + i );
      if ( color != null )
      {
        g.setColor( color );
        g.drawLine( LB.getWidth() + insets.left + tbHdrShift,
                    bounds.height - BGND_U.getHeight() - UB.getHeight() + i - insets.bottom - tbHdrShift ,
                    bounds.width  - RB.getWidth() ,
                    bounds.height - BGND_U.getHeight() - UB.getHeight() + i - insets.bottom - tbHdrShift);
      }
    }

    // bottom horizontal border
    for(int i=0;i<BB.getHeight();i++)
    {
      // Bottom border rows fill the last BB rows above the bottom inset, inset by RBCwidth at both
      // ends.
      color=FrogGIFReader.getColor( c, BB.getPath( ), BB.getLeft(), BB.getTop() + i);
      if ( color!= null )
      {
        g.setColor(color);
        // With a header, tbHdrShift makes row 0 fail this test, so that row is skipped.
        if( tbHdrShift + i >= 0)
          g.drawLine( RBCwidth + insets.left + tbHdrShift, bounds.height - BB.getHeight() + i - insets.bottom,
                      bounds.width - RBCwidth - insets.right, bounds.height - BB.getHeight() + i - insets.bottom);
      }
    }

    // upper horizontal border
    for(int i=0;i<UB.getHeight();i++)
    {
    color=FrogGIFReader.getColor( c, UB.getPath( ), UB.getLeft(), UB.getTop() + i );
      if ( color!= null )
      {
        g.setColor( color );
        // For "Middle" and "Calendar" buttons tbShift is -1, so row 0 is not drawn at the top and
        // the remaining rows move up one pixel. "Top" buttons draw every row in place.
        if( tbShift + i >= 0 || tbTop ) {
          g.drawLine( LUCwidth + insets.left, i + insets.top  + (tbTop ? 0 : tbShift),
                      bounds.width - RUCwidth - insets.right, i + insets.top  + (tbTop ? 0 : tbShift));
				}
        // For "Top" and "Middle" buttons, row 0 is also drawn on the component's last line, y =
        // height - 1.
        if( (tbTop||tbMid) && tbShift + i < 0 ) {
          g.drawLine( LUCwidth + insets.left, bounds.height + tbShift,
                      bounds.width - RUCwidth - insets.right, bounds.height + tbShift);
				}
      }
    }

    // right vertical border
    if(!Boolean.TRUE.equals(c.getClientProperty("NoBorderRight"))) {
      // Each right-slice column becomes a vertical line between the right corners; with a header,
      // the lines end one pixel lower.
      for(int i=0;i<RB.getWidth();i++)
      {
        color=FrogGIFReader.getColor( c, RB.getPath( ), RB.getLeft() + i, RB.getTop());
        if ( color != null )
        {
          g.setColor(color);
          g.drawLine(	bounds.width - RB.getWidth() + i - insets.right,
                       RUC.getHeight() + insets.top + (tbTop ? 0 : tbShift),
                       bounds.width - RB.getWidth() + i - insets.right,
                       bounds.height - RBC.getHeight() - insets.bottom - tbHdrShift);
        }
      }
    }

    // Corners are drawn last, over the line ends. With LUC 3x3, zero insets and no shifts, the
    // destination is (0,0) to (3,3) and the source is the slice's full rectangle. A header pulls
    // the destination's right edge in to 2 and starts the source one column further right,
    // dropping column 0; "Middle" likewise drops row 0.
    if(!Boolean.TRUE.equals(c.getClientProperty("NoBorderLeft"))) {
      Image imgLUC = FrogLookAndFeel.getImageFromData( c, LUC);
      // Frame 5 - l-u corner
      g.drawImage( imgLUC,
                   0 + insets.left,                                         //x
                   0 + insets.top,                                          //y
                   LUC.getWidth() + insets.left + tbHdrShift,               //width
                   LUC.getHeight() + insets.top + (tbTop ? 0 : tbShift),    //height
                   LUC.getLeft() - tbHdrShift,                              //sx
                   LUC.getTop() - (tbTop ? 0 : tbShift),                    //sy
                   LUC.getRight(),                                          //sx+1
                   LUC.getBottom(),                                         //sy+1
                   null);

      // Frame 6 - l-b corner
      g.drawImage( FrogLookAndFeel.getImageFromData( c, LBC),
                   0 + insets.left,                                       //x
                   bounds.height - LBC.getHeight() - insets.bottom - tbHdrShift,                  //y
                   LBC.getWidth() + insets.left + tbHdrShift,             //width
                   bounds.height - insets.bottom,                         //height
                   LBC.getLeft() - tbHdrShift,                            //sx
                   LBC.getTop(),                                          //sy
                   LBC.getRight(),                                        //sx+1
                   LBC.getBottom() + tbHdrShift,                          //sy+1
                   null);
      // For "Top" and "Middle" buttons, the corner's first row is repeated on the component's last
      // line, matching the extra border line drawn above.
      if(tbMid || tbTop)
        g.drawImage(imgLUC, 0 + insets.left, bounds.height + tbShift,
                            LUC.getWidth() + insets.left, bounds.height,
                            LUC.getLeft(), LUC.getTop(), LUC.getRight(), LUC.getTop()-tbShift,
                            null);
    }

    if(!Boolean.TRUE.equals(c.getClientProperty("NoBorderRight"))) {
      // The right corners are placed from the right edge inward by RUCwidth and RBCwidth. A header
      // changes only the lower corner's y and its source bottom.
      Image imgRUC = FrogLookAndFeel.getImageFromData( c, RUC);
  //	   Frame 7 - r-u corner
      g.drawImage( imgRUC,
                   bounds.width - RUCwidth - insets.right,       //x
                   0 + insets.top,                                      //y
                   bounds.width - insets.right,                  //width
                   RUC.getHeight() + insets.top + (tbTop ? 0 : tbShift),  //height
                   RUC.getLeft(),                                  //sx
                   RUC.getTop() - (tbTop ? 0 : tbShift),                //sy
                   RUC.getRight(),                               //sx+1
                   RUC.getBottom(),                                //sy+1
                   null);

      // Frame 8 - r-b corner
      g.drawImage( FrogLookAndFeel.getImageFromData( c, RBC),
                   bounds.width - RBCwidth - insets.right,       //x
                   bounds.height - RBC.getHeight() - insets.bottom - tbHdrShift,      //y
                   bounds.width - insets.right,                  //width
                   bounds.height - insets.bottom,                //height
                   RBC.getLeft(),                                //sx
                   RBC.getTop(),                                 //sy
                   RBC.getRight(),                               //sx+1
                   RBC.getBottom() + tbHdrShift,                                //sy+1
                   null);
       if(tbMid || tbTop)
        g.drawImage(imgRUC, bounds.width - RUCwidth - insets.right, bounds.height + tbShift,
                            bounds.width - insets.right, bounds.height,
                            RUC.getLeft(), RUC.getTop(), RUC.getRight(), RUC.getTop() - tbShift,
                            null);
    }
  }

  /**
   * Only records whether FrogLookAndFeel.isMACOS9() holds. It is called from installDefaults under
   * the static flag and from getImageDataResources.
   */
  protected static void initializeImageData()
  {
    if( FrogLookAndFeel.isMACOS9() ) {
      mMacVendor = true;
    }
  }

  /**
   * True only when "flavour" is exactly "ToolBarChild". Since the property holds one value, a
   * button cannot be both this and an application-toolbar child.
   */
  private boolean isInToolbar( JComponent component )
  {
    if ( component.getClientProperty("flavour") != null &&
         ((String)component.getClientProperty("flavour")).equals("ToolBarChild") )
    {
      return true;
    }
    return false;
  }

  /**
   * The same test for the exact value "AppToolBarChild".
   */
  private boolean isInAppToolbar( JComponent component )
  {
  	if ( component.getClientProperty("flavour") != null &&
  	     ((String)component.getClientProperty("flavour")).equals("AppToolBarChild") )
  	{
  		return true;
  	}
  	return false;
  }

  /**
   * Builds the array on first use, looking every slice up with a null component, and returns that
   * same array on every later call.
   */
  public static FrogImageData[] getImageDataResources()
  {
    if(mImageDataResources == null)
    {
      initializeImageData();
      FrogImageData[] datas
      = {
          ThemeData.getImageData(null, "PButton.Bord.LB.UE"),
          ThemeData.getImageData(null, "PButton.Bord.UB.UE"),
          ThemeData.getImageData(null, "PButton.Bord.RB.UE"),
          ThemeData.getImageData(null, "PButton.Bord.BB.UE"),
          ThemeData.getImageData(null, "PButton.Bgnd.U.UE"),
          ThemeData.getImageData(null, "PButton.Bgnd.M.UE"),
          ThemeData.getImageData(null, "PButton.Bgnd.L.UE"),
          ThemeData.getImageData(null, "Toolbar.Btn.RMB.Out"),
          ThemeData.getImageData(null, "PButton.Bord.LB.PE"),
          ThemeData.getImageData(null, "PButton.Bord.UB.PE"),
          ThemeData.getImageData(null, "PButton.Bord.RB.PE"),
          ThemeData.getImageData(null, "PButton.Bord.BB.PE"),
          ThemeData.getImageData(null, "PButton.Bgnd.U.PE"),
          ThemeData.getImageData(null, "PButton.Bgnd.M.PE"),
          ThemeData.getImageData(null, "PButton.Bgnd.L.PE"),
          ThemeData.getImageData(null, "PButton.Bord.LB.FL"),
          ThemeData.getImageData(null, "PButton.Bord.UB.FL"),
          ThemeData.getImageData(null, "PButton.Bord.RB.FL"),
          ThemeData.getImageData(null, "PButton.Bord.BB.FL"),
          ThemeData.getImageData(null, "Toolbar.Btn.RMB.In"),
          ThemeData.getImageData(null, "Toolbar.Btn.MLB.In"),
          ThemeData.getImageData(null, "Toolbar.Btn.LMB.In"),
          ThemeData.getImageData(null, "Toolbar.Btn.MMM.In"),
          ThemeData.getImageData(null, "Toolbar.Btn.MUB.In"),
          ThemeData.getImageData(null, "Toolbar.Btn.MUB.Out"),
          ThemeData.getImageData(null, "Toolbar.Btn.LMB.Out"),
          ThemeData.getImageData(null, "Toolbar.Btn.MMM.Out"),
          ThemeData.getImageData(null, "Toolbar.Btn.MLB.Out")

        };


      mImageDataResources = datas;
    }

    return mImageDataResources;
  }

   /**
   * <code>propertyChange</code> listens for mnemonic changes
   * from Swing buttons.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    int aMnemonicIndex = -1;
    // A "mnemonic" event carries a key code, so the displayed index is recomputed from the
    // button's current text. A "displayedMnemonicIndex" event carries the index itself. Any other
    // property name leaves the client property unchanged.
    if (evt.getPropertyName().equals("mnemonic")) {
      AbstractButton b = (AbstractButton)evt.getSource();
      Integer newValue = (Integer)evt.getNewValue();

      aMnemonicIndex = UITextUtilities.findDisplayedMnemonicIndex(b.getText(),
                                            newValue);
      b.putClientProperty("mnemonicIndex", new Integer(aMnemonicIndex));
    } else if (evt.getPropertyName().equals("displayedMnemonicIndex")) {
      AbstractButton b = (AbstractButton)evt.getSource();
      Integer newValue = (Integer)evt.getNewValue();
      aMnemonicIndex = newValue.intValue();
      b.putClientProperty("mnemonicIndex", new Integer(aMnemonicIndex));
    }
  }

}
