/*
 * Sets the shared static flag HerobrineChickenSpawnEventProcedure.forceSpawn so that the next run
 * of that procedure is forced, and shows a short confirmation to the caller when it is a player.
 */
package net.velviren.herobrine_remastered.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ForceHerobrineChickenSpawnEventProcedure {

    //Forza la prossima esecuzione
    public static void execute(Level world, Entity entity, ItemStack itemstack, double x, double y, double z) {
        // A null entity leaves the flag unchanged.
        if (entity == null)
            return;
        HerobrineChickenSpawnEventProcedure.forceSpawn = true;
        // Messaggio per il player
        if (entity instanceof Player player) {
            player.m_5661_(Component.m_237113_("Herobrine Event Forced!"), true);
        }
    }
}
