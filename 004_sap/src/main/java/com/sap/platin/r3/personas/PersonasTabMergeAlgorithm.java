/*
 * Runs one pass that keeps Personas proxy controls in step with the controls of the underlying
 * screen, either writing proxy values back or reading fresh values into the proxies, and
 * optionally fires a pending action event. The constructor takes its own copy of the registration
 * table, records the focused control and registers the event. execute() then sorts the rows,
 * reorders them by dependency, drops stale rows and unneeded activation rows, and cuts the table
 * into groups. It walks the groups while a stack of AlgoState entries records each tab or
 * collapsible area it opened, so that popping the stack restores the screen. checkForError
 * inspects the screen after each activation and reports failures through
 * PersonasTabMergeException, whose flags decide whether a group is retried, skipped or the pass is
 * aborted.
 */
package com.sap.platin.r3.personas;

import com.sap.components.util.PersonasGuiEventRouterI;
import com.sap.platin.base.api.event.GuiActionEvent;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.r3.api.event.GuiCurrentControlFocus;
import com.sap.platin.r3.api.event.GuiCurrentFocus;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.GuiButton;
import com.sap.platin.r3.control.GuiFrameWindowI;
import com.sap.platin.r3.control.GuiOKCodeField;
import com.sap.platin.r3.control.GuiTab;
import com.sap.platin.r3.control.GuiTabStrip;
import com.sap.platin.r3.control.GuiUserArea;
import com.sap.platin.r3.personas.api.PersonasGuiVComponentI;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;

import javax.swing.SwingUtilities;

/**
 * Each instance serves a single pass: the stack, the saved OK code, the focus fields and the
 * merge-error counters all live on the instance and are not reset between calls to execute().
 */
public class PersonasTabMergeAlgorithm
{
  // -----------------------------------------------------------------------------
  // ------------------------------------- Modi ----------------------------------
  // -----------------------------------------------------------------------------

  public enum Modi
  {
    /**
     * Proxies take their state from the original controls; action events are not sent to the
     * session in this mode.
     */
    READ_FROM_ORIGINAL_CONTROL,
    /**
     * Proxy state is written into the original controls, and queued action events are then
     * processed by the session.
     */
    WRITE_TO_ORIGINAL_CONTROL;
  }

  // -----------------------------------------------------------------------------
  // ---------------------------------- ALGOSTATE_TYPE ---------------------------
  // -----------------------------------------------------------------------------

  private enum ALGOSTATE_TYPE
  {
    /**
     * Bottom entry of the stack, with a null id; rows without a dependency run against it, and
     * popping it restores nothing.
     */
    INITIAL,
    /**
     * Entry for a tab strip whose selected tab may be changed; popping it reselects the tab that
     * was selected when it was pushed.
     */
    TAB_ACTIVATION,
    /**
     * Entry for a collapsible area; popping it presses the button again only when this pass opened
     * the area.
     */
    COLLAPSIBLE_ACTIVATION;
  }

  // -----------------------------------------------------------------------------
  // ---------------------------------- MEMBERS ----------------------------------
  // -----------------------------------------------------------------------------

  private static String kOKCodeFieldId = "wnd[0]/tbar[0]/okcd";

  /**
   * Picks dirty versus needs-update checks, the direction of updateProxy and whether events are
   * sent.
   */
  private Modi mTabMergeMode = Modi.WRITE_TO_ORIGINAL_CONTROL;

  /**
   * Private list that is sorted, filtered and reordered in place by prepareAndGroup without
   * touching the caller's list; the row objects themselves are shared with the caller.
   */
  private ArrayList<PersonasTabMergeRegistrationRow> mClonedRegistrationTable = new ArrayList<PersonasTabMergeRegistrationRow>();

  private PersonasManager mPersonasManager = null;

  /**
   * Top entry is the subscreen layer that the next row runs in; rows whose mDepends does not match
   * the top id cause pops until it does.
   */
  private Stack<AlgoState> mAlgoState;
  /**
   * OK code text taken out of the OK code field before merging; null means nothing is saved, which
   * also stops writeBackOkCode from writing anything.
   */
  private String mOKCode = null;
  private GuiSession mSession = null;
  /**
   * Window that was top-most modal when the pass began; checkForError treats any window indexed
   * above it as a popup that interrupts the pass.
   */
  private GuiFrameWindowI mCurrWindow;

  /**
   * May be replaced by an event-router control or have its source changed before it is processed.
   */
  private GuiActionEvent mCurrActionEvent;
  
  /**
   * Keyed by the scripting id of a tab, counts how often the strip's merge-error script has run
   * for that tab during this pass.
   */
  private HashMap<String, MergeErrorScriptResult> mOnMergeErrorScriptResults = null;
  
  /**
   * Keys are Personas ids resolved through getPersonasControl; values are the matching
   * proxy-update rows, used to remove them from the table and to count dirty proxies.
   */
  private HashMap<String, PersonasTabMergeRegistrationRow> mRegisteredProxies = null;
  
  // -----------------------------------------------------------------------------
  // ---------------------------------- Constructor ------------------------------
  // -----------------------------------------------------------------------------

  public PersonasTabMergeAlgorithm(GuiSession session, GuiActionEvent actionEvent, PersonasManager personasManager, Modi tabMergeMode, 
      ArrayList<PersonasTabMergeRegistrationRow> registrationTable, 
      HashMap<String, PersonasTabMergeRegistrationRow> registeredProxies)
  {
    this.mTabMergeMode = tabMergeMode;
    this.mPersonasManager = personasManager;
    this.mAlgoState = new Stack<AlgoState>();
    this.mSession = session;
    // Captured once here, so popup detection compares later windows against the window that was on
    // top at construction time.
    this.mCurrWindow = mSession.getTopMostModalWindow();
    this.mCurrActionEvent = actionEvent;
    this.mOnMergeErrorScriptResults = new HashMap<String, MergeErrorScriptResult>();
    this.mRegisteredProxies = registeredProxies;

    // The copy keeps the sorting and removals in prepareAndGroup away from the caller's list.
    this.mClonedRegistrationTable = cloneRegistrationTable(registrationTable);

    if (tabMergeMode == Modi.WRITE_TO_ORIGINAL_CONTROL)
    {
      // Only write mode needs the focus, because only write mode sends events whose focus must be
      // set back onto the original control.
      rememberFocussedComponent();
    }

    if (actionEvent != null)
    {
      PersonasProxyManager personasProxyManager = mPersonasManager.getProxyManager();
      // In read mode mFocussedComponent was never set, so null is passed as the focused component.
      personasProxyManager.registerEvent(actionEvent, getFocussedComponent(), mClonedRegistrationTable);  
    }
  }
  
  // -----------------------------------------------------------------------------
  // ---------------------------------- public Methods ---------------------------
  // -----------------------------------------------------------------------------
  public void execute()
  {
    // Table preparation runs before any screen change, so a failure in it occurs before the OK
    // code is saved.
    ArrayList<ArrayList<PersonasTabMergeRegistrationRow>> groupedRegistrationTable = prepareAndGroup();
    
    try
    {
      updateProxies(this.mTabMergeMode, groupedRegistrationTable);
    }
    catch (PersonasTabMergeException e)
    {
      // A retry-flagged exception reaching this point is dropped without restoring anything; all
      // other exceptions restore the OK code, focus and run modes before returning.
      if(!e.shouldRetry())
      {
        // restore the session state and ignore the result of the tab merge
        this.writeBackOkCode();
        this.resetFocussedComponent();
        
        mSession.resetPersonasRunModesToNormal();
        mSession.unlockGuiForUser();
        mSession.dumpPersonasRunModesStack();
  
        T.raceError("PersonasTabMergeAlgorithm.execute(): unknown environment exception occured during TabMerge.", e);
      }
      
      // tab merge was aborted
      return;
    }
    finally
    {
      // Runs on success and on failure, so a later pass starts with no saved OK code and
      // rememberOKCode will read the field again.
      this.deleteSavedOKCode();
    }
  }
  
  /**
   * Runs the table through a fixed pipeline: sort, dependency reorder, removal of stale proxy
   * rows, removal of activation rows no longer needed, then grouping. The order matters:
   * deleteUnusedDependencies must see the proxy rows already removed, or it would keep activations
   * for proxies that are not updated.
   */
  private ArrayList<ArrayList<PersonasTabMergeRegistrationRow>> prepareAndGroup()
  {
    // Each stage dumps its table only when T.race("PERSONAS_REGISTRATION") returns true.
    if (T.race("PERSONAS_REGISTRATION"))
    {
      T.race("PERSONAS_REGISTRATION", "PersonasProxyManager.proxyUpdateAlgo(): unsorted table");
      dumpRegistrationTable(this.mClonedRegistrationTable);
    }

    this.mClonedRegistrationTable = sortRegistrationTable(mClonedRegistrationTable);
    if (T.race("PERSONAS_REGISTRATION"))
    {
      T.race("PERSONAS_REGISTRATION", "PersonasProxyManager.proxyUpdateAlgo(): sorted table");
      dumpRegistrationTable(this.mClonedRegistrationTable);
    }
    
    this.mClonedRegistrationTable = resolveDependencies(this.mClonedRegistrationTable);
    if (T.race("PERSONAS_REGISTRATION"))
    {
      T.race("PERSONAS_REGISTRATION", "PersonasProxyManager.proxyUpdateAlgo(): resolved dependencies");
      dumpRegistrationTable(this.mClonedRegistrationTable);
    }
    
    this.mClonedRegistrationTable = deleteProxiesNotOnScreenOrSatisfied(this.mClonedRegistrationTable);
    if (T.race("PERSONAS_REGISTRATION"))
    {
      T.race("PERSONAS_REGISTRATION", "PersonasProxyManager.proxyUpdateAlgo(): deleted proxies not on screen or satisfied");
      dumpRegistrationTable(this.mClonedRegistrationTable);
    }

    this.mClonedRegistrationTable = deleteUnusedDependencies(this.mClonedRegistrationTable);
    if (T.race("PERSONAS_REGISTRATION"))
    {
      T.race("PERSONAS_REGISTRATION", "PersonasProxyManager.proxyUpdateAlgo(): deleted dependencies.");
      dumpRegistrationTable(this.mClonedRegistrationTable);
    }

    ArrayList<ArrayList<PersonasTabMergeRegistrationRow>> groupedRegistrationTable = groupRows(this.mClonedRegistrationTable);
    if (T.race("PERSONAS_REGISTRATION"))
    {
      T.race("PERSONAS_REGISTRATION", "PersonasProxyManager.proxyUpdateAlgo(): registered way back.");
      dumpGroupedRegistrationTable(groupedRegistrationTable);
    }

    // The final grouped table is dumped once under "PERSONAS" unless the detailed dumps above
    // already printed it.
    if (!T.race("PERSONAS_REGISTRATION") && T.race("PERSONAS"))
    {
      T.race("PERSONAS", "PersonasProxyManager.proxyUpdateAlgo(): Final registration table.");
      dumpGroupedRegistrationTable(groupedRegistrationTable);
    }

    return groupedRegistrationTable;
  }
  
  // -----------------------------------------------------------------------------
  // ------------------------------ sort- and grouping helper ---------------------
  // -----------------------------------------------------------------------------

  public ArrayList<PersonasTabMergeRegistrationRow> sortRegistrationTable(ArrayList<PersonasTabMergeRegistrationRow> registrationTable)
  {
    // Sorts in place and returns the same list. Rows without mDepends come first, with
    // non-priority rows ahead of priority rows; dependent rows are ordered by mDepends, and rows
    // with equal mDepends put priority rows last, then null mActivationId, then by mActivationId.
    // Example: A(no depends), B(no depends, priority), C(depends T1, activation T12), D(depends
    // T1, activation T11) sorts to A, B, D, C.
    Collections.sort(registrationTable, new Comparator<PersonasTabMergeRegistrationRow>()
    {
      @Override
      public int compare(PersonasTabMergeRegistrationRow firstRow, PersonasTabMergeRegistrationRow secondRow)
      {
        int retVal = 0;
        if (firstRow.mDepends == null && secondRow.mDepends == null)
        {
          if (firstRow.mPriority == secondRow.mPriority) return 0;
          if (firstRow.mPriority) return 1;
          return -1;
        }

        if (firstRow.mDepends == null) return -1;
        if (secondRow.mDepends == null) return  1;

        retVal = firstRow.mDepends.compareTo(secondRow.mDepends);

        if (retVal == -1 && secondRow.mPriority) return  1;
        if (retVal ==  1 && firstRow.mPriority)  return -1;

        if (retVal == 0)
        {
          // priority property has precedence over all other criterias
          if (firstRow.mPriority)  return 1;
          if (secondRow.mPriority) return -1;

          if (firstRow.mActivationId == null)  return -1;
          if (secondRow.mActivationId == null) return  1;

          return firstRow.mActivationId.compareTo(secondRow.mActivationId);
        }

        return retVal;
      }
    });

    return registrationTable;
  }

  /**
   * For every activation row at index i, looks at each later row j whose mDepends equals that
   * row's id and swaps it with the first row after i whose mDepends differs. Example: [T1, X
   * depends Z, P depends T1] gives at i=0, j=2 a slot of 1, so P and X swap to [T1, P, X].
   * Proxy-update and event rows are skipped as anchors because nothing depends on them.
   */
  private ArrayList<PersonasTabMergeRegistrationRow> resolveDependencies(ArrayList<PersonasTabMergeRegistrationRow> registrationTable)
  {
    for (int i = 0; i < registrationTable.size(); i++)
    {
      if (registrationTable.get(i).mType == PersonasTabMergeRegistrationRow.ROW_TYPE.PROXY_UPDATE || 
          registrationTable.get(i).mType == PersonasTabMergeRegistrationRow.ROW_TYPE.EVENT)
      {
        continue;
      }

      String id = registrationTable.get(i).mId;
      if (i+1 < registrationTable.size())
      {
        for (int j = i+1; j < registrationTable.size(); j++)
        {
          String depends = registrationTable.get(j).mDepends;

          // A row with null mDepends never matches, since id.equals(null) is false.
          if (id.equals(depends))
          {
            for (int slot = i+1; slot < registrationTable.size(); slot++)
            {
              if (!depends.equals(registrationTable.get(slot).mDepends))
              {
                // swap
                Collections.swap(registrationTable, slot, j);
                break;
              }
            }
          }
        }
      }
    }
    return registrationTable;
  }

  /**
   * Walks the table from the end so dependent rows are seen before the rows that appear above
   * them. An activation row survives only if some row already seen depends on its id, and a
   * surviving activation adds its own mDepends, so a whole chain of nested activations is kept.
   * Example: [C1, T1 depends C1, P11 depends T1] keeps all three; with P11 removed, T1 and then C1
   * are dropped.
   */
  private ArrayList<PersonasTabMergeRegistrationRow> deleteUnusedDependencies(ArrayList<PersonasTabMergeRegistrationRow> registrationTable)
  {
    // Reversed back at the end, so the caller gets the original order minus the removed rows.
    Collections.reverse(registrationTable);
    HashSet<String> tempSet = new HashSet<String>();

    Iterator<PersonasTabMergeRegistrationRow> iterator = registrationTable.iterator();
    while(iterator.hasNext())
    {
      PersonasTabMergeRegistrationRow currRow = iterator.next();
      switch(currRow.mType)
      {
        case PROXY_UPDATE:            // intentionally no break here
        case EVENT:
          if (currRow.mDepends != null) tempSet.add(currRow.mDepends);
          break;
        case TAB_ACTIVATION:          // intentionally no break here
        case COLLAPSIBLE_ACTIVATION:
          if (tempSet.contains(currRow.mId))
          {
            if (currRow.mDepends != null) tempSet.add(currRow.mDepends);
          }
          else
          {
            // Removing through the iterator avoids a ConcurrentModificationException during the
            // walk.
            iterator.remove();
          }
          break;
      }
    }
    Collections.reverse(registrationTable);

    return registrationTable;
  }
  
  /**
   * Delete proxy update nodes that should not be executed of different reasons
   * 
   * 1. The original control does not exist anymore
   * 2. The original control is not in the top most modal window anymore
   * 3. Its not dirty (write back) or needs update (read from main).
   * 
   * @param registrationTable The registration table so far
   * @return The new registration table
   */
  private ArrayList<PersonasTabMergeRegistrationRow> deleteProxiesNotOnScreenOrSatisfied(ArrayList<PersonasTabMergeRegistrationRow> registrationTable)
  {
    // Walks the registered proxies rather than the table; each removal is by row object, and a row
    // no longer in the table is simply not found.
    Iterator<Map.Entry<String, PersonasTabMergeRegistrationRow>> entries = this.mRegisteredProxies.entrySet().iterator();
    while (entries.hasNext())
    {
        Map.Entry<String, PersonasTabMergeRegistrationRow> currEntry = entries.next();
        
        // get current proxy
        GuiVComponentI currProxy = mPersonasManager.getPersonasControl(currEntry.getKey());
        
        // a missing parent is used as the sign of a destroyed proxy
        if (currProxy.getParent() == null)
        {
          // if the proxie does not have a parent, we know that it has been destroyed
          // or single dock out has been applied to delete it.
          registrationTable.remove(currEntry.getValue());
        }
        else
        {
          //check if parent is the top most modal window
          GuiParentInfo info = (GuiParentInfo) currProxy.getParentInfo();
          // Reference comparison: the proxy's frame window must be the very window object that the
          // session reports as top-most modal.
          if (info.getFrameWindowRoot() != info.getSessionRoot().getTopMostModalWindow())
          {
            registrationTable.remove(currEntry.getValue());
          }
          else
          {
            //check if proxy is not dirty or does not need Update anymore
            if((this.mTabMergeMode == Modi.READ_FROM_ORIGINAL_CONTROL) ? !currProxy.proxyNeedsUpdate() : !currProxy.isProxyDirty())
            {
              registrationTable.remove(currEntry.getValue());
            }
          }
        }
    }
    
    return registrationTable;
  }
  
  /**
   * Copies the list, not the rows: later sorting and removals affect only the copy, while any
   * change to a row object is seen by the caller as well.
   */
  private ArrayList<PersonasTabMergeRegistrationRow> cloneRegistrationTable(ArrayList<PersonasTabMergeRegistrationRow> registrationTable)
  {
    ArrayList<PersonasTabMergeRegistrationRow> cloneTable = new ArrayList<PersonasTabMergeRegistrationRow>();

    Iterator<PersonasTabMergeRegistrationRow> iterator = registrationTable.iterator();
    while (iterator.hasNext())
    {
      PersonasTabMergeRegistrationRow currRow = iterator.next();
      cloneTable.add(currRow);
    }
    return cloneTable;
  }

  /**
   * Cuts the table into groups at possible roundtrips. A proxy-update row opens a group that takes
   * all following rows up to and including the next tab activation, collapsible activation or
   * event row; any other row outside such a run forms a group of its own. Example: [T1, P11, P12,
   * C2, P0, E] becomes [T1], [P11, P12, C2], [P0, E].
   */
  private ArrayList<ArrayList<PersonasTabMergeRegistrationRow>> groupRows(ArrayList<PersonasTabMergeRegistrationRow> registrationTable)
  {
    ArrayList<ArrayList<PersonasTabMergeRegistrationRow>> groupedTable = new ArrayList<ArrayList<PersonasTabMergeRegistrationRow>>();
    ArrayList<PersonasTabMergeRegistrationRow> group = new ArrayList<PersonasTabMergeRegistrationRow>();

    boolean shouldCollectUntilNextPossibleRoundtrip = false;

    Iterator<PersonasTabMergeRegistrationRow> iterator = registrationTable.iterator();
    while(iterator.hasNext())
    {
      PersonasTabMergeRegistrationRow row = iterator.next();

      // While collecting, further proxy-update rows simply join the current group.
      if (shouldCollectUntilNextPossibleRoundtrip)
      {
        group.add(row);

        if (row.mType == PersonasTabMergeRegistrationRow.ROW_TYPE.TAB_ACTIVATION
            || row.mType == PersonasTabMergeRegistrationRow.ROW_TYPE.COLLAPSIBLE_ACTIVATION
            || row.mType == PersonasTabMergeRegistrationRow.ROW_TYPE.EVENT)
        {
          shouldCollectUntilNextPossibleRoundtrip = false;
        }
      }
      else
      {
        // add the already filled group row
        if (!group.isEmpty()) groupedTable.add(group);

        // start of the new group
        group = new ArrayList<PersonasTabMergeRegistrationRow>();
        group.add(row);

        if (row.mType == PersonasTabMergeRegistrationRow.ROW_TYPE.PROXY_UPDATE)
        {
          // collect the following rows up to the next possible roundtrip
          shouldCollectUntilNextPossibleRoundtrip = true;
        }
      }
    }

    // add the "not completely filled" group row
    if (!group.isEmpty()) groupedTable.add(group);

    // An empty table gives an empty list of groups.
    return groupedTable;
  }

  // -----------------------------------------------------------------------------
  // ----------------------------------- dump helper -----------------------------
  // -----------------------------------------------------------------------------

  // USE ONLY FOR DEBUGGING
  public void dumpRegistrationTable(ArrayList<PersonasTabMergeRegistrationRow> array)
  {
    // Prints each row through its toString, under a header naming the expected column order.
    System.err.println("=====================================================");
    System.err.println("type  id  depends  activationID  originalId  priority");
    System.err.println("=====================================================");
    Iterator<PersonasTabMergeRegistrationRow> iterator = array.iterator();
    while(iterator.hasNext())
    {
      PersonasTabMergeRegistrationRow row = iterator.next();
      System.err.println(row);
    }
    System.err.println("=====================================================");
  }

  // USE ONLY FOR DEBUGGING
  public void dumpGroupedRegistrationTable(ArrayList<ArrayList<PersonasTabMergeRegistrationRow>> groupedTable)
  {
    // Groups are numbered from 0 in the printed output, matching their index in the grouped table.
    System.err.println("=====================================================");
    System.err.println("type  id  depends  activationID  originalId  priority");
    System.err.println("=====================================================");
    for(int i = 0; i < groupedTable.size(); i++)
    {
      ArrayList<PersonasTabMergeRegistrationRow> group = groupedTable.get(i);
      System.err.println("--------------------- Start Group " + i + " ---------------------");
      Iterator<PersonasTabMergeRegistrationRow> iterator = group.iterator();
      while(iterator.hasNext())
      {
        PersonasTabMergeRegistrationRow row = iterator.next();
        System.err.println(row);
      }
      System.err.println("----------------------- End Group " + i + " ----------------------");
    }
    System.err.println("=====================================================");
  }

  // -----------------------------------------------------------------------------
  // ----------------------------------- merge helper ----------------------------
  // -----------------------------------------------------------------------------

  private void updateProxies(Modi modus, ArrayList<ArrayList<PersonasTabMergeRegistrationRow>> groupedRegistrationTable) throws PersonasTabMergeException
  {
    // Saves and clears the OK code before any tab is pressed, so tab selections are not sent
    // together with the user's pending OK code.
    this.rememberOKCode();
    
    // The INITIAL entry gives rows with null mDepends a matching top entry with a null id.
    pushState(ALGOSTATE_TYPE.INITIAL, null, null, false);

    for (int i = 0; i < groupedRegistrationTable.size(); i++)
    {
      ArrayList<PersonasTabMergeRegistrationRow> group = groupedRegistrationTable.get(i);

      try
      {
        // For a retry, i - 1 plus the loop increment brings i back to the same group. A
        // continue skips the rest of the failed group and goes on with the next one.
        this.updateProxiesForStep(modus, group);
      }
      catch (PersonasTabMergeException tmEx)
      {
        // "normal" exception, just abort the current processing loop
        if(tmEx.shouldRetry())
        {
          // do retry
          i = i - 1;
        }
        else if(tmEx.shouldContinue())
        {
          // do nothing but continue processing
        }
        else
        {
          // abort processing and rethrow exception
          throw tmEx;
        }
      }
    }
    
    // Stack size before unwinding; a smaller stack after a retry means at least one entry was
    // already popped successfully.
    int algoStackSize = this.mAlgoState.size();
    // Unwinds every entry, restoring tab selections and closing collapsibles opened by this pass;
    // the INITIAL entry is popped last with no action.
    while (!this.mAlgoState.isEmpty())
    {
      try
      {
        this.popState(modus);
      }
      catch (PersonasTabMergeException tmEx)
      {
        // "normal" exception, just abort the current processing loop
        if(tmEx.shouldRetry())
        {
          // popState removes an entry only after its activation succeeded, so a failing pop leaves
          // the entry on the stack for the next attempt.
          if(this.mAlgoState.size() < algoStackSize)
          {
            // if we have read from the original app, all controls showed on the dirty proxies
            // page must be unlocked now, so no further retry is needed.
            this.popState(modus);
          }
          else
          {
            // No entry was popped yet, so the last group is run again to rebuild its state before
            // unwinding continues.
            ArrayList<PersonasTabMergeRegistrationRow> lastGroup = groupedRegistrationTable.get(groupedRegistrationTable.size() - 1);
  
            this.updateProxiesForStep(modus, lastGroup);
          }
        }
        else if(tmEx.shouldContinue())
        {
          // pop current tab and continue getting values
          this.mAlgoState.pop();
          
          this.popState(modus);
        }
        else
        {
          // abort processing and rethrow exception
          throw tmEx;
        }
      }
    }
  }
  
  /**
   * Rows are handled in group order; an exception from any row stops the rest of the group and
   * goes to updateProxies.
   */
  private void updateProxiesForStep(Modi modus, ArrayList<PersonasTabMergeRegistrationRow> group)
  throws PersonasTabMergeException
  {
    // The full group is passed on so an event row can look at the row before it.
    Iterator<PersonasTabMergeRegistrationRow> iterator2 = group.iterator();
    while (iterator2.hasNext())
    {
      PersonasTabMergeRegistrationRow firstRow = iterator2.next();

      handleCurrentRegistrationRow(firstRow, modus, group);
    }
  }
  
  /**
   * Brings the stack to the layer the row depends on, performs any tab switch it needs, then acts
   * by row type: proxy update, push of a tab or collapsible layer, or processing of the action
   * event.
   */
  private void handleCurrentRegistrationRow(PersonasTabMergeRegistrationRow registrationRow, Modi modus,
      ArrayList<PersonasTabMergeRegistrationRow> currentRegistrationTable)
  throws PersonasTabMergeException
  {
    // Pops until the top entry's id equals mDepends; a row with null mDepends pops down to the
    // INITIAL entry, whose id is null.
    while ((registrationRow.mDepends == null && mAlgoState.peek().mId != null) || 
          (registrationRow.mDepends != null && !registrationRow.mDepends.equals(mAlgoState.peek().mId)))
    {
      this.popState(modus);
    }
    
    // handle activation first
    if (registrationRow.mActivationId != null && !(mAlgoState.peek().mCurrSelectedTab.equals(registrationRow.mActivationId)))
    {
      this.activateGuiTab(modus, registrationRow.mActivationId);
      // Recorded after a successful activation; if activateGuiTab throws, the old value remains
      // and a retry selects again.
      mAlgoState.peek().mCurrSelectedTab = registrationRow.mActivationId;
    }

    // handle standard proxy update
    if (registrationRow.mType == PersonasTabMergeRegistrationRow.ROW_TYPE.PROXY_UPDATE)
    {
      GuiVComponentI proxy = mPersonasManager.getPersonasControl(registrationRow.mId);

      if (proxy != null)
      {
        this.updateProxy(proxy, modus);
      }
      else
      {
        T.raceError("PersonasProxyManager.updateProxies(). Proxy not registered for id: " + registrationRow.mId);
      }
    }
    // handle special tab activation
    else if (registrationRow.mType == PersonasTabMergeRegistrationRow.ROW_TYPE.TAB_ACTIVATION)
    {
      // The row's id is used as the tab strip id; pushState records which tab that strip has
      // selected now.
      pushState(ALGOSTATE_TYPE.TAB_ACTIVATION, registrationRow.mId, null, false);
    }
    // handle special collapsible button press
    else if (registrationRow.mType == PersonasTabMergeRegistrationRow.ROW_TYPE.COLLAPSIBLE_ACTIVATION)
    {
      // The original control is looked up as a sign of whether the collapsible area is already
      // open.
      if (mSession.findById(registrationRow.mOriginalId) == null)
      {
        // remember to close the collapsible area again when the state is popped
        pushState(ALGOSTATE_TYPE.COLLAPSIBLE_ACTIVATION, registrationRow.mId, registrationRow.mOriginalId, true);

        // open collapsible area of original application
        this.activateCollapsibleButton(modus, registrationRow.mId, registrationRow.mOriginalId, true);
      }
      else
      {
        // collapsible area is already open
        pushState(ALGOSTATE_TYPE.COLLAPSIBLE_ACTIVATION, registrationRow.mId, registrationRow.mOriginalId, false);
      }
    }
    // execute current action command
    else if (registrationRow.mType == PersonasTabMergeRegistrationRow.ROW_TYPE.EVENT)
    {
      GuiVComponentI originalControl = null;

      // An event row with an original control keeps the stack; one without an original control may
      // flush it below.
      if (registrationRow.mOriginalId != null)
      {
        originalControl = (GuiVComponentI) mSession.findById(registrationRow.mOriginalId);

        if (originalControl instanceof PersonasGuiEventRouterI)
        {
          PersonasGuiEventRouterI eventRouterControl = (PersonasGuiEventRouterI) originalControl;
          GuiVComponentI proxy = mPersonasManager.getPersonasControl(registrationRow.mId);

          // The swapped event replaces mCurrActionEvent, so any later event row in this pass works
          // with the swapped one.
          mCurrActionEvent = eventRouterControl.swapActionEventToValid(mCurrActionEvent, proxy);
        }
        else if (originalControl != null)
        {
          // change the eventSource, to ensure that developer gets the correct
          // GuiSession instance, since it is possible that the App executes
          // the action event on the recording system. This would return a wrong
          // GuiCOmponent from a session object used in the script and may produce
          // different behavior.
          mCurrActionEvent.setEventSource(originalControl);
        }
      }
      else
      {
        PersonasTabMergeRegistrationRow beforeEventRow = null;
        // indexOf finds the first equal row in the group; a result of -1 gives -2 here and so
        // counts as no row before.
        int indexOfRowBefore = currentRegistrationTable.indexOf(registrationRow) - 1;

        if (indexOfRowBefore >= 0)
        {
          beforeEventRow = currentRegistrationTable.get(indexOfRowBefore);
        }

        // Flush the stack if there is no before or the ActivationId differs
        if (beforeEventRow == null || !Objects.equals(beforeEventRow.mActivationId, registrationRow.mActivationId))
        {
          while (!this.mAlgoState.isEmpty())
          {
            this.popState(modus);
          }
        }
      }

      // for sync trigger events we need a working GUI agent
      checkToken();

      // Set OK Code to the value from the macro (was present before
      // or is empty)
      this.writeBackOkCode();

      if (modus == Modi.WRITE_TO_ORIGINAL_CONTROL)
      {
        GuiValueChangeEvent changeEv = null;
        // Set only when updateProxy wrote the focused proxy in this pass.
        if (mOriginalFocussedComponent != null)
        {
          GuiVComponentI tempFocussedComponent = mOriginalFocussedComponent;
          // Cleared before use, so only the first event of the pass sends this focus change.
          this.resetFocussedComponent();
          
          // find out if the original focussed component still exists
          if (tempFocussedComponent.getScriptingID() != null && mSession.findById(tempFocussedComponent.getScriptingID()) != null)
          {
            if(tempFocussedComponent instanceof PersonasGuiEventRouterI)
            {
              // we have to use the current Focus for GuiEventRouter
              BasicComponentI shell = mSession.findById(((PersonasGuiEventRouterI) tempFocussedComponent).getShellId());
              if(shell != null)
              {
                // For event-router controls the focus is given as the shell's numeric id rather
                // than as a component.
                int shellId = ((GuiShell)shell).getShellId();
                changeEv = new GuiCurrentControlFocus(mSession, shellId);
              }
            }
            else
            {
              changeEv = new GuiCurrentFocus(tempFocussedComponent);
            }
          }
        }

        // Read mode never reaches this call, so reading never fires the user's action.
        mSession.processActionEventImpl(mCurrActionEvent, changeEv);
      }

      // after the event processing the GUI agent's token has to be restored
      checkToken();

      if (!this.mAlgoState.isEmpty())
      {
        // at this point we have executed at least one GuiButton event
        // the only way the stack can still have entries is if the
        // value of one ore more proxies had been written back to the
        // original control
        // this implies that we did call setupComponent on one or more
        // proxies, therefore we have to check for cascading tab strips
        checkForError(modus, ALGOSTATE_TYPE.INITIAL, null, false);
      }
    }
  }


  /**
   * Moves state between one proxy and its original control in the direction given by modus. Read
   * mode also creates lazy proxies for containers that ask for them, then runs the end-update and
   * setup steps on the Swing event thread. Write mode notes the original control behind the
   * focused proxy so the focus can be moved there when the event is sent.
   */
  private void updateProxy(GuiVComponentI currProxy, Modi modus)
  {
    if (T.race("PERSONAS"))
    {
      String modeString = modus ==  Modi.READ_FROM_ORIGINAL_CONTROL? "read" : "write";
      T.race("PERSONAS", "      -> update proxy (" + modeString + "): " + currProxy.getClass().getName() + ", id: " + currProxy.getPersonasId());
    }

    switch (modus)
    {
      case READ_FROM_ORIGINAL_CONTROL:
        currProxy.getProxyStateFromOriginalControl(mPersonasManager);

        // if proxy is a container, it needs LazyProxies for its children
        if(currProxy instanceof GuiVContainer && ((GuiVContainer)currProxy).needsPersonasLazyProxies())
        {
          PersonasProxyManager personasProxyManager = mPersonasManager.getProxyManager();

          personasProxyManager.createLazyProxies(mPersonasManager, (GuiVContainer) currProxy);
        }

        if (T.race("PERSONAS")) T.race("PERSONAS", "         -> call setupComponent on proxy: " + currProxy.getClass().getName() + ", id: " + currProxy.getPersonasId());
        try
        {
          // invokeAndWait blocks until each runnable has finished on the event thread, so setup
          // always starts after the end-update step completes.
          SwingUtilities.invokeAndWait(mSession.new EndComponentUpdater(currProxy));
          SwingUtilities.invokeAndWait(mSession.new SetupComponentInvoker(currProxy));
        }
        catch (InvocationTargetException e)
        {
          T.raceError("InvocationTargetException: ", e);
        }
        catch (InterruptedException e)
        {
          T.raceError("InterruptedException: ", e);
          // Restores the interrupt flag that InterruptedException cleared, so callers further up
          // can still see it.
          Thread.currentThread().interrupt();
        }
        break;
      case WRITE_TO_ORIGINAL_CONTROL:
        currProxy.setProxyStateToOriginalControl(mPersonasManager);

        // happens in write-back situation
        if (mFocussedComponent != null && mFocussedComponent.isPersonasProxy() && currProxy == mFocussedComponent)
        {
          PersonasProxyManager personasProxyManager = mPersonasManager.getProxyManager();
          BasicComponentI originalControl = personasProxyManager.getOriginalControl((PersonasGuiVComponentI) mFocussedComponent.getBasicPersonasDelegate());
          if (originalControl != null)
          {
            mOriginalFocussedComponent = (GuiVComponentI) originalControl;
          }
        }
        break;
    }
  }
  
  /**
   * Selects a server-side tab and then checks that the selection took. Local tabs are not selected
   * but are still checked. An id that is not found is only logged, and a control that is not a
   * GuiTab is ignored without any check.
   */
  private void activateGuiTab(Modi modus, String activationId) throws PersonasTabMergeException
  {
    Object control = mSession.findById(activationId);
    if (control != null)
    {
      if (control instanceof GuiTab)
      {
        GuiTab currTab = (GuiTab) control;

        if (!currTab.isLocalTab())
        {
          // for sync trigger events we need a working GUI agent
          checkToken();

          if (T.race("PERSONAS"))
            T.race("PERSONAS", "PersonasProxyManager.activateGuiTab(): select GuiTab: " + activationId);

          currTab.select();

          checkToken();

          // Lets events queued by the selection run before checkForError inspects the tab strip.
          waitForEventProcessing();
        }
        
        this.checkForError(modus, ALGOSTATE_TYPE.TAB_ACTIVATION, activationId, false);
      }
    }
    else
    {
      T.raceError("PersonasProxyManager.activateGuiTab(): can't find container for id: " + activationId);
    }
  }

  /**
   * Presses the collapsible button found under activationId, then checks through testId whether
   * the area is now open or closed as asked. The check runs even when the button is missing, so a
   * missing button with open set to true shows up as an error.
   */
  private void activateCollapsibleButton(Modi modus, String activationId, String testId, boolean open) 
      throws PersonasTabMergeException
  {
    Object control = mSession.findById(activationId);

    if (control != null)
    {
      if (control instanceof GuiButton)
      {
        GuiButton currButton = (GuiButton) control;

        // for sync trigger events we need a working GUI agent
        checkToken();

        if (T.race("PERSONAS"))
          T.race("PERSONAS", "PersonasProxyManager.activateCollapsibleButton(): press GuiButton: " + activationId);

        currButton.press();

        // restore GUI agent's comm tokens
        checkToken();
      }
    }
    else
    {
      T.raceError("PersonasProxyManager.activateCollapsibleButton(): can't find container for id: " + activationId);
    }

    this.checkForError(modus, ALGOSTATE_TYPE.COLLAPSIBLE_ACTIVATION, testId, open);
  }
  
  
  /**
   * Decides whether the last activation failed. A collapsible check fails when testId's control
   * exists or not contrary to open; a tab check fails when the tab is missing, has no parent
   * strip, or is not the strip's selected tab; INITIAL never fails this way. Separately, a window
   * now above mCurrWindow counts as a popup error.
   */
  private void checkForError(Modi modus, ALGOSTATE_TYPE type, String testId, boolean open)
      throws PersonasTabMergeException
  {
    boolean errorFound = false;
    
    Object testControl = null;
    if (testId != null)
    {
      testControl = mSession.findById(testId);
    }
    
    switch(type)
    {
      case COLLAPSIBLE_ACTIVATION: 
        if(open && testControl == null)
          errorFound = true;
        if(!open && testControl != null)
          errorFound = true;
        break;
      case TAB_ACTIVATION: 
        if(testControl != null)
        {
          if (testControl instanceof GuiTab)
          {
            GuiTab currTab = (GuiTab) testControl;
            // A tab whose parent is not a GuiTabStrip gives a ClassCastException here.
            GuiTabStrip currTabStrip = (GuiTabStrip) (currTab.getParent() != null ? currTab.getParent() : null);
  
            if (currTabStrip != null)
            {
              if(currTabStrip.getSelectedTab() != currTab)
              {
                errorFound = true;
              }
            }
            else
            {
              errorFound = true;
            }
          }
        }
        else
        {
          errorFound = true;
        }
        break;
      default:
        // no errors allowed here
        break;
        
    }

    boolean isPopupError = false;
    if (mCurrWindow != null)
    {
      // Window indices are compared so that a modal dialog opened after the pass began, sitting
      // above mCurrWindow, can be detected.
      int indexCurrentWindow = mSession.getIndexForWindow(mCurrWindow);
      int indexTopMostWindow = mSession.getIndexForWindow(mSession.getTopMostModalWindow());

      // the current window is not on the top anymore,
      // another modal dialog has appeared above it
      if (indexCurrentWindow > -1 && indexTopMostWindow > -1 && indexCurrentWindow < indexTopMostWindow)
      {
        isPopupError = true;
      }
    }
    
    if (errorFound || isPopupError)
    {
      // The merge-error script is only possible when the test control is a tab, so collapsible and
      // INITIAL checks go straight to the popup or abort handling.
      if (testControl instanceof GuiTab)
      {
        GuiTab currTab = (GuiTab) testControl;
        GuiTabStrip currTabStrip = (GuiTabStrip) (currTab.getParent() != null ? currTab.getParent() : null);
        
        // check if the tab strip has a merge error script
        if ((currTabStrip != null) 
            && (currTabStrip.getPersonasDelegate() != null)
            && (currTabStrip.getPersonasDelegate().getOnMergeError() != null))
        {
          // Counters persist for the whole pass, so retries of the same tab share one budget.
          MergeErrorScriptResult mergeErrorScriptResult = this.mOnMergeErrorScriptResults.get(currTab.getScriptingID());
          if(mergeErrorScriptResult == null)
          {
            mergeErrorScriptResult = new MergeErrorScriptResult();
            this.mOnMergeErrorScriptResults.put(currTab.getScriptingID(), mergeErrorScriptResult);
          }
          
          // the script is run at most twice per dirty proxy
          if(mergeErrorScriptResult.getScriptCount() <= 0 
              || mergeErrorScriptResult.getScriptCount() < (2 * this.getDirtyProxyCount(modus)))
          {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("source", currTabStrip);
            params.put("tab", currTab);
  
            String onMergeErrorScriptId = currTabStrip.getPersonasDelegate().getOnMergeError();
            // The script gets the tab strip as "source" and the failing tab as "tab".
            Boolean lastScriptResult = this.mPersonasManager.executeScript(onMergeErrorScriptId, params);
            
            mergeErrorScriptResult.setLastScriptResult(lastScriptResult);
            mergeErrorScriptResult.increaseScriptCount();

            // return ONLY if this really helps, we have to check next time
            throw new PersonasTabMergeException(false, true);
          }
        }
        // end check for cascading tab strips
      }
      
      if (isPopupError)
      {
        // pause the algorithm while the modal dialog is open
        this.startTabMergeWait();
        
        // For activations, the exception flags depend on whether the activation itself also
        // failed; the callers in updateProxies react differently to each.
        if(type != ALGOSTATE_TYPE.INITIAL)
        {
          // exception if we are during stack popping and found some cascading controls
          if(errorFound)
          {
            throw new PersonasTabMergeException(false, true);
          }
          else
          {
            throw new PersonasTabMergeException(true, false);
          }
        }
        else
        {
          // return ONLY if this really helps, we have to check next time
          return;
        }
      }
      else
      {
        // unknown error occured
        throw new PersonasTabMergeException(false, false);
      }
    }
  }

  /**
   * Counts the registered proxies that still need work in the given mode, using the same checks as
   * deleteProxiesNotOnScreenOrSatisfied; the count sets how many merge-error script runs a tab may
   * use.
   */
  private int getDirtyProxyCount(Modi modus)
  {
    // count all dirty proxies, because later this value determines with 
    // how many script calls we can handle during this tab merge iteration.
    int dirtyProxyCount = 0;
    for(String id : this.mRegisteredProxies.keySet())
    {
      GuiVComponentI currProxy = this.mPersonasManager.getPersonasControl(id);
      
      switch(modus)
      {
      case READ_FROM_ORIGINAL_CONTROL:
        if(currProxy.proxyNeedsUpdate())
        {
          dirtyProxyCount++;
        }
        break;
      case WRITE_TO_ORIGINAL_CONTROL:
        if(currProxy.isProxyDirty())
        {
          dirtyProxyCount++;
        }
        break;
      }
    }
    
    return dirtyProxyCount;
  }
  
  // -----------------------------------------------------------------------------
  // ----------------------------------- token helper ----------------------------
  // -----------------------------------------------------------------------------

  /**
   * If we are executing a script inside the main process, we have the token within the GuiScriptAgent.
   * The GUI can't continue processing here. We have to return this token to the GUI first. 
   * This method ensures this.
   * Otherwise we would experience a communication deadlock later on in the code. This would 
   * prevent the CUA from working.
   */
  protected void checkToken()
  {
    // Only acts while the session is inside a begin-update and has parent info; otherwise it
    // returns at once. Any failure while waiting is logged and not passed on.
    if (mSession != null && mSession.isBeginUpdateInProcess() && ((BasicComponentI) mSession).getParentInfo() != null)
    {
      // we have to return the token so the app can continue processing;
      try
      {
        if (T.race("SCRIPT"))
          T.race("SCRIPT", "...PersonasProxyManager: waiting for token");

        mSession.waitForUnlock();

        if (T.race("SCRIPT"))
          T.race("SCRIPT", "...PersonasProxyManager: token is back");

        // Events queued for scripting while the token was away are processed before the merge goes
        // on.
        mSession.processScriptingEventQueue();
      }
      catch (Exception e)
      {
        T.raceError("GuiScriptWrapper.checkToken() exception occured: " + e);
      }
    }
  }
  
  /**
   * Since the event thread runs runnables in the order they are queued, an empty runnable returns
   * only after everything queued before it has run. Any Throwable is logged and swallowed, so a
   * failure here does not stop the merge.
   */
  private void waitForEventProcessing()
  {
    // wait until the pending events on the event dispatch thread have been processed
    try
    {
      SwingUtilities.invokeAndWait(new Runnable() {
          @Override
          public void run()
          {
          }
      });
    }
    catch (Throwable t)
    {
      T.raceError("Warning: PersonasProxyManager.waitForEventProcessing: " + t, t);
    }
  }

  // ----------------------------------------------------------------------------
  // ---------------------------------- stack helper ----------------------------
  // ----------------------------------------------------------------------------

  private void pushState(ALGOSTATE_TYPE mode, String id, String testId, boolean mark)
  {
    // Builds the stack entry for the given type: collapsible entries keep the original control id
    // in mOrigSelectedTab and the mark that says whether to close again; tab entries keep the
    // Personas id of the currently selected tab as both original and current selection.
    AlgoState state = null;

    switch (mode)
    {
      case COLLAPSIBLE_ACTIVATION:
        state = new AlgoState(mode, id, testId, null, mark);
        break;
      case TAB_ACTIVATION:
        GuiTabStrip tabStrip = (GuiTabStrip) mSession.findById(id);
        // A tab strip that cannot be found stores an empty string, which popState then passes to
        // activateGuiTab.
        String origSelectedTab = (tabStrip == null) ? "" : ((GuiTab)tabStrip.getSelectedTab()).getPersonasId();
        state = new AlgoState(mode, id, origSelectedTab, origSelectedTab, false);
        break;
      case INITIAL:
        state = new AlgoState(mode, null, null, null, false);
        break;
    }

    mAlgoState.push(state);

    if (T.race("PERSONAS"))
    {
      T.race("PERSONAS", "PersonasProxyManager.pushState()");
      dumpAlgoState();
    }
  }

  /**
   * Restores the top layer, then removes it: a marked collapsible is pressed again and checked for
   * being closed, and a tab strip gets its originally selected tab back. If the restore throws,
   * the entry stays on the stack.
   */
  private void popState(Modi modus) throws PersonasTabMergeException
  {
    switch (mAlgoState.peek().mMode)
    {
      case COLLAPSIBLE_ACTIVATION:
        // For collapsible entries mOrigSelectedTab holds the original control id, used here as the
        // test id to confirm the area closed.
        if (mAlgoState.peek().mMark) this.activateCollapsibleButton(modus, mAlgoState.peek().mId, mAlgoState.peek().mOrigSelectedTab, false);
        break;
      case TAB_ACTIVATION:
        this.activateGuiTab(modus, mAlgoState.peek().mOrigSelectedTab);
        break;
    }

    mAlgoState.pop();

    if (T.race("PERSONAS"))
    {
      T.race("PERSONAS", "PersonasProxyManager.popState()");
      dumpAlgoState();
    }
  }

  //USE ONLY FOR DEBUGGING. := debug output helper
  private void dumpAlgoState()
  {
    // Stack iteration runs from bottom to top and each entry is prepended, so the top entry prints
    // first; an empty stack prints "null".
    System.err.println("==================== ALGO STATE ======================");
    
    Iterator<AlgoState> iter = mAlgoState.iterator();
    String stackString = null;
    
    while(iter.hasNext())
    {
      if (stackString == null)
      {
        stackString = iter.next().toString(); 
      }
      else
      {
        stackString = iter.next() + "\n" + stackString;
      }
    }
    
    System.err.println(stackString);
    System.err.println("======================================================");
  }

  /**
   * Tells the session a wait has started for mCurrWindow and blocks in the Personas manager until
   * resumed. If the manager then reports that the merge must stop for this window, the no-argument
   * exception is thrown and the wait-ended notice is not sent.
   */
  private void startTabMergeWait() throws PersonasTabMergeException
  {
    // pause algorithm, a modal dialog is active
    if (T.race("PERSONAS"))
      T.race("PERSONAS", "PersonasProxyManager.checkForError() put algo into wait state because an popup opened.");

    // start the tab merge pause
    mSession.setPersonasCommEvent(GuiSession.GuiPersonasCommunicationEvents.PERS_PROXY_UPDATE_WAIT_STARTED, mCurrWindow);
    mPersonasManager.waitForTabMergeResume(mCurrWindow.getName());

    // was the window closed?
    if (mPersonasManager.shouldTabMergeStop(mCurrWindow.getName()))
    {
      throw new PersonasTabMergeException();
    }

    mSession.setPersonasCommEvent(GuiSession.GuiPersonasCommunicationEvents.PERS_PROXY_UPDATE_WAIT_ENDED, mCurrWindow);
  }

  // ----------------------------------------------------------------------------
  // - handling focus for restoring it after event simulation and field write
  // ----------------------------------------------------------------------------
  private GuiVComponentI mFocussedComponent = null;
  /**
   * Original control behind the focused proxy, filled in updateProxy during write mode and used
   * once when an event is sent.
   */
  private GuiVComponentI mOriginalFocussedComponent = null;

  /**
   * Reads the R3 focus of the top-most modal window's user area; a window without a user area
   * leaves the field unchanged.
   */
  private void rememberFocussedComponent()
  {
    GuiUserArea ua = (GuiUserArea)mSession.getTopMostModalWindow().getUserArea();
    if (ua == null) return;

    mFocussedComponent = ua.getR3Focus();
  }

  /**
   * Returns whatever rememberFocussedComponent stored, which is null in read mode.
   */
  private GuiVComponentI getFocussedComponent()
  {
    return mFocussedComponent;
  }

  /**
   * Clears both fields together so a stale original focus cannot outlive its proxy.
   */
  private void resetFocussedComponent()
  {
    mFocussedComponent = null;
    mOriginalFocussedComponent = null;
  }


  // -----------------------------------------------------------------------------
  // --------------------------------- okCode helpers ----------------------------
  // -----------------------------------------------------------------------------

  private void rememberOKCode()
  {
    // Saves only when nothing is saved yet, so repeated calls within a pass keep the first value;
    // the field is cleared afterwards so activations run with an empty OK code.
    if (mOKCode == null)
    {
      GuiOKCodeField okCodeField = (GuiOKCodeField)mSession.findByIdPersonas(kOKCodeFieldId);

      if (okCodeField != null)
      {
        mOKCode = okCodeField.getText();
        okCodeField.setText(null);
      }
      else
      {
        T.raceError("OKCodeField not found (" + kOKCodeFieldId + ")!");
      }
    }
  }

  /**
   * Writes the saved text back without clearing it, so it can be written again before a later
   * event; deleteSavedOKCode clears it.
   */
  public void writeBackOkCode()
  {
    if (mOKCode != null)
    {
      // Looks the field up with findById, while rememberOKCode used findByIdPersonas.
      GuiOKCodeField okCodeField = (GuiOKCodeField)mSession.findById(kOKCodeFieldId);

      if (okCodeField != null)
      {
        okCodeField.setText(mOKCode);
      }
      else
      {
        T.raceError("OKCodeField not found (" + kOKCodeFieldId + ")!");
      }
    }
  }

  /**
   * Called from execute's finally block, which ends the saved state of the pass.
   */
  public void deleteSavedOKCode()
  {
    mOKCode = null;
  }

  // -----------------------------------------------------------------------------
  // --------------------------------- inner classes -----------------------------
  // -----------------------------------------------------------------------------
  
  /**
   * Helper object that stores a pair of last script result and counter.
   * The counter represents the amount of calls dedicated to assist the tab merge
   * algorithm within the result of this single script. 
   */
  private class MergeErrorScriptResult
  {
    /**
     * Result of the most recent script run for this tab; null until a run stores one.
     */
    private Boolean mLastScriptResult = null;
    
    /**
     * Number of script runs so far for this tab, compared with the budget in checkForError.
     */
    private int mScriptCount = 0;
    
    MergeErrorScriptResult()
    {}
    
    MergeErrorScriptResult(int count, Boolean result)
    {
      this.mScriptCount = count;
      this.mLastScriptResult = result;
    }

    public Boolean getLastScriptResult()
    {
      return mLastScriptResult;
    }

    public void setLastScriptResult(Boolean mLastScriptResult)
    {
      this.mLastScriptResult = mLastScriptResult;
    }

    public int getScriptCount()
    {
      return mScriptCount;
    }

    public void setScriptCount(int mScriptCount)
    {
      this.mScriptCount = mScriptCount;
    }

    public void increaseScriptCount()
    {
      this.mScriptCount++;
    }
  }
  
  /**
   * Helper object that groups all values that are needed to restore the state of an subscreen layer.
   */
  private class AlgoState
  {
    /**
     * Type of layer, which selects what popState does for it.
     */
    protected ALGOSTATE_TYPE mMode;
    /**
     * Id that dependent rows match against in handleCurrentRegistrationRow; null for the INITIAL
     * entry.
     */
    protected String mId;
    /**
     * For tab entries the tab to reselect on pop; for collapsible entries the original control id
     * used to test open or closed.
     */
    protected String mOrigSelectedTab;
    /**
     * Tab most recently selected in this layer, compared against a row's activation id to avoid
     * selecting the same tab twice.
     */
    protected String mCurrSelectedTab;
    /**
     * True when this pass opened the collapsible area and popState must close it again.
     */
    protected boolean mMark;

    public AlgoState(ALGOSTATE_TYPE mode, String id, String origSelectedTab, String currSelectedTab, boolean mark)
    {
      this.mMode = mode;
      this.mId = id;
      this.mOrigSelectedTab = origSelectedTab;
      this.mCurrSelectedTab = currSelectedTab;
      this.mMark = mark;
    }

    @Override
    public String toString()
    {
      return mMode + ", " + mId;
    }

  }
  
  // tmp test
  private void test_1()
  {
    // generate testdata
    PersonasTabMergeRegistrationRow row = null;

    row = new PersonasTabMergeRegistrationRow(PersonasTabMergeRegistrationRow.ROW_TYPE.PROXY_UPDATE, "P22", "T2", "T22", "O22");
    mClonedRegistrationTable.add(row);

    row = new PersonasTabMergeRegistrationRow(PersonasTabMergeRegistrationRow.ROW_TYPE.TAB_ACTIVATION, "T2", "C2", null, null);
    mClonedRegistrationTable.add(row);

    row = new PersonasTabMergeRegistrationRow(PersonasTabMergeRegistrationRow.ROW_TYPE.EVENT, "EVENT", null, null, null);
    mClonedRegistrationTable.add(row);

    row = new PersonasTabMergeRegistrationRow(PersonasTabMergeRegistrationRow.ROW_TYPE.TAB_ACTIVATION, "T1", "C1", null, null);
    mClonedRegistrationTable.add(row);

    
    row = new PersonasTabMergeRegistrationRow(PersonasTabMergeRegistrationRow.ROW_TYPE.COLLAPSIBLE_ACTIVATION, "C1", null, null, "T1");
    mClonedRegistrationTable.add(row);

    row = new PersonasTabMergeRegistrationRow(PersonasTabMergeRegistrationRow.ROW_TYPE.PROXY_UPDATE, "P12", "T1", "T12", "O12");
    mClonedRegistrationTable.add(row);
    
    row = new PersonasTabMergeRegistrationRow(PersonasTabMergeRegistrationRow.ROW_TYPE.PROXY_UPDATE, "PC2", "C2", null, "OC2");
    mClonedRegistrationTable.add(row);

    row = new PersonasTabMergeRegistrationRow(PersonasTabMergeRegistrationRow.ROW_TYPE.COLLAPSIBLE_ACTIVATION, "C2", "T1", "T12", "OC2");
    mClonedRegistrationTable.add(row);

    row = new PersonasTabMergeRegistrationRow(PersonasTabMergeRegistrationRow.ROW_TYPE.PROXY_UPDATE, "P21", "T2", "T21", "O21");
    mClonedRegistrationTable.add(row);
    
    row = new PersonasTabMergeRegistrationRow(PersonasTabMergeRegistrationRow.ROW_TYPE.PROXY_UPDATE, "P11", "T1", "T11", "O11");
    mClonedRegistrationTable.add(row);

    row = new PersonasTabMergeRegistrationRow(PersonasTabMergeRegistrationRow.ROW_TYPE.PROXY_UPDATE, "P0", null, null, "O0");
    mClonedRegistrationTable.add(row);

    // dump testdata
    System.err.println("unsorted:");
    dumpRegistrationTable(mClonedRegistrationTable);

    mClonedRegistrationTable = sortRegistrationTable(mClonedRegistrationTable);
    System.err.println("sorted:");
    dumpRegistrationTable(mClonedRegistrationTable);

    mClonedRegistrationTable = resolveDependencies(mClonedRegistrationTable);
    System.err.println("resolved dependencies:");
    dumpRegistrationTable(mClonedRegistrationTable);

    System.err.println("cloned table:");
    dumpRegistrationTable(mClonedRegistrationTable);

    // remove P21 and P22
    Iterator<PersonasTabMergeRegistrationRow> iterator = mClonedRegistrationTable.iterator();
    while(iterator.hasNext())
    {
      PersonasTabMergeRegistrationRow currRow = iterator.next();
      if (currRow.mType == PersonasTabMergeRegistrationRow.ROW_TYPE.PROXY_UPDATE && currRow.mId.equals("P21")) iterator.remove();
    }

    iterator = mClonedRegistrationTable.iterator();
    while(iterator.hasNext())
    {
      PersonasTabMergeRegistrationRow currRow = iterator.next();
      if (currRow.mType == PersonasTabMergeRegistrationRow.ROW_TYPE.PROXY_UPDATE && currRow.mId.equals("P22")) iterator.remove();
    }

    // resolve
    mClonedRegistrationTable = deleteUnusedDependencies(mClonedRegistrationTable);
    System.err.println("delete dependencies after removing P21 and P22:");
    dumpRegistrationTable(mClonedRegistrationTable);
  }

  public static void main(String args[])
  {
  }

}
