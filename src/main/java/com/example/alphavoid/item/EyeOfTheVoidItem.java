/*
 * An Item that forces m_41487_(1) and m_41486_() onto whatever Properties it receives.
 */
package com.example.alphavoid.item;

import net.minecraft.world.item.Item;

public class EyeOfTheVoidItem extends Item {
    
    public EyeOfTheVoidItem(Properties properties) {
        // Unstackable and fire resistant.
        super(properties.m_41487_(1).m_41486_());
    }
}
