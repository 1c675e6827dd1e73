/*
 * Pops the top config, leaving [A] as [A] so the stack keeps its root.
 */
package ru.cyvovik.launcher.app.components.root

import ru.cyvovik.launcher.app.components.root.RootComponent.Config

object DropLastValue : (List<Config>) -> List<Config> {
    override fun invoke(configs: List<Config>): List<Config> {
        return if (configs.size > 1) configs.dropLast(1) else configs
    }
}
