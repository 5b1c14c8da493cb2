/*
 * Handles the text category (128). Format 39 formats the string as a number through the base
 * class, every other format returns it unchanged, and clone rebuilds an equal instance.
 */
package com.briviVex.text.format;

public class ICFormatText extends ICTextFormat {

    protected ICFormatText(ICTextFormatFactory factory, String general_format, int categoryFormat){
        super(factory, general_format, 128, categoryFormat);

        format = replaceSeparator(format);
    }

    public String getFormatedString(String valueS){
        switch (categoryFormat) {
        case 39 :
            return super.getFormatedString(valueS);
        default :
            return valueS;
        }
    }

    public Object clone(){
        return new ICFormatText(factory, rereplaceSeparator(format), categoryFormat);
    }
}
