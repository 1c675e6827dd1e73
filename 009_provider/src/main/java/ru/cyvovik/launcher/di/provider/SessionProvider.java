package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.cyvovik.launcher.core.data.repository.SessionRepository;

/**
 * Supplies SessionRepository by a fresh lookup in scope on every invoke.
 */
public final class SessionProvider implements Function0 {

   private org.b.a.a.a scope;
   // Lookups always pass a null qualifier and null parameters.
   private org.b.a.i.a qualifier = null;
   private Function0 parameters = null;

   public SessionProvider(org.b.a.a.a scope, org.b.a.i.a qualifier, Function0 parameters) {
      // The qualifier and parameters arguments are not stored, so those fields keep their null
      // defaults.
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      return this.scope instanceof org.b.a.a.b_2 ? ((org.b.a.a.b_2)this.scope).a().a(Reflection.getOrCreateKotlinClass(SessionRepository.class), this.qualifier, this.parameters) : this.scope.f().c().a().a(Reflection.getOrCreateKotlinClass(SessionRepository.class), this.qualifier, this.parameters);
   }
}
