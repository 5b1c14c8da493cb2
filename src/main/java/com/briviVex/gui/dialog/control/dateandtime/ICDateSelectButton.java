/*
 * A 20 by 20 button whose icon is the DateSelect.gif resource, loaded once and shared by every
 * instance through a static field.
 */
package com.briviVex.gui.dialog.control.dateandtime;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ICDateSelectButton
   extends JButton {

   protected static Image image = null;

   public ICDateSelectButton() {
      super();

      // Only the first construction loads the image; on IOException the error is printed and image
      // stays null.
      if ( image == null ) {
         try {
            image = Toolkit.getDefaultToolkit().createImage((ImageProducer)getClass().getResource("resource/DateSelect.gif").getContent());
         } catch ( IOException e ) {
            System.out.println("ICDateSelectButton : "+e);
         }
      }

      setIcon(new ImageIcon(image));
      setPreferredSize( new Dimension(20,20) );
   }
}
