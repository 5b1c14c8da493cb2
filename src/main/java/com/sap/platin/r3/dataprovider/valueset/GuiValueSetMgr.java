package com.sap.platin.r3.dataprovider.valueset;

import com.sap.platin.r3.dataprovider.GuiDataMgr;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiIModeListener;
import com.sap.platin.trace.T;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Manages the GuiValueSet Objects
 */
public class GuiValueSetMgr implements GuiIModeListener
{
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/valueset/GuiValueSetMgr.java#1 $";

	/**
	 * Maps an iMode name to a Vector holding at most one GuiValueSet per name.
	 */
	private Hashtable        mIModes;           // The iModes are used as key for the sessions
	private GuiDataMgr		     mDataMgr;           // Parent GuiDataMgr
    private GuiSessionRootI mSessionRoot; // The SessionRoot

	/**
	 * Cretes a new GuiValueSetMgr Object
	 *
	 * @param dataMgr  The parent GuiDataMgr
	 */
	public GuiValueSetMgr(GuiDataMgr dataMgr)
	{
		if (T.race("VSET")) {
			T.race("VSET", "new GuiValueSetMgr");
		}
		mDataMgr     = dataMgr;
		mIModes      = new Hashtable();
        mSessionRoot = null;
	}

    /**
     * Sets the SessionRoot (called only once)
     *
     * @param sessionRoot The sessionRoot
     *
     */
    public void setSessionRoot(GuiSessionRootI sessionRoot)
    {
        // sessionRoot must not be null. Registering as a listener is what routes delIMode calls
        // here.
        mSessionRoot = sessionRoot;
        mSessionRoot.addGuiIModeListener(this);
    }

	/**
	 * Set the GuiValueSet for the current session (using the iMode)
     *
     * @param valueSet the GuiValueSet to be set
	 */
	public void setValueSet(GuiValueSet valueSet)
	{
        Vector currentVector = null;
		if (T.race("AUTO")) {
			T.race("AUTO", "Valueset Manager: Adding ValueSet " + valueSet.getName() + "for context" + (mSessionRoot != null ? mSessionRoot.getIMode() : null));
		}
        if(mSessionRoot != null) {
          String currentIMode = mSessionRoot.getIMode();
          if (currentIMode != null) {
              currentVector = (Vector)mIModes.get(currentIMode);
          }
          if (currentVector == null) {
              currentVector = new Vector();
              if (currentIMode != null) mIModes.put(currentIMode,currentVector);
          }
          // Replaces any same-named set in this iMode, then hands the set to the session root.
          insertValueSet(currentVector, valueSet);
          mSessionRoot.setValueSet(valueSet);
        } else T.raceError("GuiValueSetMgr.setValueSet: no session root.");
	}

	/**
	 * Get the ValueSet with the specified name for the given iMode.
	 *
	 * @param iMode The iMode that should be used
     * @param name the name of the GuiValueSet
     * @return the GuiValueSet with the given name (for that iMode)
	 */
	public GuiValueSet getValueSet(String iMode, String name)
	{

		GuiValueSet valueSet;
        Vector currentVector;
		if (T.race("VSET")) {
			T.race("VSET", "Valueset Manager: Getting ValueSet " + name );
		}
        if(iMode != null) {
            currentVector = (Vector)mIModes.get(iMode);
            if(currentVector != null) {
                for(int i=0; i < currentVector.size(); i++) {
                    valueSet = (GuiValueSet)currentVector.elementAt(i);
                    // The first set with that name is returned. insertValueSet keeps names unique,
                    // so there is at most one.
                    if(valueSet.getName().equals(name)) {
                        return valueSet;
                    }
                }
            }
        }
		return null;
	}

    /**
     * Called if new IMode is created. GuiValueSet's are created when
     * they are needed.
     *
     * @param iMode  iMode name of new IMode
     */
    public void newIMode(String iMode)
    {
    }

    /**
     * Called on clean up. All stored GuiValueSet's for this context/iMode
     * are deleted.
     *
     * @param iMode  iMode name of the removed IMode
     */
    public void delIMode(String iMode)
    {
        GuiValueSet valueSet;
        Vector currentVector;
        if (iMode != null) {
            // The loop below only writes trace output. The iMode's sets are removed whether
            // tracing is on or off.
            if(T.race("AUTO")) {
               T.race("AUTO", "GuiValueSetMgr: CleanUp Call for context " + iMode);
               currentVector = (Vector)mIModes.get(iMode);
               if(currentVector != null) {
                    for(int i=0; i < currentVector.size(); i++) {
                        valueSet = (GuiValueSet)currentVector.elementAt(i);
                        T.race("AUTO", "GuiValueSetMgr: Removing Valueset " + valueSet.getName() );
                    }
                }
            }
            mIModes.remove(iMode);

        }

    }

    /**
     * Inserts a GuiValueSet in the Vector (which stores the GuiValueSet's
     * for this iMode
     *
     *
     * @param currentVector  Vector which currently holds GuiValueSets
     * @param valueSet       The valueSet which should be inserted
     */
    private void insertValueSet(Vector currentVector, GuiValueSet valueSet)
    {
        GuiValueSet oldValueSet;
        String name = valueSet.getName();
        // Because every insert goes through this method, at most one earlier set shares the name,
        // so skipping an element after a removal loses nothing.
        for(int j=0; j < currentVector.size(); j++) {
            oldValueSet = (GuiValueSet)currentVector.elementAt(j);
            if(oldValueSet.getName().equals(name)) {
                currentVector.removeElement(oldValueSet);
            }
        }
        currentVector.addElement(valueSet);
    }
}
