/*
 * A plain Item with no behaviour of its own beyond the Properties passed in.
 */
package com.example.alphavoid.item;

import net.minecraft.world.item.Item;

public class BookOfRemembranceItem extends Item {

    public BookOfRemembranceItem(Properties properties) {
        super(properties);
    }

}
