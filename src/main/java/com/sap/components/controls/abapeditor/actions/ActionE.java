/*
 * Defines the fixed set of editor actions, each constant pairing an action name, a default key
 * stroke, a macOS key stroke and a translation key from EditorLanguageE. The constructor only
 * stores these values in public final fields. Shortcuts built with the toolkit's menu shortcut
 * mask are resolved when the enum class initializes, so that slot yields Control or Command
 * depending on the platform. Shortcuts built with CTRL_DOWN_MASK or ALT_DOWN_MASK stay on exactly
 * those keys on every platform. The enum itself does not choose between the default and macOS
 * shortcut.
 */
package com.sap.components.controls.abapeditor.actions;

import com.sap.components.controls.abapeditor.editor.EditorLanguageE;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * All available actions with their shortcuts and translation keys.
 */
public enum ActionE {
    /**
     * Uses the raw key code 32 rather than a KeyEvent constant, with a fixed Control modifier in
     * both slots, so the macOS binding is also Control and not Command.
     */
    Autocomplete("completer-trigger",
                KeyStroke.getKeyStroke(32, InputEvent.CTRL_DOWN_MASK)
              , KeyStroke.getKeyStroke(32, InputEvent.CTRL_DOWN_MASK)
              , EditorLanguageE.ActionAutocomplete),
    /**
     * Copy, Paste, Find, Undo and the other menu-mask entries give identical key strokes in both
     * slots, so any platform difference comes only from the mask value itself.
     */
    Copy("copy", 
                KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , EditorLanguageE.ActionCopy),
    /**
     * Cut shares the X key with LinesCut, which adds Shift and always uses Control instead of the
     * menu mask.
     */
    Cut("cut",
                KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , EditorLanguageE.ActionCut),
    Find("find",
                KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , EditorLanguageE.ActionFind),
    /**
     * One of only two entries whose slots differ: Alt+G by default, menu mask plus G on macOS.
     */
    FindNext("find-next",
                KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.ALT_DOWN_MASK)
              , KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , EditorLanguageE.ActionFindNext),
    /**
     * FindPrevious is FindNext's combination with Shift added, in each of the two slots.
     */
    FindPrevious("find-previous",
                KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK)
              , KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | InputEvent.SHIFT_DOWN_MASK)
              , EditorLanguageE.ActionFindPrevious),
    GoToLine("go-to-line",
                KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , EditorLanguageE.ActionGoToLine),
    /**
     * A modifier value of 0 means the key alone, with no modifier held.
     */
    Help("help",
                KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0)
              , KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0)
              , EditorLanguageE.ActionHelp),
    /**
     * Shares L with ToLowerCase; where the menu mask is Control, the two differ only by Shift.
     */
    LineDelete("line-delete",
                KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK)
              , KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK)
              , EditorLanguageE.ActionLineDelete),
    /**
     * Uses a fixed Control modifier rather than the menu mask, so on macOS this remains Control+D.
     */
    LineDuplicate("line-duplicate",
                KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK)
              , KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK)
              , EditorLanguageE.ActionLineDuplicate),
    /**
     * LineMoveDown and LineMoveUp both need Alt and Control held together with the arrow key.
     */
    LineMoveDown("line-move-down",
                KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK)
              , KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK)
              , EditorLanguageE.ActionLineMoveDown),
    LineMoveUp("line-move-up",
                KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK)
              , KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK)
              , EditorLanguageE.ActionLineMoveUp),
    /**
     * LinesComment and LinesUncomment sit on neighbouring keys, comma and period, both with
     * Control.
     */
    LinesComment("lines-comment",
                KeyStroke.getKeyStroke(KeyEvent.VK_COMMA, InputEvent.CTRL_DOWN_MASK)
              , KeyStroke.getKeyStroke(KeyEvent.VK_COMMA, InputEvent.CTRL_DOWN_MASK)
              , EditorLanguageE.ActionLinesComment),
    LinesCopy("lines-copy",
                KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK)
              , KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK)
              , EditorLanguageE.ActionLinesCopy),
    LinesCut("lines-cut",
                KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK)
              , KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK)
              , EditorLanguageE.ActionLinesCut),
    LinesIndentDecrease("lines-indent-decrease",
                KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK) 
              , KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK) 
              , EditorLanguageE.ActionLinesIndentDecrease),
    /**
     * Bound to Tab with no modifier at all, while Shift+Tab belongs to LinesIndentDecrease.
     */
    LinesIndentIncrease("lines-indent-increase",
                KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0)
              , KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0)
              , EditorLanguageE.ActionLinesIndentIncrease),
    LinesUncomment("lines-uncomment",
                KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, InputEvent.CTRL_DOWN_MASK)
              , KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, InputEvent.CTRL_DOWN_MASK)
              , EditorLanguageE.ActionLinesUncomment),
    Paste("paste",
                KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , EditorLanguageE.ActionPaste),
    /**
     * The second entry whose slots differ: menu mask plus Y by default, Shift plus menu mask plus
     * Z on macOS, which is Undo's combination with Shift added.
     */
    Redo("redo",
                KeyStroke.getKeyStroke(KeyEvent.VK_Y, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.SHIFT_DOWN_MASK | Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , EditorLanguageE.ActionRedo),
    /**
     * The only entry that combines Shift with the menu mask in both slots.
     */
    StatusBarInfo("status-bar-info",
            KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.SHIFT_DOWN_MASK | Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
          , KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.SHIFT_DOWN_MASK | Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
          , EditorLanguageE.ActionStatusBarInfo),
    ToLowerCase("to-lower-case",
                KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , EditorLanguageE.ActionToLowerCase),
    ToUpperCase("to-upper-case",
                KeyStroke.getKeyStroke(KeyEvent.VK_U, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , KeyStroke.getKeyStroke(KeyEvent.VK_U, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , EditorLanguageE.ActionToUpperCase),
    Undo("undo",
                KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , EditorLanguageE.ActionUndo),
    /**
     * The semicolon after this constant ends the constant list; any new action goes before it.
     */
    WordSelector("word-selector",
                KeyStroke.getKeyStroke(KeyEvent.VK_B, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , KeyStroke.getKeyStroke(KeyEvent.VK_B, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
              , EditorLanguageE.ActionWordSelector);


    /**
     * Initialize a new {@link ActionE}.
     * @param actionName The unique name of this action.
     * @param shortcutDefault default shortcut
     * @param shortcutMacOs macOS shortcut
     * @param translation translation key
     */
    private ActionE(String actionName,
                    KeyStroke shortcutDefault,
                    KeyStroke shortcutMacOs,
                    EditorLanguageE translation)
    {
        // Arguments are stored as given with no null check; every shown constant passes key
        // strokes from KeyStroke.getKeyStroke and an action name distinct from all others.
        this.actionName = actionName;
        this.shortcutDefault = shortcutDefault;
        this.shortcutMacOs = shortcutMacOs;
        this.translation = translation;
    }


    /** The action name. */
    public final String actionName;

    /** The default shortcut. */
    public final KeyStroke shortcutDefault;

    /** The macOS shortcut. */
    public final KeyStroke shortcutMacOs;

    /** The translation key of this action. */
    public final EditorLanguageE translation;
}
