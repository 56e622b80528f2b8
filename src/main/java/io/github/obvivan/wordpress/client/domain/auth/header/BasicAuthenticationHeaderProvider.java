package io.github.obvivan.wordpress.client.domain.auth.header;

import io.github.obvivan.wordpress.client.domain.auth.WpBasicAuthenticationStrategy;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import lombok.NonNull;

/**
 * Creates the Authorization header value for {@link WpBasicAuthenticationStrategy}.
 */
public class BasicAuthenticationHeaderProvider {
  /**
   * Creates the Basic authorization value of the strategy's credentials.
   *
   * @param strategy the Basic authentication strategy
   * @return {@code Basic } followed by Base64 of {@code username:password}
   */
  public String createAuthorizationHeader(@NonNull WpBasicAuthenticationStrategy strategy) {
    String credentials = strategy.getUsername() + ":" + strategy.getPassword();
    return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
  }
}
