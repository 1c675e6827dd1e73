/*
 * Declares a single suspend-style ping whose continuation resumes with a ClientInfoDto.
 */
package ru.cyvovik.launcher.network.model;

import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.ClientInfoDto;

/**
 * Pingable trait.
 */
public interface Pingable {

    Object ping(
            Continuation<? super ClientInfoDto> continuation);
}
