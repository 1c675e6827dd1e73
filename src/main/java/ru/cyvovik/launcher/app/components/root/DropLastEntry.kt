/*
 * Drops the final config only when two or more exist, so the first entry is never removed.
 */
package ru.cyvovik.launcher.app.components.root

import ru.cyvovik.launcher.app.components.root.RootComponent.Config

object DropLastEntry : (List<Config>) -> List<Config> {
    override fun invoke(configs: List<Config>): List<Config> {
        return if (configs.size > 1) configs.dropLast(1) else configs
    }
}
