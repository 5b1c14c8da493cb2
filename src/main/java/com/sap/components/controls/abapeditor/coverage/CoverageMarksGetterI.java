package com.sap.components.controls.abapeditor.coverage;

import java.util.List;

/**
 * Gives the coverage marks last loaded.
 */
public interface CoverageMarksGetterI {
	List<CoverageMarkI> get();
}
