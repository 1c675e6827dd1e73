package ru.cyvovik.launcher.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import org.koin.core.component.KoinComponent;

import ru.cyvovik.launcher.app.core.remote.GameApi;

public final class ClassResolver implements Function0 {
    private KoinComponent component;
    private Qualifier qualifier;
    private Function0 parameters;

    // Resolves GameApi from the component's own scope when it has one, otherwise from the root scope.
    @Override
    public final Object invoke() {
        // Both branches ask for GameApi with the same qualifier and parameters, so a change to
        // the requested type or arguments must be made in both.
        if (component instanceof KoinScopeComponent) {
            Scope scope = ((KoinScopeComponent) component).getScope();
            return scope.get(Reflection.getOrCreateKotlinClass(GameApi.class), qualifier, parameters);
        }

        Koin container = component.getKoin();
        Scope scope = container.getScopeRegistry().getRootScope();
        return scope.get(Reflection.getOrCreateKotlinClass(GameApi.class), qualifier, parameters);
    }

    /**
     * The qualifier and parameters are stored as given and passed unchanged on every invoke call.
     */
    public ClassResolver(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super();
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
