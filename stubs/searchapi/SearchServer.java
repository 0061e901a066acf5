/*
 * Stand-in for the search API server (search-api.example:9080), which can't be had here.
 * On 127.0.0.1:9080 it answers GET /search/getList.do?aid=N with the sites that sites.json
 * beside it lists for aid N, as {"searchs":[{"name":…,"url":…},…]}; an aid it doesn't list
 * gets an empty list. stubs/hosts points the host name here. Run from the project's root.
 */
package searchapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class SearchServer {

  public static HttpServer start() throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9080), 0);
    server.createContext("/search/getList.do", new HttpHandler() {
      @Override
      public void handle(HttpExchange exchange) throws IOException {
        String aid = ("&" + exchange.getRequestURI().getQuery()).replaceFirst(".*&aid=([^&]*).*|.*", "$1");
        String data = new String(Files.readAllBytes(Paths.get("stubs/searchapi/sites.json")), StandardCharsets.UTF_8);
        JsonElement sites = new JsonParser().parse(data).getAsJsonObject().get(aid);
        JsonObject answer = new JsonObject();
        answer.add("searchs", sites != null ? sites : new JsonArray());
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
      }
    });
    server.start();
    return server;
  }
}
