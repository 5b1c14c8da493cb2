/*
 * Holds the text bundle that ResourceBundle picks for English locales ahead of the base bundle; it
 * maps the same numeric string keys to the same labels.
 */
package com.briviVex.gui.dialog.control;

import java.util.ListResourceBundle;

public class ICControlText_en extends ListResourceBundle
{
  /**
   * Keys and labels match the base bundle row for row.
   */
  static final Object[][] contents =
  { 
     {"4402", "None"}

    ,{"4403", "Text"}

		// intensity-trend			
		,{"4404", "Linear"}
    ,{"4405", "Logarithmic"}
    ,{"4406", "Potential"}
    ,{"4407", "Exponential"}
    ,{"4408", "Moving"}
    ,{"4409", "Average"}

    // background image-type
    ,{"4415", "Actual Size"}
    ,{"4416", "Tiled"}
    ,{"4417", "Stretch to fit"}
    ,{"4418", "Best fit"}
    ,{"4408", "Crop fit"}
  };  // contents

  /**
   * Returns the static table itself, which ListResourceBundle reads to build its key lookup.
   */
  public Object[][] getContents() { return (contents); }
} // ICControlText_en
