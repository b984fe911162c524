/*
 * Holds one String set at construction and returned unchanged by getText.
 */
package app.holders;

public class TextHolder {

    private String text;

    public TextHolder(String text){
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
