package com.sap.plaf.frog;

import com.sap.plaf.common.UITextUtilities;
import com.sap.plaf.common.UIUtils;
import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.font.TextAttribute;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * <p>Title: FrogLabelUI</p>
 * <p>Description: A class to support label related customization, such as
 *    painting the background and text associated with JLabels all within one class.
 */
public class FrogLabelUI extends BasicLabelUI
{
    public static final String __PerforceId = "$Id:$";
    
 /**
  * One delegate is shared by all labels, so the listener field below is created once and added to
  * every label.
  */
 protected static FrogLabelUI frogLabelUI = new FrogLabelUI( );

 protected SystemListener mSystemListener;

 /**
  * Returns the FrogLabelUI that will be used by the JLabel. Clients wishing
  * to override this class need to reimplement this method, otherwise
  * this one will apply.
  */
 public static ComponentUI createUI( JComponent c )
 {
  return frogLabelUI;
 }

 /**
  * A convenient method for painting disabled text in the Frog L&F. The
  * <code>drawStringUnderlineCharAt()</code> method is used to draw the text
  * with the appropriate characters underlined.
  */
 protected void paintDisabledText( JLabel l, Graphics g, String s, int textX, int textY )
 {
  int accChar = l.getDisplayedMnemonicIndex( );

  // Disabled text always uses the theme color, ignoring the label's own foreground.
  g.setColor( SystemHueShift.getColor( l, "Label.disabledForeground"  ) );
  UITextUtilities.drawStringUnderlineCharAt( l, g, s, accChar, textX, textY );
  Object underline = l.getClientProperty( TextAttribute.UNDERLINE );

  if ( underline == TextAttribute.UNDERLINE_ON )
  {
   drawUnderline( l, g, s, textX, textY );
  }
 }

 /**
  * Install the variables and listeners needed for this UI delegate
  */
 public void installUI( JComponent c )
 {
  super.installUI( c );

  if ( mSystemListener == null )
  {
   mSystemListener = createSystemListener( );
  }
  // Added on each install and removed in uninstallDefaults. Installing twice without uninstalling
  // adds it twice.
  c.addPropertyChangeListener( mSystemListener );

  // if label is part of status bar, than install border
  String mStatusObject = ( String ) c.getClientProperty( "statusbar" );

  if ( mStatusObject != null )
  {
   if ( mStatusObject.equals( "statusTextfield" ) )
   {
    LookAndFeel.installBorder( c,
     "StatusBar.textfieldBorder" );
   }
   else if ( mStatusObject.equals( "systemInfo" ) )
   {
    LookAndFeel.installBorder( c,
     "StatusBar.systemInfoBorder" );
   }
   else if ( mStatusObject.equals( "pcInfo" ) )
   {
    LookAndFeel.installBorder( c,
     "StatusBar.pcInfoBorder" );
   }
   else if ( mStatusObject.equals( "insOvrField" ) )
   {
    LookAndFeel.installBorder( c,  "StatusBar.pcInfoBorder" );
   }
  }
  else    if ( c.getClientProperty( "toolbarType" ) != null &&
     ( ( Integer ) c.getClientProperty( "toolbarType"  )).intValue( ) == 2 )
  {
   c.setFont( SystemHueShift.getFont( c, "TitleBar.font"  ) );
   c.setForeground( SystemHueShift.getColor( c, "TitleBar.foreground"  ) );
  }
  // ALV grid header is a JLabel, so change the color here
  if ( "ALVGridHeader".equals( c.getClientProperty( "type" ) ))
  {
   c.setForeground( SystemHueShift.getColor( c, "ALVGrid.headerText" ));
  }

 }

 /**
  * A convenient method for painting enabled text in the Frog L&F. The
  * <code>drawStringUnderlineCharAt()</code> method is used to draw the text
  * with the appropriate characters underlined.
  */
 protected void paintEnabledText( JLabel l, Graphics g, String s, int textX, int textY )
 {
  int mnemIndex = l.getDisplayedMnemonicIndex( );

  // setting 'color' for titlebar
  if ( l.getClientProperty( "toolbarType" ) != null &&
     ( ( Integer ) l.getClientProperty( "toolbarType"  )).intValue( ) == 2 )
  {
   g.setColor( SystemHueShift.getColor( l, "TitleBar.foreground"  ) );
  }
  else if ( "title".equals( l.getClientProperty( "title" )) )
  {
   g.setColor( SystemHueShift.getColor( l, "Preference.titleForeground" ));
  }
  else
  {
   g.setColor( l.getForeground( ) );
  }
  g.setFont( l.getFont( ) );
  UITextUtilities.drawStringUnderlineCharAt( l, g, s, mnemIndex, textX, textY );
  Object underline = l.getClientProperty( TextAttribute.UNDERLINE );
  if ( underline == TextAttribute.UNDERLINE_ON )
  {
   drawUnderline( l, g, s, textX, textY );
  }
 }

   /**
    * Shared scratch objects reset at the start of each layout. They assume preferred sizes are
    * computed on one thread.
    */
   private static Rectangle iconR  = new Rectangle( );
   private static Rectangle textR  = new Rectangle( );
   private static Rectangle viewR  = new Rectangle( );
   private static Insets viewInsets = new Insets( 0, 0, 0, 0 );
   
 
   /**
    * Returns the preferred size of the label, computed from the layout of
    * its text and icon plus its insets.
    */
   public Dimension getPreferredSize( JComponent c )
   {
 int dy = 0;
 JLabel label = (JLabel)c;
 String text = label.getText();
 Icon icon = label.getIcon();
 Insets insets = label.getInsets(viewInsets);
 Font font = label.getFont();



 int dx = insets.left + insets.right;
 dy = insets.top + insets.bottom + dy;

 // With no icon and either no text or no font, only the insets are returned.
 if ((icon == null) && (text == null || ((text != null) && (font == null)))) {
     return new Dimension(dx, dy);
 } else if ((text == null) || ((icon != null) && (font == null))) {
     return new Dimension(icon.getIconWidth() + dx, icon.getIconHeight() + dy);
 } else {
     FontMetrics fm = label.getToolkit().getFontMetrics(font);
	  
     iconR.height = iconR.width = iconR.y = iconR.x = 0;
     textR.height = textR.width = textR.y = textR.x = 0;
     
     viewR.x = dx;
     viewR.y = dy;
     // A very large view keeps layoutCL from clipping the text or icon.
     viewR.height = viewR.width = Short.MAX_VALUE;



     layoutCL(label, fm, text, icon, viewR, iconR, textR);
     int x1 = Math.min(iconR.x, textR.x);
     int x2 = Math.max(iconR.x + iconR.width, textR.x + textR.width);
     int y1 = Math.min(iconR.y, textR.y);
     int y2 = Math.max(iconR.y + iconR.height, textR.y + textR.height);
     

     
     Dimension rv = new Dimension(x2 - x1, y2 - y1);

     // Keep a minimum vertical padding when the icon nearly fills the label height
     if(icon != null && rv.height + dy - icon.getIconHeight() <= 2)
		dy = 3;
	  
     // Example: icon height 16, layout height 16 and insets 2 give 16 + 2 - 16 = 2. dy then
     // becomes 3 in place of the insets, so the height is 19.
     rv.width += dx;
     rv.height += dy;
     return rv;
}
   
}
 

 /**
  * Renders an underline under a JLabel's text. An underline is drawn when the underline:ON
  * attribute is set in the JLabel. The color of the underline matches the foreground color
  * of the JLabel.
  */
 protected void drawUnderline( JLabel l, Graphics g, String s, int textX, int textY )
 {
  g.setColor( l.getForeground( ) );

  FontMetrics fontmetrics = l.getFontMetrics( l.getFont( ) );
  int  w                  = SwingUtilities.computeStringWidth( fontmetrics, s );

  if ( w > 0 )
  {
   // The underline is one pixel below the baseline and spans the full string width.
   g.drawLine( textX, textY + 1, textX + w, textY + 1 );
  }
 }

 /**
  * Fills the backgroung of the label, if it is opaque, and then paints.
  * @params g - the graphics to paint
  *         c - the label whose text & background is to be painted
  */
 public void update( Graphics g, JComponent c )
 {
  UIUtils.updateRenderingHints( g );
  if ( c.isOpaque( ) )
  {
   // Status bar and table labels always fill with the status bar color, ignoring their own
   // background.
   if ( c.getClientProperty( "statusbar"  ) != null ||
       c.getClientProperty( "Table"  ) != null )
   {
    g.setColor( SystemHueShift.getColor( c, "StatusBar.background"  ) );
   }
   else
   {
    g.setColor( c.getBackground( ) );
   }
   g.fillRect( 0, 0, c.getWidth( ), c.getHeight( ) );
  }
  paint( g, c );
 }

 protected void  uninstallDefaults( JLabel c )
 {
  super.uninstallDefaults( c );

  c.removePropertyChangeListener( mSystemListener );
 }

 protected SystemListener createSystemListener( )
 {
  return new SystemListener( );
 }

 class SystemListener implements PropertyChangeListener
 {
  public void propertyChange( PropertyChangeEvent e )
  {
   String name   = e.getPropertyName( );
   JComponent c  = ( JComponent ) e.getSource( );

   if ( "Table".equals( name ) )
   {
    // Only the Boolean.TRUE instance matches. Setting the property to false does not restore the
    // border or opacity.
    if ( e.getNewValue( ) == Boolean.TRUE )
    {
     c.setBorder( UIManager.getBorder( "TableTitle.border" ) );
     c.setOpaque( true );
    }
   }
  }
 }
} // end of class FrogLabelUI
