/*
 * Stand-in, not WordPress: a small HTTP server that plays a WordPress site with the JWT
 * Authentication plugin for the tests and the example. It knows only the users it was started with,
 * issues random tokens on POST /wp-json/jwt-auth/v1/token and answers GET /wp-json/wp/v2/users/me
 * for their Basic credentials or a token it issued.
 */
package wordpress;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for a WordPress site, bound to the loopback address.
 */
public final class WordPressStandIn {
  private WordPressStandIn() {
  }

  /**
   * Starts the stand-in.
   *
   * @param port  the port, 0 for a free one
   * @param users the users, name to password
   * @return the running server
   * @throws IOException if the port cannot be bound
   */
  public static HttpServer start(int port, Map<String, String> users) throws IOException {
    Map<String, String> tokens = new ConcurrentHashMap<>();
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/wp-json/jwt-auth/v1/token", exchange -> {
      Map<String, String> form = new HashMap<>();
      for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
        String[] parts = pair.split("=", 2);
        form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                parts.length == 2 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
      }
      String user = form.get("username");
      if ("POST".equals(exchange.getRequestMethod()) && user != null
              && form.get("password") != null && form.get("password").equals(users.get(user))) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        send(exchange, 200, "{\"token\":\"" + token + "\"}");
      } else {
        send(exchange, 403, "{\"code\":\"jwt_auth_failed\",\"message\":\"Invalid credentials\"}");
      }
    });
    server.createContext("/wp-json/wp/v2/users/me", exchange -> {
      String header = exchange.getRequestHeaders().getFirst("Authorization");
      String user = null;
      if (header != null && header.startsWith("Bearer ")) {
        user = tokens.get(header.substring(7));
      } else if (header != null && header.startsWith("Basic ")) {
        String[] credentials = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8)
                .split(":", 2);
        user = credentials.length == 2 && credentials[1].equals(users.get(credentials[0])) ? credentials[0] : null;
      }
      if (user == null) {
        send(exchange, 401, "{\"code\":\"rest_not_logged_in\"}");
      } else {
        send(exchange, 200, "{\"name\":\"" + user + "\"}");
      }
    });
    server.start();
    return server;
  }

  private static void send(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /**
   * Runs the stand-in until it is killed.
   *
   * @param args the port, then users as {@code name:password}
   * @throws IOException if the port cannot be bound
   */
  public static void main(String[] args) throws IOException {
    Map<String, String> users = new HashMap<>();
    for (int i = 1; i < args.length; i++) {
      String[] user = args[i].split(":", 2);
      users.put(user[0], user[1]);
    }
    HttpServer server = start(Integer.parseInt(args[0]), users);
    System.out.println("WordPress stand-in on http://" + server.getAddress().getHostString() + ":"
            + server.getAddress().getPort() + "/wp-json");
  }
}
