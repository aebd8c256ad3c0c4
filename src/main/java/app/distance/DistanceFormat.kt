package app.distance

/** A distance in metres as the lists show it: "999 м", from 1000 on in km to one decimal ("1.2 км"). */
fun Long.format(): String = if (this >= 1000) "${this / 100 / 10.0f} км" else "$this м"
