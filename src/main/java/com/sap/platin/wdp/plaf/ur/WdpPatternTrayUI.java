package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.wdp.api.Pattern.PatternContainerDesign;
import com.sap.platin.wdp.awt.pattern.WdpPatternTray;
import com.sap.platin.wdp.plaf.common.WdpDynamicColor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * PatterTrayUI delegate for WdpPatternTray
 */
public class WdpPatternTrayUI extends WdpPanelUI implements PropertyChangeListener
{
  /**
   * Every tray shares this single instance, which is also registered as the listener on each tray.
   * That is why propertyChange takes the tray from the event source and not from a field.
   */
  protected static WdpPatternTrayUI  mPatternTrayUI = new WdpPatternTrayUI();

  /**
   * Creates the UI delegate for a given component.
   * 
   * @param c The component, i.e. the PatternTray.
   * @return The UI delegate for this component.
   */
  public static ComponentUI createUI( JComponent c )
  {
    return mPatternTrayUI;
  }

  public void installUI( JComponent c )
  {
    super.installUI( c );
    // The listener is added after the base install and removed in uninstallUI.
    c.addPropertyChangeListener( this );
  }

  public void uninstallUI( JComponent c )
  {
    super.uninstallUI( c );
    c.removePropertyChangeListener( this );
  }

  /**
   * Updates opacity and background when the design changes.
   */
  public void propertyChange( PropertyChangeEvent evt )
  {
    String propName = evt.getPropertyName();
    WdpPatternTray patternTray = (WdpPatternTray)evt.getSource();
    // Only "design" changes are handled. The new value is expected to be a PatternContainerDesign.
    if( propName.equals( "design" ) )
    {
      // 0 (plain) and 2 (fill) make the tray opaque with their own dynamic colour. 1 (transparent)
      // only clears opacity and keeps the old background. Other values leave the tray unchanged.
      switch( ( (PatternContainerDesign)evt.getNewValue() ).intValue() )
      {
        case 0: // plain
          patternTray.setOpaque( true );
          patternTray.setBackground( new WdpDynamicColor( null,
                                                          "Ur.PatternContainerDesign.plain" ) );
          break;
        case 1: // transparent
          patternTray.setOpaque( false );
          break;
        case 2: // fill
          patternTray.setOpaque( true );
          patternTray.setBackground( new WdpDynamicColor( null,
                                                          "Ur.PatternContainerDesign.fill" ) );
          break;
      }
    }
  }
}
