/*
 * Builds a ChatPushHandler by passing a Context and a ChatNotificationChannel to
 * ServiceProviders.provideChatPushHandler. The channel comes from its own provider and is the type
 * LocalNotificationFactory produces.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import app.chat.ChatNotificationChannel;
import app.chat.ChatPushHandler;
import app.di2.ServiceProviders;

public final class NotificationChannelFactory2 implements Factory<ChatPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatNotificationChannel> notifierProvider;

  public NotificationChannelFactory2(Provider<Context> contextProvider,
      Provider<ChatNotificationChannel> notifierProvider) {
    this.contextProvider = contextProvider;
    this.notifierProvider = notifierProvider;
  }

  public static NotificationChannelFactory2 create(Provider<Context> contextProvider,
      Provider<ChatNotificationChannel> notifierProvider) {
    return new NotificationChannelFactory2(contextProvider, notifierProvider);
  }

  public static ChatPushHandler provideChannel(Context context, ChatNotificationChannel chatChannel) {
    // checkNotNullFromProvides throws a NullPointerException if provideChatPushHandler returns
    // null.
    return Preconditions.checkNotNullFromProvides(ServiceProviders.provideChatPushHandler(context, chatChannel));
  }

  @Override
  public ChatPushHandler get() {
    // The Context is resolved before the channel, and each get() builds the handler again from
    // freshly provided arguments.
    return provideChannel(contextProvider.get(), notifierProvider.get());
  }
}
