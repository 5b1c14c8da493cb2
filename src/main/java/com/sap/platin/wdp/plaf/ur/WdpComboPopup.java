package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.graphics.animation.BasicAnimator;
import com.sap.platin.micro.DResult;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.awt.WdpAbstractToolBarDropDownRender;
import com.sap.platin.wdp.awt.WdpDropDownBoxRenderer;
import com.sap.platin.wdp.awt.swing.WdpJScrollPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.AccessibleContext;
import javax.swing.BoxLayout;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Defines the popup window of a Web Dynpro drop down box.
 *
 * @see JPopupMenu
 */
public class WdpComboPopup extends BasicComboPopup {

    public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpComboPopup.java#2 $";

    private final static String uiClassID = "WdpJPopupMenuUI";
    
    /**
     * This animator provides an animation to pop up the drop down list.
     * Default: NULL
     */
    private WdpComboPopupAnimator mAnimator;
    private BufferedImage mBufImg;
    private Point mOrigLocation; 
    
    /**
     * keep track of whether the dropdown is highlighted or not
     */
    private boolean mMouseEntered = false;

    /**
     * Constructs (creates) a new combobox (call standard constructor).
     * @param combo The combo box, to which this popup component belongs.
     */
    public WdpComboPopup(JComboBox combo) {
        super(combo);
    }

    /**
     * The superclass version is not called, so this alone sets up layout, border and content.
     * Being unfocusable keeps keyboard focus on the combo box while the popup is open.
     */
    protected void configurePopup() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorderPainted(true);
        setOpaque(false);
        add(scroller);

        setDoubleBuffered(true);
        setFocusable(false);
    }

    /**
     * Returns the className <code>"WdpJPopupMenuUI"</code>, which is responsible for
     * rendering the <code>JPopupMenuUI</code>.
     * @return The className.
     */
    public String getUIClassID() {
        // UIManager resolves the delegate through this id, so "WdpJPopupMenuUI" must be registered
        // in the UI defaults.
        return uiClassID;
    }

    /**
     * Synchronizes the selection of the list and the combo box
     * selection
     */
    void syncListSelectionWithComboBoxSelection() {
        int selectedIndex = comboBox.getSelectedIndex();
        if (selectedIndex == -1) {
             list.clearSelection();
        }
        else {  
            // This goes through MyList.setSelectedIndex, so a read-only list ignores it;
            // syncListSelectionWithComboBoxSelection2 bypasses that check.
            list.setSelectedIndex(comboBox.getSelectedIndex());
        }
    }

    /**
     * Sets the selection colors of the list.
     */
    protected void configureList() {
        super.configureList();
        list.setSelectionForeground(
            UIManager.getColor("ComboBox.selectionForeground"));
        list.setSelectionBackground(
            UIManager.getColor("ComboBox.selectionBackground"));
    }

    /**
     * Returns the popup window width.
     * @return The width in integer pixels.
     */
    protected int getPopupWidth() {
        Dimension popupSize = comboBox.getSize();
        // The popup is never narrower than the combo box itself.
        return Math.max(getWidthOfMaxStringLength(), popupSize.width);
    }
    
    /**
     * Returns the maximum width of one of the drop down list entries.
     */
    protected int getWidthOfMaxStringLength(){
        int width = 0;
        int currentWidth = 0;
        ListCellRenderer renderer = comboBox.getRenderer();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            Object element = list.getModel().getElementAt(i);
            // Only null entries, or entries whose toString returns null, are skipped; an empty
            // string is still measured.
            if (element == null || element.toString() == null) {
                // skip empty string
                continue;
            }
            Component comp =
                renderer.getListCellRendererComponent(
                    list,
                    element,
                    i,
                    false,
                    false);
            currentWidth = comp.getPreferredSize().width;
            int maxWidth = comp.getMaximumSize().width;
            // Each entry's width is capped at its renderer's maximum width.
            if (currentWidth > maxWidth) {
                currentWidth = maxWidth;
            }

            if (width < currentWidth) {
                width = currentWidth;
            }
        }
        // Room for the vertical scrollbar is added only when the entries exceed the visible rows.
        // Example: 10 entries, 8 rows, widest entry 120, ScrollBar.width 16 gives 136.
        if(comboBox.getMaximumRowCount() < comboBox.getModel().getSize()){
            width += UIManager.getInt("ScrollBar.width");
        }
        return width;
    }

    /**
     * Displays the combo box popup.
     */
    public void show() {
        Dimension popupSize = comboBox.getSize();
        // Only Boolean.TRUE widens the popup to its content; otherwise the popup takes the combo
        // box width.
        if(Boolean.TRUE.equals(comboBox.getClientProperty("ComboBox.calculateMaxStringLength"))){
            popupSize.width = getPopupWidth();
        }

        popupSize.setSize(
            popupSize.width,
            getPopupHeightForRowCount(comboBox.getMaximumRowCount()));

        // The popup starts at the combo box's bottom edge, in coordinates relative to the combo
        // box.
        Rectangle popupBounds =
            computePopupBounds(
                0,
                comboBox.getBounds().height,
                popupSize.width,
                popupSize.height);

        // Minimum, preferred and maximum size are all set equal, so the BoxLayout gives the
        // scroller exactly these bounds.
        scroller.setMaximumSize(popupBounds.getSize());
        scroller.setPreferredSize(popupBounds.getSize());
        scroller.setMinimumSize(popupBounds.getSize());

        list.invalidate();
        // The first sync respects read-only; the second, after scrolling, writes the selection
        // model directly so the combo box selection also shows in a read-only list.
        syncListSelectionWithComboBoxSelection();
        list.ensureIndexIsVisible(list.getSelectedIndex());
        setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());
        syncListSelectionWithComboBoxSelection2();

        // check if the combo is able to show a popup ... might be that a popup is already shown
        if (comboBox instanceof WdpDropDownBoxRenderer) {
            if (((WdpDropDownBoxRenderer)comboBox).canShowPopup()) {
                T.race("DROPDOWN","WdpComboPopup.show()");
                super.show(comboBox, popupBounds.x, popupBounds.y);
            } else {
                T.race("DROPDOWN","WdpComboPopup.show() - CB isn't able to open popup!!");
            }
        } else {
            T.race("DROPDOWN","WdpComboPopup.show()");
            super.show(comboBox, popupBounds.x, popupBounds.y);
        }
    }

    /**
     * Hides the combo box popup.
     */
    public void hide() {
        T.race("DROPDOWN","WdpComboPopup.hide()");
        // The hover flag is reset here because a hidden popup may receive no mouseExited.
        mMouseEntered = false;
        super.hide();
        // After hiding, the list selection is reset to the combo box selection, so any selection
        // not taken over is dropped.
        syncListSelectionWithComboBoxSelection2();
    }

    /**
     * Creates, configures and returns a JScrollPane the WdpComboPopup
     * @see JScrollPane
     * @return JScrollPane The created JScrollPane object.
     */
    protected JScrollPane createScroller() {
        WdpJScrollPane sp =
            new WdpJScrollPane(
                list,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // Together with HORIZONTAL_SCROLLBAR_NEVER this leaves no horizontal scrollbar; over-wide
        // entries are cut off.
        sp.setHorizontalScrollBar(null);
        return sp;
    }
    
    protected PropertyChangeListener createPropertyChangeListener(){
    	
        return new WdpPropertyChangeHandler(); 
    }
    
    /**
     * Update the selection of the list based on an event that
     * was passed to the JComboBox.
     *
     * @param anEvent passing event
     * @param shouldScroll rule if list should be scrolled
     */
    protected void updateListBoxSelectionForEvent(MouseEvent anEvent, boolean shouldScroll) {
        Point location = anEvent.getPoint();

        // Be sure to have a valid list
        if (list  == null){
            return;
        }

        // A point outside the rows maps above the list to the first entry and below it to the last
        // one.
        int index = list.locationToIndex(location);
        if (index == -1) {
            if (location.y < 0) {
                index = 0;
            }
            else {
                index = comboBox.getModel().getSize() - 1;
            }
        }
        // The selection is only set, and the list only scrolled, when the index actually changes.
        if (list.getSelectedIndex() != index) {
            list.setSelectedIndex(index);
            if (shouldScroll){
                list.ensureIndexIsVisible(index);
            }
        }
    }

    /**
     * Modified implementation of the {@link PropertyChangeHandler} that also
     * handles the "readonly" property.
     */
    public class WdpPropertyChangeHandler extends BasicComboPopup.PropertyChangeHandler{

	    public void propertyChange(PropertyChangeEvent e) {
             super.propertyChange(e);
            String propertyName = e.getPropertyName();
            if (propertyName.equals("readonly")){
                // Any new value other than Boolean.FALSE makes the list read-only. The cast
                // assumes the list was created by createList as a MyList.
                if(e.getNewValue().equals(Boolean.FALSE)){
                    ((MyList) list).setReadOnly(false);
                }else{
                    ((MyList) list).setReadOnly(true);
                }
            }

        }
    }
        
    

    
    /**
     * Synchronizes the selection of the list and the combo box selection
     * through the selection model of the list.
     * <br/> 
     * @see #comboBox
     * @see #list
     */
    protected void syncListSelectionWithComboBoxSelection2() {
        int selectedIndex = comboBox.getSelectedIndex();
        if (selectedIndex == -1) {
             list.clearSelection();
        }
        else {
             list.getSelectionModel().setSelectionInterval(selectedIndex, selectedIndex);
        }
    }

    /**
     * Overrides the show(Component invoker, int x, int y) method.
     * It remembers the origin on screen (to pass it to the animation if
     * desired). For tool bar drop downs with a label the popup is placed
     * beside the label.
     *
     * @see #syncListSelectionWithComboBoxSelection
     * @see #setLightWeightPopupEnabled(boolean)
     * @see #computePopupBounds(int, int, int, int)
     *
     * @param invoker Which is the calling component (the combo box) in our case.
     * @param x The x origin of the popup window relative to the invoker.
     * @param y The y origin of the popup window relative to the invoker.
     */
    public void show(Component invoker, int x, int y) {
        // The invoker must be showing, or getLocationOnScreen throws. show() calls the inherited
        // show(Component, int, int) directly, so this override, and this stored location, only run
        // on direct calls.
        mOrigLocation = new Point(invoker.getLocationOnScreen().x + x,
                                  invoker.getLocationOnScreen().y + y);

        Dimension popupSize = comboBox.getSize();

        if (comboBox instanceof WdpAbstractToolBarDropDownRender) {
                        Dimension dim =
                            ((WdpAbstractToolBarDropDownRender) comboBox).getTextLabel().getSize();

                        // The popup starts after the label plus the gap and loses that width, the
                        // left inset and 2 pixels. Example: combo 200, label 60, gap 4, left inset
                        // 1 gives x 64 and width 133.
                        if(dim.width > 0){ //combo has a label  assigned
                            //Method from JComboBox
                            Insets ins = comboBox.getInsets();
                            popupSize.setSize(popupSize.width, getPopupHeightForRowCount(
                                            comboBox.getMaximumRowCount()));

                            //Method from BasicComboBoxPopup
                            Rectangle popupBounds =
                                computePopupBounds(dim.width+UIManager.getInt("Combobox.labelComboGap"), comboBox.getBounds().height,
                                                   comboBox.getWidth()-dim.width-UIManager.getInt("Combobox.labelComboGap")-  ins.left -2, popupSize.height);
                            scroller.setMaximumSize(popupBounds.getSize());
                            scroller.setPreferredSize(popupBounds.getSize());
                            scroller.setMinimumSize(popupBounds.getSize());
                    
                            list.invalidate();
                            syncListSelectionWithComboBoxSelection();
                            list.ensureIndexIsVisible(list.getSelectedIndex());
                            setLightWeightPopupEnabled(comboBox
                                            .isLightWeightPopupEnabled());
                    
                            super.show(comboBox, popupBounds.x, popupBounds.y);
                            }
                        else { //combo has no Label assigned
                            super.show(invoker, x, y);
                        }
        }
        else { 
           super.show(invoker, x, y);
        }
    }

    /**
     * This method supports the show and hide by using an animation. This method
     * has to track the visibility, as well the origin of the popup window.
     *
     * @see #mAnimator
     *
     * @param b If true the popup window gets displayed else it gets hidden.
     */
    public void setVisible(boolean b) {
        T.race("DROPDOWN","WdpComboPopup.setVisible() - "+b+", animated: "+BasicAnimator.isAnimationEnabled());
        boolean animationOn = false;
        if (b && animationOn) {
            // We need this paint cache for the animation, do the trick once
            if (mAnimator == null) {
                mAnimator = new WdpComboPopupAnimator();
            }
            
            // Housekeeping: get a reference
            DResult res = new DResult();
            Boolean orig =
                (Boolean) Dynamic.getPrivateProperty(res,
                                                     JPopupMenu.class,
                                                     "popupPostionFixDisabled");

            res =
                Dynamic.setPrivateProperty(JPopupMenu.class,
                                           "popupPostionFixDisabled",
                                           Boolean.TRUE);

            // Show the popup far off screen to paint it into the cache
            setLocation(Integer.MIN_VALUE + 1, Integer.MIN_VALUE + 1);
            super.setVisible(true);

            mBufImg =
                    new BufferedImage(getPreferredSize().width, getPreferredSize().height,
                                      BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = mBufImg.createGraphics();
            super.paint(g);
 
            // And now we have to set the reference back
            res =
                    Dynamic.setPrivateProperty(JPopupMenu.class, "popupPostionFixDisabled",
                                               new Boolean(orig.booleanValue()));
            res.reset();
 
           // Now we do the real animation
            mAnimator.doAnimation(this, mBufImg, mOrigLocation);
        } else {
            // The popup is repainted after every visibility change.
            super.setVisible(b);
            repaint();
        }
    }

    /**
     * Called when the animation ends; moves the popup to its original
     * location.
     */
    public void animationEnd() {

            // mOrigLocation is only set in show(Component, int, int); before that call it is null
            // and this throws.
            setLocation(mOrigLocation.x, mOrigLocation.y);
    }
    
    /**
     * Get access to the scroller of the popup.
     *
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getScroller() {

        return scroller;
    }

    /**
     * protected to allow subclasses to override <code>JList</code> creation
     */
    protected JList createList(){
        // The list shares the combo box model, so entries are never copied.
        return new MyList(comboBox.getModel());
    }

    /**
     * This class helps to show, if the list is readonly or not
     */
    public class MyList extends JList implements MouseListener{
       
        /**
         * Creates the WdpJListUI delegate
         */
        public static final String uiClassID = "WdpJListUI";
        
        /**
         * Indicates if the containing combobox is readonly
         */
        boolean mReadOnly = false;
    
        /**
         * Basic contructor
         */
        public MyList(ListModel dataModel) {
            super(dataModel);
            
            addMouseListener(this);
        }
        
        /**
         * Returns the UIDelegate class (WdpJListUI)
         */
        public String getUIClassID() {
            return uiClassID;
        }
        
        /**
         * Returns whether the mouse is currently over the list.
         */
        public boolean isMouseEntered() {
            // The flag belongs to the enclosing popup; the list's own mouse listener sets it, and
            // hide clears it.
            return mMouseEntered;
        }
        
        /**
         * Sets the new selected index, unless the list is readonly.
         */
        public void setSelectedIndex(int index){
            // In read-only state selection changes are silently ignored, not queued.
            if (!mReadOnly){
                getSelectionModel().setSelectionInterval(index, index);
            }
        }
        
        /**
         * Just set a new interval, if we are not in readonly state.
         * (overridden from javax.swing.JList.setSelectionInterval)
         * 
         * @param anchor The initial index of the selection.
         * @param lead   The final index of the selection.
         */
        public void setSelectionInterval(int anchor,int lead){
            if (!mReadOnly){
                getSelectionModel().setSelectionInterval(anchor, lead);
            }
        }
        
        /**
         * Sets wheter the list is editable or not.
         * 
         * @param readonly True if the combobox containing the list is readonly.
         *                 Otherwise false.
         */
        public void setReadOnly(boolean readonly){
            mReadOnly = readonly; 
        }
        
        /**
         * Method returns a selection model which, when empty, first takes over
         * the selection of the underlying combo box and then returns the
         * min- and max-selection index.
         */
        protected ListSelectionModel createSelectionModel() {
            return new DefaultListSelectionModel() {

                public int getMinSelectionIndex() {
                    // An empty selection first pulls in the combo box selection through the model,
                    // which works even when the list is read-only. If the combo box has no
                    // selection either, -1 is returned.
                    int min = super.getMinSelectionIndex();
                    if (min < 0) {
                        syncListSelectionWithComboBoxSelection2();
                        min = super.getMinSelectionIndex();
                    }
                    return min;
                }
                
                public int getMaxSelectionIndex() {
                    int max = super.getMaxSelectionIndex();
                    if (max < 0) {
                        syncListSelectionWithComboBoxSelection2();
                        max = super.getMaxSelectionIndex();
                    }
                    return max;
                }
            };
        }
        
        public AccessibleContext getAccessibleContext() {
            // Speedup: we need only one instance of the AccessibleContext ...
            if (accessibleContext == null) {
                // One context is created per list and reused on every later call.
                accessibleContext = new AccessibleWdpComboPopupList();
            }
            return accessibleContext;
        }
        
        
        
    
    /**
     * Accessible context of the popup list.
     */
    protected class AccessibleWdpComboPopupList extends AccessibleJList {
        
        /**
         * Call explicitily the superclass constructor.
         */
        protected AccessibleWdpComboPopupList(){
            super();
        }
        
                /**
                 * While the combo box is in preparation (its client property
                 * "preparationState" is set, e.g. while the possible values
                 * are added to the list) no property changes are fired to
                 * the accessibility listeners.
                 */
        public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
                        JComboBox cb = (JComboBox)comboBox;
                        // While "preparationState" is set, property changes are dropped, not
                        // delivered later.
                        if (cb == null || cb.getClientProperty("preparationState") == null) {
                                super.firePropertyChange(propertyName, oldValue, newValue);
                    
                        }
                        
                    
        }   
    }
        // //////////////////////////////////////////////
        // MouseListener methods
        // //////////////////////////////////////////////
        public void mouseClicked(MouseEvent e) {}

        public void mouseEntered(MouseEvent e) {
            // The whole popup is repainted, not just the list, so the highlight drawn for the
            // popup follows the mouse.
            mMouseEntered = true;
            WdpComboPopup.this.repaint();
        }

        public void mouseExited(MouseEvent e) {
            mMouseEntered = false;
            WdpComboPopup.this.repaint();
        }

        public void mousePressed(MouseEvent e) {}

        public void mouseReleased(MouseEvent e) {    }
    } 

}
