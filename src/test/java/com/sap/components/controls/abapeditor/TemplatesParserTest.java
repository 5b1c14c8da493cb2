package com.sap.components.controls.abapeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.sap.components.controls.abapeditor.template.TemplateI;
import com.sap.components.controls.abapeditor.template.TemplatesFileLoader;
import com.sap.components.controls.abapeditor.template.TemplatesParser;

/** Job 2: the templates the editor ships are read by key. */
class TemplatesParserTest {

	@Test
	void shippedTemplates() {
		Map<String, TemplateI> templates = new TemplatesParser(new TemplatesFileLoader()).parse();
		assertEquals("IF .\\nENDIF.", templates.get("if").getSourceCode());
		assertEquals("LOOP block", templates.get("loop").getDescription());
	}
}
