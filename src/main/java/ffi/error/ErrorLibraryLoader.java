/*
 * Takes the place of a failed native library load and reports the failure only when something is
 * used. Each library requested through loadLibrary yields a loader that throws
 * UnsatisfiedLinkError carrying the stored message and cause. getRuntime returns an
 * UnsatisfiedLinkStub built from the same pair, so runtime queries fail the same way.
 */
package ffi.error;

import java.util.Collection;
import java.util.Map;

import ffi.runtime.FfiRuntime;

import jnr.ffi.LibraryLoader;
import jnr.ffi.LibraryOption;

final class ErrorLibraryLoader extends FfiLoader {
    private final String message;
    private final Throwable cause;
    private final FfiRuntime runtime;

    ErrorLibraryLoader(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;

        this.runtime = new UnsatisfiedLinkStub(message, cause);
    }

    @Override
    public <T> LibraryLoader<T> loadLibrary(Class<T> interfaceClass) {
        return new LibraryLoader<T>(interfaceClass) {
            @Override
            protected T loadLibrary(Class<T> interfaceClass, Collection<String> libraryNames, Collection<String> searchPaths,
                             Map<LibraryOption, Object> libraryOptions) {
                // A new error is built on every attempt because a throwable's cause can be set
                // only once, and this also makes each stack trace show the current caller.
                UnsatisfiedLinkError linkError = new UnsatisfiedLinkError(ErrorLibraryLoader.this.message);
                linkError.initCause(ErrorLibraryLoader.this.cause);
                throw linkError;
            }
        };
    }

    @Override
    public FfiRuntime getRuntime() {
        return runtime;
    }
}
