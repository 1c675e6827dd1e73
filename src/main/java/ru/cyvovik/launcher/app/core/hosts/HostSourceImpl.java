/*
 * Chooses its host list once at construction, a single localhost entry when PortConfig has a port
 * and two remote hosts otherwise, and returns the entry at a caller-set index, which starts at 0.
 * The count is cached from that list, which never changes afterwards.
 */
package ru.cyvovik.launcher.app.core.hosts;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.cyvovik.launcher.app.core.util.config.PortConfig;

public final class HostSourceImpl implements HostSource {
    private final List<String> hosts;
    private int index;
    private final int count;

    public HostSourceImpl() {
        // An explicit port means a locally running server
        if (PortConfig.getPort() != null) {
            this.hosts = CollectionsKt.listOf("localhost");
        } else {
            this.hosts = CollectionsKt.listOf("gateway.example", "mirror.example");
        }
        this.count = this.hosts.size();
    }

    @Override
    public final List<String> getHosts() {
        return this.hosts;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(final int index) {
        this.index = index;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 to count minus one, since setIndex
     * accepts any value.
     */
    public final String getCurrentHost() {
        return this.hosts.get(this.index);
    }
}
