package com.sap.components.controls.abapeditor.editor;

import com.sap.platin.trace.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads line lists such as "3,7-9 12": single lines and ranges, separated by commas, semicolons
 * or blanks. Entries that are no numbers are traced and skipped.
 */
public class LineNumberFormatter implements LineNumberFormatterI {

	@Override
	public List<Integer> format(String lines) {
		List<Integer> result = new ArrayList<>();
		if (lines == null) {
			return result;
		}
		for (String entry : lines.trim().split("[,;\\s]+")) {
			if (entry.isEmpty()) {
				continue;
			}
			try {
				int dash = entry.indexOf('-', 1);
				if (dash > 0) {
					int from = Integer.parseInt(entry.substring(0, dash).trim());
					int to = Integer.parseInt(entry.substring(dash + 1).trim());
					for (int line = from; line <= to; line++) {
						result.add(line);
					}
				} else {
					result.add(Integer.parseInt(entry));
				}
			} catch (NumberFormatException e) {
				T.raceError("LineNumberFormatter.format(): invalid line entry " + entry);
			}
		}
		return result;
	}
}
