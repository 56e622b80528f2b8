package io.github.obvivan.wordpress.client.adapter.apache.auth.jwt;

import io.github.obvivan.wordpress.client.domain.auth.WpJwtAuthenticationStrategy;
import io.github.obvivan.wordpress.client.domain.auth.header.JwtTokenClient;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.entity.UrlEncodedFormEntity;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Obtains JWT tokens from the token endpoint of the WordPress JWT Authentication plugin.
 */
@RequiredArgsConstructor
public class ApacheJwtTokenClient implements JwtTokenClient {
  private static final ObjectMapper MAPPER = new ObjectMapper();

  @NonNull
  private final CloseableHttpClient authHttpClient;
  @NonNull
  private final String apiUrl;

  /**
   * POSTs the strategy's credentials to {@code {apiUrl}/jwt-auth/v1/token}.
   *
   * @param strategy the strategy holding the username and password
   * @return the {@code token} field of the answer
   * @throws IllegalStateException if the answer is not 200
   * @throws UncheckedIOException  if the request fails
   */
  @Override
  public String getToken(@NonNull WpJwtAuthenticationStrategy strategy) {
    HttpPost post = new HttpPost(apiUrl + "/jwt-auth/v1/token");
    post.setEntity(new UrlEncodedFormEntity(List.of(
            new BasicNameValuePair("username", strategy.getUsername()),
            new BasicNameValuePair("password", strategy.getPassword()))));
    try {
      return authHttpClient.execute(post, response -> {
        String body = EntityUtils.toString(response.getEntity());
        if (response.getCode() != 200) {
          throw new IllegalStateException("JWT token request failed: " + response.getCode() + " " + body);
        }
        return MAPPER.readTree(body).get("token").asText();
      });
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
