package com.sap.components.controls.calendar2;

import com.sap.platin.base.util.GuiTraversalKeys;

import java.awt.AWTKeyStroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.AttributedCharacterIterator;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;
import javax.swing.text.NavigationFilter;
import javax.swing.text.PlainDocument;
import javax.swing.text.Position;

/**
 * Spinner class for inputting dates as done for the "date" type input fields
 * at the onscreen date chooser.
 */

public class DatePicker extends JSpinner implements ChangeListener, ActionListener
{
    
    /**
     * The Editor component.
     */
    JTextField mEditor;

    /**
     * The Spinner model.
     */
    SpinnerDateModel mModel;

    /**
     * The SimpleDateFormat used to display the date.
     */
    SimpleDateFormat mDateFormat;

    /**
     * Set while parts of the editor are selected to avoid conflict when caret changes.
     */
    boolean mIsSelectingField = false;

    /**
     * Set while the editor is updated by the model, to avoid conflict.
     */
    boolean mIsModelModification = false;

    /**
     * The editor's increment action.
     */
    Action mIncrementAction;

    /**
     * The editor's decrement action.
     */
    Action mDecrementAction;

    /**
     * Calendar field used to obtain the maximum length of the current field.
     */
    Calendar mCalendar;

    /**
     * While inputting text in a field, the model is synchronized
     * after the input stopped for a second.
     */
    Timer mInputTimer;
    
    /**
     * Creates a new date chooser with the default model, using the given
     * date pattern.
     * 
     * @param iniDate the initial date
     * @param pattern the date pattern, converted to a SimpleDateFormat pattern
     */
    public DatePicker(Date iniDate, String pattern)
    {
	super();

	// Lowercases the pattern, then maps "dddd" to the full weekday "EEEE", "ddd" to the short
	// weekday "E" and every "m" to "M". For example "DD.MM.YYYY" becomes "dd.MM.yyyy".
	pattern = pattern.toLowerCase().replaceAll("dddd", "EEEE").replaceAll("ddd", "E").replaceAll("m", "M");

	mDateFormat = new SimpleDateFormat(pattern);

	mCalendar = Calendar.getInstance();
	
	mModel = new SpinnerDateModel();
	mModel.addChangeListener(this);
	setModel(mModel);
	
	PlainDocument pd = new PlainDocument();
	// The filter goes on the document before the editor gets it, so every edit goes through
	// DPDocumentFilter.replace.
	pd.setDocumentFilter(new DPDocumentFilter());
	
	mEditor = createEditor();
	mEditor.setEditable(true);
	mEditor.setDocument(pd);
	mEditor.setNavigationFilter(new DateNavigationFilter());

	mIncrementAction = getActionMap().get("increment");
	mDecrementAction = getActionMap().get("decrement");

	// One-shot timer: one second after partial input, actionPerformed commits the zero-padded
	// field.
	mInputTimer = new Timer(1000, this);
	mInputTimer.setRepeats(false);

	setEditor(mEditor);

	// Must come last. Setting the value fires stateChanged, and syncModel needs the editor, filter
	// and format in place.
	setDate(iniDate);
    }

    /**
     * Support invocation of create editor
     */
    protected JTextField createEditor() {
        return new JTextField();
    }

    /**
     * Option to set start date corresponding to model.
     * 
     * @param minDate
     */
    public void setMinDate(Date minDate){
	mModel.setStart(minDate);
    }

    /**
     * Option to set end date corresponding to model
     * @param maxDate
     */
    public void setMaxDate(Date maxDate){
	mModel.setEnd(maxDate);
    }
    
    @Override
    public Set<AWTKeyStroke> getFocusTraversalKeys(int id) {
	return GuiTraversalKeys.getModifiedTraversalSet(this, super.getFocusTraversalKeys(id), id, 1, false);
    }
    
    /**
     * Gets the current date as displayed by the date chooser.
     */
    public Date getDate() {
	return (Date)getValue();
    }
    
    /**
     * Sets the current date as displayed by the date chooser.
     */
    public void setDate(Date date) {
	setValue(date);
    }
    
    /**
     * Overrides NavigationFilter to improve cursor moving policy.
     */
    class DateNavigationFilter extends NavigationFilter {
	/**
	 * Snaps the caret to the whole date field under it, measured on the value's formatted text.
	 */
	public void setDot(FilterBypass fb, int dot, Position.Bias bias) {
	    mInputTimer.stop();
	    if(mEditor.getText().length() == 0) {
		super.setDot(fb, dot, bias);
	    } else {
		AttributedCharacterIterator iterator = mDateFormat.formatToCharacterIterator(getValue());
		iterator.setIndex(dot);
		if (iterator.getAttributes().size() == 0) {
		    // A dot on a literal such as "." has no attributes, so step back to the field before
		    // it, never below index 0.
		    iterator.setIndex(Math.max(0, iterator.getRunStart() - 1));
		}
		DateFormat.Field field = (DateFormat.Field) iterator.getAttributes().keySet().iterator().next();
		fb.setDot(iterator.getRunStart(), bias);
		// while a typed field is replaced, the text may end before the field (the last one)
		fb.moveDot(Math.min(iterator.getRunLimit(), mEditor.getDocument().getLength()), bias);

		// Update the model without updating the editor. 
		mIsSelectingField = true;
		// setCalendarField fires a model change. The flag keeps syncModel from rewriting the text
		// and caret and re-entering setDot.
		mModel.setCalendarField(field.getCalendarField());
		mIsSelectingField = false;
	    }
	}

	/**
	 * EAST moves run by run until it reaches a field or the end. WEST moves back until it reaches
	 * a literal or the start, and setDot then snaps to the field before it.
	 */
	public int getNextVisualPositionFrom(JTextComponent text, int pos, Position.Bias bias, int direction, 
		Position.Bias[] biasRet) throws BadLocationException {

	    AttributedCharacterIterator iterator = mDateFormat.formatToCharacterIterator(getValue());
	    iterator.setIndex(pos);

	    if (direction == SwingConstants.EAST) {
		do {
		    iterator.setIndex(iterator.getRunLimit());
		}while (iterator.getIndex() != iterator.getEndIndex() && iterator.getAttributes().size() == 0);
	    } else if (direction == SwingConstants.WEST) {
		do {
		    iterator.setIndex(Math.max(0, iterator.getRunStart()-1));
		}while (iterator.getIndex() != iterator.getBeginIndex() && iterator.getAttributes().size() > 0);
	    }
	    return iterator.getIndex();
	}

	public void moveDot(FilterBypass fb, int dot, Position.Bias bias) {
	    // prevent moving dot, component cursor navigation is handled.
	}
    }

    /**
     * Custom document filter for synchronizing date model with text input.
     */
    class DPDocumentFilter extends DocumentFilter {
	/**
	 * Only replace changes text. A typed character replaces the selected field.
	 */
	public void remove(FilterBypass fb, int offset, int length)
	throws BadLocationException {
	    // just prevent removing text.
	}
	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
	throws BadLocationException {
	    //just prevent inserting text.
	}

	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
	throws BadLocationException {
	    if(mIsModelModification) { // make sure the model and editor aren't out of sync
		super.replace(fb, offset, length, text, attrs);
		return;
	    }

	    mInputTimer.stop();

	    if (text.length() == 0) {
		return; // don't allow removals
	    }

	    char c = text.charAt(0);
	    if (c == '+' && mIncrementAction != null) {
		mIncrementAction.actionPerformed(new ActionEvent(DatePicker.this, 0, null));
	    } else if (c == '-' && mDecrementAction != null) {
		mDecrementAction.actionPerformed(new ActionEvent(DatePicker.this, 0, null));
	    }

	    if (!Character.isDigit(c)) {
		return;
	    }

	    AttributedCharacterIterator iterator = mDateFormat.formatToCharacterIterator(getValue());
	    iterator.setIndex(offset);

	    int fOffset = iterator.getRunStart();
	    int fLength = iterator.getRunLimit() - fOffset;

	    int currentLength = 0; // length of the numeric text before inserting a new digit.	
	    char[] field = new char[fLength];

	    // On the timer path, actionPerformed passes text as wide as the field. It replaces the
	    // field wholesale and counts as complete.
	    if (fLength == text.length()) { // if the length of the given text is same with field's size replace it completely
		field = text.toCharArray();
		currentLength = fLength;
	    } else {
		String s_val = mEditor.getText(fOffset, fLength);
		for(int i = fLength-1; i >= 0; i--) {
		    if(!Character.isWhitespace(s_val.charAt(i))) {
			currentLength++;
		    }
		}

		if(currentLength == fLength) { // reset if there isn't space to insert
		    for (int i = 0; i < fLength; i++) {
			field[i] = ' ';
		    }
		    currentLength = 0;
		}else {
		    // Shifts digits one place left so the new digit enters from the right: " 1" then "2"
		    // gives "12".
		    for (int i = 0; i < fLength - 1; i++) {
			field[i] = s_val.charAt(i+1);
		    }
		}

		field[fLength-1] = c;
		currentLength++;
	    }

	    // check the max value for the field and update accordingly
	    String s = new String(field);
	    mCalendar.setTime(mModel.getDate());
	    int val = Integer.parseInt(s.trim());
	    // Unfilled positions count as zeros to test whether any completion fits. In a two-digit
	    // day field, "4" alone counts as 40.
	    val *= (int)Math.pow(10, fLength - currentLength);
	    int field_id = mModel.getCalendarField();
	    int max = mCalendar.getActualMaximum(field_id);
	    // Calendar.MONTH counts from 0, so its maximum of 11 becomes 12 to match the shown month
	    // number.
	    if(field_id == Calendar.MONTH) {
		max++;
	    }

	    if(val > max) {
		// try next insert
		int i_val = Character.digit(c, 10);
		// A digit that fits alone completes the field with leading zeros, so "4" gives "04".
		// Otherwise the field restarts with that digit alone.
		if (i_val <= max) {
		    Arrays.fill(field, '0');
		    currentLength = fLength;
		} else {
		    Arrays.fill(field, ' ');
		    currentLength = 1;
		}

		field[fLength-1] = c;
	    }

	    // Writing through the bypass keeps this change from passing through the filter again.
	    fb.replace(fOffset, fLength, new String(field), attrs);
	    
	    // wait additional characters to sync; a complete field hands on to the next one
	    if (currentLength == fLength) {
		syncField();
		mEditor.setCaretPosition(mEditor.getNavigationFilter().getNextVisualPositionFrom(mEditor, fOffset,
			Position.Bias.Forward, SwingConstants.EAST, new Position.Bias[1]));
	    }else { // sync after input is stopped for a second.
		// Partial input is committed later with its leading positions zero-filled, so " 1" becomes
		// "01".
		for (int i = fLength-currentLength-1; i >= 0; i--) {
		    field[i] = '0';
		}
		mInputTimer.setActionCommand(new String(field));
		mInputTimer.start();
	    }
	}
    }

    /**
     * Called when model changes occur.
     * @param e
     */
    public void stateChanged(ChangeEvent e) {
	if(!mIsSelectingField) {
	    syncModel();
	}
    }

    /**
     * Updates the model according to the current text input.
     */
    void syncField() {
	try {
	    // On a parse failure the model keeps its previous date.
	    Date d = mDateFormat.parse(mEditor.getText());
	    Date dMin = (Date)mModel.getStart();
	    Date dMax = (Date)mModel.getEnd();

	    // a missing bound means no limit
	    d = dMin == null || d.compareTo(dMin) > 0 ? d : dMin;
	    d = dMax == null || d.compareTo(dMax) < 0 ? d : dMax;

	    if (d.equals(getDate())) {
		syncModel();
	    } else {
		setDate(d);
	    }
	}catch (ParseException e) {
	    e.printStackTrace();
	}
    }

    /**
     * Updates the text area according to the current date model.
     */
    void syncModel(){
	// If the format has no such field, the search stops at the end of the text.
	int selectedField = mModel.getCalendarField();
	DateFormat.Field field = DateFormat.Field.ofCalendarField(selectedField);

	AttributedCharacterIterator iterator = mDateFormat.formatToCharacterIterator(mModel.getDate());
	iterator.setIndex(iterator.getBeginIndex());

	while(iterator.getIndex() != iterator.getEndIndex() && !iterator.getAttributes().containsKey(field)) {
	    iterator.setIndex(iterator.getRunLimit());
	}

	int pos = iterator.getRunStart();
	String value = mDateFormat.format(mModel.getDate());

	//suppress document filters
	mIsModelModification = true;
	mEditor.setText(value);
	mIsModelModification = false;

	// The navigation filter turns this caret position into a selection of the whole field.
	mEditor.setCaretPosition(pos);
    }

    /**
     * Receives the input timer's action and inserts its command text
     * into the editor.
     */
    public void actionPerformed(ActionEvent e) {
	// The field must still be selected. This text is as wide as the field, so the filter's
	// wholesale path takes it.
	mEditor.replaceSelection(e.getActionCommand());
    }
}
