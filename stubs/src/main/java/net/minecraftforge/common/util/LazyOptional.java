// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private final Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<? extends T> supplier) { return new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    /**
     * Unlike Forge, this stub has no invalidate(), so once resolved a value stays present for
     * good.
     */
    public Optional<T> resolve() {
        if (supplier != null && value == null) value = supplier.get();
        return Optional.ofNullable(value);
    }

    public boolean isPresent() { return resolve().isPresent(); }

    public void ifPresent(Consumer<? super T> consumer) { resolve().ifPresent(consumer); }
}
