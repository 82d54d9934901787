/*
 * Static text helpers for the commands. format fills numbered placeholders in a MessageKey's text.
 * filterByPrefix turns a set of SubCommands into the names that begin with a typed prefix, as used
 * for tab completion.
 */
package de.valronix.multiplugins.core.util;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import de.valronix.multiplugins.core.MessageKey;
import de.valronix.multiplugins.core.SubCommand;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class MessageFormatter {
  public static final MessageFormatter INSTANCE = new MessageFormatter();

  private MessageFormatter() {
  }

  public static String format(MessageKey messageKey, Object... params) {
    Intrinsics.checkNotNullParameter(messageKey, "");
    Intrinsics.checkNotNullParameter(params, "");
    // Numbers go through the German number format, so 1234567 becomes 1.234.567 and 1.5 becomes
    // 1,5. Other values use toString.
    NumberFormat formatter = NumberFormat.getInstance(Locale.GERMANY);

    String string = messageKey.getValue();

    // Replaces the placeholders {0}, {1}, ... with the given parameters
    for (int i = 0; i < params.length; i++) {
      Object param = params[i];
      String code;
      if (param instanceof Number) {
        code = formatter.format(param);
      } else {
        code = param.toString();
      }
      // Every occurrence of {i} is replaced, matching case-sensitively. Placeholders without a
      // matching parameter stay in the text, and with no parameters the raw message text is
      // returned.
      string = StringsKt.replace(string, "{" + i + "}", code,
          false);
    }
    return string;
  }

  public static List filterByPrefix(String prefix,
                                    Set operations) {
    Intrinsics.checkNotNullParameter(prefix, "");
    Intrinsics.checkNotNullParameter(operations, "");
    Iterable source = (Iterable) operations;

    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));

    Iterator iterator = source.iterator();

    while (iterator.hasNext()) {
      Object item = iterator.next();
      SubCommand subCommand = (SubCommand) item;

      destination.add(subCommand.getName());
    }

    source = (Iterable) ((List) destination);
    destination = (Collection) (new ArrayList<>());
    iterator = source.iterator();

    while (iterator.hasNext()) {
      Object element = iterator.next();
      String str = (String) element;

      // Only the prefix is lowercased; names are compared as stored and case-sensitively. So "Cl"
      // matches clear, but a name stored as "Clear" would not match. Results keep the set's
      // iteration order.
      String lowerPrefix = prefix.toLowerCase(Locale.ROOT);
      Intrinsics.checkNotNullExpressionValue(lowerPrefix, "");
      if (StringsKt.startsWith(str, lowerPrefix, false))
        destination.add(element);
    }

    return (List) destination;
  }
}
