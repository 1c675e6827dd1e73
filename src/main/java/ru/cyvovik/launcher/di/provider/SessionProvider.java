/*
 * Wraps a Koin lookup of ClientSession in a Kotlin Function0, so it can be passed wherever a
 * no-argument supplier is expected; the constructor keeps only the component, and each invoke call
 * asks Koin for that class key.
 */
package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import ru.cyvovik.launcher.network.model.ClientSession;

/**
 * Supplies ClientSession by a fresh lookup in scope on every invoke.
 */
public final class SessionProvider implements Function0 {

   private KoinComponent scope;
   // Lookups always pass a null qualifier and null parameters.
   private Qualifier qualifier = null;
   private Function0 parameters = null;

   /**
    * Only scope is stored; the qualifier and parameters arguments are ignored, so those fields
    * stay null.
    */
   public SessionProvider(KoinComponent scope, Qualifier qualifier, Function0 parameters) {
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      // A null scope fails the instanceof test and throws NullPointerException at getKoin().
      return this.scope instanceof KoinScopeComponent ? ((KoinScopeComponent)this.scope).getScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), this.qualifier, this.parameters) : this.scope.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), this.qualifier, this.parameters);
   }
}
