// Stand-in for Minecraft's BlockTags (host, not rebuilt): LEAVES.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
	public static final TagKey<Block> f_13035_ = new TagKey<>(Set.of(Blocks.OAK_LEAVES));
}
