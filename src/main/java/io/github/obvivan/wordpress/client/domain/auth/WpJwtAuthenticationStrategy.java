package io.github.obvivan.wordpress.client.domain.auth;

import lombok.NonNull;
import lombok.Value;

/**
 * JWT authentication: the username and password are exchanged for a bearer token.
 */
@Value
public class WpJwtAuthenticationStrategy implements WpAuthenticationStrategy {
  @NonNull String username;
  @NonNull String password;
}
