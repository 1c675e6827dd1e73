/*
 * Returns a new ClientInfoDto with fixed values, user name SamplePlayer, group Premium and balance
 * 560, on each call.
 */
package ru.cyvovik.launcher.ui.d.c

import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.value.UserName

public object ClientInfoFactory {
    @JvmStatic
    public fun createClientInfo(): ClientInfoDto {
        return ClientInfoDto(
            userName = UserName("SamplePlayer"),
            donateGroup = "Premium",
            balance = 560,
        )
    }
}
