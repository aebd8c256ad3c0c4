/*
 * Watches request results for a server error saying the app version is outdated, and publishes
 * update states. handleState returns its input unchanged, so it can sit inside a result chain, and
 * emits NeedUpdate only as a side effect. resetState emits Ready.
 */
package app.update

import app.json.JsonLookup
import io.reactivex.subjects.BehaviorSubject

/**
 * Update handler
 */
class UpdateChecker {

    /**
     * Replays the latest action to each new subscriber.
     */
    val postActions: BehaviorSubject<UpdateAction> = BehaviorSubject.create()

    /**
     * Proxy handle states of requests and update state of application
     *
     * If need update => post update actions to [postActions]
     */
    fun handleState(state: JsonLookup): JsonLookup {
        // Fires only for an error whose JSON has a string "code" equal to VERSION_OUTDATED.
        if (state is JsonLookup.ErrorResult && state.jsonResponse?.has("code") == true && state.jsonResponse?.getAsJsonPrimitive("code")?.isString == true && state.jsonResponse?.getAsJsonPrimitive("code")?.asString == "VERSION_OUTDATED") {
            // With no "message" field, the update text is null.
            val updateText = if (state.jsonResponse?.has("message") == true) state.jsonResponse?.getAsJsonPrimitive("message")?.asString else null
            postActions.onNext(UpdateAction.NeedUpdate(updateText))
        }
        return state
    }

    fun resetState() {
        postActions.onNext(UpdateAction.Ready)
    }

    sealed class UpdateAction {
        object Ready : UpdateAction()

        data class NeedUpdate(val updateText: String?) : UpdateAction()
    }
}
