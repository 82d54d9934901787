package de.valronix.multiplugins.core;

/**
 * The outcome of comparing the running version with the latest one on Modrinth.
 */
public enum UpdateStatus {
    NO_UPDATE,
    UPDATE_AVAILABLE,
    /**
     * The running version is above Modrinth's latest one.
     */
    VERSION_TOO_NEW,
    COULD_NOT_CHECK
}
