package de.valronix.multiplugins.core.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Version of a plugin.
 *
 * @constructor Initialize the version object.
 */
public final class Version implements Comparable {
  // Version numbers of the version.
  private final int[] parts;

  /**
   * Initialize the version object.
   *
   * @param versionString Raw version.
   */
  public Version(String versionString) {
    int[] result;

    Intrinsics.checkNotNullParameter(versionString, "");
    try {
      // Only the part before the first dash counts, e.g. "1.2.3-beta" yields [1, 2, 3].
      List dashParts = StringsKt.split(versionString, new String[]{"-"}, false, 0);
      if (dashParts.isEmpty()) {
        throw new NoSuchElementException("List is empty.");
      }

      String[] delimiters;
      delimiters = new String[]{"."};
      List numbers = StringsKt.split((CharSequence) dashParts.get(0), delimiters, false, 0);
      int size = numbers.size();
      int[] parsed = new int[size];

      for (int i = 0; i < size; i++) {
        // A non-numeric segment such as "1.x" or "v1", or an empty string, throws here and
        // triggers the fallback.
        parsed[i] = Integer.parseInt((String) numbers.get(i));
      }

      result = parsed;
    } catch (Exception ex) {
      // Unparsable versions fall back to 1.0.0
      result = new int[]{1, 0, 0};
    }
    parts = result;
  }

  /**
   * Compare two versions.
   *
   * @param other Version to compare with.
   * @return 1 if this version is higher or -1 if smaller, 0 if both versions are equal
   */
  public final int compareVersions(Version other) {
    Intrinsics.checkNotNullParameter(other, "");
    for (int index = 0, maxLength = Math.max(parts.length,
        other.parts.length); index < maxLength; ++index) {

      // Missing trailing parts count as zero, so 1.2 and 1.2.0 compare as 0.
      int val1 = index < parts.length ? parts[index] : 0;
      int val2 = index < other.parts.length ? other.parts[index] : 0;

      if (val1 == val2) continue;
      return val1 < val2 ? -1 : 1;
    }
    return 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && Intrinsics.areEqual(this.getClass(), other.getClass())) {
      Version otherVersion = (Version) other;
      // Equality uses the raw parts, so 1.2 and 1.2.0 are not equal although they compare as 0.
      return Arrays.equals(this.parts, otherVersion.parts);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(this.parts);
  }

  @Override
  public final int compareTo(Object other) {
    // Throws ClassCastException when the argument is not a Version.
    return this.compareVersions((Version) other);
  }
}
