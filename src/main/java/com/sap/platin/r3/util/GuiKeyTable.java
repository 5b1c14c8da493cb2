/*
 * Keeps a two-way mapping between virtual key ids and Swing keystrokes, plus display texts per id,
 * in three Hashtables that must be kept consistent. addKeyEntry appends to an id's keystroke and
 * text lists and points each keystroke back at that id. deleteKeyEntry drops both lists and the
 * reverse links that still lead to the id. The lookup methods read these tables, and
 * getSortedVKeyList lists the known ids in ascending order. The static translatePackedKeyCode,
 * separate from the tables, unpacks a 32-bit key value into a KeyStroke that callers can then
 * register.
 */
package com.sap.platin.r3.util;

import com.sap.platin.trace.T;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.KeyStroke;

public class GuiKeyTable
{
    
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/util/GuiKeyTable.java#1 $";

    /**
     * Texts for each id, in the order they were added; getText returns only the first. Each list
     * holds at least one element while it is in the table.
     */
    private java.util.Hashtable<Integer, Vector<String>> mTextByVKeyTable = new Hashtable<Integer, Vector<String>>();
    
    /**
     * Keystrokes for each id, in the order they were added. Its key set is what getSortedVKeyList
     * returns.
     */
    private java.util.Hashtable<Integer, Vector<KeyStroke>> mKeyStrokeByVKeyTable = new Hashtable<Integer, Vector<KeyStroke>>();

    /**
     * Reverse index. A keystroke added for a second id is repointed to that id, while the first
     * id's list still contains it.
     */
    private java.util.Hashtable<KeyStroke, Integer> mVKeyByKeyStrokeTable = new Hashtable<KeyStroke, Integer>();
    
    /**
     * Modifier flags in the top byte of a packed key: bit values 1, 2 and 4 stand for Alt, Ctrl
     * and Shift, and any combination may be set.
     */
    private static final int K_NONE = 0;
    private static final int K_ALT = 1;
    private static final int K_CTRL = 2;
    private static final int K_SHIFT = 4;

    /**
     * Extended key codes taken from bits 16 to 23 of a packed key; translateExtKeyCode turns each
     * of them into a KeyEvent code.
     */
    private static final int K_ENTER = 5;
    private static final int K_PGUP = 6;
    private static final int K_PGDN = 7;
    private static final int K_HOME = 8;
    private static final int K_PRIOR = 9;
    private static final int K_NEXT = 10;
    private static final int K_END = 11;
    private static final int K_BACK = 12;
    private static final int K_DELETE = 13;
    private static final int K_ESCAPE = 14;
    private static final int K_INSERT = 15;
    private static final int K_LEFT = 16;

    /**
     * K_FSOMETHING has no case in translateExtKeyCode, so it ends in the default branch and yields
     * no keystroke.
     */
    private static final int K_FSOMETHING = 17;
    private static final int K_F1 = 18;
    private static final int K_F2 = 19;
    private static final int K_F3 = 20;
    private static final int K_F4 = 21;
    private static final int K_F5 = 22;
    private static final int K_F6 = 23;
    private static final int K_F7 = 24;
    private static final int K_F8 = 25;
    private static final int K_F9 = 26;
    private static final int K_F10 = 27;
    private static final int K_F11 = 28;
    private static final int K_F12 = 29;
    
    /**
     * Like any other value without a case, this leads to translatePackedKeyCode returning null.
     */
    private static final int K_UNKNOWN = 30;

    /**
     * Packed layout: bits 0-15 hold the plain key code, bits 16-23 the extended code and bits
     * 24-31 the modifiers. For example 0x02160000 gives key code 0, extended code 22 (K_F5) and
     * modifiers 2 (K_CTRL), which is Ctrl+F5.
     */
    private static final int KEYCODE_OFFSET = 0;
    private static final int KEYCODE_MASK = 0x0000FFFF;
    private static final int EXTKEYCODE_OFFSET = 16;
    private static final int EXTKEYCODE_MASK = 0x00FF0000;
    private static final int MODIFIER_OFFSET = 24;
    private static final int MODIFIER_MASK = 0xFF000000;
    
    /**
     * Appends and never replaces, so one id can collect several keystrokes and texts at matching
     * positions, and adding the same pair twice stores it twice. Returns false only for a null
     * keystroke or text; in that case no table is touched.
     */
    public synchronized boolean addKeyEntry(int vKeyId, KeyStroke keyStroke, String text)
    {
        boolean result = false;
        Vector<KeyStroke> keys;
        Vector<String> texts;
        Integer vKeyInteger;

        if ( T.race("KEY") )
            T.race("KEY", "addKeyEntry(" + vKeyId + ", " + text + ")");

        if (keyStroke == null || text == null)
        {
            if ( T.race("KEY") )
                T.race("KEY", "GuiKeyTable.addKeyEntry: invalid entry for vKeyId " + vKeyId);
            return result;
        }
        
        vKeyInteger = new Integer(vKeyId);
        // Existing lists are reused so earlier entries for the id survive. The puts below matter
        // only when a new list was created.
        keys = (mKeyStrokeByVKeyTable.containsKey(vKeyInteger))
          ? mKeyStrokeByVKeyTable.get(vKeyInteger) : new Vector<KeyStroke>();
        texts = (mTextByVKeyTable.containsKey(vKeyInteger))
          ? mTextByVKeyTable.get(vKeyInteger) : new Vector<String>();

	keys.add(keyStroke);
        texts.add(text);
        
        mKeyStrokeByVKeyTable.put(vKeyInteger, keys);
        mTextByVKeyTable.put(vKeyInteger, texts);
        // The last call wins: a keystroke already bound to another id now resolves to vKeyId.
        mVKeyByKeyStrokeTable.put(keyStroke, vKeyInteger);
        
        return true;
    }
    
    /**
     * An unknown id is logged and ignored. The reverse entry of each listed keystroke is removed
     * only if it still maps to this id.
     */
    public synchronized void deleteKeyEntry(int vKeyId)
    {
        Vector<KeyStroke> keyStrokes;
        Vector<String> texts;
        Enumeration<KeyStroke> en;
        Integer vKeyInteger;
        KeyStroke element;
        
	vKeyInteger = new Integer(vKeyId);
        keyStrokes = mKeyStrokeByVKeyTable.get(vKeyInteger);
        texts = mTextByVKeyTable.get(vKeyInteger);
        
        // Both lists are checked because they are added and removed together; a missing one means
        // the id was never added or is already deleted.
        if (keyStrokes == null || texts == null)
        {
            T.raceError("GuiKeyTable.deleteKeyEntry: no entry for vKeyId " + vKeyId);
            return;
        }
        
        mTextByVKeyTable.remove(vKeyInteger);
        mKeyStrokeByVKeyTable.remove(vKeyInteger);

        en = keyStrokes.elements();
        while (en.hasMoreElements())
        {
            element = en.nextElement();
            if (vKeyInteger.equals(mVKeyByKeyStrokeTable.get(element)))
	        mVKeyByKeyStrokeTable.remove(element);
        }
        
        // The lists removed from the tables are emptied, so an enumeration a caller obtained
        // earlier from getKeyStroke for this id finds no further elements.
        keyStrokes.clear();
        texts.clear();
    }
    
    /**
     * Lookup uses KeyStroke equality, so an equal stroke created elsewhere finds the same id.
     * Returns -1 for a stroke with no binding.
     */
    public int getVKeyId(KeyStroke keyStroke)
    {
        Integer vKeyInteger;
        
        vKeyInteger = mVKeyByKeyStrokeTable.get(keyStroke);
        if (vKeyInteger == null)
        {
            return -1;
        }
        return vKeyInteger.intValue();
    }
    
    /**
     * An unknown id gives null, not an empty enumeration. The enumeration reads the stored list
     * itself, so later additions to this id show up in it.
     */
    public Enumeration<KeyStroke> getKeyStroke(int vKeyId)
    {
        Integer vKeyInteger;
	Vector<KeyStroke> keyStrokes;
        
        vKeyInteger = new Integer(vKeyId);
        keyStrokes = mKeyStrokeByVKeyTable.get(vKeyInteger);
        if (keyStrokes == null)
        {
            return null;
        }

        return keyStrokes.elements();
    }
    
    /**
     * elementAt(0) cannot fail here, because a text list is created only together with its first
     * element and is removed on delete.
     */
    public String getText(int vKeyId)
    {
        Integer vKeyInteger;
        Vector<String> texts;
        
        vKeyInteger = new Integer(vKeyId);
        texts = mTextByVKeyTable.get(vKeyInteger);
        if (texts == null)
        {
            return null;
        }

        return (texts.elementAt(0));
    }
    
    /**
     * Holds the object lock while it reads the size and then the keys, so addKeyEntry and
     * deleteKeyEntry cannot change the count between the two. An empty table gives an empty array.
     */
    public synchronized int[] getSortedVKeyList()
    {
        int[] retval;
        int numElements;
        Enumeration<Integer> vKeyEnumeration;
        int i;
        
        numElements = mKeyStrokeByVKeyTable.size();
        retval = new int[numElements];
        vKeyEnumeration = mKeyStrokeByVKeyTable.keys();
        
        i=0;
        while (vKeyEnumeration.hasMoreElements())
        {
            try
            {
                retval[i++] = vKeyEnumeration.nextElement().intValue();
            }
            catch (NoSuchElementException e)
            {
                T.raceError("GuiKeyTable.getSortedVKeyList: " + e);
                return null;
            }
        }
        // Hashtable key order is unspecified, which is why the array is sorted; ids 12, 3 and 7
        // come back as 3, 7, 12.
        Arrays.sort(retval);
        return retval;
    }
    
    public static KeyStroke translatePackedKeyCode(int packedKeyId)
    {
        int keyCode;
        int extKeyCode;
        int agiModifiers;
        int modifiers;
        
        keyCode = (packedKeyId & KEYCODE_MASK) >> KEYCODE_OFFSET;
        extKeyCode = (packedKeyId & EXTKEYCODE_MASK) >> EXTKEYCODE_OFFSET;
        // The shift is arithmetic, so a packed value with bit 31 set gives a negative number, for
        // example 0x81000000 gives -127. Only bits 0 to 2 are tested below, so the flags come out
        // the same.
        agiModifiers = (packedKeyId & MODIFIER_MASK) >> MODIFIER_OFFSET;

        if ( T.race("KEY") )
        {
            T.race("KEY", "GuiKeyTable.translatePackedKeyCode: packed: " + packedKeyId + ", "
                   + "keyCode: " + keyCode + ", " + "extKeyCode: " + extKeyCode + ", "
                   + "modifiers: " + agiModifiers);
        }
        
        modifiers = 0;
        modifiers |= ((agiModifiers & K_ALT) != 0) ? InputEvent.ALT_MASK : 0;
        modifiers |= ((agiModifiers & K_CTRL) != 0) ? InputEvent.CTRL_MASK : 0;
        modifiers |= ((agiModifiers & K_SHIFT) != 0) ? InputEvent.SHIFT_MASK : 0;
        
        // A non-zero extended code replaces the plain key code entirely, whatever the low 16 bits
        // held.
        if (extKeyCode != 0)
        {
            keyCode = translateExtKeyCode(extKeyCode);
        }

        // CHAR_UNDEFINED is 65535, the value translateExtKeyCode returns for codes it does not
        // know. A plain key code of 65535 is also rejected here.
        if (keyCode == KeyEvent.CHAR_UNDEFINED)
        {
            T.raceError("GuiKeyTable.translatePackedKeyCode: neither keyCode nor extKeyCode");
            return null;
        }
                
        // With onKeyRelease false the stroke matches key presses. Ctrl+F5 from the earlier example
        // becomes getKeyStroke(VK_F5, CTRL_MASK, false).
        return KeyStroke.getKeyStroke(keyCode, modifiers, false);
    }
    
    
    /**
     * K_PGUP and K_PRIOR both give page up, K_PGDN and K_NEXT both give page down. K_LEFT is the
     * only arrow key with a case.
     */
    private static int translateExtKeyCode(int extKeyCode)
    {
        switch (extKeyCode)
        {
        case K_ENTER:
            return KeyEvent.VK_ENTER;
        case K_PRIOR:
	case K_PGUP:
            return KeyEvent.VK_PAGE_UP;
        case K_NEXT:
	case K_PGDN:
            return KeyEvent.VK_PAGE_DOWN;
        case K_HOME:
            return KeyEvent.VK_HOME;
        case K_END:
            return KeyEvent.VK_END;
        case K_BACK:
            return KeyEvent.VK_BACK_SPACE;
        case K_DELETE:
            return KeyEvent.VK_DELETE;
        case K_ESCAPE:
            return KeyEvent.VK_ESCAPE;
        case K_INSERT:
            return KeyEvent.VK_INSERT;
	case K_LEFT:
 	    return KeyEvent.VK_LEFT;
        case K_F1:
            return KeyEvent.VK_F1;
        case K_F2:
            return KeyEvent.VK_F2;
        case K_F3:
            return KeyEvent.VK_F3;
        case K_F4:
            return KeyEvent.VK_F4;
        case K_F5:
            return KeyEvent.VK_F5;
        case K_F6:
            return KeyEvent.VK_F6;
        case K_F7:
            return KeyEvent.VK_F7;
        case K_F8:
            return KeyEvent.VK_F8;
        case K_F9:
            return KeyEvent.VK_F9;
        case K_F10:
            return KeyEvent.VK_F10;
        case K_F11:
            return KeyEvent.VK_F11;
        case K_F12:
            return KeyEvent.VK_F12;
	default:
	{
            T.raceError("GuiKeyTable.translateExtKeyCode: unknown extKeyCode " + extKeyCode);
            return KeyEvent.CHAR_UNDEFINED;
	}
	}
    }

}
