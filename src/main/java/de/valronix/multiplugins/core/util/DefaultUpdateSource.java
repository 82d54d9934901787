/*
 * Looks up the newest published version of a plugin on Modrinth. A TextFetcher reads the project's
 * version list as text, and a regex takes the first version_number value from it. The public
 * constructor wires in HttpTextFetcher. Any failure while fetching or matching is logged as a full
 * stack trace on the plugin's logger, and the lookup then yields null.
 */
package de.valronix.multiplugins.core.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import de.valronix.multiplugins.core.MultiPlugin;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

public final class DefaultUpdateSource implements UpdateSource {
  private final TextFetcher fetcher;

  public DefaultUpdateSource() {
    this(new HttpTextFetcher());
  }

  private DefaultUpdateSource(TextFetcher fetcher) {
    Intrinsics.checkNotNullParameter(fetcher, "");
    this.fetcher = fetcher;
  }

  @Override
  public final String getLatestVersion(MultiPlugin plugin) {
    Intrinsics.checkNotNullParameter(plugin, "");
    try {
      Regex regex = new Regex("\"version_number\":\\s*\"([^\"]+)\"");
      String response = fetcher.fetch("https://api.modrinth.com/v2/project/"
          + plugin.getModrinthId() + "/version");

      // The first version entry in the response is taken as the latest one
      MatchResult matchResult = regex.find(response, 0);

      // Group 1 is the quoted value alone, so "version_number": "2.1.0" yields 2.1.0. When nothing
      // in the response matches, the result is null.
      return matchResult != null ? matchResult.getGroupValues().get(1) : null;
    } catch (Exception e) {
      Logger logger = plugin.getLogger();
      StringWriter writer = new StringWriter();
      PrintWriter printWriter = new PrintWriter(writer);
      e.printStackTrace(printWriter);
      printWriter.flush();
      logger.severe(writer.toString());
      return null;
    }
  }
}
