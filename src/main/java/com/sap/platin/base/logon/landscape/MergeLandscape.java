/*
 * Combines a locally stored landscape with an external server landscape into one editable view,
 * and writes user changes back to the local one. setup prunes outdated local entries, builds this
 * object from the local XML, then merge copies in external services, workspace trees, message
 * servers, routers and LDAP entries, stamping every touched item with one shared timestamp. Only
 * after merge finishes does mUpdateLocal switch on, so later add and remove calls are mirrored
 * into mLocal as clones. updateLocal, run by both mirroring persistDOM overloads, pushes dirty
 * services and the user-changed parts of server workspaces back into mLocal.
 */
package com.sap.platin.base.logon.landscape;

import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

public class MergeLandscape extends Landscape
{

  /**
   * Local Stored Profile Settings.
   */
  private Landscape    mLocal;
  /**
   * Server-side landscape; when null, merge adds nothing, every service counts as editable and
   * server workspaces are never written back to mLocal.
   */
  private Landscape    mExternal;
  /**
   * Guards the add/remove overrides: false while setup and merge fill this object, so items taken
   * from the external landscape are not copied into mLocal as if the user had added them.
   */
  private boolean mUpdateLocal;

  public MergeLandscape(Landscape local, Landscape external)
  {
    super();
    setup(local, external);
  }

  /**
   * Also rerun by resetToServerStructure and repairRemoveDupIDs, which is why mUpdateLocal is
   * reset to false first; otherwise the rebuild would mirror every merged item back into mLocal.
   */
  protected void setup(Landscape local, Landscape external)
  {
    mUpdateLocal = false;
    // Days are turned into seconds to match LandscapeUtil.getTimestampInSeconds; for example, a
    // value of 30 days gives 30 * 86400 = 2,592,000 seconds.
    local.repairRemoveOutdated(kOutdatedDays * 24 * 60 * 60);
    // The merged landscape is built from the result of cloneAll on the local XML node, not from
    // the node itself, so edits made here reach mLocal only through updateLocal or the add/remove
    // overrides.
    setup((XMLNode)local.getXMLNode().cloneAll());
    if (T.race("LANDSCAPE")) {
      T.race("LANDSCAPE", "MergeLandscape<init>(Landscape, Landscape)") ;
    }
    // No config file of its own: the mirroring persistDOM overloads write through mLocal, and
    // persistMergedDOM needs an explicit file name.
    setLocalConfigFile(null);
    if (local.getDefaultWorkspace() != null) {
      setDefaultWSid(local.getDefaultWorkspace().getID());
    }
    mLocal = local;
    mExternal = external;
    // Every item added or updated in this pass gets the same timestamp, taken once here.
    merge(LandscapeUtil.getTimestampInSeconds());
    mUpdateLocal = true;
    if (mLocal != null) {
      // Links the merged message server, router and LDAP collections to their local counterparts
      // so their updateLocal calls in updateLocal have a target.
      getMS().setLocal(mLocal.getMS());
      getRouters().setLocal(mLocal.getRouters());
      getLDAPs().setLocal(mLocal.getLDAPs());
    }
    if (T.race("LANDSCAPE")) {
      T.race("LANDSCAPE", "MergeLandscape<init>(Landscape, Landscape) ready") ;
    }
  }

  public Landscape getLocal()     { return mLocal; }
  public Landscape getExternal()  { return mExternal; }

  /**
   * Order matters: services first, then workspace trees, then message servers, routers and LDAP
   * entries.
   */
  private void merge(long timeStamp)
  {
    if (mExternal == null) return;

    // Merge Services first
    if (T.race("LANDSCAPE2")) {
      T.race("LANDSCAPE2", "MergeLandscape.merge(long) merge services") ;
    }
    for (int i = 0; i < mExternal.getServicesSize(); i++) {
      LandscapeService lssExt = mExternal.getService(i);
      // Look for existing service in the local Profile
      LandscapeService lssLoc = getService(lssExt.getID());
      if (lssLoc == null) {
        // not found. Clone from Externe and add service
        lssLoc = (LandscapeService)lssExt.clone();
        lssLoc.setTimestamp(timeStamp);
        add(lssLoc);
      }
      else {
        // yeah, we found it!
        merge(lssLoc, lssExt, timeStamp);
      }
    }
    // Clearing the dirty flags after the service pass means updateLocalServices later sees only
    // services the user touched, not the ones merge just created or overwrote.
    for (int i = 0; i < getServicesSize(); i++) {
      getService(i).resetDirty();
    }

    if (T.race("LANDSCAPE2")) {
      T.race("LANDSCAPE2", "MergeLandscape.merge(long) merge workspaces") ;
    }
    // Item caches are built for all merged workspaces before the tree merge, which looks nodes up
    // and registers new ones through them; they are cleared again once the merge is done.
    for (int i = 0; i < getWorkspacesSize(); i++) {
      getWorkspace(i).createItemCache();
    }
    for (int i = 0; i < mExternal.getWorkspacesSize(); i++) {
      LandscapeWorkspace wsExt = mExternal.getWorkspace(i);
      LandscapeWorkspace wsLoc = getWorkspace(wsExt.getID());
      if (wsLoc == null) {
        wsLoc = (LandscapeWorkspace)wsExt.clone();
        setTimestamp(wsLoc, timeStamp);
        add(wsLoc);
        wsLoc.createItemCache();
      }
      else {
        // The name always follows the server, but the description is taken from the server only
        // when the local one is null or empty, so a user-entered description survives.
        wsLoc.setName(wsExt.getName());
        if (((wsLoc.getDescription() == null) ||
             (wsLoc.getDescription().length() == 0)) &&
            (wsExt.getDescription() != null)) {
          wsLoc.setDescription(wsExt.getDescription());
        }
        merge(wsLoc, wsExt, timeStamp);
      }
    }
    for (int i = 0; i < getWorkspacesSize(); i++) {
      getWorkspace(i).clearItemCache();
    }

    if (T.race("LANDSCAPE2")) {
      T.race("LANDSCAPE2", "MergeLandscape.merge(long) merge MS, Router, LDAP") ;
    }
    getMS().mergeExternal(mExternal.getMS(), timeStamp);
    getRouters().mergeExternal(mExternal.getRouters(), timeStamp);
    getLDAPs().mergeExternal(mExternal.getLDAPs(), timeStamp);
  }

  /**
   * Server values come in through setup(extern); the memo is copied only when the local memo is
   * null, so a memo already present locally is kept.
   */
  private void merge(LandscapeService local, LandscapeService extern, long timeStamp)
  {
    local.setup(extern);
    if (local.getMemo() == null) {
      local.setMemo(extern.getMemo());
    }
    local.setTimestamp(timeStamp);
  }

  /**
   * Walks the external tree under one node and mirrors it into localWS. Each external child is
   * either cloned under the node whose ID matches its external parent, or its existing local copy
   * is updated and moved if its parent differs.
   */
  private void merge(LandscapeWorkspace localWS, LandscapeWorkspaceTreeNode external, long timeStamp)
  {
    int countExt = external.getChildCount();
    for (int i = 0; i < countExt; i++) {
      LandscapeWorkspaceTreeNode wsExtNode = (LandscapeWorkspaceTreeNode)external.getChildAt(i);
      String id = wsExtNode.getID();
      // Looks first in this workspace only, then in the other workspaces of this landscape, so a
      // node moved between workspaces is reused instead of duplicated.
      LandscapeWorkspaceTreeNode wsLocalNode = localWS.getTreeNode(id); //ohne Rekursion!
      if (wsLocalNode == null) {
        wsLocalNode = getWSNode(id, localWS.getID()); // Rekursion
        if ((wsLocalNode != null) && (T.race("LANDSCAPE2"))) {
          T.race("LANDSCAPE2", "MergeLandscape.merge() node moved to another WS! ****  " + wsLocalNode);
        }
      }
      if (wsLocalNode == null) {
        wsLocalNode = (LandscapeWorkspaceTreeNode)wsExtNode.clone();
        LandscapeWorkspaceTreeNode wsLocalNodeParent = localWS.getTreeNode(external.getID()); // ohne Rekursion
        // When the external parent is the workspace itself, or is missing in localWS, the new node
        // goes directly under the workspace root.
        if (wsLocalNodeParent == null) {
          wsLocalNodeParent = localWS;
        }
        wsLocalNodeParent.add(wsLocalNode);
        localWS.addItemCache(wsLocalNode);
      }
      else {
        merge(wsLocalNode, wsExtNode);
        String localParentId = ((LandscapeWorkspaceTreeNode)wsLocalNode.getParent()).getID();
        if (! localParentId.equals(external.getID())) {
          // parent von Servernode hat sich geändert!
          if (T.race("LANDSCAPE2")) {
            T.race("LANDSCAPE2", "MergeLandscape.merge() parent of servernode changed! ****  " + wsLocalNode);
          }
          // Parents are looked up landscape-wide, so the node can move across workspaces; if
          // either parent is missing, the node stays where it is and only an error trace is
          // written.
          LandscapeWorkspaceTreeNode newParent = getWSNode(external.getID());
          LandscapeWorkspaceTreeNode oldParent = getWSNode(localParentId);
          if ((oldParent != null) && (newParent != null)) {
            oldParent.remove(wsLocalNode);
            newParent.add(wsLocalNode);
          }
          else
            T.raceError("MergeLandscape.merge() could'n move node! " + wsLocalNode);
        }
      }
      wsLocalNode.setTimestamp(timeStamp);
      if (!external.isLeaf()) {
        // Recursing after the child has been placed ensures its own children find it as their
        // parent by ID; a child with no children leaves the recursive loop empty.
        merge(localWS, wsExtNode, timeStamp);
      }
    }
  }

  /**
   * Only LandscapeNode items take server values; the expanded flag is saved and restored because
   * setup would otherwise overwrite the user's tree view state.
   */
  private void merge(LandscapeWorkspaceTreeNode wsLocalNode, LandscapeWorkspaceTreeNode wsExtNode)
  {
    if (wsLocalNode instanceof LandscapeNode) {
      boolean expanded = wsLocalNode.isExpanded();
      wsLocalNode.setup(wsExtNode);
      wsLocalNode.setExpanded(expanded);
    }
  }


  /**
   * Transfers the merged changes to the local landscape and persists it.
   */
  public synchronized void persistDOM()
  {
    updateLocal();
    mLocal.persistDOM();
  }


  /**
   * Transfers the merged changes to the local landscape and persists it to the given file.
   */
  public synchronized void persistDOM(String fileName)
  {
    updateLocal();
    mLocal.persistDOM(fileName);
  }


  /**
   * Persists the merged landscape itself to the given file.
   */
  public synchronized void persistMergedDOM(String fileName)
  {
    super.persistDOM(fileName);
  }


  /**
   * Must run before mLocal is persisted, which is why both mirroring persistDOM overloads call it
   * first.
   */
  public void updateLocal()
  {
    mLocal.setSaveSorted(isSaveSorted());
    updateLocalServices();
    updateLocalWorkspaces();
    getMS().updateLocal();
    getRouters().updateLocal();
    getLDAPs().updateLocal();
  }

  /**
   * Each merged workspace is cloned before it is handed to mLocal. For server workspaces, the
   * clone is pruned down to user changes and is stored only when updateWorkspaceFromExtern reports
   * a difference.
   */
  private void updateLocalWorkspaces()
  {
    // Default-WS
    LandscapeWorkspace defWS = getDefaultWorkspace();
    if (defWS != null) mLocal.setDefaultWSid(defWS.getID());

    // Nur die änderung der Server WS uebernehmen!
    for (int i = 0; i < getWorkspacesSize(); i++) {
      LandscapeWorkspace ws = getWorkspace(i);
      LandscapeWorkspace cloned = (LandscapeWorkspace)ws.clone();

      if (isFromServer(cloned)) {
        if (updateWorkspaceFromExtern(cloned)) {
          mLocal.setWorkspace(cloned.getID(), cloned);
        }
      }
      else {
        // Die nicht von Server kommen (user-defined) direkt übernehmen!
        mLocal.setWorkspace(cloned.getID(), cloned);
      }
    }
  }

  /**
   * Returns false when there is no external landscape, so server workspaces are then left
   * untouched in mLocal; returns true when the server no longer has the workspace, so the whole
   * clone is kept.
   */
  private boolean updateWorkspaceFromExtern(LandscapeWorkspace ws)
  {
    boolean changed = false;
    if (mExternal != null) {
      LandscapeWorkspace externWS = mExternal.getWorkspace(ws.getID());
      if (externWS != null) {
        changed = updateWorkspaceFromExtern(ws, externWS);
      }
      else {
        changed = true;
      }
    }
    return changed;
  }


  /**
   * Prunes nodeMerge in place. A child that exists on the server and has no changed property and
   * no changed descendant is dropped, and a child missing on the server counts as a change only if
   * it is user-defined. For example, server children A and B plus user child U, where only B
   * differs, leave B and U and return true.
   */
  private boolean updateWorkspaceFromExtern(LandscapeWorkspaceTreeNode nodeMerge, LandscapeWorkspaceTreeNode nodeExtern)
  {
    boolean changed = false;
    int count = nodeMerge.getChildCount();
    Vector<LandscapeWorkspaceTreeNode> remove = new Vector<LandscapeWorkspaceTreeNode>();
    for (int i = 0; i < count; i++) {
      LandscapeWorkspaceTreeNode childNodeMerge = (LandscapeWorkspaceTreeNode) nodeMerge.getChildAt(i);
      LandscapeWorkspaceTreeNode childNodeExt = getNodeById(nodeExtern, childNodeMerge.getID());
      if (childNodeExt != null) {
        boolean childChanged = updateWorkspaceFromExternProp(childNodeMerge, childNodeExt);
        if (!childNodeMerge.isLeaf()) {
          childChanged |= updateWorkspaceFromExtern(childNodeMerge, childNodeExt);
        }
        if (childChanged == false) {
          remove.add(childNodeMerge);
        }
        changed |= childChanged;
      }
      else {
        changed |= !isFromServer(childNodeMerge);
      }
    }
    // Children are removed after the loop because removing them inside it would shift getChildAt
    // indexes and skip nodes.
    for (LandscapeWorkspaceTreeNode node: remove) {
      nodeMerge.remove(node);
    }
    return changed;
  }

  /**
   *  Update props of WS-Node from server, except "uuid".
   * @param itemMerge
   * @param itemExtern
   * @return false if item is unchanged
   */
  private boolean updateWorkspaceFromExternProp(LandscapeWorkspaceTreeNode itemMerge, LandscapeWorkspaceTreeNode itemExtern)
  {
    HashMap<String, String> modified = itemMerge.getModified(itemExtern);
    // A difference in the timestamp alone counts as no change; merge restamps every node it
    // touches, so timestamp differences would otherwise keep every server node.
    if (modified.containsKey("timestamp") && (modified.size() == 1)) {
      modified.remove("timestamp");
    }
    if (modified.isEmpty()) return false;

    Set<String> keySet = modified.keySet();
    for (String key : keySet) {
      if (!key.equals("uuid")) {
        String value = modified.get(key);
        // A null value in the modified map removes that property from itemMerge; other values are
        // left as they are.
        if (value == null) {
          itemMerge.removeProperty(key);
        }
      }
    }
    return true;
  }

  
  /**
   * Searches only the direct children of parent and returns the first ID match, or null.
   */
  private  LandscapeWorkspaceTreeNode getNodeById(LandscapeWorkspaceTreeNode parent, String id)
  {
    int count = parent.getChildCount();
    for (int i = 0; i < count; i++) {
      LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode)parent.getChildAt(i);
      if (child.getID().equals(id)) {
        return child;
      }
    }
    return null;
  }

  /**
   * Only services flagged dirty since the last merge or update are considered, and their flag is
   * cleared afterwards, so a second call without new edits changes nothing.
   */
  private void updateLocalServices()
  {
    int size = getServicesSize();
    for (int i = 0; i < size; i++) {
      LandscapeService mergeService = getService(i);
      if (mergeService.isDirty()) {
        if (T.race("LANDSCAPE2")) {
          T.race("LANDSCAPE2", "MergeLandscape.updateLocalServices() service is dirty! " + mergeService.getID() + "  " + mergeService.getName());
        }
        LandscapeService localService = mLocal.getService(mergeService.getID());
        // User-defined services are added to mLocal as a clone if absent, or otherwise overwritten
        // property by property.
        if (!isFromServer(mergeService)) {
          // Userdefined Service are simply just added
          if (localService == null) {
            localService = (LandscapeService)mergeService.clone();
            mLocal.add(localService);
          } else {
            updateLocalService(localService, mergeService);
          }
        } else { // Server-LS
          // Whenever memo is null, the service is found on the external LS
          // and therefore added by the other merge-method.
          String mergeMemo = mergeService.getMemo();
          // For server services, the memo decides the outcome: with no local copy, a service is
          // added only if it has a memo; with a local copy, a null memo removes it from mLocal and
          // a non-null memo overwrites it.
          if (localService == null) {
            // From Server an no local -> add
            if (mergeMemo != null) {
              localService = (LandscapeService)mergeService.clone();
              mLocal.add(localService);
            }
          }
          else {
            // Server and Local-LS -> mergeLS = null -> remove local
            if (mergeMemo == null) {
              mLocal.remove(localService);
            }
            else {
              updateLocalService(localService, mergeService);
            }
          }
        }
        mergeService.resetDirty();
      }
    }
  }

  /**
   * Makes localService hold exactly mergeService's properties: first every merge property is set,
   * then every local key not seen in that pass is removed, and finally the memo is copied.
   */
  private void updateLocalService(LandscapeService localService, LandscapeService mergeService)
  {
    Enumeration<String> props = mergeService.getPropertiesAll();
    // Alle Attr dieses Services richtig setzen
    Vector<String> propsVect = new Vector<String>();
    while (props.hasMoreElements()) {
      String key = props.nextElement();
      propsVect.add(key);
      String value = mergeService.getProperty(key);
      localService.setProperty(key, value);
    }
    // Attr die entfernt werden müssen, löschen
    props = localService.getPropertiesAll();
    while (props.hasMoreElements()) {
      String key = props.nextElement();
      if (!propsVect.contains(key)) {
        localService.removeProperty(key);
      }
    }
    // Memo setzen
    localService.setMemo(mergeService.getMemo());
  }

  // [Override-Methods]
  public void add(LandscapeService service)
  {
    super.add(service);
    if (mUpdateLocal && mLocal != null) {
      mLocal.add((LandscapeService)(service.clone()));
    }
  }

  /**
   * Returns false without changing anything when the service also exists on the server; an error
   * trace is written instead.
   */
  public boolean remove(LandscapeService service)
  {
    boolean removed = false;
    if (isEditable(service)) {
      removed = super.remove(service);
      if (mUpdateLocal && mLocal != null) {
        LandscapeService localService = mLocal.getService(service.getID());
        if (localService != null) {
          mLocal.remove(localService);
        }
      }
    }
    else {
      T.raceError("Can not remove LandscapeService (" + service.getName() + "), it's from server!");
    }
    return removed;
  }

  public void add(LandscapeWorkspace workSpace)
  {
    super.add(workSpace);
    if (mUpdateLocal && mLocal != null) {
      mLocal.add((LandscapeWorkspace)workSpace.clone());
    }
  }

  /**
   * Mirrors the removal into mLocal only when isEditable accepts the workspace and setup has
   * finished.
   */
  public void remove(LandscapeWorkspace workSpace)
  {
    if (isEditable(workSpace)) {
      super.remove(workSpace);
      if (mUpdateLocal && mLocal != null) {
        LandscapeWorkspace localWS = mLocal.getWorkspace(workSpace.getID());
        if (localWS != null) {
          mLocal.remove(localWS);
        }
      }
    }
    else
      T.raceError("Can not remove LandscapeWorkspace, it's from server!");
  }

  /**
   * Some tests if a workspace is valid.
   *
   * @param ws  The workspace
   * @return true == is valid
   *
   */
  public boolean isValid(LandscapeWorkspace ws)
  {
    // A null workspace is invalid. A server workspace that the external landscape no longer has is
    // valid only while it still has children; every other workspace is valid.
    boolean valid = true;
    if (ws == null) {
      valid = false;
    }
    else {
      if (ws.isFromServer()) {
        if (mExternal != null) {
          LandscapeWorkspace extWs = mExternal.getWorkspace(ws.getID());
          if (extWs == null) { // New Externe WS -> valid
            valid = (ws.getChildCount() > 0);
          }
        }
      }
    }

    return valid;
  }

  /**
   * This function returns a valid default workspace.
   * Hidden ws are included in the search.
   *
   * @return The said workspace
   */
  public LandscapeWorkspace getDefaultWorkspace()
  {
    return getDefaultWorkspace(true); // searching even hidden ws
  }

  /*
   * This function returns a valid default workspace.
   *
   * @return The said workspace
   */
  public LandscapeWorkspace getDefaultWorkspace(boolean allowHidden)
  {
    // The stored default is kept if valid; otherwise the first valid workspace in enumeration
    // order is taken, skipping hidden ones unless allowHidden is set. If none qualifies, the
    // invalid original is returned, which may be null.
    LandscapeWorkspace ws = super.getDefaultWorkspace();
    if (!isValid(ws)) {
      for (Enumeration<LandscapeWorkspace> wsEnum = getWorkspaces(); wsEnum.hasMoreElements();) {
        LandscapeWorkspace landscapeWorkspace = wsEnum.nextElement();
        if (isValid(landscapeWorkspace)) {
          if (allowHidden || !landscapeWorkspace.isHidden()) {
            ws = landscapeWorkspace;
            break;
          }
        }
      }
    }
    return ws;
  }

  public boolean isEditable(LandscapeService wsService)
  {
    boolean editable = true;
    if (mExternal != null) {
      // A service is editable exactly when the external landscape has no service with the same ID.
      editable = (mExternal.getService(wsService.getID()) == null);
    }
    return editable;
  }

  /**
   * Tests if the value of a property of an item is editable.
   * Mandatory values are not editable.
   *
   * @param wsItem  The item
   * @return true == value is editable
   *
   */
  public boolean isValueEditable(LandscapeItem wsItem, String key)
  {
    // Mandatory properties are not editable; isMandatory is asked in the context of this merged
    // landscape.
    boolean editable = (!wsItem.isMandatory(this, key));
    return editable;
  }

  public int[] replaceByExternal()
  {
    int replacedMS = replaceMS();
    int replacedR = replaceRouter();
    if (T.race("LANDSCAPE")) {
      T.race("LANDSCAPE", "MergeLandscape.replaceByExternal() repaced " + replacedMS + " message server and " + replacedR + " Router.");
    }
    // The third slot is always 0; only message servers and routers are replaced here.
    return new int[] {replacedMS, replacedR, 0};
  }

  protected int replaceMS()
  {
    int replaced = 0;
    if (mExternal != null) {
      int anz = mExternal.getMS().size();
      for (int extIdx = 0; extIdx < anz; extIdx++) {
        LandscapeMessageServer msExt = mExternal.getMS().get(extIdx);
        String name = msExt.getName();
        LandscapeMessageServer msLoc = mLocal.getMS().getByName(name);
        // A local message server with the same name but a different ID is replaced: for example,
        // external "PRD" with ID X and local "PRD" with ID Y make merged entry Y call replace with
        // X, and Y is then dropped from the merged list.
        if ((msLoc != null) && (!msLoc.getID().equals(msExt.getID()))) {
          LandscapeMessageServer ms = getMS().get(msLoc.getID());
          ms.replace(this, msExt);
          // Hier erfolg die Messageserver liste update, nachdem alle Services aktualisiert wurden!
          getMS().remove(ms);
          replaced++;
          if (T.race("LANDSCAPE")) {
            T.race("LANDSCAPE", "MergeLandscape.replaceByExternal() repaced MS: " + replaced + " " + ms.getName() + "  " + ms.getID() + " by " + msExt.getID());
          }
        }
      }
    }
    return replaced;
  }

  protected int replaceRouter()
  {
    int replaced = 0;
    if (mExternal != null) {
      int anz = mExternal.getRouters().size();
      for (int extIdx = 0; extIdx < anz; extIdx++) {
        LandscapeRouter routerExt = mExternal.getRouters().get(extIdx);
        String routerstring = routerExt.getRouterString();
        // Routers are matched by their router string rather than by name; the rest follows
        // replaceMS.
        LandscapeRouter routerLoc = mLocal.getRouters().getByProperty(routerstring, "router", 0);
        if ((routerLoc != null) && (!routerLoc.getID().equals(routerExt.getID()))) {
          LandscapeRouter router = getRouters().get(routerLoc.getID());
          router.replace(this, routerExt);
          getRouters().remove(router);
          replaced++;
          if (T.race("LANDSCAPE")) {
            T.race("LANDSCAPE", "MergeLandscape.replaceByExternal() repaced router: " + replaced + " " + router.getName() + "  " + router.getID() + " by " + routerExt.getID());
          }
        }
      }
    }
    return replaced;
  }

  /**
   * Removes the server nodes from the local LS and merges it again with the external LS.
   */
  public void resetToServerStructure()
  {
    // After the server nodes are stripped from the local landscape, setup rebuilds this object
    // from it and merges the external tree in again with a fresh timestamp.
    Landscape localLand = this.getLocal();
    localLand.removeServerNodes();
    setup(localLand, this.getExternal());
  }

  /**
   * Repairs duplicate IDs in the local LS and rebuilds the merged structure if any were repaired.
   *
   * @return the quantity of repaired IDs
   */
  public int repairRemoveDupIDs()
  {
    int anz = mLocal.repairRemoveDupIDs();
    // Rebuilds only when something was repaired, so a call that repairs nothing leaves the merged
    // state as it is.
    if (anz > 0) {
      setup(mLocal, getExternal());
    }
    return anz;
  }

}
