package com.sap.guiservices;

import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.guiservices.misc.GuiGlobalServiceI;
import com.sap.platin.base.notification.Notify;

import java.awt.Component;
import java.awt.Rectangle;
import java.io.File;

import javax.security.auth.Subject;
import javax.swing.Icon;

/**
 * This is the primary interface representing a GUI service. It is part of the
 * API whenever the component using the data provider wants to interact with the
 * framework.
 */
public interface GuiServiceI {
    /**
     * DPURLConnection calls createDataProvider once per load attempt, twice when the %20 retry
     * runs. It takes its content-encoding header from getContentEncoding and uses
     * byteArrayToString for trace output.
     */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/GuiServiceI.java#3 $";


    /**
     * Creates an instance of a data provider.
     *
     * @return A SAP dataprovider.
     */
    public GuiDataProviderI createDataProvider();

    /**
     * Returns the global GuiService.
     *
     * @return The global guiService.
     */
    public GuiGlobalServiceI getGuiGlobalService();

    /**
     * Requests the focus for the given bean.
     */
    public void requestBeanFocus(Object comp);

    /**
     * Requests an icon with the key for value <em> key </em>
     */
    public Icon getIcon(String key);

    // Check the Bounds
    // Heavyweight components
    public boolean checkForHeavyWeight(Component comp);

    /**
     * Variant that also receives the bounds to check. What the returned flag means is left to the
     * implementation.
     */
    public boolean checkForHeavyWeight(Component comp, Rectangle bounds);

    // Attach and Detach the DropTargetListener for Rowtable etc.
    public void registerForDragDropService(Component comp);

    /**
     * Counterpart of registerForDragDropService, taking the same component reference.
     */
    public void unregisterForDragDropService(Component comp);

    // Get the width of a cell
    public int getCellWidth();

    /**
     * Returns an (internally representable) GUI specific string identifier
     * representing a MIME database-conform character encoding
     *
     * @return contentEncoding
     */
    public String getContentEncoding();

    /**
     * getLanguageString and getString translate according to this language. They fall back to
     * localDefault or the English string when localization is unsupported.
     */
    public String getLogonLanguage();

    /**
     * Get a translated String from the host system. When a GuiService
     * implementation does not support localization the local default string
     * is returned.
     *
     * @param key
     *            the key for the language string
     * @param localDefault
     *            an fallback language
     * @return a translated string according to the current logon language
     */
    public String getLanguageString(String key, String localDefault);

    /**
     * Get a translated String from the host system. When a GuiService
     * implementation does not support localization the local default string
     * is returned.
     *
     * @param key
     *            the key for the language string
     * @param localDefault
     *            an fallback language
     * @return a translated string according to the current logon language
     */
    public String getLanguageString(String key, String localDefault, Object... params);

    /**
     * Gets a localized string for a runtime text (i.e. this string is not taken
     * from a GUI design model).
     *
     * @param fallbackString
     *            the English version of the string
     * @param localDefault
     *            an fallback language
     * @return a localized string (if localization is not supported the English
     *         version is returned)
     */
    public String getString(String fallbackString, String localDefault);

    /**
     * Gets a localized string for a runtime text (i.e. this string is not taken
     * from a GUI design model).
     *
     * @param fallbackString
     *            the English version of the string
     * @param localDefault
     *            an fallback language
     * @return a localized string (if localization is not supported the English
     *         version is returned)
     */
    public String getString(String fallbackString, String localDefault, Object... params);

    /**
     * Returns a byte array containing the string's byte data according to this
     * guiService's current content encoding.
     *
     * @param str
     *            the string to be converted into a byte array
     * @return a byte array representation of str
     */
    public byte[] stringToByteArray(String str);

    /**
     * Returns a string reconstructed from the bytes of a byte array according to
     * this guiService's current content encoding
     *
     * @param byteArray
     *            the byte array to be converted into a string
     * @return a string representation of byteArray
     */
    public String byteArrayToString(byte[] byteArray);

    /**
     * Creates an object which implements the interface GuiControlStateI
     */
    GuiControlStateI createControlState();

    /**
     * Checks if a event has been registered (ie a trigger should be
     * implemented).
     *
     * @param source
     *            this should be a Java-GUI object (the source of the event to
     *            be triggered)
     * @param eventCode
     *            code used by the 'lower' layers to know which event should be
     *            triggered
     * @return true if the event has been registered false otherwise
     */
    public boolean isEventRegistered(Object source, int eventCode);

    /**
     * Add a note such as an error/warning or information.
     *
     * @param n
     *            The new note message.
     */
    public void addNote(Notify.Note n);

    /**
     * Returns the Subject instance for a given method.
     *
     * @param methodType
     *            of the current request.
     * @return The Subject instance containing all authorization information
     *         needed.
     */
    public Subject getSessionSubject(String methodType);

    /**
     * @return The key of the current session.
     */
    public String getSessionKey();

    /**
     * Returns the work directory for this session.
     *
     * @return Return the session's work directory
     */
    public File getSessionWorkDir();

    /**
     * Returns the temp directory for this session.
     *
     * @return Return the session's temp directory
     */
    public File getSessionTempDir();

    /**
     * Get the session id that is relevant at observer level
     * @return String
     */
    public String getSessionId();
}
