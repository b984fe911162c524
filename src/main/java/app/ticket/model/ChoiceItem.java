/*
 * Holds a choice identified by a code and a name, both set only in the constructor, plus a
 * selected option and a selected label that start as null and change only through their setters.
 */
package app.ticket.model;

import com.daltetra.alsa.app.presentation.SerializableBase;

public class ChoiceItem extends SerializableBase<ChoiceItem> {
    private String code;
    private String name;
    private String selectedOption;
    private String selectedLabel;

    public ChoiceItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public String getSelectedLabel() {
        return selectedLabel;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * The option and the label are stored independently, and nothing checks one against the other
     * or against the code.
     */
    public void setSelectedOption(String extra) {
        this.selectedOption = extra;
    }

    public void setSelectedLabel(String selectedExtraName) {
        this.selectedLabel = selectedExtraName;
    }
}
