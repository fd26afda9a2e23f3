// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends PathfinderMob {
    private VillagerData data = new VillagerData(VillagerProfession.f_35585_, 1);
    private MerchantOffers offers;
    public Player tradingPlayer;

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    public VillagerData m_7141_() { return data; }

    public void setVillagerData(VillagerData data) { this.data = data; }

    /** Drawn from the trade table up to the villager's level the first time they are asked for. */
    public MerchantOffers m_6616_() {
        if (offers == null) {
            offers = new MerchantOffers();
            Int2ObjectMap<VillagerTrades.ItemListing[]> table = VillagerTrades.f_35627_.get(data.m_35571_());
            // Every listing of every level up to the current one is offered here, while the game
            // picks two listings at random per level.
            for (int lvl = 1; table != null && lvl <= data.level(); lvl++) {
                for (VillagerTrades.ItemListing listing : table.getOrDefault(lvl, new VillagerTrades.ItemListing[0])) {
                    MerchantOffer offer = listing.m_213663_(this, f_19796_);
                    if (offer != null) offers.add(offer);
                }
            }
        }
        return offers;
    }

    public void m_35476_(MerchantOffers offers) { this.offers = offers; }

    public void m_7189_(Player player) { tradingPlayer = player; }
}
