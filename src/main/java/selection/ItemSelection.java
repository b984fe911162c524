/*
 * Keeps a list of validation rules. On validate, it collects the rules whose isValid returns false
 * into a separate list that callers read afterwards.
 */
package selection;

import java.util.ArrayList;
import java.util.List;

import rules.ValidationRule;

public class ItemSelection {

    private List<ValidationRule> items = new ArrayList<>();
    private List<ValidationRule> invalidItems = new ArrayList<>();

    private void clearInvalidItems() {
        this.invalidItems.clear();
    }

    public List<ValidationRule> getInvalidItems() {
        return invalidItems;
    }

    /**
     * Returns null when the last validate found nothing invalid or validate has not run yet.
     */
    public ValidationRule getFirstInvalidItem() {
        if (hasInvalidItems()) return invalidItems.get(0);

        return null;
    }

    public List<ValidationRule> getItems() {
        return items;
    }

    public boolean hasInvalidItems() {
        return invalidItems != null && !invalidItems.isEmpty();
    }

    public boolean validate() {
        // Clearing first keeps results from an earlier run out of this one; an empty rule list
        // validates to true.
        clearInvalidItems();

        for (ValidationRule item : items) {
            if (!item.isValid()) {
                invalidItems.add(item);
            }
        }

        return invalidItems.isEmpty();
    }

    public ItemSelection setItems(List<ValidationRule> items) {
        this.items = items;
        return this;
    }
}
