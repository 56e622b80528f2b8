/*
 * Signs a GET of the current user with each of two strategies built from the same username and
 * password, and prints the status and body for each. It then builds a posts URI from a query and
 * prints it without sending it. Both per-strategy clients share one authHttpClient, which stays
 * open until the loop ends.
 */
import io.github.obvivan.wordpress.client.adapter.apache.interceptors.AuthenticationInterceptor;
import io.github.obvivan.wordpress.client.adapter.apache.query.mappers.PostQueryParamMapper;
import io.github.obvivan.wordpress.client.domain.auth.WpAuthenticationStrategy;
import io.github.obvivan.wordpress.client.domain.auth.WpBasicAuthenticationStrategy;
import io.github.obvivan.wordpress.client.domain.auth.WpJwtAuthenticationStrategy;
import io.github.obvivan.wordpress.client.domain.model.query.WpOrder;
import io.github.obvivan.wordpress.client.domain.model.query.WpPostQuery;

import java.time.LocalDate;
import java.util.Set;

import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.net.URIBuilder;

/**
 * Signs a request with Basic and then JWT credentials, and builds a posts URI from a query.
 */
public class Example {
  /**
   * Runs the example.
   *
   * @param args the API URL (such as {@code http://127.0.0.1:8080/wp-json}), a username and a password
   * @throws Exception if a request fails
   */
  public static void main(String[] args) throws Exception {
    String apiUrl = args[0];
    // Created once and closed only after both strategies ran, so it stays open for as long as each
    // interceptor built in the loop holds it.
    try (CloseableHttpClient authHttpClient = HttpClients.createDefault()) {
      for (WpAuthenticationStrategy strategy : new WpAuthenticationStrategy[] {
              new WpBasicAuthenticationStrategy(args[1], args[2]),
              new WpJwtAuthenticationStrategy(args[1], args[2])}) {
        // A fresh client per strategy; the interceptor is added first, so it runs before any other
        // request interceptor of that client.
        try (CloseableHttpClient client = HttpClients.custom()
                .addRequestInterceptorFirst(new AuthenticationInterceptor(strategy, authHttpClient, apiUrl))
                .build()) {
          client.execute(new HttpGet(apiUrl + "/wp/v2/users/me"), response -> {
            System.out.println(strategy.getClass().getSimpleName() + ": " + response.getCode() + " "
                    + EntityUtils.toString(response.getEntity()));
            return null;
          });
        }
      }
    }
    URIBuilder posts = new URIBuilder(apiUrl + "/wp/v2/posts");
    // Following the parameter order fixed in the mapper tests, the printed URI ends with
    // ?search=hello&after=2024-05-01T00%3A00%3A00&order=desc&tags=3.
    PostQueryParamMapper.map(posts, WpPostQuery.builder()
            .search("hello").after(LocalDate.of(2024, 5, 1)).includeTags(Set.of(3L)).order(WpOrder.DESC).build());
    System.out.println(posts.build());
  }
}
