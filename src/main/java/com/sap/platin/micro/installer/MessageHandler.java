package com.sap.platin.micro.installer;

/**
 * Messages go to two streams: the summary for the user and the log for debugging. Implementations
 * may ignore the boolean flag, return null from the getters, and discard the value passed to
 * setReturnValue, as DefaultMessageHandler does.
 */
public interface MessageHandler
{
    /**
    * Add an return message for the user.
    * 
    * @param type Type of message
    *        subType Message subtype
    *        text Message text.
    */
   public void addSummaryMessage(MsgType type, MsgSubType subType, String text);

   /**
    * Add an return message for the user.
    * 
    * @param type Type of message
    *        subtype Message subtype
    *        text Message text.
    */
   public void addSummaryMessage(MsgType type, MsgSubType subType, String text, boolean newLine);

   /**
    * Add a log message.
    * 
    * @param type Type of message
    *        subType Message subtype
    *        text Log text.
    */
   public void addLogMessage(MsgType type, MsgSubType subType, String text);

   /**
    * Add the log message.
    * 
    * @param type Type of message
    *        subType Message subtype
    *        text Log text.
    */
   public void addLogMessage(MsgType type, MsgSubType subType, String text,
       boolean newLine);

   /**
    * Set a return code for  resource.
    * 
    * @param value The return value
    */
   public void setReturnValue(Result value);

   /**
    * Get the current installation summary(the user messages)
    * 
    * @return String that contain summary for user.
    */
   public String getSummary();

   /**
    * Get the current installation log.
    * 
    * @return String that contain install log for debugging
    */
   public String getLog();

   /**
    * Get the content of the complete message.
    * 
    * @return The content of the complete message */
   public String getMessages();

   /**
    * Clear the current messages
    */
   void clearMessages();

}
