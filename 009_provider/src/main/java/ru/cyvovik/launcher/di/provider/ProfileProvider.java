package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.cyvovik.launcher.core.data.repository.ProfileRepository;

/**
 * Resolves ProfileRepository from scope each time it is invoked; the result is returned as Object.
 */
public final class ProfileProvider implements Function0 {

   private org.b.a.a.a scope;
   // Lookups always pass a null qualifier and null parameters.
   private org.b.a.i.a qualifier = null;
   private Function0 parameters = null;

   public ProfileProvider(org.b.a.a.a scope, org.b.a.i.a qualifier, Function0 parameters) {
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      // A null scope reaches the f() branch and throws NullPointerException there.
      return this.scope instanceof org.b.a.a.b_2 ? ((org.b.a.a.b_2)this.scope).a().a(Reflection.getOrCreateKotlinClass(ProfileRepository.class), this.qualifier, this.parameters) : this.scope.f().c().a().a(Reflection.getOrCreateKotlinClass(ProfileRepository.class), this.qualifier, this.parameters);
   }
}
