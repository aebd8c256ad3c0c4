package app.update

import app.json.JsonLookup
import r9.a_2

/**
 * Update handler
 */
class UpdateChecker {

    val postActions: a_2<UpdateAction> = a_2.I()

    /**
     * Proxy handle states of requests and update state of application
     *
     * If need update => post update actions to [postActions]
     */
    fun handleState(state: JsonLookup): JsonLookup {
        // Only an error result whose "code" field is "VERSION_OUTDATED" posts NeedUpdate. Every
        // state is returned unchanged, so this can sit inline in a request chain.
        if (state is JsonLookup.ErrorResult && state.jsonResponse?.D("code") == true && state.jsonResponse?.C("code")?.G() == true && state.jsonResponse?.C("code")?.o() == "VERSION_OUTDATED") {
            // The message is optional. Without one, NeedUpdate carries null text.
            val updateText = if (state.jsonResponse?.D("message") == true) state.jsonResponse?.C("message")?.o() else null
            postActions.b(UpdateAction.NeedUpdate(updateText))
        }
        return state
    }

    fun resetState() {
        postActions.b(UpdateAction.Ready)
    }

    sealed class UpdateAction {
        object Ready : UpdateAction()

        data class NeedUpdate(val updateText: String?) : UpdateAction()
    }
}
