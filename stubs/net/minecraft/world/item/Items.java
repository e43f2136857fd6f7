// Stand-in for Minecraft's Items (host, not rebuilt): DIAMOND_PICKAXE.
package net.minecraft.world.item;

public class Items {
	public static final Item f_42390_ = new Item(new Item.Properties());
}
