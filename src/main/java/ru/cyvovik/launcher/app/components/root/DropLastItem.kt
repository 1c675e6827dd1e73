/*
 * Returns the list minus its last config, except that lists of size one or zero come back
 * untouched.
 */
package ru.cyvovik.launcher.app.components.root

import ru.cyvovik.launcher.app.components.root.RootComponent.Config

object DropLastItem : (List<Config>) -> List<Config> {
    override fun invoke(configs: List<Config>): List<Config> {
        return if (configs.size > 1) configs.dropLast(1) else configs
    }
}
