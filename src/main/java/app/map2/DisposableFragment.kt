/*
 * Ties RxJava disposables to two lifecycles and keeps a view-id cache. Disposables added through
 * the Disposable.addDisposable extension go into a container bound to the fragment lifecycle in
 * onCreate. A second container is bound to the view lifecycle in onActivityCreated, because
 * Android only allows access to viewLifecycleOwner after a view has been created. The cache is
 * emptied in onDestroyView so it never holds views from a destroyed layout.
 */
package app.map2

import android.os.Bundle
import android.view.View
import app.ui2.ScreenFragment
import ru.norradex.android.kozirnaya.karta.fragment.base.tools.AutoDisposable
import io.reactivex.disposables.Disposable
import androidx.viewbinding.ViewBinding

abstract class DisposableFragment<T : ViewBinding> : ScreenFragment<T>(), GridLayoutHost {

    private val lifecycleDisposables = AutoDisposable()
    private val viewDisposables = AutoDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleDisposables.bind(lifecycle)
        setHasOptionsMenu(true)
    }

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    fun Disposable.addDisposable() {
        // This is a member extension, so subclasses can write disposable.addDisposable() inside
        // the class; the disposable joins the fragment-lifecycle container, not the view-lifecycle
        // one.
        lifecycleDisposables.addDisposable(this)
    }

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewDisposables.bind(viewLifecycleOwner.lifecycle)
    }

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    override fun onDestroyView() {
        super.onDestroyView()

        clearViews()
    }

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    private val viewCache = mutableMapOf<Int, View?>()

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    fun clearViews() {
        // Runs from onDestroyView, after the superclass has torn the view down.
        viewCache.clear()
    }

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

}//class
