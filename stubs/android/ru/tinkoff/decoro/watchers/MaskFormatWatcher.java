// A small stand-in for decoro's MaskFormatWatcher, which no registry serves (see FormatWatcher).
package ru.tinkoff.decoro.watchers;

import ru.tinkoff.decoro.MaskImpl;

public class MaskFormatWatcher extends FormatWatcher {

    private final MaskImpl mask;

    public MaskFormatWatcher(MaskImpl mask) {
        this.mask = mask;
    }

    @Override
    public MaskImpl getMask() {
        return mask;
    }
}
