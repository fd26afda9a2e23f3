// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47 (and the serialization library they bring), which can't be had here.
package com.mojang.serialization;

import java.util.Optional;

public record DataResult<R>(Optional<R> result) {
}
