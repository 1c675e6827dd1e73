/*
 * Builds the application's dependency module. Each component gets a definition lambda that
 * constructs its implementation from other components looked up by class. That lambda is wrapped
 * into a factory and handed to the block's own calls, and for most components an options lambda
 * then adds the interface class that consumers ask for. Declaration order need not follow
 * dependency order, because each lookup sits in a lambda body and runs only when that lambda is
 * invoked. getModule is the single way in, and it returns the same module value on every call.
 */
package ru.cyvovik.launcher.di

import io.ktor.a.a_2
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import org.slf4j.Logger
import ru.cyvovik.launcher.core.common.auth.OpenIdProvider
import ru.cyvovik.launcher.core.common.auth.OpenIdProviderImpl
import ru.cyvovik.launcher.core.common.network.http.createHttpClient
import ru.cyvovik.launcher.core.common.repository.AppSettings
import ru.cyvovik.launcher.core.common.repository.AppSettingsImpl
import ru.cyvovik.launcher.core.common.repository.CredentialsStore
import ru.cyvovik.launcher.core.common.repository.CredentialsStoreImpl
import ru.cyvovik.launcher.core.common.repository.GameDataStore
import ru.cyvovik.launcher.core.common.repository.GameDataStoreImpl
import ru.cyvovik.launcher.core.common.repository.GameDataTrigger
import ru.cyvovik.launcher.core.common.repository.GameDataTriggerImpl
import ru.cyvovik.launcher.core.common.repository.SessionStore
import ru.cyvovik.launcher.core.common.repository.SessionStoreImpl
import ru.cyvovik.launcher.core.common.repository.Storage
import ru.cyvovik.launcher.core.common.repository.StorageImpl
import ru.cyvovik.launcher.core.common.repository.TaskQueue
import ru.cyvovik.launcher.core.common.repository.TaskQueueImpl
import ru.cyvovik.launcher.app.core.remote.LoginService
import ru.cyvovik.launcher.core.common.service.LoginServiceImpl
import ru.cyvovik.launcher.model.dto.ClientConfig

/**
 * The module value is private, so this is the only way to reach it from outside the file.
 */
internal fun getModule() = module

/** Модуль зависимостей приложения */
private val module: org.b.a.g.a = androidx.b.a {

    // JSON-сериализатор
    val jsonDefinition: (Scope, org.b.a.h.a) -> kotlinx.serialization.c.c = { _, _ ->
        kotlinx.serialization.c.a {
            e(true)
            d(true)
            g(true)
            c(true)
            b(false)
        }
    }
    // Every block below builds its factory the same way. org.b.a.c.a receives org.b.a.j.b_2.a.a(),
    // the implementation class, null, the definition lambda, org.b.a.c.c.a and an empty list, and
    // the result goes through org.b.a.e.e. Only the class and the lambda change, so a new
    // component is added by copying a whole block, including the two a() calls and the closing
    // line.
    val jsonFactory = org.b.a.e.e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            kotlinx.serialization.c.c::class,
            null,
            jsonDefinition,
            org.b.a.c.c.a,
            emptyList()
        )
    )
    // Фабрика индексируется модулем; если модуль создаётся при старте, она готовится к раннему созданию
    a(jsonFactory as org.b.a.e.b_2<*>)
    // The same check-then-repeat step follows every factory below, with the factory passed uncast
    // the second time.
    if (a()) {
        a(jsonFactory)
    }
    // Unlike every later block, the Json block ends with org.b.a.c.d alone and no androidx.b.a
    // call, so nothing is paired with its result; accordingly, the HTTP client definition asks for
    // kotlinx.serialization.c.c itself.
    org.b.a.c.d(this, jsonFactory)

    // Later lambdas request OpenIdProvider::class, not OpenIdProviderImpl::class. This is the only
    // place OpenIdProvider is attached, so without it the HTTP client and GameDataStoreImpl cannot
    // be built.
    val openIdOptions: (org.b.a.c.a<OpenIdProviderImpl>) -> Unit = { definition ->
        definition.a(definition.e() + OpenIdProvider::class)
    }
    // Takes nothing from the scope, so building OpenIdProviderImpl never triggers another lookup.
    val openIdDefinition: (Scope, org.b.a.h.a) -> OpenIdProviderImpl = { _, _ ->
        OpenIdProviderImpl()
    }
    val openIdFactory = org.b.a.e.e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            OpenIdProviderImpl::class,
            null,
            openIdDefinition,
            org.b.a.c.c.a,
            emptyList()
        )
    )
    a(openIdFactory as org.b.a.e.b_2<*>)
    if (a()) {
        a(openIdFactory)
    }
    // The result of org.b.a.c.d is paired with openIdOptions here; each later block that attaches
    // an interface ends the same way with its own options lambda.
    androidx.b.a(org.b.a.c.d(this, openIdFactory), openIdOptions)

    // HTTP-клиент
    val httpClientDefinition: (Scope, org.b.a.h.a) -> a_2 = { scope, _ ->
        createHttpClient(
            scope.get(kotlinx.serialization.c.c::class, null, null),
            scope.get(ClientConfig::class, null, null),
            scope.get(SessionStore::class, null, null),
            scope.get(OpenIdProvider::class, null, null)
        )
    }
    // The client asks for SessionStore and OpenIdProvider by interface, SessionStore asks for
    // AppSettings, and AppSettings asks for CoroutineScope. If SessionStoreImpl, AppSettingsImpl
    // or OpenIdProviderImpl ever asked for a_2, the lookups would loop back to this client.
    val httpClientFactory = org.b.a.e.e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            a_2::class,
            null,
            httpClientDefinition,
            org.b.a.c.c.a,
            emptyList()
        )
    )
    a(httpClientFactory as org.b.a.e.b_2<*>)
    if (a()) {
        a(httpClientFactory)
    }
    // Unlike the stores, null is passed here, so no extra class is attached. Consumers therefore
    // ask for a_2 itself, as Storage, CredentialsStore and TaskQueue do.
    androidx.b.a(org.b.a.c.d(this, httpClientFactory), null)

    // Хранилища
    val storageOptions: (org.b.a.c.a<StorageImpl>) -> Unit = { definition ->
        definition.a(definition.e() + Storage::class)
    }
    // A lookup of Storage resolves a_2 first and, through httpClientDefinition, the jsonDefinition
    // result, ClientConfig, SessionStore and OpenIdProvider, so a failure anywhere in that chain
    // also stops StorageImpl.
    val storageDefinition: (Scope, org.b.a.h.a) -> StorageImpl = { scope, _ ->
        StorageImpl(scope.get(a_2::class, null, null))
    }
    val storageFactory = org.b.a.e.e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            StorageImpl::class,
            null,
            storageDefinition,
            org.b.a.c.c.a,
            emptyList()
        )
    )
    a(storageFactory as org.b.a.e.b_2<*>)
    if (a()) {
        a(storageFactory)
    }
    // storageOptions appends Storage::class to definition.e(), which is the same shape every
    // options lambda in this module has.
    androidx.b.a(org.b.a.c.d(this, storageFactory), storageOptions)

    // HTTP client consumers get SessionStore only through this attachment, since the client
    // requests the interface and not SessionStoreImpl.
    val sessionStoreOptions: (org.b.a.c.a<SessionStoreImpl>) -> Unit = { definition ->
        definition.a(definition.e() + SessionStore::class)
    }
    val sessionStoreDefinition: (Scope, org.b.a.h.a) -> SessionStoreImpl = { scope, _ ->
        SessionStoreImpl(scope.get(AppSettings::class, null, null))
    }
    val sessionStoreFactory = org.b.a.e.e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            SessionStoreImpl::class,
            null,
            sessionStoreDefinition,
            org.b.a.c.c.a,
            emptyList()
        )
    )
    a(sessionStoreFactory as org.b.a.e.b_2<*>)
    if (a()) {
        a(sessionStoreFactory)
    }
    androidx.b.a(org.b.a.c.d(this, sessionStoreFactory), sessionStoreOptions)

    // Attaches AppSettings, the class that sessionStoreDefinition requests; without it,
    // SessionStore, and through it a_2, would find no match for that lookup.
    val appSettingsOptions: (org.b.a.c.a<AppSettingsImpl>) -> Unit = { definition ->
        definition.a(definition.e() + AppSettings::class)
    }
    // SessionStore above needs AppSettings although it is declared later. Its lookup sits in a
    // lambda body, so it runs when that lambda is invoked, not when the SessionStore block
    // executes.
    val appSettingsDefinition: (Scope, org.b.a.h.a) -> AppSettingsImpl = { scope, _ ->
        AppSettingsImpl(scope.get(CoroutineScope::class, null, null))
    }
    // AppSettingsImpl needs only the CoroutineScope, which makes it the end of the SessionStore
    // branch of the HTTP client chain.
    val appSettingsFactory = org.b.a.e.e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            AppSettingsImpl::class,
            null,
            appSettingsDefinition,
            org.b.a.c.c.a,
            emptyList()
        )
    )
    a(appSettingsFactory as org.b.a.e.b_2<*>)
    if (a()) {
        a(appSettingsFactory)
    }
    androidx.b.a(org.b.a.c.d(this, appSettingsFactory), appSettingsOptions)

    val credentialsStoreOptions: (org.b.a.c.a<CredentialsStoreImpl>) -> Unit = { definition ->
        definition.a(definition.e() + CredentialsStore::class)
    }
    // Needs only a_2, so CredentialsStoreImpl shares the whole client chain with StorageImpl but
    // nothing else.
    val credentialsStoreDefinition: (Scope, org.b.a.h.a) -> CredentialsStoreImpl = { scope, _ ->
        CredentialsStoreImpl(scope.get(a_2::class, null, null))
    }
    val credentialsStoreFactory = org.b.a.e.e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            CredentialsStoreImpl::class,
            null,
            credentialsStoreDefinition,
            org.b.a.c.c.a,
            emptyList()
        )
    )
    a(credentialsStoreFactory as org.b.a.e.b_2<*>)
    if (a()) {
        a(credentialsStoreFactory)
    }
    androidx.b.a(org.b.a.c.d(this, credentialsStoreFactory), credentialsStoreOptions)

    val gameDataStoreOptions: (org.b.a.c.a<GameDataStoreImpl>) -> Unit = { definition ->
        definition.a(definition.e() + GameDataStore::class)
    }
    // Needs neither a_2 nor any store, so GameDataStoreImpl can be built without the HTTP client
    // chain; its Logger comes from a lookup by that class alone.
    val gameDataStoreDefinition: (Scope, org.b.a.h.a) -> GameDataStoreImpl = { scope, _ ->
        GameDataStoreImpl(
            scope.get(OpenIdProvider::class, null, null),
            scope.get(Logger::class, null, null)
        )
    }
    // The class given is the implementation; consumers such as taskQueueDefinition and
    // loginServiceDefinition ask for GameDataStore, which they reach through the options lambda
    // below.
    val gameDataStoreFactory = org.b.a.e.e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            GameDataStoreImpl::class,
            null,
            gameDataStoreDefinition,
            org.b.a.c.c.a,
            emptyList()
        )
    )
    a(gameDataStoreFactory as org.b.a.e.b_2<*>)
    if (a()) {
        a(gameDataStoreFactory)
    }
    androidx.b.a(org.b.a.c.d(this, gameDataStoreFactory), gameDataStoreOptions)

    val taskQueueOptions: (org.b.a.c.a<TaskQueueImpl>) -> Unit = { definition ->
        definition.a(definition.e() + TaskQueue::class)
    }
    // TaskQueueImpl joins two independent chains: a_2 with its stores and OpenIdProvider, and
    // GameDataStore, which is requested by the interface that gameDataStoreOptions attaches.
    val taskQueueDefinition: (Scope, org.b.a.h.a) -> TaskQueueImpl = { scope, _ ->
        TaskQueueImpl(
            scope.get(a_2::class, null, null),
            scope.get(GameDataStore::class, null, null)
        )
    }
    // Declared before LoginServiceImpl, which requests it as TaskQueue.
    val taskQueueFactory = org.b.a.e.e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            TaskQueueImpl::class,
            null,
            taskQueueDefinition,
            org.b.a.c.c.a,
            emptyList()
        )
    )
    a(taskQueueFactory as org.b.a.e.b_2<*>)
    if (a()) {
        a(taskQueueFactory)
    }
    androidx.b.a(org.b.a.c.d(this, taskQueueFactory), taskQueueOptions)

    val gameDataTriggerOptions: (org.b.a.c.a<GameDataTriggerImpl>) -> Unit = { definition ->
        definition.a(definition.e() + GameDataTrigger::class)
    }
    // Takes nothing from the scope, like OpenIdProviderImpl.
    val gameDataTriggerDefinition: (Scope, org.b.a.h.a) -> GameDataTriggerImpl = { _, _ ->
        GameDataTriggerImpl()
    }
    // The class given here is GameDataTriggerImpl; lookups by GameDataTrigger match it only
    // through gameDataTriggerOptions.
    val gameDataTriggerFactory = org.b.a.e.e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            GameDataTriggerImpl::class,
            null,
            gameDataTriggerDefinition,
            org.b.a.c.c.a,
            emptyList()
        )
    )
    a(gameDataTriggerFactory as org.b.a.e.b_2<*>)
    if (a()) {
        a(gameDataTriggerFactory)
    }
    androidx.b.a(org.b.a.c.d(this, gameDataTriggerFactory), gameDataTriggerOptions)

    // Сервисы
    val loginServiceOptions: (org.b.a.c.a<LoginServiceImpl>) -> Unit = { definition ->
        definition.a(definition.e() + LoginService::class)
    }
    // LoginService sits at the top of the chain. TaskQueue needs both the HTTP client and
    // GameDataStore, so building it pulls in the stores, the OpenID provider and the Json
    // instance.
    val loginServiceDefinition: (Scope, org.b.a.h.a) -> LoginServiceImpl = { scope, _ ->
        LoginServiceImpl(
            scope.get(TaskQueue::class, null, null),
            scope.get(GameDataStore::class, null, null)
        )
    }
    // Built from TaskQueue and GameDataStore by interface, so it depends on taskQueueOptions and
    // gameDataStoreOptions above; GameDataStore is resolved both here and inside TaskQueueImpl's
    // definition.
    val loginServiceFactory = org.b.a.e.e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            LoginServiceImpl::class,
            null,
            loginServiceDefinition,
            org.b.a.c.c.a,
            emptyList()
        )
    )
    a(loginServiceFactory as org.b.a.e.b_2<*>)
    if (a()) {
        a(loginServiceFactory)
    }
    androidx.b.a(org.b.a.c.d(this, loginServiceFactory), loginServiceOptions)
}
