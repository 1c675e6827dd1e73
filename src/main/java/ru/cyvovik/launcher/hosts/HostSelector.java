/*
 * Cursor over a list of hosts: count, current index, current host.
 */
package ru.cyvovik.launcher.hosts;

public interface HostSelector {
    int getCount();
    int getIndex();
    void setIndex(int idx);
    String getCurrentHost();
}
