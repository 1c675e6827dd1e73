package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the org.slf4j.Logger instance from the given scope each time it is invoked.
 */
public final class LoggerProvider implements Function0 {

   private KoinComponent scope;
   // Lookups always pass a null qualifier and null parameters.
   private Qualifier qualifier = null;
   private Function0 parameters = null;

   /**
    * Only scope is stored; the qualifier and parameters arguments are ignored.
    */
   public LoggerProvider(KoinComponent scope, Qualifier qualifier, Function0 parameters) {
       this.scope = scope;
   }

   @Override
   public final Object invoke() {
       return this.scope instanceof KoinScopeComponent ? ((KoinScopeComponent) this.scope).getScope().get(Reflection.getOrCreateKotlinClass(org.slf4j.Logger.class), this.qualifier, this.parameters) : this.scope.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(org.slf4j.Logger.class), this.qualifier, this.parameters);
   }
}
