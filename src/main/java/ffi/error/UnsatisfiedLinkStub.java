/*
 * An FfiRuntime in which every method fails with UnsatisfiedLinkError, built from the message and
 * cause given at construction. Code that reaches the runtime after a failed load therefore sees
 * the original failure.
 */
package ffi.error;

import ffi.runtime.FfiRuntime;
import ffi.runtime.TypeInfo;

import jnr.ffi.NativeType;
import jnr.ffi.TypeAlias;

class UnsatisfiedLinkStub extends FfiRuntime {
    private final String message;
    private final Throwable cause;

    UnsatisfiedLinkStub(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    /**
     * Builds a fresh error chained to the stored cause and throws it itself, so the throw
     * statements in the overrides only satisfy the compiler.
     */
    private UnsatisfiedLinkError createError() {
        UnsatisfiedLinkError error = new UnsatisfiedLinkError(message);
        error.initCause(cause);
        throw error;
    }

    @Override
    public TypeInfo getTypeFor(NativeType nativeType) {
        throw createError();
    }

    @Override
    public TypeInfo getAliasedType(TypeAlias typeAlias) {
        throw createError();
    }

    @Override
    public int getSize() {
        throw createError();
    }

    @Override
    public TypeFactory getTypeFactory() {
        throw createError();
    }
}
