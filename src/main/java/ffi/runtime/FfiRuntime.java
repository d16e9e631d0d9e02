package ffi.runtime;

import ffi.error.TypeFactory;

import jnr.ffi.NativeType;
import jnr.ffi.TypeAlias;

/**
 * A native runtime: the type of each native and aliased type, the pointer size and the factory of
 * sized numeric types.
 */
public abstract class FfiRuntime {

    public abstract TypeInfo getTypeFor(NativeType nativeType);

    public abstract TypeInfo getAliasedType(TypeAlias typeAlias);

    public abstract int getSize();

    public abstract TypeFactory getTypeFactory();
}
