/*
 * Injector contract for BuyGameAttemptFragment under dagger.android; its Builder extends
 * AndroidInjector.Factory to create the injector per fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import ru.norradex.android.kozirnaya.karta.fragment.game.BuyGameAttemptFragment;

public interface BuyGameAttemptInjector extends AndroidInjector<BuyGameAttemptFragment> {

    public interface Builder extends AndroidInjector.Factory<BuyGameAttemptFragment> {
    }
}
