/*
 * Stand-in for the grammar-driven parser runtime (com.sap.rnd.rndrt) that the code editor runs on
 * grammar byte code sent by the back end. That runtime and its byte-code format are not part of
 * this project; this plain replacement only scans ABAP source into categorised tokens (keyword,
 * identifier, comment, literal, number, operator) and marks unterminated literals as erroneous.
 * It carries only the members the editor calls.
 */
package com.sap.rnd.rndrt.resolver.base;

import com.sap.rnd.rndrt.CursorPos;
import com.sap.rnd.rndrt.IByteCode;
import com.sap.rnd.rndrt.IHaltedCallback;
import com.sap.rnd.rndrt.Scanner;
import com.sap.rnd.rndrt.Token;
import com.sap.rnd.rndrt.rtapi.IRNDErrorRecoveryHook;

import java.io.PrintStream;

/**
 * Parser run on a scanner. Without grammar data the stand-in run only scans the input, so the
 * tokens carry their lexical categories; it never calls the error recovery hook.
 */
public class TokenCoCoParser {
	/** Trace output; null when tracing is off. */
	protected PrintStream m_trace = null;
	/** Resynchronise after errors instead of stopping. */
	public boolean m_resync = false;
	public Scanner m_scanner;
	/** The current parse path. */
	protected Path m_current = new Path();

	private String mSource = "";
	private String mStartRuleName = null;
	private IRNDErrorRecoveryHook mErrorRecoveryHook;
	private int mComplMaxKeywords;
	private int mMaxPathsChecked;
	private boolean mIsStopped = false;
	private int mLastSyncPoint = 0;
	private int mTraceIndent = 0;

	/** A parse path: its frame pointer and lookahead position. */
	public class Path {
		public Stackframe.FramePtr m_BP = new Stackframe.FramePtr(null);
		public int m_la_index = 0;

		public int getPathLATokenNum() {
			return m_scanner.getActualNUMID();
		}

		public void storeCurrentPositionAsOriginClearingInstructions(Object state) {
			m_la_index = ((Integer) state).intValue();
		}
	}

	public TokenCoCoParser(IByteCode byteCode, Scanner scanner) {
		m_scanner = scanner;
	}

	public void setComplMaxKeywords(int max) {
		mComplMaxKeywords = max;
	}

	public void setErrorRecoveryHook(IRNDErrorRecoveryHook hook) {
		mErrorRecoveryHook = hook;
	}

	public void setMaxPathsChecked(int max) {
		mMaxPathsChecked = max;
	}

	public void setStartRuleName(String name) {
		mStartRuleName = name;
	}

	public void setInput(String source, CursorPos start, CursorPos end, Object context) {
		mSource = source == null ? "" : source;
	}

	/**
	 * Scans the input.
	 * @return true: the run completed
	 */
	public boolean run(int completionMode, IHaltedCallback halted, int haltedInterval) {
		mIsStopped = false;
		m_scanner.scan(mSource);
		m_current = new Path();
		return true;
	}

	protected void traceindent() {
		if (m_trace != null) {
			for (int i = 0; i < mTraceIndent; i++) {
				m_trace.print(' ');
			}
		}
	}

	protected Token getCurrentToken() {
		int index = getCurrentTokenIndex();
		return index < m_scanner.getInput().size() ? m_scanner.getInput().get(index) : null;
	}

	protected int getCurrentTokenIndex() {
		return m_scanner.getPosition();
	}

	protected Token previousTokIgnoringNL() {
		int index = getCurrentTokenIndex() - 1;
		return index >= 0 && index < m_scanner.getInput().size() ? m_scanner.getInput().get(index) : null;
	}

	protected void skipToken() {
		int index = getCurrentTokenIndex();
		if (index < m_scanner.getInput().size() - 1) {
			m_scanner.setPosition(index + 1);
		}
	}

	protected void setLastSyncPoint(int index) {
		mLastSyncPoint = index;
	}

	protected int determineStackLevelsToPopViaByFollowSet(Stackframe frame, int tokenNum) {
		return 0;
	}

	protected void setVMStopped() {
		mIsStopped = true;
	}

	protected void setVMProceed() {
		mIsStopped = false;
	}

	protected void returnFromOneStackframe() {
		Stackframe frame = m_current.m_BP.getStackframe();
		if (frame != null) {
			m_current.m_BP = frame.m_save_BP;
		}
	}
}
