package com.sap.platin.r3.cet;

import com.sap.guiservices.GuiControlStateI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.guiservices.misc.GuiGlobalServiceI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.base.util.Language;
import com.sap.platin.r3.cet.guiservices.GuiServiceDragDrop;
import com.sap.platin.r3.cet.guiservices.GuiServices;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.cfw.GuiVContainerI;
import com.sap.platin.r3.dataprovider.GuiDataProvider;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiControlState;
import com.sap.platin.r3.util.GuiHeavyWeightManager;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

/**
 * The control manager of an internal mode. The server creates the shells of the controls through
 * it (createShell), addresses them by shell id, and gets the cells of splitters as container
 * references. A shell outside any container is registered with the session, which places it in
 * the window of its screen level; one that belongs to a custom control area of a screen waits
 * here until that area exists. For the control beans it is the GuiServiceI: session data, language texts, icons,
 * data providers, control state and the drag and drop service.
 */
public class GuiCtlMgr extends GuiComponent implements GuiServiceI {

    /** Container references handed out for splitter cells start here, above all shell ids. */
    private static final int CONTAINER_REF_BASE = 0x10000;

    private Hashtable<Integer, GuiShell>        mShells        = new Hashtable<Integer, GuiShell>();
    private Hashtable<Integer, GuiVContainerI>  mContainerRefs = new Hashtable<Integer, GuiVContainerI>();
    private Vector<GuiCtlInfo>                  mWaitingShells = new Vector<GuiCtlInfo>();
    private int                                 mNextContainerRef = CONTAINER_REF_BASE;
    private String                              mIMode;
    private GuiServices                         mServices;
    private int                                 mLastFiredShell = -1;

    public GuiCtlMgr() {
        if (T.race("CET")) T.race("CET", "new GuiCtlMgr");
        mServices = new GuiServices();
        mServices.setCtlMgr(this);
    }

    public String getTypeId() {
        return "ctlmgr";
    }

    // ==================================================================
    // calls of the server

    /**
     * Creates a shell of the given class of this package (GuiShell, GuiContainerShell,
     * GuiSplitterShell, GuiDockShell, GuiGOSShell, GuiDialogShell ...). A parent container id
     * that names a container (a container shell or a splitter cell) puts the shell into it;
     * otherwise it is the screen level, and the shell waits for its custom control (link,
     * linkContainer).
     */
    public GuiShell createShell(String shellClass, int shellId, int style, int parentContainerID) throws Exception {
        if (T.race("CET")) T.race("CET", "GuiCtlMgr.createShell(" + shellClass + ", " + shellId + ", " + parentContainerID + ")");
        Class<?> clazz = Class.forName(getClass().getPackage().getName() + "." + shellClass);
        GuiShell shell = (GuiShell)clazz.getConstructor(GuiCtlMgr.class, int.class, int.class, int.class)
            .newInstance(this, Integer.valueOf(shellId), Integer.valueOf(style), Integer.valueOf(parentContainerID));
        // the container is looked up before the shell is known: a shell whose id equals the
        // screen level it belongs to is not its own container
        GuiVContainerI container = findContainer(parentContainerID);
        mShells.put(Integer.valueOf(shellId), shell);
        if (container != null) {
            ((BasicContainerI)container).add(shell);
        } else {
            // the session puts it into the window of that screen level at the end of the update
            GuiSessionRootI session = getSessionRoot();
            if (session != null) {
                session.registerShell(shell, parentContainerID);
            }
        }
        return shell;
    }

    /**
     * Destroys the shell with the given id. Its control leaves the screen on the event thread,
     * which may be dispatching the control's events meanwhile (the call lists run on a worker).
     */
    public void destroyShell(int shellId) {
        final GuiShell shell = mShells.remove(Integer.valueOf(shellId));
        if (shell != null) {
            unRegisterShellCustomControl(shell);
            GuiSessionRootI session = getSessionRoot();
            if (session != null) {
                session.unRegisterShell(shell);
            }
            GuiUtilities.dispatchRunnable(new Runnable() {
                public void run() {
                    BasicContainerI parent = shell.getParentContainer();
                    if (parent != null) {
                        parent.remove(shell);
                    }
                    shell.destroy();
                }
            });
        }
    }

    /** The service object of the given name (e.g. "SAPGUIService.DragDrop.1"). */
    public Object getService(String name) {
        return mServices.getServiceByName(name);
    }

    /** Moves the focus to the control of the given shell. */
    public void SetFocus(int shellId) {
        GuiShell shell = findCtlShell(shellId);
        if (shell != null) {
            shell.requestFocus();
        }
    }

    // ==================================================================
    // shells and containers

    public GuiShell findCtlShell(int shellId) {
        return mShells.get(Integer.valueOf(shellId));
    }

    /** Hands out a reference (a container id for createShell) for a splitter cell. */
    public synchronized int createContainerRef(GuiSplitterCont container) {
        int ref = mNextContainerRef++;
        mContainerRefs.put(Integer.valueOf(ref), container);
        return ref;
    }

    private GuiVContainerI findContainer(int id) {
        GuiVContainerI container = mContainerRefs.get(Integer.valueOf(id));
        if (container == null) {
            GuiShell shell = findCtlShell(id);
            if (shell instanceof GuiContainerShell) {
                container = shell;
            }
        }
        return container;
    }

    /**
     * A shell asks for the custom control area of the given screen. It is put into the area at
     * once if the session knows it, else it waits until the area registers (checkShellList).
     */
    public void registerShellCustomControl(GuiShell shell, String program, String dynpro, int dynproLevel, String customControl) {
        unRegisterShellCustomControl(shell);
        if (customControl == null) {
            return;
        }
        GuiCtlInfo info = new GuiCtlInfo(shell, program, dynpro, dynproLevel, customControl);
        GuiSessionRootI session = getSessionRoot();
        GuiVContainerI container = (session != null) ? session.checkCustomControlList(info) : null;
        if (container != null) {
            shell.setCustomControl(container);
        } else {
            mWaitingShells.addElement(info);
        }
    }

    public void unRegisterShellCustomControl(GuiShell shell) {
        for (int i = mWaitingShells.size() - 1; i >= 0; i--) {
            if (mWaitingShells.elementAt(i).getControl() == shell) {
                mWaitingShells.removeElementAt(i);
            }
        }
    }

    /**
     * A custom control area has registered: the shells that wait for it are put into it.
     */
    public void checkShellList(GuiCtlInfo area) {
        Vector<GuiCtlInfo> waiting = new Vector<GuiCtlInfo>(mWaitingShells);
        for (GuiCtlInfo info : waiting) {
            if (info.getCustomControlName().equals(area.getCustomControlName())
                && (info.getProgram().equals("") || info.getProgram().equals(area.getProgram()))
                && (info.getDynpro() == -1 || info.getDynpro() == area.getDynpro())
                && info.getDynproLevel() == area.getDynproLevel()) {
                ((GuiShell)info.getControl()).setCustomControl((GuiVContainerI)area.getControl());
            }
        }
    }

    public void lastFiredShell(int shellId, int eventId) {
        mLastFiredShell = shellId;
    }

    /**
     * The shell whose control holds the keyboard focus sends its control focus with the next
     * value changes.
     */
    public void checkForControlFocus() {
        Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (focusOwner == null) {
            return;
        }
        for (Enumeration<GuiShell> e = mShells.elements(); e.hasMoreElements();) {
            GuiShell shell = e.nextElement();
            Object bean = shell.getObject();
            if (bean instanceof Component && SwingUtilities.isDescendingFrom(focusOwner, (Component)bean)) {
                shell.prepareForSendingControlFocus();
                return;
            }
        }
    }

    public void setIMode(String iMode) {
        mIMode = iMode;
    }

    public String getIMode() {
        return mIMode;
    }

    public void cleanUp() {
        for (Enumeration<GuiShell> e = mShells.elements(); e.hasMoreElements();) {
            e.nextElement().destroy();
        }
        mShells.clear();
        mContainerRefs.clear();
        mWaitingShells.clear();
        mServices.destroy();
        super.cleanUp();
    }

    private GuiSessionRootI getSessionRoot() {
        GuiParentInfo pi = getParentInfo();
        return (pi != null) ? pi.getSessionRoot() : null;
    }

    private GuiShell findShellOf(Object bean) {
        for (Enumeration<GuiShell> e = mShells.elements(); e.hasMoreElements();) {
            GuiShell shell = e.nextElement();
            Object object = shell.getObject();
            if (object == bean || (object instanceof Component && bean instanceof Component
                                   && SwingUtilities.isDescendingFrom((Component)bean, (Component)object))) {
                return shell;
            }
        }
        return null;
    }

    // ==================================================================
    // GuiServiceI

    public GuiDataProviderI createDataProvider() {
        GuiDataProvider dataProvider = new GuiDataProvider();
        dataProvider.setSessionRoot(getSessionRoot());
        return dataProvider;
    }

    /** The session: it has the data of the URLs outside a control's own service. */
    public GuiGlobalServiceI getGuiGlobalService() {
        GuiSessionRootI session = getSessionRoot();
        return (session instanceof GuiGlobalServiceI) ? (GuiGlobalServiceI)session : null;
    }

    public void requestBeanFocus(Object comp) {
        GuiShell shell = findShellOf(comp);
        GuiSessionRootI session = getSessionRoot();
        if (shell != null && session != null) {
            session.requestBeanFocusFor(shell);
        }
    }

    public Icon getIcon(String key) {
        return GuiBitmapMgr.getIcon(key);
    }

    public boolean checkForHeavyWeight(Component comp) {
        return GuiHeavyWeightManager.checkForHeavyWeight(comp);
    }

    public boolean checkForHeavyWeight(Component comp, Rectangle bounds) {
        return GuiHeavyWeightManager.checkForHeavyWeight(comp, bounds);
    }

    public void registerForDragDropService(Component comp) {
        GuiShell shell = findShellOf(comp);
        if (shell != null) {
            ((GuiServiceDragDrop)getService(GuiServiceDragDrop.class.getName())).registerDragDropComponent(comp, this, shell.getShellId());
        }
    }

    public void unregisterForDragDropService(Component comp) {
        ((GuiServiceDragDrop)getService(GuiServiceDragDrop.class.getName())).unregisterDragDropComponent(comp);
    }

    public int getCellWidth() {
        return GuiMetric.getCellWidth(GuiMetric.DYNPRO);
    }

    public String getContentEncoding() {
        GuiSessionRootI session = getSessionRoot();
        return (session != null) ? session.getContentEncoding() : null;
    }

    public String getLogonLanguage() {
        GuiSessionRootI session = getSessionRoot();
        return (session != null && session.getInfo() != null) ? session.getInfo().getLanguage() : null;
    }

    public String getLanguageString(String key, String localDefault) {
        return Language.getLanguageString(key, localDefault);
    }

    public String getLanguageString(String key, String localDefault, Object... params) {
        return MessageFormat.format(getLanguageString(key, localDefault), params);
    }

    /** Runtime texts are not translated here: the fallback text is returned. */
    public String getString(String fallbackString, String localDefault) {
        return (fallbackString != null) ? fallbackString : localDefault;
    }

    public String getString(String fallbackString, String localDefault, Object... params) {
        return MessageFormat.format(getString(fallbackString, localDefault), params);
    }

    public byte[] stringToByteArray(String str) {
        String encoding = getContentEncoding();
        if (encoding != null) {
            try {
                return str.getBytes(encoding);
            } catch (UnsupportedEncodingException ex) {
                T.raceError("GuiCtlMgr.stringToByteArray: " + ex);
            }
        }
        return str.getBytes();
    }

    public String byteArrayToString(byte[] byteArray) {
        String encoding = getContentEncoding();
        if (encoding != null) {
            try {
                return new String(byteArray, encoding);
            } catch (UnsupportedEncodingException ex) {
                T.raceError("GuiCtlMgr.byteArrayToString: " + ex);
            }
        }
        return new String(byteArray);
    }

    public GuiControlStateI createControlState() {
        return new GuiControlState();
    }

    public boolean isEventRegistered(Object source, int eventCode) {
        GuiShell shell = findShellOf(source);
        return shell != null && shell.isCtlEventRegistered(eventCode);
    }

    public void addNote(Notify.Note n) {
        GuiSessionRootI session = getSessionRoot();
        if (session != null) {
            session.addNote(n);
        }
    }

    public Subject getSessionSubject(String methodType) {
        GuiSessionRootI session = getSessionRoot();
        return (session instanceof GuiSession) ? ((GuiSession)session).getSubject(methodType) : null;
    }

    public String getSessionKey() {
        GuiSessionRootI session = getSessionRoot();
        return (session instanceof GuiSession) ? ((GuiSession)session).getSessionKey() : null;
    }

    public File getSessionWorkDir() {
        GuiSessionRootI session = getSessionRoot();
        return (session != null) ? session.getSessionWorkDir() : null;
    }

    public File getSessionTempDir() {
        GuiSessionRootI session = getSessionRoot();
        return (session != null) ? session.getSessionTempDir() : null;
    }

    public String getSessionId() {
        GuiSessionRootI session = getSessionRoot();
        return (session != null) ? session.getId() : null;
    }
}
