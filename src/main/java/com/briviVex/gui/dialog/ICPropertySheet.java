package com.briviVex.gui.dialog;

import com.briviVex.gui.dialog.control.dateandtime.ICDateSelect;
import com.briviVex.gui.dialog.control.dateandtime.ICTimeSelect;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A modal property dialog with OK and Cancel. OK closes it only when processOKAction accepts the
 * input; buttonClosedWith tells which button closed it.
 */
public class ICPropertySheet extends JDialog {

	public static final int OK = 1;
	public static final int CANCEL = 2;

	public int buttonClosedWith = CANCEL;

	/** pop-up windows (date and time choosers) that close with the dialog */
	private final Vector popups = new Vector();

	public ICPropertySheet() {
	}

	public ICPropertySheet(Frame owner) {
		super(owner, true);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton(UIManager.getString("OptionPane.okButtonText"));
		JButton cancel = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (processOKAction()) {
					buttonClosedWith = OK;
					close();
				}
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonClosedWith = CANCEL;
				close();
			}
		});
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
	}

	/**
	 * Takes the input over; false keeps the dialog open.
	 */
	public boolean processOKAction() {
		return true;
	}

	private void close() {
		for (int i = 0; i < popups.size(); i++)
			((Component) popups.get(i)).setVisible(false);
		dispose();
	}

	public void registerPopupWindow(ICDateSelect popup) {
		popups.add(popup);
	}

	public void registerPopupWindow(ICTimeSelect popup) {
		popups.add(popup);
	}

	public void unregisterPopupWindow(ICDateSelect popup) {
		popups.remove(popup);
	}

	public void unregisterPopupWindow(ICTimeSelect popup) {
		popups.remove(popup);
	}
}
