// Stand-in for DataFixerUpper's Codec, for the one format the host writes (NBT tags).
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Object encode(A value);

    A decode(Object input);

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        try {
            return DataResult.success((T) encode(value));
        } catch (RuntimeException e) {
            return DataResult.error("Could not encode: " + e);
        }
    }

    default DataResult<A> parse(Dynamic<?> input) {
        try {
            return DataResult.success(decode(input.getValue()));
        } catch (RuntimeException e) {
            return DataResult.error("Could not parse " + input.getValue() + ": " + e);
        }
    }

    @SuppressWarnings("unchecked")
    static <A, T> Codec<A> of(Function<A, T> encoder, Function<T, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) {
                return encoder.apply(value);
            }

            public A decode(Object input) {
                return decoder.apply((T) input);
            }
        };
    }
}
