/*
 * Wraps a Koin lookup of SettingsRepository in a Function0 supplier; the constructor stores the
 * component, and each invoke call asks Koin for the SettingsRepository class key and returns what
 * Koin hands back.
 */
package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import ru.cyvovik.launcher.network.model.SettingsRepository;

public final class SettingsProvider implements Function0 {

   private KoinComponent scope;
   // Lookups always pass a null qualifier and null parameters.
   private Qualifier qualifier = null;
   private Function0 parameters = null;

   /**
    * The qualifier and parameters arguments are dropped; only scope is kept.
    */
   public SettingsProvider(KoinComponent scope, Qualifier qualifier, Function0 parameters) {
      this.scope = scope;
   }

   /**
    * The result is typed Object, so callers must cast it to SettingsRepository; a null scope
    * throws NullPointerException at getKoin().
    */
   @Override
   public final Object invoke() {
      // A KoinScopeComponent scope resolves through getScope(); any other scope goes through
      // getKoin().getScopeRegistry().getRootScope().
      return this.scope instanceof KoinScopeComponent ? ((KoinScopeComponent)this.scope).getScope().get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), this.qualifier, this.parameters) : this.scope.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), this.qualifier, this.parameters);
   }
}
