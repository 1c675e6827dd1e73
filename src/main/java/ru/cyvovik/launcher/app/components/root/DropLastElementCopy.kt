/*
 * Removes a stack's final Config unless it is the only one.
 */
package ru.cyvovik.launcher.app.components.root

class DropLastElementCopy : (List<Config>) -> List<Config> {
    companion object {
        val instance = DropLastElementCopy()
    }

    /**
     * For example, [A, B] gives [A], while [A] stays [A].
     */
    override fun invoke(stack: List<Config>): List<Config> =
        stack
            .takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: stack
}
