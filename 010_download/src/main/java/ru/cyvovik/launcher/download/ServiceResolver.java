package ru.cyvovik.launcher.download;

import androidx.compose.a.e.a.aM;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.b.a.a.a;
import org.b.a.a.b;

import ru.cyvovik.launcher.app.data.service.LauncherService;

/**
 * Supplies a LauncherService on each invoke call, looked up by its Kotlin class together with the
 * stored qualifier and parameters.
 */
public final class ServiceResolver implements Function0 {
    public ServiceResolver(a owner, org.b.a.i.a qualifier, Function0 parameters){
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }
    private a owner;
    private org.b.a.i.a qualifier;
    private Function0 parameters;
    @Override
    public final Object invoke() {
        a owner = this.owner;
        org.b.a.i.a qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Resolve from the owner's own scope when it has one, otherwise from the root scope.
        if (owner instanceof b) {
            org.b.a.k.a scope = ((b) owner).a();
            return scope.a(Reflection.getOrCreateKotlinClass(LauncherService.class), qualifier, parameters);
        }
        // Nothing is cached, so for owners that are not b this chain through f() runs again on
        // every invoke.
        aM container = owner.f();
        org.b.a.k.a scope = container.a().a();
        return scope.a(Reflection.getOrCreateKotlinClass(LauncherService.class), qualifier, parameters);
    }
}
