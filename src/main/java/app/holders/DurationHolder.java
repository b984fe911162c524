/*
 * Wraps one long set at construction and read back through getValue.
 */
package app.holders;

public class DurationHolder {

    private long value;

    public DurationHolder(long value){
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
