/*
 * Shows a frame with a plain-text dump of any object, built by reflection, and lets the user
 * search that text without regard to case. showInfo keeps one frame in a static field, creates it
 * on first use and passes the object to showObjectInfo. That method writes a header with the short
 * class name, an identity id, the result of a getName method and an automation id. It then lists
 * every field of every class from the runtime class up to Object, plus separate dumps of two
 * fixed-name member fields when the object has them. Maps, arrays and collections are expanded
 * recursively by dumpMap and dumpCollection; other values use toString. The Close button only
 * hides the frame, while closing the window disposes it and clears the static reference.
 */
package com.sap.platin.base.util;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.awt.swing.DisposeJFrame;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 *  GuiObjectInfo
 * <p>
 * - show detailed information about a GUI Object
 * <p>
 * - allow search functionality
 * <p>
 */
public class GuiObjectInfo extends DisposeJFrame
                                 implements GuiWindowMenuI {
    /**
     * The single frame reused by showInfo. It is reset to null in closeWindow so that a disposed
     * frame is never reused.
     */
    private static GuiObjectInfo mObjectInfo = null;
    /**
     * The last object shown, kept so that Refresh can rebuild the text. It is cleared on Close and
     * on window close so that the hidden frame does not hold it.
     */
    private Object mCurrentObject = null;

    JButton okButton = new JButton();
    JButton refreshButton  = new JButton();
    JScrollPane jScrollPane  = new JScrollPane();
    JTextField searchText = new JTextField();
    JButton searchButton = new JButton();
    JButton searchNextButton = new JButton();
    JTextArea inputTextArea = new JTextArea();
    JPanel buttonPanel = new JPanel();

    public GuiObjectInfo() {
        final int width  = 560;
        // Width is fixed and height is 80% of the height reported by GuiSystem.getScreenSize: a
        // 1080-pixel height gives (int)(1080 * 0.80) = 864.
        final int height = (int) (GuiSystem.getScreenSize(getGraphicsConfiguration()).height * 0.80);   // 80%  of the screen
        
        setIconImage(GuiBitmapMgr.getFrameIcon(1));

        SymWindow aSymWindow = new SymWindow();
        addWindowListener(aSymWindow);

        SymAction aSymAction = new SymAction();

        getContentPane().setLayout(new BorderLayout());

        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        setSize(width, height);
        setVisible(true);

        okButton.setText(Language.getLanguageString("oi_OKButton", " Close "));
        okButton.setActionCommand("Close");
        okButton.addActionListener(aSymAction);

        refreshButton.setText(Language.getLanguageString("oi_RefreshButton", " Refresh "));
        refreshButton.setActionCommand("Refresh");
        refreshButton.addActionListener(aSymAction);

        searchText.setText("");
        searchText.setSize(250, 21);

        searchButton.setText(" Find first");
        searchButton.setActionCommand("Search");
        searchButton.addActionListener(aSymAction);

        searchNextButton.setText(" Find next");
        // Both search buttons share one action command, so SymAction tells them apart by event
        // source, not by command.
        searchNextButton.setActionCommand("Search");
        searchNextButton.addActionListener(aSymAction);

        buttonPanel.add(okButton);
        buttonPanel.add(refreshButton);
        buttonPanel.add(searchText);
        buttonPanel.add(searchButton);
        buttonPanel.add(searchNextButton);

        jScrollPane.setOpaque(true);
        getContentPane().add(jScrollPane);
        // The scroll pane was added without a constraint, so it takes the center of the
        // BorderLayout while the buttons sit in the south.
        jScrollPane.getViewport().add(inputTextArea);

        inputTextArea.setFont(new java.awt.Font(FontInfo.getFontName(1), 0, FontInfo.getDefaultFontSize(1)));
        inputTextArea.setEditable(false);
        // Copies only the RGB value into a new Color, so the area gets a plain Color object rather
        // than the instance held by UIManager.
        inputTextArea.setBackground(new java.awt.Color(UIManager.getColor("TextField.background").getRGB()));

        GuiWindowManager.setupMenu(this, this);   
    }

	/**
	 *  Show object information of the current object
	 */
	public void showObjectInfo() {
		// Re-dumps the stored object so that Refresh picks up field values that changed since the
		// last dump.
		showObjectInfo(mCurrentObject);
	}

    public void showObjectInfo(Object object) {
        mCurrentObject = object;
        // object must not be null, because its class is read right away.
        Class objectClass = object.getClass();
        String objectType = trimClassName(objectClass.getName());
        String objectHeader = "Object class\t: " + objectType + "\n";

        String objectName;
        // Null when no parameterless getName exists anywhere in the class chain or its call fails.
        Object nameObject = getPropertyValue(object, "getName");
        
        String automationID = null;
        // The dispatcher is reached by reflection and its static lookup is invoked with the
        // object. Any of the caught failures leaves the id null, which is shown as #none#.
        try {
        	Class automationDispatcherClass = Class.forName("com.sap.platin.base.automation.GuiAutomationDispatcher");
        	Method getTraceIdByObject = automationDispatcherClass.getMethod("getTraceIdByObject", Object.class);
        	automationID = (String)getTraceIdByObject.invoke(null, object);
        } catch (SecurityException e) {

        } catch (IllegalArgumentException e) {

        } catch (ClassNotFoundException e) {

        } catch (NoSuchMethodException e) {

        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {

        }
        automationID = (automationID == null ? "#none#" : automationID);
        // A missing name, a null result and an empty string all show as #unnamed#.
        objectName = "#unnamed#";
        if (nameObject != null && !nameObject.toString().equals("")) {
            objectName = nameObject.toString();
        }
        
        // Gives an identity id such as JButton@1b6d3586, made of the short class name and the hex
        // identity hash, so objects that print alike can still be told apart.
        objectHeader += "Object instance\t: "  + getClassId(object)  + "\n";
        objectHeader += "Object name\t: " + objectName + "\n";
        objectHeader += "Automation Id\t: " + automationID + "\n";

        setTitle("GuiObjectInfo: " + trimClassName(object.getClass().getName()) + " - " + objectName);

        String objectInfo = getObjectInfo(object);

        //
        // check for obvious internal components
        //
        //    AWT component
        //
        String awtInfo = "";
        // getFieldValue searches the class chain for a field with this name. If none exists, or
        // the field holds null, this section is left out.
        Object awtComponent = getFieldValue(object, "mAWTComponent");
        if (awtComponent != null) {
            awtInfo = "======================================================\n";
            awtInfo += "Dump of field\t: mAWTComponent\n";
            awtInfo += "Object class\t: " + trimClassName(awtComponent.getClass().getName()) + "\n";
            awtInfo += "======================================================\n";
            awtInfo += getObjectInfo(awtComponent);
        }
        //
        //    optional SAPTextField editor
        //
        String editorInfo = "";
        // The same lookup is done for the editor field, whose dump is appended after the component
        // dump.
        Object sapEditor = getFieldValue(object, "mSAPTextField");
        if (sapEditor != null) {
            editorInfo = "======================================================\n";
            editorInfo += "Dump of field\t: mSAPTextField\n";
            editorInfo += "Object class\t: " + trimClassName(sapEditor.getClass().getName()) + "\n";
            editorInfo += "======================================================\n";
            editorInfo += getObjectInfo(sapEditor);
        }

        // The sections are joined in a fixed order: header, the object's own fields, the component
        // dump, then the editor dump.
        inputTextArea.setText(objectHeader + objectInfo + awtInfo + editorInfo);
        // Puts the caret near the start so the view shows the top. The header is never empty, so
        // position 1 always exists, and Find next continues from here.
        inputTextArea.setCaretPosition(1);
    }

    /**
     *  Get property value by invoking a no-argument method using reflection
     * 
     *  @param obj - object to invoke the method on 
     *  @param name - name of the method
     */
    public static Object getPropertyValue(Object obj, String name) {
        Object retVal = null;
        // A null parameter array is treated as an empty one, so only no-argument methods match.
        Method method = getMethod(obj, name, null);
        if (method != null) {
            try {
                // setAccessible lets private methods be called. Any failure is swallowed, so a
                // null result can mean a missing method, a failed call or a method that returned
                // null.
                method.setAccessible(true);
                retVal = method.invoke(obj, (Object[]) null);
            } catch (Exception e) {
                // ignore this attribute
            }
        }
        return retVal;
    }
     
    /**
     *  Get field value using reflection
     * 
     *  @param obj - object to get value of field from 
     *  @param fieldName - field name
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        Object retVal = null;
        Field field = getField(obj, fieldName);
        if (field != null) {
            try {
                // setAccessible lets private and protected fields be read; on failure the result
                // stays null.
                field.setAccessible(true);
                retVal = field.get(obj);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            }
            
        }
        return retVal;
    }
     
    public static Method getMethod(Object obj, String name, Class[] params) {
        Method retVal = null;
        Class myClass = obj.getClass();
        // The loop does not stop at a match. Each superclass that also declares the method
        // overwrites retVal, and a class without it leaves the last match in place. Example: if B
        // extends A and both declare getName, A's method is returned, but invoking a non-private
        // one on a B still runs B's override, because Method.invoke dispatches virtually.
        do {
            try {
                retVal = myClass.getDeclaredMethod(name, params);
            } catch (SecurityException e) {
            } catch (NoSuchMethodException e) {
            }
            myClass = myClass.getSuperclass();
        } while (myClass != null);
        return retVal;        
     }

    public static Field getField(Object obj, String fieldName) {
        Field retVal = null;
        Class myClass = obj.getClass();
        do {
            try {
                retVal = myClass.getDeclaredField(fieldName);
            } catch (SecurityException e) {
                // note that is indeed possible that a given class overwrites the private and 
                // non-private fields from the superclass if the names are the same
                // but it is also possible that only the public one is visible
                retVal = null;
            } catch (NoSuchFieldException e) {
                retVal = null;
            }
            // Unlike getMethod, this search stops at the first class that declares the name, so a
            // subclass field hides a superclass field with the same name.
            if (retVal != null) {
                return retVal;
            }
            myClass = myClass.getSuperclass();
        } while (myClass != null);
        return retVal;        
     }
     
    /**
     *  Get information about the content of and object using reflection
     * 
     *  @param obj - object to get information about 
     * 
     *  @return info - Java structure naming, attributes and current values of the object
     */
    public static String getObjectInfo(Object obj) {
        // Each class in the chain, from the runtime class up to and including Object, adds a
        // header line, one line or block per declared field (static ones included) and a dashed
        // separator.
        Class myClass = obj.getClass();
        Field[] fields = null;
        String infoString = "";
        do {
            infoString += "\nfrom class " + trimClassName(myClass.getName()) + "\n";
            try {
                // Declared fields cover every access level but only this class; inherited fields
                // are reported when the loop reaches their own class.
                fields = myClass.getDeclaredFields();
            } catch (SecurityException e1) {
                try {
                    infoString += "   Can only get public fields due to security restrictions\n";
                    // As a fallback, getFields returns public fields including inherited ones, so
                    // those can appear under more than one class.
                    fields = myClass.getFields();
                } catch (SecurityException e2) {
                    infoString += "   Can't obtain field info due to security restrictions\n";
                }
            }
            for(int i = 0; i < fields.length; i++) {    
                Field field = fields[i];
                String val;
                Object value = null;
                try { 
                    // A failure on one field, such as a refused setAccessible or a throwing
                    // toString, is written into the text and the loop moves on to the next field.
                    field.setAccessible(true);
                    value = field.get(obj);
                    //
                    // special cases which require special treatment:
                    //
                    //     field is a Map      
                    //     field is an array (wrapped into a Collection)  
                    //     field is a Collection      
                    //          
                    if (value != null && value instanceof Map) {
                        infoString += formatMapData(fields[i].getModifiers(), fields[i].getType().getName(), fields[i].getName(), (Map)value);
                        
                    } else if (value != null && value.getClass().isArray()) {
                        Collection col = arrayToCollection(value);
                        infoString += formatCollectionData(fields[i].getModifiers(), fields[i].getType().getName() + "[]", fields[i].getName(), col);

                    } else if (value != null && value instanceof Collection) {
                        infoString += formatCollectionData(fields[i].getModifiers(), fields[i].getType().getName(), fields[i].getName(), (Collection) value);

                    } else {
                        // A null value prints as the word null.
                        val = (value != null ? value.toString() : "null");
                        if (val != null) {
                            infoString += formatFieldData(fields[i].getModifiers(), fields[i].getType().getName(), fields[i].getName(), val);
                        }
                    }
                } catch (Exception e) {
                    infoString += "\n" + e.toString() + "\n";
                    e.printStackTrace();
                }
            }
            infoString += "-----------------------------------------------\n";
            myClass = myClass.getSuperclass();
        } while (myClass != null);
        return infoString;
    }

    /**
    *  Format information about a collection 
    */
    public static String formatCollectionData(int mods, String type, String name, Collection col) {
        StringBuffer retVal = new StringBuffer();
        retVal.append("   ").append(Modifier.toString(mods)).append(" ")
                .append(trimClassName(type)).append(" ")
                .append(name).append(" = ");
        // The field label comes first, then the collection dump at indent level 1. Example: a
        // private List field named items holding "a" gives a line starting "   private List items
        // = ArrayList@" followed by its identity hash, then a brace block containing String "a".
        retVal.append(dumpCollection(1, col));
        return retVal.toString();
     }
     
    /**
    *  Format information about a map 
    */
    public static String formatMapData(int mods, String type, String name, Map map) {
        StringBuffer retVal = new StringBuffer();
        retVal.append("   ").append(Modifier.toString(mods)).append(" ")
                .append(trimClassName(type)).append(" ")
                .append(name).append(" = ");
        // Same layout as formatCollectionData, with the map dump after the equals sign.
        retVal.append(dumpMap(1, map));
        return retVal.toString();
     }
     
    /**
    *  Indent n levels in a StringBuffer
    */
    protected static void indent(StringBuffer buf, int level) {
        // Three spaces per level, so level 2 gives six spaces.
        for (int i = 0; i < level; i++) {
            buf.append("   ");
        }
    }

    /**
    *  Wrap the elements of an array of any component type into a Collection
    */
    private static Collection arrayToCollection(Object array) {
        // Array.get boxes primitive elements, so an int[] {1, 2} becomes a list of two Integer
        // objects. Arrays.asList returns a fixed-size list.
        int length = Array.getLength(array);
        Object[] elements = new Object[length];
        for (int i = 0; i < length; i++) {
            elements[i] = Array.get(array, i);
        }
        return Arrays.asList(elements);
    }

    /**
    *  Dump a collection with unknown contents
    */
    public static String dumpCollection(int level, Collection col) {
        StringBuffer retVal = new StringBuffer();
        // The output has four parts: the collection's short class and identity hash, an opening
        // brace at the given level, each element one level deeper, and a closing brace back at the
        // given level.
        if (col == null) {
            retVal.append("<null>\n");
            
        } else {
            String id = trimClassName(col.getClass().getName()) + "@" + Integer.toHexString(System.identityHashCode(col));
            retVal.append(id).append("\n");
        
            indent(retVal, level);
            retVal.append("{\n");
            level++;
            
            // An empty collection still gets its braces, with its id and <empty> between them.
            if (col.isEmpty()) {
                indent(retVal, level);
                retVal.append(id).append(" <empty>\n");
                
            } else {
                Iterator iter = col.iterator();
                while (iter.hasNext()) {
                    Object value = iter.next();
                    indent(retVal, level);

                    // Nested maps and collections recurse at the inner level. Unlike in dumpMap,
                    // arrays inside a collection are not expanded and print through toString.
                    if (value != null && value instanceof Map) {
                        retVal.append(dumpMap(level, (Map)value));
                        
                    } else if (value != null && value instanceof Collection) {
                        retVal.append(dumpCollection(level, (Collection) value));
                        
                    } else {
                        // A plain element prints as its short class name followed by its quoted
                        // toString, for example Integer "3". A null element prints only the quoted
                        // <null>.
                        String val = (value != null ? value.toString() : "<null>");
                        if (value != null) {
                            retVal.append(trimClassName(value.getClass().getName()));
                        }
                        retVal.append(" \"").append(val).append("\"\n");
                    }
                }
            }
        }
        level--;
        indent(retVal, level);
        retVal.append("}\n");
          
        return retVal.toString();
     }
     
    /**
    *  Dump a Map
    */
    public static String dumpMap(int level, Map map) {
        StringBuffer retVal = new StringBuffer();
        if (map == null) {
            retVal.append("<null>\n");
            
        } else {
            String id = trimClassName(map.getClass().getName()) + "@" + Integer.toHexString(System.identityHashCode(map));
            retVal.append(id).append("\n");
        
            indent(retVal, level);
            retVal.append("{\n");
            level++;
            
            Set keySet = map.keySet();
            // A map with no keys still gets its braces, with a keySet-is-empty marker between
            // them.
            if (keySet == null || keySet.isEmpty()) {
                indent(retVal, level);
                retVal.append(keySet.isEmpty() ?  " <keySet is empty>\n" : "<keySet is null>\n");
                
            } else {
                Iterator iter = keySet.iterator();
                while (iter.hasNext()) {
                    Object element = iter.next();
                    // Each entry prints as the key's toString, a colon and the value. Values
                    // recurse as in dumpCollection, and here arrays are expanded too.
                    Object value = map.get(element);
                    indent(retVal, level);
                    retVal.append(element.toString()).append(": ");

                    if (value != null && value instanceof Map) {
                        retVal.append(dumpMap(level, (Map)value));
                        
                    } else if (value != null && value instanceof Collection) {
                        retVal.append(dumpCollection(level, (Collection) value));
                        
                    } else if (value != null && value.getClass().isArray()) {
                        retVal.append(dumpCollection(level, arrayToCollection(value)));
                        
                    } else {
                        // Plain values print quoted without their class name, unlike collection
                        // elements.
                        String val = (value != null ? value.toString() : "<null>");
                        retVal.append(" \"").append(val).append("\"\n");
                    }
                }
            }
            level--;
            indent(retVal, level);
          	retVal.append("}\n");
      	}
          
      	return retVal.toString();
     }
     
    /**
     *  Format information about an object field using using flags, name, type and value
     * 
     *  @return string with class, name, type and value of field 
     */
    public static String formatFieldData(int mods, String type, String name, String val) {
        // Example: modifiers private, type int, name mCount and value 3 give "   private int
        // mCount = 3". With no modifiers, Modifier.toString returns an empty string, which leaves
        // two spaces before the type.
        return "   " +
               Modifier.toString(mods) + " " +
               trimClassName(type) + " " +
               name + " = " + (val != null ? val.toString() : "null") +
               "\n";
     }
     
    /**
     *  Get class name and unique id
     *
     *  @param o - object to get id for
     * 
     */
    public static String getClassId(Object o) {
        // Null gives <null>. Otherwise the result is the short class name, @ and the hex identity
        // hash, which an overridden hashCode does not change.
        return (o != null ? getClassName(o) + "@" + Integer.toHexString(System.identityHashCode(o)) : "<null>");
    }
     
    /**
     *  Get class name of an object
     * 
     */
    public static String getClassName(Object o) {
        return (o != null ? trimClassName(o.getClass().getName()) : "<null>");
    }
     
    /**
     *  Return Java structure name of object class
     * 
     */
    public static String trimClassName(String in) {
        // Keeps the text after the last dot: java.util.Hashtable becomes Hashtable, and a nested
        // class keeps its $ part. A name with no dot comes back whole, because lastIndexOf returns
        // -1.
        return (in != null ? in.substring(in.lastIndexOf(".") + 1) : "<null>");
    }
     
    /**
     *  Show object info
     * 
     */
    public static void showInfo(Object object) {

        // Lazily builds the one shared frame. Later calls reuse it, replace its content and show
        // it again if Close hid it.
        if (mObjectInfo == null) {
            mObjectInfo = new GuiObjectInfo();
        }
        mObjectInfo.showObjectInfo(object);
        mObjectInfo.setVisible(true);

    }
    
    @Override
    public Component getMainWindowFrame() {
    	return this;
    }
    
    /**
    *  clear data structure
    */
    public void clearData() {
       // Drops only the reference to the inspected object; the text in the area stays until the
       // next dump.
       mCurrentObject = null;
    }
    
    class SymWindow extends WindowAdapter {
        /** handle window closing event
         *  @see java.awt.event.WindowAdapter#windowClosing(WindowEvent)
         */
        @Override
        public void windowClosing(WindowEvent event) {
           Object object = event.getSource();
           // Only a closing event for this frame itself triggers closeWindow.
           if (object == GuiObjectInfo.this)
               closeWindow();
        }

        @Override
        public void windowActivated(WindowEvent event) {
           // Registers this frame as the active window while it is active; deactivation clears
           // that registration.
           GuiWindowManager.getWindowManager().setActiveWindow(GuiObjectInfo.this, GuiObjectInfo.this);
        }

        @Override
        public void windowDeactivated(WindowEvent event) {
           GuiWindowManager.getWindowManager().setActiveWindow(null, null);
        }
    }

    class SymAction implements ActionListener {
       @Override
       public void actionPerformed(ActionEvent event) {
          Object object = event.getSource();

           // Close only hides the frame and keeps the static instance for reuse; the window's
           // close box goes through closeWindow instead.
           if (object == okButton) {
              setVisible(false);
              clearData();

          }  else if (object == refreshButton) {
              showObjectInfo();
              
          }
        	else if (object == searchButton) {
            // Find first searches from the start of the text, Find next from the caret.
            String text = searchText.getText();
            findText(text, false);
          } 
          else if (object == searchNextButton) {
            String text = searchText.getText();
            findText(text, true);
          }
       }
   }

	/**
	 *  Find text in text area 
	 * 
	 */
	public void findText(String text, boolean next) {
		//
		//  Continue from the caret position if searching again
		//
		int pos = next ? inputTextArea.getCaretPosition() : 0;

        // Both texts are lowercased, so the search ignores case. Example: after a match at 40 of a
        // five-letter word, select leaves the caret at 45, so Find next resumes there and finds
        // the following occurrence.
        String fieldText = inputTextArea.getText();
        int newPosition = fieldText.toLowerCase().indexOf(text.toLowerCase(), pos);
        inputTextArea.requestFocusInWindow();
        // indexOf returns -1 when nothing is found, which fails this test, so the selection stays
        // as it was. An empty search text matches at pos and selects nothing.
        if (newPosition >= pos)
			inputTextArea.select(newPosition, newPosition + text.length());
	}

  @Override
  public void closeWindow() {
    T.race("SHUTDOWN","GuiObjectInfo.closeWindow()");
    setVisible(false);
    clearData();
    // Clearing the static reference makes the next showInfo build a new frame instead of reusing
    // this disposed one.
    mObjectInfo  = null;
    dispose();
  }

	@Override
	public String getDelegateTitle() {
		// The window menu shows the frame title that showObjectInfo sets.
		return getTitle();
	}
	
  @Override
  public int getWindowType() {
    return 6;
  }

	/**
	 * Get the language ISO string for this window.
	 * 
	 * @see com.sap.platin.base.menu.GuiWindowMenuI#getWindowLanguage()
	 */
	@Override
	public String getWindowLanguage() {
		return null;
	}

	/**
	 * Does nothing for this window.
	 * 
	 * @see com.sap.platin.base.menu.GuiWindowMenuI#setDefaultSize()
	 */
	@Override
	public void setDefaultSize() {
	}	
	
}
