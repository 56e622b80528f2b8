package io.github.obvivan.wordpress.client.adapter.apache.auth.jwt;

import io.github.obvivan.wordpress.client.adapter.apache.auth.ApacheAuthenticationStrategyHandler;
import io.github.obvivan.wordpress.client.domain.auth.WpJwtAuthenticationStrategy;
import io.github.obvivan.wordpress.client.domain.auth.header.JwtAuthenticationHeaderProvider;

import lombok.NonNull;

import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;

/**
 * Apache implementation of the Jwt authentication strategy handler.
 * This handler is responsible for authenticating requests using the {@link WpJwtAuthenticationStrategy} class.
 */
public class ApacheJwtAuthenticationStrategyHandler implements ApacheAuthenticationStrategyHandler<WpJwtAuthenticationStrategy> {
  /**
   * Bound at construction to one HTTP client and API URL; a handler cannot be pointed at another
   * site later.
   */
  private final JwtAuthenticationHeaderProvider provider;

  /**
   * Creates a new instance of the Jwt authentication strategy handler.
   *
   * @param authHttpClient the HTTP client to use for the WordPress authentication API endpoint.
   * @param apiUrl         the URL of the WordPress API.
   */
  public ApacheJwtAuthenticationStrategyHandler(@NonNull CloseableHttpClient authHttpClient,
                                                @NonNull String apiUrl) {
    // The token client sends its requests on authHttpClient against apiUrl, both fixed here for
    // the lifetime of this handler.
    provider = new JwtAuthenticationHeaderProvider(new ApacheJwtTokenClient(authHttpClient, apiUrl));
  }

  /**
   * Generates the authorization value for the Jwt authentication strategy.
   *
   * @param strategy the Jwt authentication strategy.
   * @return the generated authorization value.
   */
  @Override
  public String authenticateTyped(@NonNull WpJwtAuthenticationStrategy strategy) {
    return provider.createAuthorizationHeader(strategy);
  }

  /**
   * Returns the supported authentication strategy class, which is
   * {@link WpJwtAuthenticationStrategy}.
   *
   * @return the supported authentication strategy class
   */
  @Override
  public Class<WpJwtAuthenticationStrategy> supports() {
    // Must match the generic parameter, WpJwtAuthenticationStrategy, so both describe the same
    // strategy type.
    return WpJwtAuthenticationStrategy.class;
  }
}
