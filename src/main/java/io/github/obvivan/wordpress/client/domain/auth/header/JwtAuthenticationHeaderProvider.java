package io.github.obvivan.wordpress.client.domain.auth.header;

import io.github.obvivan.wordpress.client.domain.auth.WpJwtAuthenticationStrategy;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

/**
 * Creates the Authorization header value for {@link WpJwtAuthenticationStrategy}.
 */
@RequiredArgsConstructor
public class JwtAuthenticationHeaderProvider {
  @NonNull
  private final JwtTokenClient tokenClient;

  /**
   * Creates the Bearer authorization value with a token obtained for the strategy's credentials.
   *
   * @param strategy the JWT authentication strategy
   * @return {@code Bearer } followed by the token
   */
  public String createAuthorizationHeader(@NonNull WpJwtAuthenticationStrategy strategy) {
    return "Bearer " + tokenClient.getToken(strategy);
  }
}
