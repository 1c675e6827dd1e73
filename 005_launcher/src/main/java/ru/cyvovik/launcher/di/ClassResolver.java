package ru.cyvovik.launcher.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.b.a.a.a;

import ru.cyvovik.launcher.core.data.network.DownloadApi;

public final class ClassResolver implements Function0 {
    private a component;
    private org.b.a.i.a qualifier;
    private Function0 parameters;

    // Resolves DownloadApi from the component's own scope when it has one, otherwise from the root scope.
    @Override
    public final Object invoke() {
        a component = this.component;
        org.b.a.i.a qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Both branches ask for DownloadApi with the same qualifier and parameters, so a change to
        // the requested type or arguments must be made in both.
        if (component instanceof org.b.a.a.b_2) {
            org.b.a.l.a scope = ((org.b.a.a.b_2) component).a();
            return scope.a(Reflection.getOrCreateKotlinClass(DownloadApi.class), qualifier, parameters);
        }

        b.j.g container = component.f();
        org.b.a.l.a scope = container.c().a();
        return scope.a(Reflection.getOrCreateKotlinClass(DownloadApi.class), qualifier, parameters);
    }

    /**
     * The qualifier and parameters are stored as given and passed unchanged on every invoke call.
     */
    public ClassResolver(a component, org.b.a.i.a qualifier, Function0 parameters) {
        super();
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
