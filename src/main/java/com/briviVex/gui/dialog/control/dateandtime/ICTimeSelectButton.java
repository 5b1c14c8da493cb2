/*
 * Builds a 20×20 button whose icon is TimeSelect.gif, loaded from the resource folder beside this
 * class through the image producer returned by the URL's content.
 */
package com.briviVex.gui.dialog.control.dateandtime;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ICTimeSelectButton extends JButton
{
	public ICTimeSelectButton()
	{
		try
		{
			Image imageTtemp = Toolkit.getDefaultToolkit().createImage((ImageProducer)getClass().getResource("resource/TimeSelect.gif").getContent());

			super.setIcon(new ImageIcon(imageTtemp));
			super.setPreferredSize(new Dimension(20, 20));
		}
		catch (IOException e)
		{
			// On a read failure the error is printed, and the button keeps no icon and its default
			// size.
			System.out.println("ICTimeSelectButton : " + e);
		}
	}
}
