// Stand-in for DataFixerUpper's DynamicOps: names the format a value is written in (only NBT here).
package com.mojang.serialization;

public interface DynamicOps<T> {
}
