package io.github.obvivan.wordpress.client.adapter.apache.auth.basic;

import io.github.obvivan.wordpress.client.adapter.apache.auth.ApacheAuthenticationStrategyHandler;
import io.github.obvivan.wordpress.client.domain.auth.WpBasicAuthenticationStrategy;
import io.github.obvivan.wordpress.client.domain.auth.header.BasicAuthenticationHeaderProvider;

import lombok.NonNull;

/**
 * Apache implementation of the {@link ApacheAuthenticationStrategyHandler} for the
 * {@link WpBasicAuthenticationStrategy} authentication strategy.
 */
public class ApacheBasicAuthenticationStrategyHandler implements ApacheAuthenticationStrategyHandler<WpBasicAuthenticationStrategy> {
  /**
   * The provider takes no HTTP client, so this handler can be built without arguments and holds no
   * connection state.
   */
  private final BasicAuthenticationHeaderProvider provider = new BasicAuthenticationHeaderProvider();

  /**
   * Generates the authorization value for {@link WpBasicAuthenticationStrategy}.
   *
   * @param strategy the {@link WpBasicAuthenticationStrategy} to generate the authorization value
   * @return the generated authorization value
   */
  @Override
  public String authenticateTyped(@NonNull WpBasicAuthenticationStrategy strategy) {
    return provider.createAuthorizationHeader(strategy);
  }

  /**
   * Returns the supported authentication strategy class, which is
   * {@link WpBasicAuthenticationStrategy}.
   *
   * @return the supported authentication strategy class
   */
  @Override
  public Class<WpBasicAuthenticationStrategy> supports() {
    // Must name the same type as the generic parameter, or this handler's declared strategy type
    // and its supported class disagree.
    return WpBasicAuthenticationStrategy.class;
  }
}
