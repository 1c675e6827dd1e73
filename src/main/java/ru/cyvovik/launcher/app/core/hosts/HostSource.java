/*
 * Exposes a fixed host list with a settable current-host position.
 */
package ru.cyvovik.launcher.app.core.hosts;

import java.util.List;

public interface HostSource {
    List<String> getHosts();
    int getCount();
    int getIndex();
    void setIndex(int index);
    String getCurrentHost();
}
