/*
 * Holds a name and a Bundle of extras, each null until its setter is called.
 */
package events;

import android.os.Bundle;

/**
 * Evento generico.
 * */
public class Event {

    private String name;
    private Bundle extras;

    public void setName(String name) {
        this.name = name;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
