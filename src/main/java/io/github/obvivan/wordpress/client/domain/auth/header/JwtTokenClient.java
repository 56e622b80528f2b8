package io.github.obvivan.wordpress.client.domain.auth.header;

import io.github.obvivan.wordpress.client.domain.auth.WpJwtAuthenticationStrategy;

/**
 * Obtains a JWT token from WordPress for the credentials of a strategy.
 */
public interface JwtTokenClient {
  /**
   * Obtains a token for the given strategy's credentials.
   *
   * @param strategy the strategy holding the username and password
   * @return the token
   */
  String getToken(WpJwtAuthenticationStrategy strategy);
}
