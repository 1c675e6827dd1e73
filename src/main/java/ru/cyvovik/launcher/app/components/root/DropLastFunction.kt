package ru.cyvovik.launcher.app.components.root

// Removes the top entry of the stack, but never the last remaining one
object DropLastFunction :
    Function1<List<Screen.Configuration>, List<Screen.Configuration>> {

    /**
     * An empty or one-entry stack is returned unchanged. For example, [A, B] becomes [A].
     */
    override fun invoke(stack: List<Screen.Configuration>):
            List<Screen.Configuration> = stack.let { configs ->
        if (configs.size > 1) configs else null
    }?.dropLast(1) ?: stack
}
