package me

import ru.norradex.android.domain.common.news.RefData

/** The welcome shown after registration: title, text and an optional link. */
data class RegisterWizardData(val title: String, val desc: String, val ref: RefData?)
