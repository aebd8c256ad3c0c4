package mask

/** What a masked phone field reports after each edit. */
interface MaskedTextListener {

    interface ValueListener {
        /** [hasFocus]: the mask is filled; [extractedValue]: the digits with the country code. */
        fun onPhoneTextChanged(hasFocus: Boolean, extractedValue: String, formattedValue: String)
    }
}
