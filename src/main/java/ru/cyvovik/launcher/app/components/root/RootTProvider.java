package ru.cyvovik.launcher.app.components.root;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.b.a.a.b_2;

import ru.cyvovik.launcher.core.domain.service.TService;

/**
 * Deferred lookup of TService. Construction resolves nothing, and every invoke call repeats the
 * lookup, so the result depends on the component's state at call time.
 */
public final class RootTProvider implements Function0 {
    private org.b.a.a.a component;
    private org.b.a.i.a qualifier;
    private Function0 parameters;



    public RootTProvider(org.b.a.a.a component,
                         org.b.a.i.a qualifier,
                         Function0 parameters) {

        this.component = component;
        // The passed qualifier and parameters are ignored; lookups always use none.
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final Object invoke() {
        // Each field is read once into a local. Qualifier and parameters are always null here.
        org.b.a.a.a component = this.component;
        org.b.a.i.a qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Components of type b_2 resolve through their own scope, others through the root one.
        if (component instanceof b_2) {
            return ((b_2) component).a().a(Reflection.getOrCreateKotlinClass(TService.class), qualifier, parameters);
        } else {
            return component.f().a().a().a(Reflection.getOrCreateKotlinClass(TService.class), qualifier, parameters);
        }
    }
}
