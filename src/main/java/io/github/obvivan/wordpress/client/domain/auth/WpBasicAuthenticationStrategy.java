package io.github.obvivan.wordpress.client.domain.auth;

import lombok.NonNull;
import lombok.Value;

/**
 * Basic authentication with a WordPress username and (application) password.
 */
@Value
public class WpBasicAuthenticationStrategy implements WpAuthenticationStrategy {
  @NonNull String username;
  @NonNull String password;
}
