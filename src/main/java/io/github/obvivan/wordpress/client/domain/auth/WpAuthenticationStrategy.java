package io.github.obvivan.wordpress.client.domain.auth;

/**
 * A way of authenticating against the WordPress REST API, such as Basic or JWT credentials.
 */
public interface WpAuthenticationStrategy {
}
