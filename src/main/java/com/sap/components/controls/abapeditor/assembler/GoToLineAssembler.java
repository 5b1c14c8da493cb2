/*
 * Builds a modal go-to-line dialog owned by the editor's window and wraps it in an
 * ActionExecutorGoToLine through a GoToLineDisplayer. The field's Enter key and the OK button
 * share one handler. It parses the trimmed text and beeps, leaving the dialog open, when the text
 * is not a number or lies outside 1 to the line count. Otherwise it moves to column 1 of that line
 * and hides the dialog.
 */
package com.sap.components.controls.abapeditor.assembler;

import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorGoToLine;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorLanguageE;
import com.sap.components.controls.abapeditor.gotoline.GoToLineDisplayer;
import com.sap.components.controls.abapeditor.sound.EditorBeepI;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Makes the go-to-line dialog: a line number field; OK puts the caret at the start of that line,
 * an invalid number beeps.
 */
public class GoToLineAssembler {
	public static ActionExecutorGoToLine make(final EditorI editor, final EditorBeepI beep) {
		// The window is looked up at this call, so the owner is null if the pane is not yet inside
		// a window.
		Window owner = SwingUtilities.getWindowAncestor(editor.getPane());
		final JDialog dialog = new JDialog(owner, editor.getLanguage().getString(EditorLanguageE.ActionGoToLine));
		dialog.setModal(true);
		final JTextField field = new JTextField(8);
		JButton ok = new JButton("OK");
		Runnable go = () -> {
			try {
				int line = Integer.parseInt(field.getText().trim());
				if (line < 1 || line > editor.getPositionHandler().getLineCount()) {
					beep.beep();
					return;
				}
				editor.getPane().setPositionInLineCentered(line, 1, true);
				dialog.setVisible(false);
			} catch (NumberFormatException e) {
				// Text such as "abc" or an empty field fails to parse and only beeps.
				beep.beep();
			}
		};
		ok.addActionListener(e -> go.run());
		field.addActionListener(e -> go.run());
		JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.add(new JLabel(editor.getLanguage().getString(EditorLanguageE.ActionGoToLine) + ":"), BorderLayout.WEST);
		panel.add(field, BorderLayout.CENTER);
		panel.add(ok, BorderLayout.EAST);
		dialog.getContentPane().add(panel);
		dialog.pack();
		return new ActionExecutorGoToLine(new GoToLineDisplayer(dialog));
	}
}
