package com.sap.platin.r3.personas;

/**
 * Marks a component whose icon Personas may replace.
 */
public interface PersonasIconComponentConsumerI {
}
