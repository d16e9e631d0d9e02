package ffi.error;

import ffi.runtime.FfiRuntime;

/**
 * An object which returns an FFI runtime
 */
public interface RuntimeSource {
    FfiRuntime getRuntime();
}
