// Stand-in for the Minecraft server (Bukkit 1.12.2 API): an enchantment type.
package org.bukkit.enchantments;

public class Enchantment {

	public static final Enchantment DURABILITY = new Enchantment();
}
