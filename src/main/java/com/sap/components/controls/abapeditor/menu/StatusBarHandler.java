package com.sap.components.controls.abapeditor.menu;

import com.sap.components.controls.abapeditor.editor.EditorDebug;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorLanguageE;
import com.sap.components.controls.abapeditor.editor.EditorLanguageI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.editor.EditorParametersI;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.template.ui.TemplatesDialog;
import com.sap.components.util.IconUtil;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.util.ExpFeature;
import com.sap.platin.trace.T;

import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

/**
 * Handles the ABAP Editors status bar update.
 *
 */
public class StatusBarHandler implements StatusBarHandlerI, StatusBarDependecySetterI {
    
    /** Width of field separator in pixels */
    private static final int kFieldSeparatorWidth = 10;
    
    /** Language to be able to get localized strings to status bar fields. */
    private EditorLanguageI mLanguage;
    /** Position hander handling the the information of the caret position in column and line. */
    private PositionHandlerI mPositionHandler;
    /** ABAP editor pane. */
    private EditorPane mPane;
    /** Parameter object holding the type of report. */
    private EditorParametersI mParameters;
    /** Scope information. */
    private StatusBarScopeI mScope;
    /** Templates dialog. */
    private TemplatesDialog mTemplatesDialog;

    /** Mouse motion listener for tooltips. */
    private MouseMotionListener mMouseMotionListener;
    /** Mouse listener for click on status bar line/column field which opens go to line dialog. */
    private MouseListener mGoToLineMouseListener;
    /** ABAP editor marker panel to dynamically align the content of the status bar. */
    private JComponent mMarkerPanel;

    /** Status bar. */
    private JComponent mStatusBar;
    /** Status bar visibility. */
    private boolean mIsStatusBarVisible = true;
    /** Status bar scope field. */
    private StatusBarLabel mScopeField;
    /** Status bar report type field. */
    private StatusBarLabel mReportTypeField;
    /** Status bar line and column field. */
    private StatusBarLabel mLineColumnField;
    /** Templates menu button. */
    private BasicJButton mMenu;
    /** Number of the latest scope update, so only its result is shown. */
    private volatile int mScopeGeneration;

    /**
     * CTOR.
     *
     * @param editor Reference to the ABAP Editor.
     * @param scope Scope calculator.
     * @param mouseMotionListener Status bar tool tip listener.
     * @param goToLineMouseListener Status bar click listener.
     * @param templatesDialog Templates dialog window.
     */
    public StatusBarHandler(EditorI editor, StatusBarScopeI scope, MouseMotionListener mouseMotionListener, MouseListener goToLineMouseListener,
    		TemplatesDialog templatesDialog) {
        this.mParameters = editor.getParameters();
        this.mPositionHandler = editor.getPositionHandler();
        this.mPane = editor.getPane();
        this.mLanguage = editor.getLanguage();
        
        this.mScope = scope;
        mMouseMotionListener = mouseMotionListener;
        mGoToLineMouseListener = goToLineMouseListener;
        mTemplatesDialog = templatesDialog;
    }
    
    /**
     * Destroys StatusBarHandler and all of its handled resources.
     */
    @Override
    public void destroy() {
        // Each field detaches the shared tooltip listener before it is destroyed and nulled.
        // Fields exist only after the status bar was built, and a second call finds them null and
        // skips them.
        if (mScopeField != null) {
            mScopeField.removeMouseMotionListener(mMouseMotionListener);
            mScopeField.destroy();
            mScopeField = null;
        }
        if (mReportTypeField != null) {
            mReportTypeField.removeMouseMotionListener(mMouseMotionListener);
            mReportTypeField.destroy();
            mReportTypeField = null;
        }
        if (mLineColumnField != null) {
            mLineColumnField.removeMouseMotionListener(mMouseMotionListener);
            mLineColumnField.destroy();
            mLineColumnField = null;
        }
        if (mStatusBar != null) {
            mStatusBar.removeMouseMotionListener(mMouseMotionListener);
            mStatusBar = null;
        }
        
        mPositionHandler = null;
        mScope = null;
        mMouseMotionListener = null;
    }

    @Override
    public String getCaretPosition() {
        // Requires the status bar to have been built by getStatusbar or updateStatusBar and not
        // yet destroyed, because the fields are created only there.
        return mLineColumnField.getText();
    }

    @Override
    public String getReportType() {
        return mReportTypeField.getText();
    }

    @Override
    public String getScope() {
        return mScopeField.getText();
    }

    @Override
    public JComponent getStatusbar() {
        // The bar is built once, but the layout is redone on every call so the edge struts follow
        // the marker panel's current width.
        if (mStatusBar == null) {
            mStatusBar = createStatusbar();
        }
        
        updateLayout();
        
        return mStatusBar;
    }

    @Override
    public boolean isStatusBarVisible() {
        return mIsStatusBarVisible;
    }

    @Override
    public void setMarkerPanel(JComponent markerPanel) {
        mMarkerPanel = markerPanel;
    }

    @Override
    public void setStatusBarVisible(boolean isStatusBarVisible) {
        mIsStatusBarVisible = isStatusBarVisible;
        
        if (mStatusBar != null) {
            mStatusBar.setVisible(mIsStatusBarVisible);
        }
    }

    @Override
    public void updateStatusBar() {
        
        // A hidden status bar is neither created nor refreshed, so its texts stay as they were
        // until an update runs while it is visible.
        if (!isStatusBarVisible()) {
            return;
        }
        
        if (mStatusBar == null) {
            mStatusBar = createStatusbar();
            // The layout is applied here only on first creation. Later marker panel width changes
            // are picked up through getStatusbar.
            updateLayout();
        }
        
        updateScopeField();
        updateReportTypeField();
        updateLineColumnField();
    }

    /**
     * Creates the initial status bar.
     *
     * @return The status bar component.
     */
    private JComponent createStatusbar() {
        // Only creates the components. updateLayout places them in the box, and it does nothing
        // until a marker panel is set.
        Box box = Box.createHorizontalBox();
        
        box.putClientProperty("type", "SapAbapEditorStatusBar");
        box.addMouseMotionListener(mMouseMotionListener);
        
        mScopeField = new StatusBarLabel(true);
        mScopeField.addMouseMotionListener(mMouseMotionListener);
        
        mLineColumnField = new StatusBarLabel();
        mLineColumnField.addMouseMotionListener(mMouseMotionListener);
        mLineColumnField.addMouseListener(mGoToLineMouseListener);
        
        mReportTypeField = new StatusBarLabel();
        mReportTypeField.addMouseMotionListener(mMouseMotionListener);
        
        // The menu button is always created but is added to the layout only when the ABAPEDITOR
        // experimental feature is on.
        mMenu = new BasicJButton(IconUtil.getIcon("SETTGS"));
        mMenu.addActionListener(e -> mTemplatesDialog.setVisible(true));
        
        return box;
    }

    /**
     * Updates the status bar layout.
     */
    private void updateLayout() {
        // Without a marker panel the bar stays empty. setMarkerPanel followed by getStatusbar
        // fills it.
        if ((mStatusBar == null) || (mMarkerPanel == null)) {
            return;
        }
        
        // Clearing first lets the layout be rebuilt repeatedly without adding duplicate children.
        mStatusBar.removeAll();
        // Leading and trailing struts match the marker panel's preferred width, so a 20-pixel
        // panel gives 20 pixels on each side.
        mStatusBar.add(Box.createHorizontalStrut((int) mMarkerPanel.getPreferredSize().getWidth()));
        mStatusBar.add(mScopeField);
        mStatusBar.add(Box.createHorizontalStrut(kFieldSeparatorWidth));
        mStatusBar.add(mLineColumnField);
        mStatusBar.add(Box.createHorizontalStrut(kFieldSeparatorWidth));
        mStatusBar.add(mReportTypeField);
        if (ExpFeature.ABAPEDITOR.booleanValue()) {
            mStatusBar.add(Box.createHorizontalStrut(kFieldSeparatorWidth));
            mStatusBar.add(mMenu);
        }
        mStatusBar.add(Box.createHorizontalStrut((int) mMarkerPanel.getPreferredSize().getWidth()));
        
        // Reapplies the stored flag, because a freshly created box is visible regardless of
        // earlier setStatusBarVisible calls.
        mStatusBar.setVisible(mIsStatusBarVisible);
    }

    /**
     * Updates the information about line and column in the status bar.
     */
    private void updateLineColumnField() {
        try {
            StringBuilder textBuilder = new StringBuilder();
            // Line and column come from the same caret offset and are formatted by the localized
            // StatusBarCaretPosition pattern. The line is passed as a string and the column as an
            // Integer.
            textBuilder.append(mLanguage.getString(EditorLanguageE.StatusBarCaretPosition,
                    new Object[] {Integer.valueOf(mPositionHandler.getLine(mPane.getCaretPosition())).toString(),
                    Integer.valueOf(mPositionHandler.getColumn(mPane.getCaretPosition()))}).toString());
            // In debug mode the raw caret offset is appended, e.g. "…, offset 57".
            if (EditorDebug.is()) {
                textBuilder.append(", offset ");
                textBuilder.append(mPane.getCaretPosition());
            }
            mLineColumnField.setText(textBuilder.toString());
        }
        catch (BadLocationException e) {
            // The error is only traced, so the field keeps its previous text.
            T.raceError("StatusBarHandler.updateLineColumnField(): " + e.toString());
        }
    }

    /**
     * Updates the information about the report type in the status bar.
     */
    private void updateReportTypeField() {
        mReportTypeField.setText(mParameters.getReportType().statusBarType);
    }

    /**
     * Updates the information about the scope in the status bar.
     */
    private void updateScopeField() {
        final StringBuilder textBuilder = new StringBuilder();
        textBuilder.append(mLanguage.getString(EditorLanguageE.StatusBarScope));
        textBuilder.append(": ");
        
        // The tooltip is cleared before the scope is computed.
        mScopeField.setToolTipText(null);
        
        // The scope is computed on a new thread named UpdateScope for each call, so mScope.get()
        // does not block the caller. The field keeps its old text until the latest result is set
        // on the event thread as "<scope label>: <scope>".
        final StatusBarScopeI scope = mScope;
        final StatusBarLabel scopeField = mScopeField;
        final int generation = ++mScopeGeneration;
        new Thread("UpdateScope") {
            @Override
            public void run() {
               textBuilder.append(scope.get());
               SwingUtilities.invokeLater(() -> {
                   if (generation == mScopeGeneration) {
                       scopeField.setText(textBuilder.toString());
                   }
               });
            }
        }.start();
    }
}
