package com.example.alphavoid.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class BetaBowItem extends BowItem {

    public BetaBowItem(Properties properties) {
        super(properties);
    }

    // Manually fire the bow on right-click, without charging.
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack bowStack = player.m_21120_(hand);
        boolean hasArrows = player.m_150110_().f_35937_ || player.m_150109_().m_36063_(new ItemStack(Items.f_42412_));

        if (!hasArrows) {
            return InteractionResultHolder.m_19100_(bowStack);
        }

        // --- SERVER-SIDE LOGIC ---
        if (!level.f_46443_) {
            Arrow arrow = new Arrow(level, player);
            
            // This line launches the arrow directly. It will NOT create a charged arrow.
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 3.0F, 1.0F);

            // Manually apply all the desired modifiers.
            arrow.m_36781_(2.0); // Base damage 2.0

            if (player.m_150110_().f_35937_) {
                arrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
            } else {
                arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                
                // Manually consume one arrow.
                consumeArrow(player);
                
                // Manually damage the bow.
                bowStack.m_41622_(1, player, (p) -> p.m_21190_(player.m_7655_()));
            }

            level.m_7967_(arrow);
        }
        
        // --- COMMON-SIDE LOGIC (Sound and Stats) ---
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F,
            1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
        player.m_36246_(Stats.f_12982_.m_12902_(this));

        return InteractionResultHolder.m_19092_(bowStack, level.m_5776_());
    }

    // Helper to consume a single arrow from the player's inventory.
    private void consumeArrow(Player player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); ++i) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == Items.f_42412_) { // ARROW
                stack.m_41774_(1);
                break;
            }
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // Enchantment shine.
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE; // Disable the pull-back animation.
    }
}
