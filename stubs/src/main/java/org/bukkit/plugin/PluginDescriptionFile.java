// Stand-in for the Bukkit API, not the real one: what a plug-in's plugin.yml says of it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> yaml;
	private final List<Command> commands = new ArrayList<Command>();

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream in) {
		yaml = new Yaml().load(in);
		Map<String, Map<String, Object>> named = (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of());
		for (Map.Entry<String, Map<String, Object>> c : named.entrySet()) {
			commands.add(new Command(c.getKey(), String.valueOf(c.getValue().get("usage")),
					(List<String>) c.getValue().getOrDefault("aliases", List.of())));
		}
	}

	public String getName() {
		return String.valueOf(yaml.get("name"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		return (List<String>) yaml.getOrDefault("authors", List.of());
	}

	// the command named by this label or alias, in any case; null when none is
	public Command getCommand(String label) {
		for (Command c : commands) {
			if (c.getName().equalsIgnoreCase(label) || c.getAliases().stream().anyMatch(label::equalsIgnoreCase)) {
				return c;
			}
		}
		return null;
	}

	// Whether a player who is no op has the node when nothing has set it: only a default of true
	// gives it.
	@SuppressWarnings("unchecked")
	public boolean hasByDefault(String node) {
		Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) yaml.getOrDefault("permissions", Map.of());
		Map<String, Object> permission = permissions.getOrDefault(node, Map.of());
		return Boolean.TRUE.equals(permission.get("default"));
	}
}
