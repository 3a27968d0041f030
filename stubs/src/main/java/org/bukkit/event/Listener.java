// Stand-in for the Bukkit API.
package org.bukkit.event;

public interface Listener {}
