package com.sap.guiservices;

/** A control bean that uses the services of the component hosting it. */
public interface GuiHostComponentServiceConsumerI {

    public void setGuiHostComponentService(GuiHostComponentServiceI service);

    public GuiHostComponentServiceI getGuiHostComponentService();
}
