package com.sap.components.controls.abapeditor.pane;

import com.sap.components.controls.abapeditor.autocomplete.AutocompleteDataI;
import com.sap.components.controls.abapeditor.lexer.parserrnd.ByteCodeData;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.guiservices.dataprovider.GuiRowSet;

import java.util.List;

/**
 * Data provider handler interface.
 */
public interface DataProviderHandlerI {

    /**
     * Destroys the data provider helper and all of its resources.
     */
    void destroy();

    /**
     * Returns the just-in-time byte code including the release information for byte code validation.
     *
     * @return Token byte code.
     */
    ByteCodeData getByteCodeData();

    /**
     * Returns a list of auto completionData objects from the active data provider.
     *
     * @param dataProvider The data provider from which to get the data
     * @return Autocomplition data list.
     */
    List<AutocompleteDataI> getCompletionDataFromDataProvider(GuiDataProviderI dataProvider);

    /**
     * Returns a GuiRowSet, if any, from the dataProvider.
     *
     * @param dataProvider The data provider from which to get the data
     * @return The retrieved GuiRowSet, or null if data is not available
     */
    GuiRowSet getRowset(GuiDataProviderI dataProvider);

    /**
     * Returns a string, if any, from the dataProvider.
     *
     * @param dataProvider The data provider from which to get the data
     * @return The retrieved string, or empty string if data is not available
     */
    String getTextFromDataProvider(GuiDataProviderI dataProvider);

    /**
     * Returns byte code validaity.
     *
     * @return {@code True} when byte code is valid and {@code False} otherwise.
     */
    boolean isByteCodeValid();

    /**
     * Saves text to data provider stream. The text is padded with spaces to
     * fit the line length expected by the dataProvider and then sent to the
     * dataProvider. Text longer than one line is not truncated.
     *
     * @param text Source code string to be extracted from the pane.
     * @param dataProvider Data provider.
     */
    void saveTextToDataProviderStream(String text, GuiDataProviderI dataProvider);

    /**
     * Saves source code table to data provider stream. Drops a trailing line
     * feed from each line, joins the lines with carriage return characters,
     * and sends the resulting string to the dataProvider. See also
     * saveTextToDataProviderStream(String, GuiDataProviderI).
     *
     * @param textTable
     *            Source code table string to be parsed.
     * @param dataProvider
     *            Data provider to which to send the potentially modified source
     *            code for further analysis or processing.
     */
    void saveTextToDataProviderStream(String[] textTable, GuiDataProviderI dataProvider);

    /**
     * Sets language lexer from URL with provided path directory.
     *
     * @param dataProviderFilePath The path to the lexer.
     */
    void setLexerParserFromURL(String url);
}
