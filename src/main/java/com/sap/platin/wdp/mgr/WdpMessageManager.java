package com.sap.platin.wdp.mgr;

import com.sap.xml.XMLNode;

import java.util.Vector;

import javax.swing.JLabel;

/**
 * The messages of a session: each page's Messages node replaces the shown messages. They are
 * shown in the default message area, which the main window sets.
 */
public class WdpMessageManager
{
	private static final String kATTR_text = "text";

	private Vector<String> mMessages = new Vector<String>();
	private JLabel mMessageArea = null;

	public void setupFromXML(XMLNode messagesRootNode)
	{
		mMessages.clear();
		for (int i = 0; messagesRootNode != null && i < messagesRootNode.getNumOfChildren(); i++) {
			String text = messagesRootNode.getChildAt(i).getAttribute(kATTR_text);
			if (text != null) {
				mMessages.add(text);
			}
		}
		showMessages();
	}

	public void setDefaultMessageArea(JLabel messageArea)
	{
		mMessageArea = messageArea;
		showMessages();
	}

	private void showMessages()
	{
		if (mMessageArea != null) {
			mMessageArea.setText(mMessages.isEmpty() ? " " : String.join("  ", mMessages));
		}
	}
}
