/*
 * Builds the editor's popup menu on a SapContextMenu obtained from the GUI host component service.
 * Callers first store the invoker, its type, the location and the two visibility flags through the
 * setters; make then reads that state, asks the host service for a menu built from the data
 * provider data or from no data, and for a regular context menu inserts the editor's own actions
 * at the top. The invoker type is cleared by each make, so local items are added once per
 * setInvoker call. Menu items wrap editor actions in TBAction, which sends their events to the
 * editor pane.
 */
package com.sap.components.controls.abapeditor.menu;

import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.components.controls.abapeditor.actions.ActionE;
import com.sap.components.controls.abapeditor.actions.ActionGetterI;
import com.sap.components.controls.abapeditor.actions.ActionI;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorLanguageE;
import com.sap.components.controls.abapeditor.editor.EditorLanguageI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.editor.EventTriggerI;
import com.sap.components.controls.abapeditor.pane.ControlHandlerI;
import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.components.util.awt.ControlMenu;
import com.sap.guiservices.GuiHostComponentServiceI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.platin.base.awt.swing.BasicJMenuItem;
import com.sap.platin.r3.control.GuiContextMenu;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuEvent;

/**
 * Implementation which generates the SAPContextMenuI for the editor, with shortcuts
 */
public class ContextMenuFactory implements ContextMenuFactoryI {

    /**
     * Client property key put on the first local item, so a menu the host hands back again is not
     * extended twice.
     */
    private static final String LOCAL_MENU = "AECLocalMenu";
    private EditorPane mPane;
    private EventTriggerI mEventTrigger;
    private ControlHandlerI mControlHandler;
    private EditorLanguageI mLanguage;
    private ActionGetterI mActions;
    /**
     * Set by setInvoker and cleared by make; only RegularContextMenu leads to local items.
     */
    private ContextMenuTypeE mInvokerType;
    private Component mInvoker;
    /**
     * When true and data is given, the menu is built from the data provider and this factory
     * listens for its function codes.
     */
    private boolean mContextMenuViaSapGui = false;
    /**
     * Starts true, so local items are shown until a caller turns them off.
     */
    private boolean mLocalContextMenuVisible = true;
    /**
     * Forwarded to ctxMenuRecordModeChanged on every menu built by make.
     */
    private int mContextMenuRecordMode;
    /**
     * Menu location relative to the invoker, set by setLocation and read by make.
     */
    private int mX;
    private int mY;
    /**
     * Menu sections, rebuilt with new TBAction wrappers each time local items are inserted; list
     * order is menu order.
     */
    private List<TBAction> mLineActionList;
    private List<TBAction> mFormatActionList;
    private List<TBAction> mBaseList;
    private List<TBAction> mFindList;
    private List<TBAction> mEditRedoList;
    private List<TBAction> mEditCopyList;

    /**
     * Pane, event trigger and language are read from the editor once here and kept for the life of
     * the factory.
     */
    public ContextMenuFactory(EditorI editor, ControlHandlerI controlHandler, ActionGetterI actions) {

        mPane = editor.getPane();
        mEventTrigger = editor.getEventTrigger();
        mLanguage = editor.getLanguage();
        mControlHandler = controlHandler;
        mActions = actions;
    }

    /**
     * Releases the editor references; make needs mControlHandler, so it must not run afterwards
     * unless both visibility flags are off, in which case it returns null first.
     */
    @Override
    public void destroy() {
        mPane = null;
        mEventTrigger = null;
        mControlHandler = null;
        mLanguage = null;
        mActions = null;
        mInvoker = null;
        mInvokerType = null;
    }

    /**
     * Listener callback for a function code chosen in the menu; make registers this factory only
     * on the data-driven path.
     */
    public void handleContextMenuSelected(FunctionCodeEvent e) {
        // send event to MVC
        mEventTrigger.fireRaiseContextMenuSelected(e.getFunctionCode());
    }

    private boolean isLocalContextMenuVisible() {
        return mLocalContextMenuVisible;
    }

    @Override
    public SapContextMenu make(DPDataI data) {
        SapContextMenu contextMenu;
        // With neither a SAP GUI menu nor local items wanted there is nothing to show, and no host
        // menu is built.
        if (!isContextMenuViaSapGui() && !isLocalContextMenuVisible()) {
            // even the sap menu is not visible...
            return null;
        }
        // use the data provider as input for creating the menu that was triggered by SAPgui
        boolean diskDataPresent = data != null;
        GuiContextMenu guiContextMenu = null;
        GuiHostComponentServiceI hostComponent = mControlHandler.getGuiHostComponentService();
        // A data-driven menu needs both the SAP GUI flag and data; otherwise the host builds the
        // menu from null data.
        if (this.isContextMenuViaSapGui() && diskDataPresent) {
            guiContextMenu = hostComponent.buildAndSetContextMenu(data, mControlHandler.getGuiService());
            contextMenu = (SapContextMenu) guiContextMenu.getSAPContextMenu();
            contextMenu.addSapContextMenuListener(this);
        } else {
            // not SAP gui menu, but only add the editor menu
            guiContextMenu = hostComponent.buildAndSetContextMenu(null, mControlHandler.getGuiService());
            contextMenu = (SapContextMenu) guiContextMenu.getSAPContextMenu();
        }
        // Invoker and location come from the last setInvoker and setLocation calls and are not
        // reset here.
        contextMenu.setInvoker(mInvoker);
        contextMenu.setLocation(mX, mY);
        contextMenu.ctxMenuRecordModeChanged(mContextMenuRecordMode);
        // A null GUI service is not passed on to the menu.
        if (mControlHandler.getGuiService() != null) {
            contextMenu.setGuiService(mControlHandler.getGuiService());
        }
        // Calling equals on the constant tolerates a null type, so a second make without a new
        // setInvoker adds no local items.
        if (ContextMenuTypeE.RegularContextMenu.equals(mInvokerType)) {
            addLocalMenu(contextMenu);
        }

        hostComponent.finalizeContextMenu();
        // reset invoker type, after this contextmenu invoke, now it has been triggered once
        mInvokerType = null;
        return contextMenu;

    }

    /**
     * Popup listener callbacks need no handling here.
     */
    public void popupMenuCanceled(PopupMenuEvent e) {
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        // not needed
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }

    @Override
    public void setContextMenuViaSapGui(boolean isContextMenuViaSapgui) {
        mContextMenuViaSapGui = isContextMenuViaSapgui;
    }

    /**
     * Sets the Component that invoked the contextMenu.
     */
    @Override
    public void setInvoker(Component invoker, ContextMenuTypeE type) {
        // The type decides in make whether local items are added; the next make consumes it.
        mInvokerType = type;
        mInvoker = invoker;
    }

    /**
     * Register if the local contextmenu is visible
     */
    @Override
    public void setLocalContextMenuVisible(boolean isLocalContextMenuVisible) {
        // False suppresses local items; if the SAP GUI flag is also off, make returns null.
        mLocalContextMenuVisible = isLocalContextMenuVisible;
    }

    /**
     * The location at which this Menu shall be displayed, relative to the "invoker".
     */
    @Override
    public void setLocation(int x, int y) {
        mX = x;
        mY = y;
    }

    private void addLocalMenu(final SapContextMenu menu) {

        // Checked here as well because with a SAP GUI menu make continues even when this flag is
        // off.
        if (!isLocalContextMenuVisible()) {
            return;
        }

        // The marker set below detects a menu that already holds local items.
        if (isLocalMenuAdded(menu)) {
            return;
        }
        // AEC and Debugger
        initializeActions();
        // Insertion starts at 0, so local items go above the host's items, and each helper returns
        // the next free index. With seven base actions: items 0..6 and separator 7, Edit 8 and 9,
        // Format 10 and 11, Find 12 and 13, More 14 and 15.
        int index = 0;
        index = addLocalMenuBase(menu, index);
        index = addSubMenuEdit(menu, index);
        index = addSubMenu(menu, index, mFormatActionList, EditorLanguageE.ContextSubFormat);
        index = addSubMenu(menu, index, mFindList, EditorLanguageE.ContextSubFind);
        index = addSubMenu(menu, index, mLineActionList, EditorLanguageE.ContextSubMore);

        // find the first element in the menu, this is the first local action
        if (menu.getComponentCount() > 0) {
            // can be replaced by an other check, if there is something even better
            JComponent item = (JComponent) menu.getComponent(0);
            // Component 0 is the first base action because insertion started at 0;
            // isLocalMenuAdded looks for this marker.
            item.putClientProperty(LOCAL_MENU, Boolean.TRUE);
        }
    }

    private int addLocalMenuBase(final SapContextMenu menu, int i) {
        int index = i;
        // Items go to explicit positions, ahead of anything the host put in the menu.
        for (TBAction a : mBaseList) {
            BasicJMenuItem item = new BasicJMenuItem();
            item.setAction(a);
            item.setText(a.getText());
            // Text and accelerator are set after setAction from the wrapped editor action, since
            // TBAction stores no name or key value of its own; the enabled state is a snapshot
            // taken while building.
            item.setAccelerator(a.getShortcut());
            item.setEnabled(a.isEnabled());

            menu.add(item, index++);
        }
        // A separator closes the block, so the next block starts after it.
        menu.add(new JPopupMenu.Separator(), index++);

        return index;
    }

    private int addSubMenu(final SapContextMenu menu, int i, List<TBAction> actions, final EditorLanguageE text) {
        int index = i;
        // Items are appended inside the submenu, so only the submenu and its separator take
        // top-level positions and the method returns i + 2.
        ControlMenu localMenu = new ControlMenu(mControlHandler.getGuiService());
        localMenu.setText(mLanguage.getString(text));

        for (TBAction a : actions) {
            BasicJMenuItem item = new BasicJMenuItem();
            item.setAction(a);
            item.setText(a.getText());
            item.setAccelerator(a.getShortcut());
            item.setEnabled(a.isEnabled());
            localMenu.add(item);

        }

        menu.add(localMenu, index++);

        menu.add(new JPopupMenu.Separator(), index++);

        return index;
    }

    private int addSubMenuEdit(final SapContextMenu menu, int i) {
        int index = i;

        ControlMenu localMenu = new ControlMenu(mControlHandler.getGuiService());
        // Edit submenu: undo and redo, a separator, then cut, copy and paste.
        localMenu.setText(mLanguage.getString(EditorLanguageE.ContextSubEdit));

        for (TBAction a : mEditRedoList) {
            BasicJMenuItem item = new BasicJMenuItem();
            item.setAction(a);
            item.setText(a.getText());
            item.setAccelerator(a.getShortcut());

            item.setEnabled(a.isEnabled());
            localMenu.add(item);
        }

        localMenu.add(new JPopupMenu.Separator());

        for (TBAction a : mEditCopyList) {
            BasicJMenuItem item = new BasicJMenuItem();
            item.setAction(a);
            item.setText(a.getText());
            item.setAccelerator(a.getShortcut());

            item.setEnabled(a.isEnabled());
            localMenu.add(item);
        }

        menu.add(localMenu, index++);
        menu.add(new JPopupMenu.Separator(), index++);

        return index;
    }

    /**
     * Lists are replaced rather than cleared, so menus built earlier keep their own wrapper
     * objects.
     */
    private void initializeActions() {
        mLineActionList = new ArrayList<>();
        mFormatActionList = new ArrayList<>();
        mBaseList = new ArrayList<>();
        mFindList = new ArrayList<>();
        mEditRedoList = new ArrayList<>();
        mEditCopyList = new ArrayList<>();

        mEditRedoList.add(new TBAction(mActions.get(ActionE.Undo)));
        mEditRedoList.add(new TBAction(mActions.get(ActionE.Redo)));

        mEditCopyList.add(new TBAction(mActions.get(ActionE.Cut)));
        mEditCopyList.add(new TBAction(mActions.get(ActionE.Copy)));
        mEditCopyList.add(new TBAction(mActions.get(ActionE.Paste)));

        mBaseList.add(new TBAction(mActions.get(ActionE.ToLowerCase)));
        mBaseList.add(new TBAction(mActions.get(ActionE.ToUpperCase)));
        mBaseList.add(new TBAction(mActions.get(ActionE.WordSelector)));
        mBaseList.add(new TBAction(mActions.get(ActionE.Autocomplete)));
        mBaseList.add(new TBAction(mActions.get(ActionE.Help)));
        mBaseList.add(new TBAction(mActions.get(ActionE.GoToLine)));
        mBaseList.add(new TBAction(mActions.get(ActionE.StatusBarInfo)));

        mLineActionList.add(new TBAction(mActions.get(ActionE.LinesCopy)));
        mLineActionList.add(new TBAction(mActions.get(ActionE.LinesCut)));
        mLineActionList.add(new TBAction(mActions.get(ActionE.LineDelete)));
        mLineActionList.add(new TBAction(mActions.get(ActionE.LineDuplicate)));
        mLineActionList.add(new TBAction(mActions.get(ActionE.LineMoveDown)));
        mLineActionList.add(new TBAction(mActions.get(ActionE.LineMoveUp)));

        mFormatActionList.add(new TBAction(mActions.get(ActionE.LinesIndentDecrease)));
        mFormatActionList.add(new TBAction(mActions.get(ActionE.LinesIndentIncrease)));
        mFormatActionList.add(new TBAction(mActions.get(ActionE.LinesComment)));
        mFormatActionList.add(new TBAction(mActions.get(ActionE.LinesUncomment)));

        mFindList.add(new TBAction(mActions.get(ActionE.Find)));
        mFindList.add(new TBAction(mActions.get(ActionE.FindNext)));
        mFindList.add(new TBAction(mActions.get(ActionE.FindPrevious)));

    }

    private boolean isContextMenuViaSapGui() {
        return mContextMenuViaSapGui;
    }

    private boolean isLocalMenuAdded(final SapContextMenu menu) {
        // sap menu may be reused
        // check if the local contextmenu has been added to the SAP context menu, to prevent duplicates
        for (Component c : menu.getComponents()) {
            // Only JComponent instances can carry client properties; other components are skipped.
            if (c instanceof JComponent) {
                if (((JComponent) c).getClientProperty(LOCAL_MENU) != null) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Menu action that delegates to an editor action.
     */
    private class TBAction extends AbstractAction {
        /**
         * Editor action that supplies the text, shortcut, enabled state and behavior of the menu
         * item.
         */
        private ActionI mAction;

        public TBAction(ActionI action) {
            mAction = action;
        }

        /**
         * The event is re-created with the pane as source so the editor action works on this
         * editor; ID, command, time and modifiers are copied from the menu event.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // redirect the event to our own editor, keeping the modifiers
            ActionEvent tecEvent = new ActionEvent(mPane, e.getID(), e.getActionCommand(), e.getWhen(),
                e.getModifiers());
            mAction.actionPerformed(tecEvent);
        }

        public KeyStroke getShortcut() {
            return mAction.getShortcut();
        }

        public String getText() {
            return mAction.getText();
        }

        @Override
        public boolean isEnabled() {
            // Enabled state is read from shallExecute on each call rather than stored.
            return mAction.shallExecute();
        }

    }
}
