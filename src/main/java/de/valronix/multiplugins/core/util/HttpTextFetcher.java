/*
 * Downloads the whole body at a URL and decodes it as UTF-8 text; DefaultUpdateSource uses it as
 * its default fetcher.
 */
package de.valronix.multiplugins.core.util;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;

public final class HttpTextFetcher implements TextFetcher {
  @Override
  public final String fetch(String url) throws MalformedURLException, URISyntaxException {
    Intrinsics.checkNotNullParameter(url, "");
    // Parsing through URI first means a malformed string fails with URISyntaxException before any
    // connection is opened.
    byte[] bytes = TextStreamsKt.readBytes(new URI(url).toURL());
    return new String(bytes, Charsets.UTF_8);
  }
}
