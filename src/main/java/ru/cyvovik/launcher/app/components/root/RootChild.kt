/*
 * Defines the seven screens the root stack can hold. Each variant wraps the component of one
 * screen, so the renderer picks that screen's content by matching the variant.
 */
package ru.cyvovik.launcher.app.components.root

import ru.cyvovik.launcher.feature.screens.fifth.FifthComponent
import ru.cyvovik.launcher.feature.screens.first.FirstComponent
import ru.cyvovik.launcher.feature.screens.fourth.FourthComponent
import ru.cyvovik.launcher.feature.screens.second.SecondComponent
import ru.cyvovik.launcher.feature.screens.seventh.SeventhComponent
import ru.cyvovik.launcher.feature.screens.sixth.SixthComponent
import ru.cyvovik.launcher.feature.screens.third.ThirdComponent

/**
 * The interface is sealed, so a when over it with no else must cover every variant, and adding a
 * variant forces such a when, as in RootContent, to handle it.
 */
sealed interface RootChild {
    class FirstChild(val component: FirstComponent) : RootChild
    class SecondChild(val component: SecondComponent) : RootChild
    class ThirdChild(val component: ThirdComponent) : RootChild
    class FourthChild(val component: FourthComponent) : RootChild
    class FifthChild(val component: FifthComponent) : RootChild
    class SixthChild(val component: SixthComponent) : RootChild
    class SeventhChild(val component: SeventhComponent) : RootChild
}
