package com.sap.platin.r3.dataprovider.valueset;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.trace.T;

import java.awt.FontMetrics;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.UIManager;

/**
 * Creates a ValueSet object for a comboboxfield.
 * The ValueSet can be used to display the possible entries in the combobox.
 */
public class GuiValueSet
{
  /**
   * mArrayValues is a cache of mValues sorted by key. setValue and both removeValue methods set it
   * to null, and it is rebuilt lazily when sorting by key is enabled.
   */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/valueset/GuiValueSet.java#5 $";
  private String      	mValueSetName;
  private Vector          	mValues;
  private Object[]          mArrayValues = null;
  private FontMetrics 		mFontMetrics = null;
  private String      		mMaxKeyString = "";
  private String      		mMaxItemString = "";
  private String      		mMaxValueString = "";
  private int         		mMaxItemWidth = 0;
  private int         		mMaxKeyWidth = 0;
  private int         		mMaxValueWidth = 0;
  private int             	mSelectedIndex = -1;
  /**
   * Starts true and is cleared by the first entry whose key differs from its value. No code path
   * sets it back to true, so removing that entry later leaves it false.
   */
  private boolean			mIsKeySameAsValue = true;

  /**
   * GuiValue is the object used by the GuiValueSet.
   * Each GuiValue has a key and a Value
   */
  public class GuiValue implements Comparable
  {
	String       mKey;
	String       mValue;
	GuiValueSet  mGuiValueSet;
	boolean      mShowKey = true;

	/**
	 * Creates a GuiValue object with the specified key and value.
	 *
	 * @param key  The key of the GuiValue object
	 * @param value  The value of the GuiValue object
	 */
	public GuiValue(String key, String value)
	{
		mGuiValueSet = null;
		mKey         = key;
		mValue       = value;
	}

	/**
	 * Creates a GuiValue object with the specified key, value and GuiValueSet.
	 *
	 * @param key  The key of the GuiValue object
	 * @param value  The value of the GuiValue object
	 * @param guiValueSet The GuiValueSet the Object belongs to
	 */
	public GuiValue(String key, String value, GuiValueSet guiValueSet)
	{
		mGuiValueSet = null;
		mKey         = key;
		mValue       = value;
		mGuiValueSet = guiValueSet;
	}
	
	/**
	 * Returns the key of a GuiValue
	 * 
	 * @return The Key of the GuiValue as a String
	 */
	public String getKey()
	{
		return mKey;
	}
	
	
	/**
	 * Returns the value of a GuiValue
	 * 
	 * @return The Value of the GuiValue as a String
	 */
	public String getValue()
	{
		return mValue;
	}

	/**
	 * Compares two GuiValues, used when sorting arrays
	 *
     * @param argument0 the Object to be compared.
     * @return a negative integer, zero, or a positive integer as this object
     *          is less than, equal to, or greater than the specified object.
     *
     * @throws ClassCastException if argument0 object's type prevents it
     *         from being compared to this Object.
	 */
	public int compareTo(Object argument0)
	{
		// Keys compare as plain text, so "10" sorts before "9". A null key on either side throws.
		String objectKey = ((GuiValue)argument0).getKey();
		return mKey.compareTo(objectKey);
	}
	
	/**
	 * toString Method of GuiValue. Uses the calcString method, to calculate
	 * representation of a GuiValue
	 * 
	 * @param isKeyNumeric Indicated if the key is Numeric
	 * @return String representation of a GuiValue
	 */
	public String toString(boolean isKeyNumeric)
	{
		return calcString(true,isKeyNumeric);
	}

	/**
	 * toString Method of GuiValue. Uses the calcString method, to calculate
	 * representation of a GuiValue
	 * 
	 * @return String representation of a GuiValue
	 */
    public String toString()
    {
        return calcString(false, false);
    }
    
    /**
     * Calculates the String, that represents the GuiValue.
     * If ListboxKeyAlwaysShown is true, the key of the GuiValue
     * is also shown.
     *
     * @param shape  Indicates if the key should be shaped (leading '0' removed)
     * @param isKeyNumeric Indicated if the key is Numeric
     */
    
    public String calcString(boolean shape, boolean isKeyNumeric)
    {
        String key = "";
        String value = "";
        String retString;
        // Once the owning set reports key equals value, this entry stops showing its key for good.
        // mShowKey is never set back to true.
        if((mGuiValueSet != null) && mGuiValueSet.isKeySameAsValue()) {
            mShowKey = false;
        }
        if ( GuiApplication.isListboxKeyAlwaysShown() && mShowKey ) {
            if(shape)
              key = shapeKey(getKey(), isKeyNumeric);
            else
              key = getKey();
            if(shape)
              value = getValue();
            else
              value = getValue();
            // The key and value are joined by a tab, for example "01\tRed".
            retString = key + "\t" + value;
        } else {
            retString = getValue();
            // An empty value falls back to the key, so the item is never rendered as an empty
            // string.
            if(retString.equals("")) {
              if(shape)
                retString = shapeKey(getKey(), isKeyNumeric);
              else
                retString = getKey();
            }
        }
        return retString;
    }
  }


  /**
   * Creates the GuiValueSet Object with the given name
   *
   * @param name  The name of the GuiValueSet
   */
  public GuiValueSet(String name)
  {
	if (T.race("DRV")) {
		T.race("DRV", "new GuiValueSet ("+name+")");
	}
    mValueSetName = name ;
    mValues       = new Vector();
    // Widths are measured with the "controlFont" of a combo box so they match the combo box text.
    JComboBox combobox = new BasicJComboBox();
    combobox.setFont(UIManager.getFont("controlFont"));
    mFontMetrics = combobox.getFontMetrics(combobox.getFont());
  }
  
  /**
   * Sets the SelectedIndex of the GuiValueset, this is the index that
   * was last returned by getIndex
   * 
   * @param selectedIndex Index of the selected Item
   */
  public void setSelectedIndex(int selectedIndex)
  {
	mSelectedIndex = selectedIndex;  
  }

  /**
   * Adds a GuiValue with the specified key and value to the GuiValueSet
   *
   * @param key  The key of the GuiValue
   * @param value  The value of the GuiValue
   * @return the GuiValue added
   */
  public Object setValue(String key, String value)
  {
	if (T.race("DRV")) {
		T.race("DRV", "GuiValueSet.setValue ("+key+", "+value+")");
	}
    String      valueString = value;
	GuiValue    newValue;
	int         itemWidth;
	int         keyWidth;
	int         valueWidth;
	
	// Flush the cached valuesets resulting from getElementAt(int indx)
	mArrayValues = null;
    
    // key must not be null, because the comparison calls key.equals.
    if (!key.equals(value)) {
	    mIsKeySameAsValue = false;
    }
    newValue = new GuiValue(key, value, this);
    mValues.addElement(newValue);
    keyWidth    = mFontMetrics.stringWidth(key);
    itemWidth   = mFontMetrics.stringWidth(key + valueString);
    valueWidth  = mFontMetrics.stringWidth(valueString);
    
	// Strict comparison, so among equally wide strings the first one added is kept. The maxima
	// only grow and are not lowered by either removeValue.
	if (keyWidth > mMaxKeyWidth) {
		mMaxKeyWidth = keyWidth;
		mMaxKeyString = key;
	}
	if (valueWidth > mMaxValueWidth) {
		mMaxValueWidth = valueWidth;
		mMaxValueString = valueString;
	}
    return newValue;
  }

  /**
   * Removes the specified GuiValue from the GuiValueSet
   * provided by the specified index.
   *
   * @param indx  The Index with which the GuiValue should be removed.
   */
  public void removeValue(int indx)
  {
	// Flush the cached valuesets resulting from getElementAt(int indx)
	mArrayValues = null;
		
	if (T.race("DRV")) {
		T.race("DRV", "GuiValueSet.removeValue with index = "+indx);
	}
    // An index at or past the end is ignored. A negative index reaches Vector.removeElementAt,
    // which throws ArrayIndexOutOfBoundsException.
    if(indx <  mValues.size()) {
       mValues.removeElementAt(indx);
    }
  }

  /**
   * Removes the specified GuiValue from the GuiValueSet provided
   * by the specified key
   *
   * @param key  The Key with which the GuiValue should be removed.
   * @param isKeyNumeric Indicates if the Key is Numeric
   */
  public void removeValue(String key, boolean isKeyNumeric)
  {
	if (T.race("DRV")) {
		T.race("DRV", "GuiValueSet.removeValue with key =<"+key+">");
	}
	// get the itemString
	Object item = this.getItemFromKey(key,isKeyNumeric);

	if(item != null) {
      mValues.remove(item);
      // Flush the cached valuesets resulting from getElementAt(int indx)
      mArrayValues = null;
	}
  }

  /**
   * Returns the number of GuiValues registered with the GuiValueSet
   *
   * @return The number of GuiValues
   */
  public int getNumOfValues()
  {
    return mValues.size();
  }

  /**
   * Returns the Name of the GuiValueSet
   *
   * @return  The name of the GuiValueSet
   */
  public String getName()
  {
    return mValueSetName ;
  }

  /**
   * Returns the Key of the specified GuiValue
   *
   * @param guivalue  The GuiValue of which the key should be returned
   * @return The key of the specified GuiValue
   */
  public String getKey(Object guivalue)
  {
    String retValue = "";
    if (guivalue instanceof GuiValue) {
       retValue = ((GuiValue)guivalue).getKey();
    }
    return retValue;
  }

  /**
   * Returns the value of the specified GuiValue
   *
   * @param guivalue  The GuiValue of which the value should be returned
   * @return The value of the specified GuiValue
   */
  public String getValueText(Object guivalue)
  {
    String retValue = "";
    if (guivalue instanceof GuiValue) {
       retValue = ((GuiValue)guivalue).getValue();
    }
    return retValue;
  }

  /**
   * Returns the Index of the GuiValue with the given Key
   *
   * @param key  The key of the GuiValue
   * @param isKeyNumeric Indicates if the Key is Numeric
   * @return The Index of the GuiValue with the specified Key
   */
  public int getKeyIndex(String key, boolean isKeyNumeric)
  {
  	GuiValue theValue;
	boolean sortByKey = GuiApplication.isListboxSortByKey();
	theValue = null;
    int ret = -1;
    if (key != null) {
		// When sorting by key, the returned index is a position in the sorted array, not in
		// insertion order.
		maySortArray();
		for(int i=0; i < mValues.size(); i++) {
			if (sortByKey)
				theValue = (GuiValue)mArrayValues[i];
			else
				theValue = (GuiValue)mValues.elementAt(i);
					
			if(theValue.getKey().equals(key)) {
	           return i;
        }
      }
    }
    return ret;
  }
  
  /** Normalize the ValueSet -> Remove Commas and Points
   * 
   * @param key The VAlueSetKey that should be normalized
   * @return The Normalized Valueset key
   */
  public String normalizeNumericKey(String key)
  {
	// Worked examples: " 1.000 " becomes "1000", "-007" becomes "-7", "000" becomes "0", and
	// "007-" becomes "7-". A minus sign is kept only at position 0; the last character is always
	// kept.
	String retVal = key;
	if (key != null) {
		String helper = key.trim();
		// first remove the commas and points for integers
		retVal = "";
		for(int i = 0;i < helper.length(); i++){
			if( !('.' == helper.charAt(i) || ',' == helper.charAt(i))) {
				retVal += helper.charAt(i);
			}
		}
		// if we have a number then remove all leading zeros
		helper = retVal;
		if(helper.length() > 1) {
			retVal = "";
			for(int i = 0;i < helper.length(); i++){
				if(i == 0 && '-' == helper.charAt(i)) { // don't forget the pre/post-fix signs
					retVal += "-";
				}
				else {
					if(!('0' == helper.charAt(i)) || i == helper.length()-1) {
						retVal += helper.substring(i,helper.length());
						break;
					}
				}
			}
		}
	}
	return retVal;
  }

  /**
   * Returns the Index of the GuiValue with the same key as the given value
   *
   * @param value  The GuiValue, that should be looked for
   * @param isKeyNumeric Indicates if the Key is Numeric
   * @return The Index of the GuiValue with this key
   */
  public int getIndex(Object value, boolean isKeyNumeric)
  {
  	boolean sortByKey = GuiApplication.isListboxSortByKey();
	if ((value != null) && (value instanceof GuiValue)) {
		GuiValue theValue1 = (GuiValue)value;
		maySortArray();
		// Quickcheck if mSelectedIndex still valid
		if ((mSelectedIndex != -1) && (mSelectedIndex < (mValues.size()-1))) {
			GuiValue theValue2;
			if (sortByKey)
				theValue2 = (GuiValue)mArrayValues[mSelectedIndex];
			else
				theValue2 = (GuiValue)mValues.elementAt(mSelectedIndex);
			if (theValue2.getKey().equals(theValue1.getKey())) {
				return mSelectedIndex;	
			} 
		}
		// Estimate Index and set this if found
		for(int i=0; i < mValues.size(); i++) {
			GuiValue theValue2;
			if (sortByKey)
				theValue2 = (GuiValue)mArrayValues[i];
			else
				theValue2 = (GuiValue)mValues.elementAt(i);
			if(theValue2.getKey().equals(theValue1.getKey())) { 
				this.setSelectedIndex(i);
				return i;
			}
		}
	} else if ("".equals(value)) {
		// return "last" item for blank entry
		return mValues.size();
	}
	return -1;
  }
  
  /**
   * Method getElementAt.
   * @param indx
   * @return Object
   */
  public Object getElementAt(int indx)
  {
	// An index at or past the end returns "" rather than null. The sort is the one of
	// maySortArray, so a trailing blank entry stays last.
	Object retItem = "";
	boolean sortByKey = GuiApplication.isListboxSortByKey();
	// update Array if neccessary
	if(sortByKey && (mArrayValues == null)) {
		maySortArray();
	}
    if(indx < mValues.size()) {
		if (sortByKey) {
			retItem = (GuiValue)mArrayValues[indx];
		}
		else {
    		retItem = (GuiValue)mValues.elementAt(indx);
		}	
    }
    return retItem;
  }

  /**
   * Returns the GuiValue of the specified key
   *
   * @param key  The key of the GuiValue
   * @param isKeyNumeric Indicates if the Key is Numeric
   * @return The GuiValue with the specified key
   */
  public Object getItemFromKey(String key, boolean isKeyNumeric)
  {
    GuiValue  retItem = null;
    GuiValue  helper = null;
	String    helperKey = null;
	String    trimmedKey = null;
	if (key != null) {
		// first remove the commas and points for integers
		trimmedKey = normalizeNumericKey(key);
		for(int i=0; i < mValues.size(); i++) {
		 helper = (GuiValue)mValues.elementAt(i);
		 // our speciality: we want to compare the keys and
		 // we know is the key (in the original)is numeric
		 // if the following condition is true ->
		 // remove all leading zeros
		 if(isKeyNumeric) {
			// all leading zeros removed because we got a valid number
			// we are also allowed to expect a valid numeric methode Arg
			helperKey = helper.getKey();
			helperKey = removeLeadingZeros(helperKey);
			if( helperKey != null && !"".equals(helperKey.trim()) &&
			    trimmedKey != null && !"".equals(trimmedKey) ) {
				helperKey = normalizeNumericKey(helperKey);
				if(helperKey.equals(trimmedKey)) {
					retItem = helper;
					break;
				}
			}
		 } else {
			// end special numeric rule :-)
			if(helper.getKey().equals(key)) {
				retItem = helper;
				break;
			}
		 }
	   }
     }
     return retItem;
  }       
  
	/** Removes leading '0's '00's and so on
	 *
	 * @param text Text to be processed (removing leading '0's from)
	 *
	 * @return String that was processed -> resulting string
	 */
	public static String removeLeadingZeros(String text){
		// Worked examples: "0012" becomes "12", "000" becomes "0", "" stays "", and null returns
		// null. The last character is never removed.
		if(text != null){
			int i = 0;
			char [] chars = text.toCharArray();
			// method argument was valid
			// find until we found something != '0'
			for(i = 0;i < text.length(); i++) {
				if( '0' == chars[i] && i != text.length()-1 ) {}
				else {
					break;
				}
			}

			text = (i == 0 ? text : text.substring(i));		
		}else {
			text = null;
		}
		return text;
	}

  /**
   * Returns the GuiValue with the given Value
   *
   * @param value The Value of the GuiValue, that should be looked for
   * @return The GuiValue with this Value, or null
   */
  public Object getItemFromValue(String value)
  {
    GuiValue helper = null;
    GuiValue retItem = null;

    // The first entry with an equal value wins. A null value never matches.
    for (int i=0; i < mValues.size(); i++) {
       // search for "Value"
       helper = (GuiValue)mValues.elementAt(i);
       if(helper.getValue().equals(value)) {
          // we found the right element so
          // set this item as return item
          retItem = helper;
          break;
       }
    }
    return retItem;
  }
  
  /**
   * Returns true if the Key or Value of any GuiValue equals the specified String.
   *
   * @param contains The String that should be looked for
   * @return Boolean that indicates whether the String was found.
   */
  public boolean containsValueOrKey(String contains)
  {
  	for (int i=0; i<mValues.size(); i++) {
  	   GuiValue aValue = (GuiValue)mValues.elementAt(i);
  	   if(aValue.getKey().equals(contains) || aValue.getValue().equals(contains)) {
  	   	return true;
  	   }
  	}
  	return false;
  }

  /**
   * Returns the longest key String in this GuiValueSet
   */
  public String getMaxKeyString()
  {
	  return mMaxKeyString;
  }
  /**
   * Returns the longest item String in this GuiValueSet
   */
   public String getMaxItemString()
  {
	  // The longest value and the longest key may come from different entries.
	  return mMaxValueString + mMaxKeyString;
  }
  /**
   * Returns the longest value String in this GuiValueSet
   */
  public String getMaxValueString()
  {
	return mMaxValueString;
  }
  /**
   * Returns true if every value added so far has the same key and value.
   */
	public boolean isKeySameAsValue()
	{
		return mIsKeySameAsValue;
	}
	
	/**
	 * Removes leading zeros. 
	 * 
	 * @param key The key affected by zero removal.
	 * @param isValueTypeNumeric Indicates if the Key is Numeric
	 * @return A key, the leading zeros are removed from.
	 */
	public String shapeKey(String key, boolean isValueTypeNumeric) 
	{
		// It it's a numeric field, then remove leading zeros.
		// If the string is empty. Return at least one empty char.
		String shapedKey = key;
		// A numeric key that is blank becomes a single space, so it is never empty. A null key
		// throws here or in the length check below.
		if (isValueTypeNumeric) {
			shapedKey = key.trim();
			if (shapedKey.equals("")) {
				shapedKey = " ";
			} else {
				shapedKey = formNumField(shapedKey);
			}
		} else {
			// Strip a trailing '-'
			if (shapedKey.length() > 1 && shapedKey.charAt(shapedKey.length()-1) == '-')
				shapedKey = shapedKey.substring(0, shapedKey.length()-1);
		}
		return shapedKey;
	}
	
	/**
	 * Strips '.' and ',' from a numeric string and removes leading zeros.
	 * The input is returned unchanged if it contains any other non-digit characters.
	 *
	 * @param str The string affected by cleaning procedure
	 * @return Cleaned string
	 */	
	private String formNumField(String str)
	{
		// Worked examples: "00.120" becomes "120", "1.000-" becomes "1000-", and "000" becomes
		// "0". Any other character, as in "12a", returns the input unchanged.
		StringBuffer sb = new StringBuffer();
		// Clearing the string
		for (int i = 0; i < str.length(); i++) {
			if ((str.charAt(i) >= '0' && str.charAt(i) <= '9')
			    || (str.charAt(i) == '-' && i == 0)
			    || (str.charAt(i) == '-' && i == str.length() - 1)) {
				sb.append(str.charAt(i));
			} else if ((str.charAt(i) == '.') || (str.charAt(i) == ',')) {
				continue;
			} else {
				return str;
			}
		}

		// Removing of the leading zeros
		int i = 0;
		for (i = 0; i < sb.length()
		    && sb.charAt(i) == '0'
		    && i < sb.length() - 1; i++) {
		}

		return sb.toString().substring(i, sb.length());

	}

	/**
	 * Builds the sorted cache only if sorting by key is enabled and the set is not empty. A cache
	 * that already exists is reused.
	 */
	private void maySortArray()
	{
		boolean sortByKey = GuiApplication.isListboxSortByKey();
		if(sortByKey && (mArrayValues == null) && (mValues.size() > 0)) {
			mArrayValues = mValues.toArray();
			// Special case: Blank entry
			if (((GuiValue)mValues.get(mValues.size()-1)).getKey().equals("")) {
				Arrays.sort(mArrayValues,0,mArrayValues.length-1);
			} else {
				Arrays.sort(mArrayValues);
			}
		}
	}

}
