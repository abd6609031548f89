// Stand-in for the Bukkit API's Permission: constructed with a name, nothing more.
package org.bukkit.permissions;

public class Permission {
	public Permission(String name) {
	}
}
