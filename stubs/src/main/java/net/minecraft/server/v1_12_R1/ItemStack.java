// Stand-in for the Minecraft server (1.12.2 internals): the server's own copy of an item stack.
package net.minecraft.server.v1_12_R1;

public class ItemStack {

	/** The item this server stack stands for. */
	public final org.bukkit.inventory.ItemStack bukkit;

	public ItemStack(org.bukkit.inventory.ItemStack bukkit) {
		this.bukkit = bukkit;
	}

	public boolean hasTag() {
		return bukkit.tag != null;
	}

	public NBTTagCompound getTag() {
		return bukkit.tag;
	}

	public void setTag(NBTTagCompound tag) {
		// The tag is kept on the wrapped Bukkit stack here; the real server stack holds its own.
		bukkit.tag = tag;
	}
}
