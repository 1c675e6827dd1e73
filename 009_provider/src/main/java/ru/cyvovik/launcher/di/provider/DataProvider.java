package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.cyvovik.launcher.core.data.repository.DataRepository;

/**
 * Looks up DataRepository from the given scope on every invoke; nothing is cached in this class.
 */
public final class DataProvider implements Function0 {

    private org.b.a.a.a scope;
    // Lookups always pass a null qualifier and null parameters.
    private org.b.a.i.a qualifier = null;
    private Function0 parameters = null;

    public DataProvider(org.b.a.a.a scope, org.b.a.i.a qualifier, Function0 parameters) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // A null scope fails the instanceof test and then throws NullPointerException at f().
        return this.scope instanceof org.b.a.a.b_2 ? ((org.b.a.a.b_2)this.scope).a().a(Reflection.getOrCreateKotlinClass(DataRepository.class), this.qualifier, this.parameters)
         : this.scope.f().c().a().a(Reflection.getOrCreateKotlinClass(DataRepository.class), this.qualifier, this.parameters);
    }
}
