package com.sap.platin.r3.dragdrop.service;

import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.dragdrop.GuiDragRelateMgr;
import com.sap.platin.r3.dragdrop.GuiDragRelateObjectI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.InvalidDnDOperationException;

/**
 * Drag source for drag-relate. When a drag starts at the right edge of the component, it drags a
 * link carrying a URL string.
 */
public class GuiDragRelateObject extends Component
    implements GuiDragRelateObjectI, DragSourceListener, DragGestureListener {

    public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dragdrop/service/GuiDragRelateObject.java#1 $";
    private DragSource mDragSource;
    private String mText;
    private String mUrl = null;
    private boolean mIsInTable;
    private GuiDragRelateMgr mDragRelateMgr;
    private GuiComponent mGuiComponent;
    private static  GuiStringTransferable mDRstring  = new GuiStringTransferable("");
    DragGestureRecognizer mDragGestureRecognizer = null;


    /**
     * Set the data and install the drag gesture recognizer
     * @param aWTComponent     AWT-Component
     * @param aGuiComponent    corresponding GuiComponent to get the drag relate url
     * @param aUrl             Url in case of static text (not part of a table)
     * @param aText            text which is displayed but not part of a table
     * @param aIsInTable       is it dynamic text part of a table
     * @param aDGrMgr          drag relate manager which provides the url
     */
    public void setData(Component aWTComponent, GuiComponent aGuiComponent,
        String aUrl, String aText, boolean aIsInTable, GuiDragRelateMgr aDGrMgr)
    {
        mUrl = aUrl;
        mIsInTable = aIsInTable;
        mText = aText;
        mDragRelateMgr = aDGrMgr;
        mGuiComponent = aGuiComponent;

        // A new DragSource and recognizer are created on every call. The recognizer watches
        // aWTComponent for copy or move gestures and reports them to this object.
        mDragSource = new DragSource();
        mDragGestureRecognizer = mDragSource.createDefaultDragGestureRecognizer
            (aWTComponent, DnDConstants.ACTION_COPY_OR_MOVE, this);
    }

    public void cleanUp()
    {
        // setData must have run first, otherwise the recognizer is null.
        mDragGestureRecognizer.removeDragGestureListener(this);
    }

    /**
     * method dragGestureRecognized
     * @param e  DragGestureEvent
     */
    public void dragGestureRecognized(DragGestureEvent e)
    {
        // The hot zone is the right 3 pixels. With a component width of 100, origins with x from
        // 97 to 100 and y inside the height start a drag.
        Point drpoint     = e.getDragOrigin();
        Rectangle bounds  = e.getSourceAsDragGestureRecognizer().getComponent().getBounds();

        //
        // only start drag on the right edge of the component
        //
        if(drpoint.x >= bounds.width - 3 && drpoint.x <= bounds.width &&
            drpoint.y>=0 && drpoint.y <= bounds.height)
        {
             // get url from mDragRelateMgr only in case of dynamic text part of a table
             if (mUrl == null)
             {
                 // get url from mDragRelateMgr
                 mUrl = mDragRelateMgr.getDragRelateUrl(mGuiComponent,mText,mIsInTable);
             }
             // check if url exist
             if (mUrl != null)
             {
                 // A URL looked up from the manager is kept in mUrl, so later drags reuse it
                 // without asking again.
                 try
                 {
                     // mDRstring is static, so all instances share one transferable and each drag
                     // start overwrites its string.
                     mDRstring.setString(mUrl);
                     mDragSource.startDrag(e , DragSource.DefaultLinkNoDrop, mDRstring,this);
                     if (T.race("GDRO"))
                     {
                         T.race("GDRO", "GuiDragRelateObject.dragGestureRecognized : " + this + " [ " + mUrl + " ]");
                     }
                 }
                 catch(InvalidDnDOperationException x)
                 {
                     // ignored: the drag cannot be started
                 }
            }
        }
    }

    /**
     * method dragDropEnd
     *
     * @param aEvent  DragSourceDropEvent
     */
    public void dragDropEnd(DragSourceDropEvent aEvent)
    {
    }

    /**
     * method dragEnter
     *
     * @param e  DragSourceDragEvent
     */
    public void dragEnter(DragSourceDragEvent e)
    {
        DragSourceContext context = e.getDragSourceContext();
        // Clearing first forces the cursor to be reapplied, since DragSourceContext skips setting
        // a cursor equal to the current one.
        context.setCursor(null);
        context.setCursor(DragSource.DefaultLinkDrop);
    }

    /**
     * method dragExit
     *
     * @param e  DragSourceEvent
     */
    public void dragExit(DragSourceEvent e)
    {
    }

    /**
     * method dragOver
     *
     * @param e  DragSourceDragEvent
     */
    public void dragOver(DragSourceDragEvent e)
    {
        DragSourceContext context = e.getDragSourceContext();
        context.setCursor(null);
        context.setCursor(DragSource.DefaultLinkDrop);
    }

    /**
     * method dropActionChanged
     *
     * @param e  DragSourceDragEvent
     */
    public void dropActionChanged(DragSourceDragEvent e)
    {
    }
}
