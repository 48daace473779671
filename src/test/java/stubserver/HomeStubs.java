/*
 * Lets home tests start their own stub server and then add or read its data directly through the
 * server's store. url() starts the server lazily and must run before the other methods, which all
 * use the field it sets without a null check. Every method is synchronized on the class, so the
 * lazy start and the store edits don't interleave between test threads.
 */
package stubserver;

import java.io.IOException;

/**
 * A stand-in of the home tests' own (on a free port), so they can change its content: publish a flash
 * item, sign a seed user in.
 */
public final class HomeStubs {
    /**
     * Set once by url() and reused; null until then.
     */
    private static StubServer server;

    private HomeStubs() {
    }

    /** This JVM's home stand-in; its URL goes into the app's host overrides. */
    public static synchronized String url() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return "http://127.0.0.1:" + server.port();
    }

    /** Publishes a flash news item signed at signTime ("yyyy-MM-dd HH:mm:ss"). */
    public static synchronized void publishFlash(long articleId, String title, String signTime) {
        // Appended to the store's "flash" list with likeNum 0; content repeats the title. signTime
        // is passed on as given and is not parsed here.
        server.store.list("flash").add(Json.obj("articleId", articleId, "title", title, "content", title,
                "signTime", signTime, "likeNum", 0));
    }

    /** Publishes a news article of a channel, dated time ("yyyy-MM-dd HH:mm"). */
    public static synchronized void publishNews(long articleId, int channelId, String title, String time) {
        // Appended to "news" with type fixed at 2, summary and content equal to the title, source
        // "test", and zero like and read counts.
        server.store.list("news").add(Json.obj("articleId", articleId, "channelId", channelId, "type", 2, "title", title,
                "summary", title, "content", title, "source", "test", "time", time, "likeNum", 0, "readNum", 0));
    }

    /** The like count the stand-in answers for an article or flash item. */
    public static synchronized int likeCount(long articleId, int base) {
        // Articles and flash items share the "article:" key, so an id used for both reads one
        // count. base is passed to the store unchanged.
        return server.store.likeCount("article:" + articleId, base);
    }

    /** A token for the seed user with this phone, as the login answer would give it. */
    public static synchronized String tokenFor(String phone) {
        // Asks the store for a token for the user found by phone, as SignIn.as does, but writes
        // nothing to the app's prefs.
        return server.store.issueToken(server.store.userByPhone(phone));
    }

    /** The seed user's id with this phone. */
    public static synchronized long userIdOf(String phone) {
        return server.store.userByPhone(phone).id;
    }
}
