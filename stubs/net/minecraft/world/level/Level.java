// Stand-in for Minecraft's Level (host, not rebuilt): blocks in a map over flat ground (stone below the ground height, air above), entities in a list; what a client would see or hear recorded in log.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
	public final boolean f_46443_;
	public final RandomSource f_46441_ = new RandomSource();
	public final List<String> log = Collections.synchronizedList(new ArrayList<>());
	public final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final int groundHeight;

	public Level(boolean clientSide, int groundHeight) {
		this.f_46443_ = clientSide;
		this.groundHeight = groundHeight;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	public void tick() {
		for (Entity entity : new ArrayList<>(entities))
			if (!entity.m_213877_())
				entity.m_8119_();
		entities.removeIf(Entity::m_213877_);
	}

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, (pos.y() < groundHeight ? Blocks.STONE : Blocks.f_50016_).m_49966_());
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.m_60713_(Blocks.f_50095_))
			blockEntities.put(pos, new SignBlockEntity());
		log.add("block " + state.block().name);
		return true;
	}

	public boolean m_46961_(BlockPos pos, boolean drop) {
		// The drop flag is ignored and nothing drops; in Minecraft, true drops the block's items.
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * Empty here; Minecraft sends the change to clients tracking that block.
	 */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public int m_6924_(Heightmap.Types type, int x, int z) {
		for (int y = 320; y > -64; y--) {
			BlockState below = m_8055_(new BlockPos(x, y - 1, z));
			// Every other heightmap type counts any non-air block here, while Minecraft's
			// motion-blocking maps skip blocks such as flowers that do not block movement.
			if (!below.m_60795_() && !(type == Heightmap.Types.MOTION_BLOCKING_NO_LEAVES && below.m_204336_(BlockTags.f_13035_)))
				return y;
		}
		return -64;
	}

	public boolean m_7967_(Entity entity) {
		entities.add(entity);
		log.add("spawn " + entity.type.name);
		return true;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities)
			if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().intersects(box) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, entity -> true);
	}

	public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
		return m_6443_(Entity.class, box, entity -> entity != except && filter.test(entity));
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		log.add("sound " + (sound == null ? null : sound.location()));
	}
}
