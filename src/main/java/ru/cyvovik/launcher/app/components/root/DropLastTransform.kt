package ru.cyvovik.launcher.app.components.root

// Removes the last entry, but never leaves the list empty
object DropLastTransform : (List<Any>) -> List<Any> {
    override fun invoke(list: List<Any>): List<Any> {
        // For example, [A, B] becomes [A]; a one-item or empty list comes back unchanged.
        return list.takeIf { it.size > 1 }?.dropLast(1) ?: list
    }
}
