package de.valronix.multiplugins.core;

/**
 * A message text with the placeholders {0}, {1}, ... that MessageFormatter fills in.
 */
public interface MessageKey {
    /**
     * The template with its placeholders still unfilled.
     */
    String getValue();
}
