// Stand-in for a book source's web site, for starting the app by hand (the tests use OkHttp's
// MockWebServer instead). Serves GET /explore/<category>/<page>: the books of books.txt in that
// category, three a page, as HTML that booksource.json's explore rule parses; a page past the end
// lists no books. Run from the repository's root: java stubs/BookSite.java [port] (default 8080).
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class BookSite {
    static final int PER_PAGE = 3;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        // Each line: category|name|author
        List<String[]> books = Files.readAllLines(Path.of("stubs/books.txt")).stream()
                .filter(line -> !line.isBlank()).map(line -> line.split("\\|")).toList();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/explore/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            int code = 200;
            StringBuilder html = new StringBuilder("<html><body><ul>\n");
            try {
                List<String[]> inCategory = books.stream().filter(b -> b[0].equals(path[2])).toList();
                int from = (Integer.parseInt(path[3]) - 1) * PER_PAGE;
                for (int i = Math.max(from, 0); i < Math.min(from + PER_PAGE, inCategory.size()); i++) {
                    String[] book = inCategory.get(i);
                    html.append("<li class=\"book\"><a class=\"name\" href=\"/book/").append(book[0]).append('/')
                            .append(i + 1).append("\">").append(book[1]).append("</a> <span class=\"author\">")
                            .append(book[2]).append("</span></li>\n");
                }
            } catch (RuntimeException e) {
                code = 404;
            }
            byte[] body = html.append("</ul></body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Book site on http://127.0.0.1:" + port + "/explore/<category>/<page>");
    }
}
