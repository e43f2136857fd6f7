/*
 * Holds world-wide mod state, a flag and one position, as saved data under a fixed name so that it
 * is written out with the world. The fields round-trip through the tag under keys that match their
 * names; get returns the stored server copy for a ServerLevel and a single static instance for
 * anything else.
 */
package net.velviren.herobrine_remastered.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;

public class HerobrineRemasteredModVariables {
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "herobrine_remastered_mapvars";
		public boolean nearestPlayer = false;
		public double X_Herobrine = 0;
		public double Y_Herobrine = 0;
		public double Z_Herobrine = 0;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			// Missing keys read as false and 0.0, which matches a fresh instance.
			nearestPlayer = nbt.m_128471_("nearestPlayer");
			X_Herobrine = nbt.m_128459_("X_Herobrine");
			Y_Herobrine = nbt.m_128459_("Y_Herobrine");
			Z_Herobrine = nbt.m_128459_("Z_Herobrine");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("nearestPlayer", nearestPlayer);
			nbt.m_128347_("X_Herobrine", X_Herobrine);
			nbt.m_128347_("Y_Herobrine", Y_Herobrine);
			nbt.m_128347_("Z_Herobrine", Z_Herobrine);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// Marks the data dirty so that it is saved later; nothing is sent to clients.
			this.m_77762_();
		}

		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				return level.m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}
}
