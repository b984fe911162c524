/*
 * Tests ListMapper over a ReversibleMapper that only implements map and toApi, and over a one-way
 * Mapper given as a lambda. The tests cover order-preserving mapping both ways, a null list, and
 * the exception for reversing without a way back.
 */
package mappers;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import mapper.Mapper;
import mapper.ReversibleMapper;

public class ListMapperTest {

    /** Names its way back toApi, as several mappers of the app do. */
    private static final class NumberMapper implements ReversibleMapper<String, Integer> {
        @Override
        public Integer map(String from) {
            return Integer.valueOf(from);
        }

        @Override
        public String toApi(Integer to) {
            // No reverse is written here, yet reverse(5) below gives "5", so ReversibleMapper's
            // reverse reaches toApi.
            return String.valueOf(to);
        }
    }

    @Test
    public void mapsEveryItemBothWaysInOrder() {
        ListMapper<String, Integer> mapper = new ListMapper<>(new NumberMapper());

        assertEquals(Arrays.asList(3, 1, 2), mapper.map(Arrays.asList("3", "1", "2")));
        assertEquals(Arrays.asList("7", "8"), mapper.reverseMap(Arrays.asList(7, 8)));
        assertEquals("5", new NumberMapper().reverse(5));
    }

    @Test
    public void aNullListMapsToAnEmptyOne() {
        // A null list gives an empty list instead of failing.
        assertEquals(0, new ListMapper<>(new NumberMapper()).map(null).size());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void aOneWayMapperCannotMapBack() {
        // A Mapper lambda only maps one way, so asking the ListMapper to reverse throws
        // UnsupportedOperationException.
        Mapper<String, Integer> oneWay = Integer::valueOf;
        new ListMapper<>(oneWay).reverse(Arrays.asList(1));
    }
}
