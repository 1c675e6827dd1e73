/*
 * Back step for the config list: [A, B] becomes [A], while a list of one or none is returned
 * unchanged.
 */
package ru.cyvovik.launcher.app.components.root

import ru.cyvovik.launcher.app.components.root.RootComponent.Config

object DropLastElement : (List<Config>) -> List<Config> {
    override fun invoke(configs: List<Config>): List<Config> {
        return if (configs.size > 1) configs.dropLast(1) else configs
    }
}
