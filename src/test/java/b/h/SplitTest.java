/*
 * Expects the pieces between "," and ";" with empty ones kept, and for the empty delimiter an
 * empty piece at each end around "a" and "b".
 */
package b.h;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class SplitTest {
    @Test
    void splitsOnSeveralOrEmptyDelimitersKeepingEmptyPieces() {
        assertEquals(List.of("a", "b", "", "c", ""), n.a("a,b;;c,", new String[] {",", ";"}, false, 0, 0));
        assertEquals(List.of("", "a", "b", ""), n.a("ab", new String[] {""}, false, 0, 0));
    }
}
