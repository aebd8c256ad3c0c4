/*
 * Builds and posts one notification per push payload, with subclasses supplying the content intent
 * and the final builder changes. notify() first makes sure the channel exists, then builds a
 * builder with shared defaults, attaches the content intent (and the full-screen intent if
 * enabled), lets configureBuilder adjust it, and posts it under an ID taken from the payload. The
 * companion values are mutable and shared by every subclass, so they must be set before the first
 * notify call.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import kotlin.random.Random
import app.push.Push

/**
 * Builds and shows the standard notification for a single push payload.
 *
 * @param T Type of the parsed payload.
 */
abstract class BasePushNotifier<T>(
  protected val context: Context,
  private val notificationManager: NotificationManager,
  private val channelId: String,
  private val channelName: String,
) {
  /**
   * Global defaults shared by all notifiers; each starts at 0 until assigned.
   */
  companion object {
    var fallbackColor: Int = 0
    var defaultIconRes: Int = 0
    var defaultChannelImportance: Int = 0
  }

  open val isShowWhen: Boolean = true
  open val visibility: Int = NotificationCompat.VISIBILITY_PUBLIC
  open val isFullScreen: Boolean = false

  private fun createChannel(manager: NotificationManager) {
    // The channel is created only once; if it already exists, this call leaves its importance
    // unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
      manager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH))
    }
  }

  /**
   * Equal payloads get the same ID, so posting an equal payload again replaces the earlier
   * notification; null maps to 0.
   */
  open fun getNotificationId(data: T?) = data?.hashCode() ?: 0

  open fun createBuilder(context: Context): NotificationCompat.Builder {
    val builder = NotificationCompat.Builder(context, channelId)
    // resolveColor also sets the builder's colour as a side effect before returning the small
    // icon.
    builder.setDefaults(NotificationCompat.DEFAULT_ALL).setSmallIcon(resolveColor(builder))
    builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, if (larger != 0) larger else defaultIconRes))
      .setAutoCancel(true)
      .setShowWhen(isShowWhen)
      .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
      .setWhen(System.currentTimeMillis())
      .setVisibility(visibility)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
    builder.setVibrate(longArrayOf(1000L, 1000L))
    return builder
  }

  abstract fun configureBuilder(data: T, builder: NotificationCompat.Builder, push: Push<T>): NotificationCompat.Builder

  abstract fun createContentIntent(data: T, push: Push<T>): PendingIntent?

  open val larger: Int = 0
  open val small: Int = 0

  // Tints the notification and returns the small icon resource, falling back to the shared default.
  open fun resolveColor(notificationBuilder: NotificationCompat.Builder): Int {
    notificationBuilder.setColor(-16777216)
    return small.takeUnless { it == 0 } ?: fallbackColor
  }
  fun Intent.createPendingIntent(): PendingIntent {
    // A random request code keeps each PendingIntent distinct for an otherwise equal intent, so
    // the extras of one don't overwrite another's, barring a rare collision.
    return PendingIntent.getActivity(
      context,
      Random.nextInt(),
      this, 67108864
    )
  }

  fun notify(data: T, push: Push<T>) {
    createChannel(notificationManager)

    val builder: NotificationCompat.Builder = createBuilder(context)
    val contentIntent = createContentIntent(data, push)
    if (contentIntent != null) {
      builder.setContentIntent(contentIntent)
      // A full-screen intent is only set when a content intent exists, because it reuses that
      // intent.
      if (isFullScreen) {
        builder.setFullScreenIntent(contentIntent, true)
      }
    }

    // This runs after all defaults are set, so subclasses can override them; its return value is
    // ignored, so it must change the builder passed in.
    configureBuilder(data, builder, push)
    notificationManager.notify(getNotificationId(data), builder.build())
  }
}
