package ru.cyvovik.launcher.core.di.inject;

import androidx.compose.a.e.a.aM;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.b.a.a.b;

import ru.cyvovik.launcher.core.data.repository.GameSettingsRepository;

/**
 * Deferred lookup of GameSettingsRepository. Nothing is cached here, so every invoke repeats the
 * lookup.
 */
public final class GameSettingsRepositoryProvider implements Function0 {

    /**
     * The qualifier and parameters arguments are ignored. A null source is accepted here and only
     * fails later, in invoke.
     */
    public GameSettingsRepositoryProvider(org.b.a.a.a source, org.b.a.i.a qualifier, Function0 parameters) {
        this.source = source;
        // Qualifier and parameters are always left unset.
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final Object invoke() {
        org.b.a.a.a source = this.source;
        org.b.a.i.a qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Scope-aware components resolve from their own scope.
        if (source instanceof b) {
            org.b.a.k.a scope;
            return (scope = ((b) source).a()).a(Reflection.getOrCreateKotlinClass(GameSettingsRepository.class), qualifier, parameters);
        } else {
            aM owner;
            org.b.a.k.a scope;
           // A null source fails the instanceof test, lands here and throws NullPointerException.
           return (scope = (owner = source.f()).a().a()).a(Reflection.getOrCreateKotlinClass(GameSettingsRepository.class), qualifier, parameters);
        }
    }

    private org.b.a.a.a source;

    private org.b.a.i.a qualifier;

    private Function0 parameters;
}
