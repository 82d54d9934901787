package b.g;

import java.util.Iterator;

/**
 * A sequence whose values are computed as they are iterated.
 */
public interface a_2 {
    Iterator iterator();
}
