package ffi.runtime;

/**
 * A native integer or pointer type handed out by a TypeFactory.
 */
public interface NumericType extends TypeInfo {
}
