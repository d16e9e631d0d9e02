package ffi.runtime;

/**
 * A native type as a runtime reports it.
 */
public interface TypeInfo {
}
