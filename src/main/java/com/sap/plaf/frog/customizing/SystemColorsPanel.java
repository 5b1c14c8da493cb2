/*
 * Shows a sorted list of theme names, a label with the selected name, a preview image and a list
 * of systems, and lets the user assign the selected theme to a system by pressing its row.
 * Selecting a theme, by the user or through setThemeListSelectedValue, runs
 * mThemeList_valueChanged, which notifies registered ActionListeners with the command
 * "SystemColorDialog.FrogThemeSelected" and then updates the label. Each system row is a
 * SystemListData whose current and restore themes are swapped by mouse presses. The renderer reads
 * those themes and the selected name to draw each row's check state and colors.
 */
package com.sap.plaf.frog.customizing;

import com.sap.plaf.frog.SystemCheckBox;
import com.sap.plaf.frog.hueshift.FrogHueShift;
import com.sap.plaf.frog.hueshift.HueShiftTheme;
import com.sap.plaf.frog.util.FrogTrace;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel for assigning themes to systems.
 * 
 */
public class SystemColorsPanel extends JPanel implements SystemColorDialogI {
	private JLabel mThemeNameLabel;
	private JScrollPane mScrollPaneThemes;
	private JScrollPane mScrollPaneSystems;
	private JList mThemeList;
	private PicPanel mPreviewPicPanel;
	private Vector mSystemListData;
	private Hashtable mColoredSystems;

	private JList mSystemList;
	private SystemListOrganizer mSystemListOrganizer;
	private Vector mListenerList;

	public SystemColorsPanel() {

		
		// With no layout manager, every child is placed by the absolute bounds set below.
		setLayout(null);
		setBounds(2, 27, 567, 318);
		setVisible(false);

		// Under the look and feel named Classic, no children, listeners or listener list are
		// created, and all these fields stay null.
		if (!UIManager.getLookAndFeel().getName().equals("Classic")) {
			
			mThemeNameLabel = new JLabel();
			this.add(mThemeNameLabel);
			mThemeNameLabel.setBounds(2, 2, 230, 23);
			mThemeNameLabel.setFont(
				UIManager.getFont("controlFontConstSize"));
	
			mScrollPaneThemes = new JScrollPane();
			mScrollPaneThemes.setOpaque(true);
			this.add(mScrollPaneThemes);
			mScrollPaneThemes.setBounds(2, 33, 146, 278);
	
			mThemeList = new JList();
			mThemeList.setBounds(0, 0, 148, 143);
			mScrollPaneThemes.getViewport().add(mThemeList);
	
			mScrollPaneSystems = new JScrollPane();
			mScrollPaneSystems.setOpaque(true);
			this.add(mScrollPaneSystems);
			mScrollPaneSystems.setBounds(366, 33, 145, 278);
	
			mSystemList = new JList();
			// This instance only renders: each system row is drawn as a checkbox colored by that
			// row's theme.
			mSystemListOrganizer = new SystemListOrganizer();
			mSystemList.setCellRenderer(mSystemListOrganizer);
			mSystemList.setBounds(0, 0, 150, 276);
			mScrollPaneSystems.getViewport().add(mSystemList);
	
			mPreviewPicPanel = new PicPanel();
			mPreviewPicPanel.setLayout(null);
			this.add(mPreviewPicPanel);
			mPreviewPicPanel.setBounds(153, 80, 208, 143);
			mPreviewPicPanel.setOpaque(true);
	
			ThemeSelectionListener lThemeSelectionListener = new ThemeSelectionListener();
			mThemeList.addListSelectionListener (lThemeSelectionListener);
	
			// The mouse listener is a second SystemListOrganizer instance, separate from the
			// renderer; its mousePressed reads only the enclosing panel's lists.
			mSystemListOrganizer = new SystemListOrganizer();
			mSystemList.addMouseListener(mSystemListOrganizer);
	
	
			// Holds ActionListeners in registration order, which is the order fireActionPerformed
			// notifies them in.
			mListenerList = new Vector();
		}
	}

	public class SystemListSelectionListener implements ListSelectionListener {

		public void valueChanged(ListSelectionEvent e) {
			Object source = e.getSource();

			if (source == mThemeList) {
				if (!((JList) source).getValueIsAdjusting()) {
					mThemeList_valueChanged();
					mThemeNameLabel.setText( ((SystemListData)mThemeList.getSelectedValue()).getTheme().getName());
					
				}
			}
		}
	}

	
	/**
	 * Elements must be SystemListData with a non-null theme, because the renderer casts each value
	 * and reads its theme's name and colors.
	 */
	public void setSystemListData(Vector systemListData){
		if (FrogTrace.trace ("SCP")){
			FrogTrace.trace("SCP", "SystemColorsPanel.setSystemListData(systemListData), systemListData: " + systemListData);
		}
		mSystemList.setListData(systemListData);		
	}
	


	public class SystemListOrganizer
		extends SystemCheckBox
		implements ListCellRenderer, MouseListener {


		SystemListOrganizer(){

			this.setOpaque(true);
			
		}



		public Component getListCellRendererComponent(
			JList list,
			Object value, // value to display
			int index, // cell index
			boolean isSelected, // is the cell selected
			boolean cellHasFocus) // the list and the cell have the focus
		{
			SystemListData data = (SystemListData)value;
			this.setText(data.getSystemName());
			// The box is ticked only when the row's theme is the selected theme and its checked
			// flag is set; a row on any other theme shows unticked.
			if (data.getTheme().getName().equals(getSelectedThemeName()) && data.isChecked()){
				this.setSelected(true);
			}
			else {
				this.setSelected(false);	
			}
			// Colors come from the row's own theme, so each row previews the theme assigned to its
			// system.
			setTextAreaBackground(data.getTheme().getColor(5));
			setBackground(data.getTheme().getColor(22));
			// One component is returned for every row; each call resets its text, check state and
			// colors, so no values carry over between rows.
			return this;
		}
		

		public void mouseClicked(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
			
			if (FrogTrace.trace("SCP")){
				FrogTrace.trace("SCP", "SystemColorsPanel.mousePressed(MouseEvent e)");
			}
			
			
			// Gives -1 for an empty list, which ends the press; a press below the last row maps to
			// the nearest row.
			int index = mSystemList.locationToIndex(e.getPoint());
			if (index < 0) {
				return;
			}
			
			SystemListData data = (SystemListData) mSystemList.getModel().getElementAt(index);

			
			// Pressing toggles the row. Example: with A selected and a row on B, the else branch
			// stores B as the restore theme and assigns A; a second press finds A and restores B.
			// If no restore theme was stored, the row gets A again.
			if (data.getTheme().getName().equals(getSelectedThemeName())){
				data.restoreTheme();
				if (data.getTheme() == null) {
					data.setTheme(FrogHueShift.getTheme(getSelectedThemeName()));
				}
			}
			else {
				data.setRestoreTheme(data.getTheme());
				data.setTheme(FrogHueShift.getTheme(getSelectedThemeName()));
			}
			

			// A row is left unchecked only when its theme is both the selected one and UIManager's
			// currentTheme. Example: with A current and selected, pressing a row on B assigns A
			// and unchecks it, and pressing again restores B and checks it.
			if (data.getTheme().getName().equals(getSelectedThemeName()) && data.getTheme().getName().equals(UIManager.get("currentTheme"))){
				data.setChecked(false);
			}
			else {
				data.setChecked(true);
			}
			
			
			
			// The repaint makes the renderer redraw the changed check state and colors.
			mSystemList.repaint();

		}

		public void mouseReleased(MouseEvent e) {
		}
		public void mouseEntered(MouseEvent e) {
		}
		public void mouseExited(MouseEvent e) {

		}
		
	}
	
	

	public class ThemeSelectionListener implements ListSelectionListener{
		
		public void valueChanged (ListSelectionEvent e){
			Object source = e.getSource();

			if (source == mThemeList) {
				
				// Events arriving while the selection is still adjusting, such as during a drag,
				// are ignored, so listeners are notified once per final selection.
				if (!((JList) source).getValueIsAdjusting()) {
					mThemeList_valueChanged();
					
				}
			}
			
		}
		
	}
	
	public void mThemeList_valueChanged() {
		
		
		if (FrogTrace.trace("SCP")){
			FrogTrace.trace("SCP", "SystemColorsPanel.mThemeList_valueChanged()");
		}
		
		
		// An exception from any listener is caught here; it skips the later listeners, the label
		// update and the repaint.
		try {					
			
			String currentThemeName = (String) mThemeList.getSelectedValue();
			mThemeList.setEnabled(true);
			// Listeners are notified before the label changes; they can read the new name through
			// getSelectedThemeName.
			this.fireActionPerformed(new ActionEvent (this, ActionEvent.ACTION_PERFORMED,"SystemColorDialog.FrogThemeSelected"));
			setCurrentThemeName(currentThemeName);
			this.repaint();
			

		} catch (Exception e) {
			
		}
		
	}

	public String getSelectedThemeName(){
		if (FrogTrace.trace("SCP")){
			FrogTrace.trace("SCP", "SystemColorsPanel.setCurrentThemeName(), themeName" + (String)mThemeList.getSelectedValue());
		}
		// Returns null when nothing is selected; the renderer and mousePressed compare theme names
		// against this value.
		return (String) mThemeList.getSelectedValue();
		
		
	}
	
	public void setCurrentThemeName(String themeName) {
		if (FrogTrace.trace("SCP")){
			FrogTrace.trace("SCP", "SystemColorsPanel.setCurrentThemeName(String themeName), themeName: " + themeName);
		}
		
		mThemeNameLabel.setText(themeName);
		
	}

	public void setThemeListSelectedValue(String value) {
		if (FrogTrace.trace("SCP")){
			FrogTrace.trace("SCP", "SystemColorsPanel.setThemeListSelectedValue(String themeName)");
		}
		
		// A change of selection runs ThemeSelectionListener, so listeners are notified and the
		// label is updated. The true argument scrolls the list to the value, and a value not in
		// the list leaves the selection unchanged.
		mThemeList.setSelectedValue(value, true);
	}


	public void update(String themes[], String designs[], HueShiftTheme current, Image preview){
		
		if (FrogTrace.trace("SCP")){
			FrogTrace.trace("SCP", "SystemColorsPanel.update(..)");
		}
		

		// The caller's themes array is sorted in place before it is shown.
		mThemeList.setListData(sortStringArray(themes));
		
		
		mThemeNameLabel.setText(current.getName());
		// current must be non-null; selecting it also fires the theme-selected action to the
		// listeners.
		setThemeListSelectedValue(current.getName());
		setPreviewImage(preview, null);
		
	}

	/**
	 * Displays the given preview image; the type is not used.
	 *  
	 */
	public void setPreviewImage(Image prev, String type) {

		mPreviewPicPanel.setImage(prev);
		mPreviewPicPanel.repaint();

	}

	/**
	 * Registers new action listener to be notified.
	 */
	public void addActionListener(ActionListener l) {
		mListenerList.addElement(l);
	}

	/**
	 * Removes the action listener from notification list.
	 */
	public void removeActionListener(ActionListener l) {
		// Only the first occurrence is removed, so a listener added twice stays registered once.
		mListenerList.removeElement(l);
	}

	public void actionPerformed(ActionEvent e) {

	}

	protected void fireActionPerformed(ActionEvent e) {
		
		if (FrogTrace.trace("SCP")){
			FrogTrace.trace("SCP", "SystemColorsPanel.fireActionPerformed(ActionEvent e)");
		}
		
		Enumeration en = mListenerList.elements();
		while (en.hasMoreElements()) {
			ActionListener listener = (ActionListener) en.nextElement();
			listener.actionPerformed(e);
		}
	}
	
	
	/**
	 * Sorts the entries of given array.
	 * 
	 * @param input
	 *            the array to be sorted
	 * @return a sorted array
	 */
	public static String[] sortStringArray(String[] input) {

		// This is a bubble sort in place by String.compareTo, so uppercase sorts before lowercase,
		// and the returned array is the input itself. Each pass moves the largest remaining entry
		// to index i, and a pass without swaps ends the sort. Example: for {"b","a","c"}, the
		// first pass gives {"a","b","c"} and the second swaps nothing and stops. Empty or
		// one-element arrays skip the loop.
		for (int i = input.length - 1; i > 0; i--) {
			boolean wasSwapped = false;
			for (int j = 0; j < i; j++) {

				if ((input[j + 1]).compareTo(input[j]) < 0) {
					String temp = input[j];
					input[j] = input[j + 1];
					input[j + 1] = temp;
					wasSwapped = true;

				}

			}
			if (!wasSwapped)
				break;
		}

		return input;
	}

	

	public JList getSystemList(){
		return mSystemList;	
	}
	
}
