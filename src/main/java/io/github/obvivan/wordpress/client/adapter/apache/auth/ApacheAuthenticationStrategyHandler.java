package io.github.obvivan.wordpress.client.adapter.apache.auth;

import io.github.obvivan.wordpress.client.domain.auth.WpAuthenticationStrategy;

/**
 * Generates the Authorization header value for one type of {@link WpAuthenticationStrategy}.
 *
 * @param <T> the supported strategy type
 */
public interface ApacheAuthenticationStrategyHandler<T extends WpAuthenticationStrategy> {
  /**
   * Generates the authorization value for a strategy of the supported type.
   *
   * @param strategy the strategy
   * @return the authorization value
   */
  String authenticateTyped(T strategy);

  /**
   * Returns the supported strategy class.
   *
   * @return the supported strategy class
   */
  Class<T> supports();

  /**
   * Tells whether this handler supports the given strategy.
   *
   * @param strategy the strategy
   * @return true if the strategy is an instance of {@link #supports()}
   */
  default boolean canHandle(WpAuthenticationStrategy strategy) {
    return supports().isInstance(strategy);
  }

  /**
   * Generates the authorization value for the given strategy.
   *
   * @param strategy the strategy, of the supported type
   * @return the authorization value
   */
  default String authenticate(WpAuthenticationStrategy strategy) {
    return authenticateTyped(supports().cast(strategy));
  }
}
