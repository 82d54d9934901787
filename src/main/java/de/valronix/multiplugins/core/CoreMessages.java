/*
 * Keeps each message of the plugin base with its English text, which getValue hands to
 * MessageFormatter; only the texts holding {0} need an argument.
 */
package de.valronix.multiplugins.core;

/**
 * The messages of the plugin base.
 */
public enum CoreMessages implements MessageKey {
    CONSOLE_COMMAND_NULL("The plugin's command is missing from plugin.yml."),
    CONSOLE_UPDATE_AVAILABLE("A new version of this plugin is available on Modrinth."),
    CONSOLE_VERSION_TOO_NEW("This version of the plugin is newer than the latest one on Modrinth."),
    CONSOLE_UPDATE_FETCH_ERROR("Could not check for updates."),
    /**
     * {0} is the plugin's name, MultiWeather in the tests.
     */
    OP_MSG_UPDATE_AVAILABLE("A new version of {0} is available on Modrinth."),
    /**
     * {0} is the command label, so with weather the text reads Type /weather help.
     */
    ERROR_INVALID_COMMAND("Unknown sub-command. Type /{0} help for a list of sub-commands."),
    ERROR_TOO_MANY_PARAMETERS("Too many parameters."),
    ERROR_INVALID_WORLD("There is no world named {0}."),
    HELP_COMMAND_HELP("/weather help - Shows this help");

    private final String value;

    CoreMessages(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
