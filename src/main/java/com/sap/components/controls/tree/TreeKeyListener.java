package com.sap.components.controls.tree;

import com.sap.components.util.IntVector;
import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This delegate class handles the keyboard input by mapping the input keys to actions. The
 * InputMap and ActionMap are connected with the JTree by calling the method setActionMap().
 * The actions are implemented within the class TreeAction, which has access to the methods
 * the main class SapTree provides.
 * 
 * The action names are defined within the fields named kTreeXXXX, the actual key-input is
 * defined within the method getActionEvents(). Dispatching the action is done in the
 * actionPerformed() method of TreeAction.
 * 
 * To define an assignment (= InputMap) the statement has to follow this scheme: 
 *  InputMap.put(KeyStroke key, String actionName). 
 *  
 * To specify the action (= ActionMap with an ActionListener) the statement looks like this:
 *  ActionMap.put(String actionName, Action ActionListener).
 */

class TreeKeyListener {

	public final static String __PerforceId = "$Id: //javagui/810_REL/src/java_r3/com/sap/components/controls/tree/TreeKeyListener.java#7 $";

  private SapTree mSapTree;

  /**
   * All forwarded key events start off; the setters switch them on key by key.
   */
  private boolean mEventF1 = false;
  private boolean mEventDel = false;
  private boolean mEventIns = false;
  private boolean mEventF4 = false;
  private boolean mEventEnter = false;
  private boolean mEventCtrlX = false;
  private boolean mEventCtrlC = false;
  private boolean mEventCtrlV = false;
  
  private static final int mMenuShortcutMask;
  
  private static final String kTreeF1  = "SAPTreeF1";
  private static final String kTreeF2  = "SAPTreeF2";
  private static final String kTreeF4  = "SAPTreeF4";
  public  static final String kTreeContextMenu  = "SAPTreeContextMenu";
  
  private static final String kTreeUP = "SAPTreeUP";
  private static final String kTreeUPShift  = "SAPTreeUPShift";
  private static final String kTreeUPAlt    = "SAPTreeUPAlt";
  
  private static final String kTreeDOWN = "SAPTreeDOWN";
  private static final String kTreeDOWNShift  = "SAPTreeDOWNShift";
  private static final String kTreeDOWNAlt    = "SAPTreeDOWNAlt";
  private static final String kTreeSelectParent = "selectParent";
  private static final String kTreeSelectChild  = "selectChild";
  
  public static final String kTreeItemLeft  = "SAPTreeITEMLEFT"; // horizontal movements
  public static final String kTreeItemRight = "SAPTreeITEMRIGHT";
  private static final String kTreeTABItemLeft  = "SAPTreeTAB_ITEMLEFT";
  private static final String kTreeTABItemRight = "SAPTreeTAB_ITEMRIGHT";
  
  private static final String kTreeINS  = "SAPTreeINS";
  private static final String kTreeDEL  = "SAPTreeDEL";
  private static final String kTreeSPACE ="SAPTreeSPACE";
  private static final String kTreeADD   = "SAPTreeADD";
  private static final String kTreeSUB   = "SAPTreeSUB";
  private static final String kTreeENTER = "SAPTreeENTER";
  
  
  private static final String kTreeCUT =   "cut";
  private static final String kTreeCOPY =  "copy";
  private static final String kTreePASTE = "paste";
  
  private static final String kTreeDumpALL = "SAPTreeDumpAll";
  private static final String kTreeDumpVIS = "SAPTreeDumpVis";
  private static final String kTreeSTRCHANGE = "SAPTreeSTRCHANGE";
  
  public static final String kTreeHOME = "SAPTreeHOME";
  public static final String kTreeEND  = "SAPTreeEND";
  private static final String kTreeHOMEitem = "SAPTreeHOMEitem";
  private static final String kTreeENDitem  = "SAPTreeENDitem";
  
  public static final String kTreeHeaderClick 	  = "SAPTreeHeaderClick";
  public static final String kTreeHeaderFocus     = "SAPTreeHeaderFocus";
  public static final String kTreeHeaderExtendClick       = "SAPTreeHeaderExtendClick";
  public static final String kTreeHeaderToggleClick       = "SAPTreeHeaderToggleClick";
  public static final String kTreeHeaderExtendRight       = "SAPTreeHeaderExtendRight";
  public static final String kTreeHeaderExtendLeft        = "SAPTreeHeaderExtendLeft";
  public static final String kTreeHeaderExtendHome        = "SAPTreeHeaderExtendHome";
  public static final String kTreeHeaderExtendEnd         = "SAPTreeHeaderExtendEnd"; 

  public static final String kTreeHeaderMoveRight         = "SAPTreeHeaderMoveRight";
  public static final String kTreeHeaderMoveLeft        = "SAPTreeHeaderMoveLeft";
  
  private static final String kTreeFIRST = "SAPTreeFIRST";
  private static final String kTreeLAST  = "SAPTreeLAST";

  
  // standard JTree action names
  private static final String SELECT_FIRST = "selectFirst";
  private static final String SELECT_LAST = "selectLast";
  private static final String SCROLL_UP = "scrollUpChangeSelection";
  private static final String SCROLL_DOWN = "scrollDownChangeSelection";
  
  static {
    // get the platform dependant Mask for extended keyboard events
    mMenuShortcutMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
  }

  TreeKeyListener(SapTree tree) {
    mSapTree = tree;
  }

  /**
   * Registers the key bindings of getActionEvents() in the InputMap and ActionMap of the JTree
   */
  public void setActionMap() {
    HashMap<KeyStroke, TreeAction> actionMap = getActionEvents();
    JTree jTree = mSapTree.getJTree();
    ActionMap am = jTree.getActionMap();
    InputMap im = jTree.getInputMap(JComponent.WHEN_FOCUSED);

    Set<KeyStroke> iter = actionMap.keySet();
    Iterator<KeyStroke> iterator = iter.iterator();
    while (iterator.hasNext()) {
      KeyStroke ks = iterator.next();
      TreeAction action = actionMap.get(ks);
      // The action name is both the InputMap value and the ActionMap key, so each bound stroke
      // resolves to this TreeAction.
      im.put(ks, action.getName());
      am.put(action.getName(), action);
      
      // additionally register the action as keyboard action of the JTree
      jTree.registerKeyboardAction(action, action.getName(), ks, JComponent.WHEN_FOCUSED);
    }
    
    //dump the map
    if (T.race("TREE3"))
      dumpActionMap();
  }

  private void dumpActionMap() {
    if (!T.race("TREE3")) {
    	return;
    }

    JTree jTree = mSapTree.getJTree();
    
    InputMap im  = jTree.getInputMap(JComponent.WHEN_FOCUSED);
    KeyStroke[] imKeys = im.allKeys();
    
    T.race("TREE3", "InputMap:");
    for (int i = 0; i < imKeys.length; i++) {
      Object action = im.get(imKeys[i]);
      String command = action != null ? action.toString() : "";
      if (action instanceof Action) {
        // For Action values the NAME entry is shown instead of toString.
        command = (String) ((Action)action).getValue(Action.NAME);
      }      
      T.race("TREE3", "    <" + imKeys[i] + ">"+"  " + "\t" + "Binding: " + command);
    }
    
    ActionMap am  = jTree.getActionMap();
    Object[] amKeys = am.allKeys();
    
    T.race("TREE3", "ActionMap:");
    for (int i = 0; i < amKeys.length; i++) {
      Object action = am.get(amKeys[i]);
      String command = action != null ? action.toString() : "";
      if (action instanceof Action) {
        command = (String) ((Action)action).getValue(Action.NAME);
      }   
      T.race("TREE3", "    <" + amKeys[i] + ">"+"  " + "\t" + "Action: " + command);
    }
  }
  
  void setF1Enabled(boolean f1) {
    mEventF1 = f1;
  }

  void setF4Enabled(boolean f4) {
    mEventF4 = f4;
  }

  void setDelEnabled(boolean del) {
    mEventDel = del;
  }

  void setInsEnabled(boolean ins) {
    mEventIns = ins;
  }

  void setEnterEnabled(boolean enter) {
    mEventEnter = enter;
  }

  void setCtrlXEnabled(boolean ctrlX) {
    mEventCtrlX = ctrlX;
  }

  void setCtrlCEnabled(boolean ctrlC) {
    mEventCtrlC = ctrlC;
  }
  
  void setCtrlVEnabled(boolean ctrlV) {
  	mEventCtrlV = ctrlV;
  }
  
  /**
   * Selects an item or a node depending on the current selection and the Select-Mode
   * @param up
   *            true to move one row up, false to move one row down
   * @param extendSelection
   * 			true to extend the current selection (Shift pressed)
   * @param changeLead
   *      	true to change only the lead path
   * @return
   *      	true if the event needs further processing by the standard actions 
   *      	
   */
  private boolean handleKeyUpDown(boolean up, boolean extendSelection, boolean changeLead) {
  	JTree jTree = mSapTree.getJTree();
    SelectionModel secModel = (SelectionModel) jTree.getSelectionModel();
 
    //only consider this method when last selected event was from a TreeCell - otherwise let the standard Actions take over
    if(!secModel.getLastSelection().isNode() && !secModel.getLastSelection().isEmpty() ) {
      //except — in case we've a singleSelection only, keyboard is used for selection of the lead/mouse selected path
      if(!secModel.isSingleItemSelectionMode()) {        	
        return true; //let the standard actions do the selection
      } else {
      	secModel.addSelectionUpDown(up);
      	return false;
      }
    }
             
    TreePath path = jTree.getLeadSelectionPath();
    int row = jTree.getRowForPath(path);
    int newRow = -1;
    
    //backup anchor 'cause of removeSelectionPath call within extended path shift-selection
    TreePath anchor = jTree.getAnchorSelectionPath();
    if (mSapTree.traceIsOn2()) {
      mSapTree.traceOutput2("TreeKeyListener.handleKeyUpDown() row: " + row + "  -> " + path.getLastPathComponent());
    }

    if(up) { //process row up
      // getRowForPath gives -1 when there is no lead or it is not shown. Up then starts from the
      // last row and Down from row 0. Example: with 10 rows and no lead, Up targets row 9.
      if (row == -1) {
        row = jTree.getRowCount();
      }
      newRow = row-1;
    } else {
      newRow = row+1;
    }
    
    /*
     * The new position is not necessarily one row up or down:
     * rows which are not selectable are skipped by the while-loop.
     */
    
    TreePath newPath = jTree.getPathForRow(newRow);

    // getPathForRow returns null past the last row and isVisible(null) is false. So the loop stops
    // at either end of the tree, and the method returns true so the standard actions handle the
    // key.
    while(newRow >= 0 && jTree.isVisible(newPath)) {
      TableTreeNode node = (TableTreeNode) newPath.getLastPathComponent();
      //skip this row and subsequent rows if not selectable
      if(!secModel.isSelectable(node)) {
        if(up) {
          newRow = newRow-1;
        } else {
          newRow = newRow+1;
        }
        newPath = jTree.getPathForRow(newRow);
        continue;
      }
            
      if(secModel.getSelectionMode() != TreeSelectionModel.SINGLE_TREE_SELECTION && extendSelection) {
      	
      	//when switching from CTRL-Item to non-Ctrl-Item
      	//-> we must remove the lead-path from the selection-mode to make 
      	//extended selection behaviour work properly:
      	if (!secModel.isLastSelectedByShift()) {
        	// Coming from a Ctrl selection, the selection collapses to the old lead row, so Shift
        	// extends from there rather than adding to the Ctrl picks.
        	secModel.clearSelection();
        	//set "old Ctrl-lead-selection" as non-Ctrl-selection
        	secModel.setSelectionPath(jTree.getPathForRow(row)); 
      	}

      	// Stepping back onto a row that is already selected shrinks the range by dropping the
      	// previously last row. Example: Shift+Down from row 3 to 5 selects 3 to 5; Shift+Up then
      	// targets row 4, which is selected, so row 5 is removed.
      	if (secModel.isPathSelected(newPath)) {
          //when the selection is within an existing selection - remove last selection
          TreePath oldLastSel = secModel.getLastSelectionPath();
          secModel.removeSelectionPath( oldLastSel );          
      	} else {            
      	  // this selection will extend the current one
      	  secModel.addSelectionPath( newPath );
      	}
          
        secModel.setLastSelectionPath( newPath );
        secModel.setLastSelectedByShift( true );
      	// The anchor is restored after the add or remove so the range keeps its starting row.
      	jTree.setAnchorSelectionPath( anchor );
      	
        jTree.setLeadSelectionPath(newPath);      		
      }//shift-selection
      else if(changeLead) {
        //change only the lead path
        jTree.setLeadSelectionPath(newPath);
        // The selection model keeps its own lead, so JTree and model are updated together. The
        // selection itself is untouched (Alt+Up/Down).
        secModel.setLeadPath(newPath);
      } 
      else {
        secModel.clearSelection(); 
        
        if(!node.isEnabled()) {
          //keyboard navigation can walk over disabled nodes - in this case
          //we have to set the lead path manually
          jTree.setLeadSelectionPath(newPath);
          secModel.setLeadPath(newPath);
        }
        secModel.setSelectionPath(newPath); //change lead and lastModelSelectionPath        
      }
     
      // Only reached for a selectable row; after scrolling it into view the key counts as handled.
      secModel.checkPathVisibility(newPath);
      return false;
    }
     
    return true;
  }
  
  /**
   * Returns the text of plain TreeItems only; generic items, other objects and null give null.
   */
  private String extractString(Object o) {
    String ret = null;
    if (o != null && o instanceof TreeItem && !(o instanceof TreeGenericItem)) {
      ret = ((TreeItem)o).getText();
    }
    return ret;
  }

  /**
   * Joins texts with one space and skips nulls. Example: "a" with an item "b" gives "a b", null
   * with "b" gives "b", and both null stay null.
   */
  private String appendText(String tempString, Object o) {
    String temp2String = extractString(o);
    if (tempString == null) {
      tempString = temp2String;
    } else if (temp2String != null) {
      tempString = tempString + " " + temp2String;
    }
    return tempString;
  }

  /*
   * combines the selected tree content and sends it to the system clipboard
   */
  private void handleClipBoard() {
    // With no selection text the clipboard keeps its old contents.
    String clipBoardString = getAllSelectionText();
    if (clipBoardString != null) {
      Clipboard c = mSapTree.getToolkit().getSystemClipboard();
      StringSelection sel = new StringSelection(clipBoardString);
      // The StringSelection is passed as its own clipboard owner.
      c.setContents(sel, sel); 
    }
  }

  private void handleClipBoardPaste() {
    Clipboard c = mSapTree.getToolkit().getSystemClipboard();
    Transferable t = c.getContents(null);    
    DataFlavor[] flavors = c.getAvailableDataFlavors();
    // Imports only when the transfer handler accepts one of the flavors currently on the
    // clipboard.
    if (mSapTree.getJTree().getTransferHandler().canImport(mSapTree.getJTree(), flavors)) {
      mSapTree.getJTree().getTransferHandler().importData(mSapTree.getJTree(), t);
    }
  }
  
  /**
   * Gets a combined text equivalent to the whole selection within the tree
   * (with TAB and NEWLINE as delimiters).
   */
  
  public String getAllSelectionText() {   

    // There are three cases: selected nodes (one line each), an empty last selection in column
    // selection mode (a table of the selected columns), or a single item.
    SelectionModel secModel = (SelectionModel)mSapTree.getJTree().getSelectionModel();
    SelectionInfo info = secModel.getLastSelection();
    String itemDelimiter = "\t";
    String rowDelimiter = "\n";
    String clipBoardString = null;

    String tempString = null;
    
    ColumnManager cM = mSapTree.getColumnManager();   
       
    // Each selected node gives one line, with its texts joined by single spaces. The tab delimiter
    // is used only in column mode.
    if (info.isNode()) {
      TreePath[] selPaths = secModel.getSelectionPaths();
      for (int i=0; i < selPaths.length; i++) {
        TableTreeNode node = (TableTreeNode) selPaths[i].getLastPathComponent();
        // build a string from type and text
        Entry entry = node.getEntry();
        Object[] objects = entry.getObjects();
        // When getID() is 0 only the entry's item text is used, not the column objects.
        if (mSapTree.getID() == 0) {
          tempString = entry.getItemText(); 
        } else {
          for (int j=0; j < objects.length; j++) {  
            if (j == 0) {
              if (objects[0] != null) {
                if (objects[0] instanceof Object[]) {
                  Object[] subObjects = (Object[]) objects[0];
                  // In the first column, a generic item decides for the text items after it. If it
                  // is hidden, tooltip-only or in an invisible column, those items are skipped
                  // until the next generic item. Example: [G visible, "a", G hidden, "b", G
                  // visible, "c"] gives "a c".
                  boolean skipItems = false;
                  for (int k=0; k < subObjects.length; k++) {
                    if (subObjects[k] instanceof TreeGenericItem) {                      
                      TreeGenericItem genItem = (TreeGenericItem)subObjects[k];
                      // hidden, tooltip-only or invisible column items suppress the following text
                      
                      String name = genItem.getName();
                      // Integer.MIN_VALUE means there is no column for the name, so column
                      // visibility is not checked then.
                      int index = cM.getIndexForKey(name);
                      
                      if (genItem.getHidden() || genItem.getTextIsTooltip() ||
                         (index != Integer.MIN_VALUE && !cM.getColumnVisible(index) ) ) {
                        skipItems = true;
                      } else {
                        skipItems = false; // default - append primary
                      }
                    } else if (!skipItems) {
                      tempString = appendText(tempString, subObjects[k]);
                    }
                  }
                } else {                  
                  tempString = extractString(objects[0]);
                }
              }
            } else {
            	int swap;
            	// When getID() is 1 the view index j is mapped to the entry index before objects
            	// is read; otherwise j is used directly.
            	if (mSapTree.getID() == 1) {
            		swap = cM.convertViewIdxToEntry(j);
            	} else {
            		swap = j;
            	}
            	
            	if (objects[swap] != null) {
            		if (objects[swap] instanceof Object[]) {
            			Object[] columnObjects = (Object[]) objects[swap];
            			//dig into multi-entry
            			for (int k=0; k < columnObjects.length; k++) {
            				// In the other columns, the first hidden, tooltip-only or invisible
            				// generic item ends the column; texts before it are kept.
            				if (columnObjects[k] instanceof TreeGenericItem) {
                        // stop at hidden, tooltip-only or invisible column items
                        String name = ((TreeGenericItem)columnObjects[k]).getName();
                        int index = cM.getIndexForKey(name);

                        if ( ((TreeGenericItem)columnObjects[k]).getHidden() || ((TreeGenericItem)columnObjects[k]).getTextIsTooltip() ||
                            (index != Integer.MIN_VALUE && !cM.getColumnVisible(index))) { 
                          break; // we don't care for more items ...
                        }
            				} else {
            					tempString = appendText(tempString, columnObjects[k]);
            				}
            			}
            		} else {
            		  tempString = appendText(tempString, objects[swap]);
            		}
            	}
            }
          }
        }
        // Nodes that produce no text add no line. tempString is reset so texts never carry into
        // the next node.
        if (tempString != null) {
          if (clipBoardString == null) {
            clipBoardString = new String(tempString);
          } else {
            clipBoardString = clipBoardString + rowDelimiter + tempString;
          }
        }
        tempString = null;
      }
    } else if (info.isEmpty()) {
    	JTree jTree = mSapTree.getJTree();
      SelectionModel selModel = (SelectionModel) jTree.getSelectionModel();
    	// Column mode copies every visible row, not only selected ones. Selected columns are
    	// tab-separated, and each row, the last one too, ends with a newline. Example: columns 1
    	// and 3 over two rows give "a\tb\nc\td\n".
    	if(selModel.getColumnSelectionMode()) {
    	  IntVector cols = selModel.getSelectedColumns();
    	  int colNum = cols.size();
  			if(colNum > 0) {
      		StringBuffer copyText = new StringBuffer();
      		int rowNum = jTree.getRowCount();

      		for(int row=0;row<rowNum;row++) {
      			TreePath path = jTree.getPathForRow(row);
      			TableTreeNode node = (TableTreeNode) path.getLastPathComponent();
						Entry entry = node.getEntry();

      			for(int i=0;i<colNum;i++) {
							int col = cols.valueAt(i);
							copyText.append(entry.getColumnText(col, " "));
		          if(i<colNum-1) {
		            copyText.append(itemDelimiter);
		          }
      			}
        		copyText.append(rowDelimiter);
      		}
      		clipBoardString = copyText.toString();
  			}
    	}
    } else { // means single item selected
      int column = info.getColumnPosition();
      int subColumn = info.getSubColumnPosition();
      TableTreeNode node = (TableTreeNode) info.getPath().getLastPathComponent();
      Object[] objects = node.getEntry().getObjects();
      // For a multi item in the first column, the text items after the sub-column-th generic item
      // are collected up to the next generic item. Example: sub column 1 over [G, "x", G, "y",
      // "z", G] gives "y z". A tooltip-only item at that position gives null.
      if (column == 0 && subColumn != -1) { // MultiItem in the First Column ---
        Object[] subObjects = (Object []) objects[0];
        int columnCounter = -1;
        boolean skipItems = true; // skip items until the selected sub column is reached
        for (int i=0; i < subObjects.length; i++) {
          if (subObjects[i] instanceof TreeGenericItem) {
            if (skipItems) {
              if (++columnCounter == subColumn) { // check this item
                if (((TreeGenericItem)subObjects[i]).getTextIsTooltip()) {
                  break;
                }
                skipItems = false;
              }
            } else {
              break; // finished
            }
          }
          if (!skipItems) {
            clipBoardString = appendText(clipBoardString, subObjects[i]);
          }
        }        
      } else {  // SingleItem -------
        // When getID() is 2 the objects index is column + 1, hence the increment.
        if (mSapTree.getID() == 2) {
          column ++;
        }
        // An empty cell returns null, so nothing is copied.
        if (objects[column] == null) {
          return null;
        }
        if (objects[column] instanceof Object[]) {
          Object[] columnObjects = (Object[])objects[column];
          // Text items are appended up to the first tooltip-only generic item; other generic items
          // are passed over.
          for (int i=0; i < columnObjects.length; i++) {
      			if (columnObjects[i] instanceof TreeGenericItem) {
      			  if (((TreeGenericItem)columnObjects[i]).getTextIsTooltip()) {
      			    break;
      			  }
      			} else {
      			  clipBoardString = appendText(clipBoardString, columnObjects[i]);
      			}
          }
        } else {
          clipBoardString = extractString(objects[column]);
        }
      }
    }
    return clipBoardString;
	}
  
  /**
   * Event method for firing the frwd.Events like F1/F4/Ins/Del with callbacks
   */
  public boolean handleABAPEvent(int eventKey) {
    SelectionModel secModel = (SelectionModel)mSapTree.getJTree().getSelectionModel();
    SelectionInfo selInfo = secModel.getLastSelection();

    // Without a last selected path no event is fired. The method always returns false. The actions
    // pass F1 1, Del 2, Ins 3, F4 4, Enter 5, shortcut+X 6, shortcut+C 7, shortcut+V 8.
    if (selInfo.getPath() == null) {
      return false;
    }

    TableTreeNode selNode = (TableTreeNode) selInfo.getPath().getLastPathComponent();
    String nodeKey = selNode.getKey();
    if (selInfo.isNode()) {
      mSapTree.fireKeyStrokeOnNode(nodeKey, eventKey);
    } else {
      int column = selInfo.getColumnPosition();
      // Example: sub column 0 gives -1, sub column 2 gives -3, and -1 (no sub column) gives 0.
      int cMColIdx = -selInfo.getSubColumnPosition() - 1;// negative transfrm for entryHandling

      String itemKey = null;
      // The condition reduces to column 0 with a sub column. Such items are keyed through the
      // negative index, all others by column.
      if ((column == 0) && !((column == 0) && (cMColIdx == 0))) {
        itemKey = mSapTree.getColumnManager().getKeyForIndex(cMColIdx);
      } else {
      	// Only when getID() is 1 is the key taken from the column manager by column; otherwise it
      	// is the node's own column name.
      	if (mSapTree.getID() == 1) {
      		itemKey = mSapTree.getColumnManager().getKeyForIndex(column);
      	} else {
      		itemKey = mSapTree.getColumnName(selNode, column);
      	}
      }

      mSapTree.fireKeyStrokeOnItem(nodeKey, itemKey, eventKey);
    }

    return false;
  }

  private boolean handleF2(KeyEvent e) {
    JTree jTree = mSapTree.getJTree();
    SelectionModel secModel = (SelectionModel)jTree.getSelectionModel();
    TreePath[] sel = secModel.getSelectionPaths();
    // With more than one selected path F2 does nothing.
    if(sel != null && sel.length > 1) {
      return false;
    }
    
    SelectionInfo selInfo = secModel.getLastSelection();

    if (selInfo.getPath() == null) {
      return false;
    }

    TableTreeNode selNode = (TableTreeNode) selInfo.getPath().getLastPathComponent();
    String nodeKey = selNode.getKey();

    // Disabled nodes and disabled items fire nothing. True is returned only when a double click
    // event was fired.
    if(!selNode.isEnabled()) {
      return false;
    }
    
    if (selInfo.isNode()) {
      mSapTree.doNodeDblClick(nodeKey);
    } else {
      if(!selNode.getEntry().getGenericItem(selInfo).isEnabled()) {
        return false;
      }
      
      int column = selInfo.getColumnPosition();
      int genColumn = -selInfo.getSubColumnPosition() - 1;// negative transfrm for entryHandling

      String itemKey = null;
      // This is the same key lookup as handleABAPEvent, except that items outside the first column
      // always use getColumnName, whatever getID() is.
      if ((column == 0) && !((column == 0) && (genColumn == 0))) {
        itemKey = mSapTree.getColumnManager().getKeyForIndex(genColumn);
      } else {
        itemKey = mSapTree.getColumnName(selNode, column);
      }

      mSapTree.fireItemDblClick(nodeKey, itemKey);
    }

    return true;
  }
  
  /**
   * Simulates a MouseEvent to request the context menu of the selected
   * node or item.
   */
  private boolean handleF10Shift() {
    boolean ret = false;
    JTree jTree = mSapTree.getJTree();
    SelectionModel secModel = (SelectionModel)jTree.getSelectionModel();
    TreePath[] sel = secModel.getSelectionPaths();
    // The context menu is requested only for a single selection. Returns true only when a request
    // was fired.
    if(sel != null && sel.length > 1) {
      return false;
    }

    // now we've a lead/last Selection
    SelectionInfo selInfo = secModel.getLastSelection();    
    if (selInfo.getPath() == null) { // no item/no node!
      return false;
    }

    Rectangle rect = jTree.getPathBounds(selInfo.getPath());

    if (rect != null) {
      Rectangle rectViewPort = mSapTree.getViewport().getViewRect();

      int x = rect.x;
      // The menu point is the bottom-left corner of the path bounds, just below the row.
      int y = rect.y + rect.height;
      TableTreeNode node = (TableTreeNode)selInfo.getPath().getLastPathComponent();
      
      if(selInfo.isNode()) {
        // Test if the point is within the visible area 
      	// (fallback to left side if this is not possible)
        if(!rectViewPort.contains(x, y)) {
        	// If that point is scrolled out horizontally, x falls back to the viewport's left
        	// edge. The row must still be visible vertically and the node enabled.
        	x = rectViewPort.x;
        }
        
        if (rectViewPort.contains(x, y) && node.isEnabled()) {
          // The synthetic event is a popup trigger with one click at the same x, y that are passed
          // separately.
          MouseEvent ev = new MouseEvent(jTree, 1, 0L, 0, x, y, 1, true);
          mSapTree.fireRequestNodeContextMenu(node.getKey(), x, y, ev); // real pos. info is x,y
          ret = true;
        }
      } else if(selInfo.isItem()) {
        // Calculate correct x,y with panning and header parts        
        ColumnRenderer r = (ColumnRenderer)mSapTree.getRenderer();
    
        // For items x is recomputed. In the hierarchy column it comes from the sub item position
        // minus the hierarchy scroll offset, otherwise from the column tab minus the column scroll
        // offset. y stays just below the row.
        if (selInfo.getColumnPosition() == 0) {
          // add the left part up to the indicated position
          x = r.getSubItemPosition(node, selInfo.getSubColumnPosition());
          // subtract panning
          x -= mSapTree.getScrollManager().getHierarchyOffset();
        } else {
          // add the header specific x,y
          x = mSapTree.getColumnManager().getTab(selInfo.getColumnPosition());
          // subtract panning
          x -= mSapTree.getScrollManager().getColumnOffset();
        }
    
        // Test if the point is within the visible area
        if (rectViewPort.contains(x, y)) {
          TreeGenericItem item = ((TableTreeNode)selInfo.getPath().getLastPathComponent())
            .getEntry().getGenericItem(selInfo);
          MouseEvent ev = new MouseEvent(jTree, 1, 0L, 0, x, y, 1, true);
          mSapTree.fireRequestItemContextMenu(node.getKey(), item.getName(), x, y, ev);
          ret = true;
        }
      }
    }    
    return ret;
  }

  /**
   * handle Key_Left-things (select previous item/path, collapse or move to the parent)
   */
  private boolean handleKeyItemLeft(boolean isTab) {
    SelectionModel secModel = (SelectionModel)mSapTree.getJTree().getSelectionModel();

    boolean up = false;
    // When getID() is 0, Left and Shift+Tab always move one row up. Otherwise Shift+Tab moves a
    // row only outside single item mode and steps to the previous item inside it, while Left
    // collapses or moves to the parent.
    if (mSapTree.getID() == 0) {
      up = true; 
    } else {
      up = !secModel.isSingleItemSelectionMode();
      if (!isTab && up) { // in multimode left is not applicable
        up = false; // select item next left
      }      
    }
    if (up) {
      return handleKeyUpDown(true /*up*/,
                             false /*extendSelection*/,
                             false /*changeLead*/);
      
    } else if(isTab) {
      secModel.addPrevNextSelection(false);
      return false;
    }

    TreePath path = null; 
    TreePath lead = mSapTree.getJTree().getLeadSelectionPath();
    // The lead is used unless it is the root (no parent path); otherwise the last selection
    // decides.
    if(lead != null && lead.getParentPath() != null) {
      path = lead;
    } else {
      SelectionInfo info = secModel.getLastSelection();
      if(info != null) {
        // An item beyond the first column only moves to the previous item and never collapses.
        if(info.isItem() && info.getColumnPosition() > 0) {
          secModel.addPrevNextSelection(false); // only to move within the item!
          return false;
        } else {
          path = info.getPath();
        }        
      }    
    }

    if(path != null) {
      // An expanded path is collapsed. A collapsed one moves the selection to its parent as a node
      // selection (-1, -1), but never onto the root.
      if (mSapTree.getJTree().isExpanded(path)) {
        mSapTree.getJTree().collapsePath(path);
      } else {
      	path = path.getParentPath();

      	//never go above the root
      	if(path != null && path.getParentPath() != null) {
          SelectionInfo info = new SelectionInfo(path, -1, -1);
          secModel.setLastSelection(info);
          secModel.checkPathVisibility(path);
      	}
      }
    }
    return false;
  }

  /**
   * handle Key_Right-things (select next item/path or expand)
   */
  private boolean handleKeyItemRight(boolean isTab) {
    SelectionModel secModel = null;
    boolean down = false;
    // secModel stays null only when getID() is 0, and that case always returns through the row
    // move below. The Right/Tab mapping mirrors handleKeyItemLeft.
    if (mSapTree.getID() == 0) {
      down = true; 
    } else {
      secModel = (SelectionModel)mSapTree.getJTree().getSelectionModel();
      down = !secModel.isSingleItemSelectionMode();
      if (!isTab && down) { // in multimode right is not applicable
        down = false;
      }
    }
    if (down) {
      return handleKeyUpDown(false /*up*/,
                             false /*extendSelection*/,
                             false /*changeLead*/);
      
    } else if (isTab) {
      secModel.addPrevNextSelection(true);
      return false;
    }

    TreePath path = null; 
    TreePath lead = mSapTree.getJTree().getLeadSelectionPath();
    if(lead != null && lead.getParentPath() != null) {
      path = lead;
    } else {
      SelectionInfo info = secModel.getLastSelection();
      if(info != null) {
        if(info.isItem() && info.getColumnPosition() > 0) {
          secModel.addPrevNextSelection(true); // only to move within the item!
          return false;
        } else {
          path = info.getPath();
        }        
      }
    }

    // Right only expands a collapsed path; it never moves into the children.
    if(path != null && mSapTree.getJTree().isCollapsed(path)) {
      mSapTree.getJTree().expandPath(path);
    }
    return false;
  }

  /*
   * handle selectParent/selectChild
   */
  private void handleKeyLeftRight(ActionEvent e) {
    boolean single = true;
    SelectionModel secModel = null;
    // secModel stays null only when getID() is 0, where single is false and secModel is never
    // used.
    if ((mSapTree.getID() == 0)) { 
      single = false;
    } else {
      secModel = (SelectionModel)mSapTree.getJTree().getSelectionModel();
      single = secModel.isSingleSelected();
    }

    String command = e.getActionCommand();
    if (single) { // must avoid default Left/Right-actions (expand/collapse)
      // Reselecting the last path after clearing keeps the selection where it was.
      secModel.clearSelection();
      secModel.setSelectionPath(secModel.getLastSelectionPath());

    } else { // delegate to the standard actions
      if (command.equals(kTreeSelectParent)) {
        // The parent ActionMap is asked so the look-and-feel's own selectParent/selectChild runs
        // rather than an entry of that name in the JTree's map. A missing action does nothing.
        ActionMap am =   mSapTree.getJTree().getActionMap().getParent();
        Action mSelectParent = am.get(kTreeSelectParent);
        if (mSelectParent != null) {
          mSelectParent.actionPerformed(e);
        }
      } else if (command.equals(kTreeSelectChild)) {
        ActionMap am =   mSapTree.getJTree().getActionMap().getParent();
        Action mSelectChild = am.get(kTreeSelectChild);
        if (mSelectChild != null) {
          mSelectChild.actionPerformed(e);
        }
      }
    }
  }
  
  /**
   * Returns true when focus left the tree; the Tab actions then skip the in-tree move. Tab leaves
   * at the last possible selection and Shift+Tab at the first.
   */
  private boolean handleExitControl(boolean next) {
    boolean exit = false;
    JTree jTree = mSapTree.getJTree();
    SelectionModel selModel = (SelectionModel)jTree.getSelectionModel();
    SelectionInfo info = selModel.getLastSelection();

    if (next) {
      exit = isLastPossibleSelection(info);
    } else {
      exit = isFirstPossibleSelection(info);
    }

    if (exit) { // transfer focus      
      if (T.race("TREEFOCUS")) {
        T.race("TREEFOCUS", "TreeKeyListener.handleExitControl() transfer focus to "+(next ? "-> next" : "previous") +"  control");
      }
      if (next) {
        jTree.transferFocus();
      } else {
        jTree.transferFocusBackward();
      }
    }

    return exit;
  }

  private boolean isLastPossibleSelection(SelectionInfo info) {
    boolean isLastPoss = false;
    
    if (!info.isEmpty()) {

      JTree jTree = mSapTree.getJTree();
      int row = jTree.getRowCount() - 1;
      TreePath path = info.getPath();
      int rowInfo = jTree.getRowForPath(path);
      // An empty tree gives row -1 and never counts as last. In single item mode of a non-simple
      // tree, the last row is final only when nothing lies to the right of the selected item.
      if (row >= 0  && row == rowInfo) {
        SelectionModel selModel = (SelectionModel)jTree.getSelectionModel();
        if (selModel.isSingleItemSelectionMode() && !mSapTree.isSimpleTree()) {
          SelectionInfo rightSel = selModel.getSelectionRight();
          isLastPoss = (rightSel == null || rightSel.isEmpty());
        } else {
          isLastPoss = true;
        }
      }
    } else { // this is empty (within node or tabbedSelection) ...
      JTree jTree = mSapTree.getJTree();
      int row = jTree.getRowCount() - 1;
      TreePath path = jTree.getLeadSelectionPath();
      int rowInfo = jTree.getRowForPath(path);
      isLastPoss = row >= 0  && row == rowInfo;
    }
    return isLastPoss;
  }
  
  private boolean isFirstPossibleSelection(SelectionInfo info) {
    boolean isFirstPoss = false;
    // Only a node on row 0, or an empty selection with the lead on row 0, counts as first. An item
    // selection never does, so Shift+Tab from an item stays in the tree.
    if (info.isNode()) {
      TreePath path = info.getPath();
      int row = mSapTree.getJTree().getRowForPath(path);
      isFirstPoss = (row == 0);
    } else if (info.isEmpty()) { // use the lead path
      JTree jTree = mSapTree.getJTree();
      TreePath path = jTree.getLeadSelectionPath();
      int rowInfo = jTree.getRowForPath(path);
      isFirstPoss = (rowInfo == 0);
    }
    return isFirstPoss;
  }
  
  /**
   * Tests if there's an enabled actionItem at the last selected item position.
   * This decides whether the key ENTER is enabled.<br/>
   * returns TRUE = to be handled by the UI/keyListener else FALSE
   */
  private boolean isActionEnabled() {
    JTree jTree = mSapTree.getJTree();
    SelectionModel selModel =  (SelectionModel)jTree.getSelectionModel();
    SelectionInfo info = selModel.getLastSelection();

    TreePath path = info.getPath();
    // Nodes and positions with column -1 never enable Enter; an enabled generic item with an
    // action item does.
    if (info.isNode()) {
      return false;
    }
    int columnPosition = info.getColumnPosition();
    if (columnPosition == -1) {
      return false;
    }
    
    int subCol = info.getSubColumnPosition();
    TableTreeNode node = ((TableTreeNode)path.getLastPathComponent());
    Entry entry = node.getEntry();
    TreeGenericItem generic = entry.getGenericItem(columnPosition, subCol);
    if (generic != null && generic.isEnabled()) {
      TreeItem target = entry.getActionItem(columnPosition, subCol);
      return (target != null);
    } 
    return false;
  }
  
  /**
   * Handles all non ActionEvent-connected forwarding to the renderer handling actions and checkboxes
   */
  private boolean handleSpaceItemEnter() {
  	JTree jTree = mSapTree.getJTree();
    SelectionModel selModel =  (SelectionModel)jTree.getSelectionModel();
    SelectionInfo info = selModel.getLastSelection();
    
    TreePath path = info.getPath();
    if (info.isNode()) {
      return false;
    }
    int columnPosition = info.getColumnPosition();
    if (columnPosition == -1) {
      return false;
    }
    
    int subCol = info.getSubColumnPosition();
    TableTreeNode node = ((TableTreeNode)path.getLastPathComponent());
    Entry entry = node.getEntry();
    TreeGenericItem generic = entry.getGenericItem(columnPosition, subCol);

    if(generic != null && generic.isEnabled()) {
      TreeItem target = entry.getActionItem(columnPosition, subCol);
      if (target != null) {
        mSapTree.adaptItem(path, target, generic, generic.getName());
        // reset the item adaption in the next cycle because the
        // events are fired by adaptItem()
        SwingUtilities.invokeLater(new Runnable() {
          @Override
          public void run(){
            mSapTree.reAdaptItem();
          }
        });
      } else {
      	return true;
      }
    }
    return false;
  }
  
  
  /**
   * TreeAction class used for keyboard input handling
   *
   */
  class TreeAction extends AbstractAction {

    /**
     * NAME and ACTION_COMMAND_KEY both hold the command. NAME keys the maps, and Swing's key
     * binding dispatch passes ACTION_COMMAND_KEY as the event command that actionPerformed
     * switches on.
     */
    TreeAction(String command) {
      super(command);
      putValue(Action.ACTION_COMMAND_KEY, command);
    }

    public String getName() {
      return (String)getValue(Action.NAME);
    }

    @Override
    public void actionPerformed(ActionEvent e) {

    	//hide visible additional ITEM-popup if any
    	mSapTree.getTreeMouseListener().setVisibleItemPopup(false);
    	
      if (mSapTree.traceIsOn2()) {
        mSapTree.traceOutput2("TreeAction.actionPerformed(ActionEvent e) " + e);
      }

      String command = e.getActionCommand();

      if (command == null) {
        return;
      }

      switch (command) {
        
        case kTreeF1: {
          handleABAPEvent(1);
          break;
        }
        case kTreeF2: {
          handleF2(null);
          break;
        }
        case kTreeF4: {
          handleABAPEvent(4);
          break;
        }
        case kTreeContextMenu: { //SHIFT+F10
          handleF10Shift();
          break;
        }
        case kTreeUP:
        case kTreeUPShift:
        case kTreeUPAlt: {
          handleKeyUpDown(true, command.equals(kTreeUPShift), command.equals(kTreeUPAlt));
          break;
        }
        case kTreeDOWN:
        case kTreeDOWNShift:
        case kTreeDOWNAlt: {
          handleKeyUpDown(false, command.equals(kTreeDOWNShift), command.equals(kTreeDOWNAlt));
          break;
        }
        case kTreeSelectParent:
        case kTreeSelectChild: {
          handleKeyLeftRight(e);
          break;
        }
        case kTreeItemLeft: {
          handleKeyItemLeft(false);
          break;
        }
        case kTreeItemRight: {
          handleKeyItemRight(false);
          break;
        }
        case kTreeTABItemLeft:  {
          if (!handleExitControl(false)) { // control left
            handleKeyItemLeft(true);
          }
          break;
        }
        case kTreeTABItemRight:  {
          if (!handleExitControl(true)) { // control right
            handleKeyItemRight(true);
          }
          break;
        }
        case kTreeDumpALL: {
        	if (mSapTree.traceIsOn()) {
        		mSapTree.dumpNodes();
        	}
        	break;

        } case kTreeDumpVIS: {
        	if (mSapTree.traceIsOn()) {
        		mSapTree.dumpVisibleNodes();
        	}
        	break;

        } case kTreeADD:
          case kTreeSUB: {
        	JTree jTree = mSapTree.getJTree();
          SelectionModel selModel =  (SelectionModel)jTree.getSelectionModel();
          TreePath path = selModel.getLastSelectionPath();
          if (path != null) {
            if (command.equals(kTreeADD)) { // expand node          
              jTree.expandPath(path);
            } else {
              jTree.collapsePath(path);
            }
          }
          break;
          
        } case kTreeENTER: {
          // if the event is registered, we call the event
          // else the action item of the selected item is handled
          if (mEventEnter) {
            handleABAPEvent(5);            
          } else {
            handleSpaceItemEnter();
          }
          break;
          
        } case kTreeCOPY: {
          // The clipboard is filled whether or not event 7 is registered, and before it is fired.
          handleClipBoard();
          if (mEventCtrlC) {
            handleABAPEvent(7);
          }          
          break;

        } case kTreePASTE: {
          // Shortcut+V fires event 8 when it is registered and imports the clipboard only
          // otherwise.
          if (mEventCtrlV) {
            handleABAPEvent(8);            
          } else {
          	handleClipBoardPaste();
          }
          break;
          
        } case kTreeSPACE: {
          handleSpaceItemEnter();
          break;
          
        } case kTreeDEL: {
          // Del, Ins and Cut do nothing when their events are not registered; isEnabled reports
          // them disabled then.
          if (mEventDel) {
            handleABAPEvent(2);            
          }
          break;
          
        } case kTreeINS: {
          if (mEventIns) {
            handleABAPEvent(3);            
          }
          break;
          
        } case kTreeCUT: {
          if (mEventCtrlX) {
            handleABAPEvent(6);
          } 
          break;
          
        } case kTreeHOME:
          case kTreeHOMEitem: {
        	  SelectionModel secModel = (SelectionModel) mSapTree.getJTree().getSelectionModel();
            SelectionInfo selInfo = secModel.getLastSelection();

            // Plain Home on an item moves to the first item of the row when getID() is not 0.
            // Ctrl+Home and all node selections use the standard selectFirst.
            if(mSapTree.getID() != 0 && !command.equals(kTreeHOME) && selInfo.isItem()) {

              int firstCol = 0;
              int firstItem = 0;
              // When getID() is 2 the first item is addressed with sub column -1.
              if (mSapTree.getID() == 2) {
                firstItem = -1;
              }
              Entry entry = ((TableTreeNode) selInfo.getPath().getLastPathComponent()).getEntry();
              TreeGenericItem genItem = entry.getGenericItem(firstCol, firstItem);
              if (secModel.isSelectable(genItem)) {
	              // go to first item at once
	              secModel.setSingleSelected(selInfo.getPath(), firstCol, firstItem, true, true);
	            } else {
	              // case 1st item is not selectable - must move to it:
	              selInfo.setPositions(firstCol, firstItem);
                // Setting the last selection onto the unselectable first item and then stepping
                // forward lands on the next selectable item.
                secModel.setLastSelection(selInfo);

	              secModel.addPrevNextSelection(true);
	            }
            } else {
            	// delegate to the standard JTree action
            	Action action = mSapTree.getJTree().getActionMap().get(SELECT_FIRST);
              action.actionPerformed( e );
            }
            break;
            
        } case kTreeEND:
          case kTreeENDitem: {
        	SelectionModel secModel = (SelectionModel) mSapTree.getJTree().getSelectionModel();
            SelectionInfo selInfo = secModel.getLastSelection();

            if((mSapTree.getID() != 0 && !command.equals(kTreeEND) && selInfo.isItem())) {
              // When getID() is 2, End goes to the last valid generic column with sub column -1.
              if (mSapTree.getID() == 2) {
                Entry entry = ((TableTreeNode)selInfo.getPath().getLastPathComponent()).getEntry();
                Object[] items = entry.getObjects();
                int colNumber   = secModel.countAndValidateGenerics(items) - 1;
                secModel.setSingleSelected(selInfo.getPath(), colNumber, -1, true, true);

              } else { // select last natural columnItem
                int colNum = mSapTree.getColumnManager().getColumnNumber();
                // The last view column is mapped to its entry column, and only if that is column 0
                // is the last sub column used. Example: 5 columns give view index 4.
                int lactCol = mSapTree.getColumnManager().convertViewIdxToEntry(colNum-1);
                int lastItem = -1;
                if (lactCol == 0) {
                  lastItem = mSapTree.getColumnManager().getSubColumnNumber()-1;
                }
                
                // if the last item is not selectable, move the cursor from there to the previous one
                Entry entry = ((TableTreeNode) selInfo.getPath().getLastPathComponent()).getEntry();
                TreeGenericItem genItem = entry.getGenericItem(lactCol, lastItem);
                if (secModel.isSelectable(genItem)) {
                  secModel.setSingleSelected(selInfo.getPath(), lactCol, lastItem, true, true);
                } else {
                  selInfo.setPositions(lactCol, lastItem);
                  secModel.setLastSelection(selInfo);
                  // If the last item cannot be selected, stepping backwards from it lands on the
                  // previous selectable item.
                  secModel.addPrevNextSelection(false);
                }
              }

            } else {
            	// delegate to the standard JTree action
            	Action action = mSapTree.getJTree().getActionMap().get(SELECT_LAST);
              action.actionPerformed( e );
            }
            break;
            
          } case kTreeFIRST:
            case kTreeLAST: {
            int row = 0; // select first row
          	if (command.equals(kTreeLAST)) { // select last row
          	  row = mSapTree.getJTree().getRowCount() - 1;
          	}
          	
            SelectionModel secModel = (SelectionModel)mSapTree.getJTree().getSelectionModel();
            // Only item selections try to keep the column; node selections just move the lead.
            if(mSapTree.getID() != 0 && secModel.getLastSelection().isItem()) {
              //let's try to select same column as before (or use first item/column at least)
              
              SelectionInfo selInfo = secModel.getLastSelection();
              int col = selInfo.getColumnPosition();
              int colSub = selInfo.getSubColumnPosition();

              TreePath path = mSapTree.getJTree().getPathForRow(row);
              Entry entry = ((TableTreeNode)path.getLastPathComponent()).getEntry();
              TreeGenericItem genItem = entry.getGenericItem(col, colSub);
              
              if (genItem == null) { // no item in this column
                // For an empty cell the search steps left, by column when getID() is 2 and by sub
                // column otherwise, until an item is found or the index drops below 0. Example:
                // sub column 3 with items at 0 and 1 tries 2, then finds 1.
                if(mSapTree.getID() == 2) {
                  for(; genItem == null && col >= 0; --col, genItem = entry.getGenericItem(col, colSub)) {
                    ;
                  }
                } else {
                  for(; genItem == null && colSub >= 0; --colSub, genItem = entry.getGenericItem(col, colSub)) {
                    ;
                  }
                }
              }
              
              if (secModel.isSelectable(genItem)) {
                // go to first item at once (of possibly first selectable item)
                secModel.setSingleSelected(path, col, colSub, true, true);
              } else {
                // An unselectable result moves only the lead and scrolls to it.
                mSapTree.getJTree().setLeadSelectionPath(path);
                secModel.setLeadPath(path);
                secModel.checkPathVisibility(path);                
              }
              
            } else {
              TreePath path = mSapTree.getJTree().getPathForRow(row);
              mSapTree.getJTree().setLeadSelectionPath(path);
              secModel.setLeadPath(path);
              secModel.checkPathVisibility(path);
            }
            break;
          } case SCROLL_UP: {
            page(mSapTree.getJTree(), (BasicTreeUI)mSapTree.getJTree().getUI(), -1 /* direction; up*/, false /*addToSelection*/, true /*changeSelection*/);
            break;

          } case SCROLL_DOWN: {
            page(mSapTree.getJTree(), (BasicTreeUI)mSapTree.getJTree().getUI(), 1 /*direction; down*/, false /*addToSelection*/, true /*changeSelection*/);
            break;

          } case kTreeHeaderClick:  {
              //triggered via CTRL+SPACE
              SelectionModel secModel = (SelectionModel)mSapTree.getJTree().getSelectionModel();

              if(secModel.getLastSelection().isItem()) {
                int column = secModel.getLastSelection().getColumnPosition();

                if(mSapTree.getID() == 2) {
                  // When getID() is 2 the item column is one ahead of the header column.
                  column--; 
                } 
                // Shift makes the click a multi select and the menu shortcut makes it a toggle.
                // Where that shortcut is Ctrl, the Ctrl+Space binding itself always sets toggle.
                mSapTree.getHeader().clickHeader(column, isMultiSelectEvent(e), isToggleSelectionEvent(e));
              }
              break;

          } case kTreeHeaderFocus: {  
              SelectionModel secModel = (SelectionModel)mSapTree.getJTree().getSelectionModel();
            
              /*
               *  Focus ONLY works for items
               */
              if(secModel.getLastSelection().isItem()) {
                int headerIndex = -1;
                if(mSapTree.getID() == 2) {
                  // When getID() is 2 there are only two header targets: 0 for the first column
                  // and 1 for every other.
                  if(secModel.getLastSelection().getColumnPosition() > 0) {
                    headerIndex = 1;
                  } else {
                    headerIndex = 0;
                  }
                } else {
                  //need to find index from selected genericItem (tree)
                  TableTreeNode node = (TableTreeNode)secModel.getLastSelection().getPath().getLastPathComponent();
                  String name = node.getEntry().getGenericItem(secModel.getLastSelection()).getName();  
                  // Other trees find the header by the name of the selected generic item; an
                  // unknown name falls back to 0.
                  headerIndex = mSapTree.getHeader().getKeyIndex(name);
                }
                
                // fallback is column 0
                if (headerIndex < 0)
                {
                    headerIndex = 0;
                }
                mSapTree.getHeader().focusHeaderButton(headerIndex);
              }
              break;

          } case kTreeSTRCHANGE: {
        	// debug: rebuild the tree structure
        	if (mSapTree.traceIsOn()) {
        		Object root = mSapTree.getJTree().getModel().getRoot();
        		TableTreeModel model = (TableTreeModel) mSapTree.getJTree().getModel();
        		model.nodeStructureChanged((TreeNode)root); 
        	}
        	// falls through to the trace output
          } default: {
            if (mSapTree.traceIsOn2()) {
              mSapTree.traceOutput2("TreeKeyListener.TreeAction.actionPerformed() <" + command +"> not handled");
            }
          }
        }
    }

    /**
     * Enables the actions only if the corresponding events are registered
     */
    @Override
    public boolean isEnabled() {
      // Swing does not run disabled actions and leaves their key unconsumed. So F1, F4, Ins, Del
      // and Cut reach other handlers until their events are registered. Enter stays enabled
      // without its event when the selected item has an action item. All other commands use the
      // inherited state.
      String command = getName();
      if (kTreeF1.equals(command)) {
        return mEventF1;
      } else if (kTreeF4.equals(command)) {
        return mEventF4;
      } else if (kTreeENTER.equals(command)) {
        if (mEventEnter) {
          return true;
        }
        return isActionEnabled();
      } else if (kTreeINS.equals(command)) {
        return mEventIns;
      } else if (kTreeDEL.equals(command)) {
        return mEventDel;
      } else if (kTreeCUT.equals(command)) {
        return mEventCtrlX;
      }
      return super.isEnabled();
    }
    /*
     * scroll Pageup/down and set the selection on the new row,
     * keeping the column/item position of the last selection if possible
     */
    private void page(ShiftableTree tree, BasicTreeUI ui, int direction, boolean addToSelection, boolean changeSelection) {
      if (mSapTree.traceIsOn2()) {
        mSapTree.traceOutput2("TreeKeyListener.TreeAction.page() " + (direction < 0 ? "DOWN" : "UP") + (changeSelection ? " ChangeSEL=true" : " ChangeSEL=false"));
      }
      
      // Paging that neither adds to nor changes the selection is kept only in discontiguous
      // selection mode. In every other mode it becomes a selection change. Both page bindings pass
      // changeSelection as true anyway.
      if(!addToSelection && !changeSelection && tree.getSelectionModel().getSelectionMode() != TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION) {
        changeSelection = true;
      }
      
      if (ui.getRowCount(tree) > 0 && tree.getSelectionModel() != null) {

        // the lead path might differ from the last Cell we've selected/worked on
        TreePath lead = tree.getLeadSelectionPath();
        
        //check if leaf/node is selected:
        SelectionModel secModel = (SelectionModel)mSapTree.getJTree().getSelectionModel();
        SelectionInfo selInfo = secModel.getLastSelection();
        
        Dimension maxSize = tree.getSize();
        Rectangle visRect =  tree.getVisibleRect();
        TreePath newPath;
        if (direction == -1) {
          newPath = ui.getClosestPathForLocation(tree, visRect.x, visRect.y);
          // Paging up first targets the topmost visible row. Only when the lead, or the path of
          // the last selected item, is already there does it go a full page further. Example:
          // visible y 400 and height 300 give a second lookup at y 100; near the top the value is
          // clamped to 0.
          if (newPath.equals(lead) || (selInfo.isItem() && newPath.equals(selInfo.getPath()))) {
            // the lead row is already at the top of the visible area, scroll by one page
            // to then set the leadpath at the very top
            visRect.y = Math.max(0, visRect.y - visRect.height);
            newPath = tree.getClosestPathForLocation(visRect.x, visRect.y);
          }
        } else {
          // Paging down targets the last pixel row of the visible area, clamped to the tree
          // height. Example: y 100 and height 300 give 399, and if that row is already the lead
          // the second lookup uses 698.
          visRect.y = Math.min(maxSize.height, visRect.y + visRect.height - 1);
          newPath = tree.getClosestPathForLocation(visRect.x, visRect.y);
          if (newPath.equals(lead) || (selInfo.isItem() && newPath.equals(selInfo.getPath()))) {
            // the lead row is already at the bottom of the visible area, and there
            // is still more to scroll, so set the destination to the next page.
            visRect.y = Math.min(maxSize.height, visRect.y + visRect.height - 1);
            newPath = tree.getClosestPathForLocation(visRect.x, visRect.y);
          }
        }
        Rectangle newRect = ui.getPathBounds(tree, newPath);
        if (newRect != null) {
          // Column and sub column are read before setPath so the old item position can be carried
          // over to the new row. A node selection (column below 0) stays a node selection.
          int cp = selInfo.getColumnPosition();
          int scp = selInfo.getSubColumnPosition();
          
          selInfo.setPath(newPath);
          if (cp >= 0) { // we have to set only if we've had a position
            selInfo.setPositions(cp, scp);
          }
          if(selInfo.isItem()) {
            TableTreeNode node = (TableTreeNode)newPath.getLastPathComponent();
            if(!secModel.isSelectable(node)) {
              // selectability of the node is not enforced here
            }
            /*
             * The item we are trying to select might be different compared to the last item:
             * -1- the column is empty: select the node
             * -2- the sub column is invalid: use the last sub item of the current column
             */
            Object[] objects = node.getEntry().getObjects();
            // A column that is empty on the new row turns the selection into a node selection. A
            // sub column missing there is replaced by the last sub item that exists in the same
            // column, never by a neighbouring column.
            if(selInfo.getColumnPosition() >= 0 && selInfo.getColumnPosition() < objects.length) {
              if(objects[selInfo.getColumnPosition()] == null) {
                selInfo.resetPositions();
              } else if(objects[selInfo.getColumnPosition()] instanceof Object[]) {
                scp = selInfo.getSubColumnPosition();
                int subIdx = node.getEntry().getGenericIdxForSubColumn(selInfo.getColumnPosition(), scp);
                if(subIdx < 0) { // SUBCOLUMN now invalid!
                  // select the last sub item of the column (never leave the column for that)
                  Object[] subObjects = (Object[]) objects[selInfo.getColumnPosition()];
                  int scpIdx = node.getEntry().getItemPrevSubIdx(selInfo.getColumnPosition(), subObjects.length-1);
                  scp = node.getEntry().getSubItemNumber(scpIdx);
                }

                // In the hierarchy column with no sub item left, the node itself is selected
                // instead.
                if(scp < 0 && cp <= 0) {
                  /*
                   * if we're within hierarchy and there's no more sub-column item (for item to be set)
                   * - let's simply select the node at least!
                   */
                  selInfo.resetPositions();
                } else {
                  selInfo.setPositions(cp, scp);
                }
              }
            } 
          }

          // The scroll target spans the whole visible width and height. Paging down shifts it up
          // so the new row ends at the bottom edge. Example: a row at y 690 with height 20 and a
          // 300-high view gives y 410, height 300, bottom 710.
          newRect.x = visRect.x;
          newRect.width = visRect.width;
          // adjust the height
          if (direction == -1) {
            newRect.height = visRect.height;
          } else {
            newRect.y -= (visRect.height - newRect.height);
            newRect.height = visRect.height;
          }
          if (addToSelection) {
            tree.addSelectionPath(newPath);
          } else if (changeSelection) {
            // Item selections go through setSingleSelected so the cell itself is selected. Node
            // selections only update the last selection and repaint.
            if(selInfo.isItem()) {
              secModel.setSingleSelected(selInfo.getPath(), selInfo.getColumnPosition(),selInfo.getSubColumnPosition(), true);
            
            } else {
              secModel.setLastSelection(selInfo);
            }
            tree.repaint();
          } else {
            secModel.setLastSelection(selInfo);

            tree.repaint();
          }
          // make sure the target node is actually displayed by scrolling to it
          tree.scrollRectToVisible(newRect);
        }
      }
    }    
  } // inner class TreeAction


  /*
   * Returns the KeyStroke assigned to the given action name
   */
  protected static KeyStroke getKeyStroke(String command) {
    KeyStroke ks = null;

    // Only these names have a fixed key stroke; any other name throws IllegalArgumentException.
    switch (command) {
      case kTreeContextMenu:
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.SHIFT_DOWN_MASK);
        break;
      case kTreeHeaderExtendClick:
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, KeyEvent.SHIFT_DOWN_MASK);
        break;
      case kTreeHeaderToggleClick:
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, KeyEvent.ALT_DOWN_MASK);
        break;
      case kTreeItemLeft:
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
        break;
      case kTreeEND:
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_END,0);
        break;
      case kTreeHOME:
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_HOME,0);
        break;
      case kTreeHeaderExtendEnd:
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_END, InputEvent.SHIFT_DOWN_MASK);
        break;
      case kTreeHeaderExtendHome:
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_HOME, InputEvent.SHIFT_DOWN_MASK);
        break;
      case kTreeItemRight:
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
        break;
      case kTreeHeaderExtendLeft:
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,KeyEvent.SHIFT_DOWN_MASK);
        break;
      case kTreeHeaderExtendRight:
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,KeyEvent.SHIFT_DOWN_MASK);
        break;
      case kTreeHeaderMoveRight:
          ks = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,KeyEvent.CTRL_DOWN_MASK);
          break;
      case kTreeHeaderMoveLeft:
          ks = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,KeyEvent.CTRL_DOWN_MASK);
          break;
      default:
    	  throw new IllegalArgumentException("Unexpected value: " + command);
    }
    return ks;
  }
  
  /**
   * Register the events for KeyActions
   */
  private HashMap<KeyStroke, TreeAction> getActionEvents() {
    // Keys are KeyStrokes, so a later put for the same stroke replaces the earlier action.
    HashMap<KeyStroke, TreeAction> map = new HashMap<>();

    // frwd events and keySelection
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_F1,   0), new TreeAction(kTreeF1));    
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_F2,0), new TreeAction(kTreeF2));    
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_F4,0), new TreeAction(kTreeF4));
    map.put(getKeyStroke(kTreeContextMenu), new TreeAction(kTreeContextMenu));
    
    // vertical SelectionUP/DOWN
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), new TreeAction(kTreeUP));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.SHIFT_DOWN_MASK), new TreeAction(kTreeUPShift));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), new TreeAction(kTreeDOWN));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.SHIFT_DOWN_MASK), new TreeAction(kTreeDOWNShift));
    
    // Plain Left/Right are bound only when the tree is not simple; otherwise they keep the
    // look-and-feel's bindings.
    if (!mSapTree.isSimpleTree()) {
      map.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), new TreeAction(kTreeItemLeft));
      map.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), new TreeAction(kTreeItemRight));
    }
    
    // horizontal Selection
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK), new TreeAction(kTreeTABItemLeft));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), new TreeAction(kTreeTABItemRight));
    
    // Icon Action
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), new TreeAction(kTreeSPACE));

    // events
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), new TreeAction(kTreeINS));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), new TreeAction(kTreeDEL));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), new TreeAction(kTreeENTER)); 
    
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_ADD, 0), new TreeAction(kTreeADD));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, 0), new TreeAction(kTreeSUB));
    
    // cut/copy/paste with the platform menu shortcut modifier
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_C, mMenuShortcutMask), new TreeAction(kTreeCOPY));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_V, mMenuShortcutMask), new TreeAction(kTreePASTE));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_X, mMenuShortcutMask), new TreeAction(kTreeCUT));
    
    // debug
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_T, 0), new TreeAction(kTreeDumpALL));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_P, 0), new TreeAction(kTreeDumpVIS));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_F15, mMenuShortcutMask), new TreeAction(kTreeSTRCHANGE));
    
    
    // select ROW/Item last/first
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0), new TreeAction(kTreeHOMEitem));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_END, 0),   new TreeAction(kTreeENDitem));

    // ctrl: select first/last
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, KeyEvent.CTRL_DOWN_MASK), new TreeAction(kTreeHOME));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_END, KeyEvent.CTRL_DOWN_MASK),  new TreeAction(kTreeEND));

    // top/bottom // keySelection
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, KeyEvent.CTRL_DOWN_MASK),   new TreeAction(kTreeFIRST));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, KeyEvent.CTRL_DOWN_MASK), new TreeAction(kTreeLAST));
    // Ctrl+Up/Down give the same first/last row jump as Ctrl+PageUp/PageDown.
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.CTRL_DOWN_MASK),   new TreeAction(kTreeFIRST));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.CTRL_DOWN_MASK),   new TreeAction(kTreeLAST));
    
   
    // PgUp/PgDown    // keySelection
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0),   new TreeAction(SCROLL_UP));
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0), new TreeAction(SCROLL_DOWN));

    // header CTRL + SPACE
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, KeyEvent.CTRL_DOWN_MASK), new TreeAction(kTreeHeaderClick));
    // header CTRL + ALT + UP
    map.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.ALT_DOWN_MASK | KeyEvent.CTRL_DOWN_MASK), new TreeAction(kTreeHeaderFocus));
    
    // column reordering
    if(mSapTree.getID() == 1) {
      map.put(getKeyStroke(kTreeHeaderMoveRight), new TreeAction(kTreeHeaderMoveRight));
      map.put(getKeyStroke(kTreeHeaderMoveLeft), new TreeAction(kTreeHeaderMoveLeft));
    }
    
    return map;
  }
  
  protected static boolean isToggleSelectionEvent(ActionEvent event) {
    // check for CTRL or COMMAND (MacOS)
    return isMenuShortcutKeyDown(event);
  }

  protected static boolean isMultiSelectEvent(ActionEvent event)  {          
      // ActionEvent carries old style modifier masks, so Shift is tested with SHIFT_MASK.
      return (event.getModifiers() & ActionEvent.SHIFT_MASK) != 0;      
  }

  static boolean isMenuShortcutKeyDown(ActionEvent event) {
      // The extended shortcut mask is mapped to the matching old style ActionEvent mask. A
      // shortcut key other than Ctrl or Meta always gives false. The toolkit is queried on each
      // call.
      if(Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() == KeyEvent.CTRL_DOWN_MASK)
      {
          return (event.getModifiers() & ActionEvent.CTRL_MASK) != 0;
      }
      else if(Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() == KeyEvent.META_DOWN_MASK)
      {
          return (event.getModifiers() & ActionEvent.META_MASK) != 0;
      }

      return false;
  }
  
}
