/*
 * The class keeps two lists side by side: the key list mKeys and the combo's display items. Their
 * indices must stay aligned, because every key lookup goes through the combo's selected index. The
 * mFilling flag marks changes made by code: setEntries and setSelected raise it so that the
 * combo's action listener skips selected(). Only the remaining changes reach the listeners. Label,
 * tooltip and the system, theme and client values take effect at once, with no setup step.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Combo box of a toolbar container, with an optional label before it. The back end gives the
 * entries as a row set with the columns KEY and VALUE (the text shown); the key of the selected
 * entry is the selection. A selection by the user, or selected() from the overflow menu or a
 * script, is reported to the SapTBComboBoxListeners unless events are locked.
 */
@SuppressWarnings("serial")
public class SapTBComboBox extends JPanel implements GuiServiceUserI, GuiScriptServiceUserI, SapTBComponentI
{
    /**
     * It stays hidden until setLabelText gets non-empty text, and BorderLayout gives no space to a
     * hidden component.
     */
    private final JLabel mLabel = new JLabel();
    private final JComboBox<String> mCombo = new JComboBox<String>();
    /**
     * Holds the key of the combo item at the same index; it is filled and cleared together with
     * the items.
     */
    private final List<String> mKeys = new ArrayList<String>();
    private GuiServiceI mGuiService;
    private GuiScriptServiceI mGuiScriptService;
    private String mFcode;
    private String mTooltipText;
    private boolean mLocked;
    /**
     * True while code changes the combo, so that the action listener does not report a selection.
     */
    private boolean mFilling;

    public SapTBComboBox()
    {
        // Leaves a 4-pixel horizontal gap between the label and the combo.
        super(new BorderLayout(4, 0));
        setName("SapTBComboBox");
        setOpaque(false);
        mLabel.setVisible(false);
        add(mLabel, BorderLayout.WEST);
        add(mCombo, BorderLayout.CENTER);
        mCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // JComboBox also fires action events for changes made by code, such as addItem on
                // an empty model or setSelectedIndex. This guard keeps those events from being
                // reported.
                if (!mFilling)
                {
                    selected();
                }
            }
        });
    }

    /** Replaces the entries by the rows of the back end's table (columns KEY and VALUE). */
    public void setEntries(DPDataI data)
    {
        mFilling = true;
        try
        {
            // Both lists are cleared first, so their indices start again at 0 together.
            mKeys.clear();
            mCombo.removeAllItems();
            GuiRowSet rs = data.getDataAsRowSet();
            // Row set indices start at 1, so rows 1..getRowCount() become combo indices 0..n-1.
            // For example, three rows put keys at positions 0, 1 and 2.
            for (int i = 1; i <= rs.getRowCount(); i++)
            {
                rs.setIndex(i);
                Object key = rs.getColumnItem("KEY");
                Object value = rs.getColumnItem("VALUE");
                // Keys are trimmed and a null key becomes "", while values are left untrimmed.
                // setSelected therefore has to be given the trimmed key: a stored " A1 " is found
                // only as "A1".
                mKeys.add(key == null ? "" : key.toString().trim());
                mCombo.addItem(value == null ? "" : value.toString());
            }
            // Adding the first item selects it automatically; this line clears that, so a new list
            // starts with nothing selected.
            mCombo.setSelectedIndex(-1);
        }
        catch (Exception ex)
        {
            // A null data argument also ends up here. Rows read before the error stay in the
            // combo, and the exception is only traced, not rethrown.
            T.raceError("SapTBComboBox.setEntries(): cannot read the entries: " + ex);
        }
        finally
        {
            // The flag is reset in finally, so a failed read cannot leave later user selections
            // unreported.
            mFilling = false;
        }
    }

    /** The entries, each a collection of key (element 0) and text (element 1). */
    public GuiCollectionI getEntries()
    {
        // A new collection is built on each call, pairing mKeys[i] with item i; an empty combo
        // gives an empty collection.
        GuiCollection entries = new GuiCollection();
        for (int i = 0; i < mKeys.size(); i++)
        {
            GuiCollection entry = new GuiCollection();
            entry.add(mKeys.get(i));
            entry.add(mCombo.getItemAt(i));
            entries.add(entry);
        }
        return entries;
    }

    /** Selects the entry with this key without reporting it; an unknown key clears the selection. */
    public void setSelected(String key)
    {
        mFilling = true;
        // indexOf gives -1 for an unknown key, and index -1 clears the selection. null is never
        // found, because null keys were stored as "". A duplicate key selects its first
        // occurrence.
        mCombo.setSelectedIndex(mKeys.indexOf(key));
        mFilling = false;
    }

    /** The key of the selected entry; null if none is. */
    public String getSelected()
    {
        int i = mCombo.getSelectedIndex();
        // This depends on mKeys and the items staying aligned; -1 means nothing is selected.
        return i < 0 ? null : mKeys.get(i);
    }

    /**
     * An alias of setSelected, so the change is not reported here either.
     */
    public void setCurSel(String key)
    {
        setSelected(key);
    }

    public String getCurSel()
    {
        return getSelected();
    }

    /** Reports the selected entry. */
    public void selected()
    {
        // A selection made while locked is dropped, not deferred, even though the combo already
        // shows the new entry.
        if (mLocked)
        {
            if (T.race("STC")) T.race("STC", " *** event not sent because frontend is locked! ***");
            return;
        }
        // The event carries only this panel as its source; the adaptor reads the key and code from
        // the panel, not from the event.
        EventObject e = new EventObject(this);
        for (SapTBComboBoxListener l : listenerList.getListeners(SapTBComboBoxListener.class))
        {
            l.handleSelected(e);
        }
    }

    public boolean isDropdownOpened()
    {
        return mCombo.isPopupVisible();
    }

    public void addSapTBComboBoxListener(SapTBComboBoxListener listener)
    {
        listenerList.add(SapTBComboBoxListener.class, listener);
    }

    public void removeSapTBComboBoxListener(SapTBComboBoxListener listener)
    {
        listenerList.remove(SapTBComboBoxListener.class, listener);
    }

    public JLabel getLabel()
    {
        return mLabel;
    }

    public void setLabelText(String text)
    {
        mLabel.setText(text);
        // A null or empty text hides the label, which frees its space in the layout.
        mLabel.setVisible(text != null && text.length() > 0);
    }

    public String getLabelText()
    {
        return mLabel.getText();
    }

    /** The text of the selected entry. */
    public String getTextAbap()
    {
        // Items are only ever added as Strings, so the cast holds; the result is null when nothing
        // is selected.
        return (String)mCombo.getSelectedItem();
    }

    public void setTextAbap(String _text)
    {
        // With duplicate display texts the first match wins. An unknown text leaves the selection
        // unchanged, unlike setSelected, which clears it.
        int i = ((javax.swing.DefaultComboBoxModel<String>)mCombo.getModel()).getIndexOf(_text);
        if (i >= 0)
        {
            setSelected(mKeys.get(i));
        }
    }

    /** A combo box has no icon. */
    public String getIconAbap()
    {
        return null;
    }

    public void setIconAbap(String _icon)
    {
    }

    public String getTooltipAbap()
    {
        return mTooltipText;
    }

    public void setTooltipAbap(String _tooltip)
    {
        mTooltipText = _tooltip;
        // The tooltip goes on the inner combo, so it shows over the combo itself; the label gets
        // none.
        mCombo.setToolTipText(_tooltip);
    }

    public String getFcode()
    {
        return mFcode;
    }

    public void setFcode(String _fcode)
    {
        mFcode = _fcode;
    }

    public void setGuiService(GuiServiceI guiService)
    {
        mGuiService = guiService;
    }

    public GuiServiceI getGuiService()
    {
        return mGuiService;
    }

    public void setGuiScriptService(GuiScriptServiceI guiScriptService)
    {
        mGuiScriptService = guiScriptService;
    }

    public GuiScriptServiceI getGuiScriptService()
    {
        return mGuiScriptService;
    }

    public GuiScriptEventI fireValueChanges()
    {
        return null;
    }

    public void lockEvents()
    {
        mLocked = true;
    }

    public void unlockEvents()
    {
        mLocked = false;
    }

    public void requestBeanFocus()
    {
        if (!mLocked)
        {
            // Focus goes to the inner combo, the part that takes input, rather than to the panel.
            mCombo.requestFocusInWindow();
        }
    }

    public String getBeanSubtype()
    {
        return SapTBComboBoxWrapper.getBeanSubtype();
    }

    public void destroy()
    {
        mGuiService = null;
        mGuiScriptService = null;
    }

    /**
     * The value becomes a client property on the panel at once, with no setup pass.
     */
    public void setSystem(String system)
    {
        putClientProperty("system", system);
    }

    public void setTheme(String theme)
    {
        putClientProperty("theme", theme);
    }

    public void setClient(String client)
    {
        putClientProperty("client", client);
    }
}
