package com.sap.plaf.common;

/**
 * Something that paints on behalf of the look and feel beside the UI delegates (e.g. the focus
 * frame).
 */
public interface LookAndFeelPainterI {
}
