package com.sap.platin.r3.control.accessibility;

import com.sap.componentServices.accessibility.controlInterfaces.AccSAPTextEditControlI;
import com.sap.componentServices.accessibility.controlInterfaces.AccSAPTreeRowI;
import com.sap.componentServices.accessibility.controlInterfaces.AccSAPTreeRowItemI;
import com.sap.components.controls.tree.SapTree;
import com.sap.components.controls.tree.ShiftableTree;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.GuiTableControl;
import com.sap.platin.r3.control.policies.SAPGroupContainerUtils;
import com.sap.platin.r3.control.sapawt.SAPCheckBox;
import com.sap.platin.r3.control.sapawt.SAPComboBoxRenderer;
import com.sap.platin.r3.control.sapawt.SAPFrame;
import com.sap.platin.r3.control.sapawt.SAPGroupBox;
import com.sap.platin.r3.control.sapawt.SAPListPanel;
import com.sap.platin.r3.control.sapawt.SAPPasswordField;
import com.sap.platin.r3.control.sapawt.SAPStatusBar;
import com.sap.platin.r3.control.sapawt.SAPTabStrip;
import com.sap.platin.r3.control.sapawt.SAPTextField;
import com.sap.platin.r3.control.sapawt.SAPTableContainer;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.lang.ref.WeakReference;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

/**
 * JAWS Accessibility class.
 * 
 */
public class JawsSAPAccContextDispatcher extends AccSAPContextDispatcherFactory {

  /**
   * Returns the accessible name of the given component. The parameter javaName can be used
   * to change the value programmatically if needed.
   *
   * @param  key         key of the accessible component
   * @param  comp        component depending on the key
   * @param  javaName    accessible name
   * @return String      the accessible name to be announced
   */
  @Override
  public String getAccName(String key, JComponent comp, String javaName) {
    AccSAPSpeechLoader sl = getSpeechLoader();
    // Hold the information if to add the missing container info to the announcement
    boolean addContainerInfo = true;
    String ret = "";
    boolean isAnnounceGroupEndComp = false;

    // the group end is announced in front of the name if the given component closes a group
    if (comp!=null && (GuiKeyboardFocusManager.getAnnounceGroupEndComp() instanceof JComponent)
        && (comp.equals(GuiKeyboardFocusManager.getAnnounceGroupEndComp()))) {
      isAnnounceGroupEndComp = true;
    }

    // Without a key the name is returned as given, untrimmed, before the empty-string default
    // below.
    if (key == null) {
      if (isAnnounceGroupEndComp) {
        return GuiKeyboardFocusManager.getAnnounceGroupEnd()+javaName;
      } else {
        return javaName;
      }
    }
    if (javaName != null) {
      // remove whitespaces from beginning and end.
      javaName = javaName.trim();
    } else {
      javaName = "";
    }

    // toolbar, image, docker and splitter components only announce their speech text
    if (key.equals("AccSAP.ToolBar.SYSTEM")) {
      ret = sl.getText(key);
    } else if (key.equals("AccSAP.ToolBar.APPLICATION")) {
      ret = sl.getText(key);
    } else if (key.equals("AccSAP.ToolBar")) {
      ret = sl.getText(key);
    } else if (key.equals("AccSAP.CToolBar")) {
      ret = sl.getText(key);
    } else if (key.equals("AccSAP.CImage")) {
      ret = sl.getText(key);
    } else if (key.equals("AccSAP.Docker.HORIZONTAL")) {
      ret = sl.getText(key);
    } else if (key.equals("AccSAP.Docker.VERTICAL")) {
      ret = sl.getText(key);
    } else if (key.equals("AccSAP.Splitter.HORIZONTAL")) {
      ret = sl.getText(key);
    } else if (key.equals("AccSAP.Splitter.VERTICAL")) {
      ret = sl.getText(key);
    } else if (key.equals("AccSAP.Tabstrip")) {
      ret = (javaName.length()>0)? javaName + " - " + sl.getText(key):sl.getText(key);
    } else if (key.equals("AccSAP.CToolBar.MENUBUTTON")) {
      ret = (javaName.length()>0)? javaName + " - " + sl.getText(key):sl.getText(key);
    } else if (key.equals("AccSAP.CToolBar.TOGGLEBUTTON")) {
      ret = (javaName.length()>0)? javaName + " - " + sl.getText(key):sl.getText(key);

    // all button components
    } else if (key.equals("AccSAP.Button")) {
      ret = javaName;
    } else if (key.equals("AccSAP.CToolBar.BUTTON")) {
      ret = javaName;

    // all textfield components
    } else if (key.equals("AccSAP.Textfield")  || key.equals("AccSAP.F4Textfield") ||
        key.equals("AccSAP.OKTextfield") || key.equals("AccSAP.Label")) {
      // The key must match the component class. Each cast in this method throws if a key is used
      // with another component type.
      SAPTextField tf = (SAPTextField) comp;
      String state = null;

      // state ?
      if (tf.isHighlighted()) {
        state = sl.getText("AccSAP.HIGHLIGHTED");
      }
      if (tf.isRequired()) {
        state = ((state != null) ? (state + " - ") : "") + sl.getText("AccSAP.REQUIRED");
      }
      if (!key.equals("AccSAP.Textfield")) {
        ret = sl.getText(key);
      }
      if (state != null) {
        // The order is name, then state, then key text. For a highlighted, required F4 field named
        // City this gives "City - highlighted - required - F4 text", each part taken from the
        // speech loader.
        ret = state + ((ret.length() > 0) ? " - " + ret : "");
      }
      if (javaName.length() > 0) {
        ret = javaName + ((ret.length() > 0) ? " - " + ret : "");
      }

    // password field components
    } else if (key.equals("AccSAP.Passwordfield")) {
      SAPPasswordField pf = (SAPPasswordField) comp;
      String state = null;

      // state ?
      if (pf.isHighlighted()) {
        state = sl.getText("AccSAP.HIGHLIGHTED");
      }
      if (pf.isRequired()) {
        state = ((state != null) ? (state + " - ") : "") + sl.getText("AccSAP.REQUIRED");
      }
      // Unlike text fields, the password state follows the name, and no key text is added.
      ret = javaName;
      if (state != null) {
        ret = ret + ((ret.length() > 0) ? " - " : "") + state;
      }

    // combo box renderer components
    } else if (key.equals("AccSAP.Combobox")) {
      SAPComboBoxRenderer cb = (SAPComboBoxRenderer) comp;
      Object sel = cb.getSelectedItem();

      ret = javaName;
      // The empty-item text and the item total are announced only when a selected item exists and
      // its text is empty.
      if ((sel != null) && (sel.toString().length() == 0)) {
        ret = ret + ((ret.length() > 0) ? " - " : "") + sl.getText(key + ".EMPTYITEM");
        ret = ret + " - " + replaceAttributesInString(sl.getText(key + ".TOTAL"),
                                                      new Object[] {cb.getItemCount()});
       }
      if (cb.isRequired()) {
        ret = ret + ((ret.length() > 0) ? " - " : "") + sl.getText("AccSAP.REQUIRED");
      }

    // combo box item
    } else if (key.equals("AccSAP.Combobox.ITEM")) {
      if (comp instanceof SAPComboBoxRenderer) {
        SAPComboBoxRenderer cb = (SAPComboBoxRenderer) comp;

        ret = javaName;
        if (cb.isPopupVisible()) {
          // The selected index is zero-based, so index 2 in a list of 7 reads as item 3 of 7.
          ret = ret + " - " + replaceAttributesInString(sl.getText(key + ".DETAILS"),
                                                        new Object[] {(cb.getSelectedIndex() + 1), cb.getItemCount()});
        }
      }
      // all groupbox components if there is an outer groupbox we announce name of outer groupbox
    } else if (key.equals("AccSAP.Groupbox")) {
      SAPGroupBox gb = (SAPGroupBox) comp;
      String title = gb.getText();
      
      GroupContainerI gc = SAPGroupContainerUtils.getInstance().getGroupContainer(gb);
      if (gc instanceof SAPGroupBox) {
        ret = replaceAttributesInString(sl.getText(key + ".SUBTOTAL"),
                                        new Object[] {title, ((SAPGroupBox) gc).getText()});
      } else {
        ret = ((title != null) && (title.length() > 0) ? title + " - " : "") + sl.getText(key);
      }
      // the group info is already included here, so no container info is added later
      addContainerInfo = false;
      
    // status message components
    } else if (key.equals("AccSAP.Statusmessage")) {
      SAPStatusBar.StatusTextLabel st = (SAPStatusBar.StatusTextLabel)comp;
      String messageType = st.getMessageType();
      
      if ("S".equals(messageType)) {
        ret = sl.getText(key + ".SUCCESS");
      } else if ("W".equals(messageType)) {
        ret = sl.getText(key + ".WARNING");
      } else if ("E".equals(messageType)) {
        ret = sl.getText(key + ".ERROR");
      }
      // The separator is used only when both the type text and the message are present. An unknown
      // message type leaves just the message.
      ret = (ret.length() > 0 && javaName.length() > 0) ? ret+" - "+javaName : ret+javaName;

    // table components
    } else if (key.equals("AccSAP.Table")) {
      GuiTableControl tc = null;

      WeakReference<GuiVComponent> wr = (WeakReference<GuiVComponent>) comp.getClientProperty("guihostcomponent");
      // The host table is held weakly and may already be gone. In that case no table text is
      // built.
      tc = (wr != null) ? (GuiTableControl) wr.get() : null;

      if (tc != null) {
        String title=tc.getText();
        String titleTooltip=tc.getTitleTooltip();
        // A table with no columns or no rows is announced as empty. Otherwise the visible row
        // count and the total row count are announced.
        if(tc.getColumnCount()==0 || tc.getRowCount()==0)
          ret = sl.getText(key + ".EMPTYITEM");
        else
          ret = sl.getText(key) + " " + replaceAttributesInString(sl.getText(key + ".DETAILS"),
                                              new Object[] {tc.getRowCount(), tc.getTotalNumberOfRows()});
        if (title != null && title.trim().length() > 0)
          ret = ret + " - " + title.trim();
        if (titleTooltip != null && titleTooltip.trim().length() > 0)
          ret = ret + " - " + titleTooltip.trim();
      }

    // Tabstrip tab components
    } else if (key.equals("AccSAP.Tabstrip.TAB")) {
      ret = javaName;
      if (comp instanceof SAPTabStrip) {
      	SAPTabStrip ts = (SAPTabStrip)comp;
        // check if the given component is the currently selected tab
        if(ts.getTabFocusIndex() == ts.getSelectedIndex()) {
          ret = ret + " - " + sl.getText(key + ".SELECTED");
        }
      }

    // system toolbar buttons which should have an own speech
    } else if (key.equals("AccSAP.ToolBar.SYSTEM.OKCODEBUTTON") ||
               key.equals("AccSAP.ToolBar.SYSTEM.SAVEBUTTON") ||
               key.equals("AccSAP.ToolBar.SYSTEM.BACKBUTTON") ||
               key.equals("AccSAP.ToolBar.SYSTEM.ENDBUTTON") ||
               key.equals("AccSAP.ToolBar.SYSTEM.CANCELBUTTON") ||
               key.equals("AccSAP.ToolBar.SYSTEM.PRINTBUTTON") ||
               key.equals("AccSAP.ToolBar.SYSTEM.FINDBUTTON") ||
               key.equals("AccSAP.ToolBar.SYSTEM.FINDNEXTBUTTON") ||
               key.equals("AccSAP.ToolBar.SYSTEM.FIRSTPAGEBUTTON") ||
               key.equals("AccSAP.ToolBar.SYSTEM.PREVPAGEBUTTON") ||
               key.equals("AccSAP.ToolBar.SYSTEM.NEXTPAGEBUTTON") ||
               key.equals("AccSAP.ToolBar.SYSTEM.LASTPAGEBUTTON") ||
               key.equals("AccSAP.ToolBar.SYSTEM.HELPBUTTON") ) {
      ret = sl.getText(key);

    // SAP frame components
    } else if (key.equals("AccSAP.Frame")) {
      KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
      Component fo = kfm.getPermanentFocusOwner();

      ret = javaName;
      // announce the lock of content area only if the locked content area will get focus
      if (((GuiKeyboardFocusManager) kfm).isFrameLocked(fo)) {
        ret = ret + " - " + sl.getText(key + ".LOADING");
      }

    // userarea (listpanel) components
    } else if (key.equals("AccSAP.UserArea")) {
      SAPListPanel lp = (SAPListPanel) comp;

      // check if the given component is the initial component within the userarea
      if (lp.isInitialFocused()) {
        Window w = SwingUtilities.getWindowAncestor(comp);
        String tt = null;

        // check if the window is SAPFrame
        if (w instanceof SAPFrame) {
          tt = ((SAPFrame) w).getToolbarTitle();
        }
        // if there is a toolbar title, add it to the userarea announcement
        if (tt != null) {
          ret = sl.getText(key) + ": " + tt;
        }
      }
    } else if (key.equals("AccSAP.CHtmlViewer")) {
      ret = sl.getText(key);
      ret = (javaName.length() > 0) ? ret+" - "+javaName : ret;
    } else if (key.equals("AccSAP.CTree")) {
      ShiftableTree tree = (ShiftableTree) comp;
      SapTree ctree = tree.getTree();
      if (ctree != null) {
        // the tree id selects the speech key of the tree type
        switch (ctree.getID()) {
          case 0:
            key = "AccSAP.CTree.SIMPLE";
            break;
          case 1:
            key = "AccSAP.CTree.COLUMN";
            break;
          case 2:
            key = "AccSAP.CTree.LIST";
            break;
        }
        ret = sl.getText(key);
      }
    } else if (key.equals("AccSAP.CTree.ROW")) {
      AccSAPTreeRowI row = (AccSAPTreeRowI) comp;
      
      ret = javaName;
      if (!row.isItemEnabled()) {
        ret = ret + " - " + sl.getText(key + ".DISABLED");
      }
      int color = row.getItemColor();
      // Only item colors of 2 and above add a design announcement.
      if (color >= 2) {
        ret = ret + " - " + replaceAttributesInString(sl.getText(key + ".DESIGN"),
                                                      new Object[] {color});
      }
    } else if (key.equals("AccSAP.CTree.ROWITEM")) {
      AccSAPTreeRowItemI item = (AccSAPTreeRowItemI) comp.getClientProperty("treeItemAccInfo");

      ret = javaName;
      if (item != null) {

        // item types: 3 = checkbox, 4 = button, 5 = link
        switch (item.getItemType()) {
          case 3:
            String info = sl.getText("AccSAP.CTree.ROWITEM.CHECKBOX");

            if (item.isCheckboxItemChecked())
              info = info + " - " + sl.getText("AccSAP.CTree.ROWITEM.CHECKBOX.SELECTED");
            else
              info = info + " - " + sl.getText("AccSAP.CTree.ROWITEM.CHECKBOX.NSELECTED");
            ret = info + " - " + ret;
            break;
          case 5:
            ret = sl.getText("AccSAP.CTree.ROWITEM.LINK") + " - " + ret;
            break;
          case 4:
            ret = sl.getText("AccSAP.CTree.ROWITEM.BUTTON") + " - " + ret;
            break;
        }

        if (!item.isItemEnabled()) {
          ret = ret + " - " + sl.getText(key + ".DISABLED");
        }
        int color = item.getItemColor();
        if (color >= 2) {
          ret = ret + " - " + replaceAttributesInString(sl.getText(key + ".DESIGN"),
                                                        new Object[] {color});
        }

      }
    } else if (key.equals("AccSAP.CTree.COLHEADER")) {

      if ((javaName != null) && (javaName.length() > 0)) {
        ret = sl.getText(key) + ": " + javaName;
      } 
    } else if (key.equals("AccSAP.CTextEdit")) {
      AccSAPTextEditControlI te = (AccSAPTextEditControlI)comp;
      
      ret = sl.getText(key);
      // All design flags are checked at the start offset of the caret's view line. If that offset
      // cannot be found, only the base text is announced.
      int line = te.getViewLineAtPosition(te.getCaretPosition());
      try {
        int lineOffset = te.getViewLineStartOffset(line);
        String selText = te.getSelectedText();
        if (te.drawComment(lineOffset)) {
          ret = ret + " - " + sl.getText(key + ".DESIGN.COMMENTED");
        }
        if (te.drawProtected(lineOffset)) {
          ret = ret + " - " + sl.getText(key + ".DESIGN.PROTECTED");
        }
        if (te.drawBreakpoint(lineOffset)) {
          ret = ret + " - " + sl.getText(key + ".DESIGN.BREAKPOINT");
        }
        // The selection is announced only when it holds more than whitespace and the caret line
        // lies within its start and end lines.
        if ((selText != null) && (selText.trim().length() > 0) &&
            (line >= te.GetSelectionPosStartLine()) && (line <= te.GetSelectionPosEndLine())) {
          ret = ret + " - " + sl.getText(key + ".DESIGN.SELECTED");
        }
        if (te.drawHighlighted(lineOffset)) {
          ret = ret + " - " + sl.getText(key + ".DESIGN.EMPHASIZED");
        }
      } catch (BadLocationException e) {
      T.raceWarning("JawsSAPAccContextDispatcher.getAccName() - Could not calculate line offset " +
                    "for TextEdit therefore announcement might miss accessibility information!");
      }
    // for all other keys presume we have to take the given Java accessible name
    } else {
      ret = javaName;
    }
    // Branches that produce nothing fall back to the trimmed Java name. This covers unknown status
    // types, a collected table host, a user area without initial focus and a tree without SapTree.
    ret = ((ret != null) && (ret.length() > 0)) ? ret : javaName;

    if (addContainerInfo && comp != null) {
      GroupContainerI gc = SAPGroupContainerUtils.getInstance().getGroupContainer(comp);
      // The container's own name is not prefixed to itself. Table containers always get the row
      // and column prefix, while other containers add their name only when the component is the
      // initial focus inside them.
      if (gc != null && gc != comp) {
        boolean isInTableControl = (gc instanceof SAPTableContainer);

        // Add different prefix infos depending on if we are in a table or not
        if (isInTableControl) {
          ret = prepareTableControlAnnouncement(sl, (SAPTableContainer) gc, ret);
        } else {
          // check if the given component is the initial component within the group
          // container
          if (gc.isInitialFocused()) {
            String tmp = gc.getAccessibleContext().getAccessibleName();
            
            if (tmp != null && tmp.length() > 0) {
              if (ret.length() > 0) {
                ret = tmp + " " + ret;
              } else {
                ret = tmp;
              }
            }
          }
        }
      }
    }

    // The group end is added last so it comes before everything, including the container prefix.
    if (isAnnounceGroupEndComp) {
      ret = GuiKeyboardFocusManager.getAnnounceGroupEnd()+ret;
    }

    return ret;
  }

  /**
   * Returns the accessible description of the given component. The parameter javaDescription can be
   * used to change the value programmatically if needed.
   *
   * @param  key              key of the accessible component
   * @param  comp             component depending on the key
   * @param  javaDescription  accessible description
   * @return String           the accessible description to be announced
   */
  @Override
  public String getAccDescription(String key, JComponent comp, String javaDescription) {
    AccSAPSpeechLoader sl = getSpeechLoader();
    String att = ".TUTOR";
    String ret = null;

    if (javaDescription != null) {
      // remove whitespaces from beginning and end.
      javaDescription = javaDescription.trim();
    }

    // if tutor messages should not be played ...
    if (!shouldAnnounceTutorMessage(comp)) {
      return null;
    }

    if (key == null) {
      return javaDescription;
    }

    // Some components choose a state dependent tutor text.
    if (key.equals("AccSAP.Checkbox")) {
      SAPCheckBox cb = (SAPCheckBox) comp;
      
      if (cb.isSelected()) {
        // This builds keys like "AccSAP.Checkbox.SELECTED.TUTOR". The toggle button instead
        // extends the key, giving "AccSAP.CToolBar.TOGGLEBUTTON.SELECTED.TUTOR".
        att = ".SELECTED" + att;
      } else {
        att = ".NSELECTED" + att;
      }
    } else if (key.equals("AccSAP.Radiobutton")) {
      if (!comp.isEnabled()) {
        att = ".DISABLED" + att;
      }
    } else if (key.equals("AccSAP.CToolBar.TOGGLEBUTTON")) {
      AbstractButton ab = (AbstractButton) comp;
      
      if (!ab.isSelected()) {
        key = key + ".NSELECTED";
      } else {
        key = key + ".SELECTED";
      }
    } 

    String tmp = null;
    GroupContainerI gc = (comp != null) ? SAPGroupContainerUtils.getInstance().getGroupContainer(comp) : null;
    if ((gc != null) && (gc != comp)) {
      // A container's tutor text is only used when the component is the initial focus inside it.
      // When it is non-empty, it replaces the component's own tutor text below.
      if (gc.isInitialFocused()) {
        tmp = sl.getText(gc.getComponentKey() + ".TUTOR");
        if (tmp != null && tmp.length()>0) {
          ret = tmp;
        }
      }
    }

    // Text and password fields never fall back to the Java description. They get the container
    // tutor text or null.
    if (key.equals("AccSAP.Textfield") || key.equals("AccSAP.Passwordfield") || ((ret != null) && (ret.length()>=1))) {
      // no action is done as the correct announcement is already set before
    } else if (key.equals("AccSAP.Button")) {
      // buttons use the given Java description
      ret = javaDescription;
    } else {
      String desc = sl.getText(key + att);
      // An empty speech text means no tutor text exists for this key, so the Java description is
      // used instead.
      if (desc.length() > 0) {
        ret = desc;
      } else {
        ret = javaDescription;
      }
    }

    return ret;
  }

  /**
   * This method is responsible to translate the table control information into an auditive representation.
   * 
   * @param sl        for support several languages for the announcements
   * @param gc        the table container of the focused component
   * @param compInfo  the announcement of the focused component
   * @return String   the announcement including the table information
   */
  private String prepareTableControlAnnouncement(AccSAPSpeechLoader sl, SAPTableContainer gc, String compInfo) {
    // Assumes the container is the table's group container. The result is assembled as optional
    // table name, row part, column part, end marker and then the component announcement.
    String ret = "";

    // Get guihostcomponent for table from container
    GuiTableControl tc = null;
    WeakReference<GuiVComponent> wr = (WeakReference<GuiVComponent>) gc.getClientProperty("guihostcomponent");
    tc = (wr != null) ? (GuiTableControl) wr.get() : null;

    // the given component is the initial component within the table
    if (gc.isInitialFocused())
      ret =  gc.getAccessibleContext().getAccessibleName() + " - ";

    // This section is the extended information, it is only filled when extended table cell output is enabled
    if (tc != null && isExtendingTableCellOutput()) {
      int activeRow = tc.getActiveRow();
      int activeCol = tc.getActiveCol();

      // The row is announced on initial focus or if it differs from the previous active row
      if (gc.isInitialFocused() || activeRow != tc.getPreviousActiveRow()) {
        // Row numbers are one-based and shifted by the offset of the visible part in the whole
        // table. For example, with an offset of 20, activeRow 4 and 10 visible rows, this reads
        // row 25 of 30.
        ret = ret +
          replaceAttributesInString(sl.getText("AccSAP.Table.ROW"),
                                    new Object[] {tc.getTotalNumberOfRowsOffset() + activeRow + 1,
                                                  tc.getTotalNumberOfRowsOffset() + tc.getRowCount()});
        if(tc.isRowSelected(activeRow))
          ret = ret + " " + sl.getText("AccSAP.SELECTED");
        else if(tc.isRowSelectable(activeRow))
          ret = ret + " " + sl.getText("AccSAP.Table.ROW.SELECTABLE");

        ret = ret + " - ";
      }

      // The column is announced on initial focus or if it differs from the previous active column
      if (gc.isInitialFocused() || activeCol != tc.getPreviousActiveColumn()) {
        String colName = tc.getColumnName(activeCol);
        if (colName != null && colName.length() > 0)
          ret = ret + colName + " - ";
        // Columns are one-based. For example, activeCol 2 of 5 columns reads as column 3 of 5.
        ret = ret + replaceAttributesInString(sl.getText("AccSAP.Table.COLUMN"),
                                              new Object[] {activeCol + 1, tc.getColumnCount()});
        if(tc.isColSelected(activeCol))
          ret = ret + " " + sl.getText("AccSAP.SELECTED");

        ret = ret + " - ";
      }

      // Append table end infos
      if (activeRow == tc.getRowCount() - 1) {
        if (activeCol == tc.getColumnCount() - 1)
          ret = ret + sl.getText("AccSAP.Table.COLUMN.END") + " - ";
        else if (gc.isInitialFocused() || activeRow != tc.getPreviousActiveRow())
          ret = ret + sl.getText("AccSAP.Table.ROW.END") + " - ";
      }
    }

    ret = ret + compInfo;

    // Every section ends with a " - " separator so the next part can follow; the last one is
    // dropped here, which also covers an empty compInfo, where the string would otherwise end in a
    // dangling separator.
    if (ret.endsWith(" - "))
      ret = ret.substring(0, ret.length() - " - ".length());

    return ret;
  }
}
