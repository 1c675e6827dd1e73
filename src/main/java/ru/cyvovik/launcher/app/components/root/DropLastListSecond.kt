package ru.cyvovik.launcher.app.components.root

// Drops the top entry unless it is the only one left.
object DropLastListSecond : (List<Any?>) -> List<Any?> {
    /**
     * Empty and one-entry lists come back unchanged; [A, B, C] gives [A, B].
     */
    override fun invoke(list: List<Any?>): List<Any?> =
        list.takeIf { it.size > 1 }?.dropLast(1) ?: list
}
