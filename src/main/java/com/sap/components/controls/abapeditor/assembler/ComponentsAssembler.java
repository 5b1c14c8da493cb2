package com.sap.components.controls.abapeditor.assembler;

import com.sap.components.controls.abapeditor.components.header.MarkerPanel;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorKit;
import com.sap.components.controls.abapeditor.markers.MarkersGetterI;
import com.sap.components.controls.abapeditor.menu.ContextMenuFactoryI;
import com.sap.components.controls.abapeditor.menu.StatusBarDependecySetterI;

/**
 * Makes the marker panel, shows it as the row header of the editor's scroll pane and gives it to
 * the status bar.
 */
public class ComponentsAssembler {
	public static MarkerPanel make(EditorKit kit, EditorI editor, MarkersGetterI markers,
			ContextMenuFactoryI contextMenuFactory, StatusBarDependecySetterI statusBar) {
		MarkerPanel markerPanel = new MarkerPanel(editor, markers, contextMenuFactory);
		markerPanel.install(editor.getPane());
		editor.getPane().getScrollPane().setRowHeaderView(markerPanel);
		statusBar.setMarkerPanel(markerPanel);
		return markerPanel;
	}
}
