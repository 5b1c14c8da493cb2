/*
 * Pages a popup menu that is too tall for the screen, and adds Page Up and Page Down navigation to
 * it. Just before the popup shows, it adds item preferred heights against the usable screen
 * height. If not every item fits, the tail moves into a "More" submenu, and the old component
 * order is kept in mMenuItems until the popup hides and restoreMenu puts it back. The page keys
 * use the same fit count as their step, and moveSelection rewrites the MenuSelectionManager path
 * to select the new item.
 */
package com.sap.plaf.synth;

import com.sap.platin.base.util.Language;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.ComponentUI;

public class NovaPopupMenuUI extends SynthPopupMenuUI implements PopupMenuListener {

    // The original menu items on the popup menu
    Component[] mMenuItems;

    public static ComponentUI createUI(JComponent c) {
        return new NovaPopupMenuUI();
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        popupMenu.addPopupMenuListener(this);
    }

    @Override
    protected void uninstallListeners() {
        super.uninstallListeners();
        popupMenu.removePopupMenuListener(this);
    }

    /**
     * Determine how many items fit on a single page, i.e. into the maximum window height
     * minus the space occupied by the menu insets.
     * @return number of items fit on one page
     */
    int getMaxVisibleItemCount() {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        final int availHeight = ge.getMaximumWindowBounds().height;
        Insets insets = popupMenu.getInsets();
        int availHeightForItems = availHeight - (insets.top + insets.bottom);
        // Counts components from the top while the running height stays within the space. For
        // example, 1000 px of height with insets 5+5 leaves 990; items of 300 px fit three times
        // (900), and the fourth (1200) stops the loop. Separators count too, and if every
        // component fits the result equals the component count.
        int h = 0;
        int compCount = popupMenu.getComponentCount();
        int maxCount = 0;
        for (int i = 0; i < compCount; ++i) {
            h += popupMenu.getComponent(i).getPreferredSize().height;
            if (h > availHeightForItems) {
                break;
            }
            ++maxCount;
        }
        return maxCount;
    }

    /**
     * Moves among enabled, visible JMenuItems only and clamps to the first or last one, so with 10
     * items, current index 8 and delta 5, it selects min(9, 13) = 9. It does nothing if the popup
     * is not on the selected path or has no such items.
     */
    public void moveSelection(JPopupMenu popup, int delta) {
        MenuSelectionManager msm = MenuSelectionManager.defaultManager();
        MenuElement[] path = msm.getSelectedPath();

        int popupIndex = -1;
        for (int i = 0; i < path.length; ++i) {
            if (path[i] == popup) {
                popupIndex = i;
                break;
            }
        }
        if (popupIndex == -1) {
            return;
        }

        List<JMenuItem> items = new ArrayList<>();
        for (Component c : popup.getComponents()) {
            if (c instanceof JMenuItem mi && mi.isEnabled() && mi.isVisible()) {
                items.add(mi);
            }
        }
        if (items.isEmpty()) {
            return;
        }

        JMenuItem current = null;
        if (path.length > popupIndex + 1 && path[popupIndex + 1] instanceof JMenuItem mi) {
            current = mi;
        }

        // With no selected item, or one not in the list, paging starts from the first item.
        int index = items.indexOf(current);
        if (index < 0) {
            index = 0;
        }

        int target = Math.max(0, Math.min(items.size() - 1, index + delta));
        JMenuItem targetItem = items.get(target);

        // The new path ends at the target item, so any deeper open submenu on the old path is
        // dropped.
        MenuElement[] newPath = new MenuElement[popupIndex + 2];
        System.arraycopy(path, 0, newPath, 0, popupIndex + 1);
        newPath[popupIndex + 1] = targetItem;
        msm.setSelectedPath(newPath);
    }

    @Override
    protected void installKeyboardActions() {
        super.installKeyboardActions();
        // Page up and Page down keys move the selection by one page of items
        ActionMap am = popupMenu.getActionMap();
        am.put("pageUp", new PageUpAction(popupMenu));
        am.put("pageDown", new PageDownAction(popupMenu));
        // These keys are bound in the focused-window map so they act while the popup's window is
        // focused, even if the popup itself has no focus.
        InputMap im = popupMenu.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        im.put(KeyStroke.getKeyStroke("PAGE_UP"), "pageUp");
        im.put(KeyStroke.getKeyStroke("PAGE_DOWN"), "pageDown");
    }

    class PageUpAction extends AbstractAction {

        private final JPopupMenu popup;

        PageUpAction(JPopupMenu popup) {
            this.popup = popup;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The page size is worked out when the key is pressed, from the components the popup
            // holds at that moment.
            int index = getMaxVisibleItemCount();
            moveSelection(popup, -index);
        }
    }

    class PageDownAction extends AbstractAction {
        private final JPopupMenu popup;

        PageDownAction(JPopupMenu popup) {
            this.popup = popup;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int index = getMaxVisibleItemCount();
            moveSelection(popup, index);
        }
    }

    @Override
    protected void uninstallKeyboardActions() {
        super.uninstallKeyboardActions();
        ActionMap am = popupMenu.getActionMap();
        am.remove("pageUp");
        am.remove("pageDown");
        InputMap im = popupMenu.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        im.remove(KeyStroke.getKeyStroke("PAGE_UP"));
        im.remove(KeyStroke.getKeyStroke("PAGE_DOWN"));
    }

    /**
     * Add a submenu to the popup menu and move the items starting at <code>splitIdx</code> to this submenu
     * @param splitIdx index in popup menu that gives the first item that should be moved into the sub menu
     */
    void splitMenu(int splitIdx) {
        // The snapshot must be taken before removeAll, since it is then the only record from which
        // restoreMenu can add the components back.
        mMenuItems = popupMenu.getComponents();
        int menuItemsCount = mMenuItems.length;

        popupMenu.removeAll();
        for (int i = 0; i < splitIdx; ++i) {
            popupMenu.add(mMenuItems[i]);
        }

        // find a menu item to create the 'More...' sub menu
        while (splitIdx < menuItemsCount && !(mMenuItems[splitIdx] instanceof JMenuItem)) {
            ++splitIdx;
        }
        if (splitIdx >= menuItemsCount) {
            // When no JMenuItem is left to move, the popup is rebuilt whole and the snapshot is
            // cleared.
            restoreMenu();
            return;
        }

        JMenu extMenu = new JMenu();
        // The first moved item's "language" client property picks the label's language; without it
        // the default lookup runs, with "More" as the fallback.
        String langString = (String) ((JComponent) mMenuItems[splitIdx]).getClientProperty("language");
        String extMenuStr = langString != null ? Language.getLanguage(langString).getString("aec_ctx_more", "More")
                : Language.getLanguageString("aec_ctx_more", "More");
        extMenu.setText(extMenuStr);
        extMenu.setMnemonic(extMenuStr.charAt(0));
        for (int i = splitIdx; i < menuItemsCount; ++i) {
            extMenu.add(mMenuItems[i]);
        }
        popupMenu.add(extMenu);

        popupMenu.validate();
    }

    void restoreMenu() {
        popupMenu.removeAll();
        for (Component c : mMenuItems) {
            popupMenu.add(c);
        }
        mMenuItems = null;
        popupMenu.validate();
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        int visibleItemCount = getMaxVisibleItemCount();
        // It splits only when some items do not fit and at least three do. With 20 items and 15
        // fitting, splitMenu(13) keeps 13 items plus the "More" entry.
        if (visibleItemCount != popupMenu.getComponentCount() && visibleItemCount > 2) {
            splitMenu(visibleItemCount - 2);
        }
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        // The menu is restored only if it was split while showing.
        if (mMenuItems != null) {
            restoreMenu();
        }
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent e) {
        // nothing to do
    }

}
