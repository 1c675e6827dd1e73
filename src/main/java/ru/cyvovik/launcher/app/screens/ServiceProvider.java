package ru.cyvovik.launcher.app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import ru.cyvovik.launcher.app.core.services.ResolvedServiceOne;

/**
 * Each invoke repeats the lookup for ResolvedServiceOne, since this class caches no result.
 */
public final class ServiceProvider implements Function0 {

  private KoinComponent owner;

  private Qualifier qualifier;

  private Function0 parameters;

  // Only the owner is kept; qualifier and parameters always resolve as null.
  public ServiceProvider(KoinComponent owner, Qualifier qualifier,
      Function0 parameters) {
    this.owner = owner;
    this.qualifier = null;
    this.parameters = null;
  }

  // Resolves from the owner's own scope if it has one, otherwise from the root scope.
  @Override
  public final Object invoke() {
    // Both branches request the same class with null qualifier and parameters. Only the receiver
    // differs, picked by the KoinScopeComponent check.
    return this.owner instanceof KoinScopeComponent ? (
        (KoinScopeComponent) this.owner).getScope()
        .get(Reflection.getOrCreateKotlinClass(ResolvedServiceOne.class),
            this.qualifier,
            this.parameters) : this.owner.getKoin().getScopeRegistry()
        .getRootScope()
        .get(Reflection.getOrCreateKotlinClass(ResolvedServiceOne.class),
            this.qualifier,
            this.parameters);
  }
}
