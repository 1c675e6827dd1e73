package ru.cyvovik.launcher.app.core.profile;

import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.GameProfileDto;

public interface ProfileFetcher {
    Object loadProfile(GameProfileDto profile, Continuation $completion);
}
