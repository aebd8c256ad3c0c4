/*
 * Declares the injector for ChatFragment and a Builder inheriting create from
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.ChatFragment;

public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {

    interface Builder extends AndroidInjector.Factory<ChatFragment> {
    }
}
