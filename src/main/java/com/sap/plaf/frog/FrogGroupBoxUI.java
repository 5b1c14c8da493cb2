package com.sap.plaf.frog;

import com.sap.plaf.common.UITextUtilities;
import com.sap.plaf.common.UIUtils;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.PanelUI;
import javax.swing.plaf.UIResource;

/**
 * Paints a group box title on a filled trapezoid with a diagonal right edge. One instance serves
 * all group boxes.
 */
public class FrogGroupBoxUI extends PanelUI

{

    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/plaf/frog/FrogGroupBoxUI.java#1 $";

    

 /**

  * The shared instance of FrogGroupBoxUI returned by createUI().

  */

 private final static FrogGroupBoxUI mFrogGroupBoxUI = new FrogGroupBoxUI();



 /**

  * This gap between text and border

  */

 private static int mTextGap  = 7;



 public FrogGroupBoxUI( )

 {

   super( );

 }



 public static ComponentUI createUI( JComponent c )

 {

  // The same instance is returned for every component, so this delegate must keep no per-component
  // state.
  return mFrogGroupBoxUI;

 }



 public void installUI( JComponent c )

 {

  // Throws ClassCastException for any component that is not a GroupBox.
  GroupBox b = ( GroupBox ) c;



  super.installUI( c );

  installDefaults( b );

 }



 protected void installDefaults( GroupBox b )

 {

   Color bg = b.getBackground( );



  // Only a null or UIResource background is replaced, so a color set by the application survives a
  // look-and-feel change.
  if ( bg == null || bg instanceof UIResource )

  {

   b.setBackground( UIManager.getColor( "GroupBox.background" ) );

  }

  LookAndFeel.installBorder( b, "GroupBox.border" );

 }



 /**

  * Removes the UI from the GroupBox

  */

 public void uninstallUI( JComponent c )

 {

  super.uninstallUI( c );

  uninstallDefaults( ( GroupBox ) c );

 }



 /**

  * Uninstalls all defaults from the given <code>GroupBox</code>

  */

 protected void uninstallDefaults( GroupBox b )

 {

  LookAndFeel.uninstallBorder( b );

  // Clearing to null lets the next installDefaults apply the theme color again.
  b.setBackground( null );

 }



 /**

  * Fills the background if opaque with the background color

  * of the <code>GroupBox</code> and paints the text of the

  * title.

  */

 public void update( Graphics g, JComponent c )

 {

  if ( c.isOpaque( ) )

  {

   // Fills with the component's own background color.
   g.setColor( c.getBackground( ) );

   g.fillRect( 0, 0, c.getWidth( ), c.getHeight( ) );

  }

  paint( g, c );

 }



 public void paint( Graphics gc, JComponent c )

 {

  FontMetrics fm    = gc.getFontMetrics( );

  int ascent        = fm.getAscent( );

  String text       = ( ( GroupBox )c ).getText( );

  // Do nothing if there is no text

  if( text != null && !text.equals( "" ) )

  {

   Polygon textFrame   = new Polygon( );



   int y1 = 1;

   int x1 = 1;

   textFrame.addPoint( x1 , y1 );

   // Height and slant width are both ascent plus half of it, so the diagonal runs at 45 degrees.
   // Example: text width 50, ascent 12 gives a height of 18, top-right x of 75 and bottom-right x
   // of 57.
   textFrame.addPoint( fm.stringWidth( text ) + mTextGap + ascent + ascent / 2, y1 );

   textFrame.addPoint( fm.stringWidth( text ) + mTextGap, ascent + ascent / 2 );

   textFrame.addPoint( x1, ascent + ascent / 2 );

   gc.setClip( gc.getClipBounds( ).x, gc.getClipBounds( ).y, gc.getClipBounds( ).width, gc.getClipBounds( ).height );

   // Fill the text background

   gc.setColor( UIManager.getColor( "GroupBox.textBackground" ) );

   gc.fillPolygon( textFrame );



   gc.setColor( UIManager.getColor( "GroupBox.textBorderColor" ) );

   // Draw a line under the text

   gc.drawLine( 0, ascent + ascent / 2, fm.stringWidth( text ) + mTextGap, ascent + ascent / 2 );

   // Draw the diagonal line

   gc.drawLine( fm.stringWidth( text ) + mTextGap,

    ascent + ascent / 2, fm.stringWidth( text ) + mTextGap + ascent + ascent / 2, 0 );

    UIUtils.updateRenderingHints( gc );

   // Draw the title

   gc.setColor( ( ( GroupBox )c ).getForeground( ) );

   // The title starts at the text gap and sits one pixel below the ascent line.
   UITextUtilities.drawString( c, gc, text, mTextGap, ascent + 1 );

   // Set the color back to the border color

   gc.setColor( UIManager.getColor( "GroupBox.textBorderColor" ) );



  }

 }

}
