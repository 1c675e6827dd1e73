package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.cyvovik.launcher.core.data.repository.ConfigRepository;

/**
 * Resolves ConfigRepository from scope on each invoke, with no qualifier or parameters.
 */
public final class ConfigProvider implements Function0 {

   private org.b.a.a.a scope;
   // Lookups always pass a null qualifier and null parameters.
   private org.b.a.i.a qualifier = null;
   private Function0 parameters = null;

   /**
    * Only scope is kept; passing a non-null qualifier or parameters here has no effect.
    */
   public ConfigProvider(org.b.a.a.a scope, org.b.a.i.a qualifier, Function0 parameters) {
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      return this.scope instanceof org.b.a.a.b_2 ? ((org.b.a.a.b_2)this.scope).a().a(Reflection.getOrCreateKotlinClass(ConfigRepository.class), this.qualifier, this.parameters) : this.scope.f().c().a().a(Reflection.getOrCreateKotlinClass(ConfigRepository.class), this.qualifier, this.parameters);
   }
}
