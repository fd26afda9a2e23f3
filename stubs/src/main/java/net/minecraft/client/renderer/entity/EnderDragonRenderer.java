// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonRenderer extends EntityRenderer<EnderDragon> {
    public EnderDragonRenderer(EntityRendererProvider.Context context) { super(context); }

    public ResourceLocation m_5478_(EnderDragon entity) { return new ResourceLocation("textures/entity/enderdragon/dragon.png"); }
}
