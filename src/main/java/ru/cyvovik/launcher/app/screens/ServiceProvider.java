package ru.cyvovik.launcher.app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.b.a.a.b_2;

import ru.cyvovik.launcher.app.core.services.ResolvedServiceOne;

/**
 * Each invoke repeats the lookup for ResolvedServiceOne, since this class caches no result.
 */
public final class ServiceProvider implements Function0 {

  private org.b.a.a.a owner;

  private org.b.a.i.a qualifier;

  private Function0 parameters;

  // Only the owner is kept; qualifier and parameters always resolve as null.
  public ServiceProvider(org.b.a.a.a owner, org.b.a.i.a qualifier,
      Function0 parameters) {
    this.owner = owner;
    this.qualifier = null;
    this.parameters = null;
  }

  // Resolves from the owner's own scope if it has one, otherwise from the root scope.
  @Override
  public final Object invoke() {
    // Both branches request the same class with null qualifier and parameters. Only the receiver
    // differs, picked by the b_2 check.
    return this.owner instanceof b_2 ? (
        (b_2) this.owner).a()
        .a(Reflection.getOrCreateKotlinClass(ResolvedServiceOne.class),
            this.qualifier,
            this.parameters) : this.owner.f().c()
        .a()
        .a(Reflection.getOrCreateKotlinClass(ResolvedServiceOne.class),
            this.qualifier,
            this.parameters);
  }
}
