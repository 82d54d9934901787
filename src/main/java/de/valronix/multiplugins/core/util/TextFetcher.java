/*
 * Contract for reading the text found at a URL; DefaultUpdateSource gets all of its response text
 * through it.
 */
package de.valronix.multiplugins.core.util;

import java.net.MalformedURLException;
import java.net.URISyntaxException;

public interface TextFetcher {
  String fetch(String url) throws MalformedURLException, URISyntaxException;
}
