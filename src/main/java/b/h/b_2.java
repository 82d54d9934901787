package b.h;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function2;

/**
 * The ranges of a text between the matches of a delimiter, each range's end included, as x's split
 * iterates them. getNextMatch gives the next match at or after an index as a pair of index and length,
 * or null when there is none. A positive limit ends the sequence after limit ranges, the last one holding
 * the rest of the text.
 */
final class b_2 implements b.g.a_2 {
    private final CharSequence input;
    private final int startIndex;
    private final int limit;
    private final Function2 getNextMatch;

    b_2(CharSequence input, int startIndex, int limit, Function2 getNextMatch) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.getNextMatch = getNextMatch;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int currentStartIndex = b.f.f.c(b.f.f.b(startIndex, 0), input.length());
            // -1 once the last range, up to the end of the text, is made.
            private int nextSearchIndex = currentStartIndex;
            private int counter;
            private b.f.d nextItem;

            @Override
            public boolean hasNext() {
                if (nextItem == null) {
                    nextItem = calcNext();
                }
                return nextItem != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                b.f.d item = nextItem;
                nextItem = null;
                return item;
            }

            private b.f.d calcNext() {
                if (nextSearchIndex < 0) {
                    return null;
                }
                b.b_2 match = null;
                if (!(limit > 0 && ++counter >= limit) && nextSearchIndex <= input.length()) {
                    match = (b.b_2) getNextMatch.invoke(input, nextSearchIndex);
                }
                if (match == null) {
                    nextSearchIndex = -1;
                    return new b.f.d(currentStartIndex, n.a(input));
                }
                int index = (Integer) match.a();
                int length = (Integer) match.b();
                b.f.d range = new b.f.d(currentStartIndex, index - 1);
                currentStartIndex = index + length;
                // An empty match moves the search on by one, so it is not found again.
                nextSearchIndex = currentStartIndex + (length == 0 ? 1 : 0);
                return range;
            }
        };
    }
}
