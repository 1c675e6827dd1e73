/*
 * Drops the last Config from a stack but keeps a lone entry.
 */
package ru.cyvovik.launcher.app.components.root

class DropLastElement : (List<Config>) -> List<Config> {
    companion object {
        val instance = DropLastElement()
    }

    /**
     * A stack of size 0 or 1 is returned unchanged.
     */
    override fun invoke(stack: List<Config>): List<Config> =
        stack
            .takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: stack
}
