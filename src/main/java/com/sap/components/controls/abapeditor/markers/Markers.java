/*
 * Keeps the marker ids of each line in a map sorted by line, adding and removing them for the line
 * lists that the line number formatter parses. Every public method is synchronized on this object.
 * Each one that changes the map ends by repainting the pane and its scroll pane. get hands out
 * copies, so later changes do not show in returned markers.
 */
package com.sap.components.controls.abapeditor.markers;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.LineNumberFormatterI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The markers by line. After each change the pane is repainted, so the marker panel and the
 * breakpoint line highlighting follow.
 */
public class Markers implements MarkersI {
	private EditorI mEditor;
	private LineNumberFormatterI mLineNumberFormatter;
	/**
	 * Rules: lines stay ascending for get, and each line's list holds an id at most once. The
	 * remove methods drop lines whose list becomes empty.
	 */
	private final Map<Integer, List<MarkerTypeI>> mMarkers = new TreeMap<>();

	public Markers(EditorI editor, LineNumberFormatterI lineNumberFormatter) {
		mEditor = editor;
		mLineNumberFormatter = lineNumberFormatter;
	}

	@Override
	public synchronized void addMarker(int id, String lines) {
		MarkerTypeI type = new MarkerType(id);
		for (Integer line : mLineNumberFormatter.format(lines)) {
			// A line's list is created on first use. An id already present is skipped, so repeated
			// adds do not duplicate it.
			List<MarkerTypeI> ids = mMarkers.computeIfAbsent(line, l -> new ArrayList<>());
			if (!ids.contains(type)) {
				ids.add(type);
			}
		}
		repaint();
	}

	@Override
	public synchronized List<MarkerI> get() {
		List<MarkerI> result = new ArrayList<>();
		for (Map.Entry<Integer, List<MarkerTypeI>> entry : mMarkers.entrySet()) {
			final int line = entry.getKey();
			// The ids are copied per entry, so later add or remove calls leave already returned
			// markers unchanged.
			final List<MarkerTypeI> ids = Collections.unmodifiableList(new ArrayList<>(entry.getValue()));
			result.add(new MarkerI() {
				public List<MarkerTypeI> getIds() {
					return ids;
				}

				public int getLine() {
					return line;
				}
			});
		}
		return result;
	}

	@Override
	public synchronized void removeMarker(int id) {
		MarkerTypeI type = new MarkerType(id);
		mMarkers.values().forEach(ids -> ids.remove(type));
		// Lines left without ids are dropped, keeping the rule that no line maps to an empty list.
		mMarkers.values().removeIf(List::isEmpty);
		repaint();
	}

	@Override
	public synchronized void removeMarker(int id, String lines) {
		MarkerTypeI type = new MarkerType(id);
		for (Integer line : mLineNumberFormatter.format(lines)) {
			List<MarkerTypeI> ids = mMarkers.get(line);
			if (ids != null) {
				ids.remove(type);
				if (ids.isEmpty()) {
					mMarkers.remove(line);
				}
			}
		}
		repaint();
	}

	@Override
	public synchronized void resetMarkers() {
		mMarkers.clear();
		repaint();
	}

	private void repaint() {
		// The repaint is skipped when the editor has no pane, and the scroll pane is repainted
		// only when present.
		if (mEditor.getPane() != null) {
			mEditor.getPane().repaint();
			if (mEditor.getPane().getScrollPane() != null) {
				mEditor.getPane().getScrollPane().repaint();
			}
		}
	}
}
