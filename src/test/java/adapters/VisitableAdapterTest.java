/*
 * Checks that VisitableAdapter takes each item's view type from the item's accept call, appends
 * added items after those already set, and empties on null.
 */
package adapters;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adapter.AdapterContract;
import adapter.Visitable;

@RunWith(RobolectricTestRunner.class)
public class VisitableAdapterTest {

    /**
     * The factory the rows visit: layoutOf returns the row's own layout, which the adapter uses as
     * its view type.
     */
    interface Factory extends AdapterContract {
        int layoutOf(Row row);
    }

    static class Row implements Visitable<Factory> {
        final int layout;

        Row(int layout) {
            this.layout = layout;
        }

        /**
         * The double dispatch: the row gives itself to the factory, which returns its layout.
         */
        @Override
        public int accept(Factory factory) {
            return factory.layoutOf(this);
        }
    }

    private final Factory factory = new Factory() {
        @Override
        public int layoutOf(Row row) {
            return row.layout;
        }

        @Override
        public BaseViewHolder<?> createViewHolder(View view, int viewType) {
            return new BaseViewHolder<Row>(view);
        }
    };

    @Test
    public void eachItemGivesItsOwnViewTypeAndAddedItemsGoLast() {
        VisitableAdapter adapter = new VisitableAdapter(factory);
        adapter.setItems(Arrays.asList(new Row(7), new Row(9)));
        // The list is now 7, 9, 3, so position 1 gives 9 and position 2 gives the appended 3.
        adapter.addItems(Arrays.asList(new Row(3)));

        assertEquals(3, adapter.getItemCount());
        assertEquals(9, adapter.getItemViewType(1));
        assertEquals(3, adapter.getItemViewType(2));

        // Null is taken as no items, not as an error.
        adapter.setItems(null);
        assertEquals(0, adapter.getItemCount());
    }
}
