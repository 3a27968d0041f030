// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

public enum RenderType { INTEGER }
