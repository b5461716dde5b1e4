// Stands in for the Bukkit API's plug-in.
package org.bukkit.plugin;

public interface Plugin {
}
