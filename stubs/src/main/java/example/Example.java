// The host's part, beside the plain stand-in for Minecraft 1.20.1 and Forge 47: starts the mod and plays a short session.
package example;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

public class Example {
    public static void main(String[] args) {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        server.getAllLevels().forEach(l -> System.out.println("Level " + l.m_46472_().m_135782_()));

        ServerLevel overworld = server.m_129783_();
        ServerPlayer player = server.addPlayer("Steve", overworld, 0.5, -60, 0.5);
        print(player, "joins");
        fall(server, player, overworld);
        print(player, "fell out of the overworld");
        fall(server, player, player.m_284548_());
        print(player, "fell out of alpha");

        server.tick(200);
        print(player, "after " + server.tickCount + " ticks");
    }

    /** The game's gravity is not rebuilt: the host lowers the player a block a tick until the level changes. */
    private static void fall(MinecraftServer server, ServerPlayer player, ServerLevel from) {
        while (player.m_9236_() == from) {
            player.m_6027_(player.m_20185_(), player.m_20186_() - 1, player.m_20189_());
            server.tick();
        }
    }

    private static void print(ServerPlayer player, String what) {
        System.out.printf("%s %s: in %s at %.1f, %.1f, %.1f%n", player.name, what, player.m_9236_().m_46472_().m_135782_(), player.m_20185_(), player.m_20186_(), player.m_20189_());
    }
}
