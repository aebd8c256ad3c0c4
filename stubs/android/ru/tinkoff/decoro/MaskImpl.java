// A small stand-in for decoro's MaskImpl (ru.tinkoff.decoro), which no registry serves: lays digits
// into the slots (a terminated mask takes no more digits than it has slots), showing empty slots as
// the placeholder if asked.
package ru.tinkoff.decoro;

import ru.tinkoff.decoro.slots.Slot;

public class MaskImpl {

    private final Slot[] slots;
    private boolean showingEmptySlots;
    private Character placeholder = '_';

    private MaskImpl(Slot[] slots) {
        this.slots = slots;
    }

    public static MaskImpl createTerminated(Slot[] slots) {
        return new MaskImpl(slots);
    }

    public void setShowingEmptySlots(boolean showingEmptySlots) {
        this.showingEmptySlots = showingEmptySlots;
    }

    public void setPlaceholder(Character placeholder) {
        this.placeholder = placeholder;
    }

    /** How many digits the mask takes. */
    public int capacity() {
        int n = 0;
        for (Slot slot : slots) {
            if (!slot.hardcoded()) n++;
        }
        return n;
    }

    /** The masked text of the given digits (at most capacity()); empty for no digits. */
    public String format(CharSequence digits) {
        if (digits.length() == 0) return "";
        StringBuilder out = new StringBuilder();
        int next = 0;
        int filledEnd = 0;
        for (Slot slot : slots) {
            if (slot.hardcoded()) {
                out.append(slot.getValue());
            } else if (next < digits.length()) {
                out.append(digits.charAt(next++));
                filledEnd = out.length();
            } else if (showingEmptySlots) {
                out.append(placeholder);
            } else {
                break;
            }
        }
        return showingEmptySlots ? out.toString() : out.substring(0, filledEnd);
    }

    /** Index in the masked text just after the given number of digits (before the first digit slot for 0). */
    public int caretAfter(int digitCount) {
        int seen = 0;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].hardcoded()) continue;
            if (seen == digitCount) return i;
            seen++;
        }
        return slots.length;
    }
}
