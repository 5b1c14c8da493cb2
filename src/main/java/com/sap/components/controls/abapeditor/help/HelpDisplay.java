package com.sap.components.controls.abapeditor.help;

import com.sap.components.controls.abapeditor.pane.DataProviderHandlerI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.platin.trace.T;

/**
 * Writes the help context of a statement into a data provider.
 */
public class HelpDisplay implements HelpDisplayI
{
	private StatementContextBuilderI mStatementContextBuilder;
	private HelpContextBuilderI mHelpContextBuilder;
	private DataProviderHandlerI mDataProviderHandler;

	/**
	 * Creates the help display.
	 * @param aStatementContextBuilder Builder to be used to determine the statement context.
	 * @param aHelpContextBuilder Help context builder to be used to deliver help for statement.
	 * @param aDataProviderHandler Handler to be used to save the help into the data provider stream.
	 */
	public HelpDisplay(StatementContextBuilderI aStatementContextBuilder, HelpContextBuilderI aHelpContextBuilder, DataProviderHandlerI aDataProviderHandler)
	{
		mStatementContextBuilder = aStatementContextBuilder;
		mHelpContextBuilder = aHelpContextBuilder;
		mDataProviderHandler = aDataProviderHandler;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.help.HelpDisplayI#display(int, int, GuiDataProviderI)
	 */
	public void display(int line, int column, GuiDataProviderI dataProvider)
	{
		// The default format is created before any text is written. If this fails, the statement
		// and help context are not built and nothing is saved.
		try
		{
			dataProvider.createDefaultFormat("", "");
			// The line and column are passed unchanged to the statement context builder.
			StatementContextI statementContext = mStatementContextBuilder.build(line, column);
			String helpContext = mHelpContextBuilder.build(statementContext);
			mDataProviderHandler.saveTextToDataProviderStream(helpContext, dataProvider);
		}
		catch (GuiDataProviderException e)
		{
			T.raceError("[ERROR] HelpDisplay.display(): error when creating default format: ", e);
		}
	}
}
