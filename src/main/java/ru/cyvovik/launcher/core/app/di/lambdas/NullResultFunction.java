/*
 * Stateless Kotlin one-argument function that ignores its input and returns null, shared through
 * one INSTANCE.
 */
package ru.cyvovik.launcher.core.app.di.lambdas;

import kotlin.jvm.functions.Function1;

public final class NullResultFunction    implements Function1 {
   public static final NullResultFunction INSTANCE = new NullResultFunction();

   @Override
   public final Object invoke(Object it) {
      return null;
   }
}
