package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import ru.cyvovik.launcher.app.core.remote.GameApi;

/**
 * Resolves GameApi from scope on each invoke, with no qualifier or parameters.
 */
public final class ConfigProvider implements Function0 {

   private KoinComponent scope;
   // Lookups always pass a null qualifier and null parameters.
   private Qualifier qualifier = null;
   private Function0 parameters = null;

   /**
    * Only scope is kept; passing a non-null qualifier or parameters here has no effect.
    */
   public ConfigProvider(KoinComponent scope, Qualifier qualifier, Function0 parameters) {
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      return this.scope instanceof KoinScopeComponent ? ((KoinScopeComponent)this.scope).getScope().get(Reflection.getOrCreateKotlinClass(GameApi.class), this.qualifier, this.parameters) : this.scope.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GameApi.class), this.qualifier, this.parameters);
   }
}
