package io.github.obvivan.wordpress.client.adapter.apache.auth;

import io.github.obvivan.wordpress.client.adapter.apache.auth.basic.ApacheBasicAuthenticationStrategyHandler;
import io.github.obvivan.wordpress.client.adapter.apache.auth.jwt.ApacheJwtAuthenticationStrategyHandler;
import io.github.obvivan.wordpress.client.domain.auth.WpAuthenticationStrategy;

import java.util.HashSet;
import java.util.Set;

import lombok.NonNull;

import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;

/**
 * Registry for {@link ApacheAuthenticationStrategyHandler}.
 * Maintains a set of handlers and provides a utility method to get the appropriate
 * handler for a given {@link WpAuthenticationStrategy}.
 */
public class ApacheAuthenticationStrategyHandlerRegistry {
  /**
   * HashSet iteration order is unspecified, so handlers must accept disjoint strategies; if two
   * accepted the same one, which handler wins could differ between runs.
   */
  private final Set<ApacheAuthenticationStrategyHandler<?>> handlers = new HashSet<>();

  /**
   * Creates a new ApacheAuthenticationStrategyHandlerRegistry.
   *
   * @param authHttpClient the {@link CloseableHttpClient} to use for the authentication
   * @param apiUrl         the URL of the WordPress API.
   */
  public ApacheAuthenticationStrategyHandlerRegistry(@NonNull CloseableHttpClient authHttpClient,
                                                     @NonNull String apiUrl) {
    this.handlers.add(new ApacheBasicAuthenticationStrategyHandler());
    // Each registry gets its own handler instances; only the JWT handler needs the client and API
    // URL.
    this.handlers.add(new ApacheJwtAuthenticationStrategyHandler(authHttpClient, apiUrl));
  }

  /**
   * Returns the appropriate handler for the given strategy.
   *
   * @param strategy the {@link WpAuthenticationStrategy} to get the handler
   * @return the appropriate {@link ApacheAuthenticationStrategyHandler}
   * @throws IllegalArgumentException if no handler is found
   */
  public ApacheAuthenticationStrategyHandler<?> getHandler(@NonNull WpAuthenticationStrategy strategy) {
    // A strategy no handler accepts throws IllegalArgumentException; a null strategy is rejected
    // earlier by Lombok's null check.
    return handlers.stream()
            .filter(h -> h.canHandle(strategy))
            .findFirst()
            .orElseThrow(() -> new IllegalArgumentException("No handler found"));
  }
}
