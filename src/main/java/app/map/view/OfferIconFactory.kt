package app.map.view

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.offer.OfferDataModel
import ru.norradex.android.kozirnaya.karta.R

/**
 * The offer's map marker: the category icon over the brand name. It is drawn into a bitmap for the
 * map, so it is only bound, never attached.
 */
class OfferIconFactory(context: Context) : LinearLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_map_marker, this, true)
        orientation = VERTICAL
    }

    fun bind(data: OfferDataModel) = setDataModel(data)

    fun setDataModel(data: OfferDataModel) {
        findViewById<TextView>(R.id.mapMarkerTitle).text = data.brandName
    }

    fun setupImage(image: Bitmap) {
        findViewById<ImageView>(R.id.mapMarkerIcon).setImageBitmap(image)
    }
}
