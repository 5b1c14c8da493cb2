package com.sap.plaf.synth;

/**
 * The component states of the synth look and feel (ENABLED, MOUSE_OVER, PRESSED, DISABLED,
 * FOCUSED, SELECTED, DEFAULT).
 */
public interface SynthConstants extends javax.swing.plaf.synth.SynthConstants {
}
