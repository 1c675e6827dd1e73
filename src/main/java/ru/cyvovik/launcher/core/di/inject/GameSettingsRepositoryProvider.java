package ru.cyvovik.launcher.core.di.inject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

import org.koin.core.component.KoinScopeComponent;

import ru.cyvovik.launcher.network.model.SettingsRepository;

/**
 * Deferred lookup of SettingsRepository. Nothing is cached here, so every invoke repeats the
 * lookup.
 */
public final class GameSettingsRepositoryProvider implements Function0 {

    /**
     * The qualifier and parameters arguments are ignored. A null source is accepted here and only
     * fails later, in invoke.
     */
    public GameSettingsRepositoryProvider(KoinComponent source, Qualifier qualifier, Function0 parameters) {
        this.source = source;
        // Qualifier and parameters are always left unset.
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final Object invoke() {
        KoinComponent source = this.source;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Scope-aware components resolve from their own scope.
        if (source instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) source).getScope().get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), qualifier, parameters);
        } else {
           // A null source fails the instanceof test, lands here and throws NullPointerException.
           return source.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), qualifier, parameters);
        }
    }

    private KoinComponent source;

    private Qualifier qualifier;

    private Function0 parameters;
}
