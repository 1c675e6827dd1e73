package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.cyvovik.launcher.core.data.cache.CacheStore;

/**
 * Resolves CacheStore, not a repository, from scope on each invoke.
 */
public final class CacheProvider implements Function0 {

   private org.b.a.a.a scope;
   // Lookups always pass a null qualifier and null parameters.
   private org.b.a.i.a qualifier = null;
   private Function0 parameters = null;

   public CacheProvider(org.b.a.a.a scope, org.b.a.i.a qualifier, Function0 parameters) {
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      // Both branches ask for the same CacheStore class key; only the route to it differs.
      return this.scope instanceof org.b.a.a.b_2 ? ((org.b.a.a.b_2)this.scope).a().a(Reflection.getOrCreateKotlinClass(CacheStore.class), this.qualifier, this.parameters) : this.scope.f().c().a().a(Reflection.getOrCreateKotlinClass(CacheStore.class), this.qualifier, this.parameters);
   }
}
