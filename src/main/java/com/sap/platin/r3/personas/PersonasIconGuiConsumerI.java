package com.sap.platin.r3.personas;

/**
 * Marks a gui element whose icon Personas may replace.
 */
public interface PersonasIconGuiConsumerI {
}
