package com.sap.components.controls.abapeditor.pane;

import com.sap.components.controls.abapeditor.autocomplete.AutocompleteData;
import com.sap.components.controls.abapeditor.autocomplete.AutocompleteDataI;
import com.sap.components.controls.abapeditor.codeblock.CodeBlockSchedulerI;
import com.sap.components.controls.abapeditor.editor.EditorDocument;
import com.sap.components.controls.abapeditor.lexer.parserrnd.ByteCodeData;
import com.sap.components.controls.abapeditor.lexer.parserrnd.RndByteCodeCache;
import com.sap.components.controls.abapeditor.style.StyleManagerI;
import com.sap.components.util.StringUtil;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.guiservices.dataprovider.GuiDataSubscribeI;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.platin.base.util.GuiStringConverter;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

/**
 * DataProviderHandler. Helper class for access of the ABAP Editors related information from the data provider.
 *
 */
public class DataProviderHandler implements DataProviderHandlerI, GuiDataSubscribeI {
  
    /**
     * Text encoding.
     */
    private static final String ENCODING = "UTF-16LE";
    /** Carriage Return. */
    private static final String CARRIAGE_RETURN = "\r";
    /** Line Feed. */
    public static final String LINE_FEED    = "\n";

    /** ABAP Editor pane. */
    private JEditorPane mPane;
    /** SAP ABAP Editor controls handler. */
    private ControlHandlerI mControlHandler;
    /** Style manager (for visible area re-paint handling). */
    private StyleManagerI mStyleManager;

    /** Just-in-time parser byte code. */
    private ByteCodeData mByteCodeData = new ByteCodeData(null, null);
    /** Code block scheduler. */
    private CodeBlockSchedulerI mCodeBlockScheduler;

    /**
     * CTOR.
     *
     * @param pane ABAP Editor pane.
     * @param controlHandler SAP ABAP Editor controls handler.
     */
    public DataProviderHandler(JEditorPane pane, ControlHandlerI controlHandler) {
        mPane = pane;
        mControlHandler = controlHandler;
    }

    /**
     * Destroys the data provider helper.
     */
    @Override
    public void destroy() {
        mByteCodeData = null;
        mPane = null;
        mControlHandler = null;
        
        mCodeBlockScheduler = null;
        mStyleManager = null;
    }

    @Override
    public ByteCodeData getByteCodeData() {
        return mByteCodeData;
    }

    @Override
    public List<AutocompleteDataI> getCompletionDataFromDataProvider(GuiDataProviderI dataProvider) {
        List<AutocompleteDataI> completionDataList = new ArrayList<>();
        
        GuiRowSet rowSet = getRowset(dataProvider);
        if (rowSet == null) {
            return completionDataList;
        }
        
        try {
            // Rowset indices are 1-based and inclusive. Column 1 holds the kind as a Byte and
            // column 2 the text.
            for (int i = 1; i <= rowSet.getRowCount(); i++) {
                rowSet.setIndex(i);
                
                Byte kind = (Byte) rowSet.getColumnItem(1);
                String value = (String) rowSet.getColumnItem(2);
                    
                completionDataList.add(new AutocompleteData(value, kind));
            }
        } catch (IOException e) {
            // If reading fails partway, the rows read so far are still returned.
            T.raceError(
                "[ERROR] AbapEditorDataProviderHandler.getCompletionDataFromDataProvider(): error when getting RowSet from Data Provider: " 
                + e.getMessage(), e);
        }
        
        return completionDataList;
    }

    @Override
    public GuiRowSet getRowset(GuiDataProviderI dataProvider) {
        // Initialize from dataprovider
        try {
            DPDataI data = dataProvider.getData("APPLICATION", "X-R3TABLE");
            boolean[] supportedFormats = data.getSupportedFormats();
            // Format index 0 must be supported. Otherwise null is returned, the same as on a
            // provider exception.
            if (!supportedFormats[0]) {
                return null;
            }
            GuiRowSet rowSet = data.getDataAsRowSet();

            return rowSet;
        } catch(GuiDataProviderException e) {
            T.raceError("[ERROR] AbapEditorDataProviderHandler.getColorInfoFromDataProvider(): error when getting RowSet from Data Provider: "
                + e.getMessage(), e);
            return null;
        }
    }

    @Override
    public String getTextFromDataProvider(GuiDataProviderI dataProvider) {
        // The empty string is returned when format 0 is unsupported, the stream is null, or any
        // exception occurs.
        String text = "";
        try {
            DPDataI data = dataProvider.getData("", "");
            boolean[] supportedFormats = data.getSupportedFormats();

            if (supportedFormats[0]){

                try (InputStream stream = data.getDataAsInputStream()) {
                    if (stream != null) {
                        // All available bytes are read in one call and decoded as UTF-16LE, two
                        // bytes per character.
                        byte[] bytes = new byte[stream.available()];
                        stream.read(bytes);
                        text = GuiStringConverter.byteArrayToString(bytes, ENCODING);
                    }
                }

                // Strips trailing blanks and NUL characters, e.g. "ab␠␠\0\0" becomes "ab".
                // All-blank text becomes empty.
                int last = 0;
                if (text != null && text.length() > 0) {
                    for (last = text.length();
                            last > 0 && (text.charAt(last - 1) == ' ' || text.charAt(last - 1) == 0);
                            last--) {} //Position last on last interesting character
                    text = text.substring(0, last);
                }

                // replaceAll treats the argument as a regex. Every CR becomes LF, so a CR LF pair
                // turns into two line feeds.
                text = text.replaceAll(CARRIAGE_RETURN, LINE_FEED);
            }
        } catch(Exception e) {
            T.raceError("[ERROR] AbapEditorDataProviderHandler.getTextFromDataProvider(): error getting text from Data Provider: ", e);
            text = "";
        }

        return text;
    }

    @Override
    public boolean isByteCodeValid() {
        // Both byte code and release must be present. The initial ByteCodeData(null, null) is
        // invalid until loaded, and after destroy this is false.
        return (mByteCodeData != null && mByteCodeData.getByteCode() != null && mByteCodeData.getRelease() != null);
    }

    @Override
    public void saveTextToDataProviderStream(String text, GuiDataProviderI dataProvider) {
        try {
            DPDataI data = dataProvider.getData("", "");
            byte[] bytes = null;
            boolean[] supportedFormats = data.getSupportedFormats();

            // Writing requires format index 4. Otherwise the method returns without writing.
            if (!supportedFormats[4]) {
                return;
            }
            OutputStream outputStream = data.getDataAsOutputStream();
            // Row length is in bytes, so a 144-byte row holds 72 characters.
            int maxLineLength = data.getDataAsRowSet().getRowLength() / 2; //Row length is in bytes, two bytes per character
            //Pad text to match expected line length
            int currentChars = text.length();
            // Reduces the length to that of the last row and pads it to a full row. With 72 per
            // row, 150 chars leave 6, so 66 spaces give 216 = 3 rows. 144 chars get no padding,
            // and empty text becomes one blank row.
            while (currentChars > maxLineLength) {
                currentChars -= maxLineLength;
            }
            String spaces = StringUtil.createRepeatString(" ", (maxLineLength - currentChars));
            text += spaces;
            bytes = GuiStringConverter.stringToByteArray(text, ENCODING);
            try {
                outputStream.write(bytes);
                outputStream.flush();
            } catch (IOException e) {
                T.raceError("[ERROR] AbapEditorDataProviderHandler.setSourceCodeToDataProviderStream(): ", e);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception e) {
                        T.raceError("[ERROR] AbapEditorDataProviderHandler.setSourceCodeToDataProviderStream(): ", e);
                    }
                }
            }
        } catch (GuiDataProviderException e) {
            T.raceError("[ERROR] AbapEditorDataProviderHandler.setSourceCodeToDataProviderStream(): ", e);
        }
    }

    @Override
    public void saveTextToDataProviderStream(String[] textTable, GuiDataProviderI dataProvider) {
        //Concatenate text table and save as string
        String text = "";

        // Null entries are skipped together with their separator. CR joins entries, with none
        // after the last index. Only one trailing LF is dropped, e.g. {"a\n", "b\n"} gives "a\rb".
        for (int i = 0; i < textTable.length; i++) {
            String s = textTable[i];
            if (s != null) {
                //Drop line feed at end of string
                if (s.endsWith(LINE_FEED)) {
                    s = s.substring(0, s.length()-1);
                }
                text += s;
                if (i != textTable.length-1) {
                    text += CARRIAGE_RETURN;
                }
            }
        }
        saveTextToDataProviderStream(text, dataProvider);
    }

    /**
     * Sets dependencies necessary for refreshing of the pane only.
     *
     * @param styleManager Style manager to inform on chunks that need to be re-styled.
     * @param codeBlockScheduler Code block scheduler for refreshing the code block and ccode drop point colors.
     */
    public void setDependencies(StyleManagerI styleManager, CodeBlockSchedulerI codeBlockScheduler) {
        mStyleManager = styleManager;
        mCodeBlockScheduler = codeBlockScheduler;
    }

    @Override
    public void setLexerParserFromURL(String url) {
        // Initialize from dataprovider
        GuiDataProviderI dataProvider = mControlHandler.getGuiService().createDataProvider();
        try {
            // Data already in the data manager is there at once; the subscriber hears only of later data.
            if (dataProvider.SetDataFromUrlAsync("", "", url, this)) {
                readByteCode(dataProvider);
                reparseDocument();
            }
        } catch (GuiDataProviderException | IOException e2) {
            T.raceError("[ERROR] AbapEditorDataProviderHandler.SetDataFromUrlAsync(" + url + ") failed!", e2);
        }
    }

    public void subscribeDataAvailable(String url) {
        // Initialize from dataprovider
        GuiDataProviderI dataProvider = mControlHandler.getGuiService().createDataProvider();
        try {
            // Loads the URL again synchronously into a new provider before reading the byte code
            // and reparsing.
            dataProvider.SetDataFromUrl("", "", url);
            readByteCode(dataProvider);
            reparseDocument();
        } catch (IOException | GuiDataProviderException e2) {
            T.raceError("[ERROR] AbapEditorDataProviderHandler.SetDataFromUrl(" + url + ") failed!\n"
                    + e2.getLocalizedMessage(), e2);
        }
    }

    public void subscribeError(String url) {
        T.raceError("[ERROR] AbapEditorDataProviderHandler.SetDataFromUrlAsync(" + url + ") failed!");
    }

    /**
     * Reads the just-in-time byte code including the release information for byte code validation.
     *
     * @param dataProvider Data provider holding the byte code.
     */
    private void readByteCode(GuiDataProviderI dataProvider) {
        try (InputStream inputStream = dataProvider.GetDataAsStream("", "")) {
            // Replaces the byte code data. On failure the previous data is kept.
            mByteCodeData = RndByteCodeCache.getByteCode(inputStream);
            inputStream.close();
        } catch (IOException | GuiDataProviderException e2) {
            T.raceError("[ERROR] AbapEditorDataProviderHandler.GetDataAsStream() failed!", e2);
        }
    }

    /**
     * Reparse document after byte code has been updated. Avoid possible refresh problems when the byte code is requested
     * before we subscribe to data availability in the data provider. Some style items are also pulled from the byte code
     * parser.
     *
     */
    private void reparseDocument() {
        // Fields are copied to locals so the deferred task still has them if destroy nulls the
        // fields before it runs.
        final JEditorPane pane = mPane;
        if (pane == null) {
            return;
        }
        final StyleManagerI styleManager = mStyleManager;
        final CodeBlockSchedulerI codeBlockScheduler = mCodeBlockScheduler;
        
        SwingUtilities.invokeLater(() -> {
            // Only an EditorDocument is reparsed. The code block scheduler then rereads its token
            // list, and restyling happens only when a style manager was set.
            if (pane.getDocument() instanceof EditorDocument) {
                EditorDocument document = (EditorDocument) pane.getDocument();
                document.parse();
                codeBlockScheduler.parse(document.getTokenList());
                if (styleManager != null) {
                    styleManager.updateVisibleCharacterAttributes();
                }
                pane.repaint();
            }            
        });
    }
}
