package com.sap.components.controls.abapeditor.template;

import java.io.Reader;

/**
 * Opens the templates file.
 */
public interface TemplatesFileLoaderI {
	Reader load() throws Exception;
}
