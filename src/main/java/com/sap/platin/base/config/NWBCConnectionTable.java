/*
 * Persistent map of NWBC connection records whose line filtering, parsing and formatting all
 * delegate to NWBCConnection's static methods, so the record format is defined in one place.
 */
package com.sap.platin.base.config;

import com.sap.platin.base.util.AbstractPersistentHashMap;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Map;

public class NWBCConnectionTable extends AbstractPersistentHashMap {

	public NWBCConnectionTable(String name) {
		super(name);
	}

	public NWBCConnectionTable(String name, URI[] external, String internal, AbstractPersistentHashMap parent,
			boolean loadData, boolean createFile) {
		super(name, external, internal, parent, loadData, createFile);
	}

	public NWBCConnectionTable(String name, String[] external, String internal, AbstractPersistentHashMap parent,
			boolean loadData, boolean createFile) {
		super(name, external, internal, parent, loadData, createFile);
	}

	protected void writeFileHeader(BufferedWriter writer, File file) throws IOException {
		// Appends the field layout to the base header as two # lines, so the written file
		// documents its own columns.
		super.writeFileHeader(writer, file);

		writer.write("# Entry format:");
		writer.newLine();
		writer.write(NWBCConnection.describeLineFormat());
		writer.newLine();
	}

	public boolean acceptRecord(String line) {
		return NWBCConnection.acceptRecord(line);
	}

	public String formatLine(Object key, Object value) {
		return NWBCConnection.formatLine(key, value);
	}

	public Map.Entry<String, Object> parseLine(String line) {
		return NWBCConnection.parseLine(line);
	}
}
