package com.sap.platin.r3.cfw;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerImpl;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;

/**
 * Adds some functionality to the <tt>BasicContainerImpl</tt> like Personas Alias ids.
 */
public class GuiContainerImpl extends BasicContainerImpl
{

	/* (non-Javadoc)
	 * @see com.sap.platin.base.cfw.BasicContainerImpl#findByLegacyId(java.lang.String)
	 */
	@Override
	final protected BasicComponentI findByLegacyId(String idWithPotentialAlias)
	{
		// Aliases are replaced before the lookup, so an aliased id finds the same component as its
		// full path.
		String id = replacePotentialPersonasAlias(idWithPotentialAlias);
		return super.findByLegacyId(id);
	}

	/**
	 * If naming aliases are defined in the session, the method returns
	 * the alias (if parts of id represent an alias) replaced id
	 * if no alias is found the original id is returned.
	 * @param idWithPotentialAlias
	 * @return the id with replaced alias
	 */
	private String replacePotentialPersonasAlias(String idWithPotentialAlias)
	{
		// Tries the whole id first, then cuts it back one '/'-separated segment at a time.
		// Example: "/a/b/c" tries "/a/b/c", "/a/b", "/a" and then stops, because lastIndexOf
		// returns 0.
		int lastSlashIndex = 0;
		String idWorkingCopy = idWithPotentialAlias;
		GuiSessionRootI session = null;
		
		//we want to replace the LongTermPath (id) by all the given groupings
		//ie. the id contains a part that contains the alias
		//to get a list of the defined aliases, we have to go up to the session
		BasicParentInfoI bPI = getHost().getParentInfo();
		// Only GuiParentInfo leads to a session with aliases. Any other parent info, or none,
		// returns the id unchanged.
		if (bPI != null && bPI instanceof GuiParentInfo)
		{
			GuiParentInfo pi = (GuiParentInfo)bPI;
			session = pi.getSessionRoot();			
			if (session != null)
			{  	
				// moving from right idx to left one idx					
				do 
				{
					//check if an alias can be found for the id
					String idFromAlias = session.resolveAlias(idWorkingCopy);
					// The first hit is the longest matching prefix. That prefix is swapped for its
					// resolved id, and the rest of the original id is kept.
					if (idFromAlias != null)
					{ 
						//we found an alias; replace the aliased part of the id
						String idWithReplacedAlias = idWithPotentialAlias.replace(idWorkingCopy, idFromAlias);
						//finished; second call would not make sense..
						return idWithReplacedAlias;
					}
					lastSlashIndex = idWorkingCopy.lastIndexOf("/");
					if (lastSlashIndex > 0)
						idWorkingCopy = idWorkingCopy.substring(0, lastSlashIndex);
				}
				while (lastSlashIndex > 0);
				// we iterated top to down and have not found an alias match, so the original id is returned.
			}
		}
		// No alias found; so the given id is returned:
		return idWithPotentialAlias;
	}

	
}
