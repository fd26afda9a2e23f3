/*
 * Draws the Herobrine entity as a humanoid mob using the wide-arm player model, a shadow radius of
 * 0.5 and one fixed texture. Each time the parent's per-frame step runs, the override lets it
 * finish and then turns every model part visible again.
 */
package com.example.alphavoid.client.renderer;

import com.example.alphavoid.entity.HerobrineEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HerobrineRenderer extends HumanoidMobRenderer<HerobrineEntity, PlayerModel<HerobrineEntity>> {

    /**
     * Shared by every Herobrine instance, with the path resolved inside the alphavoid resource
     * namespace.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("alphavoid", "textures/entity/herobrine.png");

    public HerobrineRenderer(EntityRendererProvider.Context context) {
        // Wide-arm player model (slim = false)
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(HerobrineEntity pEntity) {
        return TEXTURE;
    }

    @Override
    protected void m_7523_(HerobrineEntity pEntity, PoseStack pPoseStack, float pAge, float pRotationYaw,
            float pPartialTicks) {
        // The parent's step runs first, so the visibility call after it is the last setting
        // applied in this method.
        super.m_7523_(pEntity, pPoseStack, pAge, pRotationYaw, pPartialTicks);
        // Keep all model parts, including the outer skin layer, visible
        this.f_115290_.m_8009_(true);
    }
}
