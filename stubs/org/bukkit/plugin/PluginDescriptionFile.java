// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	/**
	 * Unchecked here; Bukkit rejects a description without name, version or main.
	 */
	public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }

	public String getName() { return (String) yml.get("name"); }
	public String getDescription() { return (String) yml.get("description"); }
	public String getVersion() { return (String) yml.get("version"); }
}
