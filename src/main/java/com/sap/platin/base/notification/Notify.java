package com.sap.platin.base.notification;

import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.base.security.audit.AuditLogI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The application internal notification interface. By calling the static methods notes will be
 * displayed depending on the current visibility mode.
 */
public class Notify {
	/* The modus when notifications are disabled completely. (Like a snooze-mode.) */
	public static final int SILENT = 1;

	/* The modus when notifications will be output to the application specific logfile. */
	public static final int LOG = 1 << 1;

	/* The modus when notifications will be output too the application's trace. */
	public static final int TRACE = 1 << 2;

	/* The modus when notifications will be visible via a dialog box. */
	public static final int DIALOG = 1 << 3;

	/** Information Icon */
	public static final int INFO = 1 << 10;

	/** Warning Icon */
	public static final int WARNING = 1 << 11;

	/** Error Icon */
	public static final int ERROR = 1 << 12;

	/** Question Mark Icon */
	public static final int QUESTION = 1 << 13;

	/**
	 * The DEFERMODUS. If this bit is set in the notification-mode
	 * the effective notification mode is modified. Instead of showing a note in a
	 * dialog it is queued and shown once this bit is cleared again.
	 */
	public static final int DEFERDIALOG = 1 << 20;

	/*
	 * Mask to extract the type from the notification-mode, equals to
	 * (INFO | WARNING | ERROR | QUESTION).
	 */
	public static final int TYPEMASK = 0x3C00;

	/*
	 * Mask to extract the notification-mode, equals to (SILENT | LOG | TRACE |
	 * DIALOG).
	 */
	public static final int MODEMASK = 0x000F;

	/* The instance of this singleton. */
	private static Notify mInstance = null;

	/* The concrete mode. */
	private int mNotifyMode = -1;

	/** The deferred notifications which are as soon as possible shown in dialogs. */
	private Collection<Note> mDeferredQ = new ArrayList<Note>();


	/**
	 * Creates the instance.
	 */
	private Notify() {
		// set the initial mode
		setModeImpl(DEFERDIALOG | TRACE | DIALOG);		
	}

	/**
	 * Gets the current notifcation policy instance.
	 * @return The instance.
	 */
	private synchronized static Notify getCurrent() {
		// Lazily created. The synchronized static access ensures a single instance even with
		// concurrent first calls.
		if (mInstance == null) {
			mInstance = new Notify();
		}
		return mInstance;
	}

	/**
	 * Sets the current visbility mode. The possible modes are combineable.
	 *
	 * @param mode New mode.
	 */
	public static void setMode(int mode) {
		// Replaces the whole mode, so callers must keep the bits they want. Dropping DEFERDIALOG
		// shows all queued notes.
		getCurrent().setModeImpl(mode);
	}

	/**
	 * Returns the current mode.
	 * @return The current mode.
	 */
	public static int getMode() {
		// Never -1 once read here, because creating the instance sets the initial mode.
		return getCurrent().mNotifyMode;
	}

	/**
	 * Shows an error information about a security access violation.
	 * @param errorMessage The error message text.
	 * @param exception The underlying exception.
	 * @return Always false.
	 */
	public static boolean accessViolation(String errorMessage, Throwable exception) {
		// TODO: introduce notification message resource
		String heading = "Security access violation";
        // May be null when no window of this application is active; showDialog then uses the logon
        // frame.
        Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		Note note =
			new Note(heading, w, errorMessage,SAPGUIPolicy.getLastAuditLogEntry(), exception, ERROR);

		return getCurrent().errorImpl(note);
	}
	/**
	 * Shows an error information.
	 * @param heading The heading of the notification.
	 * @param parent The parent component - may be null.
	 * @param errorMessage The error message text.
	 * @param actions A string or array of strings that will be shown as action-text.
	 * @param details A string or exception which will be shown as technical details.
	 * @return Always false.
	 */
	public static boolean error(
		String heading,
		Component parent,
		String errorMessage,
		Object actions,
		Object details) {
		return getCurrent().errorImpl(new Note(heading, parent, errorMessage, actions, details, ERROR));
	}

	/**
	 * Shows a warning information.
	 * @param heading The heading of the notification.
	 * @param parent The parent component - may be null.
	 * @param warningMessage The warning message text.
	 * @param actions A string that will be shown as action-text.
	 * @param details A string which will be shown as technical details.
	 * @return Always false.
	 */
	public static boolean warning(
		String heading,
		Component parent,
		String warningMessage,
		String actions,
        String details) {
		return getCurrent().warningImpl(new Note(heading, parent, warningMessage, actions, details, WARNING));
	}

	/**
	 * Shows an general information.
	 * @param heading The heading of the notification.
	 * @param parent The parent component - may be null.
	 * @param infoMessage The info message text.
	 * @return Always false.
	 */
	public static boolean info(String heading, Component parent, String infoMessage) {
		return getCurrent().infoImpl(new Note(heading, parent, infoMessage, null, null, INFO));
	}

	/**
	 * Shows the given collection of notes. Must be used when notes were collected and modal
	 * dialogs should be output.
	 * @param w The parent window for all notifications.
	 * @param notes The list of notes to display; it is cleared afterwards.
	 */
	public static void showNotes(Window w, List<Note> notes) {
		getCurrent().showNotesImpl(w, notes);
	}

	/**
	 * Formats the text into lines. Lines that are longer than the given breakinWidth
	 * will be wrapped.
	 * @param text The String to be formatted.
	 * @param breakinWidth The maximum width of one line.
	 * @return The formatted lines.
	 */
	public static String[] formatLines(String text, int breakinWidth)  {
		return T.wordWrap(text, breakinWidth);
	}
	/**
	 * Formats the text into an string with newline-breakins. Lines that are longer than
	 * the given breakinWidth will be wrapped.
	 * @param text The String to be formatted.
	 * @param breakinWidth The maximum width of one line.
	 * @return The formatted string.
	 */
	public static String formatString(String text, int breakinWidth)  {
		// Wraps to lines first, then rejoins them with "\n", e.g. a 100-character text at width 80
		// becomes two lines.
		return join(T.wordWrap(text, breakinWidth),"\n");
	}

	/**
	 * Joins the given Strings using del as delimiter.
	 * @param strings The strings with the content.
	 * @param del The delimiter.
	 * @return A String which is build by list-entries and the delimiters.
	 */
	public static String join (String[] strings, String del) {
		return getCurrent().joinImpl(strings, del);
	}

	/**
	 * Sets the internal mode.
	 * @param mode New mode.
	 */
	private void setModeImpl(int mode) {
		int oldMode = mNotifyMode;
		mNotifyMode = mode;
		// Flushes the queue only when the DEFERDIALOG bit actually changes and the new mode no
		// longer has it, that is, when deferral is switched off. The constructor's initial mode
		// keeps the bit, so nothing is flushed at creation.
		if (!isDeferred() && (oldMode & DEFERDIALOG) != (mode & DEFERDIALOG)) {
            ///@todo: [port] Run this on the GUI thread!
			displayDeferredNotes();
		}
	}

	/**
	 * Joins the given lines to a String using del as delimiter. The delimiter is not
	 * appended to lines that already end with it.
	 * @param lines The lines with the content.
	 * @param del The delimiter.
	 * @return A String which is build by list-entries and the delimiters.
	 */
	private String joinImpl (String[] lines, String del) {
		StringBuffer retVal = new StringBuffer();
		// Stops before the last entry, so the result never ends with the delimiter. A delimiter is
		// not doubled after lines that already end with it, e.g. {"a","b\n","c"} joined with "\n"
		// gives "a\nb\nc". An empty array yields "".
		for (int i = 0; i < lines.length-1; i++) {
		    retVal.append(lines[i]);
		    if (!lines[i].endsWith(del)) {
		    	retVal.append(del);
		    }
		}
		if (lines.length > 0) {
			retVal.append(lines[lines.length-1]);
        }
		return retVal.toString();
	}

	/**
	 * Shows an error information.
	 * @param note The note with the error.
	 */
	private boolean errorImpl(Note note) {
		if (toTrace()) {
			T.raceError(note.getCombinedText());
		}
		if (toDialog()) {
			showDialog(note);
		}

		// While deferring, toDialog() is false, so the note is queued instead of shown. It is
		// queued even when the DIALOG bit is not set.
		if (isDeferred()) {
			// add to deferred queue
			storeNotification(note);
		}
		return false;
	}

	/**
	 * Shows a warning information.
	 * @param note The note with the warning.
	 */
	private boolean warningImpl(Note note) {
		if (toTrace()) {
			T.raceWarning(note.getCombinedText());
		}
		if (toDialog()) {
			showDialog(note);
		}

		if (isDeferred()) {
			// add to deferred queue
			storeNotification(note);
		}
		return false;
	}

	/**
	 * Shows a general information.
	 * @param note The note with the information.
	 */
	private boolean infoImpl(Note note) {
		if (toTrace()) {
			T.race("TRC", note.getCombinedText());
		}
		if (toDialog()) {
			showDialog(note);
		}

		if (isDeferred()) {
			// add to deferred queue
			storeNotification(note);
		}
		return false;
	}

	/**
	 * Shows the given collection of notes. Must be used when notes were collected and modal
	 * diaalogs should be output.
	 * @param w The parent window for all notifications.
	 * @param notesToShow The list of notes to display.
	 */
	private void showNotesImpl(Window w, List<Note> notesToShow) {
		// The given window replaces the note's parent only when the note is shown now. Deferred
		// notes keep their own parent and may get the active window later.
		for (Note n : notesToShow) {
			if (toDialog()) {
				n.setParent(w);
				showDialog(n);
			}
			if (isDeferred()) {
				storeNotification(n);
			}
		}
		// The caller's list is always emptied, even if no note was shown or queued.
		notesToShow.clear();
	}

	/**
	 * Returns true if notes should be deferred instead of being shown in a dialog.
	 * @return True or false, depending on the current notify-modi.
	 */
	private boolean isDeferred() {
		return (mNotifyMode & DEFERDIALOG) != 0;
	}

	/**
	 * Returns true if notes should be output  to the application specific trace.
	 * @return True or false, depending on the current notify-modi.
	 */
	private boolean toTrace() {
		return (mNotifyMode & TRACE) != 0;
	}

	/**
	 * Returns true if notes should be shown in any dialog.
	 * @return True or false, depending on the current notify-modi.
	 */
	private boolean toDialog() {
		// DEFERDIALOG takes precedence: with both bits set, nothing is shown immediately.
		return ((mNotifyMode & DIALOG) != 0) && !isDeferred();
	}

	/**
	 * Returns true if notes should be output  to the application specific logfile.
	 * @return Always false.
	 */
	private boolean toLogFile() {
		return false;
	}

	/**
	 * Returns true if errors should be output to a log file.
	 * @return Always false.
	 */
	private boolean logError() {
		return false;
	}

	/**
	 * Inserts the note into the deferred queue.
	 * @param note The note to store.
	 */
	private synchronized void storeNotification(Note note) {
		mDeferredQ.add(note);
		// Deferral may have been switched off meanwhile; then show the queue now.
		if (!isDeferred()) {
			displayDeferredNotes();
		}
	}

	/**
	 * Displays all notes from the deferred queue and empties it.
	 */
	private synchronized void displayDeferredNotes() {
		if (!mDeferredQ.isEmpty()) {
			Iterator<Note> i = mDeferredQ.iterator();
            // May be null when the application has no active window; showDialog then falls back to
            // the logon frame.
            Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
			while (i.hasNext()) {
				Note note = i.next();
				// Only notes without a parent get the active window; an existing parent is kept.
				if (note.getParent() == null) {
				    note.setParent(w);
				}
				showDialog(note);
			}
			// Cleared after the loop rather than removed during iteration. The method is
			// synchronized, so storeNotification waits until the flush is done.
			mDeferredQ.clear();
		}
	}

	/**
	 * Shows the note in a notification dialog. If the note has no displayable parent,
	 * the logon frame is used as parent.
	 * @param note The note to show.
	 * @return Always false.
	 */
	private boolean showDialog(Note note) {
		boolean failed = false;

		// Notes without a message never open a dialog, even if deferred.
		if (note.getMessage() == null) {
			return failed;
		}

        // Falls back to the logon frame when the note has no parent or its window is not
        // displayable.
        if (note.getParent() == null || !note.getParent().isDisplayable()) {
            note.setParent(GuiLogonManager.get().getLogonFrameInstance());
        }

        // A dialog is created if the fallback gave no parent or a displayable one. It is skipped
        // only when the logon frame exists but is not displayable.
        if (note.getParent() == null || note.getParent().isDisplayable()) {
            new NotificationDialog(note);
        }
		return failed;
	}

	public static class Note {
		/** The heading shown in the titlebar of the notification-dialog.*/
		private String mHeadLine = null;
		/** The parent component of this notification. Can be null! */
		private Component mParent = null;
		/** The hmain message */
		private String mMessage = null;
		/** The text which describes possible actions */
		private Object mActions = null;
		/** The technical details, a string or a throwable */
		private Object mDetails = null;
		/** denotes the type of the notification */
		private int mType = -1;
		/** True if this note must be treated as modal dialog */
		private boolean mModal = false;

		/**
		 * Creates a new notification-object.
		 * @param heading Heading for i.e. in the titelbar or before the message.
		 * @param parent The parent component - may be null.
		 * @param message Short information message.
		 * @param actions Text that descrribes possible action.
		 * @param details String or Exception with details.
		 * @param type The type of the notification.
		 */
		public Note(String heading, Component parent, String message, Object actions, Object details, int type) {
			mHeadLine = heading;
			// store the enclosing window, getParent() returns a Window
			setParent(parent);
			mMessage = message;
			mActions = actions;
			mDetails = details;
			mType = type;
            // Notes whose actions object is an AuditLogI are always marked modal; for other notes
            // setModal decides.
            if (mActions instanceof AuditLogI)
                mModal = true;
		}

		public boolean isModal() {
		    return mModal;
		}

		public void setModal(boolean modal) {
		    mModal = modal;
		}

		/*
		 * If no action messages exists only the information-string will be returned; if
		 * action message exists then an newline will be inserted; if details exists an
		 * words "Technical Details" will be inserted in a newline following the details
		 * message.
		 * @return The combined text which shows all available notificatrion informations in one string.
		 */
        public String getCombinedText() {
            // Example with message, actions and String details: "msg\nactions\n\nTechnical
            // Details\ndetails". A blank line separates the actions from the details heading.
            // Details that are neither String nor Throwable are left out.
            String combined = Notify.formatString(getMessage(), 80);
            if (getActions() != null) {
                combined += "\n" + getActions();
                if (getDetails() != null) {
                    combined += "\n";
                }
            }
            if (getDetails() != null) {
                if (getDetails() instanceof String)
                    combined += "\nTechnical Details\n" + Notify.formatString(getDetails().toString(), 80);
                else if (getDetails() instanceof Throwable) {
                    combined += "\nTechnical Details\n" + T.formatStackTrace("", (Throwable)getDetails());
                }
            }

            return combined;
        }

		/**
		 * Returs the icon to the given type.
		 */
		public static Icon getIconForType(int messageType) {
			Icon retVal = null;
			String propertyName = null;
			// Mode bits are masked off, so ERROR | DIALOG still yields the error icon. A value
			// with several type bits matches no case and gives null.
			switch (messageType & TYPEMASK) {
			case INFO:
				propertyName = "OptionPane.informationIcon";
				break;
			case WARNING:
				propertyName = "OptionPane.warningIcon";
				break;
			case ERROR:
				propertyName = "OptionPane.errorIcon";
				break;
			case QUESTION:
				propertyName = "OptionPane.questionIcon";
				break;
            default:
                break;

			}
			if (propertyName != null) {
				retVal = UIManager.getIcon(propertyName);
			}
			return retVal;
		}

		/**
		 * @return Returns the mType.
		 */
		public int getType() {
			return mType;
		}
		/**
		 * @return Returns the mActions.
		 */
		public Object getActions() {
			return mActions;
		}
		/**
		 * @return Returns the mDetails.
		 */
		public Object getDetails() {
			return mDetails;
		}
		/**
		 * @return Returns the mHeadLine.
		 */
		public String getHeadLine() {
			return mHeadLine;
		}
		/**
		 * @return Returns the mMessage.
		 */
		public String getMessage() {
			return mMessage;
		}
		/**
		 * @return Returns the mParent.
		 */
		public Window getParent() {
			// The cast holds because setParent only ever stores a Window or null.
			return (Window) mParent;
		}
		/**
		 * @param parent The mParent to set.
		 */
		public void setParent(Component parent) {
		    if (parent != null) {
                // A plain component is replaced by its enclosing window. If it is not inside a
                // window, the parent becomes null.
                Component p = parent instanceof Window?parent:SwingUtilities.getWindowAncestor(parent);
                mParent = p instanceof Window ? (Window)p : null;
		    } else {
		        mParent = null;
		    }
		}
	}

}
