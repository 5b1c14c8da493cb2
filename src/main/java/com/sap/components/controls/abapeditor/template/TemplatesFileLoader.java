/*
 * Opens the templates XML from the class path as a UTF-8 reader, which the caller must close.
 */
package com.sap.components.controls.abapeditor.template;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Opens the templates file shipped with the editor.
 */
public class TemplatesFileLoader implements TemplatesFileLoaderI {
	private static final String kFile = "com/sap/components/controls/abapeditor/resources/templates.xml";

	@Override
	public Reader load() throws Exception {
		InputStream stream = TemplatesFileLoader.class.getClassLoader().getResourceAsStream(kFile);
		// getResourceAsStream gives null for a missing resource; this turns that into a
		// FileNotFoundException naming the path.
		if (stream == null) {
			throw new FileNotFoundException(kFile);
		}
		return new InputStreamReader(stream, StandardCharsets.UTF_8);
	}
}
