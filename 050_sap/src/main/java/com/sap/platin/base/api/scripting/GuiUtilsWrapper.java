package com.sap.platin.base.api.scripting;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.scripting.GuiUtils;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Wrapper for class GuiUtils.
 */
public class GuiUtilsWrapper extends GuiScriptWrapper {





    /**
     * defines an information message.
     */
    public static final int MESSAGE_TYPE_INFORMATION = 0;



    /**
     * defines a question message.
     */
    public static final int MESSAGE_TYPE_QUESTION = 1;



    /**
     * defines a warning message.
     */
    public static final int MESSAGE_TYPE_WARNING = 2;



    /**
     * defines an error message.
     */
    public static final int MESSAGE_TYPE_ERROR = 3;



    /**
     * defines a plain message.
     */
    public static final int MESSAGE_TYPE_PLAIN = 4;



    /**
     * defines ok only button dialog.
     */
    public static final int MESSAGE_OPTION_OK = 0;



    /**
     * defines Yes/No dialog.
     */
    public static final int MESSAGE_OPTION_YESNO = 1;



    /**
     * defines ok/cancel button dialog.
     */
    public static final int MESSAGE_OPTION_OKCANCEL = 2;



    /**
     * defines canceled by user modal button.
     */
    public static final int MESSAGE_RESULT_CANCEL = 0;



    /**
     * defines ok modal button is used.
     */
    public static final int MESSAGE_RESULT_OK = 1;



    /**
     * defines Yes modal button is used.
     */
    public static final int MESSAGE_RESULT_YES = 2;



    /**
     * defines No modal button is used.
     */
    public static final int MESSAGE_RESULT_NO = 3;




    /**
     * Constructor that gets the script object to wrap and the session.
     * @param obj the script object to wrap.
     * @param session the session.
     */
    public GuiUtilsWrapper(Object obj, Object session) {
        // call the inherited constructor
        super(obj, session);
    }




    /**
     * Shows a message box and returns the result code.
     * @param title the title of the messagebox
     * @param text the text of the message
     * @param msgType the type of the message, see the MESSAGE_TYPE constants
     * @param msgOption the options of the message, see the MESSAGE_OPTION constants
     * @return the result code
     */
    public long showMessageBox(final String title, final String text, final long msgType, final long msgOption) {
        // msgType and msgOption take the int MESSAGE_TYPE_ and MESSAGE_OPTION_ constants, which
        // widen to long. The groups overlap in value: MESSAGE_TYPE_INFORMATION, MESSAGE_OPTION_OK
        // and MESSAGE_RESULT_CANCEL are all 0. A returned code therefore means something only when
        // read against the MESSAGE_RESULT_ constants.
        traceExecution("showMessageBox", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The message box is shown inside the privileged block, under getSubject() with a null
        // context.
        Long _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Long>() { 
        
            public Long run() { 
                long retval;
                // All four arguments are passed to GuiUtils unchanged. No range check is made on
                // msgType or msgOption.
                retval = ((GuiUtils) mScriptObject).showMessageBox(title, text, msgType, msgOption);
                return retval;
            }
        }, null);

        checkToken();
        // Title and text are written to the end trace in full, once the box has returned.
        traceExecution("showMessageBox", "title: " + title + ",text: " + text + ",msgType: " + msgType + ",msgOption: " + msgOption, "ended with " + _retval);
        long retval = _retval.longValue();
        return retval;
    }
    /**
     * Opens a file for file operations of the script.
     * @param name the file to open
     * @return the result of the open operation
     */
    public long openFile(final String name) {
        traceExecution("openFile", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // File access runs under the subject with a null context. Permission checks inside run()
        // therefore leave out the script frames above this method.
        Long _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Long>() { 
        
            public Long run() { 
                long retval;
                retval = ((GuiUtils) mScriptObject).openFile(name);
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("openFile", "name: " + name, "ended with " + _retval);
        // run() boxes a primitive long, so the unboxing here cannot throw.
        long retval = _retval.longValue();
        return retval;
    }
    /**
     * Closes the file with the given handle.
     * @param handle the file handle that should be closed
     */
    public void closeFile(final long handle) {
        // The handle is passed through as given. Which handles are accepted is decided by
        // GuiUtils.closeFile.
        traceExecution("closeFile", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // closeFile has no result, so the action returns null and the value from doAsPrivileged is
        // dropped.
        Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                ((GuiUtils) mScriptObject).closeFile(handle);

                return null;
            }
        }, null);

        checkToken();
        traceExecution("closeFile", "handle: " + handle, "ended ");
    }
    /**
     * Simple write operation to the file.
     * @param handle the handle to the file
     * @param text the string to write
     */
    public void write(final long handle, final String text) {
        // write differs from writeLine only in the GuiUtils method it calls.
        traceExecution("write", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                ((GuiUtils) mScriptObject).write(handle, text);

                return null;
            }
        }, null);

        checkToken();
        // The written text is copied into the end trace as well.
        traceExecution("write", "handle: " + handle + ",text: " + text, "ended ");
    }
    /**
     * Simple writeLine operation to the file.
     * @param handle the handle to the file
     * @param text the string to write
     */
    public void writeLine(final long handle, final String text) {
        traceExecution("writeLine", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // Like write, this action returns null because writeLine has no result.
        Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                ((GuiUtils) mScriptObject).writeLine(handle, text);

                return null;
            }
        }, null);

        checkToken();
        traceExecution("writeLine", "handle: " + handle + ",text: " + text, "ended ");
    }
}
