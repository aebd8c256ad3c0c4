/*
 * Helpers for location and runtime permissions: a confirmation dialog, grant checks against a
 * Context or a Fragment, and an API-level test. On API levels below M, runtime permission is not
 * needed, so the location check passes.
 */
package app.permissions

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The dialog can be cancelled and has only a positive button, so ok runs only when that button is
 * pressed.
 */
fun Context.showLocationDialog(ok: () -> Unit) {
    AlertDialog.Builder(this).run {
        setCancelable(true)
        setTitle("Доступ к местоположению")
        setMessage(
            "Данные права позволяют приложению показывать ближайшие " +
            "доступные адреса относительно текущего местоположения пользователя"
        )
        setPositiveButton(android.R.string.yes) { _, _ -> ok() }
        create()
    }.show()
}

/**
 * Either fine or coarse location is enough, so coarse access alone returns true.
 */
fun isLocationPermissionGranted(context: Context): Boolean =
    !isRuntimePermissionRequired()
        || context.isPermissionGranted(ACCESS_FINE_LOCATION)
        || context.isPermissionGranted(ACCESS_COARSE_LOCATION)

/**
 * A detached fragment has no context, so each permission counts as denied; for ["A","B"] with B
 * denied the map gives [true,false], which yields false.
 */
fun Fragment.arePermissionsGranted(vararg permissions: String): Boolean {
    if (permissions.isEmpty()) return true
    return permissions
        .map { context?.isPermissionGranted(it) ?: false }
        .contains(false)
        .not()
}

// True when a rationale should be shown for every permission; false without an attached activity.
fun Fragment.arePermissionsGrantedByFragment(vararg permissions: String): Boolean {
    if (permissions.isEmpty()) return true
    return permissions
        .map {
            // Because map is inline, this return exits the whole function, not just the lambda.
            val activity = activity ?: return false
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        .contains(false)
        .not()
}

fun isRuntimePermissionRequired(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
