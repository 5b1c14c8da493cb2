/*
 * Runs the grammar-driven parser over a source string to get its token list. parseSource reads the
 * byte code through the data provider handler, builds a scanner and an AbapEditorParserRunner, and
 * runs it once. If that run does not complete, tryAgain reruns the same runner on a copy whose
 * single-line text between '|' pairs is blanked to spaces. The runner installs an error recovery
 * hook that skips tokens and drops stack frames, so parsing can go on after syntax errors.
 */
package com.sap.components.controls.abapeditor.lexer;

import com.sap.components.controls.abapeditor.editor.EditorParametersI;
import com.sap.components.controls.abapeditor.editor.ReportTypeE;
import com.sap.components.controls.abapeditor.lexer.parserrnd.AbapScannerFactory;
import com.sap.components.controls.abapeditor.lexer.parserrnd.ByteCodeData;
import com.sap.components.controls.abapeditor.pane.DataProviderHandlerI;
import com.sap.platin.trace.T;
import com.sap.rnd.rndrt.Category;
import com.sap.rnd.rndrt.CursorPos;
import com.sap.rnd.rndrt.IByteCode;
import com.sap.rnd.rndrt.IHaltedCallback;
import com.sap.rnd.rndrt.IRuleInfo;
import com.sap.rnd.rndrt.Scanner;
import com.sap.rnd.rndrt.Token;
import com.sap.rnd.rndrt.resolver.base.Parser;
import com.sap.rnd.rndrt.resolver.base.Stackframe;
import com.sap.rnd.rndrt.resolver.base.TokenCoCoParser;
import com.sap.rnd.rndrt.rtapi.HookResult;
import com.sap.rnd.rndrt.rtapi.IRNDErrorRecoveryHook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AbapEditorParser implements AbapEditorParserI
{
    /**
     * When this is null, each call creates a fresh scanner from the byte code.
     */
    private Scanner                   mScanner           = null;
    private DataProviderHandlerI mDataProviderHandler;
    private EditorParametersI mParameters;

    public AbapEditorParser(DataProviderHandlerI aDataProviderHandler, EditorParametersI aParameters)
    {
        mDataProviderHandler = aDataProviderHandler;
        mParameters = aParameters;
    }

    @Override
    public List<Token> parseSource(String aSource)
    {
        ByteCodeData byteCodeData = mDataProviderHandler.getByteCodeData();
        // Without byte code there is no grammar to run, so the result is an empty list, not null.
        if ((byteCodeData == null) || (byteCodeData.getByteCode() == null))
        {
            return new ArrayList<Token>();
        }
        
        Scanner m_scanner = null;
		if (mScanner != null)
		{
			m_scanner = mScanner;
		}
		else
		{
			m_scanner = AbapScannerFactory.getInstance().createScanner(byteCodeData.getByteCode());
		}

		// A new runner is built per call. m_resync makes the error hook resynchronize and
		// continue; without it the hook stops the VM and returns STOP.
		final AbapEditorParserRunner m_resolver = new AbapEditorParserRunner(byteCodeData.getByteCode(), m_scanner);
		m_resolver.m_resync = true;
        m_resolver.setInput(aSource, new CursorPos(1, 1, null), new CursorPos(-1, -1, null), null);
        // Dynpro reports start at the START_DYNPRO rule; other report types keep the runner's
        // default start rule.
        if (mParameters.getReportType().equals(ReportTypeE.Dynpro))
        {
            m_resolver.setStartRuleName("START_DYNPRO");
        }
        // The interval and a callback that always returns true are passed to run. Its boolean
        // result tells whether parsing completed.
        final int haltedInterval = 500000000;
        boolean runCompleted = m_resolver.run(Parser.CompletionModes.COMPL_MODE_NONE.getValue(), new IHaltedCallback()
        {
            public boolean run()
            {
                return true;
            }
        }, haltedInterval);
        // if the first run did not complete, retry with the single-line string templates blanked out
        if (!runCompleted && !tryAgain(m_resolver, aSource))
        {
            T.raceError("AbapEditorParser.parseSource(): Couldn't parse source due to timeout in RND parser.");
        }
        // The runner's scanner input is returned even if both runs failed. Blanking keeps the
        // string length, so token offsets from a retry still match the original text.
        return m_resolver.m_scanner.getInput();
    }

    /**
     * Reuses the runner with the blanked source and the same run settings. The start rule is not
     * set again here.
     */
    private boolean tryAgain(AbapEditorParserRunner m_resolver, String aSource)
    {
        String processedSource = removeStringTemplates(aSource);
        m_resolver.m_resync = true;
        m_resolver.setInput(processedSource, new CursorPos(1, 1, null), new CursorPos(-1, -1, null), null);
        final int haltedInterval = 500000000;
        boolean runCompleted = m_resolver.run(Parser.CompletionModes.COMPL_MODE_NONE.getValue(), new IHaltedCallback()
        {
            public boolean run()
            {
                return true;
            }
        }, haltedInterval);
        return runCompleted;
    }

    /**
     * Replaces the content between two '|' characters with spaces, as long as it contains no line break.
     */
    private String removeStringTemplates(String aSource)
    {
        // Example: for a|bc|d, the first bar is at 1 and the next at 4, so positions 2 and 3
        // become spaces, giving a|  |d. Scanning resumes at 5, after the closing bar, so a closing
        // bar is never taken as an opening one.
        int ind = 0;

        while (ind >= 0)
        {
            ind = aSource.indexOf("|", ind);
            if (ind < 0)
            {
                break;
            }
            int end = aSource.indexOf("|", ind + 1);
            // A template that spans a line break is left unchanged, but its two bars are still
            // consumed as a pair.
            if (end > 0)
            {
                String templateString = aSource.substring(ind + 1, end);
                if (!containsLineBreak(templateString))
                {
                    StringBuffer spaces = new StringBuffer();
                    for (int i = ind + 1; i < end ; i++)
                    {
                        spaces.append(" ");
                    }
                    // The replacement has the same length as the removed text, so later indexes
                    // stay valid.
                    aSource = aSource.substring(0, ind + 1) + spaces.toString() + aSource.substring(end, aSource.length());
                }
            }
            // An unmatched final bar ends the scan.
            if (end < 0)
            {
                break;
            }
            ind = end + 1;
        }
        return aSource;
    }

    private boolean containsLineBreak(String aStr)
    {
        // Any of LF, CRLF or CR counts as a line break.
        if (aStr.contains("\n") || aStr.contains("\r\n") || aStr.contains("\r"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * A token completion parser with at most 5 completion keywords, the error recovery hook below,
     * and a limit of 10000 checked paths.
     */
    public class AbapEditorParserRunner extends TokenCoCoParser {

        private AbapStatement m_current_statement = new AbapStatement();

        private Set<String> semanticCompletions = new HashSet<String>();

        public AbapEditorParserRunner(IByteCode byte_code, Scanner scanner) {
            super(byte_code, scanner);
            setComplMaxKeywords(5);
            setErrorRecoveryHook(new ABAPErrorRecoveryStrategy());
            setMaxPathsChecked(10000);
        }
        
        /**
         * Writes only when a trace stream is attached, after traceindent().
         */
        private void traceInfoText(String s) {
            if (m_trace != null) {
                traceindent();
                m_trace.println(s);
            }
        }
        
        /**
         * Error recovery: skips tokens up to the next statement end and drops stack frames to resynchronize the parser.
         */
        class ABAPErrorRecoveryStrategy implements IRNDErrorRecoveryHook {

            /**
             * Token index of the last hook call whose parent depth was at most 1. If a later call
             * at that depth comes from an earlier index, its depth is treated as 2, which bypasses
             * the top-level skip below unless the rule is MACRO.
             */
            private int lastTokenIdxWithDepthBeforeSmallerEqualOne = -1;

            @Override
            public HookResult invoke() {
                Token previous = previousTokIgnoringNL();

                // A null base pointer counts as depth -1 and takes the top-level branch.
                int depthbefore = m_current.m_BP.is_null() ? -1 : m_current.m_BP.getStackframe().getParentDepth();
                if (depthbefore <= 1) {
                    int idx = getCurrentTokenIndex();
                    if (lastTokenIdxWithDepthBeforeSmallerEqualOne > -1 && idx < lastTokenIdxWithDepthBeforeSmallerEqualOne) {
                        depthbefore = 2;
                    }
                    lastTokenIdxWithDepthBeforeSmallerEqualOne = idx;
                }

                // Tokens are skipped here only at depth 1 or less, or when the previous
                // non-newline token is not '.' and the statement rule is MACRO.
                if (depthbefore <= 1 || (previous != null && !".".equals(previous.m_lexem))) {
                    String rule = m_current_statement.getAbapStmtRule();
                    if ((depthbefore <= 1 || "MACRO".equals(rule))) {
                        Token t = getCurrentToken();
                        // This loop skips until it reaches a token numbered 6 or has just skipped
                        // onto one numbered 2. The do-while then skips that token and any
                        // whitespace after it, stopping at a token numbered 2. The position
                        // reached becomes the last sync point.
                        while (t != null && t.m_num != 6) {
                            traceInfoText("Skip " + getCurrentToken().m_lexem);
                            skipToken();
                            t = getCurrentToken();
                            if (t.m_num == 2) {
                                break;
                            }
                        }
                        do {
                            traceInfoText("Skip " + getCurrentToken().m_lexem);
                            skipToken();
                            t = getCurrentToken();
                        } while (t != null && t.m_category.equals(Category.CAT_WS) && t.m_num != 2);
                        setLastSyncPoint(m_current.m_la_index);
                    }
                }

                // In resync mode, tokens are skipped while the depth exceeds 1, the look-ahead is
                // not numbered 2, and it either equals the scanner's current number id or the
                // follow set gives no pop level. Look-ahead 2 then stops the VM; otherwise the VM
                // proceeds after popping the found number of frames.
                if (m_current.m_BP != null) {
                    if (m_resync) {
                        int level = 0;
                        while (depthbefore > 1 && m_current.getPathLATokenNum() != 2
                                && (m_current.getPathLATokenNum() == m_scanner.getActualNUMID() || (level = determineStackLevelsToPopViaByFollowSet(m_current.m_BP.getStackframe(), m_current.getPathLATokenNum())) == 0)) {
                            traceInfoText("Skip " + getCurrentToken().m_lexem);
                            skipToken();
                        }
                        if (m_current.getPathLATokenNum() == 2) {
                            setVMStopped();
                        } else {
                            setVMProceed();
                            for (int i = 0; i < level; i++) {
                                traceInfoText("Drop frame " + String.valueOf(m_current.m_BP.getStackframe()));
                                returnFromOneStackframe();
                            }
                        }
                    } else {
                        // Without resync, the position is saved and the hook stops parsing.
                        m_current.storeCurrentPositionAsOriginClearingInstructions(m_scanner.getStateCopy());
                        setVMStopped();
                        return HookResult.STOP;
                    }
                } else {
                    if (!m_resync) {
                        m_current.storeCurrentPositionAsOriginClearingInstructions(m_scanner.getStateCopy());
                        setVMStopped();
                        return HookResult.STOP;
                    }
                }
                // Both resync paths save the scanner state as the new origin before returning
                // DONE.
                m_current.storeCurrentPositionAsOriginClearingInstructions(m_scanner.getStateCopy());
                return HookResult.DONE;
            }
        }

        @Override
        public boolean run(int completion_mode, IHaltedCallback halted, int HALTED_INTERVAL) {
            // Completions gathered by an earlier run, including before a retry, are cleared first.
            semanticCompletions.clear();
            return super.run(completion_mode, halted, HALTED_INTERVAL);
        }

        /**
         * Maps identifier tokens to their stack frames. The ids are sorted by source offset and
         * cached on first use, and the cache is not rebuilt afterwards.
         */
        private class AbapStatement {

                private Map<Token, Stackframe> stackframeByIdToken = new HashMap<Token, Stackframe>();
                private List<Token> mCachedIds = null;

                private List<Token> getIds() {
                    if (mCachedIds == null) {
						mCachedIds = new ArrayList<Token>(stackframeByIdToken.keySet());
                        Collections.sort(mCachedIds, new Comparator<Token>() {

                                @Override
                                public int compare(Token o1, Token o2) {
                                        return Integer.compare(o1.m_offset, o2.m_offset);
                                }
                        });
                    }
                    return mCachedIds;
                }

                /**
                 * @see java.lang.Object#toString()
                 */
                @Override
                public String toString()
                {
                    // A rule R with ids x and y renders as R:x-y-. Without a rule, Object.toString
                    // is used.
                    String rule = getAbapStmtRule();
                    if (rule != null)
                    {
                        List<Token> ids = getIds();
                        StringBuilder b = new StringBuilder(rule).append(":");
                        for (Token t : ids)
                        {
                            b.append(t.m_lexem).append("-");
                        }
                        return b.toString();
                    }
                    return super.toString();
                }

                public String getAbapStmtRule() {
                    List<Token> ids = getIds();
                    if (ids.size() == 0) {
                            return null;
                    }
                    List<String> rules = getRules(ids.get(0));
                    // Frames are listed from the first id's own frame outward along m_save_BP. For
                    // a chain A, B, C, D, the third from the end is B.
                    String string = rules.get(rules.size()-3);
                    return string;
                }

                private List<String> getRules(Token t) {
                    List<String> result = new ArrayList<String>();
                    Stackframe frame = stackframeByIdToken.get(t);
                    if (frame == null) {
                        return result;
                    }
                    while (frame != null) {
                        result.add(((IRuleInfo) frame.m_rule_info).getRuleName());
                        frame = frame.m_save_BP.getStackframe();
                    }
                    return result;
                }
        }

    }
}
