package ru.cyvovik.launcher.di.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import ru.cyvovik.launcher.app.core.remote.ProfileRepository;

/**
 * Looks up ProfileRepository from the given scope on every invoke; nothing is cached in this class.
 */
public final class DataProvider implements Function0 {

    private KoinComponent scope;
    // Lookups always pass a null qualifier and null parameters.
    private Qualifier qualifier = null;
    private Function0 parameters = null;

    public DataProvider(KoinComponent scope, Qualifier qualifier, Function0 parameters) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // A null scope fails the instanceof test and then throws NullPointerException at getKoin().
        return this.scope instanceof KoinScopeComponent ? ((KoinScopeComponent)this.scope).getScope().get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), this.qualifier, this.parameters)
         : this.scope.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), this.qualifier, this.parameters);
    }
}
