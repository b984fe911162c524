/*
 * A text label that also carries a numeric code, which may be null; getText returns the stored
 * text unchanged.
 */
package app.labels;

public class IdentifiedLabel extends TextLabel {

    private Integer code;
    private String text;

    public IdentifiedLabel(Integer code, String text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    public Integer getCode() {
        return code;
    }
}
