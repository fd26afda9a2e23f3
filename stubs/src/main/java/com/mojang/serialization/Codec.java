// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47 (and the serialization library they bring), which can't be had here.
package com.mojang.serialization;

import java.util.function.Function;

/** A codec that writes a value as its string form. */
public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    static <A> Codec<A> asString(Function<A, String> toString) {
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return new DataResult<>(java.util.Optional.ofNullable(input).map(i -> ops.createString(toString.apply(i))));
            }
        };
    }
}
