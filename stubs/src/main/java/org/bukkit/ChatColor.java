// Stand-in for the Bukkit API, not the real one: the chat colours that DorviVel uses.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_GREEN('2'), GOLD('6'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
