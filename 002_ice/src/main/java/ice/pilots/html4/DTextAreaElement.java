/*
 * Models an HTML textarea form control as a DOM element and exposes it to scripts. The default
 * value is read lazily from the element's first Text child the first time the default or current
 * value is touched. That read also seeds the current value, which lives in attribute 114. Rows and
 * cols are stored as numbered attributes with fixed defaults. Scripts reach the control by name
 * through getDynamicValue, setDynamicValue and execDynamicMethod, which map the name to an id with
 * dynamicMemberId, dispatch through switches and pass unrecognised names to FormTypeElement.
 */
package ice.pilots.html4;

import ice.storm.DynEnv;

import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.w3c.dom.html.HTMLTextAreaElement;

/**
 * This class is used for object DOM wrapper for class <code>HTMLTextAreaElement</code>.
 * It extends <code>FormTypeElement</code> implementing methods of
 * <code>HTMLTextAreaElement</code>.
 */
public class DTextAreaElement extends FormTypeElement implements HTMLTextAreaElement {

    /**
     * Null until readChildText runs or a setter assigns it; null is the signal, tested by
     * getDefaultValue, getValue and setValue, that the child text has not been read yet.
     */
    private String defaultValue;

	/**
     * This is constructor.
     */
    protected DTextAreaElement(DDocument doc, int tagCode) {
        super(doc, tagCode);
    }

    public String getDefaultValue() {
        // On the first call the child text is copied into both defaultValue and the value
        // attribute.
        if ( defaultValue == null) {
            readChildText();
        }
        return defaultValue;
    }
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Specifies a device access key.
     */
    public String getAccessKey() {
        return getAttribute(4);
    }
    public void setAccessKey(String accessKey) {
        setAttribute(4, accessKey);
    }

    /**
     * Specifies whether this control is disabled.
     */
    public boolean getDisabled() {
        // Only presence counts: any non-null text in attribute 38, even an empty string, reads as
        // disabled.
        return getAttribute(38) != null;
    }
    public void setDisabled(boolean disabled) {
        setAttribute(38, disabled ? "disabled" :null);
    }

    /**
     * Specifies this as read-only.
     */
    public boolean getReadOnly() {
        return getAttribute(89) != null;
    }
    public void setReadOnly(boolean readOnly) {
        setAttribute(89, readOnly ?
                                                      "readonly" : null);
    }
    
    /**
     * Fixed at -1, and setTabIndex discards its argument, so a script assignment to tabIndex
     * reports success yet reading it back still gives -1.
     */
    public int getTabIndex() {
        return -1;
    }
    public void setTabIndex(int tabIndex) {
    }
    public String getType() {
        return "textarea";
    }
    public String getValue() {
        // Reading the child text first makes an untouched textarea report its content. A value
        // set earlier has already loaded the child text, so this read does not replace it.
        if ( defaultValue == null) {
            readChildText();
        }
        return getAttribute(114);
    }
    private String getValueOrEmpty() {
        String ret = getValue();
        if( ret == null) {
            ret = "";
        }
        return ret;
    }
    public void setValue(String value) {
        // Loading the child text before storing makes the new value stick; otherwise a later
        // getValue on a never-read element would run readChildText and overwrite this value with
        // the child's text.
        if ( defaultValue == null) {
            readChildText();
        }
        setAttribute(114, value);
    }

//    Control functions
    public void dispatchSelection(int x, int y) {
        // The x and y coordinates do not reach the event; only the target is set before the
        // document processes it.
        DOMEvent event = doc
            .createDOMEvent(17);
        event.target = this;
        doc.processEvent(event);
    }

    public int getCols() {
        // With attribute 28 absent the result is DEFAULT_COLS_COUNT, 20; otherwise
        // CSSUtil.parseInt decides, given that default as its second argument.
        int def = DEFAULT_COLS_COUNT;
        String new_value = getAttribute(28);
        if ( new_value != null) {
            def = CSSUtil.parseInt(new_value, def);
        }
        return def;
    }
    public void setCols(int cols) {
        setAttribute(28, Integer.toString(cols));
    }
    public int getRows() {
        // Same scheme as getCols, using attribute 92 and DEFAULT_ROWS_COUNT, 3.
        int def = DEFAULT_ROWS_COUNT;
        String new_value = getAttribute(92);
        if ( new_value != null) {
            def = CSSUtil.parseInt(new_value, def);
        }
        return def;
    }
    public void setRows(int rows){
        setAttribute(
            92,
            Integer.toString(rows));
    }

    public void blur() {
        doc.getDomView().processBlurCall(this);
    }
    public void focus() {
        doc.getDomView().processFocusCall(this);
    }
    public void select() {
        doc.getDomView().processSelectCall(this);
    }

    void recordData(FormSubmitData data, Object successControl) {
        // A disabled textarea adds nothing to the submitted data; an enabled one contributes its
        // server name paired with its current value as passed through fixValue.
        if (!this.getDisabled()) {
            data.appendData(this.getNameForServer(), fixValue(this.getValue()));
        }
    }
    void reset() {
        // getDefaultValue loads the child text if needed, so a reset restores either the markup
        // content or the last default assigned, discarding edits to the value.
        setValue(getDefaultValue());
    }

    public final static int DEFAULT_ROWS_COUNT = 3;
    public final static int DEFAULT_COLS_COUNT = 20;

    /**
     * Read first child if it is <code>Text</code>.
     * If so, the default value and the value get its text;
     * otherwise both are set to the empty string.
     */
    private void readChildText() {
        Node child = getFirstChild();
        // Read child <code>Text</code> if any
        if ( child != null && 
             child instanceof Text) {
            String defVal = ((Text)child).getData();
            // setDefaultValue must come before setValue: setValue tests defaultValue for null and,
            // if it were still unset, would call back into readChildText and recurse without end.
            this.setDefaultValue( defVal);
            this.setValue( defVal);
            
        } else {
            // With no leading Text child, for example an empty textarea or one whose first child
            // is an element, both values become the empty string, so the lazy read does not
            // repeat.
            this.setDefaultValue("");
            this.setValue("");
        }
    }
    
    public void dispatchChange() {
        DOMEvent event = doc.createDOMEvent(18);
        event.target = this;
        doc.processEvent(event);
    }

   //  Dynamic Support methods 

    /** 
     * Returns property/method value with given name
     */
    public Object getDynamicValue(String name, DynEnv env) {
        // Positive ids are properties and negative ids are methods; zero means the name is left to
        // FormTypeElement.
        int id = dynamicMemberId(name);

		if (id < 0) {
			// A method name yields a callable wrapper rather than invoking anything; the call
			// itself arrives later through execDynamicMethod.
			return env.wrapMethod(this, name);
		}

		if (id > 0) {
			return getDynamicPropertyValue(id, env);
		}

		return super.getDynamicValue(name, env);
    }

    /**
     * Sets given property and returns the status code
     */
    public int setDynamicValue(String name, Object value, DynEnv env) {
        int id = dynamicMemberId(name);

		if (id < 0) {
			// Method names cannot be assigned from script, so status 2 reports the assignment as
			// refused.
			return 2;
		}

		if (id > 0) {
			return setDynamicPropertyValue(id, value, env);
		}

		return super.setDynamicValue(name, value, env);
    }

    /**
     * Invokes method with given parameters
     */
    public Object execDynamicMethod(String name, Object[] args, DynEnv env) {
        int id = dynamicMemberId(name);

		// Only method ids are handled here; a property name used as a call falls through to the
		// superclass.
		if (id < 0) {
			return invokeDynamicMethod(id, args, env);
		}

		return super.execDynamicMethod(name, args, env);
    }

    /** 
     * Returns property value with given id
     */
    private Object getDynamicPropertyValue(int id, DynEnv env) {
        switch (id) {
            case DYNMEMBER_accessKey: return getAccessKey();
            case DYNMEMBER_cols: return env.wrapInt(getCols());
            case DYNMEMBER_defaultValue: return getDefaultValue();
            case DYNMEMBER_disabled: return env.wrapBoolean(getDisabled());
            case DYNMEMBER_form: return getDForm();
            case DYNMEMBER_readOnly: return env.wrapBoolean(getReadOnly());
            case DYNMEMBER_rows: return env.wrapInt(getRows());
            case DYNMEMBER_tabIndex: return env.wrapInt(getTabIndex());
            case DYNMEMBER_type: return getType();
            // Scripts always read a string here, because getValueOrEmpty turns a null value
            // attribute into the empty string.
            case DYNMEMBER_value: return getValueOrEmpty();
        }
        return null;
    }

    /**
     * Sets dynamic property value. Returns 1 if property was set,
     * 2 if it cannot be set
     */
    private int setDynamicPropertyValue(int id, Object value, DynEnv env) {
        switch (id) {
            case DYNMEMBER_accessKey: 
                setAccessKey(env.toStr(value));
                return 1;
            case DYNMEMBER_cols: 
                setCols(env.toInt(value));
                return 1;
            case DYNMEMBER_defaultValue: 
                setDefaultValue(env.toStr(value));
                return 1;
            case DYNMEMBER_disabled: 
                setDisabled(env.toBoolean(value));
                return 1;
            case DYNMEMBER_readOnly: 
                setReadOnly(env.toBoolean(value));
                return 1;
            case DYNMEMBER_rows: 
                setRows(env.toInt(value));
                return 1;
            case DYNMEMBER_tabIndex: 
                setTabIndex(env.toInt(value));
                return 1;
            case DYNMEMBER_value: 
                setValue(env.toStr(value));
                return 1;
        }
        // form and type have no case above, so assigning either returns 2 and leaves the element
        // unchanged.
        return 2;
    }

    /**
     * Invokes method and returns its result if any
     */
    private Object invokeDynamicMethod(int id, Object[] args, DynEnv env) {
        switch (id) {
            case DYNMETHOD_blur: blur(); break;
            case DYNMETHOD_focus: focus(); break;
            case DYNMETHOD_select: select(); break;
        }
        // Arguments are ignored, and each of the three methods returns the void wrapper.
        return env.wrapVoid();
    }

    /**
     * These ids must match the numbers written literally in dynamicMemberId; the value 6 is not
     * used.
     */
    private static final int DYNMEMBER_accessKey= 1;
    private static final int DYNMEMBER_cols= 2;
    private static final int DYNMEMBER_defaultValue= 3;
    private static final int DYNMEMBER_disabled= 4;
    private static final int DYNMEMBER_form= 5;
    private static final int DYNMEMBER_readOnly= 7;
    private static final int DYNMEMBER_rows= 8;
    private static final int DYNMEMBER_tabIndex= 9;
    private static final int DYNMEMBER_type= 10;
    private static final int DYNMEMBER_value= 11;
    private static final int DYNMETHOD_blur= -1;
    private static final int DYNMETHOD_focus= -2;
    private static final int DYNMETHOD_select= -3;
    /**
     * Returns id for property or method with given name or zero if not found
     */
    private static int dynamicMemberId(String name) {
        String n = null; int id = 0;
        // The length, then the first character, narrow the name to at most one candidate, which a
        // single comparison confirms. For "rows", length 4 and 'r' pick "rows" with id 8; "read"
        // picks the same candidate, equals fails and 0 is returned.
        switch (name.length()) {
            case 4: 
                switch (name.charAt(0)) {
                    case 'c': n = "cols"; id = 2; break;
                    case 'r': n = "rows"; id = 8; break;
                    case 'b': n = "blur"; id = -1; break;
                    case 't': n = "type"; id = 10; break;
                    case 'f': n = "form"; id = 5; break;
                }
                break;
            case 5: 
                switch (name.charAt(0)) {
                    case 'v': n = "value"; id = 11; break;
                    case 'f': n = "focus"; id = -2; break;
                }
                break;
            case 6: n = "select"; id = -3; break;
            case 8: 
                switch (name.charAt(0)) {
                    case 'r': n = "readOnly"; id = 7; break;
                    case 'd': n = "disabled"; id = 4; break;
                    case 't': n = "tabIndex"; id = 9; break;
                }
                break;
            case 9: n = "accessKey"; id = 1; break;
            case 12: n = "defaultValue"; id = 3; break;
        }
        if (n == null) return 0;
        // The identity test is a fast path for a caller passing the same string object; equals
        // covers any other string.
        return n==name || n.equals(name) ? id : 0;
    }
}
