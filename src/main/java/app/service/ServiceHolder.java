/*
 * Holds an ApiService reference and hands it out through getService.
 */
package app.service;

public class ServiceHolder {
    private ApiService service;

    public ApiService getService() {
        return service;
    }
}
