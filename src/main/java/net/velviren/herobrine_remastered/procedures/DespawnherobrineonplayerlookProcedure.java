/*
 * On the end phase of each player tick, finds HerobrineStalkingEntity instances passing the
 * m_6084_ check near the player and removes any that sit within 0.5 radians of the player's look
 * direction. For a ServerPlayer, each removal also tries to award an advancement criterion and
 * sends one of two fixed chat lines. Nothing is stored between ticks, so every tick rechecks the
 * area from scratch.
 */
package net.velviren.herobrine_remastered.procedures;

import java.util.List;
import java.util.Random;

import net.velviren.herobrine_remastered.entity.HerobrineStalkingEntity;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DespawnherobrineonplayerlookProcedure {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the check runs once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        Level world = player.m_9236_();

        // Trova tutte le Herobrine Stalking vicine (entro 10 blocchi)
        List<Entity> nearbyEntities = world.m_6249_(player, player.m_20191_().m_82400_(10),
                e -> e instanceof HerobrineStalkingEntity && e.m_6084_());

        for (Entity herobrine : nearbyEntities) {
            Vec3 playerPos = player.m_20182_();
            Vec3 herobrinePos = herobrine.m_20182_();

            // Direzione dallo spettatore al target
            Vec3 directionToHerobrine = herobrinePos.m_82546_(playerPos).m_82541_();
            // Direzione di sguardo del giocatore
            Vec3 playerLook = player.m_20154_().m_82541_();

            // Calcola angolo tra lo sguardo e la direzione verso Herobrine
            double dot = directionToHerobrine.m_82526_(playerLook);
            // Both vectors are unit length, so their dot product is the cosine of the angle
            // between them; for example, dot 0.9 gives about 0.45 rad and passes the check, while
            // dot 0.8 gives about 0.64 rad and does not.
            double angle = Math.acos(dot); // angolo in radianti

            // Soglia di 0.5 radianti (~29 gradi)
            if (angle < 0.5) {
                herobrine.m_146870_(); // Despawn
                // For a player that is not a ServerPlayer, only the removal happens.
                if (player instanceof ServerPlayer sp) {
                    Advancement adv = sp.m_20194_().m_129889_().m_136041_(new ResourceLocation("herobrine_remastered", "achievement_i_see_you"));
                    // An advancement id that is not found skips the award without error.
                    if (adv != null) {
                        sp.m_8960_().m_135988_(adv, "root");
                    }

                    // Messaggio randomico
                    String[] phrases = new String[] {
                            "hcton si erehw",
                            "enod evah uoy tahw wonk t'nod uoy"
                    };
                    // A new Random is made on each pick, giving each phrase a 1 in 2 chance.
                    String msg = phrases[new Random().nextInt(phrases.length)];
                    sp.m_213846_(Component.m_237113_(msg));
                }
            }
        }
    }
}
