// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.client.model;

import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final List<ModelPart> parts;

    public HumanoidModel(ModelPart root, int partCount) {
        parts = new java.util.ArrayList<>();
        for (int i = 0; i < partCount; i++) parts.add(new ModelPart());
    }
}
