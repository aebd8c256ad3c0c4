package app.distance

import app.format.takeMetresInfo

/** A distance in metres as the lists show it: "999 м", from 1000 on in km to one decimal ("1.2 км"). */
fun Long.format(): String = takeMetresInfo()
