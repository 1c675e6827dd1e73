package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the org.slf4j.b_2 instance from the given scope each time it is invoked.
 */
public final class LoggerProvider implements Function0 {

   private org.b.a.a.a scope;
   // Lookups always pass a null qualifier and null parameters.
   private org.b.a.i.a qualifier = null;
   private Function0 parameters = null;

   /**
    * Only scope is stored; the qualifier and parameters arguments are ignored.
    */
   public LoggerProvider(org.b.a.a.a scope, org.b.a.i.a qualifier, Function0 parameters) {
       this.scope = scope;
   }

   @Override
   public final Object invoke() {
       return this.scope instanceof org.b.a.a.b_2 ? ((org.b.a.a.b_2) this.scope).a().a(Reflection.getOrCreateKotlinClass(org.slf4j.b_2.class), this.qualifier, this.parameters) : this.scope.f().c().a().a(Reflection.getOrCreateKotlinClass(org.slf4j.b_2.class), this.qualifier, this.parameters);
   }
}
