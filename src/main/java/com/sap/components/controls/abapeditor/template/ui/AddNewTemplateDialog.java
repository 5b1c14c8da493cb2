/*
 * Modal dialog owned by the templates dialog that collects a key, description and source for a new
 * template. OK adds it to the shared map and refills the table; both buttons only hide the dialog
 * and never dispose it.
 */
package com.sap.components.controls.abapeditor.template.ui;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.template.Template;
import com.sap.components.controls.abapeditor.template.TemplateI;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Asks for key, description and source code of a new template and adds it to the templates
 * dialog's map; an existing key is not replaced.
 */
public class AddNewTemplateDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	public AddNewTemplateDialog(EditorI editor, final TemplatesDialog templatesDialog, final Map<String, TemplateI> templates) {
		// Modal, so setVisible(true) on this dialog blocks until OK or Cancel hides it.
		super(templatesDialog, true);
		final JTextField key = new JTextField(20);
		final JTextField description = new JTextField(20);
		final JTextArea source = new JTextArea(6, 30);
		// The source area uses the editor pane's font.
		source.setFont(editor.getPane().getFont());
		JPanel fields = new JPanel(new GridLayout(2, 2));
		fields.add(new JLabel("Key"));
		fields.add(key);
		fields.add(new JLabel("Description"));
		fields.add(description);
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			// Only the key is trimmed; description and source are kept as typed.
			String name = key.getText().trim();
			// An empty key, or one already in the map, is ignored silently and the dialog still
			// closes.
			if (!name.isEmpty() && !templates.containsKey(name)) {
				// Each newline becomes a backslash followed by n, so lines a and b are stored as
				// the single line a\nb.
				templates.put(name, new Template(name, description.getText(), source.getText().replace("\n", "\\n")));
				templatesDialog.fillTable();
			}
			setVisible(false);
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> setVisible(false));
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(fields, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(source), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(templatesDialog);
	}
}
