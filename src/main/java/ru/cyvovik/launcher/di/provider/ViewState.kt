/*
 * Two screen states: Loading with no data, or Content holding client info.
 */
package ru.cyvovik.launcher.di.provider

import ru.cyvovik.launcher.model.dto.ClientInfoDto

sealed interface ViewState {
    data object Loading : ViewState
    data class Content(val client: ClientInfoDto) : ViewState
}
