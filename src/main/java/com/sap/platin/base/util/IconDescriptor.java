package com.sap.platin.base.util;

import com.sap.plaf.common.ThemeType;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.UIManager;

/**
 * A descriptor for an icon. Each icon has an <code>Character[]</code> and
 * color lists for the different themes.
 */
public class IconDescriptor
{
	/**
	 * The style of an icon describes the layout of the internal data. Some
	 * icons can be used for icons as well as for buttons.
	 */
	public enum Style
	{
		/** Normal style for pure icons and buttons with text */
		Normal, /** Larger style for buttons without text */
		ExtraWide
	}

	/** name of this icon */
	private String mName;

	/** name of this icon */
	private String miconName;

	/** list of UTF-8 strings as backup */
	private ArrayList<String> mUniStringsComp = new ArrayList<String>();

	/** list of colors used for this icon */
	private ArrayList<String> mColorStringsComp = new ArrayList<String>();
	
	/** list of colors used for this icon */
	private ArrayList<String> mColorStringsCompHCB = new ArrayList<String>();
	
	/** list of colors used for this icon */
	private ArrayList<String> mColorStringsCompHCW = new ArrayList<String>();
	
	/** list of colors used for this icon */
	private ArrayList<String> mColorStringsCompFiori3 = new ArrayList<String>();
	
	/** list of colors used for this icon */
	private ArrayList<String> mColorStringsCompFiori3Dark = new ArrayList<String>();
	
	/**
	 * Bidirectional mode of this icon where Character start from right side.
	 */
	private boolean mBidiRun;

	/**
	 * Bidirectional mode of this icon where Character start from right side. It
	 * is in the form of a String as it may be different for each component
	 * image
	 */
	private String mBidiComp;

	/** Style of this icon. */
	private Style mStyleRun;

	/** List of styples of this icon. */
	private String mStyleComp;

	/** list of Characters to identify this icon as icon-font */
	private Character[] mUniCharactersRun;

	/** list of UTF-8 strings as backup */
	private String[] mUniStringsRun;

	/** list of colors used for this icon */
	private String[] mColorStringsRun;

	/** list of colors used for this icon */
	private String[] mColorStringsRunHCW;

	/** list of colors used for this icon */
	private String[] mColorStringsRunHCB;

	/** list of colors used for this icon */
	private String[] mColorStringsFiori3;

	/** list of colors used for this icon */
	private String[] mColorStringsFiori3Dark;

	/** Array of colors if Fiori theme is active */
	private Color[] mColors;
	
	/** Array of colors if HCB theme is active */
	private Color[] mColorsHCB;
	
	/** Array of colors if HCW theme is active */
	private Color[] mColorsHCW;
	
	/** Array of colors if Fiori3 theme is active */
	private Color[] mColorsFiori3;
	
	/** Array of colors if Fiori3Dark theme is active */
	private Color[] mColorsFiori3Dark;
	
	/**
	 * Fills the per-position "Comp" lists with one entry each at index 0. The "Run" arrays and
	 * Color arrays stay null.
	 */
	public IconDescriptor(String name, String uniString, String colorString, String colorStringFiori3, String colorStringFiori3Dark, String colorStringHCB, String colorStringHCW,
			String bidi, String style)
	{
		mName = name;
		mUniStringsComp.add(0, uniString);
		mColorStringsComp.add(0, colorString);
		
		mColorStringsCompHCB.add(0, colorStringHCB);
		mColorStringsCompHCW.add(0, colorStringHCW);
		
		mColorStringsCompFiori3.add(0, colorStringFiori3);
		mColorStringsCompFiori3Dark.add(0, colorStringFiori3Dark);
		
		mBidiComp = bidi;
		mStyleComp = style;
	}

	/**
	 * Converts each theme's color strings to Colors once, here. getColors() then only picks an
	 * array.
	 */
	public IconDescriptor(String name, String iconName, Character[] uniStrings, String[] colorStrings, String[] colorStringsFiori3, String[] colorStringsFiori3Dark, String[] colorStringsHCB,
			String[] colorStringsHCW, String bidi, String style)
	{
		mName = name;
		miconName = iconName;
		mUniCharactersRun = uniStrings;
		mColorStringsRun = colorStrings;
		
		mColorStringsFiori3 = colorStringsFiori3;
		mColorStringsFiori3Dark = colorStringsFiori3Dark;
		
		mColorStringsRunHCB = colorStringsHCB;
		mColorStringsRunHCW = colorStringsHCW;
		
		mColors = convertStringstoColors(mColorStringsRun);
		mColorsFiori3 = convertStringstoColors(mColorStringsFiori3);
		mColorsFiori3Dark = convertStringstoColors(mColorStringsFiori3Dark);
		
		mColorsHCB = convertStringstoColors(mColorStringsRunHCB );
		mColorsHCW = convertStringstoColors(mColorStringsRunHCW );
		
		// Only the exact string "2" enables bidi. Null or any other value gives false.
		mBidiRun = "2".equals(bidi) ? Boolean.TRUE : Boolean.FALSE;
		// style must not be null. Any occurrence of "isExtraWide" inside it selects ExtraWide.
		mStyleRun = style.contains("isExtraWide") ? Style.ExtraWide : Style.Normal;
		// Override style for some icons which are used as buttons and images!
		if ( "m_info".equals(name)  ||
			    "m_warn".equals(name) ||
			    "m_erro".equals(name) ||
			    "m_ques".equals(name) ||
			    "m_crit".equals(name) )
		{
			mStyleRun = Style.ExtraWide;
		}
	}
	
	/**
	 * Icons without high contrast or Quartz colors: getColors() gives the default array under
	 * every theme.
	 */
	public IconDescriptor(String name, String iconName, Character[] uniStrings, String[] colorStrings, String bidi, String style)
	{
		this(name, iconName, uniStrings, colorStrings, null, null, null, null, bidi, style);
	}

	public IconDescriptor(String name, String iconName, Character[] uniStrings, String[] colorStrings, String[] colorStringsHCB,
			String[] colorStringsHCW, String bidi, String style)
	{
		// No Fiori3 or Fiori3Dark colors, so getColors() falls back to the default array under
		// those themes.
		this(name, iconName, uniStrings, colorStrings, null, null, colorStringsHCB, colorStringsHCW, bidi, style);
	}
	
	/**
	 * Every field except the lists keeps its default, so getName() returns null and getStyleComp()
	 * throws.
	 */
	public IconDescriptor(String name)
	{

	}

	/**
	 * pos is 1-based here, while the getters are 0-based. With one entry, pos 1 inserts before it
	 * at index 0 and pos 2 appends. pos 0 throws IndexOutOfBoundsException.
	 */
	public void setUniString(String uniString, int pos)
	{
		if (pos <= mUniStringsComp.size())
		{
			mUniStringsComp.add(pos - 1, uniString);
		}
		else
		{
			mUniStringsComp.add(uniString);
		}
	}

	/**
	 * Return the Unicode string at position
	 * 
	 * @param pos
	 *            position
	 * @return Unicode string at position
	 */
	public String getUniString(int pos)
	{
		return mUniStringsComp.get(pos);
	}

	/**
	 * Get the ArrayList list
	 * 
	 * @return list of uni-strings
	 */
	public ArrayList<String> getUniStringsList()
	{
		// Returns the internal list itself, so changes by the caller change this descriptor.
		return mUniStringsComp;
	}

	/**
	 * Same 1-based insert-or-append rule as setUniString(). It applies to every setColor*()
	 * variant.
	 */
	public void setColor(String colorString, int pos)
	{
		if (pos <= mColorStringsComp.size())
		{
			mColorStringsComp.add(pos - 1, colorString);
		}
		else
		{
			mColorStringsComp.add(colorString);
		}
	}
	
	public void setColorHCB(String colorString, int pos)
	{
		if (pos <= mColorStringsCompHCB.size())
		{
			mColorStringsCompHCB.add(pos - 1, colorString);
		}
		else
		{
			mColorStringsCompHCB.add(colorString);
		}
	}
	
	public void setColorHCW(String colorString, int pos)
	{
		if (pos <= mColorStringsCompHCW.size())
		{
			mColorStringsCompHCW.add(pos - 1, colorString);
		}
		else
		{
			mColorStringsCompHCW.add(colorString);
		}
	}
	
	public void setColorFiori3(String colorString, int pos)
	{
		if (pos <= mColorStringsCompFiori3.size())
		{
			mColorStringsCompFiori3.add(pos - 1, colorString);
		}
		else
		{
			mColorStringsCompFiori3.add(colorString);
		}
	}
	
	public void setColorFiori3Dark(String colorString, int pos)
	{
		if (pos <= mColorStringsCompFiori3Dark.size())
		{
			mColorStringsCompFiori3Dark.add(pos - 1, colorString);
		}
		else
		{
			mColorStringsCompFiori3Dark.add(colorString);
		}
	}

	/**
	 * Return the color string at position
	 * 
	 * @param pos
	 *            position
	 * @return color string
	 */
	public String getColorString(int pos)
	{
		return mColorStringsComp.get(pos);
	}
	
	public String getColorStringFiori3(int pos)
	{
		return mColorStringsCompFiori3.get(pos);
	}

	
	public String getColorStringFiori3Dark(int pos)
	{
		return mColorStringsCompFiori3Dark.get(pos);
	}
	
	public String getColorStringHCB(int pos)
	{
		return mColorStringsCompHCB.get(pos);
	}
	
	public String getColorStringHCW(int pos)
	{
		return mColorStringsCompHCW.get(pos);
	}

	/**
	 * Get the ArrayList list
	 * 
	 * @return list of icon color strings
	 */
	public ArrayList<String> getColorStringsList()
	{
		return mColorStringsComp;
	}
	
	public ArrayList<String>getColorStringListFiori3()
	{
		return mColorStringsCompFiori3;
	}
	
	public ArrayList<String>getColorStringListFiori3Dark()
	{
		return mColorStringsCompFiori3Dark;
	}
	
	public ArrayList<String> getColorStringsListHCB()
	{
		return mColorStringsCompHCB;
	}
	
	public ArrayList<String> getColorStringsListHCW()
	{
		return mColorStringsCompHCW;
	}
	
	public String getBidi()
	{
		return mBidiComp;
	}

	public String getStyleComp()
	{
		// Any style containing "Jw:" is reported as empty. mStyleComp must not be null.
		if(mStyleComp.contains("Jw:")){
			return "";
		}
		return mStyleComp;
	}
	
	public Style getStyleRun()
	{
		return mStyleRun;
	}

	public String[] getColorStringsArray()
	{
		return mColorStringsRun;
	}

	public String[] getUniStringsArray()
	{
		return mUniStringsRun;
	}

	public Character[] getUniCharArray()
	{
		return mUniCharactersRun;
	}

	public Color[] getColors()
	{
		// Checked in order HCB, HCW, Quartz light, Quartz dark. A theme is used only if its array
		// was built. Otherwise the default array is returned, which is null when no default
		// strings were given.
		if (ThemeType.isBelizeHCB(UIManager.get("lookAndFeel")) && mColorsHCB != null )
		{
			return mColorsHCB;
		}
		else if(ThemeType.isBelizeHCW(UIManager.get("lookAndFeel")) && mColorsHCW != null)
		{
			return mColorsHCW;
		}
		else if(ThemeType.isBelizeQuartzLight(UIManager.get("lookAndFeel")) && mColorsFiori3 != null)
		{
			return mColorsFiori3;
		}
		else if(ThemeType.isBelizeQuartzDark(UIManager.get("lookAndFeel")) && mColorsFiori3Dark != null)
		{
			return mColorsFiori3Dark;
		}
		return mColors;
	}

	/**
	 * Get the name of this icon
	 * 
	 * @return the name of this icon
	 */
	public String getName()
	{
		return mName;
	}

	/**
	 * Get the name of this icon
	 * 
	 * @return the name of this icon
	 */
	public String getIconName()
	{
		return miconName;
	}

	/**
	 * Return the Unicode string at position
	 * 
	 * @param pos
	 *            position
	 * @return Unicode string at position
	 */
	public String getUniAsString(int pos)
	{
		return mUniStringsComp.get(pos);

	}
	
	/**
	 * Null in gives null out. Otherwise the result has one Color per string, in the same order.
	 */
	private Color[] convertStringstoColors(String[] colorStrings)
	{
		if (colorStrings != null)
		{
			Color[] retVal = new Color[colorStrings.length];
			
			for (int i = 0; i < colorStrings.length; i++)
			{
				retVal[i] = hex2Rgb(colorStrings[i]);
			}
			return retVal;
		} else 
			return null;
	}
	
	/**
	 * Expects "#AARRGGBB" and drops the alpha pair. For "#ff009ee0" that gives r=0, g=158, b=224.
	 * If parsing fails partway, components already parsed are kept and the rest stay at 0, 157,
	 * 224. A null or short string gives those fallback values and an error line.
	 */
	public static Color hex2Rgb(String colorStr) 
	{
		// #ff009ee0
		int r = 0;
		int g = 157;
		int b = 224;
		try
		{  
			r = Integer.valueOf( colorStr.substring( 3, 5 ), 16 );
			g = Integer.valueOf( colorStr.substring( 5, 7 ), 16 );
			b = Integer.valueOf( colorStr.substring( 7, 9 ), 16 );
		} catch (Exception e)
		{
			System.err.println("Error: IconDescriptor.hex2Rgb() can not handle value string = " + colorStr);
		}
		return new Color(r,g,b);
	}
}
