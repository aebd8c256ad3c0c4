// A small stand-in for decoro's Slot (ru.tinkoff.decoro), which no registry serves: one position of
// a mask, either a fixed character or a place for one digit.
package ru.tinkoff.decoro.slots;

public class Slot {

    private final Character hardcodedValue;

    /** @param hardcodedValue the fixed character, or null for a digit slot */
    public Slot(Character hardcodedValue) {
        this.hardcodedValue = hardcodedValue;
    }

    public boolean hardcoded() {
        return hardcodedValue != null;
    }

    public Character getValue() {
        return hardcodedValue;
    }
}
