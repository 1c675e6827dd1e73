package ru.cyvovik.launcher

import java.net.Socket
import kotlin.concurrent.thread
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import ru.cyvovik.launcher.app.di.appModule
import ru.cyvovik.launcher.core.data.platform.storage.appDataDir
import ru.cyvovik.launcher.network.client.dataModule

/** The stand-in API server, run once in this test process on the port the client points at. */
object StubServer {
    private val started by lazy {
        val port = System.getProperty("ru.cyvovik.launcher.port")
        thread(isDaemon = true) { ru.cyvovik.stub.server.main(arrayOf(port)) }
        repeat(100) {
            if (runCatching { Socket("127.0.0.1", port.toInt()).close() }.isSuccess) return@lazy
            Thread.sleep(100)
        }
        error("The stand-in server did not start")
    }

    fun start() = started
}

/**
 * The program's own Koin modules, started once per test process as the start does it, over an
 * empty data folder (each test class runs in a process of its own).
 */
fun launcherKoin(): Koin {
    StubServer.start()
    return GlobalContext.getOrNull() ?: run {
        appDataDir().toFile().deleteRecursively()
        startKoin { modules(appModule, dataModule) }.koin
    }
}
