package io.github.obvivan.wordpress.client.adapter.apache.interceptors;

import io.github.obvivan.wordpress.client.adapter.apache.auth.ApacheAuthenticationStrategyHandlerRegistry;
import io.github.obvivan.wordpress.client.domain.auth.WpAuthenticationStrategy;

import lombok.NonNull;

import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.core5.http.EntityDetails;
import org.apache.hc.core5.http.HttpRequest;
import org.apache.hc.core5.http.HttpRequestInterceptor;
import org.apache.hc.core5.http.protocol.HttpContext;

/**
 * This class implements the Apache HTTP client {@link HttpRequestInterceptor} interface.
 * It is used to add authentication to the HTTP request before it is sent to the server.
 * The authentication strategy is determined by the {@link WpAuthenticationStrategy} used
 * in the constructor.
 * The authentication value is generated using the corresponding handler from the
 * {@link ApacheAuthenticationStrategyHandlerRegistry} and added as an Authorization header to
 * the HTTP request.
 */
public class AuthenticationInterceptor implements HttpRequestInterceptor {
  private final WpAuthenticationStrategy strategy;
  private final ApacheAuthenticationStrategyHandlerRegistry registry;

  /**
   * Creates a new AuthenticationInterceptor.
   *
   * @param strategy       the {@link WpAuthenticationStrategy} to use for authentication
   * @param authHttpClient the {@link CloseableHttpClient} to use for the authentication
   * @param apiUrl         the url of the API.
   */
  public AuthenticationInterceptor(@NonNull WpAuthenticationStrategy strategy,
                                   @NonNull CloseableHttpClient authHttpClient,
                                   @NonNull String apiUrl) {
    this.strategy = strategy;
    // Each interceptor builds its own registry, so it has its own JWT handler and token client
    // rather than sharing them with other interceptors.
    this.registry = new ApacheAuthenticationStrategyHandlerRegistry(authHttpClient, apiUrl);
  }

  /**
   * Processes the HTTP request by adding the authentication header.
   *
   * @param request the HTTP request to process
   * @param entity  the HTTP entity details
   * @param context the HTTP context
   */
  @Override
  public void process(HttpRequest request, EntityDetails entity, HttpContext context) {
    // The handler is looked up on every request, so a strategy with no handler is not caught at
    // construction; every request then fails with IllegalArgumentException.
    String value = this.registry.getHandler(strategy).authenticate(strategy);
    // addHeader appends rather than replaces, so a request that already has an Authorization
    // header ends up carrying both values.
    request.addHeader("Authorization", value);
  }
}
