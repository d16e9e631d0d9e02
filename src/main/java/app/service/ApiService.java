package app.service;

/**
 * The service that a ServiceHolder hands out.
 */
public interface ApiService {
}
