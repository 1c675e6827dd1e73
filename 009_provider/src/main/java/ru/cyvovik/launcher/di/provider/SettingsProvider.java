package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.cyvovik.launcher.core.data.repository.SettingsRepository;

/**
 * Supplies SettingsRepository by resolving it from scope whenever invoke runs.
 */
public final class SettingsProvider implements Function0 {

   private org.b.a.a.a scope;
   // Lookups always pass a null qualifier and null parameters.
   private org.b.a.i.a qualifier = null;
   private Function0 parameters = null;

   public SettingsProvider(org.b.a.a.a scope, org.b.a.i.a qualifier, Function0 parameters) {
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      // A b_2 scope resolves through a(); any other scope goes through f().c().a().
      return this.scope instanceof org.b.a.a.b_2 ? ((org.b.a.a.b_2)this.scope).a().a(Reflection.getOrCreateKotlinClass(SettingsRepository.class), this.qualifier, this.parameters) : this.scope.f().c().a().a(Reflection.getOrCreateKotlinClass(SettingsRepository.class), this.qualifier, this.parameters);
   }
}
