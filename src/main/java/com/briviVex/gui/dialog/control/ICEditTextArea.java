package com.briviVex.gui.dialog.control;

import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The text area in which a label is edited: it tells its change listeners of each change of its
 * text.
 */
public class ICEditTextArea extends JTextArea {

	public void addChangeListener(ChangeListener listener) {
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				listener.stateChanged(new ChangeEvent(ICEditTextArea.this));
			}

			public void removeUpdate(DocumentEvent e) {
				listener.stateChanged(new ChangeEvent(ICEditTextArea.this));
			}

			public void changedUpdate(DocumentEvent e) {
				listener.stateChanged(new ChangeEvent(ICEditTextArea.this));
			}
		});
	}
}
