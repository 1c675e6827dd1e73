package ru.cyvovik.launcher.download;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import ru.cyvovik.launcher.app.core.remote.GameApi;

/**
 * Supplies a GameApi on each invoke call, looked up by its Kotlin class together with the
 * stored qualifier and parameters.
 */
public final class ServiceResolver implements Function0 {
    public ServiceResolver(KoinComponent owner, Qualifier qualifier, Function0 parameters){
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
    private KoinComponent owner;
    private Qualifier qualifier;
    private Function0 parameters;
    @Override
    public final Object invoke() {
        KoinComponent owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Resolve from the owner's own scope when it has one, otherwise from the root scope.
        if (owner instanceof KoinScopeComponent) {
            Scope scope = ((KoinScopeComponent) owner).getScope();
            return scope.get(Reflection.getOrCreateKotlinClass(GameApi.class), qualifier, parameters);
        }
        // Nothing is cached, so for owners that are not KoinScopeComponent this chain through
        // getKoin() runs again on every invoke.
        Scope scope = owner.getKoin().getScopeRegistry().getRootScope();
        return scope.get(Reflection.getOrCreateKotlinClass(GameApi.class), qualifier, parameters);
    }
}
