/*
 * Keeps a fixed host list and a cursor into it: only localhost when a debug port is configured,
 * otherwise two gateways; callers move the cursor with setIndex.
 */
package ru.cyvovik.launcher.hosts;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.cyvovik.launcher.app.core.util.config.PortConfig;

public final class DefaultHostSelector implements HostSelector {
    private final List<String> hosts;
    /**
     * Starts at 0, so the first host is current until setIndex is called.
     */
    private int index;
    private final int count;

    public DefaultHostSelector() {
        // In debug mode only the local host is used
        if (PortConfig.getPort() != null)
            this.hosts = CollectionsKt.listOf(new String[]{"localhost"});
        else
            this.hosts = CollectionsKt.listOf(new String[]{"gateway-a.example", "gateway-b.example"});
        this.count = hosts.size();
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final String getCurrentHost() {
        // Throws IndexOutOfBoundsException once index leaves 0..count-1.
        return hosts.get(index);
    }
}
