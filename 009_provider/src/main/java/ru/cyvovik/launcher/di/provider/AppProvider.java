package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.cyvovik.launcher.core.data.repository.AppRepository;

public final class AppProvider implements Function0 {

   private org.b.a.a.a scope;
   // Lookups always pass a null qualifier and null parameters.
   private org.b.a.i.a qualifier = null;
   private Function0 parameters = null;

   /**
    * The qualifier and parameters arguments are dropped, so callers cannot narrow the
    * AppRepository lookup.
    */
   public AppProvider(org.b.a.a.a scope, org.b.a.i.a qualifier, Function0 parameters) {
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      // Both branches request the same AppRepository class key; only the route to it differs.
      return this.scope instanceof org.b.a.a.b_2 ? ((org.b.a.a.b_2)this.scope).a().a(Reflection.getOrCreateKotlinClass(AppRepository.class), this.qualifier, this.parameters) : this.scope.f().c().a().a(Reflection.getOrCreateKotlinClass(AppRepository.class), this.qualifier, this.parameters);
   }
}
