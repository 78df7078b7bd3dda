// Stand-in for the Minecraft server (1.12.2 internals): converts between Bukkit and server item stacks.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack {

	public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
		// Null throws; CraftBukkit returns an empty stack.
		return new net.minecraft.server.v1_12_R1.ItemStack(new ItemStack(original));
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack original) {
		return new ItemStack(original.bukkit);
	}
}
