/*
 * Checks that a client carrying AuthenticationInterceptor reaches /wp/v2/users/me with Basic and
 * with JWT credentials. It runs against a local HTTP server started with the single user
 * admin/secret. It also checks how the request fails for a wrong JWT password or an unknown
 * strategy type. The server and the token client are shared by all tests, while each call builds
 * and closes its own client.
 */
package io.github.obvivan.wordpress.client.adapter.apache.interceptors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.obvivan.wordpress.client.domain.auth.WpAuthenticationStrategy;
import io.github.obvivan.wordpress.client.domain.auth.WpBasicAuthenticationStrategy;
import io.github.obvivan.wordpress.client.domain.auth.WpJwtAuthenticationStrategy;

import java.util.Map;

import com.sun.net.httpserver.HttpServer;
import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import wordpress.WordPressStandIn;

class AuthenticationInterceptorTest {
  private static HttpServer site;
  private static String apiUrl;
  private static CloseableHttpClient authHttpClient;

  @BeforeAll
  static void startSite() throws Exception {
    // Port 0 lets the server pick a free port, so apiUrl has to be read back from the bound
    // address on the next line.
    site = WordPressStandIn.start(0, Map.of("admin", "secret"));
    apiUrl = "http://" + site.getAddress().getHostString() + ":" + site.getAddress().getPort() + "/wp-json";
    authHttpClient = HttpClients.createDefault();
  }

  @AfterAll
  static void stopSite() throws Exception {
    // The shared client is closed before the server stops, and stop(0) gives open exchanges no
    // grace delay.
    authHttpClient.close();
    site.stop(0);
  }

  private static String me(WpAuthenticationStrategy strategy) throws Exception {
    try (CloseableHttpClient client = HttpClients.custom()
            .addRequestInterceptorFirst(new AuthenticationInterceptor(strategy, authHttpClient, apiUrl)).build()) {
      return client.execute(new HttpGet(apiUrl + "/wp/v2/users/me"),
              response -> response.getCode() + " " + EntityUtils.toString(response.getEntity()));
    }
  }

  @Test
  void basicCredentialsAreAccepted() throws Exception {
    assertEquals("200 {\"name\":\"admin\"}", me(new WpBasicAuthenticationStrategy("admin", "secret")));
  }

  @Test
  void jwtTokenIsObtainedAndAccepted() throws Exception {
    assertEquals("200 {\"name\":\"admin\"}", me(new WpJwtAuthenticationStrategy("admin", "secret")));
  }

  @Test
  void wrongJwtPasswordFailsTheRequest() {
    // The server answers 403 for a wrong password, so the failure is expected as an
    // IllegalStateException naming that status, not as a 401 from users/me.
    Exception e = assertThrows(IllegalStateException.class, () -> me(new WpJwtAuthenticationStrategy("admin", "x")));
    assertTrue(e.getMessage().contains("403"), e.getMessage());
  }

  @Test
  void unsupportedStrategyFails() {
    // An anonymous strategy is an instance of neither the Basic nor the JWT type.
    assertThrows(IllegalArgumentException.class, () -> me(new WpAuthenticationStrategy() { }));
  }
}
