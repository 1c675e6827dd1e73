/*
 * Resolves an OService from Koin on demand, acting as a no-argument Kotlin function that can be
 * handed to code expecting a lazy supplier. The constructor keeps only the component, and invoke
 * runs a fresh lookup on every call with no caching.
 */
package ru.cyvovik.launcher.app.components.root;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import ru.cyvovik.launcher.core.domain.service.OService;

public final class RootOProvider implements Function0 {
    private KoinComponent component;
    private Qualifier qualifier;
    private Function0 parameters;



    /**
     * The component must be non-null, because invoke dereferences it on both branches.
     */
    public RootOProvider(KoinComponent component,
                         Qualifier qualifier,
                         Function0 parameters) {

        this.component = component;
        // The passed qualifier and parameters are ignored; lookups always use none.
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.component;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Components of type KoinScopeComponent resolve through their own scope, others through the
        // root one.
        if (component instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(OService.class), qualifier, parameters);
        } else {
            // Non-scope components go through their Koin instance with the same type, null
            // qualifier and null parameters, so only an unqualified OService binding is matched.
            return component.getKoin().a().a().a(Reflection.getOrCreateKotlinClass(OService.class), qualifier, parameters);
        }
    }
}
