package com.sap.platin.r3.cet;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.sapawt.SAPPanel;
import com.sap.platin.trace.T;

import javax.swing.JPanel;

/**
 * One cell of a splitter: a container whose panel holds the shells placed into the cell. The
 * splitter layout creates the cells; the control manager hands them out by reference.
 */
public class GuiSplitterCont extends GuiVContainer {

    public GuiSplitterCont() {
        if (T.race("CET")) T.race("CET", "new GuiSplitterCont");
        mAWTComponent = new SAPPanel();
        setLayoutMgr(new GuiShellLayoutMgr());
        ((JPanel)mAWTComponent).setOpaque(false);
    }

    /**
     * Sets the parent and passes the session data on to the shells of the cell (they are
     * created in it before the splitter's shell has its place on the screen).
     */
    public void setParent(BasicContainerI container, BasicParentInfoI parentInfo) {
        super.setParent(container, parentInfo);
        if (container != null && parentInfo != null) {
            for (BasicComponentI component : getComponents()) {
                component.setParent(this, parentInfo);
            }
        }
    }

    /** The panel of the cell. */
    public JPanel delegate() {
        return (JPanel)mAWTComponent;
    }
}
