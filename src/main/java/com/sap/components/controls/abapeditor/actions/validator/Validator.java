package com.sap.components.controls.abapeditor.actions.validator;

import java.util.ArrayList;
import java.util.List;

/**
 * Valid when every rule holds; with no rules an action always runs.
 */
public class Validator implements ValidatorI {
	private final List<ValidationRuleI> mRules;

	public Validator(List<ValidationRuleI> rules) {
		mRules = new ArrayList<>(rules);
	}

	@Override
	public boolean validate() {
		for (ValidationRuleI rule : mRules) {
			if (!rule.isValid()) {
				return false;
			}
		}
		return true;
	}
}
