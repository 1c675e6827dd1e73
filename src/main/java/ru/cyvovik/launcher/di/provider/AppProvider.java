package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import ru.cyvovik.launcher.network.model.ClientSession;

public final class AppProvider implements Function0 {

   private KoinComponent scope;
   // Lookups always pass a null qualifier and null parameters.
   private Qualifier qualifier = null;
   private Function0 parameters = null;

   /**
    * The qualifier and parameters arguments are dropped, so callers cannot narrow the
    * ClientSession lookup.
    */
   public AppProvider(KoinComponent scope, Qualifier qualifier, Function0 parameters) {
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      // Both branches request the same ClientSession class key; only the route to it differs.
      return this.scope instanceof KoinScopeComponent ? ((KoinScopeComponent)this.scope).getScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), this.qualifier, this.parameters) : this.scope.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), this.qualifier, this.parameters);
   }
}
