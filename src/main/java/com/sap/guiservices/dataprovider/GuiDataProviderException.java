package com.sap.guiservices.dataprovider;

/** Exception signalling a data provider error, identified by an error ID.*/
public class GuiDataProviderException extends Exception {

public  final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/dataprovider/GuiDataProviderException.java#1 $";

	private  int mExceptionID;

	/**
	 * IDs 1 to 11. GetStringFromID gives each one its default message, and any other value gets
	 * "Unknown Error".
	 */
	public  final static int
							ObjectExists = 1,        // :  "Object already exists",
							ObjectDoesNotExist = 2,  // : "Object does not exist",
							EmptyFormatObject = 3,   // : "Empty format object",
							NoAutoObject = 4,        // : "No automation object",
							WrongFormat = 5,         // : "Wrong format",
							NoUrlSpecified = 6,      // : no url specified
							CanNotWriteFiles = 7,     // : can not write files
							CanNotWriteStdProt = 8,   // : can not write standard internet protocol
							NoDataForUrl = 9,			   // : could not find data for url
							WrongObjectType = 10,	   // : wrong object type
							DataProviderKilled = 11;	   // : dataprovider on demand is no longer valid

	/**
	 * Package-private; the single-argument constructor uses it to build the default message.
	 */
	static final String GetStringFromID(int ID) {

		switch(ID) {
			case ObjectExists:
				return "Object already exists";
			case ObjectDoesNotExist:
				return "Object does not exist";
			case EmptyFormatObject:
				return "Empty format object";
			case NoAutoObject:
				return "No automation object";
			case WrongFormat:
				return "Wrong format";
			case NoUrlSpecified:
				return "No url specified";
			case CanNotWriteFiles:
				return "Can not write files (not implemented)";
			case CanNotWriteStdProt:
				return "Can not write standard internet protocol (not implemented)";
			case NoDataForUrl:
				return "Could not find data for url";
			case WrongObjectType:
				return "Wrong Object type";
			case DataProviderKilled:
				return "Dataprovider on demand is no longer valid";
			default:
				return "Unknown Error";
		}
	}

	/** Use default Error message if nothing provided...*/
	public GuiDataProviderException(int ID) {
		super(GetStringFromID(ID));
		mExceptionID = ID;
	}

	/** Construct exception containing the given error message.*/
	public GuiDataProviderException(String ErrorTxt, int ID) {
		// The ID is stored whether or not GetStringFromID knows it, and the given text replaces
		// the default message.
		super(ErrorTxt);
		mExceptionID = ID;
	}
}
