package com.sap.components.controls.abapeditor.trace;

/**
 * Handles detailed tracing to evaluate the code execution.
 */
public interface TraceI {
 
	/**
	 * Each getter returns the trace interface for one area: beans, event triggers, facade and
	 * style manager.
	 */
	public BeansTraceI getBeansTrace();
 
	public EventTriggerTraceI getEventTriggerTrace();
 
	public FacadeTraceI getFacadeTrace();

	public StyleManagerTraceI getStyleManagerTrace();
}
