/*
 * Provides string helpers for region matching, substring search over index progressions, indexOf
 * and split. Split with one non-empty delimiter scans for it through n.a. Any other split walks
 * the ranges from DelimitedRangesSequence, whose lambda calls the private multi-delimiter search,
 * and that search returns (index, length) pairs. Candidate positions are tested through n.a, and
 * String and other CharSequence inputs take the same steps, differing only in casts.
 */
package b.h;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

class x extends w {
    /**
     * Returns the last valid index, length minus one, so an empty sequence gives -1.
     */
    public static final int a(CharSequence charSequence) {
        // Throws a NullPointerException when charSequence is null, as do the other
        // checkNotNullParameter calls here.
        Intrinsics.checkNotNullParameter(charSequence, "");
        return charSequence.length() - 1;
    }

    // Compares length characters from the start of charSequence with other, beginning at otherOffset.
    public static final boolean a(CharSequence charSequence, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(charSequence, "");
        Intrinsics.checkNotNullParameter(other, "");
        // Rejects the match unless length characters fit in charSequence and, from otherOffset, in
        // other; e.g. other of length 5, otherOffset 3 and length 3 fails since 3 > 5 - 3.
        if (otherOffset >= 0 && 0 <= charSequence.length() - length && otherOffset <= other.length() - length) {
            for (int i = 0; i < length; i++) {
                char thisChar = charSequence.charAt(i);
                char otherChar = other.charAt(otherOffset + i);
                boolean matches;
                if (thisChar == otherChar) {
                    matches = true;
                } else if (ignoreCase) {
                    char upperThis = Character.toUpperCase(thisChar);
                    char upperOther = Character.toUpperCase(otherChar);
                    matches = upperThis == upperOther
                            || Character.toLowerCase(upperThis) == Character.toLowerCase(upperOther);
                } else {
                    matches = false;
                }
                if (!matches) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Walks a progression of candidate start indices and returns the first one for which n.a
     * returns true, or -1 when none does.
     */
    private static final int a(CharSequence charSequence, CharSequence other, int startIndex, int endIndex, boolean ignoreCase, boolean last) {
        IntProgression range;
        if (!last) {
            // The forward range is closed and clamped to 0..length, so index length itself is
            // tried; e.g. startIndex -2 and endIndex 9 on a 4-char text give 0..4.
            range = new IntRange(RangesKt.coerceAtLeast(startIndex, 0), RangesKt.coerceAtMost(endIndex, charSequence.length()));
        } else {
            // The backward range counts down by one from startIndex, capped by n.a(charSequence),
            // to endIndex clamped at 0.
            range = IntProgression.Companion.fromClosedRange(RangesKt.coerceAtMost(startIndex, n.a(charSequence)), RangesKt.coerceAtLeast(endIndex, 0), -1);
        }
        IntProgression indices = range;
        if (charSequence instanceof String && other instanceof String) {
            int index = indices.getFirst();
            int end = indices.getLast();
            int step = indices.getStep();
            // Skips the loop when the progression is empty, e.g. a forward range whose first
            // exceeds its last, and falls through to -1.
            if (step > 0 && index <= end || step < 0 && end <= index) {
                while (!n.a((String) other, 0, (String) charSequence, index, ((String) other).length(), ignoreCase)) {
                    // Checks end before stepping so the last index is still tested and the walk
                    // never goes past it.
                    if (index == end) {
                        return -1;
                    }
                    index += step;
                }
                return index;
            }
        } else {
            int index = indices.getFirst();
            int end = indices.getLast();
            int step = indices.getStep();
            if (step > 0 && index <= end || step < 0 && end <= index) {
                while (!n.a(other, 0, charSequence, index, other.length(), ignoreCase)) {
                    if (index == end) {
                        return -1;
                    }
                    index += step;
                }
                return index;
            }
        }
        return -1;
    }

    // Always searches forward up to the end of charSequence.
    private static int a(CharSequence charSequence, CharSequence other, int startIndex, int endIndex, boolean ignoreCase, boolean last, int mask) {
        // Drops last and mask; startIndex, endIndex and ignoreCase pass through unchanged.
        return a(charSequence, other, startIndex, endIndex, ignoreCase, false);
    }

    public static final int a(CharSequence charSequence, String string, int startIndex, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(charSequence, "");
        Intrinsics.checkNotNullParameter(string, "");
        // A case-sensitive search on a String uses String.indexOf directly; anything else goes to
        // the progression search ending at the text length.
        if (!ignoreCase && charSequence instanceof String) {
            return ((String) charSequence).indexOf(string, startIndex);
        }
        return a(charSequence, string, startIndex, charSequence.length(), ignoreCase, false, 16);
    }

    public static final void a(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    // Splits without a limit and case-sensitively; ignoreCase, limit and mask are not used.
    public static List a(CharSequence charSequence, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        // Fixed at zero and false, so the split below never limits pieces and always matches
        // case-sensitively.
        int splitLimit = 0;
        boolean splitIgnoreCase = false;
        Intrinsics.checkNotNullParameter(charSequence, "");
        Intrinsics.checkNotNullParameter(delimiters, "");
        String delimiter;
        // Fast path for exactly one non-empty delimiter; an empty delimiter or several delimiters
        // go to the range sequence below.
        if (delimiters.length == 1 && (delimiter = delimiters[0]).length() != 0) {
            n.a(splitLimit);
            int currentOffset = 0;
            int nextIndex = n.a(charSequence, delimiter, 0, splitIgnoreCase);
            // No occurrence yields a single-element list holding the whole text.
            if (nextIndex != -1 && splitLimit != 1) {
                boolean isLimited = splitLimit > 0;
                ArrayList<String> result = new ArrayList<>(isLimited ? RangesKt.coerceAtMost(splitLimit, 10) : 10);
                // Each pass keeps the text before the delimiter and moves past it; e.g. "a,b,,c"
                // on "," collects a, b and an empty string, and c is added after the loop.
                do {
                    result.add(charSequence.subSequence(currentOffset, nextIndex).toString());
                    currentOffset = nextIndex + delimiter.length();
                } while ((!isLimited || result.size() != splitLimit - 1)
                        && (nextIndex = n.a(charSequence, delimiter, currentOffset, splitIgnoreCase)) != -1);
                // The remainder after the last delimiter is always added, so a trailing delimiter
                // yields a final empty string.
                result.add(charSequence.subSequence(currentOffset, charSequence.length()).toString());
                return result;
            }
            return CollectionsKt.listOf(charSequence.toString());
        }
        n.a(splitLimit);
        List delimiterList = ArraysKt.asList(delimiters);
        // The lambda hands DelimitedRangesSequence the (index, length) pair of the next delimiter
        // found by the multi-delimiter search.
        Sequence ranges = new DelimitedRangesSequence(charSequence, 0, splitLimit,
                (text, offset) -> a(delimiterList, splitIgnoreCase, (CharSequence) text, ((Integer) offset).intValue()));
        Intrinsics.checkNotNullParameter(ranges, "");
        Iterable rangeIterable = SequencesKt.asIterable(ranges);
        // collectionSizeOrDefault falls back to 10 as the initial capacity when the iterable is
        // not a Collection.
        List<String> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rangeIterable, 10));
        Iterator iterator = rangeIterable.iterator();
        while (iterator.hasNext()) {
            IntRange range = (IntRange) iterator.next();
            // IntRange bounds are inclusive, so last + 1 is the exclusive end that subSequence
            // needs.
            result.add(charSequence.subSequence(range.getFirst(), range.getLast() + 1).toString());
        }
        return result;
    }

    // Finds the first delimiter occurring at or after startIndex and returns its index and length.
    private static final Pair a(List delimiters, boolean ignoreCase, CharSequence charSequence, int startIndex) {
        Intrinsics.checkNotNullParameter(charSequence, "");
        Collection strings = delimiters;
        Pair found;
        search: {
            // A single case-sensitive delimiter skips the per-index scan and uses n.a, where a
            // negative result means not found.
            if (!ignoreCase && strings.size() == 1) {
                String string = (String) CollectionsKt.single((Iterable) strings);
                int index = n.a(charSequence, string, startIndex, false);
                found = index < 0 ? null : TuplesKt.to(Integer.valueOf(index), string);
            } else {
                IntProgression indices = new IntRange(RangesKt.coerceAtLeast(startIndex, 0), charSequence.length());
                if (charSequence instanceof String) {
                    int index = indices.getFirst();
                    int end = indices.getLast();
                    int step = indices.getStep();
                    if (step > 0 && index <= end || step < 0 && end <= index) {
                        while (true) {
                            String matching = null;
                            for (Object candidate : strings) {
                                String s = (String) candidate;
                                if (n.a(s, 0, (String) charSequence, index, s.length(), ignoreCase)) {
                                    matching = s;
                                    break;
                                }
                            }
                            if (matching != null) {
                                found = TuplesKt.to(index, matching);
                                // Leaving the labelled block skips the null assignment below,
                                // which is reached only when no index matched.
                                break search;
                            }
                            if (index == end) {
                                break;
                            }
                            index += step;
                        }
                    }
                } else {
                    int index = indices.getFirst();
                    int end = indices.getLast();
                    int step = indices.getStep();
                    if (step > 0 && index <= end || step < 0 && end <= index) {
                        while (true) {
                            String matching = null;
                            for (Object candidate : strings) {
                                String s = (String) candidate;
                                if (n.a((CharSequence) s, 0, charSequence, index, s.length(), ignoreCase)) {
                                    matching = s;
                                    break;
                                }
                            }
                            if (matching != null) {
                                found = TuplesKt.to(index, matching);
                                break search;
                            }
                            if (index == end) {
                                break;
                            }
                            index += step;
                        }
                    }
                }
                found = null;
            }
        }
        if (found != null) {
            // Pairs the match index with the matched delimiter's length so callers can step past
            // it; null means no delimiter follows.
            return TuplesKt.to(found.getFirst(), ((String) found.getSecond()).length());
        }
        return null;
    }
}
