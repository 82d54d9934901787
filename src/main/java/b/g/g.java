package b.g;

import java.util.Iterator;

/**
 * A sequence seen as an Iterable.
 */
public final class g implements Iterable {
    private final a_2 sequence;

    public g(a_2 sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
