package com.sap.platin.r3.dataprovider;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Properties;

/**
 * This class holds some information which describe a data resource. These properties,
 * called attributes, can be set or obtained using get/set methods.
 *
**/
public class GuiApiRowSetAttr {
public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/GuiApiRowSetAttr.java#1 $";
    private DP_ATTRIBUTES mAttrs;

/**
 * This constructor creates an object of type GuiApiRowSetAttr wrapping the given attributes.
 *
**/
    // Internal constructor note: input MUST be a valid DP_ATTRIBUTES object
    GuiApiRowSetAttr(DP_ATTRIBUTES attrs)
    {
        // The attributes are shared, not copied. Every setter below changes the caller's
        // DP_ATTRIBUTES as well.
        mAttrs = attrs;
    }



/**
 * This method returns the attributes peculiar to the class.
 *
 * @return      Attributes        DP_ATTRIBUTES object containing some information that describe the resource.
**/
    public DP_ATTRIBUTES getApiAttributes() {
        return mAttrs;
    }

/**
 * This method returns the mime type.
 *
 * @return      String      Mime type of the resource.
**/
    public String getMimeType() {
        return mAttrs.mMimeType;
    }

/**
 * This method sets the mime type.
 *
 * @param       String      Mime type.
**/
    public void setMimeType(String mimeType) {
        mAttrs.mMimeType = mimeType;
    }

/**
 * This method returns the subtype.
 *
 * @return      String      Subtype of the resource.
**/
    public String getSubType() {
        return mAttrs.mSubType;
    }

/**
 * This method sets the subtype.
 *
 * @param       String      Subtype.
**/
    public void setSubType(String subType) {
        mAttrs.mSubType = subType;
    }

/**
 * This method returns the resource life time.
 *
 * @return      String      Resource life time.
**/
    public String getLifeTime() {
        return mAttrs.mLifeTime;
    }

/**
 * This method sets the resource life time.
 *
 * @param       String      Resource life time.
**/
    public void setLifeTime(String lifeTime) {
        mAttrs.mLifeTime = lifeTime;
    }

/**
 * This method returns the resource date.
 *
 * @return      Calendar    Resource date.
**/
    public Calendar getDate() {
        Calendar result = new GregorianCalendar();
        // mDate must hold at least eight bytes: four year digits, then two month digits, then two
        // day digits. A shorter value throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException. The one-based month is made zero-based for Calendar.set, and the
        // time of day stays at the current time.
        byte[] tmpBytes = mAttrs.mDate.getBytes();
        String year = new String(tmpBytes,0,4);
        String month = new String(tmpBytes,4,2);
        String day = new String(tmpBytes,6,2);

        result.set(Integer.parseInt(year),
                   Integer.parseInt(month) - 1,
                   Integer.parseInt(day));

        return result;
    }

/**
 * This method sets the resource date.
 *
 * @param       Calendar      Resource date.
**/
    public void setDate(Calendar date) {
        ByteArrayOutputStream ostr = new ByteArrayOutputStream();
        DataOutputStream dostr = new DataOutputStream(ostr);
        // Writes eight digit characters: four year digits, two one-based month digits and two day
        // digits. The bytes are then turned into a String with the platform charset.
        // ByteArrayOutputStream does not throw IOException, so the catch is not reached.
        try {
            dostr.writeBytes(String.format(Locale.US, "%04d%02d%02d",
                                           date.get(Calendar.YEAR),
                                           date.get(Calendar.MONTH) + 1,
                                           date.get(Calendar.DATE)));
        } catch (IOException ie) {
            //ignored
        }
        mAttrs.mDate = ostr.toString();
    }

/**
 * This method returns the resource time.
 *
 * @return      Calendar    Resource time.
**/
    public Calendar getTime() {
        Calendar result = new GregorianCalendar();
        // mTime must hold at least six bytes: two-digit hour, minute and second. The hour is set
        // on the 24-hour field, and the date is today.
        byte[] tmpBytes = mAttrs.mTime.getBytes();
        String hour = new String(tmpBytes,0,2);
        String minute = new String(tmpBytes,2,2);
        String second = new String(tmpBytes,4,2);

        result.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                 result.set(Calendar.MINUTE, Integer.parseInt(minute));
                 result.set(Calendar.SECOND, Integer.parseInt(second));

        return result;
    }

/**
 * This method sets the resource time.
 *
 * @param       Calendar      Resource time.
**/
    public void setTime(Calendar date) {
        ByteArrayOutputStream ostr = new ByteArrayOutputStream();
        DataOutputStream dostr = new DataOutputStream(ostr);
        try {
            // Writes six digit characters: two each for the 24-hour value, minute and second.
            dostr.writeBytes(String.format(Locale.US, "%02d%02d%02d",
                                           date.get(Calendar.HOUR_OF_DAY),
                                           date.get(Calendar.MINUTE),
                                           date.get(Calendar.SECOND)));
        } catch (IOException ie) {
            //ignored
        }
        mAttrs.mTime = ostr.toString();
    }


/**
 * This method returns the resource size.
 *
 * @return      long        Resource size.
**/
    public long getTotalSize() {
        return (long)mAttrs.mTotalSize;
    }

/**
 * This method sets the resource size.
 *
 * @param       long      Resource size.
**/
    public void setTotalSize(long totalSize) {
        // The cast keeps only the low 32 bits. For example, 4294967297 becomes 1 and 3000000000
        // becomes -1294967296.
        mAttrs.mTotalSize = (int)totalSize;
    }

/**
 * This method always returns false; structured resources are not supported.
 *
 * @return      boolean     Always false.
**/
    public boolean isStructured() {
        return false;
    }




/**
 * This method returns the resource properties.
 *
 * @return      Properties     Properties of the resource.
**/
    public Properties getProperties() {
        Properties result = new Properties();

        // Null mProperties (attributes built without properties) give empty Properties. Properties
        // is a Hashtable, so it rejects a null name or value, and for a duplicate name the last
        // value wins.
        for (int i=0; mAttrs.mProperties != null && i<mAttrs.mProperties.length; i++) {
            result.put(mAttrs.mProperties[i].mName , mAttrs.mProperties[i].mValue);
        }

        return result;
    }

/**
 * This method replaces the resource properties.
 *
 * @param       Properties     Properties of the resource.
**/

    public void setProperties(Properties props) {

        // The array is rebuilt to the size of props. An empty props gives an empty array, not
        // null, so getProperties and setProperty keep working. Names and values are copied into
        // new strings.
        mAttrs.mProperties = new DP_PROPERTY[props.size()];
        Enumeration names = props.propertyNames();
        String name;
        for (int i=0; i<mAttrs.mProperties.length; i++) {
            name = (String)names.nextElement();
            mAttrs.mProperties[i] = new DP_PROPERTY();
            mAttrs.mProperties[i].mName = new String(name);
            mAttrs.mProperties[i].mValue = new String(props.getProperty(name));
        }

    }


    // Sets the value of an existing property or appends a new one.
    public void setProperty(String name, String value)
    {
        DP_PROPERTY[] newProperties;
        int i;

        // Attributes built without properties start from an empty array.
        if (mAttrs.mProperties == null)
            mAttrs.mProperties = new DP_PROPERTY[0];
        // Linear, case-sensitive search that needs non-null stored names. The first match wins,
        // and its value is replaced without copying, so null is accepted there.
        for (i=0; i<mAttrs.mProperties.length; i++)
        {
            if(mAttrs.mProperties[i].mName.equals(name))
            {
                //Property found, set value & return
                mAttrs.mProperties[i].mValue = value;
                return;
            }
        }

        //Property not found, need to extend the array ...
        newProperties = new DP_PROPERTY[mAttrs.mProperties.length+1];
        // A new name grows the array by one, e.g. three entries become four, with the new pair
        // last. The value must be non-null here because it is copied with new String.
        for (i=0; i<mAttrs.mProperties.length; i++)
        {
            newProperties[i] = mAttrs.mProperties[i];
        }

        newProperties[newProperties.length - 1] = new DP_PROPERTY();
        newProperties[newProperties.length - 1].mName = new String(name);
        newProperties[newProperties.length - 1].mValue = new String(value);

        mAttrs.mProperties = newProperties;
    }

}
