/*
 * On each server-side player tick, checks whether the player stands inside one of five village
 * structures and, the first time a village is found, handles it once. Half the time the village is
 * only marked as spared. Otherwise its villagers and iron golems near the center are removed and
 * replaced with 4 to 6 Herobrine villagers. Both outcomes record the village's center key in one
 * static set. That set is shared by every player and level, is never cleared and lives only in
 * memory.
 */
package net.velviren.herobrine_remastered.procedures;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HerobrineVillagerVillageSpawnProcedure {

    /**
     * Holds the keys built from village centers. Once a key is here, that village is skipped by
     * every player from then on.
     */
    private static final Set<String> corruptedVillages = new HashSet<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player tick events fire in both a start and an end phase, so this keeps the work to one
        // pass per tick.
        if (event.phase != TickEvent.Phase.END) return;

        // Lavoriamo solo lato server
        if (event.player.m_9236_().m_5776_()) return;
        // The client-side check above returns first, so this pattern match only fails for a server
        // level of some other type.
        if (!(event.player.m_9236_() instanceof ServerLevel serverLevel)) return;

        Player player = event.player;
        BlockPos playerPos = player.m_20183_();
        StructureManager structureManager = serverLevel.m_215010_();

        // Tutti i tipi di villaggio vanilla
        List<String> villageVariants = List.of(
                "village_plains",
                "village_desert",
                "village_savanna",
                "village_taiga",
                "village_snowy"
        );

        // Every branch that finds a valid village returns, so the first variant in this order that
        // contains the player decides the outcome. A village already in the set also returns here,
        // so later variants are not checked on that tick.
        for (String type : villageVariants) {
            ResourceLocation villageId = new ResourceLocation(type);

            // The structure is looked up by its id in the level's registry, and the start is
            // queried at the player's block position.
            StructureStart villageStart = structureManager.m_220494_(
                    playerPos,
                    serverLevel.m_9598_()
                            .m_175515_(Registries.f_256944_)
                            .m_7745_(villageId)
            );

            if (villageStart != null && villageStart.m_73603_()) {
                @SuppressWarnings("deprecation")
                BlockPos villageCenter = villageStart.m_73601_().m_162394_();
                // The key depends only on the center's position, so the same village gives the
                // same key on every tick and for every player.
                String key = "village_" + villageCenter.m_123344_(); // usa la posizione del centro come identificativo

                // ⚠️ Se questo villaggio viene rilevato una seconda volta, lo saltiamo
                if (corruptedVillages.contains(key)) return;

                // 💀 50% di probabilità di corrompere il villaggio (tirata una sola volta: se va a vuoto, il villaggio è salvo per sempre)
                if (serverLevel.f_46441_.m_188501_() > 0.5f) {
                    // The roll failed, and the village is still added to the set, so it is never
                    // rolled again.
                    corruptedVillages.add(key);
                    return;
                }

                // Rimuovo villager e golem nella zona (raggio 32)
                double radius = 32.0D;
                // A one-block box around the center is inflated by 32 on every side, including up
                // and down, so it spans 65 blocks on each axis.
                AABB area = new AABB(villageCenter).m_82400_(radius);
                List<Villager> villagers = serverLevel.m_45976_(Villager.class, area);
                for (Villager v : villagers) {
                    v.m_146870_();
                }
                List<IronGolem> golems = serverLevel.m_45976_(IronGolem.class, area);
                for (IronGolem g : golems) {
                    g.m_146870_();
                }

                // Spawno 4–6 Herobrine Villager dentro il villaggio
                int count = 4 + serverLevel.f_46441_.m_188503_(3);
                // m_188503_(3) yields 0, 1 or 2, so count is 4, 5 or 6.
                for (int i = 0; i < count; i++) {
                    // A random value times 16, minus 8, gives an offset from -8 to just under 8.
                    // Each spawn lands in a 16 by 16 square around the center.
                    double spawnX = villageCenter.m_123341_() + serverLevel.f_46441_.m_188500_() * 16 - 8;
                    double spawnZ = villageCenter.m_123343_() + serverLevel.f_46441_.m_188500_() * 16 - 8;
                    // Every spawn uses the center's Y, with no search for the ground.
                    double spawnY = villageCenter.m_123342_();

                    Entity herobrine = HerobrineRemasteredModEntities.HEROBRINE_VILLAGER.get().m_20615_(serverLevel);

                    // The created entity is only positioned and added when it is not null.
                    if (herobrine != null) {
                        herobrine.m_7678_(spawnX, spawnY, spawnZ, 0.0F, 0.0F);
                        serverLevel.m_7967_(herobrine);
                    }
                }

                // ✅ Segno che questo villaggio è “corrotto” per sempre
                corruptedVillages.add(key);
                return; // Abbiamo già gestito un villaggio, evitiamo loop inutile
            }
        }
    }
}
