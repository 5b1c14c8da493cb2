/*
 * Stand-in for the grammar-driven parser runtime (com.sap.rnd.rndrt) that the code editor runs on
 * grammar byte code sent by the back end. That runtime and its byte-code format are not part of
 * this project; this plain replacement only scans ABAP source into categorised tokens (keyword,
 * identifier, comment, literal, number, operator) and marks unterminated literals as erroneous.
 * It carries only the members the editor calls.
 */
package com.sap.rnd.rndrt.resolver.base;

/** A frame of the parser's rule stack. */
public class Stackframe {
	/** Rule of the frame (an IRuleInfo). */
	public Object m_rule_info;
	/** Base pointer of the calling frame. */
	public FramePtr m_save_BP = new FramePtr(null);
	private final int mParentDepth;

	public Stackframe(Object ruleInfo, FramePtr saveBP, int parentDepth) {
		m_rule_info = ruleInfo;
		m_save_BP = saveBP;
		mParentDepth = parentDepth;
	}

	public int getParentDepth() {
		return mParentDepth;
	}

	/** Pointer to a stack frame; may point to none. */
	public static class FramePtr {
		private final Stackframe mFrame;

		public FramePtr(Stackframe frame) {
			mFrame = frame;
		}

		public Stackframe getStackframe() {
			return mFrame;
		}

		public boolean is_null() {
			return mFrame == null;
		}
	}
}
