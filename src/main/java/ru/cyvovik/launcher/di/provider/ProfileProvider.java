package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import ru.cyvovik.launcher.app.core.remote.ProgressChannel;

/**
 * Resolves ProgressChannel from scope each time it is invoked; the result is returned as Object.
 */
public final class ProfileProvider implements Function0 {

   private KoinComponent scope;
   // Lookups always pass a null qualifier and null parameters.
   private Qualifier qualifier = null;
   private Function0 parameters = null;

   public ProfileProvider(KoinComponent scope, Qualifier qualifier, Function0 parameters) {
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      // A null scope reaches the getKoin() branch and throws NullPointerException there.
      return this.scope instanceof KoinScopeComponent ? ((KoinScopeComponent)this.scope).getScope().get(Reflection.getOrCreateKotlinClass(ProgressChannel.class), this.qualifier, this.parameters) : this.scope.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ProgressChannel.class), this.qualifier, this.parameters);
   }
}
