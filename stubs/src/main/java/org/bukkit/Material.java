// Stand-in for the Minecraft server (Bukkit 1.12.2 API): the item types the example and tests use, with their
// numeric ids; other ids have no type here.
package org.bukkit;

public enum Material {

	AIR(0), STONE(1), CHEST(54), STAINED_GLASS_PANE(160), DIAMOND(264);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * Gets the type with the given id, or null when there is none.
	 */
	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}
}
