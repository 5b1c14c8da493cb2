package com.sap.components.controls.abapeditor.template;

import java.util.Map;

/**
 * Reads the templates by key.
 */
public interface TemplatesParserI {
	Map<String, TemplateI> parse();
}
