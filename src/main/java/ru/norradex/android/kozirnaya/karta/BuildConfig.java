package ru.norradex.android.kozirnaya.karta;

/**
 * Stands for the class the Android Gradle build generates, which this Maven build does not: the
 * application id is the manifest's package.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "ru.norradex.android.kozirnaya.karta";
}
