/*
 * Each property runs findViewById afresh on every read and caches nothing, so it must be read on a
 * view whose tree holds that id. When the id is missing, the non-null return type makes the read
 * throw.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageViewQR

// Views of the main screen's floating layers (floating_code_message, floating_qr_mainscreen,
// floating_register_welcome), looked up by id in the shown layer.

internal val View.codeText: TextView get() = findViewById(R.id.codeText)

internal val View.bigQrImage: RXImageViewQR get() = findViewById(R.id.bigQrImage)

internal val View.qrForCopy: TextView get() = findViewById(R.id.qrForCopy)

internal val View.welcomeTitle: TextView get() = findViewById(R.id.welcomeTitle)

internal val View.welcomeText: TextView get() = findViewById(R.id.welcomeText)

internal val View.welcomeButton: Button get() = findViewById(R.id.welcomeButton)

internal val View.welcomeClose: ImageView get() = findViewById(R.id.welcomeClose)
