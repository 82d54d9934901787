package b.h;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;

/**
 * The ranges of a text between the matches of a delimiter, each range's end included, as x's split
 * iterates them. getNextMatch gives the next match at or after an index as a pair of index and length,
 * or null when there is none. A positive limit ends the sequence after limit ranges, the last one holding
 * the rest of the text.
 */
final class DelimitedRangesSequence implements Sequence {
    private final CharSequence input;
    private final int startIndex;
    private final int limit;
    private final Function2 getNextMatch;

    DelimitedRangesSequence(CharSequence input, int startIndex, int limit, Function2 getNextMatch) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.getNextMatch = getNextMatch;
    }

    /**
     * Each call makes a fresh iterator, so the sequence can be walked more than once.
     */
    @Override
    public Iterator iterator() {
        return new Iterator() {
            // Clamps the start into 0..length: -5 gives 0, and 9 on "abc" gives 3.
            private int currentStartIndex = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(startIndex, 0), input.length());
            // -1 once the last range, up to the end of the text, is made.
            private int nextSearchIndex = currentStartIndex;
            // Counted only while limit is positive. With limit 2 the second call skips the search
            // and returns the rest as the last range.
            private int counter;
            private IntRange nextItem;

            @Override
            public boolean hasNext() {
                // The range is kept until next() takes it, so repeated hasNext calls compute it
                // once.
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
                IntRange item = nextItem;
                nextItem = null;
                return item;
            }

            private IntRange calcNext() {
                // Once the final range is made the iterator stays exhausted. Before that, every
                // text, even an empty one, yields at least one range.
                if (nextSearchIndex < 0) {
                    return null;
                }
                Pair match = null;
                // After an empty match at the very end the search index is length + 1, so no
                // search is made and the rest becomes the final range. "ab" split on "" gives "",
                // "a", "b", "".
                if (!(limit > 0 && ++counter >= limit) && nextSearchIndex <= input.length()) {
                    match = (Pair) getNextMatch.invoke(input, nextSearchIndex);
                }
                if (match == null) {
                    nextSearchIndex = -1;
                    return new IntRange(currentStartIndex, n.a(input));
                }
                int index = (Integer) match.getFirst();
                int length = (Integer) match.getSecond();
                // The range ends just before the match, so a match at currentStartIndex gives an
                // empty range.
                IntRange range = new IntRange(currentStartIndex, index - 1);
                currentStartIndex = index + length;
                // An empty match moves the search on by one, so it is not found again.
                nextSearchIndex = currentStartIndex + (length == 0 ? 1 : 0);
                return range;
            }
        };
    }
}
