/*
 * Contract for looking up a plugin's latest version string; DefaultUpdateSource returns null when
 * none is found.
 */
package de.valronix.multiplugins.core.util;

import de.valronix.multiplugins.core.MultiPlugin;

public interface UpdateSource {
  String getLatestVersion(MultiPlugin plugin);
}
